/*
 * Retrofit interface for the customer, circle, place and invite endpoints. Each method returns a
 * Deferred, so the Retrofit instance needs a call adapter that produces Deferred, and callers
 * await the result in a coroutine. Every call except register takes an Authorization header string
 * from the caller, and ids go into the URL through @Path.
 */
package app.customer.api

import app.common.CustomerRequest
import app.common.CustomerUpdateRequest
import app.common.CustomersGeoRequest
import app.common.CustomersGeoResponse
import app.common.InviteCodeRequest
import app.common.InviteJoinCodeRequest
import app.common.PlaceRequest
import app.common.RegisterRequest
import app.maps.geo.CirclesReg
import app.maps.geo.InviteCodeRes
import app.maps.geo.InviteRes
import app.maps.geo.RegisterRes
import app.maps.geo.ResponseBase
import app.maps.geo.SuccessRes
import app.maps.geo.UpdateSuccessRes
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface CustomerService {

    @POST("register")
    fun register(@Body registerReq: RegisterRequest): Deferred<RegisterRes>

    @POST("invite/code")
    fun createInviteCode(
        @Header("Authorization") authorization: String,
        @Body inviteCodeReq: InviteCodeRequest
    ): Deferred<InviteCodeRes>

    /**
     * updateCircle and createCircle send the same CirclesReg body: PATCH with the circle id in the
     * path edits a circle, and POST to circles creates one.
     */
    @PATCH("circles/{circle}")
    fun updateCircle(
        @Header("Authorization") authorization: String,
        @Path("circle") circle: Long,
        @Body circlesReg: CirclesReg
    ): Deferred<SuccessRes>

    @DELETE("circles/{circle}")
    fun deleteCircle(
        @Header("Authorization") authorization: String,
        @Path("circle") circle: Long
    ): Deferred<ResponseBase>

    @POST("places")
    fun createPlace(
        @Header("Authorization") authorization: String,
        @Body placeReq: PlaceRequest
    ): Deferred<SuccessRes>

    /**
     * joinInviteByPass, joinInviteByCode and confirmInviteJoin all post an InviteJoinCodeRequest,
     * and only the path separates them. confirmInviteJoin answers with UpdateSuccessRes instead of
     * InviteRes.
     */
    @POST("invite/code/join/pass")
    fun joinInviteByPass(
        @Header("Authorization") authorization: String,
        @Body inviteJoinCodeReg: InviteJoinCodeRequest
    ): Deferred<InviteRes>

    @POST("circles")
    fun createCircle(
        @Header("Authorization") authorization: String,
        @Body circlesReg: CirclesReg
    ): Deferred<SuccessRes>

    /**
     * Two updateCustomer overloads share PATCH customers and differ in body type (CustomerRequest
     * or CustomerUpdateRequest) and response type. Kotlin picks the overload from the argument's
     * static type.
     */
    @PATCH("customers")
    fun updateCustomer(
        @Header("Authorization") authorization: String,
        @Body customerReg: CustomerRequest
    ): Deferred<SuccessRes>

    /**
     * Posts one position report and returns CustomersGeoResponse, whose customers list may be
     * null.
     */
    @POST("customers/geo")
    fun sendCustomersGeo(
        @Header("Authorization") authorization: String,
        @Body customersGeoReq: CustomersGeoRequest
    ): Deferred<CustomersGeoResponse>

    @PATCH("places/{place}")
    fun updatePlace(
        @Header("Authorization") authorization: String,
        @Path("place") place: Long,
        @Body placeReq: PlaceRequest
    ): Deferred<SuccessRes>

    @PATCH("customers")
    fun updateCustomer(
        @Header("Authorization") authorization: String,
        @Body customerUpdateReg: CustomerUpdateRequest
    ): Deferred<UpdateSuccessRes>

    /**
     * Both ids go into the path, and the request has no body.
     */
    @DELETE("circles/{circle}/customer/{customer}")
    fun deleteCustomer(
        @Header("Authorization") authorization: String,
        @Path("circle") circle: Long,
        @Path("customer") customer: Long
    ): Deferred<ResponseBase>

    @POST("invite/code/join/code")
    fun joinInviteByCode(
        @Header("Authorization") authorization: String,
        @Body inviteJoinCodeReg: InviteJoinCodeRequest
    ): Deferred<InviteRes>

    @POST("invite/code/join/confirm")
    fun confirmInviteJoin(
        @Header("Authorization") authorization: String,
        @Body inviteJoinCodeReg: InviteJoinCodeRequest
    ): Deferred<UpdateSuccessRes>

    @DELETE("places/{place}")
    fun deletePlace(
        @Header("Authorization") authorization: String,
        @Path("place") place: Long
    ): Deferred<SuccessRes>
}
