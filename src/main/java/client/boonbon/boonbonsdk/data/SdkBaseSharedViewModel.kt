/*
 * Stores the auth and push tokens in app preferences and sends the push token to the server once
 * both are non-empty. Either apply method may be called first, because whichever one completes the
 * pair makes the submit call.
 */
package client.boonbon.boonbonsdk.data

import androidx.lifecycle.LiveData
import client.boonbon.boonbonsdk.common.SdkBaseViewModel
import app.AppPreferences
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker
import app.net.request.KochavaRequest
import app.net.request.ReferrerRequest
import app.net.request.UpdateFcmRequest
import app.text.util.logDebug
import app.ui.base.EventChannel

open class SdkBaseSharedViewModel :
    SdkBaseViewModel()
{
    // Preferences are resolved lazily from the Koin scope
    val settingsLazy: Lazy<AppPreferences> = getKoin().let { koinScope ->
        lazy { koinScope.get(AppPreferences::class, null, null) }
    }
    /**
     * Each read goes through the lazy, so the preferences object is fetched from Koin on first use
     * and reused afterwards.
     */
    val settings: AppPreferences get() = settingsLazy.value
    val tokenLiveData = EventChannel<String>()
    val intentLiveData = EventChannel<KochavaRequest>()
    val stateLiveData = EventChannel<ReferrerRequest>()
    val anyLiveData: EventChannel<*> = EventChannel<Any>()

    /** Stores the auth token and submits the push token once both are known. */
    fun applyAuthToken(authToken: String) {
        settings.baseAuthBearerToken = authToken
        // An empty stored push token means none has arrived yet, so nothing is sent until
        // applyPushToken runs.
        if (settings.pushTokenFsm.isNotEmpty()) {
            submitPushToken(pushToken = settings.pushTokenFsm)
        }
    }

    /** Stores the push token and submits it once an auth token is known. */
    fun applyPushToken(pushToken: String) {
        settings.pushTokenFsm = pushToken
        if (settings.baseAuthBearerToken.isNotEmpty()) {
            submitPushToken(pushToken = settings.pushTokenFsm)
        }
    }

    /**
     * The response of updateFcmToken is only logged at debug level.
     */
    fun submitPushToken(pushToken: String) {
        safeLaunch(
                { inAppLab.updateFcmToken(UpdateFcmRequest(pushToken)) },
                { response -> logDebug(response.toString()) },
                { },
        )
    }

    /**
     * Starts empty, so getLiveDataSources returns no sources until a caller assigns this list.
     */
    var liveDataList: List<LiveData<BillingResultMarker>> = listOf()
    override fun getLiveDataSources(): List<LiveData<BillingResultMarker>> = liveDataList
    /**
     * Billing events are ignored here.
     */
    override fun handleEvent(appIntent: BillingEventMarker) {}
}
