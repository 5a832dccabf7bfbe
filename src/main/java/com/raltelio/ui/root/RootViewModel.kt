/*
 * Drives the root screen by turning incoming intents and menu or sheet actions into navigation,
 * shared-state changes and values posted on the event sources returned by getLiveDataSources.
 * Login either reuses a stored token or registers. Registration saves the returned token, reads
 * the user id from its payload and signals completion. findCurrentUser then looks up the customer
 * whose id matches that stored id and publishes it on result. Leaving a circle and removing a
 * member both go through a dialog whose callback calls removeFromCircle.
 */
package com.raltelio.ui.root

import androidx.lifecycle.LiveData
import app.screen.AddGroupCircleScreen
import app.screen.ProfileScreen
import app.screen.AddCustomerToCircleScreen
import app.common.RegisterRequest
import app.data.entity.CustomersEntity as CustomerEntity
import app.data.model.Avatar
import app.data.model.OwnerClickMore
import app.onboard.BoardState
import app.view.intent.PreloadState
import app.view.intent.ScreenState
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.raltelio.R
import com.raltelio.common.BaseViewModel
import app.ui.base.EventChannel
import app.billing.AuthTokenData
import app.ErrorCodes
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker
import app.text.util.decodeBase64

class RootViewModel : BaseViewModel() {
    private val sharedViewModel @JvmName("sharedVm") get() = getSharedViewModel()
    private val preferences @JvmName("facade") get() = getPreferences()
    private val summaryEvents = EventChannel<BillingResultMarker>()
    private val homeEvents = EventChannel<BillingResultMarker>()
    private val progressState = EventChannel<BillingResultMarker>()
    private val screenEvents = EventChannel<BillingResultMarker>()
    private val backEvents = EventChannel<BillingResultMarker>()
    private val snackbarEvents = MutableLiveData<BillingResultMarker>()
    private val errorEvents = EventChannel<BillingResultMarker>()
    private val dialogEvents = EventChannel<BillingResultMarker>()

    /**
     * Lists all eight event sources, including snackbarEvents, which is a plain MutableLiveData
     * rather than an EventChannel.
     */
    override fun getLiveDataSources(): List<LiveData<BillingResultMarker>> = listOf(
        summaryEvents,
        homeEvents,
        progressState,
        screenEvents,
        backEvents,
        snackbarEvents,
        errorEvents,
        dialogEvents
    )

    /**
     * Set only by findCurrentUser, and only when a customer with the stored userId is found.
     */
    private val _result = MutableLiveData<CustomerEntity>()
    val result: LiveData<CustomerEntity> = _result
    val version: String = "ver 1.043"

    /**
     * EmptyIntent and any unlisted intent types fall through with no effect.
     */
    override fun handleEvent(appIntent: BillingEventMarker) {
        when (appIntent) {
            is PreloadState.PreloadDataIntent -> {
                with(appIntent) {
                    login(hash, authToken, isStart, isAnonymous)
                }
            }

            is PreloadState.InitialIntent -> {
                findCurrentUser()
            }

            is PreloadState.EmptyIntent -> {
            }

            is PreloadState.OnSlideIntent -> {
                // Passes the slide value through unchanged into the shared sheetOffset.
                sharedViewModel.sheetOffset.value = appIntent.onSlide
            }

            else -> {
            }
        }

    }


    fun openCreateCircle() {
        sharedViewModel.setSheetVisible(false)
        // The sheet is hidden and ready is set before navigation starts; openJoinCircle follows
        // the same order.
        sharedViewModel.ready = true
        navigator.navigate(AddGroupCircleScreen(null))
    }

    fun openJoinCircle() {
        sharedViewModel.setSheetVisible(false)
        sharedViewModel.ready = true
        navigator.navigate(AddCustomerToCircleScreen())
    }

    fun askLeaveCircle() {
        sharedViewModel.setSheetVisible(false)
        // The ids given to OwnerClickMore are zero. The owner id is read from sharedViewModel only
        // when the dialog action fires.
        dialogEvents.send(
            ScreenState.LogOutGroupState(
                ownerClickMore = OwnerClickMore(
                    0L,
                    0,
                    0,
                    false,
                    action = { action ->

                        if (action == 3) {
                            // Only action code 3 removes anything; other codes do nothing here. It
                            // passes the selected owner together with the current user's own id,
                            // so the user leaves the circle.
                            removeFromCircle(
                                sharedViewModel.ownerClickMore.ownerId,
                                sharedViewModel.repo.preferences.userId
                            )
                        }
                    }
                ),
            )
        )
    }

    fun askRemoveMember() {
        sharedViewModel.setCustomerVisible(false)
        dialogEvents.send(
            ScreenState.LogOutGroupState(
                ownerClickMore = OwnerClickMore(
                    0L,
                    0,
                    0,
                    false,
                    messageDialogIdString = R.string.deleteCustomerMessage,
                    okDialogIdString = R.string.okCustomerMessage,
                    action = { action ->

                        if (action == 3) {
                            // Nothing is removed when ownerIdValue is null. Otherwise it is
                            // converted to Long and paired with the selected member's userId.
                            sharedViewModel.customerItemData.ownerIdValue?.let {
                                removeFromCircle(it.toLong(), sharedViewModel.customerItemData.userId)
                            }
                        }
                    }

                )
            )
        )
    }

