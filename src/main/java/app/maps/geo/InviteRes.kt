/*
 * Invite data: an expires_at Long, a with_pass boolean and optional CircleInfo.
 */
package app.maps.geo

import com.google.gson.annotations.SerializedName

data class InviteRes(
    @SerializedName("expires_at")  val expiresAt:Long,
    @SerializedName("with_pass") val withPass:Boolean,
    @SerializedName("circle_info") val circleInfo: CircleInfo?)
