package app.billing2

import app.billing.BillingResultMarker
import app.paywall.model.PayWallRes

/** States of the offer (paywall) screen. */
sealed class BillingState : BillingResultMarker {
    /** Prices of the product: the regular one (old*) and the introductory one (current*). */
    data class BillingDataState(
        val oldCost: String,
        val oldNamePeriod: Char,
        val oldValuePeriod: String,
        val currentPeriod: Char,
        val currentCost: String,
        val currentValuePeriod: String,
        val currentCurrency: String
    ) : BillingState()

    /** No product details (none found, or a billing error). */
    object IdleState : BillingState()

    /** The purchase went through: go on to the main (Root) screen. */
    data class ShowRootActivityState(val show: Boolean) : BillingState()

    /**
     * Wraps PayWallRes so that it goes through the same BillingResultMarker path as the price and
     * idle states.
     */
    data class PayWallResState(val payWallRes: PayWallRes) : BillingState()
}