    fun removeFromCircle(ownerId: Long, userId: Long) {
        sharedViewModel.setDetailsVisible(false)
        // markFinished runs only when the response is non-null and success is exactly true. The
        // error handler only reads the message.
        safeLaunch(
            runBlock = {
                preferences.leaveCircle(ownerId, userId)
            },
            onExecute = {
                if (it?.success == true) {
                    sharedViewModel.markFinished()
                }
            },
            onError = { it?.message }
        )
    }

    fun showCirclesPage() {
        // Each page method closes the left menu with ShowLeftMenuState(false) as well as sending
        // its own signal. Here the page signal is sent first; in showPrivacyPolicy and showEula
        // the menu is closed first.
        backEvents.send(ScreenState.RefreshState)
        progressState.send(ScreenState.ShowLeftMenuState(false))

    }

    fun showPlacesPage() {
        backEvents.send(ScreenState.DismissState)
        progressState.send(ScreenState.ShowLeftMenuState(false))
    }

    fun showNearbyPage() {
        screenEvents.send(ScreenState.RetryState)
        progressState.send(ScreenState.ShowLeftMenuState(false))
    }

    fun openProfile() {
        navigator.navigate(ProfileScreen())
        progressState.send(ScreenState.ShowLeftMenuState(false))
    }

    fun showPrivacyPolicy() {
        progressState.send(ScreenState.ShowLeftMenuState(false))
        // The policy URL comes from inAppLab and is sent on summaryEvents.
        summaryEvents.send(ScreenState.WebView(inAppLab.getPolicyUrl()))
    }

    fun showEula() {
        progressState.send(ScreenState.ShowLeftMenuState(false))
        summaryEvents.send(ScreenState.WebView(inAppLab.getEulaUrl()))
    }

    fun showContacts() {
        progressState.send(ScreenState.ShowLeftMenuState(false))
        homeEvents.send(ScreenState.CancelState)
    }

    /**
     * Example: with isStart=false and a token, it registers at once. With isStart=true or a null
     * token, it first checks the stored token. A non-empty token leads to findCurrentUser. An
     * empty token with no authToken shows registration. An empty token with an authToken
     * registers.
     */
    fun login(hash: String?, authToken: String?, isStart: Boolean, isAnonymous: Boolean) {
        if (isStart || authToken == null) {
            launchAsync(
                runBlock = {
                    BoardState.RepoJvtState(preferences.preferences.jvt)
                },
                onExecute = { registerJvt ->
                    if (registerJvt != null) {
                        val repoJvt = registerJvt.repoJvt
                        if (repoJvt.isNotEmpty()) {
                            findCurrentUser()

                        } else {
                            if (authToken == null) {
                                // authToken is null here, so registration cannot run and the
                                // registration screen is requested instead.
                                errorEvents.send(BoardState.ShowRegState(true))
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


    private fun register(hash: String?, authToken: String, isAnonymous: Boolean) {
        // The push token and name are read before launching, so the request uses the values stored
        // at call time.
        val pushToken = preferences.preferences.pushTokenFsm
        val name = preferences.preferences.nameRegBoard
        safeLaunch(
            runBlock = {
                val jvt = preferences.preferences.jvt
                val request = RegisterRequest(
                    name = name,
                    authToken = authToken,
                    anonymous = if (isAnonymous) 1 else 0,
                    fcmToken = pushToken,
                    hash = hash ?: "",
                    jwt = jvt.ifEmpty { null },
                    avatar = Avatar(name = name)
                )
                preferences.register(request)
            },
            onExecute = { response ->
                preferences.preferences.jvt = response?.jwt ?: ""
                response?.isAnonymous = isAnonymous
                preferences.preferences.registerRes = response
                val jvt = preferences.preferences.jvt
                if (jvt.isNotEmpty()) {
                    // The stored token is split on dots and segment index 1 is decoded. For
                    // example, "a.b.c" yields "b", which is parsed as JSON into AuthTokenData.
                    val jwtSegments = preferences.preferences.jvt.split(".")
                    val payload = decodeBase64(jwtSegments[1])
                    val authData = payload?.let { Gson().fromJson(it, AuthTokenData::class.java) }
                    // A missing payload or cid stores -1 as the userId.
                    preferences.preferences.userId = authData?.cid?.toLong() ?: -1L
                    // Completion is signalled only when a non-empty token was stored. A response
                    // without a token therefore leaves the flow waiting.
                    emitDone()
                }

            },
            // null: already reported through errorCode (an expired token)
            onError = { it?.let { errorCode.send(ErrorCodes.REGISTRATION_ERROR) } }
        )

    }

    private fun emitDone() {
        // Assigns through value, which LiveData requires to happen on the main thread.
        snackbarEvents.value = BoardState.InitialState
    }

    private fun findCurrentUser() {
        launchAsync(
            { preferences.getCustomers().firstOrNull { it.id == preferences.preferences.userId } },
            {
                // When no customer matches, firstOrNull yields null and result keeps whatever it
                // held before.
                it?.let { _result.value = it }
            }
        )
    }


}
