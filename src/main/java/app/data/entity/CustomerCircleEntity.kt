/*
 * Join row linking a customer id to a circle id; getCustomersByCircle queries through it.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "customer_circles")
data class CustomerCircleEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val idCustomersEntity: Long,
    val idCirclesEntity: Long,
    var active: Int
)
