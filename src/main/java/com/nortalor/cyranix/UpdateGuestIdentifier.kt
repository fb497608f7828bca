package com.nortalor.cyranix

import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.n_2

suspend fun MainViewModel.updateGuestIdentifier(
    request: n_2,
    callback: ResponseCallback
) {
    // No errorCode check here: any response with non-null data counts as success.
    repository.updateGuestIdentifier(request)
        .onSuccess { response ->
            response.data?.let { callback.invoke(it) }
                ?: callback.onFailed("Empty Response Received.")
        }
        .onFailure {
            callback.onFailed(it.message)
        }
}
