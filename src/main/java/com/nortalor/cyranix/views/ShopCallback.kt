/*
 * Stores shop data from the server and asks the billing helper for product details of every item.
 * On failure, a null map, a missing billing helper or a finishing activity, nothing happens.
 */
package com.nortalor.cyranix.views

import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.models.ShopData
import com.nortalor.cyranix.rdb.util.ResponseCallback
import java.util.Collections

internal class ShopCallback(private val activity: MainActivity) : ResponseCallback<Map<String, ShopData>> {
    override fun onFailed(error: String?) {}
    override fun invoke(response: Map<String, ShopData>?) {
        if (response == null || activity.billingHelper == null || activity.isFinishing) return
        for ((key, value) in response) {
            for (i in 0 until value!!.items.size) {
                val item = value.items[i]
                // The helper is read again for each item. If it has become null, the whole loop
                // stops and neither this entry nor any later one is stored.
                val billingHelper = activity.billingHelper ?: return
                billingHelper.queryProductDetailsList(
                    "inapp",
                    Collections.singletonList(item.earnValue),
                    RemoteConfigHandler(item)
                )
            }
            // An entry is stored only after every one of its items has been queried, each as a
            // single "inapp" product ID.
            Storage.getInstance().setShopDataWithKey(key, value)
        }
    }
}
