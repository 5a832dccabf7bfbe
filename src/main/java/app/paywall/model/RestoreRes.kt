/*
 * Maps the JSON key "auth_token" onto authToken, next to a list of entitlement strings.
 */
package app.paywall.model

import com.google.gson.annotations.SerializedName

data class RestoreRes(
    @SerializedName("auth_token")
    var authToken: String,
    var entitlements: List<String>
)
