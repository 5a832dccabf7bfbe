/*
 * Body for POST places and PATCH places/{place}, holding a name, avatar, coordinates, an Int
 * notify and a defaultPlaceType Int. No field has @SerializedName, so the keys are the Kotlin
 * names, including the camel-case defaultPlaceType. Equality relies on Avatar and Coordinates
 * overriding equals and hashCode; without that, two requests with the same content would compare
 * unequal.
 */
package app.common

import app.data.model.Avatar
import app.maps.geo.Coordinates

class PlaceRequest(
    private val name: String,
    private val avatar: Avatar,
    private val coordinates: Coordinates,
    private val notify: Int,
    private val defaultPlaceType: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceRequest) return false
        if (name != other.name) return false
        if (avatar != other.avatar) return false
        if (coordinates != other.coordinates) return false
        if (notify != other.notify) return false
        if (defaultPlaceType != other.defaultPlaceType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + coordinates.hashCode()
        result = 31 * result + notify.hashCode()
        result = 31 * result + defaultPlaceType.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlaceReq(name=$name, avatar=$avatar, coordinates=$coordinates, notify=$notify, defaultPlaceType=$defaultPlaceType)"
    }
}
