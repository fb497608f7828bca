package com.nortalor.cyranix.notification

import android.app.AlarmManager
import android.app.NotificationManager
import androidx.work.WorkManager
import com.nortalor.cyranix.ShadowGoogleApiAvailability
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.rdb.dbModel.MultiPlayerStats
import com.nortalor.cyranix.rdb.dbModel.UserStats
import com.nortalor.cyranix.retrofit.KingOfWeekWorker
import com.nortalor.cyranix.views.dialogs.Lobby
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

/** The Monday alarm's receiver hands the king-of-the-week fetch to WorkManager, whose worker posts the result. */
@RunWith(RobolectricTestRunner::class)
// its own sandbox: WorkManager and the app's running flag start fresh, as in the process an alarm wakes
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common", "com.nortalor.cyranix.notification"])
class KingOfWeekTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun fireAlarmAtLevel(level: Int) {
        Storage.getInstance().userStats = UserStats().apply { m = MultiPlayerStats().apply { l = level } }
        NotificationUtils.scheduleKingOfWeekAlarm(app)
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        KingOfWeekReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)
    }

    private fun runs() = WorkManager.getInstance(app).getWorkInfosByTag(KingOfWeekWorker::class.java.name).get()

    @Test
    fun theAlarmRunsTheWorkerFromTheScoreboardLevelOn() {
        StandInServer.start()
        // a device runs the app in its default process, named after the package; WorkManager runs work only there
        app.applicationInfo.processName = app.packageName
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.nortalor.cyranix.androidx-startup")
        fireAlarmAtLevel(Storage.getInstance().scoreBoardLevelUnlock.toInt() - 1)
        assertTrue(runs().isEmpty())

        fireAlarmAtLevel(Storage.getInstance().scoreBoardLevelUnlock.toInt())
        assertEquals(1, runs().size)
        Lobby.until({ notifications.isNotEmpty() }, 50)
        // the app is not running, so the fetched winners go into the notification that opens it
        val posted = notifications.single()
        assertEquals("king_of_week", shadowOf(posted.contentIntent).savedIntent.getStringExtra("notif_type"))
        assertNotNull(shadowOf(posted.contentIntent).savedIntent.getSerializableExtra("kingOfWeeks"))
    }
}
