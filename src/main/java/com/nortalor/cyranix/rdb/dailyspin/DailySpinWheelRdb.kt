/*
 * Keeps the daily spin wheel status in one lazily created, process-wide instance. fetchStatus
 * posts a status request to the rewards server, with a DailySpinStatusCallback bound to this
 * instance, when no stats are held and no request is marked in progress. When stats are already
 * held, it invokes the stored lobby callback instead. getSpinStatus combines the stats with the
 * stored wheel config and watched-video count into an availability flag and a countdown in
 * seconds. reset, clearAll, clearCallback and clearSpinUsageIfNewDay drop parts of this state so a
 * later fetch starts fresh.
 */
package com.nortalor.cyranix.rdb.dailyspin

import android.util.Pair
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.utils.listeners.OnFunction1
import com.nortalor.cyranix.views.main.LobbyCallback
import app.cyranix.callbacks.CallbackDispatcher
import org.json.JSONObject
import selector.CallbackSelector
import spinstatus.DailySpinStatusCallback
import java.lang.ref.WeakReference
import java.util.TimeZone

class DailySpinWheelRdb {

    var cache: ArrayList<Any>? = null
    @JvmField
    var stats: DailySpinStats? = null

    /**
     * Set when a status request is sent; while it is true and stats are null, fetchStatus sends
     * nothing.
     */
    var requesting = false

    /** The screens' name for stats. */
    var spinData: DailySpinStats?
        get() = stats
        set(value) { stats = value }

    /**
     * Held weakly so the instance keeps no strong reference to the lobby screen. fetchStatus only
     * replaces it when given a non-null callback.
     */
    var callbackRef: WeakReference<LobbyCallback>? = null

    companion object {
        @Volatile
        private var sharedInstance: DailySpinWheelRdb? = null

        @JvmStatic
        fun reset() {
            // Every step uses !!, so a missing instance or cache throws and the swallowed
            // exception ends the reset early. With a null cache, sharedInstance is left in place.
            try {
                sharedInstance!!.stats = null
                sharedInstance!!.cache!!.clear()
                sharedInstance!!.cache = null
                sharedInstance = null
            } catch (e: Exception) {
                //
            }
        }

        @JvmStatic
        fun clearCallback() {
            if (sharedInstance != null) {
                if (sharedInstance!!.callbackRef != null) {
                    sharedInstance!!.callbackRef!!.clear()
                    sharedInstance!!.callbackRef = null
                }
            }
        }

        @JvmStatic
        fun clearAll() {
            if (sharedInstance != null) {
                try {
                    // As in reset, a null cache stops the remaining steps, including clearing the
                    // callback and dropping the instance.
                    sharedInstance!!.cache!!.clear()
                    sharedInstance!!.cache = null
                    sharedInstance!!.stats = null
                    if (sharedInstance!!.callbackRef != null) {
                        sharedInstance!!.callbackRef!!.clear()
                        sharedInstance!!.callbackRef = null
                    }
                    sharedInstance = null
                } catch (e: Exception) {
                    //
                }
            }
        }

        /**
         * Drops the held stats when their last spin was on an earlier calendar day, so the next
         * load fetches the new day's status.
         */
        @JvmStatic
        fun clearSpinUsageIfNewDay() {
            val s = sharedInstance?.stats ?: return
            val last = java.util.Calendar.getInstance()
            last.timeInMillis = s.lastSpinTime
            val now = java.util.Calendar.getInstance()
            if (last.get(java.util.Calendar.YEAR) != now.get(java.util.Calendar.YEAR) ||
                last.get(java.util.Calendar.DAY_OF_YEAR) != now.get(java.util.Calendar.DAY_OF_YEAR)) {
                sharedInstance!!.stats = null
            }
        }

        @JvmStatic
        fun getInstance(): DailySpinWheelRdb {
            // Double-checked creation: the @Volatile field lets the fast path skip the lock once
            // the instance exists, and the second check under the lock stops two threads from
            // creating separate instances.
            if (null != sharedInstance) return sharedInstance!!
            synchronized(DailySpinWheelRdb::class.java) {
                if (null == sharedInstance) {
                    val created = DailySpinWheelRdb()
                    created.stats = null
                    created.cache = ArrayList()
                    sharedInstance = created
                }
                return sharedInstance!!
            }
        }

        //return <available, seconds until the next spin>
        //(false, -1) when the stats or the config are missing
        @JvmStatic
        fun getSpinStatus(): Pair<Boolean, Int> {
            if (sharedInstance == null) {
                sharedInstance = getInstance()
            }
            if (sharedInstance!!.stats == null) return Pair(false, -1)
            val s = getInstance().stats
            if (!s!!.spinAvailable) return Pair(true,0)
            val d = Storage.getInstance().dailySpinWheelConfig
            val lastSpinTime = s.lastSpinTime / 1000
            val reqTime = System.currentTimeMillis() / 1000
            if (d == null) return Pair(false,-1)
            // lastSpinTime and the current time are cut from milliseconds to seconds, and
            // spinResetTime is multiplied by 60. Example: a reset time of 60 with a last spin at
            // 1,000 seconds gives a reset at 4,600. At 4,000 seconds, with no videos left, the
            // result is (false, 600).
            val resetTime = (d.spinResetTime * 60L) + lastSpinTime
            if (reqTime > resetTime) return Pair(true,0)
            val availableSpinCount = Storage.getInstance().videoWatchedForFreeSpinCount
            // A config video count above the number of videos watched also reports a spin
            // available now.
            if (d.availableVideoCount - availableSpinCount > 0) return Pair(true,0)
            return Pair(false, (resetTime - reqTime).toInt())
        }

    }

    /** The login screens' name for clearAll. */
    fun clearInstance() = clearAll()

    /** The screens' names for fetchStatus. */
    fun fetchSpinData(callback: LobbyCallback?) = fetchStatus(callback)

    fun syncSpinData(callback: LobbyCallback?) = fetchStatus(callback)

    fun fetchStatus(callback: LobbyCallback?) {
        if (callback != null) {
            callbackRef = WeakReference(callback)
        }
        if (stats == null && !requesting) {
            requesting = true
            val rh = DailySpinStatusCallback(this)
            var tz = ""
            val args = HashMap<String, String>()
            try {
                // Uses the first ID listed for the device's raw offset, which leaves out daylight
                // saving. If the lookup throws, the request goes out with the initial tz value.
                tz = TimeZone.getAvailableIDs(TimeZone.getDefault().rawOffset)[0]
                args["tz"] = tz
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Go server fetch
            if (GoRewards.hasServerUrl()) {
                // The reply is routed through the dispatcher to the DailySpinStatusCallback built
                // above.
                GoRewards.post(
                    "/v1/rewards/daily-bonus/status",
                    JSONObject().put("tz", tz),
                    CallbackDispatcher(CallbackSelector(rh, 4), 26)
                )
            }
        } else if (stats != null) {
            //callback to set the view
            if (callbackRef?.get() as OnFunction1? != null) (callbackRef!!.get() as OnFunction1).invoke()
        }
    }

}
