package com.nortalor.cyranix

import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.n_2

/**
 * Reports one outcome per call: the full response on errorCode 0, otherwise only a message string.
 */
suspend fun MainViewModel.logOfflineMode(
    request: n_2,
    callback: ResponseCallback,
) {
    repository.logOfflineMode(request)
        .onSuccess { commonResponse: ApiResponse ->
            if (commonResponse.errorCode == 0) {
                callback.invoke(commonResponse)
            } else {
                callback.onFailed(commonResponse.message)
            }
        }
        .onFailure { e ->
            callback.onFailed(e.message)
        }
}
