/*
 * Results for a places screen: a start state with a nullable PlacesEntity, or an avatar with a
 * visibility flag.
 */
package app.places.screen.intent

import app.billing.BillingResultMarker
import app.data.entity.PlacesEntity
import app.data.model.Avatar

sealed class PlacesUiState : BillingResultMarker {
    data class StartUI(val placesEntity: PlacesEntity?) :
        PlacesUiState()

    data class AvatarPlaceState(val avatar: Avatar, val isShow: Boolean) : PlacesUiState()
}
