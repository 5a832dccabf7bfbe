/*
 * CurrentItemIntent carries the id of the group to show.
 */
package app.weldaza

import app.billing.BillingEventMarker

sealed class CircleMembersIntent: BillingEventMarker {
    data class CurrentItemIntent(
        val idGroup: Long,
    ) : CircleMembersIntent()
}
