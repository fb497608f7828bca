/*
 * Loads, shows and tracks one rewarded ad from the Google Mobile Ads SDK for a single ad unit, and
 * reports each step to a BswRewardedAdCallback. loadRewardAd records the request time, posts the
 * SDK load to the main thread and arms a timeout. The load callback or the timeout then ends the
 * loading state. showAd attaches a fresh full-screen callback and displays the ad, which is
 * cleared once it opens so the next load fetches a new one. Load and full-screen callbacks compare
 * themselves with the current field and drop events from any replaced or cleared callback, while
 * the showing flag is static and shared by every instance.
 */
package com.nortalor.cyranix.ads;

import common.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.nortalor.cyranix.data.prefrences.AppPreferences;
import com.nortalor.cyranix.utils.EventLogger;
import com.nortalor.cyranix.views.MainActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Date;

public class BswRewardedAd {

    public static final int AD_TYPE_REWARDED_VIDEO = 0;
    /**
     * Shared by all instances and read or written only under lock, so getAdShowing reports whether
     * any rewarded ad from this class is on screen.
     */
    private static Boolean isAdShowing = false;
    private static final Object lock = new Object();
    private RewardedAd rewardedAd = null;
    /**
     * True from a load request until it loads, fails or times out; together with lastRequestTime
     * it stops duplicate requests.
     */
    private boolean isLoading = false;
    private final String adUnitId;
    /**
     * Time of the last load request in ms; reset to 0 after a successful load so the wait window
     * is closed.
     */
    private long lastRequestTime = 0;
    private RewardedAdLoadCallback rewardAdLoadCallback = null;
    private FullScreenContentCallback fullScreenContentCallback = null;
    private BswRewardedAdCallback bswRewardedAdCallback = null;
    private String placementId = null;
    private String simpleAdName = "<NO NAME>";
    /**
     * Milliseconds a pending load may run before a new loadRewardAd call issues another request;
     * public and static, so changing it affects every instance.
     */
    public static long requestInterval = 20000L;

    private final Handler handler;
    // Gives up on a load request that did not answer in time
    private final Runnable loadingTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Clearing the load callback makes a late SDK answer fail its identity check, so it
            // cannot revive a request whose failure the timeout already reported.
            rewardAdLoadCallback = null;
            rewardedAd = null;

