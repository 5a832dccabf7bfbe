/*
 * Runs a screen that creates, edits or shows a group circle: a named place with a radius on a
 * Google map, timer, time and date settings, and an avatar edited in a bottom sheet. User actions
 * become ViewIntent objects passed to dispatchIntent, and the view model answers through
 * handleEvent, which picks create mode or fills the edit or info view. The map methods share
 * radiusMeters, the preview and edit circles, and sharedViewModel.addItem, which holds the current
 * address, coordinates and radius. The avatar editor shares the avatar copy and the single
 * avatarDialog with the photo cropper overlay. initViews must run first, because it dispatches the
 * owner argument that starts either branch.
 */
package app.circle.intent

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.screen.ViewIds
import app.ui.base.BaseFragment
import app.customer.CircleStyle
import app.data.entity.CirclesTableEntity as CircleTableEntity
import app.data.model.AddCircleMapsData
import app.data.model.Avatar
import app.data.model.OwnerClickMore
import app.databinding.AddGroupCircleBaseBinding
import app.billing.BillingResultMarker
import app.databinding.AbstractMarkerBinding
import app.circle.intent.ViewIntent.AddCircleMapsDataIntent
import app.circle.intent.ViewIntent.AvatarIntent
import app.circle.intent.ViewIntent.BlockValueTimerIntent
import app.circle.intent.ViewIntent.DatePickerTextIntent
import app.circle.intent.ViewIntent.NoDataIntent
import app.circle.intent.ViewIntent.OwnerClickMoreIntent
import app.circle.intent.ViewIntent.SelectModeSingleOrTempIntent
import app.circle.intent.ViewIntent.SelectModeTimeOrLocateIntent
import app.circle.intent.ViewIntent.SelectModeTimerOrTimeIntent
import app.circle.intent.ViewIntent.TimePickerTextIntent
import app.circle.intent.ViewState.AvatarState
import app.circle.intent.ViewState.CirclesTableEntityState
import app.circle.intent.ViewState.LogOutGroupState
import app.circle.intent.ViewState.OwnerClickMoreState
import client.boonbon.boonbonsdk.utilities.ext.resDpToPx
import client.boonbon.boonbonsdk.utilities.ext.getColorCompat
import com.adamstyrc.cookiecutter.CookieCutterImageView
import com.adamstyrc.cookiecutter.ImageUtils
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.maps.android.SphericalUtil
import com.raltelio.BR
import com.raltelio.R
import com.raltelio.holders.IconHolder
import com.raltelio.ui.dialogs.DialogLogOut
import com.raltelio.ui.screens.addgroupcircle.AddGroupCircleViewModel
import com.raltelio.ui.views.SegmentViewCustomKotlin
import com.raltelio.ui.views.SwitcherTwo
import com.raltelio.utils.choosePhotoFromGallery
import com.raltelio.utils.circleBackgroundColor
import com.raltelio.utils.geoCoder
import com.raltelio.utils.prepareIconsRecyclerView
import com.raltelio.utils.prepareRadioGroup
import com.raltelio.utils.setOnFocusEndCursor
import com.raltelio.utils.toLatLng
import app.ui.base.BindingAdapter
import app.circle.intent.ViewState
import app.text.util.bitmapToBase64
import app.text.util.decodeBitmap
import app.text.util.hideKeyboard
import app.text.util.applyStableHeight
import app.text.util.onLayoutReady
import app.text.util.setViewVisible
import app.text.util.showKeyboard
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import java.util.Calendar

/**
 * The view model comes from provideViewModel. The view-level state that lives here is held in the
 * fields below.
 */
class AddGroupCircleFragment : BaseFragment<AddGroupCircleViewModel, AddGroupCircleBaseBinding>() {
    companion object {
        /**
         * The Parcelable is stored under "EXTRAS_PAR", the same key initViews reads back as
         * OwnerClickMore. Passing null leads to create mode through an OwnerClickMoreState
         * carrying null.
         */
        fun newInstance(ownerClickMore: Parcelable?): AddGroupCircleFragment {
            return AddGroupCircleFragment().apply {
                arguments = bundleOf("EXTRAS_PAR" to ownerClickMore)
            }
        }
    }

    /**
     * Holds the editable copy shown in the avatar dialog. showAvatarDialog sets it,
     * onPhotoSelected writes a cropped photo into it, and onAvatarSave clears it.
     */
    private var avatar: Avatar? = null
    /**
     * One BottomSheetDialog is reused across showAvatarDialog calls. Cancel, save, a hiding
     * AvatarState and onDestroyView dismiss it and drop it. onChoosePhoto only dismisses it, so
     * the same instance comes back after cropping.
     */
    private var avatarDialog: BottomSheetDialog? = null
    /**
     * The circle drawn on the create-mode map. updateCircleFromCamera moves and resizes it, and
     * onMapLoaded removes the old one before adding a new one.
     */
    private var previewCircle: Circle? = null
    /**
     * The circle drawn on the edit map, replaced each time onEditMapLoaded runs.
     */
    private var editCircle: Circle? = null
    /**
     * The 500 m start value matches radius segment index 2, which setupSegmentRadius selects by
     * default. onEditMapLoaded overwrites it with the stored circle's radius, and every camera fit
     * and new AddCircleMapsData reads it.
     */
    private var radiusMeters = 500.0

    override fun getLayoutId(): Int = R.layout.fragment_add_group_circle
    override fun getVariableId() = BR.viewModel

