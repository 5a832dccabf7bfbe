/*
 * Room row for the customers table, which Gson also reads and writes under the snake_case names
 * given. Most properties have defaults, so Kotlin callers must pass only id, name, shareBattery,
 * position and avatar.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.data.model.Avatar
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

@Entity(tableName = "customers")
data class CustomersEntity(
    @PrimaryKey
    val id: Long,
    var name: String,
    @SerializedName("auth_token")
    val authToken: String = "",
    @SerializedName("share_battery")
    val shareBattery: Int,
    var position: LatLng,
    var timePosition: Long = 0,
    var idCroups: List<Long?> = listOf(),
    val avatarBitmap: String? = null,
    var title: String = "",
    var snippet: String = "" ,
    val anchorX: Float = 0.5f,
    val anchorY: Float = 1f,
    val azimuth: Double = 0.0,
    var isOpen: Boolean = true,
    @SerializedName("nearby_active")
    var nearbyActive: Int = 0,
    @SerializedName("nearby_radius")
    var nearbyRadius: Int = 3000,
    @SerializedName("nearby_notify")
    var nearbyNotify: Int = 0,
    var avatar: Avatar
)
