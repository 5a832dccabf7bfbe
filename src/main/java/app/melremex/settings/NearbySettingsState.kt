/*
 * StartUI carries the radius segment index to preselect on screen.
 */
package app.melremex.settings

import app.billing.BillingResultMarker

sealed class NearbySettingsState: BillingResultMarker {
    data class StartUI(
        val position: Int,
    ) : NearbySettingsState()
}
