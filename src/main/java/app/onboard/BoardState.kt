/*
 * Sealed set of onboarding outcomes typed as billing results, so they can pass wherever
 * BillingResultMarker is expected; two are stateless objects and four carry one value each.
 */
package app.onboard

import app.billing.BillingResultMarker

sealed class BoardState : BillingResultMarker {

    object InitialState : BoardState()
    object ReadyState : BoardState()
    data class ShowRegState(val isShow: Boolean) : BoardState()
    data class RepoJvtState(val repoJvt: String) : BoardState()
    data class GpsPermissionsState(val isEnabled: Boolean) : BoardState()
    data class NotificationState(val isEnabled: Boolean) : BoardState()

}
