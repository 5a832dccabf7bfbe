package com.raltelio

import android.net.Uri
import app.AppPreferences
import app.ErrorCodes
import app.billing.ManyAttemptsError
import app.net.request.FeedbackRequest
import client.boonbon.boonbonsdk.InAppLab
import com.facebook.applinks.AppLinkData
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.Install
import server.ReplacementServer

/** Job 3: the SDK registers the install on the first start (AppSdk.onCreate) and only syncs on later starts. */
@RunWith(RobolectricTestRunner::class)
class SdkRegistrationTest {

    /**
     * One server for the class; tearDown restores what a test changed on it.
     */
    companion object {
        lateinit var server: ReplacementServer

        @BeforeClass @JvmStatic
        fun startServerOnce() {
            server = startServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun tearDown() {
        stopKoin()
        // A rate limit or a frozen clock left over from one test would refuse the next test's
        // calls.
        server.rateLimit = 0
        server.clock = { System.currentTimeMillis() }
    }

    /**
     * Both are looked up on every use because restartApp stops Koin and the new context holds new
     * instances.
     */
    private val prefs get() = KoinContextHandler.get().get<AppPreferences>()
    private val inAppLab get() = KoinContextHandler.get().get<InAppLab>()

    /** The server's install that the token stored in AppPreferences belongs to. */
    private fun install(): Install = synchronized(server.lock) { server.installs.getValue(inAppLab.getAppConfig()!!.cid.toLong()) }

    /**
     * Log entries read "METHOD path -> status", for example "POST customer/register -> 200".
     */
    private fun count(request: String, status: Int = 200) = synchronized(server.lock) { server.requestLog.count { it == "$request -> $status" } }

    /** A new process of the app: memory (Koin) is gone, the preferences stay, Application.onCreate runs again. */
    private fun restartApp() {
        stopKoin()
        RuntimeEnvironment.getApplication().onCreate()
    }

    @Test
    fun firstStartRegistersTheInstallAndALaterStartOnlySyncsEntitlements() {
        launchApp()
        // The sync time being set and one visit both mark the end of the first start.
        waitFor("the first sync") { prefs.getLastTimeUpdateEntitlements() > 0 && install().visits.size == 1 }

        val token = prefs.authToken!!
        assertEquals("Bearer $token", prefs.authBearerToken)
        assertEquals("Bearer $token", prefs.baseAuthBearerToken)
        val install = install()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sdk_api_token), install.apiToken)
        assertEquals(server.products, prefs.getSkuList())
        assertEquals(emptyList<String>(), prefs.entitlements)

        // the server grants the install an entitlement (as a validated purchase would); the next start picks it up
        synchronized(server.lock) { install.entitlements += server.entitlement }
        val registers = count("POST customer/register")
        val syncs = count("POST customer/entitlements")
        // The sleep lets the later sync's time be strictly greater than this one, which the wait
        // below relies on.
        val synced = prefs.getLastTimeUpdateEntitlements()
        Thread.sleep(5)

        restartApp()
        launchApp()
        // The install fetched before the restart is the server's own object, so its visits grow as
        // the server records them.
        waitFor("the later sync") { prefs.getLastTimeUpdateEntitlements() > synced && install.visits.size == 2 }

        // The later start registers nothing new: the stored token is reused.
        assertEquals(registers, count("POST customer/register"))
        assertEquals(syncs + 1, count("POST customer/entitlements"))
        assertEquals(token, prefs.authToken)
        assertEquals(listOf(server.entitlement), prefs.entitlements)
    }

    @Test
    fun rateLimitGivesManyAttemptsErrorWithRetryAfterAndAnExpiredTokenGivesTokenExpired() {
        launchApp()
        waitFor("the first sync") { prefs.getLastTimeUpdateEntitlements() > 0 && install().visits.size == 1 }
        val now = System.currentTimeMillis()
        // The clock is frozen so the rate window does not move while the test runs.
        server.clock = { now }
        // With a limit of 1 per 120 s, the first feedback passes and the second is refused with
        // ManyAttemptsError(120).
        server.rateLimit = 1
        server.rateWindowSeconds = 120

        val errors = mutableListOf<Throwable?>()
        val sent = mutableListOf<Any>()
        // safeLaunch reports a result to the second lambda and a failure to the third.
        fun feedback() = inAppLab.safeLaunch({ inAppLab.submitFeedback(FeedbackRequest("Ann", "ann@example.com", "Hello")) },
            { sent += it!! }, { errors += it })

        feedback()
        waitFor("the first feedback") { sent.size == 1 }
        feedback()
        waitFor("the second feedback") { errors.size == 1 }
        assertEquals(ManyAttemptsError(120), errors[0])
        assertEquals(1, sent.size)

        // a later start syncs nothing with an expired token; a call through the SDK reports TOKEN_EXPIRED
        server.rateLimit = 0
        // One second past the token's lifetime, so every call made with it is refused with 401.
        server.advance(server.tokenTtlSeconds + 1)
        val synced = prefs.getLastTimeUpdateEntitlements()
        val refused = count("POST customer/entitlements", 401)
        restartApp()
        launchApp()
        waitFor("the refused sync") { count("POST customer/entitlements", 401) == refused + 1 }
        // A refused sync leaves the stored sync time unchanged.
        assertEquals(synced, prefs.getLastTimeUpdateEntitlements())

        feedback()
        waitFor("the refused feedback") { errors.size == 2 }
        // An expired token reaches the error lambda as null; the reason is reported through
        // errorCode instead.
        assertNull(errors[1])
        assertEquals(ErrorCodes.TOKEN_EXPIRED, inAppLab.errorCode.value)
    }

    @Test
    fun aDeferredLinkWhoseAccIdIsNoNumberStillRegistersTheInstall() {
        // No activity is launched: the registration that starts with the app itself is awaited.
        waitFor("the first registration") { prefs.authToken != null }
        // a fresh install (no token yet) that came through an ad's link
        prefs.authToken = null
        AppLinkData.deferredTargetUri = Uri.parse("https://example.com/?id=flow-7&acc_id=x7")
        try {
            restartApp()
            waitFor("the install with the link") { install().deeplink["flow_id"] == "flow-7" }
        } finally {
            // The deferred link is static, so it is cleared even on failure to keep it out of
            // later tests.
            AppLinkData.deferredTargetUri = null
        }
        // An acc_id that is not a number is dropped (accId is null), and the install still
        // registers.
        assertNull(install().accId)
    }
}
