/*
 * Start onboarding page that binds its layout to StartBoardViewModel. On view setup it plays a
 * Lottie animation whose asset file is chosen by the device language, and it hands updateAnimate a
 * callback that reloads and replays it. Billing results are ignored.
 */
package app.onboard.pager.start

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.ui.base.BaseFragment
import app.billing.BillingResultMarker
import app.databinding.StartBoardBinding
import com.airbnb.lottie.LottieAnimationView
import com.raltelio.BR
import com.raltelio.R
import com.raltelio.start.onboard.start.StartBoardViewModel
import com.raltelio.utils.updateAnimate
import java.util.Locale

class StartBoardFragment : BaseFragment<StartBoardViewModel, StartBoardBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_start_board

    override fun getVariableId(): Int = BR.viewModel

    override fun provideViewModel() = createViewModel(StartBoardViewModel::class.java)

    /**
     * Compares only the default locale's language code, so for example both ru_RU and ru_UA match,
     * while every other language gets the English asset.
     */
    private fun isRussianLocale(): Boolean = Locale.getDefault().language == "ru"

    private fun playBoardAnimation() {
        // The locale is read again on each call, so a language change between replays switches to
        // the other asset file.
        requireView().findViewById<LottieAnimationView>(R.id.onePageLottieAnimationView)
            .setAnimation(if (isRussianLocale()) "onboard/onboarding2_AnimationRU.json" else "onboard/onboarding2_AnimationENG.json")
        requireView().findViewById<LottieAnimationView>(R.id.onePageLottieAnimationView)
            .playAnimation()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(view: View, savedInstanceState: Bundle?) {

        // Plays once at setup; the callback given to updateAnimate repeats the same lookup, load
        // and play sequence.
        playBoardAnimation()

        requireView().findViewById<LottieAnimationView>(R.id.onePageLottieAnimationView)
            .updateAnimate {
                playBoardAnimation()
            }

    }


    override fun handleEvent(state: BillingResultMarker) = Unit

    companion object {
        /**
         * Also used by the adapter as the fallback for any position outside 0..2.
         */
        fun newInstance(): StartBoardFragment = StartBoardFragment()
    }
}
