// Stand-in for Firebase Auth's FirebaseAuth (a Google sign-in service, absent here): an in-memory,
// process-wide account store with the checks the real service makes (e-mail in use, unknown user,
// wrong password, weak password under 6 characters). Results are completed play-services Tasks, so
// listeners run on the main looper (or the executor given), as with the real service.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {
    private val users = mutableListOf<FirebaseUser>()

    var currentUser: FirebaseUser? = null
        private set

    fun signInAnonymously(): Task<AuthResult> = synchronized(this) {
        val user = currentUser?.takeIf { it.isAnonymous } ?: FirebaseUser(this).also { users.add(it) }
        signIn(user)
    }

    /**
     * An empty e-mail or password is looked up as given here, while Firebase Auth throws
     * IllegalArgumentException before any Task.
     */
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = synchronized(this) {
        val user = findByEmail(email)
            ?: return fail("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")
        if (user.password != password)
            return fail("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.")
        signIn(user)
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = synchronized(this) {
        checkNewPassword(email, password, null)?.let { return Tasks.forException(it) }
        val user = FirebaseUser(this).also { users.add(it) }
        user.setPassword(email, password)
        signIn(user)
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = synchronized(this) {
        if (credential.provider == EmailAuthProvider.PROVIDER_ID)
            return signInWithEmailAndPassword(credential.key, credential.password!!)
        // A provider identity seen before signs in its user; a new one makes a new user.
        val user = findByCredential(credential)
            ?: FirebaseUser(this).also { users.add(it); it.providers[credential.provider] = credential.key }
        signIn(user)
    }

    fun signOut() = synchronized(this) {
        currentUser = null
    }

    /** Links [credential] to [user], refusing an identity or e-mail another user already has. */
    internal fun link(user: FirebaseUser, credential: AuthCredential): Task<AuthResult> = synchronized(this) {
        if (user.providers.containsKey(credential.provider))
            return fail("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider.")
        if (credential.provider == EmailAuthProvider.PROVIDER_ID) {
            checkNewPassword(credential.key, credential.password!!, user)?.let { return Tasks.forException(it) }
            user.setPassword(credential.key, credential.password)
        } else {
            if (findByCredential(credential).let { it != null && it !== user })
                return fail("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account.")
            user.providers[credential.provider] = credential.key
        }
        Tasks.forResult(Result(user))
    }

    /**
     * The e-mail's format is not checked here, while Firebase Auth fails a malformed one with
     * ERROR_INVALID_EMAIL.
     */
    private fun checkNewPassword(email: String, password: String, owner: FirebaseUser?): FirebaseAuthException? = when {
        findByEmail(email).let { it != null && it !== owner } ->
            FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
        password.length < 6 ->
            FirebaseAuthException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]")
        else -> null
    }

    private fun findByEmail(email: String) = users.firstOrNull { it.email.equals(email, ignoreCase = true) }

    private fun findByCredential(credential: AuthCredential) =
        users.firstOrNull { it.providers[credential.provider] == credential.key }

    private fun signIn(user: FirebaseUser): Task<AuthResult> {
        currentUser = user
        return Tasks.forResult(Result(user))
    }

    private fun fail(code: String, message: String): Task<AuthResult> =
        Tasks.forException(FirebaseAuthException(code, message))

    private class Result(override val user: FirebaseUser) : AuthResult

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
