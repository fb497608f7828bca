/*
 * Wraps loading and showing of one rewarded interstitial ad unit from the Google Mobile Ads SDK,
 * passing load, show, dismiss and reward events to one registered BswRewardedAdCallback and
 * logging placement events. loadRewardAd posts a request to the main thread and arms a timeout.
 * The load callback then either stores the ad or clears the loading state. showAd attaches a fresh
 * full-screen callback before showing. Each SDK callback compares itself with the field holding
 * the latest one, so events from replaced or cleared callbacks are dropped. The static isAdShowing
 * flag, guarded by lock, is shared by every instance.
 */
package com.nortalor.cyranix.ads;

import common.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.nortalor.cyranix.data.prefrences.AppPreferences;
import com.nortalor.cyranix.utils.EventLogger;
import com.nortalor.cyranix.views.MainActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.Date;

public class BswRewardedInterstitialAd {

    /**
     * Age in milliseconds a pending request must reach before loadRewardAd starts another one
     * while isLoading is still set; being static, one value applies to every instance.
     */
    public static long requestInterval = 20000L;
    private static Boolean isAdShowing = false;

    private static final Object lock = new Object();
    private final String adUnitId;
    private RewardedInterstitialAd rewardedAd = null;
    private boolean isLoading = false;
    /**
     * Start time of the latest request, reset to 0 after a successful load; canWaitForLoading
     * compares it with requestInterval.
     */
    private long lastRequestTime = 0;
    private RewardedInterstitialAdLoadCallback rewardAdLoadCallback = null;
    private FullScreenContentCallback fullScreenContentCallback = null;
    private BswRewardedAdCallback bswRewardedAdCallback = null;
    private final Handler handler;
    private String placementId = null;
    private String simpleAdName = "<NO NAME>";
    /**
     * Runs after the configured load timeout unless a load callback removed it first; nulling
     * rewardAdLoadCallback makes a late SDK result fail its identity check and be ignored.
     */
    private final Runnable loadingTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            rewardAdLoadCallback = null;
            rewardedAd = null;
            isLoading = false;
            printLogs(simpleAdName + " | Reward Ad Failed To Load | " + adUnitId);
            if (bswRewardedAdCallback != null)
                bswRewardedAdCallback.onAdNotLoaded();
        }
    };

    public BswRewardedInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Example: with requestInterval 20000, a request started 5000 ms ago gives true, so
     * loadRewardAd only reports onAdLoading; at 25000 ms, or after lastRequestTime was reset to 0,
     * it gives false and a new request may start.
     */
    private boolean canWaitForLoading() {
        return AppUtils.getCurrentTime() - lastRequestTime < requestInterval;
    }

    private FullScreenContentCallback createFullScreenContentCallback() {
        fullScreenContentCallback = new FullScreenContentCallback() {

            @Override
            public void onAdDismissedFullScreenContent() {
                /** Called when fullscreen content is dismissed. */
                super.onAdDismissedFullScreenContent();
                // Only the callback most recently created by showAd and not cleared goes on;
                // earlier ones return here.
                if (this != fullScreenContentCallback) {
                    return;
                }

                setAdShowing(false);

                MainActivity.isFullScreenAdShowing = false;

                if (bswRewardedAdCallback != null) {
                    bswRewardedAdCallback.onAdDismissed();
                }

                printLogs(simpleAdName + " | Rewarded Interstitial Ad Closed");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                /** Called when fullscreen content failed to show. */
                /** Make sure to set your reference to null so you don't show it a second time. */
                super.onAdFailedToShowFullScreenContent(adError);
                if (this != fullScreenContentCallback) {
                    return;
                }

                setAdShowing(false);

                MainActivity.isFullScreenAdShowing = false;

                // Drops the failed ad so isLoaded reports false and the same ad is not shown
                // again; a new loadRewardAd is needed.
                rewardedAd = null;

                if (null != placementId) {
                    EventLogger.logEvent("rewarded_failed", placementId);
                }

                if (bswRewardedAdCallback != null) {
                    bswRewardedAdCallback.onAdFailToShow();
                }

                printLogs(simpleAdName + " | " + "Rewarded Interstitial Ad Failed To Show | " + adUnitId);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                /** Called when fullscreen content is shown. */
                /** Make sure to set your reference to null so you don't show it a second time. */
                super.onAdShowedFullScreenContent();
                if (this != fullScreenContentCallback) {
                    return;
                }

                setAdShowing(true);

                // The reference is dropped as soon as the ad appears, so isLoaded is already false
                // while it is on screen and it cannot be shown twice.
                rewardedAd = null;

                if (null != placementId) {
                    EventLogger.logEvent("rewarded_opt_in", placementId);
                }

                if (bswRewardedAdCallback != null) {
                    bswRewardedAdCallback.onAdShowed();
                }

                printLogs(simpleAdName + " | " + "Rewarded Interstitial Ad Opened | " + adUnitId);
            }
        };

        return fullScreenContentCallback;
    }

    private RewardedInterstitialAdLoadCallback createRewardedAdLoadCallback() {
        rewardAdLoadCallback = new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // Ignores results of a request whose callback was replaced by a newer load or
                // nulled by the timeout or clear().
                if (this != rewardAdLoadCallback) {
                    return;
                }
                // Cancels the pending timeout so it cannot later report onAdNotLoaded a second
                // time for this request.
                handler.removeCallbacks(loadingTimeoutRunnable);
                rewardedAd = null;
                isLoading = false;

                printLogs(simpleAdName + " | " + "Rewarded Interstitial Ad Failed To Load | " + adUnitId);
                if (bswRewardedAdCallback != null) {
                    bswRewardedAdCallback.onAdNotLoaded();
                }

                // Only no-fill errors are logged as rewarded_failed; any exception from logging is
                // swallowed so the callback still completes.
                if (null != placementId && null != adError && adError.getCode() == AdRequest.ERROR_CODE_NO_FILL) {
                    try {
                        EventLogger.logEvent("rewarded_failed", placementId);
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                super.onAdLoaded(rewardedInterstitialAd);
                if (this != rewardAdLoadCallback) {
                    return;
                }

                handler.removeCallbacks(loadingTimeoutRunnable);

                rewardedAd = rewardedInterstitialAd;
                setOnPaidListener(rewardedAd, adUnitId);

                printLogs(simpleAdName + " | " + "Rewarded Interstitial Ad Loaded | " + adUnitId);

                // Records when this wrapper got its ad, keyed by the wrapper itself in
                // AdHandler.loadedAds.
                AdHandler.loadedAds.put(BswRewardedInterstitialAd.this, new Date().getTime());

                // With 0 here, canWaitForLoading returns false until the next request sets a new
                // time.
                lastRequestTime = 0;
                if (rewardAdLoadCallback != null && bswRewardedAdCallback != null) {
                    bswRewardedAdCallback.onLoaded();
                }
            }
        };
        return rewardAdLoadCallback;
    }

    private AdRequest getAdRequest() {
        AdRequest adRequest;
        // Consent case: when the stored npa flag is "1" the AdMob extras carry npa=1, otherwise an
        // empty extras bundle is attached; without consent a plain request is built.
        if (AppPreferences.getInstance().isConsentApplicable()) {
            Bundle extras = new Bundle();

            if (AppPreferences.getInstance().getNpaFlag().equals("1")) {
                extras.putString("npa", "1");
            }

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder()
                    .build();
        }

        return adRequest;
    }

    /**
     * Read under lock; true between an onAdShowed event and the matching dismiss or failed-to-show
     * event of any instance.
     */
    public static boolean getAdShowing() {
        synchronized (lock) {
            return isAdShowing;
        }
    }
    /**
     * Passed as the reward listener in showAd; logs rewarded_completed when a placement is set,
     * then hands the app callback a BswRewardedItem built from the SDK item.
     */
    private void handleUserEarnedReward(RewardItem item) {
        if (null != placementId) {
            EventLogger.logEvent("rewarded_completed", placementId);
        }
        if (null != bswRewardedAdCallback) {
            bswRewardedAdCallback.onRewarded(new BswRewardedItem(item));
        }
        printLogs(simpleAdName + " | Rewarded Interstitial Ad On User Earned | Amount: " + item.getAmount());
    }

    private static void printLogs(String log) {
        AppUtils.log(" ", log, "AdHandler");
    }

    private void runLoadRewardAd(Context context) {
        AdRequest adRequest = getAdRequest();

        // If any value is null no request is sent, and only the timeout ends the loading state.
        if (null != context && null != adUnitId && null != adRequest) {
            RewardedInterstitialAd.load(context, adUnitId, adRequest, createRewardedAdLoadCallback());
        }
    }

    private static void setAdShowing(boolean adShowing) {
        synchronized (lock) {
            isAdShowing = adShowing;
        }
    }

    /**
     * Forwards each paid event to AdHandler with the ad unit and the mediation adapter class name,
     * or null when the ad has no response info.
     */
    private static void setOnPaidListener(RewardedInterstitialAd rewardedInterstitialAd, String adUnitId) {
        rewardedInterstitialAd.setOnPaidEventListener(adValue -> AdHandler.logEventAdsImpression(adValue, adUnitId,
                rewardedInterstitialAd.getResponseInfo() == null
                        ? null
                        : rewardedInterstitialAd.getResponseInfo().getMediationAdapterClassName()));
    }

    /**
     * Drops only the loaded ad; callbacks and the loading state are kept.
     */
    public void clean() {
        rewardedAd = null;
    }

    /**
     * After this, late SDK events fail their identity checks and are ignored; a loaded ad is kept.
     */
    public void clear() {
        bswRewardedAdCallback = null;
        rewardAdLoadCallback = null;
        fullScreenContentCallback = null;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public BswRewardedAdCallback getBswRewardedAdCallback() {
        return bswRewardedAdCallback;
    }

    public boolean isLoaded() {
        return rewardedAd != null;
    }

    /**
     * Three cases: a loaded ad is reported at once through onLoaded; no load flagged, or one older
     * than requestInterval, starts a new request; a recent pending load only reports onAdLoading
     * again.
     */
    public void loadRewardAd(Context context) {
        if (isLoaded()) {
            if (null != bswRewardedAdCallback) {
                bswRewardedAdCallback.onLoaded();
            }
        } else if (!isLoading || !canWaitForLoading()) {
            lastRequestTime = AppUtils.getCurrentTime();

            isLoading = true;

            (new Handler(Looper.getMainLooper())).post(() -> runLoadRewardAd(context));

            if (null != bswRewardedAdCallback) {
                bswRewardedAdCallback.onAdLoading();
            }

            // Timeout comes from the ad_load_timeout preference in seconds, default 15, giving 15
            // * 1000 = 15000 ms.
            handler.postDelayed(loadingTimeoutRunnable, AppPreferences.getInstance().preferences.getLong("ad_load_timeout", 15) * 1000);
        } else {
            if (null != bswRewardedAdCallback) {
                bswRewardedAdCallback.onAdLoading();
            }
        }
    }

    public void setBswRewardedAdCallback(BswRewardedAdCallback bswRewardedAdCallback) {
        this.bswRewardedAdCallback = bswRewardedAdCallback;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setSimpleAdName(String simpleAdName) {
        this.simpleAdName = simpleAdName;
    }

    /**
     * Reports onAdFailToShow when MainActivity blocks ads or no ad is loaded; these paths call the
     * callback without a null check, so one must be set first.
     */
    public void showAd(Activity context) {
        if (MainActivity.isAdDisplayBlocked) {
            bswRewardedAdCallback.onAdFailToShow();
            return;
        }
        if (rewardedAd == null) {
            bswRewardedAdCallback.onAdFailToShow();
            return;
        }
        // Set before showing and cleared again by the dismiss and failed-to-show callbacks.
        MainActivity.isFullScreenAdShowing = true;
        // Each show creates a new callback that replaces the field, so callbacks from earlier
        // shows stop acting.
        rewardedAd.setFullScreenContentCallback(createFullScreenContentCallback());
        rewardedAd.show(context, item -> handleUserEarnedReward(item));
    }
}
