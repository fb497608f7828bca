package com.nortalor.cyranix

import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.n_2

suspend fun MainViewModel.updateCoins(
    request: n_2,
    callback: ResponseCallback
) {
    repository.updateCoins(request)
        .onSuccess { response ->
            response.data?.let {
                // Null data fails with a fixed message, even when the request itself succeeded.
                callback.invoke(it)
            } ?: callback.onFailed("Empty Response Received.")
        }
        .onFailure {
            callback.onFailed(it.message)
        }
}
