package com.raltelio.bindingadapters

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LiveData
import app.text.util.onTextChange
import app.text.util.setVisible
import com.raltelio.ui.screens.profile.ProfileViewModel
import com.raltelio.utils.cursorToEnd
import com.raltelio.utils.firstUpperCase

fun anonymousLiveDataBindingAdapter(
    linearLayout: LinearLayout,
    anonymousLiveData: LiveData<Boolean>
) {
    linearLayout.setVisible(visible = anonymousLiveData.value == true)
}

fun profileViewModelBindingAdapter(
    appCompatEditText: AppCompatEditText,
    profileViewModel: ProfileViewModel,
    name: String?
) {
    // Seeds the field from name only while it is empty, so text the user already typed is not
    // overwritten on rebind.
    if (
        (appCompatEditText.text.isNullOrEmpty())
        &&
        !name.isNullOrEmpty()
    ) {
        appCompatEditText.setText(name)
    }

    appCompatEditText.onTextChange { s ->
        if (s.isNotEmpty()) {
            // Capitalises only when that changes the first letter, so the setText it causes does
            // not repeat on the next callback (nor loop on a leading digit).
            if (s != s.firstUpperCase()) {
                return@onTextChange appCompatEditText.setText(s.firstUpperCase())
            }
        }

        profileViewModel.setAvatarName(s)

        // The cursor is moved only when there is text to place it after.
        if (s.isNotEmpty())
            appCompatEditText.cursorToEnd()
    }
}
