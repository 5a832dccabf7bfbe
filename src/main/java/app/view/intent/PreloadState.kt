/*
 * Sealed set of preload intents: initial, slide offset, empty, and a data request carrying a hash,
 * an optional token and two flags.
 */
package app.view.intent

import app.billing.BillingEventMarker

sealed class PreloadState : BillingEventMarker {
    object InitialIntent : PreloadState()
    data class OnSlideIntent(val onSlide: Float) : PreloadState()
    object EmptyIntent : PreloadState()

    data class PreloadDataIntent(
        val hash: String,
        val authToken: String?,
        val isStart: Boolean,
        val isAnonymous: Boolean
    ) : PreloadState()
}
