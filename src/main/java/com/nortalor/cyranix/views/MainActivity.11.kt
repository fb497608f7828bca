package com.nortalor.cyranix.views

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.v0_2
import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.MainViewModel
import com.nortalor.cyranix.adapters.InGameNotificationAdapter
import com.nortalor.cyranix.adapters.InviteAdapter
import com.nortalor.cyranix.ads.BswAdsBridge
import com.nortalor.cyranix.ads.InitGlobalBannerAd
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
import com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb
import com.nortalor.cyranix.rdb.dailytask.DailyTaskManager
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.InAppUpdateUtil
import com.nortalor.cyranix.utils.InGameNotification
import com.nortalor.cyranix.utils.LocationPermissionCallback
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.logger.LoggerStorage
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.utils.media.SoundLoadRunnable
import com.nortalor.cyranix.views.dialogs.DailySpinWheelDialog
import com.nortalor.cyranix.views.dialogs.DialogChooseRoom
import com.nortalor.cyranix.views.dialogs.DialogManager
import com.nortalor.cyranix.views.dialogs.GetLostConisBack
import com.nortalor.cyranix.views.dialogs.NotificationDialog
import com.nortalor.cyranix.views.dialogs.PlayAsGuestPopup
import com.nortalor.cyranix.views.dialogs.SettingsDialog
import com.nortalor.cyranix.views.dialogs.SurpriseDialog
import com.nortalor.cyranix.views.dialogs.TwoButtonDialog
import com.nortalor.cyranix.views.dialogs.UserViaInvitedLink
import com.nortalor.cyranix.views.dialogs.WatchVideoForPowerUpDialog
import com.nortalor.cyranix.views.holders.ReplayHolderInvoker
import com.nortalor.cyranix.views.main.LeftDrawerFragment
import com.nortalor.cyranix.views.main.LoginFragment
import com.nortalor.cyranix.views.main.SplashFragment
import com.facebook.AccessToken
import com.google.firebase.auth.FirebaseAuth
import com.garnetec.sdk.g0_2
import com.garnetec.sdk.h0_2
import com.garnetec.sdk.l0_2
import tasks.BackgroundTask
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException

