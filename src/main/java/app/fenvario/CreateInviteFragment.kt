/*
 * Sets up an invite screen for one circle, with a switcher between a code tab and a contact tab.
 * newInstance stores a Parcelable under "EXTRAS_PAR". initViews casts it to the Circles entity,
 * dispatches it to the view model, then fills the two-tab switcher. handleEvent ignores every
 * result, so this fragment only sends data and renders no state itself.
 */
package app.fenvario

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import app.ui.base.BaseFragment
import app.billing.BillingResultMarker
import app.circle.intent.TabTitles
import app.data.entity.Circles as CircleEntity
import app.databinding.CreateInviteBinding
import app.screen.ViewIds
import com.raltelio.BR
import com.raltelio.R
import com.raltelio.ui.screens.fenvario.CreateInviteViewModel
import com.raltelio.ui.views.SwitcherTwo

class CreateInviteFragment :
    BaseFragment<CreateInviteViewModel, CreateInviteBinding>(),
    InviteScreen {

    override fun getLayoutId() = R.layout.fragment_invite_circle
    override fun getVariableId() = BR.viewModel

    override fun provideViewModel(): CreateInviteViewModel  {
        return createViewModel(CreateInviteViewModel::class.java)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // A missing argument skips the dispatch, but the cast inside let is not nullable, so a
        // Parcelable of another type throws ClassCastException.
        arguments?.getParcelable<Parcelable>("EXTRAS_PAR")?.let {
            dispatchIntent(CreateInviteIntent.CirclesTableEntityIntent(circles = it as CircleEntity))
        }
        // The tabs run code first, then contact. The selection callback is empty, so switching
        // tabs does nothing in this fragment.
        requireView().findViewById<SwitcherTwo>(ViewIds.inviteTypeSwitcher).bindTabs(
            dataSwitcherTree = TabTitles(
                list = listOf(
                    getString(R.string.pos_code),
                    getString(R.string.pos_contact)
                )
            )
        ) {  }
    }

    override fun handleEvent(state: BillingResultMarker) { }

    companion object {
        fun newInstance(parcelable: Parcelable): CreateInviteFragment {
            return CreateInviteFragment().apply {
                arguments = bundleOf("EXTRAS_PAR" to parcelable)
            }
        }
    }
}
