/*
 * Loads and shows one AdMob interstitial for a given ad unit, reporting progress to two listeners:
 * a lasting state listener and the listener from the latest load call. loadInterstitialAd either
 * answers from an ad already held, waits on a recent pending request, or starts a load on a
 * background executor; the load then goes through the main looper into InterstitialAd.load with a
 * fresh BswInterstitialAdLoadCallback. That callback stores the ad here through the static
 * accessors. showAd displays the stored ad with a fresh content callback, which discards the ad
 * and updates the shared showing flags as events arrive.
 */
package com.nortalor.cyranix.ads;

import util.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.nortalor.cyranix.data.prefrences.AppPreferences;
import com.nortalor.cyranix.views.MainActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BswInterstitialAd {

    /**
     * Guards isAdShowing, which is static and so shared by every instance.
     */
    private static final Object lock = new Object();

    /**
     * The ad ready to show; isLoaded only tests it for null, and it is cleared once shown, when
     * showing fails, or by clean.
     */
    private InterstitialAd interstitialAd = null;
    /**
     * Set when a request is started; loadInterstitialAd reads it together with canWaitForLoading
     * to decide whether to wait or request again.
     */
    private boolean isLoading = false;
    /**
     * Time the latest request started; the load callback sets it to 0 after a successful load.
     */
    private long lastRequestTime = 0;
    /**
     * Latest load callback created; a load callback compares itself to this and ignores results
     * once a newer request has replaced it.
     */
    private InterstitialAdLoadCallback interstitialAdLoadCallback = null;
    /**
     * Latest content callback created by showAd; older ones compare themselves to this and drop
     * their events.
     */
    private FullScreenContentCallback fullScreenContentCallback = null;
    /**
     * Lasting listener set through setBswInterstitialStateCallback; it hears load, show, dismiss
     * and failure events.
     */
    private BswInterstitialAdCallback bswInterstitialAdCallback = null;
    private String placementId = null;
    private String simpleAdName = "<NO NAME>";
    private final String adUnitId;
    private boolean newAdOnClose = false;
    /**
     * Listener from the most recent loadInterstitialAd call, replaced on each call, so only the
     * latest caller hears the load outcome.
     */
    private BswInterstitialAdCallback adLoadCallback=null;

    /**
     * One flag for all instances, read and written only under lock.
     */
    private static Boolean isAdShowing = false;

    /**
     * Window, in AppUtils.currentTime units, during which a pending request is waited on instead
     * of repeated.
     */
    public static long requestInterval = 20000;

    /**
     * Drops only the loaded ad, keeping the callbacks, so isLoaded turns false and the next load
     * call starts a request.
     */
    public void clean() {
        this.interstitialAd = null;
    }

    // Drops all callback references
    public void clear() {
        this.bswInterstitialAdCallback = null;
        this.interstitialAdLoadCallback = null;
        this.fullScreenContentCallback = null;
    }

    public BswInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public BswInterstitialAdCallback getInterstitialStateCallback() {
        return this.bswInterstitialAdCallback;
    }

    public boolean isLoaded() {
        return this.interstitialAd != null;
    }

    /**
     * When ads are removed it only logs and notifies neither listener; otherwise the listener
     * passed here replaces any earlier one before the three cases below.
     */
    public void loadInterstitialAd(Context context, BswInterstitialAdCallback adLoadCallback) {
        if (!AppPreferences.getInstance().isAdsRemoved()) {
            this.adLoadCallback=adLoadCallback;
            // With an ad already held both listeners get onLoaded at once and no request is made.
            if (this.isLoaded())
            {
                if (this.bswInterstitialAdCallback != null)
                {
                    this.bswInterstitialAdCallback.onLoaded();
                }
                if(adLoadCallback!=null)
                {
                    adLoadCallback.onLoaded();
                }
                return;
            }
            // Example with requestInterval 20000: request at 100000, second call at 115000 gives
            // 15000 < 20000, so listeners just hear onAdLoading; a call at 125000 gives 25000 and
            // starts a new request.
            if (isLoading && this.canWaitForLoading()) {
                if (this.bswInterstitialAdCallback != null) {
                    this.bswInterstitialAdCallback.onAdLoading();
                }

                if(this.adLoadCallback!=null)
                {
                    this.adLoadCallback.onAdLoading();
                }


            } else {

                // Stamped before the task is submitted so a call arriving while the task runs
                // already sees the request as pending.
                this.lastRequestTime = AppUtils.currentTime();
                // A new single-thread executor per request; shutdown right after submit still lets
                // the queued task run, then lets the thread end.
                ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
                this.isLoading = true;
                mExecutorService.submit(new AdLoadTask(this, context, 1));
                mExecutorService.shutdown();

                if (this.bswInterstitialAdCallback != null) {
                    this.bswInterstitialAdCallback.onAdLoading();
                }

                if(this.adLoadCallback!=null)
                {
                    this.adLoadCallback.onAdLoading();
                }


            }
        }
        else
        {
            printLogs(AppUtils.concat(new StringBuilder(), simpleAdName, " Not Loading | Ad Removed"));
        }
    }

    /**
     * This listener persists across loads and shows, unlike the per-call listener given to
     * loadInterstitialAd.
     */
    public void setBswInterstitialStateCallback(BswInterstitialAdCallback bswInterstitialAdCallback) {
        this.bswInterstitialAdCallback = bswInterstitialAdCallback;
    }

    /**
     * True while less than requestInterval has passed since lastRequestTime.
     */
    private boolean canWaitForLoading() {
        return (AppUtils.currentTime() - this.lastRequestTime) < requestInterval;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setSimpleAdName(String name) {
        this.simpleAdName = name;
    }

    /**
     * Returns true only when an ad was handed to the SDK to show; outcome arrives later through
     * the content callback.
     */
    public boolean showAd(Activity activity) {
        //showing ads
        if (MainActivity.blockFullScreenAds) {
            return false;
        }
        if (this.interstitialAd == null) {
            if (this.bswInterstitialAdCallback != null) {
                this.bswInterstitialAdCallback.onFailed();
            }
            return false;
        } else {
            // Set before showing; the content callback clears it on dismissal or failure to show.
            MainActivity.isFullScreenAdActive = true;
            // A new callback per show replaces the stored one, so events from an earlier show's
            // callback are ignored.
            this.interstitialAd.setFullScreenContentCallback(createFullScreenContentCallback());
            this.interstitialAd.show(activity);
            return true;
        }
    }

    private InterstitialAdLoadCallback createInterstitialAdLoadCallback() {
        this.interstitialAdLoadCallback = new BswInterstitialAdLoadCallback(this);
        return interstitialAdLoadCallback;
    }

    private FullScreenContentCallback createFullScreenContentCallback() {
        this.fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);

                // Ignores events from a callback that a later showAd has replaced.
                if (this != BswInterstitialAd.this.fullScreenContentCallback) {
                    return;
                }

                setAdShowing(false);
                MainActivity.isFullScreenAdActive = false;
                // The ad that failed to show is discarded, so isLoaded is false and a new load is
                // needed.
                BswInterstitialAd.this.interstitialAd = null;
                if (BswInterstitialAd.this.bswInterstitialAdCallback != null) {
                    BswInterstitialAd.this.bswInterstitialAdCallback.onFailed();
                }
                printLogs(BswInterstitialAd.this.simpleAdName + " | Interstitial Ad Failed To Show | " + adUnitId);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();

                if (this != BswInterstitialAd.this.fullScreenContentCallback) {
                    return;
                }

                // Cleared as soon as it appears so the same ad is never shown twice; the next show
                // needs a new load.
                BswInterstitialAd.this.interstitialAd = null;
                setAdShowing(true);

                if (BswInterstitialAd.this.bswInterstitialAdCallback != null) {
                    BswInterstitialAd.this.bswInterstitialAdCallback.onAdShowed();
                }
                printLogs(BswInterstitialAd.this.simpleAdName + " | Interstitial Ad Opened | " + adUnitId);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();

                if (this != BswInterstitialAd.this.fullScreenContentCallback) {
                    return;
                }

                // Dismissal resets both the shared showing flag and the activity-wide full-screen
                // flag.
                setAdShowing(false);
                MainActivity.isFullScreenAdActive = false;
                BswInterstitialAd.this.interstitialAd = null;

                if (BswInterstitialAd.this.bswInterstitialAdCallback != null) {
                    BswInterstitialAd.this.bswInterstitialAdCallback.onAdDismissed();
                }

                printLogs(BswInterstitialAd.this.simpleAdName + " | Interstitial Ad Closed");

            }
        };
        return fullScreenContentCallback;
    }

    /**
     * Without required consent a plain request is built; with it, an extras bundle is always
     * attached for the AdMob adapter.
     */
    private AdRequest getAdRequest() {
        if (AppPreferences.getInstance().isConsentRequired()) {
            Bundle extras = new Bundle();
            // Flag "1" adds npa=1 to the extras; any other value leaves the bundle empty.
            if (AppPreferences.getInstance().getNpaFlag().equals("1")) {
                extras.putString("npa", "1");
            }
            return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            return new AdRequest.Builder().build();
        }
    }

    /**
     * Written under lock because getAdShowing may be read from other threads.
     */
    private static void setAdShowing(boolean showing) {
        synchronized (lock) {
            isAdShowing = showing;
        }
    }

    public static boolean getAdShowing() {
        synchronized (lock) {
            return isAdShowing;
        }
    }

    /**
     * Silently does nothing when context or ad unit id is null; each call creates a new load
     * callback, making any earlier one stale.
     */
    private void loadAdInstance(Context context) {
        AdRequest adRequest = getAdRequest();
        if (context != null && this.adUnitId != null && adRequest != null) {
            InterstitialAd.load(context, adUnitId, adRequest, createInterstitialAdLoadCallback());
            printLogs(simpleAdName + " | Interstitial Ad Loading | " + this.adUnitId);
        }
    }

    /**
     * Hands the load to the main looper; any exception here is only printed and the load is not
     * retried.
     */
    private void postLoadOnMainThread(Context context) {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new AdLoadTask(this, context, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Entry points used by the load tasks
    public static void postLoadInterstitialAd(BswInterstitialAd bswInterstitialAd, Context context) {
        bswInterstitialAd.postLoadOnMainThread(context);
    }

    /**
     * Runs the load on the calling thread, without posting to the main looper.
     */
    public static void loadInterstitialAdNow(BswInterstitialAd bswInterstitialAd, Context context) {
        bswInterstitialAd.loadAdInstance(context);
    }


    // Accessors used by the load callback
    public static InterstitialAdLoadCallback getLoadCallback(BswInterstitialAd bswInterstitialAd) {
        return bswInterstitialAd.interstitialAdLoadCallback;
    }

    public static String readAdUnitId(BswInterstitialAd bswInterstitialAd) {
        return bswInterstitialAd.adUnitId;
    }

    public static String getSimpleAdName(BswInterstitialAd bswInterstitialAd) {
        return bswInterstitialAd.simpleAdName;
    }

    public static BswInterstitialAdCallback getStateCallback(BswInterstitialAd bswInterstitialAd) {
        return bswInterstitialAd.bswInterstitialAdCallback;
    }

    public static FullScreenContentCallback getFullScreenCallback(BswInterstitialAd bswInterstitialAd) {
        return bswInterstitialAd.fullScreenContentCallback;
    }

    public static void setLoadedAd(BswInterstitialAd bswInterstitialAd, InterstitialAd interstitialAd) {
        bswInterstitialAd.interstitialAd = interstitialAd;
    }

    /**
     * Called after a successful load, resetting the request stamp.
     */
    public static void resetRequestTime(BswInterstitialAd bswInterstitialAd) {
        bswInterstitialAd.lastRequestTime = 0;
    }

    public static void logMessage(String message) {
        printLogs(message);
    }

    public static void logPaidEvent(String adUnitId, InterstitialAd interstitialAd, AdValue adValue) {
        logPaidEventForAd(adUnitId, interstitialAd, adValue);
    }

    /**
     * Returns the listener from the latest loadInterstitialAd call, or null.
     */
    public static BswInterstitialAdCallback getAdLoadCallback(BswInterstitialAd bswInterstitialAd){
        return bswInterstitialAd.adLoadCallback;
    }


    //HELPERS
    public static void attachPaidListener(InterstitialAd interstitialAd, String adUnitId) {
        setOnPaidListener(interstitialAd, adUnitId);
    }

    private static void printLogs(String message) {
        AppUtils.log(" ", message, "mAdHandler");
    }

    private static void setOnPaidListener(InterstitialAd interstitialAd, String adUnitId) {
        // Registered on each newly loaded ad, tagged with this ad unit id.
        interstitialAd.setOnPaidEventListener(new PaidEventListener(adUnitId, interstitialAd, 1));
    }

    /**
     * Public route to the guarded shared showing flag.
     */
    public static void updateAdShowing(boolean showing) {
        setAdShowing(showing);
    }

    private static void logPaidEventForAd(String adUnitId, InterstitialAd interstitialAd, AdValue adValue) {
        // Passes the mediation adapter class name, or null when the ad has no response info.
        AdHandler.logEventAdsImpression(adValue, adUnitId, interstitialAd.getResponseInfo() == null ? null : interstitialAd.getResponseInfo().getMediationAdapterClassName());
    }

}
