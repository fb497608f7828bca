package com.nortalor.cyranix.views

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.nortalor.cyranix.R
import com.nortalor.cyranix.adapters.InGameNotificationAdapter
import com.nortalor.cyranix.ads.BswAdsBridge
import com.nortalor.cyranix.ads.InitGlobalBannerAd
import com.nortalor.cyranix.ads.InitInterstitial
import com.nortalor.cyranix.ads.InitNativeAd
import com.nortalor.cyranix.ads.InitRewardedAds
import com.nortalor.cyranix.ads.InitRewardedInterstitial
import com.nortalor.cyranix.ads.RewardTimelineData
import com.nortalor.cyranix.contracts.Callback
import com.nortalor.cyranix.contracts.ChallengeFriendsListener
import com.nortalor.cyranix.contracts.DrawerInteractionListener
import com.nortalor.cyranix.contracts.EditProfileDialogInteractionListener
import com.nortalor.cyranix.contracts.GameFragmentInteractionListener
import com.nortalor.cyranix.contracts.LobbyInteractionListener
import com.nortalor.cyranix.contracts.LoginInteractionListener
import com.nortalor.cyranix.contracts.SettingsDialogInteractionListener
import com.nortalor.cyranix.contracts.UserStatsDialogInteractionListener
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.inApp.InAppShopFragment
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb
import com.nortalor.cyranix.rdb.dbModel.MultiPlayerStats
import com.nortalor.cyranix.rdb.dbModel.UserStats
import com.nortalor.cyranix.rdb.dbModel.UserSubscription
import com.nortalor.cyranix.rdb.multiplayer.LocalMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.misc.ServerTimeSyncer
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.CountryReader
import com.nortalor.cyranix.utils.ExtraState
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.LocationPermissionCallback
import com.nortalor.cyranix.utils.tables.ProcessDialog
import com.nortalor.cyranix.views.dialogs.BuddyListReceiver
import com.nortalor.cyranix.views.dialogs.CustomFeedbackDialog
import com.nortalor.cyranix.views.dialogs.DailyRewardWallDialog
import com.nortalor.cyranix.views.dialogs.DailySpinWheelDialog
import com.nortalor.cyranix.views.dialogs.DialogChooseRoom
import com.nortalor.cyranix.views.dialogs.DoubleDailyRewardWallDialog
import com.nortalor.cyranix.views.dialogs.FreeBonusDialog
import com.nortalor.cyranix.views.dialogs.FriendsAndBuddyListDialog
import com.nortalor.cyranix.views.dialogs.GetLostConisBack
import com.nortalor.cyranix.views.dialogs.InsufficientCoinsRewardDialog
import com.nortalor.cyranix.views.dialogs.LocalChallengeFragment
import com.nortalor.cyranix.views.dialogs.PleaseWaitDialog
import com.nortalor.cyranix.views.dialogs.SurpriseDialog
import com.nortalor.cyranix.views.dialogs.TwoButtonDialog
import com.nortalor.cyranix.views.game.GameFragment
import com.nortalor.cyranix.views.main.LobbyFragment
import com.nortalor.cyranix.views.main.SplashFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garnetec.sdk.AddCoinsListener
import com.garnetec.sdk.CoinUpdateListener
import com.garnetec.sdk.CoinsClaimedCallback
import com.garnetec.sdk.EventLogger
import com.garnetec.sdk.NameNode
import com.garnetec.sdk.Playable
import com.garnetec.sdk.RemainingTimeListener
import com.garnetec.sdk.RemainingTimeTrigger
import com.garnetec.sdk.ResumeEventRegistrar
import com.garnetec.sdk.ResumeListener
import com.garnetec.sdk.ShareStatusRegistrar
import com.garnetec.sdk.WatchVideoTimeline
import app.cyranix.callbacks.CallbackDispatcher
import reward.RewardClaimCallback
import java.lang.ref.WeakReference
import java.util.TimeZone
import org.json.JSONObject

