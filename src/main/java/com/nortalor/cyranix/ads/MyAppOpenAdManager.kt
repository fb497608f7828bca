/*
 * Shows an app-open ad when the app process comes back to the foreground, and keeps one loaded ad
 * ready for that moment. The outer class listens to activity callbacks and to the process
 * lifecycle. Activity start tracks the foreground activity, and activity resume requests a load.
 * Process start asks the inner manager to show an ad over MainActivity. The inner AppOpenAdManager
 * owns the single cached ad, its load time and the loading and showing flags, and it loads a
 * replacement after each ad closes. Paid impressions of a loaded ad are logged to Firebase
 * Analytics.
 */
package com.nortalor.cyranix.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.data.prefrences.BuildTypePrefrences
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.MainActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.util.Date

/**
 * The init block registers this instance for both activity and process callbacks, so each instance
 * created receives its own copy of every event.
 */
class MyAppOpenAdManager(application: Application) : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Holds the last activity started while no ad was showing. It is cleared when that activity is
     * destroyed, so a destroyed activity is not kept.
     */
    private var currentActivity: Activity? = null
    private val appOpenAdManager: AppOpenAdManager

    companion object {
        const val TAG = "AppOpenAds"
    }

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appOpenAdManager = AppOpenAdManager()
    }

    fun loadAd(activity: Activity) {
        appOpenAdManager.loadAd(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?){

    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check makes sure that destroying any other activity leaves the tracked one
        // in place.
        if (currentActivity === activity) {
            currentActivity = null
        }

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        // Every resume requests a load, but loadAd returns early while a load is running or a
        // fresh ad is cached, so repeated resumes do not stack requests.
        loadAd(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        // Activities started while an ad is showing are ignored, so currentActivity keeps the
        // activity underneath the ad.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) {

    }
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {
        // An ad is shown only over MainActivity, and only when its isGameFragmentActive returns
        // false.
        if(currentActivity !is MainActivity){
            return
        }
        if((currentActivity as MainActivity).isGameFragmentActive()){
            return
        }
        currentActivity?.let {
            appOpenAdManager.showAdIfAvailable(it)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: (() -> Unit)?) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener)
    }

    inner class AppOpenAdManager {
        private var appOpenAd: AppOpenAd? = null
        private var isLoadingAd = false
        var isShowingAd = false
        private var loadTime: Long = 0
        /**
         * Read once, when the manager is constructed, from the preference key, with the literal as
         * the fallback.
         */
        val adUnitId = BuildTypePrefrences.getInstance().preferences.getString(
            "preferences_AppOpenAd",
            "ca-app-pub-0000000000000000/0000000000"
        )

        private fun isAdAvailable(): Boolean {
            // For example, an ad loaded 3.5 hours ago gives 12,600,000 ms, which is below
            // 14,400,000, so it is available. At exactly 4 hours it is not.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
        }

        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            // loadTime starts at 0 and is set only on a successful load. Before that, appOpenAd is
            // null, so the result is false either way.
            val dateDifference: Long = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * numHours
        }


        fun loadAd(context: Context) {
            if (isLoadingAd || isAdAvailable()) {
                return
            }
            // Nothing is requested, and isLoadingAd stays false, until BswAdsBridge.isReady
            // returns true.
            if(!BswAdsBridge.isReady()){
                return
            }

            // Set before the asynchronous load so that calls made during the load return early.
            // Both load callbacks reset it.
            isLoadingAd = true
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                context,
                adUnitId,
                request,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        // Called when an app open ad has loaded.
                        appOpenAd = ad
                        isLoadingAd = false
                        // Wall-clock time, compared later by wasLoadTimeLessThanNHoursAgo.
                        loadTime = Date().time
                        // Reports each paid impression to analytics.
                        ad.setOnPaidEventListener { adValue ->
                            val responseInfo = ad.responseInfo
                            val network = responseInfo.mediationAdapterClassName
                            Gson().toJson(adValue)
                            Gson().toJson(responseInfo)
                            val unitId = adUnitId
                            try {
                                val bundle = Bundle()
                                bundle.putLong("valuemicros", adValue.valueMicros)
                                bundle.putString("currency", adValue.currencyCode)
                                bundle.putInt("precision", adValue.precisionType)
                                bundle.putString("adunitid", unitId)
                                bundle.putString("network", network)
                                FirebaseAnalytics.getInstance(CyraNixApp.appContext).logEvent("paid_ad_impression", bundle)
                                Utilities.logD("AnalyticsHelper", "Event : paid_ad_impression,Params : $bundle")
                            } catch (e: Exception) {
                                e.printStackTrace()
                                CommonUtil.recordException(e)
                            }
                        }
                    }

                    // No retry happens here. The next attempt comes from the next activity resume
                    // or show attempt.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Called when an app open ad has failed to load.
                        isLoadingAd = false
                    }
                }
            )
        }


        fun showAdIfAvailable(activity: Activity) {
            // Passes an empty listener, so callers of this overload get no completion signal.
            showAdIfAvailable(activity) {}
        }


        /**
         * The checks run in order, and every early return above the availability check leaves the
         * listener uninvoked.
         */
        fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: (() -> Unit)?) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                return
            }

            if(Storage.getInstance().isAdRemoved()) {
                return
            }

            if(MainActivity.dialogShowing) {
                return
            }

            // Only show over activities that belong to this app.
            currentActivity?.let {
                // A null canonical name, as for anonymous or local classes, aborts the show. When
                // currentActivity is null, this whole check is skipped.
                val canonicalName = it::class.java.canonicalName ?: return
                // The class name must contain the app package name, so activities from other
                // packages are not covered by an ad.
                if (!canonicalName.contains(it.baseContext.packageName)) {
                    return
                }
            }

            // If the ad is not available, do not show the ad.
            if (!isAdAvailable()) {
                // When no fresh ad is cached, the listener runs at once and a new load starts.
                onShowAdCompleteListener?.invoke()
                loadAd(activity)
                return
            }

            appOpenAd?.setFullScreenContentCallback(
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // An app-open ad is used only once, so it is dropped and replaced with a
                        // new load whether it closed normally or failed to show.
                        appOpenAd = null
                        isShowingAd = false

                        onShowAdCompleteListener?.invoke()
                        loadAd(activity)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        appOpenAd = null
                        isShowingAd = false

                        onShowAdCompleteListener?.invoke()
                        loadAd(activity)
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                    }
                })
            // Set before show so that the ad's own activity starting does not replace
            // currentActivity, and so that a second call returns early.
            isShowingAd = true

            appOpenAd?.show(activity)
        }
    }

}
