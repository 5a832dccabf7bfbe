/*
 * Links a customer id to a circle id with an active value, read from the JSON keys customer_id and
 * circle_id.
 */
package app.maps.geo

import com.google.gson.annotations.SerializedName

data class CustomerCircleRes(
    val id: Long,
    @SerializedName("customer_id") val idCustomersEntity: Long,
    @SerializedName("circle_id") val idCirclesEntity: Long,
    val active: Int)
