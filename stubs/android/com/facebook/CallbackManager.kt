// Stand-in for the Facebook SDK's CallbackManager (Facebook login can't be reached here): routes an
// activity result to the callback registered for its request code (the login's, by LoginManager).
package com.facebook

import android.content.Intent

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = CallbackManagerImpl()
    }
}

internal class CallbackManagerImpl : CallbackManager {
    private val callbacks = mutableMapOf<Int, (Int, Intent?) -> Boolean>()

    fun registerCallback(requestCode: Int, callback: (resultCode: Int, data: Intent?) -> Boolean) {
        callbacks[requestCode] = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        callbacks[requestCode]?.invoke(resultCode, data) ?: false
}
