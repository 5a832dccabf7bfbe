// Stand-in for Firebase Auth's FirebaseUser and UserInfo (a Google sign-in service, absent here): one
// account of the in-memory store in FirebaseAuth. A user with no linked provider is anonymous.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import java.util.UUID

interface UserInfo {
    val uid: String
    val providerId: String
    val email: String?
    val displayName: String?
}

class FirebaseUser internal constructor(private val auth: FirebaseAuth) : UserInfo {
    override val uid: String = UUID.randomUUID().toString().replace("-", "").take(28)
    override val providerId: String = "firebase"
    override var email: String? = null
        private set
    /**
     * Always null here, while Firebase Auth can fill it from the provider's profile or from
     * updateProfile.
     */
    override val displayName: String? = null
    internal var password: String? = null
        private set

    /** Linked providers ("password", "google.com", "facebook.com") with the identity each knows the user by. */
    internal val providers = linkedMapOf<String, String>()

    val isAnonymous: Boolean
        get() = providers.isEmpty()

    /** The "firebase" entry, then one entry per linked provider. */
    val providerData: List<UserInfo>
        get() = listOf<UserInfo>(this) + providers.map { (provider, key) ->
            Info(key, provider, if (provider == EmailAuthProvider.PROVIDER_ID) key else null)
        }

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = auth.link(this, credential)

    internal fun setPassword(email: String, password: String) {
        this.email = email
        this.password = password
        providers[EmailAuthProvider.PROVIDER_ID] = email
    }

    private class Info(
        override val uid: String,
        override val providerId: String,
        override val email: String?
    ) : UserInfo {
        override val displayName: String? = null
    }
}
