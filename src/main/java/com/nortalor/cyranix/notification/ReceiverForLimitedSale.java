/*
 * On each broadcast this logs a receive event to Firebase Analytics, builds a limited-sale
 * notification that opens MainActivity with the SALE_END action, and posts it only if fewer than
 * five have been posted today. The daily cap is kept in Storage as one string of the form
 * date_count, which is read and rewritten before posting. A second analytics event marks the
 * notification as shown. Failures in either analytics call are caught and logged, so they do not
 * stop the notification.
 */
package com.nortalor.cyranix.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.nortalor.cyranix.CyraNixApp;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.app.NotificationCompat;

public class ReceiverForLimitedSale extends BroadcastReceiver {
    /**
     * Holds the context of the latest broadcast; it is assigned only after the null check below,
     * just before it is used.
     */
    public Context context;

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            String message = "Sale about End.";
            // Cuts the text to at most 15 characters; "Sale about End." is exactly 15 characters
            // long, so it is passed through unchanged.
            String adlimitedSaleNotifLog = message.substring(0, Math.min(15, message.length()));
            Bundle firebaseBundle = new Bundle();
            firebaseBundle.putString("type", "limited_sale");
            firebaseBundle.putString("text", adlimitedSaleNotifLog);
            FirebaseAnalytics.getInstance(CyraNixApp.appContext).logEvent("notification_recieve", firebaseBundle);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logException(e);
        }
        // The receive event is logged before this check, so it is recorded even when no
        // notification can be built.
        if (context == null)
            return;
        this.context = context;
        Intent intent1 = new Intent(this.context, MainActivity.class);
        intent1.setAction("com.nortalor.cyranix.SALE_END");
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, intent1, PendingIntent.FLAG_IMMUTABLE);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The builder uses channel id "default", the same id under which the channel is registered
        // further down.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this.context, "default");
        mBuilder.setSmallIcon(R.drawable.cyranix_icon);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(this.context.getString(R.string.limited_sale_noitification_msg));
        mBuilder.setStyle(style);
        mBuilder.setContentTitle(this.context.getString(R.string.limited_sale_noitification_title));
        mBuilder.setContentText(this.context.getString(R.string.limited_sale_noitification_msg));
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(soundUri);
        mBuilder.setContentIntent(pendingIntent);
        RemoteViews contentView = new RemoteViews(this.context.getPackageName(), R.layout.coustom_notification_limited_sale);
        RemoteViews bigContentView = new RemoteViews(this.context.getPackageName(), R.layout.coustom_notification_limited_sale);
        mBuilder.setCustomContentView(contentView);
        mBuilder.setCustomBigContentView(bigContentView);
        NotificationManager mNotificationManager =
                (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        String NOTIFICATION_CHANNEL_ID = "default";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // Creating a channel whose id already exists does not make a new one; Android only updates
        // its name and description, so running this on every broadcast keeps a single channel.
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Channel name", importance);
        notificationChannel.setDescription("Channel description");
        mNotificationManager.createNotificationChannel(notificationChannel);


        // The stored value is today's date and a count joined by "_". For example, if the stored
        // value is today's date followed by "_3", the count becomes 4 and is saved. If the count
        // part is "5", the method returns without posting. An older date, a value with no "_", or
        // an empty or null value restarts the count at today's date followed by "_1". A count that
        // cannot be parsed is treated as 0 and saved as 1.
        String dayNotifCountDB = Storage.getInstance().getCurrentNotifCount();
        String today = Utilities.getTodaysDate();
        if (dayNotifCountDB != null && !dayNotifCountDB.isEmpty()) {
            String dateDb[] = dayNotifCountDB.split("_");
            if (dateDb.length > 1) {
                String dateA = dateDb[0];
                if (today.equals(dateA)) {
                    int notificationCount;
                    try {
                        notificationCount = Integer.parseInt(dateDb[1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        notificationCount = 0;
                    }
                    // The count is checked before it is raised, so posts happen at counts 1
                    // through 5 and the sixth receipt of the day returns early.
                    if (notificationCount >= 5) {
                        return;
                    } else {
                        notificationCount++;
                        Storage.getInstance().setCurrentNotifCount(today + "_" + notificationCount);
                    }
                } else {
                    Storage.getInstance().setCurrentNotifCount(today + "_" + 1);
                }
            } else {
                Storage.getInstance().setCurrentNotifCount(today + "_" + 1);
            }
        } else {
            Storage.getInstance().setCurrentNotifCount(today + "_" + 1);
        }
        try {
            String message = "Time running out";
            // "Time running out" is 16 characters long, so the 16-character cut keeps it whole.
            String adlimitedSaleNotifLog = message.substring(0, Math.min(16, message.length()));
            Bundle firebaseBundle = new Bundle();
            firebaseBundle.putString("type", "limited_sale");
            firebaseBundle.putString("text", adlimitedSaleNotifLog);
            FirebaseAnalytics.getInstance(CyraNixApp.appContext).logEvent("notification_shown", firebaseBundle);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logException(e);
        }
        // The id is always 0, so each post replaces an earlier limited-sale notification that is
        // still showing instead of adding a second one.
        mNotificationManager.notify(0, mBuilder.build());
    }
}
