/*
 * Holds a response body that is a list of entitlement strings.
 */
package app.paywall.model

data class EntitlementsRes(
    var entitlements: List<String>
)
