package com.nortalor.cyranix.views

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import billing.BillingCallbacks
import billing.BillingManager
import callbacks.PurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.nortalor.cyranix.MainViewModel
import com.nortalor.cyranix.R
import com.nortalor.cyranix.ads.RewardTimelineData
import com.nortalor.cyranix.contracts.Callback
import com.nortalor.cyranix.contracts.CallbackForShortLink
import com.nortalor.cyranix.contracts.ChallengeFriendsListener
import com.nortalor.cyranix.contracts.DrawerInteractionListener
import com.nortalor.cyranix.contracts.EditProfileDialogInteractionListener
import com.nortalor.cyranix.contracts.GameFragmentInteractionListener
import com.nortalor.cyranix.contracts.LobbyInteractionListener
import com.nortalor.cyranix.contracts.LoginInteractionListener
import com.nortalor.cyranix.contracts.SettingsDialogInteractionListener
import com.nortalor.cyranix.contracts.UserStatsDialogInteractionListener
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.models.MainServerConfig
import com.nortalor.cyranix.models.ShopData
import com.nortalor.cyranix.models.ShopItem
import com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.goserver.ResponseCallback2
import com.nortalor.cyranix.rdb.multiplayer.misc.Others
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus
import com.nortalor.cyranix.rdb.multiplayer.misc.Winners
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.LocationPermissionCallback
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.utils.tables.ProcessDialog
import com.nortalor.cyranix.views.dialogs.BlitzModeTimeDialog
import com.nortalor.cyranix.views.dialogs.CustomFeedbackDialog
import com.nortalor.cyranix.views.dialogs.DailySpinWheelDialog
import com.nortalor.cyranix.views.dialogs.DialogChooseRoom
import com.nortalor.cyranix.views.dialogs.EditProfileDialog
import com.nortalor.cyranix.views.dialogs.FriendsAndBuddyListDialog
import com.nortalor.cyranix.views.dialogs.GetLostConisBack
import com.nortalor.cyranix.views.dialogs.InsufficientCoinsRewardDialog
import com.nortalor.cyranix.views.dialogs.NotificationDialog
import com.nortalor.cyranix.views.dialogs.PowerUpByAdsDialog
import com.nortalor.cyranix.views.dialogs.SurpriseDialog
import com.nortalor.cyranix.views.dialogs.TwoButtonDialog
import com.nortalor.cyranix.views.game.GameFragment
import com.nortalor.cyranix.views.game.GameFragmentCallbacks
import com.nortalor.cyranix.views.main.ConfigFetchListener
import com.nortalor.cyranix.views.main.LeftDrawerFragment
import com.nortalor.cyranix.views.main.LobbyFragment
import com.nortalor.cyranix.views.main.SplashFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.garnetec.sdk.AddCoinsListener
import com.garnetec.sdk.CoinUpdateListener
import com.garnetec.sdk.CoinsClaimedCallback
import com.garnetec.sdk.EventLogger
import com.garnetec.sdk.Playable
import com.garnetec.sdk.RemainingTimeListener
import com.garnetec.sdk.RemainingTimeTrigger
import com.garnetec.sdk.ResumeEventRegistrar
import com.garnetec.sdk.ShareStatusRegistrar
import com.garnetec.sdk.WatchVideoListener
import com.garnetec.sdk.WatchVideoTimeline
import compat.PermissionChecker
import config.RemoteConfigLoader
import org.json.JSONObject
import app.sdk.SdkUtils
import java.util.Locale
import java.util.concurrent.TimeUnit

