/*
 * Wraps the CustomerItemData that CustomerItemFragment sends to its view model on setup.
 */
package app.customeritem

import app.billing.BillingEventMarker
import app.customer.CustomerItemData

sealed class CustomerItemViewIntent : BillingEventMarker {

    data class CustomerItemIntent(
        val showCustomerItemFragmentData: CustomerItemData
    ) : CustomerItemViewIntent()

}
