// Stand-in for Firebase Analytics KTX (firebase-analytics-ktx is not served): Firebase.analytics, one instance per process.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
