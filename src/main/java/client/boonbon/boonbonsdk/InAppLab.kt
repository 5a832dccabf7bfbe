package client.boonbon.boonbonsdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import client.boonbon.boonbonsdk.common.SdkBaseViewModel
import client.boonbon.boonbonsdk.data.repositories.InAppLabPrivateRepository
import com.anjlab.android.iab.v3.TransactionDetails
import com.facebook.appevents.AppEventsLogger
import app.AppPreferences
import com.raltelio.R
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker
import app.billing.InAppLabConfig
import app.billing.QueryParameters
import app.network.api.CustomerService
import app.net.request.FeedbackRequest
import app.net.request.KochavaRequest
import app.net.request.ReferrerRequest
import app.net.request.UpdateDeepLinkRequest
import app.net.request.UpdateFcmRequest
import billing.repository.ApiRepository
import billing.repository.BillingManager
import app.text.util.logDebug

/**
 * A view model that fronts three collaborators: BillingManager for the store connection,
 * InAppLabPrivateRepository for acknowledging purchases and auth, and ApiRepository for server
 * calls. Most public methods pass straight through to one of them, and purchase chains several of
 * them into one flow.
 */
class InAppLab(
    context: Application,
    configInAppLabSDK: InAppLabConfig,
    prefsSdk: AppPreferences,
    apiSdk: CustomerService,
    appEventsLogger: AppEventsLogger
) : SdkBaseViewModel() {

    val application = context
    val configSdk = configInAppLabSDK
    private val prefsSdk = prefsSdk
    val apiSdk = apiSdk
    val appEventsLogger = appEventsLogger

    /**
     * Assigned from outside this class. Reading an unassigned lateinit property throws, so
     * dismissEvaluationDialog checks isInitialized before calling dismiss.
     */
    lateinit var evaluationDialog: com.google.android.material.bottomsheet.BottomSheetDialog

    /**
     * All three collaborators get the same preferences instance. The auth token and entitlements
     * written in purchase are the ones authenticateAndRun later checks.
     */
    private val billingClient = BillingManager(context, configSdk, this.prefsSdk)
    private val repository = InAppLabPrivateRepository(context, configSdk, this.prefsSdk, this.apiSdk)
    private val purchaseApi = ApiRepository(apiSdk, this.prefsSdk)

    /**
     * Gives the base view model whatever list productLiveData holds. In this class that list is
     * only ever set to the empty list.
     */
    override fun getLiveDataSources(): List<LiveData<BillingResultMarker>> {
        return productLiveData
    }
    private var productLiveData: List<LiveData<BillingResultMarker>> = listOf()

    override fun handleEvent(appIntent: BillingEventMarker) {

    }

    fun submitFeedback(request: FeedbackRequest) = purchaseApi.submitFeedback(request)

    fun startBilling(
        onBillingInitialized: () -> Unit,
        onPurchaseHistoryRestored: () -> Unit,
        onProductPurchased: (Pair<String, TransactionDetails?>) -> Unit,
        onBillingError: (Pair<Int, Throwable?>) -> Unit
    ) {
        // The four callbacks go to the billing connection unchanged. purchase wraps two of them
        // with extra work before calling this method.
        return billingClient.connect(
            onBillingInitialized,
            onPurchaseHistoryRestored,
            onProductPurchased,
            onBillingError
        )
    }

    fun endBillingConnection() {
        return billingClient.endConnection()
    }

    fun fetchTransactionStatus(transactionDetails: TransactionDetails) =
        purchaseApi.sendTransaction(transactionDetails)

    fun sendReferrer(request: ReferrerRequest) = purchaseApi.submitReferrer(request)

    fun trackKochava(request: KochavaRequest) = purchaseApi.trackKochava(request)

    fun updateDeeplink(request: UpdateDeepLinkRequest) = purchaseApi.updateDeeplink(request)

    fun updateFcmToken(request: UpdateFcmRequest) = purchaseApi.updateFcmToken(request)

    fun getProductDetails(ids: List<String>) = billingClient.queryProductDetails(ids)

    fun subscribe(activity: Activity, productId: String) = billingClient.subscribe(activity, productId)

    fun acknowledgePurchase(transactionDetails: TransactionDetails, action: () -> Unit) =
        repository.acknowledgePurchase(transactionDetails, action)

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        billingClient.handleActivityResult(requestCode, resultCode, data)

    fun getCurrentPurchase() = billingClient.findFirstProduct()

    fun getAppConfig() = repository.decodeAuthToken()

    fun verifyPurchase(
        queryParameters: QueryParameters?,
        complete: () -> Unit,
        errorAction: (Int) -> Unit
    ) = repository.validateAppIntent(queryParameters, complete, errorAction)

    fun fetchAuthToken(
        complete: () -> Unit,
        errorAction: (Int) -> Unit
    ) = repository.syncEntitlements(complete, errorAction)

    /**
     * The lambda may receive null query parameters, and the null is passed on as it is.
     */
    fun requestLogin(appContext: Context, parameterizedAction: (QueryParameters?) -> Unit){
        return repository.fetchAppLinkData(appContext, parameterizedAction)
    }

    /**
     * A stored auth token means the user already has a session, so only entitlements are synced.
     * Otherwise app link data is fetched first and then validated. Both paths report through the
     * same complete and errorAction callbacks.
     */
    fun authenticateAndRun(appContext: Context, complete: () -> Unit, errorAction: (Int) -> Unit) {

        if (prefsSdk.authToken != null) {
            return fetchAuthToken(complete, errorAction)

        }
        requestLogin(appContext) {
            verifyPurchase(it, complete, errorAction)
        }
    }

    /**
     * Looks up details for the purchased product alone. If there are no details, nothing is
     * logged.
     */
    private fun trackTrialStart(purchase: TransactionDetails) {
        val prod = getProductDetails(listOf(purchase.purchaseInfo.purchaseData.productId))

        if (prod.isEmpty()) return


        // For a free-trial period of "P7D" the middle is "7", which is non-zero, so TRIAL_STARTED
        // is logged. "P0D" gives "0", so nothing is logged. If the middle does not parse as an
        // Int, toInt throws, the catch takes it, and no event is sent.
        val duration = prod[0].subscriptionFreeTrialPeriod
        // Keeps only the number between the period's first and last character
        val trialLength = duration.substring(1, duration.length - 1)

        try {

            if (trialLength.toInt() != 0) {
                appEventsLogger.logEvent("TRIAL_STARTED")
            }
        } catch (e: Exception) {

        }
    }

    /**
     * The decoded config's aid is placed into the URL template. When no config can be decoded, the
     * literal "app_id" is used instead.
     */
    fun getEulaUrl(): String {
        return application.getString(
            R.string.raw_url_eula, getAppConfig()?.aid ?: "app_id"
        )
    }

    fun getPolicyUrl(): String {
        return application.getString(
            R.string.raw_url_policy, getAppConfig()?.aid ?: "app_id"
        )
    }

    fun dismissEvaluationDialog() {
        if (this::evaluationDialog.isInitialized) evaluationDialog.dismiss()
    }

    /**
     * Connects billing with the error and history callbacks unchanged. It adds one-time server
     * sync on initialization, and acknowledgment plus trial tracking on purchase.
     */
    fun purchase(
        onBillingInitialized: () -> Unit,
        onPurchaseHistoryRestored: () -> Unit,
        onProductPurchased: (Pair<String, TransactionDetails?>) -> Unit,
        onBillingError: (Pair<Int, Throwable?>) -> Unit
    ) {

        startBilling(
            {
                // The persisted flag limits this sync to the first initialization. If a purchase
                // exists, it is sent to the server, and the returned token and entitlements are
                // stored before the flag is set. Later initializations go straight to the
                // callback.
                if (!prefsSdk.getOnBillingInitialized()) {
                    val purchase = getCurrentPurchase()
                    if (purchase != null) {
                        safeLaunch({ fetchTransactionStatus(purchase) },
                            {
                                it?.let {
                                    prefsSdk.authToken = it.authToken
                                    prefsSdk.entitlements = it.entitlements
                                }
                                prefsSdk.setOnBillingInitialized(true)
                                onBillingInitialized()
                            },
                            { errorCode.value = R.string.billing_error }
                        )
                    } else {
                        prefsSdk.setOnBillingInitialized(true)
                        onBillingInitialized()
                    }
                } else onBillingInitialized()
            },
            onPurchaseHistoryRestored,
            { pair ->
                val purchase = pair.second
                // Without transaction details, nothing is acknowledged and onProductPurchased is
                // never called.
                if (purchase != null)
                    // onProductPurchased runs only from the repository's completion action, so
                    // callers are notified after acknowledgment. Trial tracking starts after that.
                    acknowledgePurchase(purchase) {
                        onProductPurchased(pair)
                        launchAsync(
                            {
                                trackTrialStart(purchase)
                                // The block always returns true once tracking is done. That value
                                // is what the result lambda below checks before logging.
                                true
                            },
                            {
                                if (it == true) logDebug("res = $it")
                            }
                        )
                    }


            },
            onBillingError
        )

    }



}