            printLogs(simpleAdName + " | Reward Ad Failed To Load (INTERNAL TIMEOUT) | " + adUnitId);
            if (bswRewardedAdCallback != null) {
                bswRewardedAdCallback.onAdNotLoaded();
            }
            isLoading = false;
        }
    };

    private static void printLogs(String string) {
        AppUtils.log(" ", string, "mAdHandler");
    }

    /**
     * Example: with requestInterval 20000, a request at 1000 and a call at 6000 give 5000 < 20000,
     * so the caller keeps waiting; a call at 22000 gives 21000 and a new request goes out. After a
     * successful load lastRequestTime is 0, so the difference is large and this returns false.
     */
    private boolean canWaitForLoading() {
        long currentTime = AppUtils.currentTimeMillis();
        long loadingDuration = currentTime - lastRequestTime;
        return loadingDuration < requestInterval;
    }

    /**
     * Forwards each paid event to AdHandler with the ad unit id passed as adapter and the
     * mediation adapter class name, or null when the ad has no response info.
     */
    private static void setOnPaidListener(final @NonNull RewardedAd rewardedAd, final @NonNull String adapter) {
        rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull AdValue adValue) {
                AdHandler.logEventAdsImpression(adValue, adapter,
                        rewardedAd.getResponseInfo() == null ? null : rewardedAd.getResponseInfo().getMediationAdapterClassName());
            }
        });
    }


    public BswRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
        // Bound to the main looper so the timeout runs on the same thread where load results are
        // posted.
        this.handler = new Handler(Looper.getMainLooper());
    }

    private static void setAdShowing(boolean adShowing) {
        synchronized (lock) {
            isAdShowing = adShowing;
        }
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public boolean isLoaded() {
        return rewardedAd != null;
    }

    public void setBswRewardedAdCallback(final BswRewardedAdCallback bswRewardedAdCallback) {
        this.bswRewardedAdCallback = bswRewardedAdCallback;
    }

    public void setSimpleAdName(String simpleAdName) {
        this.simpleAdName = simpleAdName;
    }

    /**
     * Logs the completion event only when a placement is set, then wraps the SDK reward for the
     * app callback.
     */
    private void invokeShowRewarded(final RewardItem rewardItem) {
        if (placementId != null) {
            EventLogger.logEvent("rewarded_completed", placementId);
        }
        if (bswRewardedAdCallback != null) {
            bswRewardedAdCallback.onRewarded(new BswRewardedItem(rewardItem));
        }
        printLogs(simpleAdName + " | Reward Ad On User Earned | Amount: " + rewardItem.getAmount());
    }

    public BswRewardedAdCallback getBswRewardedAdCallback() {
        return bswRewardedAdCallback;
    }

    public void showAd(final Activity activity) {
        // While ads are suppressed nothing happens and no callback fires.
        if (!MainActivity.suppressAds) {
            if (rewardedAd != null) {
                MainActivity.isShowingFullScreenAd = true;
                // A new callback per show replaces the field, so events from an earlier show's
                // callback are ignored.
                rewardedAd.setFullScreenContentCallback(createFullScreenContentCallback());
                rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        invokeShowRewarded(rewardItem);
                    }
                });
            } else {
                // With no ad ready, dismissal is reported so the caller can continue as if the ad
                // closed, without a reward.
                if (bswRewardedAdCallback != null) {
                    bswRewardedAdCallback.onAdDismissed();
                }
            }
        }
    }

    private FullScreenContentCallback createFullScreenContentCallback() {
        FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();

                // Ignore events from a callback that has been replaced
                if (this != fullScreenContentCallback) {
                    return;
                }
                setAdShowing(false);
                MainActivity.isShowingFullScreenAd = false;
                if (bswRewardedAdCallback != null) {
                    bswRewardedAdCallback.onAdDismissed();
                }

                printLogs(simpleAdName + " | Reward Ad Closed");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);

                if (this != fullScreenContentCallback) {
                    return;
                }
                // A failed show leaves no usable ad, so isLoaded becomes false and the next
                // loadRewardAd requests a new one.
                rewardedAd = null;
                setAdShowing(false);
                MainActivity.isShowingFullScreenAd = false;
                if (placementId != null) {
                    EventLogger.logEvent("rewarded_failed", placementId);
                }
                if (bswRewardedAdCallback != null) {
                    bswRewardedAdCallback.onAdFailToShow();
                }

                printLogs(simpleAdName + " | Reward Ad Failed To Show | " + adUnitId);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();

                if (this != fullScreenContentCallback) {
                    return;
                }
                setAdShowing(true);
                // The shown ad is dropped at once, so isLoaded is false while it is on screen and
                // a later loadRewardAd fetches a fresh ad.
                rewardedAd = null;
                if (placementId != null) {
                    EventLogger.logEvent("rewarded_opt_in", placementId);
                }
                if (bswRewardedAdCallback != null) {
                    bswRewardedAdCallback.onAdShowed();
                }

                printLogs(simpleAdName + " | Reward Ad Opened | " + adUnitId);
            }
        };
        // Stored before it is returned so the identity checks in its methods match this instance.
        fullScreenContentCallback = fullScreenCallback;
        return fullScreenContentCallback;
    }

    private RewardedAdLoadCallback createRewardedAdLoadCallback() {
        RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(final @NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                // Ignore results of a request that has been replaced or timed out
                if (this != rewardAdLoadCallback) {
                    return;
                }

                // SDK callbacks may arrive off the main thread; reposting keeps state changes on
                // the main looper alongside the timeout runnable.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    new Handler(Looper.getMainLooper()).post(() -> invokeFailedToLoad(loadAdError));
                    return;
                }
                invokeFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded(final @NonNull RewardedAd ad) {
                super.onAdLoaded(ad);
                if (this != rewardAdLoadCallback) {
                    return;
                }

                if (Looper.myLooper() != Looper.getMainLooper()) {
                    new Handler(Looper.getMainLooper()).post(() -> invokeLoaded(ad));
                    return;
                }
                invokeLoaded(ad);
            }

            private void invokeFailedToLoad(LoadAdError loadAdError) {
                isLoading = false;
                // Cancels the pending timeout so onAdNotLoaded is not reported a second time for
                // this request.
                handler.removeCallbacks(loadingTimeoutRunnable);
                rewardedAd = null;

                printLogs(simpleAdName + " | Reward Ad Failed To Load | " + adUnitId);
                if (bswRewardedAdCallback != null) {
                    bswRewardedAdCallback.onAdNotLoaded();
                }
                // Only no-fill failures are logged as rewarded_failed; any exception from the
                // logger is swallowed so it cannot break the load flow.
                if (placementId != null && loadAdError.getCode() == AdRequest.ERROR_CODE_NO_FILL) {
                    try {
                        EventLogger.logEvent("rewarded_failed", placementId);
                    } catch (Exception e) {
                    }
                }
            }

            private void invokeLoaded(RewardedAd ad) {
                isLoading = false;
                handler.removeCallbacks(loadingTimeoutRunnable);
                rewardedAd = ad;
                // Attached on every load so each new ad reports its paid events.
                setOnPaidListener(ad, adUnitId);

                printLogs(simpleAdName + " | Reward Ad Loaded | " + adUnitId);
                // Records when this instance got its ad, keyed by the instance itself.
                AdHandler.loadedAds.put(BswRewardedAd.this, new Date().getTime());
                lastRequestTime = 0;
                if (bswRewardedAdCallback != null) {
                    bswRewardedAdCallback.onLoaded();
                }
            }
        };
        // Replacing the field invalidates the previous request's callback, so only the newest
        // request can update state.
        rewardAdLoadCallback = loadCallback;
        return rewardAdLoadCallback;
    }

    private AdRequest getAdRequest() {

        // When extras are enabled the bundle is always attached and carries npa=1 only when the
        // stored flag equals "1"; otherwise a plain request is built.
        if (AppPreferences.getInstance().shouldSendAdExtras()) {
            Bundle extras = new Bundle();
            if(com.nortalor.cyranix.data.prefrences.AppPreferences.getInstance().getNpaFlag().equals("1")) {
                extras.putString("npa","1");
            }
            return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
        else {
            AdRequest adRequest = new AdRequest.Builder().build();
            return  adRequest;
        }
    }




    public static boolean getAdShowing() {
        synchronized (lock) {
            return isAdShowing;
        }
    }

    private void invokeLoadRewardAd(final Context context) {
        AdRequest adRequest = getAdRequest();
        // If context or ad unit id is null no request is made; isLoading stays true until the
        // timeout fires and reports onAdNotLoaded.
        if (adRequest != null && context != null && adUnitId != null) {
            RewardedAd.load(context, adUnitId, adRequest, createRewardedAdLoadCallback());
        }
    }

    /**
     * Reports onLoaded if an ad is already held, onAdLoading if a recent request is still pending,
     * and otherwise starts a new request.
     */
    public void loadRewardAd(final Context context) {

        if (isLoaded()) {
            if (bswRewardedAdCallback != null) {
                bswRewardedAdCallback.onLoaded();
            }
            return;
        }
        if (isLoading && canWaitForLoading()) {
            if (bswRewardedAdCallback != null) {
                bswRewardedAdCallback.onAdLoading();
            }

            printLogs(simpleAdName + " | Can Wait | Not Loading");
            return;
        }

        lastRequestTime = AppUtils.currentTimeMillis();
        isLoading = true;

        // The SDK load is posted to the main thread, so this method returns before the request
        // starts.
        new Handler(Looper.getMainLooper()).post(() -> invokeLoadRewardAd(context));

        if (bswRewardedAdCallback != null) {
            bswRewardedAdCallback.onAdLoading();

            printLogs1(simpleAdName + " | Reward Ad Loading | " + adUnitId);
        }

        // The timeout is stored in seconds under ad_load_timeout with a default of 15, so 15
        // becomes 15000 ms; the load callbacks remove it when a result arrives.
        handler.postDelayed(loadingTimeoutRunnable,
                AppPreferences.getInstance().preferences.getLong("ad_load_timeout", 15L) * 1000L);
    }

    /**
     * Drops only the loaded ad; all callbacks stay attached.
     */
    public void clean() {
        rewardedAd = null;
    }

    /**
     * With the callback fields null, pending SDK load and show events fail their identity checks
     * and are ignored, and no app callback is called.
     */
    public void clear() {
        bswRewardedAdCallback = null;
        rewardAdLoadCallback = null;
        fullScreenContentCallback = null;
    }

    private static void printLogs1(String string) {
    }
}
