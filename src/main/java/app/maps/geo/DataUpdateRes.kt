/*
 * Holds one update payload: an updated_at string, a table name, ids read from the JSON key ids,
 * and lists of circles, customers, places, customer-circle links and place-customer links. Each
 * list is typed non-null, yet Gson can leave one null when its key is missing.
 */
package app.maps.geo

import com.google.gson.annotations.SerializedName

data class DataUpdateRes(@SerializedName("updated_at") val updatedAt: String,
                         val table: String,
                         @SerializedName("ids") val deleteIds: List<Long>,
                         val circle: List<CirclesTableEntityRes>,
                         val customer: List<CustomersRes>,
                         val place: List<PlacesEntityRes>,
                         @SerializedName("customercircle") val customerCircle: List<CustomerCircleRes>,
                         @SerializedName("placecustomer") val  placeCustomer:List<PlaceCustomerRes>)
