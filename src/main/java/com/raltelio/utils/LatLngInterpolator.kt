package com.raltelio.utils

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

/**
 * Position between two points for a marker animation at the given fraction (0 = a, 1 = b).
 */
interface LatLngInterpolator {
    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

    /** Along the great circle between the points. */
    class Spherical : LatLngInterpolator {
        /**
         * The path follows the great circle, not a straight line on the map.
         */
        override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng =
            SphericalUtil.interpolate(a, b, fraction.toDouble())
    }
}
