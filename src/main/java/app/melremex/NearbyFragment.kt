/*
 * Shows the nearby screen as a bottom-menu page and keeps it in step with the shared view model.
 * Each resume, and each non-null updateTable value, dispatches ReloadIntent. Each non-null
 * customers list is forwarded inside an UpdateLocationsLiveData intent. Destroying the view raises
 * the shared pageClosed flag.
 */
package app.melremex

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.ui.base.BaseFragment
import app.billing.BillingResultMarker
import app.databinding.NearbyBindingBase
import app.weldaza.BottomMenuPage
import com.raltelio.R
import com.raltelio.ui.screens.melremex.NearbyViewModel

class NearbyFragment :
    BaseFragment<NearbyViewModel, NearbyBindingBase>(),
    BottomMenuPage {

    companion object Factory {
        fun create(): NearbyFragment = NearbyFragment()
    }

    override fun provideViewModel(): NearbyViewModel {
        return createViewModel(NearbyViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.location_user_places
    override fun getVariableId() = com.raltelio.BR.viewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // Raised only after the base teardown has run, marking this page as closed for any reader
        // of the shared view model.
        sharedViewModel.pageClosed.value = true
    }

    override fun onResume() {
        super.onResume()
        dispatchIntent(NearbyIntent.ReloadIntent)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Binds the shared view model as a second layout variable, next to the one named by
        // getVariableId.
        requireBinding().setVariable(com.raltelio.BR.sharedViewModel, sharedViewModel)

        sharedViewModel.updateTable.observe(viewLifecycleOwner) { event ->
            event?.apply {
                dispatchIntent(NearbyIntent.ReloadIntent)
            }
        }


        sharedViewModel.customers.observe(viewLifecycleOwner) {customerGeoEntities ->
            customerGeoEntities?.apply {
                dispatchIntent(NearbyIntent.UpdateLocationsLiveData(
                    customerGeoEntities = customerGeoEntities
                ))
            }
        }


    }



    override fun handleEvent(state: BillingResultMarker) {
        when (state) {
            else -> Unit
        }
    }
}
