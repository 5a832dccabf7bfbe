/*
 * Notification onboarding page view model with no behaviour: it supplies no live data sources and
 * ignores every event passed to handleEvent.
 */
package com.raltelio.start.onboard.notification

import androidx.lifecycle.LiveData
import com.raltelio.common.BaseViewModel
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker

class NotificationBoardViewModel : BaseViewModel() {
    override fun getLiveDataSources(): List<LiveData<BillingResultMarker>> {
        return emptyList()
    }

    override fun handleEvent(appIntent: BillingEventMarker) {

    }
}
