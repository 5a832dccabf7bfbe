package com.raltelio.utils

import android.content.Context
import android.location.Location
import client.boonbon.boonbonsdk.utilities.ext.hasLocationPermission
import com.google.android.gms.maps.model.LatLng

fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)

/** hasLocationPermission under the name the services import: true when neither fine nor coarse location is granted. */
fun isCheckSelfPermissionGPSPI(context: Context): Boolean = context.hasLocationPermission()
