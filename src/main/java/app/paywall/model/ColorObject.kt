/*
 * Holds a color as a string plus a float alpha; the other style models reuse it.
 */
package app.paywall.model

data class ColorObject(
    var color: String,
    var alpha: Float
)
