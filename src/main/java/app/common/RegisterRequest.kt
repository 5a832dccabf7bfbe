/*
 * Body for POST register, the only CustomerService call sent without an Authorization header. It
 * carries name, auth_token, an anonim Int, fcm_token, hash, an optional jwt and an avatar, and
 * Gson maps the anonymous field to the anonim key. equals and hashCode cover all seven fields, and
 * a null jwt hashes as 0.
 */
package app.common

import app.data.model.Avatar
import com.google.gson.annotations.SerializedName

class RegisterRequest(
    private val name: String,
    @SerializedName("auth_token") private val authToken: String,
    @SerializedName("anonim") private val anonymous: Int,
    @SerializedName("fcm_token") private val fcmToken: String,
    private val hash: String,
    private val jwt: String?,
    private val avatar: Avatar
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterRequest) return false
        if (name != other.name) return false
        if (authToken != other.authToken) return false
        if (anonymous != other.anonymous) return false
        if (fcmToken != other.fcmToken) return false
        if (hash != other.hash) return false
        if (jwt != other.jwt) return false
        if (avatar != other.avatar) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + authToken.hashCode()
        result = 31 * result + anonymous.hashCode()
        result = 31 * result + fcmToken.hashCode()
        result = 31 * result + hash.hashCode()
        result = 31 * result + (jwt?.hashCode() ?: 0)
        result = 31 * result + avatar.hashCode()
        return result
    }

    override fun toString(): String {
        return "RegisterReg(name=$name, authToken=$authToken, anonymous=$anonymous, fcmToken=$fcmToken, hash=$hash, jwt=$jwt, avatar=$avatar)"
    }
}
