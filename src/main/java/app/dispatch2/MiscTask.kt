/*
 * Runs one of many argument-free jobs picked by an integer code. Most codes call a single static
 * SDK method, while others replay a tick sound, save user state on stop, flush or reset event
 * state, reload restriction rules, log purchases and subscriptions, restore a saved session, or
 * refresh a cached model set. Several branches first ask CrashGuard whether a class is blocked and
 * report any Throwable back to it, so such failures are recorded instead of thrown out of run. All
 * state lives in static fields and shared preferences, not in the task, so each run reads it
 * afresh.
 */
package app.dispatch2

import android.preference.PreferenceManager

import app.dispatch3.RuleParser
import app.dispatch4.SessionRecord

import billing.BillingHelper
import billing.BillingSync
import billing.PurchaseLogger

import com.applovin.impl.q7_2
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.MainActivity
import com.nornelin.ads.BswAds
import com.facebook.appevents.b_2
import com.facebook.appevents.c_2
import com.facebook.appevents.f_2
import com.facebook.appevents.i_2
import com.facebook.appevents.j_2
import com.facebook.appevents.k
import com.facebook.appevents.l_2
import com.facebook.appevents.o_2
import com.facebook.internal.a1_2
import com.facebook.internal.b0_2
import com.facebook.internal.b1_2
import com.facebook.internal.f0_2
import com.facebook.internal.i0_2
import com.facebook.internal.v0_2
import com.facebook.internal.y_2
import com.facebook.t_2
import sdkcopy.com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.inmobi.media.E3
import com.inmobi.media.F5
import com.inmobi.media.Sk
import com.inmobi.media.Yk
import com.inmobi.media.ai_2
import com.inmobi.sdk.InMobiSdk
import com.vungle.ads.internal.AnalyticsClient

import crashguard.CrashGuard

import eventconfig.EventConfig

import launch.LaunchSource

import models.ModelLoader

import restrictions.RestrictionManager
import restrictions.RestrictionRules

import session.SessionHolder

import java.util.UUID
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

class MiscTask : Runnable {
    /**
     * Fixed at construction; codes 0 through 28 have their own branch and any other value runs the
     * model-refresh branch at the end.
     */
    val type: Int
    constructor(type: Int) {
        this.type = type
    }

