/*
 * Wraps a single non-null fcm_token string as one value.
 */
package app.net.request

data class UpdateFcmRequest(val fcm_token: String) {
    override fun toString(): String = "UpdateFcmReq(fcm_token=$fcm_token)"
}
