/*
 * Mutable holder for a new place: owner customer id, avatar, notify flag, type code, radius and
 * optional coordinates.
 */
package app.data.entity

import app.data.model.Avatar
import app.maps.geo.Coordinates

data class AddPlacesEntity(
    var id: Long = 0,
    var customerId: Long = 0,
    var avatar: Avatar = Avatar(""),
    var isNotify: Boolean = true,
    var defaultPlaceType: Int = 0,
    var radius: Double = 0.0,
    var coordinates: Coordinates? = null,
)
