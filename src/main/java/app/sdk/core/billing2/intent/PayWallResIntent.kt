package app.sdk.core.billing2.intent

import app.billing.BillingEventMarker
import app.paywall.model.PayWallRes

/** Hands the paywall layout to the offer screen. */
class PayWallResIntent(private val payWallRes: PayWallRes) : BillingEventMarker {
    /**
     * Returns the layout given at construction; the reference cannot be replaced.
     */
    fun payWallRes(): PayWallRes = payWallRes
}