    override fun provideViewModel(): AddGroupCircleViewModel {
        return createViewModel(AddGroupCircleViewModel::class.java)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // The name field starts disabled. showCreateMode enables it, and showCircleData enables it
        // only outside info mode.
        requireView().findViewById<AppCompatEditText>(ViewIds.editTextNameCircle).isEnabled = false

        // A missing arguments bundle or a missing key both give null, which means create mode.
        val ownerClickMore = arguments?.getParcelable<OwnerClickMore>("EXTRAS_PAR")
        dispatchIntent(OwnerClickMoreIntent(ownerClickMore))
        bindClickListeners()
    }

    /**
     * Routes view model events by their ViewState type. Event types not listed here are ignored.
     */
    override fun handleEvent(event: BillingResultMarker) {
        when (event) {
            is LogOutGroupState -> DialogLogOut.show(requireActivity(), event.ownerClickMore)
            is CirclesTableEntityState -> showCircleData(event.circlesTableEntity, event.ownerClickMore)
            is OwnerClickMoreState -> { if (event.ownerClickMore == null) { showCreateMode() } }
            is AvatarState -> {
                // A shown state rebuilds the dialog around the given avatar. A hidden state
                // dismisses it and drops the reference, so the next show builds a fresh dialog.
                if (event.isShow) { showAvatarDialog( event.avatar) }
                else { avatarDialog?.dismiss()
                    avatarDialog = null                }
            }
        }
    }

    /**
     * Opens the date dialog. onDateSet then checks that the picked date is not before today.
     */
    fun onDateClick(view : View) {
        showDatePicker()
    }



    /**
     * Mode 0 is the timer. onTimeSet rejects any duration under one hour in this mode.
     */
    fun onTimerClick(view : View) {
        showTimePicker(0)
    }

    /**
     * Null data is ignored. Otherwise the data is sent to the view model and stored as the shared
     * addItem, which geocodeAddress and updateCircleFromCamera read. Its address is also shown in
     * the autocomplete field. Both a picked place and the sharedViewModel.addTag observer end up
     * here.
     */
    fun onCircleChanged(mapsData: AddCircleMapsData?) {
        if (mapsData != null) {
            dispatchIntent(AddCircleMapsDataIntent(mapsData))
            sharedViewModel.addItem.value = mapsData
            getAutocompleteFragment().setText(mapsData.address)
        }
    }

    /**
     * Only true dispatches NoDataIntent. Both false and null are ignored.
     */
    fun onCloseSignal(value : Boolean?) {
        if (value == true) {dispatchIntent(NoDataIntent)
        }
    }

    /**
     * Mode 1 is a time of day. onTimeSet rejects a time earlier than the view model's hour and
     * minute.
     */
    fun onTimeClick(view : View) {
        showTimePicker(1)
    }

    /**
     * Crops the cutter image to a circle and encodes it as Base64. If encoding gives a result and
     * an avatar copy is being edited, the photo is stored in that copy and the avatar dialog is
     * reopened with it. The cropper overlay is hidden in every case.
     */
    fun onPhotoSelected(view : View) {

        val croppedBitmap = ImageUtils.getCircularBitmap(requireView().findViewById<CookieCutterImageView>(ViewIds.ivCookieCutter).croppedBitmap)
        val base64avatar = bitmapToBase64(croppedBitmap)
        if (base64avatar != null) {
            avatar?.let {
                it.photo = base64avatar
                showAvatarDialog(it)
            }
        }

        // Hides the same three views that onChoosePhoto showed.
        requireView().findViewById<View>(ViewIds.exitPhoto).setViewVisible(false)
        requireView().findViewById<View>(ViewIds.selectedPhoto).setViewVisible(false)
        requireView().findViewById<View>(ViewIds.ivCookieCutter).setViewVisible(false)

    }
    /**
     * Closes the cropper overlay and leaves the avatar copy untouched. The dialog that
     * onChoosePhoto dismissed stays closed.
     */
    fun onPhotoCancel(view : View) {

        requireView().findViewById<View>(ViewIds.exitPhoto).setViewVisible(false)
        requireView().findViewById<View>(ViewIds.selectedPhoto).setViewVisible(false)
        requireView().findViewById<View>(ViewIds.ivCookieCutter).setViewVisible(false)
    }
    /**
     * A null uri, meaning nothing was picked, leaves the cropper empty.
     */
    fun onPhotoPicked(uri : Uri?) {
        if (uri != null) { loadPhoto(uri) }
    }

    @SuppressLint("SetTextI18n")
    fun showTimePicker(typeDate : Int) {

        val timePickerListener = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
            onTimeSet(typeDate, view, hourOfDay, minute)
        }

