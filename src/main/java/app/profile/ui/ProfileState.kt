/*
 * View states the profile screen can render: an avatar with a show flag, or a customer entity
 * imported under an alias.
 */
package app.profile.ui

import app.billing.BillingResultMarker
import app.data.entity.CustomersEntity as CustomerEntity
import app.data.model.Avatar

sealed class ProfileViewState : BillingResultMarker {
    data class ProfileState(
        val avatar: Avatar,
        val isShow: Boolean,
    ) : ProfileViewState()

    data class CustomersEntityState(val customersEntity: CustomerEntity): ProfileViewState()
}
