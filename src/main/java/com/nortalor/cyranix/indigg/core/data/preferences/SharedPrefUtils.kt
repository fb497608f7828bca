package com.nortalor.cyranix.indigg.core.data.preferences

import android.content.Context

class SharedPrefUtils {
    companion object {

        /**
         * Save preference to Shared Preference
         */
        fun savePreference(context: Context, key: String?, value: String?) {
            // apply() writes to disk in the background, but the in-memory copy updates at once, so
            // getPreference sees the value immediately.
            context.getSharedPreferences("indigg_preferences", Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .apply()
        }

        /**
         * Get stored preference related to [key] from the app's shared preferences.
         */
        fun getPreference(context: Context, key: String?): String? {
            // null is the default, so a missing key returns null.
            return context.getSharedPreferences("indigg_preferences", Context.MODE_PRIVATE)
                .getString(key, null)
        }

        /**
         * Clear preferences stored in the App's shared preferences.
         */
        fun clearPreferences(context: Context){
            // clear() empties the whole shared file, not just keys written here.
            val preferences = context.getSharedPreferences("indigg_preferences", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.clear()
            editor.apply()
        }

    }

}
