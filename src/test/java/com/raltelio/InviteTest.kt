package com.raltelio

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.circle.map.AddCustomerToCircleFragment
import app.databinding.AbstractItemsCirclesBinding
import app.databinding.CreateInviteBinding
import app.fenvario.CreateInviteFragment
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.raltelio.ui.root.RootActivity
import com.raltelio.ui.views.KeyboardView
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
import org.robolectric.shadows.ShadowDialog
import server.ReplacementServer

/** Job 8: an invite code and pass (CreateInvite) and joining a circle with them (AddCustomerToCircle). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TCircle.Geocoding::class])
class InviteTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aUserJoinsACircleWithTheInviteCodeAndPass() {
        val owner = TCircle.register(server, "Nina Holt")
        val joiner = TCircle.register(server, "Karl Voss")
        // The zone's centre and its 200 m radius should come back as the map circle below.
        val circle = TCircle.createCircle(server, owner, "Family", """{"address":"Plaza Mayor, Madrid","lat":40.4155,"lon":-3.7074,"accuracy":200}""")
        val (code, pass) = TCircle.invite(server, owner, circle)

        val root = TCircle.signIn(server, joiner)
        val join = openJoin(root)
        val view = join.requireView()
        val keyboard = keyboard(view)
        type(keyboard, code.toString())
        // the code is accepted and the circle asks for its pass
        waitFor("the pass step") { view.findViewById<View>(R.id.passLayout).isShown }
        // Each of the six cells holds one digit of the code.
        assertEquals(code.toString(), (0..5).joinToString("") { view.findViewById<TextView>(ids[it]).text })
        type(keyboard, pass.toString())
        // the circle found: its name, member count and zone (on the map too), then join
        val body = view.findViewById<ViewGroup>(R.id.bodyGroupLinearLayout)
        waitFor("the circle found") { body.isShown }
        val shown = texts(view)
        // "1" is the member count, the owner alone, before joining.
        assertTrue(shown.containsAll(listOf("Family", "1", "Nina Holt")))
        assertTrue(shown.any { "Plaza Mayor, Madrid" in it })
        var zone: Circle? = null
        (join.childFragmentManager.findFragmentById(R.id.mapInfo) as SupportMapFragment).getMapAsync { zone = it.circles.single() }
        idle()
        assertEquals(LatLng(40.4155, -3.7074), zone!!.center)
        assertEquals(200.0, zone!!.radius, 0.0)
        body.getChildAt(0).performClick()
        waitFor("the member at the server") { joiner.id in TCircle.membersAtServer(server, circle) }
        waitFor("the join screen to close") { root.supportFragmentManager.fragments.none { it is AddCustomerToCircleFragment } }

        // the circle is now in the user's list, with both members
        TCircle.deliverPushes(server, joiner)
        val rows = TCircle.memberRows(TCircle.openCircle(root, "Family"), 2)
        assertEquals(listOf("Karl Voss", "Nina Holt"), rows.map { texts(it).first() })
    }

    @Test
    fun theOwnersInviteShowsTheCodeAndPassThatLetAnotherUserIn() {
        val owner = TCircle.register(server, "Rita Moor")
        val other = TCircle.register(server, "Finn Dahl")
        val circle = TCircle.createCircle(server, owner, "Club")

        val root = TCircle.signIn(server, owner)
        TCircle.deliverPushes(server, owner)
        val page = TCircle.openCircle(root, "Club")
        TCircle.memberRows(page, 1)
        (page.requireBinding() as AbstractItemsCirclesBinding).inviteImageView.performClick()
        waitFor("the invite screen") { root.supportFragmentManager.fragments.any { it is CreateInviteFragment && it.isResumed } }
        val invite = root.supportFragmentManager.fragments.filterIsInstance<CreateInviteFragment>().single()
        val binding = invite.requireBinding() as CreateInviteBinding
        waitFor("the code") { binding.titleTextView.text.isNotEmpty() }
        // the code as "123 456" and the pass, as the server issued them
        val issued = synchronized(server.lock) { server.invites.values.single { it.circleId == circle } }
        // A code such as 123456 is shown as "123 456", split after the third digit.
        assertEquals(issued.code.toString().let { it.substring(0, 3) + " " + it.substring(3) }, binding.titleTextView.text.toString())
        assertEquals(issued.pass.toString(), binding.selectModeTextView.text.toString())
        assertEquals(View.VISIBLE, binding.selectModeTextView.visibility)

        // another user's phone joins with what the screen shows; the owner then sees them among the members
        TCircle.join(server, other, binding.titleTextView.text.toString().replace(" ", "").toInt(), binding.selectModeTextView.text.toString().toInt())
        binding.closeImageView.performClick()
        idle()
        TCircle.deliverPushes(server, owner)
        val rows = TCircle.memberRows(page, 2)
        assertEquals(listOf("Rita Moor", "Finn Dahl"), rows.map { texts(it).first() })
    }

    @Test
    fun aWrongCodeOrPassIsRefusedAndTypedAgain() {
        val owner = TCircle.register(server, "Eva Lind")
        val joiner = TCircle.register(server, "Ole Brun")
        val circle = TCircle.createCircle(server, owner, "Friends")
        val (code, pass) = TCircle.invite(server, owner, circle)
        // Invites are keyed by code, so the first six-digit number not in that key set matches no
        // invite.
        val wrongCode = (100000..999999).first { it !in synchronized(server.lock) { server.invites.keys } }

        val root = TCircle.signIn(server, joiner)
        val view = openJoin(root).requireView()
        val keyboard = keyboard(view)
        type(keyboard, wrongCode.toString())
        waitFor("the refusal") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(root.getString(R.string.error_invite_code)))
        // the code cells are empty again, the pass is not asked
        assertEquals("", (0..5).joinToString("") { view.findViewById<TextView>(ids[it]).text })
        assertEquals(false, view.findViewById<View>(R.id.passLayout).isShown)
        ShadowDialog.getLatestDialog().dismiss()

        type(keyboard, code.toString())
        waitFor("the pass step") { view.findViewById<View>(R.id.passLayout).isShown }
        // This is a four-digit pass that differs from the real one; for example, 9999 gives 0,
        // raised to 1000.
        type(keyboard, ((pass!! + 1) % 10000).coerceAtLeast(1000).toString())
        waitFor("the refusal") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(root.getString(R.string.error_invite_pass)))
        assertEquals(false, view.findViewById<View>(R.id.bodyGroupLinearLayout).isShown)
        // A refused pass adds no one to the circle.
        assertEquals(setOf(owner.id), TCircle.membersAtServer(server, circle))
    }

    private val ids = listOf(R.id.codeValueView0, R.id.codeValueView1, R.id.codeValueView2, R.id.codeValueView3, R.id.codeValueView4, R.id.codeValueView5)

    /** The circles page's add button, then "join a circle". */
    private fun openJoin(root: RootActivity): AddCustomerToCircleFragment {
        TCircle.circlesPage(root).requireView().findViewById<View>(R.id.addCircleImageView).performClick()
        idle()
        (root.findViewById<View>(R.id.submenuAddGroupEnterButtonImageView).parent as View).performClick()
        waitFor("the join screen") { root.supportFragmentManager.fragments.any { it is AddCustomerToCircleFragment && it.isResumed } }
        return root.supportFragmentManager.fragments.filterIsInstance<AddCustomerToCircleFragment>().single()
    }

    private fun keyboard(view: View): KeyboardView {
        // Depth-first search, returning the first KeyboardView found in the tree.
        fun find(v: View): KeyboardView? = v as? KeyboardView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(view)!!
    }

    /** Taps the keys of [digits] on the number keyboard, waiting for each request the keyboard starts. */
    private fun type(keyboard: KeyboardView, digits: String) {
        digits.forEach { digit ->
            waitFor("the keyboard") { keyboard.isEnabled }
            // A key is found by its label, the digit's text.
            fun key(v: View): View? = if (v is TextView && v.text == digit.toString()) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { key(g.getChildAt(it)) } }
            key(keyboard)!!.performClick()
            idle()
        }
    }

    companion object {
        lateinit var server: ReplacementServer

        @BeforeClass @JvmStatic
        fun start() { server = startServer() }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }
}
