package com.nortalor.cyranix.views

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.v0_2
import androidx.fragment.app.z0_2
import callbacks.RewardClaimCallback
import com.nortalor.cyranix.R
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
import com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.goserver.ResponseCallback2
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.utils.CommonActionHandler
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.LocationPermissionCallback
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.utils.tables.TablesManager
import com.nortalor.cyranix.views.dialogs.DailySpinWheelDialog
import com.nortalor.cyranix.views.dialogs.DialogManager
import com.nortalor.cyranix.views.dialogs.DoubleDailyRewardWallDialog
import com.nortalor.cyranix.views.dialogs.EarnedCoinsFromMultiPlayerDialog
import com.nortalor.cyranix.views.dialogs.EditProfileDialog
import com.nortalor.cyranix.views.dialogs.FriendsAndBuddyListDialog
import com.nortalor.cyranix.views.dialogs.GetLostConisBack
import com.nortalor.cyranix.views.dialogs.JoinRoomDialogFromDynamicLink
import com.nortalor.cyranix.views.dialogs.SettingsDialog
import com.nortalor.cyranix.views.dialogs.TwoButtonDialog
import com.nortalor.cyranix.views.dialogs.UserStatsDialog
import com.nortalor.cyranix.views.game.GameTutorial
import com.nortalor.cyranix.views.holders.ReplayHolderInvoker
import com.nortalor.cyranix.views.main.SplashFragment
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import java.lang.ref.WeakReference
import java.net.URL
import java.net.URLDecoder
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import org.json.JSONException
import org.json.JSONObject

/*
 * This section of MainActivity covers the tables dialog, the earned-coins dialog, Facebook login,
 * FCM token entry, intent and deep-link routing, coin display, the daily wall reward claim and
 * room joining. Members declared in other sections that this section uses:
 * val authLogInCallback: AuthLogInCallback
 * val tablesCallback: TablesCallback
 * fun parseQueryParams(url: URL): LinkedHashMap<String, List<String>>
 * fun showPleaseWaitDialog(show: Boolean)
 * fun setRewardStartTime(time: Long)
 * fun checkLogInState()
 * fun createRoom(betId: String?, entryFee: String?, rounds: String?, source: String?)
 * fun closeDrawer()
 * fun startLogin()
 * fun syncLoggedInUser()
 * fun getCurrentUser(): FirebaseUser?
 * fun showUpdateDialog(level: Int, listener: DialogManager.OnDismissListener): Boolean
 * fun onChallengeSent(a: String, b: String?)
 * fun getGameFragment(): GameFragment?
 * fun getLobbyFragment(): LobbyFragment?
 * fun getLoginFragment(): LoginFragment?
 * fun handleInvitedLink(uId: String, fbId: String)
 * fun startMatch(list: ArrayList<*>?, type: GameData.MatchType, json: JSONObject, a: Int, b: Int, c: Int)
 * fun openLobby(busy: Boolean)
 * interface CallbackFriendRequestReceived
 */
