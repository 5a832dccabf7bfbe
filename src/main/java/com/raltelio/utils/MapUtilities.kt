/*
 * Keeps a GoogleMap in step with app data: one search-radius circle, markers for other users, and
 * camera moves. The constructor hides the built-in map controls, sets padding, and animates to the
 * live location from the shared view model, or to the user's stored location if there is none.
 * addMarker looks up an existing marker by its tag, which holds the app marker id, and either
 * animates it or creates a new one; removeMarkerTag prunes markers whose ids are not kept. The
 * markers list and circleMap mirror what is on the map, so mMapClear and mMapReset empty both
 * before clearing the map.
 */
package com.raltelio.utils

import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.content.Context
import android.graphics.Color
import android.location.Location
import android.util.Property

import androidx.annotation.Keep

import client.boonbon.boonbonsdk.utilities.ext.resDpToPx

import com.google.android.gms.common.annotation.KeepName
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.raltelio.data.SharedViewModel
import com.raltelio.ui.root.RootViewModel

import app.data.model.AppMarker

import com.google.maps.android.SphericalUtil

class MapUtilities(
    private val mMap: GoogleMap,
    private val applicationContext: Context,
    private val viewModel: RootViewModel,
    private val sharedViewModel: SharedViewModel
) {

    /**
     * Each entry's tag is the AppMarker id it was created from; addMarker and removeMarkerTag find
     * markers only through that tag.
     */
    private val markers = mutableListOf<Marker>()
    /**
     * Created on the first addCircle call and reused after that; removeCircle sets it back to null
     * so the next addCircle draws a new circle.
     */
    var circleMap: Circle? = null

    init {
        mMap.uiSettings.isCompassEnabled = false
        mMap.uiSettings.isMapToolbarEnabled = false
        mMap.uiSettings.isMyLocationButtonEnabled = false
        // The bottom inset is much larger than the others, so camera targets and auto-zoom bounds
        // fit inside the upper part of the map view.
        mMap.setPadding(
            applicationContext.resources.resDpToPx(12),
            applicationContext.resources.resDpToPx(12),
            applicationContext.resources.resDpToPx(12),
            applicationContext.resources.resDpToPx(172)
        )
        animateCameraToPosition(
            sharedViewModel.location.value?.toLatLng()
                ?: sharedViewModel.repo.user.locationUser.toLatLng(), DEFAULT_ZOOM
        )
    }

    fun setFirstCurrentLocation(location: Location) =
        moveCameraToPosition(location.toLatLng(), DEFAULT_ZOOM)

    fun setCurrentLocation(location: Location) = moveCameraToPosition(location.toLatLng())

    fun onLocationButtonImageView() {
        // Does nothing if there is no live location or it cannot be converted to a LatLng.
        sharedViewModel.location.value?.let { animateCameraToPosition(it.toLatLng() ?: return@let) }
    }

    fun setAutoZoom(latLngList: List<LatLng>, width: Int, height: Int, padding: Int) {
        // An empty list clears the map and re-centres on the user instead of trying to fit bounds
        // around no points.
        if (latLngList.isEmpty()) return mMapClear()
        mMap.setAutoZoom(latLngList, width, height, padding)
    }

    /**
     * Returns the centre plus four points on the circle's edge at headings 0, 90, 180 and 270
     * degrees, for example 1000 m north, east, south and west for radius 1000. Passing that list
     * to setAutoZoom frames the whole circle.
     */
    fun addCircle(latLng: LatLng, radius: Double): List<LatLng> {
        if (circleMap == null) {
            circleMap = mMap.addCircle(
                CircleOptions()
                    .center(latLng)
                    .radius(radius)
                    .strokeWidth(
                        applicationContext.resources.resDpToPx(2).toFloat()
                    )
                    .fillColor(Color.parseColor("#3363BBFF"))
                    .strokeColor(Color.parseColor("#63BBFF"))
            )
        }
        circleMap?.center = latLng
        circleMap?.radius = radius
        return listOf(
            latLng,
            SphericalUtil.computeOffset(latLng, radius, 0.0),
            SphericalUtil.computeOffset(latLng, radius, 90.0),
            SphericalUtil.computeOffset(latLng, radius, 180.0),
            SphericalUtil.computeOffset(latLng, radius, 270.0)
        )
    }

    fun addMarker(appMarker: AppMarker) {
        if (appMarker.id == sharedViewModel.repo.user.userId) return
        val position = appMarker.position ?: return
        // A latitude or longitude of exactly 0.0 is treated as having no position, so such markers
        // are never drawn.
        if (position.latitude == 0.0 || position.longitude == 0.0) return
        val googleMarker = markers.firstOrNull { it.tag == appMarker.id }
        if (googleMarker != null) {
            animateMarkerToPosition(googleMarker, position)
        } else {
            val addedMarker = mMap.addMarker(
                MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(appMarker.bitmap))
                    .anchor(appMarker.anchorX, appMarker.anchorY)
                    .position(position)
                    .apply {
                        if (appMarker.title.isNotEmpty()) title(appMarker.title)
                        if (appMarker.snippet.isNotEmpty()) snippet(appMarker.snippet)
                    }
            )
            // Without this tag, the next update for the same id would add a duplicate marker
            // instead of moving this one.
            addedMarker.tag = appMarker.id
            markers.add(addedMarker)
        }
    }

    // Moves every marker by a small random offset every 3 seconds, repeating.
    private fun moveMarkersRandomly(): kotlinx.coroutines.Job = viewModel.sdkDelay(3000) {
        for (marker in markers) {
            // Offset is a whole number from -10 to 10 times 0.00001 degrees. The same value is
            // subtracted from both coordinates, so each step moves diagonally by at most about
            // 0.0001 degrees.
            val offset = (-10..10).random() * 0.00001
            animateMarkerToPosition(
                marker = marker,
                LatLng(marker.position.latitude - offset, marker.position.longitude - offset)
            )
        }
        // Calling itself again schedules the next round, so once started the loop keeps running.
        moveMarkersRandomly()
    }

    /**
     * A null target is ignored. A null zoom keeps the current zoom. The move is instant, unlike
     * animateCameraToPosition.
     */
    fun moveCameraToPosition(lng: LatLng?, zoomLv: Float? = null) {
        if (lng == null) return
        mMap.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder()
                    .target(lng)
                    .zoom(zoomLv ?: mMap.cameraPosition.zoom)
                    .build()
            )
        )
    }

    fun animateCameraToPosition(latLng: LatLng, zoomLv: Float? = null) {
        mMap.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder()
                    .target(latLng)
                    .zoom(zoomLv ?: mMap.cameraPosition.zoom)
                    .build()
            )
        )
    }

    @Keep
    @KeepName
    private fun animateMarkerToPosition(marker: Marker, finalPosition: LatLng) {
        val latLngInterpolator = LatLngInterpolator.Spherical()
        val typeEvaluator: TypeEvaluator<LatLng> = TypeEvaluator { fraction, startValue, endValue ->
            latLngInterpolator.interpolate(
                fraction,
                startValue,
                endValue
            )
        }
        // The animator reads the marker's current position as its start value, then sets
        // "position" on every frame through this property.
        val property = Property.of(Marker::class.java, LatLng::class.java, "position")
        val animator: ObjectAnimator = ObjectAnimator.ofObject(
            marker,
            property,
            typeEvaluator, finalPosition
        )
        // Updates arriving faster than one second start a new animator from wherever the marker is
        // at that moment.
        animator.duration = 1000
        animator.start()
    }

    fun removeCircle() {
        circleMap?.remove()
        circleMap = null
    }

    /**
     * Works in two passes: first it removes unwanted markers from the map and marks them with
     * -100L, then it drops them from the list. This avoids changing the list during iteration. For
     * example, with tags 1, 2, 3 and keptIds [2], markers 1 and 3 are removed.
     */
    fun removeMarkerTag(keptIds: List<Long>) {
        markers.forEachIndexed { i, marker ->
            if (marker.tag !in keptIds) {
                marker.remove()
                markers[i].tag = -100L
            }
        }
        markers.removeAll {
            it.tag == -100L
        }
    }

    fun mMapClear() {
        removeCircle()
        // mMap.clear() also removes markers and the circle, so both local references are reset to
        // match.
        markers.clear()
        mMap.clear()
        animateCameraToPosition(
            sharedViewModel.location.value?.toLatLng()
                ?: sharedViewModel.repo.user.locationUser.toLatLng(), DEFAULT_ZOOM
        )
    }

    /**
     * Same as mMapClear, except the camera jumps to the location instead of animating.
     */
    fun mMapReset() {
        removeCircle()
        markers.clear()
        mMap.clear()
        moveCameraToPosition(
            sharedViewModel.location.value?.toLatLng()
                ?: sharedViewModel.repo.user.locationUser.toLatLng(), DEFAULT_ZOOM
        )
    }

    companion object {
        /**
         * Used for the first camera position and after clearing or resetting the map.
         */
        const val DEFAULT_ZOOM = 17f
    }
}
