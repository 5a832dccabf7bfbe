package app.result.impl

import android.content.Intent
import app.result.ActivityResultListener
import client.boonbon.boonbonsdk.InAppLab
import org.koin.core.KoinComponent
import org.koin.core.inject

/** Hands activity results to the SDK's billing; true when billing consumed the result. */
class ActivityResultHandler : ActivityResultListener, KoinComponent {
    /**
     * Resolved from Koin at first access, so Koin must be started before the first activity
     * result.
     */
    private val inAppLab: InAppLab by inject()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean =
        !inAppLab.handleActivityResult(requestCode, resultCode, data)
}
