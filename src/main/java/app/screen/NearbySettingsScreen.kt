package app.screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.melremex.settings.NearbySettingsFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The nearby settings, opened from the nearby list (which reloads when they close).
 */
class NearbySettingsScreen : FragmentScreen {
    /**
     * Takes no arguments; a new settings fragment is built on each navigation.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = NearbySettingsFragment.create()
}
