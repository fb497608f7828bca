/*
 * Sends the FCM token from the work input, together with the stored user ID, to the backend
 * through UserRepository. It records the outcome in Storage.isGcmIdRegistered. A missing token
 * fails the work. An unknown user ID returns retry, so WorkManager runs it again under its backoff
 * policy. A call that fails or throws sets the flag false and ends without retry.
 */
package com.nortalor.cyranix.retrofit

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.nortalor.cyranix.data.prefrences.Storage
import com.google.gson.JsonObject

class FcmTokenWorker(
    context: Context,
    workerParams: WorkerParameters,
) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {

        // Initialize repository
        val repository = UserRepository(RetrofitClient.primaryApiService.value, RetrofitClient.secondaryApiService.value)

        // Get token from input data
        val fcmToken = inputData.getString("fcm_token") ?: return Result.failure()

        // Get user ID from storage; retry later if not yet known
        val userID = Storage.getInstance().userID ?: return Result.retry()

        // Create request JSON
        val body = JsonObject().apply {
            addProperty("uid", userID)
            addProperty("token", fcmToken)
        }

        // Every outcome of the call overwrites the flag, so a later failure clears an earlier
        // success; the two early returns leave it untouched.
        return try {
            val response = repository.updateFCMToken(body)

            if (response.isSuccess) {
                Storage.getInstance().isGcmIdRegistered = true
                Result.success()
            } else {
                Storage.getInstance().isGcmIdRegistered = false
                Result.failure()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Storage.getInstance().isGcmIdRegistered = false
            Result.failure()
        }
    }
}
