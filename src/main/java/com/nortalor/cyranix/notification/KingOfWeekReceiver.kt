/*
 * Starts a one-time KingOfWeekWorker job through WorkManager when the broadcast arrives and the
 * stored user stats pass the scoreBoardLevelUnlock check; otherwise the broadcast does nothing.
 */
package com.nortalor.cyranix.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.retrofit.KingOfWeekWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

class KingOfWeekReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // Requires a non-null m on the stored user stats whose l is at least Storage's
        // scoreBoardLevelUnlock.
        if (Storage.getInstance().userStats?.m != null&&Storage.getInstance().userStats?.m!!.l >= Storage.getInstance().scoreBoardLevelUnlock) {
            val workRequest = OneTimeWorkRequest.Builder(KingOfWeekWorker::class.java).build()

                WorkManager.getInstance(context).enqueue(workRequest)

        }
    }
}
