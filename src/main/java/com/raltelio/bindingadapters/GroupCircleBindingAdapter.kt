/*
 * Binding adapters for the circle list screen fill a RecyclerView of circles, show a "+N" overflow
 * counter and hide or fade views as a sliding sheet moves. They also draw circle avatars and style
 * icons, and show an empty-state text with clickable links. Most adapters read the current value
 * of a LiveData, treating null as an empty list or a zero offset. Several adapters share the same
 * rule: extra UI appears only when there are more than four circles.
 */
package com.raltelio.bindingadapters

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.customer.CircleStyle
import app.data.entity.CirclesTableEntity as CircleTableEntity
import app.databinding.GroupCircleItemBinding
import app.circle.intent.ItemsIcon
import client.boonbon.boonbonsdk.utilities.ext.dpToPx
import client.boonbon.boonbonsdk.utilities.ext.getColorCompat
import client.boonbon.boonbonsdk.utilities.ext.setImageTint
import com.raltelio.R
import com.raltelio.data.SharedViewModel
import com.raltelio.holders.GroupCircleHolder
import com.raltelio.ui.screens.solletra.GroupCircleViewModel
import com.raltelio.utils.prepareAvatarBitmap
import app.ui.base.BindingAdapter
import com.raltelio.utils.setLinkText
import app.text.util.setVisible

fun allCirclesBindingAdapter(
    recyclerView: RecyclerView,
    allCirclesEntities: LiveData<List<CircleTableEntity>>,
    sharedViewModel: SharedViewModel
) {
    // A null list becomes empty, so the adapter is still created or cleared.
    val circles = allCirclesEntities.value ?: emptyList()
    // An existing adapter only gets its items replaced. The click handler is built once, on the
    // first bind, so later calls keep the SharedViewModel captured then.
    if (recyclerView.adapter is BindingAdapter<*, *>) {
        (recyclerView.adapter as BindingAdapter<CircleTableEntity, *>).replaceItems(
            circles
        )
    } else {
        recyclerView.adapter = BindingAdapter(
            circles.toMutableList(),
            listOf(R.layout.row_group_circle),
            { binding: GroupCircleItemBinding, pos: Int -> GroupCircleHolder(binding, pos) { item, id ->
                sharedViewModel.loadItemsForId(item.id)
                // Tapping a circle loads its items and then collapses the bottom sheet, in
                // that order.
                sharedViewModel.expandBottomSheet(false)}
            }
        )
    }
}

@SuppressLint("SetTextI18n")
fun allCirclesIsVisibleTextViewBindingAdapter(
    textView: TextView,
    allCirclesEntitiesIsVisible: LiveData<List<CircleTableEntity>>) {
    val size = allCirclesEntitiesIsVisible.value?.size ?: 0
    // The label shows only for five or more circles.
    textView.setVisible(size > 4)
}

fun allCirclesLinearLayoutBindingAdapter(
    linearLayout: LinearLayout,
    allCircles: LiveData<List<CircleTableEntity>>, onSlide: LiveData<Float>) {
    val list = allCircles.value
    val slideOffset = onSlide.value ?: 0f
    // The layout shows only with more than four circles and an offset of exactly 0. For example, 5
    // circles at offset 0.3 give hidden.
    val isVisible = (list?.size ?: 0) > 4 && slideOffset == 0f
    // Visibility is changed only when the current state differs from the wanted one.
    if((linearLayout.visibility == View.VISIBLE) != isVisible)
        linearLayout.setVisible(isVisible)

    // The fade is the inverse of the offset, so offset 0.25 gives alpha 0.75. The alpha is set
    // even while the layout is hidden.
    linearLayout.alpha = 1f - slideOffset
}

@SuppressLint("SetTextI18n")
fun allCirclesTextViewBindingAdapter(
    textView: TextView,
    allCirclesEntities: LiveData<List<CircleTableEntity>>
) {
    val size = allCirclesEntities.value?.size ?: 0
    textView.setVisible(size > 4)
    // The counter shows the circles beyond the first three. For example, 7 circles give "+4". The
    // text is set whether or not the view is visible.
    textView.text = "+${size - 3}"
}

fun circleEntityBindingAdapter(
    imageView: ImageView,
    circlesTableEntity: CircleTableEntity,
) {
   // The circle counts as active only when active equals 1.
   val bitmap = imageView.context.prepareAvatarBitmap(
        base64 = circlesTableEntity.avatar, groupActive = circlesTableEntity.active == 1)
    imageView.setImageBitmap(bitmap)
}

fun itemsIconBindingAdapter(imageView: ImageView, itemsIcon: ItemsIcon, defaultColor: String) {
    // The icon is looked up by style id. A default icon is tinted white and any other is tinted
    // gray.
    imageView.setImageResource(CircleStyle.fromId(itemsIcon.iconResource)
        .iconRes)
    imageView.setImageTint(if (itemsIcon.isDefault) "#FFFFFF" else "#9B9B9B")

    // Создаем круглый фон
    val context = imageView.context
    // A 30dp square bitmap gets a circle centred at 15dp with a 15dp radius, so the circle fills
    // the square.
    val sizePx = context.dpToPx(30)

    val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The fill is the inverse of the tint: white on defaultColor for a default icon, gray on
        // white otherwise. Color.parseColor throws IllegalArgumentException if defaultColor is not
        // a valid colour string.
        color = Color.parseColor(if (!itemsIcon.isDefault) "#FFFFFF" else defaultColor)
    }
    canvas.drawCircle(
        context.dpToPx(15).toFloat(),
        context.dpToPx(15).toFloat(),
        context.dpToPx(15).toFloat(),
        paint
    )
    // Устанавливаем круглый фон
    imageView.background = BitmapDrawable(imageView.resources, bitmap)

}

fun onSlideBindingAdapter(linearLayout: LinearLayout, onSlide: LiveData<Float>) {
    // This uses the same fade as the layout adapter: a null offset gives full opacity.
    linearLayout.alpha = 1f - (onSlide.value ?: 0f)
}

fun circleEmptyTextBindingAdapter(
    textView: TextView,
    groupCircleViewModel: GroupCircleViewModel,
    allCircles: LiveData<List<CircleTableEntity>>
) {
    val context = textView.context
     // "create" and "login" are the format arguments of the circleEmptyText resource before its
     // HTML is parsed.
     val htmlText = context.getString(R.string.circleEmptyText,  "create", "login")
    // Парсим HTML-разметку в Spannable
    val spannable = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY) as Spannable
    val entities = allCircles.value
    // A null list counts as not empty, so the text shows only for an actual empty list.
    val isEmpty = entities?.isEmpty() == true
    textView.setVisible(isEmpty)
    // The links are coloured with the accent colour. Each click passes the value setLinkText
    // supplies to onActionClicked.
    setLinkText(textView,spannable,context.getColorCompat(R.color.colorAccent)){
        groupCircleViewModel.onActionClicked(it)
    }
}
