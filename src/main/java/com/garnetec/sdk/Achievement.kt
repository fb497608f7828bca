package com.garnetec.sdk

/**
 * One offer-wall entry. status is 0 in progress, 1 unlocked and claimable, 2 claimed; type is 0 daily
 * and 1 once in life. name is also the prefs key of the entry's stored state.
 */
class Achievement {
    var id = 0
    var name: String = ""
    var coins = 0
    var type = 0
    var status = 0
    var timeStamp: Long = 0
    /** Tap guard of the entry's row: 0 idle, 1 claim pending, 2 claimed. */
    var claimableState = 0
}
