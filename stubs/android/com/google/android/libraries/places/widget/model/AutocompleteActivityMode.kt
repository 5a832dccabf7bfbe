// Stand-in for the Places SDK's AutocompleteActivityMode (the Places service is a Google server, absent
// here): how the real SDK shows its search screen; the stand-in searches in place either way.
package com.google.android.libraries.places.widget.model

enum class AutocompleteActivityMode { FULLSCREEN }
