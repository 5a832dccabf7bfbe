// Stand-in for Google Maps' CameraPosition: where the camera looks and at what zoom.
package com.google.android.gms.maps.model

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float) {
    class Builder {
        /**
         * An unset target gives (0,0) here, while Google Maps' CameraPosition rejects a null
         * target.
         */
        private var target = LatLng(0.0, 0.0)
        private var zoom = 0f
        fun target(target: LatLng) = apply { this.target = target }
        fun zoom(zoom: Float) = apply { this.zoom = zoom }
        fun build() = CameraPosition(target, zoom)
    }
}
