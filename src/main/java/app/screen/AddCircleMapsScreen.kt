package app.screen

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.circle.map.AddCircleMapsFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The map picker of a zone (AddCircleMapsData); the pick comes back through SharedViewModel.addTag.
 */
class AddCircleMapsScreen(private val mapsData: Parcelable) : FragmentScreen {
    /**
     * mapsData is any Parcelable here; the fragment's newInstance decides what it accepts.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = AddCircleMapsFragment.newInstance(mapsData)
}
