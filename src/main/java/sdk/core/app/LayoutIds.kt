package sdk.core.app

import com.raltelio.R

/** Layouts of the SDK dialogs. */
object LayoutIds {
    /**
     * These are resource ids from the app's R, so the SDK dialogs inflate the app's layouts.
     */
    val dialogContacts = R.layout.dialog_contacts
    val dialogMessage = R.layout.dialog_message
    val dialogWebView = R.layout.dialog_web_view
}
