package com.raltelio

import android.content.Context
import android.location.LocationManager
import com.raltelio.ui.root.RootActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Geo
import server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {

    @After
    fun tearDown() = stopKoin()

    private val app get() = RuntimeEnvironment.getApplication()
    private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * The server's geo map is read under its lock. Null means no position has arrived yet for that
     * user.
     */
    private fun geoOf(user: TCircle.User): Geo? = synchronized(server.lock) { server.geo[user.id] }
    /**
     * Counts only receivers whose class name starts with AppService's, which covers its nested
     * classes. The app's other receivers therefore never change the size checks.
     */
    private fun batteryReceivers() = shadowOf(app).registeredReceivers.filter { it.broadcastReceiver.javaClass.name.startsWith(AppService::class.java.name) }

    @Test
    fun theServiceSendsThisDevicesPositionAndBatteryEvery15sAndItsNotificationOpensTheMainScreen() {
        val me = TMap.register(server, "Lena")
        TMap.device(48.8566, 2.3522)
        TMap.signIn(server, me)
        val service = TMap.startedService().get()

        TMap.await("the device's position at the server") { geoOf(me) != null }
        val geo = geoOf(me)!!
        assertEquals(48.8566, geo.lat, 1e-9)
        assertEquals(2.3522, geo.lon, 1e-9)
        assertEquals(8, geo.accuracy)
        assertEquals(93, geo.battery) // 37 of 40, rounded
        // Exactly one GPS request must be registered, and it asks for a fix every 15 000 ms.
        assertEquals(15000L, shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).single().intervalMillis)

        // the device moves; the next 15 s round sends the new fix
        shadowOf(locationManager).simulateLocation(TMap.fix(48.8600, 2.3400))
        // A wait of 20 is longer than one 15 s round, so the new fix has time to be sent.
        TMap.await("the next round to send the new position", 20) { geoOf(me)!!.lat == 48.8600 }

        val tap = shadowOf(service).lastForegroundNotification.contentIntent
        // The notification's PendingIntent must be immutable.
        assertTrue(shadowOf(tap).isImmutable)
        // Nothing may have started yet, so the activity read after send() is the one the tap
        // opened.
        assertNull(shadowOf(app).peekNextStartedActivity())
        tap.send()
        assertEquals(RootActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun stoppingTheServiceUnregistersTheBatteryReceiverAndStopsSending() {
        val me = TMap.register(server, "Tom")
        TMap.device(41.9028, 12.4964)
        TMap.signIn(server, me)
        val service = TMap.startedService()
        TMap.await("the first position at the server") { geoOf(me) != null }
        assertEquals(1, batteryReceivers().size)

        service.destroy()
        assertEquals(emptyList<Any>(), batteryReceivers())
        shadowOf(locationManager).simulateLocation(TMap.fix(41.9100, 12.5000))
        // 17 000 ms passes the round that would send the new fix, so the stored latitude must
        // still be the first one.
        TMap.settle(17_000) // past the next 15 s round
        assertEquals(41.9028, geoOf(me)!!.lat, 1e-9)
    }

    @Test
    fun withoutTheLocationPermissionTheServiceAsksForNoFixesAndSendsNoPosition() {
        val me = TMap.register(server, "Ida")
        TMap.device(59.3293, 18.0686, permission = false)
        TMap.signIn(server, me)
        TMap.startedService()

        assertEquals(1, batteryReceivers().size)
        // Without the permission, no GPS request is made at all, but the battery receiver is still
        // registered.
        assertEquals(emptyList<Any>(), shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER))
        TMap.settle(2_000)
        assertNull(geoOf(me))
    }

    @Test
    fun aServiceOnlyBoundIsDestroyedWithoutACrash() {
        // The service is only bound, never started. Destroy must still complete and leave no
        // battery receiver behind.
        Robolectric.buildService(AppService::class.java).create().bind().destroy()
        assertEquals(emptyList<Any>(), batteryReceivers())
    }

    companion object {
        /**
         * One server serves the whole class, so each test registers its own users.
         */
        lateinit var server: ReplacementServer

        @BeforeClass @JvmStatic
        fun start() { server = startServer() }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }
}
