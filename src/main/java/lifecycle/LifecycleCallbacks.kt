package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.nornelin.ads.BswAds

/**
 * Follows the app's activities for BswAds: the current activity, the first resume (consent request and
 * the waiting cold-start app-open), the app going to the background and coming back (warm start), and
 * the banner refresh while any activity is started.
 */
internal class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        BswAds.currentActivity = activity
        if (BswAds.isColdStart || BswAds.consentRequestPending) {
            BswAds.isColdStart = false
            BswAds.consentRequestPending = false
            BswAds.requestConsentOnStart()
        }
        if (BswAds.appOpenPendingOnInit) {
            BswAds.appOpenPendingOnInit = false
            BswAds.handleColdStart(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        BswAds.startedActivityCount++
        BswAds.syncBannerForegroundState(BswAds.startedActivityCount)
        if (BswAds.startedActivityCount == 1 && BswAds.isReady()) BswAds.onWarmStart(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        // Registration comes after the app's first activities started, so the count never goes below zero.
        BswAds.startedActivityCount = maxOf(0, BswAds.startedActivityCount - 1)
        if (BswAds.startedActivityCount == 0) BswAds.backgroundTimeMillis = System.currentTimeMillis()
        BswAds.syncBannerForegroundState(BswAds.startedActivityCount)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (BswAds.currentActivity === activity) BswAds.currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
