/*
 * Location made of an address, latitude, longitude and radius.
 */
package app.maps.geo

import com.google.gson.annotations.SerializedName

data class Coordinates(var address:String = "",
                       var lat:Double,
                       var lon:Double,
                       @SerializedName("accuracy")var radius:Int)
