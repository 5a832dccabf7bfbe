package com.raltelio.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.util.Base64
import androidx.core.content.ContextCompat
import app.customer.CircleStyle
import app.data.model.Avatar
import client.boonbon.boonbonsdk.utilities.ext.dpToPx

/**
 * A round 48 dp marker in the style colour showing the base64 photo if there is one, else the
 * style icon (ids above 0), else the name's initials.
 */
fun prepareMarkerBitmap(
    context: Context,
    name: String,
    avatarBitmap: String?,
    styleColorId: Int,
    styleIconId: Int
): Bitmap {
    // 48 dp is 144 px at 3x density.
    val size = context.dpToPx(48)
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.color = Color.parseColor(CircleStyle.fromId(styleColorId).hexColor)
    // The colour circle comes first, so it shows behind icons and initials.
    canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
    // An empty string counts as no photo; bytes that are not an image decode to null and fall
    // through to the icon or initials.
    val photo = avatarBitmap?.takeIf { it.isNotEmpty() }
        ?.let { Base64.decode(it, Base64.DEFAULT) }
        ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    when {
        photo != null -> {
            val scaled = Bitmap.createScaledBitmap(photo, size, size, true)
            // The shader clips the square photo to the circle.
            paint.shader = BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        }
        styleIconId > 0 -> ContextCompat.getDrawable(context, CircleStyle.fromId(styleIconId).iconRes)?.run {
            // The icon fills the middle half; at 144 px its bounds run from 36 to 108.
            setBounds(size / 4, size / 4, size * 3 / 4, size * 3 / 4)
            draw(canvas)
        }
        else -> {
            paint.color = Color.WHITE
            paint.textSize = size / 2.5f
            paint.textAlign = Paint.Align.CENTER
            // Moving the baseline by half of ascent plus descent centres the initials vertically.
            canvas.drawText(Avatar(name).getInitials(), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }
    return bitmap
}
