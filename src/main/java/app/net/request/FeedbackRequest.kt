/*
 * Holds a feedback title, email and message as one value.
 */
package app.net.request

data class FeedbackRequest(
    val title: String,
    val email: String,
    val message: String
) {
    override fun toString(): String = "FeedbackReq(title=$title, email=$email, message=$message)"
}
