/*
 * Update payload that pairs an action name with DataUpdateRes items.
 */
package app.maps.geo

data class UpdateRes(val action:String, val data: List<DataUpdateRes>)
