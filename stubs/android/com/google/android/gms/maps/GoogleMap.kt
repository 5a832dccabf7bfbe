// Stand-in for Google Maps' GoogleMap (the real one renders through Play services, absent here): it draws nothing and
// keeps the markers, circles, padding and camera that the app sets, so that a screen's map can be read back.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor(internal var width: Int = 0, internal var height: Int = 0) {
    val markers = mutableListOf<Marker>()
    val circles = mutableListOf<Circle>()
    val uiSettings = UiSettings()
    val padding = IntArray(4)
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set

    fun addMarker(options: MarkerOptions) = Marker(options) { markers.remove(it) }.also { markers.add(it) }
    fun addCircle(options: CircleOptions) = Circle(options) { circles.remove(it) }.also { circles.add(it) }
    fun moveCamera(update: CameraUpdate) { cameraPosition = update.apply(this) }
    fun animateCamera(update: CameraUpdate) = moveCamera(update)
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        intArrayOf(left, top, right, bottom).copyInto(padding)
    }
    fun clear() {
        markers.clear()
        circles.clear()
    }
}

class UiSettings {
    var isCompassEnabled = true
    var isMapToolbarEnabled = true
    var isMyLocationButtonEnabled = true
}

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}
