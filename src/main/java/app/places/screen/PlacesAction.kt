/*
 * The one event type both place fragments dispatch to request places data.
 */
package app.places.screen

import app.billing.BillingEventMarker

sealed class PlacesAction : BillingEventMarker {
    object DefaultAction : PlacesAction()
}
