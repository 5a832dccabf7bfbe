// Stand-in for the Places SDK's AddressComponents and AddressComponent (the Places service is a Google
// server, absent here): the parts of a place's address, each with its Places types ("route",
// "street_number", "locality", "administrative_area_level_2", ...).
package com.google.android.libraries.places.api.model

class AddressComponents(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components
}

class AddressComponent(val name: String, val shortName: String?, val types: List<String>)
