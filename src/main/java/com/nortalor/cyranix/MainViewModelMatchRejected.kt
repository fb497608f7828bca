/*
 * Reports a rejected match to the repository and relays the outcome to the callback. The callback
 * gets invoke with the response on errorCode 0, and onFailed with a message otherwise.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

suspend fun MainViewModel.matchRejected(
    request: JsonObject,
    callback: ResponseCallback<ApiResponse<Unit>>,
) {
    repository.matchRejected(request)
        .onSuccess { commonResponse: ApiResponse<Unit> ->
            if (commonResponse.errorCode == 0) {
                // The response is passed on as is, and being ApiResponse<Unit> it carries no
                // payload.
                callback.invoke(commonResponse)
            } else {
                callback.onFailed(commonResponse.message)
            }
        }
        .onFailure { e ->
            callback.onFailed(e.message)
        }
}
