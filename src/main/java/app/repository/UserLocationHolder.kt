package app.repository

import android.location.Location
import app.data.model.AppPreferences

/**
 * displayName and email are copied once at construction; location reads and writes userProfile on
 * every access.
 */
class UserLocationHolder(private val userProfile: AppPreferences) {
    var displayName: String = userProfile.pushTokenFsm
    var email: String = userProfile.hashApp
    var location: Location
        get() = userProfile.locationUser
        set(location) {
            userProfile.locationUser = location
        }
}