class MainActivity : AppCompatActivity(), SplashFragment.ActivityCallBack,
    LoginInteractionListener, LobbyInteractionListener, GameFragmentInteractionListener, DrawerInteractionListener,
    EditProfileDialogInteractionListener, UserStatsDialogInteractionListener, SettingsDialogInteractionListener,
    ChallengeFriendsListener, l0_2, h0_2, com.garnetec.sdk.n_2, com.garnetec.sdk.p_2, com.garnetec.sdk.i_2,
    com.garnetec.sdk.w_2, com.garnetec.sdk.h_2, com.garnetec.sdk.g_2, GetLostConisBack.CoinsUpdatedListener,
    com.garnetec.sdk.v_2, com.garnetec.sdk.d_2 {

    companion object {
        @JvmField
        var friendRequestCallback: CallbackFriendRequestReceived? = null
    }

    @JvmField var levelNotifTimer: CountDownTimer? = null
    @JvmField var controller: MainActivityController? = null
    @JvmField var chooseRoomDialog: DialogChooseRoom? = null
    @JvmField var perSecondTimer: Timer? = null
    @JvmField var perSecondTask: TimerTask? = null
    @JvmField var replayHolder: ReplayHolderInvoker? = null
    @JvmField var settingsDialog: SettingsDialog? = null
    @JvmField var isBusy: Boolean = false
    @JvmField var inGameNotificationAdapter: InGameNotificationAdapter? = null
    @JvmField var notificationDialog: NotificationDialog? = null
    @JvmField var appContext: Context? = null
    @JvmField var executor: ExecutorService? = null
    @JvmField var delayedHandler: Handler? = null
    @JvmField var networkReceiverRegistered: Boolean = false
    @JvmField var playAsGuestPopup: PlayAsGuestPopup? = null
    @JvmField var roomIndex: Int = 0
    @JvmField var offerWallSession: g0_2? = null
    @JvmField var inAppDialog: InAppDialog? = null
    @JvmField var inviterName: String? = null
    @JvmField var surpriseDialog: SurpriseDialog? = null
    @JvmField var launchedFromNewIntent: Boolean = false
    @JvmField var dailySpinWheelDialog: DailySpinWheelDialog? = null
    @JvmField var returningFromBackground: Boolean = false
    @JvmField var rootLayout: View? = null
    @JvmField var watchVideoDialog: WatchVideoForPowerUpDialog? = null
    @JvmField var isReady: Boolean = false
    @JvmField var leftDrawerFragment: LeftDrawerFragment? = null
    @JvmField var coinsValueTarget: com.garnetec.sdk.x_2? = null
    @JvmField var internetCheckHandler: Handler? = null
    @JvmField var firebaseAuth: FirebaseAuth? = null
    @JvmField var instanceStateSaved: Boolean = false
    @JvmField var inAppUpdateUtil: InAppUpdateUtil? = null
    @JvmField var mainViewModel: MainViewModel? = null
    @JvmField var inviteAdapter: InviteAdapter? = null
    @JvmField var isAppRunning: Boolean = false
    @JvmField var counter: Int = 0
    @JvmField var activityRef: WeakReference<MainActivity>? = null
    @JvmField var isFirstSession: Boolean = false
    /**
     * Bound to the main looper, so posted tasks run on the UI thread; onDestroy removes everything
     * pending.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField var lastEventTime: Long = 0L
    @JvmField var isRestored: Boolean = false
    @JvmField var isFirstResume: Boolean = true
    @JvmField var haveToShowAppBlockDialog: Boolean = false
    @JvmField var locationPermissionCallback: LocationPermissionCallback? = null
    @JvmField var twoButtonDialog: TwoButtonDialog? = null
    @JvmField val mainCallback = MainActivityCallback(this, 7)
    @JvmField var userSyncStarted: Boolean = false
    /**
     * The launcher is registered as a field initializer because AndroidX requires result launchers
     * to be registered before the activity reaches STARTED.
     */
    @JvmField val activityResultLauncher = registerForActivityResult(v0_2(3), MainActivityCallback(this, 8))
    /**
     * Volatile so writes from lifecycle callbacks are visible to other threads. It starts true and
     * only onRestart sets it false.
     */
    @Volatile @JvmField var isStopped: Boolean = true
    @JvmField val mainListener = MainActivityListener(this, 0)
    @JvmField var levelNotifTimeLeft: Int = 0

    override fun onDestroy() {
        super.onDestroy()
        InitGlobalBannerAd.clear()
        isStopped = true
        val handler = this.internetCheckHandler
        if (handler != null) {
            handler.removeCallbacks(internetCheckRunnable)
        }
        val executor = this.executor
        // shutdown lets already queued tasks finish but accepts no new ones; onStart checks
        // isShutdown before submitting.
        if (executor != null && !executor.isShutdown) {
            executor.shutdown()
        }
        // This drops every pending post on the main handler, including the delayed task from
        // onResume.
        mainHandler.removeCallbacksAndMessages(null)
        unregisterReceiver(kingOfWeekReceiver)
        CyraNixApp.isInForeground = false
        isAppRunning = false
        clearSessionData()
        // The static callback is nulled so it does not outlive this activity.
        friendRequestCallback = null
        com.garnetec.sdk.u_2.dispose()
        // The singleton is cleared under DailyTaskManager.lock, so it never changes while another
        // holder of that lock reads it.
        synchronized(DailyTaskManager.lock) {
            if (DailyTaskManager.instance != null) {
                DailyTaskManager.instance = null
            }
        }
        // The release is wrapped so a failure here does not stop the remaining teardown below.
        try {
            SoundHandler.release()
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
        replayHolder = null
        DailySpinWheelRdb.getInstance()
        DailySpinWheelRdb.clearAll()
        val updateUtil = this.inAppUpdateUtil
        if (updateUtil != null) {
            updateUtil.appUpdateManager.a(updateUtil.installStateListener)
            updateUtil.hostActivity = null
        }
        // This drops any queued dialog and the manager's activity reference, so neither outlives
        // this activity.
        val manager = DialogManager.getInstance(this)
        DialogManager.pendingDialog = null
        val ref = manager.activityRef
        if (ref != null) {
            ref.clear()
        }
    }

    /**
     * Key codes 24 and 25 are volume up and volume down; any other key goes to the default
     * handling. Both volume branches return true even when the audio service is missing or the
     * adjustment throws, so the key is always consumed here and the system never applies its own
     * volume change.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val audioManager = getSystemService("audio") as AudioManager?
        if (keyCode != 24) {
            if (keyCode != 25) {
                return super.onKeyDown(keyCode, event)
            }
            if (audioManager != null) {
                try {
                    // Lower the call stream while in communication mode, otherwise the music stream
                    if (audioManager.mode == 3) {
                        audioManager.adjustStreamVolume(0, -1, 1)
                        return true
                    }
                    audioManager.adjustStreamVolume(3, -1, 1)
                    return true
                } catch (e: SecurityException) {
                    e.message
                } catch (e: IllegalArgumentException) {
                    e.message
                }
            }
            return true
        }
        if (audioManager != null) {
            try {
                // Raise the call stream while in communication mode, otherwise the music stream
                if (audioManager.mode == 3) {
                    audioManager.adjustStreamVolume(0, 1, 1)
                    return true
                }
                audioManager.adjustStreamVolume(3, 1, 1)
                return true
            } catch (e: SecurityException) {
                e.message
            } catch (e: IllegalArgumentException) {
                e.message
            }
        }
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The flag is set before handleIntent, so it is already true while that runs.
        launchedFromNewIntent = true
        handleIntent(intent)
    }

    override fun onPause() {
        val currentFocus = currentFocus
        if (currentFocus != null) {
            currentFocus.clearFocus()
        }
        super.onPause()
        // The weak FCM callback reference is dropped while paused; onResume attaches a new one.
        val util = LogInUtil.getInstance()
        val ref = util.fcmCallbackRef
        if (ref != null) {
            ref.clear()
            util.fcmCallbackRef = null
        }
        Thread(MainActivityTask(this, 4)).start()
        if (!Storage.getInstance().isAdRemoved()) {
            InitGlobalBannerAd.onActivityPause()
        }
        val spinDialog = this.dailySpinWheelDialog
        if (spinDialog != null) {
            spinDialog.stopTimers()
        }
        // This mirrors onResume, which reposts the countdown one second later while secondsLeft is
        // 0 or more.
        val videoDialog = this.watchVideoDialog
        if (videoDialog != null) {
            try {
                val timerHandler = videoDialog.timerHandler
                timerHandler.removeCallbacks(videoDialog.timerRunnable)
                timerHandler.removeCallbacksAndMessages(null)
            } catch (e: Exception) {
                // The dialog's countdown may already be torn down
            }
        }
        // CountDownTimer.cancel suppresses onFinish, so a countdown already at zero is finished
        // here directly. Otherwise levelNotifTimeLeft keeps the remaining seconds for onResume.
        val timer = levelNotifTimer
        if (timer != null) {
            timer.cancel()
            levelNotifTimer = null
            if (levelNotifTimeLeft == 0) {
                onLevelNotifFinished()
            }
        }
        val adapter = inGameNotificationAdapter
        if (adapter != null) {
            // Each notification timer is cancelled and dropped; onResume restarts every one
            // through adapter.startTimer.
            for (item in adapter.notifications) {
                val notification = item as InGameNotification
                val notificationTimer = notification.timer
                if (notificationTimer != null) {
                    notificationTimer.cancel()
                    notification.timer = null
                }
            }
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        val pool: SoundPool = SoundHandler.getSoundPool()
        val loaderThread = SoundHandler.loaderThread
        // A HandlerThread cannot be restarted once its looper quits, so a missing or dead loader
        // thread is replaced. Priority 10 is THREAD_PRIORITY_BACKGROUND. Sound loading is then
        // posted on every resume.
        if (loaderThread == null || !loaderThread.isAlive) {
            val thread = HandlerThread("SoundLoaderDispatchThread", 10)
            SoundHandler.loaderThread = thread
            thread.start()
            SoundHandler.loaderHandler = Handler(thread.looper)
        }
        SoundHandler.loaderHandler.post(SoundLoadRunnable(pool, this))
        runInBackground()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != 111) {
            if (requestCode == 1006) {
                grantResults[0]
                return
            }
            if (requestCode == 5678) {
                // The permission counts as granted only when exactly one result came back and it
                // is 0 (PERMISSION_GRANTED); an empty result from a cancelled request counts as
                // denied. The callback is nulled after one use, so it fires at most once per
                // request.
                if (grantResults.size == 1 && grantResults[0] == 0) {
                    val callback = this.locationPermissionCallback
                    if (callback != null) {
                        callback.onGranted()
                        this.locationPermissionCallback = null
                        return
                    }
                    return
                }
                val callback = this.locationPermissionCallback
                if (callback != null) {
                    callback.onDenied()
                    this.locationPermissionCallback = null
                    return
                }
                return
            }
            if (requestCode != 8888) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                return
            }
            // An empty result is treated the same as a denial.
            if (grantResults.isEmpty() || grantResults[0] != 0) {
                m0.b_2.k(this, "android.permission.RECORD_AUDIO")
            }
        }
        if (requestCode == 111 && grantResults.isNotEmpty()) {
            grantResults[0]
        }
    }

    override fun onRestart() {
        super.onRestart()
        isStopped = false
        val handler = this.internetCheckHandler
        if (handler != null) {
            handler.removeCallbacks(internetCheckRunnable)
            handler.post(internetCheckRunnable)
        }
        Utilities.log("mAdHandler", "MainActivity on restart")
    }

    override fun onResume() {
        super.onResume()
        CyraNixApp.isInForeground = true
        // App-open ads are allowed only while no game screen is active.
        BswAdsBridge.setShowAppOpenAds(!isGameFragmentActive())
        instanceStateSaved = false
        fetchUserStats()
        // The task is posted on mainHandler with a 1 s delay; onDestroy removes it if it has not
        // run yet.
        if (offerWallSession != null) {
            val task = MainActivityTask(this, 6)
            mainHandler.postDelayed(task, 1000L)
        }
        if (!Storage.getInstance().isAdRemoved()) {
            InitGlobalBannerAd.onActivityResume()
        }
        // The old reference is cleared first so only this activity's current callback is held, and
        // only weakly, so LogInUtil never keeps the activity alive.
        val util = LogInUtil.getInstance()
        val ref = util.fcmCallbackRef
        if (ref != null) {
            ref.clear()
            util.fcmCallbackRef = null
        }
        val callback = fcmCallback
        if (callback != null) {
            util.fcmCallbackRef = WeakReference(callback)
        }
        val videoDialog = this.watchVideoDialog
        if (videoDialog != null) {
            try {
                if (videoDialog.secondsLeft >= 0) {
                    videoDialog.timerHandler.postDelayed(videoDialog.timerRunnable, 1000L)
                }
            } catch (e: Exception) {
                // The dialog's countdown may already be torn down
            }
        }
        if (levelNotifTimeLeft > 0) {
            // The timer restarts from the seconds left, converted to milliseconds: 7 seconds gives
            // 7000.
            levelNotifTimer = LevelNotificationTimer(this, (levelNotifTimeLeft * 1000).toLong()).start()
        }
        val adapter = inGameNotificationAdapter
        if (adapter != null) {
            for (item in adapter.notifications) {
                adapter.startTimer(item as InGameNotification)
            }
        }
        // The first resume queues the auto-update dialog; only later resumes check the stored
        // minimum supported version.
        if (isFirstResume) {
            isFirstResume = false
            DialogManager.getInstance(this).enqueueDialog(1, "AutoUpdateDialog")
        } else {
            val minSupportedAppVersion = Storage.getInstance().getMinSupportedAppVersion()
            // 4047 is compared against the app's own version code
            if (minSupportedAppVersion != null && !minSupportedAppVersion.isEmpty()
                && 4047L == minSupportedAppVersion.toLong()
            ) {
                startLogin()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // While this is true, onInviteLinkReceived skips its dialog, since a fragment transaction
        // committed after this point throws IllegalStateException. onStart and onResume reset it.
        instanceStateSaved = true
        outState.putInt("levelNotifTimeLeft", levelNotifTimeLeft)
        outState.putBoolean("haveToShowAppBlockDialog", haveToShowAppBlockDialog)
        outState.putBoolean("isFirstSession", isFirstSession)
    }

    override fun onStart() {
        super.onStart()
        LoggerStorage.getInstance().setDailyStreakDate()
        // Only one timer exists per started period. onStop cancels both the timer and its task and
        // nulls them, so this check stops a second timer from being created. The first run is
        // immediate, then it repeats every 1000 ms.
        if (perSecondTimer == null) {
            perSecondTimer = Timer("PERSECOND TIMER")
            val task = PerSecondTimerTask(this)
            perSecondTask = task
            perSecondTimer!!.schedule(task, 0L, 1000L)
        }
        CyraNixApp.isInForeground = true
        prepareSession()
        refreshDailySpinWheel()
        val executor = this.executor
        // The shutdown check can still race with onDestroy shutting the executor down, which is
        // why a rejection is also caught.
        if (executor != null && !executor.isShutdown && !executor.isTerminated) {
            try {
                executor.execute(MainActivityTask(this, 14))
            } catch (e: RejectedExecutionException) {
                // Executor is shutting down; skip the task
            }
        }
        LogInUtil.getInstance()
        // Login state 7 only acts when firebaseAuth is set, and stored login data is then cleared.
        if (LogInUtil.getLoginState(getCurrentUser()) == 7) {
            val auth = firebaseAuth
            if (auth != null) {
                auth.e()
                Storage.clearLoginRelatedData()
                logDynamicInfo()
            }
        }
        instanceStateSaved = false
        handleGameExit()
        // userSyncStarted is never reset, so the sync runs at most once per activity instance, on
        // the first start that has a current user.
        if (!userSyncStarted && getCurrentUser() != null) {
            userSyncStarted = true
            syncLoggedInUser()
        }
        LogInUtil.getInstance()
        if (LogInUtil.isSignedIn(getCurrentUser())) {
            val lastOnlineBroadCast = Storage.getInstance().getLastOnlineBroadCast()
            val shouldBroadcast: Boolean
            // The broadcast is throttled to one per 36000 ms (36 seconds), and a stored value of 0
            // or less counts as never sent. For example, a last broadcast at 100000 and a current
            // time of 130000 give 30000, which is inside the window, so nothing is sent.
            if (lastOnlineBroadCast > 0L && Calendar.getInstance().timeInMillis - lastOnlineBroadCast <= 36000L) {
                shouldBroadcast = false
            } else {
                shouldBroadcast = true
            }
            if (shouldBroadcast) {
                // The timestamp is written before the broadcast starts, so the window applies even
                // if the broadcast fails.
                Storage.getInstance().setLastOnlineBroadCast(Calendar.getInstance().timeInMillis)
            }
            if (shouldBroadcast) {
                LogInUtil.getInstance().broadcastOnlineStatus(MainActivityCallback(this, 6))
                val buddies = getBuddies()
                if (buddies != null && !buddies.isEmpty()) {
                    notifyFriendsList(null, buddies)
                }
            }
        }
        if (returningFromBackground) {
            returningFromBackground = false
        }
        val spinDialog = this.dailySpinWheelDialog
        if (spinDialog != null) {
            val host = spinDialog.hostActivity
            // Only a dialog interrupted by onStop, in state 1 and not mid-spin, is refreshed. Zero
            // free spins shows the ready state; any other count refreshes with true.
            if (spinDialog.wasStopped && 1 == spinDialog.state && !spinDialog.isSpinning) {
                if (spinDialog.spinData.freeSpinCount == 0) {
                    spinDialog.showSpinReady()
                } else {
                    spinDialog.refresh(true)
                }
            }
            if (!spinDialog.isInitialized) {
                spinDialog.initialize(host)
            }
            spinDialog.wasStopped = false
            SoundHandler.resumeSounds()
        }
        // This pairs with onStop, which unregisters the receiver and clears the flag, so the
        // receiver is registered at most once while started.
        if (!networkReceiverRegistered) {
            val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            registerReceiver(networkReceiver, filter, 2)
            networkReceiverRegistered = true
        }
        // onStop clears and nulls this reference, so it only exists between start and stop.
        activityRef = WeakReference(this)
    }

    override fun onStop() {
        super.onStop()
        Utilities.log("mAdHandler", "MainActivity on stop")
        cancelPendingWork()
        isStopped = true
        val handler = this.internetCheckHandler
        if (handler != null) {
            handler.removeCallbacks(internetCheckRunnable)
        }
        CyraNixApp.isInForeground = false
        Utilities.setModeNormal(this)
        val task = BackgroundTask(15)
        Thread(task).start()
        clearTransientState()
        val pendingHandler = delayedHandler
        if (pendingHandler != null) {
            pendingHandler.removeCallbacksAndMessages(null)
            delayedHandler = null
        }
        // perSecondTask is non-null whenever the timer is, since onStart sets both together.
        val timer = perSecondTimer
        if (timer != null) {
            timer.cancel()
            perSecondTask!!.cancel()
            perSecondTimer = null
            perSecondTask = null
        }
        val spinDialog = this.dailySpinWheelDialog
        if (spinDialog != null) {
            spinDialog.stopTimers()
            spinDialog.wasStopped = true
        }
        if (networkReceiverRegistered) {
            // The exception is caught so an unregister without a matching registration does not
            // crash the stop.
            try {
                unregisterReceiver(networkReceiver)
            } catch (e: IllegalArgumentException) {
                // Receiver was not registered
            }
            networkReceiverRegistered = false
        }
        val ref = this.activityRef
        if (ref != null) {
            ref.clear()
            this.activityRef = null
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only levels above 40 (TRIM_MEMORY_BACKGROUND), that is the moderate and complete levels,
        // reach the image cache trimming below.
        if (level > 40) {
            val glide = com.bumptech.glide.b_2.a(this)
            m8.m_2.a()
            glide.b.h(0L)
            glide.a.g()
            val arrayPool: t7.f_2 = glide.d
            synchronized(arrayPool) {
                arrayPool.b(0)
            }
        }
    }

    /**
     * The target is stored even when null, replacing any earlier one. The coin text comes from
     * getCoinCountText(total, 10000) with all spaces removed.
     */
    override fun onUpdateCoins(coinsTarget: com.garnetec.sdk.x_2?) {
        coinsValueTarget = coinsTarget
        if (coinsTarget != null) {
            coinsTarget.value(Utilities.getCoinCountText(Storage.getTotalCoins(), 10000L).replace(" ", ""))
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // 5894 is 0x1706, the sum of IMMERSIVE_STICKY (0x1000), LAYOUT_FULLSCREEN (0x400),
            // LAYOUT_HIDE_NAVIGATION (0x200), LAYOUT_STABLE (0x100), FULLSCREEN (0x4) and
            // HIDE_NAVIGATION (0x2). It is reapplied on every focus gain because the system bars
            // can come back while focus is elsewhere.
            window.decorView.systemUiVisibility = 5894
        }
    }

    override fun playRandomMatch(roomId: Int, variant: Int) {
        // A match needs both a current user and a stored user; otherwise the player is told and
        // the login state is rechecked.
        if (getCurrentUser() != null && Storage.getInstance().getUser() != null) {
            Storage.getInstance().savePlayerStatsNodeData(null)
            startMatch(null, GameData.MatchType.MATCH_RANDOM_PLAYERS, null, roomId, variant, 5)
            return
        }
        val toast = FontCache.CustomToast.getInstance()
        toast.message = "Not Signed In"
        toast.show()
        checkLogInState()
    }

    fun findLoginFragment(): LoginFragment? {
        val fragment = supportFragmentManager.findFragmentByTag("LoginFragment")
        // `is` is false for null, so a missing tag and a fragment of another type both return
        // null.
        if (fragment != null && fragment is LoginFragment) {
            return fragment
        }
        return null
    }

    fun onInviteLinkReceived(invitedUserId: String?, inviterName: String?) {
        if (invitedUserId != null && inviterName != null) {
            val token: AccessToken? = e9.e_2.i()
            // This proceeds only when e9.e_2.i() returns no token or the token's i is null. The
            // invited id is stored and inviterName kept even when the dialog below is skipped.
            if ((if (token != null) token.i else null) == null) {
                Storage.getInstance().setInvitedUserID(invitedUserId)
                if (getValidUserId() != null) {
                    mainViewModel!!.updateGuestForReferredId(getValidUserId(), ReferredGuestCallback())
                }
                this.inviterName = inviterName
                if (!isFinishing && !instanceStateSaved) {
                    val link = UserViaInvitedLink()
                    link.inviterName = this.inviterName
                    SoundHandler.playDialogSound(this)
                    link.show(supportFragmentManager, "userViaInvitedLink")
                }
            }
        }
    }

    override fun play() {
        SoundHandler.playTapSound(appContext)
    }

    override fun proceedAfterLoad() {
        if (!isFinishing) {
            LogInUtil.getInstance()
            val loginState = LogInUtil.getLoginState(getCurrentUser())
            // Only login states 6 and 5 with a stored user id continue the session; anything else,
            // including a missing id, shows the login prompt.
            if ((loginState == 6 || loginState == 5) && Storage.getInstance().getUserID() != null) {
                Storage.getInstance().setFirstSession(false)
                promptSessionStart(false)
                return
            }
            showLoginPrompt(true)
        }
    }
}
