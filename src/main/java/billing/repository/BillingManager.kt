/*
 * Wraps the anjlab BillingProcessor. connect stores four callbacks, then creates and initializes
 * the processor, which reports back through the IBillingHandler overrides. Those overrides forward
 * results to the stored callbacks, so connect must run first, or an uninitialized lateinit
 * callback throws. Until connect runs, billingClient is null, and the query methods return null,
 * an empty list or false. endConnection releases the processor but keeps the reference.
 */
package billing.repository

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.AppPreferences
import app.billing.InAppLabConfig
import app.text.util.logDebug
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.anjlab.android.iab.v3.TransactionDetails

class BillingManager(
    private val context: Context,
    private val configInAppLabSDK: InAppLabConfig,
    private val prefsSdk: AppPreferences
) : BillingProcessor.IBillingHandler {

    private var billingClient: BillingProcessor? = null

    private lateinit var onBillingInitialized: () -> Unit
    private lateinit var onPurchaseHistoryRestored: () -> Unit
    private lateinit var onProductPurchased : (Pair<String, TransactionDetails?>) -> Unit
    private lateinit var onBillingError : (Pair<Int, Throwable?>) -> Unit

    fun connect(onBillingInitialized: () -> Unit, onPurchaseHistoryRestored: () -> Unit,
                onProductPurchased: (Pair<String, TransactionDetails?>) -> Unit,
                onBillingError: (Pair<Int, Throwable?>) -> Unit) {
        this.onBillingInitialized = onBillingInitialized
        this.onPurchaseHistoryRestored = onPurchaseHistoryRestored
        this.onProductPurchased = onProductPurchased
        this.onBillingError = onBillingError
        billingClient = BillingProcessor(context, configInAppLabSDK.LICENSE_KEY_FROM_GOOGLE, this).apply {
            initialize()
        }
    }

    // True when the billing client did not consume the result
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        billingClient?.let {
            // The processor returns true when it handled the request, hence the negation. With no
            // client, false is returned.
            return !it.handleActivityResult(requestCode, resultCode, data)
        }
        return false
    }
    override fun onBillingInitialized() {
        // Initialization counts as successful only when both one-time purchases and subscription
        // updates are supported. Otherwise the error callback receives code -1 and no throwable.
        val isSuccess = billingClient?.isOneTimePurchaseSupported() == true && billingClient?.isSubscriptionUpdateSupported() == true
        if (isSuccess) {
            onBillingInitialized.invoke()
        } else {
            onBillingError.invoke(Pair(-1, null))
        }
    }

    override fun onPurchaseHistoryRestored() {
        logDebug("onPurchaseHistoryRestored")
    }

    override fun onProductPurchased(productId: String, productDetails: TransactionDetails?) {
        onProductPurchased.invoke(Pair(productId, productDetails))
    }

    override fun onBillingError(responseCode: Int, error: Throwable?) {
        onBillingError.invoke(Pair(responseCode, error))
    }

    fun findFirstProduct(): TransactionDetails? {
        // Only the first owned subscription ID is used, in the order the processor lists them. The
        // result is null when none are owned or there is no client.
        val product = billingClient?.listOwnedSubscriptions()
        if (product?.isNotEmpty() == true) {
            product[0]
            return billingClient?.getSubscriptionTransactionDetails(product[0])
        }
        return null
    }

    fun queryProductDetails(productIds: List<String>): List<SkuDetails>{
        // The productIds are copied into an ArrayList because the processor's listing call takes
        // that type.
        val mutableIds = ArrayList<String>().also { it.addAll(productIds) }
        return billingClient?.getSubscriptionListingDetails(mutableIds) ?: emptyList()
    }

    /**
     * Returns false both when there is no client and when the processor does not start the
     * purchase flow.
     */
    fun subscribe(activity: Activity, productId: String) = billingClient?.subscribe(activity, productId) == true

    fun endConnection() {
        billingClient?.release()
    }
}
