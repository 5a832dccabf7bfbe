/*
 * Passes preference values through with no caching: each access to locationUser reads or writes
 * Preferences, while pushTokenFsm and hashApp are only read.
 */
package app.data.model

import android.location.Location
import com.raltelio.preferences.Preferences

class AppPreferences(private val preferences: Preferences) {
    var locationUser: Location
        get() = preferences.locationUser
        set(value) { preferences.locationUser = value }

    val pushTokenFsm: String
        get() = preferences.pushTokenFsm

    val hashApp: String
        get() = preferences.hashApp
}
