/*
 * Holds a single non-null referrer string as one value.
 */
package app.net.request

data class ReferrerRequest(val referrer: String) {
    override fun toString(): String = "ReferrerReq(referrer=$referrer)"
}
