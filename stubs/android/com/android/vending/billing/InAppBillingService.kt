// Stand-in for the Play Store's billing service that anjlab's BillingProcessor binds to (AIDL IInAppBillingService,
// intent action "com.android.vending.billing.InAppBillingService.BIND", package "com.android.vending"): a plain store.
// It answers unpaid: it sells only the products it is told of (addProduct), owns nothing, and its purchase screen
// ends cancelled, unless a test's own call sets a purchase (setPurchase: the user pays; setOwned: bought earlier).
// Play signs purchase data with Google's key; this stand-in has no such key, so its signatures are empty.
package com.android.vending.billing

import android.app.Activity
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import org.json.JSONObject
import java.util.UUID

class InAppBillingService : Service() {

    /** A product as Play's SKU details describe it (price texts as Play formats them, periods in ISO 8601). */
    class Product(
        val sku: String, val price: String, val priceMicros: Long, val currency: String,
        val subscriptionPeriod: String = "", val freeTrialPeriod: String = "",
        val introductoryPrice: String = "", val introductoryPriceMicros: Long = 0, val introductoryPricePeriod: String = "",
        val introductoryPriceCycles: Int = 0, val type: String = SUBS
    )

    private val products = LinkedHashMap<String, Product>()
    /** Purchase data (JSON) of what the user owns, by sku. */
    private val owned = LinkedHashMap<String, String>()
    private val willPay = HashSet<String>()
    private var buying: Bundle? = null

    @Synchronized fun addProduct(product: Product) { products[product.sku] = product }

    /** The user will pay for [sku] on the purchase screen. */
    @Synchronized fun setPurchase(sku: String) { willPay += sku }

    /** The user bought [sku] before (e.g. on another device): it is owned. */
    @Synchronized fun setOwned(sku: String) { owned[sku] = purchaseData(sku, "") }

    @Synchronized fun isOwned(sku: String) = sku in owned

    /**
     * What Play's purchase screen hands back to the activity that started the last buy intent: RESULT_OK with
     * the purchase data when the user pays, else RESULT_CANCELED with USER_CANCELED.
     */
    @Synchronized fun answerPurchaseScreen(): Pair<Int, Intent> {
        val buy = buying ?: throw IllegalStateException("no purchase screen was opened")
        buying = null
        val sku = buy.getString("sku")!!
        if (sku !in willPay) return Activity.RESULT_CANCELED to Intent().putExtra(RESPONSE_CODE, USER_CANCELED)
        willPay -= sku
        val data = purchaseData(sku, buy.getString("developerPayload").orEmpty())
        owned[sku] = data
        return Activity.RESULT_OK to Intent().putExtra(RESPONSE_CODE, OK)
            .putExtra("INAPP_PURCHASE_DATA", data).putExtra("INAPP_DATA_SIGNATURE", "")
    }

    private fun purchaseData(sku: String, payload: String) = JSONObject()
        .put("orderId", "GPA.${(1000..9999).random()}-${(1000..9999).random()}-${(1000..9999).random()}-${(10000..99999).random()}")
        .put("packageName", packageName).put("productId", sku).put("purchaseTime", System.currentTimeMillis())
        .put("purchaseState", 0).put("developerPayload", payload).put("purchaseToken", UUID.randomUUID().toString())
        .put("autoRenewing", products[sku]?.type == SUBS).toString()

    private fun supported(apiVersion: Int, type: String?) = if (apiVersion in 3..9 && (type == SUBS || type == INAPP)) OK else BILLING_UNAVAILABLE

    private fun details(p: Product) = JSONObject().put("productId", p.sku).put("type", p.type).put("title", p.sku)
        .put("description", p.sku).put("price", p.price).put("price_amount_micros", p.priceMicros)
        .put("price_currency_code", p.currency).put("subscriptionPeriod", p.subscriptionPeriod)
        .put("freeTrialPeriod", p.freeTrialPeriod).put("introductoryPrice", p.introductoryPrice)
        .put("introductoryPriceAmountMicros", p.introductoryPriceMicros)
        .put("introductoryPricePeriod", p.introductoryPricePeriod).put("introductoryPriceCycles", p.introductoryPriceCycles)
        .toString()

