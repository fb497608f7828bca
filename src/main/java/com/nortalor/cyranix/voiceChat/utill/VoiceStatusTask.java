package com.nortalor.cyranix.voiceChat.utill;

import android.content.SharedPreferences;

/**
 * Stores a voice-chat switch: kind 0 the player's own switch, kind 1 the remote one.
 */
public final class VoiceStatusTask implements Runnable {
    public final boolean value;
    public final int kind;

    public VoiceStatusTask(boolean value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        SharedPreferences preferences = VoicePrefs.preferences();
        if (preferences == null) return;
        String key = kind == 0 ? VoicePrefs.KEY_VOICE_CHAT_ON : VoicePrefs.KEY_VOICE_CHAT_ACTIVE;
        preferences.edit().putBoolean(key, value).commit();
    }
}
