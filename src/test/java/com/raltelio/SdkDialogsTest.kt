package com.raltelio

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import client.boonbon.boonbonsdk.InAppLab
import com.raltelio.ui.root.RootActivity
import org.junit.AfterClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ReplacementServer
import java.time.Duration

/** Job 14: the SDK's dialogs as the main screen opens them (drawer items, back). */
@RunWith(RobolectricTestRunner::class)
class SdkDialogsTest {
    /**
     * One server and one TrackerCalls serve every test in the class; the server is stopped only
     * once, after the last test.
     */
    companion object {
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

    /**
     * Koin is stopped after each test so that the next test's Application.onCreate starts a fresh
     * context.
     */
    @After
    fun tearDown() = stopKoin()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A registered subscriber starts the app: with the stored JWT StartActivity goes straight on, and the
     * entitlement a purchase left in the SDK's settings lets them past the offer to the main screen.
     */
    private fun mainScreen(): RootActivity = calls.register("Anna").let { signedInRoot(server, it.jvt, it.id) }

    /** Opens the drawer with the menu button and taps the item labelled [label]. */
    private fun RootActivity.tapDrawerItem(label: Int) {
        val drawer = findViewById<DrawerLayout>(R.id.rootDrawerLayout)
        // A step must be handled by a click listener (performClick returns true only then), and
        // slide() runs before the drawer's state is checked.
        fun act(action: () -> Boolean) {
            assertTrue(action())
            drawer.slide()
        }
        act { findViewById<View>(R.id.leftMenuImageView).performClick() }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        val found = ArrayList<View>()
        // Drawer items are matched by content description, not by their text. The match is a
        // case-insensitive "contains", so several views can match.
        drawer.findViewsWithText(found, getString(label), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        // Exactly one matching view may carry a click listener; none or several fails the test.
        act { found.single { it.hasOnClickListeners() }.performClick() }
        // Tapping an item closes the drawer again.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    /**
     * Null when no fragment has that tag; a fragment under the tag that is not a DialogFragment
     * throws ClassCastException.
     */
    private fun RootActivity.dialog(name: String) = supportFragmentManager.findFragmentByTag(name) as DialogFragment?

    @Test
    fun feedbackFormRefusesAnInvalidEmailThenDeliversTheMessage() {
        val root = mainScreen()
        root.tapDrawerItem(R.string.ui_feedback)
        // SDK dialogs are tagged with their fully qualified class name.
        val form = root.dialog("client.boonbon.boonbonsdk.dialog.DialogContacts")!!.requireView()
        form.findViewById<EditText>(R.id.contactsNameInput).setText("Anna")
        form.findViewById<EditText>(R.id.contactsEmailInput).setText("anna.example.com")
        form.findViewById<EditText>(R.id.contactsFeedbackInput).setText("Boris's marker stays at home all day.")
        // The click must be handled, and idle() lets the toast or the request it starts run.
        fun send() = assertTrue(form.findViewById<View>(R.id.contactsSendButton).performClick()).also { idle() }
        // The feedback list is read only under server.lock, the lock the server holds while it
        // records feedback.
        fun sent() = synchronized(server.lock) { server.feedback.filter { it.title == "Anna" } }

        send()
        // An address without "@" is refused on the phone: a toast shows and nothing reaches the
        // server.
        assertEquals(app.getString(R.string.sdk_error_invalid_email), ShadowToast.getTextOfLatestToast())
        assertTrue(sent().isEmpty())

        form.findViewById<EditText>(R.id.contactsEmailInput).setText("anna@example.com")
        send()
        // The send is asynchronous, so the test polls until the server has recorded it.
        waitFor("customer/feedback") { sent().isNotEmpty() }
        // Only one delivery: the refused first try never left the phone.
        val feedback = sent().single()
        assertEquals("anna@example.com", feedback.email)
        assertEquals("Boris's marker stays at home all day.", feedback.message)
        waitFor("the thank-you body") { form.findViewById<View>(R.id.dialogContactsBodySuccess).visibility == View.VISIBLE }
    }

    @Test
    fun anEmptyNameIsRefusedAndAMessageTheServerRefusesShowsTheFailure() {
        val root = mainScreen()
        root.tapDrawerItem(R.string.ui_feedback)
        val form = root.dialog("client.boonbon.boonbonsdk.dialog.DialogContacts")!!.requireView()
        // The name stays empty, so the first send fails on it before the message is checked.
        form.findViewById<EditText>(R.id.contactsEmailInput).setText("ola@example.com")
        // only emptiness is checked here: a message of spaces goes out, and the server refuses it
        form.findViewById<EditText>(R.id.contactsFeedbackInput).setText("   ")
        fun send() = assertTrue(form.findViewById<View>(R.id.contactsSendButton).performClick()).also { idle() }

        send()
        assertEquals(app.getString(R.string.sdk_error_empty_name), ShadowToast.getTextOfLatestToast())

        form.findViewById<EditText>(R.id.contactsNameInput).setText("Ola")
        send()
        // A message that the server refuses ends in the send-failed toast, not the thank-you body.
        waitFor("the failure toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.sdk_error_send_failed) }
        assertTrue(synchronized(server.lock) { server.feedback.none { it.email == "ola@example.com" } })
        assertEquals(View.GONE, form.findViewById<View>(R.id.dialogContactsBodySuccess).visibility)
        // the form stays for another try
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After a second the working body of the form is visible again.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.dialogContactsBodyWork).visibility)
    }

    @Test
    fun termsOfUseOpenInTheWebView() {
        val root = mainScreen()
        root.tapDrawerItem(R.string.ui_terms)
        val page = root.dialog("client.boonbon.boonbonsdk.dialog.DialogWebView")!!.requireView()
        // The URL the WebView was last asked to load, as the Robolectric shadow records it.
        val url = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        // the app's own page, named with the token's aid
        assertEquals("file:///android_res/raw/sdk_eula.html?aid=${server.appId}", url)
        // The dialog loads exactly the URL that InAppLab reports for the terms.
        assertEquals(KoinContextHandler.get().get<InAppLab>().getEulaUrl(), url)
    }
}
