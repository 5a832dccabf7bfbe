/*
 * Intents from the settings screen: one per switcher, each carrying that switcher's new state, and
 * one carrying the chosen radius in meters.
 */
package app.melremex.settings

import app.billing.BillingEventMarker

sealed class NearbySettingsIntent: BillingEventMarker {

    data class ShowNearbyActivitySwitcherCustomIntent(
        val isSelected: Boolean,
    ) : NearbySettingsIntent()

    data class ShowNearbyNotifySwitcherCustomIntent(
        val isSelected: Boolean,
    ) : NearbySettingsIntent()

    data class MeterRadiusNearbyIntent(
        val meterRadiusNearby: Int,
    ) : NearbySettingsIntent()


}
