/*
 * Schedules and posts a daily local notification. scheduleDailyNotification parses an "hh:mm aa"
 * time, accepts only hours 7 through 22, and sets a one-shot RTC alarm for the next occurrence of
 * that time. The alarm broadcasts the "send_daily_notification" action to this receiver. onReceive
 * builds and posts the notification from custom layouts, then calls scheduleDailyNotification
 * again with the stored start time, so each delivery arms the next alarm. Both paths use request
 * code 0 and the same action, so a FLAG_NO_CREATE lookup finds the alarm the other path set.
 */
package com.nortalor.cyranix.fcm;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.widget.RemoteViews;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.views.MainActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import androidx.core.app.NotificationCompat;

public class NotificationAlarmReceiver extends BroadcastReceiver {

    /**
     * Set in onReceive and used for the rescheduling call at its end.
     */
    public Context context;

    /**
     * Returns without scheduling when either argument is null, when the hour is outside 7 to 22,
     * or when a check is requested and a matching alarm already exists. Throws ParseException if
     * the text does not match the pattern.
     */
    public static void scheduleDailyNotification(Context context, String notificationTime, boolean isNeedsToCheckExistOfSameAlarm) throws ParseException {
        // Request code 0 and the action string together identify a single alarm slot, so setting
        // it again replaces the earlier alarm.
        int ALARM_REQUEST_CODE = 0;

        if (notificationTime == null || context == null) {
            Objects.toString(context);
            return;
        }
        // "hh" is a 12-hour field and "aa" is the AM/PM marker, so "09:30 PM" becomes hour-of-day
        // 21. Only the time fields of the parsed date are used later.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm aa");
        Date notificationTimeAsDate = simpleDateFormat.parse(notificationTime);
        Calendar notificationTimeAsCalendar = Calendar.getInstance();
        notificationTimeAsCalendar.setTime(notificationTimeAsDate);

        // Both bounds are strict and only the hour is checked. "06:59 AM" (hour 6) and "11:00 PM"
        // (hour 23) are dropped silently, while "10:59 PM" is accepted.
        if (notificationTimeAsCalendar.get(Calendar.HOUR_OF_DAY) < 23 && notificationTimeAsCalendar.get(Calendar.HOUR_OF_DAY) > 6) {
            if (isNeedsToCheckExistOfSameAlarm) {
                Intent alarmReceiverIntent = new Intent(context, NotificationAlarmReceiver.class);
                alarmReceiverIntent.setAction("send_daily_notification");
                // Only looks up an already scheduled alarm, without creating one.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ALARM_REQUEST_CODE, alarmReceiverIntent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
                // A non-null result means a pending intent with this request code and action
                // already exists, so the existing alarm is kept.
                if (pendingIntent != null) {
                    return;
                }
            }
            int notificationDate = notificationTimeAsCalendar.get(Calendar.DAY_OF_MONTH);
            int notificationYear = notificationTimeAsCalendar.get(Calendar.YEAR);
            int notificationMonth = notificationTimeAsCalendar.get(Calendar.MONTH);
            int notificationDay = notificationTimeAsCalendar.get(Calendar.DAY_OF_YEAR);
            int notificationHour = notificationTimeAsCalendar.get(Calendar.HOUR_OF_DAY);
            int notificationMinute = notificationTimeAsCalendar.get(Calendar.MINUTE);
            int notificationSecond = notificationTimeAsCalendar.get(Calendar.SECOND);
            // Starts from the current date and time, and the fields copied below overwrite the
            // time of day.
            Calendar alarmTimeAsCalendar = Calendar.getInstance();

            // Only hours are compared. At 14:10 a target of 15:00 stays today, but a target of
            // 14:30 moves to tomorrow because it falls in the current hour.
            if (notificationTimeAsCalendar.get(Calendar.HOUR_OF_DAY) <= Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
                alarmTimeAsCalendar.add(Calendar.DAY_OF_YEAR, 1);
            }
            // Hour, minute and second are copied, while milliseconds keep the value from the
            // current time.
            alarmTimeAsCalendar.set(Calendar.HOUR_OF_DAY, notificationTimeAsCalendar.get(Calendar.HOUR_OF_DAY));
            alarmTimeAsCalendar.set(Calendar.MINUTE, notificationTimeAsCalendar.get(Calendar.MINUTE));
            alarmTimeAsCalendar.set(Calendar.SECOND, notificationTimeAsCalendar.get(Calendar.SECOND));

            int alarmDate = alarmTimeAsCalendar.get(Calendar.DAY_OF_MONTH);
            int alarmYear = alarmTimeAsCalendar.get(Calendar.YEAR);
            int alarmMonth = alarmTimeAsCalendar.get(Calendar.MONTH);
            int alarmDay = alarmTimeAsCalendar.get(Calendar.DAY_OF_YEAR);
            int alarmHour = alarmTimeAsCalendar.get(Calendar.HOUR_OF_DAY);
            int alarmMinute = alarmTimeAsCalendar.get(Calendar.MINUTE);
            int alarmSecond = alarmTimeAsCalendar.get(Calendar.SECOND);
            try {
                Intent alarmReceiverIntent = new Intent(context, NotificationAlarmReceiver.class);
                alarmReceiverIntent.setAction("send_daily_notification");
                // Without FLAG_NO_CREATE this creates or reuses the pending intent matching the
                // lookup above.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ALARM_REQUEST_CODE, alarmReceiverIntent, PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // A one-shot wall-clock alarm. RTC does not wake the device, so delivery waits
                // until the device is awake.
                alarmManager.set(AlarmManager.RTC, alarmTimeAsCalendar.getTimeInMillis(), pendingIntent);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.logException(e);
            }
        } else {
            return;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // With no context, nothing is posted and no next alarm is scheduled.
        if (context == null) {
            return;
        }

        this.context = context;
        String limitedModeNotificationDescription = context.getString(R.string.blitz_mode_local_noti_msg);
        String limitedModeNotificationTitle = context.getString(R.string.blitz_mode_local_noti_title);
        new RemoteViews(context.getPackageName(), R.layout.bliz_notification);
        // The small and big views use the same layout, but only the big view gets its text filled
        // in.
        RemoteViews smallContentView = new RemoteViews(context.getPackageName(), R.layout.bliz_notification);
        RemoteViews bigContentView = new RemoteViews(context.getPackageName(), R.layout.bliz_notification);

        // Tapping the notification opens MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // The sound is addressed as an android.resource URI built from the package name and a
        // fixed numeric resource id.
        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131886085");
        String bigContentString = context.getString(R.string.bliz_mode_text2);

        // The HTML shows text1, then text2 upper-cased inside an orange font tag, a line break,
        // and text3.
        bigContentView.setTextViewText(R.id.bliz_mode_text3, Html.fromHtml(context.getString(R.string.bliz_mode_text1) + " <font color='#f7aa00'>" + bigContentString.toUpperCase() + "</font><br>" + context.getString(R.string.bliz_mode_text3)));

        // Notification builder with the blitz layouts, text style, sound and tap action.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "default");
        notificationBuilder.setSmallIcon(R.mipmap.notification_icon);
        notificationBuilder.setContentTitle(limitedModeNotificationTitle);
        notificationBuilder.setContentText(limitedModeNotificationDescription);
        NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle();
        notificationStyle.bigText(limitedModeNotificationDescription);
        notificationBuilder.setStyle(notificationStyle);
        // The notification is removed when the user taps it.
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setCustomBigContentView(bigContentView);
        notificationBuilder.setCustomContentView(smallContentView);
        notificationBuilder.setCustomHeadsUpContentView(smallContentView);
        notificationBuilder.setSound(soundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel id must match the "default" id given to the builder. Creating a channel that
        // already exists does not reset it.
        NotificationChannel notificationChannel = new NotificationChannel("default", "Channel name", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription("Channel description");
        notificationManager.createNotificationChannel(notificationChannel);
        Notification notification = notificationBuilder.build();
        // The fixed id 0 makes each delivery replace the previous notification.
        notificationManager.notify(0, notification);
        try {
            // Passes false so the alarm is re-set unconditionally. A null stored time, or an hour
            // outside 7 to 22, ends the daily chain.
            scheduleDailyNotification(this.context, Storage.getInstance().getLoacalBlitzModeLimtedStartTime(), false);
        } catch (ParseException e) {
            e.printStackTrace();
            CommonUtil.logException(e);
        }
    }
}
