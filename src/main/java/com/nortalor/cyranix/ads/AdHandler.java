/*
 * Builds, loads, shows and tears down every ad placement of the app through the Google Mobile Ads
 * SDK: adaptive banners, native ads, interstitials, and rewarded or rewarded-interstitial ads held
 * in the Bsw* wrapper classes. Ad unit IDs are read from AdPreferences keys, each with a
 * placeholder default, and every AdRequest built here follows one consent rule that adds a
 * non-personalised flag when AppPreferences asks for it. A placement goes through three steps: an
 * init method creates its wrapper, a load method requests an ad while an activity is still held,
 * and a show method displays it if loaded or else starts a new load. Several rewarded placements
 * keep a primary and a cache copy so one can play while the other refills, which the LOAD_*
 * constants steer. Work started off the main thread is posted back to the main looper, and paid
 * events from banners and native ads are forwarded to EventLogger.
 */
package com.nortalor.cyranix.ads;

import helpers.AppUtils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.AdPreferences;
import com.nortalor.cyranix.data.prefrences.AppPreferences;
import com.nortalor.cyranix.utils.EventLogger;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.dialogs.DebugLog;
import com.facebook.C_2;
import com.facebook.D_2;
import com.facebook.r_2;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.inmobi.InMobiConsent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one field per placement, each null until its init method or a lazy-create path fills it,
 * so the public load, show and check methods either test the field for null or create it before
 * use.
 */
public class AdHandler {
    public static ConcurrentHashMap<Object, Long> loadedAds = new ConcurrentHashMap<>();
    /**
     * Selectors for the primary/cache load methods: with -1 (primary only) the cache block is
     * skipped, with 0 (cache only) the primary block is skipped, and with 1 (all) both `which !=
     * ...` tests pass so both wrappers are considered.
     */
    private static final int LOAD_ONLY_PRIMARY_AD = -1;
    private static final int LOAD_ONLY_CAHCE_AD = 0;
    private static final int LOAD_ALL_AD = 1;
    /**
     * Set by the first getInstance call and reset to null only by clearAdHandler; it is a plain
     * static field with no locking around its creation.
     */
    private static AdHandler singleTonInstance;
    /**
     * Kept weak so this long-lived singleton does not hold a finished activity in memory; after
     * the activity is collected, or after clearAdHandler sets it to null, getActivity yields null
     * and most methods quietly do nothing.
     */
    private WeakReference<Activity> mActivity;
    
    /**
     * Last native ad delivered to the drawer placement. It is destroyed and replaced on each new
     * drawer load and on clearAdHandler, so callers should not keep it past those calls.
     */
    private NativeAd globalUnifiedNativeAdDrawer;
    
    /**
     * Primary and cache pair for the same placement: the show method plays whichever one is loaded
     * and can then start loading the other one, so a second ad is ready for the next request.
     */
    private BswRewardedAd bswRewardedAdLeaderBoardUnlock, bswRewardedAdLeaderBoardUnlockCache;
    private BswRewardedInterstitialAd bswRewardedInterstitialAdPowerUp;
    private BswRewardedAd bswRewardedAdVideo;
    private BswRewardedAd bswRewardedAdSurprise;
    /**
     * Both daily spin wrappers use the same ad unit ID; only their names differ, which is how the
     * logs tell primary from cache.
     */
    private BswRewardedAd bswRewardedAdDailySpin, bswRewardedAdDailySpinCache;
    private BswRewardedAd bswRewardedAdDailyVideo;
    private BswRewardedAd bswRewardedAdDailyBonus;
    private BswRewardedAd bswRewardedAdFirstGameWin,bswRewardedAdFirstGameLose;
    /**
     * Timeline pair, used the same way as the daily spin pair, with both wrappers built from
     * getTimelineAdId.
     */
    private BswRewardedAd bswRewardedAdTimeline, bswRewardedAdTimelineCache;
    private BswRewardedAd bswRewardedAdRemoveAd;
    private BswRewardedAd bswRewardedAdPowerUpOnButton;
    /**
     * Online and offline interstitials are not reloaded when they are dismissed (see
     * setOnlineInterstitialCallback), so their load methods must be called again before each show.
     */
    private BswInterstitialAd bswInterstitialAdOnline;
    private BswInterstitialAd bswInterstitialAdOffline;
    private BswInterstitialAd bswInterstitialAdOffline2;
    private BswInterstitialAd bswInterstitialAdOffline4;
    private BswInterstitialAd bswInterstitialAdHomeScreen;
    /**
     * Left and right game-screen icons read the same ad unit key but are separate objects, so each
     * can hold its own loaded ad and be shown on its own.
     */
    private BswInterstitialAd bswInterstitialAdGameScreenIconLeft;
    private BswInterstitialAd bswInterstitialAdGameScreenIconRight;
    
    /**
     * Private so that instances are only created through getInstance.
     */
    private AdHandler(WeakReference<Activity> activity) {
        mActivity = activity;
    }
    
    /**
     * Returns null both when no reference is held (after clearAdHandler) and when the activity has
     * been garbage collected; callers treat null as "do not load or show".
     */
    private Activity getActivity() {
        return mActivity != null ? mActivity.get() : null;
    }
    
    /**
     * Builds the request used by banners and the drawer native ad. When consent is required, an
     * AdMobAdapter extras bundle is always attached, and it carries "npa"="1" only if the stored
     * NPA flag equals "1". Example: consent required with flag "0" gives an empty extras bundle,
     * so ads stay personalised; consent not required gives a plain request with no extras at all.
     */
    private AdRequest getAdRequest() {
        if (AppPreferences.getInstance().isConsentRequired()) {
            Bundle extras = new Bundle();
            if (AppPreferences.getInstance().getNpaFlag().equals("1")) {
                extras.putString("npa", "1");
            }
            return new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            return new AdRequest.Builder().build();
        }
    }
    
