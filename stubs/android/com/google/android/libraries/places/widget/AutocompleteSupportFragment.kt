// Stand-in for the Places SDK's AutocompleteSupportFragment (the Places service is a Google server,
// absent here): a search field (ids places_autocomplete_search_input / _search_button, as the real
// SDK's, when the app declares them). Submitting the typed text (IME action or the search button)
// looks it up with android.location.Geocoder (under Robolectric: shadowOf(fragment.geocoder)
// .setFromLocation(...)) and hands the listener a Place named as typed, with the first match's
// address, address parts and LatLng, limited to the fields asked for. No match: onError(CANCELED),
// as when the user leaves the real search screen without a pick.
package com.google.android.libraries.places.widget

import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

open class AutocompleteSupportFragment : Fragment() {
    private var text: CharSequence? = null
    private var placeFields: List<Place.Field> = emptyList()
    private var typeFilter: TypeFilter? = null
    private var activityMode = AutocompleteActivityMode.FULLSCREEN
    private var listener: PlaceSelectionListener? = null
    private var input: EditText? = null

    val geocoder: Geocoder by lazy { Geocoder(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        fun id(name: String) = context.resources.getIdentifier(name, "id", context.packageName)
            .takeIf { it != 0 } ?: View.generateViewId()
        val button = ImageButton(context).apply {
            id = id("places_autocomplete_search_button")
            setImageResource(android.R.drawable.ic_menu_search)
            setOnClickListener { submit() }
        }
        input = EditText(context).apply {
            id = id("places_autocomplete_search_input")
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setText(text)
            setOnEditorActionListener { _, actionId, event ->
                val enter = event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || enter) {
                    submit()
                    true
                } else false
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(button)
            addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    override fun onDestroyView() {
        text = input?.text?.toString()
        input = null
        super.onDestroyView()
    }

    fun setText(text: CharSequence?) {
        this.text = text
        input?.setText(text)
    }

    fun setPlaceFields(placeFields: List<Place.Field>) {
        this.placeFields = placeFields
    }

    fun setTypeFilter(typeFilter: TypeFilter?) {
        // Only stored: results are not filtered by type here, unlike the Places SDK.
        this.typeFilter = typeFilter
    }

    fun setActivityMode(mode: AutocompleteActivityMode) {
        activityMode = mode
    }

    fun setOnPlaceSelectedListener(listener: PlaceSelectionListener?) {
        this.listener = listener
    }

    private fun submit() {
        val query = input?.text?.toString()?.trim().orEmpty()
        if (query.isEmpty()) return
        val main = Handler(Looper.getMainLooper())
        val deliver = { addresses: List<Address>?, error: String? ->
            main.post {
                val address = addresses?.firstOrNull()
                when {
                    error != null -> listener?.onError(Status(CommonStatusCodes.ERROR, error))
                    address == null -> listener?.onError(Status.RESULT_CANCELED)
                    else -> listener?.onPlaceSelected(toPlace(query, address))
                }
            }
        }
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(query, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) { deliver(addresses, null) }
                override fun onError(errorMessage: String?) { deliver(null, errorMessage ?: "Geocoder failed") }
            })
        } else {
            try {
                @Suppress("DEPRECATION")
                deliver(geocoder.getFromLocationName(query, 1), null)
            } catch (e: Exception) {
                deliver(null, e.message ?: "Geocoder failed")
            }
        }
    }

    private fun toPlace(query: String, address: Address): Place {
        val parts = listOf(
            address.subThoroughfare to "street_number",
            address.thoroughfare to "route",
            address.subLocality to "sublocality",
            address.locality to "locality",
            address.subAdminArea to "administrative_area_level_2",
            address.adminArea to "administrative_area_level_1",
            address.countryName to "country",
            address.postalCode to "postal_code"
        ).filter { it.first != null }
            .map { (name, type) -> AddressComponent(name!!, if (type == "country") address.countryCode ?: name else name, listOf(type)) }
        val line = if (address.maxAddressLineIndex >= 0) address.getAddressLine(0) else null
        return Place(
            name = query.takeIf { Place.Field.NAME in placeFields },
            address = (line ?: query).takeIf { Place.Field.ADDRESS in placeFields },
            addressComponents = AddressComponents(parts).takeIf { Place.Field.ADDRESS_COMPONENTS in placeFields },
            latLng = LatLng(address.latitude, address.longitude)
                .takeIf { Place.Field.LAT_LNG in placeFields && address.hasLatitude() && address.hasLongitude() }
        )
    }
}
