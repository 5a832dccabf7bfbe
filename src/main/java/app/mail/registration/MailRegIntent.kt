/*
 * Intent the mail registration screen dispatches once the email credential has been linked.
 */
package app.mail.registration

import app.billing.BillingEventMarker

sealed class MailRegIntent : BillingEventMarker {
    object MailRegSuccess : MailRegIntent()
}
