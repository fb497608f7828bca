/*
 * Wraps the user_pref_key preferences file as a lazily created shared instance and reads the sound
 * and music switches, both of which are on by default when never stored.
 */
package com.nortalor.cyranix.data.prefrences;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPreferences {

    public static UserPreferences instance = null;
    public SharedPreferences preferences;

    // Pref Keys
    private static final String USER_PREF_KEY = "user_pref_key";

    private static final String PLAY_SOUND_ON = "sound_on";

    private static final String PLAY_MUSIC_ON = "music_on";

    public static UserPreferences getInstance(Context context) {
        // Only the context passed on the first call opens the file; contexts passed on later calls
        // are ignored.
        if (instance == null) {
            UserPreferences userPreferences = new UserPreferences();
            userPreferences.preferences = context.getSharedPreferences(USER_PREF_KEY,
                    Context.MODE_PRIVATE);
            instance = userPreferences;
        }
        return instance;
    }


    /**
     * Sound On/OFF
     */

    public final boolean isSoundOn() {
        return preferences.getBoolean(PLAY_SOUND_ON, true);
    }


    /**
     * Music On/OFF
     */

    public final boolean isMusicOn() {
        return preferences.getBoolean(PLAY_MUSIC_ON, true);
    }
}
