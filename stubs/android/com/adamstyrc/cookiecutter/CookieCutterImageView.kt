// Stand-in for cookie-cutter's CookieCutterImageView (the cookie-cutter library is not served): an
// ImageView in which the user drags and pinch-zooms a picture under a circle in the middle of the view
// (the outside is dimmed); croppedBitmap is the part of the picture inside the circle, transparent
// outside it.
package com.adamstyrc.cookiecutter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import kotlin.math.max
import kotlin.math.min

open class CookieCutterImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    val params = CookieCutterParams()
    private val pictureMatrix = Matrix()
    private val dim = Paint().apply { color = Color.argb(160, 0, 0, 0) }
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoom(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    private val radius: Float
        get() = (if (params.radius > 0) params.radius else min(width, height) / 2).toFloat()

    private val picture: Bitmap?
        get() = (drawable as? BitmapDrawable)?.bitmap

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        fit()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fit()
    }

    /** Centres the picture, scaled so it just covers the circle. */
    private fun fit() {
        val bm = picture ?: return
        if (width == 0 || height == 0) return
        val scale = 2 * radius / min(bm.width, bm.height)
        pictureMatrix.setScale(scale, scale)
        pictureMatrix.postTranslate(width / 2f - bm.width * scale / 2, height / 2f - bm.height * scale / 2)
        imageMatrix = pictureMatrix
    }

    private fun currentScale() = FloatArray(9).also { pictureMatrix.getValues(it) }[Matrix.MSCALE_X]

    private fun zoom(factor: Float, fx: Float, fy: Float) {
        val bm = picture ?: return
        val minScale = 2 * radius / min(bm.width, bm.height)
        val target = (currentScale() * factor).coerceIn(minScale, minScale * params.zoom)
        val f = target / currentScale()
        pictureMatrix.postScale(f, f, fx, fy)
        keepCircleCovered()
    }

    /** Moves the picture back so that it covers the whole circle. */
    private fun keepCircleCovered() {
        val bm = picture ?: return
        val s = currentScale()
        val v = FloatArray(9).also { pictureMatrix.getValues(it) }
        val cx = width / 2f
        val cy = height / 2f
        val r = radius
        val x = clamp(v[Matrix.MTRANS_X], cx + r - bm.width * s, cx - r)
        val y = clamp(v[Matrix.MTRANS_Y], cy + r - bm.height * s, cy - r)
        pictureMatrix.postTranslate(x - v[Matrix.MTRANS_X], y - v[Matrix.MTRANS_Y])
        imageMatrix = pictureMatrix
    }

    private fun clamp(value: Float, low: Float, high: Float) = if (low > high) (low + high) / 2 else value.coerceIn(low, high)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                pictureMatrix.postTranslate(event.x - lastX, event.y - lastY)
                keepCircleCovered()
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> {
                val i = if (event.actionIndex == 0 && event.pointerCount > 1) 1 else 0
                lastX = event.getX(i)
                lastY = event.getY(i)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val hole = Path().apply {
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addCircle(width / 2f, height / 2f, radius, Path.Direction.CCW)
            fillType = Path.FillType.EVEN_ODD
        }
        canvas.drawPath(hole, dim)
    }

    /** The picture under the circle, as a (2r x 2r) bitmap with the outside of the circle transparent. */
    val croppedBitmap: Bitmap?
        get() {
            val bm = picture ?: return null
            val r = radius
            val size = max(1, (2 * r).toInt())
            // view point -> picture point
            val toPicture = Matrix().also { pictureMatrix.invert(it) }
            val src = IntArray(bm.width * bm.height).also { bm.getPixels(it, 0, bm.width, 0, 0, bm.width, bm.height) }
            val out = IntArray(size * size)
            val pt = FloatArray(2)
            val left = width / 2f - r
            val top = height / 2f - r
            for (y in 0 until size) for (x in 0 until size) {
                val dx = x + 0.5f - r
                val dy = y + 0.5f - r
                if (dx * dx + dy * dy > r * r) continue
                pt[0] = left + x + 0.5f
                pt[1] = top + y + 0.5f
                toPicture.mapPoints(pt)
                val px = pt[0].toInt()
                val py = pt[1].toInt()
                if (px in 0 until bm.width && py in 0 until bm.height) out[y * size + x] = src[py * bm.width + px]
            }
            return Bitmap.createBitmap(out, size, size, Bitmap.Config.ARGB_8888)
        }
}
