package com.raltelio

import android.app.Notification
import android.app.NotificationManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.AppPreferences
import app.repository.AppDataRepository
import com.raltelio.data.SharedViewModel
import com.raltelio.data.api.workers.PushWorker
import org.junit.AfterClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer

/** Job 12: push messages reach AppFMS, which hands them to PushWorker (WorkManager). */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    companion object {
        /**
         * One server is shared by all tests of the class. Its request log and pushes carry over
         * between them.
         */
        private lateinit var server: ReplacementServer
        private lateinit var calls: TrackerCalls

        @BeforeClass @JvmStatic
        fun startUp() {
            server = startServer()
            calls = TrackerCalls(server)
        }

        @AfterClass @JvmStatic
        fun shutDown() = server.stop()
    }

    @After
    fun tearDown() {
        // WorkManager is dropped before Koin, so no pending run outlives the test.
        dropWorkManager()
        stopKoin()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val repo get() = KoinContextHandler.get().get<AppDataRepository>()

    /**
     * Every call builds and creates a new service instance.
     */
    private fun fms() = Robolectric.buildService(AppFMS::class.java).create().get()

    private fun pushesTo(user: TrackerUser) = pushesTo(server, user.id)

    private fun notifications(): List<Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun placeNotifyPostsANotificationNamingTheCustomerAndThePlace() {
        val anna = calls.register("Anna")
        val boris = calls.register("Boris")
        val code = calls.post("invite/code", anna, """{"circle_id":${calls.createCircle(anna, "Family")}}""")["code"].asInt
        calls.post("invite/code/join/confirm", boris, """{"code":$code}""")
        calls.post("places", anna, """{"name":"Home","notify":1,"defaultPlaceType":1,"avatar":{"name":"Home"},
            "coordinates":{"address":"","lat":50.45,"lon":30.52,"accuracy":100}}""")
        // Boris's phone reports a position inside Anna's place: the server tells Anna
        calls.post("customers/geo", boris, """{"lat":50.4501,"lon":30.5201,"accuracy":10,"battery":80,"time":${System.currentTimeMillis() / 1000}}""")

        calls.signIn(anna)
        startWorkManager()
        launchApp()
        // The notify message is delivered only after the place and Boris are in the database.
        deliver(pushesTo(anna).last { it["action"] == "update" })
        waitFor("the place and Boris in the database") {
            offMain { repo.places.any { it.name == "Home" } && repo.customers.any { it.name == "Boris" } }
        }
        val placeNotify = pushesTo(anna).single { it["action"] == "place_notify" }
        deliver(placeNotify)

        waitFor("the notification") { notifications().isNotEmpty() }
        val shown = notifications().single().extras
        assertEquals("Boris", shown.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The text ends with the time field of the delivered message.
        assertEquals("arrived at Home at ${placeNotify["time"]}", shown.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun nearbyNotifyNamesTheCustomerWhoCameNear() {
        val anna = calls.register("Anna")
        val boris = calls.register("Boris")
        val code = calls.post("invite/code", anna, """{"circle_id":${calls.createCircle(anna, "Family")}}""")["code"].asInt
        calls.post("invite/code/join/confirm", boris, """{"code":$code}""")
        // Anna asked to be told who comes within 500 m (the nearby settings)
        calls.call("PATCH", "customers", anna, """{"nearby_active":1,"nearby_notify":1,"nearby_radius":500}""")
        val now = System.currentTimeMillis() / 1000
        calls.post("customers/geo", anna, """{"lat":50.45,"lon":30.52,"accuracy":10,"battery":80,"time":$now}""")
        // 0.002° of latitude is about 222 m, inside Anna's 500 m radius.
        calls.post("customers/geo", boris, """{"lat":50.452,"lon":30.52,"accuracy":10,"battery":70,"time":$now}""")

        calls.signIn(anna)
        startWorkManager()
        launchApp()
        // This is the latest update for the Customer table, so it brings Boris.
        deliver(pushesTo(anna).last { it["action"] == "update" && it["table"] == "Customer" })
        waitFor("Boris in the database") { offMain { repo.customers.any { it.name == "Boris" } } }
        deliver(pushesTo(anna).single { it["action"] == "nearby_notify" })

        waitFor("the notification") { notifications().isNotEmpty() }
        val shown = notifications().single().extras
        assertEquals("Boris", shown.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(app.getString(R.string.body_notify_nearby), shown.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun updateMessageBringsEveryTableIntoTheDatabaseAndDropsDeletedRows() {
        val anna = calls.register("Anna")
        val boris = calls.register("Boris")
        calls.createCircle(anna, "Family")
        val work = calls.createCircle(anna, "Work")
        val code = calls.post("invite/code", anna, """{"circle_id":$work}""")["code"].asInt
        calls.post("invite/code/join/confirm", boris, """{"code":$code}""")
        // both with nearby on; Boris visits Anna's Home
        listOf(anna, boris).forEach { calls.call("PATCH", "customers", it, """{"nearby_active":1}""") }
        calls.post("places", anna, """{"name":"Home","notify":0,"defaultPlaceType":1,"avatar":{"name":"Home"},
            "coordinates":{"address":"","lat":50.45,"lon":30.52,"accuracy":100}}""")
        calls.post("customers/geo", boris, """{"lat":50.45,"lon":30.52,"accuracy":10,"battery":80,"time":${System.currentTimeMillis() / 1000}}""")
        calls.signIn(anna)
        startWorkManager()
        launchApp()
        fun circles() = offMain { repo.circles.map { it.name }.sorted() }
        // places, memberships, customers with nearby on, visits
        fun rows() = offMain { listOf(repo.places.size, repo.customerCircles.size, repo.nearbyActiveCustomers.size, repo.placeCustomers.size) }

        // The latest message carries the table asserted below.
        val first = pushesTo(anna).last()
        deliver(first)
        waitFor("both circles") { circles() == listOf("Family", "Work") }
        // This means 1 place (Home) and 3 memberships (Anna in both circles, Boris in Work). Two
        // customers have nearby on and there is 1 visit.
        waitFor("the other tables' rows") { rows() == listOf(1, 3, 2, 1) }
        // the synced table is posted to the screens
        val shared = KoinContextHandler.get().get<SharedViewModel>()
        waitFor("the table posted") { shared.updateTable.value == first["table"] }

        // Deleting Work should leave 1 place and 1 membership (Anna in Family), with Anna alone
        // having nearby on and no visit.
        calls.call("DELETE", "circles/$work", anna)
        deliver(pushesTo(anna).last())
        waitFor("Work dropped") { circles() == listOf("Family") }
        // with Work go its memberships, Boris and his visit; Home stays
        waitFor("Work's rows dropped") { rows() == listOf(1, 1, 1, 0) }
    }

    @Test
    fun newPushTokenIsSentOnceTheSdkTokenIsKnown() {
        // Firebase hands a token before the SDK's customer/register has answered: it is kept, and sent with the SDK token
        fms().onNewToken("push-token-1")
        // The bearer token is empty, so customer/register has not answered yet.
        assertEquals("", KoinContextHandler.get().get<AppPreferences>().baseAuthBearerToken)
        launchApp()
        fun sent(token: String) = synchronized(server.lock) { server.installs.values.any { it.fcmToken == token } }
        waitFor("customer/update/fcm") { sent("push-token-1") }

        // a refreshed token goes out at once
        fms().onNewToken("push-token-2")
        waitFor("the refreshed token") { sent("push-token-2") }
    }

    @Test
    fun anUpdateTheServerRefusesIsRetried() {
        startWorkManager()
        launchApp() // nobody signed in: no tracker token
        // The log is shared across the class, so only the refusals after this point count.
        val before = synchronized(server.lock) { server.requestLog.count { it == "POST update -> 401" } }
        deliver(mapOf("action" to "update", "table" to "Circle"))

        val work = WorkManager.getInstance(app)
        waitFor("the run to be retried") {
            // ENQUEUED with one attempt means the first run failed and was queued again.
            work.getWorkInfosByTag(PushWorker::class.java.name).get().any { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount == 1 }
        }
        // Exactly one refused call is counted, so the failed run made no second attempt.
        assertEquals(before + 1, synchronized(server.lock) { server.requestLog.count { it == "POST update -> 401" } })
        assertTrue(offMain { repo.circles }.isEmpty())
    }

    @Test
    fun anUpdateWhoseConnectionDropsIsRetried() {
        startWorkManager()
        launchApp()
        // The port is kept so the server restarts where the other tests expect it.
        val port = server.port
        server.stop() // the network drops: the update call throws an IOException
        try {
            deliver(mapOf("action" to "update", "table" to "Circle"))
            waitFor("the run to be retried") {
                WorkManager.getInstance(app).getWorkInfosByTag(PushWorker::class.java.name).get()
                    .any { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount == 1 }
            }
        } finally {
            // This runs in finally, so later tests find the server up even if the wait fails.
            server.start(port)
        }
    }
}
