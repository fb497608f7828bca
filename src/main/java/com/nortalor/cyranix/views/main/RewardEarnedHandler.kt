/*
 * Handles a granted rewarded-ad reward on the reward timeline screen. It claims the reward for the
 * current step, then advances the stored timeline progress by one. Reading the progress before the
 * increment at the claim and after it for the bar and analytics is what keeps those values in
 * step. On the last step it schedules a delayed notification through WorkManager. It then shows
 * the resume dialog and logs analytics and a "complete" rewarded event.
 */
package com.nortalor.cyranix.views.main

import com.nortalor.cyranix.R
import com.nortalor.cyranix.ads.RewardTimelineData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.retrofit.DelayedNotificationWorker
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.dialogs.ResumeTheGame
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.gson.Gson
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Implements Function1 so it can be passed wherever a (RewardItem) -> Unit lambda is expected.
 */
class RewardEarnedHandler(val fragment: RewardAdsFragment) : Function1<RewardItem, Unit> {

    override fun invoke(item: RewardItem) {
        val timelineData = fragment.timelineData
        if (fragment.context != null) {
            if (timelineData != null) {
                // This is the 0-based step index before this reward's increment.
                var n = Storage.getInstance().getRewardTimelineProgress().toString()
                fragment.claimReward(timelineData.getVar(), n, false, true, true)
                // The last-step check: with 5 coins, the notification is scheduled when the
                // pre-increment progress is 4 or more.
                if (Storage.getInstance()
                        .getRewardTimelineProgress() >= timelineData.coins.size - 1 && fragment.activity != null
                ) {
                    val mainActivity = fragment.activity as MainActivity
                    val data =
                        linkedMapOf("title" to fragment.getString(R.string.reward_timeline_notification_title), "body" to fragment.getString(R.string.reward_timeline_notification_body), "type" to "30")
                    val payload = Data.Builder().putAll(data as Map<String, Any>).build()
                    // Delay in minutes, overridden by the stored timeline configuration
                    var delay = 120L
                    // A positive time from the stored timeline JSON replaces the 120-minute
                    // default. A time of 0, empty data or a parse error keeps 120, and errors are
                    // only logged.
                    try {
                        val rewardTimelineData = Storage.getInstance().getRewardTimelineData()
                        if (rewardTimelineData != null && rewardTimelineData.isNotEmpty()) {
                            val timeline = Gson().fromJson(rewardTimelineData, RewardTimelineData::class.java)
                            if (timeline != null && timeline.time > 0) delay = timeline.time.toLong()
                        }
                    } catch (e: Exception) {
                        CommonUtil.logException(e)
                    }
                    Objects.toString(payload)
                    val builder = OneTimeWorkRequest.Builder(DelayedNotificationWorker::class.java)
                    val unit = TimeUnit.MINUTES
                    builder.setInitialDelay(delay, unit)
                    builder.setInputData(payload)
                    // The tag lets this request be looked up or cancelled by tag through
                    // WorkManager.
                    builder.addTag("delayed_notification")
                    val request = builder.build()
                    val activityContext = mainActivity.applicationContext
                    WorkManager.getInstance(activityContext).enqueue(request)
                }
            }
            // With percentPerStep 20 and progress 2, the bar goes from 40 to 60. Setting
            // showProgress makes a later dialog cancel resume the animation.
            fragment.showProgress = true
            fragment.progressFrom = Storage.getInstance().getRewardTimelineProgress() * fragment.percentPerStep
            fragment.progressBar!!.setProgress(fragment.progressFrom.toInt())
            // The progress advances even when timelineData is null.
            Storage.getInstance().setRewardTimelineProgress(Storage.getInstance().getRewardTimelineProgress() + 1)
            fragment.progressTo = Storage.getInstance().getRewardTimelineProgress() * fragment.percentPerStep
            fragment.progressBar!!.setProgress(fragment.progressTo.toInt())
            val context = fragment.context
            // The dialog gets a callback that wraps a callback around this fragment, so its
            // onDismiss reaches onDialogCancelled with the fragment as target.
            val fragmentCallback = MainFragmentCallback(fragment)
            if (fragment.resumeDialog == null) fragment.resumeDialog = ResumeTheGame(context)
            // The dialog is created once and reused, and shown only when not already showing, so
            // repeated rewards do not stack dialogs.
            if (!fragment.resumeDialog!!.isShowing) {
                fragment.resumeDialog!!.callback = MainFragmentCallback(fragmentCallback)
                fragment.resumeDialog!!.setCancelable(false)
                fragment.resumeDialog!!.show()
            }
            // Progress is now a 1-based count, so coins[progress - 1] is the step just earned. For
            // example, a progress of 6 with 5 coins logs nothing.
            val progress = Storage.getInstance().getRewardTimelineProgress()
            val data = fragment.timelineData
            if (data != null && data.coins.isNotEmpty() && progress in 1..data.coins.size) AnalyticsHelper.logEarnVirtualCurrency(
                data.coins[progress - 1].toLong(),
                "Rewarded Timeline",
                "ads"
            )
        }
        // This runs even when the fragment is detached. A failure in the view model call is
        // swallowed.
        if (fragment.activity is MainActivity && fragment.eventId != null) {
            val userID = Storage.getInstance().getUserID()
            try {
                (fragment.activity as MainActivity).mainViewModel
                    .logRewardedEvent(userID, "Rewarded Timeline", "complete", fragment.eventId!!, "rewarded", null)
            } catch (ignore: Exception) {
            }
        }
    }

}
