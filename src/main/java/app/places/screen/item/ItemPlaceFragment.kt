/*
 * Shows one place chosen by id. newInstance puts the id in the arguments, initViews copies it into
 * the view model unless it is the -10 sentinel, and the fragment then dispatches
 * ItemPlaceAction.IdIntent with that id each time the shared currentScreenName equals this class.
 * The answer arrives in handleEvent as ItemPlaceState.PlacesEntityState and becomes the shared
 * selected item. On every resume, and again when the view is destroyed, the fragment asks the
 * shared view model to fetch location and sync, marking pageClosed true first in the destroy case.
 */
package app.places.screen.item

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.ui.base.BaseFragment
import app.billing.BillingResultMarker
import app.databinding.ItemPlaceBaseBinding
import app.weldaza.BottomMenuPage
import app.mapper.toAppMarker
import app.places.screen.PlacesAction
import com.raltelio.R
import com.raltelio.ui.screens.places.itemplace.ItemPlaceViewModel

class ItemPlaceFragment : BaseFragment<ItemPlaceViewModel, ItemPlaceBaseBinding>(), BottomMenuPage {

    override fun getLayoutId() = R.layout.fragment_item_place
    override fun getVariableId() = com.raltelio.BR.viewModel

    override fun provideViewModel(): ItemPlaceViewModel {
        return createViewModel(ItemPlaceViewModel::class.java)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        requireBinding().setVariable(com.raltelio.BR.sharedViewModel, sharedViewModel)
        // -10 marks a missing place id
        arguments?.getLong("id", -10L)?.takeIf { it != -10L }?.let {
            viewModel.setPlaceId(it)
        }

        sharedViewModel.apply {
            updateTable.observe(viewLifecycleOwner, this@ItemPlaceFragment::onPlaceChanged)
            currentScreenName.observe(viewLifecycleOwner, this@ItemPlaceFragment::onScreenNameChanged)
        }
    }

    override fun onDestroyView() {
        // pageClosed is set before the sync call, and both run before super.onDestroyView tears
        // the view down.
        sharedViewModel.pageClosed.value = true
        sharedViewModel.fetchLocationAndSync()
        super.onDestroyView()
    }

    override fun onResume() {
        sharedViewModel.fetchLocationAndSync()
        super.onResume()
    }

    private fun onPlaceChanged(changed: String?) {
        // A table change sends the list-level PlacesAction.DefaultAction, not an IdIntent for this
        // place.
        if (changed != null) dispatchIntent(PlacesAction.DefaultAction)
    }

    private fun onScreenNameChanged(id: String?) {
        if (id != null) {
            if (id == this::class.java.name) {
                // A value of -10 means initViews found no id, so no request is sent; for example,
                // newInstance(42) leads to IdIntent(42) here.
                if (viewModel.getPlaceId() != -10L) {
                    dispatchIntent(ItemPlaceAction.IdIntent(viewModel.getPlaceId()))
                }
            }
        }
    }

    override fun handleEvent(event: BillingResultMarker) {
        when (event) {
            is ItemPlaceState.PlacesEntityState -> {
                // requireActivity throws if the fragment is detached when the result arrives.
                sharedViewModel.selectedItem.value =
                    event.placesEntity.toAppMarker(requireActivity())
            }
        }
    }

    companion object {
        fun newInstance(id: Long): ItemPlaceFragment {
            return ItemPlaceFragment().apply {
                arguments = bundleOf("id" to id)
            }
        }
    }
}
