/*
 * Groups analytics event markers and helpers that read the device's Android ID; the event,
 * property and screen holders carry no data of their own.
 */
package com.nortalor.cyranix.indigg.analytics

import android.content.Context
import android.provider.Settings

object IndiggAnalytics {

    object EVENTS {

        object EventKCashButtonClick
        object EventKCashRedeemButtonClick
        object EventTournamentOverlayJoinClick
        object EventTournamentOverlayShown

        object EventStartSession
    }

    object EventProperties {

    }

    object ScreenNames {
    }

    object EventPropertyValues {
        fun getAndroidId(context: Context): String {
            val a_id = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // A null setting becomes an empty string; getDeviceId and getEventValue both return
            // this same value.
            return a_id ?: ""
        }

        fun getDeviceId(context: Context): String = getAndroidId(context)

        fun getEventValue(context: Context): String = getAndroidId(context)
    }


}
