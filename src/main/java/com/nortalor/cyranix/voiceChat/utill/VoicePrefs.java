package com.nortalor.cyranix.voiceChat.utill;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortalor.cyranix.CyraNixApp;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Voice chat settings in the app's "cyranix_preferences": the player's on/off choice, the server's
 * switch (isXrsysActive) and the server config. Writes run on executor, one after another.
 */
public final class VoicePrefs {
    public static final Executor executor = Executors.newSingleThreadExecutor();

    static SharedPreferences preferences() {
        Context context = CyraNixApp.appContext;
        return context != null ? context.getSharedPreferences("cyranix_preferences", Context.MODE_PRIVATE) : null;
    }

    /** The player's choice in settings; off until turned on. */
    public static boolean isVoiceChatOn() {
        SharedPreferences preferences = preferences();
        return preferences != null && preferences.getBoolean("voice_chat_on", false);
    }

    /** Whether the server offers voice chat at all. */
    public static boolean isVoiceChatEnabled() {
        SharedPreferences preferences = preferences();
        return preferences != null && preferences.getBoolean("voice_chat_enabled", false);
    }
}