        // Создаем диалог времени с использованием TimePickerDialog
        val timePickerDialog = TimePickerDialog(requireActivity(), timePickerListener, 0, 0, true)
        timePickerDialog.show()
        // getButton only returns the dialog's buttons once the dialog exists, so the buttons are
        // recoloured after show().
        timePickerDialog.apply { getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(requireContext().getColorCompat(R.color.blue)) }
        timePickerDialog.apply { getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(requireContext().getColorCompat(
            R.color.colorText
        )) }
    }

    fun onTimeSet(typeDate : Int, view: TimePicker?, hourOfDay: Int, minute: Int) {

        // In timer mode any duration of 0 hours sets error_timer and stops. For example, 00:45 is
        // rejected and 01:00 is accepted.
        if (typeDate == 0) {
            if (hourOfDay < 1) { sharedViewModel.errorCode.value = R.string.error_timer
                return
            }
        }

        // Time mode (1) rejects a time earlier than viewModel.hour:minute. The hour is
        // compared first and the minutes only when the hours are equal.
        if (typeDate == 1) {

            // For example, with the view model at 14:30, a pick of 13:50 fails on the hour, 14:20
            // fails on the minutes, and 14:30 or 15:05 pass.
            var hrs = viewModel.hour
            var min = viewModel.minute
            if (hourOfDay < hrs) {
                sharedViewModel.errorCode.value = R.string.error_date_time
                return
            }

            if (hourOfDay == hrs && minute < min) {
                sharedViewModel.errorCode.value = R.string.error_date_time
                return
            }
        }

        // Both parts are padded to two digits, so 9 hours and 5 minutes become "09:05".
        val hrs = run {             if (hourOfDay < 10) { "0${hourOfDay}" }
                                    else { hourOfDay.toString() }
        }
        val min = run {             if (minute < 10) { "0${minute}" }
                                    else { minute.toString() }
        }
        val hrsMin = "$hrs:$min"

        // Mode 1 sends the text as TimePickerTextIntent and mode 0 sends it as
        // BlockValueTimerIntent.
        val action = { arraySingleItem: String ->
            if (typeDate == 1) {
                dispatchIntent(TimePickerTextIntent(arraySingleItem))
            } else {
                dispatchIntent(BlockValueTimerIntent(arraySingleItem))
            }
        }
        // The lambda is called exactly once, with the formatted time.
        action(hrsMin)
    }

    /**
     * year, month and day are today's values, captured when the dialog opened. The picked date
     * passes when it is on or after today, comparing year, then month, then day. For example, with
     * today at day 15 of month index 3, picking day 14 of month 3 in the same year sets
     * error_date, while day 15 passes.
     */
    fun onDateSet(year: Int, month: Int, day: Int, view: DatePicker?, selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
        if (selectedYear > year || selectedYear == year && (selectedMonth > month || selectedMonth == month && selectedDay >= day)) {
            val dd = if (selectedDay < 10) "0$selectedDay" else selectedDay.toString()
            // DatePicker months start at 0, so one is added before padding. Month index 0 becomes
            // "01".
            val monthNumber = selectedMonth + 1
            val mm = if (monthNumber < 10) "0$monthNumber" else monthNumber.toString()
            // The date is always sent as zero-padded "dd / MM / yyyy", the form the view model
            // parses. For example, 5 January 2030 becomes "05 / 01 / 2030".
            dispatchIntent(DatePickerTextIntent("$dd / $mm / $selectedYear"))
            return
        }
        // Reached only when the picked date is before today.
        sharedViewModel.errorCode.value = R.string.error_date
    }

    /**
     * Applies the current radius to the shared addItem (when there is one) and to the preview
     * circle. It then moves that circle to the camera's target and refits the camera around it. It
     * is called after a radius change and after a place is picked. Only previewCircle is touched,
     * not editCircle.
     */
    fun updateCircleFromCamera(map: GoogleMap) {
        sharedViewModel.addItem.value?.radius = radiusMeters
        previewCircle?.radius = radiusMeters
        previewCircle?.center = map.cameraPosition.target
        moveCameraToCircle(map, map.cameraPosition.target)
    }

    @SuppressLint("SetTextI18n")
    fun showDatePicker() {
        // Today's date is read once. It both opens the dialog and becomes the lower bound that
        // onDateSet checks.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerListener = DatePickerDialog.OnDateSetListener { view, selectedYear, selectedMonth, selectedDay ->
            onDateSet(year, month, day, view, selectedYear, selectedMonth, selectedDay)
        }

        val datePickerDialog = DatePickerDialog(requireActivity(), datePickerListener, year, month, day)

        datePickerDialog.show()
        datePickerDialog.apply { getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(requireContext().getColorCompat(R.color.blue)) }
        datePickerDialog.apply { getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(requireContext().getColorCompat(
            R.color.colorText
        )) }
    }


    /**
     * A null position gives an empty string. When addItem already holds an address, that address
     * is returned whatever latLng is passed. Only when no address is stored and the geocoder finds
     * one is a new AddCircleMapsData, using the current radius, sent to the view model and stored.
     * Later calls then return that stored address.
     */
    fun geocodeAddress(latLng: LatLng?): String {
        if (latLng == null) return ""

        val addMapData = sharedViewModel.addItem.value
        val addressFromStore = addMapData?.address

        val addressFromGeoCoder = latLng.geoCoder(requireContext())

        return if (addressFromStore == null) {
            if (addressFromGeoCoder != null) {
                val addCircleMapsData = AddCircleMapsData(addressFromGeoCoder, latLng,  radiusMeters )
                dispatchIntent(AddCircleMapsDataIntent(addCircleMapsData))
                sharedViewModel.addItem.value = addCircleMapsData
                addressFromGeoCoder
            } else ""
        } else addressFromStore

    }

    /**
     * The cast throws if the child with this id is missing or is not an
     * AutocompleteSupportFragment.
     */
    fun getAutocompleteFragment() =
        childFragmentManager.findFragmentById(R.id.autocompleteFragment) as AutocompleteSupportFragment

    /**
     * Maps segment indexes to radii: 0 gives 50 m, 1 gives 200 m and 2 gives 500 m. Each selection
     * redraws the preview circle and refits the camera through updateCircleFromCamera.
     */
    fun setupSegmentRadius(map: GoogleMap) {
        val segment = requireView().findViewById<SegmentViewCustomKotlin>(ViewIds.radiusSegmentView)
        segment.addItem(0, getString(R.string.small))
        segment.addItem(1, getString(R.string.average))
        segment.addItem(2, getString(R.string.gross))

        // Index 2 matches the 500 m start value of radiusMeters.
        segment.setSelectedIndex(2) // по умолчанию "Крупный"
        segment.setOnSegmentItemSelectedListenerAction  {
            when (it) {
                0 -> radiusMeters = 50.0
                1 -> radiusMeters = 200.0
                // An index outside 0 to 2 keeps the old radius but still triggers the redraw.
                2 -> radiusMeters = 500.0
            }
            updateCircleFromCamera(map)
        }
    }

    /**
     * Builds the colour, icon and photo tabs for the avatar dialog. Each selection goes through
     * updateAvatarVisibility, which also records the index in the avatar copy.
     */
    fun setupAvatarSegment(avatarView: View) {
        val segment = avatarView.findViewById<SegmentViewCustomKotlin>(ViewIds.avatarTypeSegmentView)
        segment.addItem(0, getString(R.string.pos_color))
        segment.addItem(1, getString(R.string.pos_icon))
        segment.addItem(2, getString(R.string.pos_photo))



        // Назначаем обработчик выбора
        segment.setOnSegmentItemSelectedListenerAction {
            updateAvatarVisibility(avatarView, it)
        }

        // Starts from the tab saved in the avatar copy, or from the colour tab when there is no
        // copy.
        segment.setSelectedIndex(avatar?.selectedPositionDialog ?: 0)

    }

    /**
     * With the keyboard open the cursor moves to the end of the name. With it closed the field
     * loses focus. Any exception is swallowed, such as requireView throwing IllegalStateException
     * after the view is gone.
     */
    fun onFocusChanged(isKeyboardOpen: Boolean) {
        try {
            if (isKeyboardOpen) {
                requireView().findViewById<AppCompatEditText>(ViewIds.editTextNameCircle).setOnFocusEndCursor()
            } else {
                requireView().findViewById<AppCompatEditText>(ViewIds.editTextNameCircle).clearFocus()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Fits the camera around all points, recentres it on the centre of their bounds, and then caps
     * the zoom.
     */
    fun fitCameraToBounds(map: GoogleMap, points: List<LatLng>, paddingPx: Int, maxZoom : Int) {

        val builder = LatLngBounds.Builder()
        // LatLngBounds.Builder.build throws when no point was included. moveCameraToCircle always
        // passes five points.
        points.forEach { builder.include(it) }
        val bounds = builder.build()

        // Координаты центра bounds
        val boundsCenter = bounds.center

// Создаём CameraPosition из bounds.center
        val cameraPosition = CameraPosition.Builder()
            .target(boundsCenter)
            .zoom(17f)
            .build()

// Сразу перемещаем камеру в нужную точку (без анимации)
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, paddingPx, paddingPx, maxZoom))

        map.moveCamera(CameraUpdateFactory.newLatLng(bounds.center))
        // Если в результате был слишком большой зум, ограничим его вручную
        val currentZoom = map.cameraPosition.zoom
        // A zoom above 19 after the fitting steps is pulled back to exactly 19.
        if (currentZoom > 19f) {
            map.moveCamera(CameraUpdateFactory.zoomTo(19f))
        }
    }

    /**
     * Stores the tab index in the avatar copy, which onAvatarSave later uses to decide what to
     * clear. Colour (0) shows the letters and hides the icon. Icon (1) shows the letters when
     * styleIconId is 0 and the icon image otherwise. Photo (2) hides the icon and leaves the
     * letters as they were.
     */
    fun updateAvatarVisibility(view: View, index: Int) {
        avatar?.selectedPositionDialog = index
        if (index == 0) {
            view.findViewById<ImageView>(ViewIds.avatarImageView).setViewVisible(false)
            view.findViewById<TextView>(ViewIds.letterAvatarTextView).setViewVisible(true)
        }

        if (index == 1) {
            view.findViewById<TextView>(ViewIds.letterAvatarTextView).setViewVisible(avatar?.styleIconId == 0)
            view.findViewById<ImageView>(ViewIds.avatarImageView).setViewVisible(avatar?.styleIconId != 0)
        }

        if (index == 2) {
            view.findViewById<ImageView>(ViewIds.avatarImageView).setViewVisible(false)
        }

        // Each control group is shown only on its own tab: the two radio groups on colour, the
        // icon list on icon, and the photo image and its button on photo.
        view.findViewById<LinearLayout>(ViewIds.switcherRadioGroup0).setViewVisible(index == 0)
        view.findViewById<LinearLayout>(ViewIds.switcherRadioGroup1).setViewVisible(index == 0)
        view.findViewById<RecyclerView>(ViewIds.iconsRecyclerView).setViewVisible(index == 1)
        view.findViewById<ImageView>(ViewIds.avatarPhotoImageView).setViewVisible(index == 2)
        view.findViewById<TextView>(ViewIds.setPhotoTextView).setViewVisible(index == 2)

    }
    /**
     * The picked image is decoded scaled to the screen size, then handed to the cutter for
     * cropping.
     */
    fun loadPhoto(uri: Uri) {
        val display = ImageUtils.getScreenSize(requireContext())
        val bitmap = ImageUtils.decodeUriToScaledBitmap(requireContext(), uri, display.x, display.y)
        requireView().findViewById<CookieCutterImageView>(ViewIds.ivCookieCutter).setImageBitmap(bitmap)
    }

    /**
     * The keyboard is hidden and the avatar dialog dismissed before super, while the view still
     * exists, so the dialog does not stay on screen without its fragment view.
     */
    override fun onDestroyView() {
        view?.findViewById<View>(ViewIds.editTextNameCircle)?.hideKeyboard()
        avatarDialog?.dismiss()
        avatarDialog = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Only clears the sharedViewModel.ready flag when it is set. showCircleData reads the same
        // flag to decide whether to focus the name and open the keyboard, so the result depends on
        // whether the circle state arrives before this runs.
        if (sharedViewModel.ready) {
            sharedViewModel.ready = false
        } else {
            return
        }
    }


    fun moveCameraToCircle(map: GoogleMap, center: LatLng) {
        // The centre plus four points radiusMeters away to the north, east, south and west make a
        // box that holds the whole circle. For example, a 200 m radius gives a box about 400 m
        // wide.
        val points = listOf(
            center,
            SphericalUtil.computeOffset(center, radiusMeters, 0.0),    // север
            SphericalUtil.computeOffset(center, radiusMeters, 90.0),   // восток
            SphericalUtil.computeOffset(center, radiusMeters, 180.0),  // юг
            SphericalUtil.computeOffset(center, radiusMeters, 270.0)   // запад
        )

        val paddingPx = resources.resDpToPx(160) // минимальные отступы
        val maxZoom = resources.resDpToPx(5)

        fitCameraToBounds(map, points, paddingPx, maxZoom)



    }

    /**
     * Matching is exact. 50 m and 200 m get their own zoom, and every other radius, including 500
     * m and any other value, gets 13.5. Only onMapLoaded uses this, for the first camera position
     * before moveCameraToCircle refits.
     */
    fun getZoomForRadius(): Float {
        return  when (radiusMeters) {
            50.0 -> { 16.5f }    // большой зум
            200.0 -> { 15f }    // средний зум
            else -> { 13.5f} // крупный радиус — отдаляем
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun showAvatarDialog(source: Avatar) {
        // Создаём копию оригинального объекта Avatar для редактирования.
        val editableAvatar =  source.copy()
        this@AddGroupCircleFragment.avatar = editableAvatar

        // Создаём BottomSheetDialog один раз
        if (avatarDialog == null) {
            avatarDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        }

        val avatarView = layoutInflater.inflate(R.layout.dialog_avatar_and_color, null)

        // Удаляем старое содержимое (если вдруг останется)
        avatarView.parent?.let { (it as ViewGroup).removeAllViews() }
        avatarDialog?.setContentView(avatarView)
        // After setContentView the view's parent is the dialog container. Clearing that
        // container's background lets the layout's own background show.
        avatarView.parent?.let { (it as ViewGroup).setBackgroundColor(Color.TRANSPARENT) }

        // Изображение из base64 — если есть
        if (editableAvatar.photo.isNotEmpty()) {
            val bitmap = editableAvatar.photo.decodeBitmap()
            avatarView.findViewById<ImageView>(ViewIds.avatarPhotoImageView).setImageBitmap(bitmap)
        }

        // Отображение инициалов
        avatarView.findViewById<TextView>(ViewIds.letterAvatarTextView).text = editableAvatar.getInitials()

        // Установка цвета фона
        val avatarBg = avatarView.findViewById<FrameLayout>(ViewIds.avatarFrameLayout)
        // The colour from styleColorId is applied only once the frame has been laid out.
        avatarBg.onLayoutReady {
            avatarBg.circleBackgroundColor(CircleStyle.fromId(editableAvatar.styleColorId).hexColor)
        }

        avatarView.findViewById<TextView>(ViewIds.setPhotoTextView).setOnClickListener {
            onChoosePhoto(avatarView, it)
        }

        val styleTypeContainer = avatarView.findViewById<LinearLayout>(ViewIds.switcherRadioGroup0)
        val styleTypeContainerColor = avatarView.findViewById<LinearLayout>(ViewIds.switcherRadioGroup1)

        avatarView.prepareRadioGroup(
            editableAvatar,
            styleTypeContainer,
            styleTypeContainerColor
        ) { showAvatarDialog(editableAvatar) }

        // An icon id of 0 means no icon, so the image view is left unset and the letters are shown
        // instead.
        if (editableAvatar.styleIconId != 0) avatarView.findViewById<ImageView>(ViewIds.avatarImageView).setImageResource(CircleStyle.fromId(editableAvatar.styleIconId).iconRes)

        // Список иконок
        val iconList = MutableList(21) { index ->
            ItemsIcon(index, index.toString(), index == editableAvatar.styleIconId)
        }

        val recyclerView = avatarView.findViewById<RecyclerView>(ViewIds.iconsRecyclerView)
        // An adapter that already exists only gets the new list. A new adapter's click handler
        // captures this call's editableAvatar and iconList.
        val adapter = recyclerView.adapter as? BindingAdapter<ItemsIcon, AbstractMarkerBinding>
        if (adapter != null) {
            adapter.replaceItems(iconList)
        } else {
            recyclerView.adapter = BindingAdapter(
                items = iconList.toMutableList(),
                layouts = listOf(R.layout.row_items_icon),
                holderFactory = { view: AbstractMarkerBinding, itemCount ->
                    IconHolder(view, itemCount, CircleStyle.fromId(editableAvatar.styleColorId).hexColor) { item, _ ->
                        if (!item.isDefault) {
                            // Clicking the entry that is already selected does nothing. Otherwise
                            // only the clicked entry is flagged, its id is written into the copy,
                            // and the list and preview are refreshed. Id 0 switches the preview
                            // back to letters.
                            iconList.forEach { it.isDefault = it.iconResource == item.iconResource }
                            editableAvatar.styleIconId = item.iconResource

                            avatarView.findViewById<ImageView>(ViewIds.avatarImageView)
                                .setImageResource(CircleStyle.fromId(item.iconResource).iconRes)

                            (avatarView.findViewById<RecyclerView>(ViewIds.iconsRecyclerView).adapter as? BindingAdapter<ItemsIcon, AbstractMarkerBinding>)
                                ?.replaceItems(iconList)

                            avatarView.findViewById<TextView>(ViewIds.letterAvatarTextView).setViewVisible(item.iconResource == 0)
                            avatarView.findViewById<ImageView>(ViewIds.avatarImageView)
                                .setViewVisible(if (item.iconResource == 0) false else true)
                        }
                    }
                }
            )
        }

        // Its callback rebuilds the dialog with the same copy, like the radio group callback
        // above.
        avatarView.prepareIconsRecyclerView(editableAvatar) { showAvatarDialog(editableAvatar) }
        setupAvatarSegment(avatarView)

        // Кнопки
        avatarView.findViewById<TextView>(ViewIds.cancelTextView).setOnClickListener { onCancelAvatarDialog(it) }
        // Save receives this call's editable copy, not the original source avatar.
        avatarView.findViewById<TextView>(ViewIds.saveAvatarTextView).setOnClickListener { onAvatarSave(editableAvatar, it) }

        // Видимость элементов
        updateAvatarVisibility(avatarView, editableAvatar.selectedPositionDialog)

        // Настраиваем поведение

        avatarDialog?.applyStableHeight()
        // Показываем диалог, если он ещё не отображён
        if (avatarDialog?.isShowing == false) {
            avatarDialog?.show()
        }
    }

    /**
     * Sets up the cutter, opens the gallery and shows the cropper overlay. The avatar dialog is
     * then dismissed but kept, and the avatar copy stays in its field so onPhotoSelected can add
     * the photo and reopen the dialog.
     */
    fun onChoosePhoto(view: View, it: View) {


        val params = requireView().findViewById<CookieCutterImageView>(ViewIds.ivCookieCutter).params

        // For example, on a screen 1080 px wide with 10 dp equal to 30 px, the radius is 540 - 30
        // = 510 px.
        val offsetX = ImageUtils.getScreenSize(requireContext()).x / 2
        val margin = view.resources.resDpToPx(10)
        // Sets the cutter's circle radius to half the screen width minus a 10 dp margin.
        params.setCircleRadius(offsetX - margin)

        // Caps how far the picked image can be zoomed inside the cutter.
        requireView().findViewById<CookieCutterImageView>(ViewIds.ivCookieCutter).params.setMaxZoom(6f)

        requireActivity().choosePhotoFromGallery()

        requireView().findViewById<View>(ViewIds.exitPhoto).setViewVisible(true)
        requireView().findViewById<View>(ViewIds.selectedPhoto).setViewVisible(true)
        requireView().findViewById<View>(ViewIds.ivCookieCutter).setViewVisible(true)

        avatarDialog?.dismiss()

    }

    /**
     * Drops the dialog without dispatching anything. Because edits were made on a copy, the avatar
     * held by the view model is unchanged.
     */
    fun onCancelAvatarDialog(view : View) {
        avatarDialog?.dismiss()
        avatarDialog = null
    }

    /**
     * Keeps only the data for the chosen tab. Colour (0) clears both photo and icon, icon (1)
     * clears the photo, and photo (2) clears the icon. Any other index clears nothing. The dialog
     * is closed before the copy is dispatched, and then the copy is released.
     */
    fun onAvatarSave(avatar: Avatar, it: View) {
        when (avatar.selectedPositionDialog) {
            0 -> { avatar.photo =  ""
                   avatar.styleIconId =  0
            }
            1 -> { avatar.photo = ""
            }
            2 -> { avatar.styleIconId = 0
            }
        }

        avatarDialog?.dismiss()
        avatarDialog = null

        dispatchIntent(AvatarIntent(avatar))

        this.avatar = null

    }

    /**
     * Create mode enables the name field, sets the create title and hides the blocking view. It
     * then loads the map asynchronously, and onMapLoaded finishes the setup.
     */
    fun showCreateMode() {

        requireView().findViewById<AppCompatEditText>(ViewIds.editTextNameCircle).isEnabled = true

        requireView().findViewById<TextView>(ViewIds.titleTextView).text = getString(R.string.circle_create)
        requireView().findViewById<View>(ViewIds.blockingView).setViewVisible(false)

        // The cast throws if the child map fragment is missing or of another type.
        val mapFragment =  childFragmentManager.findFragmentById(R.id.mapInfo) as SupportMapFragment
        mapFragment.getMapAsync { map  -> onMapLoaded(map) }

    }

    /**
     * Turns off the compass, toolbar and location button and sets an 8 dp left padding. The start
     * point is the stored addItem position, or otherwise the shared location. If both are null, no
     * camera move or circle happens, but the autocomplete text is still set to an empty string and
     * the radius segment is still built.
     */
    fun onMapLoaded(it: GoogleMap) {
        val settings = it.uiSettings
        settings.isCompassEnabled = false
        settings.isMapToolbarEnabled = false
        settings.isMyLocationButtonEnabled = false

        it.setPadding(resources.resDpToPx(8),0,0,0)

        val storedMapsData = sharedViewModel.addItem.value

        val address : LatLng? =  storedMapsData?.latLng
        val currentLocation = if (address != null) { address } else {
            sharedViewModel.location.value?.toLatLng() }

        val autocompleteFragment = getAutocompleteFragment()

        // geocodeAddress may also store a new addItem for this start point.
        autocompleteFragment.setText(geocodeAddress(currentLocation))

        // Places is initialised only once, with the key from string resources.
        if (!Places.isInitialized()) {
            Places.initialize(autocompleteFragment.requireContext(), autocompleteFragment.getString(R.string.google_maps_key))
        }
        autocompleteFragment.setActivityMode(AutocompleteActivityMode.FULLSCREEN)
        // Hides the search button, removes the input's drawables and shrinks its text to 14.
        autocompleteFragment.view?.findViewById<View>(R.id.places_autocomplete_search_button)?.setViewVisible(false)
        autocompleteFragment.view?.findViewById<EditText>(R.id.places_autocomplete_search_input)?.apply {
            textSize = 14f
            setCompoundDrawables(null, null, null, null)

        }

        // Address components feed the short address built below, and the coordinates feed the
        // circle.
        autocompleteFragment.setPlaceFields(listOf(
            Place.Field.ADDRESS,
            Place.Field.ADDRESS_COMPONENTS,
            Place.Field.LAT_LNG))
        //  Ограничиваем типы мест
        autocompleteFragment.setTypeFilter(TypeFilter.ADDRESS)
        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                // The place is handled inside the block passed to sharedViewModel.sdkDelay with
                // 100L.
                sharedViewModel.sdkDelay(100L) {

                    val components = place.addressComponents?.asList()
                    val streetNumber =
                        components?.firstOrNull { component -> "street_number" in component.types }?.shortName ?: ""
                    val route = components?.firstOrNull { component -> "route" in component.types }?.shortName ?: ""
                    val city = components?.firstOrNull { component -> "administrative_area_level_2" in component.types }?.shortName ?: ""
                    // The parts are joined as route, then number, then city. For example, route R,
                    // number 5 and city C give "R, 5, C". Without a city the result ends in ", ".
                    val formattedAddress ="${ if (route.isNotEmpty()) "$route, " else "" }${ if (streetNumber.isNotEmpty()) "$streetNumber, " else "" }${ if (city.isNotEmpty()) city else "" }"

                    // The text, camera, maps data and preview circle are updated only when the
                    // place has coordinates.
                    place.latLng?.let { latLng -> onCircleChanged(AddCircleMapsData(formattedAddress, latLng, radiusMeters))
                                                  // it is the map passed to onMapLoaded. The camera
                                                  // moves to the place first, so
                                                  // updateCircleFromCamera centres the circle there.
                                                  it.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                                                  updateCircleFromCamera(it) }

                }
            }
            // Place search errors are ignored, and the field keeps its text.
            override fun onError(status: Status) {}

        })

        // The camera first goes to the start point at the zoom for the current radius. Then any
        // old preview circle is replaced by one there, and the camera is refitted to the circle's
        // bounds.
        currentLocation?.let { targetLatLng ->
            it.moveCamera(
                CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(targetLatLng).zoom(getZoomForRadius()).build()))
            previewCircle?.remove()
            previewCircle = it.addCircle(CircleOptions().center(targetLatLng).radius(radiusMeters)
                .strokeWidth(resources.resDpToPx(2).toFloat()).fillColor(Color.parseColor("#3363BBFF")).strokeColor(Color.parseColor("#63BBFF")))

            moveCameraToCircle(it, targetLatLng)
        }

        // Built here because its listener needs the loaded map to redraw the circle.
        setupSegmentRadius(it)
    }

    /**
     * OWNER_CIRCLE_INFO makes the view read-only: info title, logout action, hidden save and
     * disabled name. Any other owner type gets the edit title, the edit/delete action, save and an
     * editable name.
     */
    fun showCircleData(circle: CircleTableEntity, ownerClickMore: OwnerClickMore) {
        requireView().findViewById<TextView>(ViewIds.titleTextView).text =
            getString(if (ownerClickMore.ownerType == OwnerClickMore.OWNER_CIRCLE_INFO) R.string.circle_info else R.string.circle_edit)

        requireView().findViewById<TextView>(ViewIds.actionTextView).text =
            getString(if (ownerClickMore.ownerType == OwnerClickMore.OWNER_CIRCLE_INFO) R.string.logout else R.string.edit_delete_circle)

        requireView().findViewById<View>(ViewIds.saveTextView).setViewVisible(ownerClickMore.ownerType != OwnerClickMore.OWNER_CIRCLE_INFO)

        requireView().findViewById<AppCompatEditText>(ViewIds.editTextNameCircle).isEnabled = if (ownerClickMore.ownerType == OwnerClickMore.OWNER_CIRCLE_INFO) { false } else { true }

        // Focus and keyboard are applied only outside info mode and only while
        // sharedViewModel.ready is set. listenToKeyboard then maps later keyboard changes to
        // onFocusChanged.
        if (sharedViewModel.ready && ownerClickMore.ownerType != OwnerClickMore.OWNER_CIRCLE_INFO) {
            requireView().findViewById<AppCompatEditText>(ViewIds.editTextNameCircle).requestFocus()
            requireView().findViewById<AppCompatEditText>(ViewIds.editTextNameCircle).showKeyboard()
            listenToKeyboard()
        }

        // The map card is shown only when the circle has coordinates, and the edit map is loaded
        // only in that case.
        val hasCoordinates = circle.coordinates != null
        circle.coordinates?.let { coordinates ->
            val latLng = LatLng(coordinates.lat, coordinates.lon)

            val mapInfoEdit = childFragmentManager.findFragmentById(R.id.mapInfoEdit) as SupportMapFragment
            mapInfoEdit.getMapAsync { map -> onEditMapLoaded(latLng, circle, map) }
        }

        requireView().findViewById<View>(ViewIds.editCardCardView).setViewVisible(hasCoordinates)
        // Unlike create mode, this mode always shows the blocking view.
        requireView().findViewById<View>(ViewIds.blockingView).setViewVisible(true)
        requireView().findViewById<AppCompatEditText>(ViewIds.editTextNameCircle).setText(circle.name)
    }


    /**
     * Sets up the edit map like onMapLoaded, then replaces radiusMeters with the stored circle's
     * radius, so later camera fits use it. It is reached only from showCircleData inside its
     * coordinates check, which is what the !! below relies on.
     */
    fun onEditMapLoaded(latLng: LatLng, circle: CircleTableEntity, map: GoogleMap) {

        val settings = map.uiSettings
        settings.isCompassEnabled = false
        settings.isMapToolbarEnabled = false
        settings.isMyLocationButtonEnabled = false

        map.setPadding(resources.resDpToPx(8),0,0,0)

        // If addItem already holds an address, that address is shown rather than one found for
        // latLng.
        getAutocompleteFragment().setText(geocodeAddress(latLng))

        // The camera is only centred here. moveCameraToCircle then sets the zoom from the radius.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(latLng).build()))

        editCircle?.remove()
        radiusMeters = circle.coordinates!!.radius.toDouble()

        editCircle = map.addCircle(CircleOptions().center(latLng).radius(radiusMeters)
            .strokeWidth(resources.resDpToPx(2).toFloat()).fillColor(Color.parseColor("#3363BBFF")).strokeColor(Color.parseColor("#63BBFF")))

        moveCameraToCircle(map, latLng)
    }

    /**
     * Wires the date, timer and time rows to their pickers and the cropper buttons to confirm or
     * cancel. Each two-tab switcher dispatches its selection as its own intent. The observers are
     * tied to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    fun bindClickListeners() {

        requireView().findViewById<LinearLayout>(ViewIds.dateLayout).setOnClickListener { onDateClick(it) }
        requireView().findViewById<ConstraintLayout>(ViewIds.timerLayout).setOnClickListener {  onTimerClick(it) }
        requireView().findViewById<LinearLayout>(ViewIds.timeLayout).setOnClickListener {  onTimeClick(it) }

        requireView().findViewById<TextView>(ViewIds.selectedPhoto).setOnClickListener { onPhotoSelected(it) }
        requireView().findViewById<TextView>(ViewIds.exitPhoto).setOnClickListener { onPhotoCancel(it) }

        requireView().findViewById<SwitcherTwo>(ViewIds.singleOrTempSwitcher).bindTabs(
            TabTitles(listOf(getString(R.string.pos_single), getString(R.string.pos_temp)))) {

            dispatchIntent(SelectModeSingleOrTempIntent(it))
        }

        requireView().findViewById<SwitcherTwo>(ViewIds.timeOrLocateSwitcher).bindTabs(
            TabTitles(listOf(getString(R.string.pos_time), getString(R.string.pos_locate)))) {
            dispatchIntent(SelectModeTimeOrLocateIntent(it))
        }


        requireView().findViewById<SwitcherTwo>(ViewIds.timerOrTimeSwitcher).bindTabs(
            TabTitles(listOf(getString(R.string.pos_timer), getString(R.string.pos_time_data)))) {

            dispatchIntent(SelectModeTimerOrTimeIntent(it))
        }

        // A gallery result goes through onPhotoPicked into loadPhoto.
        sharedViewModel.imageUri.observe(viewLifecycleOwner) { onPhotoPicked(it) }
        sharedViewModel.addTag.observe(viewLifecycleOwner) {
            onCircleChanged(it)
        }
        // Feeds onCloseSignal, which reacts only to true.
        sharedViewModel.rejectPaymentFinished.observe(viewLifecycleOwner) { onCloseSignal(it) }
    }

    /**
     * The listener is bound to viewLifecycleOwner, and each keyboard change goes to
     * onFocusChanged.
     */
    fun listenToKeyboard() {
            KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner, object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    onFocusChanged(isOpen)
                }
            })

    }

 }
