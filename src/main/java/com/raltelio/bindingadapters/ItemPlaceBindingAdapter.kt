/*
 * Binding adapters for the places screen draw an avatar as a style icon, a coloured circle, a
 * photo or uppercase initials. They fill a RecyclerView of places, show an empty-state label and
 * build one inflated row per action in a LinearLayout. They also label dates as today or
 * yesterday. The avatar adapters split one Avatar between several views: styleIconId picks icon
 * versus initials, and a non-empty photo shows the image.
 */
package com.raltelio.bindingadapters

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.customer.CircleStyle
import app.data.model.ActionPlacesDB
import app.data.model.ActionPlacesUI
import app.data.model.Avatar
import app.databinding.UserItemPlaceBinding
import app.databinding.PlaceItemBaseBinding
import com.raltelio.R
import com.raltelio.holders.PlacesItemHolder
import com.raltelio.utils.circleBackgroundColor
import java.util.Locale
import app.ui.base.BindingAdapter
import app.text.util.decodeBitmapOrDefault
import app.text.util.onLayoutReady
import app.text.util.setVisible
import app.text.util.todayAndYesterdayDates

fun actionIconPlacesDBAvatarBindingAdapter(
    imageView: ImageView,
    avatarLiveData: Avatar,
) {
    imageView.setVisible(
        avatarLiveData.styleIconId != 0 && avatarLiveData.styleIconId != 0
    )
    // With a zero styleIconId the image resource is left as it was.
    if (avatarLiveData.styleIconId != 0) {
        imageView.setImageResource(
            CircleStyle.fromId(avatarLiveData.styleIconId)
                .iconRes
        )
    }
}

fun actionPlacesDBAvatarBindingAdapter(
    frameLayout: FrameLayout,
    actionPlacesDBAvatar: Avatar,
) {
    // A zero styleColorId leaves the background untouched. Otherwise the colour is applied only
    // once onLayoutReady runs.
    if (actionPlacesDBAvatar.styleColorId != 0) {
        frameLayout.onLayoutReady {
            frameLayout.circleBackgroundColor(CircleStyle.fromId(actionPlacesDBAvatar.styleColorId).hexColor)
        }
    }
}

fun actionPlacesDBAvatarLetterCircleTextViewBindingAdapter(
    textView: TextView,
    actionPlacesDBAvatar: Avatar,
) {
    // The initials show exactly when there is no style icon, the complement of the icon image.
    textView.setVisible(actionPlacesDBAvatar.styleIconId == 0)
    // Uppercasing uses the device default locale.
    textView.text = actionPlacesDBAvatar.getInitials().uppercase(Locale.getDefault())
}

fun actionPlacesUIListBindingAdapter(
    recyclerView: RecyclerView,
    actionPlacesUIList: LiveData<List<ActionPlacesUI>>
) {
    val newItems = actionPlacesUIList.value ?: listOf()
    // Результат reversed() не используется, порядок элементов не меняется
    newItems.reversed()
    // The adapter pattern matches the circle list: items are replaced in an existing adapter, and
    // an adapter is created only on the first bind.
    if (recyclerView.adapter is BindingAdapter<*, *>) {
        (recyclerView.adapter as BindingAdapter<ActionPlacesUI, *>)
            .replaceItems(newItems)
    } else {
        recyclerView.adapter = BindingAdapter(
            newItems.toMutableList(),
            listOf(R.layout.row_action_places),
            { binding: PlaceItemBaseBinding, pos: Int ->
                PlacesItemHolder(binding, pos)
            }
        )
    }
}

fun actionPlacesUIListTextViewBindingAdapter(
    textView: TextView,
    actionPlacesUIListTextView: LiveData<List<ActionPlacesUI>>
) {
    val items = actionPlacesUIListTextView.value
    // The empty-state label shows for a null or empty list.
    textView.setVisible(
        items == null || items.isEmpty()
    )
}

fun nameLetterActionPlacesDBAvatarBindingAdapter(
    imageView: ImageView,
    actionPlacesDBAvatar: Avatar,
) {
    // An empty photo hides the image and skips decoding.
    imageView.setVisible(actionPlacesDBAvatar.photo.isNotEmpty())
    if (actionPlacesDBAvatar.photo.isNotEmpty()) {
        imageView.setImageBitmap(
            actionPlacesDBAvatar.photo.decodeBitmapOrDefault()
        )
    }
}

fun timeActionUIBindingAdapter(
    linearLayout: LinearLayout,
    actionPlacesDBList: List<ActionPlacesDB>,
) {
    // Old rows are removed first, so rebinding does not duplicate them.
    linearLayout.removeAllViews()

    val totalItems = actionPlacesDBList.size

    actionPlacesDBList.forEachIndexed { index, item ->
        val itemBinding = DataBindingUtil.inflate<UserItemPlaceBinding>(
            LayoutInflater.from(linearLayout.context),
            R.layout.user_item_place,
            null,
            false
        )

        // Проверяем, является ли это последним элементом
        val divider = itemBinding.dividerView
        // The divider is hidden only on the last row. For example, 3 items give dividers on
        // indices 0 and 1 but not on 2.
        divider.setVisible(index != totalItems - 1)
        // Устанавливаем данные
        itemBinding.nameUserTextView.text = item.name
        // Only an exact "in" gives the inPlace text. Any other value, including an empty one,
        // gives outPlace.
        itemBinding.statusUserTextView.text = if(item.actionPlace == "in") linearLayout.context.getString(R.string.inPlace, item.getTimeActionTime() )
        else linearLayout.context.getString(R.string.outPlace, item.getTimeActionTime() )
        // The pending bindings run before the row is added, so layout-bound fields are filled
        // immediately.
        itemBinding.setItem(item)

        // Применяем привязки сразу
        itemBinding.executePendingBindings()

        // Rows are inflated without a parent and attached only here.
        linearLayout.addView(itemBinding.root)
    }
}

/**
 * This overload shares its name with the LinearLayout adapter but takes a TextView and a date
 * string.
 */
fun timeActionUIBindingAdapter(textView: TextView, timeActionUI: String) {
    // Matching is exact string equality, so timeActionUI must use the same format as
    // todayAndYesterdayDates. Any other string is shown unchanged.
    val (currentDate, yesterdayDate) = todayAndYesterdayDates()
    textView.text =  when(timeActionUI) {
        currentDate -> textView.context.getString(R.string.today)
        yesterdayDate -> textView.context.getString(R.string.yesterday)
        else -> timeActionUI
    }
}
