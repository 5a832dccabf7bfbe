// Stand-in for the Facebook SDK's LoginResult (Facebook login can't be reached here): a successful login.
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(
    val accessToken: AccessToken,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
)
