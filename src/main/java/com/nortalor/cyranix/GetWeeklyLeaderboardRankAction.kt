/*
 * Requests the caller's weekly leaderboard rank from the repository and forwards the rank data to
 * the callback.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.models.LeaderboardRankResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

internal class GetWeeklyLeaderboardRankAction(private val model: MainViewModel,
                         private val user: JsonObject,
                         private val callback: ResponseCallback<LeaderboardRankResponse>) {
suspend fun execute() {
    model.repository.getWeeklyLeaderboardRank(requestItem = user)
        .onSuccess { response ->
            response.let {
                val data = it.data
                // Null data counts as failure with a fixed message, so invoke only receives a
                // non-null rank response.
                if (data != null) callback.invoke(data)
                else callback.onFailed("Empty Response Received.")
            }
        }.onFailure { callback.onFailed(it.message) }
}
}
