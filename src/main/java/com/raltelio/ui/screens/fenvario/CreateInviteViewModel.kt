/*
 * Fetches an invite code for a circle once its intent arrives. It exposes the formatted code, the
 * pass and a flag for whether a pass exists as read-only LiveData, which the binding reads through
 * the alias getters. handleEvent must run before circle is read, and close navigates back.
 */
package com.raltelio.ui.screens.fenvario

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker
import app.common.InviteCodeRequest
import app.data.entity.Circles
import app.fenvario.CreateInviteIntent
import com.raltelio.common.BaseViewModel

class CreateInviteViewModel : BaseViewModel() {
    override fun getLiveDataSources(): List<LiveData<BillingResultMarker>> = listOf()
    private val codeData = MutableLiveData<String>()
    /**
     * Assigned only in handleEvent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var circles: Circles
    val codeLiveData: LiveData<String> = codeData
    private val passData = MutableLiveData<String>()
    val passLiveData: LiveData<String> = passData
    private val hasPassData = MutableLiveData<Boolean>()
    val hasPassLiveData: LiveData<Boolean> = hasPassData

    // the names the data binding (CreateInviteBindingImpl) calls: the circle, the code as title, the
    // pass and whether there is one
    val circle get() = circles
    val title get() = codeLiveData
    val selectMode get() = passLiveData
    val passVisible get() = hasPassLiveData
    fun onCloseClicked() = close()

    fun close() {
        navigator.back()
    }

    override fun handleEvent(appIntent: BillingEventMarker) {
        when (appIntent) {
            is CreateInviteIntent.CirclesTableEntityIntent -> {
                circles = appIntent.circles
                // Requests the code with the circle's id and 1. A failure posts only a non-null
                // message to errorMessage, and a null result leaves all three values unchanged.
                safeLaunch (
                    runBlock = {
                        getPreferences().requestInviteCode(InviteCodeRequest(circles.id, 1))
                    },
                    onExecute ={ data ->
                        data?.let {
                            val code = it.code.toString()
                            // Splits the first six characters into two groups of three, so code
                            // 123456 is shown as "123 456".
                            codeData.value = "${code.substring(0, 3)} ${code.substring(3, 6)}"
                            // Set before the pass itself; when pass is null, passData keeps
                            // whatever it held before.
                            hasPassData.value=it.pass!=null
                            it.pass?.let {
                                passData.value = it.toInt().toString()
                            }
                        }
                    },
                    onError = {
                        it?.message?.let { message -> errorMessage.value = message }
                    }
                )
            }
        }
    }


}
