package com.raltelio

import android.app.Instrumentation
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.TextView
import app.customeritem.CustomerItemFragment
import app.solletra.GroupCircleFragment
import com.raltelio.ui.dialogs.DialogLogOut
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ReplacementServer

/** Job 7: a circle's members (CircleMembersFragment), one member's card (CustomerItem), removing a member, leaving a circle (DialogLogOut). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TCircle.Geocoding::class])
class MembersTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aMemberSeesTheOtherWithAddressUpdateTimeAndBattery() {
        val owner = TCircle.register(server, "Olga Berg")
        val member = TCircle.register(server, "Max Stone")
        val circle = TCircle.createCircle(server, owner, "Family")
        // invite returns a code and a password, and join is given both.
        TCircle.invite(server, owner, circle).let { (code, pass) -> TCircle.join(server, member, code, pass) }
        // reported is a time in seconds; the card's update time is checked against reported * 1000
        // ms.
        val reported = TCircle.reportGeo(server, owner, 48.8584, 2.2945, 76)
        TCircle.named(48.8584, 2.2945, "Champ de Mars, Paris")
        TCircle.atPlace(48.8606, 2.3376, "Rue de Rivoli, Paris")

        val root = TCircle.signIn(server, member)
        TCircle.runStartedService(root)
        TCircle.deliverPushes(server, member)
        val page = TCircle.openCircle(root, "Family")
        val rows = TCircle.memberRows(page, 2)
        // the user first, then the owner with the distance to them
        assertEquals("Max Stone", texts(rows[0]).first())
        // From 48.8606, 2.3376 to 48.8584, 2.2945 is about 3.17 km, shown with one decimal as 3.2.
        assertEquals(listOf("Olga Berg", root.getString(R.string.distance_kilometer, "3.2")), texts(rows[1]))

        rows[1].findViewById<View>(R.id.bodyItemFrameLayout).performClick()
        waitFor("the member's card") { root.supportFragmentManager.fragments.any { it is CustomerItemFragment && it.isResumed } }
        val card = root.supportFragmentManager.fragments.filterIsInstance<CustomerItemFragment>().single().requireView()
        waitFor("the member's address") { card.findViewById<TextView>(R.id.customerAddressTextView).text.isNotEmpty() }
        assertEquals("Champ de Mars, Paris", card.findViewById<TextView>(R.id.customerAddressTextView).text.toString())
        assertEquals("76%", card.findViewById<TextView>(R.id.batteryTextView).text.toString())
        // The expected text uses the pattern "d MMMM HH:mm" in the device's default locale, so it
        // matches whatever locale the run uses.
        assertEquals(root.getString(R.string.update_info, SimpleDateFormat("d MMMM HH:mm", Locale.getDefault()).format(Date(reported * 1000))),
            card.findViewById<TextView>(R.id.timeAddressTextView).text.toString())
        // only the owner may remove members
        assertEquals(View.GONE, card.findViewById<View>(R.id.moreCirclesMenuImageView).visibility)
    }

    @Test
    fun theOwnerRemovesAMemberAfterConfirming() {
        val owner = TCircle.register(server, "Pia Lund")
        val member = TCircle.register(server, "Tom Hale")
        val circle = TCircle.createCircle(server, owner, "Team")
        // The invite is made without a password; join takes whatever invite returned.
        TCircle.invite(server, owner, circle, withPass = false).let { (code, pass) -> TCircle.join(server, member, code, pass) }
        TCircle.reportGeo(server, member, 59.3293, 18.0686, 40)
        // the geocoder names no address there: the card still shows the member's battery
        TCircle.atPlace(59.3326, 18.0649, "Sergels torg, Stockholm")

        val root = TCircle.signIn(server, owner)
        TCircle.runStartedService(root)
        TCircle.deliverPushes(server, owner)
        val rows = TCircle.memberRows(TCircle.openCircle(root, "Team"), 2)
        rows[1].findViewById<View>(R.id.bodyItemFrameLayout).performClick()
        waitFor("the member's card") { root.supportFragmentManager.fragments.any { it is CustomerItemFragment && it.isResumed } }
        val card = root.supportFragmentManager.fragments.filterIsInstance<CustomerItemFragment>().single().requireView()
        waitFor("the member's battery") { card.findViewById<TextView>(R.id.batteryTextView).text.toString() == "40%" }
        card.findViewById<View>(R.id.moreCirclesMenuImageView).performClick()
        // The popup menu exists only after the main looper has run.
        idle()
        TCircle.tapLabel(root, R.string.ui_remove_member)
        // The dialog is looked up by its class name, which serves as its tag.
        val dialog = root.supportFragmentManager.findFragmentByTag(DialogLogOut::class.java.name) as DialogLogOut
        assertEquals(root.getString(R.string.deleteCustomerMessage), dialog.requireView().findViewById<TextView>(R.id.TV_TITLE).text.toString())
        dialog.requireView().findViewById<View>(R.id.TV_SAVE).performClick()
        // After confirming, only the owner is left in the circle at the server.
        waitFor("the member removed at the server") { TCircle.membersAtServer(server, circle) == setOf(owner.id) }
    }

    @Test
    fun aMemberLeavesACircleOnlyWhenDialogLogOutIsConfirmed() {
        val owner = TCircle.register(server, "Ida Frost")
        val member = TCircle.register(server, "Leo Marsh")
        val circle = TCircle.createCircle(server, owner, "Neighbours")
        TCircle.invite(server, owner, circle).let { (code, pass) -> TCircle.join(server, member, code, pass) }

        val root = TCircle.signIn(server, member)
        TCircle.deliverPushes(server, member)
        val page = TCircle.openCircle(root, "Neighbours")
        TCircle.memberRows(page, 2)
        // not the owner: the circle's menu offers leaving it
        page.requireView().findViewById<View>(R.id.circleMoreImageView).performClick()
        idle()
        TCircle.tapLabel(root, R.string.ui_leave_circle)
        fun dialog() = root.supportFragmentManager.findFragmentByTag(DialogLogOut::class.java.name) as DialogLogOut?
        // cancel (action 4): still a member
        dialog()!!.requireView().findViewById<View>(R.id.TV_CANCEL).performClick()
        idle()
        assertEquals(null, dialog())
        assertEquals(setOf(owner.id, member.id), TCircle.membersAtServer(server, circle))
        // Cancel must send no DELETE at all for this circle. This is checked in the server's
        // request log.
        assertTrue(synchronized(server.lock) { server.requestLog.none { it.startsWith("DELETE circles/$circle/") } })
        // confirm (action 3): left
        page.requireView().findViewById<View>(R.id.circleMoreImageView).performClick()
        idle()
        TCircle.tapLabel(root, R.string.ui_leave_circle)
        assertEquals(root.getString(R.string.logout_messsage), dialog()!!.requireView().findViewById<TextView>(R.id.TV_TITLE).text.toString())
        dialog()!!.requireView().findViewById<View>(R.id.TV_SAVE).performClick()
        waitFor("the member gone at the server") { TCircle.membersAtServer(server, circle) == setOf(owner.id) }
    }

    @Test
    fun theAppKeepsItsStateWhileTheLeaveQuestionIsOpen() {
        val owner = TCircle.register(server, "Ada Quinn")
        val member = TCircle.register(server, "Nils Berg")
        val circle = TCircle.createCircle(server, owner, "Choir")
        TCircle.invite(server, owner, circle).let { (code, pass) -> TCircle.join(server, member, code, pass) }
        val root = TCircle.signIn(server, member)
        TCircle.deliverPushes(server, member)
        TCircle.openCircle(root, "Choir").requireView().findViewById<View>(R.id.circleMoreImageView).performClick()
        idle()
        TCircle.tapLabel(root, R.string.ui_leave_circle)
        assertTrue(root.supportFragmentManager.findFragmentByTag(DialogLogOut::class.java.name) != null)
        // to the background: Android writes the saved state to a parcel
        val state = Bundle().also { Instrumentation().callActivityOnSaveInstanceState(root, it) }
        // writeBundle must not throw, so everything the open dialog saves has to be parcelable.
        Parcel.obtain().writeBundle(state)
    }

    @Test
    fun aRowThatNextShowsAMemberWithNoPositionShowsNoDistance() {
        val me = TCircle.register(server, "Eva Holm")
        val olga = TCircle.register(server, "Olga Dahl")
        val carl = TCircle.register(server, "Carl Berg")
        val circle = TCircle.createCircle(server, me, "Club")
        listOf(olga, carl).forEach { m -> TCircle.invite(server, me, circle).let { (code, pass) -> TCircle.join(server, m, code, pass) } }
        TCircle.reportGeo(server, olga, 48.8584, 2.2945, 76) // Carl's phone has sent no position
        TCircle.atPlace(48.8606, 2.3376, "Rue de Rivoli, Paris")

        val root = TCircle.signIn(server, me)
        TCircle.runStartedService(root)
        TCircle.deliverPushes(server, me)
        // The circles page has to be shown before a circle is opened from it.
        waitForFragment<GroupCircleFragment>(root)
        val page = TCircle.openCircle(root, "Club")
        // There are 3 rows: this user first, then the member with a position and 3.2 km, then the
        // member without one.
        assertEquals(listOf("Olga Dahl", root.getString(R.string.distance_kilometer, "3.2")), texts(TCircle.memberRows(page, 3)[1]))

        // Olga is removed (from the owner's other device): Carl takes her row
        TCircle.call(server, "DELETE", "circles/$circle/customer/${olga.id}", me.jwt)
        TCircle.deliverPushes(server, me)
        // Now 2 rows remain. The second row, which showed a distance before, must hold only the
        // name of the member who has no position.
        assertEquals(listOf("Carl Berg"), texts(TCircle.memberRows(page, 2)[1]))
    }

    companion object {
        lateinit var server: ReplacementServer

        @BeforeClass @JvmStatic
        fun start() { server = startServer() }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }
}
