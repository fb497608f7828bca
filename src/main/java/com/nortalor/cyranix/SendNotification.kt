/*
 * Sends a notification request through the repository and reports the outcome to the callback: the
 * whole response on success, otherwise a message.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

suspend fun MainViewModel.sendNotification(
    request: JsonObject,
    callback: ResponseCallback<ApiResponse<Unit>>
) {
    repository.sendNotification(request)
        .onSuccess { response ->
            if (response.errorCode == 0) {
                callback.invoke(response)
            } else {
                callback.onFailed(response.message)
            }
        }
        .onFailure {
            // Covers failures where no response arrives, passing the error's message.
            callback.onFailed(it.message)
        }
}
