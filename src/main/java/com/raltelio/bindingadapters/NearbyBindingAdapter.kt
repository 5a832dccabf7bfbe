/*
 * Sets the nearby-settings views from a nullable radius LiveData and from the current customer
 * entity LiveData, choosing visibility, message text, switch states and enabled state.
 */
package com.raltelio.bindingadapters

import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import app.data.entity.CustomersEntity as CustomerEntity
import com.raltelio.R
import com.raltelio.ui.views.SwitcherCustom
import app.text.util.setVisible

fun radiusNearbyBlockBindingAdapter(
    constraintLayout: ConstraintLayout,
    radiusNearbyBlockBindingAdapter: LiveData<Int?>
) {
    val isShow = radiusNearbyBlockBindingAdapter.value != null
    constraintLayout.setVisible(isShow)
}

fun radiusNearbyInfoBindingAdapter(
    textView: TextView,
    radiusNearbyBlockBindingAdapter: LiveData<Int?>
) {
    // A null radius returns early and leaves the text from the last bind, so the second read
    // assumes a non-null value.
    radiusNearbyBlockBindingAdapter.value ?: return
    val radius = radiusNearbyBlockBindingAdapter.value!!

    if (radius == 0) {
        val text =
            textView.resources.getString(R.string.error_all_radius_nearby)
        textView.text = text
    } else {
        // Below 1000 the number is shown with the meter unit; from 1000 up it is integer-divided,
        // so 1500 shows as 1 with the kilometer unit.
        val unit =
            if (radius < 1000) {
                "${radius} ${textView.resources.getText(R.string.short_meter)}"
            } else {
                "${radius / 1000} ${textView.resources.getText(R.string.short_kilometer)}"
            }
        val text = textView.resources.getString(R.string.error_radius_nearby, unit)
        textView.text = text
    }
}

fun showNearbyActivitySwitcherCustomBindingAdapter(
    switcherCustom: SwitcherCustom,
    showNearbyActivitySwitcherCustom: LiveData<CustomerEntity?>
) {
    // A null entity or a null flag counts as 0, which leaves the switch unchecked.
    val nearbyActive = (showNearbyActivitySwitcherCustom.value?.nearbyActive ?: 0) == 1
    switcherCustom.isChecked = nearbyActive
}

fun showNearbyNotifySwitcherCustomBindingAdapter(
    switcherCustom: SwitcherCustom,
    showNearbyActivitySwitcherCustom: LiveData<CustomerEntity?>
) {
    val nearbyNotify = (showNearbyActivitySwitcherCustom.value?.nearbyNotify ?: 0) == 1
    switcherCustom.isChecked = nearbyNotify
}

fun showNearbyNotifySwitcherCustomFrameLayoutBindingAdapter(
    frameLayout: FrameLayout,
    customersEntity: LiveData<CustomerEntity?>
) {
    // A null entity gives null, which is not 0, so the frame stays enabled at full alpha; only a
    // radius of exactly 0 fades it to 0.3.
    val isEnabled = customersEntity.value?.nearbyRadius != 0
    frameLayout.isEnabled = isEnabled
    frameLayout.alpha = if (isEnabled) 1f else 0.3f
}

fun disabledNearbyBlockBindingAdapter(
    constraintLayout: ConstraintLayout,
    customersEntity: LiveData<CustomerEntity?>
) {
    // Visible for a null entity and for any nearbyActive value other than 1.
    val isVisible = customersEntity.value?.nearbyActive != 1
    constraintLayout.setVisible(isVisible)
}
