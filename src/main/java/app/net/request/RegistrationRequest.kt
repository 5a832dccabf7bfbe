/*
 * Bundles registration parameters; only api_token and lang are required, the other seven may be
 * null.
 */
package app.net.request

data class RegistrationRequest(
    val api_token: String,
    val flow_id: String?,
    val lang: String,
    val ad_id: String?,
    val acc_id: Int?,
    val s1: String?,
    val s2: String?,
    val s3: String?,
    val s4: String?
) {
    /**
     * Null fields print as the text null, under a shortened label.
     */
    override fun toString(): String =
        "RegistrationReq(api_token=$api_token, flow_id=$flow_id, lang=$lang, ad_id=$ad_id, acc_id=$acc_id, " +
            "s1=$s1, s2=$s2, s3=$s3, s4=$s4)"
}
