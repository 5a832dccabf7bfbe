/*
 * Centered two-button dialog driven by an OwnerClickMore passed to show, which supplies optional
 * texts and an action callback. initViews fills the title and primary button from it, falling back
 * to the logout strings. Each button invokes the callback with its own code before dismissing. The
 * cancel button's text is left as the layout sets it.
 */
package com.raltelio.ui.dialogs

import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.screen.ViewIds
import app.data.model.OwnerClickMore
import client.boonbon.boonbonsdk.common.SdkBaseDialog
import com.raltelio.R

class DialogLogOut : SdkBaseDialog() {
    override val gravity: Int
        get() = Gravity.CENTER
    override val layoutRes: Int
        get() = R.layout.dialog_message_custom

    companion object {
        fun show(activity: FragmentActivity, parcelable: Parcelable) {
            val logOut = DialogLogOut()
            val bundle = bundleOf("EXTRAS_PAR" to parcelable)
            logOut.arguments = bundle
            logOut.show(activity.supportFragmentManager, DialogLogOut::class.java.name)
        }

        private fun onPrimaryClick(ownerClickMore: OwnerClickMore, dialog: DialogLogOut, view: View) {
            // The primary button (TV_SAVE) passes 3 and the secondary (TV_CANCEL) passes 4. When
            // action is null the click only dismisses.
            ownerClickMore.action?.invoke(3)
            dialog.dismiss()
        }

        private fun onSecondaryClick(ownerClickMore: OwnerClickMore, dialog: DialogLogOut, view: View) {
            ownerClickMore.action?.invoke(4)
            dialog.dismiss()
        }
    }

    override fun initViews(view: View) {
        arguments?.let {
            val ownerClickMore = it.getParcelable<OwnerClickMore>("EXTRAS_PAR")
            ownerClickMore?.let {
                // Either id may be null; for example, a null okDialogIdString shows
                // R.string.logout on the primary button.
                view.findViewById<TextView>(ViewIds.TV_TITLE).text = resources.getString(
                    ownerClickMore.messageDialogIdString ?: R.string.logout_messsage)
                view.findViewById<TextView>(ViewIds.TV_SAVE).text = resources.getString(
                    ownerClickMore.okDialogIdString ?: R.string.logout)

                view.findViewById<TextView>(ViewIds.TV_SAVE).setOnClickListener { view ->
                    onPrimaryClick(ownerClickMore, this, view)
                }
                view.findViewById<TextView>(ViewIds.TV_CANCEL).setOnClickListener { view ->
                    onSecondaryClick(ownerClickMore, this, view)
                }
            }
        }
        // Not cancelable, so the dialog closes only through one of the buttons.
        isCancelable = false
    }
}
