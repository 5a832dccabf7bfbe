/*
 * Turns billing-layer requests into CustomerService calls, attaching a bearer token read from
 * AppPreferences at call time. Every method hands back the service's Deferred without awaiting it,
 * so the caller chooses when to await and must handle any failure. Calls use either
 * authBearerToken or baseAuthBearerToken, except queryStatus, which sends its registration request
 * with no token.
 */
package billing.repository

import app.AppPreferences
import app.billing.BillingConstants
import app.billing.toSubscriptionListing
import app.net.request.FeedbackRequest
import app.net.request.KochavaRequest
import app.net.request.ReferrerRequest
import app.net.request.RegistrationRequest
import app.net.request.UpdateDeepLinkRequest
import app.net.request.UpdateFcmRequest
import app.net.request.UpdateIdfaRequest
import app.net.request.ValidatePurchaseRequest
import app.network.api.CustomerService
import app.paywall.model.EntitlementsRes
import app.paywall.model.FeedbackRes
import app.paywall.model.RegistrationRes
import app.paywall.model.RestoreRes
import com.anjlab.android.iab.v3.TransactionDetails
import kotlinx.coroutines.Deferred

class ApiRepository(private val apiSdk: CustomerService, private val prefsSdk: AppPreferences) {

    fun fetchProducts(): Deferred<EntitlementsRes> {
        // The token is read anew on each call, so a token changed in preferences applies to the
        // next request. The entitlement query sends a freshly built BillingConstants instance as
        // its second argument.
        return apiSdk.fetchEntitlements(prefsSdk.authBearerToken, BillingConstants())
    }

    fun fetchProductDetails(request: ValidatePurchaseRequest): Deferred<EntitlementsRes> {
        return apiSdk.fetchProduct(prefsSdk.authBearerToken, request)
    }
    fun queryStatus(request: RegistrationRequest):Deferred<RegistrationRes> = apiSdk.registerCustomer(request)
    fun submitReferrer(request: ReferrerRequest):Deferred<BillingConstants> = apiSdk.submitReferrer(prefsSdk.baseAuthBearerToken, request)
    fun trackKochava(request: KochavaRequest):Deferred<BillingConstants> = apiSdk.trackKochava(prefsSdk.baseAuthBearerToken,request)
    fun submitFeedback(request: FeedbackRequest):Deferred<FeedbackRes> = apiSdk.submitFeedback(prefsSdk.authBearerToken,request)
    fun recordVisit(request: BillingConstants):Deferred<BillingConstants> = apiSdk.recordVisit(prefsSdk.baseAuthBearerToken,request)
    fun sendTransaction(transactionDetails: TransactionDetails): Deferred<RestoreRes> {
        // The purchase is converted using the placement currently stored in preferences, so the
        // restore body reflects whatever placement was saved before this call.
        val body = transactionDetails.toSubscriptionListing(prefsSdk.getPlacement())
        return apiSdk.restoreCustomer(prefsSdk.authBearerToken, body)
    }
    fun updateDeeplink(request: UpdateDeepLinkRequest):Deferred<BillingConstants> = apiSdk.updateDeeplink(prefsSdk.baseAuthBearerToken,request)
    fun updateFcmToken(request: UpdateFcmRequest):Deferred<BillingConstants> = apiSdk.updateFcmToken(prefsSdk.baseAuthBearerToken,request)
    fun updateIdfa(request: UpdateIdfaRequest):Deferred<BillingConstants> = apiSdk.updateIdfa(prefsSdk.baseAuthBearerToken,request)
}
