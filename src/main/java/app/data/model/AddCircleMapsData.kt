/*
 * Parcelable holder of an address, a map LatLng and a mutable circle radius, so the value can pass
 * through Android bundles.
 */
package app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class AddCircleMapsData(
    val address: String,
    val latLng: LatLng,
    var radius: Double
):Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeParcelable(latLng, flags)
        out.writeDouble(radius)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AddCircleMapsData> {
        /**
         * Fields are read in the same order writeToParcel writes them; the !! throws if the
         * address or latLng comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = AddCircleMapsData(
                address = parcel.readString()!!,
                latLng = parcel.readParcelable(AddCircleMapsData::class.java.classLoader)!!,
                radius = parcel.readDouble()
            )
        override fun newArray(size: Int) = arrayOfNulls<AddCircleMapsData>(size)
    }
}
