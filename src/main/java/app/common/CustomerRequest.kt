/*
 * Body for PATCH customers in CustomerService.updateCustomer, serialized by Gson straight from the
 * private constructor fields. share_battery and the three nearby_* keys come from @SerializedName,
 * and name and avatar keep their field names. The Int values are sent as plain numbers with no
 * range checks here, and equals and hashCode use all six fields.
 */
package app.common

import app.data.model.Avatar
import com.google.gson.annotations.SerializedName

class CustomerRequest(
    private val name: String,
    @SerializedName("share_battery") private val shareBattery: Int,
    private var avatar: Avatar,
    @SerializedName("nearby_active") private var nearbyActive: Int,
    @SerializedName("nearby_notify") private var nearbyNotify: Int,
    @SerializedName("nearby_radius") private var nearbyRadius: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerRequest) return false
        if (name != other.name) return false
        if (shareBattery != other.shareBattery) return false
        if (avatar != other.avatar) return false
        if (nearbyActive != other.nearbyActive) return false
        if (nearbyNotify != other.nearbyNotify) return false
        if (nearbyRadius != other.nearbyRadius) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + shareBattery.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + nearbyActive.hashCode()
        result = 31 * result + nearbyNotify.hashCode()
        result = 31 * result + nearbyRadius.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomerReg(name=$name, shareBattery=$shareBattery, avatar=$avatar, nearbyActive=$nearbyActive, nearbyNotify=$nearbyNotify, nearbyRadius=$nearbyRadius)"
    }
}
