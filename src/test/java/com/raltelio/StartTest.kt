package com.raltelio

import android.Manifest
import android.app.Activity
import android.app.Instrumentation
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.onboard.pager.start.StartBoardFragment
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.raltelio.preferences.Preferences
import com.raltelio.start.StartActivity
import com.raltelio.ui.dialogs.DialogAssetBoard
import com.raltelio.ui.dialogs.DialogRegCustomer
import com.raltelio.ui.dialogs.DialogRegOnBoard
import com.raltelio.ui.root.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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

/** The shown dialog of [type] (its tag is its class name) and its view. */
internal fun FragmentActivity.dialogView(type: Class<out DialogFragment>): View {
    // the dialogs that StartViewModel opens come after a read on a background dispatcher
    waitFor(type.simpleName) { supportFragmentManager.findFragmentByTag(type.name) != null }
    // A tag that belongs to a fragment other than a DialogFragment throws ClassCastException here.
    val dialog = supportFragmentManager.findFragmentByTag(type.name) as DialogFragment
    // The fragment must have a dialog that is on screen, not merely be added.
    assertTrue(dialog.dialog!!.isShowing)
    return dialog.requireView()
}

/** From the registration dialog to the sign-in choices of DialogRegOnBoard. */
internal fun FragmentActivity.signInChoices(): View {
    dialogView(DialogRegCustomer::class.java).apply {
        // The secondary choice leads from the registration dialog to DialogRegOnBoard.
        click(R.id.secondaryRadio)
        click(R.id.nextButton)
    }
    return dialogView(DialogRegOnBoard::class.java)
}

/**
 * The click must be handled by a listener; idle() then runs what it posted.
 */
internal fun View.click(id: Int) = assertTrue(findViewById<View>(id).performClick()).also { idle() }

/**
 * The text is set directly, with no key events.
 */
internal fun View.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

/** A finger swipe across the pager: -1 to the next page, +1 to the previous one. */
internal fun ViewPager2.swipe(direction: Int) {
    beginFakeDrag()
    // Ten steps of a tenth of the width drag one full page; with a width of 1080 and -1, that is
    // ten drags of -108 px.
    repeat(10) { fakeDragBy(direction * width / 10f); idle() }
    endFakeDrag()
    idle()
}

internal fun StartActivity.next() = binding.boardButton.performClick().also { idle() }

/** Answers the location permission request as the system's dialog does. */
internal fun StartActivity.answerLocation(grant: Boolean) {
    val request = shadowOf(this).lastRequestedPermission
    // Permissions are set on the application before the callback, so checks made inside it see the
    // answer.
    if (grant) shadowOf(application).grantPermissions(*request.requestedPermissions)
    else shadowOf(application).denyPermissions(*request.requestedPermissions)
    onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
    idle()
}

/** The activity this one started, started in turn (Robolectric does not start it by itself). */
internal fun Activity.startedNext(): Activity {
    val next = shadowOf(this).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(next.component!!.className) as Class<Activity>
    // setup() runs create, start and resume before the activity is returned.
    return Robolectric.buildActivity(type, next).setup().get().also { idle() }
}

/** The three onboarding pages with the next button, granting the location permission when asked. */
internal fun StartActivity.walkOnboarding(): RootActivity {
    // The first next goes to the location page; the second asks for the permission; granting it
    // moves on to the last page; the third next finishes.
    next()
    next()
    answerLocation(true)
    next()
    assertTrue(isFinishing)
    return startedNext() as RootActivity
}

/**
 * Looked up each time, since each test starts a new Koin context.
 */
internal fun prefs() = KoinContextHandler.get().get<Preferences>()

