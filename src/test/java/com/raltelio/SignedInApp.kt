package com.raltelio

import android.app.Activity
import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.raltelio.ui.root.RootActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer

/**
 * A tracker user as the server registered them (register's JWT and its `cid`), the app signed in as them
 * (a stored JWT sends StartActivity straight to RootActivity), and the server's FCM messages handed to the app.
 */
class SignedInApp(private val server: ReplacementServer, name: String) {
    /**
     * The JWT that register returned, and the cid taken from it.
     */
    val jwt: String
    val userId: Long
    /**
     * How many of the server's pushes to this user have already been handed to the app.
     */
    private var delivered = 0

    init {
        // The user registers as anonymous (anonim 1), with empty auth_token and hash.
        val body = """{"name":"$name","auth_token":"","anonim":1,"fcm_token":"fcm-$name","hash":"","avatar":{"name":"$name"}}"""
        // register answers with the JWT under "auth"; the user id is the JWT's cid.
        jwt = call("POST", "register", body).get("auth").asString
        userId = cidOf(jwt)
    }

    /** A tracker API call as this user (or as another device of theirs). */
    fun call(method: String, path: String, json: String? = null): JsonObject =
        serverCall(server, method, path, if (path == "register") null else jwt, json).second

    /** This user's phone reports its position (customers/geo). */
    fun geo(lat: Double, lon: Double) =
        call("POST", "customers/geo", """{"lat":$lat,"lon":$lon,"accuracy":5,"battery":70,"time":${System.currentTimeMillis() / 1000}}""")

    /** Stores the JWT and the user id as register does, starts the launcher and follows it to the main screen. */
    fun launch(): RootActivity = signedInRoot(server, jwt, userId)

    /**
     * The phone: location allowed, a GPS fix at [lat], [lon]; then the location service that the main screen asked for
     * runs (it sends the position to customers/geo and stores the members' positions it gets back).
     */
    fun locateAt(lat: Double, lon: Double) {
        val app = RuntimeEnvironment.getApplication()
        // The permissions are granted before the fix is simulated, so the location request is
        // allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(location(lat, lon))
        // The service that the main screen asked for; the check fails with the intent found when
        // it is not AppService.
        val started = shadowOf(app).nextStartedService
        check(started?.component?.className == AppService::class.java.name) { "AppService was not started: $started" }
        // Robolectric does not run started services, so the service is built and given one start
        // command (flags 0, startId 1).
        Robolectric.buildService(AppService::class.java, started).create().startCommand(0, 1)
        idle()
    }

    /** Hands the app (AppFMS) every FCM data message the server sent this user since the last call. */
    fun deliverPushes() {
        // For example, with 5 pushes and 3 delivered, only the last 2 are handed over and the
        // count becomes 5.
        val pushes = pushesTo(server, userId)
        pushes.drop(delivered).forEach(::deliver)
        delivered = pushes.size
    }

    companion object {

        /**
         * A GPS fix with 10 m accuracy, timed now.
         */
        fun location(lat: Double, lon: Double) = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; accuracy = 10f; time = System.currentTimeMillis()
        }
    }
}

/** The shown views under [root] (depth first). */
fun shownViews(root: View): List<View> = if (!root.isShown) emptyList()
    else listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { shownViews(root.getChildAt(it)) } else emptyList()

/** The texts shown under [view]. */
fun texts(view: View): List<String> = shownViews(view).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

/** The texts the screen shows. */
fun Activity.texts(): List<String> = texts(window.decorView)

/** The fragment of [type] that is on screen (in any container, at any depth). */
inline fun <reified T : Fragment> FragmentActivity.shownFragment(): T? =
    allFragments(supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isResumed && it.view != null }

/** The fragment of [T] once it is on screen. */
inline fun <reified T : Fragment> waitForFragment(root: FragmentActivity): T {
    // The predicate stores the fragment it found, so the fragment that ended the wait is the one
    // returned.
    var found: T? = null
    waitFor(T::class.java.simpleName) { root.shownFragment<T>()?.also { found = it } != null }
    return found!!
}

/**
 * Each fragment comes before its children, depth first, through every child fragment manager.
 */
fun allFragments(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }
