/*
 * Kotlin function over a NativeAd whose kind selects handle (0), store (1) or release (any other
 * value) in InitNativeAd, returning that call's result.
 */
package com.nortalor.cyranix.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function1;

public final class NativeAdMapper implements Function1 {
    public final int kind;

    public NativeAdMapper(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int selector = this.kind;
        // The cast runs before the switch, so a non-NativeAd argument fails for every kind.
        NativeAd nativeAd = (NativeAd) obj;
        switch (selector) {
            case 0:
                return InitNativeAd.handleNativeAd(nativeAd);
            case 1:
                return InitNativeAd.storeNativeAd(nativeAd);
            default:
                return InitNativeAd.releaseNativeAd(nativeAd);
        }
    }
}
