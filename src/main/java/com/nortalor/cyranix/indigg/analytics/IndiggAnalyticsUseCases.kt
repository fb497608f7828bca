/*
 * Sends analytics events to a remote analytics API obtained from NetworkModule. Each event method
 * starts its own coroutine on Dispatchers.IO and returns without waiting for the request, so
 * callers are never blocked. sendPixelEvent gathers device details, screen size and the stored
 * session token, packs them with the event code into a PixelEventRequest, posts it, then logs the
 * response on the main thread. Calls share no state apart from exceptionHandler.
 */
package com.nortalor.cyranix.indigg.analytics

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import com.nortalor.cyranix.indigg.PixelEventRequest
import com.nortalor.cyranix.indigg.core.data.network.api.NetworkModule
import com.nortalor.cyranix.indigg.domain.SaveAndGetSessionDataFromPreferences
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class IndiggAnalyticsUseCases(context: Context) {

    /**
     * Installed only on sendPixelEvent's scope, where it prints the stack trace of any exception
     * that escapes that coroutine.
     */
    val exceptionHandler = CoroutineExceptionHandler { coroutineContext, exception ->
        println(exception.printStackTrace())
    }

    private suspend fun eventStartSession() {
        try {
            // The request runs in a detached IO coroutine, so this method returns before the
            // response arrives.
            CoroutineScope(Dispatchers.IO).launch {
                val response = NetworkModule.provideAnalyticsApi().eventStartSession()
                withContext(Dispatchers.Main) {
                    // Only a 200 status passes this check; other codes fall through.
                    if (response.code() == 200) {
                        response.toString()
                    }
                }
            }
        } catch (e: Exception) {
            e.message

        }
    }

    //Tournament Overlay event
    private suspend fun eventTournamentOverlayShown() {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                val response = NetworkModule.provideAnalyticsApi().eventTournamentOverlayShown()
                withContext(Dispatchers.Main) {
                    if (response.code() == 200) {
                        response.toString()
                    }
                }
            }
        } catch (e: Exception) {
            e.message

        }
    }

    // Tournament join click event
    private suspend fun tournamentJoinClick() {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                val response = NetworkModule.provideAnalyticsApi().tournamentJoinClick()
                withContext(Dispatchers.Main) {
                    if (response.code() == 200) {
                        response.toString()
                    }
                }
            }
        } catch (e: Exception) {
            e.message

        }
    }

    // Kcash redeem button click event
    private suspend fun kcashRedeemButtonClick() {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                // Unlike the other events, this response is not inspected.
                NetworkModule.provideAnalyticsApi().kcashRedeemButtonClick()
            }
        } catch (e: Exception) {
            e.message

        }
    }

    //Claim Kcash button event
    private suspend fun claimKcashButtonClick() {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                val response = NetworkModule.provideAnalyticsApi().claimKcashButtonClick()
                withContext(Dispatchers.Main) {
                    if (response.code() == 200) {
                        response.toString()
                    }
                }
            }
        } catch (e: Exception) {
            e.message

        }
    }

    // for plain pixel api
    fun sendPixelEvent(eventCode: String, userId: String, requestToken: String, context: Context, displayMetrics: DisplayMetrics?) {
        // Each call gets a fresh scope carrying exceptionHandler, so pixel events run
        // independently of each other.
        val coroutineScope = CoroutineScope(Dispatchers.IO + exceptionHandler)
        coroutineScope.launch {
            try {
                val deviceId = IndiggAnalytics.EventPropertyValues.getDeviceId(context)
                // A null displayMetrics sends "0" for both height and width.
                val height = displayMetrics?.heightPixels?.toString() ?: "0"
                val width = displayMetrics?.widthPixels?.toString() ?: "0"
                // When no session token is stored, the event is still sent rather than skipped.
                val shuffledSessionToken = SaveAndGetSessionDataFromPreferences(context).getSessionToken() ?: ""
                // Reflection finds the VERSION_CODES constant whose value equals SDK_INT and uses
                // its name. Fields that can't be read as an int are skipped, and the raw number is
                // used if none matches. For example, SDK_INT 34 with release 14 gives "Android 14
                // (UPSIDE_DOWN_CAKE)".
                val deviceOsVersion =
                    "Android ${Build.VERSION.RELEASE} (${Build.VERSION_CODES::class.java.fields.firstOrNull { runCatching { it.getInt(null) }.getOrNull() == Build.VERSION.SDK_INT }?.name ?: Build.VERSION.SDK_INT.toString()})"
                val deviceModelName = "${Build.MANUFACTURER} ${Build.MODEL}"
                // eventCode fills two fields of the request.
                val pixelEventRequest = PixelEventRequest(userId, deviceOsVersion, deviceModelName, deviceId, height, width, eventCode, eventCode)
                val response = NetworkModule.provideAnalyticsApi().trackPixelEvent(shuffledSessionToken, pixelEventRequest, requestToken)
                withContext(Dispatchers.Main) {
                    // Only debug logging happens on the main thread; the response is not otherwise
                    // used.
                    Log.d("TAG", "kGenPixelEventCall: $response")
                }
            } catch (e: Exception) {
                // Exceptions thrown inside this try stop here, so exceptionHandler only receives
                // failures raised outside it.
                e.message
            }
        }
    }
}
