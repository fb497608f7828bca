package com.nortalor.cyranix.views

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.nortalor.cyranix.R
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
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.inApp.InAppDialog
import com.nortalor.cyranix.rdb.dailyspin.DailySpinStats
import com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb
import com.nortalor.cyranix.rdb.dbModel.UserStats
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.LocationPermissionCallback
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.dialogs.DailyRewardWallDialog
import com.nortalor.cyranix.views.dialogs.DailySpinWheelDialog
import com.nortalor.cyranix.views.dialogs.DialogManager
import com.nortalor.cyranix.views.dialogs.DoubleDailyRewardWallDialog
import com.nortalor.cyranix.views.dialogs.FirstTimeLaunchDialog
import com.nortalor.cyranix.views.dialogs.FreeBonusDialog
import com.nortalor.cyranix.views.dialogs.GetLostConisBack
import com.nortalor.cyranix.views.dialogs.KingOfWeekNotificationDialog
import com.nortalor.cyranix.views.dialogs.PleaseWaitDialog
import com.nortalor.cyranix.views.dialogs.PowerUpByAdsDialog
import com.nortalor.cyranix.views.dialogs.RemoveAdsDialog
import com.nortalor.cyranix.views.dialogs.SurpriseDialog
import com.nortalor.cyranix.views.dialogs.TwoButtonDialog
import com.nortalor.cyranix.views.dialogs.UserStatsDialog
import com.nortalor.cyranix.views.dialogs.WatchVideoForPowerUpDialog
import com.nortalor.cyranix.views.game.GameFragment
import com.nortalor.cyranix.views.main.LeftDrawerFragment
import com.nortalor.cyranix.views.main.LobbyFragment
import com.nortalor.cyranix.views.main.RewardAdsFragment
import com.nortalor.cyranix.views.main.SplashFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.garnetec.sdk.AddCoinsListener
import com.garnetec.sdk.CoinUpdateListener
import com.garnetec.sdk.CoinsClaimedCallback
import com.garnetec.sdk.CoinsValueListener
import com.garnetec.sdk.EventLogger
import com.garnetec.sdk.NameNode
import com.garnetec.sdk.Playable
import com.garnetec.sdk.RemainingTimeListener
import com.garnetec.sdk.RemainingTimeTrigger
import com.garnetec.sdk.ResumeEventRegistrar
import com.garnetec.sdk.ResumeListener
import com.garnetec.sdk.ShareStatusRegistrar
import com.garnetec.sdk.WatchVideoTimeline
import java.lang.ref.WeakReference
import java.util.HashSet
import java.util.Objects
import org.json.JSONObject

