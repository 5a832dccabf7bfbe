/*
 * One cached position per customer: customerId is the key, so inserts with REPLACE overwrite that
 * customer's previous position.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "customer_geo")
data class CustomerGeoEntity(
    @PrimaryKey
    val customerId: Long,
    val lat: Double,
    val lon: Double,
    val accuracy: Int,
    val battery: Int,
    val updatedAt: String // Используем String для хранения даты
) : java.io.Serializable