    override fun run() {
        when (type) {
            0 -> AnalyticsClient.a()
            1 -> E3.a()
            2 -> F5.F()
            3 -> F5.N()
            4 -> F5.P()
            5 -> F5.L()
            6 -> F5.J()
            7 -> F5.H()
            8 -> Sk.b()
            9 -> Yk.d()
            10 -> ai_2.c()
            11 -> InMobiSdk.b()
            12 -> q7_2.c()
            13 -> doNothing()
            14 -> {
                // Stop the previous tick before playing it again
                var sounds: Int = SoundHandler.loadedSounds
                // loadedSounds holds the stream ID the last play returned; SoundPool returns 0
                // when play fails, so a 0 here skips the stop on the next run.
                if (sounds > 0) {
                    try {
                        // A failure to stop is logged and does not prevent the new play below.
                        SoundHandler.getSoundPool()!!.stop(sounds)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CommonUtil.logException(e)
                    }
                }
                try {
                    // Plays only when a pool exists and the tick sound ID is non-zero: volume 0.55
                    // on both channels, priority 1, loop 0 so it plays once, rate 1.0. The
                    // returned stream ID replaces loadedSounds so the following run can stop this
                    // one.
                    if (SoundHandler.getSoundPool() != null && SoundHandler.timetickSound != 0)
                        SoundHandler.loadedSounds =
                            SoundHandler.getSoundPool()!!
                                .play(
                                    SoundHandler.timetickSound,
                                    0.55f,
                                    0.55f,
                                    1,
                                    0,
                                    1.0f
                                )
                } catch (e: Exception) {
                    e.printStackTrace()
                    CommonUtil.logException(e)
                }
            }

            15 -> {
                val showAds = MainActivity.canShowAds
                Storage.getInstance().setUserOnStop()
                Storage.getInstance().setUserStatsOnStop()
            }
            16 -> {
                c_2.a()
            }

            17 -> {
                // A blocked i_2 skips the branch entirely; otherwise any Throwable is reported
                // under i_2's class rather than escaping run.
                if (!CrashGuard.isBlocked(i_2::class.java)) {
                    try {
                        // i_2.c is cleared first; the timer flush then runs only when the
                        // configured flush behavior is not EXPLICIT_ONLY.
                        i_2.c = null
                        val executor: ScheduledThreadPoolExecutor? = l_2.c
                        if (EventConfig.getFlushBehavior() != k.EXPLICIT_ONLY) {
                            i_2.d(o_2.TIMER)
                        }
                    } catch (t: Throwable) {
                        CrashGuard.report(i_2::class.java, t)
                    }
                }
            }

            18 -> {
                if (!CrashGuard.isBlocked(i_2::class.java)) {
                    try {
                        // The current i_2.a goes to j_2.m before being replaced. Swapping these
                        // two lines would pass the newly built f_2(0) instead.
                        j_2.m(i_2.a)
                        i_2.a = f_2(0)
                    } catch (t: Throwable) {
                        CrashGuard.report(i_2::class.java, t)
                    }
                }
            }

            19 -> {
                // A HashSet, so each app id is passed to i0_2.k only once even if several elements
                // share it.
                val appIds = HashSet<String>()
                val persistedEvents: f_2? = i_2.a
                var accessTokens: Set<*>? = null
                if (!CrashGuard.isBlocked(i_2::class.java)) {
                    try {
                        accessTokens = i_2.a.e()
                    } catch (t: Throwable) {
                        CrashGuard.report(i_2::class.java, t)
                    }
                }
                // If the set could not be read (blocked class or a Throwable from e), accessTokens
                // is still null and the Elvis return leaves run without calling i0_2.k. An element
                // that is not b_2 fails the unchecked cast with ClassCastException inside this
                // loop.
                for (accessTokenAppId in (accessTokens ?: return) as Set<b_2>) {
                    appIds.add(accessTokenAppId.a)
                }
                for (appId: String in appIds) {
                    i0_2.k(appId, true)
                }
            }

            20 -> {
                val inProgress: AtomicBoolean = b1_2.d
                if (!CrashGuard.isBlocked(b1_2::class.java)) {
                    try {
                        try {
                            val requests = b1_2.b
                            // Size is read once, so entries added to b1_2.b during the loop are
                            // not visited.
                            val size = requests.size
                            var i = 0
                            while (i < size) {
                                val requestWrapper = requests[i]
                                i++
                                (requestWrapper as a1_2).a(true)
                            }
                        } finally {
                            // The finally clears the in-progress flag even when a call throws,
                            // before the outer catch reports the Throwable.
                            inProgress.set(false)
                        }
                    } catch (t: Throwable) {
                        CrashGuard.report(b1_2::class.java, t)
                    }
                }
            }

            21 -> {
                BswAds.requestConsentOnStart()
            }
            22 -> {
                if (!CrashGuard.isBlocked(RestrictionManager::class.java)) {
                    try {
                        val fetchedAppSettings: com.facebook.internal.d_2? =
                            v0_2.a(t_2.a())
                        // Refreshing runs only when no settings object is returned or its e flag
                        // is false; otherwise nothing here changes, enabled included.
                        if (fetchedAppSettings == null || !fetchedAppSettings.e) {
                            val restrictionManager = RestrictionManager.instance
                            if (!CrashGuard.isBlocked(restrictionManager)) {
                                try {
                                    val appSettingsResponse: f0_2? =
                                        i0_2.k(t_2.b(), false)

                                    if (appSettingsResponse != null) {
                                        val settings = appSettingsResponse.m
                                        if (settings != null) {
                                            try {
                                                // Rules are cleared before parsing, so settings text
                                                // that is not valid JSON leaves the rule set empty;
                                                // that JSONException is dropped without a report.
                                                RestrictionRules.getRules().clear()

                                                RuleParser.parse(
                                                    JSONObject(
                                                        settings
                                                    )
                                                )
                                            } catch (je: JSONException) {
                                            }
                                        }
                                    }
                                } catch (t: Throwable) {
                                    CrashGuard.report(restrictionManager, t)
                                }
                            }
                            // Set whenever the outer check passed, even if the fetch or parse
                            // failed or the manager instance is blocked.
                            RestrictionManager.enabled = true
                        }
                    } catch (t: Throwable) {
                        CrashGuard.report(RestrictionManager::class.java, t)
                    }
                }
            }

            23 -> {
                com.mbridge.msdk.config.component.common.util.d_2.d()
            }
            24 -> {
                val alarmValue = AlarmManagerSchedulerBroadcastReceiver.a
            }

            25 -> {
                val context = t_2.a()
                var purchases: List<Any?>? = BillingHelper.getPurchases(context, PurchaseLogger.billingService)
                // The !! requires getPurchases to return a list; an empty list triggers the
                // history fallback below.
                if (purchases!!.isEmpty()) {
                    val billingService = PurchaseLogger.billingService
                    var history: List<Any?>? = null
                    if (!CrashGuard.isBlocked(BillingHelper::class.java)) {
                        try {
                            val emptyHistory = ArrayList<Any?>()
                            if (billingService != null) {
                                val helper = BillingHelper.instance
                                // History is queried only when the billing service is set and
                                // reflection finds the IInAppBillingService class with a
                                // getPurchaseHistory method; otherwise the fallback is an empty
                                // list.
                                val iapClass = helper.findClass(context, "com.android.vending.billing.IInAppBillingService")
                                if (iapClass != null && helper.findMethod(iapClass, "getPurchaseHistory") != null) {
                                    history = helper.toPurchaseList(helper.queryInAppHistory(context, billingService))
                                } else {
                                    history = emptyHistory
                                }
                            } else {
                                history = emptyHistory
                            }
                        } catch (t: Throwable) {
                            CrashGuard.report(BillingHelper::class.java, t)
                        }
                    }
                    // If BillingHelper is blocked or the query threw, history is still null, and
                    // null is what gets logged.
                    purchases = history
                }
                // Logged with false, the flag code 26 also uses for current purchases; only the
                // subscription history there uses true.
                PurchaseLogger.logPurchases(context, purchases, false)
            }

            26 -> {
                val context = t_2.a()

                PurchaseLogger.logPurchases(context, BillingHelper.getPurchases(context, PurchaseLogger.billingService), false)
                var subscriptions: List<Any?>? = null
                val billingService = PurchaseLogger.billingService
                if (!CrashGuard.isBlocked(BillingHelper::class.java)) {
                    try {
                        val helper = BillingHelper.instance
                        // Queries the "subs" history; if blocked or failing, subscriptions stays
                        // null and null is logged with the true flag.
                        subscriptions = helper.toPurchaseList(helper.queryHistory(context, "subs", billingService))
                    } catch (t: Throwable) {
                        CrashGuard.report(BillingHelper::class.java, t)
                    }
                }
                PurchaseLogger.logPurchases(context, subscriptions, true)
            }
            27 -> {
                BillingSync.sync()
            }

            28 -> {
                // Restores only when no session is held, so a live session is never overwritten by
                // saved values.
                if (SessionHolder.currentSession == null) {
                    val sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(t_2.a())

                    val startTime: Long = sharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0)
                    val endTime: Long = sharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0)
                    val appId: String? = sharedPreferences.getString("com.facebook.appevents.SessionInfo.sessionId", null)

                    var sessionInfo: SessionRecord? = null
                    // All three saved values are needed. A zero start or end time or a missing id
                    // leaves sessionInfo null, and null is stored. For example, start 1000 with
                    // end 0 restores nothing.
                    if (startTime != 0L && endTime != 0L && appId != null) {
                        sessionInfo = SessionRecord(startTime, endTime)
                        sessionInfo.interruptionCount =
                            sharedPreferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
                        val defaultSharedPreferences =
                            PreferenceManager.getDefaultSharedPreferences(t_2.a())
                        var sourceApplicationInfo: LaunchSource? = null
                        // Source info is attached only when the calling-package key exists;
                        // openedByApplink then defaults to false if it is absent.
                        if (defaultSharedPreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            val callingApplicationPackage = defaultSharedPreferences.getString(
                                "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null)
                            val openedByApplink =
                                defaultSharedPreferences.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false)
                            sourceApplicationInfo =
                                LaunchSource(callingApplicationPackage, openedByApplink, 1)
                        }
                        sessionInfo.sourceInfo = sourceApplicationInfo
                        sessionInfo.restoredAt = System.currentTimeMillis()
                        // Assigned last. A stored id that is not a valid UUID makes fromString
                        // throw IllegalArgumentException, which nothing here catches, so
                        // currentSession is left unset.
                        sessionInfo.sessionId = UUID.fromString(appId)
                    }
                    SessionHolder.currentSession = sessionInfo
                }
            }

