/*
 * Holds the result that CustomerItemFragment renders: latLng becomes the address text, battery is
 * a percentage that picks the icon, and updatedAt is formatted as a date.
 */
package app.customeritem

import app.billing.BillingResultMarker
import com.google.android.gms.maps.model.LatLng

sealed class CustomerItemState : BillingResultMarker {
    data class CustomerState(
        val name: String,
        val latLng: LatLng,
        val updatedAt: String,
        val battery: Int,
        val isEnabledSubMenu: Boolean
    ) : CustomerItemState()
}
