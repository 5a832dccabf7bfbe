package app.ui.base

import android.content.Context
import android.net.ConnectivityManager

/** Network state for the SDK's requests. */
class ConnectivityChecker(private val context: Context) {

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null, which counts as not connected.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
