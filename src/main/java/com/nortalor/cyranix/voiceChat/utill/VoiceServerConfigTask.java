package com.nortalor.cyranix.voiceChat.utill;

import android.content.SharedPreferences;

/**
 * Stores a remote voice-chat value: kind 0 the voice server config, kind 1 the credential.
 */
public final class VoiceServerConfigTask implements Runnable {
    public final String value;
    public final int kind;

    public VoiceServerConfigTask(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        SharedPreferences preferences = VoicePrefs.preferences();
        if (preferences == null) return;
        String key = kind == 0 ? VoicePrefs.KEY_VOICE_CHAT_SERVER : VoicePrefs.KEY_VOICE_CREDENTIAL;
        preferences.edit().putString(key, value).commit();
    }
}
