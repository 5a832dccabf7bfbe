/*
 * Holds a feedback response: fail gives the outcome, and errors may hold text or be null.
 */
package app.paywall.model

data class FeedbackRes(
    var fail: Boolean,
    var errors: String?
)
