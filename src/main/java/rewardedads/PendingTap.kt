package rewardedads

import android.app.Activity

/** Records a tap that arrived while loading was still in progress, so it can be shown the moment the ad finishes loading. */
data class PendingTap(
    val activity: Activity,
    val onRewardEarned: Function2<String, Int, Unit>,
    val onDismissed: () -> Unit,
    val onLoadFailed: Function1<String, Unit>,
)
