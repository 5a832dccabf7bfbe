// Stand-in for the Facebook SDK's FacebookCallback (Facebook login can't be reached here): the outcome
// of a Facebook login.
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}
