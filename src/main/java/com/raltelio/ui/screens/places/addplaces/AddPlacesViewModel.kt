/*
 * Edits one place draft across three holders: draftData holds the avatar, entityData holds the
 * radius, notify flag and coordinates, and stateData holds a StartUI state that carries the
 * existing place or null. An OwnerClickMoreIntent with ownerType 0 loads that place for editing,
 * and any other intent of that kind starts a blank draft. Map intents fill pendingPlace and the
 * loaded place's coordinates. onLocationTextClick checks the name, then creates or updates the
 * place and navigates back. Avatar, StartUI and save calls all require the draft to be set up
 * first.
 */
package com.raltelio.ui.screens.places.addplaces

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import app.screen.AddCircleMapsScreen
import com.raltelio.R
import com.raltelio.common.BaseViewModel
import app.data.entity.AddPlacesEntity
import app.mapper.toLatLng
import app.mapper.toAddPlacesEntity
import app.data.model.AddCircleMapsData
import app.data.model.Avatar
import app.data.model.OwnerClickMore
import app.common.PlaceRequest
import app.maps.geo.Coordinates
import app.circle.intent.ViewIntent
import com.raltelio.utils.toLatLng
import app.billing.BillingEventMarker as AppIntent
import app.billing.BillingResultMarker as AppState
import app.places.screen.intent.PlacesIntent
import app.places.screen.intent.PlacesUiState as AddPlacesViewModelState

class AddPlacesViewModel : BaseViewModel() {

    /**
     * Holds the map data from AddCircleMapsDataIntent. The radius intent changes its radius, and
     * onDividerClick navigates only while it is set.
     */
    private var pendingPlace: AddCircleMapsData? = null
    var latLng: LatLng? = null
    private var intentPlace: OwnerClickMore? = null

    private val draftData = MutableLiveData<Avatar>()
    val addPlacesLiveData: LiveData<Avatar> = draftData
    /**
     * This is a non-null cast, so reading it before an avatar has been posted throws.
     */
    private val draftValue: Avatar get() = draftData.value as Avatar

    private val entityData = MutableLiveData(AddPlacesEntity())
    /**
     * Starts with a default entity so this cast always succeeds. The edit intents mutate this
     * entity in place and post it again so observers fire.
     */
    private val entityValue: AddPlacesEntity get() = entityData.value as AddPlacesEntity

    val stateData = MutableLiveData<AppState>()
    private val stepData = MutableLiveData<AppState>()

    override fun getLiveDataSources(): List<LiveData<AppState>> =
        listOf(stepData, stateData)

    init {
        // Clears the shared addItem, so initDraft only uses a location stored after this view
        // model exists.
        getSharedViewModel().addItem.value = null
    }

    override fun handleEvent(appIntent: AppIntent) {
        when (appIntent) {
            is PlacesIntent.AvatarIntent -> {
                draftData.value = appIntent.avatar
            }

            is PlacesIntent.RadiusPlacesIntent -> {
                entityValue.apply {
                    radius = appIntent.radius
                    entityData.value = this
                }
            }

            is PlacesIntent.OwnerClickMoreIntent -> {
                // Once a draft exists, repeat intents are ignored and the edit in progress is not
                // overwritten.
                if (draftData.value != null)
                    return
                // A null ownerClickMore or any ownerType other than 0 starts a new draft.
                if (appIntent.ownerClickMore?.ownerType == 0) {
                    intentPlace = appIntent.ownerClickMore
                    launchAsync({
                        getPreferences().getPlacesEntities().first { it.id == appIntent.ownerClickMore.ownerId }
                    }) { data ->
                        data?.let {
                            entityData.value = it.toAddPlacesEntity()
                            draftData.value = it.avatar
                            // Uses the stored coordinates first, and otherwise falls back to the
                            // shared current location.
                            latLng = it.coordinates?.toLatLng()
                                ?: getSharedViewModel().location.value?.toLatLng()
                            stateData.value = AddPlacesViewModelState.StartUI(it)
                        }
                    }
                } else {
                    initDraft()
                }
            }

            is PlacesIntent.IsNotifyPlacesIntent -> {
                entityValue.apply {
                    isNotify = appIntent.isNotify
                    entityData.value = this
                }
            }

            is PlacesIntent.CoordinatesPlacesIntent -> {
                entityValue.apply {
                    coordinates = appIntent.coordinates
                    entityData.value = this
                }
            }

            is ViewIntent.AddCircleMapsDataIntent -> {
                (appIntent.addCircleMapsData).apply {
                    // Only a loaded place gets these coordinates. For a new draft the StartUI
                    // entity is null, so only pendingPlace changes. The radius is truncated, so
                    // 150.7 becomes 150.
                    pendingPlace = this
                    (stateData.value as AddPlacesViewModelState.StartUI?)?.placesEntity?.apply {
                        coordinates = Coordinates(
                            address = address,
                            lat = latLng.latitude,
                            lon = latLng.longitude,
                            radius = radius.toInt()
                        )
                    }
                }
            }

            is ViewIntent.AddCircleRadiusIntent -> {
                // Does nothing until map data has arrived.
                pendingPlace?.radius = appIntent.addRadius
            }

        }


    }

