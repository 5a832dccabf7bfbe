package com.raltelio.utils

import android.content.Context
import android.location.Location
import client.boonbon.boonbonsdk.utilities.ext.lacksLocationPermission
import com.google.android.gms.maps.model.LatLng

fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)

/** True when neither fine nor coarse location is granted. */
fun isLocationPermissionMissing(context: Context): Boolean = context.lacksLocationPermission()
