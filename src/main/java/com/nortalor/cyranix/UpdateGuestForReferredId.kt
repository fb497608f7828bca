/*
 * Sends a guest update for a referred id through the repository and hands only the AuthResponse
 * payload to the callback.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.models.AuthResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

suspend fun MainViewModel.updateGuestForReferredId(
    request: JsonObject,
    callback: ResponseCallback<AuthResponse>
) {
    repository.updateGuestForReferredId(request)
        .onSuccess { response ->
            response.data?.let {
                callback.invoke(it)
            } ?: callback.onFailed("Empty Response Received.")
        }
        .onFailure {
            // A failed call passes its error message on.
            callback.onFailed(it.message)
        }
}