@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        lateinit var server: ReplacementServer

        @BeforeClass @JvmStatic
        fun startServerOnce() {
            server = startServer()
        }
    }

    @Before
    fun signedOut() {
        Firebase.auth.signOut()
        // jobs 1 and 2 lead straight to the main screen: the test's own call gives the install its entitlement
        beginWithEntitlement(server)
    }

    @After
    fun tearDown() = stopKoin()

    // The subtitle shown for the current onboarding page.
    private fun StartActivity.title() = binding.onStartSubtitleTextView3.text.toString()

    @Test
    fun launcherOpensStartActivityOnTheFirstOnboardingPage() {
        val activity = launchApp() as StartActivity
        assertEquals(0, activity.binding.viewPager2.currentItem)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<StartBoardFragment>().single()
        assertTrue(page.requireView().isShown)
        assertEquals(activity.getString(R.string.board_sub_title0), activity.title())
    }

    @Test
    fun onboardingWalksTheThreePagesAndOpensTheMainScreen() {
        val start = launchApp() as StartActivity
        // no account: the registration dialog; the user goes on without one
        start.signInChoices().click(R.id.skipButton)

        val pager = start.binding.viewPager2
        start.next()
        assertEquals(1, pager.currentItem)
        // Swiping +1 goes back to the first page and -1 goes on again.
        pager.swipe(+1)                                         // back to the first page and on again
        assertEquals(start.getString(R.string.board_sub_title0), start.title())
        pager.swipe(-1)
        assertEquals(1, pager.currentItem)
        assertEquals(start.getString(R.string.board_sub_title1), start.title())
        // The location switch's row shows only on the second page.
        assertTrue(start.binding.loadingFrameLayout.isShown)   // the location switch's row
        start.next()
        // The location page's next asks for fine location first.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(start).lastRequestedPermission.requestedPermissions[0])
        start.answerLocation(true)
        assertEquals(2, pager.currentItem)
        assertEquals(start.getString(R.string.board_sub_title2), start.title())
        assertTrue(start.binding.contentFrameLayout.isShown)   // the notification switch's row
        assertFalse(start.binding.loadingFrameLayout.isShown)
        start.next()

        val root = start.startedNext() as RootActivity
        // The notification switch was left on.
        assertTrue(prefs().enabledNotificationBoard)
        // going on without an account: an anonymous account, registered with the tracker
        waitFor("registration") { prefs().jvt.isNotEmpty() }
        assertTrue(Firebase.auth.currentUser!!.isAnonymous)
        assertTrue(synchronized(server.lock) { server.users[prefs().userId]!!.anonymous })
        assertFalse(root.isFinishing)
    }

    @Test
    fun aSwitchLeftOffAsksBeforeGoingOn() {
        // a signed-in account without a stored token: no registration dialog, the pages wait
        Firebase.auth.signInAnonymously()
        val start = launchApp() as StartActivity
        assertNull(start.supportFragmentManager.findFragmentByTag(DialogRegCustomer::class.java.name))
        val pager = start.binding.viewPager2
        start.next()

        // The first divider turns the location switch off.
        start.binding.firstDivider.performClick()              // location switch off
        start.next()
        // With the switch off, no permission is requested; a question is asked instead.
        assertNull(shadowOf(start).lastRequestedPermission)
        start.dialogView(DialogAssetBoard::class.java).apply {
            assertEquals(start.getString(R.string.board_location_off_title), findViewById<TextView>(app.screen.ViewIds.TV_TITLE).text.toString())
            click(app.screen.ViewIds.TV_CANCEL)                // stays on the page
        }
        assertEquals(1, pager.currentItem)
        start.next()
        // Saving the answer moves on to the last page without the permission.
        start.dialogView(DialogAssetBoard::class.java).click(app.screen.ViewIds.TV_SAVE)
        assertEquals(2, pager.currentItem)

        start.binding.secondDivider.performClick()             // notifications off
        start.next()
        start.dialogView(DialogAssetBoard::class.java).apply {
            assertEquals(start.getString(R.string.board_notification_off_title), findViewById<TextView>(app.screen.ViewIds.TV_TITLE).text.toString())
            click(app.screen.ViewIds.TV_SAVE)
        }
        // Answering the notification question finishes the launcher and starts the main screen.
        assertTrue(start.isFinishing)
        assertEquals(RootActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAppKeepsItsStateWhileTheQuestionIsOpen() {
        Firebase.auth.signInAnonymously()
        val start = launchApp() as StartActivity
        start.next()
        start.binding.firstDivider.performClick()
        start.next()
        start.dialogView(DialogAssetBoard::class.java)
        // to the background: Android writes the saved state to a parcel
        val state = Bundle().also { Instrumentation().callActivityOnSaveInstanceState(start, it) }
        // The test passes only if every value in the saved state can be written to a parcel.
        Parcel.obtain().writeBundle(state)
    }

    @Test
    fun theLocationPageFollowsThePermission() {
        Firebase.auth.signInAnonymously()
        // a refused permission still moves on to the last page
        val first = launchApp() as StartActivity
        first.next()
        first.next()
        // Refusing the permission still moves on to the last page.
        first.answerLocation(false)
        assertEquals(2, first.binding.viewPager2.currentItem)
        first.finish()

        // with the permission already granted, the location page is left out
        val second = launchApp() as StartActivity
        // The permission is granted after launch but before next, and the location page is still
        // skipped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        second.next()
        assertEquals(2, second.binding.viewPager2.currentItem)
    }
}
