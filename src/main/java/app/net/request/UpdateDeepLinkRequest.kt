/*
 * Holds flow_id and s1 through s4, all nullable, as one value.
 */
package app.net.request

data class UpdateDeepLinkRequest(
    val flow_id: String?,
    val s1: String?,
    val s2: String?,
    val s3: String?,
    val s4: String?
) {
    override fun toString(): String = "UpdateDeepLinkReq(flow_id=$flow_id, s1=$s1, s2=$s2, s3=$s3, s4=$s4)"
}
