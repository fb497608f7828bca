package com.nortalor.cyranix.voiceChat.utill;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortalor.cyranix.CyraNixApp;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Voice-chat settings in the "cyranix_preferences" file: the player's own switch, the remote
 * switch (isXrsysActive), the voice server config and the voice credential. Writes go through
 * executor, one at a time.
 */
public final class VoicePrefs {

    public static final String PREFS = "cyranix_preferences";
    public static final String KEY_VOICE_CHAT_ON = "voice_chat_on";
    public static final String KEY_VOICE_CHAT_ACTIVE = "voice_chat_active";
    public static final String KEY_VOICE_CHAT_SERVER = "voice_chat_server";
    public static final String KEY_VOICE_CREDENTIAL = "xi_cred";

    public static final Executor executor = Executors.newSingleThreadExecutor();

    private VoicePrefs() {
    }

    static SharedPreferences preferences() {
        Context context = CyraNixApp.appContext;
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The player's own voice-chat switch in the settings; off until turned on.
     */
    public static boolean isVoiceChatOn() {
        SharedPreferences preferences = preferences();
        return preferences != null && preferences.getBoolean(KEY_VOICE_CHAT_ON, false);
    }

    /**
     * Whether the remote config allows voice chat at all.
     */
    public static boolean isVoiceChatEnabled() {
        SharedPreferences preferences = preferences();
        return preferences != null && preferences.getBoolean(KEY_VOICE_CHAT_ACTIVE, false);
    }
}
