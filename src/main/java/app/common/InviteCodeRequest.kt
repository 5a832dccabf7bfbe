/*
 * Body for POST invite/code, giving the circle_id to invite into and a with_pass Int. Both fields
 * are private and reach the JSON only through Gson. equals and hashCode use both fields.
 */
package app.common

import com.google.gson.annotations.SerializedName

class InviteCodeRequest(
    @SerializedName("circle_id") private val circleId: Long,
    @SerializedName("with_pass") private val withPass: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InviteCodeRequest) return false
        if (circleId != other.circleId) return false
        if (withPass != other.withPass) return false
        return true
    }

    override fun hashCode(): Int {
        var result = circleId.hashCode()
        result = 31 * result + withPass.hashCode()
        return result
    }

    override fun toString(): String {
        return "InviteCodeReg(circleId=$circleId, withPass=$withPass)"
    }
}
