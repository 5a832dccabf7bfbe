/*
 * Declares a callback for activity results that returns a Boolean, plus a static factory that
 * always builds an ActivityResultHandler.
 */
package app.result

import android.content.Intent
import app.result.impl.ActivityResultHandler

interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean

    object Factory {
        @JvmStatic
        fun createListener(): ActivityResultListener {
            return ActivityResultHandler()
        }
    }
}
