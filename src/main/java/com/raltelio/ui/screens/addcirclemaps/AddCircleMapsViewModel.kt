package com.raltelio.ui.screens.addcirclemaps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker
import app.data.model.AddCircleMapsData
import com.raltelio.common.BaseViewModel
import com.raltelio.data.SharedViewModel
import org.koin.core.inject

/**
 * The zone picked on the map (address, centre, radius). Saving hands it back to the screen that
 * opened the map through SharedViewModel.addTag.
 */
class AddCircleMapsViewModel : BaseViewModel() {
    private val shared: SharedViewModel by inject()

    private val stateData = MutableLiveData<AddCircleMapsData>()
    val state: LiveData<AddCircleMapsData> = stateData

    override fun getLiveDataSources(): List<LiveData<BillingResultMarker>> = listOf()

    override fun handleEvent(it: BillingEventMarker) {}

    fun select(data: AddCircleMapsData) {
        stateData.value = data
    }

    fun navigateBack() {
        // Leaves addTag untouched, so the opening screen keeps its previous zone.
        navigator.back()
    }

    fun saveAndNavigateBack() {
        // With nothing selected the screen still closes, but nothing is published.
        stateData.value?.let { shared.addTag.value = it }
        navigator.back()
    }
}
