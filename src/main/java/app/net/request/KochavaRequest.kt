/*
 * Wraps an optional attribution JSONObject that defaults to null when omitted.
 */
package app.net.request

import org.json.JSONObject

data class KochavaRequest(val attribution: JSONObject? = null) {
    override fun toString(): String = "KochavaReq(attribution=$attribution)"
}
