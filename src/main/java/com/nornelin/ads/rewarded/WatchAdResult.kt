package com.nornelin.ads.rewarded

/**
 * Outcome of one watch attempt; a `when` over it is exhaustive.
 */
sealed class WatchAdResult {
    data object RewardEarned : WatchAdResult()

    data object AdNotCompleted : WatchAdResult()

    data object LoadFailed : WatchAdResult()
}
