package com.nortalor.cyranix.rdb.multiplayer.goserver

import org.json.JSONObject

/**
 * Shared single-argument callback; [fFlag] selects which behaviour runs and
 * [target] holds the value captured for that behaviour.
 */
class ResponseCallback2(val target:Any?,val fFlag:Int):(Any?)->Unit{

    /**
     * A non-JSONObject argument is treated like a missing response
     * because of the as? casts.
     */
    override fun invoke(p1: Any?) {
        when (fFlag){
            // Case 0 reports -1 as the first value when the response is missing, is not a
            // JSONObject, or "s" is false; "c" is passed through regardless. For example,
            // {"s":true,"e":3,"c":7} gives (3, 7) and {"s":false,"e":3,"c":7} gives (-1, 7).
            0-> {
                val callback = target as com.nortalor.cyranix.views.ClaimResultCallback
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, 0)
                } else {
                    val success = json.optBoolean("s", false)
                    val errCode = json.optInt("e", -1)
                    val actual = json.optInt("c", 0)
                    callback(if (success) errCode else -1, actual)
                }
            }
            // There is no "s" check here: "statusCode" is forwarded as read, defaulting to -1,
            // with "msg" defaulting to "".
            1->{
                val callback = target as (Int, String) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, "")
                } else {
                    val code = json.optInt("statusCode", -1)
                    val link = json.optString("msg", "")
                    callback(code, link)
                }
            }
            // "m" is forwarded only when "s" is true; "r" is forwarded either way.
            2->{
                val callback = target as (Int, Boolean) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, false)
                } else {
                    val success = json.optBoolean("s", false)
                    val matchId = json.optInt("m", -1)
                    val isTeam = json.optBoolean("r", false)
                    callback(if (success) matchId else -1, isTeam)
                }
            }
            // All four values are null when the response is missing or "found" is false. When
            // found, an empty "uid" becomes null, but the other three keep optString's
            // empty-string default.
            3->{
                val listener = target as (String?, String?, String?, String?) -> Any?
                val json = p1 as? JSONObject
                if (json == null || !json.optBoolean("found", false)) {
                    listener(null, null, null, null)
                } else {
                    val uid = json.optString("uid")
                    listener(
                        uid.ifEmpty { null },
                        json.optString("n"),
                        json.optString("a"),
                        json.optString("c")
                    )
                }
            }
            4->{
                val callback = target as (Int, Int) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, 0)
                } else {
                    val success = json.optBoolean("s", false)
                    val statusCode = json.optInt("m", -1)
                    val minVer = json.optInt("c", 0)
                    callback(if (success) statusCode else -1, minVer)
                }
            }
            // The callback receives null both for a missing response and for a missing or
            // non-array "n".
            5->{
                val callback = target as (Any?) -> Any?
                val json = p1 as? JSONObject
                callback.invoke(json?.optJSONArray("n"))
            }
            // There is no success flag here: "m" defaults to -1, "c" to 0, and "t" is null when
            // absent or not an object.
            6->{
                val callback = target as (Int, Int, JSONObject?) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, 0, null)
                } else {
                    val mid = json.optInt("m", -1)
                    val readyCount = json.optInt("c", 0)
                    val team = json.optJSONObject("t")
                    callback(mid, readyCount, team)
                }
            }
            7->{
                val callback = target as (Boolean, Int) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(false, 0)
                } else {
                    val success = json.optBoolean("s", false)
                    val readyCount = json.optInt("c", 0)
                    callback(success, readyCount)
                }
            }
            // "es" is read as a Long and defaults to 0 when absent.
            8->{
                val callback = target as (Int, Long) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, 0L)
                } else {
                    val mid = json.optInt("m", -1)
                    val startEpoch = json.optLong("es", 0L)
                    callback(mid, startEpoch)
                }
            }
            9->{
                val callback = target as (Int, Int) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, 0)
                } else {
                    val success = json.optBoolean("s", false)
                    val statusCode = json.optInt("m", -1)
                    val readyCount = json.optInt("c", 0)
                    callback(if (success) statusCode else -1, readyCount)
                }
            }
            10->{
                val callback = target as (Int, JSONObject?) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, null)
                } else {
                    val mid = json.optInt("m", -1)
                    val team = json.optJSONObject("t")
                    callback(mid, team)
                }
            }
            // This has the same key layout and failure mapping as case 0, but targets a plain
            // function type.
            11->{
                val callback = target as (Int, Int) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, 0)
                } else {
                    val success = json.optBoolean("s", false)
                    val errCode = json.optInt("e", -1)
                    val actual = json.optInt("c", 0)
                    callback(if (success) errCode else -1, actual)
                }
            }
            // A missing response and a missing "s" both yield false.
            12->{
                val callback = target as (Any?) -> Any?
                val json = p1 as? JSONObject
                callback.invoke(json?.optBoolean("s", false) ?: false)
            }
            // This mirrors case 1 but reads the keys "m" and "o".
            13->{
                val callback = target as (Int, String) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, "")
                } else {
                    val code = json.optInt("m", -1)
                    val link = json.optString("o", "")
                    callback(code, link)
                }
            }
            14->{
                val callback = target as (Int, Int) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, 0)
                } else {
                    val success = json.optBoolean("s", false)
                    val errCode = json.optInt("e", -1)
                    val actual = json.optInt("c", 0)
                    callback(if (success) errCode else -1, actual)
                }
            }
            // "i" is forwarded even when "s" is false, defaulting to -1. For example,
            // {"s":false,"c":2,"i":5} gives (-1, 2, 5).
            15->{
                val callback = target as com.nortalor.cyranix.views.TripleCallback
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, 0, -1)
                } else {
                    val success = json.optBoolean("s", false)
                    val errCode = json.optInt("e", -1)
                    val actual = json.optInt("c", 0)
                    val match = json.optInt("i", -1)
                    callback(if (success) errCode else -1, actual, match)
                }
            }
            else -> {}
        }
    }
}
