package com.raltelio.ui.screens.itemscirclesgroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker
import app.tracker.data.db.entity.CirclesTableEntity
import app.data.model.OwnerClickMore
import app.solletra.SolleTraIntent
import app.weldaza.WeldaZaIntent.CurrentItemIntent
import app.tracker.data.db.toPlaceAddress
import app.screen.ParcelableRouteScreen
import core.base.kit.util.date.parseUpdatedAtMillis
import com.google.android.gms.maps.model.LatLng
import com.raltelio.common.BaseViewModel

class WeldaZaViewModel : BaseViewModel() {
    private var pendingCircle: CurrentItemIntent? = null

    private val selectedCircleData = MutableLiveData<CirclesTableEntity>()
    val selectedCircle: LiveData<CirclesTableEntity> = selectedCircleData

    private val detailsData = MutableLiveData<OwnerClickMore>()
    val details: LiveData<OwnerClickMore> = detailsData

    private val ownerData = MutableLiveData<Boolean>()
    val owner: LiveData<Boolean> = ownerData

    override var sources: List<LiveData<BillingResultMarker>> = listOf()

    fun openCircleDetail() {
        // Throws if no circle has loaded yet, since the cast does not allow null.
        navigator.navigate(ParcelableRouteScreen((selectedCircleData.value as CirclesTableEntity).toPlaceAddress()))
    }

    override fun handleEvent(appIntent: BillingEventMarker) {
        when (appIntent) {
            is SolleTraIntent.Close -> pendingCircle?.let { loadCircle(it) }
            is CurrentItemIntent -> {
                pendingCircle = appIntent
                loadCircle(appIntent)
            }

            else -> {}
        }
    }

    fun confirmCircleAction() {
        // The owner of the selected circle gets the busy sheet; anyone else gets the details sheet
        // with ownerType set to 2.
        details.value?.let {
            if (selectedCircle.value?.ownerId == sharedViewModel.repo.userProfile.userId) {
                sharedViewModel.setBusyFor(true, it)
            } else {
                it.ownerType=2
                sharedViewModel.setDetailsVisibleFor(true, it)
            }
        }
    }

    fun loadCircle(item: CurrentItemIntent) {
        // idGroup is narrowed to Int for the database queries but kept in its own type for
        // OwnerClickMore.
        val groupId = item.idGroup.toInt()
        // The details are reset before either load finishes, so confirmCircleAction always sees
        // the current group.
        detailsData.value = OwnerClickMore(
            item.idGroup,
            1,
            isSelected = false
        )
        launchAsync(
            ioBlock = { preferences.getCirclesByGroup(groupId) },
            mainBlock = { list ->
                if (!list.isNullOrEmpty()) {
                    selectedCircleData.value= list.first()
                    ownerData.value = list.first().ownerId == sharedViewModel.repo.userProfile.userId
                }
            }
        )
        // Runs apart from the circle query, so the members may arrive before or after the circle.
        launchAsync(
            ioBlock = {
                val userIdsByCircleId:List<Int> = preferences.getCustomerCircles().
                filter { it.idCirclesEntity==groupId }.
                map { it.idCustomersEntity }
                val list= preferences.getCustomers().
                filter { it.id in userIdsByCircleId }
                list.map {
                    val geo = preferences.getCustomerGeos(it.id)
                    if (geo.isNotEmpty()) {
                        // Current time in seconds; newTime comes from parseUpdatedAtMillis.
                        val oldTime = System.currentTimeMillis() / 1000
                        val newTime = geo[0].updatedAt.parseUpdatedAtMillis()

                        val diffSeconds = oldTime - newTime

                        // only a recent position is shown
                        if (diffSeconds < 5L * 1000 * 60) {
                            it.position = LatLng(geo[0].lat, geo[0].lon)
                        }
                    }
                    // Every member is returned, and position is set only when the fix passes the
                    // check above.
                    it
                }
            },
            mainBlock = { itC ->
                itC?.let {
                    sharedViewModel.itemsC.value=it
                }
            }
        )
    }
}
