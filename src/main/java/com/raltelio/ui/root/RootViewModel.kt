package com.raltelio.ui.root

import androidx.lifecycle.LiveData
import app.screen.LocationScreen
import app.screen.SettingsScreen
import app.screen.SimpleScreen
import app.common.RegisterRequest
import app.data.entity.CustomerEntity
import app.data.model.Avatar
import app.core.data.model.DefaultDialogConfig
import app.onboard.BoardState
import app.view.intent.PreloadState
import app.view.intent.ScreenState
import app.lifecycle.u
import com.google.gson.Gson
import com.raltelio.R
import com.raltelio.common.BaseViewModel
import app.ui.base.EventChannel
import app.billing.AuthTokenData
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker
import lib.android.core.util.text.decodeBase64

/**
 * Every channel listed in liveDataSources is observed as a source; a new channel must be added
 * there to reach observers.
 */
class RootViewModel : BaseViewModel() {
    private val summaryEvents = EventChannel<BillingResultMarker>()
    private val homeEvents = EventChannel<BillingResultMarker>()
    private val progressState = EventChannel<BillingResultMarker>()
    private val screenEvents = EventChannel<BillingResultMarker>()
    private val backEvents = EventChannel<BillingResultMarker>()
    private val snackbarEvents = u<BillingResultMarker>()
    private val errorEvents = EventChannel<BillingResultMarker>()
    private val dialogEvents = EventChannel<BillingResultMarker>()

    override var liveDataSources: List<LiveData<BillingResultMarker>> = listOf(
        summaryEvents,
        homeEvents,
        progressState,
        screenEvents,
        backEvents,
        snackbarEvents,
        errorEvents,
        dialogEvents
    )

    private val _result = u<CustomerEntity>()
    val result: LiveData<CustomerEntity> = _result
    val version: String = "ver 1.043"

    override fun handleEvent(appIntent: BillingEventMarker) {
        when (appIntent) {
            is PreloadState.PreloadData -> {
                with(appIntent) {
                    login(hash, authToken, isStart, isAnonymous)
                }
            }

            is PreloadState.InitialIntent -> {
                findCurrentUser()
            }

            is PreloadState.EmptyIntent -> {
            }

            is PreloadState.SlideIntent -> {
                sharedViewModel.rating.o(appIntent.slideOffset)
            }

            else -> {
            }
        }

    }


    fun goToLogin() {
        sharedViewModel.setSheetVisible(false)
        sharedViewModel.setReady(true)
        scope.navigate(LocationScreen(null))
    }

    fun goToMain() {
        sharedViewModel.setSheetVisible(false)
        sharedViewModel.setReady(true)
        scope.navigate(SimpleScreen())
    }

    fun showSessionDialog() {
        sharedViewModel.setSheetVisible(false)
        dialogEvents.o(
            ScreenState.OwnerMoreState(
                options = DefaultDialogConfig(
                    0L,
                    0,
                    0,
                    false,
                    onDecision = { action ->

                        if (action == 3) {
                            fetchData(
                                sharedViewModel.ownerClickMore.ownerId,
                                sharedViewModel.repo.preferences.userId
                            )
                        }
                    }
                ),
            )
        )
    }

    fun showDeleteCustomerDialog() {
        sharedViewModel.setCustomerVisible(false)
        dialogEvents.o(
            ScreenState.OwnerMoreState(
                options = DefaultDialogConfig(
                    0L,
                    0,
                    0,
                    false,
                    bodyRes = R.string.deleteCustomerMessage,
                    submitButtonId = R.string.okCustomerMessage,
                    onDecision = { action ->

                        if (action == 3) {
                            // The fetch runs only when the first value of customerItemData is
                            // present.
                            sharedViewModel.customerItemData.first?.let {
                                fetchData(it.toLong(), sharedViewModel.customerItemData.second)
                            }
                        }
                    }

                )
            )
        )
    }

    fun fetchData(ownerId: Long, userId: Long) {
        sharedViewModel.setDetailsVisible(false)
        safeLaunch(
            launcher = {
                preferences.fetch(ownerId, userId)
            },
            onSuccess = {
                if (it?.isSuccess == true) {
                    sharedViewModel.markFinished()
                }
            },
            skipError = { it?.message }
        )
    }

