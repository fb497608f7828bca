package com.nortalor.cyranix.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.nortalor.cyranix.R
import com.nortalor.cyranix.MainViewModel
import com.nortalor.cyranix.ads.InitRewardedInterstitial
import com.nortalor.cyranix.contracts.ChallengeFriendsListener
import com.nortalor.cyranix.contracts.DrawerInteractionListener
import com.nortalor.cyranix.contracts.EditProfileDialogInteractionListener
import com.nortalor.cyranix.contracts.GameFragmentInteractionListener
import com.nortalor.cyranix.contracts.LobbyInteractionListener
import com.nortalor.cyranix.contracts.LoginInteractionListener
import com.nortalor.cyranix.contracts.SettingsDialogInteractionListener
import com.nortalor.cyranix.contracts.SuccessCallback
import com.nortalor.cyranix.contracts.UserStatsDialogInteractionListener
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.inApp.InAppDialog
import com.nortalor.cyranix.rdb.dbModel.UserNotificaitonData
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoBackend
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoResultTask
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoSocketClient
import com.nortalor.cyranix.rdb.multiplayer.goserver.ResponseCallback2
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.GuestRegisterTask
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.LocationPermissionCallback
import com.nortalor.cyranix.utils.RemoteConfig
import com.nortalor.cyranix.utils.logger.DynamicInfoData
import com.nortalor.cyranix.utils.logger.LoggerStorage
import com.nortalor.cyranix.utils.logger.StaticInfoData
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.dialogs.DialogManager
import com.nortalor.cyranix.views.dialogs.EditProfileDialog
import com.nortalor.cyranix.views.dialogs.ExitGameDialog
import com.nortalor.cyranix.views.dialogs.FriendRequestRecived
import com.nortalor.cyranix.views.dialogs.FriendsAndBuddyListDialog
import com.nortalor.cyranix.views.dialogs.GetLostConisBack
import com.nortalor.cyranix.views.dialogs.InviteFriendsPopup
import com.nortalor.cyranix.views.dialogs.NotificationDialog
import com.nortalor.cyranix.views.dialogs.PlayAsGuestPopup
import com.nortalor.cyranix.views.dialogs.SettingsDialog
import com.nortalor.cyranix.views.dialogs.SurpriseDialog
import com.nortalor.cyranix.views.dialogs.TwoButtonDialog
import com.nortalor.cyranix.views.dialogs.UserStatsDialog
import com.nortalor.cyranix.views.main.GameModeSelectorFragment
import com.nortalor.cyranix.views.main.LeftDrawerFragment
import com.nortalor.cyranix.views.main.SplashFragment
import app.cyranix.callbacks.FunctionDispatcher
import com.facebook.AccessToken
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garnetec.sdk.AddCoinsListener
import com.garnetec.sdk.CoinUpdateListener
import com.garnetec.sdk.CoinsClaimedCallback
import com.garnetec.sdk.EventLogger
import com.garnetec.sdk.Playable
import com.garnetec.sdk.RemainingTimeTrigger
import com.garnetec.sdk.ResumeEventRegistrar
import com.garnetec.sdk.ResumeListener
import com.garnetec.sdk.ShareStatusRegistrar
import com.garnetec.sdk.WatchVideoListener
import com.garnetec.sdk.WatchVideoTimeline
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Timer
import java.util.concurrent.ExecutorService
import org.json.JSONObject

