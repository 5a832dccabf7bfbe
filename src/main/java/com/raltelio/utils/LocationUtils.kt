package com.raltelio.utils

import android.content.Context
import android.location.Location
import client.boonbon.boonbonsdk.utilities.ext.lacksLocationPermission
import com.google.android.gms.maps.model.LatLng

fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)

/** lacksLocationPermission under the name the services import: true when neither fine nor coarse location is granted. */
fun isCheckSelfPermissionGPSPI(context: Context): Boolean = context.lacksLocationPermission()
