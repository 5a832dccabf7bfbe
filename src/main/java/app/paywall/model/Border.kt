/*
 * Pairs a border color with an integer width.
 */
package app.paywall.model

data class Border(
    var color: ColorObject,
    var width: Int
)
