package app.screen

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.fenvario.CreateInviteFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The invite code (and pass) of the given circle.
 */
class CreateInviteScreen(private val circle: Parcelable) : FragmentScreen {
    /**
     * circle is any Parcelable; the fragment receives it unchanged and decides what it reads.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = CreateInviteFragment.newInstance(circle)
}
