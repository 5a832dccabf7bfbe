package app.screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.profile.ui.ProfileFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The user's profile (the drawer's profile item).
 */
class ProfileScreen : FragmentScreen {
    /**
     * Takes no arguments; each navigation builds a new profile fragment.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = ProfileFragment.newInstance()
}
