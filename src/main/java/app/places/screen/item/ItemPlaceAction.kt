/*
 * Event requesting a single place by its numeric id.
 */
package app.places.screen.item

import app.billing.BillingEventMarker

sealed class ItemPlaceAction : BillingEventMarker {
    data class IdIntent(val id: Long) : ItemPlaceAction()
}
