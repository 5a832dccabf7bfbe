/*
 * Room row holding one update timestamp string for each table name, which is the primary key.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "updateDateEntity"
)
data class UpdateDateEntity(
    @PrimaryKey @ColumnInfo(name = "table_name") val table: String,
    @ColumnInfo(name = "updated_at") val updatedAt: String
)
