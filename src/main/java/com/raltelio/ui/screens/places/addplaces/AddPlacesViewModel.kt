package com.raltelio.ui.screens.places.addplaces

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import app.screen.ParcelableScreen
import com.raltelio.R
import com.raltelio.common.BaseViewModel
import com.raltelio.data.db.entity.AddPlacesEntity
import com.raltelio.data.db.toLatLng
import com.raltelio.data.db.toPlaceItem
import app.data.model.AddCircleMapsData
import com.raltelio.data.models.Avatar
import app.data.model.OwnerClickMore
import app.common.PlaceRequest
import app.maps.geo.Coordinates
import app.circle.intent.ViewIntent
import com.raltelio.utils.toLatLng
import dev.app.arch.mvi.base.AppIntent
import dev.app.arch.mvi.base.AppState

internal class AddPlacesViewModel : BaseViewModel() {

    private var pendingPlace: AddCircleMapsData? = null
    var latLng: LatLng? = null
    private var intentPlace: OwnerClickMore? = null

    private val draftData = MutableLiveData<Avatar>()
    val draft: LiveData<Avatar> = draftData
    /**
     * Throws if read before an avatar is set by AvatarIntent, initDraft or the loaded place.
     */
    private val draftValue: Avatar get() = draftData.value as Avatar

    private val entityData = MutableLiveData(AddPlacesEntity())
    private val entityValue: AddPlacesEntity get() = entityData.value as AddPlacesEntity

    val stateData = MutableLiveData<AppState>()
    private val stepData = MutableLiveData<AppState>()

    override var sources: List<LiveData<AppState>> =
        listOf(stepData, stateData)

    init {
        // Clears any map pick left on the shared model so an earlier selection can't seed this
        // draft.
        sharedViewModel.itemEvents.value = null
    }

    override fun handleEvent(appIntent: AppIntent) {
        when (appIntent) {
            is PlacesIntent.AvatarIntent -> {
                draftData.value = appIntent.avatar
            }

            is PlacesIntent.RadiusPlacesIntent -> {
                entityValue.apply {
                    radius = appIntent.radius
                    // The entity is changed in place, then reassigned so observers are notified of
                    // the change.
                    entityData.value = this
                }
            }

            is PlacesIntent.OwnerClickMoreIntent -> {
                // Once a draft exists, repeat intents are ignored so edits are not overwritten by
                // a reload.
                if (draftData.value != null)
                    return
                // Owner type zero means editing an existing place; any other type, or a null
                // owner, starts a new draft.
                if (appIntent.ownerClickMore?.ownerType == 0) {
                    intentPlace = appIntent.ownerClickMore
                    launchAsync({
                        // first() throws when no stored place matches the id, so the callback
                        // never runs for a missing place.
                        preferences.getPlacesEntities().first { it.id == appIntent.ownerClickMore.ownerId }
                    }) { data ->
                        data?.let {
                            entityData.value = it.toPlaceItem()
                            draftData.value = it.avatar
                            // Falls back to the current location when the place has no
                            // coordinates; latLng stays null if both are absent.
                            latLng = it.coordinates?.toLatLng()
                                ?: sharedViewModel.location.value?.toLatLng()
                            stateData.value = AddPlacesViewModelState.StartUI(it)
                        }
                    }
                } else {
                    initDraft()
                }
            }

            is PlacesIntent.IsNotifyPlacesIntent -> {
                entityValue.apply {
                    notify = appIntent.isNotify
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
                    pendingPlace = this
                    (stateData.value as AddPlacesViewModelState.StartUI?)?.placesEntity?.apply {
                        coordinates = Coordinates(
                            name = address,
                            latitude = latLng.latitude,
                            longitude = latLng.longitude,
                            radius = radius.toInt()
                        )
                    }
                }
            }

            is ViewIntent.AddCircleRadiusIntent -> {
                // Ignored until a map pick has arrived.
                pendingPlace?.radius = appIntent.addRadius
            }

        }


    }

    private fun initDraft() {
        if (draftData.value != null) return
        // Prefers a map pick on the shared model, then the current location.
        latLng = (sharedViewModel.itemEvents.value as AddCircleMapsData?)?.latLng
            ?: sharedViewModel.location.value?.toLatLng()
        val av = Avatar(
            "",
            "",
            color = (Math.random() * 12).toInt(),
            type = 0,
        )
        entityValue.avatar = av
        draftData.value = av
        // A null entity in StartUI marks a new place, so savePlace creates rather than updates.
        stateData.value = AddPlacesViewModelState.StartUI(null)
    }

    fun emitEdit() {
        val item = draftValue
        stepData.value = AddPlacesViewModelState.AvatarPlaceState(item, changeStep = true)
    }

    fun dismiss() {
        cacheItem.c()
    }

    fun confirmDraft() {
        (stateData.value as AddPlacesViewModelState.StartUI?)?.placesEntity?.apply {
            name = draftValue.name
        }
        pendingPlace?.let {
            // Navigates only if a map pick was made; the name is copied into the loaded place
            // either way.
            cacheItem.d(ParcelableScreen(it))
        }
    }

    fun savePlace() {
        val avatar = draftValue
        entityValue.apply {
            this.avatar = avatar
            // A blank name reports an error and saves nothing.
            if (this.avatar.name.isEmpty()) {
                errorCode.value = R.string.error_empty_name_place
            } else {
                radius.toInt().apply {
                    coordinates?.radius = this
                }
                // Throws if StartUI was never set.
                val state = stateData.value as AddPlacesViewModelState.StartUI
                val item = state.placesEntity
                // Chooses create or update by whether the loaded place had coordinates, not by
                // whether a place was loaded at all.
                if (item?.coordinates == null) {
                    // Nothing is saved when the entity has no coordinates.
                    coordinates?.let {
                        safeLaunch({
                            val placeParams = PlaceRequest(
                                placeName = this.avatar.name,
                                avatar = this@AddPlacesViewModel.draftValue,
                                coordinates = it,
                                placeNotify = if (entityValue.notify) 1 else 0,
                                defaultPlaceType = entityValue.defaultPlaceType
                            )
                            preferences.createPlace(request = placeParams)
                        }, {
                            // Both the success and error callbacks close the screen.
                            cacheItem.c()
                        }) {
                            cacheItem.c()
                        }
                    }
                } else {
                    coordinates?.let {
                        safeLaunch({
                            val placeParams = PlaceRequest(
                                placeName = this.avatar.name,
                                avatar = this@AddPlacesViewModel.draftValue,
                                coordinates = it,
                                placeNotify = if (entityValue.notify) 1 else 0,
                                defaultPlaceType = entityValue.defaultPlaceType
                            )
                            preferences.updatePlace(id = item.id, request = placeParams)
                        }, {
                            cacheItem.c()
                        }) {
                            cacheItem.c()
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
