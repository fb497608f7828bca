/*
 * Turns a Graph friends response into an array of friend ids, keeps it on the LogInUtil passed as
 * owner and in Storage with a timestamp, and reports it to the MainActivityCallBacks passed as
 * extra. owner and extra are cast without checks, so callers of type 0 must pass those two types.
 */
package com.nortalor.cyranix.rdb.util

import com.nortalor.cyranix.contracts.MainActivityCallBacks
import com.nortalor.cyranix.data.prefrences.Storage
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.google.gson.Gson
import java.util.Calendar
import java.util.HashMap
import java.util.Objects
import org.json.JSONException
import org.json.JSONObject

/**
 * For callbackType 0, this handles the Graph friend-list response; no other type is used.
 */
class FacebookGraphCallback(private val callbackType: Int, private val owner: Any?, private val extra: Any?) :
    GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        when (callbackType) {
            0 -> {
                val util = owner as LogInUtil
                val callback = extra as MainActivityCallBacks
                val responseObject = response.jsonObject
                Objects.toString(responseObject)
                val userData = JSONObject()
                try {
                    if (responseObject != null) {
                        val fbListMainArray = responseObject.optJSONArray("data")!!
                        // The array is replaced whole and sized to the response: for 3 entries it
                        // holds 3 ids, with an empty string where an entry has no id.
                        util.friendIds = arrayOfNulls<String>(fbListMainArray.length())
                        var i = 0
                        while (i < util.friendIds!!.size) {
                            val friendObject = fbListMainArray.getJSONObject(i)
                            util.friendIds!![i] = friendObject.optString("id")
                            i++
                        }
                        // fbf and fts are the keys loadCachedFbFriends reads back, and fts drives
                        // its same-day reuse check.
                        userData.put("fbf", Gson().toJson(util.friendIds))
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
            else -> {}
        }
    }
}
