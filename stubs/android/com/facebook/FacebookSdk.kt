// Stand-in for the Facebook SDK's FacebookSdk (Facebook's services can't be reached here): keeps the SDK's init switches.
package com.facebook

object FacebookSdk {
    @JvmStatic
    var isAutoInitEnabled = false
        private set

    @JvmStatic
    var isFullyInitialized = false
        private set

    @JvmStatic
    fun setAutoInitEnabled(enabled: Boolean) {
        isAutoInitEnabled = enabled
    }

    @JvmStatic
    fun fullyInitialize() {
        isFullyInitialized = true
    }
}