    private fun initDraft() {
        // Keeps an avatar that was already set by a loaded place or an AvatarIntent.
        if (draftData.value != null) return
        latLng = getSharedViewModel().addItem.value?.latLng
            ?: getSharedViewModel().location.value?.toLatLng()
        val av = Avatar(
            "",
            "",
            styleColorId = (Math.random() * 12).toInt(),
            selectedPositionDialog = 0,
        )
        entityValue.avatar = av
        draftData.value = av
        // StartUI(null) marks create mode, and onLocationTextClick reads it to choose createPlace.
        stateData.value = AddPlacesViewModelState.StartUI(null)
    }

    fun onPhotoImageClick() {
        val item = draftValue
        stepData.value = AddPlacesViewModelState.AvatarPlaceState(item, true)
    }

    fun onPageFrameClick() {
        onPhotoImageClick()
    }

    fun dismiss() {
        navigator.back()
    }

    fun onDividerClick() {
        (stateData.value as AddPlacesViewModelState.StartUI?)?.placesEntity?.apply {
            name = draftValue.name
        }
        pendingPlace?.let {
            navigator.navigate(AddCircleMapsScreen(it))
        }
    }

    fun onLocationTextClick() {
        val avatar = draftValue
        entityValue.apply {
            this.avatar = avatar
            // An empty name only reports the error, and nothing is saved.
            if (this.avatar.name.isEmpty()) {
                errorCode.value = R.string.error_empty_name_place
            } else {
                // Copies the truncated radius into the coordinates, so 250.9 becomes 250.
                radius.toInt().apply {
                    coordinates?.radius = this
                }
                // This cast needs stateData to hold a StartUI, which OwnerClickMoreIntent handling
                // sets.
                val state = stateData.value as AddPlacesViewModelState.StartUI
                val item = state.placesEntity
                // A place is created when there is no loaded place or the loaded place has no
                // coordinates. Otherwise the place is updated by its id. When the entity has no
                // coordinates, no request is sent at all.
                if (item?.coordinates == null) {
                    coordinates?.let {
                        safeLaunch({
                            val placeParams = PlaceRequest(
                                name = this.avatar.name,
                                avatar = this@AddPlacesViewModel.draftValue,
                                coordinates = it,
                                notify = if (entityValue.isNotify) 1 else 0,
                                defaultPlaceType = entityValue.defaultPlaceType
                            )
                            getPreferences().createPlace(request = placeParams)
                        }, {
                            // Both callbacks after the request navigate back.
                            navigator.back()
                        }) {
                            navigator.back()
                        }
                    }
                } else {
                    coordinates?.let {
                        safeLaunch({
                            val placeParams = PlaceRequest(
                                name = this.avatar.name,
                                avatar = this@AddPlacesViewModel.draftValue,
                                coordinates = it,
                                notify = if (entityValue.isNotify) 1 else 0,
                                defaultPlaceType = entityValue.defaultPlaceType
                            )
                            // item is non-null here because the check above excluded null.
                            getPreferences().updatePlace(id = item.id, request = placeParams)
                        }, {
                            navigator.back()
                        }) {
                            navigator.back()
                        }
                    }

                }
            }

        }
    }

    fun setName(nameText: String) {
        draftValue.apply {
            name = nameText
        }.also {
            draftData.value = it
        }
    }

}
