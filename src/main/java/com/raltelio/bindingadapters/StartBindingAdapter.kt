/*
 * Binding adapters that drive a multi-page onboarding screen from LiveData values. An integer
 * access state shows the notification or geolocation prompt. A boolean moves the ViewPager2
 * forward or back, skipping the geolocation page when location permission is already granted. A
 * page index from 0 to 2 picks header texts, a sub-view's visibility and a container height.
 * Several attribute names are bound on more than one view type, and data binding picks the
 * overload that matches the view's class.
 */
package com.raltelio.bindingadapters

import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import app.text.util.setViewVisible
import client.boonbon.boonbonsdk.utilities.ext.lacksLocationPermission
import client.boonbon.boonbonsdk.utilities.ext.resDpToPx
import com.raltelio.R
import com.wang.avi.AVLoadingIndicatorView

@BindingAdapter("accessNotificationFrameLayout")
fun accessNotificationFrameLayoutBindingAdapter(
    view: FrameLayout,
    accessNotificationFrameLayout: LiveData<Int>
) {
    // The notification frame shows only for state 2.
    view.setViewVisible(accessNotificationFrameLayout.value == 2)
}

@BindingAdapter("accessGeolocationFrameLayout")
fun accessGeolocationFrameLayoutBindingAdapter(
    view: FrameLayout,
    accessGeolocationFrameLayout: LiveData<Int>
) {
    // The geolocation frame shows only for state 1.
    view.setViewVisible(accessGeolocationFrameLayout.value == 1)
}

/**
 * This overload is for CardView and shows the card for either state 1 or 2. A null or any other
 * state hides it.
 */
@BindingAdapter("accessNotificationFrameLayout")
fun accessNotificationFrameLayoutBindingAdapter(
    view: CardView,
    accessCardView: LiveData<Int>
) {
    view.setViewVisible((accessCardView.value == 1) || (accessCardView.value == 2))
}

@BindingAdapter("nextItem")
fun onNextItemBindingAdapter(viewPager2: ViewPager2, nextItem: LiveData<Boolean>) {
    // Going forward from page 0, the target is 1 if location permission is missing, else 2.
    // Example: with permission, 0+1=1, then the increment gives 2.
    if (nextItem.value == true && viewPager2.currentItem < 2) {
        var item = viewPager2.currentItem + 1
        if (!viewPager2.context.lacksLocationPermission() || item != 1) {
            item++
        }
        viewPager2.setCurrentItem(item, true)
    } else if (nextItem.value == false && viewPager2.currentItem > 0) {
        var item = viewPager2.currentItem - 1
        if (!viewPager2.context.lacksLocationPermission() && item == 1) {
            item--
        }
        viewPager2.setCurrentItem(item, true)
    }
}

/**
 * The loading indicator stays visible until the value becomes true.
 */
@BindingAdapter("hideAvi")
fun hideAviBindingAdapter(avi: AVLoadingIndicatorView, hideAvi: LiveData<Boolean>) {
    avi.setViewVisible(hideAvi.value != true)
}

/**
 * The ConstraintLayout overload is the inverse: it shows only once the value is true.
 */
@BindingAdapter("hideAvi")
fun rootMotionLayoutBindingAdapter(avi: ConstraintLayout, hideAvi: LiveData<Boolean>) {
    avi.setViewVisible(hideAvi.value == true)
}

@BindingAdapter("showReg")
fun showRegBindingAdapter(textView: TextView, showReg: LiveData<Boolean>) {
    textView.setViewVisible(showReg.value == true)
}

@BindingAdapter("currentItemTitleSubInfo")
fun currentItemTitleSubInfoBindingAdapter(
    view: TextView,
    currentItemTitleSubInfo: LiveData<Int>
) {
    // A null value or one outside 0..2 leaves the current text unchanged.
    if (currentItemTitleSubInfo.value in 0..2) {
        view.text = view.resources.getString(
            when (currentItemTitleSubInfo.value) {
                1 -> R.string.board_sub_title1
                2 -> R.string.board_sub_title2
                else -> R.string.board_sub_title0
            }
        )
    }
}

@BindingAdapter("currentItemSubInfo")
fun currentItemSubInfoBindingAdapter(
    view: TextView,
    currentItemSubInfo: LiveData<Int>
) {
    if (currentItemSubInfo.value in 0..2) {
        view.text = view.resources.getString(
            when (currentItemSubInfo.value) {
                1 -> R.string.board_sub1
                2 -> R.string.board_sub2
                else -> R.string.board_sub0
            }
        )
    }
}

@BindingAdapter("currentItemSub3Info")
fun currentItemSub3InfoBindingAdapter(
    view: TextView,
    currentItemSub3Info: LiveData<Int>
) {
    // For 0..2 the view shows only on page 1. Other values keep its previous visibility.
    if (currentItemSub3Info.value in 0..2) {
        view.setViewVisible(currentItemSub3Info.value == 1)
    }
}

@BindingAdapter("currentItemTitleSubInfo")
fun currentItemConstraintLayoutBindingAdapter(
    view: ConstraintLayout,
    currentItemTitleSubInfo: LiveData<Int>
) {
    if (currentItemTitleSubInfo.value in 0..2) {
        // This cast assumes the view's parent is a ConstraintLayout. Otherwise it throws
        // ClassCastException.
        val lParams = view.layoutParams as ConstraintLayout.LayoutParams
        // Page 0 gets 150, page 2 gets 140 and page 1 gets 214, each passed through resDpToPx.
        lParams.height = view.resources.resDpToPx(
            when (currentItemTitleSubInfo.value) {
                0 -> 150
                2 -> 140
                else -> 214
            }
        )
        // The params are assigned back so the changed height is applied and a new layout is
        // requested.
        view.layoutParams = lParams
    }
}
