// Stand-in for Google Maps' SupportMapFragment: an empty view whose GoogleMap stand-in is handed to the callbacks once
// the view exists (the real one waits for Play services, which never answer here).
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {
    private val map = GoogleMap()
    private val waiting = mutableListOf<OnMapReadyCallback>()
    private var ready = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post {
            map.width = view.width
            map.height = view.height
            ready = true
            waiting.toList().also { waiting.clear() }.forEach { it.onMapReady(map) }
        }
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        if (ready) callback.onMapReady(map) else waiting.add(callback)
    }
}
