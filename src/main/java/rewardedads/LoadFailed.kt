package rewardedads

import com.nornelin.ads.rewarded.WatchAdResult

/** The ad failed to load. */
data class LoadFailed(val errorMessage: String) : WatchAdResult()
