/*
 * Collects an email and password and links them, as an email credential, to the Firebase user who
 * is already signed in. The fragment sets up its views in initViews: a keyboard listener toggles
 * the sign-in view, auth is assigned, and the continue button is wired. A click reads both fields
 * and passes them to submitCredentials, which validates and then calls linkEmail. The result
 * arrives later in onLinkComplete, which on success notifies sharedViewModel and dispatches
 * MailRegSuccess.
 */
package app.mail.registration

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.ui.base.BaseFragment
import app.billing.BillingResultMarker
import app.databinding.MailRegBaseBinding
import app.text.util.visible
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.raltelio.BR
import com.raltelio.R
import com.raltelio.ui.screens.registration.mail.MailRegViewModel
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class MailRegFragment : BaseFragment<MailRegViewModel, MailRegBaseBinding>() {

    companion object {
        fun newInstance(): MailRegFragment {
            return MailRegFragment()
        }
    }


    override fun getLayoutId(): Int {
            return R.layout.fragment_mail_reg
        }

    override fun getVariableId(): Int = BR.viewModel

    override fun provideViewModel(): MailRegViewModel {
        return createViewModel(MailRegViewModel::class.java)
    }

    override fun handleEvent(event: BillingResultMarker) {
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Hides emailSignInView while the listener reports true, shows it otherwise
        KeyboardVisibilityEvent.setEventListener(
            (context as Activity),
            object : KeyboardVisibilityEventListener { override fun onVisibilityChanged(it: Boolean) {
                // requireView throws IllegalStateException once the fragment has no view; the
                // catch swallows that, and any other exception, so a late keyboard event does
                // nothing.
                try {
                    if (it) {
                        requireView().findViewById<View>(R.id.emailSignInView).visible(false)
                    } else requireView().findViewById<View>(R.id.emailSignInView).visible(true)
                } catch (e: Exception) {
                }
            } }

        )
        // Assigned before the click listener exists, because linkEmail reads this lateinit
        // property, which throws if unset.
        auth = Firebase.auth

        requireView().findViewById<TextView>(R.id.continueButton).setOnClickListener {
            val email =
                requireView().findViewById<AppCompatEditText>(R.id.fieldEmail).text.toString()

            val password =
                requireView().findViewById<AppCompatEditText>(R.id.fieldPassword).text.toString()


            submitCredentials(email, password)
        }
    }

    fun submitCredentials(email: String, password: String) {
        // validateInput checks the on-screen fields, not these arguments, and marks errors on them
        // itself, so no network call starts while either field fails.
        if (!validateInput()) return
        linkEmail(email, password)
    }


    fun linkEmail(email: String, password: String) {
        val credential = EmailAuthProvider.getCredential(email, password)
        // Linking attaches the credential to the existing user instead of creating a new account;
        // the activity-scoped listener is removed when the activity stops.
        auth.currentUser!!.linkWithCredential(credential)
            .addOnCompleteListener(requireActivity(), ::onLinkComplete)
    }

    private fun onLinkComplete(task: Task<*>) {
        // On success, accountLinked receives true before MailRegSuccess is dispatched, so shared
        // observers see the link before the screen reacts to its own intent.
        if (task.isSuccessful) {
            showToast("linkWithCredential:success")
            sharedViewModel.accountLinked.send(true)
            dispatchIntent(MailRegIntent.MailRegSuccess)
        } else {
            showToast("Authentication failed.")
        }
    }


    /**
     * Both fields are always checked, so all errors show at once. For example, an email of "abc"
     * with an empty password gets the pattern error on email and error_empty on password, and the
     * method returns false. A valid field has its error cleared.
     */
    fun validateInput(): Boolean {
        var valid = true
        val email = requireView().findViewById<AppCompatEditText>(R.id.fieldEmail)
        val emailVal = email.text.toString()
        if (emailVal.isEmpty()) {
            email.error =
                getString(R.string.error_empty)
            valid = false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailVal).matches()) {
            email.error = getString(R.string.error_patern_email)
            valid = false
        } else email.error = null

        val password = requireView().findViewById<AppCompatEditText>(R.id.fieldPassword)
        val passwordVal = password.text.toString()
        if (TextUtils.isEmpty(passwordVal)) {
            password.error = getString(R.string.error_empty)
            valid = false
        } else {
            password.error = null
        }
        return valid
    }


    lateinit var auth: FirebaseAuth


}
