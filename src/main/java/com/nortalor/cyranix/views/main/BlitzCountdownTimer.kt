/*
 * Countdown timer built with zero length and zero interval; each tick turns the remaining
 * milliseconds into a Duration and branches on whether at least one whole hour remains.
 */
package com.nortalor.cyranix.views.main

import android.os.CountDownTimer

import java.time.Duration

internal class BlitzCountdownTimer protected constructor() :
    CountDownTimer(0, 0) {
    override fun onTick(millisUntilFinished: Long) {
        val remaining: Duration = Duration.ofMillis(millisUntilFinished)

        val hours: Long = remaining.toHours()
        remaining.toMinutes()

        if (hours >= 1) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }

    override fun onFinish() {
        throw NullPointerException()
    }
}
