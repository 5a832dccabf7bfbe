/*
 * Parcelable carrier for one customer row, holding an owner id, a user id, a name, an optional
 * CustomerGeoEntity and a sub-menu switch. writeToParcel and createFromParcel must handle the same
 * fields in the same order, because a Parcel stores values without names.
 */
package app.customer

import android.os.Parcel
import android.os.Parcelable
import app.data.entity.CustomerGeoEntity

class CustomerItemData(
    private val ownerId: Long?,
    val userId: Long,
    val name: String?,
    val geoEntity: CustomerGeoEntity?,
    val subMenuEnabled: Boolean
) : Parcelable {

    val ownerIdValue get() = ownerId

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerItemData) return false

        if (ownerId != other.ownerId) return false
        if (userId != other.userId) return false
        if (name != other.name) return false
        if (geoEntity != other.geoEntity) return false
        if (subMenuEnabled != other.subMenuEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // ownerId, name and geoEntity may be null; Kotlin's Any?.hashCode() returns 0 for null, so
        // these calls do not throw.
        var result = ownerId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + geoEntity.hashCode()
        result = 31 * result + (if (subMenuEnabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ShowCustomerItemFragmentData(" +
                "ownerId=$ownerId, userId=$userId, name=$name, customerGeoEntity=$geoEntity, isEnabledSubMenu=$subMenuEnabled)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeLong cannot hold null, so a leading Int of 1 or 0 marks whether ownerId follows.
        // createFromParcel reads this marker first and skips readLong when it is 0.
        if(ownerId != null) {
            dest.writeInt(1)
            dest.writeLong(ownerId)
        }else{
            dest.writeInt(0)
        }
        dest.writeLong(userId)
        dest.writeString(name)
        // writeValue stores a type tag with the entity, so CustomerGeoEntity must be a type Parcel
        // accepts, such as Parcelable or Serializable. readValue then needs a class loader that
        // can find that type.
        dest.writeValue(geoEntity)
        dest.writeInt(if(subMenuEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = CustomerItemDataCreator()
        class CustomerItemDataCreator: Parcelable.Creator<CustomerItemData> {
            override fun createFromParcel(source: Parcel): CustomerItemData {
                return CustomerItemData(
                    if(source.readInt() == 0) null else source.readLong(),
                    source.readLong(),
                    source.readString(),
                    source.readValue(CustomerItemData::class.java.classLoader) as CustomerGeoEntity?,
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CustomerItemData?>(size)
        }
    }
}
