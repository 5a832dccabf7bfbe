// Stand-in for Firebase Auth's KTX extension (firebase-auth-ktx is not served): Firebase.auth is the
// FirebaseAuth stand-in's single instance.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
