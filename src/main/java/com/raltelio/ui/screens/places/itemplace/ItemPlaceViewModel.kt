/*
 * Shows one place and its logged actions, keyed by the id set through setPlaceId or an IdIntent
 * event. loadPlace starts two async reads. One groups the place's actions by date into groups. The
 * other publishes the place to place, itemState, ownerClickMore and the shared tag data.
 */
package com.raltelio.ui.screens.places.itemplace

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.screen.AddPlacesScreen
import com.raltelio.common.BaseViewModel
import app.data.entity.PlacesEntity
import app.data.model.ActionPlacesDB
import app.data.model.ActionPlacesUI
import app.data.model.OwnerClickMore
import app.places.screen.PlacesAction
import app.places.screen.item.*
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker

class ItemPlaceViewModel : BaseViewModel() {

    /**
     * Zero until set; loadPlace uses whatever id is stored here when it is called.
     */
    private var placeId: Long = 0

    private val placeLive = MutableLiveData<PlacesEntity>()
    val place: LiveData<PlacesEntity> = placeLive

    private val groupsLive = MutableLiveData<List<ActionPlacesUI>>()
    val groups: LiveData<List<ActionPlacesUI>> = groupsLive

    private val itemState = MutableLiveData<BillingResultMarker>()
    /**
     * Filled by loadPlace and read only by onOwnerClick.
     */
    private val ownerClickMore = MutableLiveData<OwnerClickMore>()

    override fun getLiveDataSources(): List<LiveData<BillingResultMarker>> = listOf(itemState)

    // Groups the actions by their date, newest first
    private fun List<ActionPlacesDB>.asUI(): List<ActionPlacesUI> {
        return if (isNotEmpty()) {
            // Each date becomes a group holding every action with that date, and distinctBy keeps
            // the first group per date, so groups stay newest first; for example, actions on days
            // A, A, B give [A with 2 actions, B with 1].
            var actions = sortedByDescending { it.getTimeActionMillis() }
            actions.asSequence()
                .map { it.getTimeActionDate() }
                .map { ActionPlacesUI(it, actions.filter { filter -> filter.getTimeActionDate() == it }.toMutableList()) }
                .filter { !it.actionPlacesDBList.isNullOrEmpty() }
                .distinctBy { it.timeActionUI }
                .toList()
        } else emptyList()
    }

    fun onOwnerClick() {
        // Throws if the place read in loadPlace has not yet posted a value, so this click needs
        // the place loaded first.
        val placeUI = ownerClickMore.value!!
        // A non-negative ownerId goes to the shared busy state; a negative one opens the add-place
        // screen with the same data.
        if (placeUI.ownerId >= 0L) getSharedViewModel().setBusyFor(true, placeUI) else navigator.navigate(
            AddPlacesScreen(
                placeUI
            )
        )
    }

    fun getPlaceId(): Long = placeId

    fun setPlaceId(id: Long) {
        this.placeId = id
    }

    fun loadPlace() {
        launchAsync({ getPreferences().actionPlacesOf(placeId).orEmpty().filterNotNull().asUI() }) { groupsLive.value = it }
        launchAsync({ getPreferences().getPlaces().first { it.id == placeId } }) {
            if (it != null) {
                itemState.value = ItemPlaceState.PlacesEntityState(it)
                ownerClickMore.value =
                    OwnerClickMore(placeId, 0, it.defaultPlaceType, it.coordinates == null)
                placeLive.value = it
                getSharedViewModel().postTagData(it.coordinates)
            }
        }
    }

    override fun handleEvent(appIntent: BillingEventMarker) {
        if (appIntent is PlacesAction.DefaultAction) return
        when (appIntent) {
            is ItemPlaceAction.IdIntent -> run {
                // The id is stored before reloading because loadPlace reads it from this field.
                placeId = appIntent.id
                loadPlace()
            }
        }
    }


}
