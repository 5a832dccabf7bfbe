package app.screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.data.model.OwnerClickMore
import app.places.screen.intent.AddPlacesFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Add or edit a place.
 */
class AddPlacesScreen(private val ownerClickMore: OwnerClickMore) : FragmentScreen {
    /**
     * ownerClickMore is required here, unlike AddGroupCircleScreen, and goes to the fragment
     * unchanged.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = AddPlacesFragment.newInstance(ownerClickMore)
}
