/*
 * Orders a list of customer entities for a RecyclerView of circle rows and sets the "+N" overflow
 * views and single avatar images around it. Both RecyclerView functions move the entry whose id
 * matches the current user's id to the front. They then create a BindingAdapter with
 * row_item_circle holders on the first call, or pass the list to replaceItems on later calls. The
 * overflow LinearLayouts and TextViews show only when the list has more than four entries.
 * Functions taking a LiveData read its current value once and treat null as an empty list.
 */
package com.raltelio.bindingadapters

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.CustomersEntity as CustomerEntity
import app.data.model.OwnerClickMore
import app.databinding.CircleItemBinding
import com.raltelio.R
import com.raltelio.data.SharedViewModel
import com.raltelio.holders.AppMarkerHolder
import com.raltelio.utils.getDistance
import com.raltelio.utils.prepareAvatarBitmap
import com.raltelio.utils.toLatLng
import app.ui.base.BindingAdapter
import app.text.util.setVisible

fun appMarkerEntitiesBindingAdapter(
    recyclerView: RecyclerView,
    customersEntities: LiveData<List<CustomerEntity>>,
    sharedViewModel: SharedViewModel,
    isAdmin: LiveData<Boolean>,
    ownerClickMore: LiveData<OwnerClickMore>
) {
    // A null or empty list returns before the adapter is touched, so an adapter that is already
    // set keeps its previous items.
    val list = customersEntities.value ?: emptyList()
    if (list.isEmpty()) return

    // The current user's entry goes first
    val owner = list.first { it.id == sharedViewModel.repo.user.userId }
    val other = list.toMutableList()
    // removeAll drops every entry with that id, and only the first match is put back at index 0,
    // so two entries sharing the id shrink the list by one.
    other.removeAll { it.id == sharedViewModel.repo.user.userId }
    other.add(0, owner)

    // Only the first binding creates the adapter with the reordered list. Later bindings pass the
    // reordered list to replaceItems.
    val adapter = recyclerView.adapter
    if (adapter is BindingAdapter<*, *>) {
        (adapter as BindingAdapter<CustomerEntity, *>).replaceItems(other)
    } else {
        // The click lambda reads ownerClickMore and isAdmin when a row is clicked, not at bind
        // time; a null owner id is passed on as null, and a null admin flag counts as false.
        recyclerView.adapter =
            BindingAdapter(
                other,
                listOf(R.layout.row_item_circle),
                { binding: CircleItemBinding, i -> AppMarkerHolder(binding, i, sharedViewModel) {customersEntity, _ ->
                    sharedViewModel.openCustomer(ownerClickMore.value?.ownerId, customersEntity.id, isAdmin.value == true)
                    }
                }
            )
    }
}

@SuppressLint("SetTextI18n")
fun appMarkerEntitiesIsVisibleTextViewBindingAdapter(
    textView: TextView,
    customersEntitiesIsVisible: LiveData<List<CustomerEntity>>
) {
    val customersEntity = customersEntitiesIsVisible.value ?: emptyList()
    textView.setVisible(customersEntity.size > 4)
}

@SuppressLint("SetTextI18n")
fun appMarkerEntitiesTextViewBindingAdapter(
    textView: TextView,
    customersEntities: LiveData<List<CustomerEntity>>
) {
    val customersEntity = customersEntities.value ?: emptyList()
    textView.setVisible(customersEntity.size > 4)
    // The count is size minus three, so six entries give "+3"; the text is set even while the view
    // is hidden, for example "+1" for four entries.
    textView.text = "+" + (customersEntity.size - 3)
}

fun appMarkerEntitiesLinearLayoutBindingAdapter(
    linearLayout: LinearLayout,
    customersEntities: LiveData<List<CustomerEntity>>
) {
    val customersEntity = customersEntities.value ?: emptyList()
    linearLayout.setVisible(customersEntity.size > 4)
}

/**
 * The bitmap is rebuilt on every bind from the entity's avatar and isOpen flag, using the
 * ImageView's context.
 */
fun appMarkerEntityBindingAdapter(imageView: ImageView, customersEntity: CustomerEntity) {
    val context = imageView.context
    imageView.setImageBitmap(
        context.prepareAvatarBitmap(customersEntity.avatar, customersEntity.isOpen)
    )
}

fun addNearbyMarkersLinearLayoutBindingAdapter(
    linearLayout: LinearLayout,
    customersEntities: LiveData<List<CustomerEntity>>
) {
    val customersEntity = customersEntities.value ?: emptyList()
    linearLayout.setVisible(customersEntity.size > 4)
}

@SuppressLint("SetTextI18n")
fun addNearbyMarkersTextViewBindingAdapter(
    textView: TextView,
    customersEntities: LiveData<List<CustomerEntity>>
) {
    val customersEntity = customersEntities.value ?: emptyList()
    textView.setVisible(customersEntity.size > 4)
    textView.text = "+" + (customersEntity.size - 3)
}

@SuppressLint("SetTextI18n")
fun addNearbyMarkersIsVisibleBindingAdapter(
    textView: TextView,
    customersEntitiesIsVisible: LiveData<List<CustomerEntity>>
) {
    val customersEntity = customersEntitiesIsVisible.value ?: emptyList()
    textView.setVisible(customersEntity.size > 4)
}

fun addNearbyMarkersAdapter(
    recyclerView: RecyclerView,
    customersEntities: LiveData<List<CustomerEntity>>,
    sharedViewModel: SharedViewModel
) {
    val list = customersEntities.value ?: emptyList()
    // The current user's entry, if present, goes first
    val nList = list.toMutableList()
    // firstOrNull allows the list to lack the current user; then nothing is re-added and the given
    // order stays.
    val owner = list.firstOrNull { it.id == sharedViewModel.repo.user.userId }
    nList.removeAll { it.id == sharedViewModel.repo.user.userId }
    owner?.let { nList.add(0, it) }

    val adapter = recyclerView.adapter
    // An existing adapter receives the unfiltered list. The distance filter below only applies
    // when the adapter is first created.
    if (adapter is BindingAdapter<*, *>) {
        (adapter as BindingAdapter<CustomerEntity, *>).replaceItems(nList)
    } else {
        // Only entries farther than 100 from the current location
        val filterList = nList.filter {
            // The location is read again for each entry; without a location the distance is 0,
            // which fails the check, so the new adapter starts empty.
            val myGeoPoint = sharedViewModel.location.value?.toLatLng()
            val distance = if (myGeoPoint != null) getDistance(myGeoPoint, it.position) else 0
            distance > 100
        }.toMutableList()
        // Rows here get a click callback that ignores both arguments.
        recyclerView.adapter = BindingAdapter(
            filterList,
            listOf(R.layout.row_item_circle),
            { binding: CircleItemBinding, i ->
                AppMarkerHolder(binding, i, sharedViewModel) { _, _ -> }
            }
        )
    }
}

fun isVisibilityBindingAdapter(imageView: ImageView, isVisible: Boolean) {
    imageView.setVisible(isVisible)
}
