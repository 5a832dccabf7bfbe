/*
 * Maps the JSON keys "auth_token" and "products" onto authToken and skuList.
 */
package app.paywall.model

import com.google.gson.annotations.SerializedName

data class RegistrationRes(
    @SerializedName("auth_token")
    var authToken: String,
    @SerializedName("products")
    var skuList: List<String>
)
