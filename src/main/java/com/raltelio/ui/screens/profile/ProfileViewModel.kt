package com.raltelio.ui.screens.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.FirebaseAuth
import app.screen.StatsScreen
import com.raltelio.common.BaseViewModel
import app.common.CustomerUpdateRequest
import com.raltelio.data.models.Avatar
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker

class ProfileViewModel : BaseViewModel() {

    private val avatarLive = MutableLiveData<Avatar>()

    private var editable = false

    val avatar: LiveData<Avatar> = avatarLive

    private val ownerState = MutableLiveData<BillingResultMarker>()
    private val profileState = MutableLiveData<BillingResultMarker>()

    override var sources: List<LiveData<BillingResultMarker>> = listOf(ownerState, profileState)

    fun saveAvatar() {
        ownerState.value = ProfileState.Editing(avatarValue, true)
    }

    fun openStats() {
        navigator.navigate(StatsScreen())
    }

    fun doNothing() {}

    fun loadAvatar() {
        safeLaunch(
            {
                // The flag is sent as 1 while edit mode is on and 0 otherwise, taken from the last
                // EditModeChanged intent.
                preferences.updateCustomer(CustomerUpdateRequest(avatarValue.name, if (editable) 1 else 0, avatarValue))
            },
            {
                it?.success
                // Success and failure both leave edit mode and go back, so the screen closes
                // whatever the update result.
                ownerState.value = ProfileState.Editing(avatarValue, false)
                navigator.back()
            },
            {
                it?.message
                ownerState.value = ProfileState.Editing(avatarValue, false)
                navigator.back()
            }
        )
    }

    fun setAvatarName(name: String) {
        avatarValue.name = name
        avatarLive.value = avatarValue
    }

    private val avatarValue: Avatar
        get() = avatarLive.value!!

    private fun loadUser() {
        loadData(
            {
                val customer = preferences.customers.firstOrNull { it.id == preferences.preferences.userId }
                customer
            },
            {
                if (it != null) {
                    profileState.value = ProfileState.Owner(it)
                    // Only a customer whose id matches the stored userId updates the state; with
                    // none, the avatar stays unset.
                    avatarLive.value = it.avatar
                    signedInLive.value = FirebaseAuth.getInstance().currentUser?.I0() ?: false
                }
            }
        )
    }

    /**
     * Declared below loadUser but still set up before init runs, since Kotlin initialises
     * properties and init blocks in source order.
     */
    private val signedInLive = MutableLiveData<Boolean>()
    val isSignedIn: LiveData<Boolean> = signedInLive

    init {
        loadUser()
    }

    fun cancelEdit() {
        ownerState.value = ProfileState.Editing(avatarValue, false)
        navigator.back()
    }

    override fun handleIntent(appIntent: BillingEventMarker) {
        when (appIntent) {
            is ProfileAction.Reload -> loadUser()
            is ProfileAction.AvatarChanged -> avatarLive.value = appIntent.avatar
            is ProfileAction.EditModeChanged -> editable = appIntent.editable
        }

    }
}
