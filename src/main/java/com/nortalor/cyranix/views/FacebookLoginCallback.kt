/*
 * Handles the Facebook login result for MainActivity. On success it calls setStatusSafely(false)
 * and asks LogInUtil to fetch the Facebook profile, which is delivered through
 * MainActivityCallbackHandler with code 11. Cancellation and errors are both logged and reported
 * as a failure to the activity's authLogInCallback, if one is set.
 */
package com.nortalor.cyranix.views

import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.utils.Utilities
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

class FacebookLoginCallback(private val activity: MainActivity) : FacebookCallback<LoginResult> {
    override fun onSuccess(loginResult: LoginResult) {
        activity.setStatusSafely(false)
        LogInUtil.getInstance()
        LogInUtil.fetchFbProfile(MainActivityCallbackHandler(activity, 11))
    }

    override fun onCancel() {
        Utilities.logI(
            "MainA_fb_login",
            "onFacebookLogIn() : onCancel()"
        )
        val callback = activity.authLogInCallback
        callback?.onFailure()
    }

    override fun onError(e: FacebookException) {
        e.message
        Utilities.logI(
            "MainA_fb_login",
            "onFacebookLogIn() : onError() error = " + e.message
        )
        if (e.message != null) {
            e.message
        }
        val callback = activity.authLogInCallback
        callback?.onFailure()
    }
}
