// Stand-in for Google Maps' markers and circles: plain objects that keep what the app sets, so a map can be read back.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor(val bitmap: Bitmap?)

object BitmapDescriptorFactory {
    @JvmStatic fun fromBitmap(bitmap: Bitmap?) = BitmapDescriptor(bitmap)
}

class MarkerOptions {
    var position: LatLng? = null; private set
    var icon: BitmapDescriptor? = null; private set
    var title: String? = null; private set
    var snippet: String? = null; private set
    var anchorU = 0.5f; private set
    var anchorV = 1f; private set
    fun position(position: LatLng) = apply { this.position = position }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
    fun title(title: String?) = apply { this.title = title }
    fun snippet(snippet: String?) = apply { this.snippet = snippet }
    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
}

class Marker(options: MarkerOptions, private val onRemove: (Marker) -> Unit) {
    var position: LatLng = options.position ?: LatLng(0.0, 0.0)
    var title = options.title
    var snippet = options.snippet
    /**
     * Fixed once the marker is made here; Google Maps' Marker can swap its icon with setIcon.
     */
    val icon = options.icon
    var tag: Any? = null
    fun remove() = onRemove(this)
}

class CircleOptions {
    var center: LatLng? = null; private set
    var radius = 0.0; private set
    var strokeWidth = 10f; private set
    var strokeColor = 0xFF000000.toInt(); private set
    var fillColor = 0; private set
    var visible = true; private set
    fun center(center: LatLng) = apply { this.center = center }
    fun radius(radius: Double) = apply { this.radius = radius }
    fun strokeWidth(width: Float) = apply { strokeWidth = width }
    fun strokeColor(color: Int) = apply { strokeColor = color }
    fun fillColor(color: Int) = apply { fillColor = color }
    fun visible(visible: Boolean) = apply { this.visible = visible }
}

class Circle(options: CircleOptions, private val onRemove: (Circle) -> Unit) {
    var center: LatLng = options.center ?: LatLng(0.0, 0.0)
    var radius = options.radius
    var strokeWidth = options.strokeWidth
    var strokeColor = options.strokeColor
    var fillColor = options.fillColor
    var isVisible = options.visible
    fun remove() = onRemove(this)
}
