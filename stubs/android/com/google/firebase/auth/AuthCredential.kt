// Stand-in for Firebase Auth's AuthCredential and its providers EmailAuthProvider, GoogleAuthProvider
// and FacebookAuthProvider (a Google sign-in service, absent here): a provider id with the identity it
// proves (the e-mail and password, or the provider's token; the Google and Facebook stand-ins hand out
// one stable token per account).
package com.google.firebase.auth

open class AuthCredential internal constructor(
    val provider: String,
    internal val key: String,
    internal val password: String? = null
)

object EmailAuthProvider {
    const val PROVIDER_ID = "password"

    @JvmStatic
    fun getCredential(email: String, password: String) = AuthCredential(PROVIDER_ID, email, password)
}

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?) =
        AuthCredential(PROVIDER_ID, requireNotNull(idToken ?: accessToken) { "Must specify an idToken or an accessToken." })
}

object FacebookAuthProvider {
    const val PROVIDER_ID = "facebook.com"

    @JvmStatic
    fun getCredential(accessToken: String) = AuthCredential(PROVIDER_ID, accessToken)
}
