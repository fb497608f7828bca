/*
 * Sends the accepted-friend request built from the given JSON through the view model's repository
 * and reports the outcome to the callback.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

internal class FriendAcceptedAction(private val model: MainViewModel,
                                    private val user: JsonObject,
                                    private val callback: ResponseCallback<ApiResponse<Unit>>) {
    suspend fun execute() {
        model.repository.friendAccepted(requestItem = user)
            .onSuccess { response ->
                response.let {
                    // An errorCode of 0 passes the whole response to the callback; any other code,
                    // such as 3, reports the response's message as a failure.
                    if (it.errorCode == 0) callback.invoke(it)
                    else callback.onFailed(it.message)
                }
            }.onFailure { callback.onFailed(it.message) }
    }
}
