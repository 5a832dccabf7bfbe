/*
 * Offers the sign-in choices in one dialog: skip, Facebook, e-mail and password, or a link to
 * DialogRegCreateAccount. It has two layouts, regLayout and mailLayout, and shows one at a time by
 * switching their visibility. The e-mail button shows the form, and the back button or back key
 * returns to the choice list through showRegLayout. Each completed Firebase auth task is written
 * to viewModel.signInTask before the dialog dismisses itself, so the result is handled wherever
 * that value is observed. The Facebook flow relies on callbackManager being created in initViews
 * before onActivityResult forwards results to it.
 */
package com.raltelio.ui.dialogs

import android.content.Intent
import android.text.TextUtils
import android.util.Patterns
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentActivity
import client.boonbon.boonbonsdk.common.SdkBaseDialog
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.raltelio.R
import com.raltelio.data.SharedViewModel
import app.text.util.setViewVisible
import client.boonbon.boonbonsdk.utilities.ext.showToast
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.koin.android.ext.android.inject

/**
 * Silences deprecation warnings for members such as the overridden onActivityResult.
 */
@Suppress("DEPRECATION")
class DialogRegOnBoard : SdkBaseDialog() {
    private val viewModel by inject<SharedViewModel>()
    /**
     * Assigned in initViews; if onActivityResult ran before that, accessing this lateinit property
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var callbackManager: CallbackManager
    override val gravity: Int = Gravity.CENTER
    override val layoutRes: Int = R.layout.dialog_reg_on_board

    override fun initViews(view: View) {
        // Returning false leaves the back key unconsumed, so it still reaches the dialog's own
        // handling, which isCancelable = false keeps from closing it; the listener only restores
        // the choice list.
        dialog?.setOnKeyListener { _, key, _ ->
            if (key == KeyEvent.KEYCODE_BACK)
                view.showRegLayout()
            false
        }
        // While the soft keyboard is visible the e-mail sign-in view is hidden, and it is shown
        // again when the keyboard closes.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), object : KeyboardVisibilityEventListener { override fun onVisibilityChanged(it: Boolean) {
            // Any exception from finding or toggling the view is swallowed without logging.
            try {
                view.findViewById<View>(R.id.emailSignInView).setViewVisible(!it)
            } catch (e: Exception) {
            }
        } })
        view.findViewById<TextView>(R.id.emailSignInButton).setOnClickListener {
            submitEmailAuth(
                view.findViewById<AppCompatEditText>(R.id.emailEditText).text.toString(),
                view.findViewById<AppCompatEditText>(R.id.passwordEditText).text.toString()
            )
        }
        callbackManager = CallbackManager.Factory.create()
        view.findViewById<LoginButton>(R.id.facebookLoginButton)
            .setReadPermissions("email", "public_profile")
        view.findViewById<LoginButton>(R.id.facebookLoginButton)
            .registerCallback(callbackManager, object :
                FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // signInWithFacebook turns the Facebook access token into a Firebase
                    // credential.
                    signInWithFacebook(loginResult.accessToken)
                    dismiss()
                }

                override fun onCancel() {
                    // Cancel and error only show a toast, and the dialog stays open.
                    requireContext().showToast("facebook:onCancel")
                }

                override fun onError(error: FacebookException) {
                    requireContext().showToast("facebook:onError")
                }
            })
        // Starting state: the choice list is visible and the e-mail form is hidden.
        view.findViewById<LinearLayout>(R.id.regLayout).setViewVisible(true)
        view.findViewById<LinearLayout>(R.id.mailLayout).setViewVisible(false)
        view.findViewById<ImageView>(R.id.skipButton).setOnClickListener {
            // Skipping sets refreshing rather than signInTask, so no auth result is published.
            viewModel.refreshing.value = true
            dismiss()
        }
        view.findViewById<ImageView>(R.id.facebookButton).setOnClickListener {
            // The custom image forwards its click to the LoginButton, so the callback registered
            // above handles the outcome.
            view.findViewById<LoginButton>(R.id.facebookLoginButton).performClick()
        }
        view.findViewById<ImageView>(R.id.emailButton).setOnClickListener {
            view.findViewById<LinearLayout>(R.id.regLayout).setViewVisible(false)
            view.findViewById<LinearLayout>(R.id.mailLayout).setViewVisible(true)
            isCancelable = false
        }
        view.findViewById<ImageView>(R.id.backButton).setOnClickListener {
            view.showRegLayout()
        }
        view.findViewById<TextView>(R.id.createAccountButton).setOnClickListener {
            // Passing true sends DialogRegCreateAccount down its loading path instead of back to
            // this dialog.
            DialogRegCreateAccount.show(requireActivity(), true)
            dismiss()
        }
        isCancelable = false
    }

    /**
     * Written as an extension on the root view so that both the key listener and the back button
     * can call it; isCancelable here is the dialog's own property.
     */
    private fun View.showRegLayout() {
        findViewById<LinearLayout>(R.id.regLayout).setViewVisible(true)
        findViewById<LinearLayout>(R.id.mailLayout).setViewVisible(false)
        isCancelable = false
    }

