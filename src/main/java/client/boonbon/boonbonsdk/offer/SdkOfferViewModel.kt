/*
 * Turns billing events into LiveData states for an offer screen. handleEvent routes a
 * LoadSkuIntent to loadSkuDetails and a PayWallResIntent straight to detailsState. loadSkuDetails
 * hands four callbacks to inAppLab.purchase, and those callbacks post to priceState, successState
 * or emptyState. The five private MutableLiveData fields are reachable only through the list from
 * getLiveDataSources, so each kind of state has its own stream.
 */
package client.boonbon.boonbonsdk.offer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker
import app.billing2.BillingState
import app.sdk.core.billing2.intent.LoadSkuIntent
import app.sdk.core.billing2.intent.PayWallResIntent
import client.boonbon.boonbonsdk.common.SdkBaseViewModel

class SdkOfferViewModel : SdkBaseViewModel() {
    private val detailsState = MutableLiveData<BillingResultMarker>()
    private val priceState = MutableLiveData<BillingResultMarker>()
    private val purchaseState = MutableLiveData<BillingResultMarker>()
    private val emptyState = MutableLiveData<BillingResultMarker>()
    private val successState = MutableLiveData<BillingResultMarker>()
    /**
     * A new list is built on each call, but it always holds the same five LiveData instances, so
     * observers see every later post to any of them.
     */
    override fun getLiveDataSources(): List<LiveData<BillingResultMarker>> =
        listOf(emptyState, successState, priceState, purchaseState, detailsState)

    /**
     * Holds the sku of the latest loadSkuDetails call and is overwritten on each call.
     */
    private var sku: String? = null
    fun loadSkuDetails(sku: String) {
        this.sku = sku
        // Of the four callbacks, the first reads details for the sku, the second does nothing, the
        // third posts ShowRootActivityState(true) and the fourth posts IdleState.
        inAppLab.purchase(
            {
                // Only the first returned entry is used. An empty list posts IdleState instead of
                // a price.
                val productDetailsList = inAppLab.getProductDetails(listOf(sku))
                if (productDetailsList.isNotEmpty()) {
                    productDetailsList[0].run {
                        // Each price text has every ",00" removed and is then split on whitespace.
                        // An introductoryPriceText of "$ 1,00" becomes "$ 1", which gives
                        // currentCurrency "$" and currentCost "1". A subscriptionPeriod of "P1M"
                        // gives the period name 'M' and the value "1". last() throws on an empty
                        // period string, so both period strings must be non-empty.
                        priceState.value =
                            BillingState.BillingDataState(
                                oldCost = priceText
                                    .replace(",00", "")
                                    .split("\\s+".toRegex())
                                    .first(),
                                oldNamePeriod = subscriptionPeriod
                                    .last(),
                                oldValuePeriod = subscriptionPeriod
                                    .filter { it.isDigit() },
                                currentPeriod = introductoryPricePeriod
                                    .last(),
                                currentCost = introductoryPriceText
                                    .replace(",00", "")
                                    .split("\\s+".toRegex())
                                    .last(),
                                currentValuePeriod = subscriptionPeriod
                                    .filter { it.isDigit() },
                                currentCurrency = introductoryPriceText
                                    .replace(",00", "")
                                    .split("\\s+".toRegex())
                                    .first()
                            )
                    }
                } else {
                    emptyState.value = BillingState.IdleState
                }
            },
            {
            },
            {
                successState.value = BillingState.ShowRootActivityState(true)
            },
            {
                emptyState.value = BillingState.IdleState
            }
        )
    }

    override fun handleEvent(appIntent: BillingEventMarker) {
        // Events of any other type are ignored.
        when (appIntent) {
            is PayWallResIntent -> {
                detailsState.value = BillingState.PayWallResState(appIntent.payWallRes())
            }
            is LoadSkuIntent -> {
                loadSkuDetails(appIntent.sku())
            }
            else -> Unit
        }

    }
}
