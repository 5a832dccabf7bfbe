// Stand-in for AVLoadingIndicatorView (com.wang.avi:library is not served): an open grey ring while shown.
package com.wang.avi

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class AVLoadingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = Color.GRAY
    }
    private val arc = RectF()

    fun show() {
        visibility = VISIBLE
        invalidate()
    }

    fun hide() {
        visibility = GONE
    }

    /**
     * Drawn still, with no animation, unlike the library's moving indicators.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth
        arc.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(arc, -90f, 270f, false, paint)
    }
}
