// Stand-in for Google Maps' camera updates: each one computes the camera position it leads to.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.sin

class CameraUpdate internal constructor(internal val apply: (GoogleMap) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic fun newCameraPosition(position: CameraPosition) = CameraUpdate { position }
    @JvmStatic fun newLatLng(target: LatLng) = CameraUpdate { CameraPosition(target, it.cameraPosition.zoom) }
    @JvmStatic fun zoomTo(zoom: Float) = CameraUpdate { CameraPosition(it.cameraPosition.target, zoom) }

    /** The largest zoom at which the bounds fit in width x height pixels less the padding (Web Mercator, 256 px tiles). */
    @JvmStatic fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int) = CameraUpdate {
        fun mercatorY(lat: Double) = ln((1 + sin(lat * PI / 180)) / (1 - sin(lat * PI / 180))) / 2
        val lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude) / 360
        val latSpan = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * PI)
        val zoom = min(
            log2((width - 2 * padding).coerceAtLeast(1) / 256.0 / lngSpan),
            log2((height - 2 * padding).coerceAtLeast(1) / 256.0 / latSpan)
        )
        CameraPosition(bounds.center, zoom.coerceIn(2.0, 21.0).toFloat())
    }
}