    /**
     * Converts the max-width dimension from pixels to dp, because the adaptive size API takes a
     * width in dp. Example: a dimension of 720 px at density 3.0 gives 240 dp, and the int cast
     * drops any fraction. Without an activity it falls back to the fixed BANNER size.
     */
    private com.google.android.gms.ads.AdSize getAdSize(AdView adView) {
        Activity activity = getActivity();
        if (activity == null) return AdSize.BANNER;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        
        float density = outMetrics.density;
        float adWidthPixels = adView.getResources().getDimension(R.dimen.ad_size_max_width);
        // The cast truncates, so 721 px at density 3.0 still gives 240 dp rather than rounding up.
        int adWidth = (int) (adWidthPixels / density);
        
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
    
    /**
     * Same computation and same dimension resource as getAdSize, used by the global banner path;
     * changing one does not change the other.
     */
    private com.google.android.gms.ads.AdSize getGlobalAdSize(AdView adView) {
        Activity activity = getActivity();
        if (activity == null) return AdSize.BANNER;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        
        float density = outMetrics.density;
        float adWidthPixels = adView.getResources().getDimension(R.dimen.ad_size_max_width);
        int adWidth = (int) (adWidthPixels / density);
        
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
    
    /**
     * Only the first call's activity is kept. Later calls return the existing instance, and the
     * activity passed to them is wrapped but not stored. A new activity is picked up only after
     * clearAdHandler has reset the singleton.
     */
    public static AdHandler getInstance(Activity activity) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        if (singleTonInstance == null) {
            singleTonInstance = new AdHandler(activityWeakReference);
        }
        return singleTonInstance;
    }
    
    public void setupTestDevices() {
    }
    
    /**
     * Always stores the consent-required flag when preferences exist, because getAdRequest and the
     * native loaders read it back through AppPreferences. The consent value is pushed to the
     * mediation SDKs only when an activity is supplied and consent is required; otherwise nothing
     * is sent to them.
     */
    public void addConsentToAdsSDKs(boolean isConsentRequired, boolean consentIsGranted, Activity activity) {
        SharedPreferences preferences = AppPreferences.getInstance().preferences;
        if (preferences != null) {
            AppUtils.putBoolean(preferences, "is_consent_required", isConsentRequired);
        }
        if (activity != null && isConsentRequired) {
            
            // The object carries the grant both as a boolean and as the string "1" or "0", for
            // example granted=true gives {"gdpr_consent_available":true,"gdpr":"1"}; it is still
            // passed on even if a put fails and the exception is only printed.
            JSONObject consentObject = new JSONObject();
            try {
                consentObject.put("gdpr_consent_available", consentIsGranted);
                consentObject.put("gdpr", consentIsGranted ? "1" : "0");
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            // InMobi receives the JSON built above; this happens before the later steps, so a
            // failure there does not stop it.
            InMobiConsent.updateGDPRConsent(consentObject);
            
            
            r_2 fbCCPAStringBuilder = r_2.a;
            D_2 facebookSettings = D_2.a;
            // Record the consent value with a timestamp in the Facebook SDK settings
            if (!z4.a_2.b(D_2.class)) {
                try {
                    // Fields c and d of D_2.f receive the grant flag and the current time in epoch
                    // milliseconds before D_2.b's flag decides whether m or e is called.
                    C_2 consentSetting = D_2.f;
                    consentSetting.c = consentIsGranted;
                    consentSetting.d = System.currentTimeMillis();
                    if (D_2.b.get()) {
                        D_2.a.m(consentSetting);
                    } else {
                        D_2.a.e();
                    }
                } catch (Throwable throwable) {
                    z4.a_2.a(D_2.class, throwable);
                }
            }
            
            // The grant flag chooses one of two N3.g_2 constants, which is wrapped in N3.h_2 and
            // passed with the activity to C3.b_2.a; the next step does the same with N3.b_2 and
            // N3.c_2.
            N3.g_2 tapjoyConsent = consentIsGranted ? N3.g_2.BEHAVIORAL :
                    N3.g_2.NON_BEHAVIORAL;
            C3.b_2.a(activity, new N3.h_2(tapjoyConsent));
            
            N3.b_2 chartboostConsent = consentIsGranted ? N3.b_2.OPT_IN_SALE :
                    N3.b_2.OPT_OUT_SALE;
            C3.b_2.a(activity, new N3.c_2(chartboostConsent));
            
        }
    }
    
    /**
     * Clears all interstitial and rewarded wrappers and destroys the drawer native ad, then drops
     * the activity and the singleton. The next getInstance therefore builds a new handler whose
     * fields are all null, and every init method must run again before loads or shows work.
     */
    public void clearAdHandler() {
        // Interstitials are cleared first through removeInterstitialAds; their fields stay set on
        // this instance, but the instance itself is discarded below.
        removeInterstitialAds();
        if (bswRewardedAdVideo != null)
            bswRewardedAdVideo.clear();
        if (bswRewardedAdTimeline != null)
            bswRewardedAdTimeline.clear();
        if (bswRewardedAdSurprise != null)
            bswRewardedAdSurprise.clear();
        if (bswRewardedAdDailySpin != null)
            bswRewardedAdDailySpin.clear();
        if (bswRewardedAdDailySpinCache != null)
            bswRewardedAdDailySpinCache.clear();
        if (bswRewardedAdFirstGameLose != null)
            bswRewardedAdFirstGameLose.clear();
        if (bswRewardedAdLeaderBoardUnlock != null)
            bswRewardedAdLeaderBoardUnlock.clear();
        if (bswRewardedAdLeaderBoardUnlockCache != null)
            bswRewardedAdLeaderBoardUnlockCache.clear();
        if (bswRewardedAdTimelineCache != null)
            bswRewardedAdTimelineCache.clear();
        if (bswRewardedAdFirstGameWin != null)
            bswRewardedAdFirstGameWin.clear();
        if (bswRewardedAdRemoveAd != null)
            bswRewardedAdRemoveAd.clear();
        if (bswRewardedAdDailyBonus != null)
            bswRewardedAdDailyBonus.clear();
        if (bswRewardedAdDailyVideo != null)
            bswRewardedAdDailyVideo.clear();
        
        if (bswRewardedInterstitialAdPowerUp != null)
            bswRewardedInterstitialAdPowerUp.clear();
        if (bswRewardedAdPowerUpOnButton != null)
            bswRewardedAdPowerUpOnButton.clear();
        // destroy releases the native ad's resources; the field is then nulled so
        // getGlobalUnifiedNativeAdDrawer does not return a destroyed ad.
        if (globalUnifiedNativeAdDrawer != null) {
            globalUnifiedNativeAdDrawer.destroy();
            globalUnifiedNativeAdDrawer = null;
        }
        mActivity = null;
        // Without this reset, getInstance would keep returning this instance with a null activity,
        // and every method that checks getActivity would do nothing.
        singleTonInstance = null;
    }
    
    /**
     * True if either the primary or the cache timeline ad is ready, which matches
     * showRewardedVideoTimeLine trying both in turn.
     */
    public boolean isRewardTimelineAdLoaded() {
        return (bswRewardedAdTimeline != null && bswRewardedAdTimeline.isLoaded())
                || (bswRewardedAdTimelineCache != null && bswRewardedAdTimelineCache.isLoaded());
    }
    
    /**
     * Reloads an existing banner on the UI thread with a fresh consent-aware request. The AdView
     * must already have its size and unit ID from one of the loadXxxAdaptiveBannerAd paths.
     * Nothing happens when ads are removed or no activity is held.
     */
    public void RefreshBanner(AdView adView) {
        if (!AppPreferences.getInstance().isAdsRemoved()) {
            
            Activity activity = getActivity();
            if (activity == null) return;
            
            activity.runOnUiThread(() -> doRefreshBanner(adView));
        }
    }
    
    /**
     * A null adView is skipped, but the "request sent" log line is still written; exceptions from
     * loadAd are printed and logged instead of being thrown.
     */
    private void doRefreshBanner(AdView adView) {
        try {
            if (adView != null)
                adView.loadAd(getAdRequest());
            printLogs("Adaptive Banner Ad Req - Load request sent");
        } catch (Exception e) {
            e.printStackTrace();
            printLogs("Exception while loading Adaptive Banner Ad: " + e.getMessage());
        }
    }
    
    /**
     * Returns the new AdView at once so the caller can place it in a layout. Size, unit ID, paid
     * listener, load and listener are applied later, when the posted runnable runs on the UI
     * thread. Returns null, and loads nothing, when ads are removed or no activity is held.
     */
    public AdView loadGameAdaptiveBannerAd(AdListener listener) {
        if (!AppPreferences.getInstance().isAdsRemoved()) {
            Activity activity = getActivity();
            if (activity == null) {
                printLogs("Activity is null, cannot load Adaptive Game Banner");
                return null;
            }
            
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
            activity.runOnUiThread(() -> loadGameAdaptiveBannerAdNow(adView, listener));
            return adView;
        } else {
            printLogs("Ads are removed, skipping Adaptive Game Banner load");
            return null;
        }
    }
    
    /**
     * The order matters: the Mobile Ads SDK requires the ad size and ad unit ID to be set before
     * loadAd, and the size can be set only once per AdView, so these two calls come first.
     */
    private void loadGameAdaptiveBannerAdNow(AdView adView, AdListener listener) {
        try {
            adView.setAdSize(getAdSize(adView));
            SharedPreferences preferences = AdPreferences.getInstance().preferences;
            // The unit ID comes from the "preferences_AdaptiveGameBannerAdId" key, or from the
            // placeholder default when the key is missing.
            adView.setAdUnitId(preferences != null
                    ? preferences.getString("preferences_AdaptiveGameBannerAdId", "YOUR_ADAPTIVE_GAME_BANNER_AD_UNIT_ID")
                    : null);
            // Registers revenue logging before the load, so paid events from the first ad are also
            // reported.
            setPaidEventListener(adView);

            adView.loadAd(getAdRequest());
            // The wrapper listener logs and then forwards only closed, failed, loaded and opened
            // events to the caller's listener; clicks and impressions are not forwarded because
            // those callbacks are not overridden.
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    printLogs("Adaptive Game Banner onAdClosed");
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    super.onAdFailedToLoad(error);
                    printLogs("Adaptive Game Banner onAdFailedToLoad");
                    if (listener != null) {
                        listener.onAdFailedToLoad(error);
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    printLogs("Adaptive Game Banner onAdLoaded");
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    printLogs("Adaptive Game Banner onAdOpened");
                    if (listener != null) {
                        listener.onAdOpened();
                    }
                }
            });

            printLogs("Adaptive Game Banner Ad Req - Load request sent");

        } catch (Exception e) {
            e.printStackTrace();
            printLogs("Exception while loading Adaptive Game Banner Ad: " + e.getMessage());
        }
    }
    
