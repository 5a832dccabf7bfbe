/*
 * Query result that pairs a place name and avatar with an action and its raw time string, plus
 * helpers that parse that time.
 */
package app.data.model

import app.text.util.parseMillisWithOffset
import app.text.util.toDayMonthString
import app.text.util.toLocalTime

data class ActionPlacesDB(
    val name: String,
    val avatar: Avatar,
    val actionPlace: String,
    val timeAction: String
){
    fun getTimeActionMillis(): Long = timeAction.parseMillisWithOffset()

    fun getTimeActionDate(): String = timeAction.toDayMonthString()

    fun getTimeActionTime(): String = timeAction.toLocalTime()
}
