/*
 * Mutable bundle of three integer mode choices that default to zero, plus an optional finish time
 * and address that default to null.
 */
package app.circle.intent

data class SelectModeData(
    var selectModeSingleOrTemp: Int = 0,
    var selectModeTimeOrLocate: Int = 0,
    var selectModeTimerOrTime: Int = 0,
    var circleInfoFinishedAt: Long? = null,
    var address: String? = null
)
