/*
 * Location onboarding page that binds its layout to LocationBoardViewModel through BR.viewModel.
 * On view setup it loads the Lottie asset onboard/onboarding1.json and plays it, and it hands
 * updateAnimate a callback that repeats that load-and-play. Billing results are ignored.
 */
package app.onboard.pager.location

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.ui.base.BaseFragment
import app.billing.BillingResultMarker
import app.databinding.LocationBoardBinding
import com.airbnb.lottie.LottieAnimationView
import com.raltelio.BR
import com.raltelio.R
import com.raltelio.start.onboard.location.LocationBoardViewModel
import com.raltelio.utils.updateAnimate

class LocationBoardFragment : BaseFragment<LocationBoardViewModel, LocationBoardBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_location_board

    override fun getVariableId(): Int = BR.viewModel

    override fun provideViewModel() = createViewModel(LocationBoardViewModel::class.java)

    /**
     * The view is looked up twice; setAnimation has to run before playAnimation so the freshly
     * loaded composition is the one that plays.
     */
    private fun playBoardAnimation() {
        requireView().findViewById<LottieAnimationView>(R.id.onePageLottieAnimationView)
            .setAnimation("onboard/onboarding1.json")
        requireView().findViewById<LottieAnimationView>(R.id.onePageLottieAnimationView)
            .playAnimation()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(view: View, savedInstanceState: Bundle?) {

        // Plays once at setup; the callback given to updateAnimate below runs this same sequence
        // again whenever it is invoked.
        playBoardAnimation()

        requireView().findViewById<LottieAnimationView>(R.id.onePageLottieAnimationView)
            .updateAnimate { playBoardAnimation() }

    }

    /**
     * Billing results reach this page but are discarded.
     */
    override fun handleEvent(state: BillingResultMarker) = Unit

    companion object {
        /**
         * Takes no arguments, so each call from the pager adapter yields a fresh, argument-free
         * page.
         */
        fun newInstance(): LocationBoardFragment = LocationBoardFragment()
    }
}
