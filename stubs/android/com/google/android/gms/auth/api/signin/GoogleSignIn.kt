// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth: a Google sign-in service, absent
// here; GoogleSignInOptions and GoogleSignInAccount are the real classes from play-services-base).
// The sign-in screen is not shown: a test answers the started sign-in intent with
// signInResult(intent, email), the Google account the user picks (null: the user backs out).
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    internal const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    internal const val EXTRA_OPTIONS = "config"
    private const val EXTRA_ACCOUNT = "googleSignInAccount"
    private const val EXTRA_STATUS = "googleSignInStatus"
    private const val SIGN_IN_CANCELLED = 12501

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity, options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val account = data?.getParcelableExtra<GoogleSignInAccount>(EXTRA_ACCOUNT)
            ?: return Tasks.forException(ApiException(data?.getParcelableExtra(EXTRA_STATUS) ?: Status.RESULT_INTERNAL_ERROR))
        return Tasks.forResult(account)
    }

    /**
     * What the sign-in screen returns for [signInIntent] when the user picks the Google account
     * [email] (null: backs out). The account carries its e-mail only if the options asked for it,
     * and an ID token (one per account) only if they asked for one.
     */
    @JvmStatic
    fun signInResult(signInIntent: Intent, email: String?): Intent {
        if (email == null) return Intent().putExtra(EXTRA_STATUS, Status(SIGN_IN_CANCELLED))
        val options = signInIntent.getParcelableExtra<GoogleSignInOptions>(EXTRA_OPTIONS)
        val account = GoogleSignInAccount.zab(
            email, // id
            if (options?.isIdTokenRequested == true) "google-id-token:$email" else null,
            if (options?.scopes?.contains(Scope("email")) == true) email else null,
            null, null, null, null, // display, given and family name, photo
            Long.MAX_VALUE / 1000, // expiry (s)
            email, // obfuscated identifier
            options?.scopes.orEmpty().toSet()
        )
        return Intent().putExtra(EXTRA_ACCOUNT, account).putExtra(EXTRA_STATUS, Status.RESULT_SUCCESS)
    }
}
