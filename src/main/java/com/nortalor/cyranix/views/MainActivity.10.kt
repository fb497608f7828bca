package com.nortalor.cyranix.views

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import billing.BillingManager
import callables.ConfigSettingsCallable
import app.callbacks.AppCallbackHandler
import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.MainViewModel
import com.nortalor.cyranix.R
import com.nortalor.cyranix.ads.InitGlobalBannerAd
import com.nortalor.cyranix.adapters.InGameNotificationAdapter
import com.nortalor.cyranix.adapters.InviteAdapter
import com.nortalor.cyranix.contracts.ChallengeFriendsListener
import com.nortalor.cyranix.contracts.DrawerInteractionListener
import com.nortalor.cyranix.contracts.EditProfileDialogInteractionListener
import com.nortalor.cyranix.contracts.GameFragmentInteractionListener
import com.nortalor.cyranix.contracts.LobbyInteractionListener
import com.nortalor.cyranix.contracts.LoginInteractionListener
import com.nortalor.cyranix.contracts.SettingsDialogInteractionListener
import com.nortalor.cyranix.contracts.UserStatsDialogInteractionListener
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.notification.NotificationUtils
import com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb
import com.nortalor.cyranix.rdb.dailytask.DailyTaskManager
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.retrofit.MainViewModelFactory
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.AppUpdateAndInsetsListener
import com.nortalor.cyranix.utils.LocationPermissionCallback
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.tables.TablesManager
import com.nortalor.cyranix.views.dialogs.DailySpinWheelDialog
import com.nortalor.cyranix.views.dialogs.GetLostConisBack
import com.nortalor.cyranix.views.dialogs.SurpriseDialog
import com.nortalor.cyranix.views.dialogs.TwoButtonDialog
import com.nortalor.cyranix.views.holders.ReplayHolderInvoker
import com.nortalor.cyranix.views.main.LeftDrawerFragment
import com.nortalor.cyranix.views.main.SplashFragment
import com.google.android.gms.internal.ads.xz
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.garnetec.sdk.AddCoinsListener
import com.garnetec.sdk.CoinUpdateListener
import com.garnetec.sdk.CoinsClaimedCallback
import com.garnetec.sdk.EventLogger
import com.garnetec.sdk.Playable
import com.garnetec.sdk.RemainingTimeTrigger
import com.garnetec.sdk.ResumeEventRegistrar
import com.garnetec.sdk.ShareStatusRegistrar
import com.garnetec.sdk.WatchVideoListener
import com.garnetec.sdk.WatchVideoTimeline
import remoteconfig.RemoteConfigReader
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject

