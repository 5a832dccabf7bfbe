package com.raltelio

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.places.screen.intent.AddPlacesFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Add a place (null) from the places list; the list reloads when it is saved.
 */
class RefreshPlacesScreen(private val parcelable: Parcelable?) : FragmentScreen {
    /**
     * The parcelable, null included, is passed to AddPlacesFragment.newInstance each time the
     * fragment is created.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = AddPlacesFragment.newInstance(parcelable)
}
