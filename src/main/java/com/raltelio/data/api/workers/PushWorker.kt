/*
 * A background worker handles push messages. It reads a JSON string from its input data, takes the
 * string map from the parsed object, and branches on the map's "action" value. The "place_notify"
 * and "nearby_notify" actions look up rows in the injected repository and post a notification that
 * opens StartActivity. The "update" action sends the locally stored ids and per-table update
 * stamps to the update service in a blocking call, then applies the response. It also tells the
 * shared view model which table changed.
 */
package com.raltelio.data.api.workers

import android.content.Context
import android.content.Intent

import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.raltelio.R
import com.raltelio.data.SharedViewModel
import com.raltelio.start.StartActivity
import com.raltelio.utils.createNotification
import app.customer.LocationDataFacade
import app.data.entity.UpdateDateEntity
import app.common.DataUpdateRequest as DataUpdate
import app.common.UpdateReq
import app.customer.api.UpdateService

import app.billing.AppFmsAction as AppFMSAction

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.KoinComponent
import org.koin.core.inject

import java.io.IOException

class PushWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams), KoinComponent {
    /**
     * The three Koin dependencies are resolved lazily, on first use inside doWork or updateAll.
     */
    private val sharedViewModel by inject<SharedViewModel>()
    private val repo by inject<LocationDataFacade>()
    private val api by inject<UpdateService>()
    /**
     * Only updateAll assigns this field, and only when the response has a body. The sdkDelay
     * callback reads it after that assignment.
     */
    private lateinit var job: Job

