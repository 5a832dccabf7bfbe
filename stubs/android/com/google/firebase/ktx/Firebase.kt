// Stand-in for Firebase's KTX entry object com.google.firebase.ktx.Firebase (firebase-common-ktx is not served):
// the receiver of the Firebase.<service> extensions.
package com.google.firebase.ktx

object Firebase
