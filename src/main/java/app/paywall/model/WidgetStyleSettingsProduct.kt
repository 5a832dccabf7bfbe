/*
 * Holds one product entry: an id string with integer selected and position values.
 */
package app.paywall.model

data class WidgetStyleSettingsProduct(
    var id: String,
    var selected: Int,
    var position: Int
)
