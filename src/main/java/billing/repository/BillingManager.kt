package billing.repository

import android.content.Context
import android.content.Intent
import app.AppPreferences
import app.billing.InAppLabConfig
import app.text.util.logDebug
import e.d.a.a.a.c_2
import e.d.a.a.a.h_2
import e.d.a.a.a.i_2

class BillingManager(
    private val context: Context,
    private val configInAppLabSDK: InAppLabConfig,
    private val prefsSdk: AppPreferences
) : c_2.c_3 {

    private var billingClient: c_2? = null

    /**
     * These are lateinit, so connect must run before the client fires any callback, or reading
     * them throws UninitializedPropertyAccessException.
     */
    private lateinit var onBillingInitialized: () -> Unit
    private lateinit var onPurchaseHistoryRestored: () -> Unit
    private lateinit var onProductPurchased : (Pair<String, i_2?>) -> Unit
    private lateinit var onBillingError : (Pair<Int, Throwable?>) -> Unit

    fun connect(onBillingInitialized: () -> Unit, onPurchaseHistoryRestored: () -> Unit,
                onProductPurchased: (Pair<String, i_2?>) -> Unit,
                onBillingError: (Pair<Int, Throwable?>) -> Unit) {
        this.onBillingInitialized = onBillingInitialized
        this.onPurchaseHistoryRestored = onPurchaseHistoryRestored
        this.onProductPurchased = onProductPurchased
        this.onBillingError = onBillingError
        // Every call creates a new client without ending the previous one.
        billingClient = c_2(context, configInAppLabSDK.getLicenseKeyFromGoogle(), this).apply {
            u()
        }
    }

    // True when the billing client did not consume the result
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // With no client, this returns false, the same as a result the client consumed.
        billingClient?.let {
            return !it.t(requestCode, resultCode, data)
        }
        return false
    }
    override fun b() {
        // Both checks must pass; any other outcome reports code -1 with a null throwable.
        val isSuccess = billingClient?.w() == true && billingClient?.y() == true
        if (isSuccess) {
            onBillingInitialized.invoke()
        } else {
            onBillingError.invoke(Pair(-1, null))
        }
    }

    override fun a() {
        logDebug("onPurchaseHistoryRestored")
    }

    override fun c(productId: String, productDetails: i_2?) {
        onProductPurchased.invoke(Pair(productId, productDetails))
    }

    override fun d(responseCode: Int, error: Throwable?) {
        onBillingError.invoke(Pair(responseCode, error))
    }

    /**
     * Only the first entry is looked up. Returns null when there is no client or the list is
     * empty.
     */
    fun findFirstProduct(): i_2? {
        val product = billingClient?.z()
        if (product?.isNotEmpty() == true) {
            product[0]
            return billingClient?.s(product[0])
        }
        return null
    }

    fun queryProductDetails(productIds: List<String>): List<h_2>{
        // Copies the ids into an ArrayList before passing them on. Returns an empty list when
        // there is no client.
        val mutableIds = ArrayList<String>().also { it.addAll(productIds) }
        return billingClient?.r(mutableIds) ?: emptyList()
    }

    fun endConnection() {
        // Does nothing if connect never ran, and leaves billingClient set afterwards.
        billingClient?.C()
    }
}
