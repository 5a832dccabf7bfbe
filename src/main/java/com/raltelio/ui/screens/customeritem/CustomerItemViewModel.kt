/*
 * Keeps the customer from the latest item intent and turns it into a single CustomerState on
 * itemData, the only source handed to the base class. openCustomerItem later passes that same
 * stored customer to the shared view model to show it.
 */
package com.raltelio.ui.screens.customeritem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker
import app.customer.CustomerItemData
import app.customeritem.CustomerItemViewIntent
import app.customeritem.CustomerItemState
import com.google.android.gms.maps.model.LatLng
import com.raltelio.common.BaseViewModel

class CustomerItemViewModel : BaseViewModel() {
    private var customerItem:CustomerItemData? = null
    private val itemData = MutableLiveData<BillingResultMarker>()
    override fun getLiveDataSources(): List<LiveData<BillingResultMarker>> = listOf(itemData)

    fun openCustomerItem(){
        // Does nothing until a CustomerItemIntent has stored a customer.
        customerItem?.let {
            getSharedViewModel().setCustomerVisibleFor(
                true,it
            )
        }
    }

    override fun handleEvent(appIntent: BillingEventMarker) {
        when(appIntent){
            is CustomerItemViewIntent.CustomerItemIntent->{
                customerItem = appIntent.showCustomerItemFragmentData
                // Without a geo entity the customer is still stored but no state is emitted. A
                // null name becomes an empty string and a null subMenuEnabled counts as false.
                customerItem?.geoEntity?.let {
                    itemData.value= CustomerItemState.CustomerState(
                        customerItem?.name?:"",
                        LatLng(it.lat,it.lon),
                        it.updatedAt,
                        it.battery,
                        customerItem?.subMenuEnabled==true
                        )
                }
            }
        }
    }
}
