package com.nornelin.ads.rewarded

/**
 * Outcome of one watch attempt.
 */
abstract class WatchAdResult {
    data object RewardEarned : WatchAdResult()

    data object AdNotCompleted : WatchAdResult()

    data object LoadFailed : WatchAdResult()
}
