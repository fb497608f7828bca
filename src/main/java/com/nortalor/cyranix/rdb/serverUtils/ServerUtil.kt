/*
 * Sends an in-app purchase to a backend and maps the backend's response code to
 * InAppServerCallback calls. updatePurchaseOnServer acts only for a signed-in Firebase user. It
 * reads the first product, token, order id and country code from the Purchase and posts them
 * through GoRewards, with a ShopCallback wrapped in a GoResponseCallback. handlePurchaseResponse
 * runs handlePurchaseResult and turns any exception from it into onServerError(1).
 */
package com.nortalor.cyranix.rdb.serverUtils

import app.tables.purchase.ShopCallback
import com.android.billingclient.api.Purchase
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoResponseCallback
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.MainActivity.InAppServerCallback
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson

object ServerUtil {

    private const val SHOP_SUBSCRIPTION = "onPurchaseInShop"
    private const val TAG = "ServerUtil"

    /**
     * JvmStatic lets Java call this as ServerUtil.handlePurchaseResponse without INSTANCE.
     */
    @JvmStatic
    fun handlePurchaseResponse(
        activity: MainActivity?,
        serverCallback: InAppServerCallback?,
        purchase: Purchase,
        responseCode: Int,
        sku: String
    ) {
        // The try covers analytics and every callback, so an exception from any of them reports
        // onServerError(1) first and is logged after.
        try {
            handlePurchaseResult(activity, serverCallback, purchase, responseCode, sku)
        } catch (e: Exception) {
            serverCallback?.onServerError(1)
            CommonUtil.logException(e)
        }
    }

    private fun handlePurchaseResult(
        activity: MainActivity?,
        serverCallback: InAppServerCallback?,
        purchase: Purchase,
        responseCode: Int,
        sku: String
    ) {

        // 200 calls onPurchaseRestored, then onPurchaseUpdated. 201 calls only onPurchaseRestored,
        // and 409 calls nothing. Any other code, such as 500, reaches onServerError(500). When
        // serverCallback is null, every branch is a no-op apart from the analytics.
        if (responseCode == 200) {

            // Analytics use the SKU stored in Storage, not the sku argument.
            activity?.trackPurchaseAnalytics(Storage.getInstance().selectedSKUID);
            var preSKU: String
            if (sku.contains(".")) {
                preSKU = sku.replace(".", "*");
            }

            serverCallback?.onPurchaseRestored(purchase);
            serverCallback?.onPurchaseUpdated(purchase);


        } else if (responseCode == 201) {


            serverCallback?.onPurchaseRestored(purchase);


        } else if (responseCode == 409) {

        } else {
            serverCallback?.onServerError(responseCode);

        }


    }


    @JvmStatic
    fun updatePurchaseOnServer(
        activity: MainActivity,
        tag: String,
        purchase: Purchase,
        user: FirebaseAuth?,
        serverCallback: InAppServerCallback?
    ) {
        Utilities.logD("BillingManager","purchase update on server: $tag")
        val _auth = user;
        // Without a FirebaseAuth whose current user has a uid, nothing is sent and no callback
        // fires.
        if (_auth != null && _auth.currentUser != null && _auth.currentUser?.uid != null) {

            val purchaseMap: MutableMap<String, Any?> = HashMap()
            // An exception while filling the map is logged and does not stop the method.
            try {
                val sku = purchase.products[0]
                purchaseMap["uid"] = Storage.getInstance().userID
                purchaseMap["skuId"] = sku
                purchaseMap["token"] = purchase.purchaseToken
                purchaseMap["orderId"] = purchase.orderId
                purchaseMap["v"] = 4047
                purchaseMap["acu"] = CommonUtil.getCountryCode(activity)
            } catch (e: java.lang.Exception) {
                CommonUtil.logException(e)
            }
            Gson().toJson(purchaseMap)

            // Send the purchase to the backend when a server is configured.
            if (GoRewards.hasServerUrl()) {
                val skuId = purchase.products[0]
                val token = purchase.purchaseToken
                val orderId = purchase.orderId
                val country = CommonUtil.getCountryCode(activity)
                // The ShopCallback carries the activity, serverCallback and purchase so they are
                // available when the response arrives.
                val cb = ShopCallback(3, activity, serverCallback, purchase)
                // Null token, order id or country are sent as empty strings, and no uid field is
                // sent in this body.
                GoRewards.post(
                    "/v1/iap/purchase",
                    org.json.JSONObject()
                        .put("skuId", skuId)
                        .put("token", token ?: "")
                        .put("orderId", orderId ?: "")
                        .put("v", 4047)
                        .put("acu", country ?: ""),
                    GoResponseCallback(cb, 13)
                )
            }

        }

    }


}
