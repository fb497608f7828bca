/*
 * Receives the outcome of one InterstitialAd.load request for its owning BswInterstitialAd and
 * applies it through that class's static accessors. Each override first drops the result if the
 * owner has since created a newer load callback, then reposts itself to the main looper when
 * called on another thread. On success it stores the ad, attaches the paid listener, records a
 * timestamp in AdHandler.loadedAds, resets the request time and notifies the state listener before
 * the per-call listener. On failure it clears the stored ad and sends onFailed to both.
 */
package com.nortalor.cyranix.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Date;

class BswInterstitialAdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Owner whose state this callback updates.
     */
    final BswInterstitialAd this$0;

    public BswInterstitialAdLoadCallback(BswInterstitialAd bswInterstitialAd) {
        this.this$0 = bswInterstitialAd;
    }

    /**
     * Static entry points; they run the main-thread steps without the staleness or thread checks.
     */
    public static void handleAdLoaded(BswInterstitialAdLoadCallback callback, InterstitialAd interstitialAd) {
        callback.applyLoadedAd(interstitialAd);
    }

    public static void handleAdFailed(BswInterstitialAdLoadCallback callback) {
        callback.applyFailedLoad();
    }

    /**
     * Mirrors the failure path of onAdFailedToLoad, state listener first, then the per-call
     * listener.
     */
    private final void applyFailedLoad() {
        BswInterstitialAd.setLoadedAd(this.this$0, null);
        BswInterstitialAd.logMessage(BswInterstitialAd.getSimpleAdName(this.this$0) + " | Interstitial Ad Failed To Load | " + BswInterstitialAd.readAdUnitId(this.this$0));
        if (BswInterstitialAd.getStateCallback(this.this$0) != null) {
            BswInterstitialAd.getStateCallback(this.this$0).onFailed();
        }

        if(BswInterstitialAd.getAdLoadCallback(this.this$0)!=null)
        {
            BswInterstitialAd.getAdLoadCallback(this.this$0).onFailed();
        }

    }

    /**
     * Mirrors the success path of onAdLoaded.
     */
    private final void applyLoadedAd(InterstitialAd interstitialAd) {
        BswInterstitialAd.setLoadedAd(this.this$0, interstitialAd);

        BswInterstitialAd.attachPaidListener(interstitialAd, BswInterstitialAd.readAdUnitId(this.this$0));

        BswInterstitialAd.logMessage( BswInterstitialAd.getSimpleAdName(this.this$0) + " | Interstitial Ad Loaded | " + BswInterstitialAd.readAdUnitId(this.this$0));


        // Keys the load time by the owner, so a later load of the same owner replaces its earlier
        // entry.
        AdHandler.loadedAds.put(this.this$0, new Date().getTime());
        BswInterstitialAd.logMessage("id of added ad in list" + " " + BswInterstitialAd.readAdUnitId(this.this$0) + " == " + AdHandler.loadedAds.get(AdHandler.loadedAds.size() - 1));

        // Stamp reset only on success; failure leaves lastRequestTime as it was.
        BswInterstitialAd.resetRequestTime(this.this$0);

        // Stored ad, listener and stamp are all updated before listeners hear onLoaded, so a
        // listener calling showAd finds the ad.
        if (BswInterstitialAd.getStateCallback(this.this$0) != null) {
            BswInterstitialAd.getStateCallback(this.this$0).onLoaded();
        }


        if(BswInterstitialAd.getAdLoadCallback(this.this$0)!=null)
        {
            BswInterstitialAd.getAdLoadCallback(this.this$0).onLoaded();
        }


    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Only the owner's latest load callback may change its state.
        if (this != BswInterstitialAd.getLoadCallback(this.this$0)) {
            return;
        }
        // Off the main thread the work is reposted and this call returns; the reposted task
        // handles the result.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new AdFailedTask(this, 0));
            return;
        }
        // Clearing the stored ad makes isLoaded false, so a later load call starts a new request.
        BswInterstitialAd.setLoadedAd(this.this$0, null);
        BswInterstitialAd.logMessage( BswInterstitialAd.getSimpleAdName(this.this$0) + " | Interstitial Ad Failed To Load | " + BswInterstitialAd.readAdUnitId(this.this$0));
        if (BswInterstitialAd.getStateCallback(this.this$0) != null) {
            BswInterstitialAd.getStateCallback(this.this$0).onFailed();
        }

        if(BswInterstitialAd.getAdLoadCallback(this.this$0)!=null)
        {
            BswInterstitialAd.getAdLoadCallback(this.this$0).onFailed();
        }
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        if (this != BswInterstitialAd.getLoadCallback(this.this$0)) {
            return;
        }
        // Same thread hop as the failure path, carrying the loaded ad along.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new AdLoadedTask(0, this, interstitialAd));
            return;
        }
        // From here the steps match applyLoadedAd, run directly on the main thread.
        BswInterstitialAd.setLoadedAd(this.this$0, interstitialAd);

        BswInterstitialAd.attachPaidListener(interstitialAd, BswInterstitialAd.readAdUnitId(this.this$0));

        BswInterstitialAd.logMessage( BswInterstitialAd.getSimpleAdName(this.this$0) + " | Interstitial Ad Loaded | " + BswInterstitialAd.readAdUnitId(this.this$0));


        AdHandler.loadedAds.put(this.this$0, new Date().getTime());
        BswInterstitialAd.logMessage("id of added ad in list" + " " + BswInterstitialAd.readAdUnitId(this.this$0) + " == " + AdHandler.loadedAds.get(AdHandler.loadedAds.size() - 1));

        BswInterstitialAd.resetRequestTime(this.this$0);

        if (BswInterstitialAd.getStateCallback(this.this$0) != null) {
            BswInterstitialAd.getStateCallback(this.this$0).onLoaded();
        }

        if(BswInterstitialAd.getAdLoadCallback(this.this$0)!=null)
        {
            BswInterstitialAd.getAdLoadCallback(this.this$0).onLoaded();
        }

    }
}
