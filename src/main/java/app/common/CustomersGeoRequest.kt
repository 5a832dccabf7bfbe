/*
 * Body for POST customers/geo, holding one position report with accuracy, battery and a Long time.
 * No field has @SerializedName, so the JSON keys are the Kotlin names, and the server answers with
 * CustomersGeoResponse.
 */
package app.common

class CustomersGeoRequest(
    private val lat: Double,
    private val lon: Double,
    private val accuracy: Int,
    private val battery: Int,
    private val time: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomersGeoRequest) return false

        // compareTo gives the Doubles total ordering, so NaN equals NaN, and this matches
        // Double.hashCode used below.
        if (lat.compareTo(other.lat) != 0) return false
        if (lon.compareTo(other.lon) != 0) return false
        if (accuracy != other.accuracy) return false
        if (battery != other.battery) return false
        if (time != other.time) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lat.hashCode()
        result = 31 * result + lon.hashCode()
        result = 31 * result + accuracy
        result = 31 * result + battery
        result = 31 * result + time.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomersGeoReq(lat=$lat, lon=$lon, accuracy=$accuracy, battery=$battery, time=$time)"
    }
}
