/*
 * Shows the list of places by binding its own and the shared view model into the layout and
 * reacting to two shared LiveData values. A non-null updateTable change, or a currentScreenName
 * equal to this class's name, sends PlacesAction.DefaultAction through dispatchIntent. The answer
 * comes back through handleEvent as PlacesState.PlacesEntitiesState, whose entities are mapped to
 * markers and stored in the shared items list. Observers use viewLifecycleOwner, so they stop when
 * the view is destroyed.
 */
package app.places.screen

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.ui.base.BaseFragment
import app.billing.BillingResultMarker
import app.databinding.PlacesBaseBinding
import app.weldaza.BottomMenuPage
import app.mapper.toAppMarker
import com.raltelio.R
import com.raltelio.ui.screens.places.PlacesViewModel

class PlacesFragment : BaseFragment<PlacesViewModel, PlacesBaseBinding>(), BottomMenuPage {

    override fun getLayoutId() = R.layout.fragment_places
    override fun getVariableId() = com.raltelio.BR.viewModel

    override fun provideViewModel(): PlacesViewModel {
        return createViewModel(PlacesViewModel::class.java)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        requireBinding().setVariable(com.raltelio.BR.sharedViewModel, sharedViewModel)
        viewModel.registerLifecycle(lifecycle)
        sharedViewModel.apply {
            updateTable.observe(viewLifecycleOwner, this@PlacesFragment::onPlacesChanged)
            currentScreenName.observe(viewLifecycleOwner, this@PlacesFragment::onScreenNameChanged)
        }
    }

    private fun onPlacesChanged(changed: String?) {
        if (changed != null) dispatchIntent(PlacesAction.DefaultAction)
    }

    private fun onScreenNameChanged(id: String?) {
        // The check uses the fully qualified class name, so a request is sent only when this
        // fragment's class is the reported screen, and a null id is ignored.
        if (id != null) if (id == this::class.java.name) dispatchIntent(PlacesAction.DefaultAction)
    }

    override fun handleEvent(event: BillingResultMarker) {
        when (event) {
            is PlacesState.PlacesEntitiesState -> {
                // The whole shared list is replaced; an empty entity list gives an empty marker
                // list. requireActivity throws if the fragment is no longer attached when the
                // result arrives.
                sharedViewModel.items.value = event.placesEntities.map {
                    it.toAppMarker(requireActivity())
                }
            }
        }
    }

    companion object {
        fun newInstance(): PlacesFragment {
            return PlacesFragment()
        }
    }

}
