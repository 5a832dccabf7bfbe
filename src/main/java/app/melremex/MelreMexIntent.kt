package app.melremex

import app.billing.BillingEventMarker
import app.data.entity.CustomerGeoEntity as CustomerGeo

/**
 * Intents for the location-users screen.
 */
sealed class MelreMexIntent: BillingEventMarker {
    object ReloadIntent : MelreMexIntent()
    /**
     * Carries the latest list from the shared view model unchanged.
     */
    data class UpdateLocationsLiveData(
        val customerGeoEntities: List<CustomerGeo>,
    ) : MelreMexIntent()
}
