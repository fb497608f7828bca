/*
 * Holds one notification's fixed key, text and icon name, plus a changeable display duration that
 * defaults to 5 seconds and a slot for a CountDownTimer.
 */
package com.nortalor.cyranix.utils;

import android.os.CountDownTimer;

/**
 * Represents a single in-game notification and its data.
 */
public class InGameNotification {
    public final String key;
    public final CharSequence text;
    public final String iconName;
    public int durationSeconds = 5;
    public CountDownTimer timer;

    public InGameNotification(String key, CharSequence text, String iconName) {
        this.key = key;
        this.text = text;
        this.iconName = iconName;
    }

}
