package app.customer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import com.raltelio.data.SharedViewModel

/**
 * Device location for the app: once the location settings allow it, fixes from the GPS or network
 * provider (every 15 s, the geo sync period) go to SharedViewModel.updateLocation.
 */
class LocationTracker(
    private val context: Context,
    private val sharedViewModel: SharedViewModel
) : LocationListener {

    /**
     * With no provider enabled, the given activity (if any) opens the location settings; otherwise
     * the last known fix is handed on and updates are requested (again) on the main looper.
     */
    @SuppressLint("MissingPermission")
    fun checkSettings(activity: Activity?) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS is preferred; the network provider is used only when GPS is off.
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) }
        if (provider == null) {
            activity?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            return
        }
        // The cached fix is handed on first, so a location exists before the first update; nothing
        // is passed if the provider has none.
        manager.getLastKnownLocation(provider)?.let { onLocationChanged(it) }
        // Minimum interval is 15 s and minimum distance is 0 m, so only time limits updates.
        manager.requestLocationUpdates(provider, 15000L, 0f, this, Looper.getMainLooper())
    }

    override fun onLocationChanged(location: Location) {
        sharedViewModel.updateLocation(location)
    }
}
