/*
 * Defines the closed set of user actions a circle screen can send, each carrying the single value
 * it changes. These values are picked date or time text, timer text, map data, a radius, an
 * avatar, one of three mode choices, or an owner menu choice that may be null. Being sealed and a
 * BillingEventMarker, these intents can be matched exhaustively with a when expression.
 */
package app.circle.intent

import app.billing.BillingEventMarker
import app.data.model.AddCircleMapsData
import app.data.model.Avatar
import app.data.model.OwnerClickMore

sealed class ViewIntent : BillingEventMarker {
    /**
     * Carries no payload, so it is one shared object instead of a data class.
     */
    object NoDataIntent : ViewIntent()
    data class DatePickerTextIntent(val text: String) : ViewIntent()
    data class TimePickerTextIntent(val text: String) : ViewIntent()
    data class BlockValueTimerIntent(val text: String) : ViewIntent()
    data class AddCircleMapsDataIntent(val addCircleMapsData: AddCircleMapsData) : ViewIntent()
    data class AddCircleRadiusIntent(val addRadius: Double) : ViewIntent()
    data class AvatarIntent(val avatar: Avatar) : ViewIntent()
    data class SelectModeTimerOrTimeIntent(val selectModeTimerOrTime: Int) : ViewIntent()
    data class SelectModeSingleOrTempIntent(val selectModeSingleOrTemp: Int) : ViewIntent()
    data class SelectModeTimeOrLocateIntent(val selectModeTimeOrLocate: Int) : ViewIntent()
    data class OwnerClickMoreIntent(val ownerClickMore: OwnerClickMore?) : ViewIntent()
}
