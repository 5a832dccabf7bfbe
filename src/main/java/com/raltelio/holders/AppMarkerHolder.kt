/*
 * Binds one customer into a card a quarter of the screen width less 34 dp, showing the customer's
 * distance from the shared view model's current location. Distances below 1000 are shown in meters
 * and the rest in kilometers with one decimal. The label is hidden for the signed-in user's own
 * entry. Taps reach the click callback only through the inner linear layout, with the customer and
 * the position it was bound at.
 */
package com.raltelio.holders

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.CustomersEntity as CustomerEntity
import app.databinding.CircleItemBinding
import app.text.util.setViewVisible
import app.ui.base.BindingViewHolder
import client.boonbon.boonbonsdk.utilities.ext.dpToPx
import com.raltelio.R
import com.raltelio.data.SharedViewModel
import com.raltelio.utils.getDistance
import com.raltelio.utils.toLatLng
import java.math.BigDecimal
import java.math.RoundingMode

class AppMarkerHolder(
    viewDataBinding: CircleItemBinding,
    pos: Int,
    val sharedViewModel: SharedViewModel,
    private var onItemClick: (CustomerEntity, Int) -> Unit,
) : BindingViewHolder<CustomerEntity, CircleItemBinding>(viewDataBinding, pos) {
    override fun bindView(data: CustomerEntity, position: Int) {
        val binding = viewDataBinding
        val resources = binding.distanceTextView.context.resources
        // The empty listener makes the outer frame clickable, but a tap there does nothing.
        binding.bodyFrameLayout.setOnClickListener{}
        // Items with a negative id or a zero latitude or longitude get no distance: the label is
        // hidden, so a recycled view does not keep the last customer's distance.
        if (data.id >= 0
            && data.position.latitude != 0.0
            && data.position.longitude != 0.0
        ){
            val location = sharedViewModel.location.value?.toLatLng()
            // With no known location the distance falls back to 0, which is shown as 0 meters.
            val distance = if (location != null) getDistance(location, data.position) else 0

            // Example: 1250 becomes 1250 / 1000.00 = 1.25, rounded HALF_UP to 1.3 for the
            // kilometer string.
            binding.distanceTextView.text = if(distance < 1000) resources.getString(R.string.distance_meter, distance )
            else resources.getString(R.string.distance_kilometer, BigDecimal(distance / 1000.00).setScale(1, RoundingMode.HALF_UP).toString())
            val visible = (sharedViewModel.repo.user.userId != data.id)
            binding.distanceTextView.setViewVisible(visible)
        } else binding.distanceTextView.setViewVisible(false)

        // Example: on a 1080 px screen where 34 dp is 102 px, the width is (1080 - 102) / 4 + 0.5
        // = 245.
        binding.bodyFrameLayout.updateLayoutParams<RecyclerView.LayoutParams> {
            width =
                ((binding.bodyFrameLayout.context.resources.displayMetrics.widthPixels - binding.bodyFrameLayout.context.dpToPx(
                    34
                )) / 4.0f + 0.5f).toInt()
        }
        binding.itemLinearLayout.setOnClickListener { onItemClick(data, position) }

        binding.circleItem = data
        binding.executePendingBindings()
    }
}
