/*
 * Pairs an icon resource id and its string with a changeable default flag.
 */
package app.circle.intent

data class ItemsIcon(
    val iconResource: Int,
    val iconResourceString: String,
    var isDefault: Boolean
)
