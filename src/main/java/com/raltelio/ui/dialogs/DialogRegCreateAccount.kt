/*
 * Asks for a name in a dialog that cannot be cancelled and stores it in
 * viewModel.repo.preferences. It then either opens DialogRegOnBoard or sets the view model's
 * loading flag, depending on the isNoReg argument. The companion show writes that flag into the
 * fragment arguments and initViews reads it back, so the flag takes effect only when the dialog is
 * created through show.
 */
package com.raltelio.ui.dialogs

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import client.boonbon.boonbonsdk.common.SdkBaseDialog
import com.raltelio.R
import com.raltelio.data.SharedViewModel
import com.raltelio.ui.views.BoardButton
import com.raltelio.utils.firstUpperCase
import org.koin.android.ext.android.inject

class DialogRegCreateAccount : SdkBaseDialog() {
    private val viewModel by inject<SharedViewModel>()
    override val gravity: Int = Gravity.CENTER
    override val layoutRes: Int = R.layout.dialog_create_account

    override fun initViews(view: View) {
        // Missing arguments read as false, so a dialog built without show goes on to
        // DialogRegOnBoard.
        val isNoReg = arguments?.getBoolean("isNoReg") ?: false
        view.findViewById<BoardButton>(R.id.boardButton).apply {
            setButtonStyle(1)
            setOnClickListener {
                val name =
                    view.findViewById<AppCompatEditText>(R.id.editTextNameCircle).text.toString()
                // An empty name only puts an error on the field and keeps the dialog open;
                // whitespace-only input passes this check.
                if (name.isEmpty()) {
                    view.findViewById<AppCompatEditText>(R.id.editTextNameCircle)
                        .error = getString(R.string.error_name_empty)
                } else {
                    viewModel.repo.preferences.nameRegBoard = name
                    // Example: show(activity, true), as called from the create-account links, ends
                    // with loading = true instead of another dialog.
                    if (!isNoReg) {
                        DialogRegOnBoard.show(requireActivity())
                    } else {
                        viewModel.loading.value = true
                    }
                    // The name is stored before the next dialog is opened and before this one
                    // closes, on both branches.
                    dismiss()
                }
            }
        }
        view.findViewById<AppCompatEditText>(R.id.editTextNameCircle).firstUpperCase()
        isCancelable = false

    }

    companion object {
        fun show(activity: FragmentActivity, isNoReg: Boolean = false) {
            DialogRegCreateAccount()
                .apply {
                    arguments = bundleOf("isNoReg" to isNoReg)
                }
                .show(activity.supportFragmentManager, DialogRegCreateAccount::class.java.name)
        }
    }
}
