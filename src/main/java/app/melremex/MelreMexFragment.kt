package app.melremex

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.ui.base.BaseFragment
import app.billing.BillingResultMarker
import app.databinding.NearbyBindingBase
import app.weldaza.WeldaZaTarget
import com.raltelio.R
import com.raltelio.ui.screens.melremex.NearbyViewModel

class MelreMexFragment :
    BaseFragment<NearbyViewModel, NearbyBindingBase>(),
    WeldaZaTarget {

    companion object Factory {
        fun create(): MelreMexFragment = MelreMexFragment()
    }

    override fun provideViewModel(): NearbyViewModel {
        return createViewModel(NearbyViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.location_user_places
    override fun getVariableId() = com.raltelio.BR.viewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // Set after super.onDestroyView, so observers see the flag only once the view is torn
        // down.
        sharedViewModel.pageClosed.value = true
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including a return from the settings screen.
        dispatchIntent(MelreMexIntent.ReloadIntent)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        requireBinding().setVariable(com.raltelio.BR.sharedViewModel, sharedViewModel)

        // Any non-null open event forces a reload; the string is not read.
        sharedViewModel.updateTable.observe(viewLifecycleOwner) { stringopen ->
            stringopen?.apply {
                dispatchIntent(MelreMexIntent.ReloadIntent)
            }
        }


        // Null emissions are skipped; an empty list is still passed on.
        sharedViewModel.customers.observe(viewLifecycleOwner) {customerGeoEntities ->
            customerGeoEntities?.apply {
                dispatchIntent(MelreMexIntent.UpdateLocationsLiveData(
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