    /**
     * Same flow as loadGameAdaptiveBannerAd, but it reads the "preferences_AdaptiveBannerAdId" key
     * and uses getGlobalAdSize.
     */
    public AdView loadGlobalAdaptiveBannerAd(AdListener listener) {
        if (!AppPreferences.getInstance().isAdsRemoved()) {
            Activity activity = getActivity();
            if (activity == null) {
                printLogs("Activity is null, cannot load Adaptive Banner");
                return null;
            }

            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);

            activity.runOnUiThread(() -> loadGlobalAdaptiveBannerAdNow(adView, listener));
            return adView;
        } else {
            printLogs("Ads are removed, skipping Adaptive Banner load");
            return null;
        }
    }
    
    /**
     * Same order as the game banner: size and unit ID first, then the paid listener, then loadAd.
     */
    private void loadGlobalAdaptiveBannerAdNow(AdView adView, AdListener listener) {
        try {
            adView.setAdSize(getGlobalAdSize(adView));
            SharedPreferences preferences = AdPreferences.getInstance().preferences;
            adView.setAdUnitId(preferences != null
                    ? preferences.getString("preferences_AdaptiveBannerAdId", "YOUR_ADAPTIVE_BANNER_AD_UNIT_ID")
                    : null);
            setPaidEventListener(adView);
            
            adView.loadAd(getAdRequest());
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    printLogs("Adaptive Banner onAdClosed");
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    super.onAdFailedToLoad(error);
                    // Unlike the game banner, the failure log here includes the error code and
                    // message.
                    printLogs("Adaptive Banner onAdFailedToLoad : " + error.getCode() + "  " + error.getMessage());
                    if (listener != null) {
                        listener.onAdFailedToLoad(error);
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    printLogs("Adaptive Banner onAdLoaded");
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    printLogs("Adaptive Banner onAdOpened");
                    if (listener != null) {
                        listener.onAdOpened();
                    }
                }
            });
            
            printLogs("Adaptive Banner Ad Req - Load request sent");
            
        } catch (Exception e) {
            e.printStackTrace();
            printLogs("Exception while loading Adaptive Banner Ad: " + e.getMessage());
        }
    }
    
    /**
     * Loads the single native ad used by the drawer. It returns early when
     * "preferences_showNative" is 0 (a missing key defaults to 1, so ads are shown) or when no
     * activity is held. The ID is read here, then the AdLoader is built and run on the main thread
     * through an executor and a main-looper post.
     */
    public void loadNativeAdDrawerMain(NativeAdsCallback nativeAdsCallback) {
        if (AdPreferences.getInstance().preferences.getInt("preferences_showNative", 1) == 0) return;
        Activity activity = getActivity();
        if (activity == null) return;
        
        // Destroys the previous drawer ad before asking for a new one, so at most one drawer
        // native ad is held; between this point and the new delivery the getter returns null.
        if (globalUnifiedNativeAdDrawer != null) {
            globalUnifiedNativeAdDrawer.destroy();
            globalUnifiedNativeAdDrawer = null;
        }

        SharedPreferences preferences = AdPreferences.getInstance().preferences;
        String adUnitId = preferences != null
                ? preferences.getString("preferences_NativeAdDrawer", "YOUR_NATIVE_DRAWER_AD_UNIT_ID") : null;

        // A new single-thread executor is used for each call; shutdown does not cancel the already
        // submitted task, so the task still runs and the thread then ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        
        executor.execute(() -> {
            postNativeAdDrawerMain(adUnitId, nativeAdsCallback);
        });
        executor.shutdown();
    }

    /**
     * Always queues on the main looper through the private runOnUiThread helper, even when called
     * from the main thread.
     */
    private void postNativeAdDrawerMain(final String adUnitId, final NativeAdsCallback nativeAdsCallback) {
        runOnUiThread(() -> loadNativeAdDrawerMainNow(adUnitId, nativeAdsCallback));
    }

    /**
     * Rechecks the activity, because it may have been collected between the original call and this
     * posted runnable; the AdLoader needs it as its context.
     */
    private void loadNativeAdDrawerMainNow(String navDrawerAdId, NativeAdsCallback nativeAdsCallback) {
        Activity activity = getActivity();
        if (activity == null) {
            printLogs("Fragment not attached, skipping AdLoader init");
            return;
        }


        AdLoader.Builder builder = new AdLoader.Builder(activity, navDrawerAdId);
        // Native ads arrive through this forNativeAd callback and not through
        // AdListener.onAdLoaded, so this is where the ad is stored and passed to the caller.
        builder.forNativeAd(nativeAd -> onNativeAdDrawerMainLoaded(navDrawerAdId, nativeAdsCallback, nativeAd));

        // Failures forward only the error code to the callback. onAdLoaded only logs, since the
        // callback has already received the ad through forNativeAd.
        AdListener listener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                final int errorCode = adError.getCode();
                printLogs("onAdFailedToLoad Nav Drawer " + errorCode);
                if (nativeAdsCallback != null) {
                    nativeAdsCallback.onAdFailed(errorCode);
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                printLogs("onAdLoaded Nav Drawer ");
            }
        };

        // Default native ad options; nothing such as image or choices placement is customised.
        NativeAdOptions options = new NativeAdOptions.Builder().build();
        builder.withAdListener(listener);
        builder.withNativeAdOptions(options);

        AdLoader mAdLoaderForAdDrawerNew = builder.build();

        mAdLoaderForAdDrawerNew.loadAd(getAdRequest());

        printLogs("LoadAd Req Nav Drawer");
    }

    /**
     * Stores the ad so the getter and clearAdHandler can reach it, attaches revenue logging keyed
     * by the unit ID, and then notifies the caller; this runs on whatever thread the SDK uses for
     * delivery.
     */
    private void onNativeAdDrawerMainLoaded(String navDrawerAdId, NativeAdsCallback nativeAdsCallback, NativeAd nativeAd) {
        globalUnifiedNativeAdDrawer = nativeAd;
        setPaidEventListener(nativeAd, navDrawerAdId);

        if (nativeAdsCallback != null) {
            nativeAdsCallback.onAdLoaded(nativeAd);
        }
    }

    /**
     * Same gating as the drawer load (the showNative flag and an activity). The ad itself is not
     * kept by this handler, so each call gives the callback a new NativeAd.
     */
    public void loadNativeTriggeredAdsGlobal1(NativeAdsCallback nativeAdsCallback) {
        if (AdPreferences.getInstance().preferences.getInt("preferences_showNative", 1) == 0) return;
        Activity activity = getActivity();
        if (activity == null) return;
        ExecutorService loadNativeTriggeredAdsGlobalExecutor = Executors.newSingleThreadExecutor();
        loadNativeTriggeredAdsGlobalExecutor.submit(() -> {
            fetchNativeTriggeredAdsGlobal1(nativeAdsCallback);
        });
        loadNativeTriggeredAdsGlobalExecutor.shutdown();
    }

    /**
     * Runs on the executor thread: reads the "preferences_NativeTriggeredAdTop" ID, then posts the
     * AdLoader work to the main looper.
     */
    private void fetchNativeTriggeredAdsGlobal1(NativeAdsCallback nativeAdsCallback) {
        SharedPreferences preferences = AdPreferences.getInstance().preferences;
        String adUnitId = preferences != null
                ? preferences.getString("preferences_NativeTriggeredAdTop", "YOUR_NATIVE_TRIGGERED_TOP_AD_UNIT_ID")
                : null;
        new Handler(Looper.getMainLooper()).post(() -> loadNativeTriggeredAdsGlobal1Now(adUnitId, nativeAdsCallback));
    }

    /**
     * Rechecks the activity, since this runs later on the main thread and the activity may be gone
     * by then.
     */
    private void loadNativeTriggeredAdsGlobal1Now(String adUnitId, NativeAdsCallback nativeAdsCallback) {
        Activity activity = getActivity();
        if (activity == null) {
            printLogs("Fragment not attached, skipping AdLoader init");
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
        builder.forNativeAd(nativeAd -> notifyNativeTriggeredAdLoaded(adUnitId, nativeAdsCallback, nativeAd));

        AdListener listener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                final int errorCode = adError.getCode();
                printLogs("loadNativeTriggeredAdsGlobal1 onAdFailedToLoad " + errorCode);
                if (nativeAdsCallback != null) {
                    nativeAdsCallback.onAdFailed(errorCode);
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                printLogs("loadNativeTriggeredAdsGlobal1 onAdLoaded");
            }
        };

        NativeAdOptions options = new NativeAdOptions.Builder().build();
        builder.withAdListener(listener);
        builder.withNativeAdOptions(options);

        AdLoader mAdLoaderForDialogNew = builder.build();
        // The request is built inline with the same consent rule as getAdRequest: a plain request
        // is replaced by one carrying AdMobAdapter extras, with "npa"="1" only when the stored
        // flag is "1".
        AdRequest adRequest = new AdRequest.Builder().build();

        if (AppPreferences.getInstance().isConsentRequired()) {
            Bundle extras = new Bundle();
            if (AppPreferences.getInstance().getNpaFlag().equals("1")) {
                extras.putString("npa", "1");
            }
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }

        printLogs("loadNativeTriggeredAdsGlobal1 load Request");

        mAdLoaderForDialogNew.loadAd(adRequest);
    }

    /**
     * Static because it uses no instance state. It does not store the ad, so destroying the
     * NativeAd is left to whoever receives it through the callback.
     */
    private static void notifyNativeTriggeredAdLoaded(String adUnitId, NativeAdsCallback nativeAdsCallback, NativeAd nativeAd) {
        setPaidEventListener(nativeAd, adUnitId);

        if (nativeAdsCallback != null) {
            nativeAdsCallback.onAdLoaded(nativeAd);
        }
    }

    /**
     * Same flow as loadNativeTriggeredAdsGlobal1, but it uses the
     * "preferences_NativeTriggeredAdBottom" key; exceptions from creating or submitting to the
     * executor are caught and printed.
     */
    public void loadNativeTriggeredAdsGlobal2(NativeAdsCallback callback) {
        if (AdPreferences.getInstance().preferences.getInt("preferences_showNative", 1) == 0) return;
        Activity activity = getActivity();
        if (activity == null) return;
        try {
            ExecutorService loadNativeTriggeredAdsGlobal2Executor = Executors.newSingleThreadExecutor();
            loadNativeTriggeredAdsGlobal2Executor.submit(() -> {
                fetchNativeTriggeredAdsGlobal2(callback);
            });
            loadNativeTriggeredAdsGlobal2Executor.shutdown();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Reads the bottom-slot ID on the worker thread and hands the load to the main looper.
     */
    private void fetchNativeTriggeredAdsGlobal2(NativeAdsCallback callback) {
        SharedPreferences preferences = AdPreferences.getInstance().preferences;
        String adUnitId = preferences != null
                ? preferences.getString("preferences_NativeTriggeredAdBottom", "YOUR_NATIVE_TRIGGERED_BOTTOM_AD_UNIT_ID")
                : null;
        new Handler(Looper.getMainLooper()).post(() -> loadNativeTriggeredAdsGlobal2Now(adUnitId, callback));

    }

    /**
     * Main-thread half of the bottom-slot load; it mirrors loadNativeTriggeredAdsGlobal1Now,
     * including the inline consent-aware request.
     */
    private void loadNativeTriggeredAdsGlobal2Now(String adUnitId, NativeAdsCallback nativeAdsCallback) {
        Activity activity = getActivity();
        if (activity == null) {
            printLogs("Fragment not attached, skipping AdLoader init");
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
        builder.forNativeAd(nativeAd -> notifyNativeAdLoadedGlobal2(adUnitId, nativeAdsCallback, nativeAd));

        AdListener listener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // The failure path forwards the SDK error code unchanged, so the callback sees the
                // same codes as the banner listeners.
                printLogs("loadNativeTriggeredAdsGlobal2 onAdFailedToLoad " + adError.getCode());
                if (nativeAdsCallback != null) {
                    nativeAdsCallback.onAdFailed(adError.getCode());
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                printLogs("loadNativeTriggeredAdsGlobal2 onAdLoaded ");
            }
        };

        NativeAdOptions options = new NativeAdOptions.Builder().build();
        builder.withAdListener(listener);
        builder.withNativeAdOptions(options);

        AdLoader mAdLoaderForDialogNew = builder.build();

        AdRequest adRequest = new AdRequest.Builder().build();

        if (AppPreferences.getInstance().isConsentRequired()) {
            Bundle extras = new Bundle();
            if (AppPreferences.getInstance().getNpaFlag().equals("1")) {
                extras.putString("npa", "1");
            }
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }

        mAdLoaderForDialogNew.loadAd(adRequest);

        printLogs("loadNativeTriggeredAdsGlobal2 load Request");
    }

    /**
     * Same as notifyNativeTriggeredAdLoaded: logs revenue for the bottom-slot unit ID and passes
     * the ad on without keeping it.
     */
    private static void notifyNativeAdLoadedGlobal2(String adUnitId, NativeAdsCallback nativeAdsCallback, NativeAd nativeAd) {
        setPaidEventListener(nativeAd, adUnitId);

        if (nativeAdsCallback != null) {
            nativeAdsCallback.onAdLoaded(nativeAd);
        }
    }
    
    /**
     * Creates the general rewarded video wrapper with the caller's callback. Without an activity
     * it returns early and leaves the field as it was. Each successful call replaces the wrapper,
     * and nothing is loaded here; loading happens through showRewardedVideo.
     */
    public void initRewardedAds(BswRewardedAdCallback callback) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        SharedPreferences preferences = AdPreferences.getInstance().preferences;
        bswRewardedAdVideo = new BswRewardedAd(preferences != null
                ? preferences.getString("preferences_reward_AdId", "YOUR_REWARDED_VIDEO_AD_UNIT_ID") : null);
        bswRewardedAdVideo.setBswRewardedAdCallback(callback);
    }
    
    /**
     * Unlike initRewardedAds, this needs no activity. The placement ID and display name are both
     * set to "Surprise Gift" before the callback is attached.
     */
    public void initRewardedAdsSurpriseAd(BswRewardedAdCallback callback) {
        SharedPreferences preferences = AdPreferences.getInstance().preferences;
        bswRewardedAdSurprise = new BswRewardedAd(preferences != null
                ? preferences.getString("preferences_reward_srpz_AdId", "YOUR_SURPRISE_REWARDED_AD_UNIT_ID") : null);
        bswRewardedAdSurprise.setPlacementId("Surprise Gift");
        bswRewardedAdSurprise.setSimpleAdName("Surprise Gift");
        bswRewardedAdSurprise.setBswRewardedAdCallback(callback);
    }
    
    /**
     * Creates the daily spin pair from the same ad unit ID with the same callback; only the
     * display names separate primary from cache. No load starts here, which is left to
     * requestDailySpinVideo or showDailySpinVideo.
     */
    public void initDailySpinAds(BswRewardedAdCallback callback) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        bswRewardedAdDailySpin = new BswRewardedAd(AdPreferences.getInstance().getDailySpinAdId());
        bswRewardedAdDailySpin.setPlacementId("Daily Spin");
        bswRewardedAdDailySpin.setSimpleAdName("Daily Spin | Primary");
        bswRewardedAdDailySpin.setBswRewardedAdCallback(callback);
        bswRewardedAdDailySpinCache = new BswRewardedAd(AdPreferences.getInstance().getDailySpinAdId());
        bswRewardedAdDailySpinCache.setBswRewardedAdCallback(callback);
        bswRewardedAdDailySpinCache.setPlacementId("Daily Spin");
        bswRewardedAdDailySpinCache.setSimpleAdName("Daily Spin | Cache Ad");
    }
    
    /**
     * Creates the lose-screen rewarded wrapper; a missing preferences object gives a null ad unit
     * ID.
     */
    public void initFirstGameLoseAds(BswRewardedAdCallback callback) {
        SharedPreferences preferences = AdPreferences.getInstance().preferences;
        bswRewardedAdFirstGameLose = new BswRewardedAd(preferences != null
                ? preferences.getString("preferences_first_game_lose_AdId", "YOUR_FIRST_GAME_LOSE_AD_UNIT_ID") : null);
        bswRewardedAdFirstGameLose.setBswRewardedAdCallback(callback);
        bswRewardedAdFirstGameLose.setPlacementId("First Game Lose");
        bswRewardedAdFirstGameLose.setSimpleAdName("First Game Lose");
    }
    
    /**
     * Creates the win-screen rewarded wrapper the same way, from its own preference key.
     */
    public void initFirstGameWinAds(BswRewardedAdCallback callback) {
        SharedPreferences preferences = AdPreferences.getInstance().preferences;
        bswRewardedAdFirstGameWin = new BswRewardedAd(preferences != null
                ? preferences.getString("preferences_first_game_win_AdId", "YOUR_FIRST_GAME_WIN_AD_UNIT_ID") : null);
        bswRewardedAdFirstGameWin.setBswRewardedAdCallback(callback);
        bswRewardedAdFirstGameWin.setPlacementId("First Game Win");
        bswRewardedAdFirstGameWin.setSimpleAdName("First Game Win");
    }
    
    /**
     * Creates the timeline primary and cache pair from getTimelineAdId, sharing one callback; it
     * needs an activity, like the daily spin pair.
     */
    public void initRewardedAdsTimeLine(BswRewardedAdCallback callback) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        bswRewardedAdTimeline = new BswRewardedAd(AdPreferences.getInstance().getTimelineAdId());
        bswRewardedAdTimeline.setPlacementId("Rewarded Timeline");
        bswRewardedAdTimeline.setSimpleAdName("Reward Timeline | Primary Ad");
        bswRewardedAdTimeline.setBswRewardedAdCallback(callback);
        bswRewardedAdTimelineCache = new BswRewardedAd(AdPreferences.getInstance().getTimelineAdId());
        bswRewardedAdTimelineCache.setPlacementId("Rewarded Timeline");
        bswRewardedAdTimelineCache.setSimpleAdName("Reward Timeline | Cache Ad");
        bswRewardedAdTimelineCache.setBswRewardedAdCallback(callback);
    }
    
    /**
     * Reads "preferences_FreeBonusRewardAdId" directly, with no null check on the preferences
     * object; the placement and display name are set, but no callback is attached here.
     */
    public void initRewardedAdsDailyVideo(BswRewardedAdCallback callback) {
        bswRewardedAdDailyVideo = new BswRewardedAd(AdPreferences.getInstance().preferences
                .getString("preferences_FreeBonusRewardAdId", "YOUR_DAILY_VIDEO_AD_UNIT_ID"));
        bswRewardedAdDailyVideo.setPlacementId("Daily Video");
        bswRewardedAdDailyVideo.setSimpleAdName("Daily Video");
    }
    
    /**
     * Builds the daily bonus wrapper from "preferences_DailyBonusRewardAdId"; as with the daily
     * video, no callback is attached here.
     */
    public void initRewardedAdsDailyBonus(BswRewardedAdCallback callback) {
        bswRewardedAdDailyBonus = new BswRewardedAd(AdPreferences.getInstance().preferences
                .getString("preferences_DailyBonusRewardAdId", "YOUR_DAILY_BONUS_AD_UNIT_ID"));
        bswRewardedAdDailyBonus.setPlacementId("Daily Bonus Wall");
        bswRewardedAdDailyBonus.setSimpleAdName("Daily Bonus Reward Wall");
    }
    
    /**
     * Builds the leaderboard unlock pair; both halves read the same
     * "preferences_leaderboard_unlock_AdId" key, so they always target the same ad unit.
     */
    public void initLeaderBoardUnlockAds(BswRewardedAdCallback callback) {
        SharedPreferences preferences = AdPreferences.getInstance().preferences;
        bswRewardedAdLeaderBoardUnlock = new BswRewardedAd(preferences != null
                ? preferences.getString("preferences_leaderboard_unlock_AdId", "YOUR_LEADERBOARD_UNLOCK_AD_UNIT_ID")
                : null);
        bswRewardedAdLeaderBoardUnlock.setBswRewardedAdCallback(callback);
        bswRewardedAdLeaderBoardUnlock.setPlacementId("Leaderboard Unlock");
        bswRewardedAdLeaderBoardUnlock.setSimpleAdName("Leaderboard Unlock | Primary Ad");
        SharedPreferences cachePreferences = AdPreferences.getInstance().preferences;
        bswRewardedAdLeaderBoardUnlockCache = new BswRewardedAd(cachePreferences != null
                ? cachePreferences.getString("preferences_leaderboard_unlock_AdId", "YOUR_LEADERBOARD_UNLOCK_AD_UNIT_ID")
                : null);
        bswRewardedAdLeaderBoardUnlockCache.setBswRewardedAdCallback(callback);
        bswRewardedAdLeaderBoardUnlockCache.setPlacementId("Leaderboard Unlock");
        bswRewardedAdLeaderBoardUnlockCache.setSimpleAdName("Leaderboard Unlock | Cache Ad");
    }

    /**
     * Builds the power-up rewarded interstitial from the "powerUpRewardInterstitialAdId" key;
     * loading happens later on a background thread through loadPowerUpRewardInterstitialAd.
     */
    public void initRewardedInterstitialAdsPowerUp(BswRewardedAdCallback callback) {
        bswRewardedInterstitialAdPowerUp = new BswRewardedInterstitialAd(AdPreferences.getInstance().preferences
                .getString("powerUpRewardInterstitialAdId", "YOUR_POWER_UP_REWARDED_INTERSTITIAL_AD_UNIT_ID"));
        bswRewardedInterstitialAdPowerUp.setBswRewardedAdCallback(callback);
        bswRewardedInterstitialAdPowerUp.setPlacementId("Powerup");
        bswRewardedInterstitialAdPowerUp.setSimpleAdName("Power Up Interstitial");
    }
    
    /**
     * Builds the remove-ads rewarded wrapper; showRewardedRemoveAds and
     * loadRewardedVideoAdRemoveAds both depend on this having run.
     */
    public void initRewardedAdsRemoveAds(BswRewardedAdCallback callback) {
        SharedPreferences preferences = AdPreferences.getInstance().preferences;
        bswRewardedAdRemoveAd = new BswRewardedAd(preferences != null
                ? preferences.getString("preferences_reward_rm_AdId", "YOUR_REMOVE_ADS_AD_UNIT_ID") : null);
        bswRewardedAdRemoveAd.setPlacementId("Remove Ads");
        bswRewardedAdRemoveAd.setSimpleAdName("Remove Ad");
        bswRewardedAdRemoveAd.setBswRewardedAdCallback(callback);
    }
    
    /**
     * Builds the power-up-on-button rewarded wrapper; showRewardedVideoPowerUpOnButton returns
     * false until it has been created and loaded.
     */
    public void initRewardedAdsPowerUpOnButton(BswRewardedAdCallback callback) {
        SharedPreferences preferences = AdPreferences.getInstance().preferences;
        bswRewardedAdPowerUpOnButton = new BswRewardedAd(preferences != null
                ? preferences.getString("preferences_reward_pw_on_button_AdId", "YOUR_POWER_UP_ON_BUTTON_AD_UNIT_ID")
                : null);
        bswRewardedAdPowerUpOnButton.setBswRewardedAdCallback(callback);
        bswRewardedAdPowerUpOnButton.setPlacementId("Powerup on button");
        bswRewardedAdPowerUpOnButton.setSimpleAdName("Power Up");
    }
    
    /**
     * Creates only the interstitial wrappers that are still null, so repeated calls keep already
     * loaded ads. It does nothing without an activity or when "preferences_showInterstitial" is 0
     * (a missing key defaults to 1).
     */
    public void initInterstitial() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (AdPreferences.getInstance().preferences.getInt("preferences_showInterstitial", 1) == 0) {
            return;
        }
        
        if (bswInterstitialAdOnline == null) {
            SharedPreferences preferences = AdPreferences.getInstance().preferences;
            bswInterstitialAdOnline = new BswInterstitialAd(preferences != null
                    ? preferences.getString("preferences_online_Int_AdId", "YOUR_ONLINE_INTERSTITIAL_AD_UNIT_ID") : null);
            bswInterstitialAdOnline.setSimpleAdName("Online Game");
        }
        
        if (bswInterstitialAdOffline == null) {
            SharedPreferences preferences = AdPreferences.getInstance().preferences;
            bswInterstitialAdOffline = new BswInterstitialAd(preferences != null
                    ? preferences.getString("preferences_offline_Int_AdId", "YOUR_OFFLINE_INTERSTITIAL_AD_UNIT_ID") : null);
            bswInterstitialAdOffline.setSimpleAdName("Offline Game");
        }
        
        if (bswInterstitialAdHomeScreen == null) {
            SharedPreferences preferences = AdPreferences.getInstance().preferences;
            bswInterstitialAdHomeScreen = new BswInterstitialAd(preferences != null
                    ? preferences.getString("preferences_home_Int_AdId", "YOUR_HOME_INTERSTITIAL_AD_UNIT_ID") : null);
            bswInterstitialAdHomeScreen.setSimpleAdName("Home");
            // The home interstitial is the only one loaded right away; the others wait for their
            // load methods or for the lazy loads in the game-screen paths.
            bswInterstitialAdHomeScreen.loadInterstitialAd(activity, null);
        }
        
        if (bswInterstitialAdOffline2 == null) {
            SharedPreferences preferences = AdPreferences.getInstance().preferences;
            bswInterstitialAdOffline2 = new BswInterstitialAd(preferences != null
                    ? preferences.getString("interstitial_offline2", "YOUR_OFFLINE2_INTERSTITIAL_AD_UNIT_ID") : null);
            bswInterstitialAdOffline2.setSimpleAdName("Offline Game | R2");
        }
        if (bswInterstitialAdOffline4 == null) {
            SharedPreferences preferences = AdPreferences.getInstance().preferences;
            bswInterstitialAdOffline4 = new BswInterstitialAd(preferences != null
                    ? preferences.getString("interstitial_offline4", "YOUR_OFFLINE4_INTERSTITIAL_AD_UNIT_ID") : null);
            // This wrapper is named "R5" and is used in displayInterstitialOfflineGame when the
            // count is 5; the offline2 wrapper is used when the count is 3.
            bswInterstitialAdOffline4.setSimpleAdName("Offline Game | R5");
        }
        
        // Left and right icons read the same unit ID key into separate objects, so each keeps its
        // own load state.
        if (bswInterstitialAdGameScreenIconLeft == null) {
            bswInterstitialAdGameScreenIconLeft = new BswInterstitialAd(AdPreferences.getInstance().preferences
                    .getString("preferences_GameIconInterstitialAdId", "YOUR_GAME_ICON_INTERSTITIAL_AD_UNIT_ID"));
            bswInterstitialAdGameScreenIconLeft.setSimpleAdName("GameScreen Icon Left");
        }
        
        if (bswInterstitialAdGameScreenIconRight == null) {
            bswInterstitialAdGameScreenIconRight = new BswInterstitialAd(AdPreferences.getInstance().preferences
                    .getString("preferences_GameIconInterstitialAdId", "YOUR_GAME_ICON_INTERSTITIAL_AD_UNIT_ID"));
            bswInterstitialAdGameScreenIconRight.setSimpleAdName("GameScreen Icon Right");
        }
    }
    
    /**
     * Starts a load only when the wrapper exists and an activity is held; a null callback means
     * load events are not reported to any caller.
     */
    public void loadOfflineInterstitilaAd() {
        if (bswInterstitialAdOffline != null && getActivity() != null) {
            bswInterstitialAdOffline.loadInterstitialAd(getActivity(), null);
        }
    }

    public void loadOfflineScreen2InterstitilaAd() {
        if (bswInterstitialAdOffline2 != null && getActivity() != null) {
            bswInterstitialAdOffline2.loadInterstitialAd(getActivity(), null);
        }
    }    
    
    public void loadOfflineScreen4InterstitilaAd() {
        if (bswInterstitialAdOffline4 != null && getActivity() != null) {
            bswInterstitialAdOffline4.loadInterstitialAd(getActivity(), null);
        }
    }
    
    /**
     * The online interstitial is never reloaded on dismissal, so this must be called again after
     * each show to have an ad ready.
     */
    public void loadOnlineInterstitilaAd() {
        if (bswInterstitialAdOnline != null && getActivity() != null) {
            bswInterstitialAdOnline.loadInterstitialAd(getActivity(), null);
        }
    }
    
    private void loadRewardedVideoAd(int which) {
        if (getActivity() != null && bswRewardedAdVideo != null) {
            bswRewardedAdVideo.loadRewardAd(getActivity());
        }
    }
    
    /**
     * Loads the parts of the daily spin pair chosen by which, and skips any part that is already
     * loaded. Example: -1 only checks the primary, 0 only the cache, and 1 checks both. A null
     * primary returns before the cache is considered, even for 0... only for -1 and 1, since 0
     * skips that block.
     */
    private void loadDailySpinVideoAd(int which) {
        if (getActivity() != null) {
            if (which != LOAD_ONLY_CAHCE_AD) {
                // Returning here ends the whole method, so with LOAD_ALL_AD a missing primary also
                // prevents the cache from loading.
                if (bswRewardedAdDailySpin == null)
                    return;
                if (!bswRewardedAdDailySpin.isLoaded()) {
                    bswRewardedAdDailySpin.loadRewardAd(getActivity());
                    printLogs("Daily Spin | Primary Ad | Loading | " + AdPreferences.getInstance().getDailySpinAdId());
                }
            }
            if (which != LOAD_ONLY_PRIMARY_AD) {
                // Returns without loading when the cache is already loaded or was never created;
                // otherwise it starts a cache load.
                if ((bswRewardedAdDailySpinCache != null && bswRewardedAdDailySpinCache.isLoaded()) || bswRewardedAdDailySpinCache == null)
                    return;
                bswRewardedAdDailySpinCache.loadRewardAd(getActivity());
                printLogs("Daily Spin | Cache Ad | Loading | " + AdPreferences.getInstance().getDailySpinAdId());
            }
        }
    }
    
    /**
     * Same primary/cache selection as loadDailySpinVideoAd, applied to the leaderboard unlock
     * pair; only the primary load is logged with its unit ID.
     */
    private void loadLeaderBoardUnlockVideoAd(int which) {
        if (getActivity() != null) {
            if (which != LOAD_ONLY_CAHCE_AD) {
                if (bswRewardedAdLeaderBoardUnlock == null)
                    return;
                if (!bswRewardedAdLeaderBoardUnlock.isLoaded()) {
                    bswRewardedAdLeaderBoardUnlock.loadRewardAd(getActivity());
                    SharedPreferences preferences = AdPreferences.getInstance().preferences;
                    printLogs("Loading LeaderBoardUnlockVideoAd: AD ID: " + (preferences != null
                            ? preferences.getString("preferences_leaderboard_unlock_AdId", "YOUR_LEADERBOARD_UNLOCK_AD_UNIT_ID")
                            : null));
                }
            }
            if (which != LOAD_ONLY_PRIMARY_AD) {
                // The cache is loaded only if it exists and is not already loaded, which keeps a
                // ready cached ad from being replaced.
                if ((bswRewardedAdLeaderBoardUnlockCache != null && bswRewardedAdLeaderBoardUnlockCache.isLoaded()) || bswRewardedAdLeaderBoardUnlockCache == null)
                    return;
                bswRewardedAdLeaderBoardUnlockCache.loadRewardAd(getActivity());
            }
        }
    }
    
    /**
     * Same selection rules for the timeline pair. Example: which=0 skips the primary block and
     * loads the cache only if it exists and is not loaded.
     */
    private void loadRewardedVideoAdTimeLine(int which) {
        if (getActivity() != null) {
            if (which != LOAD_ONLY_CAHCE_AD) {
                if (bswRewardedAdTimeline == null)
                    return;
                if (!bswRewardedAdTimeline.isLoaded()) {
                    bswRewardedAdTimeline.loadRewardAd(getActivity());
                    printLogs("Reward Timeline | Primary Ad | Loading | " + bswRewardedAdTimeline.getAdUnitId());
                }
            }
            if (which != LOAD_ONLY_PRIMARY_AD) {
                if ((bswRewardedAdTimelineCache != null && bswRewardedAdTimelineCache.isLoaded()) || bswRewardedAdTimelineCache == null)
                    return;
                bswRewardedAdTimelineCache.loadRewardAd(getActivity());
                printLogs("Reward Timeline | Cache Ad | Loading | " + AdPreferences.getInstance().getTimelineAdId());
            }
            
        }
    }
    
    /**
     * Loads the remove-ads ad each time it is called, without checking whether one is already
     * loaded, and logs the unit ID read again from preferences.
     */
    public void loadRewardedVideoAdRemoveAds() {
        if (getActivity() != null && bswRewardedAdRemoveAd != null) {
            bswRewardedAdRemoveAd.loadRewardAd(getActivity());
            SharedPreferences preferences = AdPreferences.getInstance().preferences;
            printLogs("Loading RewardedVideoAdRemoveAds ad: AD ID: " + (preferences != null
                    ? preferences.getString("preferences_reward_rm_AdId", "YOUR_REMOVE_ADS_AD_UNIT_ID") : null));
        }
    }
    
    public void loadRewardedVideoAdPowerUpOnButton() {
        if (getActivity() != null && bswRewardedAdPowerUpOnButton != null) {
            bswRewardedAdPowerUpOnButton.loadRewardAd(getActivity());
            SharedPreferences preferences = AdPreferences.getInstance().preferences;
            printLogs("Loading RewardedVideoAdPowerUpOnButton: AD ID: " + (preferences != null
                    ? preferences.getString("preferences_reward_pw_on_button_AdId", "YOUR_POWER_UP_ON_BUTTON_AD_UNIT_ID")
                    : null));
        }
    }
    
    public void loadRewardedSurpriseAd() {
        if (getActivity() != null && bswRewardedAdSurprise != null) {
            bswRewardedAdSurprise.loadRewardAd(getActivity());
        }
    }
    
    /**
     * Loads the daily bonus ad when the wrapper and an activity exist; the log reads the key
     * without a null check on preferences.
     */
    public void loadDailyBonusRewardedVideoAd() {
        if (getActivity() != null && bswRewardedAdDailyBonus != null) {
            bswRewardedAdDailyBonus.loadRewardAd(getActivity());
            printLogs("Loading RewardedAdDailyBonus: AD ID: " + AdPreferences.getInstance().preferences
                    .getString("preferences_DailyBonusRewardAdId", "YOUR_DAILY_BONUS_AD_UNIT_ID"));
        }
    }
    
    public void loadDailyVideoRewardedVideoAd() {
        if (getActivity() != null && bswRewardedAdDailyVideo != null) {
            bswRewardedAdDailyVideo.loadRewardAd(getActivity());
            printLogs("Loading RewardedAdDailyVideo: AD ID: " + AdPreferences.getInstance().preferences
                    .getString("preferences_FreeBonusRewardAdId", "YOUR_DAILY_VIDEO_AD_UNIT_ID"));
        }
    }
    
    /**
     * Loads the win-screen ad; showFirstGameWinVideo calls this when no ad is ready.
     */
    public void loadFirstGameWinVideoAd() {
        if (getActivity() != null && bswRewardedAdFirstGameWin != null) {
            bswRewardedAdFirstGameWin.loadRewardAd(getActivity());
            SharedPreferences preferences = AdPreferences.getInstance().preferences;
            printLogs("Loading FirstGameWinVideoAd: AD ID: " + (preferences != null
                    ? preferences.getString("preferences_first_game_win_AdId", "YOUR_FIRST_GAME_WIN_AD_UNIT_ID") : null));
        }
    }
    
    public void loadFirstGameLoseVideoAd() {
        if (getActivity() != null && bswRewardedAdFirstGameLose != null) {
            bswRewardedAdFirstGameLose.loadRewardAd(getActivity());
            SharedPreferences preferences = AdPreferences.getInstance().preferences;
            printLogs("Loading FirstGameLoseVideoAd: AD ID: " + (preferences != null
                    ? preferences.getString("preferences_first_game_lose_AdId", "YOUR_FIRST_GAME_LOSE_AD_UNIT_ID") : null));
        }
    }

    /**
     * Starts the load on a new plain thread; the wrapper and activity are checked here, before the
     * thread starts.
     */
    public void loadPowerUpRewardInterstitialAd() {
        if (bswRewardedInterstitialAdPowerUp != null && getActivity() != null) {
            new Thread(this::loadPowerUpRewardInterstitialAdNow).start();
        }
    }

    /**
     * Reads the activity again on the worker thread and passes whatever is held at that moment,
     * which can be null by then.
     */
    private void loadPowerUpRewardInterstitialAdNow() {
        bswRewardedInterstitialAdPowerUp.loadRewardAd(getActivity());
    }

    /**
     * Creates the left icon wrapper lazily, so this works even if initInterstitial returned early;
     * the caller's callback gets this load's events.
     */
    public void loadGameScreenIconInterstitialAd(BswInterstitialAdCallback callback) {
        if (bswInterstitialAdGameScreenIconLeft == null) {
            bswInterstitialAdGameScreenIconLeft = new BswInterstitialAd(AdPreferences.getInstance().preferences
                    .getString("preferences_GameIconInterstitialAdId", "YOUR_GAME_ICON_INTERSTITIAL_AD_UNIT_ID"));
            bswInterstitialAdGameScreenIconLeft.setSimpleAdName("GameScreen Icon Left");
        }

        if (getActivity() != null) {
            bswInterstitialAdGameScreenIconLeft.loadInterstitialAd(getActivity(), callback);
        }
    }
    
    /**
     * Right-hand twin of loadGameScreenIconInterstitialAd, with its own wrapper and the same unit
     * ID key.
     */
    public void loadGameScreenIconInterstitialAdRight(BswInterstitialAdCallback callback) {
        if (bswInterstitialAdGameScreenIconRight == null) {
            bswInterstitialAdGameScreenIconRight = new BswInterstitialAd(AdPreferences.getInstance().preferences
                    .getString("preferences_GameIconInterstitialAdId", "YOUR_GAME_ICON_INTERSTITIAL_AD_UNIT_ID"));
            bswInterstitialAdGameScreenIconRight.setSimpleAdName("GameScreen Icon Right");
        }

        if (getActivity() != null) {
            bswInterstitialAdGameScreenIconRight.loadInterstitialAd(getActivity(), callback);
        }
    }
    
    
    
    /**
     * Shows the general rewarded ad only when it is loaded, an activity is held and
     * MainActivity.rewardedAdBlocked is false. The rewardedAdShowing flag is set before showAd.
     * When blocked, nothing happens at all; when not loaded, a load starts and the caller gets no
     * return value to tell it the ad did not show.
     */
    public void showRewardedVideo(boolean loadExtraAd) {
        printLogs("Requested showRewardedVideo. Cache Extra Ad: " + loadExtraAd);
        if (bswRewardedAdVideo != null && bswRewardedAdVideo.isLoaded() && getActivity() != null) {
            if (!MainActivity.rewardedAdBlocked) {
                MainActivity.rewardedAdShowing = true;
                bswRewardedAdVideo.showAd(getActivity());
                if (loadExtraAd)
                    loadRewardedVideoAd(LOAD_ONLY_CAHCE_AD);
                DebugLog.log("AD is loaded, showing ad from ad handler");
            }
        } else {
            loadRewardedVideoAd(LOAD_ONLY_PRIMARY_AD);
            DebugLog.log("AD is not loaded.. creating and loading ad.");
        }
    }
    
    public boolean showExitInterstitial(BswInterstitialAdCallback onDismissCAllback, RemoveAdsCallback onRemoveAdCallback) {
        getActivity();
        return false;
    }
    
    /**
     * Returns what showAd returns when the home ad is loaded. If it is not loaded, a load starts
     * and false is returned, so a later call can show it. launchAd=true makes the dismissal reload
     * it.
     */
    public boolean showHomeInterstitial(BswInterstitialAdCallback onDismissCallback, RemoveAdsCallback onRemoveAdCallback) {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        
        if (!AppPreferences.getInstance().isAdsRemoved()) {
            if (bswInterstitialAdHomeScreen == null) {
                return false;
            }
            if (bswInterstitialAdHomeScreen.isLoaded()) {
                setOnlineInterstitialCallback(bswInterstitialAdHomeScreen,onDismissCallback, onRemoveAdCallback, true);
                return bswInterstitialAdHomeScreen.showAd(getActivity());
            } else
                bswInterstitialAdHomeScreen.loadInterstitialAd(activity, null);
        }
        return false;
    }
    
    /**
     * Same as showHomeInterstitial for the left game-screen icon: it shows when loaded, loads and
     * returns false otherwise, and reloads after dismissal.
     */
    public boolean showGameScreenIconInterstitial(BswInterstitialAdCallback onDismissCallback, RemoveAdsCallback onRemoveAdCallback) {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        
        if (!AppPreferences.getInstance().isAdsRemoved()) {
            if (bswInterstitialAdGameScreenIconLeft == null) {
                return false;
            }
            if (bswInterstitialAdGameScreenIconLeft.isLoaded()) {
                setOnlineInterstitialCallback(bswInterstitialAdGameScreenIconLeft, onDismissCallback, onRemoveAdCallback, true);
                return bswInterstitialAdGameScreenIconLeft.showAd(getActivity());
            } else
                bswInterstitialAdGameScreenIconLeft.loadInterstitialAd(activity, null);
        }
        return false;
    }
    
    /**
     * Right-icon version of showGameScreenIconInterstitial; it keeps its own wrapper and load
     * state.
     */
    public boolean showGameScreenIconInterstitialRight(BswInterstitialAdCallback onDismissCallback, RemoveAdsCallback onRemoveAdCallback) {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        
        if (!AppPreferences.getInstance().isAdsRemoved()) {
            if (bswInterstitialAdGameScreenIconRight == null) {
                return false;
            }
            if (bswInterstitialAdGameScreenIconRight.isLoaded()) {
                setOnlineInterstitialCallback(bswInterstitialAdGameScreenIconRight, onDismissCallback, onRemoveAdCallback, true);
                return bswInterstitialAdGameScreenIconRight.showAd(getActivity());
            } else
                bswInterstitialAdGameScreenIconRight.loadInterstitialAd(activity, null);
        }
        return false;
    }
    
    /**
     * Returns false without starting a load when the online ad is not ready. Although launchAd is
     * true, the dismissal reload skips this wrapper, so loadOnlineInterstitilaAd must be called
     * again.
     */
    public boolean showOnlineInterstitial(BswInterstitialAdCallback onDismissCallback, RemoveAdsCallback onRemoveAdCallback) {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        
        if (!AppPreferences.getInstance().isAdsRemoved()) {
            if (bswInterstitialAdOnline == null) {
                return false;
            }
            if (bswInterstitialAdOnline.isLoaded()) {
                setOnlineInterstitialCallback(bswInterstitialAdOnline, onDismissCallback, onRemoveAdCallback, true);
                return bswInterstitialAdOnline.showAd(getActivity());
            }
        }
        return false;
    }
    
    /**
     * Same as showOnlineInterstitial for the offline wrapper; reloading is left to
     * loadOfflineInterstitilaAd.
     */
    public boolean showOfflineInterstitial(BswInterstitialAdCallback onDismissCallback, RemoveAdsCallback onRemoveAdCallback) {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        
        if (!AppPreferences.getInstance().isAdsRemoved()) {
            if (bswInterstitialAdOffline == null) {
                return false;
            }
            if (bswInterstitialAdOffline.isLoaded()) {
                setOnlineInterstitialCallback(bswInterstitialAdOffline, onDismissCallback, onRemoveAdCallback, true);
                return bswInterstitialAdOffline.showAd(getActivity());
            }
        }
        return false;
    }
    
    /**
     * Picks the interstitial by count: 3 uses offline2 and 5 uses offline4. Example: a count of 4
     * fires onAdDismissed at once and returns false, so the caller's flow goes on; a count of 3
     * with no loaded ad returns false without any callback.
     */
    public boolean displayInterstitialOfflineGame(BswInterstitialAdCallback onDismissCallback, RemoveAdsCallback onRemoveAdCallback,
                                                  int numberToShowInterstitial) {
        
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        
        if (AppPreferences.getInstance().isAdsRemoved()) {
            return false;
        }
        
        BswInterstitialAd interstitialAd = null;
        
        if (numberToShowInterstitial == 3) {
            interstitialAd = bswInterstitialAdOffline2;
        } else if (numberToShowInterstitial == 5) {
            interstitialAd = bswInterstitialAdOffline4;
        } else {
            if (onDismissCallback != null) {
                onDismissCallback.onAdDismissed();
            }
            return false;
        }
        
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                // launchAd=false here, and these wrappers are also left out of the dismissal
                // reload, so showing them never starts a new load.
                setOnlineInterstitialCallback(interstitialAd, onDismissCallback, onRemoveAdCallback, false);
                return interstitialAd.showAd(activity);
            }
        }
        return false;
        
    }
    
    /**
     * Shows the power-up ad when loaded; otherwise it starts the background load, so the first
     * call after init usually only loads. It does not check or set the MainActivity rewarded
     * flags.
     */
    public void showRewardedInterstitialPowerUp() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        
        
        if (bswRewardedInterstitialAdPowerUp != null && bswRewardedInterstitialAdPowerUp.isLoaded()) {
            bswRewardedInterstitialAdPowerUp.showAd(activity);
        } else {
            loadPowerUpRewardInterstitialAd();
        }
    }
    
    /**
     * Replaces the wrapper's state callback with one that passes show, fail, load and loading
     * events to the caller and, on dismissal, also calls the remove-ads callback's onClose. Each
     * show call installs a new wrapper around the callbacks passed to it.
     */
    private void setOnlineInterstitialCallback(BswInterstitialAd whichInterstitialAd, BswInterstitialAdCallback onDismissCallback,
                                               RemoveAdsCallback onRemoveAdCallback, boolean launchAd) {
        if (whichInterstitialAd == null) {
            return;
        }
        whichInterstitialAd.setBswInterstitialStateCallback(new BswInterstitialAdCallback() {
            @Override
            public void onAdDismissed() {
                // Detaches itself first, so a later show that does not install a callback will not
                // reach this call's listeners.
                whichInterstitialAd.setBswInterstitialStateCallback(null);
                Activity tempAct = getActivity();
                // Reloads after dismissal only when launchAd is true and the wrapper is not the
                // online, offline, offline2 or offline4 field, compared by reference. In practice
                // this leaves the home and game-icon interstitials as the ones that refill
                // themselves.
                if (tempAct != null && launchAd
                        && whichInterstitialAd != bswInterstitialAdOnline
                        && whichInterstitialAd != bswInterstitialAdOffline
                        && whichInterstitialAd != bswInterstitialAdOffline2
                        && whichInterstitialAd != bswInterstitialAdOffline4)
                    whichInterstitialAd.loadInterstitialAd(getActivity(), null);
                // The dismiss callback runs before onClose, so callers that chain work can rely on
                // that order.
                if (onDismissCallback != null) {
                    onDismissCallback.onAdDismissed();
                }
                if (onRemoveAdCallback != null) {
                    onRemoveAdCallback.onClose();
                }
            }
            
            @Override
            public void onAdShowed() {
                if (onDismissCallback != null) {
                    onDismissCallback.onAdShowed();
                }
            }
            
            @Override
            public void onFailed() {
                if (onDismissCallback != null) {
                    onDismissCallback.onFailed();
                }
            }
            
            @Override
            public void onLoaded() {
                if (onDismissCallback != null) {
                    onDismissCallback.onLoaded();
                }
            }
            
            @Override
            public void onAdLoading() {
                if (onDismissCallback != null) {
                    onDismissCallback.onAdLoading();
                }
            }
        });
    }
    
    /**
     * Shows the win ad only when it is loaded, an activity is held and rewarded ads are not
     * blocked; if it is not loaded, a load starts instead.
     */
    public void showFirstGameWinVideo() {
        if (bswRewardedAdFirstGameWin != null && bswRewardedAdFirstGameWin.isLoaded() && getActivity() != null) {
            if (!MainActivity.rewardedAdBlocked) {
                MainActivity.rewardedAdShowing = true;
                bswRewardedAdFirstGameWin.showAd(getActivity());
            }
        } else {
            loadFirstGameWinVideoAd();
        }
        
    }

    /**
     * Needs an activity, and unlike the win variant it neither checks nor sets the MainActivity
     * rewarded flags before showing.
     */
    public void showFirstGameLoseVideo() {
        if (getActivity() != null) {
            if (bswRewardedAdFirstGameLose != null && bswRewardedAdFirstGameLose.isLoaded()) {
                bswRewardedAdFirstGameLose.showAd(getActivity());
            } else {
                loadFirstGameLoseVideoAd();
            }
        }
    }

    /**
     * Tries the primary first, then the cache, then loads the primary. Example: primary not loaded
     * and cache loaded with loadExtraAd=true shows the cache and loads the primary only. When
     * blocked, a loaded ad is kept and nothing is loaded.
     */
    public void showRewardedVideoTimeLine(boolean loadExtraAd) {
        if (bswRewardedAdTimeline != null && bswRewardedAdTimeline.isLoaded()) {
            if (!MainActivity.rewardedAdBlocked) {
                MainActivity.rewardedAdShowing = true;
                printLogs("Reward Timeline | Primary Ad | Showing | " + AdPreferences.getInstance().getTimelineAdId());
                bswRewardedAdTimeline.showAd(getActivity());
                if (loadExtraAd)
                    loadRewardedVideoAdTimeLine(LOAD_ONLY_CAHCE_AD);
            }
        } else if (bswRewardedAdTimelineCache != null && bswRewardedAdTimelineCache.isLoaded()) {
            if (!MainActivity.rewardedAdBlocked) {
                MainActivity.rewardedAdShowing = true;
                printLogs("Reward Timeline | Cache Ad | Showing | " + AdPreferences.getInstance().getTimelineAdId());
                bswRewardedAdTimelineCache.showAd(getActivity());
                if (loadExtraAd)
                    loadRewardedVideoAdTimeLine(LOAD_ONLY_PRIMARY_AD);
            }
        } else {
            printLogs("Reward Timeline | * Ad | No Ad To Show | ");
            // With neither ad ready, only the primary is requested; the cache is filled later
            // through a show with loadExtraAd.
            loadRewardedVideoAdTimeLine(LOAD_ONLY_PRIMARY_AD);
        }
    }
    
    /**
     * Same primary-then-cache order as the timeline, but it requires an activity and does not look
     * at the MainActivity rewarded flags.
     */
    public void showLeaderBoardUnlockVideo(boolean loadExtraAd) {
        if (getActivity() != null) {
            if (bswRewardedAdLeaderBoardUnlock != null && bswRewardedAdLeaderBoardUnlock.isLoaded()) {
                printLogs("Leaderboard Unlock | Primary Ad | Showing");
                bswRewardedAdLeaderBoardUnlock.showAd(getActivity());
                if (loadExtraAd)
                    loadLeaderBoardUnlockVideoAd(LOAD_ONLY_CAHCE_AD);
            } else if (bswRewardedAdLeaderBoardUnlockCache != null && bswRewardedAdLeaderBoardUnlockCache.isLoaded()) {
                printLogs("Leaderboard Unlock | Cache Ad | Showing");
                bswRewardedAdLeaderBoardUnlockCache.showAd(getActivity());
                if (loadExtraAd)
                    loadLeaderBoardUnlockVideoAd(LOAD_ONLY_PRIMARY_AD);
            } else {
                printLogs("Leaderboard Unlock | * | No Ad to Show");
                loadLeaderBoardUnlockVideoAd(LOAD_ONLY_PRIMARY_AD);
            }
        }
    }
    
    /**
     * Same as the timeline flow with an activity check: a loaded, unblocked ad sets
     * rewardedAdShowing, shows, and then optionally refills the other half of the pair.
     */
    public void showDailySpinVideo(boolean loadExtraAd) {
        if (getActivity() != null) {
            if (bswRewardedAdDailySpin != null && bswRewardedAdDailySpin.isLoaded()) {
                if (!MainActivity.rewardedAdBlocked) {
                    MainActivity.rewardedAdShowing = true;
                    bswRewardedAdDailySpin.showAd(getActivity());
                    printLogs("Daily Spin | Primary Ad | Showing");
                    if (loadExtraAd)
                        loadDailySpinVideoAd(LOAD_ONLY_CAHCE_AD);
                }
            } else if (bswRewardedAdDailySpinCache != null && bswRewardedAdDailySpinCache.isLoaded()) {
                if (!MainActivity.rewardedAdBlocked) {
                    MainActivity.rewardedAdShowing = true;
                    printLogs("Daily Spin | Cache Ad | Showing");
                    bswRewardedAdDailySpinCache.showAd(getActivity());
                    if (loadExtraAd)
                        loadDailySpinVideoAd(LOAD_ONLY_PRIMARY_AD);
                }
            } else {
                printLogs("Daily Spin | * | No Ad to Show");
                loadDailySpinVideoAd(LOAD_ONLY_PRIMARY_AD);
            }
        }
    }
    
    /**
     * Shows the remove-ads ad if loaded and not blocked; when it is not loaded,
     * loadRewardedVideoAdRemoveAds starts a load.
     */
    public void showRewardedRemoveAds() {
        if (bswRewardedAdRemoveAd != null && bswRewardedAdRemoveAd.isLoaded()) {
            if (!MainActivity.rewardedAdBlocked) {
                MainActivity.rewardedAdShowing = true;
                bswRewardedAdRemoveAd.showAd(getActivity());
            }
        } else {
            loadRewardedVideoAdRemoveAds();
        }
    }
    
    /**
     * Returns true only when showAd was called on a loaded ad. A false result means either no
     * activity or a load that has just been started, so the caller can retry later.
     */
    public boolean showRewardedVideoPowerUpOnButton() {
        boolean isAdShowed = false;
        if (getActivity() != null) {
            if (bswRewardedAdPowerUpOnButton != null && bswRewardedAdPowerUpOnButton.isLoaded()) {
                bswRewardedAdPowerUpOnButton.showAd(getActivity());
                isAdShowed = true;
            } else {
                loadRewardedVideoAdPowerUpOnButton();
            }
        }
        return isAdShowed;
    }
    
    /**
     * With the ad loaded but rewarded ads blocked, it starts another load instead of showing; with
     * no ad loaded, it loads directly through the wrapper.
     */
    public void showRewardedSurpriseAd() {
        if (getActivity() != null) {
            if (bswRewardedAdSurprise != null) {
                if (bswRewardedAdSurprise.isLoaded()) {
                    if (!MainActivity.rewardedAdBlocked) {
                        MainActivity.rewardedAdShowing = true;
                        bswRewardedAdSurprise.showAd(getActivity());
                    } else
                        loadRewardedSurpriseAd();
                } else {
                    bswRewardedAdSurprise.loadRewardAd(getActivity());
                }
            }
        }
    }
    
    /**
     * True only when the ad was shown. False is returned without loading when there is no activity
     * or no wrapper, and with a new load started when the wrapper exists but is not loaded.
     */
    public boolean showDailyBonusRewardRewardAds() {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        if (bswRewardedAdDailyBonus == null) {
            return false;
        }
        if (bswRewardedAdDailyBonus.isLoaded()) {
            bswRewardedAdDailyBonus.showAd(activity);
            return true;
        }
        
        loadDailyBonusRewardedVideoAd();
        return false;
    }
    
    /**
     * Same contract as showDailyBonusRewardRewardAds, applied to the daily video wrapper.
     */
    public boolean showDailyVideoRewardRewardAds() {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        if (bswRewardedAdDailyVideo == null) {
            return false;
        }
        if (bswRewardedAdDailyVideo.isLoaded()) {
            bswRewardedAdDailyVideo.showAd(activity);
            return true;
        }
        
        loadDailyVideoRewardedVideoAd();
        return false;
    }
    
    /**
     * Replaces the surprise callback set at init; it is ignored if initRewardedAdsSurpriseAd has
     * not run.
     */
    public void setSurpriseAdCallback(BswRewardedAdCallback bswRewardedAdCallback) {
        if (bswRewardedAdSurprise != null)
            bswRewardedAdSurprise.setBswRewardedAdCallback(bswRewardedAdCallback);
    }
    
    /**
     * Attaches the daily bonus callback, which the init method does not set; it does nothing
     * before initRewardedAdsDailyBonus.
     */
    public void setCallbackForDailyBonusRewardAd(BswRewardedAdCallback bswRewardedAdCallback) {
        if (bswRewardedAdDailyBonus != null)
            bswRewardedAdDailyBonus.setBswRewardedAdCallback(bswRewardedAdCallback);
    }
    
    /**
     * Returns null both before init and when no callback has been set, so callers cannot tell
     * those cases apart.
     */
    public BswRewardedAdCallback getCallbackForDailyBonusRewardAd() {
        if (bswRewardedAdDailyBonus != null)
            return bswRewardedAdDailyBonus.getBswRewardedAdCallback();
        return null;
    }
    
    public void setCallbackForDailyVideoRewardAd(BswRewardedAdCallback bswRewardedAdCallback) {
        if (bswRewardedAdDailyVideo != null)
            bswRewardedAdDailyVideo.setBswRewardedAdCallback(bswRewardedAdCallback);
    }
    
    public BswRewardedAdCallback getCallbackForDailyVideoRewardAd() {
        if (bswRewardedAdDailyVideo != null)
            return bswRewardedAdDailyVideo.getBswRewardedAdCallback();
        return null;
    }
    
    public boolean isSurpriseRewardLoaded() {
        return bswRewardedAdSurprise != null && bswRewardedAdSurprise.isLoaded();
    }
    
    public boolean isDailyBonusRewardAdLoaded() {
        return bswRewardedAdDailyBonus != null && bswRewardedAdDailyBonus.isLoaded();
    }
    
    
    public boolean isDailyVideoRewardAdLoaded() {
        return bswRewardedAdDailyVideo != null && bswRewardedAdDailyVideo.isLoaded();
    }
    
    /**
     * True when either half of the daily spin pair is loaded, matching the fallback order in
     * showDailySpinVideo.
     */
    public boolean isDailySpinAdLoaded() {
        return (bswRewardedAdDailySpin != null && bswRewardedAdDailySpin.isLoaded())
                || (bswRewardedAdDailySpinCache != null && bswRewardedAdDailySpinCache.isLoaded());
    }
    
    public boolean isFirstGameWinAdLoaded() {
        return (bswRewardedAdFirstGameWin != null && bswRewardedAdFirstGameWin.isLoaded());
    }
    
    public boolean isFirstGameLoseAdLoaded() {
        return (bswRewardedAdFirstGameLose != null && bswRewardedAdFirstGameLose.isLoaded());
    }
    
    /**
     * True when either leaderboard ad is ready; requestLeaderBoardUnlockAds uses this to skip
     * loading.
     */
    public boolean isLeaderBoardUnlockAdLoaded() {
        return (bswRewardedAdLeaderBoardUnlock != null && bswRewardedAdLeaderBoardUnlock.isLoaded()) || (bswRewardedAdLeaderBoardUnlockCache != null && bswRewardedAdLeaderBoardUnlockCache.isLoaded());
    }

    public boolean isPowerUpRewardInterstitialLoaded() {
        return (bswRewardedInterstitialAdPowerUp != null && bswRewardedInterstitialAdPowerUp.isLoaded());
    }

    public boolean isGameScreenIconInterstitialAdLoaded() {
        return (bswInterstitialAdGameScreenIconLeft != null && bswInterstitialAdGameScreenIconLeft.isLoaded());
    }
    
    public boolean isGameScreenIconInterstitialRightAdLoaded() {
        return (bswInterstitialAdGameScreenIconRight != null && bswInterstitialAdGameScreenIconRight.isLoaded());
    }
    
    /**
     * May be null before the first delivery, after a new drawer load starts, or after
     * clearAdHandler.
     */
    public NativeAd getGlobalUnifiedNativeAdDrawer() {
        return globalUnifiedNativeAdDrawer;
    }
    
    public boolean isRewardedVideoAdAdLoaded() {
        return (bswRewardedAdVideo != null && bswRewardedAdVideo.isLoaded());
    }
    
    public boolean isRemoveRewardedVideoAdAdLoaded() {
        return (bswRewardedAdRemoveAd != null && bswRewardedAdRemoveAd.isLoaded());
    }
    
    /**
     * Checks the same general rewarded wrapper as isRewardedVideoAdAdLoaded.
     */
    public boolean isLostCoinsBackAdLoaded() {
        return (bswRewardedAdVideo != null && bswRewardedAdVideo.isLoaded());
    }
    
    /**
     * Example: showAds=false with an ad loaded returns at once; showAds=false with none loaded
     * requests the primary only; showAds=true loads each half of the pair that is not yet loaded.
     */
    public void requestLeaderBoardUnlockAds(boolean showAds) {
        if (getActivity() == null || (isLeaderBoardUnlockAdLoaded() && !showAds))
            return;
        
        if (showAds) {
            loadLeaderBoardUnlockVideoAd(LOAD_ALL_AD);
        } else {
            loadLeaderBoardUnlockVideoAd(LOAD_ONLY_PRIMARY_AD);
        }
    }
    
    /**
     * Loads only the primary and only when neither spin ad is ready; the cache is filled later by
     * showDailySpinVideo with loadExtraAd.
     */
    public void requestDailySpinVideo() {
        if (getActivity() == null || isDailySpinAdLoaded())
            return;
        loadDailySpinVideoAd(LOAD_ONLY_PRIMARY_AD);
    }
    
    /**
     * Same rule as requestDailySpinVideo, applied to the timeline pair.
     */
    public void requestRewardedTimelineAds() {
        if (getActivity() == null || isRewardTimelineAdLoaded())
            return;
        loadRewardedVideoAdTimeLine(LOAD_ONLY_PRIMARY_AD);
    }

    /**
     * Each paid event logs the value together with the banner's unit ID and the mediation adapter
     * that served the ad.
     */
    private static void setPaidEventListener(AdView bannerAdView) {
        bannerAdView.setOnPaidEventListener(adValue -> handlePaidEventForView(bannerAdView, adValue));
    }

    /**
     * The response info is read when the event arrives and may be null, in which case the adapter
     * name is logged as null.
     */
    private static void handlePaidEventForView(AdView bannerAdView, AdValue adValue) {
        ResponseInfo responseInfo = bannerAdView.getResponseInfo();
        String mediationAdapterClassName = responseInfo == null ? null : responseInfo.getMediationAdapterClassName();
        String adUnitId = bannerAdView.getAdUnitId();
        logEventAdsImpression(adValue, adUnitId, mediationAdapterClassName);
    }

    /**
     * Native ads do not expose their unit ID, so the ID used to build the AdLoader is captured in
     * the lambda instead.
     */
    private static void setPaidEventListener(NativeAd nativeAd, String adUnitId) {
        nativeAd.setOnPaidEventListener(adValue -> handlePaidEventForNativeAd(nativeAd, adUnitId, adValue));
    }

    private static void handlePaidEventForNativeAd(NativeAd nativeAd, String adUnitId, AdValue adValue) {
        ResponseInfo responseInfo = nativeAd.getResponseInfo();
        String mediationAdapterClassName = responseInfo == null ? null : responseInfo.getMediationAdapterClassName();
        logEventAdsImpression(adValue, adUnitId, mediationAdapterClassName);
    }

    /**
     * Public static so other classes can report impressions the same way; it passes the arguments
     * to EventLogger.logAdImpression unchanged.
     */
    public static void logEventAdsImpression(AdValue adValue,
                                             String adUnitId,
                                             String mediationAdapterClassName) {
        EventLogger.logAdImpression(adValue, adUnitId, mediationAdapterClassName);
    }

    /**
     * Every log line goes through AppUtils.log with a blank first argument and the "mAdHandler"
     * label.
     */
    private static void printLogs(String message) {
        AppUtils.log(" ", message, "mAdHandler");
    }

    /**
     * Clears each interstitial wrapper that exists but leaves the fields set; only clearAdHandler
     * calls it, and that method then drops the instance.
     */
    private void removeInterstitialAds() {
        if (bswInterstitialAdOnline != null) {
            bswInterstitialAdOnline.clear();
        }
        if (bswInterstitialAdOffline != null) {
            bswInterstitialAdOffline.clear();
        }
        if (bswInterstitialAdOffline2 != null) {
            bswInterstitialAdOffline2.clear();
        }
        if (bswInterstitialAdOffline4 != null) {
            bswInterstitialAdOffline4.clear();
        }
        if (bswInterstitialAdHomeScreen != null) {
            bswInterstitialAdHomeScreen.clear();
        }
        if (bswInterstitialAdGameScreenIconLeft != null) {
            bswInterstitialAdGameScreenIconLeft.clear();
        }
        if (bswInterstitialAdGameScreenIconRight != null) {
            bswInterstitialAdGameScreenIconRight.clear();
        }
    }

    /**
     * Unlike Activity.runOnUiThread, a Handler post is always queued, even on the main thread, and
     * it needs no activity, so it still works after the weak reference has cleared.
     */
    private void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
    
}
