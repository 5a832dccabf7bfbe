// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth: a Google sign-in service,
// absent here): hands out the sign-in intent, which carries the options; GoogleSignIn.signInResult
// answers it.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent

class GoogleSignInClient internal constructor(private val context: Context, private val options: GoogleSignInOptions) {
    fun getSignInIntent(): Intent = Intent(GoogleSignIn.ACTION_SIGN_IN)
        .setPackage(context.packageName)
        .putExtra(GoogleSignIn.EXTRA_OPTIONS, options)
}
