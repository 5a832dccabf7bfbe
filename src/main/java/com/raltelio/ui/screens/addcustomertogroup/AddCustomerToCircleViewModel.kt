package com.raltelio.ui.screens.addcustomertogroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker
import app.circle.intent.SelectModeData
import app.circle.map.MapViewState
import app.common.InviteJoinCodeRequest
import app.data.model.Avatar
import app.keyboard.data.KeyboardViewData
import app.maps.geo.InviteRes
import app.repository.ApiRepository
import app.text.util.toChartDayMonthYear
import com.raltelio.R
import com.raltelio.common.BaseViewModel
import org.koin.core.inject
import java.util.Date

/**
 * Joining a circle: the six-digit invite code typed on the keyboard (join/code), then the
 * four-digit pass when the circle asks for one (join/pass), then the circle found is shown and
 * "join" confirms (join/confirm).
 */
class AddCustomerToCircleViewModel : BaseViewModel() {
    private val api: ApiRepository by inject()

    /**
     * Set only after the server accepts the code. pass stays null for circles without one, and
     * that null is sent on confirm.
     */
    private var code = 0
    private var pass: Int? = null

    // the code step (add_customer_to_circle_password)
    private val preFixData = MutableLiveData("")
    val preFix: LiveData<String> = preFixData
    private val postFixData = MutableLiveData("")
    val postFix: LiveData<String> = postFixData
    /** True once the code is accepted and the circle asks for a pass: the pass cells show. */
    private val passStepData = MutableLiveData(false)
    @get:JvmName("getIsPasswordError") val isPasswordError: LiveData<Boolean> = passStepData
    /** The keyboard is off while a request runs. */
    private val keyboardEnabledData = MutableLiveData(true)
    @get:JvmName("getIsEnabled") val isEnabled: LiveData<Boolean> = keyboardEnabledData
    private val keyboardDataLive = MutableLiveData(codeKeyboard())
    val keyboardData: LiveData<KeyboardViewData> = keyboardDataLive
    /** True while the code and pass are typed; false once the circle is found (the join step shows). */
    private val codeStepData = MutableLiveData(true)
    @get:JvmName("getIsConstraintVisible") val isConstraintVisible: LiveData<Boolean> = codeStepData
    /**
     * Shares its source with isConstraintVisible, so the button is enabled exactly while the code
     * step shows.
     */
    val buttonEnabledLive: LiveData<Boolean> = codeStepData

    // the join step (add_customer_to_circle_password_body): the circle found
    private val memberListData = MutableLiveData<Avatar>()
    /** The circle's avatar, named with the circle's name. */
    val memberListLive: LiveData<Avatar> = memberListData
    private val secondaryMembersData = MutableLiveData<Avatar>()
    /** The owner's avatar. */
    val secondaryMembersLive: LiveData<Avatar> = secondaryMembersData
    private val memberCountData = MutableLiveData<Int>()
    val memberCountLive: LiveData<Int> = memberCountData
    private val circleDetailsData = MutableLiveData<SelectModeData>()
    val circleDetailsLive: LiveData<SelectModeData> = circleDetailsData
    /** 0 permanent, 1 temporary until a time, 2 temporary inside a zone. */
    private val statusCodeData = MutableLiveData<Int>()
    val statusCodeLive: LiveData<Int> = statusCodeData
    /** Seconds left of a circle that ends at a time. */
    private val timerSecondsData = MutableLiveData<Long>()
    val timerSecondsLive: LiveData<Long> = timerSecondsData
    /** When the invite code expires. */
    private val timerTextData = MutableLiveData<String>()
    val timerTextLive: LiveData<String> = timerTextData

    /** The zone of a circle that lasts while inside a zone, drawn on the fragment's map. */
    private val mapState = MutableLiveData<BillingResultMarker>()

    override fun getLiveDataSources(): List<LiveData<BillingResultMarker>> = listOf(mapState)

