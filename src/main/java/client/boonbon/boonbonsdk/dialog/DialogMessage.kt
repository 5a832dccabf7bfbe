/*
 * Shows a centred message dialog whose title and text come from the fragment arguments set by
 * show, with an OK button that closes it. The optional callback passed to show runs on every
 * dismissal, whether through the button or any other way.
 */
package client.boonbon.boonbonsdk.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import client.boonbon.boonbonsdk.common.SdkBaseDialog
import sdk.core.app.LayoutIds
import app.ResourceIds

internal class DialogMessage: SdkBaseDialog() {

    override val gravity: Int = Gravity.CENTER
    override val layoutRes: Int = LayoutIds.dialogMessage
    /**
     * Held on the instance rather than in the arguments bundle; null means dismissal triggers
     * nothing.
     */
    private var onDismissCallback: (() -> Unit)? = null

    override fun initViews(view: View) {

        // If the key is absent, getString returns null and the view shows no text.
        view.findViewById<TextView>(ResourceIds.messageTitle).text =
            arguments?.getString("extras_title")

        view.findViewById<TextView>(ResourceIds.messageText).text =
            arguments?.getString("extras_message")

        view.findViewById<TextView>(ResourceIds.messageOkButton).setOnClickListener {
            dismiss()
        }
    }

    /**
     * The base dismissal runs first, and the caller's callback runs after it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }



    companion object {

        fun show(
            activity: FragmentActivity?,
            color: String,
            title: String,
            message: String,
            onDismiss: (() -> Unit)? = null
        ) {
            activity?.supportFragmentManager?.let { fm ->
                DialogMessage().apply {
                    arguments = bundleOf(
                        "extras_accent_color" to color,
                        "extras_title" to title,
                        "extras_message" to message
                    )
                    onDismissCallback = onDismiss
                }.show(fm, DialogMessage::class.java.name)
            }
        }
    }
}
