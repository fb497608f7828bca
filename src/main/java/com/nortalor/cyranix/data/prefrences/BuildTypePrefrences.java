/*
 * Gives one shared wrapper around the cyranix_buildtype_pref_key preferences file, opened on the
 * first getInstance call through CyraNixApp.appContext. It reads the VIP unlock level, which
 * defaults to 2 when unset, and writes fixed flavour and version-change strings through
 * PrefsWriter.
 */
package com.nortalor.cyranix.data.prefrences;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PrefsWriter;

import com.nortalor.cyranix.CyraNixApp;

public class BuildTypePrefrences {

    public static BuildTypePrefrences instance = null;

    /**
     * The class lock makes concurrent first calls share one instance. CyraNixApp.appContext must
     * already be set.
     */
    public static BuildTypePrefrences getInstance() {
        synchronized(BuildTypePrefrences.class) {
            if (instance == null) {
                BuildTypePrefrences prefrences = new BuildTypePrefrences();
                prefrences.preferences = CyraNixApp.appContext.getSharedPreferences(BUILD_TYPE_PREF_KEY, Context.MODE_PRIVATE);
                instance = prefrences;
            }
        }
        return instance;
    }

    public SharedPreferences preferences;

    private static final String BUILD_TYPE_PREF_KEY = "cyranix_buildtype_pref_key";

    private static final String FLAVOUR_CONFIG = "preferences_FlavourConfigKey";
    private static final int VIP_UNLOCK_LEVEL = 2;
    private static final String VIP_UNLOCK = "preferences_vipUnlockLevel";
    private static final String HAS_VERSION_CHANGES = "has_verison_changes";

    public final int getVipUnlockLevel() {
        if (preferences != null) {
            return preferences.getInt(VIP_UNLOCK, VIP_UNLOCK_LEVEL);
        }
        // Reached only when preferences is null. getInstance always assigns it, but both instance
        // and preferences are public and can be replaced from outside.
        return 0;
    }



    public final void saveFlavourConfig() {
        String FlavourID = "google_ads_9716";
        PrefsWriter.putString(preferences, FLAVOUR_CONFIG, FlavourID);
    }

    public final void saveVersionChanges() {
        PrefsWriter.putString(preferences, HAS_VERSION_CHANGES, "v3");
    }
}
