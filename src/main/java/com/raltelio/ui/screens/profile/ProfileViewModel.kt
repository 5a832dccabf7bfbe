/*
 * Backs the profile screen by loading the current customer and letting the user edit and save its
 * avatar. On creation and on an Initial intent, it finds the customer by the stored user id and
 * publishes the record, the avatar and the Firebase anonymity flag. Most actions read avatarValue,
 * so they need that avatar loaded first.
 */
package com.raltelio.ui.screens.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.FirebaseAuth
import app.screen.MailRegScreen
import com.raltelio.common.BaseViewModel
import app.common.CustomerUpdateRequest
import app.data.model.Avatar
import app.profile.ui.ProfileIntent
import app.profile.ui.ProfileViewState
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker

class ProfileViewModel : BaseViewModel() {

    private val avatarLive = MutableLiveData<Avatar>()

    /**
     * Set only by ShowBatterySwitcherCustomIntent, and sent as 1 or 0 in the update request.
     */
    private var editable = false

    val userLiveData: LiveData<Avatar> = avatarLive

    private val ownerState = MutableLiveData<BillingResultMarker>()
    private val profileState = MutableLiveData<BillingResultMarker>()

    override fun getLiveDataSources(): List<LiveData<BillingResultMarker>> = listOf(ownerState, profileState)

    fun onProfileFrameClick() {
        // Posts the state with its flag true; saving and exiting post the same avatar with false.
        ownerState.value = ProfileViewState.ProfileState(avatarValue, true)
    }

    fun onAvatarImageClick() {
        navigator.navigate(MailRegScreen())
    }

    fun onSelectedPhotoImageClick() {}

    fun onSelectedPhotoClick() {
        // Success and failure end the same way: the state with a false flag is posted and the
        // screen goes back.
        safeLaunch(
            {
                getPreferences().updateCustomer(CustomerUpdateRequest(avatarValue.name, if (editable) 1 else 0, avatarValue))
            },
            {
                it?.success
                ownerState.value = ProfileViewState.ProfileState(avatarValue, false)
                navigator.back()
            },
            {
                it?.message
                ownerState.value = ProfileViewState.ProfileState(avatarValue, false)
                navigator.back()
            }
        )
    }

    fun setAvatarName(name: String) {
        // Changes the held Avatar in place, then reposts it so observers see the new name.
        avatarValue.name = name
        avatarLive.value = avatarValue
    }

    /**
     * Reads the current avatar, and throws if nothing has been posted to avatarLive yet.
     */
    private val avatarValue: Avatar
        get() = avatarLive.value!!

    private fun loadUser() {
        launchAsync(
            {
                val customer = getPreferences().getCustomers().firstOrNull { it.id == getPreferences().preferences.userId }
                customer
            },
            {
                // If no customer matches, none of the values are posted.
                if (it != null) {
                    profileState.value = ProfileViewState.CustomersEntityState(it)
                    avatarLive.value = it.avatar
                    // Holds whether the user is anonymous, and is false when no user is signed in.
                    signedInLive.value = FirebaseAuth.getInstance().currentUser?.isAnonymous ?: false
                }
            }
        )
    }

    private val signedInLive = MutableLiveData<Boolean>()
    val anonymousLiveData: LiveData<Boolean> = signedInLive

    /**
     * Keep this below signedInLive: properties and init blocks run in order, so moving it up could
     * let loadUser's callback reach signedInLive before it is initialized.
     */
    init {
        loadUser()
    }

    fun onExitImageClick() {
        ownerState.value = ProfileViewState.ProfileState(avatarValue, false)
        navigator.back()
    }

    override fun handleEvent(appIntent: BillingEventMarker) {
        when (appIntent) {
            is ProfileIntent.Initial -> loadUser()
            is ProfileIntent.AvatarIntent -> avatarLive.value = appIntent.avatar
            is ProfileIntent.ShowBatterySwitcherCustomIntent -> editable = appIntent.isShow
        }

    }
}
