/*
 * Holds two button labels; the JSON key "nontrial" fills noTrial.
 */
package app.paywall.model

import com.google.gson.annotations.SerializedName

data class TextButton(
    var trial: String,
    @SerializedName("nontrial")
    var noTrial: String
)
