/*
 * Narrower body for PATCH customers that carries only name, share_battery and avatar, used by the
 * updateCustomer overload that returns UpdateSuccessRes. Gson writes the private fields directly,
 * and equals and hashCode cover all three.
 */
package app.common

import app.data.model.Avatar
import com.google.gson.annotations.SerializedName

class CustomerUpdateRequest(
    private val name: String,
    @SerializedName("share_battery") private val shareBattery: Int,
    private val avatar: Avatar
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerUpdateRequest) return false
        if (name != other.name) return false
        if (shareBattery != other.shareBattery) return false
        if (avatar != other.avatar) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + shareBattery.hashCode()
        result = 31 * result + avatar.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomerUpdateReg(name=$name, shareBattery=$shareBattery, avatar=$avatar)"
    }
}
