/*
 * Data-binding adapters for the add-circle screen that copy LiveData values into views: the
 * address text, the avatar's initials, icon, photo and background colour, the picker texts, and
 * which mode block is shown. Each adapter reads the LiveData's current value when it binds, and
 * most leave the view unchanged when that value is null. Three SelectModeData flags decide the
 * mode. selectModeSingleOrTemp is 0 for single and 1 for temporary. selectModeTimeOrLocate picks
 * time (0) or location (1). selectModeTimerOrTime picks timer (0) or date-time (1). The name field
 * adapter sends edited text back to AddGroupCircleViewModel.
 */
package com.raltelio.bindingadapters

import android.annotation.SuppressLint
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import app.circle.intent.SelectModeData
import app.customer.CircleStyle
import app.data.model.AddCircleMapsData
import app.data.model.Avatar
import app.text.util.decodeBitmapOrDefault
import app.text.util.onLayoutReady
import app.text.util.onTextChange
import app.text.util.setVisible
import com.raltelio.R
import com.raltelio.ui.screens.addgroupcircle.AddGroupCircleViewModel
import com.raltelio.ui.views.CodeDigitWidget
import com.raltelio.ui.views.SwitcherTwo
import com.raltelio.utils.circleBackgroundColor
import com.raltelio.utils.cursorToEnd
import com.raltelio.utils.firstUpperCase

@SuppressLint("SetTextI18n")
@BindingAdapter("addCircleMapsData")
fun TextView.addCircleMapsDataBindingAdapter(addCircleMapsData: LiveData<AddCircleMapsData>) {
    // A null value leaves whatever address text the view already shows.
    addCircleMapsData.value?.let {
        text = it.address
    }
}

@BindingAdapter("nameLetterCircleLiveData")
fun TextView.nameLetterCircleTextViewBindingAdapter(avatarLiveData: LiveData<Avatar>) {
    val textLetter = avatarLiveData.value
    // Initials show only for a non-null avatar with styleIconId 0. With no avatar the view is
    // hidden and its text is cleared to "".
    setVisible(this, (textLetter != null && textLetter.styleIconId == 0))
    text = avatarLiveData.value?.getInitials()?.uppercase() ?: ""
}

@BindingAdapter("avatarLiveData")
fun avatarIconLiveDataBindingAdapter(imageView: ImageView, avatarLiveData: LiveData<Avatar>) {
    // Shown only for a non-zero styleIconId, so for a non-null avatar exactly one of this icon and
    // the initials view is visible. A null avatar hides both.
    setVisible(imageView, (avatarLiveData.value?.styleIconId != null && avatarLiveData.value?.styleIconId != 0))
    avatarLiveData.value?.apply {
        imageView.setImageResource(CircleStyle.fromId(styleIconId).iconRes)
    }
}


@BindingAdapter("nameLetterCircleImageViewLiveData")
fun ImageView.nameLetterCircleImageViewBindingAdapter(avatarLiveData: LiveData<Avatar>) {
    val photo = avatarLiveData.value
    // The photo view depends only on photo being non-null, not on the icon checks, so it can be
    // visible together with the icon or the initials.
    setVisible(this, photo?.photo != null)
    photo?.photo?.let { photoStr ->
        setImageBitmap(photoStr.decodeBitmapOrDefault())
    }
}

@BindingAdapter("nameLetterCircleFrameLayoutLiveData")
fun FrameLayout.nameLetterCircleFrameLayoutBindingAdapter(
    avatarLiveData: LiveData<Avatar>
) {
    val styleBg = avatarLiveData.value
    // With no avatar the adapter does nothing and the current background stays. Otherwise the
    // colour from styleColorId is applied once layout is ready.
    styleBg?.let {
        onLayoutReady {
            circleBackgroundColor(CircleStyle.fromId(it.styleColorId).hexColor)
        }
    }
}

@BindingAdapter("datePikerTextViewLiveData")
fun TextView.datePikerTextViewLiveDataBindingAdapter(datePikerTextViewLiveData: LiveData<String>) {
    datePikerTextViewLiveData.value?.apply {
        text = this
    }
}

@BindingAdapter("timePikerTextViewLiveData")
fun TextView.timePikerTextViewLiveDataBindingAdapter(timePikerTextViewLiveData: LiveData<String>) {
    timePikerTextViewLiveData.value?.apply {
        text = this
    }
}

@SuppressLint("SetTextI18n")
@BindingAdapter("selectModeDataInfo")
fun TextView.infoValueTextViewBindingAdapter(selectModeDataLiveData: LiveData<SelectModeData>) {
    selectModeDataLiveData.value?.apply  {
        // Example: single=0 gives place_single whatever the other flags are. single=1,
        // timeOrLocate=0, timerOrTime=1 gives select_mode_time. single=1, timeOrLocate=1 gives the
        // locate string, with "" for a null address. Any other combination, such as single=2,
        // clears the text.
        if(selectModeSingleOrTemp == 0){
            text = resources.getString(R.string.place_single)
        }else if(selectModeSingleOrTemp == 1 && selectModeTimeOrLocate == 0 && selectModeTimerOrTime == 0){
            text = resources.getString(R.string.select_mode_timer)
        }else if(selectModeSingleOrTemp == 1 && selectModeTimeOrLocate == 0 && selectModeTimerOrTime == 1){
            text = resources.getString(R.string.select_mode_time)
        }else if(selectModeSingleOrTemp == 1 && selectModeTimeOrLocate == 1){
            text = resources.getString(R.string.select_mode_locate, address ?: "")
        }else{
            text = ""
        }
    }
}

