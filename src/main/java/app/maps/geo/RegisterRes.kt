/*
 * Registration response; Gson reads jwt from the JSON key "auth".
 */
package app.maps.geo

import com.google.gson.annotations.SerializedName

data class RegisterRes(@SerializedName("auth") val jwt: String, val case:Int, var isAnonymous:Boolean)
