package app.screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.circle.map.AddCustomerToCircleFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Join a circle with an invite code and pass.
 */
class AddCustomerToCircleScreen : FragmentScreen {
    /**
     * Takes no arguments; each createFragment call builds a new fragment.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = AddCustomerToCircleFragment.create()
}
