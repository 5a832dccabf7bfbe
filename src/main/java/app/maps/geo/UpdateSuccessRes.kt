/*
 * Update outcome in which both the flag and the error may be null.
 */
package app.maps.geo

data class UpdateSuccessRes(val success:Boolean?, val error: String?)
