/*
 * Wraps the Circles entity that CreateInviteFragment sends to its view model on setup.
 */
package app.fenvario

import app.billing.BillingEventMarker
import app.data.entity.Circles as CircleEntity

sealed class CreateInviteIntent : BillingEventMarker {

    data class CirclesTableEntityIntent(
        val circles: CircleEntity
    ) : CreateInviteIntent()

}
