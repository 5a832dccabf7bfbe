// Stand-in for Firebase Analytics (an analytics service, not served here): keeps the user id and user properties set.
package com.google.firebase.analytics

class FirebaseAnalytics internal constructor() {
    var userId: String? = null
        private set
    val userProperties: MutableMap<String, String?> = mutableMapOf()

    fun setUserId(id: String?) {
        userId = id
    }

    fun setUserProperty(name: String, value: String?) {
        // A null value stays as a null entry here, while Firebase Analytics removes the property.
        userProperties[name] = value
    }

    companion object {
        internal val instance = FirebaseAnalytics()
    }
}
