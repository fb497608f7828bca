/*
 * A broadcast receiver whose onReceive is empty, so every broadcast delivered to it is ignored. It
 * also exposes a notification id of 0.
 */
package com.nortalor.cyranix.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ArenaNotificationAlarmReceiver extends BroadcastReceiver {

    public static final int NOTIFICATION_ID = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
    }

}
