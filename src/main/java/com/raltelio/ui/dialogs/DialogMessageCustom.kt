/*
 * Centered confirmation dialog for deleting a circle. show passes the circle id, and initViews
 * looks the circle up to put its highlighted name in the title. The confirm button calls
 * deleteCircle on the SharedViewModel injected by Koin. The lookup runs through the shared view
 * model's launchAsync, so the title keeps the layout's text until the result arrives, or
 * permanently if no circle is found.
 */
package com.raltelio.ui.dialogs

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.screen.ViewIds
import client.boonbon.boonbonsdk.common.SdkBaseDialog
import client.boonbon.boonbonsdk.utilities.ext.highlightPattern
import com.raltelio.R
import com.raltelio.data.SharedViewModel
import org.koin.android.ext.android.inject

class DialogMessageCustom : SdkBaseDialog() {
    /**
     * Koin resolves this lazily on first use.
     */
    private val sharedViewModel: SharedViewModel by inject()
    override val gravity: Int
        get() = Gravity.CENTER
    override val layoutRes: Int
        get() = R.layout.dialog_message_custom

    companion object {
        fun show(activity: FragmentActivity, circleId: Long) {
            val customer = DialogMessageCustom()
            val bundle = bundleOf("EXTRAS_PAR" to circleId)
            customer.arguments = bundle
            customer.show(activity.supportFragmentManager, DialogMessageCustom::class.java.name)
        }

        /**
         * The confirm button only triggers deleteCircle on the shared view model; it
         * deletes nothing directly.
         */
        private fun onDeleteClick(dialog: DialogMessageCustom, view: View) {
            dialog.sharedViewModel.deleteCircle()
            dialog.dismiss()
        }

        private fun onCancelClick(dialog: DialogMessageCustom, view: View) {
            dialog.dismiss()
        }
    }

    override fun initViews(view: View) {
        arguments?.let {
            // 0 is the default when the key is missing and is treated as no circle, so no lookup
            // runs.
            val circleId = it.getLong("EXTRAS_PAR", 0)
            if (circleId != 0L) {
                sharedViewModel.launchAsync({
                    // findCircles takes an Int, so the Long id is narrowed with toInt.
                    sharedViewModel.repo.findCircles(circleId.toInt())
                }) { circles ->
                    circles?.let {
                        if (it.isNotEmpty()) {
                            // Only the first match is used, and its name is both formatted into
                            // the message and highlighted within it.
                            val circlesTableEntity = circles[0]
                            val message = getString(
                                    R.string.delete_circle_message,
                                    circlesTableEntity.name
                            )
                            view.findViewById<TextView>(ViewIds.TV_TITLE).text =
                                view.context.highlightPattern(message, circlesTableEntity.name,
                                    true, null)
                        }
                    }
                }
            }
        }
        // Listeners are attached whatever the id was, so the buttons work even when no lookup ran.
        view.findViewById<TextView>(ViewIds.TV_SAVE).setOnClickListener {
            onDeleteClick(this, it)
        }
        view.findViewById<TextView>(ViewIds.TV_CANCEL).setOnClickListener {
            onCancelClick(this, it)
        }
        isCancelable = false
    }
}
