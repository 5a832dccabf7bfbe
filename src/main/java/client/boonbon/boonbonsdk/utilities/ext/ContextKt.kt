/*
 * Collects extension helpers for Android UI code: converting dp to pixels by display density,
 * rendering bitmap or vector drawables into bitmaps, and reading the status bar height through a
 * looked-up dimension resource. They also style matched substrings with a font and colour span,
 * check location permission, tint images and show centered toasts. The functions are independent
 * apart from two links: setHighlightedText calls highlightPatterns, and getDrawableBitmap picks
 * one of the two vector converters by drawable type. JvmName makes Java callers reach them as
 * static methods of ContextKt, with the receiver passed as the first argument.
 */
@file:JvmName("ContextKt")

package client.boonbon.boonbonsdk.utilities.ext

import android.Manifest
import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import app.ErrorCodes
import app.sdk.core.FontIds
import app.text.TypefaceSpan

/**
 * Returns the resolved ARGB colour int, not the resource id.
 */
fun Context.getColorCompat(@ColorRes color: Int) =
    ContextCompat.getColor(this, color)


/**
 * Convert DP to Pixels
 */
fun Context.dpToPxFloat(dp: Float): Float {
    // The result scales with display density: 16 dp at a density of 2.0 gives 32.0 pixels.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}

fun Context.dpToPx(dp: Int): Int {
    // toInt() truncates rather than rounds. For example, 10 dp at density 2.625 is 26.25, which is
    // returned as 26.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        resources.displayMetrics
    ).toInt()
}

/**
 * Does the same conversion as dpToPx, for code that holds Resources but no Context.
 */
fun Resources.resDpToPx(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        displayMetrics
    ).toInt()
}

