/*
 * Room row linking a place id and a customer id to an action text and a time string.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "placeCustomerEntity", indices = [
        Index(value = ["pId", "cId"])
    ]
)
data class PlaceCustomerEntity(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: Long,

    @ColumnInfo(name = "pId") val placeId: Long,

    @ColumnInfo(name = "cId") val customerId: Long,

    @ColumnInfo(name = "place") val actionPlace: String,

    @ColumnInfo(name = "time") val timeAction: String
)
