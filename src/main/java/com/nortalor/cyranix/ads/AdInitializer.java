package com.nortalor.cyranix.ads;

import android.content.Context;

/**
 * Deprecated placeholder; {@link #initializeAds(Context)} does nothing.
 */
@Deprecated
public class AdInitializer {
    /**
     * Private constructor: callers only use the static no-op entry point.
     */
    private AdInitializer() {}

    public static void initializeAds(Context context) {
        // no-op
    }
}
