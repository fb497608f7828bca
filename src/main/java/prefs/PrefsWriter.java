/*
 * Static helpers that each write one value under a key through a fresh editor and apply it. The
 * in-memory value changes at once, while the disk write runs asynchronously without reporting
 * success.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * Writes one preference and applies it in the background.
 */
public final class PrefsWriter {
    /**
     * A private constructor, so no instance is created outside the class.
     */
    private PrefsWriter() {
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void putInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void putLong(SharedPreferences preferences, String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
