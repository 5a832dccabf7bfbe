/*
 * Drives the SDK's start-up and purchase flow against the backend. Query parameters from a
 * deferred app link feed a registration request. The auth token and SKU list from that request are
 * written to the preferences and applied to the shared view model. The advertising ID update and
 * the entitlement sync are then both started, and a visit report follows the sync. Purchases
 * become a validation request whose returned entitlements replace the stored ones. Every network
 * call is routed through the forwarding methods at the end to ApiRepository.
 */
package client.boonbon.boonbonsdk.data.repositories

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import app.AppPreferences
import app.ErrorCodes
import app.billing.AuthTokenData
import app.billing.BillingConstants
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker
import app.billing.InAppLabConfig
import app.billing.QueryParameters
import app.billing.toSubscriptionListing
import app.network.api.CustomerService
import app.paywall.model.AddConfig
import app.paywall.model.EntitlementsRes
import app.paywall.model.RegistrationRes
import app.net.request.RegistrationRequest
import app.net.request.UpdateIdfaRequest
import app.net.request.ValidatePurchaseRequest
import billing.repository.ApiRepository
import app.text.util.decodeBase64
import app.text.util.logDebug
import client.boonbon.boonbonsdk.common.SdkBaseViewModel
import client.boonbon.boonbonsdk.data.SdkBaseSharedViewModel
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.anjlab.android.iab.v3.TransactionDetails
import com.facebook.applinks.AppLinkData
import com.facebook.FacebookSdk
import com.google.gson.Gson
import kotlinx.coroutines.Deferred
import java.util.Locale

/**
 * Registers the installation with the backend, keeps entitlements in the SDK
 * preferences and validates purchases.
 */
