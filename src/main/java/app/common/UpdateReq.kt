/*
 * Pairs an action string, "update" by default, with a list of DataUpdateRequest entries.
 */
package app.common

data class UpdateReq(
    private val action:String = "update",
    private val data: List<DataUpdateRequest>
)