    private fun signInWithFacebook(token: AccessToken) {
        val credential = FacebookAuthProvider.getCredential(token.token)
        // The completed task goes to signInTask whether sign-in succeeded or failed.
        Firebase.auth.signInWithCredential(credential).addOnCompleteListener(requireActivity()) {
            viewModel.signInTask.value = it
            dismiss()
        }
    }

    // When the first e-mail auth call fails, the second one is tried with the same input
    private fun signUpWithEmail(email: String, password: String) {
        // Only the last call's task reaches signInTask: the successful sign-in, or otherwise
        // whatever account creation returns, so observers see exactly one task per submit.
        Firebase.auth.signInWithEmailAndPassword(email, password)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    viewModel.signInTask.value = task
                    dismiss()
                } else {
                    Firebase.auth.createUserWithEmailAndPassword(email, password)
                        .addOnCompleteListener(requireActivity()) {
                            viewModel.signInTask.value = it
                            dismiss()
                        }
                }
            }
    }

    private fun submitEmailAuth(email: String, password: String) {
        // validateInputs sets the field errors itself, and nothing is sent to Firebase unless both
        // fields pass.
        if (!validateInputs()) return
        signUpWithEmail(email, password)
    }

    private fun validateInputs(): Boolean {
        var valid = true
        // The fields are read again from the fragment's view, not taken from the values passed to
        // submitEmailAuth.
        val email = view!!.findViewById<AppCompatEditText>(R.id.emailEditText).text.toString()
        // Example: "abc" is not empty but fails Patterns.EMAIL_ADDRESS, so it gets the pattern
        // error, while a matching address clears any earlier error.
        when {
            email.isEmpty() -> {
                view!!.findViewById<AppCompatEditText>(R.id.emailEditText)
                    .error = getString(R.string.error_empty)
                valid = false
            }

            Patterns.EMAIL_ADDRESS.matcher(email).matches() == false -> {
                view!!.findViewById<AppCompatEditText>(R.id.emailEditText)
                    .error = getString(R.string.error_patern_email)
                valid = false
            }

            else -> {
                view!!.findViewById<AppCompatEditText>(R.id.emailEditText).error = null
            }
        }
        // The password is checked even after the e-mail fails, so both fields can show errors at
        // once; only emptiness is tested.
        val password =
            view!!.findViewById<AppCompatEditText>(R.id.passwordEditText).text.toString()
        if (TextUtils.isEmpty(password)) {
            view!!.findViewById<AppCompatEditText>(R.id.passwordEditText)
                .error = getString(R.string.error_empty)
            valid = false
        } else {
            view!!.findViewById<AppCompatEditText>(R.id.passwordEditText).error = null
        }

        return valid
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result so the LoginButton callback registered in initViews receives the
        // login outcome.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * The class name is used as the fragment tag.
         */
        fun show(activity: FragmentActivity) {
            DialogRegOnBoard()
                .show(activity.supportFragmentManager, DialogRegOnBoard::class.java.name)
        }
    }
}