class InAppLabPrivateRepository constructor(
    private val context: Application,
    private val configInAppLabSDK: InAppLabConfig,
    private val prefsSdk: AppPreferences,
    private val apiSdk: CustomerService,
) : SdkBaseViewModel() {

    /**
     * Returns an empty list, so this class exposes no LiveData sources; results reach callers only
     * through the callbacks passed to its public methods.
     */
    override fun getLiveDataSources(): List<LiveData<BillingResultMarker>> = emptyList()

    override fun handleEvent(appIntent: BillingEventMarker) {
        // No events are handled here.
    }

    /**
     * Built from the same service and preferences given to this class; every network method at the
     * end of the class delegates to it.
     */
    private val repository = ApiRepository(apiSdk, prefsSdk)

    // Resolved lazily through Koin.
    val sharedViewModel: SdkBaseSharedViewModel by getKoin().let { scope ->
        lazy<SdkBaseSharedViewModel> { scope.get(SdkBaseSharedViewModel::class, null, null) }
    }

    private var pendingState: Int = -1
    private var sessionState: AddConfig = AddConfig()

    /**
     * Success is ignored and the error handler only reads the message, so a failed visit report
     * never reaches any caller.
     */
    private fun reportVisit() {
        safeLaunch(
            { this.recordVisit(BillingConstants()) },
            {},
            { it?.message },
        )
    }

    /** Resolves GAID + ad-tracking opt-out, then passes them to [parameterizedAction] when available. */
    private fun fetchAdvertisingId(parameterizedAction: (Pair<String, Boolean>) -> Unit) {
        // parameterizedAction receives the pair (advertising ID, limit-ad-tracking flag) only when
        // the lookup produced a pair; a null result skips it silently.
        launchAsync(
            {
                try {
                    val identifier = AdvertisingIdClient.getAdvertisingIdInfo(context)
                    (identifier.id to identifier.isLimitAdTrackingEnabled)
                } catch (e: Exception) {
                    // Any exception from the lookup, such as Google Play services being
                    // unavailable, turns into null. That null skips the callback, so no IDFA
                    // update is sent.
                    e.printStackTrace()
                    null
                }
            },
            { it?.let((parameterizedAction)) },
        )
    }

    /** Parses the JWT payload of [AppPreferences.authToken] into [AuthTokenData]. */
    fun decodeAuthToken(): AuthTokenData? =
        prefsSdk.authToken?.split(".")?.get(1)?.decodeBase64()?.let {
            // The token is split on dots and only the second segment, the JWT payload, is
            // Base64-decoded; for "h.p.s" that is "p". A null token yields null.
            Gson().fromJson(it, AuthTokenData::class.java)
        }

    /**
     * On success the server list replaces the stored entitlements, or an empty list when the
     * response is null. On failure only ENTITLEMENTS_ERROR goes to errorAction and the stored list
     * is left unchanged.
     */
    fun syncEntitlements(complete: () -> Unit, errorAction: (Int) -> Unit) {
        safeLaunch(
            { this.fetchEntitlements() },
            { billingSku ->
                prefsSdk.entitlements = billingSku?.entitlements ?: emptyList()
                // The visit report starts only after the caller's completion callback returns,
                // and its failure is not reported to the caller.
                complete().also { reportVisit() }
            },
            { errorAction(ErrorCodes.ENTITLEMENTS_ERROR) },
        )
    }

    /**
     * Fetches the deferred app link data, stores its query parameters and passes them
     * to [parameterizedAction] (null when there is no target URI).
     */
    fun fetchAppLinkData(appContext: Context, parameterizedAction: (QueryParameters?) -> Unit) {
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        AppLinkData.fetchDeferredAppLinkData(appContext) {
            logDebug("AppLinkData:::" + it)
            // A null AppLinkData, or a link without a target URI, passes null to
            // parameterizedAction and stores nothing.
            parameterizedAction((it?.targetUri?.run {
                logDebug("it?.targetUri:::" + it?.targetUri)
                // acc_id is parsed to Int; a missing or non-numeric value such as "12a" becomes
                // null instead of throwing.
                QueryParameters(
                    queryParameterId = getQueryParameter("id"),
                    ad_id = getQueryParameter("ad_id"),
                    acc_id = getQueryParameter("acc_id")?.toIntOrNull(),
                    queryParameterS1 = getQueryParameter("s1"),
                    queryParameterS2 = getQueryParameter("s2"),
                    queryParameterS3 = getQueryParameter("s3"),
                    queryParameterS4 = getQueryParameter("s4"),
                )
            }?.also {
                // This store happens only when parameters were built, so a link-less result never
                // calls setQueryParameterId.
                prefsSdk.setQueryParameterId(it)
                logDebug("queryParameterId:::" + it)
            }))
        }
    }

    fun validateAppIntent(
        appLinkData: QueryParameters?,
        complete: () -> Unit,
        errorAction: (Int) -> Unit,
    ) {
        safeLaunch(
            {
                // lang is the device language code, e.g. "en"; every link-derived field is null
                // when appLinkData is null.
                registerCustomer(
                    RegistrationRequest(
                        api_token = configInAppLabSDK.api_token,
                        flow_id = appLinkData?.queryParameterId,
                        lang = Locale.getDefault().language,
                        ad_id = appLinkData?.ad_id,
                        acc_id = appLinkData?.acc_id,
                        s1 = appLinkData?.queryParameterS1,
                        s2 = appLinkData?.queryParameterS2,
                        s3 = appLinkData?.queryParameterS3,
                        s4 = appLinkData?.queryParameterS4,
                    )
                )
            },
            { registrationRes ->
                val authToken = registrationRes?.authToken.orEmpty()
                // A null response stores an empty token rather than null, and the same string is
                // applied to the shared view model.
                prefsSdk.authBearerToken = authToken
                prefsSdk.setSkuList(registrationRes?.skuList ?: emptyList())
                sharedViewModel.applyAuthToken(authToken)
                // The ID update runs on its own and sends only the ID, not the tracking flag. Its
                // result and failure are ignored, and it does not delay the entitlement sync
                // below.
                fetchAdvertisingId {
                    safeLaunch(
                        { this.updateIdfa(UpdateIdfaRequest(idfa = it.first)) },
                        {},
                        {},
                    )
                }

                // complete runs only after entitlements are stored, so callers can read them at
                // once.
                syncEntitlements(complete, errorAction)
            },
            {
                // A registration failure ends the chain: no token is stored and neither the ID
                // update nor the entitlement sync runs.
                errorAction(ErrorCodes.REGISTRATION_ERROR)
                logDebug("configSDK:::" + it)
            },
        )
    }

    /**
     * Sends the purchase with the placement from the preferences as meAccountId. On success the
     * returned entitlements replace the stored list, empty when null, before action runs. On
     * failure action is never called.
     */
    fun acknowledgePurchase(transactionDetails: TransactionDetails, action: () -> Unit) {
        safeLaunch(
            {
                fetchPurchaseEntitlements(
                    transactionDetails.toSubscriptionListing(
                        meAccountId = prefsSdk.getPlacement(),
                    ),
                )
            },
            { router ->
                prefsSdk.entitlements = router?.entitlements ?: emptyList()
                action()
            },
            { it?.message },
        )
    }

    // Each call is forwarded to [ApiRepository].
    fun recordVisit(request: BillingConstants): Deferred<BillingConstants> =
        repository.recordVisit(request)

    /**
     * The names differ from the repository methods they call: entitlements come from
     * fetchProducts, registration from queryStatus and purchase validation from
     * fetchProductDetails.
     */
    fun fetchEntitlements(): Deferred<EntitlementsRes> =
        repository.fetchProducts()

    fun registerCustomer(request: RegistrationRequest): Deferred<RegistrationRes> =
        repository.queryStatus(request)

    fun updateIdfa(request: UpdateIdfaRequest): Deferred<BillingConstants> =
        repository.updateIdfa(request)

    fun fetchPurchaseEntitlements(request: ValidatePurchaseRequest): Deferred<EntitlementsRes> =
        repository.fetchProductDetails(request)
}
