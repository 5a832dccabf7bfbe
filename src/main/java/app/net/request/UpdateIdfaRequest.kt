/*
 * Wraps a single non-null idfa string as one value.
 */
package app.net.request

data class UpdateIdfaRequest(val idfa: String) {
    override fun toString(): String = "UpdateIdfaReq(idfa=$idfa)"
}
