/*
 * Edits the signed-in customer's nearby settings and saves them. The record is loaded at
 * construction and again on a reload intent, and each load also emits a StartUI state carrying the
 * radius option index. Radius and switch intents change the held record in place and then reassign
 * it so customerLive observers fire. updateCustomerSettings turns the record into a request, sends
 * it, and goes back whether the save succeeds or fails.
 */
package com.raltelio.ui.screens.melremex.locationuserssettings

import androidx.lifecycle.LiveData
import app.data.entity.CustomersEntity as CustomerEntity
import app.mapper.toCustomerRequest
import app.melremex.NearbyIntent
import app.melremex.settings.NearbySettingsIntent
import app.melremex.settings.NearbySettingsState
import androidx.lifecycle.MutableLiveData
import com.raltelio.common.BaseViewModel
import app.billing.BillingEventMarker as IntentMarker
import app.billing.BillingResultMarker as ResultMarker

class NearbySettingsViewModel
    : BaseViewModel() {

    private val customer = MutableLiveData<CustomerEntity>()
    val customerLive: LiveData<CustomerEntity>
        get() = customer

    // This is the only source returned by getLiveDataSources, so StartUI states reach the base
    // class through it.
    internal val stateData = MutableLiveData<ResultMarker>()

    init {
        // This runs during construction; its async block uses repo, which works here because repo
        // is a getter with no backing field.
        loadCustomer()
    }


    private val repo get() = getPreferences()

    override fun handleEvent(appIntent: IntentMarker) {
        when (appIntent) {
            is NearbySettingsIntent.MeterRadiusNearbyIntent -> {
                // Intents that arrive before the customer is loaded are ignored.
                val cust = getCustomer()
                if (cust != null) {
                    cust.nearbyRadius = appIntent.meterRadiusNearby
                    // The same object is reassigned so that observers see the change.
                    customer.value = cust
                }
            }

            is NearbySettingsIntent.ShowNearbyActivitySwitcherCustomIntent -> {
                val cust = getCustomer()
                if (cust != null) {
                    // The switch state is stored as 1 or 0, matching the nearbyActive == 1 check
                    // in NearbyViewModel.
                    cust.nearbyActive = if (appIntent.isSelected) 1 else 0
                    customer.value = cust
                }
            }

            is NearbySettingsIntent.ShowNearbyNotifySwitcherCustomIntent -> {
                val cust = getCustomer()
                if (cust != null) {
                    cust.nearbyNotify = if (appIntent.isSelected) 1 else 0
                    customer.value = cust
                }
            }

            is NearbyIntent.ReloadIntent -> {
                loadCustomer()
            }
        }
    }

    fun getCustomer() = customer.value

    fun loadCustomer() {
        launchAsync(
            runBlock = {
                val userId = repo.preferences.userId
                repo.getCustomersById(userId).firstOrNull()
            },
            onExecute = { newCustomer ->
                if (newCustomer != null) {
                    customer.value = newCustomer
                    stateData.value = (
                        NearbySettingsState.StartUI(
                            // maps the stored radius to the selected option index
                            position = when(newCustomer.nearbyRadius) {
                                3000 -> 2
                                500 -> 1
                                100 -> 0
                                else -> 3
                            }
                        )
                    )
                }
            }
        )
    }

    fun updateCustomerSettings() {
        // With no loaded customer, nothing is sent and no navigation happens.
        val customerRequest = getCustomer()?.toCustomerRequest()
        customerRequest?.let {
            // The screen closes on both success and error, so a failed save leaves no visible
            // state here.
            safeLaunch(
                runBlock = {
                    repo.updateCustomerAsync(it)
                },
                onExecute = {
                    navigator.back()
                },
                onError = { navigator.back() }
            )
        }
    }

    fun hideLoading() { navigator.back() }

    override fun getLiveDataSources(): List<LiveData<ResultMarker>> = listOf(stateData)
}
