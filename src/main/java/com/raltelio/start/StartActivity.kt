package com.raltelio.start

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.viewpager2.widget.ViewPager2
import app.billing.BillingResultMarker
import app.databinding.StartBindingImpl
import app.dialog.parcel.DialogSpec
import app.onboard.BoardIntent
import app.onboard.BoardState
import app.onboard.pager.BoardPagerAdapter
import app.ui.base.BaseActivity
import client.boonbon.boonbonsdk.offer.OfferActivity
import com.raltelio.BR
import com.raltelio.R
import com.raltelio.ui.dialogs.DialogAssetBoard
import com.raltelio.ui.dialogs.DialogRegCustomer
import com.raltelio.ui.root.RootActivity
import client.boonbon.boonbonsdk.utilities.ext.lacksLocationPermission

/**
 * The launcher: the three onboarding pages (start, location, notifications) with their switches,
 * the registration dialogs when there is no account yet, then the main screen. A user who has
 * registered before goes straight to the main screen.
 */
class StartActivity : BaseActivity<StartViewModel, StartBindingImpl>() {

    override fun getLayoutId(): Int = R.layout.activity_start

    override fun getVariableId(): Int = BR.viewModel

    override fun provideViewModel(): StartViewModel = createViewModel(StartViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setVariable(BR.sharedViewModel, sharedViewModel)

        // Each page change is reported to the view model, which tracks the current onboarding
        // page.
        binding.viewPager2.adapter = BoardPagerAdapter(this)
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                dispatchIntent(BoardIntent.CurrentItemIntent(position))
            }
        })
        // Both switches start on, as the view model counts both as granted until turned off.
        binding.firstSwitcher.isChecked = true
        binding.firstSwitcher.setParameterizedAction {
            dispatchIntent(BoardIntent.OnLocationSwitcherCustomIntent(it))
        }
        binding.secondSwitcher.isChecked = true
        binding.secondSwitcher.setParameterizedAction {
            dispatchIntent(BoardIntent.OnNotificationSwitcherCustomIntent(it))
        }
        binding.firstDivider.setOnClickListener { binding.firstSwitcher.toggle() }
        binding.secondDivider.setOnClickListener { binding.secondSwitcher.toggle() }
        binding.boardButton.setOnClickListener { viewModel.checkNavigation() }

        // Lets the view model decide whether onboarding is needed at all. A registered user gets
        // ReadyState and leaves at once.
        dispatchIntent(BoardIntent.ReadyIntent)
    }

    override fun handleEvent(event: BillingResultMarker) {
        when (event) {
            is BoardState.ReadyState -> {
                // without an entitlement the offer comes first; it leads on to the main screen
                startActivity(Intent(this, if (appTheme.entitlements.isEmpty()) OfferActivity::class.java else RootActivity::class.java))
                // Finishing removes onboarding from the back stack, so back from the next screen
                // does not return here.
                finish()
            }
            is BoardState.ShowRegState -> if (event.isShow) DialogRegCustomer.show(this)
            is BoardState.GpsPermissionsState -> {
                // Turning location on asks for the permission. Leaving it off asks whether to go
                // on without it.
                if (event.isEnabled) requestLocation()
                else askToGoOn(R.string.board_location_off_title, R.string.board_location_off_message)
            }
            is BoardState.NotificationState -> {
                if (!event.isEnabled) askToGoOn(R.string.board_notification_off_title, R.string.board_notification_off_message)
            }
        }
    }

    /** Asks for the location permission; the next page follows once it is answered (or known). */
    private fun requestLocation() {
        // When the permission is already held, no system dialog is shown and the pager moves on
        // straight away.
        if (lacksLocationPermission()) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                REQUEST_LOCATION
            )
        } else {
            dispatchIntent(BoardIntent.NextIntent(true))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The outcome is read from the current permission state, not grantResults. An interrupted
        // request with empty results still moves on, with false.
        if (requestCode == REQUEST_LOCATION) dispatchIntent(BoardIntent.NextIntent(!lacksLocationPermission()))
    }

    /** A switch was left off: the user confirms going on without it, or stays on the page. */
    private fun askToGoOn(title: Int, message: Int) {
        DialogAssetBoard.show(this, DialogSpec(title, message) {
            dispatchIntent(BoardIntent.DialogAssetBoardIntent(it))
        })
    }

    companion object {
        /**
         * Only has to be distinct from other permission request codes used by this activity.
         */
        private const val REQUEST_LOCATION = 1001
    }
}
