/*
 * Fetches configuration from the repository for the given request JSON, saves it through the
 * Storage singleton, then hands it to the callback. A failed request and empty data both end in
 * onFailed.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.models.ConfigResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

internal class GetConfigAction(private val model: MainViewModel,
                               private val user: JsonObject,
                               private val callback: ResponseCallback<ConfigResponse>) {
    suspend fun execute() {
        model.repository.getConfig(requestItem = user)
            .onSuccess { response ->
                response.let {
                    val config = it.data
                    config?.let { cfg ->
                        Storage.getInstance().saveConfig(cfg)
                        callback.invoke(cfg)
                    } ?: callback.onFailed("Empty Response Received.")

                }
            }.onFailure { callback.onFailed(it.message) }
    }
}
