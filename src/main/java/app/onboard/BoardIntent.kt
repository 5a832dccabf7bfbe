/*
 * Sealed set of onboarding inputs typed as billing events; ReadyIntent carries nothing,
 * CurrentItemIntent carries an Int page index, and every other subclass carries one Boolean flag.
 */
package app.onboard

import app.billing.BillingEventMarker

sealed class BoardIntent : BillingEventMarker {

    object ReadyIntent: BoardIntent()
    data class NextIntent(val isEnabled: Boolean) : BoardIntent()
    data class OnNotificationSwitcherCustomIntent(val isEnabled: Boolean) : BoardIntent()
    data class OnLocationSwitcherCustomIntent(val isEnabled: Boolean) : BoardIntent()
    data class CurrentItemIntent(val item: Int) : BoardIntent()
    data class DialogAssetBoardIntent(val isEnabled: Boolean) : BoardIntent()

}
