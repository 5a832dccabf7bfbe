/*
 * Event types a places screen can dispatch as BillingEventMarker values, each a data class
 * carrying one payload, from a notify flag and radius to coordinates, an avatar or an optional
 * OwnerClickMore.
 */
package app.places.screen.intent

import app.billing.BillingEventMarker
import app.data.model.Avatar
import app.data.model.OwnerClickMore
import app.maps.geo.Coordinates

sealed class PlacesIntent : BillingEventMarker {
    data class IsNotifyPlacesIntent(val isNotify: Boolean) : PlacesIntent()
    data class AvatarIntent(val avatar: Avatar) : PlacesIntent()
    data class RadiusPlacesIntent(val radius: Double) : PlacesIntent()
    data class CoordinatesPlacesIntent(val coordinates: Coordinates) : PlacesIntent()
    data class OwnerClickMoreIntent(val ownerClickMore: OwnerClickMore?) : PlacesIntent()
}
