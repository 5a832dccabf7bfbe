/*
 * Tracks which other customers are near the signed-in user and publishes them for a map view. A
 * reload intent fetches the user's own record into currentCustomer. If that record's nearbyActive
 * flag is 1, it loads every stored geo entry; otherwise it marks sharing as off on the shared view
 * model. Each incoming location list passes through updateNearby, which keeps recent neighbours
 * inside the radius, attaches positions to their customer records and writes the results to
 * nearbyCount and the shared view model. currentCustomer must be set before updateNearby runs,
 * because it is cast there without a null check.
 */
package com.raltelio.ui.screens.melremex

import androidx.lifecycle.LiveData
import app.screen.NearbySettingsScreen
import app.data.entity.CustomersEntity as CustomerEntity
import app.data.entity.CustomerGeoEntity as CustomerGeo
import app.melremex.NearbyIntent
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.raltelio.common.BaseViewModel
import com.raltelio.utils.getDistance
import app.billing.BillingEventMarker as IntentMarker
import app.billing.BillingResultMarker as ResultMarker
import app.text.util.parseToLocalMillis

class NearbyViewModel
    : BaseViewModel() {

    // Holds the radius shown when no neighbour is found, and null otherwise; it is exposed
    // read-only as nearbyCount.
    private val radius = MutableLiveData<Int?>()
    val nearbyCount: LiveData<Int?>
        get() = radius

    private val currentCustomer = MutableLiveData<CustomerEntity>()
    val nearbyUser: LiveData<CustomerEntity>
        get() = currentCustomer

    // This getter has no backing field, so getPreferences() is called again on each access.
    private val repo get() = getPreferences()

    override fun handleEvent(appIntent: IntentMarker) {
        when (appIntent) {
            is NearbyIntent.UpdateLocationsLiveData -> {
                // Geo lists pushed by this intent are used only while sharing is enabled.
                onUsersReceived(appIntent.customerGeoEntities)
            }
            is NearbyIntent.ReloadIntent -> {
                refreshCustomer()
            }
        }
    }

    fun loadUsers() {
        launchAsync(
            runBlock = { repo.getCustomerGeos() },
            onExecute = { result ->
                if (result != null) {
                    // Null entries are dropped before filtering, and a null result leaves the
                    // current state untouched.
                    updateNearby(result.filterNotNull())
                }
            }
        )
    }

    private fun refreshCustomer() {
        launchAsync(
            runBlock = {
                val userId = repo.preferences.userId
                repo.getCustomersById(userId).firstOrNull()
            },
            onExecute = { customer ->
                if (customer != null) {
                    currentCustomer.value = customer
                    // The sharing check reads the customer stored on the line above, so it must
                    // run after that assignment.
                    if (isSharingEnabled()) {
                        loadUsers()
                    } else {
                        getSharedViewModel().nearbySharingOff.value = true
                        radius.value = null
                    }
                }
            }
        )
    }

    fun onNearbyClick() { navigateBack() }

    fun isSharingEnabled(): Boolean {
        // Any other flag value, or a customer that has not been loaded yet, counts as disabled.
        return currentCustomer.value?.nearbyActive == 1
    }

    private fun onUsersReceived(items: List<CustomerGeo>) {
        if (isSharingEnabled()) {
            updateNearby(items)
        }
    }

    // The list must contain the current user's own geo entry, since first throws when nothing
    // matches.
    fun updateNearby(value: List<CustomerGeo>) {
        launchAsync(
            runBlock = {
                val userId = repo.preferences.userId
                val meGeo = value.first { it.customerId == userId }

                val r = (currentCustomer.value as CustomerEntity).nearbyRadius
                // a radius of 0 means no distance limit
                val r2 = if (r == 0) Int.MAX_VALUE else r

                // other users updated within the last five minutes and inside the radius
                val activeUsers = value
                    .filter { customerGeo ->
                        val dist = getDistance(LatLng(meGeo.lat, meGeo.lon), LatLng(customerGeo.lat, customerGeo.lon))
                        // The clock is read once per element, so each entry is compared with the
                        // moment it is checked.
                        val now = System.currentTimeMillis()
                        val updatedAt = customerGeo.updatedAt.parseToLocalMillis()
                        val diff = now - updatedAt
                        // For example, an entry updated 4 minutes ago gives a diff of 240000,
                        // within the 300000 limit, while one updated 6 minutes ago is dropped. The
                        // user's own entry is always excluded here and added back by id below.
                        diff <= 5 * 60 * 1000 && customerGeo.customerId != userId && dist <= r2
                    }

                val neededIds = listOf(userId) + activeUsers.map { it.customerId }
                val customers = repo.getCustomers()
                    .filter { neededIds.contains(it.id) }
                customers.map { customer ->
                    val geo = value.first { it.customerId == customer.id }
                    if (customer.id == userId) {
                        // In the returned list, the current user's record gets a fixed literal as
                        // its name.
                        customer.name = "@@@@@"
                        if (customer.nearbyRadius == 0) {
                            // With an unlimited radius, the user's radius becomes the distance to
                            // the farthest kept neighbour: neighbours at 120 and 450 give 450, and
                            // no neighbours give 0.
                            customer.nearbyRadius = activeUsers.maxOfOrNull { customerGeo ->
                                getDistance(
                                    LatLng(customerGeo.lat, customerGeo.lon),
                                    LatLng(meGeo.lat, meGeo.lon)
                                )
                            } ?: 0
                        }
                    }
                    customer.position = LatLng(geo.lat, geo.lon)
                    customer
                }
            },
            onExecute = { result ->
                radius.value = (if ((result?.size ?: 0) == 1) ((currentCustomer.value as CustomerEntity).nearbyRadius) else null)
                if (result?.size != 0) {
                    getSharedViewModel().nearbyCustomers.value = result
                    // This is the same list without the user's own record.
                    getSharedViewModel().nearbyOtherCustomers.value = result?.filter { customer -> customer.id != repo.preferences.userId }
                }
            }
        )
    }

    fun navigateBack() {
        // Opens NearbySettingsScreen; onNearbyClick also routes here.
        navigator.navigate(NearbySettingsScreen())
    }

    // This view model gives the base class no result streams.
    override fun getLiveDataSources(): List<LiveData<ResultMarker>> = emptyList()
}
