/*
 * Groups action records under one time label for display.
 */
package app.data.model

data class ActionPlacesUI(
    val timeActionUI: String,
    val actionPlacesDBList: MutableList<ActionPlacesDB>
)
