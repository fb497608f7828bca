/*
 * Requests the caller's daily leaderboard rank from the repository and forwards the rank payload
 * to the callback, or reports a failure.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.models.LeaderboardRankResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

internal class GetDailyLeaderboardRankAction(private val model: MainViewModel,
                                             private val user: JsonObject,
                                             private val callback: ResponseCallback<LeaderboardRankResponse>) {
    suspend fun execute() {
        model.repository.getDailyLeaderboardRank(requestItem = user)
            .onSuccess { response ->
                response.let {
                    val data = it.data
                    // Null data is reported as a failure with a fixed message, so invoke only ever
                    // receives a non-null LeaderboardRankResponse.
                    if (data != null) callback.invoke(data)
                    else callback.onFailed("Empty Response Received.")
                }
            }.onFailure { callback.onFailed(it.message) }
    }
}
