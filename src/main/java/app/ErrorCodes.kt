package app

import com.raltelio.R

/** String resources of the SDK's error messages and of the status bar height lookup. */
object ErrorCodes {
    /**
     * Each value is an Int resource id of a string, not the message text itself.
     */
    val TOKEN_EXPIRED = R.string.sdk_error_token_expired
    val OFFLINE = R.string.sdk_error_offline
    val ENTITLEMENTS_ERROR = R.string.sdk_error_entitlements
    val REGISTRATION_ERROR = R.string.sdk_error_registration
    val emptyName = R.string.sdk_error_empty_name
    val invalidEmail = R.string.sdk_error_invalid_email
    val emptyFeedback = R.string.sdk_error_empty_feedback
    val sendFailed = R.string.sdk_error_send_failed
    /**
     * These three hold the name, type and package parts of the status bar height lookup.
     */
    val nameStringRes = R.string.sdk_status_bar_height_name
    val typeStringRes = R.string.sdk_status_bar_height_type
    val packageStringRes = R.string.sdk_status_bar_height_package
}
