/*
 * Describes a background fill as a type string with optional start and stop colors.
 */
package app.paywall.model

data class BackgroundColor(
    var colorStart: ColorObject?,
    var colorStop: ColorObject?,
    var type: String
)
