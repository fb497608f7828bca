package com.nortalor.cyranix.voiceChat.utill;

import android.content.SharedPreferences;

/**
 * Stores a voice chat switch: kind 0 is the player's choice, kind 1 the server's isXrsysActive.
 */
public final class VoiceStatusTask implements Runnable {
    public final boolean on;
    public final int kind;

    public VoiceStatusTask(boolean on, int kind) {
        this.on = on;
        this.kind = kind;
    }

    @Override
    public void run() {
        SharedPreferences preferences = VoicePrefs.preferences();
        if (preferences != null) {
            preferences.edit().putBoolean(kind == 0 ? "voice_chat_on" : "voice_chat_enabled", on).commit();
        }
    }
}
