/*
 * Generic result envelope with a success flag and an optional error message.
 */
package app.maps.geo

data class ResponseBase(val success: Boolean, val error: String?)