    private fun buyIntent(sku: String, type: String?, payload: String?): Bundle = synchronized(this) {
        val product = products[sku]
        when {
            product == null || product.type != type -> Bundle().apply { putInt(RESPONSE_CODE, ITEM_UNAVAILABLE) }
            sku in owned -> Bundle().apply { putInt(RESPONSE_CODE, ITEM_ALREADY_OWNED) }
            else -> {
                val request = Bundle().apply { putString("sku", sku); putString("type", type); putString("developerPayload", payload) }
                buying = request
                val screen = Intent(PURCHASE).setPackage(VENDING).putExtras(request)
                Bundle().apply {
                    putInt(RESPONSE_CODE, OK)
                    putParcelable("BUY_INTENT", PendingIntent.getActivity(this@InAppBillingService, 0, screen, PendingIntent.FLAG_IMMUTABLE))
                }
            }
        }
    }

    private val binder = object : IInAppBillingService.Stub() {
        override fun isBillingSupported(apiVersion: Int, packageName: String?, type: String?) = supported(apiVersion, type)

        override fun isBillingSupportedExtraParams(apiVersion: Int, packageName: String?, type: String?, extraParams: Bundle?) =
            supported(apiVersion, type)

        override fun getSkuDetails(apiVersion: Int, packageName: String?, type: String?, skusBundle: Bundle?): Bundle =
            synchronized(this@InAppBillingService) {
                val ids = skusBundle?.getStringArrayList("ITEM_ID_LIST").orEmpty()
                Bundle().apply {
                    putInt(RESPONSE_CODE, OK)
                    putStringArrayList("DETAILS_LIST", ArrayList(ids.mapNotNull { products[it] }.filter { it.type == type }.map(::details)))
                }
            }

        override fun getBuyIntent(apiVersion: Int, packageName: String?, sku: String, type: String?, developerPayload: String?) =
            buyIntent(sku, type, developerPayload)

        override fun getBuyIntentExtraParams(apiVersion: Int, packageName: String?, sku: String, type: String?, developerPayload: String?, extraParams: Bundle?) =
            buyIntent(sku, type, developerPayload)

        override fun getBuyIntentToReplaceSkus(apiVersion: Int, packageName: String?, oldSkus: List<String>?, newSku: String, type: String?, developerPayload: String?) =
            buyIntent(newSku, type, developerPayload)

        override fun getPurchases(apiVersion: Int, packageName: String?, type: String?, continuationToken: String?): Bundle =
            synchronized(this@InAppBillingService) {
                val mine = owned.filterKeys { (products[it]?.type ?: SUBS) == type }
                Bundle().apply {
                    putInt(RESPONSE_CODE, OK)
                    putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ArrayList(mine.keys))
                    putStringArrayList("INAPP_PURCHASE_DATA_LIST", ArrayList(mine.values))
                    putStringArrayList("INAPP_DATA_SIGNATURE_LIST", ArrayList(mine.values.map { "" }))
                }
            }

        override fun getPurchaseHistory(apiVersion: Int, packageName: String?, type: String?, continuationToken: String?, extraParams: Bundle?) =
            getPurchases(apiVersion, packageName, type, continuationToken)

        override fun consumePurchase(apiVersion: Int, packageName: String?, purchaseToken: String?): Int = synchronized(this@InAppBillingService) {
            val sku = owned.entries.firstOrNull { JSONObject(it.value).optString("purchaseToken") == purchaseToken }?.key
                ?: return ITEM_NOT_OWNED
            owned -= sku
            OK
        }

        override fun stub(apiVersion: Int, packageName: String?, type: String?) = supported(apiVersion, type)
    }

    override fun onBind(intent: Intent?): IBinder = binder

    companion object {
        const val BIND = "com.android.vending.billing.InAppBillingService.BIND"
        const val VENDING = "com.android.vending"
        const val PURCHASE = "com.android.vending.billing.PURCHASE"
        const val SUBS = "subs"
        const val INAPP = "inapp"
        const val RESPONSE_CODE = "RESPONSE_CODE"
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }
}
