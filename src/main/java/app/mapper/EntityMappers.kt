/*
 * Converts between server response models, Room entities, domain models and Android or Maps types,
 * using stateless extension functions. Server data moves through these into entities for storage,
 * entities become AppMarker objects for the map, and a customer entity goes back out as a
 * CustomerRequest. Where a source lacks a value, several mappers substitute fixed defaults.
 */
package app.mapper

import android.content.Context
import android.location.Location
import app.common.CustomerGeo
import app.common.CustomerRequest
import app.data.entity.AddPlacesEntity as AddPlaceEntity
import app.data.entity.Circles
import app.data.entity.CirclesTableEntity as CircleTableEntity
import app.data.entity.CustomerCircleEntity as CustomerCircle
import app.data.entity.CustomersEntity as CustomerEntity
import app.data.entity.PlaceCustomerEntity
import app.data.entity.PlacesEntity
import app.data.model.AddCircleMapsData
import app.data.model.AppMarker
import app.data.model.Avatar
import app.data.model.LocationMode
import app.maps.geo.AvatarReg
import app.maps.geo.AvatarRes
import app.maps.geo.CirclesReg
import app.maps.geo.CirclesTableEntityRes
import app.maps.geo.Coordinates
import app.maps.geo.CustomerCircleRes
import app.maps.geo.CustomersRes
import app.maps.geo.PlaceCustomerRes
import app.maps.geo.PlacesEntityRes
import com.google.android.gms.maps.model.LatLng

fun CircleTableEntity.toCircles() = Circles(
    id = id,
    ownerId = ownerId,
    name = name,
    active = active,
    coordinates = coordinates,
    temporary = temporary,
    finishedAt = finishedAt,
    avatar = avatar
)

/**
 * The id and ownerId come from the caller, not from the registration model, and the avatar is
 * rebuilt as a domain Avatar.
 */
fun CirclesReg.toCirclesTableEntity(id: Long, ownerId: Long) = CircleTableEntity(
    id = id,
    ownerId = ownerId,
    name = name,
    active = active,
    coordinates = coordinates,
    temporary = temporary,
    finishedAt = finishedAt,
    avatar =  avatar.toUserAvatar()
)

fun CustomerCircleRes.toCustomerCircleEntity() = CustomerCircle(
    id = id,
    idCustomersEntity = idCustomersEntity,
    idCirclesEntity = idCirclesEntity,
    active = active
)

fun CirclesTableEntityRes.toCirclesTableEntity(): CircleTableEntity = CircleTableEntity(
    id = id,
    ownerId = ownerId,
    name = name,
    active = active,
    coordinates = coordinates,
    temporary = temporary,
    finishedAt = finishedAt,
    avatar = avatar
)

/**
 * A null receiver still yields a full AvatarReg: name "No Name", an empty photo and both style ids
 * 0.
 */
fun Avatar?.toAvatarReg() : AvatarReg = AvatarReg(
    name = this?.name ?: "No Name",
    photo = this?.photo ?: "",
    styleColorId = this?.styleColorId ?: 0,
    styleIconId = this?.styleIconId ?: 0
)

fun AvatarReg.toUserAvatar(): Avatar = Avatar(
    name = name,
    photo =  photo,
    styleColorId = styleColorId,
    styleIconId = styleIconId
)

/**
 * The name comes from the argument, not from the response, and the arguments are positional, so
 * their order must match the Avatar constructor.
 */
fun AvatarRes.toUserAvatarWithName(nameAvatar: String): Avatar = Avatar(
    nameAvatar,
    this?.photo ?: "",
    selectedPositionDialog,
    styleColorId,
    styleIconId
)


fun PlaceCustomerRes.toPlaceCustomerEntity(): PlaceCustomerEntity = PlaceCustomerEntity(
    id = id,
    placeId = placeId,
    customerId = customerId,
    actionPlace = actionPlace,
    timeAction = timeAction
)

/**
 * Radius is copied from the coordinates, or is 0.0 when there are no coordinates.
 */