class MainActivity : AppCompatActivity(), SplashFragment.ActivityCallBack,
    LoginInteractionListener, LobbyInteractionListener, GameFragmentInteractionListener,
        DrawerInteractionListener, EditProfileDialogInteractionListener, UserStatsDialogInteractionListener,
        SettingsDialogInteractionListener, ChallengeFriendsListener, WatchVideoListener, ResumeEventRegistrar,
        Playable, ShareStatusRegistrar, EventLogger, CoinUpdateListener, WatchVideoTimeline, RemainingTimeTrigger,
        GetLostConisBack.CoinsUpdatedListener, AddCoinsListener, CoinsClaimedCallback {
    var progressView: View? = null
    var pendingCount = 0
    var powerUpByAdsDialog: PowerUpByAdsDialog? = null
    var countDownTimer: CountDownTimer? = null
    var activityDelegate: ActivityDelegate? = null
    var insufficientCoinsDialog: InsufficientCoinsRewardDialog? = null
    var dialogChooseRoom: DialogChooseRoom? = null
    var editProfileDialog: EditProfileDialog? = null
    var blitzModeTimeDialog: BlitzModeTimeDialog? = null
    var billingHelper: BillingManager? = null
    var notificationDialog: NotificationDialog? = null
    var cachedFriends: HashMap<*, *>? = null
    var levelNotifTimeLeft = 0
    var deepLinkData: String? = null
    var surpriseDialog: SurpriseDialog? = null
    var isFirstSession = false
    var dailySpinWheelDialog: DailySpinWheelDialog? = null
    var customFeedbackDialog: CustomFeedbackDialog? = null
    var overlayView: View? = null
    var isLobbyResumed = false
    var offerWallHelper: RemainingTimeListener? = null
    var leftDrawerFragment: LeftDrawerFragment? = null
    var friendsAndBuddyListDialog: FriendsAndBuddyListDialog? = null
    var stateSaved = false
    var constraintLayout: ConstraintLayout? = null
    lateinit var mainViewModel: MainViewModel
    var adsRemovedFlag = false
    var isPermissionAsked = false
    var isFreeOfferTimerStarted = false
    var isDialogPending = false
    val finishingCheck = Runnable { isFinishing }
    var playerStatusJson: String? = null
    var othersJson: String? = null
    var lastActionTime = 0L
    var isGameRestoring = false
    var locationPermissionCallback: LocationPermissionCallback? = null
    var twoButtonDialog2: TwoButtonDialog? = null
    val activityListener = ActivityListener(this, 7)
    val delayedAction = ActivityTask(this, 0)
    val retryAction = ActivityTask(this, 1)
    var timerTicks = 0
    val updateAction = ActivityTask(this, 2)

    companion object {
        // @JvmField exposes these as plain static fields, shared by every instance and by Java
        // callers.
        @JvmField
        var canShowAds = true

        @JvmField
        var isMatchStarted = false

        @JvmField
        var isJoiningMatch = false

        @JvmField
        var isRejoiningMatch = false
    }

    fun requestLocationPermission(callback: LocationPermissionCallback) {
        locationPermissionCallback = callback
        // 0 is PackageManager.PERMISSION_GRANTED. The callback runs at once and is cleared; on the
        // other paths it stays stored for the later result of request 5678.
        if (PermissionChecker.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            callback.onPermissionGranted()
            locationPermissionCallback = null
            return
        }
        if (PermissionChecker.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
            val rationaleCallback = LocationRationaleCallback(this)
            // While twoButtonDialog2 is non-null, a repeated rationale request neither shows a
            // dialog nor asks for the permission.
            if (twoButtonDialog2 == null) {
                twoButtonDialog2 = TwoButtonDialog(
                    this,
                    getString(R.string.alert),
                    getString(R.string.location_permission_message),
                    getString(R.string.yes),
                    getString(R.string.no),
                    true,
                    rationaleCallback
                )
                twoButtonDialog2!!.setOnDismissListener(DialogDismissListener(this, 0))
                twoButtonDialog2!!.show()
                return
            }
            return
        }
        PermissionChecker.requestPermissions(this, arrayOf("android.permission.ACCESS_FINE_LOCATION"), 5678)
    }

    // type 0: "HHHrs, MMMin, SSSec.", type 1: short form, otherwise "HH : MM"
    fun getRewardTimeText(type: Int): String {
        // "" is returned when the activity is finishing, nothing is stored, coins is null, or the
        // JSON fails to parse.
        var time = ""
        if (!isFinishing) {
            val data = Storage.getInstance().rewardTimelineData
            if (!TextUtils.isEmpty(data)) {
                try {
                    val rewardTimeLineData = Gson().fromJson(data, RewardTimelineData::class.java)
                    if (rewardTimeLineData != null && rewardTimeLineData.coins != null) {
                        val timeBuilder = StringBuilder()
                        val time1 = System.currentTimeMillis() - Storage.getInstance().rewardAgainTime
                        val sinceWatched = TimeUnit.MILLISECONDS.toSeconds(time1)
                        // remaining is in seconds: the stored time is in minutes and sinceWatched
                        // counts from rewardAgainTime. Example: time 90 with 1000 s elapsed gives
                        // 5400 - 1000 = 4400, which is 1 h, 13 min and 20 s.
                        val remaining = rewardTimeLineData.time * 60L - sinceWatched
                        // Long division truncates toward zero, so a small overrun such as
                        // remaining -30 gives hours 0, minutes 0 and seconds -30, not -1 hours.
                        val hours: Long = remaining / 3600
                        val minutes = remaining % 3600 / 60
                        val seconds = remaining % 60

                        if (type == 0) {
                            if (hours > 0) {
                                if (hours < 10) timeBuilder.append(0)
                                timeBuilder.append(hours)
                                timeBuilder.append("Hrs, ")
                            }
                            if (minutes > 0) {
                                if (minutes < 10) timeBuilder.append(0)
                                timeBuilder.append(minutes)
                                timeBuilder.append("Min, ")
                            }
                            if (seconds >= 0) {
                                if (seconds < 10) timeBuilder.append(0)
                                timeBuilder.append(seconds)
                                timeBuilder.append("Sec.")
                            }
                        } else if (type == 1) {
                            if (hours > -1 && minutes > -1) {
                                if (hours == 0L && minutes == 0L) {
                                    // Used whenever hours and minutes are both 0, including when
                                    // remaining is between -59 and 59 seconds. So the label can
                                    // read "1min" after the time has already passed.
                                    timeBuilder.append("1min")
                                } else if (hours == 0L) {
                                    // %2d pads with spaces, not zeros, e.g. 5 gives " 5mins".
                                    // Locale.ENGLISH keeps ASCII digits on every device locale.
                                    timeBuilder.append(String.format(Locale.ENGLISH, "%2dmins", minutes))
                                } else {
                                    // Example: 1 h 5 min gives " 1h  5m".
                                    timeBuilder.append(String.format(Locale.ENGLISH, "%2dh %2dm", hours, minutes))
                                }
                            }
                        } else {
                            if (hours > -1 && minutes > -1) {
                                // Zero-padded, e.g. 1 h 5 min gives "01 : 05".
                                timeBuilder.append(String.format(Locale.ENGLISH, "%02d : %02d", hours, minutes))
                            }
                        }

                        // This fires only once the timer has run out and progress has reached the
                        // end of the coins list. It resets progress to 0 so the timeline starts
                        // over.
                        if (hours <= 0 && minutes <= 0 && seconds <= 0 && Storage.getInstance().rewardTimelineProgress >= rewardTimeLineData.coins.size) {
                            Storage.getInstance().setRewardTimelineProgress(0)
                            return "ACTIVE"
                        }

                        // A blank builder means nothing was appended, e.g. type 0 with seconds
                        // below zero, or type 1 or 2 with hours or minutes below zero. That case
                        // reads as "ACTIVE" with progress left unchanged.
                        time = if (timeBuilder.toString() != null && timeBuilder.toString().trim().isNotEmpty()) {
                            timeBuilder.toString()
                        } else {
                            "ACTIVE"
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    CommonUtil.logException(e)
                    e.printStackTrace()
                }
            }
        }
        return time
    }

    fun setRewardStartTime(currentTime: Long) {
        // After onSaveInstanceState, fragment transactions throw IllegalStateException, so a
        // restore is skipped once state is saved or the activity is finishing.
        if (isFinishing || stateSaved) return
        lastActionTime = currentTime
        // The flag is set before restoreGame() runs, so the restore code sees it.
        isGameRestoring = true
        restoreGame()
    }

    override fun createInviteDeepLink(others: HashMap<String, Any>?, title: String, listener: CallbackForShortLink?) {
        if (!isFinishing) {
            Utilities.buildDeepLink(
                this,
                "Play CyraNix",
                "Invitation",
                "",
                others,
                title,
                packageName,
                listener
            )
        }
    }

    override fun showPowerUpByAdsDialog(
        gameFragmentCallbacks: GameFragmentCallbacks,
        skillsUsedCount: List<Int>
    ) {
        // The dialog is built once; later calls reuse it with the first call's skill counts and
        // callbacks.
        if (powerUpByAdsDialog == null) {
            powerUpByAdsDialog =
                PowerUpByAdsDialog(this, skillsUsedCount, PowerUpCallback(this, gameFragmentCallbacks))
        }
        if (!isFinishing) {
            powerUpByAdsDialog!!.setCancelable(true)
            if (powerUpByAdsDialog!!.isShowing.not()) {
                powerUpByAdsDialog!!.show()
            }
        }
    }

    fun handlePurchase(it: Purchase) {
        // Acknowledge the purchase, connecting the billing client first when needed
        val manager = billingHelper
        // With no billingHelper the acknowledgement is skipped, but the toasts below still show.
        if (manager != null) {
            val responseListener = PurchaseResponseListener(26)
            val acknowledgeTask = com.applovin.impl.sdk.network.f_2(27, manager, it, responseListener)
            // When disconnected, the acknowledge task is handed to the connection callback instead
            // of running now.
            if (manager.isConnected) {
                acknowledgeTask.run()
            } else {
                val billingClient: BillingClient? = manager.billingClient
                billingClient?.startConnection(BillingCallbacks(0, manager, acknowledgeTask))
            }
        }

        // Subscription purchases update the stored order id and game view; all other products are
        // matched against the shop's COINS and CASH items.
        if (it.products.contains("powerup.subs.2".lowercase())) {
            Storage.getInstance().setSubscriptionOrderId(it.orderId)
            val fragment: GameFragment? = this.getGameFragment()
            if (fragment != null && fragment.isVisible) {
                fragment.startSeeCards()
                fragment.setSecondaryViewVisible(false)
            }
            val toast =
                FontCache.CustomToast.getInstance()
            toast.message = getString(R.string.subscription_successful)
            toast.show()
        } else {
            if (it.products != null && mainViewModel.getShopData().d() != null) {
                if ((mainViewModel.getShopData().d() as Map<String?, ShopData?>)["COINS"] != null) {
                    val coins: List<ShopItem>? = ((mainViewModel.getShopData().d() as Map<String?, ShopData?>)["COINS"]!!).items
                    if (coins != null) {
                        for (s in coins) {
                            // Each shop item whose lowercased earnValue is in the products list
                            // shows its own toast, so several matches show several toasts.
                            if (it.products.contains(s.earnValue.lowercase(Locale.getDefault()))) {
                                val toast = FontCache.CustomToast.getInstance()
                                toast.message = getString(R.string.coins_updated)
                                toast.show()
                            }
                        }
                    }
                }
                if ((mainViewModel.getShopData().d() as Map<String?, ShopData?>)["CASH"] != null) {
                    val cash: List<ShopItem>? = ((mainViewModel.getShopData().d() as Map<String?, ShopData?>)["CASH"]!!).items
                    if (cash != null) {
                        for (s in cash) {
                            if (it.products.contains(s.earnValue.lowercase(Locale.getDefault()))) {
                                val toast = FontCache.CustomToast.getInstance()
                                toast.message = getString(R.string.cash_updated)
                                toast.show()
                            }
                        }
                    }
                }
            }
        }
    }

    fun trackPurchaseAnalytics(earnValue: String?) {
        if (!TextUtils.isEmpty(earnValue)) {
            // Requires shop data holding a COINS entry, since the !! throws when the map or the
            // entry is null.
            val coins: List<ShopItem>? = ((mainViewModel.getShopData().d() as Map<String?, ShopData?>)["COINS"]!!).items
            if (coins == null || coins.size == 0) return
            for (s1 in coins) {
                // Matching ignores case, and only the first matching item is logged. Its logged
                // value is the first entry of itemQuantities.
                if (s1.earnValue.equals(earnValue, ignoreCase = true)) {
                    AnalyticsHelper.logEarnVirtualCurrency(s1.itemQuantities[0].value, "Purchase", "iap")
                    break
                }
            }
        }
    }

    override fun showSurpriseDialog(surprise: JSONObject) {
        try {
            // A dialog that is still visible is left alone and the new surprise is dropped.
            if (surpriseDialog != null && surpriseDialog!!.isVisible) return
            if (A() != null) {
                if (surpriseDialog != null) {
                    if (surpriseDialog!!.isVisible) surpriseDialog!!.R0(false, false)
                    surpriseDialog = null
                }
                surpriseDialog = SurpriseDialog(surprise)
                surpriseDialog!!.listener = FragmentCloseClickListener(this)
                surpriseDialog!!.V0(A(), "SurpriseDialog")
                AnalyticsHelper.logPlacementEvent("rewarded_available", "Surprise Gift")
            }
        } catch (ex: Exception) {
            CommonUtil.logException(ex)
            ex.printStackTrace()
        }
    }

    fun claimFtuCoinsReturn(activity: MainActivity) {
        if (FirebaseAuth.getInstance().f == null) return
        try {
            // This is logged before the server URL check, so it is recorded even when no claim is
            // posted.
            logFtuCoinsReturn()
            if (!GoRewards.hasServerUrl()) return
            GoRewards.post(
                "/v1/rewards/ftu-return/claim",
                JSONObject(),
                ResponseCallback2(FtuReturnCallback(this, activity), 0)
            )
        } catch (e: Exception) {
            CommonUtil.reportException(e, listOf("ftuCoinsReturn"))
            e.printStackTrace()
        }
    }

    fun checkLogInState() {
        if (FirebaseAuth.getInstance() != null) {
            LogInUtil.getInstance()
            val state = LogInUtil.getLoginState(FirebaseAuth.getInstance().f)
            when (state) {
                4 -> {
                    setStatusSafely(false)
                    val config: MainServerConfig? = Storage.getInstance().userInfo
                    // With no stored userInfo, state 4 only clears the status and attempts no
                    // server login.
                    if (config != null) LogInUtil.getInstance()
                        .loginOnMainServer(mainViewModel, this, config, authLogInCallback)
                }
                1 -> startLogin()
                2 -> {
                    // Facebook-session login needs Play services; without them it is reported as a
                    // login failure.
                    if (!CommonUtil.checkPlayServices(this)) {
                        authLogInCallback.loginFailure()
                    } else {
                        setStatusSafely(false)
                        LogInUtil.getInstance()
                            .loginWithFacebookSession(this, authLogInCallback, mainViewModel)
                    }
                }
                3 -> {
                    setStatusSafely(false)
                    if (getCurrentUser() != null) LogInUtil.getInstance()
                        .onAuthSuccess(this, getCurrentUser(), authLogInCallback)
                }
                // state 7 needs no login step
                7 -> {}
                else -> startLogin()
            }
        }
        // This runs after every login branch, including state 7 and the early failure in state 2.
        ProcessDialog.dismissDialog()
    }

    fun showBlitzModeTimeDialog(status: Boolean, c: Callback?) {
        // The dialog needs both stored blitz start and end times; if either is missing, nothing is
        // shown.
        if (isFinishing || stateSaved || Storage.getInstance().loacalBlitzModeLimtedStartTime == null || Storage.getInstance().loacalBlitzModeLimtedEndTime == null) {
            return
        }
        // A fresh dialog replaces any non-visible one, so callback and status always come from
        // this call.
        if (blitzModeTimeDialog == null || !blitzModeTimeDialog!!.isVisible) {
            blitzModeTimeDialog = BlitzModeTimeDialog()
            blitzModeTimeDialog!!.callback = c
            blitzModeTimeDialog!!.started = status
            blitzModeTimeDialog!!.V0(A(), "blitzModeTimeDialog")
        }
    }

    fun runInBackground() {
        // Each call starts a new thread; nothing limits concurrent runs.
        Thread(BackgroundTask()).start()
    }

    fun showEditProfileDialog() {
        if (isFinishing || stateSaved) return
        if (editProfileDialog == null || !editProfileDialog!!.isVisible) {
            editProfileDialog = EditProfileDialog()
            LogInUtil.getInstance()
            // The Facebook avatar key is set only for login state 5; every other state passes "".
            val fbImage = if (LogInUtil.getLoginState(getCurrentUser()) == 5)
                "fb_" + SdkUtils.getCurrentAccessToken().userId
            else ""
            editProfileDialog!!.listener = this
            editProfileDialog!!.fbAvatar = fbImage
            SoundHandler.playPopupSound(this)
            editProfileDialog!!.V0(A(), "editProfileDialog")
        }
    }

    fun isMatchUnfinished(): Boolean {
        if (playerStatusJson != null && othersJson != null) {
            val status = Gson().fromJson(playerStatusJson, PlayerStatus::class.java)
            val others = Gson().fromJson(othersJson, Others::class.java)
            if (status != null && others != null) {
                // A match counts as unfinished when both JSON values parse and no first winner
                // (w1) is set.
                return others.w.w1 == null
            }
        }
        return false
    }

    // Rejoins the stored match when it has no winner yet
    fun resumeMatch(playerStatus: String?, others: String?) {
        // Every path that does not start a match ends by hiding the rejoin progress.
        if (!isFinishing && playerStatus != null && others != null) {
            val status = Gson().fromJson(playerStatusJson, PlayerStatus::class.java)
            val matchOthers = Gson().fromJson(othersJson, Others::class.java)
            if (status == null || matchOthers == null) {
                showRejoinProgress(false)
                return
            }
            val winners: Winners = matchOthers.w
            val hasWinner = winners.w1 != null
            val lValue = winners.l
            val bValue = winners.b
            val mode = matchOthers.m
            if (hasWinner) {
                showRejoinProgress(false)
                return
            }
            // The static flags allow one join or rejoin at a time, and only while the lobby is
            // resumed.
            if (!isJoiningMatch && !isRejoiningMatch && isLobbyResumed) {
                isRejoiningMatch = true
                if (mode >= 0 && bValue >= 0 && lValue >= 0) {
                    // The stored JSON is cleared before starting, so a later call cannot rejoin
                    // the same match.
                    playerStatusJson = null
                    othersJson = null
                    startMatchFragment(
                        if (mode == 2) GameData.MatchType.MATCH_FRIENDS else GameData.MatchType.MATCH_RANDOM_PLAYERS,
                        mode,
                        bValue,
                        lValue
                    )
                    return
                }
                // A negative mode, b or l value undoes the flag so a later attempt can run.
                isRejoiningMatch = false
            }
        }
        showRejoinProgress(false)
    }

    fun showUserStatsDialog() {
        if (isFinishing) return
        if (stateSaved) return
        if (notificationDialog == null || !notificationDialog!!.isVisible) {
            notificationDialog = NotificationDialog()
            LogInUtil.getInstance()
            val isFacebookUser = LogInUtil.isFacebookLogin(getCurrentUser())
            notificationDialog!!.userData = cachedFriends
            notificationDialog!!.hasMore = isFacebookUser
            // Opens on tab 1; hasMore follows whether the user signed in with Facebook.
            notificationDialog!!.initialTab = 1
            SoundHandler.playPopupSound(this@MainActivity)
            notificationDialog!!.V0(A(), "userStatsDialog")
        }
    }

    fun loadDailySpinWheel() {
        // The remote config is fetched only when no spin config is stored and a lobby fragment
        // exists.
        if (Storage.getInstance().dailySpinWheelConfig == null) {
            val fragment: LobbyFragment? = getLobbyFragment()
            if (fragment != null) {
                try {
                    val configLoader: RemoteConfigLoader? = fragment.getConfigLoader()
                    if (configLoader != null) {
                        configLoader.fetch().addOnCompleteListener(ConfigFetchListener(configLoader))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    CommonUtil.logException(e)
                }
            }
        }
        // Spin data is fetched when missing; otherwise the lobby is refreshed only if it is
        // visible.
        if (DailySpinWheelRdb.getInstance().spinData == null) {
            getValidUserId()
            DailySpinWheelRdb.getInstance().fetchSpinData(null)
        } else {
            val fragment: LobbyFragment? = getLobbyFragment()
            if (fragment != null && fragment.isVisible) {
                fragment.updateDailySpinWheel()
            }
        }
    }
}
