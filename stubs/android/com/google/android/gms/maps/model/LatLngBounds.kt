// Stand-in for Google Maps' LatLngBounds: the box holding the points given to its Builder.
package com.google.android.gms.maps.model

class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    val center get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    class Builder {
        private val points = mutableListOf<LatLng>()
        fun include(point: LatLng) = apply { points.add(point) }
        // Longitudes are a plain min and max here, so the box never crosses the 180th meridian as
        // Google Maps' may.
        fun build() = LatLngBounds(
            LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
            LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
        )
    }
}
