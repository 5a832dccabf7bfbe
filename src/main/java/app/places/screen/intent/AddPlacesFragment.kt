/*
 * Drives a screen for creating or editing a place: a map with a radius circle, an address
 * autocomplete field, a radius segment, a name field, a notify switch and a bottom sheet for
 * picking the place's avatar. When the ViewModel emits StartUI, the map loads asynchronously, and
 * its callback binds the place's data, sets up autocomplete and draws the circle. User actions are
 * sent to the ViewModel as intents, and address and location changes are also written to
 * sharedViewModel.addItem. The radius field, the map and the single radiusCircle are shared by
 * these steps. Autocomplete selections and updateCircle need map to be assigned first. The avatar
 * dialog edits a copy that is only dispatched on confirm.
 */
package app.places.screen.intent

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import client.boonbon.boonbonsdk.utilities.ext.resDpToPx
import app.screen.ViewIds
import app.ui.base.BaseFragment
import app.customer.CircleStyle
import app.data.entity.PlacesEntity
import app.mapper.toLatLng
import app.data.model.AddCircleMapsData
import app.data.model.Avatar
import app.data.model.OwnerClickMore
import app.maps.geo.Coordinates
import app.databinding.AbstractMarkerBinding
import app.databinding.AddPlacesBindingBase
import app.circle.intent.ItemsIcon
import app.circle.intent.ViewIntent
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.maps.android.SphericalUtil
import com.raltelio.R
import com.raltelio.holders.IconHolder
import com.raltelio.ui.screens.places.addplaces.AddPlacesViewModel
import com.raltelio.ui.views.SegmentViewCustomKotlin
import com.raltelio.ui.views.SwitcherCustom
import com.raltelio.utils.circleBackgroundColor
import com.raltelio.utils.geoCoder
import com.raltelio.utils.prepareIconsRecyclerView
import com.raltelio.utils.prepareRadioGroup
import com.raltelio.utils.setAutoZoom
import com.raltelio.utils.toLatLng
import app.ui.base.BindingAdapter
import app.text.util.applyStableHeight
import app.text.util.onLayoutReady
import app.text.util.setViewVisible
import app.billing.BillingResultMarker
import app.places.screen.intent.PlacesIntent as AddPlacesIntent
import app.places.screen.intent.PlacesUiState as AddPlacesState

class AddPlacesFragment : BaseFragment<AddPlacesViewModel, AddPlacesBindingBase>() {

    override fun getLayoutId() = R.layout.fragment_add_places
    override fun getVariableId() = com.raltelio.BR.viewModel

    /**
     * Looked up again on every access, so it only works while the child fragment manager holds the
     * autocomplete fragment.
     */
    private val autocompleteFragment: AutocompleteSupportFragment
        get() = childFragmentManager.findFragmentById(R.id.autocompletePlacesAddressFragment)
                as AutocompleteSupportFragment

    /**
     * Assigned only inside the getMapAsync callback. Code that reads it directly, such as the
     * place selection listener, must run after that callback.
     */
    private lateinit var map: GoogleMap
    /**
     * Holds the one circle drawn on the map. The old circle is removed before a new one is added,
     * so only one radius overlay exists at a time.
     */
    private var radiusCircle: Circle? = null

    /**
     * Points at the working copy while the avatar dialog is open. onAvatarSegmentSelected writes
     * the chosen tab into it, and it is cleared on confirm.
     */
    private var selectedAvatar: Avatar? = null
    /**
     * Reused across re-shows of the dialog, and set back to null whenever the dialog is dismissed
     * from code.
     */
    private var avatarDialog: BottomSheetDialog? = null
    /**
     * Stays 0.0 until bindPlaceData sets it. Every later change goes through setRadius.
     */
    private var radius: Double = 0.0

    override fun provideViewModel(): AddPlacesViewModel = createViewModel(AddPlacesViewModel::class.java)

