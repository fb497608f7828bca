/*
 * Once the advertising id arrives, stores it with a gamer id built from the Android id, then
 * starts the session API with the display metrics, session source and both ids.
 */
package com.nortalor.cyranix.views.main

import android.util.DisplayMetrics

import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.analytics.IndiggAnalytics
import com.nortalor.cyranix.utils.Utilities

internal class SessionIdCallback(
    private val fragment: LobbyFragment,
    private val metrics: DisplayMetrics,
    private val sessionSource: String
) : Utilities.OnAdvertisingIdReceivedListener {
    override fun onReceived(advertisingId: String) {
        val androidId = IndiggAnalytics.EventPropertyValues.getAndroidId(CyraNixApp.appContext)
        Storage.getInstance().setAdvertisingId(advertisingId)
        // For Android id a1 and advertising id b2 the gamer id is "a1;b2".
        Storage.getInstance().setGamerId("$androidId;$advertisingId")

        fragment.indiggViewModel!!
            .sessionApiInitiate(metrics, sessionSource, androidId, advertisingId)
    }

    override fun onError(throwable: Throwable) {
        // On error only the stack trace is printed; no ids are stored and no session starts.
        throwable.printStackTrace()
    }
}