class MainActivity : AppCompatActivity() , SplashFragment.ActivityCallBack, LoginInteractionListener,
    LobbyInteractionListener, GameFragmentInteractionListener, DrawerInteractionListener,
    EditProfileDialogInteractionListener, UserStatsDialogInteractionListener, SettingsDialogInteractionListener, 
    ChallengeFriendsListener, NameNode, ResumeEventRegistrar, Playable, ShareStatusRegistrar, EventLogger, CoinUpdateListener,
    WatchVideoTimeline, RemainingTimeTrigger, GetLostConisBack.CoinsUpdatedListener, AddCoinsListener, CoinsClaimedCallback {

    var kingOfWeekDialog: KingOfWeekNotificationDialog? = null
    var freeBonusDialog: FreeBonusDialog? = null
    var rewardAdsFragment: RewardAdsFragment? = null
    var powerUpByAdsDialog: PowerUpByAdsDialog? = null
    var userStatsDialog: UserStatsDialog? = null
    var dailyRewardWallDialog: DailyRewardWallDialog? = null
    var doubleDailyRewardWallDialog: DoubleDailyRewardWallDialog? = null
    var notificationList: RecyclerView? = null
    var twoButtonDialog: TwoButtonDialog? = null
    var buddySet: HashSet<String>? = null
    var context: Context? = null
    var pendingCount = 0

    var offerWallClient: ResumeListener? = null

    var inAppDialog: InAppDialog? = null
    var surpriseDialog: SurpriseDialog? = null
    var dailySpinWheelDialog: DailySpinWheelDialog? = null
    var pleaseWaitDialog: PleaseWaitDialog? = null
    var watchVideoDialog: WatchVideoForPowerUpDialog? = null
    var isActivityVisible: Boolean = false
    var offerWallHelper: RemainingTimeListener? = null
    var leftDrawerFragment: LeftDrawerFragment? = null
    var offerWallManager: CoinsValueListener? = null
    var firebaseAuth: FirebaseAuth? = null
    var stateSaved: Boolean = false
    var firstTimeLaunchDialog: FirstTimeLaunchDialog? = null
    var isInitialized: Boolean = false
    var activityRef: WeakReference<MainActivity>? = null
    var isFirstSession = false
    var isAdLoaded: Boolean = false
    var isDialogShowing: Boolean = false
    var isDialogShowing2: Boolean = false

    var isCoinsUpdating = false

    val mainHandler: Handler = Handler(Looper.getMainLooper())


    var isRewardShown: Boolean = false
    var dailyRewardPending: Boolean = false 
    
   

    var bonusEnabled: Boolean = true
    var locationPermissionCallback: LocationPermissionCallback? = null

    val activityListener = MainActivityListener(this, 7)

    val removeAdsCallback = object : RemoveAdsDialog.CallBack {
        override fun onRewardEarned() {
            InitRewardedAds.showRewardedAd(RemoveAdsRewardCallback(this), RemoveAdsAdCallback(this))
        }

        override fun onClose() {
            adsClosed = true
        }
    }

    var pendingRunnable: MainActivityRunnable? = null

    var isPendingTaskScheduled: Boolean = false

    val activityCallback = MainActivityCallback(this, 1)

    var pendingDialogId = -1

    /**
     * Decides whether a queued dialog can be shown now and returns true only if it was shown. Only
     * requests whose source is "LobbyFragment" are handled. When that fragment is not added, only
     * "AutoUpdateDialog" is still checked; every other name returns false.
     */
    fun showPendingDialog(data: DialogManager.DialogData, listener: DialogManager.OnDismissListener): Boolean {
        if (isFinishing) return false
        
        var showed = false
        val name = data.dialogName
        val source = data.source

        if ("LobbyFragment" == source) {
            val currentFragment = supportFragmentManager.findFragmentByTag("LobbyFragment")
            if (currentFragment is LobbyFragment && currentFragment.isAdded) {
                when (name) {
                    "AutoUpdateDialog" -> return checkAppVersionUpdate(listener)
                    "DailyBonusVideoDialog" -> {
                        if (isFinishing || freeBonusDialog != null || isGameFragmentVisible() || !isActivityVisible) {
                            return false
                        }
                        val lobby = lobbyFragment
                        if (lobby == null || !lobby.isVisible) {
                            return false
                        }

                        val userStats: UserStats? = Storage.getInstance().getUserStats()
                        val dailyVideoConfig = Storage.getInstance().getDailyVideoConfig()
                        var videoEnabled = false
                        // An empty or missing config leaves the video off. Example: m.p = 0, c.p =
                        // 2, sc.p = 0 with dailyvideo = 1 enables it, because 0 + 2 + 0 > 0.
                        if (!TextUtils.isEmpty(dailyVideoConfig)) {
                            try {
                                val dailyVideo = JSONObject(dailyVideoConfig).optInt("dailyvideo")
                                // Offered only to players who have already played at least one match
                                videoEnabled = userStats != null &&
                                    (userStats.m?.p ?: 0) + (userStats.c?.p ?: 0) + (userStats.sc?.p ?: 0) > 0 &&
                                    dailyVideo == 1
                            } catch (e: Exception) {
                                e.printStackTrace()
                                CommonUtil.logException(e)
                                // A malformed config counts as disabled rather than failing the
                                // lobby.
                                videoEnabled = false
                            }
                        }

                        if (videoEnabled) {
                            if (freeBonusDialog == null) {
                                freeBonusDialog = FreeBonusDialog(this)
                            }
                            // The dialog instance is reused, so the callback and dismiss listener
                            // are set again before every show.
                            if (!freeBonusDialog!!.isShowing) {
                                isDialogShowing2 = false
                                val dialog = freeBonusDialog!!
                                dialog.callback = FreeBonusCallback(this)
                                dialog.setOnDismissListener(MainActivityDismissListener(this, 1))
                                freeBonusDialog!!.show()
                                showed = true
                            }
                        }
                        return showed
                    }
                    "DailyRewardWallDialog" -> {
                        // Cleared on entry, so the daily reward request is consumed even when one
                        // of the guards below returns false.
                        pendingDialogId = -1
                        if (isFinishing || isDestroyed) {
                             return false
                        }
                        
                        if (isRewardShown || isGameFragmentVisible()) {
                            return false
                        }

                        val game = gameFragment
                        val isGameStarted = game != null && game.isAdded && !isFinishing
                        if (isGameStarted) {
                            return false
                        }

                        // Showing a DialogFragment after onSaveInstanceState throws
                        // IllegalStateException, so both the local flag and the fragment manager
                        // state are checked.
                        if (stateSaved) {
                            return false
                        }

                        if (isFirstSession) {
                            return false
                        }

                        if (supportFragmentManager.isStateSaved) {
                            return false
                        }

                        if (!isActivityVisible) {
                            return false
                        }

                        val videoDialog: Dialog? = watchVideoDialog
                        val powerUpDialog: Dialog? = powerUpByAdsDialog
                        if ((videoDialog != null && videoDialog.isShowing) || (powerUpDialog != null && powerUpDialog.isShowing)) {
                            // Try again once the power-up dialogs are gone
                            Handler(Looper.getMainLooper()).postDelayed(MainActivityRunnable(this, 12), 1500L)
                            return false
                        }

                        // Returns while spin stats are not loaded yet, so the stats!! reads below
                        // see a value set at this point.
                        if (dailyRewardWallDialog != null && dailyRewardWallDialog!!.isShowing || DailySpinWheelRdb.getInstance().stats == null) {
                             return false
                        }

                        // The wall is offered only when stats.g is false.
                        val canShowWall = DailySpinWheelRdb.getInstance().stats != null && !DailySpinWheelRdb.getInstance().stats!!.g
                        if (!canShowWall) {
                            val spinStats: DailySpinStats = DailySpinWheelRdb.getInstance().stats!!
                            // When the wall is not offered, stats.i is set and no ad is loaded,
                            // the bonus video dialog is queued in its place.
                            if (spinStats.i && !isAdLoaded) {
                                DialogManager.getInstance(this).addDialog(1, "DailyBonusVideoDialog")
                                return false
                            }
                        }
                        Objects.requireNonNull(DailySpinWheelRdb.getInstance().stats)

                        if (canShowWall) {
                            if (DailySpinWheelRdb.getInstance().stats != null && DailySpinWheelRdb.getInstance().stats!!.i && !isAdLoaded) {
                                DialogManager.getInstance(this).addDialog(1, "DailyBonusVideoDialog")
                                return false
                            }

                            // Consumes the loaded-ad flag, so each wall uses one load.
                            isAdLoaded = false
                            if (dailyRewardWallDialog == null) {
                                dailyRewardWallDialog = DailyRewardWallDialog()
                            }
                            // A wall that is already on screen is left alone rather than shown
                            // twice.
                            if (!dailyRewardWallDialog!!.isShowing) {
                               dailyRewardWallDialog!!.resultCallback = DialogActionListener(this, listener, 1)
                            } else {
                                return false
                            }
                            
                            // These guards run again because the checks above take time and the
                            // activity or lobby state may have changed since they ran.
                            if (isFinishing || isDestroyed || stateSaved) {
                                return false
                            }

                            val currentGame = gameFragment
                            if (currentGame != null && currentGame.isAdded && !isFinishing) {
                                return false
                            }
                            if (supportFragmentManager.isStateSaved) {
                                return false
                            }

                            val lobby = lobbyFragment
                            if (lobby == null || !lobby.isVisible) {
                                return false
                            }
                            val visibleGame = gameFragment
                            if (visibleGame != null && visibleGame.isVisible) {
                                 return false
                            }

                            // Marked pending before show() and cleared again if show() throws, so
                            // the flag stays true only when the dialog really went up.
                            dailyRewardPending = true
                            try {
                                dailyRewardWallDialog!!.show(supportFragmentManager, "DailyRewardWallDialog")
                            } catch (e: IllegalStateException) {
                                dailyRewardPending = false
                                 return false
                            } catch (e: Exception) {
                                 CommonUtil.logException(e)
                                dailyRewardPending = false
                                 return false
                            }
                            
                            // Keeps the wall from showing a second time for the life of this
                            // activity instance.
                            isRewardShown = true
                            AnalyticsHelper.logPlacementEvent("rewarded_available", "Daily Bonus Wall")
                            
                            val spinStats = DailySpinWheelRdb.getInstance().stats
                            // Queues the spin dialog behind the wall while stats.f is false.
                            if (spinStats != null && !spinStats.f) {
                                DialogManager.getInstance(this).addDialog(2, "DailySpinDialog")
                            }
                            return true
                        }

                        if (DailySpinWheelRdb.getInstance().stats == null) {
                            val rdb = DailySpinWheelRdb.getInstance()
                            currentUserId()
                            rdb.fetchStatus(null)
                        }
                        return false
                    }
                    "DailyDoubleRewardWallDialog" -> {
                        if (isFinishing || stateSaved || context == null) return false
                        
                        pendingDialogId = -1
                        
                        // Any earlier instance is dismissed and replaced, so each request gets a
                        // new dialog with this request's listener. Errors from the old dismiss are
                        // ignored.
                        if (doubleDailyRewardWallDialog != null) {
                            try { doubleDailyRewardWallDialog!!.dismiss() } catch (e: Exception) {}
                        }
                        doubleDailyRewardWallDialog = null
                        doubleDailyRewardWallDialog = DoubleDailyRewardWallDialog()
                        doubleDailyRewardWallDialog!!.dismissCallback = DialogActionListener(this, listener, 0)
                        
                        // Checked again just before show(), which would throw once state is saved.
                        if (!isFinishing && !stateSaved) {
                            doubleDailyRewardWallDialog!!.show(supportFragmentManager, "DoubleDailyRewardWallDialog")
                            return true
                        } else {
                             return false
                        }
                    } 
                    "DailySpinDialog" -> {
                        // Delegated to showExitDialog with the lobby fragment and the same dismiss
                        // listener.
                        if (currentFragment.activity is MainActivity) {
                            return (currentFragment.activity as MainActivity).showExitDialog(currentFragment, listener)
                        }
                        return false
                    }
                    "LastMatchStatusDialog" -> {
                         try {
                             throw NullPointerException()
                         } catch (e: Exception) {
                              CommonUtil.logException(e)
                              return false
                         }
                    }
                }
                return false
            }
            if ("AutoUpdateDialog" == name) {
                return checkAppVersionUpdate(listener)
            }
        }
        
        return false
    }

    override fun isBuddyRequestLimitReached(showToast: Boolean): Boolean {
        // A null buddy collection counts as zero.
        val buddyLimit = buddies?.size ?: 0
        val noOfRequestSentToBuddyAllowed = Storage.getInstance().getNoOfRequestSentToBuddy()

        // The limit is reached at equality. Example: 5 allowed and 5 buddies returns true. An
        // allowance of 0 is always reached.
        if (buddyLimit >= noOfRequestSentToBuddyAllowed) {
            if (showToast) {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = getString(R.string.exceed_no_of_frns)
                toast.show()
            }
            return true
        } else {
            return false
        }
    }

    override fun showPleaseWaitDialog(cancelable: Boolean?) {
        // Any earlier wait dialog is removed first, so at most one is attached under the
        // "pleaseWaitDialog" tag.
        dismissPleaseWaitDialog()
        pleaseWaitDialog = PleaseWaitDialog()
        pleaseWaitDialog!!.setCancelable(cancelable)
        // The new instance is kept even when it is not attached, so a later dismiss acts on this
        // one.
        if (isFinishing || stateSaved) {
            return
        }

        // Container id 0 adds the DialogFragment without a host view, so it shows as its own
        // window.
        val transaction = supportFragmentManager.beginTransaction()
            .add(0, pleaseWaitDialog!!, "pleaseWaitDialog")

        transaction.commitAllowingStateLoss()
    }

    fun isGameFragmentVisible(): Boolean {
        // True only while the game fragment is visible and the activity is not finishing.
        return gameFragment != null && gameFragment!!.isVisible && !isFinishing
    }

    fun showWatchVideoForPowerUpDialog(callback: Callback?) {
        // Starts loading the rewarded interstitial before the dialog is shown, so an ad can be
        // ready when the player accepts.
        InitRewardedInterstitial.init(this)
        InitRewardedInterstitial.loadRewardedInterstitialAd(null, null)
        // The dialog is built once and keeps the callback from that first call. A callback passed
        // on later calls is not used.
        if (watchVideoDialog == null) {
            watchVideoDialog = WatchVideoForPowerUpDialog(this, WatchVideoCallback(this, callback))
        }
        // Shown only over a visible game.
        if (!isFinishing && isGameFragmentVisible()) {
            watchVideoDialog!!.setCancelable(true)
            val dialog = watchVideoDialog!!
            if (!dialog.isShowing) {
                dialog.show()
                // The countdown runs only when time is left. Its first tick comes one second after
                // showing.
                if (dialog.timeLeftInSec >= 0) {
                    dialog.handler.postDelayed(dialog.countdownRunnable, 1000)
                }
            }
        }
    }


    fun noDialogsShowing(): Boolean {
        // Apart from the first-launch dialog, this checks whether the references are null, not
        // whether the dialogs are on screen. A dismissed dialog that is still referenced counts as
        // showing.
        return (dailySpinWheelDialog == null && twoButtonDialog == null && dailyRewardWallDialog == null &&
            doubleDailyRewardWallDialog == null && !(firstTimeLaunchDialog != null && firstTimeLaunchDialog!!.isVisible))
    }
    // Function to open the privacy policy in a browser
    fun openPrivacyPolicy() {
        val privacyPolicyUrl = "https://studio.example/privacy-policy/"

        try {
            // Create the intent
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl))

            // Check if the intent can be resolved before triggering it
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                // Provide a fallback UI in case no suitable app handles the URL
                Toast.makeText(this, "No application available to open the link", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }
    override fun isGameFragmentActive(): Boolean {
        val gameFragment = gameFragment
        // A paused game fragment counts as inactive.
        return gameFragment != null && !gameFragment.isPaused
    }

    override fun startMatchFragment(matchType: GameData.MatchType, totalRound: Int, totalPlayer: Int, botType: Int) {

        try {
            
            dismissPlayAsGuestPopup()
            // The guest popup is also dismissed by tag, with state loss allowed, so a popup left
            // in the fragment manager cannot stay over the match.
            try {
                val popup: Fragment? = supportFragmentManager.findFragmentByTag("playAsGuestPopup")
                if (popup is DialogFragment) {
                    popup.dismissAllowingStateLoss()
                }
            } catch (e: Exception) {
                CommonUtil.logException(e)
            }

            val gameFrag = supportFragmentManager.findFragmentByTag("GF_move_")
            gameFrag?.isVisible

            // While a game is visible, only an offline match is replaced. A visible online match
            // is kept and the request is dropped.
            if (gameFrag != null &&
                gameFrag is GameFragment && gameFrag.isVisible) {

                if (gameFrag.matchType == GameData.MatchType.MATCH_OFFLINE) {

                    supportFragmentManager.beginTransaction().apply {
                        replace(
                            R.id.root_main_activity,
                            GameFragment.newInstance(
                                null,
                                matchType,
                                this@MainActivity,
                                null,
                                false,
                                totalRound,
                                totalPlayer,
                                botType
                            ),
                            "GF_move_"
                        )
                        commit()
                    }
                }

            } else if (!isFinishing && !stateSaved) {
                // Set only when a match starts from outside a visible game. It is a companion
                // field, so it outlives this activity instance.
                gameInProgress = true
                supportFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.root_main_activity,
                        GameFragment.newInstance(
                            null,
                            matchType,
                            this@MainActivity,
                            null,
                            false,
                            totalRound,
                            totalPlayer,
                            botType
                        ),
                        "GF_move_"
                    )
                    commit()
                }
            }
        } catch (e :Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }

    }

    override fun saveBuddy(name: String) {
        // Stored buddies may be absent, so a new set is started. Adding a name twice changes
        // nothing.
        var savedBuddies = Storage.getInstance().getSavedBuddies()
        if (savedBuddies == null) savedBuddies = HashSet()
        savedBuddies.add(name)
        // The in-memory set is updated only when it exists. Storage is always written back.
        buddySet?.add(name)
        Storage.getInstance().setSavedBuddies(savedBuddies)
    }

    fun showRewardAdsFragment() {
        // The fragment and its callbacks are created once and reused on later calls.
        if (rewardAdsFragment == null) {
            rewardAdsFragment = RewardAdsFragment()
            rewardAdsFragment!!.dismissCallback = MainActivityRewardDismiss(this)
            rewardAdsFragment!!.resumePending = false
        }

        // The timeline is parsed again on each call. The popup sound plays only when parsing
        // succeeds.
        val timelineJson = Storage.getInstance().getRewardTimelineData()
        if (timelineJson != null && timelineJson.isNotEmpty()) {
            try {
                val timeline = Gson().fromJson(timelineJson, RewardTimelineData::class.java)
                rewardAdsFragment!!.timelineData = timeline
                SoundHandler.playPopupSound(this)
            } catch (e: Exception) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
        }

        val f = supportFragmentManager.findFragmentByTag(RewardAdsFragment::class.java.name)
        // Guards against adding it twice, both by this instance's state and by any fragment
        // already under the same tag.
        if (!isFinishing && !stateSaved &&
            !rewardAdsFragment!!.isAdded &&
            !rewardAdsFragment!!.isVisible &&
            f !is RewardAdsFragment
        ) {
            try {
                supportFragmentManager.beginTransaction().apply {
                    // On the back stack, so Back removes the fragment instead of closing the
                    // activity.
                    addToBackStack(RewardAdsFragment::class.java.name)
                    add(rewardAdsFragment!!, RewardAdsFragment::class.java.name)
                    commit()
                }
            } catch (e: Exception) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
        }
    }

    companion object {
        @JvmField
        var defaultScreenId: Int = 1

        // Set once a match fragment has been launched
        @JvmField
        var gameInProgress = false
    }
}
