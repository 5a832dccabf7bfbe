package com.raltelio.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import client.boonbon.boonbonsdk.utilities.ext.dpToPxFloat
import com.raltelio.R

/**
 * The onboarding and registration button: a rounded label whose look is picked by
 * [setButtonStyle] (1 = filled in the accent colour, 11 = outlined in the accent colour).
 */
class BoardButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        // The default look is filled.
        setButtonStyle(1)
    }

    fun setButtonStyle(style: Int) {
        val accent = ContextCompat.getColor(context, R.color.colorAccent)
        // Every style other than 11 is filled, not just 1.
        val filled = style != 11
        background = GradientDrawable().apply {
            cornerRadius = context.dpToPxFloat(26f)
            setColor(if (filled) accent else Color.TRANSPARENT)
            // Both looks keep the 2 dp accent stroke, so filled and outlined buttons have the same
            // size.
            setStroke(context.dpToPxFloat(2f).toInt(), accent)
        }
        setTextColor(if (filled) Color.WHITE else accent)
    }
}