class MainActivity : AppCompatActivity(), SplashFragment.ActivityCallBack,
    LoginInteractionListener, LobbyInteractionListener, GameFragmentInteractionListener,
    DrawerInteractionListener, EditProfileDialogInteractionListener, UserStatsDialogInteractionListener,
    SettingsDialogInteractionListener, ChallengeFriendsListener,
    WatchVideoListener, ResumeEventRegistrar, Playable, ShareStatusRegistrar,
    EventLogger, CoinUpdateListener,
    WatchVideoTimeline,
    RemainingTimeTrigger, GetLostConisBack.CoinsUpdatedListener,
    AddCoinsListener, CoinsClaimedCallback {
    companion object {
        /**
         * This field lives in the companion, so all instances of the activity share it.
         */
        @JvmField
        var isRunning = false
    }

    @JvmField
    var refreshTimer: Timer? = null
    lateinit var mainViewModel: MainViewModel
    @JvmField
    var userStatsDialog: UserStatsDialog? = null
    @JvmField
    var editProfileDialog: EditProfileDialog? = null
    @JvmField
    var settingsDialog: SettingsDialog? = null
    @JvmField
    var twoButtonDialog: TwoButtonDialog? = null
    @JvmField
    var leftDrawerFragment: LeftDrawerFragment? = null
    @JvmField
    var firebaseAuth: FirebaseAuth? = null
    @JvmField
    var stateSaved = false
    @JvmField
    var isDialogShowing = false
    @JvmField
    var buddySet: HashSet<String>? = null
    @JvmField
    var isFirstSession = false

    @JvmField
    var context: Context? = null
    @JvmField
    var cachedFriends: HashMap<String?, UserNotificaitonData?>? = null
    @JvmField
    var friendRequestDialog: FriendRequestRecived? = null
    @JvmField
    var friendsAndBuddyListDialog: FriendsAndBuddyListDialog? = null
    @JvmField
    var notificationDialog: NotificationDialog? = null
    @JvmField
    var executor: ExecutorService? = null
    @JvmField
    var delayedHandler: Handler? = null
    @JvmField
    var hasPendingAction = false

    @JvmField
    var playAsGuestPopup: PlayAsGuestPopup? = null
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread posts it.
     */
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    @JvmField
    var haveToShowAppBlockDialog = false
    @JvmField
    var locationPermissionCallback: LocationPermissionCallback? = null
    @JvmField
    var twoButtonDialog2: TwoButtonDialog? = null
    @JvmField
    var pendingCount: Int = 0
    @JvmField
    var offerWallClient: ResumeListener? = null
    @JvmField
    var inAppDialog: InAppDialog? = null
    @JvmField
    var currentUserId: String? = null
    @JvmField
    var surpriseDialog: SurpriseDialog? = null
    @JvmField
    var inviteFriendsPopup: InviteFriendsPopup? = null
    @JvmField
    var isActivityVisible = false
    @JvmField
    val mainActivityCallbackHandler: MainActivityCallbackHandler =
        MainActivityCallbackHandler(this, 7)
    @JvmField
    var isAdShowing = false
    /**
     * Marked volatile so a write on one thread is seen by reads on other threads.
     */
    @Volatile
    @JvmField
    var isActive = true
    @JvmField
    var challengeShown = false

    fun dismissUpdateDialog() {
        // The reference is cleared only while the activity is not finishing.
        if (twoButtonDialog != null && !isFinishing) {
            if (twoButtonDialog!!.isShowing) twoButtonDialog!!.dismiss()
            twoButtonDialog = null
        }
    }

    fun startLogin() {
        // Without Play services, no thread is started and the failure goes straight to the same
        // callback.
        if (CommonUtil.checkPlayServices(this)) {
            setStatusSafely(false)
            // Guest registration runs on a new background thread, not the main thread.
            Thread(GuestRegisterTask(LogInUtil.getInstance(), mainViewModel, this, authLogInCallback)).start()
        } else authLogInCallback.onFailure()
    }

    override fun onRefresh() {
        if (inviteFriendsPopup == null
            || !inviteFriendsPopup!!.isAdded || !inviteFriendsPopup!!.isVisible
        ) {
            if (inviteFriendsPopup != null && inviteFriendsPopup!!.isVisible
                && !isFinishing && !stateSaved) {
                inviteFriendsPopup!!.dismiss()
                inviteFriendsPopup = null
            }
            if (!isFinishing && !stateSaved) {
                val str = validUserId
                if (str != null) {
                    val accessToken = AccessToken.getCurrentAccessToken()
                    // The invite popup is shown only when a Facebook token with a user id exists.
                    if (accessToken?.userId != null) {
                        val inviteFriendsPopup1 = InviteFriendsPopup()
                        inviteFriendsPopup = inviteFriendsPopup1
                        val facebookId = AccessToken.getCurrentAccessToken()?.userId
                        inviteFriendsPopup1.userId = str
                        inviteFriendsPopup1.facebookId = facebookId
                        SoundHandler.playPopupSound(this)
                        inviteFriendsPopup!!.show(supportFragmentManager, "inviteFriendsPopup")
                    }
                }
            }
        }
    }

    fun dismissPlayAsGuestPopup() {
        // DialogFragment.dismiss commits a fragment transaction, and that throws after
        // onSaveInstanceState. That is why stateSaved blocks this call.
        if (isFinishing || stateSaved) return
        // The reference is cleared only when the popup was visible; a hidden popup keeps its
        // reference.
        if (playAsGuestPopup != null && playAsGuestPopup!!.isVisible) {
            playAsGuestPopup!!.dismiss()
            playAsGuestPopup = null
        }
    }

    fun resetRewardMission(callback: SuccessCallback, checkTime: Boolean) {
        val taskStartTime = Storage.getInstance().taskStartedTime
        // A stored start time of 0 means no mission has started, so nothing is reset. Otherwise
        // the reset waits until now has reached the start time; with a start of 1000 ms, a call at
        // 999 ms does nothing.
        if (System.currentTimeMillis() >= taskStartTime && taskStartTime != 0L) {
            if (checkTime && !isFinishing) setStatusSafely(false)
            // Without a rewards server URL no request is made, and callback is not reached from
            // this method.
            if (GoRewards.hasServerUrl()) {
                GoRewards.post("/v1/rewards/mission/reset", JSONObject(),
                    ResponseCallback2(MainActivityResultHandler(this, callback, 0), 12))
            }
        }
    }

    override fun onChallengeDismissed() {
        this.settingsDialog = null
        this.editProfileDialog = null
        this.userStatsDialog = null
    }

    fun dismissSettingsDialog() {
        if (isFinishing || stateSaved) return
        if (settingsDialog != null && settingsDialog!!.isVisible)
            settingsDialog!!.dismiss()
    }

    fun sendCoinsPurchasedEvent(coins: String?) {
        try {
            val country = CommonUtil.getCountryCode(this)
            val headerObject = JsonObject()
            headerObject.addProperty("versionName", "9.7.32")
            val userObject = JsonObject()
            // The stored user id goes under "type", and a missing id or country is sent as an
            // empty string rather than left out.
            userObject.addProperty("uniqueId", 1)
            userObject.addProperty("type", Storage.getInstance().userID ?: "")
            headerObject.addProperty("callType", 0)
            headerObject.addProperty("callName", "event")
            val objectData = JsonObject()
            objectData.addProperty("eId", "Coins Purchased")
            objectData.addProperty("appNm", "CyraNix")
            val userStats = Storage.getInstance().getUserStats()
            // property1 is added only when stats exist. Any exception here, including a null m,
            // drops the whole event after logging it.
            if (userStats != null) {
                objectData.addProperty("property1", userStats.m!!.c.toString())
            }
            objectData.addProperty("property2", coins)
            objectData.addProperty("country", country ?: "")
            val finalObject = JsonObject()
            finalObject.add("header", headerObject)
            finalObject.add("user", userObject)
            finalObject.add("data", objectData)
            CommonUtil.sendLogToServer(finalObject.toString())
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }

    fun dismissExitGameDialog() {
        // A commit after the state is saved throws IllegalStateException, so nothing is attached
        // then.
        if (!isFinishing && !stateSaved) {
            val exitGameDialog = ExitGameDialog()
            val attachFragment: FragmentTransaction? = supportFragmentManager.beginTransaction()
                // Because of the back-stack entry, Back pops the exit dialog and restores what it
                // replaced.
                attachFragment?.addToBackStack("ExitGameDialog")
                attachFragment?.replace(R.id.root_main_activity, exitGameDialog, "ExitGameDialog")
                attachFragment?.commit()
        }
    }

    fun logDynamicInfo() {
        val userId = validUserId
        if (userId != null)
        try {
            // A non-numeric id, or one above Int.MAX_VALUE such as "3000000000", throws
            // NumberFormatException. The catch below then skips the dynamic upload.
            LoggerStorage.getInstance().setUID(userId.toInt())
            // Ids of zero or below are never uploaded.
            if (LoggerStorage.getInstance().getUID() > 0 && LoggerStorage.getInstance().isDynamicInfoStatusChanged) {
                LoggerStorage.getInstance().setLastActiveDate(System.currentTimeMillis())
                LoggerStorage.getInstance().setNoOfDaysToLastActiveLastActiveDate()
                val dynamicInfoData = DynamicInfoData()
                dynamicInfoData.setUid(LoggerStorage.getInstance().getUID())
                dynamicInfoData.setLevel(LoggerStorage.getInstance().getLevel())
                dynamicInfoData.setMultiplayer_games_played(LoggerStorage.getInstance().multiPlayerGamesPlayed)
                dynamicInfoData.setCoins(LoggerStorage.getInstance().getCoins())
                dynamicInfoData.setNo_of_days_to_last_active(LoggerStorage.getInstance().getNoOfDaysToLastActiveLastActiveDate())
                dynamicInfoData.setIs_purchaser(LoggerStorage.getInstance().purchaser)
                dynamicInfoData.setIs_logged_in(LoggerStorage.getInstance().loggedIn)
                dynamicInfoData.setIs_rewarded(LoggerStorage.getInstance().rewarded)
                dynamicInfoData.setIs_subscribed(LoggerStorage.getInstance().subscribed)
                dynamicInfoData.setLast_active_date(LoggerStorage.getInstance().lastActiveDate)
                dynamicInfoData.setNo_of_friends(LoggerStorage.getInstance().noOfFriends)
                dynamicInfoData.setNo_of_buddy(LoggerStorage.getInstance().noOfBuddy)
                dynamicInfoData.setDaily_streak(LoggerStorage.getInstance().dailyStreak)
                dynamicInfoData.setApp_versioncode(LoggerStorage.getInstance().getAppVersionCode())
                // The in-progress flag is set before the request, so calls that arrive while it is
                // still true skip the upload. Uploads happen only when staticDynamicLogging is 1.
                if (!LoggerStorage.getInstance().dynamicInfoLoggingInProgress &&
                    Storage.getInstance().staticDynamicLogging == 1
                ) {
                    LoggerStorage.getInstance().dynamicInfoLoggingInProgress = true
                    val loginDataObject = JsonObject()
                    // The infoType is "2" for dynamic data; logStaticInfo sends "1".
                    loginDataObject.addProperty("infoType", "2")
                    loginDataObject.add("data", Gson().toJsonTree(dynamicInfoData))
                    mainViewModel.loggingCyraNix(loginDataObject, DynamicInfoLoggingCallback())
                }
            }
        } catch (e: NumberFormatException) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }

    override fun onLoginSuccess() {
        AccessToken.getCurrentAccessToken()
        loginWithFacebook()
    }

    fun refreshIfActive() {
        if (!isFinishing) loginWithFacebook()
    }

    fun notifyFriendsList(facebookFriends: ArrayList<String?>?, notifiedFriendsSet: HashSet<String?>?) {
        val combinedFriends = ArrayList<String?>()
        // The two sources are appended without removing duplicates, so an id in both is sent
        // twice. With both empty, an empty list is still sent.
        if (facebookFriends != null && !facebookFriends.isEmpty())
            combinedFriends.addAll(facebookFriends)
        if (notifiedFriendsSet != null && !notifiedFriendsSet.isEmpty())
            combinedFriends.addAll(notifiedFriendsSet)
        mainViewModel.notifyFriends(combinedFriends, NotifyFriendsCallback())
    }

    override fun onBackPressed2() {
        if (!this.isActivityVisible) {
            val toast = FontCache.CustomToast.getInstance()
            toast.message = getString(R.string.no_internet)
            toast.show()
        }
    }

    fun showFriendRequest(senderMobile: String?, senderName: String?, senderUrl: String?, alreadyFriend: Boolean) {
        try {
            if (isFinishing || stateSaved) return
            // Only new requests with a sender id and name are cached, and only once cachedFriends
            // has been created.
            if (!alreadyFriend && senderMobile != null && senderName != null && cachedFriends != null)
                cachedFriends!![senderMobile] = UserNotificaitonData().apply {
                    a = senderUrl
                    n = senderName
                    t = "1"
                    s = "3"
                }
            friendRequestDialog = FriendRequestRecived()
            friendRequestDialog!!.avatarUrl = senderUrl
            friendRequestDialog!!.senderName = senderName
            friendRequestDialog!!.alreadyFriends = alreadyFriend
            friendRequestDialog!!.isInOnlineGame = this.isGameFragmentActive
            friendRequestDialog!!.callback = FriendRequestResponseHandler(this, senderMobile)
            // The guard is checked again right before show, because show also commits a
            // transaction.
            if (isFinishing || stateSaved) return
            SoundHandler.playPopupSound(this)
            friendRequestDialog!!.show(supportFragmentManager, "friendRequestRecived")
            if (delayedHandler != null) {
                delayedHandler!!.removeCallbacks(
                    null as Runnable?
                )
                delayedHandler = null
            }
            // The no-argument Handler binds to the calling thread's Looper, so this method has to
            // run on a thread that has one.
            delayedHandler = Handler()
            // The task runs 5000 ms (5 s) after the dialog is shown.
            delayedHandler!!.postDelayed(MainActivityTask(this, 13), 5000)
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }

    fun logStaticInfo() {
        if (Storage.getInstance().staticDynamicLogging != 1) return
        val staticInfoData = StaticInfoData()
        staticInfoData.setUid(LoggerStorage.getInstance().getUID())
        staticInfoData.setAge(Storage.getInstance().userAge)
        staticInfoData.setApp_versioncode(LoggerStorage.getInstance().getAppVersionCode())
        staticInfoData.setReferrer(LoggerStorage.getInstance().referrer)
        staticInfoData.setCountry(LoggerStorage.getInstance().country)
        staticInfoData.setOs(LoggerStorage.getInstance().os)
        // With Gson's default settings a null field is left out of the tree, so updated installs
        // send no install_date.
        if (LoggerStorage.getInstance().isUpdated) staticInfoData.setInstall_date(null)
        else staticInfoData.setInstall_date(LoggerStorage.getInstance().installDate)
        // The logged status and in-progress flag are set before the request is sent, whatever its
        // outcome.
        LoggerStorage.getInstance().setStaticInfoLoggedStatus(1)
        LoggerStorage.getInstance().staticInfoLoggingInProgress = true
        val staticInfoDataObject = JsonObject()
        staticInfoDataObject.addProperty("infoType", "1")
        staticInfoDataObject.add("data", Gson().toJsonTree(staticInfoData))
        mainViewModel.loggingCyraNix(staticInfoDataObject, StaticInfoLoggingCallback())
    }

    fun respondToFriendRequest(action: Int, senderId: String?) {
        try {
            if (senderId == null || senderId.isEmpty()) return
            // An accept is refused before any state changes when the buddy limit is reached, so
            // the cached request stays. Other actions always proceed.
            if (action == 1 && isBuddyRequestLimitReached(true)) return
            if (action == 1) AnalyticsHelper.logCbb(1)
            // The cached request is dropped for every action, not only for accepts.
            if (cachedFriends != null) cachedFriends!!.remove(senderId)

            if (senderId.isNotEmpty()) {
                GoRewards.post("/v1/friends/respond",
                    JSONObject().put("sUid", senderId).put("s", action),
                    FunctionDispatcher(16))
            }

            // Only an accept stores the sender locally as a buddy.
            if (action == 1) {
                mainViewModel.friendAccepted(ArrayList(listOf(senderId)), FriendAcceptedCallback())
                saveBuddy(senderId)
            }
        } catch (e: Exception) {
            CommonUtil.logException(e, listOf("friendRequestAcceptedAndRejected"))
            e.printStackTrace()
        }
    }

    fun syncLoggedInUser() {
        val firebaseUser = currentUser
        if (firebaseUser != null) {
            LogInUtil.getInstance()
            LogInUtil.isFacebookLogin(firebaseUser)
        }
    }

    fun getBuddies(): HashSet<String>? {
        // The buddy set is loaded from Storage once and kept as a separate HashSet. While Storage
        // has none, it stays null and Storage is read again on the next call.
        if (buddySet == null) {
            val savedBuddies = Storage.getInstance().savedBuddies
            if (savedBuddies != null)
                buddySet = HashSet(savedBuddies)
        }
        return buddySet
    }

    fun connectGameServer() {
        if (Storage.getInstance().user != null) {
            // challengeShown is set only once a server URL is known. With no URL, the wallet and
            // callback setup is retried on the next call. fetchUserStats still runs on every call
            // while a user is stored.
            if (!challengeShown) {
                val regServer = RemoteConfig.serverUrl
                if (regServer != null) {
                    challengeShown = true
                    GoBackend.walletEnabled = true
                    // The socket client lives in GoBackend, not in this activity, so a client that
                    // already exists is reused rather than started a second time.
                    if (GoBackend.socketClient == null) {
                        val sc = GoSocketClient(regServer, GoBackend.walletListener, "wallet")
                        GoBackend.socketClient = sc
                        sc.start()
                    }
                    GoBackend.coinCallback = MainActivityCallbackHandler(this, 3)
                    GoBackend.addCoinListener(CoinCountListener(this))

                    val cb = MainActivityCallbackHandler(this, 4)
                    GoBackend.friendCallback = cb
                    // hand over a game that arrived before the callback was registered
                    val existingGame = GoBackend.activeGame
                    // The pending game is cleared before it is posted, so it is handed over once
                    // and a later registration does not deliver it again.
                    GoBackend.activeGame = null
                    if (existingGame != null) GoBackend.mainHandler.post(GoResultTask(0, cb, existingGame))
                }
            }
            fetchUserStats()
        }
    }

    override fun onPlayClicked() {
        if (isFinishing || stateSaved) return
        try {
            InitRewardedInterstitial.init(this)
            InitRewardedInterstitial.loadRewardedInterstitialAd(null, null)
        } catch (e: Exception) {
            // ad preloading failures do not block opening the mode selector
        }
        val transaction: FragmentTransaction? = supportFragmentManager.beginTransaction()
        // This replace has no back-stack entry, so Back does not return to the previous fragment.
        val mBuilder = transaction?.replace(R.id.root_main_activity, GameModeSelectorFragment(), null)
        mBuilder?.commit()
    }

    /**
     * This is null until firebaseAuth is assigned.
     */
    val currentUser: FirebaseUser?
        get() = if (firebaseAuth != null) firebaseAuth!!.currentUser else null

    fun showUpdateDialog(updateCase: Int, onDismissListener: DialogManager.OnDismissListener?): Boolean {
        return try {
            // While a game fragment is active, the dialog is not shown. The flag records that it
            // is still owed, and false is returned.
            if (isFinishing) false
            else if (this.isGameFragmentActive) {
                haveToShowAppBlockDialog = true
                false
            } else {
                // Any earlier update dialog is closed first, so at most one is referenced.
                dismissUpdateDialog()
                twoButtonDialog = TwoButtonDialog(
                    this,
                    getString(R.string.updateAvailable),
                    getString(R.string.updateAvailableMessage),
                    getString(R.string.update),
                    getString(R.string.later),
                    updateCase != 2,
                    UpdateDialogCallback(this)
                )
                twoButtonDialog!!.dismissOnClick = false
                twoButtonDialog!!.setOnDismissListener(DismissHandler(onDismissListener, 2))
                // The finishing state is checked again because it may have changed since the first
                // check.
                return if (!this.isFinishing) {
                    twoButtonDialog!!.show()
                    true
                } else {
                    false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtil.logException(e)
            false
        }
    }

}
