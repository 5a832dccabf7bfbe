/*
 * Binds one icon into a cell one seventh of the screen width less 48 dp. The fixed color string
 * from the constructor goes into the binding's distance variable. Taps on the frame go to the
 * click callback with the icon and its position.
 */
package com.raltelio.holders

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.circle.intent.ItemsIcon
import app.databinding.AbstractMarkerBinding
import app.ui.base.BindingViewHolder
import client.boonbon.boonbonsdk.utilities.ext.dpToPx

class IconHolder(
    viewDataBinding: AbstractMarkerBinding,
    pos: Int,
    private val defaultColorString: String,
    private var onItemClick: (ItemsIcon, Int) -> Unit,
) : BindingViewHolder<ItemsIcon, AbstractMarkerBinding>(viewDataBinding, pos) {

    override fun bindView(data: ItemsIcon, position: Int) {
        val binding = viewDataBinding
        // Example: a 1080 px screen where 48 dp is 144 px gives (1080 - 144) / 7 + 0.5 ≈ 134.2,
        // which the cast cuts to 134.
        binding.bodyFrameLayout.updateLayoutParams<RecyclerView.LayoutParams> {
            width =
                ((binding.bodyFrameLayout.context.resources.displayMetrics.widthPixels - binding.bodyFrameLayout.context.dpToPx(
                    48
                )) / 7.0f + 0.5f).toInt()
        }
        binding.bodyFrameLayout.setOnClickListener { onItemClick(data, position) }

        binding.distance = defaultColorString
        binding.markerModel = data
        binding.executePendingBindings()
    }
}
