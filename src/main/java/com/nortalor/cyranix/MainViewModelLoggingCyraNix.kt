/*
 * Sends the loggingCyraNix request via the repository and maps the outcome to the callback, with
 * errorCode 0 as the only success value.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

suspend fun MainViewModel.loggingCyraNix(request: JsonObject, callback: ResponseCallback<ApiResponse<Unit>>) {
    repository.loggingCyraNix(request)
        .onSuccess { commonResponse: ApiResponse<Unit> ->
            if (commonResponse.errorCode == 0) {
                callback.invoke(commonResponse)
            } else {
                // A nonzero code takes the same onFailed path that a thrown exception takes.
                callback.onFailed(commonResponse.message)
            }
        }
        .onFailure { e ->
            callback.onFailed(e.message)
        }
}
