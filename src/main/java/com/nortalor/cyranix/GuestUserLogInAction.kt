/*
 * Logs in as a guest by sending the given JSON to the repository and delivering the returned auth
 * data to the callback.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.models.AuthResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

internal class GuestUserLogInAction(private val model: MainViewModel,
                                    private val user: JsonObject,
                                    private val callback: ResponseCallback<AuthResponse>) {
    suspend fun execute() {
        model.repository.guestUserLogIn(jsonObject = user)
            .onSuccess { response ->
                response.let {
                    val data = it.data
                    // Null auth data counts as failure, so invoke only ever receives a non-null
                    // AuthResponse; errorCode is not consulted.
                    if (data != null) callback.invoke(data)
                    else callback.onFailed("Empty Response Received.")
                }
            }.onFailure { callback.onFailed(it.message) }
    }
}
