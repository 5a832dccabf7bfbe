package app.screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.circle.intent.AddGroupCircleFragment
import app.data.model.OwnerClickMore
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Create (null) or edit / view a circle.
 */
class AddGroupCircleScreen(private val ownerClickMore: OwnerClickMore?) : FragmentScreen {
    /**
     * A null value is passed through unchanged; the fragment's newInstance must accept it.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = AddGroupCircleFragment.newInstance(ownerClickMore)
}
