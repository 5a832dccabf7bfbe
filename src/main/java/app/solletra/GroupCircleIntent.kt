/*
 * Holds Close, which GroupCircleFragment dispatches on any non-null table-update event.
 */
package app.solletra

import app.billing.BillingEventMarker

sealed class GroupCircleIntent : BillingEventMarker {
    object Close : GroupCircleIntent()
}
