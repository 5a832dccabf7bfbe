/*
 * Circle record with ids, name, active and temporary values, optional coordinates and an Avatar.
 */
package app.maps.geo

import app.data.model.Avatar
import com.google.gson.annotations.SerializedName

data class CirclesTableEntityRes(
    val id:Long,
    @SerializedName("owner_id") val ownerId:Long,
    val name:String,
    val active:Int,
    val coordinates: Coordinates?,
    val temporary: Int,
    @SerializedName("finished_at")  val finishedAt:Long? = null,
    val avatar: Avatar)
