/*
 * Renders one customer's details: name, geocoded address, last update time, battery percentage
 * with a matching icon, and whether the sub-menu icon shows. newInstance stores a Parcelable under
 * "EXTRAS_PAR". initViews reads it back as CustomerItemData and dispatches it to the view model as
 * a CustomerItemIntent. The reply arrives through handleEvent as a CustomerState, which fills the
 * views. Each view is looked up through requireView, which throws if no view exists, so states
 * must arrive only while the view is alive.
 */
package app.customeritem

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import app.ui.base.BaseFragment
import app.billing.BillingResultMarker
import app.customer.CustomerItemData
import app.databinding.CustomerItemBinding
import app.weldaza.BottomMenuPage
import app.screen.ViewIds
import app.text.util.formatOrdersDate
import app.text.util.setViewVisible
import com.google.android.gms.maps.model.LatLng
import com.raltelio.BR
import com.raltelio.R
import com.raltelio.ui.screens.customeritem.CustomerItemViewModel
import com.raltelio.utils.geoCoder

class CustomerItemFragment :
    BaseFragment<CustomerItemViewModel, CustomerItemBinding>(),
    BottomMenuPage {

    override fun getLayoutId() = R.layout.fragment_customer_item
    override fun getVariableId() = BR.viewModel

    @SuppressLint("SetTextI18n")
    override fun handleEvent(state: BillingResultMarker) {
        when (state) {
            is CustomerItemState.CustomerState -> {
                // An address the geocoder cannot give is shown empty; the other views are still
                // updated.
                val address = resolveAddress(state.latLng) ?: ""

                requireView().findViewById<View>(ViewIds.moreCirclesMenuImageView).setViewVisible(state.isEnabledSubMenu)
                requireView().findViewById<TextView>(ViewIds.nameTextView).text = state.name
                requireView().findViewById<TextView>(ViewIds.addressTextView).text = address
                requireView().findViewById<TextView>(ViewIds.updateInfoTextView).text = getString(
                    R.string.update_info,
                    state.updatedAt.formatOrdersDate()
                )
                requireView().findViewById<TextView>(ViewIds.batteryTextView).text = "${state.battery}%"
                // Higher charge picks a lower-numbered icon: 85 falls in 75..89 and gives
                // ic_battery_1. Values of 10 or below, negative values and anything above 100 all
                // reach else and give ic_battery_6.
                requireView().findViewById<ImageView>(ViewIds.batteryImageView).setImageResource(
                    when (state.battery) {
                        in 90..100 -> R.drawable.ic_battery_0
                        in 75..89 -> R.drawable.ic_battery_1
                        in 60..74 -> R.drawable.ic_battery_2
                        in 40..59 -> R.drawable.ic_battery_3
                        in 20..39 -> R.drawable.ic_battery_4
                        in 11..19 -> R.drawable.ic_battery_5
                        else -> R.drawable.ic_battery_6
                    }
                )
            }
        }
    }

    /**
     * Returns whatever the geoCoder extension gives for the possibly null position; handleEvent
     * turns a null result into an empty address.
     */
    fun resolveAddress(latLng: LatLng?): String? {
        return latLng.geoCoder(requireContext())
    }

    override fun provideViewModel(): CustomerItemViewModel = createViewModel(CustomerItemViewModel::class.java)

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // The layout gets the shared view model bound before the customer data is dispatched.
        requireBinding().setVariable(BR.sharedViewModel, sharedViewModel)
        (arguments?.getParcelable<Parcelable>("EXTRAS_PAR") as CustomerItemData?)?.let {
            dispatchIntent(CustomerItemViewIntent.CustomerItemIntent(it))
        }
    }


    companion object {
        fun newInstance(parcelable: Parcelable): CustomerItemFragment {
            return CustomerItemFragment().apply {
                // The key must match the one initViews reads.
                arguments = bundleOf("EXTRAS_PAR" to parcelable)
            }
        }
    }
}
