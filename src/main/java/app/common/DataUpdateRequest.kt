/*
 * Request body naming a table, some ids in it and an updated_at string; Gson maps updatedAt to
 * that key. ids compares as a List, so order matters: [1, 2] and [2, 1] are unequal and hash to
 * 994 and 1024.
 */
package app.common

import com.google.gson.annotations.SerializedName

class DataUpdateRequest(
    private val table: String,
    private val ids: List<Long>,
    @SerializedName("updated_at") private val updatedAt: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataUpdateRequest) return false
        if (table != other.table) return false
        if (ids != other.ids) return false
        if (updatedAt != other.updatedAt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = table.hashCode()
        result = 31 * result + ids.hashCode()
        result = 31 * result + updatedAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "DataUpdate(table=$table, ids=$ids, updatedAt=$updatedAt)"
    }
}
