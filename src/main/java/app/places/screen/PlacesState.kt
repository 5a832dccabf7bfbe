/*
 * Result carrying the full list of PlacesEntity values for the places screen.
 */
package app.places.screen

import app.billing.BillingResultMarker
import app.data.entity.PlacesEntity

sealed class PlacesState : BillingResultMarker {
    data class PlacesEntitiesState(val placesEntities: List<PlacesEntity>) : PlacesState()
}