fun PlacesEntity.toAddPlacesEntity(): AddPlaceEntity {
    return AddPlaceEntity(
        id = id,
        customerId = customerId,
        avatar = avatar,
        isNotify = isNotify,
        defaultPlaceType = defaultPlaceType,
        radius = coordinates?.radius?.toDouble() ?: 0.0,
        coordinates = coordinates
    )
}

/**
 * toInt truncates the radius, so 150.9 is stored as 150.
 */
fun AddCircleMapsData.toCoordinates() = Coordinates(
    address = address,
    lat = latLng.latitude,
    lon = latLng.longitude,
    radius = radius.toInt()
)

/**
 * The !! throws NullPointerException when updatedAt is null.
 */
fun CustomerGeo.toCustomerGeoEntity(): app.data.entity.CustomerGeoEntity = app.data.entity.CustomerGeoEntity(
    customerId = customerId,
    lat = lat,
    lon = lon,
    accuracy = accuracy,
    battery = battery,
    updatedAt = updatedAt!!
)

fun Location.toDeviceLocation(): LocationMode = LocationMode(
    provider = provider,
    lat = latitude,
    lon = longitude,
    acc = accuracy,
    t = time
)

/**
 * Location takes its provider in the constructor, and the remaining fields are set inside apply.
 */
fun LocationMode.toLocation(): Location {
    return Location(provider).apply {
        latitude = lat
        longitude = lon
        // The labels read acc and t from the LocationMode receiver, not from the Location being
        // built.
        accuracy = this@toLocation.acc
        time = this@toLocation.t
    }
}

/**
 * Places have no bitmap, battery or groups. The anchor (0.5, 1) places the bottom centre of the
 * marker on the position, which is null when the place has no coordinates.
 */
fun PlacesEntity.toAppMarker(context: Context): AppMarker = AppMarker(
    context = context,
    name = name,
    avatarBitmap = null,
    shareBattery = 0,
    styleColorId = avatar.styleColorId,
    styleIconId = avatar.styleIconId,
    idCroups = emptyList(),
    title = name,
    snippet = "",
    anchorX = 0.5f,
    anchorY = 1f,
    id = id,
    position = coordinates?.toLatLng(),
    timePosition = 0L,
    azimuth = 0.0,
    isOpen = true
)

/**
 * Only a notify value of exactly 1 becomes true, so 0 or 2 both map to false.
 */
fun PlacesEntityRes.toPlacesEntity() = PlacesEntity(
    id = id,
    customerId = customerId,
    name = name,
    avatar = avatar,
    isNotify = notify == 1,
    defaultPlaceType = defaultPlaceType,
    coordinates = coordinates
)

fun CustomerEntity.toAppMarker(context: Context): AppMarker {
    return AppMarker(
        context = context,
        name = name,
        avatarBitmap = avatarBitmap,
        shareBattery = shareBattery,
        styleColorId = avatar.styleColorId,
        styleIconId = avatar.styleIconId,
        idCroups = idCroups,
        title = title,
        snippet = snippet,
        anchorX = anchorX,
        anchorY = anchorY,
        id = id,
        position = position,
        timePosition = timePosition,
        azimuth = azimuth,
        isOpen = isOpen
    )
}

fun Coordinates.toLatLng(): LatLng {
    return LatLng(this.lat ,this.lon)
}

/**
 * The position starts at LatLng(0.0, 0.0), a null authToken becomes an empty string, and the
 * avatar takes the customer's name.
 */
fun CustomersRes.toCustomersEntity() = CustomerEntity(
    id = id,
    name = name,
    authToken = authToken ?: "",
    shareBattery = shareBattery,
    position = LatLng(0.0, 0.0),
    avatar =  avatar.toUserAvatarWithName(name),
    nearbyActive = nearbyActive,
    nearbyRadius = nearbyRadius,
    nearbyNotify = nearbyNotify
)

/**
 * The request omits id, authToken and position, so the entity sends only its profile and nearby
 * settings.
 */
fun CustomerEntity.toCustomerRequest() = CustomerRequest(
    name = name,
    shareBattery = shareBattery,
    avatar = avatar,
    nearbyActive = nearbyActive,
    nearbyNotify = nearbyNotify,
    nearbyRadius = nearbyRadius
)
