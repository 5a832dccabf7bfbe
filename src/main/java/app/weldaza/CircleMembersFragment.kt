/*
 * Shows the items of a circle group as a bottom-menu page, tied to the shared view model. On view
 * creation it hides the busy indicator and details. When currentScreenName names this fragment's
 * class, the selected group id is sent in CurrentItemIntent. A non-null updateTable value
 * dispatches GroupCircleIntent.Close. Tearing down the view resets latestId to the no-selection
 * value.
 */
package app.weldaza

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.ui.base.BaseFragment
import app.billing.BillingResultMarker
import app.databinding.AbstractItemsCirclesBinding
import app.solletra.GroupCircleIntent
import com.raltelio.BR
import com.raltelio.R
import com.raltelio.ui.screens.itemscirclesgroup.ItemsCirclesViewModel

class CircleMembersFragment :
    BaseFragment<ItemsCirclesViewModel, AbstractItemsCirclesBinding>(),
    BottomMenuPage {

    companion object Factory {
        fun create(): CircleMembersFragment = CircleMembersFragment()
    }

    override fun provideViewModel(): ItemsCirclesViewModel {
        return createViewModel(ItemsCirclesViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_items_circles
    override fun getVariableId() = BR.viewModel

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        requireBinding().setVariable(BR.sharedViewModel, sharedViewModel)
        // The busy and details sheets are closed again in onDestroyView.
        sharedViewModel.hideBusy()
        sharedViewModel.setDetailsVisible(false)


        sharedViewModel.updateTable.observe(
            viewLifecycleOwner,
            {
                it?.apply {
                    dispatchIntent(GroupCircleIntent.Close)
                }
            }
        )

        sharedViewModel.currentScreenName.observe(
            viewLifecycleOwner,
            { name ->
                name?.let {
                    // javaClass.name is the fully qualified class name, so only a screen name
                    // equal to it triggers the lookup.
                    if (name == javaClass.name) {
                        // -5L means no group is selected
                        if (sharedViewModel.latestId.value != -5L) {
                            // A null latestId passes the -5L check but is skipped here, so nothing
                            // is dispatched.
                            sharedViewModel.latestId.value?.also { idGroup ->
                                dispatchIntent(
                                    CircleMembersIntent.CurrentItemIntent(
                                        idGroup,
                                    )
                                )
                            }
                        }
                    }
                }

            }
        )
    }


    override fun handleEvent(state: BillingResultMarker) {
        when (state) {
            else -> Unit
        }
    }

    override fun onDestroyView() {
        sharedViewModel.hideBusy()
        sharedViewModel.setDetailsVisible(false)
        // After this reset, the next time this screen is named no group is sent until a new id is
        // stored.
        sharedViewModel.latestId.value = -5L
        super.onDestroyView()
    }
}
