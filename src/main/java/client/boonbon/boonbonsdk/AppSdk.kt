package client.boonbon.boonbonsdk

import android.app.Application
import org.koin.android.ext.android.get

/**
 * Application base of the SDK. Koin must be started before [onCreate] runs: it registers the
 * install with the SDK backend (or, with a stored token, syncs the entitlements).
 */
open class AppSdk : Application() {
    override fun onCreate() {
        super.onCreate()
        // Both callbacks are empty, so the start-up result is neither awaited nor reported here.
        get<InAppLab>().authenticateAndRun(this, {}, {})
    }
}
