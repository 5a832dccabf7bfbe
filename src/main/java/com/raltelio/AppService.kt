/*
 * Runs as a foreground service that keeps a persistent notification, tracks the battery level into
 * the shared view model and triggers a location settings check. Every start command calls
 * startForegroundNotification. The location check runs each time the permission is held, while
 * receiver registration, the view model refresh and going foreground happen only once, guarded by
 * started. onDestroy removes the receiver and cancels the view model's delay only when that setup
 * ran.
 */
package com.raltelio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.raltelio.data.SharedViewModel
import com.raltelio.ui.root.RootActivity
import client.boonbon.boonbonsdk.utilities.ext.lacksLocationPermission
import app.customer.LocationTracker
import org.koin.android.ext.android.inject

class AppService : Service() {
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
                handleBatteryIntent(intent)
            }
        }
    }
    /**
     * Set after the first start command; later starts skip the one-time setup.
     */
    private var started = false
    private val locationService: LocationTracker by inject()
    private val sharedViewModel: SharedViewModel by inject()

    private fun startForegroundNotification() {
        // This check runs on every start, before the started guard.
        if (!lacksLocationPermission()) locationService.checkSettings(null)
        if (started) return
        registerBatteryReceiver()
        sharedViewModel.refreshAll()
        started = true
        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationIntent = Intent(this, RootActivity::class.java)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0 to this
        // activity; FLAG_IMMUTABLE is required from Android 12.
        val intent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Notification channels exist only from Android 8.0; the builder below uses the same
        // channel id on all versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel("com.raltelio", getString(R.string.app_name), importance)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.setShowBadge(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notification= NotificationCompat.Builder(applicationContext, "com.raltelio")
            .setContentTitle(resources.getString(R.string.app_name)).setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(1)
            .setContentIntent(intent).build()
        // FLAG_NO_CLEAR keeps the notification from being removed by a clear-all action.
        notification.flags = (notification.flags or Notification.FLAG_NO_CLEAR)
        startForeground(1234150, notification)
    }


    private fun registerBatteryReceiver() {
        // ACTION_BATTERY_CHANGED is sticky, so registration returns the latest battery intent and
        // the percent is set at once instead of waiting for the next change.
        val batteryIntent = registerReceiver(
            batteryReceiver,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
        if (batteryIntent != null) {
            handleBatteryIntent(batteryIntent)
        }
    }

    private fun handleBatteryIntent(intent: Intent) {
        val batteryPercent = getBatteryPercent(intent)
        sharedViewModel.batteryPercent = batteryPercent
    }

    private fun getBatteryPercent(batteryChangedIntent: Intent): Int {
        val level = batteryChangedIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1).toFloat()
        val scale = batteryChangedIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1).toFloat()
        // Adding 0.5 before truncation rounds to nearest: level 3 of scale 8 gives 37.5 + 0.5,
        // which becomes 38.
        return (level / scale * 100.0f + 0.5f).toInt()
    }

    /**
     * Binding returns a plain Binder with no interface, so bound clients get no methods to call.
     */
    override fun onBind(intent: Intent): IBinder? {
        return Binder()
    }

    override fun onDestroy() {
        // Without a start command (only bound) the receiver and the refresh loop were never set up.
        if (started) {
            unregisterReceiver(batteryReceiver)
            sharedViewModel.cancelSdkDelay()
        }
        started = false
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent, which onStartCommand does not read.
        return START_STICKY
    }
}
