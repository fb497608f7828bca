/*
 * Holds one parsed configuration response, with Gson filling each field from the JSON key named in
 * its SerializedName annotation. Every entry arrives as a ConfigWrapper around either a map or a
 * bonus record. The derived list properties turn the map-valued entries into key/value lists
 * sorted by key, so callers get ordered rows instead of unordered maps.
 */
package com.nortalor.cyranix.models

import com.nortalor.cyranix.utils.toKeyIntValues
import com.nortalor.cyranix.utils.toKeyListValues

import com.google.gson.annotations.SerializedName

/**
 * A field without an annotation, such as gift, is read from the JSON key that matches the property
 * name.
 */
data class ConfigResponse(
    @SerializedName("BetRoomPrivateMode") val betRoomPrivateModes: ConfigWrapper<Map<String, Int>>,
    val gift: ConfigWrapper<Map<String, Int>>,
    @SerializedName("BetRoom") val betRooms: ConfigWrapper<Map<String, Int>>,
    @SerializedName("friends_bonus") val friendsBonus: ConfigWrapper<FriendsBonusValues>,
    @SerializedName("blitz_dist") val blitzDist: ConfigWrapper<Map<String, List<Double>>>,
    @SerializedName("random_dist") val randomDist: ConfigWrapper<Map<String, List<Double>>>,
    @SerializedName("BetRoomQuickMode") val betRoomQuickModes: ConfigWrapper<Map<String, Int>>,
    @SerializedName("daily_bonus") val dailyBonus: ConfigWrapper<DailyBonusValues>,
    @SerializedName("spec_bet_rooms") val specBetRooms: ConfigWrapper<Map<String, Int>>,
    @SerializedName("special_room_dist") val specialRoomDist: ConfigWrapper<Map<String, List<Double>>>,
    @SerializedName("level_xp_info") val levelXpInfo: ConfigWrapper<Map<String, Int>>
) {

    /**
     * Each derived list is a getter with no backing field, so every read converts and sorts the
     * map again; store the result when reading it repeatedly.
     */
    val betRoomPrivateModesList: List<KeyIntValue>
        get() = betRoomPrivateModes.value.toKeyIntValues().sortedBy { it.key }

    val betRoomsList: List<KeyIntValue>
        get() = betRooms.value.toKeyIntValues().sortedBy { it.key }

    val quickModeRoomsList: List<KeyIntValue>
        get() = betRoomQuickModes.value.toKeyIntValues().sortedBy { it.key }

    val specialBetRooms: List<KeyIntValue>
        get() = specBetRooms.value.toKeyIntValues().sortedBy { it.key }

    val blitzDistributionList: List<KeyListValue>
        get() = blitzDist.value.toKeyListValues().sortedBy { it.key }

    val randomDistributionList: List<KeyListValue>
        get() = randomDist.value.toKeyListValues().sortedBy { it.key }

    val specialRoomDistributionList: List<KeyListValue>
        get() = specialRoomDist.value.toKeyListValues().sortedBy { it.key }

    val levels: List<KeyIntValue>
        get() = levelXpInfo.value.toKeyIntValues().sortedBy { it.key }

}
