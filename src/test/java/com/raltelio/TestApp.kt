package com.raltelio

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import androidx.drawerlayout.widget.DrawerLayout
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import app.AppPreferences
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.android.vending.billing.InAppBillingService
import com.raltelio.preferences.Preferences
import com.raltelio.ui.root.RootActivity
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import server.ReplacementServer
import java.time.Duration
import java.util.Base64
import kotlin.concurrent.thread

/** The replacement server on a free loopback port; the app's server setting points at it (call before the app starts: @BeforeClass). */
fun startServer(): ReplacementServer = ReplacementServer().start().also { System.setProperty("raltelio.server", it.baseUrl) }

/**
 * One client, shared by all calls.
 */
private val http = OkHttpClient()

/** A call to the server's API as another device makes it (a JSON body, the JWT as Bearer token): the status and the JSON answer. */
fun serverCall(server: ReplacementServer, method: String, path: String, jwt: String?, body: String?): Pair<Int, JsonObject> {
    // The path is appended to baseUrl as it is, with no slash added.
    val request = Request.Builder().url(server.baseUrl + path)
        .method(method, body?.let { RequestBody.create(MediaType.parse("application/json"), it) })
        .apply { jwt?.let { header("Authorization", "Bearer $it") } }.build()
    // Any status is returned, not only 200, but the answer must be a JSON object or asJsonObject
    // throws. use closes the response.
    http.newCall(request).execute().use { return it.code() to JsonParser().parse(it.body()!!.string()).asJsonObject }
}

/** The user id (`cid`) in the payload of a JWT that the server issued. */
fun cidOf(jwt: String) = JsonParser().parse(String(Base64.getUrlDecoder().decode(jwt.split(".")[1]))).asJsonObject["cid"].asString.toLong()

/** Starts the launcher activity that the manifest names, as the device's launcher does. */
fun launchApp(): Activity {
    playStore()
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(launch.component!!.className) as Class<Activity>
    // setup runs create, start, postCreate, resume and makes the activity visible.
    return Robolectric.buildActivity(type, launch).setup().get().also { idle() }
}

/**
 * Runs only the main-looper tasks due by now, not delayed ones.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

private var store: Pair<Application, InAppBillingService>? = null

/**
 * The Play Store billing stand-in, bound where anjlab's BillingProcessor binds to it (once per test's app: launchApp binds it);
 * it answers unpaid until the test's own call tells it otherwise.
 */
fun playStore(): InAppBillingService {
    val app = RuntimeEnvironment.getApplication()
    store?.takeIf { it.first === app }?.let { return it.second }
    val service = Robolectric.buildService(InAppBillingService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        Intent(InAppBillingService.BIND).setPackage(InAppBillingService.VENDING),
        ComponentName(InAppBillingService.VENDING, InAppBillingService::class.java.name), service.onBind(null)
    )
    store = app to service
    return service
}

/** Runs the main looper until [done] holds (network and database work runs on other threads), failing after 15 s. */
fun waitFor(what: String = "condition", done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    // a screen between two states (its view not yet made again) is not there yet
    var failure: Exception? = null
    // An exception from done counts as "not yet"; the last one becomes the timeout's cause.
    while (!(try { done() } catch (e: Exception) { failure = e; false })) {
        if (System.currentTimeMillis() >= end) throw IllegalStateException("timed out waiting for $what", failure)
        idle()
        Thread.sleep(20)
    }
    // The tasks posted by the step that made done true are run too.
    idle()
}

/** Robolectric draws no frames: each frame's computeScroll moves the drawer's slide on. */
fun DrawerLayout.slide() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)); computeScroll() }

/** Runs [block] on another thread and waits: Room refuses queries on the main thread. */
fun <T> offMain(block: () -> T): T {
    var result: Result<T>? = null
    // runCatching brings the block's exception back to this thread; join makes result visible
    // here.
    thread { result = runCatching(block) }.join()
    return result!!.getOrThrow()
}

/**
 * Tests of the jobs past the offer begin with an entitlement, so that the start skips the offer: once the app's own start has
 * registered the install and synced its (empty) entitlements, the test's own call gives the install the entitlement that a
 * purchase leaves in the SDK's settings.
 */
fun beginWithEntitlement(server: ReplacementServer) {
    val prefs = KoinContextHandler.get().get<AppPreferences>()
    // Both must hold: the install's token alone does not mean the entitlement sync has run, which
    // would otherwise overwrite the list.
    waitFor("the SDK registration") { prefs.authToken != null && prefs.getLastTimeUpdateEntitlements() > 0 }
    prefs.entitlements = listOf(server.entitlement)
}

/**
 * A user who registered before (the JWT and user id that register stores are in the preferences) starts the app with an
 * entitlement: the launcher goes straight on to the main screen, which is returned.
 */
fun signedInRoot(server: ReplacementServer, jwt: String, userId: Long): RootActivity {
    KoinContextHandler.get().get<Preferences>().apply { jvt = jwt; this.userId = userId }
    // WorkManager must be up before the launcher starts, or PushWorker has nothing to enqueue
    // with.
    startWorkManager()
    // Runs before launchApp, which starts the launcher.
    beginWithEntitlement(server)
    val start = launchApp()
    // peek leaves the intent queued; nextStartedActivity below takes it.
    waitFor("the main screen") { shadowOf(start).peekNextStartedActivity() != null }
    val next = shadowOf(start).nextStartedActivity
    check(next.component?.className == RootActivity::class.java.name) { "the launcher opened $next" }
    return Robolectric.buildActivity(RootActivity::class.java, next).setup().get().also { idle() }
}

/** Hands an FCM data message to the app's messaging service (AppFMS), as Firebase does. */
fun deliver(data: Map<String, String>) =
    Robolectric.buildService(AppFMS::class.java).create().get().onMessageReceived(RemoteMessage.Builder("raltelio@fcm").setData(data).build())

/** The data messages the server sent to the user [userId], in order. */
fun pushesTo(server: ReplacementServer, userId: Long) = synchronized(server.lock) { server.pushes.filter { it.customerId == userId }.map { it.data } }

/**
 * What the device and Android do at the app's start for PushWorker: a connected, validated network (its work waits for
 * one) and WorkManager initialised by the manifest's androidx.startup provider (Robolectric installs no providers).
 */
fun startWorkManager() {
    val app = RuntimeEnvironment.getApplication()
    val connectivity = app.getSystemService(ConnectivityManager::class.java)
    // A connected Wi-Fi NetworkInfo (type 0 subtype, available).
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    })
    // Earlier tests' instances would otherwise make the provider's initialisation reuse a dead
    // application.
    dropWorkManager()
    Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
}

/** WorkManager's and androidx.startup's statics outlive each test's app: dropped before a start and after a test. */
fun dropWorkManager() {
    // Private static fields are reached by name through reflection; a renamed field makes
    // getDeclaredField throw.
    WorkManagerImpl.setDelegate(null)
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
}
