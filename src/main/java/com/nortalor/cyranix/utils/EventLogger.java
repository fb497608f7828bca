/*
 * Forwards ad events to Firebase Analytics through static calls. Each call builds a Bundle and
 * logs it through the application context, and both methods drop the event silently when that
 * context is not yet set.
 */
package com.nortalor.cyranix.utils;

import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nortalor.cyranix.CyraNixApp;

/**
 * Sends the ad events to Firebase Analytics: rewarded-ad steps by placement, and the revenue of
 * each paid impression.
 */
public final class EventLogger {
    /**
     * Private, so the class is used only through its static methods.
     */
    private EventLogger() {
    }

    public static void logEvent(String eventName, String placementId) {
        if (CyraNixApp.appContext == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("placement_id", placementId);
        FirebaseAnalytics.getInstance(CyraNixApp.appContext).logEvent(eventName, bundle);
    }

    public static void logAdImpression(AdValue adValue, String adUnitId, String adapterClassName) {
        // A null adValue is skipped as well, since its micros and currency are read below.
        if (CyraNixApp.appContext == null || adValue == null) return;
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.AD_PLATFORM, "admob");
        bundle.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, adUnitId);
        bundle.putString(FirebaseAnalytics.Param.AD_SOURCE, adapterClassName);
        // AdMob reports micros, so 1,250,000 micros becomes a value of 1.25 in the reported
        // currency.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, adValue.getValueMicros() / 1_000_000d);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, adValue.getCurrencyCode());
        FirebaseAnalytics.getInstance(CyraNixApp.appContext).logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, bundle);
    }
}
