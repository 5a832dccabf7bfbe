/*
 * Result carrying the single PlacesEntity for the item screen.
 */
package app.places.screen.item

import app.billing.BillingResultMarker
import app.data.entity.PlacesEntity

sealed class ItemPlaceState : BillingResultMarker {
    data class PlacesEntityState(val placesEntity: PlacesEntity) : ItemPlaceState()
}
