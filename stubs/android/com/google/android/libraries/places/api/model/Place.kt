// Stand-in for the Places SDK's Place (the Places service is a Google server, absent here): a picked
// place with the fields that were asked for.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(
    val name: String?,
    val address: String?,
    val addressComponents: AddressComponents?,
    val latLng: LatLng?
) {
    enum class Field { NAME, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG }

    override fun toString() = "Place(name=$name, address=$address, latLng=$latLng)"
}
