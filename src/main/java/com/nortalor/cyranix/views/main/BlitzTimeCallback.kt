/*
 * Handles the server time reply that drives the lobby's Blitz countdown. The reply is stored on
 * the fragment as istTime, the Blitz start and end times are read from Storage and converted, and
 * computeBlitzCountdown is checked against the start time, then the end time. That picks one of
 * three outcomes: post the fragment's Blitz task one second later, mark Blitz live, or work out
 * the time to the next start and post the same task. Each path ends with a call to close the wait
 * dialog.
 */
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
        // The task is read before hideBlitzCountdown runs, so the Runnable posted below is the one
        // the fragment held when the reply arrived.
        val isBlitzEndedTask = fragment.blitzCountdown

        // If the response is null or the fragment is detached, the countdown setup is skipped and
        // only the wait dialog is closed, when an activity is still attached.
        if (response != null && fragment.activity != null) {
            fragment.hideBlitzCountdown()

            fragment.istTime = response
            fragment.blitzStartTimeIst = Storage.getInstance().blitzModeLimitedStartTime
            fragment.blitzEndTimeIst = Storage.getInstance().blitzModeLimitedEndTime
            try {
                // Conversion runs only when both stored times are non-empty; a ParseException is
                // logged and the flow goes on with whatever the fields then hold.
                if (Utilities.isNotEmptyOrNull(fragment.blitzStartTimeIst)
                    && Utilities.isNotEmptyOrNull(fragment.blitzEndTimeIst)
                ) {
                    fragment.convertBlitzTimes()
                }
            } catch (e: ParseException) {
                CommonUtil.logException(e)
            }

            val limitedSession: String? = fragment.istTime
            val startTime: String? = fragment.blitzStartTimeIst
            val endTime: String? = fragment.blitzEndTimeIst

            // The fields are read again after conversion; if any is null the countdown step is
            // skipped and only the dialog is closed.
            if (limitedSession != null && startTime != null && endTime != null) {
                try {
                    // blitzLive ends true only when the start check returns true and the end check
                    // returns false; the other two branches set it false.
                    if (!fragment.computeBlitzCountdown(limitedSession, startTime, false)) {
                        fragment.blitzLive = false
                        fragment.hideBlitzCountdown()
                        fragment.blitzTimerHandler = Handler()

                        if (fragment.blitzTimerText != null) {
                            fragment.blitzTimerText!!.visibility = View.VISIBLE
                        }
                        // Handler() binds to the calling thread's Looper, so the task runs on the
                        // thread that delivered this reply.
                        fragment.blitzTimerHandler!!.postDelayed(isBlitzEndedTask, 1000)
                    } else if (!fragment.computeBlitzCountdown(limitedSession, endTime, true)) {
                        fragment.blitzLive = true

                        // Show Live status
                        fragment.startBlitzLive()
                    } else {
                        // The start check runs again, then blitzHours, blitzMinutes and
                        // blitzSeconds go to offsetCalendar with 1 as its first argument to get
                        // the next start.
                        fragment.computeBlitzCountdown(limitedSession, startTime, false)
                        val nextStartTime: Calendar = LobbyFragment.offsetCalendar(
                            1,
                            fragment.blitzHours.toInt(),
                            fragment.blitzMinutes.toInt(),
                            fragment.blitzSeconds.toInt()
                        )

                        val now: Date = Calendar.getInstance().time

                        val startDate: Date = nextStartTime.time
                        val difference: Long = startDate.time - now.time

                        // The gap is split into clock parts: 3,723,000 ms gives 3723 % 60 = 3
                        // seconds, 62 % 60 = 2 minutes and 1 % 24 = 1 hour; the % 24 drops whole
                        // days.
                        fragment.blitzSeconds = difference / 1000 % 60
                        fragment.blitzMinutes = difference / (60 * 1000) % 60
                        fragment.blitzHours = difference / (60 * 60 * 1000) % 24

                        LobbyFragment.offsetCalendar(
                            0,
                            fragment.blitzHours.toInt(),
                            fragment.blitzMinutes.toInt(),
                            fragment.blitzSeconds.toInt()
                        )

                        fragment.blitzLive = false
                        fragment.hideBlitzCountdown()
                        fragment.blitzTimerHandler = Handler()

                        if (fragment.blitzTimerText != null) {
                            fragment.blitzTimerText!!.visibility = View.VISIBLE
                        }
                        fragment.blitzTimerHandler!!.postDelayed(isBlitzEndedTask, 1000)
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                    CommonUtil.logException(e)
                }
            }
            (fragment.activity as MainActivity?)!!.dismissPleaseWaitDialog()
        } else {
            (fragment.activity as MainActivity?)?.dismissPleaseWaitDialog()
        }
    }

    /**
     * On failure the wait dialog is closed, when an activity is still attached.
     */
    override fun onFailed(message: String?) {
        (fragment.activity as MainActivity?)?.dismissPleaseWaitDialog()
    }
}
