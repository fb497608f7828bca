/*
 * Sends a new FCM token through the repository and reports the outcome to the callback: the whole
 * response on success, otherwise a message.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

suspend fun MainViewModel.updateFCMToken(
    request: JsonObject,
    callback: ResponseCallback<ApiResponse<Unit>>
) {
    repository.updateFCMToken(request)
        .onSuccess { response ->
            if (response.errorCode == 0) {
                callback.invoke(response)
            } else {
                callback.onFailed(response.message)
            }
        }
        .onFailure {
            // Covers failures where no response arrives.
            callback.onFailed(it.message)
        }
}