open class MainActivity :
    AppCompatActivity(),
    SplashFragment.ActivityCallBack,
    LoginInteractionListener,
    LobbyInteractionListener,
    GameFragmentInteractionListener,
    DrawerInteractionListener,
    EditProfileDialogInteractionListener,
    UserStatsDialogInteractionListener,
    SettingsDialogInteractionListener,
    ChallengeFriendsListener,
    WatchVideoListener,
    ResumeEventRegistrar,
    Playable,
    ShareStatusRegistrar,
    EventLogger,
    CoinUpdateListener,
    WatchVideoTimeline,
    RemainingTimeTrigger, GetLostConisBack.CoinsUpdatedListener,
    AddCoinsListener, CoinsClaimedCallback {

    companion object {
        @JvmField
        var friendRequestCallback: CallbackFriendRequestReceived? = null
        @JvmField
        var lastTimeMillis: Long = 0L
        @JvmField
        var sessionFlag = false
        @JvmField
        var launchFlag = false
        @JvmField
        var resumeFlag = false
        @JvmField
        var syncFlag = false
    }

    var overlayView: View? = null
    var navigationHelper: MultiActionTask? = null
    var dailySpinWheelRdb: DailySpinWheelRdb? = null
    var drawerLayout: DrawerLayout? = null
    var rootLayout: RelativeLayout? = null
    var userStatsDialog: UserStatsDialog? = null
    var replayHolder: ReplayHolderInvoker? = null
    var editProfileDialog: EditProfileDialog? = null
    var settingsDialog: SettingsDialog? = null
    var dailySpinView: View? = null
    var facebookLoginManager: com.facebook.internal.j_2? = null
    var doubleDailyRewardWallDialog: DoubleDailyRewardWallDialog? = null
    var isBusy = false
    var frameContainer: FrameLayout? = null
    var result = false
    var pendingRoomId: String? = null
    var lastRoomCode: String? = null
    var invitedFbId: String? = null
    var adsRemovedFlag = false
    var dailySpinWheelDialog: DailySpinWheelDialog? = null
    var progressView: View? = null
    var friendsAndBuddyListDialog: FriendsAndBuddyListDialog? = null
    var stateSaved = false
    var inviteMap: HashMap<*, *>? = null
    var isStarted = false
    var lastActionTime = 0L
    var isRefreshPending = false
    var isRewardPending = false
    var isResumePending = false
    var locationPermissionCallback: LocationPermissionCallback? = null
    var twoButtonDialog: TwoButtonDialog? = null
    val callbackHandler = MainActivityCallback(this, 7)
    val activityResultLauncher = registerForActivityResult(v0_2(3), MainActivityCallback(this, 8))
    val activityListener = MainActivityListener(this, 0)
    var dialogShowing = false

    var tablesManager: TablesManager? = null

    val dialogDismissListener = MainActivityListener(this, 1)

    var offerWallHelper: RemainingTimeListener? = null
    @Volatile
    var isActive = true
    var refreshTimer: Timer? = null
    var perSecondTask: TimerTask? = null
    val mainHandler = Handler(Looper.getMainLooper())
    var pendingCallback: MainActivityTask? = null

    /**
     * Calling this while the tables dialog is already showing only dismisses it, so the same
     * action opens and closes it.
     */
    fun showTablesDialog() {
        closeDrawer()
        // The inflated layout is cached in progressView and reused on later calls instead of being
        // inflated again.
        if (progressView == null) {
            progressView = LayoutInflater.from(this).inflate(R.layout.tables, null, false)
        }
        // A new TablesManager is built on every call, even when the call only dismisses an open
        // dialog.
        tablesManager = TablesManager(this, progressView, tablesCallback)
        if (TablesManager.currentDialog != null && TablesManager.currentDialog!!.isShowing()) {
            TablesManager.currentDialog!!.dismiss()
            return
        }
        val tablesView = tablesManager!!.view
        if (tablesView == null) {
            return
        }
        // A View can have only one parent, so a view reused from an earlier dialog must be
        // detached before setView, or adding it throws IllegalStateException.
        if (tablesView.getParent() != null) {
            (tablesView.getParent() as ViewGroup).removeView(tablesView)
        }
        val context = tablesManager!!.context
        TablesManager.currentDialog = AlertDialog.Builder(context).setView(tablesView).create()
        // 48 is Gravity.TOP, so the sheet slides in from the top edge.
        TablesManager.currentDialog!!.getWindow()!!.setGravity(48)
        TablesManager.currentDialog!!.getWindow()!!.setWindowAnimations(R.style.SlidingDialogAnimation)
        TablesManager.currentDialog!!.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Clearing FLAG_DIM_BEHIND (2) keeps the screen behind the dialog undimmed.
        TablesManager.currentDialog!!.getWindow()!!.clearFlags(2)
        // The window is made not focusable (FLAG_NOT_FOCUSABLE, 8) before show() so that showing
        // it does not bring back the hidden system bars.
        TablesManager.currentDialog!!.getWindow()!!.setFlags(8, 8)
        TablesManager.currentDialog!!.show()
        // 4871 is the sum of the immersive-sticky, fullscreen, hide-navigation, low-profile and
        // layout-stable flags, so the dialog keeps the game's immersive mode.
        TablesManager.currentDialog!!.getWindow()!!.getDecorView().setSystemUiVisibility(4871)
        // Focus is restored only after show() and the immersive flags are set, so the dialog can
        // receive touches and keys again.
        TablesManager.currentDialog!!.getWindow()!!.clearFlags(8)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the content.
        TablesManager.currentDialog!!.getWindow()!!.setLayout(-1, -2)
        SoundHandler.playPopupSound(context)
    }

    fun showEarnedCoinsDialog(coinsEarned: Int) {
        // A DialogFragment shown after onSaveInstanceState throws, so the dialog is dropped while
        // finishing or after state was saved.
        if (!isFinishing() && !stateSaved) {
            val dialog = EarnedCoinsFromMultiPlayerDialog()
            val callback = MainActivityCallback(this, 14)
            dialog.totalCoins = coinsEarned
            dialog.responseCallback = callback
            dialog.hostActivity = this
            dialog.V0(A(), "earnedCoinsFromMultiPlayerDialog")
            return
        }
        isFinishing()
    }

    fun continueAfterLogin() {
        // While the daily spin view is visible, the lobby is not opened here.
        if (findViewById<ViewGroup>(R.id.root_main_activity) != null) {
            val view = dailySpinView
            if (view != null && view.getVisibility() == View.VISIBLE) {
                return
            }
        }
        val loginFragment: Fragment? = getLoginFragment()
        if (loginFragment != null && loginFragment.isVisible()) {
            openLobby(false)
            return
        }
        // The first-session flag is cleared here, but every remaining path opens the lobby the
        // same way.
        if (Storage.getInstance().isFirstSession()) {
            Storage.getInstance().setFirstSession(false)
            openLobby(false)
            return
        }
        openLobby(false)
    }

    fun loginWithFacebook() {
        // Without Play Services the login callback is told login is unavailable, and the Facebook
        // flow is never started.
        if (!CommonUtil.checkPlayServices(this)) {
            authLogInCallback.onLoginUnavailable()
            return
        }
        LogInUtil.getInstance()
        // A user already signed in with Facebook skips the permission request and goes straight
        // on.
        if (!LogInUtil.isFacebookLogin(getCurrentUser())) {
            LogInUtil.getInstance()
            Utilities.logI(
                "MainA_fb_login",
                "onFacebookLogInAction() : logInState = " + LogInUtil.getLoginState(getCurrentUser())
            )
            val permissions: List<String> = Arrays.asList(
                "public_profile",
                "user_friends"
            )
            Arrays.toString(permissions.toTypedArray())
            LogInUtil.getInstance()
            LogInUtil.loginWithReadPermissions(
                this,
                facebookLoginManager,
                permissions,
                FacebookLoginCallback(this)
            )
            return
        }
        continueAfterLogin()
    }

    fun fetchFcmToken() {
        // The token is fetched only once; after the stored registration flag is set this method
        // does nothing.
        if (!Storage.getInstance().isGcmIdRegistered()) {
            val tokenStore = FirebaseMessaging.o
            val messaging = synchronized(FirebaseMessaging::class.java) {
                FirebaseMessaging.getInstance(yf.g_2.e())
            }
            val task: Task<*>
            if (messaging.e.l()) {
                task = Tasks.forException<String>(IllegalStateException("API disabled. Please use {@link #register()} instead or enable this API by removing {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} from your app's manifest."))
            } else {
                val instanceIdHolder = messaging.b
                if (instanceIdHolder != null) {
                    val instanceId: FirebaseInstanceId = (instanceIdHolder as ei.g_2).a
                    val token = instanceId.f()
                    if (token != null) {
                        task = Tasks.forResult(token)
                    } else {
                        val app = instanceId.b
                        FirebaseInstanceId.c(app)
                        task = instanceId.e(ei.e_2.b(app)).continueWith(ei.f_2.d)
                    }
                } else {
                    val source = TaskCompletionSource<String>()
                    messaging.h.execute(ng.i_2(10, messaging, source))
                    task = source.getTask()
                }
            }
            // Binding the success listener to the activity removes it when the activity stops, so
            // a late token cannot reach a stopped activity.
            task.addOnSuccessListener(this, MainActivityCallback(this, 1))
        }
    }

    fun handleCoinBalance(coins: Long, senderName: String?) {
        // A challenge is sent only when there are enough coins and a non-empty sender; otherwise
        // the balance is passed to setRewardStartTime.
        if (CommonUtil.hasEnoughCoins(coins) && senderName != null && !senderName.isEmpty()) {
            onChallengeSent(senderName, null)
        } else if (!CommonUtil.hasEnoughCoins(coins)) {
            setRewardStartTime(coins)
        }
        // The pending invite map is cleared in every case, including enough coins with no sender.
        if (this.inviteMap != null) {
            this.inviteMap!!.clear()
            this.inviteMap = null
        }
    }

    fun showGameTutorial(
        deck: ArrayList<*>?,
        matchType: GameData.MatchType,
        extra: JSONObject?
    ) {
        // Once finishing, no fragment transaction is attempted.
        if (isFinishing()) {
            return
        }
        try {
            val fm: z0_2 = A()
            val ft = androidx.fragment.app.a_2(fm)
            val bundle = Bundle()
            val fragment = GameTutorial()
            fragment.setArguments(bundle)
            // -1 leaves dealer and turn seat unassigned when the tutorial starts.
            fragment.dealerSeat = -1
            fragment.responseCallback = this
            fragment.setCardDeck(deck)
            fragment.matchType = matchType
            fragment.extraData = extra
            fragment.fragmentVisible = true
            fragment.turnSeat = -1
            ft.d(R.id.root_main_activity, fragment, "GameTutorial", 2)
            ft.h(false)
        } catch (e: Exception) {
            // A failure to add the tutorial is logged and the screen is left as it was.
            CommonUtil.logException(e)
            e.message
        }
    }

    fun checkAppVersionUpdate(listener: DialogManager.OnDismissListener): Boolean {
        var updateState = 0
        // This build number is compared with the stored minimum supported version.
        val appVersion: Long = 4047L
        val minSupportedVersion: String? = Storage.getInstance().getMinSupportedAppVersion()
        // The stored minimum must be numeric, because toLong throws otherwise. Example: minimum
        // "4050" against build 4047 requests a soft update (1), or a forced one (2) when hard stop
        // is set.
        if (minSupportedVersion != null && !minSupportedVersion.isEmpty() && appVersion < minSupportedVersion.toLong()) {
            if (!Storage.getInstance().isHardAppStop()) {
                updateState = 1
            } else {
                updateState = 2
            }
        }
        // Returns false without a dialog when the build is at or above the minimum or none is
        // stored.
        return if (updateState < 2) {
            if (updateState == 1) showUpdateDialog(1, listener) else false
        } else {
            showUpdateDialog(2, listener)
        }
    }

    fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        if (intent.hasExtra("type")) {
            val type = intent.getStringExtra("type")!!
            intent.getStringExtra("sName")
            intent.getStringExtra("sAvatar")
            val entryFee = intent.getStringExtra("entryFee")
            val roomId = intent.getStringExtra("roomId")
            val matchId = intent.getStringExtra("betId")
            val rounds = intent.getStringExtra("noOfRounds")
            // Type "1" joins an existing room, and type "6" creates one with source "FCM".
            when (type) {
                "1" -> duplicateInstanceList(roomId, entryFee)
                "6" -> createRoom(matchId, entryFee, rounds, "FCM")
            }
            // An existing lobby gets the intent now; otherwise a non-empty type is kept in
            // navigationHelper to act on later.
            if (getLobbyFragment() != null) {
                getLobbyFragment()!!.handleIntent(intent)
            } else if (!type.isEmpty()) {
                navigationHelper = MultiActionTask(4, this, type)
            }
        } else {
            val fcmData = intent.getStringExtra("data")
            // Push data is sent on at once only while the lobby is resumed; otherwise it is
            // stored, possibly as null, for later.
            if (getLobbyFragment() != null && getLobbyFragment()!!.isResumed()) {
                if (fcmData != null) {
                    CommonActionHandler.dispatchFcmMessage(this, Gson().fromJson<MutableMap<String?, String?>>(fcmData, object :
                        TypeToken<Map<String?, String?>?>() {}.getType()))
                }
            } else {
                Storage.getInstance().setFCMAction(fcmData)
            }
        }
        try {
            val data = intent.data
            if (data != null) {
                try {
                    // The whole link is URL-decoded before parsing, so encoded query parameters
                    // become readable keys.
                    val url = URL(URLDecoder.decode(data.toString(), "UTF-8"))
                    val params = parseQueryParams(url)
                    // betId plus noOfRounds takes precedence over roomId. A link with betId and
                    // noOfRounds but no roomFee throws on the !! and is caught below.
                    if (params.containsKey("noOfRounds") && params.containsKey("betId")) {
                        createRoom(
                            params["betId"]!![0],
                            params["roomFee"]!![0],
                            params["noOfRounds"]!![0],
                            "DYNAMICLINK"
                        )
                    } else if (params.containsKey("roomFee") && params.containsKey("roomId")) {
                        duplicateInstanceList(params["roomId"]!![0], params["roomFee"]!![0])
                    } else if (params.containsKey("uId") && params.containsKey("fbId")) {
                        handleInvitedLink(params["uId"]!![0], params["fbId"]!![0])
                    }
                } catch (e: Exception) {
                    CommonUtil.logException(e)
                    e.printStackTrace()
                }
            }
        } catch (e2: Exception) {
            CommonUtil.logException(e2)
            e2.printStackTrace()
        }
    }

    /**
     * Errors from showing or hiding the wait dialog are logged and never reach the caller.
     */
    fun setStatusSafely(value: Boolean) {
        try {
            showPleaseWaitDialog(value)
        } catch (e: Exception) {
            CommonUtil.logException(e)
        }
    }

    fun checkEntryCoins(type: GameData.MatchType, betAmount: Int, rounds: Int): Boolean {
        // Offline, friends and Wi-Fi matches skip the coin check.
        if (type != GameData.MatchType.MATCH_OFFLINE && type != GameData.MatchType.MATCH_FRIENDS && type != GameData.MatchType.MATCH_WIFI_CYRANIX) {
            // A rounds value of -1 is looked up as one round.
            val requiredCoins = RtmShared.findRoomValue(
                if (rounds == -1) 1 else rounds,
                betAmount
            )
            if (!CommonUtil.hasEnoughCoins(requiredCoins)) {
                setRewardStartTime(requiredCoins)
                FontCache.CustomToast.getInstance()
                    .message = "Not Enough Coins"
                return false
            }
        }
        return true
    }

    fun updateCoinDisplay(numericFormat: Int) {
        if (isFinishing()) {
            return
        }
        // The format is saved even when no lobby is present to show it.
        Storage.getInstance().setNumericFormat(numericFormat)
        val lobbyFragment = getLobbyFragment()
        if (lobbyFragment != null && lobbyFragment.getContext() != null && lobbyFragment.getActivity() != null &&
                lobbyFragment.getActivity()!!.isFinishing().not() && lobbyFragment.coinsText != null) {
            val coins = Storage.getTotalCoins()
            lobbyFragment.coinsText!!.setText(
                Utilities.getCoinCountText(coins, 10000L)
                    .replace(" ", "")
            )
            if (lobbyFragment.coinsContainerView != null) {
                lobbyFragment.coinsContainerView!!.requestLayout()
            }
        }
    }

    fun startOfflineMatch(deck: ArrayList<*>?) {
        val offlineConfig = JSONObject()
        try {
            offlineConfig.put("stmd", true)
        } catch (e: JSONException) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
        startMatch(deck, GameData.MatchType.MATCH_OFFLINE, offlineConfig, -1, -1, 5)
    }

    fun proceedWithSession(success: Boolean) {
        isBusy = success
        // A Firebase user together with a stored user ID means a session exists, so sign-in is
        // checked instead of started.
        if ((if (FirebaseAuth.getInstance() != null) FirebaseAuth.getInstance()
                .f else null) != null && Storage.getInstance()
                .getUserID() != null
        ) {
            LogInUtil.getInstance()
            val logInState =
                LogInUtil.getLoginState(
                    if (FirebaseAuth.getInstance() != null) FirebaseAuth.getInstance()
                        .f else null
                )
            // Without Play Services, or in login state 5 or 6, nothing further happens.
            if (!Utilities.isPlayServicesAvailable(this) || logInState == 6 || logInState == 5) {
                return
            }
            checkLogInState()
            return
        }
        // With no session, true starts login and false opens the lobby.
        if (success) {
            startLogin()
        } else {
            openLobby(false)
        }
    }

    fun handleGameExit() {
        val gameFragment = getGameFragment()
        if (gameFragment != null) {
            if (gameFragment.matchType === GameData.MatchType.MATCH_OFFLINE) {
                syncLoggedInUser()
                return
            }
            syncLoggedInUser()
            return
        }
        syncLoggedInUser()
    }

    fun startRandomMatch(betAmount: Int, rounds: Int, matchMode: String?) {
        // A random match needs both a Firebase user and a stored user.
        if (getCurrentUser() != null && Storage.getInstance().getUser() != null) {
            // Cached player stats are cleared before a new match starts.
            Storage.getInstance().savePlayerStatsNodeData(null)
            val matchConfig = JSONObject()
            try {
                matchConfig.put("how", matchMode)
            } catch (e: JSONException) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
            startMatch(
                null, GameData.MatchType.MATCH_RANDOM_PLAYERS, matchConfig, 3, rounds,
                betAmount
            )
            return
        }
        val toast = FontCache.CustomToast.getInstance()
        toast.message = "Not Signed In"
        toast.show()
        checkLogInState()
    }

    fun claimDailyWallReward(rewardId: String?, success: Boolean) {
        setStatusSafely(false)
        dialogShowing = true
        // Any earlier timeout task is removed first, so at most one is pending on the main thread.
        if (pendingCallback != null) {
            mainHandler.removeCallbacks(pendingCallback!!)
            pendingCallback = null
        }
        pendingCallback = MainActivityTask(this, rewardId)
        // If nothing cancels it first, the task runs after 12 seconds with this reward ID,
        // including when no server URL is set and no request goes out.
        mainHandler.postDelayed(pendingCallback!!, 12000L)
        // Holding the dismiss listener weakly keeps the network callback from keeping it alive.
        val listenerRef = WeakReference(dialogDismissListener)
        val currentVersion: Int = 4047
        val extras = HashMap<String, Any?>()
        try {
            // The zone sent is the first ID that shares the device's raw offset, ignoring daylight
            // saving. Example: a +05:30 device sends the first +05:30 ID in the list, not
            // necessarily its own zone.
            val timeZones = TimeZone.getAvailableIDs(TimeZone.getDefault().rawOffset)
            if (timeZones != null && timeZones.size > 0) {
                extras["tz"] = timeZones[0]
            }
            extras["v"] = currentVersion
            extras["rewarded"] = success
            extras["os"] = "a"
            extras["v"] = currentVersion
            extras["kToken"] = ""
        } catch (e: Exception) {
            CommonUtil.logException(e)
        }
        // The claim is posted only when a rewards server URL is configured.
        if (GoRewards.hasServerUrl()) {
            var tzId = extras["tz"] as String? ?: ""
            val requestJson = JSONObject()
                .put("tz", tzId)
                .put("rewarded", success)
                .put("v", 4047)
                .put("kToken", "")

            val callback =
                RewardClaimCallback(1, listenerRef)
            GoRewards.post(
                "/v1/rewards/daily-wall/claim",
                requestJson,
                ResponseCallback2(
                    callback,
                    2
                )
            )
        }
    }

    fun duplicateInstanceList(roomId: String?, entryFee: String?) {
        if (roomId != null && entryFee != null) {
            // The room and fee are stored, with result set, before the sign-in check, so a join
            // can be resumed after sign-in.
            result = true
            pendingRoomId = roomId
            lastRoomCode = entryFee
            if (getCurrentUser() != null && Storage.getInstance().getUser() != null) {
                // Signed in, so the join is handled now and the pending marker is cleared.
                result = false
                Storage.getInstance().savePlayerStatsNodeData(null)
                // Parsed as isFinishing() || (stateSaved && !adsRemovedFlag); after a state save,
                // only the adsRemovedFlag case continues.
                if (isFinishing() || stateSaved && !adsRemovedFlag) {
                    return
                }
                try {
                    val gameFragment = getGameFragment()
                    // The join dialog appears only with no game screen, or over a visible offline
                    // game; during any other game the link is dropped.
                    if (gameFragment == null || (gameFragment.isVisible() &&
                            gameFragment.matchType === GameData.MatchType.MATCH_OFFLINE)
                    ) {
                        val dialog = JoinRoomDialogFromDynamicLink()
                        dialog.listener = MainActivityCallback(this, 15)
                        dialog.roomId = roomId
                        dialog.entryFee = entryFee
                        SoundHandler.playPopupSound(this)
                        // After onSaveInstanceState the dialog cannot be shown directly without
                        // throwing, so showing it is posted to the main handler.
                        if (stateSaved) {
                            mainHandler.post(MultiActionTask(3, this, dialog))
                        } else {
                            dialog.V0(
                                A(),
                                "joinRoomDialogFromDynamicLink"
                            )
                        }
                        return
                    }
                    return
                } catch (e: Exception) {
                    CommonUtil.logException(e)
                    e.printStackTrace()
                    return
                }
            } else if (getLoginFragment() == null) {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = "Not Signed In."
                toast.show()
                checkLogInState()
            }
        }
    }

}
