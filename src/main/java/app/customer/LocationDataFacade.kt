package app.customer

import android.location.Location
import app.common.CustomerRequest
import app.common.CustomerUpdateRequest
import app.common.CustomersGeoRequest
import app.common.InviteCodeRequest
import app.common.RegisterRequest
import app.common.PlaceRequest
import app.data.entity.CirclesTableEntity
import app.data.entity.CustomerGeoEntity
import app.data.entity.UpdateDateEntity
import app.maps.geo.CirclesReg
import app.maps.geo.UpdateRes
import app.repository.ApiRepository
import app.repository.AppDataRepository
import com.raltelio.preferences.Preferences

/**
 * One entry point for the view models and the push worker: the tracker API calls (Deferred, sent
 * with the stored token by ApiRepository), the local Room data (AppDataRepository, blocking, so
 * callers stay off the main thread) and the stored preferences and location.
 */
class LocationDataFacade(
    val preferences: Preferences,
    private val api: ApiRepository,
    private val data: AppDataRepository
) {
    /**
     * user, currentUser() and preferences are three names for the same Preferences object.
     */
    val user: Preferences get() = preferences

    fun currentUser(): Preferences = preferences

    /**
     * Returns whatever onLocationChanged last stored in preferences, and may be null.
     */
    fun getLastLocation(): Location? = preferences.locationUser

    fun onLocationChanged(location: Location) {
        preferences.locationUser = location
    }

    // Tracker API
    fun register(request: RegisterRequest) = api.register(request)

    fun requestCustomersGeo(request: CustomersGeoRequest) = api.sendCustomersGeo(request)

    fun deletePlace(placeId: Long) = api.deletePlace(placeId)

    fun deleteCircle(circleId: Long) = api.deleteCircle(circleId)

    /**
     * leaveCircle and removeCustomer send the same deleteCustomer request. They differ only in
     * which customer id the caller passes.
     */
    fun leaveCircle(circleId: Long, customerId: Long) = api.deleteCustomer(circleId, customerId)

    fun removeCustomer(circleId: Long, customerId: Long) = api.deleteCustomer(circleId, customerId)

    fun createCircle(request: CirclesReg) = api.createCircle(request)

    fun editCircle(circleId: Long, request: CirclesReg) = api.editCircle(circleId, request)

    fun createPlace(request: PlaceRequest) = api.createPlace(request)

    fun updatePlace(id: Long, request: PlaceRequest) = api.savePlace(id, request)

    fun requestInviteCode(request: InviteCodeRequest) = api.createInviteCode(request)

    /**
     * Both update calls go to api.updateCustomer. The request type picks the overload.
     */
    fun updateCustomer(request: CustomerUpdateRequest) = api.updateCustomer(request)

    fun updateCustomerAsync(request: CustomerRequest) = api.updateCustomer(request)

    // Local data
    fun getCustomers() = data.customers

    /**
     * Filters the whole customer list in memory. An unknown id gives an empty list, and a repeated
     * id returns every match.
     */
    fun getCustomersById(id: Long) = data.customers.filter { it.id == id }

    fun getCustomersEntity(id: Long) = data.customers.filter { it.id == id }

    fun getCustomerGeos() = data.customerGeos

    fun getCustomerGeos(customerId: Long) = data.getCustomerGeosOf(customerId)

    fun getCustomerGeosById(customerId: Long) = data.getCustomerGeosOf(customerId)

    fun saveCustomerGeos(list: List<CustomerGeoEntity>) = data.saveCustomerGeos(list)

    /** Stored places plus the built-in home, work and shop (ids -1, -2, -3) not stored yet. */
    fun getPlaces() = data.getPlacesWithDefaults()

    /**
     * Same call as getPlaces, including the built-in entries with ids -1, -2 and -3.
     */
    fun getPlacesEntities() = data.getPlacesWithDefaults()

    fun getCircles() = data.circles

    /**
     * The Int id is widened to Long before comparing, so findCircles(5) matches what
     * getCirclesByGroup(5L) matches.
     */
    fun findCircles(id: Int) = data.circles.filter { it.id == id.toLong() }

    fun getCirclesByGroup(id: Long) = data.circles.filter { it.id == id }

    fun getCustomerCircles() = data.customerCircles

    fun saveCircles(circles: List<CirclesTableEntity>) = data.saveCircles(circles)

    fun actionPlacesOf(placeId: Long) = data.getVisitHistory(placeId)

    /**
     * The repository takes customerId first, so the arguments are swapped here.
     */
    fun getPlacesNotify(placeId: Long, customerId: Long) = data.getPlacesNotify(customerId, placeId)

    // Table sync (PushWorker)
    fun getAllUpdateDateEntityTableEntities() = data.updateDates

    fun insertUpdateDateEntities(list: List<UpdateDateEntity>) = data.saveUpdateDates(list)

    fun getAllCirclesTableEntities() = data.circles

    fun getAllCustomersTableEntities() = data.customers

    fun getAllPlacesEntityTableEntities() = data.places

    fun getAllCustomerCircleTableEntities() = data.customerCircles

    fun getAllPlaceCustomerEntities() = data.placeCustomers

    fun applyUpdate(updateRes: UpdateRes) = data.applyUpdate(updateRes)
}
