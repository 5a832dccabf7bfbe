/*
 * Shows a centred feedback form as a dialog fragment. The name, email and message fields are
 * checked in that order, and the first check that fails shows its error toast and stops the send.
 * When all three pass, a loading dialog appears and the request runs through the shared view
 * model's safeLaunch. Its onExecute or onError callback then either swaps the form for a success
 * panel or shows a failure toast. The loading dialog is built from the stored root view, so
 * initViews must run before any private helper.
 */
package client.boonbon.boonbonsdk.dialog

import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import client.boonbon.boonbonsdk.InAppLab
import client.boonbon.boonbonsdk.common.SdkBaseDialog
import client.boonbon.boonbonsdk.data.SdkBaseSharedViewModel
import org.koin.android.ext.android.inject
import app.ErrorCodes
import sdk.core.app.LayoutIds
import app.ResourceIds
import app.net.request.FeedbackRequest
import sdk.core.app.text.util.animateVisibility
import sdk.core.app.text.util.isValidEmail
import app.web.LoadingDialog

internal class DialogContacts: SdkBaseDialog() {

    companion object {
        /**
         * A null activity means nothing is shown, and the class name serves as the fragment tag.
         */
        fun show(activity: FragmentActivity?, ) {
            activity?.supportFragmentManager?.let { fm ->
                val dialog: SdkBaseDialog = DialogContacts()
                dialog.show(fm, DialogContacts::class.java.name)
            }
        }
    }


    /**
     * The view model and the lab are both resolved through Koin when they are first used.
     */
    private val sharedViewModel by inject<SdkBaseSharedViewModel>()
    /**
     * Kept so that showSuccess and getProgressDialog can reach the views after initViews returns;
     * reading it before initViews throws.
     */
    private lateinit var viewDialog: View
    private var progressDialog: LoadingDialog? = null
    private val inAppLab by inject<InAppLab>()

    override val gravity: Int = Gravity.CENTER
    override val layoutRes: Int = LayoutIds.dialogContacts

    override fun initViews(view: View) {
        viewDialog = view

        view.findViewById<TextView>(ResourceIds.contactsCancelButton).setOnClickListener {
            dismiss()
        }

        view.findViewById<ImageView>(ResourceIds.contactsCloseButton).setOnClickListener {
            dismiss()
        }

        // Only the first failing field reports its error, so with an empty name and a bad email
        // the user sees only the name error.
        view.findViewById<TextView>(ResourceIds.contactsSendButton).setOnClickListener {
            val name = view.findViewById<EditText>(ResourceIds.contactsNameInput).text.toString()
            val email = view.findViewById<EditText>(ResourceIds.contactsEmailInput).text.toString()
            val feedback = view.findViewById<EditText>(ResourceIds.contactsFeedbackInput).text.toString()

            if (name.isEmpty()) {
                showToastRes(ErrorCodes.emptyName)
                return@setOnClickListener
            }

            if (email.isValidEmail().not()) {
                showToastRes(ErrorCodes.invalidEmail)
                return@setOnClickListener
            }

            if (feedback.isEmpty()) {
                showToastRes(ErrorCodes.emptyFeedback)
                return@setOnClickListener
            }

            // Shown before the launch, and both onExecute and onError end by dismissing it.
            getProgressDialog().show()

            // The feedback request is sent through submitFeedback; its result reaches
            // onExecute as a nullable value.
            sharedViewModel.safeLaunch(
                runBlock = { inAppLab.submitFeedback(FeedbackRequest(name, email, feedback)) },
                onExecute = {
                    // The form hides only when the send went through; after a failure it stays, so
                    // the user can send again.
                    if (it?.fail != true) view.findViewById<ConstraintLayout>(ResourceIds.dialogContactsBodyWork).animateVisibility(
                        show = false
                    )
                    getProgressDialog().dismiss()
                    // Only a response flagged as failed counts as failure; a missing response shows success
                    val isValid = it?.fail != true
                    if (isValid.not()) {
                        showFailure()
                        return@safeLaunch
                    }

                    showSuccess()
                },
                onError = { showFailure() }
            )
        }

        // The dialog can also be closed with back or a tap outside, not only with the cancel and
        // close buttons.
        isCancelable = true
    }

    /**
     * The form stays visible, so the text already entered remains for another try; dismissing here
     * covers the onError path.
     */
    private fun showFailure() {
        showToastRes(ErrorCodes.sendFailed)
        getProgressDialog().dismiss()
    }

    /**
     * Hides the form and reveals the success panel; onExecute has already hidden the form before
     * calling this.
     */
    private fun showSuccess() {
        viewDialog.findViewById<ConstraintLayout>(ResourceIds.dialogContactsBodyWork)
            .animateVisibility(
                show = false
            )
        viewDialog.findViewById<ConstraintLayout>(ResourceIds.dialogContactsBodySuccess)
            .animateVisibility(
                show = true
            )
        getProgressDialog().dismiss()
    }

    /**
     * Creates one LoadingDialog from the root view's context and reuses it, so show and dismiss
     * act on the same instance.
     */
    private fun getProgressDialog(): LoadingDialog {
        if (progressDialog == null) {
            progressDialog = LoadingDialog(viewDialog.context)
        }

        return progressDialog!!
    }
}
