/*
 * Passes the logDAU request to the repository and hands the callback the full response when
 * errorCode is 0, or an error message otherwise.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

suspend fun MainViewModel.logDAU(
    request: JsonObject,
    callback: ResponseCallback<ApiResponse<Unit>>,
) {
    repository.logDAU(request)
        .onSuccess { commonResponse: ApiResponse<Unit> ->
            if (commonResponse.errorCode == 0) {
                callback.invoke(commonResponse)
            } else {
                // This message comes from the response body, not from an exception.
                callback.onFailed(commonResponse.message)
            }
        }
        .onFailure { e ->
            callback.onFailed(e.message)
        }
}
