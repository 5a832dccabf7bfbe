package com.raltelio

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.solletra.GroupCircleFragment
import app.weldaza.CircleMembersFragment
import com.google.gson.JsonObject
import com.raltelio.preferences.Preferences
import com.raltelio.ui.root.RootActivity
import java.util.Locale
import kotlin.math.abs
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import server.ReplacementServer

/** Helpers of the circle tests: the server's HTTP API (as a second device calls it), signing in, pushes. */
object TCircle {
    /** A tracker user registered at the server through its HTTP API: [jwt] (register's `auth`) and its `cid`. */
    class User(val jwt: String, val id: Long)


    /**
     * OkHttp refuses a request body on GET, so the body is dropped there; every other method sends
     * one, "{}" by default.
     */
    fun call(server: ReplacementServer, method: String, path: String, token: String?, body: String = "{}"): JsonObject =
        serverCall(server, method, path, token, body.takeIf { method != "GET" }).second

    fun register(server: ReplacementServer, name: String): User {
        // nanoTime makes each auth_token differ, even for two users registered under the same
        // name.
        val jwt = call(server, "POST", "register", null,
            """{"name":"$name","auth_token":"acc-$name-${System.nanoTime()}","anonim":0,"fcm_token":"fcm-$name","hash":"",
               "avatar":{"name":"$name","photo":"","selectedPositionDialog":0,"styleColorId":3,"styleIconId":0}}""")["auth"].asString
        // The id is read from the JWT's payload, not from the answer's other fields.
        return User(jwt, cidOf(jwt))
    }

    /** [owner] creates a circle at the server, permanent or (with a [zone]: coordinates JSON) while inside a zone; its id. */
    fun createCircle(server: ReplacementServer, owner: User, name: String, zone: String? = null): Long =
        call(server, "POST", "circles", owner.jwt, """{"name":"$name","active":1,"temporary":${if (zone == null) 0 else 1},
            "coordinates":$zone,"avatar":{"name":"$name","photo":"","styleColorId":4,"styleIconId":0}}""")["circle_id"].asLong

    /** [owner] asks the server for an invite code (and pass) to [circleId]: code to pass. */
    fun invite(server: ReplacementServer, owner: User, circleId: Long, withPass: Boolean = true): Pair<Int, Int?> =
        call(server, "POST", "invite/code", owner.jwt, """{"circle_id":$circleId,"with_pass":${if (withPass) 1 else 0}}""").let {
            // "pass" may be missing or JSON null (a code without pass); both give null.
            it["code"].asInt to it["pass"]?.takeIf { p -> !p.isJsonNull }?.asInt
        }

    /** [user] joins with the code and pass through the server's API (code, pass, confirm), as a second device does. */
    fun join(server: ReplacementServer, user: User, code: Int, pass: Int?) {
        call(server, "POST", "invite/code/join/code", user.jwt, """{"code":$code}""")
        // The pass step is skipped when there is no pass, but confirm still sends it: a null pass
        // is interpolated as "pass":null.
        if (pass != null) call(server, "POST", "invite/code/join/pass", user.jwt, """{"code":$code,"pass":$pass}""")
        // The test fails here unless the server confirms the join.
        check(call(server, "POST", "invite/code/join/confirm", user.jwt, """{"code":$code,"pass":$pass}""")["success"].asBoolean)
    }

    /** [user]'s phone reports its place and battery (customers/geo); the time it sent (epoch seconds). */
    fun reportGeo(server: ReplacementServer, user: User, lat: Double, lon: Double, battery: Int): Long {
        // Milliseconds to whole seconds, truncated: 1234567 ms gives 1234.
        val time = System.currentTimeMillis() / 1000
        call(server, "POST", "customers/geo", user.jwt, """{"lat":$lat,"lon":$lon,"accuracy":10,"battery":$battery,"time":$time}""")
        return time
    }

    /** The users in [circleId] at the server. */
    fun membersAtServer(server: ReplacementServer, circleId: Long): Set<Long> =
        synchronized(server.lock) { server.memberships.values.filter { it.circleId == circleId }.map { it.customerId }.toSet() }

    /**
     * The service RootActivity started (AppService: location and battery to customers/geo, which brings the members'
     * places), run as Android runs a started service.
     */
    fun runStartedService(root: RootActivity) {
        // Each nextStartedService removes one intent, so other started services are skipped. When
        // the queue runs dry the sequence ends on null and first throws NoSuchElementException.
        val intent = generateSequence { shadowOf(root).nextStartedService }.first { it.component?.className == AppService::class.java.name }
        // Flags 0, start id 1: the first start of a fresh service.
        Robolectric.buildService(AppService::class.java, intent).create().startCommand(0, 1)
        idle()
    }

