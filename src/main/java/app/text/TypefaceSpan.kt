package app.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Draws the spanned text in the given typeface (no change when it is null). */
class TypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {

    /**
     * Applied both when drawing and when measuring, so widths and line breaks match the drawn
     * typeface.
     */
    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: TextPaint) {
        if (typeface != null) paint.typeface = typeface
    }
}
