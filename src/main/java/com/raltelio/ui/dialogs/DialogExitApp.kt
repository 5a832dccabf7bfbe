/*
 * Centered yes/no dialog asking whether to leave the app. Yes asks the hosting RootActivity to
 * exit, and no simply closes the dialog. It takes no arguments, so its texts come only from the
 * string resources set in initViews.
 */
package com.raltelio.ui.dialogs

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.screen.ViewIds
import client.boonbon.boonbonsdk.common.SdkBaseDialog
import com.raltelio.R
import com.raltelio.ui.root.RootActivity

class DialogExitApp : SdkBaseDialog() {
    override val gravity: Int
        get() = Gravity.CENTER
    override val layoutRes: Int
        get() = R.layout.dialog_message_custom

    companion object {
        fun show(activity: FragmentActivity) {
            val exitApp = DialogExitApp()
            exitApp.show(activity.supportFragmentManager, DialogExitApp::class.java.name)
        }

        private fun onConfirmClick(dialog: DialogExitApp, view: View) {
            (dialog.requireActivity() as? RootActivity)?.exitApp()
            dialog.dismiss()
        }

        private fun onCancelClick(dialog: DialogExitApp, view: View) {
            dialog.dismiss()
        }
    }

    override fun initViews(view: View) {
        view.findViewById<TextView>(ViewIds.TV_SAVE).text = getString(R.string.yes)
        view.findViewById<TextView>(ViewIds.TV_CANCEL).text = getString(R.string.no)
        view.findViewById<TextView>(ViewIds.TV_TITLE).text = getString(R.string.exit_app)
        view.findViewById<TextView>(ViewIds.TV_SAVE).setOnClickListener {
            onConfirmClick(this, it)
        }
        view.findViewById<TextView>(ViewIds.TV_CANCEL).setOnClickListener {
            onCancelClick(this, it)
        }
        // Not cancelable, so only the two buttons close it.
        isCancelable = false
    }
}
