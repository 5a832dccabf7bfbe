/*
 * Binds one circle table entry into a card a quarter of the screen width less 34 dp, rounded to
 * the nearest pixel. Taps on the inner frame call the click callback with the entry and the
 * position it was bound at.
 */
package com.raltelio.holders

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.CirclesTableEntity as CircleTableEntity
import app.databinding.GroupCircleItemBinding
import app.ui.base.BindingViewHolder
import client.boonbon.boonbonsdk.utilities.ext.dpToPx

class GroupCircleHolder(
    viewDataBinding: GroupCircleItemBinding,
    pos: Int,
    private var onItemClick: (CircleTableEntity, Int) -> Unit,
) : BindingViewHolder<CircleTableEntity, GroupCircleItemBinding>(viewDataBinding, pos) {

    override fun bindView(data: CircleTableEntity, position: Int) {
        val binding = viewDataBinding
        // Adding 0.5 before the Int cast rounds to the nearest pixel instead of always dropping
        // the fraction.
        binding.bodyFrameLayout.updateLayoutParams<RecyclerView.LayoutParams> {
            width =
                ((binding.bodyFrameLayout.context.resources.displayMetrics.widthPixels - binding.bodyFrameLayout.context.dpToPx(
                    34
                )) / 4.0f + 0.5f).toInt()
        }
        binding.bodyItemFrameLayout.setOnClickListener { onItemClick(data, position) }

        binding.solleTra = data
        binding.executePendingBindings()
    }
}
