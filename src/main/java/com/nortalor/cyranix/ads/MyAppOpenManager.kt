/*
 * Loads and shows an AdMob app-open ad, gated by stored preferences. `fetchAd` loads only when the
 * `showingAppOpenAds` flag is non-zero, the user is not ad-free, and no fresh ad is held. The load
 * callback stores the ad and its load time, and `isAdAvailable` accepts the ad for one hour after
 * that. `showAdIfAvailable` checks the same gates plus the activity's package and a frequency
 * counter. It then shows the ad with callbacks that clear it, update the shared `showingAd` flag
 * and start the next load.
 */
package com.nortalor.cyranix.ads

import utils.AppUtils
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.data.prefrences.AppPreferences
import com.nortalor.cyranix.data.prefrences.SharedPrefManager
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import java.util.Date

class MyAppOpenManager(app: CyraNixApp) : AppOpenManager(app) {
    private var appOpenAd: AppOpenAd? = null
    private var loadTime: Long = 0

    /**
     * Creates and returns ad request.
     */
    override fun getAdRequest(): AdRequest {

        // Under GDPR an extras bundle is always attached, and it is empty unless consent status is
        // "1". In that case it carries "npa" = "1".
        if (AppPreferences.getInstance().isGdprApplicable) {
            val extras = Bundle()
            val consentStatus: String = AppPreferences.getInstance().consentStatus
            if (consentStatus == "1") {
                extras.putString("npa", "1")
            }
            return AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
        }
        return AdRequest.Builder().build()
    }

    /**
     * Request an ad.
     */
    override fun fetchAd() {

        // A missing `showingAppOpenAds` value reads as 0, which disables loading. A still-fresh ad
        // is never replaced.
        if (SharedPrefManager.getInstance().prefs.getInt("showingAppOpenAds", 0) != 0
            && !AppPreferences.getInstance().isAdFree
            && !isAdAvailable()
        ) {
            val loadCallback = createAdOpenLoadCallback()
            val request = getAdRequest()
            // The stored id wins over the default; `!!` throws if `getString` returns null.
            val adId = SharedPrefManager.getInstance().prefs.getString("preferences_AppOpenAd", "ca-app-pub-0000000000000000/0000000000")

            AppOpenAd.load(
                myApplication, adId!!, request,
                loadCallback
            )
        }
    }

    /**
     * Creates and returns ad load callback.
     */
    private fun createAdOpenLoadCallback(): AppOpenAdLoadCallback {
        val loadCallback: AppOpenAdLoadCallback = object : AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                // These two fields are what `isAdAvailable` checks.
                appOpenAd = ad
                loadTime = Date().time
                MyAppOpenManager::class.java.simpleName
            }

            // No state changes on failure, so `appOpenAd` keeps its previous value and only a
            // later `fetchAd` call retries.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                MyAppOpenManager::class.java.simpleName.toString() + " :" + loadAdError.message
            }
        }
        return loadCallback
    }

    /**
     * Check if ad exists and can be shown.
     */
    override fun isAdAvailable(): Boolean =
        appOpenAd != null && wasLoadTimeLessThanNHoursAgo(1, loadTime)

    /**
     * Counts shows and skipped calls. With the default frequency of 2, successive calls go 0 →
     * show (1), 1 → skip (2), 2 → show (3), so an ad appears on every other call.
     */
    private var currentAdFrequency = 0
    private var lastAdShownTime: Long = 0

    /**
     * Shows the ad if one isn't already showing.
     */
    override fun showAdIfAvailable() {
        if (SharedPrefManager.getInstance().prefs.getInt("showingAppOpenAds", 0) != 0
            && !AppPreferences.getInstance().isAdFree) {

            // Proceeds when no activity is tracked or when the front activity belongs to the app's
            // own package.
            if (currentActivity == null
                || currentActivity!!.javaClass.canonicalName.startsWith("com.nortalor.cyranix")){
                var frequencyCounter = AppPreferences.getInstance().prefs.getInt("rc_open_app_ad_freq", 2)
                // A frequency of 0 or 1 never skips: 0 bypasses the check, and x % 1 is always 0.
                if (frequencyCounter != 0 && currentAdFrequency != 0) {
                    if (currentAdFrequency % frequencyCounter != 0) {
                        currentAdFrequency++
                        return
                    }
                }

                // The skip branch above raises the counter, but a call that reaches here without
                // showing leaves it unchanged.
                if (!isShowingAd && isAdAvailable()) {
                    val fullScreenContentCallback: FullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                // Set the reference to null so isAdAvailable() returns false.
                                appOpenAd = null
                                // Cleared only on dismissal; it was set in
                                // `onAdShowedFullScreenContent`.
                                showingAd = false
                                fetchAd()
                            }

                            // Clears the ad and reloads without touching `showingAd`.
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                appOpenAd = null
                                fetchAd()
                            }
                            override fun onAdShowedFullScreenContent() {
                                showingAd = true
                            }
                        }
                    appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
                    appOpenAd?.show(currentActivity!!)
                    // Updated right after `show` is requested, before any callback reports the
                    // outcome.
                    currentAdFrequency++
                    lastAdShownTime = AppUtils.currentTimeMillis()
                } else {
                    isAdAvailable()

                    // `fetchAd` applies its own gates, so it loads nothing while a fresh ad is
                    // already held.
                    fetchAd()
                }
            }
        }
    }

    /**
     * `onStart` is not overridden, so the base class's process-start handling still runs. These
     * overrides keep the other process events as no-ops.
     */
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    companion object {
        private const val testAdId = "ca-app-pub-3940256099942544/3419835294"
    }
}
