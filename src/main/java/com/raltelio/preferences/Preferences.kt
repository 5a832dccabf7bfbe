package com.raltelio.preferences

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import androidx.preference.PreferenceManager
import app.data.model.LocationMode
import app.mapper.toDeviceLocation
import app.mapper.toLocation
import app.maps.geo.RegisterRes
import com.google.gson.Gson

/**
 * Tracker settings kept in the default SharedPreferences: the tracker JWT and user id from
 * register, the registration name, the last known location and the push token (same key as
 * app.AppPreferences, which stores it when Firebase hands a new one).
 */
class Preferences(context: Context) {
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Empty string when nothing is stored, never null.
     */
    var jvt: String
        get() = preferences.getString("keyJvt", null) ?: ""
        set(value) = preferences.edit().putString("keyJvt", value).apply()

    /** Authorization header value for the tracker API; empty until register has stored a JWT. */
    val jvtAuthToken: String
        get() = if (jvt.isEmpty()) "" else "Bearer $jvt"

    /**
     * -1 means register has not stored a user id yet.
     */
    var userId: Long
        get() = preferences.getLong("keyUserId", -1L)
        set(value) = preferences.edit().putLong("keyUserId", value).apply()

    /**
     * Setting null writes a null string, which removes the key, so the getter returns null again.
     */
    var registerRes: RegisterRes?
        get() = preferences.getString("keyRegisterRes", null)?.let { Gson().fromJson(it, RegisterRes::class.java) }
        set(value) = preferences.edit().putString("keyRegisterRes", value?.let { Gson().toJson(it) }).apply()

    var nameRegBoard: String
        get() = preferences.getString("keyNameRegBoard", null) ?: ""
        set(value) = preferences.edit().putString("keyNameRegBoard", value).apply()

    /**
     * Defaults to on until the user turns it off.
     */
    var enabledNotificationBoard: Boolean
        get() = preferences.getBoolean("keyEnabledNotificationBoard", true)
        set(value) = preferences.edit().putBoolean("keyEnabledNotificationBoard", value).apply()

    /**
     * Read-only here. It is empty until the push token has been written under the same key.
     */
    val pushTokenFsm: String
        get() = preferences.getString("keyPushTokenFsm", null) ?: ""

    /**
     * Read-only here, and empty when nothing has been stored under this key.
     */
    val hashApp: String
        get() = preferences.getString("keyHashApp", null) ?: ""

    /** Last stored fix; a Location at 0.0, 0.0 until the first one arrives. */
    var locationUser: Location
        get() = preferences.getString("keyLocationUser", null)
            ?.let { Gson().fromJson(it, LocationMode::class.java).toLocation() } ?: Location("")
        set(value) = preferences.edit().putString("keyLocationUser", Gson().toJson(value.toDeviceLocation())).apply()
}
