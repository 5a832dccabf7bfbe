/*
 * Receives Firebase Cloud Messaging callbacks. Each message's data map is wrapped in an
 * AppFmsAction and queued through enqueuePushWork instead of being handled here, and each new
 * token is passed to the shared view model.
 */
package com.raltelio

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.raltelio.data.SharedViewModel
import app.work.enqueuePushWork
import org.koin.android.ext.android.inject
import app.billing.AppFmsAction

class AppFMS : FirebaseMessagingService() {

    val sharedViewModel: SharedViewModel by inject()

    override fun onMessageReceived(message: RemoteMessage) {
        enqueuePushWork(
            applicationContext,
            AppFmsAction(
                message.data
            )
        )
    }


    override fun onNewToken(pushToken: String) {
        sharedViewModel.applyPushToken(pushToken)
    }

}
