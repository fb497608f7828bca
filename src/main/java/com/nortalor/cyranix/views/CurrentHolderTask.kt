/*
 * Timer task that, on each run, invokes the activity's currentHolder if one is set.
 */
package com.nortalor.cyranix.views

import java.util.TimerTask

internal class CurrentHolderTask(private val activity: MainActivity) : TimerTask() {
    override fun run() {
        val holder = activity.currentHolder
        holder?.invoke()
    }
}
