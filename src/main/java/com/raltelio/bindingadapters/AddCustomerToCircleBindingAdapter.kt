/*
 * Data-binding adapters for adding a customer to a circle: a counter, PIN and code digit rows,
 * error text, keyboard state, the circle's mode summary with a highlighted date or address, and
 * timer texts. The digit-row adapters walk the LinearLayout's TextView children, fill them from
 * the string, reset their backgrounds and then give the next empty position a selected background.
 * The visibility adapters compare the current LiveData value with a fixed value, and a null value
 * counts as not matching.
 */
package com.raltelio.bindingadapters

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import app.circle.intent.SelectModeData
import app.keyboard.data.KeyboardViewData as KeyboardData
import app.text.util.setVisible
import app.text.util.toChartDayMonthYear
import client.boonbon.boonbonsdk.utilities.ext.setHighlightedText
import com.raltelio.R
import com.raltelio.ui.views.KeyboardView
import com.raltelio.utils.toDayHourMinutes
import java.util.Date

@SuppressLint("SetTextI18n")
@BindingAdapter("countLiveData")
fun TextView.countLiveDataBindingAdapter(countLiveData: LiveData<Int>) {
    // A null count is shown as "0".
    text = (countLiveData.value ?: 0).toString()
}


@BindingAdapter("pinCodeVisible", requireAll = true)
fun ConstraintLayout.isVisiblePassConstraintLayoutBindingAdapter(isVisiblePassConstraintLayout: LiveData<Boolean>) {
    // Together with pinCodeInvisible below, this shows exactly one of the two layouts. A null
    // value counts as false, so the body is shown.
    setVisible(this, (isVisiblePassConstraintLayout.value == true))
}

@BindingAdapter("pinCodeInvisible", requireAll = true)
fun ConstraintLayout.isVisiblePassBodyConstraintLayoutBindingAdapter(isVisiblePassBodyConstraintLayout: LiveData<Boolean>) {
    setVisible(this, (isVisiblePassBodyConstraintLayout.value != true))
}

@BindingAdapter("errorInfo")
fun TextView.errorInfoTextViewBindingAdapter(isVisibleCode: LiveData<Int>) {
    // Both -1 and null mean no error and hide the view. Any other value is treated as a string
    // resource id and displayed.
    setVisible(this, (isVisibleCode.value != -1 && isVisibleCode.value != null))
    isVisibleCode.value?.let {
        if(it != -1){
            text = context.getString(it)
        }
    }
}

@BindingAdapter("setEnabledChange")
fun KeyboardView.isEnabledChangeBindingAdapter(isEnabledChange: LiveData<Boolean>) {
  // A null value disables changes.
  setEnabledChange(isEnabledChange.value == true)
}

@SuppressLint("SetTextI18n")
@BindingAdapter("infoCustomerTextViewLiveData")
fun TextView.infoCustomerTextViewBindingAdapter(infoCustomerTextView: LiveData<SelectModeData?>) {
    infoCustomerTextView.value?.apply  {
        // the finish time is stored in seconds
        val dateDataStr = circleInfoFinishedAt?.let { Date(it * 1000).toChartDayMonthYear() }
        // Single mode ignores the time/location flag. In temporary mode with time selected, the
        // date is highlighted and an empty string is used when there is no finish time. In
        // temporary mode with location selected, the address is highlighted. Any other combination
        // clears the text.
        if(selectModeSingleOrTemp == 0){
           text = resources.getString(R.string.place_single)
        }else if(selectModeSingleOrTemp == 1 && selectModeTimeOrLocate == 0){
            val dataStr = dateDataStr ?: ""
            // In this branch the formatted string and the part to highlight go to
            // setHighlightedText, and text is not assigned directly.
            resources.getString(R.string.select_mode_time_or_timer, dataStr).apply {
                setHighlightedText(
                    listOf(dataStr),
                    this,
                    null,
                    true
                )
            }
        }else if(selectModeSingleOrTemp == 1 && selectModeTimeOrLocate == 1){
            address.let { addressStr ->
                if(addressStr?.isNotEmpty() == true){
                    resources.getString(R.string.select_mode_locate, addressStr).apply {
                        setHighlightedText(
                            listOf(addressStr),
                            this,
                            null,
                            true
                        )
                    }
                }else{
                    text = resources.getString(R.string.select_mode_locate_no_address)
                }
            }
        }else{
            text = ""
        }
    }
}

