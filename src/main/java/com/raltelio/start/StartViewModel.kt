/*
 * Drives the onboarding and start screen by turning the current page and the location and
 * notification switch values into board, navigation and login events. handleEvent records the page
 * and switch values. checkNavigation then reads them to choose an event, and a ReadyIntent starts
 * checkLoginState. The event holders are private and reach observers only through
 * getLiveDataSources. loading, the two permission flags, step and geolocationEnabled are exposed
 * directly.
 */
package com.raltelio.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.onboard.BoardIntent
import app.onboard.BoardState
import com.google.firebase.auth.FirebaseAuth
import com.raltelio.common.BaseViewModel
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker

class StartViewModel : BaseViewModel() {
    private var startTime: Long = 0

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Both permission flags start as true, so checkNavigation treats them as granted until a
     * switch intent arrives.
     */
    private val mutableLocationGranted = MutableLiveData(true)
    val locationGranted: LiveData<Boolean> = mutableLocationGranted

    private val mutableNotificationGranted = MutableLiveData(true)
    val notificationGranted: LiveData<Boolean> = mutableNotificationGranted

    private val mutableStartBoard = MutableLiveData<BillingResultMarker>()
    private val mutableLocationBoard = MutableLiveData<BillingResultMarker>()
    private val mutableNotificationBoard = MutableLiveData<BillingResultMarker>()
    private val mutableLoginEvent = MutableLiveData<BillingResultMarker>()
    private val mutableAssetEvent = MutableLiveData<BillingResultMarker>()
    private val mutableNavigateEvent = MutableLiveData<BillingResultMarker>()
    private val mutableExitEvent = MutableLiveData<BillingResultMarker>()

    private val mutableSplash = MutableLiveData<Boolean>()
    /**
     * This is exposed under this name but backed by mutableSplash. It is set to true by
     * checkNavigation at page 0, by NextIntent, and by an enabled asset dialog at page 1.
     */
    val geolocationEnabled: LiveData<Boolean> = mutableSplash

    private val mutableStep = MutableLiveData(0)
    val step: LiveData<Int> = mutableStep

    /**
     * Picks one outcome from the page and flags. Page 0 sets geolocationEnabled. Page 1 posts a
     * GPS board carrying the location flag. Page 2 with notifications off posts a notification
     * board with false. Any other case, for example page 2 with notifications on, saves the
     * notification flag to preferences (true if unset) and posts ReadyState.
     */
    fun checkNavigation() {
        if (step.value != 0) {
            if (locationGranted.value == true && step.value == 1) {
                mutableLocationBoard.value = BoardState.GpsPermissionsState(true)
            } else if (locationGranted.value == false && step.value == 1) {
                mutableLocationBoard.value = BoardState.GpsPermissionsState(false)
            } else if (notificationGranted.value == false && step.value == 2) {
                mutableNotificationBoard.value = BoardState.NotificationState(false)
            } else {
                getPreferences().preferences.enabledNotificationBoard = notificationGranted.value ?: true
                mutableNavigateEvent.value = BoardState.ReadyState
            }
        } else {
            mutableSplash.value = true
        }
    }

    fun checkLoginState() {
        startTime = System.currentTimeMillis()
        // A non-empty stored jvt goes straight to ReadyState. An empty jvt with no signed-in
        // Firebase user shows loading and posts a registration request. An empty jvt with a
        // signed-in user posts nothing.
        launchAsync({ BoardState.RepoJvtState(getPreferences().preferences.jvt) }) { resultMarker ->
            resultMarker?.let {
                val fuser = FirebaseAuth.getInstance().currentUser
                val uid = fuser?.uid

                if (resultMarker.repoJvt.isNotEmpty()) {
                    mutableNavigateEvent.value = BoardState.ReadyState
                } else if (uid == null) {
                    mutableLoading.value = true
                    mutableLoginEvent.value = BoardState.ShowRegState(true)
                }
            }
        }
    }

    override fun getLiveDataSources(): List<LiveData<BillingResultMarker>> {
        return listOf(mutableLocationBoard, mutableNotificationBoard, mutableNavigateEvent, mutableExitEvent, mutableAssetEvent, mutableLoginEvent, mutableStartBoard)
    }

    override fun handleEvent(appIntent: BillingEventMarker) {
        when (appIntent) {
            is BoardIntent.NextIntent -> {
                mutableSplash.value = true
            }

            is BoardIntent.DialogAssetBoardIntent -> {
                // An enabled asset dialog advances by page: page 1 sets geolocationEnabled and
                // page 2 posts ReadyState. A disabled one changes nothing.
                if (appIntent.isEnabled && step.value == 1) mutableSplash.value = true
                if (appIntent.isEnabled && step.value == 2) mutableNavigateEvent.value = BoardState.ReadyState
            }

            is BoardIntent.OnLocationSwitcherCustomIntent -> {
                mutableLocationGranted.value = appIntent.isEnabled
            }

            is BoardIntent.OnNotificationSwitcherCustomIntent -> {
                mutableNotificationGranted.value = appIntent.isEnabled
            }

            is BoardIntent.CurrentItemIntent -> {
                mutableStep.value = appIntent.item
            }

            is BoardIntent.ReadyIntent -> {
                checkLoginState()
            }
        }
    }
}
