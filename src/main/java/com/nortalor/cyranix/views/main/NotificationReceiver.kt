/*
 * Broadcast receiver that ignores context and intent and calls LobbyFragment.logNotificationClick
 * for every broadcast.
 */
package com.nortalor.cyranix.views.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        LobbyFragment.logNotificationClick()
    }
}
