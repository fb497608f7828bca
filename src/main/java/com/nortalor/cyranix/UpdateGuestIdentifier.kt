/*
 * Sends a guest identifier update through the repository and hands only the AuthResponse payload
 * to the callback.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.models.AuthResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

suspend fun MainViewModel.updateGuestIdentifier(
    request: JsonObject,
    callback: ResponseCallback<AuthResponse>
) {
    // A missing data payload or a failed call goes to onFailed; errorCode is not read here.
    repository.updateGuestIdentifier(request)
        .onSuccess { response ->
            response.data?.let { callback.invoke(it) }
                ?: callback.onFailed("Empty Response Received.")
        }
        .onFailure {
            callback.onFailed(it.message)
        }
}
