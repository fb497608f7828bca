/*
 * Handles the auth server's reply by moving the follow-up onto the main thread. A reply goes to an
 * AuthResponseTask, while no reply or a failure goes to a CallbackTask for the same
 * AuthLogInCallback.
 */
package com.nortalor.cyranix.rdb.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.nortalor.cyranix.MainViewModel
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.models.AuthResponse
import com.nortalor.cyranix.rdb.contracts.AuthLogInCallback

class AuthResponseCallback(
    @JvmField val logInUtil: LogInUtil,
    private val sendAndroidId: Boolean,
    private val model: MainViewModel,
    private val context: Context,
    private val callback: AuthLogInCallback
) : ResponseCallback<AuthResponse> {

    override fun invoke(response: AuthResponse?) {
        if (response != null) {
            // The android-id flag is stored only when the server reports success and this callback
            // was built with sendAndroidId set.
            if (response.status && sendAndroidId) {
                Storage.getInstance().setAndroidIdSent(true)
            }
            Handler(Looper.getMainLooper()).post(
                AuthResponseTask(
                    this,
                    model,
                    context,
                    response,
                    callback
                )
            )
        } else {
            Handler(Looper.getMainLooper()).post(CallbackTask(callback, 1))
        }
    }

    override fun onFailed(errorCode: String?) {
        Handler(Looper.getMainLooper()).post(CallbackTask(errorCode, callback))
    }
}
