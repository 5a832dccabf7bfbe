/*
 * Wraps the customer service so callers pass only request data or ids. Each method makes one
 * service call and returns its Deferred unchanged, so awaiting, cancelling and handling errors are
 * left to the caller.
 */
package app.repository

import app.common.CustomerRequest
import app.common.CustomerUpdateRequest
import app.common.CustomersGeoRequest
import app.common.CustomersGeoResponse
import app.common.InviteCodeRequest
import app.common.InviteJoinCodeRequest
import app.common.PlaceRequest
import app.common.RegisterRequest
import app.customer.api.CustomerService
import app.maps.geo.CirclesReg
import app.maps.geo.InviteCodeRes
import app.maps.geo.InviteRes
import app.maps.geo.RegisterRes
import app.maps.geo.ResponseBase
import app.maps.geo.SuccessRes
import app.maps.geo.UpdateSuccessRes
import com.raltelio.preferences.Preferences
import kotlinx.coroutines.Deferred

/**
 * Every call except register sends the current jvtAuthToken. The token is read at call time,
 * so a refreshed token applies to the next request.
 */
@Suppress("unused")
class ApiRepository(
    val api: CustomerService,
    val preferences: Preferences
) {
    /**
     * The CirclesReg body built here is the same type that editCircle sends for updates.
     */
    fun createCircle(request: CirclesReg) : Deferred<SuccessRes> {
        return api.createCircle(
            preferences.jvtAuthToken,
            request
        )
    }

    fun sendCustomersGeo(request: CustomersGeoRequest) : Deferred<CustomersGeoResponse> =
        api.sendCustomersGeo(preferences.jvtAuthToken,request)

    fun deleteCircle(id: Long) : Deferred<ResponseBase> =
        api.deleteCircle(preferences.jvtAuthToken, id)

    /**
     * Both ids are Long and are passed in this order, so swapping circleId and customerId at a
     * call site still compiles.
     */
    fun deleteCustomer(circleId: Long, customerId: Long) : Deferred<ResponseBase> =
        api.deleteCustomer(preferences.jvtAuthToken, circleId, customerId)

    /**
     * Unlike deleteCircle and deleteCustomer, which return ResponseBase, this returns SuccessRes,
     * so callers handle a different result type.
     */
    fun deletePlace(id: Long) : Deferred<SuccessRes> =
        api.deletePlace(preferences.jvtAuthToken, id)

    fun createInviteCode(request: InviteCodeRequest): Deferred<InviteCodeRes> =
        api.createInviteCode(preferences.jvtAuthToken,request)

    /**
     * The two join calls and confirmInviteJoin take the same request type; which endpoint runs
     * depends only on the method called.
     */
    fun joinInviteByCode(request: InviteJoinCodeRequest) : Deferred<InviteRes> =
        api.joinInviteByCode(preferences.jvtAuthToken,request)

    fun joinInviteByPass(request: InviteJoinCodeRequest): Deferred<InviteRes> =
        api.joinInviteByPass(preferences.jvtAuthToken,request)

    fun confirmInviteJoin(request: InviteJoinCodeRequest) : Deferred<UpdateSuccessRes> =
        api.confirmInviteJoin(preferences.jvtAuthToken,request)

    fun createPlace(request: PlaceRequest) : Deferred<SuccessRes> =
        api.createPlace(preferences.jvtAuthToken,request)

    fun register(request: RegisterRequest) : Deferred<RegisterRes> =
        api.register(request)

    /**
     * The circle id travels apart from the body, so the same CirclesReg shape serves both create
     * and update.
     */
    fun editCircle(circleId: Long, circlesReg: CirclesReg): Deferred<SuccessRes> =
        api.updateCircle(preferences.jvtAuthToken, circleId, circlesReg)

    fun updateCustomer(request: CustomerRequest) : Deferred<SuccessRes> =
        api.updateCustomer(preferences.jvtAuthToken,request)

    /**
     * This overload differs from the one above only in request type, and that type selects both
     * the service overload and the result type.
     */
    fun updateCustomer(request: CustomerUpdateRequest) : Deferred<UpdateSuccessRes> =
        api.updateCustomer(preferences.jvtAuthToken, request)

    // A positive id updates the existing place, otherwise a new place is created
    fun savePlace(id: Long, request: PlaceRequest) : Deferred<SuccessRes> =
        if (id>0) api.updatePlace(preferences.jvtAuthToken, id, request) else api.createPlace(preferences.jvtAuthToken,request)
}
