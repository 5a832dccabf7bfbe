/*
 * Immutable record of a provider string with lat, lon, acc and t values.
 */
package app.data.model

data class LocationMode(
    val provider: String,
    val lat: Double,
    val lon: Double,
    val acc: Float,
    val t: Long
)
