/*
 * Binds one place into a card a quarter of the screen width less 34 dp, sized the same way as the
 * customer and circle cards. Only the icon frame forwards taps to the click callback.
 */
package com.raltelio.holders

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.PlacesEntity
import app.databinding.PlacesItemBaseBinding
import app.ui.base.BindingViewHolder
import client.boonbon.boonbonsdk.utilities.ext.dpToPx

class PlacesHolder(
    viewDataBinding: PlacesItemBaseBinding,
    pos: Int,
    private var onItemClick: (PlacesEntity, Int) -> Unit,
)
    : BindingViewHolder<PlacesEntity, PlacesItemBaseBinding>(viewDataBinding, pos) {

    override fun bindView(data: PlacesEntity, position: Int) {
        val binding = viewDataBinding
        binding.bodyFrameLayout.updateLayoutParams<RecyclerView.LayoutParams> {
            width =
                ((binding.bodyFrameLayout.context.resources.displayMetrics.widthPixels - binding.bodyFrameLayout.context.dpToPx(
                    34
                )) / 4.0f + 0.5f).toInt()
        }

        // The callback gets the position captured at bind time, not one looked up at the moment of
        // the tap.
        binding.iconFrame.setOnClickListener {
            onItemClick(data, position)
        }

        binding.setCircleItem(data)
        binding.executePendingBindings()
    }
}