@TargetApi(21)
fun vectorToBitmap(drawable: VectorDrawable): Bitmap {
    // Bitmap.createBitmap throws when either intrinsic size is zero or negative, so a drawable
    // without a fixed size cannot be converted.
    val bitmap =
        Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
    val canvas = Canvas(bitmap)
    // A newly loaded drawable has empty bounds, so without this call nothing is drawn and the
    // bitmap stays transparent.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

/**
 * Does the same rendering as vectorToBitmap, for the support-library vector type, and carries no
 * API-level annotation.
 */
fun vectorCompatToBitmap(drawable: VectorDrawableCompat): Bitmap {
    val bitmap =
        Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}


fun Context.getDrawableBitmap(@DrawableRes drawableRes: Int): Bitmap? {
    // A null from getDrawable, and any type other than the three listed, such as a shape drawable,
    // falls to the else branch and gives null.
    return when (val resolvedDrawable = ContextCompat.getDrawable(this, drawableRes)) {
        is BitmapDrawable -> {
            // Returns the drawable's own bitmap rather than drawing a new one.
            resolvedDrawable.bitmap
        }
        is VectorDrawableCompat -> {
            vectorCompatToBitmap(resolvedDrawable)
        }
        is VectorDrawable -> {
            vectorToBitmap(resolvedDrawable)
        }
        else -> {
            return null
        }
    }
}

@Keep
fun Context.getStatusBarHeight(): Int {
    var result = 0
    // The identifier's name, type and package come from string resources. getIdentifier returns 0
    // when no such resource exists, which leaves the height at 0.
    val statusBarId = resources.getIdentifier(
        getString(ErrorCodes.nameStringRes),
        getString(ErrorCodes.typeStringRes),
        getString(ErrorCodes.packageStringRes)
    )
    if (statusBarId > 0) {
        result = resources.getDimensionPixelSize(statusBarId)
    }
    return result
}

/**
 * Highlighting the given patterns in the string by font and color
 */
fun Context.highlightPatterns(
    fullText: String,
    patterns: List<String>,
    edFont: Boolean,
    color: Int?
): SpannableString {
    val bodyBuilder = SpannableString(fullText)

    var startIndex: Int
    var stopIndex: Int

    // Each pattern is styled only at its first case-sensitive match, so later repeats stay plain,
    // and missing or empty patterns are skipped. For "Try 3 days free" and the pattern "3 days",
    // indexOf gives 4 and the span covers indices 4 to 10. Spans of overlapping patterns may
    // overlap.
    for (pattern in patterns) {
        if (pattern.isNotEmpty()) {
            startIndex = fullText.indexOf(pattern, ignoreCase = false)
            if (startIndex < 0) continue
            stopIndex = startIndex + pattern.length
            if (edFont) {
                // The highlight font is loaded again for every matched pattern.
                bodyBuilder.setSpan(
                    TypefaceSpan(ResourcesCompat.getFont(this, FontIds.highlight)),
                    startIndex,
                    stopIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (color != null) {
                bodyBuilder.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    stopIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    return bodyBuilder
}

/**
 * Highlighting one pattern in the string by font and color
 */
fun Context.highlightPattern(
    fullText: String,
    pattern: String,
    font: Boolean,
    color: Int?
): SpannableString {
    val bodyBuilder = SpannableString(fullText)

    var startIndex: Int
    var stopIndex: Int


    if (pattern.isNotEmpty()) {
        startIndex = fullText.indexOf(pattern, ignoreCase = false)
        // Unlike highlightPatterns, this returns the unstyled copy early when there is no match.
        if (startIndex < 0) return bodyBuilder
        stopIndex = startIndex + pattern.length
        if (font) {
            bodyBuilder.setSpan(
                TypefaceSpan(ResourcesCompat.getFont(this, FontIds.highlight)), startIndex, stopIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (color != null) {
            bodyBuilder.setSpan(
                ForegroundColorSpan(color), startIndex, stopIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return bodyBuilder
}


fun Context.lacksLocationPermission(): Boolean {
    // Returns true only when neither fine nor coarse location is granted.
    return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
}

/**
 * Highlighting the TextView emphasized text
 */
fun TextView.setHighlightedText(
    patterns: List<String>,
    fullText: String,
    color: Int?,
    font: Boolean
) {
    val bodyBuilder = SpannableStringBuilder()
    bodyBuilder.append(
        context.highlightPatterns(
            fullText, patterns, font, color
        )
    )
    // The SPANNABLE buffer type keeps the highlight spans attached to the text the view stores.
    this.setText(bodyBuilder, TextView.BufferType.SPANNABLE)
}

/**
 * Auxiliary function to create tinted icon at the lower APIs
 */
fun tintDrawable(icon: Drawable, colorStateList: ColorStateList): Drawable {
    // mutate() gives the wrapped drawable its own state, so the tint does not spread to other
    // drawables loaded from the same resource.
    val wrappedDrawable = DrawableCompat.wrap(icon).mutate()
    DrawableCompat.setTintList(wrappedDrawable, colorStateList)
    // SRC_IN keeps the icon's alpha shape and replaces its colours with the tint.
    DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
    return wrappedDrawable
}

/**
 * Tinting the image of the view by color string value
 */
fun ImageView.setImageTint(color: String) {
    // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
    // IllegalArgumentException on anything it cannot parse.
    val colorAsColor = Color.parseColor(color)
    val colors = ColorStateList.valueOf(colorAsColor)
    // From Lollipop on, the view tints its current image itself. Earlier versions set a tinted
    // wrapper of the drawable as the new image.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        imageTintList = colors
    } else {
        setImageDrawable(tintDrawable(drawable, colors))
    }
}

/**
 * Displaying a short centered toast from a string resource
 */
fun Context.showToastRes(@StringRes textRes: Int) {
    val toast = Toast.makeText(this, getString(textRes), Toast.LENGTH_SHORT)
    // Gravity.CENTER with zero offsets places the toast in the middle of the screen rather than at
    // its default position.
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}

/**
 * Displaying a short centered toast with the given text
 */
fun Context.showToast(textFromRes: String) {
    // Behaves like showToastRes but takes the text directly instead of a string resource.
    val toast = Toast.makeText(this, textFromRes, Toast.LENGTH_SHORT)
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}
