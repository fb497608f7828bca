/*
 * Declares a broadcast receiver whose onReceive does nothing, so every broadcast delivered to it
 * is ignored.
 */
package com.nortalor.cyranix.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DailyBonusReminderReceiver extends BroadcastReceiver {

    @Override public final void onReceive(final Context context, Intent intent) {
    }

}
