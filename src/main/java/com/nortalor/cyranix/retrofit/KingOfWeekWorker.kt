/*
 * Fetches the weekly winners through UserRepository and passes them on. If CyraNixApp reports
 * itself initialized, they go out as an in-app broadcast. Otherwise they go out as a system
 * notification that opens MainActivity. doWork calls notifyKingOfWeek on every path, with null
 * winners when the request fails or throws, so each run emits a broadcast or a notification. Only
 * a successful request returns Result.success.
 */
package com.nortalor.cyranix.retrofit

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.R
import com.nortalor.cyranix.models.WeeklyWinner
import com.nortalor.cyranix.views.MainActivity
import com.google.gson.JsonObject

class KingOfWeekWorker(
    private val appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {

        // Build request JSON
        val body = JsonObject()

        // Initialize repository
        val repository = UserRepository(RetrofitClient.primaryApiService.value, RetrofitClient.secondaryApiService.value)

        return try {
            val leaderboardResponse = repository.getKingOfTheWeek(body)

            if (leaderboardResponse.isSuccess) {
                // Copying into an ArrayList gives a Serializable type that Intent.putExtra
                // accepts. A missing data or winners field yields null, not an empty list.
                val weeklyWinners = leaderboardResponse.getOrNull()?.data?.winners?.let { ArrayList(it) }
                notifyKingOfWeek(weeklyWinners)
                Result.success()
            } else {
                notifyKingOfWeek(null)
                Result.failure()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            notifyKingOfWeek(null)
            Result.failure()
        }
    }

    private fun notifyKingOfWeek(kingOfWeeks: ArrayList<WeeklyWinner>?) {

        // When isInitialized is true, only in-app receivers of IN_GAME_KING_OF_WEEK get the
        // winners, and no notification is posted.
        if (CyraNixApp.isInitialized) {
            val kingOfWeekWinnerIntent = Intent("IN_GAME_KING_OF_WEEK")
            kingOfWeekWinnerIntent.putExtra("kingOfWeeks", kingOfWeeks)
            // setPackage limits delivery to receivers inside this app.
            kingOfWeekWinnerIntent.setPackage(appContext.packageName)
            appContext.sendBroadcast(kingOfWeekWinnerIntent)
        } else {
            val notifTitle = appContext.getString(R.string.king_of_the_week)

            val notificationContent = appContext.getString(R.string.king_of_the_week_notification)

            val intent = Intent(appContext, MainActivity::class.java)
            // With SINGLE_TOP, a MainActivity already on top receives these extras through
            // onNewIntent instead of a new instance being started.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("notif_type", "king_of_week")
            // Null winners still add the key, so the activity sees kingOfWeeks present with a null
            // value.
            intent.putExtra("kingOfWeeks", kingOfWeeks)
            // Android 8 and later take the sound from the channel rather than from this builder
            // setting.
            val sound: Uri = Uri.parse(
                "android.resource://"
                        + appContext.packageName + "/"
                        + R.raw.cyranix_notification
            )

            // Request code 0 with FLAG_UPDATE_CURRENT: if a matching PendingIntent already
            // exists, its extras are replaced with the current ones.
            val pendingIntent = PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            val notificationBuilder = NotificationCompat.Builder(appContext, "default").apply {
                setSmallIcon(R.mipmap.notification_icon)
                setContentTitle(notifTitle)
                setContentText(notificationContent)
                setStyle(NotificationCompat.BigTextStyle().bigText(notificationContent))
                setAutoCancel(true)
                setSound(sound)
                setContentIntent(pendingIntent)
            }

            val spManager =
                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The "default" channel is created before notify because on Android 8 and later a
            // notification posted to a missing channel is not shown.
            val name: CharSequence = "Channel name"
            val description = "Channel description"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("default", name, importance).apply {
                this.description = description
            }
            spManager.createNotificationChannel(channel)

            // The fixed ID 0 makes each new king-of-week notification replace the one before it.
            spManager.notify(0, notificationBuilder.build())
        }
    }
}
