/*
 * Declares the customer endpoints as Retrofit calls that return a Deferred through the coroutine
 * call adapter. Callers await the result, and a non-2xx response makes that await throw. Every
 * call except registration passes an Authorization header value unchanged. Bodies are serialized
 * with ApiClient's Gson settings.
 */
package app.network.api

import app.billing.BillingConstants
import app.paywall.model.EntitlementsRes
import app.paywall.model.FeedbackRes
import app.paywall.model.RegistrationRes
import app.paywall.model.RestoreRes
import app.net.request.FeedbackRequest
import app.net.request.KochavaRequest
import app.net.request.ReferrerRequest
import app.net.request.RegistrationRequest
import app.net.request.UpdateDeepLinkRequest
import app.net.request.UpdateFcmRequest
import app.net.request.UpdateIdfaRequest
import app.net.request.ValidatePurchaseRequest
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface CustomerService {
    /**
     * This is the only endpoint that sends no Authorization header.
     */
    @POST("customer/register")
    fun registerCustomer(
        @Body request: RegistrationRequest
    ): Deferred<RegistrationRes>

    /**
     * A BillingConstants object is sent as the body here and in recordVisit.
     */
    @POST("customer/entitlements")
    fun fetchEntitlements(
        @Header("Authorization") authToken: String,
        @Body request: BillingConstants
    ): Deferred<EntitlementsRes>

    @POST("customer/feedback")
    fun submitFeedback(
        @Header("Authorization") authToken: String,
        @Body request: FeedbackRequest
    ): Deferred<FeedbackRes>

    @POST("customer/visit")
    fun recordVisit(
        @Header("Authorization") authToken: String,
        @Body request: BillingConstants
    ): Deferred<BillingConstants>

    /**
     * The three update calls use PUT, and the other calls use POST.
     */
    @PUT("customer/update/idfa")
    fun updateIdfa(
        @Header("Authorization") authToken: String,
        @Body request: UpdateIdfaRequest
    ): Deferred<BillingConstants>

    @PUT("customer/update/deeplink")
    fun updateDeeplink(
        @Header("Authorization") authToken: String,
        @Body request: UpdateDeepLinkRequest
    ): Deferred<BillingConstants>

    @PUT("customer/update/fcm")
    fun updateFcmToken(
        @Header("Authorization") authToken: String,
        @Body request: UpdateFcmRequest
    ): Deferred<BillingConstants>

    @POST("customer/kochava")
    fun trackKochava(
        @Header("Authorization") authToken: String,
        @Body request: KochavaRequest
    ): Deferred<BillingConstants>

    @POST("customer/referrer")
    fun submitReferrer(
        @Header("Authorization") authToken: String,
        @Body request: ReferrerRequest
    ): Deferred<BillingConstants>

    /**
     * This call and restoreCustomer send the same request type but parse different response types.
     */
    @POST("customer/product")
    fun fetchProduct(
        @Header("Authorization") token: String,
        @Body request: ValidatePurchaseRequest
    ): Deferred<EntitlementsRes>

    @POST("customer/restore")
    fun restoreCustomer(
        @Header("Authorization") token: String,
        @Body request: ValidatePurchaseRequest
    ): Deferred<RestoreRes>
}
