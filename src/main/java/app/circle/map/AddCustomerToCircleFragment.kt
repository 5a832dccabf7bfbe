/*
 * Shows a circle's location on a Google map. initViews requests the map asynchronously, and
 * onMapReady configures the map and stores it. When handleEvent receives a coordinates state, it
 * centres the camera and draws the circle. A coordinates state must arrive only after onMapReady
 * has stored the map, because mMap is lateinit.
 */
package app.circle.map

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.ui.base.BaseFragment
import app.billing.BillingResultMarker
import app.databinding.AddCustomerToCircleFragmentBinding
import client.boonbon.boonbonsdk.utilities.ext.resDpToPx
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.raltelio.BR
import com.raltelio.R
import com.raltelio.ui.screens.addcustomertogroup.AddCustomerToCircleViewModel

class AddCustomerToCircleFragment :
    BaseFragment<AddCustomerToCircleViewModel, AddCustomerToCircleFragmentBinding>(),
    OnMapReadyCallback {

    override fun getLayoutId(): Int = R.layout.fragment_add_customer_to_circle
    override fun getVariableId() = BR.viewModel
    /**
     * Assigned only in onMapReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mMap: GoogleMap

    override fun provideViewModel(): AddCustomerToCircleViewModel =
        createViewModel(AddCustomerToCircleViewModel::class.java)

    /**
     * Only MapViewState.CoordinatesState is acted on; any other result is ignored.
     */
    override fun handleEvent(state: BillingResultMarker) {
        when (state) {
            is MapViewState.CoordinatesState -> {
                // Converted to Double for both CircleOptions.radius and getZoomLevel. For example,
                // a radius of 300 gives zoom 15.0, a radius of exactly 200 gives 16.5 because the
                // first matching range wins, and a radius below 50 falls through to 12.
                val mRadius = state.coordinates.radius.toDouble()
                val latLng = LatLng(state.coordinates.lat, state.coordinates.lon)
                val cameraPosition = CameraPosition.Builder()
                    .target(latLng)
                    .zoom(getZoomLevel(mRadius))
                    .build()

                // The camera moves instantly, without animation, before the circle is drawn.
                mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

                val circleOptions = CircleOptions()
                    .center(latLng)
                    .radius(mRadius)
                // The builder calls mutate the same CircleOptions, so this styling applies to the
                // circle added below. The fill uses eight-digit ARGB with its own alpha over the
                // same RGB as the opaque six-digit stroke, and the stroke is 2 dp converted to
                // pixels.
                circleOptions
                    .strokeWidth(resources.resDpToPx(2).toFloat())
                    .fillColor(Color.parseColor("#3363BBFF"))
                    .strokeColor(Color.parseColor("#63BBFF"))
                // Every coordinates state adds another circle; earlier circles are not cleared
                // here.
                mMap.addCircle(circleOptions)
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings.apply {
            isCompassEnabled = false
            isMapToolbarEnabled = false
            isMyLocationButtonEnabled = false
        }
        // The left padding of 8 dp insets the map's controls and logo from the left edge.
        googleMap.setPadding(resources.resDpToPx(8), 0, 0, 0)
        this.mMap = googleMap
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // The layout must hold a SupportMapFragment under R.id.mapInfo; otherwise this cast
        // throws.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.mapInfo) as SupportMapFragment
        // onMapReady is called back later on the main thread, once the map is available.
        mapFragment.getMapAsync(this)
    }

    // Picks a camera zoom so that a circle of the given radius fits on screen.
    fun getZoomLevel(radius: Double): Float =
        when (radius) {
            in 50.0..200.0 -> 16.5f
            in 200.0..400.0 -> 15.0f
            in 400.0..600.0 -> 13.5f
            else -> 12f
        }

    companion object Factory {
        fun create(): AddCustomerToCircleFragment {
            return AddCustomerToCircleFragment()
        }
    }
}
