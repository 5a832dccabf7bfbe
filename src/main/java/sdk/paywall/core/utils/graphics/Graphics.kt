package sdk.paywall.core.utils.graphics

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** ARGB colour from a "#RRGGBB" string and an opacity from 0 to 1. */
fun toHexColor(alpha: Float, color: String): Int {
    val rgb = Color.parseColor(color)
    // The opacity is clamped to 0..1 and scaled, so 0.5 gives alpha 127 (127.5 truncated), while
    // -1 gives 0.
    return Color.argb((alpha.coerceIn(0f, 1f) * 255).toInt(), Color.red(rgb), Color.green(rgb), Color.blue(rgb))
}

/** Tints the drawable with the colour. */
fun tintDrawable(drawable: Drawable, color: Int): Drawable {
    // mutate() keeps the tint from reaching other drawables that share this one's constant state.
    val wrapped = DrawableCompat.wrap(drawable).mutate()
    DrawableCompat.setTint(wrapped, color)
    DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_IN)
    return wrapped
}
