/*
 * Holds the monetization mode and the list read from the JSON key "admob"; every property has a
 * default, so a missing key keeps "SUBSCRIPTION" or an empty list.
 */
package app.paywall.model

import com.google.gson.annotations.SerializedName

data class AddConfig(
    var monetization: String = "SUBSCRIPTION",
    @SerializedName("admob")
    val adMobs: List<Any> = listOf()
)
