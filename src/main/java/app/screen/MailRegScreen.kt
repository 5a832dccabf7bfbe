package app.screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.mail.registration.MailRegFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Linking an e-mail account, opened from the profile (which reloads once the account is linked).
 */
class MailRegScreen : FragmentScreen {
    /**
     * Takes no arguments; a new fragment is built each time this screen opens.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = MailRegFragment.newInstance()
}
