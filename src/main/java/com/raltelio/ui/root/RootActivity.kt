package com.raltelio.ui.root

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import app.data.model.AppMarker
import app.billing.BillingResultMarker
import app.customeritem.CustomerItemFragment
import app.data.entity.CustomersEntity
import app.databinding.RootBindingImpl
import app.mapper.toAppMarker
import app.melremex.NearbyFragment
import app.onboard.BoardState
import app.places.screen.PlacesFragment
import app.places.screen.item.ItemPlaceFragment
import app.solletra.GroupCircleFragment
import app.ui.base.BaseActivity
import app.view.intent.RootNavigator
import app.view.intent.PreloadState
import app.view.intent.ScreenState
import app.weldaza.CircleMembersFragment
import client.boonbon.boonbonsdk.dialog.DialogContacts
import client.boonbon.boonbonsdk.dialog.DialogWebView
import client.boonbon.boonbonsdk.utilities.ext.dpToPx
import client.boonbon.boonbonsdk.utilities.ext.showToastRes
import com.github.terrakok.cicerone.NavigatorHolder
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.raltelio.AppService
import com.raltelio.BR
import com.raltelio.R
import com.raltelio.data.SharedViewModel
import com.raltelio.ui.dialogs.DialogExitApp
import com.raltelio.ui.dialogs.DialogLogOut
import com.raltelio.ui.dialogs.DialogMessageCustom
import com.raltelio.ui.dialogs.DialogRegCustomer
import com.raltelio.utils.MapUtilities
import com.raltelio.utils.PICK_PHOTO_REQUEST
import org.koin.android.ext.android.inject

/**
 * The main screen: the map with the members of the selected circle, the drawer menu, the bottom
 * sheet with the circles / members / places / nearby pages, and the full screens Cicerone opens
 * over them. It finishes the registration the onboarding dialogs started and keeps AppService
 * (location and battery every 15 s) running.
 */
class RootActivity : BaseActivity<RootViewModel, RootBindingImpl>() {

    private val navigatorHolder: NavigatorHolder by inject()
    /**
     * Built on first use in onResume, once the activity can host the container.
     */
    private val navigator by lazy { RootNavigator(this, R.id.rootGlobalContainerFrameLayout) }
    private val shared get() = sharedViewModel as SharedViewModel
    /**
     * Null until the map is ready. Every map update before that is dropped, and onMapReady redraws
     * the members.
     */
    private var mapUtilities: MapUtilities? = null
    /**
     * Makes the first known location centre the map once. Later fixes do not move the camera.
     */
    private var locationShown = false
    private lateinit var bottomSheet: BottomSheetBehavior<View>

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getVariableId(): Int = BR.viewModel

