/*
 * Customer record with an id, a name, an AvatarRes and integer settings for battery sharing and
 * for nearby activity, notification and radius, read from snake_case JSON keys.
 */
package app.maps.geo

import com.google.gson.annotations.SerializedName

data class CustomersRes(val id:Long,
                        val name:String,
                        @SerializedName("share_battery") val shareBattery:Int,
                        @SerializedName("auth_token") val authToken:String?,
                        val avatar: AvatarRes,
                        @SerializedName("nearby_active") val nearbyActive:Int,
                        @SerializedName("nearby_notify") val nearbyNotify:Int,
                        @SerializedName("nearby_radius") val nearbyRadius:Int)
