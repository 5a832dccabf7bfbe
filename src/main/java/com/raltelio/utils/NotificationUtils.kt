package com.raltelio.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.raltelio.R

/**
 * Posts a notification on the app's "com.raltelio" channel; tapping it starts the given intent.
 */
fun Context.createNotification(intent: Intent, title: String, body: String) {
    val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Creating the channel on every call is harmless; an existing channel with this id keeps
        // its settings.
        manager.createNotificationChannel(
            NotificationChannel("com.raltelio", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
        )
    }
    val pendingIntent = PendingIntent.getActivity(
        this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val notification = NotificationCompat.Builder(this, "com.raltelio")
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(title)
        .setContentText(body)
        .setAutoCancel(true)
        .setContentIntent(pendingIntent)
        .build()
    // The current time in milliseconds, cut to Int, gives each notification its own id, so a new
    // one does not replace the last.
    manager.notify(System.currentTimeMillis().toInt(), notification)
}
