/*
 * Paid-event listener bound to one app-open ad and its manager. Each paid event's AdValue is
 * forwarded with both of them to the loadAd paid-event handler, so the handler knows which ad and
 * manager it belongs to.
 */
package com.nortalor.cyranix.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenPaidEventListener implements OnPaidEventListener {
    public final AppOpenAd ad;
    public final MyAppOpenAdManager.AppOpenAdManager manager;

    public AppOpenPaidEventListener(MyAppOpenAdManager.AppOpenAdManager appOpenAdManager, AppOpenAd appOpenAd) {
        this.ad = appOpenAd;
        this.manager = appOpenAdManager;
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        MyAppOpenAdManager$AppOpenAdManager$loadAd$1.onPaidEvent(this.ad, this.manager, adValue);
    }
}
