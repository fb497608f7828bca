/*
 * Base class for app-open ad handling that follows which activity is in front and reacts when the
 * whole process comes to the foreground. Its init block registers the instance for both
 * per-activity callbacks and process lifecycle events, so building the object is enough to wire it
 * up. Activity start and resume store `currentActivity`, and activity destruction clears it.
 * Process `onStart` reads that reference to decide whether to post an `AdFailedTask`. Subclasses
 * supply loading, availability, showing and request building, and they share the static
 * `showingAd` flag.
 */
package com.nortalor.cyranix.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.views.MainActivity
import com.google.android.gms.ads.AdRequest
import java.util.Date

abstract class AppOpenManager(protected val myApplication: CyraNixApp) : DefaultLifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    protected var currentActivity: Activity? = null
    abstract fun fetchAd()
    abstract fun isAdAvailable(): Boolean
    abstract fun showAdIfAvailable()
    abstract fun getAdRequest(): AdRequest

    /**
     * Utility method to check if an ad was loaded less than n hours ago.
     */
    fun wasLoadTimeLessThanNHoursAgo(numHours: Long, loadTime: Long): Boolean {
        // Milliseconds since `loadTime`; for example, an ad loaded 30 minutes ago gives 1,800,000,
        // which is less than 3,600,000 × 1, so the result is true for n = 1.
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    override fun onCreate(owner: LifecycleOwner) {}
    /**
     * Runs when the process as a whole moves to started, so `currentActivity` is whatever activity
     * was last started or resumed.
     */
    override fun onStart(owner: LifecycleOwner) {
        if(currentActivity is MainActivity){
            val act = currentActivity as MainActivity
            if(!act.shouldSkipAd() && currentActivity != null){
                // Posting to the main looper runs the task on a later pass of the main message
                // queue rather than inside this lifecycle callback.
                Handler(Looper.getMainLooper()).post(AdFailedTask(this, 2))
            }
        }else if(currentActivity != null){
            currentActivity!!.javaClass
        }
    }
    override fun onStop(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {

    }
    override fun onPause(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        currentActivity!!.javaClass
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        currentActivity!!.javaClass
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the reference whichever activity is destroyed, so `onStart` posts nothing until
        // another activity starts or resumes.
        currentActivity = null
    }

    companion object {
        /**
         * Held in the companion, so one flag is shared by every instance; `isShowingAd` exposes it
         * read-only.
         */
        protected var showingAd = false
        @JvmStatic
        val isShowingAd: Boolean
            get() = showingAd
    }

    /**
     * Runs in the base constructor, before subclass properties such as `appOpenAd` and `loadTime`
     * are initialized.
     */
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
}
