/*
 * Circle data built with a name, an active value, a temporary value and an AvatarReg.
 */
package app.maps.geo

import com.google.gson.annotations.SerializedName

data class CirclesReg(val name: String,
                      val active:Int,
                      var coordinates: Coordinates?,
                      @SerializedName("finished_at")  var finishedAt:Long?,
                      var temporary: Int,
                      var avatar: AvatarReg)