class MainActivity : AppCompatActivity(), SplashFragment.ActivityCallBack, LoginInteractionListener,
    LobbyInteractionListener, GameFragmentInteractionListener, DrawerInteractionListener, EditProfileDialogInteractionListener,
    UserStatsDialogInteractionListener, SettingsDialogInteractionListener, ChallengeFriendsListener, WatchVideoListener,
    ResumeEventRegistrar, Playable, ShareStatusRegistrar, EventLogger, CoinUpdateListener, WatchVideoTimeline, RemainingTimeTrigger,
    GetLostConisBack.CoinsUpdatedListener, AddCoinsListener, CoinsClaimedCallback {
    companion object {
        var friendRequestCallback: CallbackFriendRequestReceived? = null
        var dialogShowing = false
        var defaultScreenId = 1
        var onlineScreenIcon = 1

    }

    var dailySpinRdb: DailySpinWheelRdb? = null
    var currentHolder: ReplayHolderInvoker? = null
    var overlayView: View? = null
    var mainViewModel: MainViewModel? = null
    var billingHelper: BillingManager? = null
    var surpriseDialog: SurpriseDialog? = null
    var rootLayout: RelativeLayout? = null //Activity root
    var twoButtonDialog: TwoButtonDialog? = null
    var adsRemovedFlag = false
    var isBusy = false
    var selectedPosition = 0
    var pendingText: String? = null
    var firebaseAuth: FirebaseAuth? = null
    var leftDrawerFragment: LeftDrawerFragment? = null
    var isFirstSession = false
    var tablesManager: TablesManager? = null
    var matchData: String? = null
    var matchOthersJson: String? = null
    var isActivityVisible = false
    var context: Context? = null
    var dailySpinWheelDialog: DailySpinWheelDialog? = null
    var dismissHandler: Handler? = null
    var delayHandler: Handler? = null
    var internetCheckHandler: Handler? = null
    var internetCheckDelayMs: Long = 0
    var executor: ExecutorService? = null
    var mFbLoginManager: com.facebook.internal.j_2? = null
    var drawerLayout: DrawerLayout? = null
    var fragmentContainer: FrameLayout? = null
    var bannerLayout: RelativeLayout? = null
    var constraintLayout: ConstraintLayout? = null
    var backgroundImage: ImageView? = null
    var notificationList: RecyclerView? = null
    var inGameNotificationAdapter: InGameNotificationAdapter? = null
    var inviteAdapter: InviteAdapter? = null
    var retryCount = 0
    var haveToShowAppBlockDialog = false
    var locationPermissionCallback:LocationPermissionCallback ?=null
    var twoButtonDialog2: TwoButtonDialog? = null
    val coinsCallback = MainActivityCallbackHandler(this, 7)
    var isAdShowing = false
    /**
     * registerForActivityResult is called during field initialisation, before the activity reaches
     * STARTED, which the API requires. Results go to MainActivityCallbackHandler with code 8.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        MainActivityCallbackHandler(this, 8)
    )
    @Volatile
    var isActive = true
    val pendingAction = MainActivityAction(this, 0)
    var pendingData: JSONObject? = null
    var levelNotifTimeLeft = 0
    var isStateSaved: Boolean = false
    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()  // Enable edge-to-edge for system insets
        // Window features have to be requested before setContentView adds content, or Android
        // throws; the fullscreen flag is set at the same early point.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        currentHolder = null

        // Intent extras are read only on a fresh launch. After recreation only isFirstSession is
        // restored, and matchData and matchOthersJson stay null.
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                matchData = getIntent().getStringExtra("matchData")
                matchOthersJson = getIntent().getStringExtra("otherNodeData")
            }
        } else if (savedInstanceState.containsKey("isFirstSession")) {
            isFirstSession = savedInstanceState.getBoolean("isFirstSession")
        }


        context = applicationContext

        setContentView(R.layout.activity_main)

        val rootView = findViewById<View?>(R.id.activity_main_root)
        val insetViews = arrayOf<View?>(
            findViewById(R.id.activity_main_background),
            findViewById(R.id.activity_main_inset_host)
        )
        // The listener is installed first, and requestApplyInsets then makes it run at once for
        // the current insets instead of waiting for the next inset change.
        if (rootView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(
                rootView, AppUpdateAndInsetsListener(insetViews)
            )
            rootView.requestApplyInsets()
        }

        //Status bar color
        val win = getWindow()
        if (win != null && rootView != null) {
            val insetsController = WindowInsetsControllerCompat(win, rootView)

            // With false, status and navigation bar icons are drawn light-coloured.
            insetsController.setAppearanceLightStatusBars(false)
            insetsController.setAppearanceLightNavigationBars(false)
        }

        Handler(Looper.getMainLooper()).postDelayed(
            MainActivityTask(handler = this, value = 1), 3000
        )

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Older versions
        // never ask.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            if (permission != PackageManager.PERMISSION_GRANTED) {
                activityResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS, null)
            }
        }
        executor = Executors.newSingleThreadExecutor()
        mFbLoginManager = com.facebook.internal.j_2()

        mainViewModel = ViewModelProvider(this, MainViewModelFactory()).get(MainViewModel::class.java)
        // The screen stays on for as long as this window is shown.
        if (this.getWindow() != null) this.getWindow()!!.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Check if the device is connected to the internet during app launch

        isActivityVisible = Utilities.isConnectedToInternet(getApplicationContext())


        // Initialize the delay handler
        delayHandler = Handler(Looper.getMainLooper())
        dismissHandler = Handler(Looper.getMainLooper())
        // getInt returns 0 when the key is absent, so levelNotifTimeLeft falls back to 0.
        if (savedInstanceState != null) {
            levelNotifTimeLeft = savedInstanceState.getInt("levelNotifTimeLeft")
            haveToShowAppBlockDialog = savedInstanceState.getBoolean("haveToShowAppBlockDialog", false)
        }
        //Initializing the FirebaseAuth instance
        firebaseAuth = FirebaseAuth.getInstance()
        billingHelper = BillingManager(this, UpdateListener())

        mainViewModel!!.getShopDataConfig(ShopDataCallback(handler = this))

        // Any exception in remote config setup is only printed, so startup carries on without it.
        try {
            if (RemoteConfigReader.getInstance() != null) {
                val reader: RemoteConfigReader = RemoteConfigReader.getInstance()
                val settingsBuilder = xz(6)
                settingsBuilder.a = 3600L
                val settings = xz(settingsBuilder)
                Tasks.call(reader.executor, ConfigSettingsCallable(9, reader, settings))

                reader.fetchConfig()

                val listener = AppCallbackHandler(28)
                reader.activateConfig().addOnCompleteListener(listener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        fragmentContainer = findViewById<FrameLayout?>(R.id.animationParent)
        bannerLayout = findViewById<RelativeLayout?>(R.id.globalBannerAd)
        drawerLayout = findViewById<DrawerLayout?>(R.id.drawer_layout)
        constraintLayout = findViewById<ConstraintLayout?>(R.id.cl_subscribeViewParent)
        backgroundImage = findViewById<ImageView?>(R.id.sub_close)
        var subscriptionDays = findViewById<TextView?>(R.id.sub_days_msg)
        var subscriptionPrice = findViewById<TextView?>(R.id.subscription_introductory_pr)
        var subscriptionOld = findViewById<TextView?>(R.id.subscription_price)
        // LOCK_MODE_LOCKED_CLOSED stops the user from swiping the drawer open.
        drawerLayout!!.setScrimColor(getColor(R.color.black_35_alpha))
        drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        leftDrawerFragment =
            getSupportFragmentManager().findFragmentById(R.id.fragment_left_drawer) as LeftDrawerFragment?
        notificationList = findViewById<RecyclerView?>(R.id.inGameNotificationsRecyclerView)
        if (notificationList != null) {
            notificationList!!.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, true))
            inGameNotificationAdapter = InGameNotificationAdapter(mainActivity = this)
            inGameNotificationAdapter!!.host = MainActivityCallbackHandler(this, 9)
            notificationList!!.setAdapter(inGameNotificationAdapter)
            val swipeHandler: ItemTouchHelper =
                ItemTouchHelper(NotificationSwipeCallback(mainActivity = this))
            swipeHandler.attachToRecyclerView(notificationList)
        }


        // Failures in this block are logged and do not stop onCreate.
        try {
            if (com.facebook.t_2.p.get()) {
                com.facebook.g_2.f.p().a()
            }
        } catch (e: Exception) {
            CommonUtil.z(e)
            e.printStackTrace()
        }

        isStateSaved = false

        // The login and launch flow runs only on a fresh start. On recreation the FragmentManager
        // has already restored the fragments, so the else branch only points their callbacks back
        // at this new instance.
        if (savedInstanceState == null) {
            LogInUtil.getInstance()
            // Facebook users and offline launches both go through skipLoginFlow(false). Everyone
            // else gets either the stored first session or the login/main screen.
            if (!LogInUtil.isFacebookLogin(getCurrentUser()) && isActivityVisible) {
                if (Storage.getInstance().isFirstSession() && Storage.getInstance().getUserStats() != null) {
                    restoreFirstSession()
                } else {
                    showLoginOrMainScreen()

                    if (getCurrentUser() != null) {
                        LogInUtil.getInstance()
                        // When the login state is 3, the auth success path runs again for the user
                        // already signed in.
                        if (LogInUtil.getLoginState(getCurrentUser()) == 3) {
                            setStatusSafely(false)
                            if (getCurrentUser() != null) {
                                LogInUtil.getInstance()
                                    .onAuthSuccess(this, getCurrentUser(), authLogInCallback)
                            }
                        }
                    }
                }
            } else {
                skipLoginFlow(false)
            }
        } else {
            val splashFragment =
                getSupportFragmentManager().findFragmentByTag("SplashFragment") as? SplashFragment
            splashFragment?.activityCallBack = this

            val gameFragment = getGameFragment()
            if (gameFragment != null) gameFragment.mainActivity = this
        }

        if (savedInstanceState == null) {
            val userIdValue: String? = getValidUserId()
            // The analytics user property is set only for a non-empty user id.
            if (userIdValue != null && !userIdValue.isEmpty()) {
                if (AnalyticsHelper.instance != null) {
                    val firebaseAnalytics = AnalyticsHelper.firebaseAnalytics
                    if (firebaseAnalytics != null && userIdValue != null) {
                        firebaseAnalytics.setUserProperty("userId", userIdValue)
                    }
                    Utilities.logD(
                        "AnalyticsHelper", "setUserProperty() + userId  : " + userIdValue
                    )
                }
            }
            if (Storage.getInstance().getSavedDateForLogs() != null) {
                val savedDate = Storage.getInstance().getSavedDateForLogs()
                // This pattern must match the "yyyy/MM/dd" used when the date is first saved
                // below, or parsing fails.
                val sdf: DateFormat = SimpleDateFormat("yyyy/MM/dd")
                var parsedDate: Date? = null
                try {
                    parsedDate = sdf.parse(savedDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    CommonUtil.z(e)
                }

                val savedCalendar = Calendar.getInstance()
                savedCalendar.setTime(parsedDate)

                val currentCalendar = Calendar.getInstance()
                val diffInMillis = currentCalendar.getTimeInMillis() - savedCalendar.getTimeInMillis()

                // The stored date parses to local midnight and the division floors, so 36 hours
                // after that midnight gives 1 and 47 hours also gives 1.
                val daysDiff = diffInMillis / (24 * 60 * 60 * 1000)
                // Only the 1, 7, 15 and 30 day marks are logged, as events named "D1", "D7" and so
                // on.
                if ((daysDiff == 1L || daysDiff == 7L || daysDiff == 15L || daysDiff == 30L)) {
                    // Storing the last logged mark means relaunching several times on the same
                    // mark day sends the event only once.
                    if (Storage.getInstance().getSavedDayForLogs() != daysDiff) {
                        Storage.getInstance().setSavedDayForLogs(daysDiff)
                        val bundle = "D" + daysDiff
                        val bundleDynamic = Bundle()
                        if (AnalyticsHelper.instance != null) {
                            AnalyticsHelper.logEvent(bundle, bundleDynamic)

                            Utilities.logD(
                                "AnalyticsHelper", "$bundle bundle  $bundleDynamic"
                            )
                        }
                    }
                }
            } else {
                val savedDate =
                    Utilities.getDate(System.currentTimeMillis(), "yyyy/MM/dd")
                Storage.getInstance().setSavedDateForLogs(savedDate)
            }
        }

        // The mapping flag is cleared only once GoRewards has a server URL, so the attempt repeats
        // on later launches until then.
        if (Storage.getInstance().getMapUser()) {
            LogInUtil.getInstance()
            if (LogInUtil.isFacebookLogin(getCurrentUser())) {
                getValidUserId()
                if (GoRewards.hasServerUrl()) {
                    Storage.getInstance().setMapUser(false)
                }
            }
        }
        // The intent is handled only on a fresh start, so recreation does not act on the same
        // intent a second time.
        if (savedInstanceState == null)
            handleIntent(intent)

        // The companion field is static and is replaced by the newest instance on every create.
        friendRequestCallback = MainActivityHolder(handler = this)
        fetchFriends(null)

        val auth = firebaseAuth
        if (auth != null) {
            val user = auth.currentUser
            if (user != null && user.uid != null) {
                fetchFcmToken()
            }
        }

        try {
            if (getIntent() != null && getIntent().getStringExtra("notif_type") == "king_of_week") {
                handleKingOfWeekNotification(getIntent())
            }
            if (context != null) {
                val lastSavedDate = Storage.getInstance().getKingOfWeekAlarmData()
                val currentDate =
                    Utilities.getDate(System.currentTimeMillis(), "yyyy-MM-dd")
                // The alarm is rescheduled whenever the stored value is not today's "yyyy-MM-dd"
                // date. The comparison ignores case.
                if (!currentDate.equals(lastSavedDate, ignoreCase = true)) {
                    NotificationUtils.scheduleKingOfWeekAlarm(context)
                }
            }
        } catch (e: Exception) {
            CommonUtil.z(e)
            e.printStackTrace()
        }

        CyraNixApp.isInitialized = true
        registerReceiver(
            kingOfWeekReceiver,
            IntentFilter("IN_GAME_KING_OF_WEEK"), 0x00000004
        )
        dailySpinRdb = DailySpinWheelRdb.getInstance()
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post(MainActivityTask(handler = this, value = 2))
        try {
            val firebaseMessaging = FirebaseMessaging.getInstance()
            firebaseMessaging.j.onSuccessTask(SuccessContinuation {
                val success: Task<Void?> = Tasks.forResult<Void?>(null)
                success
            })
        } catch (ignored: Exception) {
        }

        Utilities.log("mAdHandlerPS", "========>loadGlobalAdaptiveBanner called")
        // The banner is set up only when ads are not removed. Otherwise its container is hidden.
        if (!Storage.getInstance().isAdRemoved()) {
            InitGlobalBannerAd.init(this)
            if (bannerLayout != null) {
                InitGlobalBannerAd.attach(bannerLayout!!, this)
                if (bannerLayout != null) {
                    InitGlobalBannerAd.setBannerVisible(true)
                    bannerLayout!!.visibility = View.VISIBLE
                }
            }
        } else bannerLayout?.setVisibility(View.GONE)


        // inflate() replaces the stub in the hierarchy, so it works only once per inflated layout.
        // The null check covers layouts that have no stub.
        val tableStub = findViewById<ViewStub?>(R.id.challenge_stub)
        if (tableStub != null) {
            val root = tableStub.inflate()
            val rv = root.findViewById<RecyclerView>(R.id.challengeList)
            // With reverseLayout set to true, position 0 is drawn at the bottom and the list grows
            // upward. The notification list above works the same way.
            rv.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, true))
            inviteAdapter = InviteAdapter(this)
            inviteAdapter!!.callback = InviteCallback(handler = this)
            rv.setAdapter(inviteAdapter)
            val itemTouchHelper = ItemTouchHelper(InviteSwipeCallback(handler = this))
            itemTouchHelper.attachToRecyclerView(rv)
        }


        DailyTaskManager.getInstance().requestTasks(this, false)
        overlayView =
            findViewById<View?>(R.id.dailyTaskClaimInAppParent)
        // The overlay starts hidden. The observer is tied to this activity's lifecycle, so it
        // stops when the activity is destroyed.
        overlayView!!.setVisibility(View.GONE)
        val unlockedTaskLiveData =
            DailyTaskManager.getInstance().unlockedTaskLiveData
        unlockedTaskLiveData.observe(this, ActivityObserver(handler = this, value = 0))

        // The config must hold integer keys "offline" and "online", for example
        // {"offline":2,"online":3}. If "online" is missing, getInt throws after defaultScreenId
        // has already changed, so the two values can end up out of step. Both default to 1.
        val screenIconConfig = Storage.getInstance().getGameScreenIconConfig()
        if (!TextUtils.isEmpty(screenIconConfig)) {
            try {
                val jsonObject = JSONObject(screenIconConfig)
                defaultScreenId = jsonObject.getInt("offline")
                onlineScreenIcon = jsonObject.getInt("online")
            } catch (e: JSONException) {
                CommonUtil.z(e)
            }
        }

        // Set up the periodic internet check
        if (isActivityVisible) {
            internetCheckHandler = Handler(Looper.getMainLooper())
            // The stored delay is in seconds and the handler needs milliseconds, so 30 becomes
            // 30000.
            internetCheckDelayMs = Storage.getInstance().getInternetCheckDelay() * 1000L
            // isActive is cleared before the first run of internetCheckRunnable is posted.
            isActive = false

            // Removing before posting keeps at most one copy of the runnable queued, even if this
            // block runs again.
            internetCheckHandler!!.removeCallbacks(internetCheckRunnable)
            internetCheckHandler!!.post(internetCheckRunnable)
        }
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.MODIFY_AUDIO_SETTINGS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The result comes back through onRequestPermissionsResult with request code 111.
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(Manifest.permission.MODIFY_AUDIO_SETTINGS),
                111
            )
        }
        val handler = Handler(Looper.getMainLooper())
        handler.post(MainActivityTask(handler = this, value = 3))
    }
}
