package com.raltelio

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Looper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.JsonObject
import com.raltelio.ui.root.RootActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import com.raltelio.TCircle.User
import server.ReplacementServer
import java.time.Duration

/** Helpers of the map and location-service tests: users made through the server's HTTP API, a signed-in device. */
object TMap {

    /**
     * Always POST with a body: serverCall's OkHttp request needs one for POST.
     */
    fun call(server: ReplacementServer, path: String, token: String?, body: String): JsonObject =
        serverCall(server, "POST", path, token, body).second

    fun register(server: ReplacementServer, name: String): User {
        // An anonymous registration (anonim 1) with an empty auth_token.
        val jwt = call(server, "register", null,
            """{"name":"$name","auth_token":"","anonim":1,"fcm_token":"fcm-$name","hash":"","avatar":{"name":"$name"}}""")["auth"].asString
        return User(jwt, cidOf(jwt))
    }

    /** [owner] makes a circle and [member] joins it by its invite code, as the member's own device would. */
    fun shareCircle(server: ReplacementServer, owner: User, member: User): Long {
        val circle = call(server, "circles", owner.jwt, """{"name":"Family","active":1,"temporary":0,"avatar":{"name":"Family"}}""")["circle_id"].asLong
        val code = call(server, "invite/code", owner.jwt, """{"circle_id":$circle,"with_pass":0}""")["code"].asInt
        call(server, "invite/code/join/code", member.jwt, """{"code":$code}""")
        // The invite was made without a pass, so the pass step is skipped and confirm carries only
        // the code.
        call(server, "invite/code/join/confirm", member.jwt, """{"code":$code}""")
        return circle
    }

    /** [user]'s device reports its position. */
    fun reportGeo(server: ReplacementServer, user: User, lat: Double, lon: Double) {
        call(server, "customers/geo", user.jwt, """{"lat":$lat,"lon":$lon,"accuracy":5,"battery":80,"time":${System.currentTimeMillis() / 1000}}""")
    }

    /** The device: location allowed, a GPS fix at [lat], [lon], the battery at 37 of 40. */
    fun device(lat: Double, lon: Double, permission: Boolean = true) {
        val app = RuntimeEnvironment.getApplication()
        // With permission false the location permissions stay as they were, so the app can be
        // tested without them.
        if (permission) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(fix(lat, lon))
        // A sticky broadcast, so registerReceiver with a null receiver returns it later; 37 of 40
        // is 92.5 %.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 37).putExtra(BatteryManager.EXTRA_SCALE, 40))
    }

    fun fix(lat: Double, lon: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lon; accuracy = 8f; time = System.currentTimeMillis()
    }

    /** A user who registered before, on the main screen (with an entitlement, past the offer). */
    fun signIn(server: ReplacementServer, user: User): RootActivity = signedInRoot(server, user.jwt, user.id)

    /** Runs the service the main screen asked the system to start. */
    fun startedService(): ServiceController<AppService> {
        // Only the next started intent is taken; if another service was started first, the check
        // fails rather than skipping it.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        check(intent?.component?.className == AppService::class.java.name) { "AppService was not started: $intent" }
        return Robolectric.buildService(AppService::class.java, intent).create().startCommand(0, 1).also { idle() }
    }

    /** The GoogleMap stand-in inside the main screen's map fragment. */
    fun map(root: RootActivity): GoogleMap = mapIn(root.supportFragmentManager.fragments.filterIsInstance<SupportMapFragment>().single())

    fun mapIn(fragment: SupportMapFragment): GoogleMap {
        var map: GoogleMap? = null
        // The map must be delivered before getMapAsync returns; otherwise map is still null and !!
        // throws.
        fragment.getMapAsync { map = it }
        return map!!
    }

    /** Main-looper time moves on too (marker animations), while [done] is awaited for up to [seconds] of real time. */
    fun await(what: String, seconds: Long = 15, done: () -> Boolean) {
        // Seconds to nanoseconds: 15 s is 15_000_000_000 ns.
        val end = System.nanoTime() + seconds * 1_000_000_000
        while (!done()) {
            check(System.nanoTime() < end) { "timed out waiting for $what" }
            // Each pass moves main-looper time 100 ms, while the 20 ms sleep lets background
            // threads run in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Lets the app run (main looper and background work) for [millis] of real time. */
    fun settle(millis: Long) {
        val end = System.nanoTime() + millis * 1_000_000
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Hands the server's last FCM message to [user] (an "update": the device syncs its tables) to the app's AppFMS, as Firebase does. */
    fun deliverLastPush(server: ReplacementServer, user: User) = deliver(pushesTo(server, user.id).last())
}
