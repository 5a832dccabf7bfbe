// Stand-in for the Facebook SDK's FacebookException (Facebook login can't be reached here): a failed login.
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)
