package app.text.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.ByteArrayOutputStream

/** Shown when true, gone (no space taken) when false. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * The JVM name is needed because the extension above also compiles to setVisible(View, boolean).
 */
@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

fun View.setViewVisible(visible: Boolean) = setVisible(visible)

fun View.visible(visible: Boolean) = setVisible(visible)

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    // Focus comes first because the input method is shown for the focused view.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Runs [action] once the view has been laid out (at once when it already has a size). */
fun View.onLayoutReady(action: () -> Unit) {
    // A laid-out view with zero width or height still waits for the next layout pass.
    if (isLaidOut && width > 0 && height > 0) {
        action()
        return
    }
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed before action runs, so a layout triggered by action cannot call it twice.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}

/**
 * The JVM name avoids a clash with the extension's onLayoutReady(View, Function0).
 */
@JvmName("onLayoutReadyOf")
fun onLayoutReady(view: View, action: () -> Unit) = view.onLayoutReady(action)

/** Calls [action] with the new text on every change. */
fun TextView.onTextChange(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null text arrives as an empty string.
            action(s?.toString().orEmpty())
        }
        override fun afterTextChanged(s: Editable?) {}
    })
}

fun Animator.onAnimationEnd(action: () -> Unit) {
    addListener(object : AnimatorListenerAdapter() {
        // Also runs after a cancel, since a cancelled animator reports its end too; each call adds
        // a listener that is never removed.
        override fun onAnimationEnd(animation: Animator) {
            action()
        }
    })
}

/** Opens the sheet at the full height of its content, with no half-collapsed step. */
fun BottomSheetDialog.applyStableHeight() {
    // Without skipCollapsed, dragging down would stop at the collapsed height instead of
    // dismissing.
    behavior.skipCollapsed = true
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
}

/** PNG bytes of the bitmap as Base64 text; null when there is no bitmap or it can't be compressed. */
fun bitmapToBase64(bitmap: Bitmap?): String? {
    if (bitmap == null) return null
    val out = ByteArrayOutputStream()
    // PNG is lossless, so the quality value 100 has no effect.
    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) return null
    // NO_WRAP puts the text on one line with no line breaks.
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
}

/** The bitmap held in this Base64 text; null when it is not an image. */
fun String.decodeBitmap(): Bitmap? = try {
    val bytes = Base64.decode(this, Base64.DEFAULT)
    // Bytes that are not a decodable image make decodeByteArray return null rather than throw.
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
} catch (e: IllegalArgumentException) {
    null
}

/** Like [decodeBitmap], with an empty transparent 1x1 bitmap when the text holds no image. */
fun String.decodeBitmapOrDefault(): Bitmap =
    decodeBitmap() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

/**
 * The JVM name avoids a clash with the extension's decodeBitmapOrDefault(String).
 */
@JvmName("decodeBitmapOrDefaultOf")
fun decodeBitmapOrDefault(text: String): Bitmap = text.decodeBitmapOrDefault()