            else -> {
                val modelLoader = ModelLoader.instance
                if (!CrashGuard.isBlocked(ModelLoader::class.java)) {
                    try {
                        // Mode 0 is Context.MODE_PRIVATE.
                        val modelStore = t_2.a()
                            .getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
                        val modelKey = "models"
                        val timestampKey = "model_request_timestamp"
                        val modelString = modelStore.getString(modelKey, null)
                        var modelJSON: JSONObject? = null

                        // A missing or empty cache string becomes an empty object, which forces a
                        // download below because reuse needs a non-empty cache.
                        if (modelString != null && modelString.length != 0) {
                            modelJSON = JSONObject(modelString)
                        } else {
                            modelJSON = JSONObject()
                        }

                        val modelTimestamp = modelStore.getLong(timestampKey, 0)
                        val validReusedModels = b0_2.b(y_2.ModelRequest)

                        var needsReload = true
                        // Reuse needs b0_2.b to be true for ModelRequest, a non-empty cache,
                        // modelLoader not blocked and a saved timestamp.
                        if (validReusedModels && modelJSON.length() != 0 && !CrashGuard.isBlocked(modelLoader) && modelTimestamp != 0L) {
                            try {
                                // The reuse window is three days, 259,200,000 ms. A cache saved
                                // two days ago (172,800,000 ms) is reused; one saved four days ago
                                // is fetched again.
                                if (System.currentTimeMillis() - modelTimestamp < TimeUnit.DAYS.toMillis(3)) {
                                    needsReload = false
                                }
                            } catch (t: Throwable) {
                                CrashGuard.report(modelLoader, t)
                            }
                        }
                        if (needsReload) { // Attempt to re-download model if stale
                            val downloadedModel = modelLoader.fetchModels()

                            if (downloadedModel == null) {
                                // A failed fetch returns before anything is loaded and leaves the
                                // stored models and timestamp untouched, so the next run tries
                                // again.
                                return
                            } else { // Only reset cached timestamp on success
                                modelStore.edit().putString(modelKey, downloadedModel.toString()).putLong(timestampKey, System.currentTimeMillis()).apply()
                                modelJSON = downloadedModel
                            }
                        }
                        // Loads, then applies, either the reused cache or the fresh download.
                        modelLoader.loadModels(modelJSON)
                        modelLoader.applyModels()
                    } catch (ignored: Exception) {
                    } catch (t: Throwable) {
                        // The Exception catch above comes first, so exceptions such as a malformed
                        // cached JSON string are dropped silently; only other Throwables, such as
                        // Errors, reach this report.
                        CrashGuard.report(ModelLoader::class.java, t)
                    }
                }
            }
        }
    }

    /**
     * Empty body; code 13 calls it, so running that code has no effect.
     */
    private fun doNothing() {
    }
}
