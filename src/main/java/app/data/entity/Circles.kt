/*
 * Immutable circle record that Android can pass between components as a Parcelable. The Parcel
 * constructor must read fields in the order writeToParcel writes them, because a Parcel is read
 * back by position.
 */
package app.data.entity

import android.os.Parcel
import android.os.Parcelable
import app.data.model.Avatar
import app.maps.geo.Coordinates

data class Circles(
    val id: Long,
    val ownerId: Long,
    val name: String,
    val active: Int,
    val coordinates: Coordinates?,
    val temporary: Int,
    val finishedAt: Long?,
    val avatar: Avatar
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; the !! on name relies on
     * writeToParcel always writing a non-null String.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readValue(Circles::class.java.classLoader) as Coordinates?,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readValue(Circles::class.java.classLoader) as Avatar
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(ownerId)
        parcel.writeString(name)
        parcel.writeInt(active)
        parcel.writeValue(coordinates)
        parcel.writeInt(temporary)
        // A 0/1 marker comes before finishedAt so that null can be told apart from a real value:
        // 500 is written as 1 then 500, and null is written as 0 alone.
        if (finishedAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(finishedAt)
        }
        parcel.writeValue(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Circles> {
            override fun createFromParcel(parcel: Parcel): Circles {
                return Circles(parcel)
            }

            override fun newArray(size: Int): Array<Circles?> {
                return arrayOfNulls(size)
            }
        }
    }
}