    override fun handleEvent(it: BillingEventMarker) {}

    private fun codeKeyboard() = KeyboardViewData(0, 6, true, ::onCodeTyped)

    private fun passKeyboard() = KeyboardViewData(1, 4, true, ::onPassTyped)

    private fun onCodeTyped(text: String) {
        preFixData.value = text
        // Digits shorter than six only update the display. toInt drops leading zeros, so "012345"
        // is sent as 12345.
        if (text.length == 6) {
            safeLaunch({
                // Disabled inside the launched block and re-enabled on both success and failure,
                // so a failed request cannot leave the keyboard locked.
                keyboardEnabledData.value = false
                api.joinInviteByCode(InviteJoinCodeRequest(text.toInt(), null))
            }, { res ->
                keyboardEnabledData.value = true
                // Stored only after acceptance, so the pass and confirm steps always send a code
                // the server took.
                code = text.toInt()
                if (res.withPass) {
                    passStepData.value = true
                    keyboardDataLive.value = passKeyboard()
                } else {
                    // A circle without a pass skips the pass step and goes straight to the join
                    // step.
                    showCircle(res)
                }
            }, {
                // a new keyboard starts the code again
                keyboardEnabledData.value = true
                preFixData.value = ""
                keyboardDataLive.value = codeKeyboard()
                errorCode.value = R.string.error_invite_code
            })
        }
    }

    private fun onPassTyped(text: String) {
        postFixData.value = text
        // The pass is sent only at four digits, together with the accepted code.
        if (text.length == 4) {
            safeLaunch({
                keyboardEnabledData.value = false
                api.joinInviteByPass(InviteJoinCodeRequest(code, text.toInt()))
            }, { res ->
                keyboardEnabledData.value = true
                // Kept for joinCircle, which must repeat the pass the server accepted.
                pass = text.toInt()
                showCircle(res)
            }, {
                keyboardEnabledData.value = true
                postFixData.value = ""
                keyboardDataLive.value = passKeyboard()
                errorCode.value = R.string.error_invite_pass
            })
        }
    }

    private fun showCircle(res: InviteRes) {
        // expiresAt is in seconds and Date takes milliseconds: 1_000 s becomes 1_000_000 ms.
        timerTextData.value = Date(res.expiresAt * 1000).toChartDayMonthYear()
        // With no circleInfo only the expiry text is set, and the join step still opens with empty
        // circle fields.
        res.circleInfo?.let { info ->
            memberListData.value = info.avatar.copy(name = info.name)
            secondaryMembersData.value = info.ownerAvatar
            memberCountData.value = info.customers
            circleDetailsData.value = SelectModeData(
                info.temporary,
                if (info.coordinates != null) 1 else 0,
                if (info.finishedAt != null) 1 else 0,
                info.finishedAt,
                info.coordinates?.address
            )
            // A permanent circle is 0 even if it has a zone. Otherwise a zone gives 2, ahead of a
            // time limit.
            statusCodeData.value = when {
                info.temporary == 0 -> 0
                info.coordinates != null -> 2
                else -> 1
            }
            // finishedAt is in epoch seconds
            info.finishedAt?.let { timerSecondsData.value = maxOf(0L, it - System.currentTimeMillis() / 1000) }
            info.coordinates?.let { mapState.value = MapViewState.CoordinatesState(it) }
        }
        // Switches to the join step and turns the button binding off in the same step.
        codeStepData.value = false
    }

    /** Confirms the join with the code (and pass) and closes the screen. */
    fun joinCircle() {
        // Only success == true closes the screen. A false or null success shows the server's error
        // and stays.
        safeLaunch({ api.confirmInviteJoin(InviteJoinCodeRequest(code, pass)) }, { res ->
            if (res.success == true) navigator.back() else errorMessage.value = res.error
        }, { it?.message?.let { message -> errorMessage.value = message } })
    }

    fun onBackPressed() {
        navigator.back()
    }
}
