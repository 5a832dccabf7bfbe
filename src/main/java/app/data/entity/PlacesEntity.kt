/*
 * Room row for a customer's place, holding its display name, avatar, notify flag, default type and
 * optional coordinates.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.data.model.Avatar
import app.maps.geo.Coordinates

@Entity(
    tableName = "placesEntity",
    indices = [Index(value = ["id", "cId"])]
)
data class PlacesEntity(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: Long,

    @ColumnInfo(name = "cId") val customerId: Long,

    @ColumnInfo(name = "place") var name: String,

    @ColumnInfo(name = "avatar")
    val avatar: Avatar,
    @ColumnInfo(name = "is_notify") val isNotify: Boolean,

    @ColumnInfo(name = "defaultPlaceType") val defaultPlaceType: Int,

    @Embedded(prefix = "CC_")
    var coordinates: Coordinates?
)
