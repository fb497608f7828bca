/*
 * Feeds data-only RemoteMessages into a newly set up CyranixFirebaseMessagingService and schedules
 * the daily blitz alarm, then inspects the shadowed NotificationManager and AlarmManager. The type
 * field selects the handling: fip posts a room invite and sb posts a title and text. sd is stored
 * without a notification, and url shows nothing while notification_on is false. The alarm tests
 * pull the saved intent from the scheduled PendingIntent and pass it to NotificationAlarmReceiver
 * by hand.
 */
package com.nortalor.cyranix.fcm

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.nortalor.cyranix.ShadowGoogleApiAvailability
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.data.prefrences.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Push messages and the daily blitz alarm, each ending in a posted notification. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class PushAndAlarmsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each read sees every notification posted so far rather than a list
     * taken at construction.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /**
     * Sets up a new service for every push and delivers a message whose data holds only the given
     * pairs.
     */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.setupService(CyranixFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("cyranix@fcm").setData(mapOf(*data)).build())

    @Test
    fun aRoomInviteWhileTheAppIsClosedPostsANotificationThatOpensTheRoom() {
        // sName Asha, entryFee 500 and roomId 4711 fill the text "Asha invites you to a room
        // (entry 500, code 4711)". roomId also goes on the tap intent, so the notification opens
        // that room.
        push("type" to "fip", "roomId" to "4711", "sName" to "Asha", "entryFee" to "500", "sId" to "u9")
        val posted = notifications.single()
        assertEquals("Asha invites you to a room (entry 500, code 4711)", posted.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("4711", shadowOf(posted.contentIntent).savedIntent.getStringExtra("roomId"))
    }

    @Test
    fun aSurpriseBoxPushReadsItsTitleThenItsText() {
        push("type" to "sb", "title" to "A surprise box!", "msg" to "Open it in the lobby")
        val posted = notifications.single()
        assertEquals("A surprise box!", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Open it in the lobby", posted.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun silentDataIsStoredAndNothingIsShownWhenNotificationsAreOff() {
        push("type" to "sd", "coins" to "50")
        assertTrue(notifications.isEmpty())
        // The sd payload is kept as JSON text in Storage, so the check looks for the coins pair
        // inside it.
        assertTrue(Storage.getInstance().silentNotification!!.contains("\"coins\":\"50\""))

        val prefs = UserPreferences.getInstance(app).preferences // a singleton that outlives the test
        prefs.edit().putBoolean("notification_on", false).commit()
        try {
            push("type" to "url", "msg" to "news", "url" to "https://example.org/")
            assertTrue(notifications.isEmpty())
        } finally {
            // Restored in finally, so a failed assertion cannot leave notifications off for later
            // tests that share the singleton.
            prefs.edit().putBoolean("notification_on", true).commit()
        }
    }

    @Test
    fun theBlitzAlarmPostsItsNotificationAndSchedulesTheNextDay() {
        Storage.getInstance().setLoacalBlitzModeLimtedStartTime("09:30 PM")
        NotificationAlarmReceiver.scheduleDailyNotification(app, "09:30 PM", true)
        // The alarm captured here is the one fired by hand below.
        val alarm = alarms.peekNextScheduledAlarm()!!
        // a second schedule with the check finds the pending alarm and adds none
        NotificationAlarmReceiver.scheduleDailyNotification(app, "09:30 PM", true)
        assertEquals(1, alarms.scheduledAlarms.size)

        // Robolectric does not fire alarms by itself, so the test takes the broadcast intent out
        // of the PendingIntent and calls onReceive directly.
        val fired = shadowOf(alarm.operation).savedIntent
        NotificationAlarmReceiver().onReceive(app, fired)
        assertEquals(app.getString(com.nortalor.cyranix.R.string.blitz_mode_local_noti_title), notifications.single().extras.getString(Notification.EXTRA_TITLE))
        // the stored start time sets the next day's alarm
        assertEquals(1, alarms.scheduledAlarms.size)
        // After the firing, the single remaining alarm is the rescheduled one, set in the future.
        assertTrue(alarms.peekNextScheduledAlarm()!!.triggerAtTime > System.currentTimeMillis())
    }

    @Test
    fun aBlitzStartAtNightSetsNoAlarm() {
        // Both 11:30 PM and 03:00 AM count as night starts, so scheduling is skipped and no alarm
        // is left.
        NotificationAlarmReceiver.scheduleDailyNotification(app, "11:30 PM", true)
        NotificationAlarmReceiver.scheduleDailyNotification(app, "03:00 AM", true)
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
