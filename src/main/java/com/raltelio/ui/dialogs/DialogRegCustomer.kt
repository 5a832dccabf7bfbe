/*
 * Lets the user pick one of two radio options and routes to the next registration dialog. The
 * primary option leads to DialogRegCreateAccount and the secondary one to DialogRegOnBoard, while
 * a separate link opens DialogRegCreateAccount with isNoReg set. The two RadioButtonCustom views
 * are linked through their action callbacks, and Next reads only the primary one's isChecked. The
 * registered observer uses the dialog as its lifecycle owner.
 */
package com.raltelio.ui.dialogs

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import client.boonbon.boonbonsdk.common.SdkBaseDialog
import com.raltelio.R
import com.raltelio.data.SharedViewModel
import com.raltelio.ui.views.BoardButton
import com.raltelio.ui.views.RadioButtonCustom
import org.koin.android.ext.android.inject

class DialogRegCustomer : SdkBaseDialog() {
    override val gravity: Int = Gravity.CENTER
    override val layoutRes: Int = R.layout.dialog_reg_customer
    private val viewModel by inject<SharedViewModel>()

    override fun initViews(view: View) {
        // Besides the button paths, the dialog also closes itself when registered emits true.
        viewModel.registered.observe(this) {
            if (it == true) dismiss()
        }
        // Each radio button unchecks the other one when toggled
        view.findViewById<RadioButtonCustom>(R.id.primaryRadio).apply {
            // The primary button gets true as its first argument and the secondary gets false;
            // each action then passes the inverse of the toggled value to the other button.
            updateState(true, true)
            action = {
                view.findViewById<RadioButtonCustom>(R.id.secondaryRadio).updateState(!it, false)
            }
        }
        view.findViewById<RadioButtonCustom>(R.id.secondaryRadio).apply {
            updateState(false, true)
            action = {
                view.findViewById<RadioButtonCustom>(R.id.primaryRadio).updateState(!it, false)
            }
        }
        view.findViewById<BoardButton>(R.id.boardButton).apply {
            setButtonStyle(11)
        }
        view.findViewById<View>(R.id.nextButton).setOnClickListener {
            // Only the primary button is read, so any state where it is not checked falls through
            // to DialogRegOnBoard.
            val isChecked = view.findViewById<RadioButtonCustom>(R.id.primaryRadio).isChecked
            if (isChecked) {
                DialogRegCreateAccount.show(requireActivity())
            } else {
                DialogRegOnBoard.show(requireActivity())
            }
            // The next dialog is shown on the same activity's fragment manager before this one
            // dismisses itself.
            dismiss()
        }
        view.findViewById<TextView>(R.id.createAccountButton).setOnClickListener {
            // Passing true makes DialogRegCreateAccount set loading after saving the name instead
            // of opening DialogRegOnBoard.
            DialogRegCreateAccount.show(requireActivity(), true)
            dismiss()
        }
        // Not cancelable, so the dialog is left only by Next, create account, or registered.
        isCancelable = false
    }

    companion object {
        fun show(activity: FragmentActivity) {
            // The class name is used as the fragment tag.
            DialogRegCustomer()
                .show(activity.supportFragmentManager, DialogRegCustomer::class.java.name)
        }
    }
}
