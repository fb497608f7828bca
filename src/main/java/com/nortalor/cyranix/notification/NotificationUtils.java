/*
 * Schedules a one-shot wakeup alarm for the coming Monday at local midnight, which broadcasts to
 * KingOfWeekReceiver with an "action" extra, and then stores that date through Storage. The time
 * is found by reading today's date through a formatter, resetting the clock to midnight, and
 * stepping forward one day at a time until the day is Monday.
 */
package com.nortalor.cyranix.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.utils.Utilities;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class NotificationUtils {
    public static void scheduleKingOfWeekAlarm(Context context) {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        Calendar calendar = Calendar.getInstance();
        // Today's local year, month and day set as midnight in the device time zone; the format's
        // month is 1-based and Calendar's is 0-based, hence the -1.
        calendar.set(Integer.parseInt(simpleDateFormat.format(date).split("/")[0]), Integer.parseInt(simpleDateFormat.format(date).split("/")[1]) - 1, Integer.parseInt(simpleDateFormat.format(date).split("/")[2]), 0, 0, 0);
        // Stepping one day before the loop means a call made on a Monday targets the next Monday,
        // seven days out, instead of today's midnight, which has already passed; a call made on a
        // Sunday lands one day ahead.
        calendar.add(Calendar.DATE, 1);
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            calendar.add(Calendar.DATE, 1);
        }
        // Calendar.set does not change the millisecond field, so the alarm time keeps the current
        // instant's milliseconds and can be up to 999 ms past midnight.
        Date dateOffer = calendar.getTime();
        long offerTime = dateOffer.getTime();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent("com.notification.KingOfWeekReceiver.AN_INTENT");
        intent.setClass(context, KingOfWeekReceiver.class);
        intent.putExtra("action", "KingOfWeek");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        if (alarmManager != null && pendingIntent != null) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, offerTime, pendingIntent);
        }
        String alarmDate = Utilities.getDate(offerTime, "yyyy-MM-dd");
        Storage.getInstance().setKingOfWeekAlarmData(alarmDate);
    }
}
