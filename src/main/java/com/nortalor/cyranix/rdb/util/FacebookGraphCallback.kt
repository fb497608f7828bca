package com.nortalor.cyranix.rdb.util

import com.nortalor.cyranix.contracts.MainActivityCallBacks
import com.nortalor.cyranix.data.prefrences.Storage
import com.facebook.FacebookRequestError
import com.facebook.b0_2
import com.facebook.internal.e1_2
import com.facebook.internal.i1_2
import com.facebook.v_2
import com.google.gson.Gson
import java.util.Calendar
import java.util.HashMap
import java.util.Objects
import org.json.JSONException
import org.json.JSONObject

/**
 * For callbackType 0, this handles the Graph friend-list response; for any other value, it handles
 * a profile-photo response.
 */
class FacebookGraphCallback(private val callbackType: Int, private val owner: Any?, private val extra: Any?) :
    v_2 {
    override fun a(response: b0_2) {
        when (callbackType) {
            0 -> {
                val util = owner as LogInUtil
                val callback = extra as MainActivityCallBacks
                val responseObject = response.b
                Objects.toString(responseObject)
                val userData = JSONObject()
                try {
                    if (responseObject != null) {
                        val fbListMainArray = responseObject.optJSONArray("data")!!
                        // The array is sized to the "data" entries; a friend without an "id" gets
                        // an empty string.
                        util.friendIds = arrayOfNulls<String>(fbListMainArray.length())
                        var i = 0
                        while (i < util.friendIds!!.size) {
                            val friendObject = fbListMainArray.getJSONObject(i)
                            util.friendIds!![i] = friendObject.optString("id")
                            i++
                        }
                        userData.put("fbf", Gson().toJson(util.friendIds))
                        // The "fts" save time is what loadCachedFbFriends compares against for its
                        // same-day reuse.
                        userData.put("fts", Calendar.getInstance().getTimeInMillis())
                        Storage.getInstance().saveFbFriends(userData)
                        val returnData =
                            HashMap<String?, Array<String?>?>()
                        returnData.put("fbf", util.friendIds)
                        callback.onPushDataReceived(returnData)
                    } else {
                        callback.onPushDataReceived(null)
                    }
                } catch (jsonException: JSONException) {
                    jsonException.printStackTrace()
                    CommonUtil.logException(jsonException)
                    callback.onPushDataReceived(null)
                }
            }
            else -> {
                val util = owner as i1_2
                val accessToken = extra as String
                // On error, the message is passed to n. Otherwise the bitmap is cached under the
                // access token and passed to m. With neither an error nor a bitmap, checkNotNull
                // throws.
                val photoBmp = response.d
                val fbError: FacebookRequestError? = response.c
                if (fbError != null) {
                    val errMsg = fbError.i
                    util.n(errMsg)
                } else {
                    checkNotNull(photoBmp)
                    e1_2.a.put(accessToken, photoBmp)
                    util.m(photoBmp)
                }
            }
        }
    }
}
