/*
 * Single sealed result carrying coordinates for the map fragment to draw.
 */
package app.circle.map

import app.billing.BillingResultMarker
import app.maps.geo.Coordinates

sealed class MapViewState : BillingResultMarker {
    data class CoordinatesState(val coordinates: Coordinates) : MapViewState()
}
