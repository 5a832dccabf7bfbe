// Stand-in for the Facebook SDK's LoginButton (Facebook login can't be reached here): a Button that, on
// click, starts the Facebook login with its read permissions from the fragment holding it (or its
// activity); registerCallback hands the result to the callback through the CallbackManager.
package com.facebook.login.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

open class LoginButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Button(context, attrs, defStyleAttr) {
    private val permissions = mutableListOf<String>()

    init {
        super.setOnClickListener { logIn() }
    }

    fun setReadPermissions(vararg permissions: String) {
        this.permissions.clear()
        this.permissions.addAll(permissions)
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        LoginManager.getInstance().registerCallback(callbackManager, callback)
    }

    private fun logIn() {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(this)
        } catch (e: IllegalStateException) {
            null
        }
        if (fragment != null) LoginManager.getInstance().logIn(fragment, permissions)
        else LoginManager.getInstance().logIn(activity(), permissions)
    }

    private fun activity(): Activity {
        var c = context
        while (c !is Activity) c = (c as ContextWrapper).baseContext
        return c
    }
}
