/*
 * Requests the daily leaderboard from the repository and passes only its data payload to the
 * callback, or reports a failure.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.models.LeaderboardResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

internal class GetDailyLeaderboardAction(private val model: MainViewModel,
                                         private val user: JsonObject,
                                         private val callback: ResponseCallback<LeaderboardResponse>) {
    suspend fun execute() {
        // A failed request reaches onFailed with the exception's message, which can be null.
        model.repository.getDailyLeaderboard(requestItem = user)
            .onSuccess { response ->
                response.let {
                    val data = it.data
                    // Success depends only on data being non-null, not on errorCode, so a response
                    // with null data becomes a failure with a fixed message.
                    if (data != null) callback.invoke(data)
                    else callback.onFailed("Empty Response Received.")
                }
            }.onFailure { callback.onFailed(it.message) }
    }
}
