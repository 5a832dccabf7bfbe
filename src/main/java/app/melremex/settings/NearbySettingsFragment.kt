/*
 * Drives the nearby settings screen, which has two switchers and a radius segment bar. Each
 * switcher change becomes its own NearbySettingsIntent carrying the new on/off value. A click on a
 * switcher's surrounding frame only toggles that switcher. A StartUI state builds the four radius
 * segments and preselects the given position. Choosing a segment dispatches the matching radius in
 * meters, and non-null updateTable values trigger a reload.
 */
package app.melremex.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.ui.base.BaseFragment
import app.billing.BillingResultMarker
import app.databinding.NearbySettingsBindingBase
import app.weldaza.BottomMenuPage
import app.melremex.NearbyIntent
import app.screen.ViewIds
import com.raltelio.R
import com.raltelio.ui.screens.melremex.locationuserssettings.NearbySettingsViewModel
import com.raltelio.ui.views.SegmentViewCustomKotlin
import com.raltelio.ui.views.SwitcherCustom

class NearbySettingsFragment :
    BaseFragment<NearbySettingsViewModel, NearbySettingsBindingBase>(),
    BottomMenuPage {

    companion object Factory {
        fun create(): NearbySettingsFragment = NearbySettingsFragment()
    }

    override fun provideViewModel(): NearbySettingsViewModel {
        return createViewModel(NearbySettingsViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.location_user_places_settings
    override fun getVariableId() = com.raltelio.BR.viewModel



    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(view: View, savedInstanceState: Bundle?) {

        // Frame clicks go to the private handlers below. These toggle the matching switcher and
        // dispatch nothing themselves.
        requireView().findViewById<FrameLayout>(ViewIds.showNearbyActivityFrame).setOnClickListener (::onNearbyActivityFrameClicked)
        requireView().findViewById<FrameLayout>(ViewIds.showNearbyNotifyFrame).setOnClickListener(::onNearbyNotifyFrameClicked)

        // The lambda receives the switcher's new selected state and forwards it unchanged as
        // isSelected.
        requireView().findViewById<SwitcherCustom>(ViewIds.showNearbyActivitySwitcher).setParameterizedAction {
            dispatchIntent(
                NearbySettingsIntent.ShowNearbyActivitySwitcherCustomIntent(
                    isSelected = it
                )
            )
        }

        requireView().findViewById<SwitcherCustom>(ViewIds.showNearbyNotifySwitcher).setParameterizedAction {
            dispatchIntent(
                NearbySettingsIntent.ShowNearbyNotifySwitcherCustomIntent(
                    isSelected = it
                )
            )
        }

        // Bound as a method reference, so each updateTable value reaches onRefreshRequested while
        // the view lifecycle is active.
        sharedViewModel.updateTable.observe(
            viewLifecycleOwner,
            ::onRefreshRequested
        )
    }


    private fun onNearbyActivityFrameClicked(view: View) {
        requireView().findViewById<SwitcherCustom>(ViewIds.showNearbyActivitySwitcher).apply {
            toggle()
        }
    }

    private fun onNearbyNotifyFrameClicked(view: View) {
        requireView().findViewById<SwitcherCustom>(ViewIds.showNearbyNotifySwitcher).apply {
            toggle()
        }
    }


    /**
     * Null is ignored. Any non-null value dispatches the reload intent of the nearby list screen,
     * not a settings intent.
     */
    private fun onRefreshRequested(event: String?) {
        event?.apply {
            dispatchIntent(NearbyIntent.ReloadIntent)
        }
    }


    /**
     * Only StartUI is handled; every other state falls through to Unit.
     */
    override fun handleEvent(state: BillingResultMarker) {
        when (state) {
            is NearbySettingsState.StartUI -> {
                // Segments are set on every StartUI; repeated states set the same ones again.
                showRadiusOptions(state.position)
            }
            else -> Unit
        }
    }

    /**
     * Reads the labels from valueRadiusNearby, which needs at least four entries or items[3]
     * throws. It shows them as segments 0 to 3 with position preselected.
     */
    fun showRadiusOptions(position: Int) {
        requireView().findViewById<SegmentViewCustomKotlin>(ViewIds.radiusNearbySegment).apply {
            val items =
                resources.getStringArray(R.array.valueRadiusNearby)

            addSegment(0, items[0])
            addSegment(1, items[1])
            addSegment(2, items[2])
            addSegment(3, items[3])
            setSelectedIndex(position)
            // The listener's position is the index just chosen. For example, index 1 dispatches
            // 500, while index 3 or any value outside 0 to 2 dispatches 0.
            setOnSegmentItemSelectedListenerAction { position ->
                // segment index to radius in meters
                val result: Int =
                    when (position) {
                        0 -> {
                            100
                        }
                        1 -> {
                            500
                        }
                        2 -> {
                            3000
                        }
                        else -> {
                            0
                        }
                    }

                dispatchIntent(
                    NearbySettingsIntent.MeterRadiusNearbyIntent(
                        meterRadiusNearby = result,
                    )
                )
            }
        }
    }
}
