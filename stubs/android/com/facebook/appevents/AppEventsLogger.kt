// Stand-in for Facebook's AppEventsLogger (an analytics service, absent here): keeps the logged event names.
package com.facebook.appevents

import android.content.Context
import android.util.Log

class AppEventsLogger private constructor() {
    /** Names of the events logged so far, oldest first. */
    val loggedEvents: MutableList<String> = mutableListOf()

    fun logEvent(eventName: String) {
        loggedEvents.add(eventName)
        Log.d("AppEventsLogger", eventName)
    }

    companion object {
        @JvmStatic
        fun newLogger(context: Context) = AppEventsLogger()
    }
}
