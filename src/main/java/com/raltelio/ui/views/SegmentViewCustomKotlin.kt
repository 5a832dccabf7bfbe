package com.raltelio.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import client.boonbon.boonbonsdk.utilities.ext.dpToPx

/**
 * A row of segments (e.g. small / average / big radius) of which one is selected. A tap on a
 * segment, or setSelectedIndex, selects it and calls the listener with its index.
 */
class SegmentViewCustomKotlin @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: ((Int) -> Unit)? = null

    /**
     * -1 means no segment is selected, so all segments draw unselected until one is picked.
     */
    private var selected = -1

    init {
        orientation = HORIZONTAL
        background = roundRect(Color.parseColor("#EEEEF2"))
        val pad = context.dpToPx(2)
        setPadding(pad, pad, pad, pad)
    }

    /** Sets the title of the segment at index; a new segment is added at the end when there is none there yet. */
    fun addItem(index: Int, title: String) {
        // An index past the end appends rather than placing the segment there; addItem(5, ...)
        // with two segments adds the third.
        if (index < childCount) {
            (getChildAt(index) as TextView).text = title
            return
        }
        val item = TextView(context).apply {
            text = title
            gravity = Gravity.CENTER
            textSize = 14f
            minHeight = context.dpToPx(36)
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            // The index is looked up at tap time, so it matches the segment's current position.
            setOnClickListener { setSelectedIndex(indexOfChild(it)) }
        }
        addView(item)
        // A new segment is drawn with the current selection.
        updateSegments()
    }

    fun addSegment(index: Int, title: String) = addItem(index, title)

    fun setSelectedIndex(index: Int) {
        // An index outside the segments leaves none highlighted and is still passed to the
        // listener.
        selected = index
        updateSegments()
        // The listener fires even when this index was already selected.
        listener?.invoke(index)
    }

    fun setOnSegmentItemSelectedListenerAction(action: (Int) -> Unit) {
        listener = action
    }

    private fun updateSegments() {
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).apply {
                isSelected = i == selected
                // Unselected segments clear their background, so the row's grey shows through.
                background = if (isSelected) roundRect(Color.parseColor("#63BBFF")) else null
                setTextColor(if (isSelected) Color.WHITE else Color.parseColor("#2B2B3A"))
            }
        }
    }

    private fun roundRect(color: Int) = GradientDrawable().apply {
        cornerRadius = context.dpToPx(8).toFloat()
        setColor(color)
    }
}
