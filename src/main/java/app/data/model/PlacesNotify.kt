/*
 * Immutable pair of name and username strings; equality compares both.
 */
package app.data.model

data class PlacesNotify(
    val name: String,
    val username: String
)