    override fun handleEvent(state: BillingResultMarker) {
        // StartUI starts the map setup. AvatarPlaceState opens the avatar sheet or closes it,
        // depending on isShow.
        when (state) {
            is AddPlacesState.StartUI -> {
                initMapFragment()
            }

            is AddPlacesState.AvatarPlaceState -> {
                if (state.isShow) {
                    showAvatarDialog(state.avatar)
                } else {
                    avatarDialog?.dismiss()
                    avatarDialog = null
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // Passes the parcelable that newInstance stored under the same key. When there are no
        // arguments, the intent carries null.
        dispatchIntent(AddPlacesIntent.OwnerClickMoreIntent(arguments?.getParcelable<OwnerClickMore>("EXTRAS_PAR")))
        requireView().findViewById<SwitcherCustom>(ViewIds.switcher)
            .setParameterizedAction { isChecked ->
                dispatchIntent(AddPlacesIntent.IsNotifyPlacesIntent(isChecked))
            }

        // Each tag received from the shared ViewModel becomes the current map data and the text
        // shown in the autocomplete field.
        sharedViewModel.addTag.observe(viewLifecycleOwner) {
            it?.let {
                dispatchIntent(ViewIntent.AddCircleMapsDataIntent(it))
                sharedViewModel.addItem.value = it
                autocompleteFragment.setText(it.address)
            }
        }
    }

    private fun initMapFragment() {
        (childFragmentManager.findFragmentById(R.id.mapInfoCircleFragment) as SupportMapFragment)
            .getMapAsync { googleMap ->
                val point = selectedPlace?.coordinates?.toLatLng()
                // Uses the existing place's coordinates first and the device location second. If
                // both are missing, no address, circle or camera move is set up.
                val locLat = sharedViewModel.location.value?.toLatLng()
                val mapPoint = point ?: locLat

                // Runs before the circle is drawn, so that radius already holds the place's value,
                // the stored value or the 500 m default.
                bindPlaceData()

                googleMap.apply {
                    uiSettings.apply {
                        isCompassEnabled = false
                        isMapToolbarEnabled = false
                        isMyLocationButtonEnabled = false
                    }

                    setPadding(resources.resDpToPx(8), 0, 0, 0)

                    mapPoint?.let { loc ->
                        val address = selectedPlace?.coordinates?.address
                            ?: geocodeAddress(loc)

                        dispatchIntent(
                            AddPlacesIntent.CoordinatesPlacesIntent(
                                Coordinates(
                                    address = address,
                                    lat = loc.latitude,
                                    lon = loc.longitude,
                                    radius = radius.toInt()
                                )
                            )
                        )

                        autocompleteFragment.setText(address)

                        // Removing the old circle first keeps a repeated callback from stacking
                        // overlays.
                        radiusCircle?.remove()
                        radiusCircle = addCircle(
                            CircleOptions()
                                .center(loc)
                                .radius(radius)
                                .strokeWidth(resources.resDpToPx(2).toFloat())
                                .fillColor(Color.parseColor("#3363BBFF"))
                                .strokeColor(Color.parseColor("#63BBFF"))
                        )

                        // Fits the camera so the whole circle is visible for the current radius.
                        zoomToCircle(this, loc, radius)
                    }

                    // Acts only once map is initialized. Here that means a map assigned by an
                    // earlier callback, since map is set on the next line.
                    updateCircle()
                    map = googleMap
                }

                // Recenters on the point but keeps whatever zoom the map has at this moment.
                mapPoint?.let { loc ->
                    map.moveCameraToRadius(loc)
                }
            }
    }

    /**
     * Non-null only while the ViewModel's state is StartUI and carries an entity, which is how the
     * screen tells editing from creating.
     */
    private val selectedPlace: PlacesEntity?
        get() = (viewModel.stateData.value as? AddPlacesState.StartUI)?.placesEntity

    private fun setupAutocomplete() {
        autocompleteFragment.apply {
            // Checking first means Places is initialized only once per process, even though this
            // runs on every bind.
            if (!Places.isInitialized()) {
                Places.initialize(
                    requireContext(),
                    getString(R.string.google_maps_key)
                )
            }

            setActivityMode(AutocompleteActivityMode.FULLSCREEN)
            this.view?.findViewById<View>(R.id.places_autocomplete_search_button)
                ?.setViewVisible(false)
            this.view?.findViewById<EditText>(R.id.places_autocomplete_search_input)
                ?.textSize = 14f
            setPlaceFields(
                listOf(
                    Place.Field.ADDRESS,
                    Place.Field.ADDRESS_COMPONENTS,
                    Place.Field.LAT_LNG
                )
            )
            // Limits suggestions to addresses. The three fields above are the only data read from
            // the chosen Place.
            setTypeFilter(TypeFilter.ADDRESS)
            setOnPlaceSelectedListener(object : PlaceSelectionListener {
                override fun onPlaceSelected(place: Place) {
                    // The handling runs through sharedViewModel.sdkDelay with 100 ms rather than
                    // directly inside the listener.
                    sharedViewModel.sdkDelay(100L) {
                        val components = place.addressComponents?.asList()

                        val streetNumber = components
                            ?.firstOrNull { "street_number" in it.types }
                            ?.shortName ?: ""

                        val route = components
                            ?.firstOrNull { "route" in it.types }
                            ?.shortName ?: ""

                        val subLocality = components
                            ?.firstOrNull { "administrative_area_level_2" in it.types }
                            ?.shortName ?: ""

                        // Joins route, street number and the level-2 administrative area. For
                        // example, "Main St", "12" and "County" produce "Main St, 12, County".
                        // Missing parts are skipped.
                        val fullAddress = buildString {
                            if (route.isNotEmpty()) append("$route, ")
                            if (streetNumber.isNotEmpty()) append("$streetNumber, ")
                            if (subLocality.isNotEmpty()) append(subLocality)
                        }

                        // A place without coordinates changes nothing: the text, intents and
                        // camera all stay as they were.
                        place.latLng?.let {
                            this@apply.setText(fullAddress)

                            dispatchIntent(
                                AddPlacesIntent.CoordinatesPlacesIntent(
                                    Coordinates(
                                        address = fullAddress,
                                        lat = it.latitude,
                                        lon = it.longitude,
                                        radius = radius.toInt()
                                    )
                                )
                            )

                            val mapsData = AddCircleMapsData(
                                fullAddress,
                                it,
                                radius
                            )

                            dispatchIntent(ViewIntent.AddCircleMapsDataIntent(mapsData))
                            sharedViewModel.addItem.value = mapsData

                            // Centers on the chosen point with the preset zoom for the current
                            // radius. updateCircle then moves the circle to this new camera target
                            // and fits the zoom again.
                            map.moveCamera(
                                CameraUpdateFactory.newCameraPosition(
                                    CameraPosition.Builder()
                                        .target(it)
                                        .zoom(zoomLevel)
                                        .build()
                                )
                            )

                            updateCircle()
                        }
                    }
                }

                override fun onError(status: Status) {}
            })
        }
    }

    /**
     * Returns an empty string when there is no point or the geocoder finds nothing. Only a found
     * address is published as AddCircleMapsData.
     */
    private fun geocodeAddress(loc: LatLng?): String {
        if (loc == null) return ""
        return loc.geoCoder(requireContext())?.also {
            val data = AddCircleMapsData(
                it,
                loc,
                radius
            )

            dispatchIntent(ViewIntent.AddCircleMapsDataIntent(data))
            sharedViewModel.addItem.value = data
        } ?: ""
    }

    /**
     * Matches the three radius segment values exactly. For example, 200.0 gives 15 and 500.0 gives
     * 13.8. Any other radius falls back to 13.
     */
    private val zoomLevel: Float
        get() = when (radius) {
            50.0 -> 17f
            200.0 -> 15f
            500.0 -> 13.8f
            else -> 13f
        }

    private fun bindPlaceData() {
        // Read once, so a null here means a new place for the rest of the binding.
        val place = selectedPlace

        // Get radius from the place data, or from the ViewModel
        setRadius(
            place?.coordinates?.radius?.toDouble()
                ?: sharedViewModel.addItem.value?.radius
                ?: 500.0
        )

        if (place != null) {
            val latLng = selectedPlace?.coordinates?.toLatLng()
                ?: sharedViewModel.addItem.value?.latLng
                ?: sharedViewModel.location.value?.toLatLng()
                ?: LatLng(0.0, 0.0)

            // Only an existing place republishes its map data here. A new place gets its data from
            // geocoding or autocomplete.
            dispatchIntent(
                ViewIntent.AddCircleMapsDataIntent(
                    AddCircleMapsData(
                        place.coordinates?.address ?: "",
                        latLng,
                        radius
                    )
                )
            )
        }

        setupAutocomplete()

        requireView().apply {
            findViewById<TextView>(ViewIds.titleText).setText(
                if (place == null) R.string.places_create else R.string.places_edit
            )
            // A new place starts with notifications switched on.
            findViewById<SwitcherCustom>(ViewIds.switcher).isChecked = place?.isNotify ?: true

            place?.coordinates?.address?.let {
                autocompleteFragment.setText(it)
            }

            // Turns the radius into a segment index. For example, 50 gives 0, 200 gives 1 and 500
            // gives 2.
            setupRadiusSegment(
                when (radius) {
                    in 0.0..100.0 -> 0
                    in 100.1..300.0 -> 1
                    else -> 2
                }
            )

            findViewById<AppCompatEditText>(ViewIds.nameEditText).apply {
                // The name is editable for a new place, or when defaultPlaceType is null or 0. Any
                // other type, such as 3, locks the field.
                isEnabled = !(place?.defaultPlaceType != 0 && place?.defaultPlaceType != null)
                place?.name?.let {
                    setText(it)
                }
            }
        }
    }

    /**
     * Moves the existing circle to the camera center with the current radius, then refits the
     * zoom. It does nothing before map is assigned.
     */
    private fun updateCircle() {
        if (::map.isInitialized) {
            radiusCircle?.radius = radius
            radiusCircle?.center = map.cameraPosition.target
            zoomToCircle(map, map.cameraPosition.target, radius)
        }
    }

    private fun GoogleMap.moveCameraToRadius(target: LatLng) {
        // Keeps the current zoom level
        val zoom = cameraPosition.zoom
        moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder()
                    .target(target)
                    .zoom(zoom)
                    .build()
            )
        )
    }

    /**
     * Each tab sets a fixed radius, tells the ViewModel about it and redraws the circle. An index
     * outside 0 to 2 leaves radius unchanged but still dispatches it.
     */
    private fun setupRadiusSegment(radiusId: Int) {
        requireView().apply {
            findViewById<SegmentViewCustomKotlin>(ViewIds.segmentRadius).apply {
                addItem(0, getString(R.string.small))
                addItem(1, getString(R.string.average))
                addItem(2, getString(R.string.gross))

                setSelectedIndex(radiusId)

                setOnSegmentItemSelectedListenerAction {
                    when (it) {
                        0 -> {
                            setRadius(50.0)
                        }

                        1 -> {
                            setRadius(200.0)
                        }

                        2 -> {
                            setRadius(500.0)
                        }
                    }

                    dispatchIntent(ViewIntent.AddCircleRadiusIntent(radius))
                    updateCircle()
                }
            }
        }
    }

    private fun setupAvatarSegment(view: View) {
        val avatarTypeSegment = view.findViewById<SegmentViewCustomKotlin>(ViewIds.avatarSegment)
        avatarTypeSegment.apply {
            addItem(0, getString(R.string.pos_color))
            addItem(1, getString(R.string.pos_icon))

            setOnSegmentItemSelectedListenerAction {
                onAvatarSegmentSelected(view, it)
            }
        }
        // Restores the tab last chosen for the working avatar, or color mode when there is none.
        avatarTypeSegment.setSelectedIndex(selectedAvatar?.selectedPositionDialog ?: 0)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showAvatarDialog(avatarToShow: Avatar) {
        // The dialog only changes this copy, so cancelling leaves the caller's avatar untouched.
        val avatarCopy = avatarToShow.copy()
        selectedAvatar = avatarCopy

        // Initialize dialog if not already created
        if (avatarDialog == null) {
            // An existing dialog is reused. Each call inflates fresh content and replaces the
            // previous content below.
            avatarDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        }

        val contentView = layoutInflater.inflate(
            R.layout.dialog_places_avatar_and_color,
            null
        )

        // Detach and clean up
        (contentView.parent as ViewGroup?)?.removeAllViews()
        // setContentView attaches the content to the sheet, and its new parent is then made
        // transparent so the sheet's own background shows.
        avatarDialog?.setContentView(contentView)
        (contentView.parent as ViewGroup?)?.setBackgroundColor(Color.TRANSPARENT)

        // Setup initial avatar visuals
        contentView.findViewById<TextView>(ViewIds.letterAvatarTextView).text = avatarCopy.getInitials()

        // The circle color is applied after layout, once the frame has been laid out.
        contentView.findViewById<FrameLayout>(ViewIds.avatarFrameLayout).onLayoutReady {
            val style = CircleStyle.fromId(avatarCopy.styleColorId)
            contentView.findViewById<FrameLayout>(ViewIds.avatarFrameLayout)
                .circleBackgroundColor(style.hexColor)
        }

        // Setup switcher and radio groups
        val switcher = contentView.findViewById<LinearLayout>(R.id.switcherPlacesRadioGroup0)
        val radioGroup = contentView.findViewById<LinearLayout>(R.id.switcherPlacesRadioGroup1)

        // The callback calls this method again with the working copy. That call makes a new copy,
        // reuses the same dialog and skips show because the dialog is already visible.
        contentView.prepareRadioGroup(avatarCopy, switcher, radioGroup) {
            // Re-show dialog
            showAvatarDialog(avatarCopy)
        }

        // Initial icon rendering
        if (avatarCopy.styleIconId != 0) {
            contentView.findViewById<ImageView>(ViewIds.avatarImageView).setImageResource(
                CircleStyle.fromId(avatarCopy.styleIconId).iconRes
            )
        }

        // Setup RecyclerView for icons
        val icons = mutableListOf<ItemsIcon>()
        // Builds 21 icons, ids 0 to 20, and marks as selected the one matching the avatar's
        // current icon id.
        for (i in 0..20) icons.add(ItemsIcon(i, i.toString(), i == avatarCopy.styleIconId))

        val adapter = contentView.findViewById<RecyclerView>(ViewIds.iconsRecyclerView).adapter
                as? BindingAdapter<ItemsIcon, AbstractMarkerBinding>

        // Refreshes an adapter if the freshly inflated list already has one. Otherwise it installs
        // one whose click handler updates the copy.
        adapter?.replaceItems(icons)
            ?: run {
                contentView.findViewById<RecyclerView>(ViewIds.iconsRecyclerView).adapter = BindingAdapter(
                    icons.toMutableList(),
                    listOf(
                        R.layout.row_items_icon
                    ),
                    { binding: AbstractMarkerBinding, itemCount ->
                        IconHolder(
                            binding,
                            itemCount,
                            CircleStyle.fromId(avatarCopy.styleColorId).hexColor
                        ) { itemsIcon, _ ->
                            when (itemsIcon.isDefault) {
                                false -> {
                                    // Marks only the tapped icon as selected. The adapter's list
                                    // holds these same item objects, so the flags show up after
                                    // replaceItems.
                                    icons.forEach {
                                        it.isDefault = it.iconResource == itemsIcon.iconResource
                                    }
                                    avatarCopy.styleIconId = itemsIcon.iconResource

                                    contentView.findViewById<ImageView>(ViewIds.avatarImageView).setImageResource(
                                        CircleStyle.fromId(itemsIcon.iconResource).iconRes
                                    )

                                    (contentView.findViewById<RecyclerView>(ViewIds.iconsRecyclerView).adapter
                                            as? BindingAdapter<ItemsIcon, AbstractMarkerBinding>)
                                        ?.replaceItems(icons)

                                    // Icon id 0 means no icon, so the initials are shown in its
                                    // place.
                                    contentView.findViewById<TextView>(ViewIds.letterAvatarTextView)
                                        .setViewVisible(itemsIcon.iconResource == 0)
                                    contentView.findViewById<ImageView>(ViewIds.avatarImageView)
                                        .setViewVisible(itemsIcon.iconResource != 0)
                                }

                                // Tapping the icon that is already selected does nothing.
                                true -> {}
                            }
                        }
                    }
                )
            }

        contentView.prepareIconsRecyclerView(avatarCopy) {
            showAvatarDialog(avatarCopy)
        }

        setupAvatarSegment(contentView)

        // Cancel drops the working copy without dispatching it.
        contentView.findViewById<TextView>(ViewIds.cancelText).setOnClickListener {
            avatarDialog?.dismiss()
            avatarDialog = null
        }

        contentView.findViewById<TextView>(ViewIds.confirmText).setOnClickListener {
            // In color mode the avatar keeps no icon
            if (avatarCopy.selectedPositionDialog == 0) {
                // Color mode is tab 0, and confirming in it always clears any icon chosen in icon
                // mode.
                avatarCopy.styleIconId = 0
            }

            avatarDialog?.dismiss()
            avatarDialog = null
            // Only confirm sends the edited copy to the ViewModel.
            dispatchIntent(AddPlacesIntent.AvatarIntent(avatarCopy))

            // Reset selected avatar
            selectedAvatar = null
        }

        // Applies the visibility for the saved tab before the dialog is measured and shown.
        onAvatarSegmentSelected(contentView, avatarCopy.selectedPositionDialog)
        avatarDialog?.applyStableHeight()

        // Show dialog if not already visible
        if (avatarDialog?.isShowing == false) {
            avatarDialog?.show()
        }
    }

    /**
     * Records the tab on the working avatar and switches the dialog's controls. Tab 0 shows the
     * color groups and initials, and tab 1 shows the icon list.
     */
    private fun onAvatarSegmentSelected(view: View, position: Int) {
        selectedAvatar?.selectedPositionDialog = position

        if (position == 0) {
            view.findViewById<ImageView>(ViewIds.avatarImageView)
                .setViewVisible(false)
            view.findViewById<TextView>(ViewIds.letterAvatarTextView)
                .setViewVisible(true)
        }

        if (position == 1) {
            // In icon mode the initials stand in while no icon, id 0, is chosen.
            view.findViewById<TextView>(ViewIds.letterAvatarTextView).setViewVisible(selectedAvatar?.styleIconId == 0)
            view.findViewById<ImageView>(ViewIds.avatarImageView).setViewVisible(selectedAvatar?.styleIconId != 0)
        }

        view.findViewById<LinearLayout>(R.id.switcherPlacesRadioGroup0).setViewVisible(position == 0)
        view.findViewById<LinearLayout>(R.id.switcherPlacesRadioGroup1).setViewVisible(position == 0)
        view.findViewById<RecyclerView>(ViewIds.iconsRecyclerView).setViewVisible(position == 1)
    }

    /**
     * Every change to radius comes through here, so the ViewModel and the local field stay in
     * step. Callers still need updateCircle to redraw.
     */
    fun setRadius(newRadius: Double) {
        dispatchIntent(AddPlacesIntent.RadiusPlacesIntent(newRadius))
        radius = newRadius
    }

    private fun zoomToCircle(map: GoogleMap, center: LatLng, radius: Double) {
        // SphericalUtil.computeOffset takes a distance in meters and a heading in degrees. These
        // are the four points one radius away at north, south, east and west.
        val north = SphericalUtil.computeOffset(center, radius, 0.0)
        val south = SphericalUtil.computeOffset(center, radius, 180.0)
        val east = SphericalUtil.computeOffset(center, radius, 90.0)
        val west = SphericalUtil.computeOffset(center, radius, 270.0)

        val points = listOf(center, north, east, south, west)

        // Fits all five points on screen, passing the card view's height twice and a 5 dp value to
        // setAutoZoom. This requires the fragment view and its card view to exist.
        map.setAutoZoom(
            points,
            view?.findViewById<CardView>(ViewIds.cardView)!!.height,
            view?.findViewById<CardView>(ViewIds.cardView)!!.height,
            resources.resDpToPx(5)
        )
    }

    companion object {
        fun newInstance(parcelable: Parcelable?): AddPlacesFragment =
            AddPlacesFragment().apply {
                // Stores the parcelable under the key that initViews reads back as OwnerClickMore.
                arguments = bundleOf("EXTRAS_PAR" to parcelable)
            }
    }
}
