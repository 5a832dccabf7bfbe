/*
 * Holds the state that several map screens share: LiveData for lasting values and EventChannel for
 * one-shot events such as sheet visibility, selected items, finished actions and customer details.
 * Owner clicks flow in two steps: setBusyFor or setDetailsVisibleFor stores ownerClickMore, and
 * only after that may handleOwnerClick, handleOwnerAction or deleteCircle read it. Location
 * updates go to both the repo and the location LiveData. A self-rescheduling 15-second cycle sends
 * that location to the repo and publishes the returned customer geos through customers.
 * scheduleSdkDelay must run before cancelSdkDelay, because the job is lateinit.
 */
package com.raltelio.data

import android.location.Location
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.EventChannel
import app.customer.LocationDataFacade
import app.customer.CustomerItemData
import app.data.entity.CustomerGeoEntity as CustomerGeo
import app.common.CustomersGeoRequest
import app.maps.geo.Coordinates
import app.data.entity.CustomersEntity as CustomerEntity
import app.data.model.AddCircleMapsData
import app.data.model.AppMarker
import app.data.model.OwnerClickMore
import app.billing.BillingResultMarker
import app.screen.AddGroupCircleScreen
import app.screen.AddPlacesScreen
import app.view.intent.ScreenState.ShowBottomMenuState
import app.mapper.toCustomerGeoEntity
import client.boonbon.boonbonsdk.data.SdkBaseSharedViewModel
import com.google.android.gms.tasks.Task
import com.raltelio.R
import com.google.firebase.auth.AuthResult
import kotlinx.coroutines.Job

/**
 * Everything is read from or written through repo; the only state built at construction is
 * location, seeded from repo.getLastLocation().
 */
