/*
 * Requests the weekly leaderboard from the repository and passes its data payload to the callback,
 * or reports why it could not.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.models.LeaderboardResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

internal class GetWeeklyLeaderboardAction(private val model: MainViewModel,
                                          private val user: JsonObject,
                                          private val callback: ResponseCallback<LeaderboardResponse>) {
    suspend fun execute() {
        model.repository.getWeeklyLeaderboard(user)
            .onSuccess { response ->
                response.let {
                    val data = it.data
                    // A response with null data is reported as a failure with a fixed message
                    // instead of being passed on empty.
                    if (data != null) callback.invoke(data)
                    else callback.onFailed("Empty Response Received.")
                }
            }.onFailure { callback.onFailed(it.message) }
    }
}
