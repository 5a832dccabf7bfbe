package com.raltelio

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.core.view.allViews
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.maps.model.LatLng
import app.places.screen.PlacesFragment
import app.solletra.GroupCircleFragment
import com.raltelio.ui.dialogs.DialogExitApp
import com.google.android.gms.maps.model.Marker
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class MainMapTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Compares within 1e-6 degrees instead of expecting doubles to be exactly equal.
     */
    private fun Marker.at(lat: Double, lon: Double) = abs(position.latitude - lat) < 1e-6 && abs(position.longitude - lon) < 1e-6

    @Test
    fun aCircleMemberShowsOnTheMapAtTheServersPositionAndMovesAfterTheNextRefresh() {
        val me = TMap.register(server, "Mia")
        val bob = TMap.register(server, "Bob")
        TMap.shareCircle(server, me, bob)
        TMap.reportGeo(server, bob, 52.5200, 13.4050)
        TMap.device(52.5100, 13.3900)
        val root = TMap.signIn(server, me)
        TMap.startedService()
        // the circles page has listed the circles it had (none); the server asks the device to sync its tables (an FCM
        // "update" message), which brings the shared circle as a new one, whose members the map shows
        waitFor("the circles page's first list") { TCircle.circlesPage(root).viewModel.groups.value != null }
        TMap.deliverLastPush(server, me)

        val map = TMap.map(root)
        TMap.await("Bob's marker") { map.markers.any { it.tag == bob.id } }
        val marker = map.markers.single { it.tag == bob.id }
        assertTrue(marker.position.toString(), marker.at(52.5200, 13.4050))
        // This device's own user gets no member marker.
        assertTrue(map.markers.none { it.tag == me.id })
        // the camera frames the members with a position (Bob and this device); the location button brings it back to this device
        assertEquals(52.5150, map.cameraPosition.target.latitude, 1e-9)
        assertEquals(13.3975, map.cameraPosition.target.longitude, 1e-9)
        root.findViewById<View>(R.id.locationButtonImageView).performClick()
        assertEquals(LatLng(52.5100, 13.3900), map.cameraPosition.target)

        TMap.reportGeo(server, bob, 52.5300, 13.4100)
        // A wait of 25 covers the next refresh from the server.
        TMap.await("the next refresh to move Bob's marker", 25) { marker.at(52.5300, 13.4100) }
        // Bob's existing Marker is moved; no second marker is added for Bob.
        assertEquals(listOf(marker), map.markers.filter { it.tag == bob.id })
    }

    @Test
    fun backClosesTheDrawerThenReturnsToTheCirclesPageThenAsksBeforeClosingTheApp() {
        val root = TMap.signIn(server, TMap.register(server, "Ola"))
        val drawer = root.findViewById<DrawerLayout>(R.id.rootDrawerLayout)
        fun page() = root.supportFragmentManager.findFragmentById(R.id.contBottomMenu)
        fun exitDialog() = root.supportFragmentManager.findFragmentByTag(DialogExitApp::class.java.name) as DialogExitApp?
        fun act(action: () -> Unit) {
            action()
            drawer.slide()
        }
        fun openDrawer() = act { root.findViewById<View>(R.id.leftMenuImageView).performClick() }

        openDrawer()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // the drawer's "Places" row: the places page, and the drawer closes
        val places = drawer.allViews.first { it is TextView && it.text == root.getString(R.string.ui_places) }.parent as ViewGroup
        act { places.allViews.first { it.hasOnClickListeners() }.performClick() }
        assertTrue(page() is PlacesFragment)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        openDrawer()
        // With the drawer open, back only closes it and leaves the page unchanged.
        act { root.onBackPressed() }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertTrue(page() is PlacesFragment)
        // On another page, back returns to the circles page without asking to exit.
        act { root.onBackPressed() }
        assertTrue(page() is GroupCircleFragment)
        assertNull(exitDialog())

        // Only on the circles page does back ask before closing. Cancel leaves the activity
        // running.
        act { root.onBackPressed() }
        act { exitDialog()!!.requireView().findViewById<TextView>(R.id.TV_CANCEL).performClick() }
        assertNull(exitDialog())
        assertFalse(root.isFinishing)

        act { root.onBackPressed() }
        act { exitDialog()!!.requireView().findViewById<TextView>(R.id.TV_SAVE).performClick() }
        assertTrue(root.isFinishing)
        // Confirming finishes the activity and also stops AppService.
        assertEquals(AppService::class.java.name, shadowOf(root.application).nextStoppedService.component!!.className)
    }

    companion object {
        lateinit var server: ReplacementServer

        @BeforeClass @JvmStatic
        fun start() { server = startServer() }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }
}
