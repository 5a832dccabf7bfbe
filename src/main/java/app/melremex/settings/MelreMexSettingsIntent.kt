package app.melremex.settings

import app.billing.BillingEventMarker

/**
 * Intents for the location-users settings screen.
 */
sealed class MelreMexSettingsIntent: BillingEventMarker {

    data class ShowNearbyActivitySwitcherCustomCustomIntent(
        val isSelected: Boolean,
    ) : MelreMexSettingsIntent()

    data class ShowNearbyNotifySwitcherCustomIntent(
        val isSelected: Boolean,
    ) : MelreMexSettingsIntent()

    /**
     * Radius in meters: 100, 500 or 3000, or 0 for the fourth segment.
     */
    data class MeterRadiusNearbyIntent(
        val meterRadiusNearby: Int,
    ) : MelreMexSettingsIntent()


}
