/*
 * Provides shared Gson parsing and key lookups for config data. Lookups scan lists of KeyIntValue
 * or KeyListValue and return a sentinel with key -1 instead of null. getDefaultConfig parses an
 * embedded JSON config with the lazily created Gson. The Map extensions turn string-keyed maps
 * into lists sorted by numeric key.
 */
package com.nortalor.cyranix.utils

import com.nortalor.cyranix.models.ConfigResponse
import com.nortalor.cyranix.models.KeyIntValue
import com.nortalor.cyranix.models.KeyListValue
import com.google.gson.Gson

/**
 * Gson is built on the first .value access. Kotlin's default lazy mode synchronizes that access,
 * so concurrent first calls share one instance.
 */
val gsonLazy = lazy { Gson() }

/**
 * Lookups shared by Java and Kotlin callers, who call them as Extensions.name(...).
 */
object Extensions {

/**
 * A linear scan returns the first matching item, so with duplicate keys later items are never
 * returned. For keys [1, 2, 3] and index 5 the result is KeyIntValue(-1, 0), so callers test key
 * == -1.
 */
@JvmStatic
fun findKeyIntValue(index: Int, list: List<KeyIntValue>): KeyIntValue {
    for (item in list) {
        if (item.key == index)
            return item
    }
    return KeyIntValue(-1 ,0)
}

/**
 * Same scan, with an empty value list in the key -1 sentinel.
 */
@JvmStatic
fun findKeyListValue(index: Int, list: List<KeyListValue>): KeyListValue {
    for (item in list) {
        if (item.key == index)
            return item
    }
    return KeyListValue(-1 , emptyList())
}


/**
 * Each call parses the literal again and returns a new ConfigResponse, so callers may change it
 * without affecting others. Every entry carries valueType, cnf_version and value.
 */
@JvmStatic
fun getDefaultConfig():ConfigResponse{
     return gsonLazy.value.fromJson("""{"BetRoomPrivateMode":{"valueType":"JSON_OBJECT","cnf_version":1,"value":{"1":2000,"2":2500,"3":3000,"4":5000,"5":50000,"6":500000,"7":1000000,"8":5000000,"9":10000000}},"gift":{"valueType":"JSON_OBJECT","cnf_version":1,"value":{"c1":400,"c2":400,"c3":400,"c4":400,"c5":400,"c6":600,"c7":600,"c8":600,"c9":600,"d1":400,"d2":400,"d3":400,"d4":400,"d5":400,"d6":400,"c10":400,"c11":400,"c12":400,"c13":400,"c14":600,"c15":600,"c16":600,"c17":600,"c18":600,"c19":600}},"BetRoom":{"valueType":"JSON_OBJECT","cnf_version":1,"value":{"1":5000,"2":2500,"3":3000,"4":5000,"5":50000,"6":500000,"7":1000000,"8":5000000,"9":10000000,"10":10000,"11":25000,"12":100000,"13":75000,"14":200000}},"friends_bonus":{"valueType":"JSON_OBJECT","cnf_version":1,"value":{"f1":100,"f10":500,"f25":10000,"f50":1500,"f100":2500}},"blitz_dist":{"valueType":"JSON_OBJECT","cnf_version":1,"value":{"1":[0.85,0.1,0.05],"2":[0.85,0.1,0.05],"3":[0.85,0.1,0.05],"4":[0.85,0.1,0.05],"5":[0.85,0.1,0.05],"6":[0.85,0.1,0.05],"7":[0.85,0.1,0.05],"8":[0.85,0.1,0.05],"9":[0.85,0.1,0.05],"10":[0.85,0.1,0.05]}},"random_dist":{"valueType":"JSON_OBJECT","cnf_version":1,"value":{"1":[0.7,0.1,0.05],"2":[0.7,0.1,0.05],"3":[0.7,0.1,0.05],"4":[0.7,0.1,0.05],"5":[0.7,0.1,0.05],"6":[0.7,0.1,0.05],"7":[0.7,0.1,0.05],"8":[0.7,0.1,0.05],"9":[0.7,0.1,0.05],"10":[0.7,0.1,0.05],"11":[0.7,0.1,0.05],"12":[0.7,0.1,0.05],"13":[0.7,0.1,0.05],"14":[0.7,0.1,0.05]}},"BetRoomQuickMode":{"valueType":"JSON_OBJECT","cnf_version":1,"value":{"1":1000000,"2":2500,"3":3000,"4":5000,"5":50000,"6":500000,"7":1000000,"8":5000000,"9":10000000,"10":10000}},"daily_bonus":{"valueType":"JSON_OBJECT","cnf_version":1,"value":{"d1":1000,"d2":1500,"d3":2000,"d4":2500,"d5":3000,"d6":4000,"d7":8000}},"spec_bet_rooms":{"valueType":"JSON_OBJECT","cnf_version":1,"value":{"1":2500,"2":3000,"3":5000,"4":10000,"5":50000,"6":500000,"7":1000000,"8":5000000,"9":10000000,"10":100000,"11":200000}},"special_room_dist":{"valueType":"JSON_OBJECT","cnf_version":1,"value":{"1":[0.7,0.1,0.05],"2":[0.7,0.1,0.05],"3":[0.7,0.1,0.05],"4":[0.7,0.1,0.05],"5":[0.7,0.1,0.05],"6":[0.7,0.1,0.05],"7":[0.7,0.1,0.05],"8":[0.7,0.1,0.05],"9":[0.7,0.1,0.05],"10":[0.7,0.1,0.05],"11":[0.7,0.1,0.05]}},"level_xp_info":{"valueType":"JSON_OBJECT","cnf_version":1,"value":{"1":0,"2":15,"3":65,"4":165,"5":250,"6":300,"7":350,"8":400,"9":450,"10":500,"11":600,"12":700,"13":800,"14":900,"15":1000,"16":1200,"17":1400,"18":1600,"19":1800,"20":2000,"21":2500,"22":3000,"23":3500,"24":4000,"25":5000,"26":6000,"27":7000,"28":8000,"29":9000,"30":10000,"31":11000,"32":12000,"33":13000,"34":14000,"35":15000,"36":16000,"37":17000,"38":18000,"39":19000,"40":20000,"41":21000,"42":22000,"43":23000,"44":24000,"45":25000}}}""", ConfigResponse::class.java)
}
}


/**
 * Every key must parse as Int, or toInt() throws NumberFormatException. Values are truncated, e.g.
 * 2500.0 gives 2500 and 0.85 gives 0. Sorting is numeric, so "10" follows "9" rather than "1".
 */
fun Map<String, Number>.toKeyIntValues(): List<KeyIntValue> {
    return this.map { entry ->
        val key = entry.key
        val value = entry.value.toInt()
        KeyIntValue(
            key = key.toInt(),  // Assuming keys are numeric strings
            value = value
        )
    }.sortedBy { it.key }  // Sort by key
}

/**
 * Same as toKeyIntValues, and each value list is kept unchanged.
 */
fun Map<String, List<Double>>.toKeyListValues(): List<KeyListValue> {
    // Keys "10" and "2" come out as 2 then 10. A key such as "d1" throws NumberFormatException.
    return this.map { entry ->
        val key = entry.key
        val values = entry.value
        KeyListValue(
            key = key.toInt(), // Assuming keys are numeric strings
            value = values
        )
    }.sortedBy { it.key }  // Sort by key
}
