package com.raltelio.ui.screens.registration.google

import androidx.lifecycle.LiveData
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker
import com.raltelio.common.BaseViewModel

/**
 * View model of the Google linking layout (fragment_google_reg); the layout binds no member.
 */
class GoogleRegViewModel : BaseViewModel() {
    /**
     * The screen sends no state, so there are no sources and every event is ignored.
     */
    override fun getLiveDataSources(): List<LiveData<BillingResultMarker>> = emptyList()

    override fun handleEvent(appIntent: BillingEventMarker) {
    }
}
