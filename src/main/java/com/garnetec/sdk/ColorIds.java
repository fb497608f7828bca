package com.garnetec.sdk;

/**
 * Colour resource ids the offer wall reads.
 */
public final class ColorIds {
    public static final int colorUnlocked = R.color.colorUnlocked;
    public static final int topBarText = R.color.topBarText;
    public static final int topBarTextDisable = R.color.topBarTextDisable;

    private ColorIds() {
    }
}
