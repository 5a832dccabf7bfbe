/*
 * Shows a two-state switch whose checked state lives in one property: setting isChecked swaps the
 * frame background and which of the two indicator views is visible, then reports the new value to
 * the listener. Taps on the frame go through toggle, so clicks and code that assigns isChecked
 * take the same path.
 */
package com.raltelio.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.text.util.setVisible
import com.raltelio.R
import org.koin.core.KoinComponent

class SwitcherCustom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    private var actionListener: ((Boolean) -> Unit)? = null

    private var enabledBackground = 0
    /**
     * Each access looks the view up again in the inflated layout rather than keeping a reference.
     */
    private val frameChecked get() = findViewById<View>(R.id.frameChecked)
    private val swNoChecked get() = findViewById<View>(R.id.swNoChecked)
    private val swChecked get() = findViewById<View>(R.id.swChecked)

    var isChecked = false
        set(value) {
            val changed = field != value
            field = value
            frameChecked.setBackgroundResource(if (isChecked) enabledBackground else R.drawable.bg_switcher_custom_disabled)
            swNoChecked.setVisible(!isChecked)
            swChecked.setVisible(isChecked)
            // The listener fires only on a change, so a binding that sets the same value again
            // does not start another round of intents and rebinds.
            if (changed) actionListener?.invoke(isChecked)
        }

    init {

        inflate(context, R.layout.widget_custom, this)
        context.obtainStyledAttributes(attrs, R.styleable.SwitcherCustom, defStyleAttr, 0).apply {
            // Index 1 holds the background used in the checked state
            enabledBackground = getResourceId(1, R.drawable.bg_switcher_custom_enabled)
            recycle()
        }
        // Applies the unchecked look at start; the value was already false, so no change is
        // reported.
        isChecked = false
        frameChecked.setOnClickListener { toggle() }

    }

    fun setParameterizedAction(p: (Boolean) -> Unit) {
        actionListener = p
    }

    fun toggle() {
        isChecked = !isChecked
    }
}
