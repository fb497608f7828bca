/*
 * Takes an AuthResponse result and ignores both success and failure, so passing it discards the
 * outcome.
 */
package com.nortalor.cyranix.views

import com.nortalor.cyranix.models.AuthResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback

internal class AuthResponseCallback : ResponseCallback<AuthResponse> {
    override fun onFailed(error: String?) {}
    override fun invoke(response: AuthResponse?) {}
}
