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
 * Every call except searchOwners sends the current jvtAuthToken. The token is read at call time,
 * so a refreshed token applies to the next request.
 */
@Suppress("unused")
class ApiRepository(
    val api: CustomerService,
    val preferences: Preferences
) {
    /**
     * The request is forwarded unchanged.
     */
    fun createCircle(request: CirclesReg) : Deferred<SuccessRes> {
        val jsonCircle = request

        return api.createCircle(
            preferences.jvtAuthToken,
            jsonCircle
        )
    }

    /**
     * The repository method names do not match the service calls they wrap. Check the
     * CustomerService method being called, not the name, before reusing one.
     */
    fun fetchCircles(request: CustomersGeoRequest) : Deferred<CustomersGeoResponse> =
        api.sendCustomersGeo(preferences.jvtAuthToken,request)

    fun deleteOwner(id: Long) : Deferred<ResponseBase> =
        api.deleteCircle(preferences.jvtAuthToken, id)

    /**
     * Despite the name, this removes customerId from circleId through deleteCustomer.
     */
    fun updateOwner(circleId: Long, customerId: Long) : Deferred<ResponseBase> =
        api.deleteCustomer(preferences.jvtAuthToken, circleId, customerId)

    /**
     * This calls deletePlace with the id, not a read.
     */
    fun getOwner(id: Long) : Deferred<SuccessRes> =
        api.deletePlace(preferences.jvtAuthToken, id)

    fun fetchOwnerInfo(request: InviteCodeRequest): Deferred<InviteCodeRes> =
        api.createInviteCode(preferences.jvtAuthToken,request)

    fun updateOwnerInfo(request: InviteJoinCodeRequest) : Deferred<InviteRes> =
        api.joinInviteByCode(preferences.jvtAuthToken,request)

    fun fetchOwnerMembers(request: InviteJoinCodeRequest): Deferred<InviteRes> =
        api.joinInviteByPass(preferences.jvtAuthToken,request)

    fun fetchOwnerPlaces(request: InviteJoinCodeRequest) : Deferred<UpdateSuccessRes> =
        api.confirmInviteJoin(preferences.jvtAuthToken,request)

    fun joinOwner(request: PlaceRequest) : Deferred<SuccessRes> =
        api.createPlace(preferences.jvtAuthToken,request)

    /**
     * Registration takes no auth token.
     */
    fun searchOwners(request: RegisterRequest) : Deferred<RegisterRes> =
        api.register(request)

    /**
     * Despite the name, this calls getCircle with the circle id and the request body.
     */
    fun editCircle(circleId: Long, circlesReg: CirclesReg): Deferred<SuccessRes> =
        api.getCircle(preferences.jvtAuthToken, circleId, circlesReg)

    fun createOwner(request: CustomerRequest) : Deferred<SuccessRes> =
        api.createCustomer(preferences.jvtAuthToken,request)

    fun fetchOwnerSettings(request: CustomerUpdateRequest) : Deferred<UpdateSuccessRes> =
        api.getCustomers(preferences.jvtAuthToken, request)

    // A positive id updates the existing place, otherwise a new place is created
    fun joinOwnerWithId(id: Long, request: PlaceRequest) : Deferred<SuccessRes> =
        if (id>0) api.updatePlace(preferences.jvtAuthToken, id, request) else api.createPlace(preferences.jvtAuthToken,request)
}
