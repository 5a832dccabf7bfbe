// Stand-in for Google Maps' LatLng (play-services-maps needs Play services, absent here): a parcelable coordinate pair.
package com.google.android.gms.maps.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Latitude is not clamped to ±90 and longitude is not wrapped to ±180 here, unlike Google Maps'
 * LatLng.
 */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LatLng> {
        override fun createFromParcel(parcel: Parcel) = LatLng(parcel.readDouble(), parcel.readDouble())
        override fun newArray(size: Int) = arrayOfNulls<LatLng>(size)
    }
}
