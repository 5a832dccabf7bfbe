/*
 * Intents the nearby screen dispatches: a plain reload, and one carrying a new customer location
 * list.
 */
package app.melremex

import app.billing.BillingEventMarker
import app.data.entity.CustomerGeoEntity as CustomerGeo

sealed class NearbyIntent: BillingEventMarker {
    object ReloadIntent : NearbyIntent()
    data class UpdateLocationsLiveData(
        val customerGeoEntities: List<CustomerGeo>,
    ) : NearbyIntent()
}
