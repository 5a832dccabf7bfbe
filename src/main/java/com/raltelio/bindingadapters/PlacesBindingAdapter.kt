/*
 * Binding helpers that push places data into views: an overflow counter and its container, place
 * avatars, a capitalising name field and the places list. Each helper reads the current LiveData
 * value once per call and treats null as an empty list, so a view reflects the list as it is at
 * bind time. The list adapter is created on the first non-empty bind and reused afterwards. A row
 * tap selects that place in the shared view model and then calls expandBottomSheet with false.
 */
package com.raltelio.bindingadapters

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.PlacesEntity
import app.databinding.PlacesItemBaseBinding
import app.text.util.onTextChange
import app.text.util.setVisible
import app.ui.base.BindingAdapter
import com.raltelio.R
import com.raltelio.data.SharedViewModel
import com.raltelio.holders.PlacesHolder
import com.raltelio.ui.screens.places.addplaces.AddPlacesViewModel
import com.raltelio.utils.cursorToEnd
import com.raltelio.utils.firstUpperCase
import com.raltelio.utils.preparePlacesAvatarBitmap

@SuppressLint("SetTextI18n")
fun placesEntitiesBindingAdapter(textView: TextView, placesEntities: LiveData<List<PlacesEntity>>) {
    val placesEntitiesValue = placesEntities.value ?: emptyList()
    // The counter shows only with more than four places and reports how many there are beyond the
    // first three. For example, 6 places makes it visible with "+3"; with four or fewer the text
    // is still set but the view is hidden.
    val isVisible = placesEntitiesValue.size > 4
    textView.setVisible(isVisible)
    textView.text = "+${placesEntitiesValue.size - 3}"
}


fun placesEntityImageViewBindingAdapter(imageView: ImageView, placesEntity: PlacesEntity) {
    // isEnable is true only when the place has coordinates.
    val bitmap = imageView.context.preparePlacesAvatarBitmap(
        avatar = placesEntity.avatar,
        isEnable = placesEntity.coordinates != null
    )
    imageView.setImageBitmap(bitmap)
}

fun addPlacesViewModelBindingAdapter(
    editText: AppCompatEditText,
    addPlacesViewModel: AddPlacesViewModel,
) {
    editText.onTextChange { s ->
        if (s.isNotEmpty()) {
            // Only rewrites the text when capitalising changes it, so the setText it triggers does
            // not loop on the already capitalised value (or on a leading digit).
            if (s != s.firstUpperCase()) {
                return@onTextChange editText.setText(s.firstUpperCase())
            }
        }

        // Reached only when no rewrite was needed, so setName receives the capitalised text from
        // the callback that the rewrite triggers, and the caret is then moved to the end.
        addPlacesViewModel.setName(s)
        editText.cursorToEnd()
    }
}

fun allPlacesBindingAdapter(
    recyclerView: RecyclerView,
    placesEntities: LiveData<List<PlacesEntity>>,
    sharedViewModel: SharedViewModel
) {
    val placesEntitiesValue = placesEntities.value ?: emptyList()
    // A null or empty list leaves the current adapter and its rows as they are.
    if (placesEntitiesValue.isEmpty()) return

    val adapter = recyclerView.adapter
    // Any BindingAdapter already attached is taken to hold PlacesEntity rows and is handed the new
    // list through an unchecked cast.
    if (adapter is BindingAdapter<*, *>) {
        @Suppress("UNCHECKED_CAST")
        val placesAdapter = adapter as BindingAdapter<PlacesEntity, PlacesItemBaseBinding>
        placesAdapter.replaceItems(placesEntitiesValue)
    } else {
        // On the first bind the adapter is built with a mutable copy of the list and the single
        // row_places layout.
        recyclerView.adapter = BindingAdapter(
            items = placesEntitiesValue.toMutableList(),
            layouts = listOf(R.layout.row_places),
            holderFactory = { itemBinding: PlacesItemBaseBinding, layout: Int ->
                PlacesHolder(itemBinding, layout) { data, _ ->
                    sharedViewModel.selectById(id = data.id)
                    // Runs after the tapped place has been selected by its id.
                    sharedViewModel.expandBottomSheet(value = false)
                }
            }
        )
    }
}

fun allPlacesLinearLayoutBindingAdapter(
    linearLayout: LinearLayout,
    placesEntities: LiveData<List<PlacesEntity>>,
    onSlide: LiveData<Float>
) {
    val placesEntitiesValue = placesEntities.value ?: emptyList()
    val onSlideValue = onSlide.value ?: 0F
    // The container is shown only with more than four places while the slide offset is exactly
    // zero; a null offset counts as zero.
    val isVisible = placesEntitiesValue.size > 4 && onSlideValue == 0F
    // setVisible is called only when visibility actually changes.
    if (linearLayout.isVisible != isVisible) {
        linearLayout.setVisible(isVisible)
    }

    // Alpha falls as the offset grows; for example, an offset of 0.25 gives an alpha of 0.75.
    linearLayout.alpha = (1 - onSlideValue)
}

@SuppressLint("SetTextI18n")
fun allPlacesIsVisibleTextViewBindingAdapter(
    textView: TextView,
    placesEntitiesIsVisible: LiveData<List<PlacesEntity>>
) {
    val placesEntitiesValue = placesEntitiesIsVisible.value ?: emptyList()
    // Uses the same more-than-four threshold as the counter text.
    val isVisible = placesEntitiesValue.size > 4
    textView.setVisible(isVisible)
}
