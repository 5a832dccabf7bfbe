// Stand-in for Facebook's AppLinkData (deferred deep links come from Facebook's ad service, absent here):
// hands back the deferred link held in deferredTargetUri (none unless a test sets one), off the main thread.
package com.facebook.applinks

import android.content.Context
import android.net.Uri

class AppLinkData(val targetUri: Uri?) {

    fun interface CompletionHandler {
        fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?)
    }

    override fun toString() = "AppLinkData(targetUri=$targetUri)"

    companion object {
        /** The install's deferred app link, as the ad service would report it. */
        @JvmStatic
        @Volatile
        var deferredTargetUri: Uri? = null

        @JvmStatic
        fun fetchDeferredAppLinkData(context: Context, completionHandler: CompletionHandler) {
            Thread {
                completionHandler.onDeferredAppLinkDataFetched(deferredTargetUri?.let { AppLinkData(it) })
            }.start()
        }
    }
}
