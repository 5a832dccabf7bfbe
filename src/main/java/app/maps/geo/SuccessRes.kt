/*
 * Response with a circle id read from the JSON key "circle_id"; it may be null.
 */
package app.maps.geo

import com.google.gson.annotations.SerializedName

data class SuccessRes(@SerializedName("circle_id") val circleId: Long?)
