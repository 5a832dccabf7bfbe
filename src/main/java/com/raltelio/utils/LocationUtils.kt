package com.raltelio.utils

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/**
 * Only latitude and longitude are kept; altitude, accuracy and time are dropped.
 */
fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)