class SharedViewModel(
    val repo: LocationDataFacade
) : SdkBaseSharedViewModel() {

    /* ---------- Error handling helpers ---------- */
    private object LogErrorHandler : (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
            throwable?.message
        }
    }

    /**
     * Error handler for the periodic geo request in fetchLocationAndSync, so a failed request
     * leaves customers unchanged.
     */
    private object LocationErrorIgnorer : (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
            // silently ignore
        }
    }

    /**
     * Error handler for the place deletion in handleOwnerClick, so a failed delete raises no
     * event.
     */
    private object ItemErrorIgnorer : (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
            // silently ignore
        }
    }

    val statusMessage = MutableLiveData<String>()
    val items = MutableLiveData<List<AppMarker>>()
    val selectedItem = MutableLiveData<AppMarker?>()
    val customers = MutableLiveData<List<CustomerGeo>>()

    val loading : MutableLiveData<Boolean> = MutableLiveData()
    val refreshing : MutableLiveData<Boolean> = MutableLiveData()
    val signInTask = MutableLiveData<Task<AuthResult>>()
    /**
     * May start as null, and fetchLocationAndSync does nothing until a non-null location arrives
     * via updateLocation.
     */
    val location = MutableLiveData<Location?>(repo.getLastLocation())

    val addItem = EventChannel<AddCircleMapsData>()
    val addTag = EventChannel<AddCircleMapsData>()

    val title = MutableLiveData<String>()

    val accepted = EventChannel<Boolean>()
    private val rejected = EventChannel<Boolean>()
    val finished = EventChannel<Boolean>()

    val showPrompt = EventChannel<Boolean>()
    private val markedFinished = EventChannel<Boolean>()
    /**
     * Read-only alias of markedFinished, which only markFinished raises, always with true.
     */
    val rejectPaymentFinished: EventChannel<Boolean>
        get() = markedFinished


    fun markFinished() {
        markedFinished.value = true
    }
    val imageUri = EventChannel<Uri>()

    var ready = true

    private val sheetVisible = MutableLiveData<Boolean>()
    val sheetVisibleLive: LiveData<Boolean> = sheetVisible

    private val busy = MutableLiveData<Boolean>()
    val busyLive: LiveData<Boolean> = busy

    private val detailsVisible = MutableLiveData<Boolean>()
    val detailsVisibleLive: LiveData<Boolean> = detailsVisible

    private val customerVisible = MutableLiveData<Boolean>()
    val customerVisibleLive: LiveData<Boolean> = customerVisible

    val confirmed = EventChannel<Boolean>()
    val sheetOffset = MutableLiveData<Float>()
    val sheetOffsetLive: LiveData<Float> = sheetOffset
    val mapState = MutableLiveData<BillingResultMarker>()

    val nearbyCustomers = MutableLiveData<List<CustomerEntity>>()
    val nearbyOtherCustomers = MutableLiveData<List<CustomerEntity>>()
    val circleMembers = MutableLiveData<List<CustomerEntity>>()
    val latestId = MutableLiveData<Long>(-5L)
    /**
     * Set only by setBusyFor and setDetailsVisibleFor, so reading it first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ownerClickMore: OwnerClickMore
    /**
     * Sent with every geo request, and it stays 0 unless a caller assigns it.
     */
    var batteryPercent: Int = 0
    lateinit var customerItemData: CustomerItemData
    val pendingId = EventChannel<Long>()
    val selectedId = EventChannel<Long>()
    val customerDataBus = EventChannel<CustomerItemData>()
    val tagData = EventChannel<Coordinates>()
    val nearbySharingOff = EventChannel<Boolean>()
    val flagTwo = EventChannel<Boolean>()
    val registered = EventChannel<Boolean>()
    val customerData = MutableLiveData<Boolean>()
    val updateTable = MutableLiveData<String>()
    /** Class name of the submenu page that has just become current; that page reloads its data. */
    val currentScreenName = MutableLiveData<String>()
    /** A submenu page's view was destroyed (nearby list, one place). */
    val pageClosed = EventChannel<Boolean>()
    /** An e-mail, Google or Facebook account was linked to the signed-in user. */
    val accountLinked = EventChannel<Boolean>()
    /** The circles list became the current submenu page and asks for a refresh. */
    val refreshRequested = MutableLiveData<Boolean>()
    /**
     * Running total that addPending changes, and loadingState is cleared when it lands exactly on
     * zero.
     */
    private var pendingCount = 0
    /**
     * Assigned by scheduleSdkDelay and always replaced by the newest pending delay.
     */
    private lateinit var sdkDelayJob : Job
    fun setSheetVisible(flag: Boolean) {
        // A true request while already true is dropped, but false always goes through. Example:
        // the value is true, so setSheetVisible(true) returns early and setSheetVisible(false)
        // sets false.
        if (sheetVisible.value == true && flag) return
        sheetVisible.value = flag
    }

    fun setDetailsVisible(flag: Boolean) {
        if (detailsVisible.value == true && flag) return
        detailsVisible.value = flag
    }

    fun setCustomerVisible(flag: Boolean) {
        if (customerVisible.value == true && flag) return
        customerVisible.value = flag
    }

    fun handleOwnerClick() {
        // Types other than 0 and 1 do nothing here except clear busy at the end.
        when (ownerClickMore.ownerType) {
            1 -> pendingId.value = ownerClickMore.ownerId
            0 -> {
                // A place that has a default type and delete disabled is refused with an error.
                // Example: defaultPlaceType 2 with isDisabledDelete true sets errorCode and
                // returns before the delete is launched.
                if (ownerClickMore.defaultPlaceType != 0 && ownerClickMore.isDisabledDelete) {
                    errorCode.value = R.string.error_default
                    hideBusy()
                    return
                } else {
                    safeLaunch(
                        { repo.deletePlace(ownerClickMore.ownerId) },
                        { markFinished() },
                        ItemErrorIgnorer
                    )
                }
            }
        }
        // Runs right after the launch, so busy is cleared before the deletion finishes.
        busy.value = false
    }

    fun handleOwnerAction() {
        when (ownerClickMore.ownerType) {
            // Types 1 and 2 open the circle editor and type 0 opens the place editor, both built
            // from the stored ownerClickMore.
            1, 2 -> navigator.navigateTo(AddGroupCircleScreen(ownerClickMore))
            0 -> {
                hideBusy()
                navigator.navigateTo(AddPlacesScreen(ownerClickMore))
            }
        }
        busy.value = false
        detailsVisible.value = false
    }

    fun fetchLocationAndSync() {
        location.value?.let { loc ->
            if (loc.latitude != 0.0 && repo.currentUser().jvtAuthToken.isNotEmpty()) {
                // Location.time is in milliseconds, and integer division truncates, so 90_500 ms
                // becomes 90 s.
                val timeSec = loc.time / 1000L
                // Accuracy is truncated and not rounded, so 12.8 m is sent as 12.
                val request = CustomersGeoRequest(loc.latitude, loc.longitude, loc.accuracy.toInt(), batteryPercent, timeSec)
                safeLaunch(
                    { repo.requestCustomersGeo(request) },
                    { resp ->
                        resp?.let {
                            val list = it.customers.orEmpty().map { c -> c.toCustomerGeoEntity() }
                            // An empty or missing customer list leaves the previous customers
                            // value in place.
                            if (list.isNotEmpty()) updateCustomers(list)
                        }
                    },
                    LocationErrorIgnorer
                )
            }
        }
    }

    fun hideBusy() {
        busy.value = false
    }

    fun setBusyFor(flag: Boolean, ownerClickMore: OwnerClickMore) {
        // When the call is dropped, the stored ownerClickMore is not replaced either.
        if (busy.value == true && flag) return
        this.ownerClickMore = ownerClickMore
        busy.value = flag
    }

    fun cancelSdkDelay() {
        sdkDelayJob.cancel()
    }

    fun addPending(count: Int) {
        pendingCount += count
        // Only an exact zero clears loadingState, and nothing here sets it back to true. Example:
        // +2, then -1, then -1 clears it at the third call.
        if (pendingCount == 0) {
            loadingState.value = false
        }
    }

    fun setDetailsVisibleFor(flag: Boolean, ownerClickMore: OwnerClickMore) {
        if (detailsVisible.value == true && flag) return
        this.ownerClickMore = ownerClickMore
        detailsVisible.value = flag
    }

    fun setCustomerVisibleFor(flag: Boolean, showCustomerItemFragmentData: CustomerItemData) {
        if (customerVisible.value == true && flag) return
        // The customer data is stored before the visibility change, so observers reacting to true
        // can read customerItemData.
        customerItemData = showCustomerItemFragmentData
        customerVisible.value = flag
    }

    /**
     * Deletes the circle ownerClickMore.ownerId, then raises the finished, confirmed and flagTwo
     * events.
     */
    fun deleteCircle() {
        safeLaunch(
            { repo.deleteCircle(ownerClickMore.ownerId) },
            {
                markFinished()
                confirmed.value = true
                flagTwo.value = true
            },
            LogErrorHandler
        )
    }

    /**
     * latestId is updated together with circleMembers, so observers see which id the list belongs to. It
     * starts at -5 before any load.
     */
    fun loadItemsForId(id: Long) {
        launchAsync(
            { repo.getCustomers().filter { it.idCroups.contains(id) } },
            { list ->
                list?.let {
                    circleMembers.value = it
                    latestId.value = id
                }
            }
        )
    }

    fun selectById(id: Long) {
        // Non-negative ids are only emitted on selectedId, while negative ids are looked up among
        // places and open the place editor. first throws if no place has that id.
        if (id >= 0) selectedId.value = id
        else launchAsync(
            { repo.getPlaces().first { it.id == id } },
            { geo ->
                geo?.let {
                    // The last argument is true when the place has no coordinates, and the owner
                    // type is 0, the value handleOwnerAction maps to places.
                    val ownerMore = OwnerClickMore(id, 0, geo.defaultPlaceType, geo.coordinates == null)
                    navigator.navigateTo(AddPlacesScreen(ownerMore))
                }
            }
        )
    }

    fun expandBottomSheet(value: Boolean) {
        // The flag is wrapped in ShowBottomMenuState and posted through mapState.
        mapState.value = ShowBottomMenuState(value)
    }

    fun updateCustomers(list: List<CustomerGeo>) {
        // customers is updated only in the callback after the save, so observers never see a list
        // that was not handed to the repo.
        launchAsync(
            { repo.saveCustomerGeos(list) },
            { customers.value = list }
        )
    }

    fun refreshAll() {
        // Syncs once right away and then starts the 15-second cycle, and each call starts another
        // cycle.
        fetchLocationAndSync()
        scheduleSdkDelay()
    }

    fun updateLocation(location: Location) {
        // The repo is told about the fix before observers of location see it.
        repo.onLocationChanged(location)
        this.location.value = location

    }

    fun postTagData(coord: Coordinates?) {
        coord?.let { tagData.value = it }
    }

    fun openCustomer(ownerId: Long?, id: Long, subMenuEnabled: Boolean) {
        launchAsync(
            {
                // Both lookups use the same id, and the first element of each list, or null if the
                // list is empty, fills CustomerItemData.
                val profiles = repo.getCustomersById(id)
                val users = repo.getCustomerGeosById(id)
                // The current user is never flagged as a customer, whatever subMenuEnabled says.
                val isCustomer = if (repo.currentUser().userId == id) false else subMenuEnabled
                CustomerItemData(
                    ownerId,
                    id,
                    profiles.takeIf { it.isNotEmpty() }?.get(0)?.name,
                    users.takeIf { it.isNotEmpty() }?.get(0),
                    isCustomer
                )
            },
            { cid -> customerDataBus.value = cid }
        )
    }

    fun scheduleSdkDelay() {
        // Each tick schedules the next delay before syncing, so sdkDelayJob always holds the
        // pending job and cancelSdkDelay stops the chain.
        sdkDelayJob = sdkDelay(15000L) {
            scheduleSdkDelay()
            fetchLocationAndSync()
        }
    }

    /* The names under which the layouts' bindings read and set the state above. */
    val slideOffset: LiveData<Float> get() = sheetOffset
    /**
     * slideOffset and slideProgress both expose the same sheetOffset value.
     */
    val slideProgress: LiveData<Float> get() = sheetOffset
    val nearbyMarkers get() = nearbyCustomers
    val customerEntities get() = circleMembers
    val locationDataFacade get() = repo
    val addSolleTraOpen get() = customerVisibleLive
    fun setSlideExpanded(expanded: Boolean) = expandBottomSheet(expanded)
    /**
     * Opening the add-place view goes through the same bottom-sheet state as setSlideExpanded.
     */
    fun setAddPlaceOpen(open: Boolean) = expandBottomSheet(open)
    fun setSubmenuOpen(open: Boolean) = setCustomerVisible(open)
    /**
     * Always hides the details panel, since a false request is never dropped by the guard.
     */
    fun onBackClicked() = setDetailsVisible(false)
    fun onConfirmClicked(confirm: Boolean) = confirmed.send(confirm)
}
