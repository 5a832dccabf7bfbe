package app.solletra

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.ui.base.BaseFragment
import app.billing.BillingResultMarker
import app.databinding.GroupCircleBaseBinding
import app.weldaza.BottomMenuPage
import com.raltelio.BR
import com.raltelio.R
import com.raltelio.ui.screens.solletra.GroupCircleViewModel

class GroupCircleFragment :
    BaseFragment<GroupCircleViewModel, GroupCircleBaseBinding>(),
    BottomMenuPage {

    override fun getLayoutId() = R.layout.fragment_group_circle
    override fun getVariableId() = BR.viewModel

    /**
     * Any non-null navigation event closes this screen, whatever its value.
     */
    private fun onNavigationEvent(event: String?) {
        // The nearby screens reload on the same updateTable event that closes this one.
        if (event != null) { dispatchIntent(GroupCircleIntent.Close) }
    }

    /**
     * Only a refresh event carrying this class's name sets refreshRequested, so events meant for
     * other screens are ignored.
     */
    private fun onRefreshRequested(event: String?) {
        // javaClass.name is the runtime class name, e.g. "app.solletra.GroupCircleFragment";
        // moving or renaming the class changes the string that senders must use.
        if (event != null && event == javaClass.name)
            sharedViewModel.refreshRequested.value = true
    }

    override fun provideViewModel(): GroupCircleViewModel = createViewModel(GroupCircleViewModel::class.java)

    /**
     * The action sheets of a selected circle live in the shared view model and would outlive this
     * view, so they are closed before teardown.
     */
    override fun onDestroyView() {
        sharedViewModel.hideBusy()
        sharedViewModel.setDetailsVisible(false)
        super.onDestroyView()
    }

    /**
     * Each return to this screen starts with those sheets closed. The selected id is set to -5L every time.
     */
    override fun onResume() {
        sharedViewModel.hideBusy()
        sharedViewModel.setDetailsVisible(false)
        sharedViewModel.latestId.value = -5L
        // super.onResume runs last, after the sheets are closed and the id is reset.
        super.onResume()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        requireBinding().setVariable(BR.sharedViewModel, sharedViewModel)
        // Observers are bound to the view lifecycle, so they detach in onDestroyView.
        sharedViewModel.updateTable.observe(viewLifecycleOwner) { event ->
            onNavigationEvent(event)
        }
        // Refresh requests come through currentScreenName, not through updateTable.
        sharedViewModel.currentScreenName.observe(viewLifecycleOwner) { event ->
            onRefreshRequested(event)
        }
    }

    /**
     * Every state is ignored here.
     */
    override fun handleEvent(state: BillingResultMarker) { }

    companion object {
        fun create(): GroupCircleFragment {
            return GroupCircleFragment()
        }
    }
}
