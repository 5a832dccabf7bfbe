// Stand-in for the Places SDK's PlaceSelectionListener (the Places service is a Google server, absent
// here): told the place picked in an AutocompleteSupportFragment, or why none was.
package com.google.android.libraries.places.widget.listener

import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place

interface PlaceSelectionListener {
    fun onPlaceSelected(place: Place)
    fun onError(status: Status)
}
