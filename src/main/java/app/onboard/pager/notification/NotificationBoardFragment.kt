/*
 * Notification onboarding page that binds fragment_notification_board to
 * NotificationBoardViewModel through BR.viewModel and does no view setup or event handling of its
 * own.
 */
package app.onboard.pager.notification

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.ui.base.BaseFragment
import app.billing.BillingResultMarker
import app.databinding.NotificationBoardBaseBinding
import com.raltelio.BR
import com.raltelio.R
import com.raltelio.start.onboard.notification.NotificationBoardViewModel

class NotificationBoardFragment :
    BaseFragment<NotificationBoardViewModel, NotificationBoardBaseBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_notification_board

    override fun getVariableId(): Int = BR.viewModel

    override fun provideViewModel() = createViewModel(NotificationBoardViewModel::class.java)

    /**
     * Billing results are accepted here and dropped without effect.
     */
    override fun handleEvent(state: BillingResultMarker) = Unit

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(view: View, savedInstanceState: Bundle?) {
    }

    companion object {
        /**
         * Called by BoardPagerAdapter for position 2.
         */
        fun newInstance(): NotificationBoardFragment = NotificationBoardFragment()
    }
}
