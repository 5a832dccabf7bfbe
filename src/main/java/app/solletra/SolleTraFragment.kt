package app.solletra

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.base.ui.BaseFragment
import app.billing.BillingResultMarker
import app.databinding.SolleTraBaseBinding
import app.weldaza.WeldaZaTarget
import com.raltelio.R
import com.raltelio.ui.screens.solletra.CroupCircleViewModel

class SolleTraFragment :
    BaseFragment<CroupCircleViewModel, SolleTraBaseBinding>(),
    WeldaZaTarget {

    override val layoutId = R.layout.fragment_group_circle

    /**
     * Any non-null navigation event closes this screen, whatever its value.
     */
    private fun onNavigationEvent(event: String?) {
        if (event != null) { dispatchIntent(SolleTraIntent.Close) }
    }

    /**
     * Only a refresh event carrying this class's name sets refreshRequested, so events meant for
     * other screens are ignored.
     */
    private fun onRefreshRequested(event: String?) {
        if (event != null && event == javaClass.name)
            sharedViewModel.refreshRequested.value = true
    }

    override fun provideViewModel(): CroupCircleViewModel = getViewModel(CroupCircleViewModel::class.java)

    /**
     * Selection state lives in the shared view model and would outlive this view, so it is reset
     * before teardown.
     */
    override fun onDestroyView() {
        sharedViewModel.clearSelection()
        sharedViewModel.selectionMode = false
        super.onDestroyView()
    }

    /**
     * Each return to this screen starts with no selection. The trigger is set to -5L every time.
     */
    override fun onResume() {
        sharedViewModel.clearSelection()
        sharedViewModel.selectionMode = false
        sharedViewModel.refreshTrigger.value = -5L
        super.onResume()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Observers are bound to the view lifecycle, so they detach in onDestroyView.
        sharedViewModel.navigationEvent.observe(viewLifecycleOwner) { event ->
            onNavigationEvent(event)
        }
        sharedViewModel.refreshEvent.observe(viewLifecycleOwner) { event ->
            onRefreshRequested(event)
        }
    }

    override fun handleEvent(state: BillingResultMarker) { }

    companion object {
        fun create(): SolleTraFragment {
            return SolleTraFragment()
        }
    }
}
