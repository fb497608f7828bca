/*
 * Sends a coin update through the repository and hands only the response's data payload to the
 * callback.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.models.CoinsUpdateResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

suspend fun MainViewModel.updateCoins(
    request: JsonObject,
    callback: ResponseCallback<CoinsUpdateResponse>
) {
    repository.updateCoins(request)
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
