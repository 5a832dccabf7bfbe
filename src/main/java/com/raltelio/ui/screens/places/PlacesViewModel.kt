/*
 * Loads the stored places in the background when the view model is created, and loads them again
 * on a PlacesAction.DefaultAction event. Each non-null result raises the shared flagTwo, is sent
 * as a PlacesEntitiesState through the base class's state source, and is published as places. The
 * back action navigates to RefreshPlacesScreen with null.
 */
package com.raltelio.ui.screens.places

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.raltelio.RefreshPlacesScreen
import com.raltelio.common.BaseViewModel
import app.data.entity.PlacesEntity
import app.billing.BillingEventMarker as AppIntent
import app.billing.BillingResultMarker as AppState
import app.places.screen.*

class PlacesViewModel : BaseViewModel(), LifecycleObserver {

    private val mutablePlaces = MutableLiveData<List<PlacesEntity>>()

    val places: LiveData<List<PlacesEntity>> = mutablePlaces

    private val uiState = MutableLiveData<AppState>()

    override fun getLiveDataSources(): List<LiveData<AppState>> =
        listOf(
            uiState
        )

    fun onBackClick() {
        navigator.navigate(RefreshPlacesScreen(null))
    }

    init {
        loadPlaces()
    }

    private fun loadPlaces() {
        launchAsync({
            val items = getPreferences().getPlacesEntities()
            // A defaultPlaceType of 0 marks an untyped place; for example types [2, 0, 1] give [2,
            // 1] followed by the single untyped place.
            val withType = items.filter { it.defaultPlaceType != 0 }
            val withoutType = items.filter { it.defaultPlaceType == 0 }

            // Places with a type keep their order, the rest follow sorted by name
            withType + withoutType.sortedBy { it.name }
        }) { data ->
            data?.let {
                getSharedViewModel().flagTwo.value = true
                uiState.value = PlacesState.PlacesEntitiesState(it)
                mutablePlaces.value = it
            }
        }
    }

    // Other event types are ignored.
    override fun handleEvent(appIntent: AppIntent) {
        if (appIntent is PlacesAction.DefaultAction) {
            loadPlaces()
        }
    }

}
