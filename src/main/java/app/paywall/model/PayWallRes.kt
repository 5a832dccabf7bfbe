/*
 * Holds a paywall layout: an optional background URL, an optional background color and a list of
 * untyped elements.
 */
package app.paywall.model

data class PayWallRes(
    var backgroundUrl: String?,
    var backgroundColor: BackgroundColor?,
    var elements: List<Any>
)
