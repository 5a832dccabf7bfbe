/*
 * Records an action between a customer and a place, with its time.
 */
package app.maps.geo

import com.google.gson.annotations.SerializedName

data class PlaceCustomerRes(val id:Long,
                            @SerializedName("customer_id")val customerId:Long,
                            @SerializedName("place_id")val placeId:Long,
                            @SerializedName("action") val actionPlace:String,
                            @SerializedName("updated_at")val timeAction:String)
