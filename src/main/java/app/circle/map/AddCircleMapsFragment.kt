package app.circle.map

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import app.billing.BillingResultMarker
import app.data.model.AddCircleMapsData
import app.databinding.AbstractAddCircleMapsBinding
import app.ui.base.BaseFragment
import client.boonbon.boonbonsdk.utilities.ext.resDpToPx
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.raltelio.BR
import com.raltelio.R
import com.raltelio.ui.screens.addcirclemaps.AddCircleMapsViewModel
import com.raltelio.utils.geoCoder
import com.raltelio.utils.toLatLng

/**
 * Map picker (fragment_maps_circle) of a circle's or a place's zone: the point at the map's centre
 * when a finger leaves the map, and a radius of 50, 200 or 500 m.
 */
class AddCircleMapsFragment : BaseFragment<AddCircleMapsViewModel, AbstractAddCircleMapsBinding>() {
    /**
     * Index order matches the segment items 0, 1, 2 added in initViews, because the selection
     * listener reads radii[it] by that index.
     */
    private val radii = listOf(50.0, 200.0, 500.0)
    private var map: GoogleMap? = null
    private var circle: Circle? = null

    override fun getLayoutId() = R.layout.fragment_maps_circle
    override fun getVariableId() = BR.viewModel
    override fun provideViewModel() = createViewModel(AddCircleMapsViewModel::class.java)
    override fun handleEvent(event: BillingResultMarker) {}

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // The arguments seed the state only while it is empty, so a state the view model already
        // holds is kept.
        if (viewModel.state.value == null) arguments?.getParcelable<AddCircleMapsData>("EXTRAS_PAR")?.let { viewModel.select(it) }
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapInfo) as SupportMapFragment
        requireBinding().mapSegmentView.apply {
            addItem(0, getString(R.string.small))
            addItem(1, getString(R.string.average))
            addItem(2, getString(R.string.gross))
            // A radius that is not in radii, or no state at all, gives index -1, so the 500 m
            // segment is selected.
            setSelectedIndex(radii.indexOf(viewModel.state.value?.radius).takeIf { it >= 0 } ?: 2)
            setOnSegmentItemSelectedListenerAction { pick(radii[it]) }
        }
        // The map keeps its gestures; the pick is taken when the finger leaves it.
        requireBinding().addCircleTouchView.setOnTouchListener { _, event ->
            mapFragment.view?.dispatchTouchEvent(event)
            // Only ACTION_UP picks, so a whole drag produces one select.
            if (event.action == MotionEvent.ACTION_UP) pick()
            // Consuming every event keeps the touch view receiving the rest of the gesture after
            // ACTION_DOWN.
            true
        }
        mapFragment.getMapAsync { onMapLoaded(it) }
    }

    private fun onMapLoaded(googleMap: GoogleMap) {
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        map = googleMap
        // the zone given to the screen, else the device's last location
        (viewModel.state.value?.latLng ?: sharedViewModel.location.value?.toLatLng())?.let {
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(it).zoom(15f).build()))
        }
        // Without this first pick, the screen shows no zone and no circle until the first touch.
        pick()
    }

    /** The zone at the map's centre with the given radius (by default the current one). */
    private fun pick(radius: Double = viewModel.state.value?.radius ?: 500.0) {
        // Before onMapLoaded sets map, there is nothing to pick.
        val target = map?.cameraPosition?.target ?: return
        // With no geocoder result, the name falls back to an empty string; the point and radius
        // are still selected.
        viewModel.select(AddCircleMapsData(target.geoCoder(requireContext()) ?: "", target, radius))
        // Only one circle is drawn at a time, so the old one is removed first.
        circle?.remove()
        circle = map?.addCircle(CircleOptions().center(target).radius(radius)
            .strokeWidth(resources.resDpToPx(2).toFloat()).fillColor(Color.parseColor("#3363BBFF")).strokeColor(Color.parseColor("#63BBFF")))
    }

    companion object {
        fun newInstance(parcelable: Parcelable): AddCircleMapsFragment {
            return AddCircleMapsFragment().apply {
                // The key must match the one initViews reads.
                arguments = bundleOf("EXTRAS_PAR" to parcelable)
            }
        }
    }
}
