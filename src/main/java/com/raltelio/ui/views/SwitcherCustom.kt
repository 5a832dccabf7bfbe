package com.raltelio.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.text.util.setVisible
import com.raltelio.R
import kotlinx.android.synthetic.main.widget_custom.view.*
import org.koin.core.KoinComponent

class SwitcherCustom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    private var actionListener: ((Boolean) -> Unit)? = null

    private var enabledBackground = 0

    var isChecked = false
        set(value) {
            field = value
            // The checked background comes from the styled attribute, while the unchecked one is
            // fixed.
            frameChecked.setBackgroundResource(if (isChecked) enabledBackground else R.drawable.bg_switcher_custom_disabled)
            swNoChecked.setVisible(!isChecked)
            swChecked.setVisible(isChecked)
            // The listener fires on every assignment, including when the value does not change.
            actionListener?.invoke(isChecked)
        }

    init {

        inflate(context, R.layout.widget_custom, this)
        context.obtainStyledAttributes(attrs, R.styleable.SwitcherCustom, defStyleAttr, 0).apply {
            // Index 1 holds the background used in the checked state
            enabledBackground = getResourceId(1, R.drawable.bg_switcher_custom_enabled)
            recycle()
        }
        // Runs before any listener can be set, so it only applies the unchecked visuals without
        // notifying anyone.
        isChecked = false
        // Only the checked frame reacts to taps.
        frameChecked.setOnClickListener { toggle() }

    }

    fun setParameterizedAction(p: (Boolean) -> Unit) {
        actionListener = p
    }

    fun toggle() {
        isChecked = !isChecked
    }
}
