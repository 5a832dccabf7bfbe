/*
 * Binds an ActionPlacesUI item into the place item layout and applies the binding at once. It sets
 * no width and no click handler.
 */
package com.raltelio.holders

import app.databinding.PlaceItemBaseBinding
import app.ui.base.BindingViewHolder

class PlacesItemHolder(
    viewDataBinding: PlaceItemBaseBinding,
    pos: Int,
) : BindingViewHolder<app.data.model.ActionPlacesUI, PlaceItemBaseBinding>(viewDataBinding, pos) {

    override fun bindView(data: app.data.model.ActionPlacesUI, position: Int) {
        val binding = viewDataBinding
        binding.setPlaceItem(data)
        binding.executePendingBindings()
    }
}
