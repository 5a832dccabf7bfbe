/*
 * Queues a single PushWorker run that waits for a connected network and receives the action as
 * JSON under EXTRAS_WORKER_NOTIFICATION_DATA. It returns LiveData so callers can observe the state
 * of that run.
 */
package app.work

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.billing.AppFmsAction
import app.text.util.toGsonString
import com.raltelio.data.api.workers.PushWorker

fun enqueuePushWork(appContext : Context, appFMSAction: AppFmsAction): LiveData<WorkInfo> = appContext.run {
    val pushRequest = OneTimeWorkRequest.Builder(PushWorker::class.java)
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build()
        )
        .setInputData(
            Data.Builder()
                .putString("EXTRAS_WORKER_NOTIFICATION_DATA", appFMSAction.toGsonString())
                .build()
        ).build()

    val workManager = WorkManager.getInstance(appContext)
    // The result future is not awaited, and enqueueing continues asynchronously.
    workManager.enqueue(pushRequest).result

    // The LiveData tracks the request by its generated id, so it reports this run only.
    workManager.getWorkInfoByIdLiveData(pushRequest.id)
}
