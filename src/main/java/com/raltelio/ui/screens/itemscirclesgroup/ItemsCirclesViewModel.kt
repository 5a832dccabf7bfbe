/*
 * Loads a circle group and its members when a CurrentItemIntent arrives, and remembers that intent
 * so a GroupCircleIntent.Close reloads the same group. loadCircle first publishes details, then
 * fetches the group's first circle with an ownership flag. It also fetches the member customers,
 * keeping positions only when recent, and puts them into the shared view model's circleMembers.
 * The binding aliases send refresh to the invite screen for the selected circle and open to
 * confirmCircleAction, which picks busy or details display by ownership.
 */
package com.raltelio.ui.screens.itemscirclesgroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker
import app.data.entity.CirclesTableEntity
import app.data.model.OwnerClickMore
import app.solletra.GroupCircleIntent
import app.weldaza.CircleMembersIntent.CurrentItemIntent
import app.mapper.toCircles as toPlaceAddress
import app.screen.CreateInviteScreen
import app.text.util.parseMillisWithOffset
import com.google.android.gms.maps.model.LatLng
import com.raltelio.common.BaseViewModel

class ItemsCirclesViewModel : BaseViewModel() {
    /**
     * Holds the last item intent; Close is ignored while it is null.
     */
    private var pendingCircle: CurrentItemIntent? = null

    private val selectedCircleData = MutableLiveData<CirclesTableEntity>()
    val selectedCircle: LiveData<CirclesTableEntity> = selectedCircleData

    private val detailsData = MutableLiveData<OwnerClickMore>()
    val details: LiveData<OwnerClickMore> = detailsData

    private val ownerData = MutableLiveData<Boolean>()
    val owner: LiveData<Boolean> = ownerData

    override fun getLiveDataSources(): List<LiveData<BillingResultMarker>> = listOf()

    // the names the data binding (ItemsCirclesBinding) calls
    @get:JvmName("getIsLoading") val isLoading get() = owner
    val ownerClickMore get() = details
    val currentCircle get() = selectedCircle
    fun onRefreshClicked() = openCircleDetail()
    fun onOpenClicked() = confirmCircleAction()

    fun openCircleDetail() {
        // Needs loadCircle to have published a circle first, since the cast requires a non-null
        // value.
        navigator.navigate(CreateInviteScreen((selectedCircleData.value as CirclesTableEntity).toPlaceAddress()))
    }

    override fun handleEvent(appIntent: BillingEventMarker) {
        when (appIntent) {
            is GroupCircleIntent.Close -> pendingCircle?.let { loadCircle(it) }
            is CurrentItemIntent -> {
                pendingCircle = appIntent
                loadCircle(appIntent)
            }

            else -> {}
        }
    }

    fun confirmCircleAction() {
        // Nothing happens before loadCircle has set details. For the owner the details go to
        // setBusyFor unchanged. Otherwise ownerType is set to 2 on the same object before
        // setDetailsVisibleFor.
        details.value?.let {
            if (selectedCircle.value?.ownerId == getSharedViewModel().repo.preferences.userId) {
                getSharedViewModel().setBusyFor(true, it)
            } else {
                it.ownerType=2
                getSharedViewModel().setDetailsVisibleFor(true, it)
            }
        }
    }

    fun loadCircle(item: CurrentItemIntent) {
        val groupId = item.idGroup
        // Published synchronously, so confirmCircleAction has details even before either fetch
        // finishes.
        detailsData.value = OwnerClickMore(
            item.idGroup,
            1,
            isDisabledDelete = false
        )
        launchAsync(
            runBlock = { getPreferences().getCirclesByGroup(groupId) },
            onExecute = { list ->
                if (!list.isNullOrEmpty()) {
                    // Only the group's first circle is used; an empty or null result keeps the
                    // previous circle and owner flag.
                    selectedCircleData.value= list.first()
                    ownerData.value = list.first().ownerId == getSharedViewModel().repo.preferences.userId
                }
            }
        )
        launchAsync(
            runBlock = {
                val userIdsByCircleId:List<Long> = getPreferences().getCustomerCircles().
                filter { it.idCirclesEntity==groupId }.
                map { it.idCustomersEntity }
                val list= getPreferences().getCustomers().
                filter { it.id in userIdsByCircleId }
                list.map {
                    // Members are customers linked to groupId through the customer-circle links.
                    // Each is returned as the same object, with position set only from its first
                    // geo entry.
                    val geo = getPreferences().getCustomerGeos(it.id).filterNotNull()
                    if (geo.isNotEmpty()) {
                        // Current time in milliseconds; newTime is the UTC updatedAt in milliseconds.
                        val oldTime = System.currentTimeMillis()
                        val newTime = geo[0].updatedAt.parseMillisWithOffset()

                        // The threshold 5 × 1000 × 60 is 300,000. With currentTimeMillis on the
                        // left, an update 4 minutes old (240,000) sets position, while one 6
                        // minutes old leaves it untouched.
                        val diffSeconds = oldTime - newTime

                        // only a recent position is shown
                        if (diffSeconds < 5L * 1000 * 60) {
                            it.position = LatLng(geo[0].lat, geo[0].lon)
                        }
                    }
                    it
                }
            },
            onExecute = { members ->
                members?.let {
                    // A group with no members publishes an empty list.
                    getSharedViewModel().circleMembers.value=it
                }
            }
        )
    }
}
