/*
 * Builds a TextView's text from a localized invite template and the circle name, and shows or
 * hides a TextView from a LiveData flag.
 */
package com.raltelio.bindingadapters

import android.widget.TextView
import androidx.lifecycle.LiveData
import com.raltelio.R
import app.text.util.setVisible

fun circlesNameBindingAdapter(
    textView: TextView,
    circlesName: String,
) {
    textView.text = textView.resources.getString(R.string.invite_circle_name, circlesName)
}

fun isVisiblePassBindingAdapter(
    textView: TextView,
    isVisiblePass: LiveData<Boolean>,
) {
    // A null LiveData value counts as false.
    textView.setVisible(isVisiblePass.value == true)
}
