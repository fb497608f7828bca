/*
 * Listener for a native ad request: it gets the loaded ad or an error code.
 */
package com.nortalor.cyranix.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdsCallback {
    public void onAdLoaded(NativeAd nativeAd);
    public void onAdFailed(int errorCode);
}