@BindingAdapter("blockTimeOrTimerFrameLayout")
fun FrameLayout.blockTimeOrTimerFrameLayoutBindingAdapter(blockTimeOrTimerFrameLayout: LiveData<SelectModeData>) {
    blockTimeOrTimerFrameLayout.value?.apply  {
        // This outer container covers both time sub-blocks (timer and date-time) and is shown for
        // temporary mode with time selected.
        setVisible(this@blockTimeOrTimerFrameLayoutBindingAdapter,
            (selectModeTimeOrLocate == 0 && selectModeSingleOrTemp == 1))
    }
}

@BindingAdapter("blockValueTimerIntentLiveData")
fun LinearLayout.blockValueTimerIntentLiveDataBindingAdapter(
    blockValueTimerIntentLiveData: LiveData<String>
) {
    // Each child is indexed into the string by the same position, so the string must be at least
    // childCount long. Every child except index 2 must be a CodeDigitWidget. Example: "12:34" with
    // five children writes 1, 2, 3 and 4 into children 0, 1, 3 and 4, and the ':' is never used.
    blockValueTimerIntentLiveData.value?.apply {
        for (index in 0 until childCount) {
            val childAt = getChildAt(index)
            // the child at index 2 is the separator, not a digit
            if(index != 2) (childAt as CodeDigitWidget).setText(this[index].toString())
        }
    }
}

@BindingAdapter("blockLocationFrameLayout")
fun LinearLayout.blockLocationFrameLayoutBindingAdapter(blockLocationFrameLayout: LiveData<SelectModeData>) {
    blockLocationFrameLayout.value?.apply  {
        // The location block needs temporary mode with location selected. It is the counterpart of
        // the time container above.
        setVisible(this@blockLocationFrameLayoutBindingAdapter,
            (selectModeTimeOrLocate == 1 && selectModeSingleOrTemp == 1))
    }
}

@BindingAdapter("blockSelectDateTimeLinearLayout", requireAll = true)
fun LinearLayout.selectDateTimeBlockLinearLayoutBindingAdapter(
    selectModeTimeOrLocate: LiveData<SelectModeData>
) {
    selectModeTimeOrLocate.value?.apply  {
        // The date-time block needs temporary mode, time selected and timerOrTime 1.
        setVisible(this@selectDateTimeBlockLinearLayoutBindingAdapter,
            (selectModeSingleOrTemp == 1 && this.selectModeTimeOrLocate == 0 && selectModeTimerOrTime == 1))
    }
}

@BindingAdapter("selectModeSingleOrTemp", requireAll = true)
fun SwitcherTwo.selectModeTimeOrLocateBindingAdapter(
    selectModeTimeOrLocate: LiveData<SelectModeData?>
) {
    selectModeTimeOrLocate.value?.apply {
        // The switcher is visible for every mode except single (0), including values other than 1.
        setVisible(this@selectModeTimeOrLocateBindingAdapter,
            selectModeSingleOrTemp != 0)
    }
}

@BindingAdapter("selectModeTimeOrLocate", requireAll = true)
fun ConstraintLayout.selectTimerBlockConstraintLayoutBindingAdapter(
    selectModeTimeOrLocate: LiveData<SelectModeData?>
) {
    selectModeTimeOrLocate.value?.apply {
        // The timer block needs temporary mode, time selected and timerOrTime 0, so it never shows
        // together with the date-time block.
        setVisible(this@selectTimerBlockConstraintLayoutBindingAdapter,
            selectModeSingleOrTemp == 1 && this.selectModeTimeOrLocate == 0 && selectModeTimerOrTime == 0)
    }
}

@SuppressLint("SetTextI18n")
@BindingAdapter("circleNameBindingAdapter", requireAll = true)
fun AppCompatEditText.circleNameBindingAdapter(
    addGroupCircleViewModel: AddGroupCircleViewModel
) {
    // A new listener is attached each time this adapter binds. updateName only ever receives text
    // whose first letter already matches firstUpperCase.
    onTextChange {
        // Capitalises a lower-case first letter (a digit or mark stays); setText fires the listener
        // again, which then sees the capitalised text and only updates the name.
        if(it != it.firstUpperCase()) setText(it.firstUpperCase())
        else addGroupCircleViewModel.updateName(it)
        // This runs after either branch, so the cursor is moved back to the end after the
        // programmatic setText as well.
        cursorToEnd()
    }
}