    override fun provideViewModel(): RootViewModel = createViewModel(RootViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setVariable(BR.sharedViewModel, shared)

        // A map fragment restored after recreation is reused instead of stacking a second one.
        // commitNow attaches a new one before getMapAsync.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.rootContainer) as? SupportMapFragment
            ?: SupportMapFragment().also {
                supportFragmentManager.beginTransaction().replace(R.id.rootContainer, it).commitNow()
            }
        mapFragment.getMapAsync { onMapReady(it) }

        bottomSheet = BottomSheetBehavior.from(binding.bottomSheetMenuBinding.root)
        bottomSheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                dispatchIntent(PreloadState.OnSlideIntent(slideOffset))
            }
        })
        // After recreation the fragment manager restores the bottom sheet page itself, so only a
        // fresh start opens the circles page.
        if (savedInstanceState == null) showPage(GroupCircleFragment.create())

        binding.leftMenuImageView.setOnClickListener {
            binding.rootDrawerLayout.openDrawer(GravityCompat.START)
        }
        binding.locationButtonImageView.setOnClickListener { mapUtilities?.onLocationButtonImageView() }

        observeSharedViewModel()
        dispatchIntent(PreloadState.InitialIntent)
        // Without a pending result of the registration dialogs, the stored token (or the signed-in
        // account) decides whether to register or to ask for it.
        if (shared.signInTask.value == null && shared.loading.value != true && shared.refreshing.value != true) {
            val user = Firebase.auth.currentUser
            dispatchIntent(PreloadState.PreloadDataIntent(hash(), user?.uid, true, user?.isAnonymous ?: false))
        }

        val service = Intent(this, AppService::class.java)
        // From Android O a background-capable service must be started this way, and it must then
        // call startForeground within a few seconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(service) else startService(service)
    }

    private fun hash() = viewModel.getPreferences().preferences.hashApp

    private fun register(user: FirebaseUser) {
        dispatchIntent(PreloadState.PreloadDataIntent(hash(), user.uid, false, user.isAnonymous))
    }

    private fun observeSharedViewModel() {
        // The registration dialogs end in a Firebase sign-in (e-mail, Facebook) or in going on
        // without an account (an anonymous sign-in); its user is then registered with the tracker.
        shared.signInTask.observe(this) { task ->
            task ?: return@observe
            // Cleared before use, because LiveData hands its last value to every new observer and
            // a recreated activity would attach a second listener to the same task.
            shared.signInTask.value = null
            // Scoped to this activity, so the listener is dropped when the activity stops.
            task.addOnCompleteListener(this) { result ->
                if (result.isSuccessful) result.result?.user?.let { register(it) }
                else dispatchIntent(PreloadState.PreloadDataIntent(hash(), null, true, false)) // no account: ask again
            }
        }
        listOf(shared.loading, shared.refreshing).forEach { flag ->
            flag.observe(this) {
                // The flag is reset first, so a recreated activity does not sign in anonymously a
                // second time. The false it sets does nothing here.
                if (it == true) {
                    flag.value = false
                    shared.signInTask.value = Firebase.auth.signInAnonymously()
                }
            }
        }
        // a page's back arrow, or a delete or leave that went through, closes the current page as the device back does
        shared.rejectPaymentFinished.observe(this) { closePage() }
        shared.pendingId.observe(this) { DialogMessageCustom.show(this, it) }
        shared.errorCode.observe(this) { it?.let(::showToastRes) } // the screens' input errors (e.g. a timer under an hour)
        shared.selectedId.observe(this) { showPage(ItemPlaceFragment.newInstance(it)) }
        shared.customerDataBus.observe(this) { showPage(CustomerItemFragment.newInstance(it)) }
        shared.latestId.observe(this) {
            // Any value other than -5 opens the members page. If it is already shown, only the
            // screen name is republished and the open fragment is kept.
            if (it != -5L) {
                if (currentPage() is CircleMembersFragment) shared.currentScreenName.value = CircleMembersFragment::class.java.name
                else showPage(CircleMembersFragment.create())
            }
        }
        shared.mapState.observe(this) {
            if (it is ScreenState.ShowBottomMenuState) {
                bottomSheet.state = if (it.isShow) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        shared.location.observe(this) { location ->
            if (location != null && !locationShown) mapUtilities?.let {
                locationShown = true
                it.setFirstCurrentLocation(location)
            }
        }
        shared.circleMembers.observe(this) { showMembers(it, true) }
        // the places page publishes its places' markers for the map
        shared.items.observe(this) { places -> mapUtilities?.let { showMarkers(it, places) } }
        shared.customers.observe(this) { geos ->
            // The 15 s geo sync moves the members' markers.
            val members = shared.circleMembers.value ?: return@observe
            // Members with no matching geo entry keep their last position. zoom is false so the
            // camera does not jump on every sync.
            showMembers(members.map { member ->
                geos.firstOrNull { it.customerId == member.id }
                    ?.let { member.copy(position = LatLng(it.lat, it.lon)) } ?: member
            }, false)
        }
        shared.tagData.observe(this) {
            mapUtilities?.let { map ->
                zoomTo(map, map.addCircle(LatLng(it.lat, it.lon), it.radius.toDouble()))
            }
        }
    }

    private fun onMapReady(map: GoogleMap) {
        mapUtilities = MapUtilities(map, applicationContext, viewModel, shared)
        // Draws and zooms to members that arrived before the map was ready.
        shared.circleMembers.value?.let { showMembers(it, true) }
    }

    private fun showMembers(members: List<CustomersEntity>, zoom: Boolean) {
        val map = mapUtilities ?: return
        val markers = members.map { it.toAppMarker(applicationContext) }
        showMarkers(map, markers)
        // Points with a zero latitude or longitude are left out of the zoom, though their markers
        // are still drawn.
        if (zoom) zoomTo(map, markers.mapNotNull { it.position }.filter { it.latitude != 0.0 && it.longitude != 0.0 })
    }

    /** The map shows these markers (added or moved) and no others. */
    private fun showMarkers(map: MapUtilities, markers: List<AppMarker>) {
        markers.forEach(map::addMarker)
        map.removeMarkerTag(markers.map { it.id })
    }

    private fun zoomTo(map: MapUtilities, points: List<LatLng>) {
        // 48 dp of padding keeps edge markers off the map's border.
        map.setAutoZoom(points, binding.rootContainer.width, binding.rootContainer.height, dpToPx(48))
    }

    private fun currentPage(): Fragment? = supportFragmentManager.findFragmentById(R.id.contBottomMenu)

    /** Shows a page in the bottom sheet and tells the pages which one is current. */
    private fun showPage(fragment: Fragment) {
        // commit() runs later, so the screen name is published before the new page is attached and
        // currentPage() still returns the old one for now.
        supportFragmentManager.beginTransaction().replace(R.id.contBottomMenu, fragment).commit()
        shared.currentScreenName.value = fragment.javaClass.name
    }

    override fun handleEvent(event: BillingResultMarker) {
        when (event) {
            is ScreenState.ShowLeftMenuState -> {
                if (event.isShow) binding.rootDrawerLayout.openDrawer(GravityCompat.START)
                else binding.rootDrawerLayout.closeDrawer(GravityCompat.START)
            }
            is ScreenState.WebView -> DialogWebView.show(this, event.url) {}
            is ScreenState.RefreshState -> showPage(GroupCircleFragment.create())
            is ScreenState.DismissState -> showPage(PlacesFragment.newInstance())
            is ScreenState.RetryState -> showPage(NearbyFragment.create())
            is ScreenState.CancelState -> DialogContacts.show(this)
            is ScreenState.LogOutGroupState -> DialogLogOut.show(this, event.ownerClickMore)
            is BoardState.ShowRegState -> if (event.isShow) DialogRegCustomer.show(this)
            is BoardState.InitialState -> {
                // Registered: the drawer shows the user, and the registration dialog closes.
                dispatchIntent(PreloadState.InitialIntent)
                shared.registered.value = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Navigation commands are only applied while resumed. Cicerone's holder keeps commands
        // issued in between until a navigator is set again.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        // Detached before super.onPause, so no transaction is attempted after state may be saved.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    /** A photo picked in the gallery (choosePhotoFromGallery) goes to the avatar editor that asked for it. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or a result without a URI, changes nothing.
        if (requestCode == PICK_PHOTO_REQUEST && resultCode == RESULT_OK) data?.data?.let { shared.imageUri.value = it }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        when {
            binding.rootDrawerLayout.isDrawerOpen(GravityCompat.START) ->
                binding.rootDrawerLayout.closeDrawer(GravityCompat.START)
            // Back closes a full screen first, then any page other than the circles page. The exit
            // dialog only appears on the circles page with nothing stacked.
            supportFragmentManager.backStackEntryCount > 0 || currentPage() !is GroupCircleFragment -> closePage()
            else -> DialogExitApp.show(this)
        }
    }

    /** Closes the full screen on top, else a bottom sheet page other than the circles page. */
    private fun closePage() {
        when {
            supportFragmentManager.backStackEntryCount > 0 -> viewModel.navigator.exit()
            currentPage() !is GroupCircleFragment -> showPage(GroupCircleFragment.create())
        }
    }

    /** Stops the location service and closes the app (the exit dialog's "yes"). */
    fun exitApp() {
        stopService(Intent(this, AppService::class.java))
        // Closes every activity in the task, not just this one.
        finishAffinity()
    }
}