    /** The circles list (the bottom sheet's first page). */
    fun circlesPage(root: RootActivity) = root.supportFragmentManager.fragments.filterIsInstance<GroupCircleFragment>().single()

    /** Taps the circle named [name] in the circles list; its members page. */
    fun openCircle(root: RootActivity, name: String): CircleMembersFragment {
        val rows = circlesPage(root).requireView().findViewById<RecyclerView>(R.id.listRecyclerView)
        // The list loads asynchronously, and only laid-out rows (childCount) are searched, not
        // every adapter item.
        waitFor("$name in the circles list") { (0 until rows.childCount).any { name in texts(rows.getChildAt(it)) } }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { name in texts(it) }.findViewById<View>(R.id.bodyItemFrameLayout).performClick()
        // The page is added by a fragment transaction on the main looper; before it is resumed its
        // view may not exist.
        waitFor("the members page") { root.supportFragmentManager.fragments.any { it is CircleMembersFragment && it.isResumed } }
        // single() fails if an earlier members page is still in the fragment manager.
        val page = root.supportFragmentManager.fragments.filterIsInstance<CircleMembersFragment>().single()
        // its menu tells the owner by the loaded circle
        waitFor("the circle's name on its page") { name in texts(page.requireView()) }
        return page
    }

    /** The member rows of a members page, once there are [count]. */
    fun memberRows(page: CircleMembersFragment, count: Int): List<View> {
        val rows = page.requireView().findViewById<RecyclerView>(R.id.listRecyclerView)
        // Both counts are needed: the adapter can hold all items before the RecyclerView has laid
        // them out.
        waitFor("$count members") { rows.adapter?.itemCount == count && rows.childCount == count }
        return (0 until rows.childCount).map { rows.getChildAt(it) }
    }

    /** Taps the button whose label is [label] in the screen's open submenu. */
    fun tapLabel(root: RootActivity, label: Int) {
        val text = root.getString(label)
        fun find(v: View): View? = when {
            // isShown skips hidden views with the same text, such as those of a closed menu.
            v is TextView && v.isShown && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        (find(root.window.decorView)!!.parent as View).performClick()
        idle()
    }

    /**
     * A user who registered before: the JWT and user id that register stored are in the preferences; the launcher
     * (StartActivity) then goes straight on to the main screen, which is returned.
     */
    fun signIn(server: ReplacementServer, user: User): RootActivity {
        // Push counts from an earlier sign-in would make deliverPushes skip the new device's first
        // pushes.
        delivered.clear()
        return signedInRoot(server, user.jwt, user.id)
    }

    /** The device's last known place (stored as the app stores it) and what the geocoder names there. */
    fun atPlace(lat: Double, lon: Double, address: String) {
        // This is the Preferences instance Koin hands the app, so the app reads this place.
        KoinContextHandler.get().get<Preferences>().locationUser = Location("gps").apply {
            latitude = lat; longitude = lon; accuracy = 10f; time = System.currentTimeMillis()
        }
        named(lat, lon, address)
    }

    /** What the device's geocoder names at [lat], [lon]. */
    fun named(lat: Double, lon: Double, address: String) {
        Geocoding.addresses += Address(Locale.US).apply { setAddressLine(0, address); latitude = lat; longitude = lon }
    }

    /** The device's geocoder (test classes: @Config(shadows = [TCircle.Geocoding::class])): the addresses [named] near a point. */
    @Implements(Geocoder::class)
    class Geocoding {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            addresses.filter { abs(it.latitude - latitude) < 0.001 && abs(it.longitude - longitude) < 0.001 }.take(maxResults)

        /** The address search: the addresses [named] with the searched text as their first line. */
        @Implementation
        fun getFromLocationName(name: String, maxResults: Int, listener: Geocoder.GeocodeListener) =
            listener.onGeocode(addresses.filter { it.getAddressLine(0) == name }.take(maxResults))

        companion object {
            // Static, so it outlives a test; the Resetter clears it between tests.
            val addresses = ArrayList<Address>()

            @Resetter @JvmStatic
            fun reset() = addresses.clear()
        }
    }

    /**
     * User id to the number of that user's pushes already delivered.
     */
    private val delivered = HashMap<Long, Int>()

    /** Hands the FCM data messages the server sent [user] (since the last call) to the app's messaging service (AppFMS). */
    fun deliverPushes(server: ReplacementServer, user: User) {
        val pushes = pushesTo(server, user.id)
        // With 5 pushes and 3 delivered, only the last 2 are handed over.
        pushes.drop(delivered[user.id] ?: 0).forEach(::deliver)
        delivered[user.id] = pushes.size
    }
}
