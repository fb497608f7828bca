package rewardedads

import com.nornelin.ads.rewarded.WatchAdResult

/** Loading started or is already running. */
data object LoadingInProgress : WatchAdResult()
