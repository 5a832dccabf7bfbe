package app.maps.geo

import app.data.model.Avatar

/**
 * Place as received from the server, with notify as an Int.
 */
data class  PlacesEntityRes(
    val id: Long,
    val customerId: Long,
    val name: String,
    val avatar: Avatar,
    val notify: Int,
    val defaultPlaceType: Int,
    val coordinates: Coordinates?
)
