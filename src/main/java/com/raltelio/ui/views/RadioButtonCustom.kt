package com.raltelio.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import client.boonbon.boonbonsdk.utilities.ext.dpToPx
import com.raltelio.R

/**
 * A radio choice: its label with a round mark in front, filled while checked. A tap checks it and
 * reports true to [action]; the dialogs use the action to uncheck the other choice.
 */
class RadioButtonCustom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Changes only through updateState.
     */
    var isChecked = false
        private set

    var action: (Boolean) -> Unit = {}

    init {
        gravity = Gravity.CENTER_VERTICAL
        compoundDrawablePadding = context.dpToPx(12)
        isClickable = true
        // A tap always checks and reports true, even when already checked; unchecking comes only
        // from updateState.
        setOnClickListener { updateState(true, true) }
        // Starts unchecked without calling action, so only the mark is drawn.
        updateState(false, false)
    }

    /**
     * Sets the state and redraws the mark; with [notify] the new state also goes to [action].
     */
    fun updateState(checked: Boolean, notify: Boolean) {
        isChecked = checked
        val accent = ContextCompat.getColor(context, R.color.colorAccent)
        val size = context.dpToPx(20)
        val mark = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setSize(size, size)
            setColor(if (checked) accent else Color.TRANSPARENT)
            setStroke(context.dpToPx(2), accent)
        }
        setCompoundDrawablesWithIntrinsicBounds(mark, null, null, null)
        // The action runs after the mark is redrawn.
        if (notify) action(checked)
    }
}