@BindingAdapter("passValueDigit")
fun LinearLayout.passValueDigitBindingAdapter(passValueDigit: LiveData<String>) {
    passValueDigit.value?.apply {
        // One bullet is written per entered character. index counts only TextView children, so
        // other children are skipped. Example: "12" over four TextView children gives "•", "•",
        // "", "". Child 2 then gets the selected background. At length 4 nothing is selected.
        val passLength = length
        var index = 0
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            if (childAt is TextView) {
                childAt.text = if (index < passLength) "•" else ""
                childAt.setBackgroundResource(R.drawable.bg_edit_digit)
                index++
            }
        }
        if (isNotEmpty() && passLength <= 3) {
            (getChildAt(passLength) as? TextView)?.setBackgroundResource(R.drawable.bg_edit_digit_select)
        }
    }
}

@BindingAdapter("selectModeTimerDataLiveData")
fun TextView.selectModeTimerDataLiveDataBindingAdapter(
    selectModeTimerDataLiveData: LiveData<Long>
) {
    selectModeTimerDataLiveData.value?.apply {
        // A null timer value leaves the current text in place.
        text = toDayHourMinutes(this)
    }
}

@BindingAdapter("valueDigit", "isVisibleCode",requireAll = true)
fun LinearLayout.valueDigitBindingAdapter(valueDigit: LiveData<String>, isVisibleCode: LiveData<Boolean>) {
    valueDigit.value?.apply {
        val codeLength = length
        var index = 0
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            if (childAt is TextView) {
                // Unlike the PIN row, the actual characters are shown.
                childAt.text = if (index < codeLength) this[index].toString() else ""
                childAt.setBackgroundResource(R.drawable.bg_edit_digit)
                index++
            }
        }
        // Example: code "1234" has codeLength 4, which maps to child 5. That is the first empty
        // slot after digits in children 0, 1, 2 and 4. At length 6 the target is child 7.
        // getChildAt returns null past the end, so nothing is highlighted.
        if (isNotEmpty() && codeLength <= 6) {
            // a separator sits after the third digit, so later positions are shifted by one
            val checkCodeLength = (if (codeLength < 3) codeLength else (codeLength + 1))
            (getChildAt(checkCodeLength) as? TextView)?.setBackgroundResource(R.drawable.bg_edit_digit_select)
        }
    }
    // A visible code clears any selected background set above, so no slot is highlighted.
    if(isVisibleCode.value == true) {
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            if (childAt is TextView) {
                childAt.setBackgroundResource(R.drawable.bg_edit_digit)
            }
        }
    }
    // This runs last, so a null or empty code always highlights child 0, even when isVisibleCode
    // is true. Child 0 must exist.
    if (valueDigit.value.isNullOrEmpty()) {
        getChildAt(0).setBackgroundResource(R.drawable.bg_edit_digit_select)
    }
}

@BindingAdapter("isVisiblePassConstraintLayout", requireAll = true)
fun View.isVisiblePassConstraintLayoutBindingAdapter(isVisibleCode: LiveData<Boolean>) {
    setVisible(this, (isVisibleCode.value == true))
}

@BindingAdapter("modeDataLocationData", requireAll = true)
fun View.countLiveDataBindingAdapter(modeDataLiveDataLocation: LiveData<Int?>) {
    // Shown only when the value is exactly 2. The adapter below uses 1 for its own view.
    setVisible(this, (modeDataLiveDataLocation.value == 2))
}

@BindingAdapter("modeDataTimerOrDate", requireAll = true)
fun View.modeDataLiveDataTimerOrDateBindingAdapter(modeDataLiveDataTimerOrDate: LiveData<Int?>) {
    setVisible(this, (modeDataLiveDataTimerOrDate.value == 1))
}

@BindingAdapter("keyboardViewData")
fun KeyboardView.keyboardViewDataBindingAdapter(keyboardViewData: LiveData<KeyboardData?>) {
    // A null value keeps the keyboard's previous data.
    keyboardViewData.value?.apply {
        setKeyboardViewData(this)
    }
}

@BindingAdapter("expiresAtBindingAdapter", requireAll = true)
fun TextView.expiresAtTimerBindingAdapter(expiresAtTimer: LiveData<String?>) {
    // A null value leaves the previous text. Otherwise the string is inserted into the
    // expires_timer_info template.
    expiresAtTimer.value?.let {
        text = context.getString(R.string.expires_timer_info, it)
    }
}
