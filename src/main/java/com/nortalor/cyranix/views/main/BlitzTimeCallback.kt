package com.nortalor.cyranix.views.main

import android.os.Handler
import android.view.View
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.MainActivity
import java.text.ParseException
import java.util.Calendar
import java.util.Date

internal class BlitzTimeCallback(private val fragment: LobbyFragment) : ResponseCallback<String> {

    override fun invoke(response: String?) {
        // The task is read before anything else runs, and the same task is posted in both
        // countdown branches.
        val isBlitzEndedTask = fragment.blitzCountdownTask

        // If the response is null or the fragment is detached, everything is skipped, including
        // closing the wait dialog.
        if (response != null && fragment.activity != null) {
            fragment.hideBlitzCountdown()

            fragment.limitedBlitzSession = response
            fragment.rawStartTime = Storage.getInstance().blitzModeLimitedStartTime
            fragment.rawEndTime = Storage.getInstance().blitzModeLimitedEndTime
            // Times are computed only when both stored strings are non-empty. A parse failure is
            // logged and the flow goes on.
            try {
                if (Utilities.isNotEmptyOrNull(fragment.rawStartTime)
                    && Utilities.isNotEmptyOrNull(fragment.rawEndTime)
                ) {
                    fragment.computeBlitzTimes()
                }
            } catch (e: ParseException) {
                CommonUtil.logException(e)
            }

            // Local copies let the null checks below smart-cast.
            val limitedSession: String? = fragment.limitedBlitzSession
            val startTime: String? = fragment.rawStartTime
            val endTime: String? = fragment.rawEndTime

            if (limitedSession != null && startTime != null && endTime != null) {
                try {
                    // There are three cases: not started yet, which shows a countdown; started but
                    // not ended, which shows live; and past the end, which counts toward the next
                    // start.
                    if (!fragment.isBlitzEnded(limitedSession, startTime, false)) {
                        fragment.countdownFinished = false
                        fragment.hideBlitzCountdown()
                        // The no-argument Handler binds to the looper of the calling thread.
                        fragment.countdownHandler = Handler()

                        if (fragment.blitzStartCountdownText != null) {
                            fragment.blitzStartCountdownText!!.visibility = View.VISIBLE
                        }
                        // The first check runs one second after posting.
                        fragment.countdownHandler.postDelayed(isBlitzEndedTask, 1000)
                    } else if (!fragment.isBlitzEnded(limitedSession, endTime, true)) {
                        fragment.countdownFinished = true

                        // Show Live status
                        fragment.showBlitzLiveStatus()
                    } else {
                        // The return value is discarded.
                        fragment.isBlitzEnded(limitedSession, startTime, false)
                        val nextStartTime: Calendar = LobbyFragment.calendarAfter(
                            1,
                            fragment.remainingHours.toInt(),
                            fragment.remainingMinutes.toInt(),
                            fragment.remainingSeconds.toInt()
                        )

                        val now: Date = Calendar.getInstance().time

                        val startDate: Date = nextStartTime.time
                        // For example, 3,723,000 ms gives 3 s, 2 min and 1 h. The % 24 drops any
                        // whole days beyond the first.
                        val difference: Long = startDate.time - now.time

                        fragment.remainingSeconds = difference / 1000 % 60
                        fragment.remainingMinutes = difference / (60 * 1000) % 60
                        fragment.remainingHours = difference / (60 * 60 * 1000) % 24

                        // The returned Calendar is discarded.
                        LobbyFragment.calendarAfter(
                            0,
                            fragment.remainingHours.toInt(),
                            fragment.remainingMinutes.toInt(),
                            fragment.remainingSeconds.toInt()
                        )

                        fragment.countdownFinished = false
                        fragment.hideBlitzCountdown()
                        fragment.countdownHandler = Handler()

                        if (fragment.blitzStartCountdownText != null) {
                            fragment.blitzStartCountdownText!!.visibility = View.VISIBLE
                        }
                        fragment.countdownHandler.postDelayed(isBlitzEndedTask, 1000)
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                    CommonUtil.logException(e)
                }
            }
            (fragment.activity as MainActivity?)!!.dismissPleaseWaitDialog()
        }
    }

    /**
     * Failures are ignored, so the wait dialog is not closed here.
     */
    override fun onFailed(message: String?) {}
}
