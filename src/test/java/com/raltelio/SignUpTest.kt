package com.raltelio

import android.app.Activity
import android.widget.TextView
import app.databinding.ProfileFragmentBinding
import app.mail.registration.MailRegFragment
import app.profile.ui.ProfileFragment
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.raltelio.start.StartActivity
import com.raltelio.ui.dialogs.DialogRegCreateAccount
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
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    companion object {
        lateinit var server: ReplacementServer

        @BeforeClass @JvmStatic
        fun startServerOnce() {
            server = startServer()
        }
    }

    @Before
    fun signedOut() {
        // Each test starts with no Firebase user.
        Firebase.auth.signOut()
        // jobs 1 and 2 lead straight to the main screen: the test's own call gives the install its entitlement
        beginWithEntitlement(server)
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Fails if the server has no user under the userId that the app stored.
     */
    private fun knownUser() = synchronized(server.lock) { server.users[prefs().userId]!! }

    @Test
    fun signUpByEmailFromTheLauncherReachesTheMainScreenRegistered() {
        val start = launchApp() as StartActivity
        // no account yet: the registration dialog; "create an account" is preselected
        start.dialogView(DialogRegCustomer::class.java).click(R.id.nextButton)
        start.dialogView(DialogRegCreateAccount::class.java).apply {
            type(R.id.editTextNameCircle, "1") // a digit stays as typed
            // setText replaces the digit typed above.
            type(R.id.editTextNameCircle, "Anna")
            click(R.id.boardButton)
        }
        start.dialogView(DialogRegOnBoard::class.java).apply {
            // The email button reveals the email and password fields.
            click(R.id.emailButton)
            type(R.id.emailEditText, "anna.signup@example.com")
            type(R.id.passwordEditText, "secret1")
            click(R.id.emailSignInButton)
        }
        val user = Firebase.auth.currentUser!!
        assertEquals("anna.signup@example.com", user.email)

        val root = start.walkOnboarding()
        // jvt is set once the tracker answers the registration.
        waitFor("registration") { prefs().jvt.isNotEmpty() }
        val known = knownUser()
        // The server keeps the Firebase uid as the user's auth token.
        assertEquals(user.uid, known.authToken)
        assertEquals("Anna", known.name)
        assertFalse(known.anonymous)
        // The first main screen is finished so the second launch runs alone.
        root.finish()

        // a second start goes straight to the main screen
        val again = launchApp()
        // With a stored JWT, StartActivity finishes itself and starts RootActivity.
        waitFor("the main screen") { again.isFinishing }
        assertEquals(RootActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun theEmailFormRefusesAnEmptyOrInvalidAddressOrAnEmptyPassword() {
        val start = launchApp() as StartActivity
        val form = start.signInChoices().apply { click(R.id.emailButton) }
        // The error text set on the field, or null when there is none.
        fun error(id: Int) = form.findViewById<TextView>(id).error?.toString()

        form.click(R.id.emailSignInButton)
        assertEquals(start.getString(R.string.error_empty), error(R.id.emailEditText))
        assertEquals(start.getString(R.string.error_empty), error(R.id.passwordEditText))

        // An address without a dot after "@" fails the pattern, while a non-empty password clears
        // its own error.
        form.type(R.id.emailEditText, "anna@example")
        form.type(R.id.passwordEditText, "secret1")
        form.click(R.id.emailSignInButton)
        assertEquals(start.getString(R.string.error_patern_email), error(R.id.emailEditText))
        assertNull(error(R.id.passwordEditText))

        assertNull(Firebase.auth.currentUser)
        // No one is signed in and the sign-in dialog still shows (dialogView asserts it).
        start.dialogView(DialogRegOnBoard::class.java)
    }

    @Test
    fun aWrongPasswordSignsNobodyInAndTheMainScreenAsksAgain() {
        // The account exists first and is then signed out, so the app starts with nobody signed
        // in.
        Firebase.auth.createUserWithEmailAndPassword("olga.signup@example.com", "secret1")
        val olga = Firebase.auth.currentUser!!.uid
        Firebase.auth.signOut()

        val start = launchApp() as StartActivity
        start.signInChoices().apply {
            click(R.id.emailButton)
            type(R.id.emailEditText, "olga.signup@example.com")
            type(R.id.passwordEditText, "wrong-pass")
            click(R.id.emailSignInButton)
        }
        // A wrong password signs nobody in.
        assertNull(Firebase.auth.currentUser)

        // no account: the main screen asks again; the known address signs in to its account
        val root = start.walkOnboarding()
        // With nobody signed in after onboarding, the main screen shows the registration dialog
        // again.
        waitFor("the registration dialog") { root.supportFragmentManager.findFragmentByTag(DialogRegCustomer::class.java.name) != null }
        root.signInChoices().apply {
            click(R.id.emailButton)
            type(R.id.emailEditText, "olga.signup@example.com")
            type(R.id.passwordEditText, "secret1")
            click(R.id.emailSignInButton)
        }
        assertEquals(olga, Firebase.auth.currentUser!!.uid)
        waitFor("registration") { prefs().jvt.isNotEmpty() }
        assertEquals(olga, knownUser().authToken)
    }

    @Test
    fun facebookSignInFromTheRegistrationDialogIsRegistered() {
        val start = launchApp() as StartActivity
        start.signInChoices().click(R.id.facebookButton)
        // The Facebook login activity, started for a result that loginResult builds and hands
        // back.
        val login = shadowOf(start).nextStartedActivityForResult
        shadowOf(start).receiveResult(login.intent, Activity.RESULT_OK, LoginManager.getInstance().loginResult(login.intent, "fb-signup-1"))
        idle()
        val user = Firebase.auth.currentUser!!
        // The Firebase user lists its own provider first, then Facebook.
        assertEquals(listOf("firebase", "facebook.com"), user.providerData.map { it.providerId })

        start.walkOnboarding()
        waitFor("registration") { prefs().jvt.isNotEmpty() }
        assertEquals(user.uid, knownUser().authToken)
        assertFalse(knownUser().anonymous)
    }

    @Test
    fun anAccountWithOnlyANameIsRegisteredAnonymously() {
        val start = launchApp() as StartActivity
        start.dialogView(DialogRegCustomer::class.java).click(R.id.createAccountButton)
        start.dialogView(DialogRegCreateAccount::class.java).apply {
            click(R.id.boardButton)                              // an empty name is refused
            assertEquals(start.getString(R.string.error_name_empty), findViewById<TextView>(R.id.editTextNameCircle).error.toString())
            type(R.id.editTextNameCircle, "Ivan")
            click(R.id.boardButton)
        }
        // A name alone skips the sign-in choices: DialogRegOnBoard never opens.
        assertNull(start.supportFragmentManager.findFragmentByTag(DialogRegOnBoard::class.java.name))

        start.walkOnboarding()
        waitFor("registration") { prefs().jvt.isNotEmpty() }
        assertTrue(knownUser().anonymous)
        assertEquals("Ivan", knownUser().name)
    }

    @Test
    fun aRegistrationTheNetworkDropsShowsTheError() {
        val start = launchApp() as StartActivity
        start.dialogView(DialogRegCustomer::class.java).click(R.id.createAccountButton)
        start.dialogView(DialogRegCreateAccount::class.java).apply {
            type(R.id.editTextNameCircle, "Vera")
            click(R.id.boardButton)
        }
        // The port is kept so the server comes back at the same address.
        val port = server.port
        server.stop()
        try {
            start.walkOnboarding()
            waitFor("the error") { ShadowToast.showedToast(start.getString(R.string.sdk_error_registration)) }
        } finally {
            server.start(port)
        }
        // A failed registration leaves jvt empty.
        assertEquals("", prefs().jvt)
    }

    @Test
    fun theProfileLinksAGoogleFacebookAndEmailAccount() {
        // An anonymous user first, so the profile links accounts to an existing user.
        Firebase.auth.signInAnonymously()
        val root = (launchApp() as StartActivity).walkOnboarding()
        waitFor("registration") { prefs().jvt.isNotEmpty() }
        root.binding.drawerMenuBinding.signUpView.performClick()
        idle()
        // The profile is looked up again on each call; single fails if no profile or several are
        // present.
        fun profile() = root.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        val profile = profile().requireBinding() as ProfileFragmentBinding

        profile.googleImageView.performClick()
        val google = shadowOf(root).nextStartedActivityForResult
        // Google is linked first and Facebook second; providerData lists them in that order after
        // "firebase".
        shadowOf(root).receiveResult(google.intent, Activity.RESULT_OK, GoogleSignIn.signInResult(google.intent, "anna.signup@gmail.com"))
        idle()
        profile.facebookImageView.performClick()
        val facebook = shadowOf(root).nextStartedActivityForResult
        shadowOf(root).receiveResult(facebook.intent, Activity.RESULT_OK, LoginManager.getInstance().loginResult(facebook.intent, "fb-signup-2"))
        idle()
        assertEquals(listOf("firebase", "google.com", "facebook.com"), Firebase.auth.currentUser!!.providerData.map { it.providerId })

        // the e-mail link screen, with the form's checks
        profile.avatarImageView.performClick()
        idle()
        val mail = root.supportFragmentManager.fragments.filterIsInstance<MailRegFragment>().single().requireView()
        // The mail form refuses an address without "@" before anything is linked.
        mail.type(R.id.fieldEmail, "anna.example.com")
        mail.type(R.id.fieldPassword, "secret1")
        mail.click(R.id.continueButton)
        assertEquals(root.getString(R.string.error_patern_email), mail.findViewById<TextView>(R.id.fieldEmail).error.toString())
        mail.type(R.id.fieldEmail, "linked.signup@example.com")
        mail.click(R.id.continueButton)
        // The email is linked to the same Firebase user.
        assertEquals("linked.signup@example.com", Firebase.auth.currentUser!!.email)
        // The profile still shows after the email is linked.
        assertTrue(profile().isVisible)
    }
}
