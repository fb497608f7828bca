/*
 * Posts a one-off notification with a custom layout, using the title and body from the work input,
 * on WorkManager's background thread. It makes sure the high-importance channel exists. It then
 * attaches the whole input map as a JSON "data" extra on a MainActivity intent that opens when the
 * notification is tapped. Input without a title ends as failure, and input without a body ends as
 * success with nothing shown.
 */
package com.nortalor.cyranix.retrofit

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.nortalor.cyranix.R
import com.nortalor.cyranix.views.MainActivity
import com.google.gson.Gson

class DelayedNotificationWorker(
    context: Context,
    workerParams: WorkerParameters,
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        if (this.inputData.getString("title") == null)
            return Result.failure()

        val data = this.inputData
        val title = data.getString("title") ?: return Result.success()
        // A missing body still reports success, so WorkManager counts the run as done though no
        // notification appears.
        val body = data.getString("body") ?: return Result.success()

        val ctx = this.applicationContext
        val notifyMgr = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Re-creating a channel with an existing ID leaves its importance unchanged, so calling
        // this on every run is harmless, and a channel must exist before posting on Android 8 and
        // later.
        notifyMgr.createNotificationChannel(NotificationChannel("delayed_channel", "Delayed Notifications", NotificationManager.IMPORTANCE_HIGH))
        val contentIntent = Intent(ctx, MainActivity::class.java).apply {
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                val mapData = this@DelayedNotificationWorker.inputData
                val gson = Gson()  // Or use other JSON serialization method
                // keyValueMap holds every input entry, title and body included, so MainActivity
                // gets the full payload as a single JSON string.
                val mapJSON: String = gson.toJson(mapData.keyValueMap)
                this.putExtra("data", mapJSON)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A request code taken from the current time keeps each notification's pending intent and
        // extras apart from those of earlier ones.
        val intent = PendingIntent.getActivity(ctx, System.currentTimeMillis().toInt(), contentIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val custView = RemoteViews(ctx.packageName, R.layout.notification_watch_earn).apply {
            this.setTextViewText(R.id.tv_title, title)
            this.setTextViewText(R.id.tv_body, body)
            this.setImageViewResource(R.id.iv_app_icon, R.drawable.cyranix_icon)
            this.setImageViewResource(R.id.iv_coins, R.drawable.coin4)
        }
        // The notification ID is the current time truncated to Int. Each run therefore adds a new
        // notification rather than replacing an earlier one, unless two runs produce the same
        // value.
        NotificationCompat.Builder(ctx, "delayed_channel").apply {
            this.setSmallIcon(R.mipmap.notification_icon)
            this.setCustomContentView(custView)
            this.setCustomBigContentView(custView)
            this.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            this.setAutoCancel(true)
            this.setContentIntent(intent)
        }.build().also { notifyMgr.notify(System.currentTimeMillis().toInt(), it) }

        return Result.success()
    }
}
