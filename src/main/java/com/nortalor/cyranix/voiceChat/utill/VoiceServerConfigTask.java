package com.nortalor.cyranix.voiceChat.utill;

import android.content.SharedPreferences;

/**
 * Stores the voice chat server config from remote config: kind 0 is "voice_chat_server", kind 1
 * the "xi_cred" credential.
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
        if (preferences != null) {
            preferences.edit().putString(kind == 0 ? "voice_chat_server" : "xi_cred", value).commit();
        }
    }
}
