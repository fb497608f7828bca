package rewardedads

import com.nornelin.ads.rewarded.WatchAdResult

/** An ad is currently being shown. */
data object AdShowing : WatchAdResult()
