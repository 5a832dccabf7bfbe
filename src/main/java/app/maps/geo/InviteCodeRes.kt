/*
 * Holds an integer code and an optional integer pass, which is null when absent.
 */
package app.maps.geo

data class InviteCodeRes(val code:Int,
                         val pass:Int?)
