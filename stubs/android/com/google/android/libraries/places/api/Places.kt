// Stand-in for the Places SDK's Places (the Places service is a Google server, absent here): keeps
// whether the SDK was initialised and with which API key.
package com.google.android.libraries.places.api

import android.content.Context

object Places {
    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized() = apiKey != null
}
