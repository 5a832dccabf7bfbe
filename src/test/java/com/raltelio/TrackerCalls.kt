package com.raltelio

import com.google.gson.JsonObject
import com.raltelio.preferences.Preferences
import org.robolectric.RuntimeEnvironment
import server.ReplacementServer

/** A tracker user registered at the server: its id (the JWT's cid) and the JWT it was issued. */
class TrackerUser(val id: Long, val jvt: String)

/** What another device (or the user's other phone) does at the tracker API, over HTTP as the app does. */
class TrackerCalls(private val server: ReplacementServer) {
    /**
     * Anything but 200 fails the test with the method, path and status.
     */
    fun call(method: String, path: String, user: TrackerUser?, body: String? = null): JsonObject =
        serverCall(server, method, path, user?.jvt, body).let { (code, answer) ->
            check(code == 200) { "$method $path -> $code" }
            answer
        }

    fun post(path: String, user: TrackerUser, body: String) = call("POST", path, user, body)

    /** An anonymous sign-up (RegisterRequest), as the app's register does. */
    fun register(name: String): TrackerUser {
        val jvt = call("POST", "register", null, """{"name":"$name","auth_token":"","anonim":1,"fcm_token":"","hash":"",
            "avatar":{"name":"$name"}}""")["auth"].asString
        // The order is (id, JWT), unlike TCircle.User, which takes (jwt, id).
        return TrackerUser(cidOf(jvt), jvt)
    }

    /** A new circle of [owner], as AddSolleTra sends it (CirclesReg); its id. */
    fun createCircle(owner: TrackerUser, name: String): Long = post("circles", owner,
        """{"name":"$name","active":1,"temporary":0,"avatar":{"name":"$name","photo":"","styleColorId":1,"styleIconId":0}}""")["circle_id"].asLong

    /** Signs the app in as [user] the way a finished registration leaves it: the JWT and user id in Preferences. */
    fun signIn(user: TrackerUser) = Preferences(RuntimeEnvironment.getApplication()).run {
        // The same two values signedInRoot sets, so the app skips registration.
        jvt = user.jvt
        userId = user.id
    }
}
