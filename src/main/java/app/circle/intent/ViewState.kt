/*
 * Sealed set of results sent back to a circle screen as BillingResultMarker values: an avatar with
 * a visibility flag, an owner menu state, leaving a group, or a stored circle entity paired with
 * its owner menu choice.
 */
package app.circle.intent

import app.billing.BillingResultMarker
import app.data.entity.CirclesTableEntity as CircleTableEntity
import app.data.model.Avatar
import app.data.model.OwnerClickMore

sealed class ViewState : BillingResultMarker {
    data class AvatarState(val avatar: Avatar, val isShow: Boolean) : ViewState()
    data class OwnerClickMoreState(val ownerClickMore: OwnerClickMore?) : ViewState()
    data class LogOutGroupState(val ownerClickMore: OwnerClickMore) : ViewState()
    data class CirclesTableEntityState(val circlesTableEntity: CircleTableEntity, val ownerClickMore: OwnerClickMore) : ViewState()
}
