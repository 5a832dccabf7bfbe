/*
 * Room row for the circles table: id 0 on insert lets Room assign one, the avatar's fields become
 * columns of this table, and owner_id is only the Gson JSON name.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.data.model.Avatar
import app.maps.geo.Coordinates
import com.google.gson.annotations.SerializedName

@Entity(tableName = "circles")
data class CirclesTableEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @SerializedName("owner_id")
    val ownerId: Long,
    val name: String,
    val active: Int,
    val coordinates: Coordinates?,
    val temporary: Int,
    val finishedAt: Long?,
    @Embedded
    val avatar: Avatar,
)