open class MainActivity : AppCompatActivity(), SplashFragment.ActivityCallBack, LoginInteractionListener, LobbyInteractionListener,
    GameFragmentInteractionListener, DrawerInteractionListener, EditProfileDialogInteractionListener, UserStatsDialogInteractionListener,
    SettingsDialogInteractionListener, ChallengeFriendsListener, NameNode, ResumeEventRegistrar, Playable, ShareStatusRegistrar, EventLogger, CoinUpdateListener,
    WatchVideoTimeline, RemainingTimeTrigger, GetLostConisBack.CoinsUpdatedListener, AddCoinsListener, CoinsClaimedCallback {

    var freeBonusDialog: FreeBonusDialog? = null
    var insufficientCoinsDialog: InsufficientCoinsRewardDialog? = null
    var dialogChooseRoom: DialogChooseRoom? = null
    var drawerLayout: DrawerLayout? = null
    var facebookHelper: com.facebook.internal.j_2? = null
    var dailyRewardWallDialog: DailyRewardWallDialog? = null
    var customDailyRewardDialog: DoubleDailyRewardWallDialog? = null
    var dialogShowing = false
    var notificationList: RecyclerView? = null
    var fragmentContainer: FrameLayout? = null
    var inGameNotificationAdapter: InGameNotificationAdapter? = null
    var billingHelper: BillingManager? = null
    var isLoaded = false
    var twoButtonDialog: TwoButtonDialog? = null
    var pendingRoomId: String? = null
    var lastRoomCode: String? = null
    var offerWallDataClient: ResumeListener? = null
    var inviteSource: String? = null
    var surpriseDialog: SurpriseDialog? = null
    var dailySpinWheelDialog: DailySpinWheelDialog? = null
    var customFeedbackDialog: CustomFeedbackDialog? = null
    var mainView: View? = null
    var pleaseWaitDialog: PleaseWaitDialog? = null
    var isActivityVisible = false
    var offerWallClient: RemainingTimeListener? = null
    var friendsAndBuddyListDialog: FriendsAndBuddyListDialog? = null
    var isActivityDestroyed = false
    var isGameStarted = false
    var isDailyVideoClaimRequested = false
    var lastClickTime = 0L
    var lastActionTime = 0L
    var isGameRestoring = false
    var isDialogShowing2 = false
    var isFirstFocus = true
    var isRestartPending = false
    var locationPermissionCallback: LocationPermissionCallback? = null
    val coinsCallback: OnCoinsUpdatedCallback = OnCoinsUpdatedCallback(this, 7)
    /**
     * Volatile, so a write from one thread is seen by readers on other threads without locking.
     */
    @Volatile
    var isForeground = true
    var gameScreenIconConfig: JSONObject? = null
    val dailyRewardCallback: DailyRewardResultHandler = DailyRewardResultHandler(this, 2)

    fun dismissChallengeDialog() {
        // Dismissal is skipped once the activity is finishing or destroyed. The reference is then
        // kept, since it is only cleared inside this guard.
        if (!isFinishing && !isActivityDestroyed && dialogChooseRoom != null && dialogChooseRoom!!.isVisible) {
            try {
                dialogChooseRoom!!.R0(false, false)
            } catch (e: IllegalStateException) {
                CommonUtil.logException(e)
            }
            dialogChooseRoom = null
        }
    }

    fun dismissDailyRewardWall() {
        // Reset first, even when the activity is finishing.
        isDialogShowing2 = false
        if (!isFinishing && !isActivityDestroyed) {
            val dialog = dailyRewardWallDialog
            if (dialog != null) {
                // Detached even when the dialog is not shown, so the dropped dialog holds no
                // callback of this activity.
                dialog.resultCallback = null
                if (dialog.X0()) {
                    try {
                        dailyRewardWallDialog!!.Q0()
                    } catch (e: IllegalStateException) {
                        CommonUtil.logException(e)
                    }
                }
                dailyRewardWallDialog = null
            }
        }
    }

    fun dismissPleaseWaitDialog() {
        if (!isFinishing && !isActivityDestroyed) {
            try {
                if (!isFinishing && !isActivityDestroyed) {
                    pleaseWaitDialog = null
                    try {
                        // Looked up by tag, so the instance the fragment manager currently holds
                        // is dismissed even if the field was never set. Errors are swallowed.
                        val dialogFragment = supportFragmentManager.findFragmentByTag("pleaseWaitDialog")
                        if (dialogFragment != null) {
                            (dialogFragment as PleaseWaitDialog).R0(false, false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    pleaseWaitDialog = null
                }
                if (pleaseWaitDialog != null) {
                    pleaseWaitDialog!!.R0(false, false)
                    pleaseWaitDialog = null
                }
            } catch (ignore: Exception) {
            }
        }
    }

    fun dismissFreeBonusDialog() {
        val dialog = freeBonusDialog
        if (dialog != null) {
            try {
                if (dialog.isShowing) {
                    freeBonusDialog!!.dismiss()
                }
            } catch (ignore: Exception) {
            }
        }
        // Always cleared, even if dismissing threw.
        freeBonusDialog = null
    }

    /**
     * Only Facebook-logged-in users with a valid id get friends. Cached buddies are returned
     * without a request, but only when a listener is given. A null listener still triggers the
     * request if a server URL is set.
     */
    fun fetchFriends(listener: Callback?) {
        if (getValidUserId() != null && LogInUtil.getInstance().isFacebookLogin(getCurrentUser())) {

            if (listener != null && getBuddies() != null) {
                listener.onResponse(getBuddies())
                return
            }

            if (GoRewards.hasServerUrl()) {
                val callback = RewardAndBuddyFunction(this, listener)
                GoRewards.request("GET", "/v1/friends/list", null, CallbackDispatcher(callback, 29))
            } else {
                // Without a server URL the listener is told null, the same answer as for a user
                // who is not logged in.
                if (listener != null) {
                    listener.onResponse(null)
                }
            }
        } else {
            if (listener != null) {
                listener.onResponse(null)
            }
        }
    }

    /**
     * Silently does nothing without a server URL or a stored user.
     */
    fun fetchUserStats() {
        if (!GoRewards.hasServerUrl()) {
            return
        }

        if (Storage.getInstance().getUser() == null) {
            return
        }
        GoRewards.request("GET", "/v1/me/stats", null, StatsResponseHandler(this, 0))
    }

    /**
     * Replaces whatever view the container held. Does nothing while finishing or before the
     * container is set.
     */
    open fun addInfolayout(v: View) {
        if (!isFinishing && fragmentContainer != null) {
            fragmentContainer!!.removeAllViews()
            fragmentContainer!!.addView(v)
        }
    }

    fun clearSessionData() {
        val startTime = System.currentTimeMillis()
        ServerTimeSyncer.getInstance().stopServerTimeSync()
        if (AnalyticsHelper.instance != null) {
            AnalyticsHelper.firebaseAnalytics = null
            AnalyticsHelper.instance = null
        }
        FontCache.getInstance()
        FontCache.instance = null
        // Cleared before being dropped, so any other holder of the same list also sees it empty.
        ExtraState.list?.also { it.clear() }
        ExtraState.list = null
        FontCache.CustomToast.instance?.let {
            it.textView?.clear()
        }
        FontCache.CustomToast.instance = null
        CountryReader.cache = null
        LogInUtil.getInstance().friendCache.clear()
        InitInterstitial.clear()
        InitRewardedInterstitial.clear()
        InitRewardedAds.clear()
        InitGlobalBannerAd.clear()
        InitNativeAd.clear()
        val billing = billingHelper
        if (billing != null) {
            val client: BillingClient? = billing.client
            // The connection is ended only when the client is ready. billingHelper is dropped
            // either way.
            if (client != null && client.isReady) {
                client.endConnection()
                billing.client = null
            }
            billingHelper = null
        }
        val elapsed = System.currentTimeMillis() - startTime
    }

    fun popBackStack() {
        if (!isFinishing && supportFragmentManager != null && !isActivityDestroyed) {
            supportFragmentManager.M()
        }
    }

    /**
     * Stored in the companion object, so one instance is built with the first activity that asks
     * and is then shared by later activities.
     */
    @Synchronized
    fun getLocalMultiplayer(): LocalMultiplayer {
        if (localMultiplayer == null) {
            localMultiplayer = LocalMultiplayer(this)
        }
        return localMultiplayer!!
    }

    fun launchSubscription(skuId: String) {
        // The SKU is stored even when billing is not connected and no purchase starts.
        Storage.getInstance().setSelectedSKUID(skuId)
        val billing = billingHelper
        // Only start a purchase once the billing connection reports state 0
        if (billing != null && billing.connectionState == 0) {
            BswAdsBridge.beginAppOpenSuppress()
            billingHelper!!.launchPurchaseFlow(skuId, "subs")
        }
    }

    /**
     * A visible game fragment takes priority over the lobby. The challenge dialog and the
     * daily-spin status are handled whatever screen is shown.
     */
    fun onConnectionChanged(state: Boolean) {
        val gameFragment: GameFragment? = getGameFragment()
        if (gameFragment != null && gameFragment.isVisible && !isFinishing) {
            val imageView = findViewById<ImageView>(R.id.wifiIcon)
            imageView.visibility = View.GONE
            if (gameFragment.context != null) {
                val presenter: GamePresenter? = gameFragment.presenter
                if (presenter != null) {
                    presenter.setConnected(state)
                }
            }
        } else {
            val lobbyFragment: LobbyFragment? = getLobbyFragment()
            if (lobbyFragment != null && lobbyFragment.isVisible && !isFinishing) {
                ProcessDialog.dismissDialog()
                lobbyFragment.loadingProgressBar.visibility = View.GONE
                if (state) {
                    lobbyFragment.updateBlitzVisibility()
                    // The daily spin is not refreshed while the tutorial runs.
                    if (!lobbyFragment.tutorialRunning) {
                        lobbyFragment.refreshDailySpin()
                    }
                    if (lobbyFragment.blitzAnimationStarted) {
                        lobbyFragment.playBlitzModeAnimation()
                    } else {
                        lobbyFragment.startLobbyAnimations()
                    }
                } else {
                    lobbyFragment.setDailySpinAnimating(false)
                    lobbyFragment.playOfflineAnimation()
                    lobbyFragment.hideBlitzCountdown()
                }
                lobbyFragment.setOfflineModeButtons(state)
                lobbyFragment.resumeRefreshCallback.invoke()
            }
        }
        val dialog = supportFragmentManager.findFragmentByTag("LocalChallengeFragment") as? LocalChallengeFragment
        if (dialog != null && dialog.isVisible) {
            dialog.refresh()
        }
        // Spin status is fetched only while the activity is visible and no stats are loaded yet.
        if (isActivityVisible && DailySpinWheelRdb.getInstance().stats == null) {
            val rdb = DailySpinWheelRdb.getInstance()
            getValidUserId()
            rdb.fetchStatus(null)
        }
    }

    /**
     * Argument order: input4 is the bet amount, input3 the room code, input2 the player count, and
     * input1 is passed on unchanged and may be null.
     */
    fun createRoom(input4: String?, input3: String?, input2: String?, input1: String?) {
        if (input4 == null || input3 == null || input2 == null) {
            return
        }
        // Trimming drops every char up to space, the same set as String.trim. For example, " 500 "
        // becomes 500.
        val betAmount = input4.trim { it <= ' ' }
        // Recorded before the sign-in and level checks, so it holds even when no match starts.
        lastRoomCode = input3.trim { it <= ' ' }
        val noOfPlayers = input2.trim { it <= ' ' }
        if (getCurrentUser() == null || Storage.getInstance().getUser() == null) {
            if (getLoginFragment() == null) {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = "Not Signed In."
                toast.show()
                checkLogInState()
            }
            return
        }

        try {
            val playersCount = noOfPlayers.toInt()
            val amount = betAmount.toInt()
            val currentStats = Storage.getInstance().getUserStats().getM()
            // Users below the special-room level get a toast naming the required level and no
            // match.
            if (currentStats != null && currentStats.getL() < Storage.getInstance().getSpecialRoomReqLevel()) {
                if (!isFinishing && applicationContext != null) {
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = getString(R.string.msg_vip_locked, Storage.getInstance().getSpecialRoomReqLevel())
                    toast.show()
                }
                return
            }
            startRandomMatch(playersCount, amount, input1)

        } catch (e: NumberFormatException) {
            e.printStackTrace()
            CommonUtil.logException(e)
        }
    }

    /**
     * The receiver gets null without a valid user id, and an empty set when nothing is stored. The
     * stored JSON array goes into a HashSet, so ["a","b","a"] yields {a, b}.
     */
    fun fetchRecentBuddies(receiver: BuddyListReceiver) {
        if (getValidUserId() != null) {
            val collection = HashSet<String>()
            val recentBuddies = Storage.getInstance().getRecentBuddies()
            if (recentBuddies != null && !recentBuddies.isEmpty()) {
                val token = object : TypeToken<HashSet<String>>() {}
                collection.addAll(Gson().fromJson<Collection<String>>(recentBuddies, token.type))
            }
            receiver.invoke(collection)
            return
        }
        receiver.invoke(null)
    }

    /**
     * At most one shop fragment is shown. A visible one ends the call, and an existing one is
     * reused instead of adding another.
     */
    override fun countingComplete() {
        if (!isFinishing && !isActivityDestroyed) {
            val manager = supportFragmentManager
            // Nothing to do while a shop fragment is already on screen
            for (frag in manager.c.f()) {
                if (frag is InAppShopFragment && frag.isVisible) return
            }

            val existingShop = getShopFragment()
            if (existingShop != null) {
                manager.N(0, "ShopFragment")
            } else {
                val inAppShop = InAppShopFragment()
                val t = androidx.fragment.app.a_2(manager)
                // The "ShopFragment" string is used both as this tag and in the lookup at the
                // reuse branch, so these must stay equal.
                t.d(R.id.root_main_activity, inAppShop, "ShopFragment", 1)
                t.c("ShopFragment")
                t.h(false)
            }
        }
    }

    fun closeDrawer() {
        if (drawerLayout != null) {
            val drawer = drawerLayout
            val gravity = androidx.core.view.GravityCompat.START
            val drawerView = drawer!!.e(gravity)
            if (drawerView != null && androidx.drawerlayout.widget.DrawerLayout.l(drawerView)) {

                val START = androidx.core.view.GravityCompat.START
                val drawerView2 = drawer.e(START)
                if (drawerView2 == null) {
                    throw IllegalArgumentException(
                        "No drawer view found with gravity " + androidx.drawerlayout.widget.DrawerLayout.i(
                            START
                        )
                    )
                }
                drawer.c(drawerView2, true)

                // Locked closed only after it was open and got closed, so it cannot be swiped open
                // again until unlocked.
                drawerLayout!!.setDrawerLockMode(androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }
    }

    /**
     * Copies the "m" object of gameScreenIconConfig into the stats' MultiPlayerStats. Nothing
     * changes if the config, the stats' M value or "m" is missing.
     */
    fun mergeServerStats(stats: UserStats) {
        val icon = gameScreenIconConfig ?: return
        val mp: MultiPlayerStats = stats.getM() ?: return
        val json = icon.optJSONObject("m") ?: return

        // Subscription (psb)
        val psbObj = json.optJSONObject("psb")
        if (psbObj != null) {
            val sub = UserSubscription()
            // Absent "s" or "e" become 0, because optInt and optLong fall back to 0. Unlike es and
            // cs, which are only overwritten when their key is present.
            sub.setS(psbObj.optInt("s"))
            sub.setE(psbObj.optLong("e"))
            mp.setPsb(sub)
        }

        if (json.has("es")) {
            mp.setEs(json.optLong("es"))
        }

        if (json.has("cs")) {
            mp.setCs(json.optLong("cs"))
        }

        // Copy every key of "tb" into a map
        val tbObj = json.optJSONObject("tb")
        if (tbObj != null) {
            val map = HashMap<String, Any?>()
            val keys = tbObj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                map.put(key, tbObj.opt(key))
            }
            mp.setTb(map)
        }
    }

    /**
     * One claim per flag: the flag is set before any request and this method never clears it, so
     * later calls do nothing.
     */
    fun claimDailyVideoReward(rewarded: Boolean) {
        if (!isDailyVideoClaimRequested) {
            isDailyVideoClaimRequested = true
            // The request holds the callback only weakly, so a pending claim does not keep this
            // activity alive; the strong reference stays in dailyRewardCallback.
            val reference = WeakReference(dailyRewardCallback)
            val params = HashMap<String, Any>()
            try {
                // Picks the first zone ID that shares the device's raw UTC offset, ignoring
                // daylight saving, so the ID sent may differ from the device's own zone while
                // having the same offset.
                val availableIDs = TimeZone.getAvailableIDs(TimeZone.getDefault().rawOffset)
                if (availableIDs != null && availableIDs.size > 0) {
                    params["tz"] = availableIDs[0]
                }
                if (rewarded) {
                    params["rewarded"] = true
                }
                params["os"] = "a"
                params["v"] = 4047
            } catch (e: Exception) {
                e.printStackTrace()
                CommonUtil.logException(e)
            }
            if (GoRewards.hasServerUrl()) {
                val timeZone = params["tz"] as String?
                val timeZoneId = timeZone ?: ""
                val rewardCallback = RewardClaimCallback(0, reference)
                val body = JSONObject().put("tz", timeZoneId).put("rewarded", rewarded)
                GoRewards.post("/v1/rewards/daily-video/claim", body, CallbackDispatcher(rewardCallback, 27))
            }
        }
    }

    /**
     * Runs once per restore: when lastActionTime is positive, both isGameRestoring and
     * lastActionTime are reset whether or not a dialog appears. With lastActionTime at 0, the
     * restore flag stays set.
     */
    fun showCoinsRewardDialog() {
        if (isGameRestoring) {
            val actionTime = this.lastActionTime
            if (actionTime > 0L) {
                isGameRestoring = false

                if (!CommonUtil.hasEnoughCoins(actionTime)) {
                    val defaultFlag = InsufficientCoinsRewardDialog.DEFAULT_FLAG
                    val jsonString = Storage.getInstance().getRewardTimelineData()

                    if (jsonString != null && jsonString.length != 0) {
                        // The timeline must still have an unclaimed step
                        var hasNextStep: Boolean
                        try {
                            val timelineData = Gson().fromJson<RewardTimelineData>(
                                jsonString, RewardTimelineData::class.java
                            )
                            // Progress indexes the timeline's coins list. With coins [100, 200,
                            // 500], progress 1 offers 200 coins and progress 3 offers nothing. A
                            // parse failure also offers nothing.
                            hasNextStep = timelineData != null && timelineData.coins != null && Storage.getInstance()
                                .getRewardTimelineProgress() < timelineData.coins.size
                        } catch (e: Exception) {
                            e.printStackTrace()
                            hasNextStep = false
                        }

                        if (hasNextStep) {
                            val jsonString2 = Storage.getInstance().getRewardTimelineData()
                            var coinsToGive: Long = 0
                            if (jsonString2 != null && jsonString2.length != 0) {
                                try {
                                    val row = Gson().fromJson<RewardTimelineData>(
                                        jsonString2, RewardTimelineData::class.java
                                    )
                                    if (row != null && row.coins != null) {
                                        val index =
                                            Storage.getInstance().getRewardTimelineProgress()
                                        if (index < row.coins.size) {
                                            coinsToGive = row.coins.get(index).toLong()
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    coinsToGive = 0
                                }
                            }

                            if (coinsToGive > 0 && !isFinishing && !isActivityDestroyed) {
                                // No second dialog is created while one is still showing.
                                if (insufficientCoinsDialog == null || !insufficientCoinsDialog!!.isShowing) {
                                    insufficientCoinsDialog =
                                        InsufficientCoinsRewardDialog(this, coinsToGive, OnCoinsUpdatedCallback(this, 0), OnCoinsUpdatedCallback(this, 5))
                                    insufficientCoinsDialog!!.show()
                                }
                            }
                        }
                    }
                }
                this.lastActionTime = 0L
            }
        }
    }

    companion object {
        var debugEnabled: Boolean = false

        var defaultScreenId: Int = 1
        var onlineScreenIcon: Int = 1

        var localMultiplayer: LocalMultiplayer? = null
    }
}
