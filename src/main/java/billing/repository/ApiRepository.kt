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
import e.d.a.a.a.i_2
import h.a.o0

class ApiRepository(private val apiSdk: CustomerService, private val prefsSdk: AppPreferences) {

    fun fetchProducts(): o0<EntitlementsRes> {
        // Sends the user auth token with a fresh BillingConstants instance as the request body.
        return apiSdk.fetchEntitlements(prefsSdk.getAuthBearerToken(), BillingConstants())
    }

    fun fetchProductDetails(request: ValidatePurchaseRequest): o0<EntitlementsRes> {
        return apiSdk.fetchProduct(prefsSdk.getAuthBearerToken(), request)
    }
    /**
     * The only call here that sends no token, so it can run before any token is stored.
     */
    fun queryStatus(request: RegistrationRequest):o0<RegistrationRes> = apiSdk.registerCustomer(request)
    /**
     * Referrer, tracking, visit, deep link, FCM and IDFA calls use the base token; entitlement,
     * feedback and restore calls use the user auth token.
     */
    fun submitSecureRequest(request: ReferrerRequest):o0<BillingConstants> = apiSdk.submitReferrer(prefsSdk.getBaseAuthBearerToken(), request)
    fun submitTokenRequest(request: KochavaRequest):o0<BillingConstants> = apiSdk.trackKochava(prefsSdk.getBaseAuthBearerToken(),request)
    fun sendAuthRequest(request: FeedbackRequest):o0<FeedbackRes> = apiSdk.submitFeedback(prefsSdk.getAuthBearerToken(),request)
    fun sendBaseRequest(request: BillingConstants):o0<BillingConstants> = apiSdk.recordVisit(prefsSdk.getBaseAuthBearerToken(),request)
    /**
     * The request body takes the stored placement, so the restore carries whatever placement was
     * saved last.
     */
    fun sendTransaction(transactionDetails: i_2): o0<RestoreRes> {
        val body = transactionDetails.toSubscriptionListing(prefsSdk.getPlacement())
        return apiSdk.restoreCustomer(prefsSdk.getAuthBearerToken(), body)
    }
    fun sendPurchase(request: UpdateDeepLinkRequest):o0<BillingConstants> = apiSdk.updateDeeplink(prefsSdk.getBaseAuthBearerToken(),request)
    fun sendOrder(request: UpdateFcmRequest):o0<BillingConstants> = apiSdk.updateFcmToken(prefsSdk.getBaseAuthBearerToken(),request)
    fun sendSubscription(request: UpdateIdfaRequest):o0<BillingConstants> = apiSdk.updateIdfa(prefsSdk.getBaseAuthBearerToken(),request)
}
