/*
 * Lets Room store Avatar, LatLng, Coordinates and List<Long> values as JSON text columns. Each
 * from* method writes the value with the toGsonString extension, and the matching to* method
 * parses it back with a new Gson instance. Only the Coordinates pair accepts and returns null.
 */
package app.mapper

import androidx.room.TypeConverter
import app.data.model.Avatar
import app.maps.geo.Coordinates
import app.text.util.toGsonString
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {

    @TypeConverter
    fun fromAvatar(value: Avatar): String = value.toGsonString()

    @TypeConverter
    fun toAvatar(value: String): Avatar {
        return Gson().fromJson(value, Avatar::class.java)
    }

    @TypeConverter
    fun fromLatLng(value: LatLng): String = value.toGsonString()

    @TypeConverter
    fun toLatLng(value: String): LatLng {
        return Gson().fromJson(value, LatLng::class.java)
    }

    @TypeConverter
    fun fromCoordinates(coordinates: Coordinates?): String? =
        coordinates?.toGsonString()

    @TypeConverter
    fun toCoordinates(json: String?): Coordinates? {
        // Reads null back as null, mirroring fromCoordinates.
        return if (json == null) null else Gson().fromJson(json, Coordinates::class.java)
    }
    @TypeConverter
    fun fromLongList(value: List<Long>): String = value.toGsonString()

    @TypeConverter
    fun toLongList(value: String): List<Long> {
        // Generics are erased at runtime, so the TypeToken subclass is what tells Gson to build a
        // List<Long> rather than an untyped list.
        val type = object : TypeToken<List<Long>>() {}.type
        return Gson().fromJson(value, type)
    }
}
