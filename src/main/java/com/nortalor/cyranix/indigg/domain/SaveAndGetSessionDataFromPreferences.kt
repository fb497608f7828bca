/*
 * Reads an id and a session token from shared preferences through SharedPrefUtils, passing the
 * held context and a fixed key on each call.
 */
package com.nortalor.cyranix.indigg.domain

import android.content.Context
import com.nortalor.cyranix.indigg.core.data.preferences.SharedPrefUtils

class SaveAndGetSessionDataFromPreferences(
    val context: Context
) {
    /**
     * Each getter reads only its own key, so renaming a key string changes which stored entry is
     * returned.
     */
    companion object{
        private const val KEY_INDI_GG_ID               = "KEY_INDI_GG_ID"
        private const val KEY_APP_SESSION_TOKEN        = "KEY_APP_SESSION_TOKEN"
    }

    fun getIndiGgId():String? {
        return SharedPrefUtils.getPreference(
            context,
            KEY_INDI_GG_ID
        )
    }

    fun getSessionToken():String? {
        return SharedPrefUtils.getPreference(
            context,
            KEY_APP_SESSION_TOKEN
        )
    }

}