    /**
     * Returns success, failure or retry to WorkManager. An action that is null or not one of the
     * three strings falls through and still returns success.
     */
    override fun doWork(): Result {
        try {
            // A missing payload key ends the work as a permanent failure, with no retry.
            val workerNotificationData =
                inputData.getString("EXTRAS_WORKER_NOTIFICATION_DATA") ?: return Result.failure()

            val dataAppFMS =
                Gson().fromJson(workerNotificationData, AppFMSAction::class.java).dataAppFMS

            when (dataAppFMS["action"]) {
                "place_notify" -> {
                    // The nested lets need all four fields. If any one is null, no notification is
                    // shown and the work still succeeds.
                    dataAppFMS["customer_id"]?.toLong()?.let { customerId ->
                        dataAppFMS["place_id"]?.toLong()?.let { placeId ->
                            dataAppFMS["time"]?.let { time ->
                                dataAppFMS["value"]?.let { value ->
                                    val placesNotify = repo.getPlacesNotify(placeId, customerId)
                                    // Only the first matching row supplies the place and customer
                                    // names.
                                    if (placesNotify.isNotEmpty()) {
                                        val placeName = placesNotify[0].name
                                        val customerName = placesNotify[0].username
                                        // Any value other than exactly "in", such as "out",
                                        // selects the leaving text.
                                        val inOut = if (value == "in")
                                            appContext.getString(R.string.inPlaceNotify)
                                        else
                                            appContext.getString(R.string.outPlaceNotify)
                                        // The format arguments go in the order direction, place
                                        // name, time.
                                        val bodyNotify =
                                            appContext.getString(R.string.placeNotify, inOut, placeName, time)

                                        val notifyIntent = Intent(applicationContext, StartActivity::class.java)
                                        // Assigning flags replaces any flags already set, so
                                        // NO_HISTORY has to be added after this line.
                                        notifyIntent.flags =
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

                                        applicationContext.createNotification(
                                            notifyIntent,
                                            customerName,
                                            bodyNotify
                                        )
                                    }
                                }
                            }
                        }
                    }

                }
                "nearby_notify" -> {
                    // A non-numeric id throws here, and the catch in doWork turns that into
                    // failure.
                    val customerId = dataAppFMS["customer_id"]?.toLong()
                    if (customerId != null) {
                        val customers = repo.getCustomersEntity(customerId)
                        if (customers.isNotEmpty()) {
                            val customerName = customers[0].name
                            val notifyIntent = Intent(applicationContext, StartActivity::class.java)
                            notifyIntent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                            notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

                            applicationContext.createNotification(
                                notifyIntent,
                                customerName,
                                appContext.getString(R.string.body_notify_nearby)
                            )
                        }
                    }
                }
                "update" -> {
                    // The result of updateAll is returned as it is, so an unsuccessful HTTP
                    // response leads to a retry.
                    return updateAll(dataAppFMS)
                }


            }

            return Result.success()
        } catch (e: Exception) {
            // Only network errors (the update call's IOException) are retried. Bad JSON, a
            // non-numeric id (toLong throws NumberFormatException) or a missing update-date row end
            // the work as a permanent failure.
            return if (e is IOException) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }

    /**
     * Builds one request entry for each of the five tables and calls the service synchronously. On
     * a successful response it stores the result and reports an "update" boolean in the output
     * data.
     */
    private fun updateAll(dataAppFMS: Map<String, String?>): Result {
        var listUpdateDateEntityTableEntity =
            repo.getAllUpdateDateEntityTableEntities()

        // On a first run with no stored stamps, five rows stamped "0" are created. This means
        // every lookup by table name below finds a match. For example, an empty stamp table yields
        // five entries that each send "0".
        if (listUpdateDateEntityTableEntity.isEmpty()) {
            listUpdateDateEntityTableEntity = listOf(
                UpdateDateEntity("Circle", "0"),
                UpdateDateEntity("Customer", "0"),
                UpdateDateEntity("Place", "0"),
                UpdateDateEntity("CustomerCircle", "0"),
                UpdateDateEntity("PlaceCustomer", "0")
            )

            // The seeded stamps are saved, so later runs read them back from the repository.
            repo.insertUpdateDateEntities(listUpdateDateEntityTableEntity)
        }

        val listCircleTableEntity =
            repo.getAllCirclesTableEntities()

        val listCustomerTableEntity =
            repo.getAllCustomersTableEntities()

        val listPlaceEntityTableEntity =
            repo.getAllPlacesEntityTableEntities()

        val listCustomerCircleTableEntity =
            repo.getAllCustomerCircleTableEntities()

        val listPlaceCustomerEntity =
            repo.getAllPlaceCustomerEntities()

        // Each list holds the ids of the rows stored for one table. An empty table gives an empty
        // list.
        val listIdsCircleTableEntity =
            if (listCircleTableEntity.isEmpty()) listOf<Long>() else listCircleTableEntity.map { it.id }
        val listIdsCustomerTableEntity =
            if (listCustomerTableEntity.isEmpty()) listOf<Long>() else listCustomerTableEntity.map { it.id }
        val listIdsPlaceEntityTableEntity =
            if (listPlaceEntityTableEntity.isEmpty()) listOf<Long>() else listPlaceEntityTableEntity.map { it.id }
        val listIdsCustomerCircleTableEntity =
            if (listCustomerCircleTableEntity.isEmpty()) listOf<Long>() else listCustomerCircleTableEntity.map { it.id }
        val listIdsPlaceCustomerEntity =
            if (listPlaceCustomerEntity.isEmpty()) listOf<Long>() else listPlaceCustomerEntity.map { it.id }

        // The request has five entries, Circle, Customer, Place, CustomerCircle and PlaceCustomer.
        // Each entry pairs a table name with its ids and its stored stamp.
        val updateReq = UpdateReq(
            data = listOf(
                DataUpdate(
                    table = "Circle",
                    ids = listIdsCircleTableEntity,
                    updatedAt = listUpdateDateEntityTableEntity.first { it.table == "Circle" }.updatedAt
                ),
                DataUpdate(
                    table = "Customer",
                    ids = listIdsCustomerTableEntity,
                    updatedAt = listUpdateDateEntityTableEntity.first { it.table == "Customer" }.updatedAt
                ),
                DataUpdate(
                    table = "Place",
                    ids = listIdsPlaceEntityTableEntity,
                    updatedAt = listUpdateDateEntityTableEntity.first { it.table == "Place" }.updatedAt
                ),
                DataUpdate(
                    table = "CustomerCircle",
                    ids = listIdsCustomerCircleTableEntity,
                    updatedAt = listUpdateDateEntityTableEntity.first { it.table == "CustomerCircle" }.updatedAt
                ),
                DataUpdate(
                    table = "PlaceCustomer",
                    ids = listIdsPlaceCustomerEntity,
                    updatedAt = listUpdateDateEntityTableEntity.first { it.table == "PlaceCustomer" }.updatedAt
                )
            )
        )
        // The auth token is read from the repository's preferences at call time.
        val call = api.updateLocation(
            repo.preferences.jvtAuthToken,
            updateReq
        )

        // This blocks the worker thread. An IOException thrown here reaches the catch in doWork
        // and becomes a retry.
        val response = call.execute()
        // A non-successful status returns retry, and nothing is written locally.
        if (response.isSuccessful) {
            val data = Data.Builder()
            // The flag is also reset when the delayed cancel could not be scheduled
            response.body()?.let { updateRes ->
                repo.applyUpdate(updateRes)
                // A null body still counts as success, but the output "update" flag is false.
                data.putBoolean("update", true)

                // The view model value is set on the main dispatcher inside a fire-and-forget
                // coroutine, so the worker returns without waiting for it.
                job = GlobalScope.launch {
                    withContext(Dispatchers.Main) {
                        // When the payload has no "table" key, observers receive "all".
                        sharedViewModel.updateTable.value =
                            dataAppFMS["table"] ?: "all"
                    }
                }

                // The callback passed to sdkDelay with 500 cancels the job. If the main-thread
                // assignment has not started by then, it does not run.
                sharedViewModel.sdkDelay(500) {
                    job.cancel()
                }
            } ?: data.putBoolean("update", false)

            // The output data holds the "update" flag for whoever observes this work.
            return Result.success(data.build())
        } else {
            return Result.retry()
        }
    }
}
