package com.raltelio.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.data.model.Avatar
import app.text.util.onTextChange
import com.airbnb.lottie.LottieAnimationView
import com.raltelio.R

/** The text with its first letter in upper case ("anna" gives "Anna"). */
fun String.firstUpperCase(): String = replaceFirstChar { it.uppercaseChar() }

/** Keeps the first letter of what is typed in upper case. */
fun AppCompatEditText.firstUpperCase() {
    onTextChange { s ->
        if (s != s.firstUpperCase()) {
            setText(s.firstUpperCase())
            cursorToEnd()
        }
    }
}

/** Puts the cursor after the last character. */
fun EditText.cursorToEnd() {
    // Null or empty text puts the cursor at 0.
    setSelection(text?.length ?: 0)
}

/**
 * The round avatar (photo, else style icon, else initials, on the style colour); [groupActive]
 * draws a ring in the accent colour around it, [bordered] a white one inside.
 */
fun Context.prepareAvatarBitmap(base64: Avatar, groupActive: Boolean, bordered: Boolean = false): Bitmap {
    val bitmap = prepareMarkerBitmap(this, base64.name, base64.photo, base64.styleColorId, base64.styleIconId)
    if (groupActive || bordered) {
        val size = bitmap.width.toFloat()
        // The ring is 1/16 of the bitmap width; a 144 px marker gives 9 px.
        val stroke = size / 16f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = stroke
        }
        // This draws on the marker bitmap itself, which createBitmap made mutable.
        val canvas = Canvas(bitmap)
        if (groupActive) {
            paint.color = ContextCompat.getColor(this, R.color.colorAccent)
            // The radius is inset by half the stroke, so the whole ring lies inside the bitmap
            // edge.
            canvas.drawCircle(size / 2, size / 2, size / 2 - stroke / 2, paint)
        }
        if (bordered) {
            paint.color = ContextCompat.getColor(this, R.color.ui_on_avatar)
            // The radius is inset by one and a half strokes, so the white ring sits just inside
            // the accent ring instead of over it.
            canvas.drawCircle(size / 2, size / 2, size / 2 - stroke * 1.5f, paint)
        }
    }
    return bitmap
}

/** A place's round avatar; a place that is not set up yet ([isEnable] false) is drawn faded. */
fun Context.preparePlacesAvatarBitmap(avatar: Avatar, isEnable: Boolean): Bitmap {
    val bitmap = prepareAvatarBitmap(avatar, false)
    if (isEnable) return bitmap
    val faded = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    // Alpha 90 of 255 is about 35% opacity.
    Canvas(faded).drawBitmap(bitmap, 0f, 0f, Paint().apply { alpha = 90 })
    return faded
}

/** A span of seconds as days, hours and minutes: 93780 gives "1d 2h 3m", 3900 gives "1h 5m". */
fun toDayHourMinutes(seconds: Long): String {
    // 93780 s is one day (86400) plus 7380 s, which gives 2 h and 3 m. Days are left out when
    // zero; hours are always shown, so 300 gives "0h 5m".
    val days = seconds / 86400
    val hours = seconds % 86400 / 3600
    // Leftover seconds are dropped: 3659 gives "1h 0m".
    val minutes = seconds % 3600 / 60
    return if (days > 0) "${days}d ${hours}h ${minutes}m" else "${hours}h ${minutes}m"
}

/** Runs [action] each time the animation ends, so the page can reload and replay it. */
fun LottieAnimationView.updateAnimate(action: () -> Unit) {
    // Each call adds another listener, so calling this twice runs action twice per end.
    addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            action()
        }
    })
}

/**
 * Shows [spannable] in [textView] with each of its links in [color]; a tap on a link passes the
 * link's target (its href) to [onClick] instead of opening it.
 */
fun setLinkText(textView: TextView, spannable: Spannable, color: Int, onClick: (String) -> Unit) {
    // Each URLSpan is swapped for a ClickableSpan over the same range; text without links is shown
    // unchanged.
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        spannable.removeSpan(span)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(span.url)

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = true
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    textView.text = spannable
    // Without LinkMovementMethod, taps would not reach the ClickableSpans.
    textView.movementMethod = LinkMovementMethod.getInstance()
}
