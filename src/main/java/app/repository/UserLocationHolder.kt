package app.repository

import android.location.Location
import app.data.model.AppPreferences

/**
 * pushToken and appHash are copied once at construction; location reads and writes userProfile on
 * every access.
 */
class UserLocationHolder(private val userProfile: AppPreferences) {
    var pushToken: String = userProfile.pushTokenFsm
    var appHash: String = userProfile.hashApp
    var location: Location
        get() = userProfile.locationUser
        set(location) {
            userProfile.locationUser = location
        }
}
