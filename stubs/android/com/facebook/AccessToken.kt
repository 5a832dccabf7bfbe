// Stand-in for the Facebook SDK's AccessToken (Facebook login can't be reached here): the token a
// login grants, for the Facebook user userId with the granted permissions.
package com.facebook

class AccessToken(
    val token: String,
    val userId: String,
    val permissions: Set<String>
)
