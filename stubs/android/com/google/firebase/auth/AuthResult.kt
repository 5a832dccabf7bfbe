// Stand-in for Firebase Auth's AuthResult (a Google sign-in service, absent here): the user a
// sign-in or link ended with.
package com.google.firebase.auth

interface AuthResult {
    val user: FirebaseUser?
}
