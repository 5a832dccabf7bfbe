/*
 * Base class for the app's view models. It extends the SDK base view model and adds debug logging
 * to its start and pause hooks. It also exposes a shared view model and location preferences, both
 * obtained lazily through Koin.
 */
package com.raltelio.common

import app.customer.LocationDataFacade
import app.text.util.logDebug
import client.boonbon.boonbonsdk.common.SdkBaseViewModel
import com.raltelio.data.SharedViewModel
import org.koin.core.inject

abstract class BaseViewModel : SdkBaseViewModel() {

    /**
     * Both Koin dependencies are resolved on first access through the getters below, not when the
     * view model is constructed.
     */
    private val sharedViewModel: Lazy<SharedViewModel> = inject()

    private val preferences: Lazy<LocationDataFacade> = inject()

    override fun startSomething() {
        super.startSomething()
        logDebug("55555 startSomething")
    }

    override fun pauseSomething() {
        super.pauseSomething()
        logDebug("55555 pauseSomething")
    }

    fun getPreferences(): LocationDataFacade {
        return preferences.value
    }

    fun getSharedViewModel(): SharedViewModel {
        return sharedViewModel.value
    }
}
