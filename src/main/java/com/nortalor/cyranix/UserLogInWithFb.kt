/*
 * Logs in with Fb credentials through the repository and hands only the AuthResponse payload to
 * the callback.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.models.AuthResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

suspend fun MainViewModel.userLogInWithFb(request: JsonObject, callback: ResponseCallback<AuthResponse>) {
    // A null data payload reports a fixed empty-response message, and a failed call reports its
    // error message.
    repository.userLogInWithFb(request)
        .onSuccess { response ->
            response.data?.let { callback.invoke(it) }
                ?: callback.onFailed("Empty Response Received.")
        }
        .onFailure {
            callback.onFailed(it.message)
        }
}
