/*
 * Holds one customer's last reported position, filled from JSON by Gson; the private setters mean
 * other code can only read the fields. customer_id and updated_at map snake_case keys, and the
 * other fields use their own names as keys. equals and hashCode cover all six fields, so two
 * instances match only when every value matches.
 */
package app.common

import com.google.gson.annotations.SerializedName

class CustomerGeo {

    @SerializedName("customer_id")
    var customerId = 0L
        private set

    var lat = 0.0
        private set

    var lon = 0.0
        private set

    var accuracy = 0
        private set

    var battery = 0
        private set

    @SerializedName("updated_at")
    var updatedAt: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerGeo) return false
        if (customerId != other.customerId) return false
        // compareTo on Double uses total ordering rather than IEEE ==, so NaN matches NaN and 0.0
        // differs from -0.0, which keeps equals consistent with Double.hashCode.
        if (lat.compareTo(other.lat) != 0) return false
        if (lon.compareTo(other.lon) != 0) return false
        if (accuracy != other.accuracy) return false
        if (battery != other.battery) return false
        if (updatedAt != other.updatedAt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = customerId.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lon.hashCode()
        result = 31 * result + accuracy.hashCode()
        result = 31 * result + battery.hashCode()
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CustomerGeo(customerId=$customerId, lat=$lat, lon=$lon, accuracy=$accuracy, battery=$battery, updatedAt=$updatedAt)"
    }
}
