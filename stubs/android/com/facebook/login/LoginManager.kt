// Stand-in for the Facebook SDK's LoginManager (Facebook login can't be reached here): starts the login
// for result (request code 64206, as the real SDK) and turns the result into the registered callback's
// onSuccess / onCancel / onError. Facebook's login screen is not shown: a test answers the started
// login intent with loginResult(intent, userId), the Facebook user who logs in.
package com.facebook.login

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookCallback
import com.facebook.FacebookException

class LoginManager private constructor() {

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        (callbackManager as CallbackManagerImpl).registerCallback(REQUEST_CODE) { resultCode, data ->
            val token = data?.getStringExtra(EXTRA_TOKEN)
            when {
                resultCode == Activity.RESULT_CANCELED -> callback.onCancel()
                token == null -> callback.onError(FacebookException("Login failed: no access token returned"))
                else -> {
                    val granted = data.getStringArrayListExtra(EXTRA_PERMISSIONS).orEmpty().toSet()
                    callback.onSuccess(LoginResult(AccessToken(token, data.getStringExtra(EXTRA_USER_ID)!!, granted), granted, emptySet()))
                }
            }
            true
        }
    }

    fun logIn(fragment: Fragment, permissions: Collection<String>) {
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(loginIntent(permissions), REQUEST_CODE)
    }

    fun logIn(activity: Activity, permissions: Collection<String>) {
        activity.startActivityForResult(loginIntent(permissions), REQUEST_CODE)
    }

    private fun loginIntent(permissions: Collection<String>) =
        Intent(ACTION_LOGIN).putStringArrayListExtra(EXTRA_PERMISSIONS, ArrayList(permissions))

    /**
     * What Facebook's login screen returns for [loginIntent] when the Facebook user [userId] logs in
     * and grants the permissions asked for. The token is the same on every login of that user.
     */
    fun loginResult(loginIntent: Intent, userId: String): Intent = Intent()
        .putExtra(EXTRA_TOKEN, "fb-token:$userId")
        .putExtra(EXTRA_USER_ID, userId)
        .putStringArrayListExtra(EXTRA_PERMISSIONS, loginIntent.getStringArrayListExtra(EXTRA_PERMISSIONS))

    companion object {
        const val REQUEST_CODE = 64206
        private const val ACTION_LOGIN = "com.facebook.login.LOGIN"
        private const val EXTRA_PERMISSIONS = "permissions"
        private const val EXTRA_TOKEN = "access_token"
        private const val EXTRA_USER_ID = "user_id"
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
