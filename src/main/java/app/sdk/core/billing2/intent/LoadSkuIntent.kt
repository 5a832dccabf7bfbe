package app.sdk.core.billing2.intent

import app.billing.BillingEventMarker

/** Asks the offer screen to load the details of a product. */
class LoadSkuIntent(private val sku: String) : BillingEventMarker {
    /**
     * Returns the sku given at construction; it cannot change afterwards.
     */
    fun sku(): String = sku
}
