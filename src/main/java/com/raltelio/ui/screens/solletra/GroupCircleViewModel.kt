/*
 * Loads the circles into groups when the view model is built and again on each
 * GroupCircleIntent.Close, and routes the two sheet actions to their add screens. When a reload
 * brings a circle the previous list lacked, that circle's items are loaded through the shared view
 * model after a delay, and the bottom sheet is collapsed.
 */
package com.raltelio.ui.screens.solletra

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker
import app.data.entity.CirclesTableEntity
import app.solletra.GroupCircleIntent
import app.screen.AddGroupCircleScreen
import app.screen.AddCustomerToCircleScreen
import com.raltelio.common.BaseViewModel

class GroupCircleViewModel : BaseViewModel() {
    private val groupsData = MutableLiveData<List<CirclesTableEntity>>()
    val groups: LiveData<List<CirclesTableEntity>> = groupsData

    init {
        loadGroups()
    }

    override fun getLiveDataSources(): List<LiveData<BillingResultMarker>> = listOf()

    override fun handleEvent(appIntent: BillingEventMarker) {
        when(appIntent){
            is GroupCircleIntent.Close -> loadGroups()
            else -> {}
        }
    }

    /**
     * Only "create" and "login" act. Both hide the sheet and set ready before navigating, and any
     * other string is ignored.
     */
    fun onActionClicked(action: String) {
        when (action) {
            "create" -> {
                getSharedViewModel().setSheetVisible(false)
                getSharedViewModel().ready = true
                navigator.navigate(AddGroupCircleScreen(null))
            }
            "login" -> {
                getSharedViewModel().setSheetVisible(false)
                getSharedViewModel().ready = true
                navigator.navigate(AddCustomerToCircleScreen())
            }
        }
    }

    fun loadGroups() {
        launchAsync(
            runBlock = { getPreferences().getCircles() },
            onExecute = { list ->
                // remembers a circle that was not in the previously shown list
                var it: CirclesTableEntity? = null
                if (list != null && groupsData.value != null) {
                    // On the first load the old list is null, so no circle counts as new.
                    groupsData.value?.let { oldList ->
                        for (i in list){
                            // If several circles are new, the last one in list order is kept.
                            if(oldList.none { j-> i.id==j.id }){
                               it=i
                            }
                        }
                    }
                }
                groupsData.value=list
                it?.let {
                    // The item load and the sheet collapse run 1100 ms after the new list is published,
                    // not at once.
                    sdkDelay(1100){
                        getSharedViewModel().loadItemsForId(it.id)
                        getSharedViewModel().expandBottomSheet(false)
                    }
                }
            }
        )
    }
}
