/*
 * One Function1 class with two uses, fixed by which constructor runs. Kind 0 delivers a loaded
 * NativeAd to a NativeAdsCallback through InitNativeAd, and kind 1 shows a rewarded interstitial
 * on an activity. In both cases the wrapped function is passed along.
 */
package com.nortalor.cyranix.ads;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;

import callbacks.ActionCallback;
import kotlin.jvm.functions.Function1;

public final class NativeAdCallbackFunction implements Function1 {
    public final Function1 callback;
    public final int kind;
    // NativeAdsCallback for kind 0, Activity for kind 1
    public final Object target;

    public NativeAdCallbackFunction(Function1 function1, NativeAdsCallback nativeAdsCallback) {
        this.kind = 0;
        this.callback = function1;
        this.target = nativeAdsCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                NativeAd nativeAd = (NativeAd) obj;
                return InitNativeAd.deliverNativeAd(this.callback, (NativeAdsCallback) this.target, nativeAd);
            default:
                // For kind 1 the argument is an ActionCallback, not a NativeAd.
                return InitRewardedInterstitial.showWithDone((Activity) this.target, this.callback, (ActionCallback) obj);
        }
    }

    public NativeAdCallbackFunction(Activity activity, Function1 function1) {
        this.kind = 1;
        this.target = activity;
        this.callback = function1;
    }
}