    /**
     * Each of these helpers closes the left menu alongside its own event.
     */
    fun emitFirstEvent() {
        backEvents.o(ScreenState.RefreshState)
        progressState.o(ScreenState.ShowLeftMenuState(false))

    }

    fun emitSecondEvent() {
        backEvents.o(ScreenState.DismissState)
        progressState.o(ScreenState.ShowLeftMenuState(false))
    }

    fun emitThirdEvent() {
        screenEvents.o(ScreenState.RetryState)
        progressState.o(ScreenState.ShowLeftMenuState(false))
    }

    fun navigateSignUp() {
        scope.navigate(SettingsScreen())
        progressState.o(ScreenState.ShowLeftMenuState(false))
    }

    fun emitHistoryHome() {
        progressState.o(ScreenState.ShowLeftMenuState(false))
        summaryEvents.o(ScreenState.OpenWebViewState(webLinks.homeUrl()))
    }

    fun emitHistoryList() {
        progressState.o(ScreenState.ShowLeftMenuState(false))
        summaryEvents.o(ScreenState.OpenWebViewState(webLinks.historyUrl()))
    }

    fun emitHomeTab() {
        progressState.o(ScreenState.ShowLeftMenuState(false))
        homeEvents.o(ScreenState.CancelState)
    }

    fun login(hash: String?, authToken: String?, isStart: Boolean, isAnonymous: Boolean) {
        // Registration is deferred to a stored-token check on start or when no auth token is
        // given; otherwise it registers straight away.
        if (isStart || authToken == null) {
            launchAsync(
                asyncFunc = {
                    BoardState.RepoJvtState(preferences.preferences.jvt)
                },
                onCompleted = { registerJvt ->
                    if (registerJvt != null) {
                        val repoJvt = registerJvt.repoJvt
                        // A stored token means an earlier registration succeeded, so the current
                        // user is loaded instead of registering again.
                        if (repoJvt.isNotEmpty()) {
                            findCurrentUser()

                        } else {
                            // With no stored token and no auth token, registration cannot proceed,
                            // so the registration screen is requested.
                            if (authToken == null) {
                                errorEvents.o(BoardState.ShowRegState(true))
                            } else {
                                register(hash, authToken, isAnonymous)
                            }
                        }
                    }
                },
            )
        } else {
            register(hash, authToken, isAnonymous)
        }
    }


    /**
     * The push token and name are read before launching, while the stored jvt is read inside the
     * launcher.
     */
    private fun register(hash: String?, authToken: String, isAnonymous: Boolean) {
        val pushToken = preferences.preferences.pushTokenFsm
        val name = preferences.preferences.nameRegBoard
        safeLaunch(
            launcher = {
                val jvt = preferences.preferences.jvt
                val request = RegisterRequest(
                    deviceId = name,
                    hash = authToken,
                    isAnonymous = if (isAnonymous) 1 else 0,
                    pushToken = pushToken,
                    title = hash,
                    jwt = jvt.ifEmpty { null },
                    avatar = Avatar(name = name)
                )
                preferences.register(request)
            },
            onSuccess = { response ->
                preferences.preferences.jvt = response?.jwt ?: ""
                response?.setIsAnonymous(isAnonymous)
                preferences.preferences.registerRes = response
                val jvt = preferences.preferences.jvt
                if (jvt.isNotEmpty()) {
                    val jwtSegments = preferences.preferences.jvt.split(".")
                    // The second dot-separated segment is the JWT payload; a token with no dot
                    // makes index 1 throw here.
                    val payload = decodeBase64(jwtSegments[1])
                    val authData = payload?.let { Gson().fromJson(it, AuthTokenData::class.java) }
                    // If the payload does not decode, or holds no clientId, userId becomes -1,
                    // which findCurrentUser then matches against customer ids.
                    preferences.preferences.userId = authData?.clientId?.toLong() ?: -1L
                    emitDone()
                }

            },
            skipError = {}
        )

    }

    private fun emitDone() {
        snackbarEvents.o(BoardState.InitialState)
    }

    private fun findCurrentUser() {
        launchAsync(
            { preferences.customers.firstOrNull { it.id == preferences.preferences.userId } },
            {
                // Nothing is emitted when no customer matches the stored userId.
                it?.let { _result.o(it) }
            }
        )
    }


}
