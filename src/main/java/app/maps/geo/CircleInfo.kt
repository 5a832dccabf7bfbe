/*
 * Describes a circle by its avatar, name, owner's avatar, integer customers and temporary values,
 * and optional coordinates.
 */
package app.maps.geo

import app.data.model.Avatar
import com.google.gson.annotations.SerializedName

data class CircleInfo(
    val avatar: Avatar,
    val name: String,
    val ownerAvatar: Avatar,
    val customers:Int,
    val temporary:Int,
    val coordinates: Coordinates?,
    @SerializedName("finished_at") val finishedAt: Long?)
