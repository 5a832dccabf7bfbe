package com.raltelio.ui.screens.registration.mail

import androidx.lifecycle.LiveData
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker
import app.mail.registration.MailRegIntent
import com.raltelio.common.BaseViewModel

/**
 * The e-mail linking screen: the link itself runs in MailRegFragment; once it succeeds, or when
 * the user leaves, the screen closes back to the profile.
 */
class MailRegViewModel : BaseViewModel() {

    /**
     * Closes back to the profile, both after a successful link and when the user leaves.
     */
    fun navigateNext() {
        navigator.back()
    }

    override fun getLiveDataSources(): List<LiveData<BillingResultMarker>> = emptyList()

    override fun handleEvent(appIntent: BillingEventMarker) {
        // Only MailRegSuccess is handled; every other event is ignored.
        when (appIntent) {
            is MailRegIntent.MailRegSuccess -> navigateNext()
        }
    }
}
