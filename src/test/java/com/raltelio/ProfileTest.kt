package com.raltelio

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.profile.ui.ProfileFragment
import app.repository.AppDataRepository
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.raltelio.ui.root.RootActivity
import com.raltelio.ui.views.SegmentViewCustomKotlin
import com.raltelio.ui.views.SwitcherCustom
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.ReplacementServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration

/** Job 11: the profile (name, avatar colour or a photo cropped to a circle, battery sharing, linked accounts). */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Koin is stopped after each test so the next launch starts it again.
     */
    @After
    fun tearDown() = stopKoin()

    private val repo get() = KoinContextHandler.get().get<AppDataRepository>()

    /** Ann (in a circle she made), signed in on this phone; her own row synced from the server. */
    private fun ann(): Pair<SignedInApp, RootActivity> {
        val ann = SignedInApp(server, "Ann")
        // The circle is made before launch, so the first sync brings it.
        ann.call("POST", "circles", """{"name":"Family","active":1,"temporary":0,"avatar":{"name":"Family"}}""")
        val root = ann.launch()
        // Her own row arrives with the update message, which the wait below checks.
        ann.deliverPushes()
        waitFor("Ann's row synced") { offMain { repo.customers.any { it.id == ann.userId } } }
        return ann to root
    }

    private fun openProfile(root: RootActivity): ProfileFragment {
        root.binding.drawerMenuBinding.signUpView.performClick()
        idle()
        val profile = waitForFragment<ProfileFragment>(root)
        // The profile counts as loaded once the name field is filled from her row.
        waitFor("the profile loaded") { profile.requireView().findViewById<EditText>(R.id.profileNameEditText).text.isNotEmpty() }
        return profile
    }

    /**
     * getValue throws if the server has no such user.
     */
    private fun user(ann: SignedInApp) = synchronized(server.lock) { server.users.getValue(ann.userId) }

    @Test
    fun aUserChangesNameColourAndBatterySharing() {
        val (ann, root) = ann()
        var profile = openProfile(root)
        val view = profile.requireView()
        assertEquals("Ann", view.findViewById<EditText>(R.id.profileNameEditText).text.toString())
        // Battery sharing starts on, so the click below turns it off (shareBattery 0).
        waitFor("battery sharing on") { view.findViewById<SwitcherCustom>(R.id.mainSwitcher).isChecked }

        view.findViewById<EditText>(R.id.profileNameEditText).setText("1") // a digit stays as typed
        view.findViewById<EditText>(R.id.profileNameEditText).setText("anna") // the field capitalises it
        view.findViewById<View>(R.id.mainSwitcherFrame).performClick()
        view.findViewById<View>(R.id.profileAvatarLayout).performClick()
        idle()
        // Child 4 is stored as styleColorId 4.
        ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.switcherRadioGroup0).getChildAt(4).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.saveTextView).performClick()
        idle()
        view.findViewById<View>(R.id.profilePhotoTextView).performClick() // Save

        waitFor("the profile at the server") { user(ann).name == "Anna" }
        assertEquals(0, user(ann).shareBattery)
        assertEquals(4, user(ann).avatar.styleColorId)
        assertEquals("Anna", user(ann).avatar.name)
        // Choosing a colour leaves the photo empty.
        assertEquals("", user(ann).avatar.photo)
        waitFor("the profile closed") { root.shownFragment<ProfileFragment>() == null }

        // the server's update message syncs the change; the profile shows it when opened again
        ann.deliverPushes()
        waitFor("the new name synced") { offMain { repo.customers.single { it.id == ann.userId }.name } == "Anna" }
        profile = openProfile(root)
        assertEquals("Anna", profile.requireView().findViewById<EditText>(R.id.profileNameEditText).text.toString())
        // The switch's state is checked only after pending main-thread work has run.
        idle()
        assertFalse(profile.requireView().findViewById<SwitcherCustom>(R.id.mainSwitcher).isChecked)
    }

    @Test
    fun aGalleryPhotoIsCroppedToACircleForTheAvatar() {
        val (ann, root) = ann()
        val profile = openProfile(root)
        val view = profile.requireView()
        view.findViewById<View>(R.id.profileAvatarLayout).performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<SegmentViewCustomKotlin>(R.id.avatarSegmentView).getChildAt(1).performClick() // Photo
        sheet.findViewById<View>(R.id.setPhotoTextView).performClick()
        idle()

        // the gallery hands back a red picture
        val pick = shadowOf(root).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val uri = Uri.parse("content://media/external/images/media/7")
        // The picture is 600 × 800, not square, so a square result shows it was cropped.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The content resolver serves the PNG for the picked URI.
        shadowOf(root.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png) }
        shadowOf(root).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Main-thread work due within 100 ms runs, so the crop view is ready.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(view.findViewById<View>(R.id.ivCookieCutter).isShown)

        view.findViewById<View>(R.id.selectedPhoto).performClick() // Choose: the part in the circle
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.saveTextView).performClick()
        idle()
        view.findViewById<View>(R.id.profilePhotoTextView).performClick() // Save

        waitFor("the photo at the server") { user(ann).avatar.photo.isNotEmpty() }
        // Position 1 is the Photo segment chosen above.
        assertEquals(1, user(ann).avatar.selectedPositionDialog)
        val bytes = Base64.decode(user(ann).avatar.photo, Base64.DEFAULT)
        val photo = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(photo.width, photo.height)
        assertEquals(Color.RED, photo.getPixel(photo.width / 2, photo.height / 2))
        // A corner pixel lies outside the circle, so the crop leaves it transparent.
        assertEquals(0, Color.alpha(photo.getPixel(0, 0))) // outside the circle
    }

    @Test
    fun anAnonymousUserLinksGoogleAfterBackingOutOnce() {
        // Signing out first makes the anonymous sign-in start a new anonymous user.
        FirebaseAuth.getInstance().signOut()
        FirebaseAuth.getInstance().signInAnonymously()
        val (_, root) = ann()
        val profile = openProfile(root)
        val linking = profile.requireBinding().anonymousLinearLayout
        waitFor("the accounts to link") { linking.isShown }

        // Google: backing out of the account picker links nothing
        profile.requireView().findViewById<View>(R.id.googleImageView).performClick()
        var request = shadowOf(root).nextStartedActivityForResult
        // A cancelled picker only shows a toast, and the user stays anonymous.
        shadowOf(root).receiveResult(request.intent, Activity.RESULT_CANCELED, GoogleSignIn.signInResult(request.intent, null))
        idle()
        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast())
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)

        profile.requireView().findViewById<View>(R.id.googleImageView).performClick()
        request = shadowOf(root).nextStartedActivityForResult
        shadowOf(root).receiveResult(request.intent, Activity.RESULT_OK, GoogleSignIn.signInResult(request.intent, "ann@example.com"))
        idle()
        val user = FirebaseAuth.getInstance().currentUser!!
        assertFalse(user.isAnonymous)
        assertTrue(user.providerData.any { it.providerId == "google.com" })
        waitFor("the link offer gone") { !linking.isShown }
    }

    @Test
    fun anAnonymousUserLinksFacebook() {
        FirebaseAuth.getInstance().signOut()
        FirebaseAuth.getInstance().signInAnonymously()
        val anonymous = FirebaseAuth.getInstance().currentUser!!
        val (_, root) = ann()
        val profile = openProfile(root)
        val linking = profile.requireBinding().anonymousLinearLayout
        waitFor("the accounts to link") { linking.isShown }

        profile.requireView().findViewById<View>(R.id.facebookImageView).performClick()
        val request = shadowOf(root).nextStartedActivityForResult
        shadowOf(root).receiveResult(request.intent, Activity.RESULT_OK, LoginManager.getInstance().loginResult(request.intent, "fb-ann"))
        idle()
        // Linking keeps the same user object and adds Facebook to it, instead of signing in a new
        // user.
        assertTrue(anonymous === FirebaseAuth.getInstance().currentUser)
        assertFalse(anonymous.isAnonymous)
        assertTrue(anonymous.providerData.any { it.providerId == "facebook.com" })
        waitFor("the link offer gone") { !linking.isShown }
    }

    companion object {
        lateinit var server: ReplacementServer

        @BeforeClass @JvmStatic
        fun startUp() { server = startServer() }

        @AfterClass @JvmStatic
        fun shutDown() = server.stop()
    }
}
