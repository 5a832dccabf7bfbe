package com.raltelio

import android.view.View
import app.melremex.NearbyFragment
import app.melremex.settings.NearbySettingsFragment
import app.repository.AppDataRepository
import com.raltelio.ui.root.RootActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import com.raltelio.data.SharedViewModel
import server.ReplacementServer

/** Job 10: nearby (the members the server reports near the user) and its settings. */
@RunWith(RobolectricTestRunner::class)
class NearbyTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Fetched from Koin on each use, because stopKoin after each test ends the previous context.
     */
    private val repo get() = KoinContextHandler.get().get<AppDataRepository>()

    /** Ann, and [others] in her circle (their phones have reported where they are); Ann's phone is at [ANN]. */
    private fun annWith(vararg others: Pair<String, Pair<Double, Double>>): Pair<SignedInApp, RootActivity> {
        val ann = SignedInApp(server, "Ann")
        val circle = ann.call("POST", "circles", """{"name":"Family","active":1,"temporary":0,"avatar":{"name":"Family"}}""")["circle_id"].asLong
        for ((name, at) in others) {
            val member = SignedInApp(server, name)
            val code = ann.call("POST", "invite/code", """{"circle_id":$circle}""")["code"].asInt
            member.call("POST", "invite/code/join/confirm", """{"code":$code}""")
            member.geo(at.first, at.second)
        }
        val root = ann.launch()
        ann.locateAt(ANN.first, ANN.second)
        // others.size + 1 counts every invited member plus the signed-in user.
        waitFor("the members' positions") { offMain { repo.customerGeos.size } == others.size + 1 }
        ann.deliverPushes()
        waitFor("the circle and its members synced") { offMain { repo.circles.size == 1 && repo.customers.size == others.size + 1 } }
        // a circle that is new to the circles page opens its own page 1.1 s later (GroupCircleFragment, its id in latestId):
        // that is over before nearby opens
        val shared = KoinContextHandler.get().get<SharedViewModel>()
        // Polls in 100 ms steps while latestId is -5. It stops after at most 5 s and goes on
        // either way.
        val end = System.currentTimeMillis() + 5000
        while (shared.latestId.value == -5L && System.currentTimeMillis() < end) TMap.settle(100)
        return ann to root
    }

    private fun openNearby(root: RootActivity): NearbyFragment {
        root.binding.drawerMenuBinding.thirdEventView.performClick()
        idle()
        return shownNearby(root)
    }

    private fun shownNearby(root: RootActivity) = waitForFragment<NearbyFragment>(root)

    /** Nearby's settings, opened from nearby: the switches that are to be on, the radius option; saved; nearby as shown again. */
    private fun setNearby(root: RootActivity, nearby: NearbyFragment, show: Boolean, notify: Boolean, radiusOption: Int): NearbyFragment {
        nearby.requireBinding().overlayView.performClick()
        idle()
        val settings = waitForFragment<NearbySettingsFragment>(root)
        val view = settings.requireView()
        // Waits until all four radius options exist, so getChildAt(radiusOption) finds a view.
        waitFor("the radius options") { settings.requireBinding().segmentView.childCount == 4 }
        // The switches toggle on click. False therefore leaves a switch as it was; it does not
        // turn it off.
        if (show) view.findViewById<View>(R.id.showNearbyActivitySwitcherCustomFrameLayout).performClick()
        if (notify) view.findViewById<View>(R.id.showNearbyNotifyFrame).performClick()
        settings.requireBinding().segmentView.getChildAt(radiusOption).performClick()
        settings.requireBinding().titleText.performClick() // Save
        idle()
        waitFor("the settings screen to close") { root.shownFragment<NearbySettingsFragment>() == null }
        return shownNearby(root)
    }

    private fun shownNames(nearby: NearbyFragment) = texts(nearby.requireBinding().markersRecyclerView)

    @Test
    fun aUserTurnsNearbyOnWithARadiusAndSeesTheMemberNearby() {
        val (ann, root) = annWith("Bob" to BOB_NEAR)
        val nearby = openNearby(root)
        // off until the user turns it on
        waitFor("the note that nearby is off") { nearby.requireBinding().nearbyBlock.isShown }
        assertFalse("Bob" in shownNames(nearby))

        val shown = setNearby(root, nearby, show = true, notify = true, radiusOption = 1)
        // Radius option 1 is stored at the server as 500 m, and option 2 as 3000 m.
        waitFor("the settings at the server") { synchronized(server.lock) { server.users.getValue(ann.userId).nearbyActive } == 1 }
        synchronized(server.lock) {
            val me = server.users.getValue(ann.userId)
            assertEquals(1, me.nearbyNotify)
            assertEquals(500, me.nearbyRadius)
        }

        // the server's update message brings the settings back; nearby lists Bob, about 111 m away
        ann.deliverPushes()
        waitFor("Bob nearby") { "Bob" in shownNames(shown) }
        assertFalse(shown.requireBinding().nearbyBlock.isShown)
        // The member is 0.001° of latitude north on the same longitude, about 111 m away. Any
        // value from 110 to 119 m matches.
        assertTrue(shownNames(shown).toString(), shownNames(shown).any { it.matches(Regex("11[0-9] m")) })
    }

    @Test
    fun aMemberBeyondTheRadiusIsNotNearbyAndTheNoteNamesTheRadius() {
        val (ann, root) = annWith("Carol" to CAROL_FAR)
        val nearby = setNearby(root, openNearby(root), show = true, notify = false, radiusOption = 1)
        waitFor("the settings at the server") { synchronized(server.lock) { server.users.getValue(ann.userId).nearbyRadius } == 500 }
        assertEquals(0, synchronized(server.lock) { server.users.getValue(ann.userId).nearbyNotify })
        ann.deliverPushes()

        waitFor("the radius note") { nearby.requireBinding().radiusBlock.isShown }
        // This is 500 m because radius option 1 was chosen.
        assertEquals("Looking for members within 500 m", nearby.requireBinding().radiusInfoText.text.toString())
        assertFalse("Carol" in shownNames(nearby))
    }

    @Test
    fun aMemberTwoKilometresAwayIsNearbyWithinThreeKilometres() {
        val (ann, root) = annWith("Carol" to CAROL_FAR)
        val nearby = setNearby(root, openNearby(root), show = true, notify = false, radiusOption = 2)
        waitFor("the settings at the server") { synchronized(server.lock) { server.users.getValue(ann.userId).nearbyRadius } == 3000 }
        ann.deliverPushes()

        waitFor("Carol nearby") { "Carol" in shownNames(nearby) }
        // The member is 0.02° north, about 2.22 km away: inside 3000 m but beyond 500 m. Either
        // decimal separator is accepted.
        assertTrue(shownNames(nearby).toString(), shownNames(nearby).any { it.matches(Regex("2[.,]2 km")) })
    }

    companion object {
        /**
         * All three share one longitude, so each distance comes from the latitude difference
         * alone.
         */
        val ANN = 52.5200 to 13.4050
        val BOB_NEAR = 52.5210 to 13.4050
        val CAROL_FAR = 52.5400 to 13.4050
        lateinit var server: ReplacementServer

        @BeforeClass @JvmStatic
        fun startUp() { server = startServer() }

        @AfterClass @JvmStatic
        fun shutDown() = server.stop()
    }
}
