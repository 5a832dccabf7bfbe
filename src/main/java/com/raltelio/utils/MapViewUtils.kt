package com.raltelio.utils

import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil

/** Distance between two points in whole metres. */
fun getDistance(from: LatLng, to: LatLng): Int = SphericalUtil.computeDistanceBetween(from, to).toInt()

/** Fits the camera to the points; an empty list leaves it where it is (MapUtilities.setAutoZoom clears the map instead). */
fun GoogleMap.setAutoZoom(latLngList: List<LatLng>, width: Int, height: Int, padding: Int) {
    if (latLngList.isEmpty()) return
    val builder = LatLngBounds.Builder()
    for (item in latLngList) {
        builder.include(item)
    }
    val bounds = builder.build()
    // Passing the map size lets this run before the map view has been laid out.
    moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding))
    // Recenters on the bounds center after fitting. The zoom that newLatLngBounds chose is
    // kept, so the padding can shift the framing without changing the scale.
    moveCamera(CameraUpdateFactory.newLatLng(bounds.center))

    // Caps auto-zoom at 19 so that a single point, or points very close together, does not
    // zoom in past street level.
    if (cameraPosition.zoom > 19F) {
        moveCamera(CameraUpdateFactory.zoomTo(19F))
    }
}

/** Calls action with the id of the state each finished transition ends in. */
fun MotionLayout.onTransitionCompleted(action: (Int) -> Unit) {
    // This replaces any transition listener set earlier on this layout.
    setTransitionListener(object : MotionLayout.TransitionListener {
        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
        override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}
        // Only completed transitions reach action; start, progress and triggers are ignored.
        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) = action(currentId)
        override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
    })
}
