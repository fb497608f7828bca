package com.nortalor.cyranix.models

import com.nortalor.cyranix.utils.toKeyIntValues
import com.nortalor.cyranix.utils.toKeyListValues

import gj.c_2

/**
 * Each list below is rebuilt from its wrapped map and sorted again on every access, so a caller
 * reading one repeatedly should keep the result.
 */
data class ConfigResponse(
    @c_2("BetRoomPrivateMode") val betRoomPrivateModes: ConfigWrapper<Map<String, Int>>,
    val gift: ConfigWrapper<Map<String, Int>>,
    @c_2("BetRoom") val betRooms: ConfigWrapper<Map<String, Int>>,
    @c_2("friends_bonus") val friendsBonus: ConfigWrapper<FriendsBonusValues>,
    @c_2("blitz_dist") val blitzDist: ConfigWrapper<Map<String, List<Double>>>,
    @c_2("random_dist") val randomDist: ConfigWrapper<Map<String, List<Double>>>,
    @c_2("BetRoomQuickMode") val betRoomQuickModes: ConfigWrapper<Map<String, Int>>,
    @c_2("daily_bonus") val dailyBonus: ConfigWrapper<DailyBonusValues>,
    @c_2("spec_bet_rooms") val specBetRooms: ConfigWrapper<Map<String, Int>>,
    @c_2("special_room_dist") val specialRoomDist: ConfigWrapper<Map<String, List<Double>>>,
    @c_2("level_xp_info") val levelXpInfo: ConfigWrapper<Map<String, Int>>
) {

    /**
     * Sorting by key gives the same order whatever order the map iterates in. The other derived
     * lists follow this rule.
     */
    val betRoomPrivateModesList: List<KeyIntValue>
        get() = betRoomPrivateModes.value.toKeyIntValues().sortedBy { it.key }

    val betRoomsList: List<KeyIntValue>
        get() = betRooms.value.toKeyIntValues().sortedBy { it.key }

    val quickModeRoomsList: List<KeyIntValue>
        get() = betRoomQuickModes.value.toKeyIntValues().sortedBy { it.key }

    val specialBetRooms: List<KeyIntValue>
        get() = specBetRooms.value.toKeyIntValues().sortedBy { it.key }

    /**
     * Each entry pairs a key with its list of doubles, sorted by key like the integer lists.
     */
    val blitzDistributionList: List<KeyListValue>
        get() = blitzDist.value.toKeyListValues().sortedBy { it.key }

    val randomDistributionList: List<KeyListValue>
        get() = randomDist.value.toKeyListValues().sortedBy { it.key }

    val specialRoomDistributionList: List<KeyListValue>
        get() = specialRoomDist.value.toKeyListValues().sortedBy { it.key }

    val levels: List<KeyIntValue>
        get() = levelXpInfo.value.toKeyIntValues().sortedBy { it.key }

}
