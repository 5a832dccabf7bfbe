package com.raltelio.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * One digit cell of a code (the circle timer's hours and minutes): a single centred character,
 * set with setText.
 */
class CodeDigitWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Centred on one line, so a longer text does not wrap into a taller cell.
     */
    init {
        gravity = Gravity.CENTER
        maxLines = 1
    }
}
