/*
 * Intents for the profile screen: plain initial and failure markers, and carriers for a chosen
 * avatar or a show flag.
 */
package app.profile.ui

import app.billing.BillingEventMarker
import app.data.model.Avatar

sealed class ProfileIntent : BillingEventMarker {
    object Initial: ProfileIntent()
    object Failed: ProfileIntent()
    data class AvatarIntent(
        val avatar: Avatar
    ) : ProfileIntent()

    data class ShowBatterySwitcherCustomIntent(
        val isShow: Boolean
    ) : ProfileIntent()
}
