/*
 * Wraps an activity as a Kotlin one-argument function that casts its argument to ActionCallback
 * and passes it, with that activity, to an InitInterstitial entry point picked by kind.
 */
package com.nortalor.cyranix.ads;

import android.app.Activity;

import callbacks.ActionCallback;
import kotlin.jvm.functions.Function1;

public final class ActivityAdsFunction implements Function1 {
    public final Activity activity;
    public final int kind;

    public ActivityAdsFunction(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 only shows; every other value, such as 1 or -1, loads and then shows.
        switch (this.kind) {
            case 0:
                return InitInterstitial.showInterstitial(this.activity, (ActionCallback) obj);
            default:
                return InitInterstitial.loadAndShowInterstitial(this.activity, (ActionCallback) obj);
        }
    }
}
