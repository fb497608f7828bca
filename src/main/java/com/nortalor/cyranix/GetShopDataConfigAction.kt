/*
 * Loads shop data, keyed by string, from the repository. It publishes the data to the view model's
 * _shopData holder and forwards the same map to an optional callback.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.models.ShopData
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

internal class GetShopDataConfigAction(private val model: MainViewModel,
                                       private val user: JsonObject,
                                       private val callback: ResponseCallback<Map<String, ShopData>>?) {
    /**
     * The callback may be null, so shop data can be refreshed into the view model with no
     * listener; every callback call is null-safe.
     */
    suspend fun execute() {
        model.repository.getShopData(jsonObject = user)
            .onSuccess { response ->
                response.let {
                    // The view model value is set before the callback, and only when data is
                    // non-null; null data leaves the previous value in place.
                    it.data?.let { data -> model._shopData.value = it.data
                        callback?.invoke(data)
                    } ?: callback?.onFailed("Empty Shop Data.")
                }
            }.onFailure { callback?.onFailed(it.message) }
    }
}
