package app

import com.raltelio.R

/** View ids of the SDK dialogs' layouts. */
object ResourceIds {
    /**
     * Each value is a view id from the generated R class, for use with findViewById on the SDK
     * dialog layouts.
     */
    val contactsCancelButton = R.id.contactsCancelButton
    val contactsCloseButton = R.id.contactsCloseButton
    val contactsSendButton = R.id.contactsSendButton
    val contactsNameInput = R.id.contactsNameInput
    val contactsEmailInput = R.id.contactsEmailInput
    val contactsFeedbackInput = R.id.contactsFeedbackInput
    val dialogContactsBodyWork = R.id.dialogContactsBodyWork
    val dialogContactsBodySuccess = R.id.dialogContactsBodySuccess
    val messageTitle = R.id.messageTitle
    val messageText = R.id.messageText
    val messageOkButton = R.id.messageOkButton
    val webView = R.id.webView
    val webViewCloseButton = R.id.webViewCloseButton
    val progressBar = R.id.progressBar
}
