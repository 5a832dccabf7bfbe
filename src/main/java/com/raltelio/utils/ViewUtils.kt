package com.raltelio.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Geocoder
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.customer.CircleStyle
import app.data.model.Avatar
import client.boonbon.boonbonsdk.utilities.ext.dpToPx
import com.google.android.gms.maps.model.LatLng
import com.raltelio.R

/** Request code of the gallery pick; the host activity posts the picked Uri to SharedViewModel.imageUri. */
const val PICK_PHOTO_REQUEST = 3001

/** Opens the gallery to pick one image. */
fun Activity.choosePhotoFromGallery() {
    // The result reaches the activity's onActivityResult under PICK_PHOTO_REQUEST.
    startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), PICK_PHOTO_REQUEST)
}

/** Round background in the given colour ("#RRGGBB"). */
fun View.circleBackgroundColor(hex: String) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        // parseColor also accepts "#AARRGGBB" and throws IllegalArgumentException on text it
        // cannot read.
        setColor(Color.parseColor(hex))
    }
}

/** First address line for this point; null when there is no point or the geocoder finds none. */
fun LatLng?.geoCoder(context: Context): String? {
    if (this == null) return null
    return try {
        // Asks for at most one address. The call runs on the calling thread and can block; any
        // exception gives null.
        Geocoder(context).getFromLocation(latitude, longitude, 1)?.firstOrNull()?.getAddressLine(0)
    } catch (e: Exception) {
        null
    }
}

/** Focuses the field with the cursor after the last character. */
fun EditText.setOnFocusEndCursor() {
    requestFocus()
    cursorToEnd()
}

/**
 * Fills the two rows with the twelve avatar colours (six each), the avatar's colour marked; a tap
 * sets avatar.styleColorId and calls onChange.
 */
fun View.prepareRadioGroup(avatar: Avatar, row0: LinearLayout, row1: LinearLayout, onChange: () -> Unit) {
    listOf(row0, row1).forEachIndexed { rowIndex, row ->
        row.removeAllViews()
        // Row 0 takes ids 0 to 5, row 1 ids 6 to 11.
        for (id in rowIndex * 6 until rowIndex * 6 + 6) {
            val size = context.dpToPx(36)
            val cell = FrameLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(0, size, 1f)
                setOnClickListener {
                    avatar.styleColorId = id
                    // The ring does not move on tap; it follows the new colour only when this is
                    // called again.
                    onChange()
                }
            }
            val dot = View(context).apply {
                layoutParams = FrameLayout.LayoutParams(size, size, Gravity.CENTER)
                circleBackgroundColor(CircleStyle.fromId(id).hexColor)
                // the chosen colour is drawn with a ring around it
                if (avatar.styleColorId == id) {
                    (background as GradientDrawable).setStroke(context.dpToPx(3), Color.WHITE)
                }
            }
            cell.addView(dot)
            row.addView(cell)
        }
    }
}

/**
 * Lays the icon list out in rows of seven (the width IconHolder gives each icon). Icon taps are
 * handled by the list's own holders, so onChange is not called here.
 */
fun View.prepareIconsRecyclerView(avatar: Avatar, onChange: () -> Unit) {
    // Returns without change when no iconsRecyclerView is under this view.
    val recyclerView = findViewById<RecyclerView>(R.id.iconsRecyclerView) ?: return
    // An existing layout manager is kept, so calling this again does not replace it.
    if (recyclerView.layoutManager == null) recyclerView.layoutManager = GridLayoutManager(context, 7)
}
