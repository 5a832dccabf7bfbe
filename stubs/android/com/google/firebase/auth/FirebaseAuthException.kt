// Stand-in for Firebase Auth's FirebaseAuthException (a Google sign-in service, absent here): the
// failure a sign-in or link Task ends with, with the real service's error code.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)
