/*
 * Runs the launch screen. It shows an animated title, seeds build-type and version-code
 * preferences, registers Remote Config defaults and decides whether the stored login must be
 * refreshed before moving on. onCreate does nearly all of this in a fixed order, handing
 * background work to threads, main-looper Handlers and numbered task objects, and onStart starts
 * more tasks each time the screen becomes visible. Login results come back through logInCallback,
 * whose navigated flag lets only the first result go forward, and openMainActivity starts
 * MainActivity and finishes this screen. The companion holds a shared analytics instance and the
 * glow-then-glitter animation, which stores its animations and listener back into the activity's
 * fields.
 */
package com.nortalor.cyranix.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider

import app.callbacks.AppCallbackHandler
import androidx.activity.enableEdgeToEdge
import prefs.PrefsWriter

import com.nortalor.cyranix.BuildConfig
import com.nortalor.cyranix.MainViewModel
import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.prefrences.BuildTypePrefrences
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.databinding.ActivitySplashNewBinding
import com.nortalor.cyranix.indigg.core.data.preferences.SharedPrefUtils
import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.models.AuthResponse
import com.nortalor.cyranix.models.ConfigResponse
import com.nortalor.cyranix.rdb.contracts.AuthLogInCallback
import com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb
import com.nortalor.cyranix.rdb.dbModel.User
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.GuestRegisterTask
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.nortalor.cyranix.retrofit.MainViewModelFactory
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.BuildTypeUtil
import com.nortalor.cyranix.utils.AppUpdateAndInsetsListener
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.logger.LoggerStorage
import com.facebook.AccessToken
import com.facebook.LoginStatusCallback
import com.facebook.login.LoginManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth

import java.util.Calendar

class SplashActivity : AppCompatActivity() {
    lateinit var glowImage: ImageView
    /**
     * Both are copied from titleParent's size when the title image loads, and startGlowAnimation
     * places the glitter image from them, so they stay 0 until that callback runs.
     */
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    /**
     * These three are null until startGlowAnimation sets them, and that happens only after the
     * title image has loaded.
     */
    var glowAnimation: AlphaAnimation? = null
    var glowAnimationListener: Animation.AnimationListener? = null
    var glitterAnimator: ValueAnimator? = null

    lateinit var titleImage: ImageView
    lateinit var loadingBar: ProgressBar

    lateinit var versionText: TextView
    lateinit var userIdText: TextView
    lateinit var titleParent: ConstraintLayout
    lateinit var viewModel: MainViewModel
    @JvmField
    var remoteConfig: FirebaseRemoteConfig? = null
    lateinit var firebaseAuth: FirebaseAuth
    @JvmField
    var wasStarted: Boolean = false
    /**
     * Set in onCreate when the version stored at last login is older than the current one, or
     * missing on a later session, and cleared again for a Facebook-linked user. It decides whether
     * the Facebook login status is queried.
     */
    @JvmField
    var needsReauth = false

    /**
     * Both handlers post to the main thread: uiHandler carries the login timeout, and delayHandler
     * carries the diagnostics task and the delayed SplashTask from checkLoginAndProceed.
     */
    @JvmField
    val uiHandler = Handler(Looper.getMainLooper())
    val delayHandler = Handler(Looper.getMainLooper())
    /**
     * Set by whichever of logInCallback's two outcomes runs first, so later outcomes post no
     * further navigation.
     */
    @JvmField
    var navigated = false

    lateinit var binding: ActivitySplashNewBinding

    /**
     * onStart runs every time the activity becomes visible, not only after creation, so these
     * threads and the config request start again when the user returns. viewModel is already set
     * because onCreate runs first.
     */
    override fun onStart() {
        super.onStart()

        // Each SplashTask receives this activity and an integer code; this method uses 0, 4 and 5,
        // while onCreate, timeoutTask and checkLoginAndProceed use 6, 7 and 8.
        Thread(
            SplashTask(this, 0)
        ).start()

        Thread(
            SplashTask(this, 4)
        ).start()

        viewModel.getConfig(object : ResponseCallback<ConfigResponse> {
            override fun onFailed(error: String?) {
            }

            override fun invoke(result: ConfigResponse?) {
                result.toString()
            }
        })

        Thread(
            SplashTask(this, 5)
        ).start()

    }

    /**
     * Clearing every pending message on both handlers means the delayed SplashTask and timeoutTask
     * cannot run after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        uiHandler.removeCallbacksAndMessages(null)
        delayHandler.removeCallbacksAndMessages(null)
    }

    /**
     * openMainActivity reads the "type" extra from getIntent(), so replacing it here makes a
     * relaunch forward the newest extra instead of the first one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * Order matters: installSplashScreen comes before super.onCreate, the binding before any view
     * lookup, and viewModel before the login paths further down that call it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySplashNewBinding.inflate(this.layoutInflater, null, false)
        // A window feature must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(binding.root)
        val root: View? = binding.root
        // Only splashInsetHost is given to AppUpdateAndInsetsListener, and requestApplyInsets asks
        // for a new dispatch so the listener sees insets now rather than at the next layout
        // change.
        val insetViews = arrayOf<View>(binding.splashInsetHost)
        if (root != null) {
            ViewCompat.setOnApplyWindowInsetsListener(root, AppUpdateAndInsetsListener(insetViews))
            root.requestApplyInsets()
        }


        val window = this.window
        val docRoot = binding.root
        if (window != null && docRoot != null) {
            // With light appearance off, the status and navigation bar icons are drawn light,
            // which suits dark content behind the edge-to-edge bars.
            val insetsController = WindowInsetsControllerCompat(window, docRoot)
            insetsController.isAppearanceLightStatusBars = false
            insetsController.isAppearanceLightNavigationBars = false
        }
        firebaseAuth = FirebaseAuth.getInstance()
        // The user ID is read before any login step below runs, so the diagnostics task gets
        // whatever was stored by an earlier session, possibly null on a first launch.
        val userID = Storage.getInstance().userID
        analytics = FirebaseAnalytics.getInstance(this)
        val diag = DiagnosticsTask(userID, 3)
        delayHandler.post(diag)

        val factory = MainViewModelFactory()
        // Keyed to this activity's viewModelStore, so the same MainViewModel instance is returned
        // after a configuration change.
        viewModel = ViewModelProvider.create(
            store = this.viewModelStore,
            factory = factory,
            extras = this.defaultViewModelCreationExtras
        ).get(
            modelClass = MainViewModel::class.java,
        )
        titleParent = findViewById<ConstraintLayout>(R.id.title_parent)
        titleImage = findViewById<ImageView>(R.id.title_img_cyranix)
        glowImage = findViewById<ImageView>(R.id.img_glow)
        loadingBar = findViewById<ProgressBar>(R.id.splash_loading)
        // MULTIPLY keeps the drawable's shape and shades and tints its colour toward green.
        loadingBar.indeterminateDrawable.setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY)
        versionText = findViewById<TextView>(R.id.versionName)
        userIdText = findViewById<TextView>(R.id.userId)
        // The version label fills the R.string.version format with a fixed literal, not with the
        // value from BuildConfig.
        versionText.text = this.getString(R.string.version, "9.7.32")

        try {
            // If creating or starting this thread throws, the exception is logged and onCreate
            // goes on with the rest of the setup.
            Thread(
                SplashTask(this, 6)
            ).start()

        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
        LogInUtil.getInstance()
        val applicationContext = this.applicationContext

        // Get pseudo id only if it was not there
        if (Storage.getInstance().getAnalyticsPseudoId() == null || Storage.getInstance()
                .getAnalyticsPseudoId().isEmpty()
        ) {
            // Runs only while no pseudo ID is stored; the app instance ID arrives asynchronously
            // and goes to AppCallbackHandler built with code 26.
            FirebaseAnalytics.getInstance(applicationContext).appInstanceId.addOnCompleteListener(
                AppCallbackHandler(
                    26
                ) as OnCompleteListener<String?>
            )
        }


        // Only the title load gets imageLoadCallback, so the loading bar and the glow depend on
        // the title image, not on the glow image; both loads pass -1.
        Utilities.loadImage(
            this, R.drawable.cyranix_title_1, titleImage, -1, imageLoadCallback
        )
        Utilities.loadImage(
            this,
            R.drawable.cyranix_title_1_glow,
            glowImage,
            -1
        )
        // The install date is written only when none exists, so it keeps the first launch's time,
        // while the country and daily streak date below are refreshed on every launch.
        if (LoggerStorage.getInstance()
                .getInstallDate() == null
        ) LoggerStorage.getInstance()
            .setInstallDate(

                System.currentTimeMillis()
            )

        val countryCode: String? = Utilities.getCountryCode(this.applicationContext)
        LoggerStorage.getInstance()
            .setCountry(countryCode)

        LoggerStorage.getInstance().setDailyStreakDate()

        // A missing "b_type" marks the first run for these preferences: it is set to "google", the
        // current debug flag is saved under "bMobiBuidType", and the version and flavour changes
        // are saved.
        if (BuildTypePrefrences.getInstance().preferences?.getString(
                "b_type",
                null
            ) == null
        ) {
            BuildTypePrefrences.getInstance().preferences?.let { sharedPreferences ->
                PrefsWriter.putString(sharedPreferences, "b_type", "google")
            }
            val isDebug = BuildTypeUtil.isDebug
            BuildTypePrefrences.getInstance().preferences?.let { sharedPreferences ->
                PrefsWriter.putBoolean(sharedPreferences, "bMobiBuidType", isDebug)
            }

            BuildTypePrefrences.getInstance().saveVersionChanges()
            BuildTypePrefrences.getInstance().saveFlavourConfig()

        } else {

            // On later runs the saved flag replaces BuildTypeUtil.isDebug, so the value captured
            // on the first run takes priority over the current build's flag.
            BuildTypeUtil.isDebug =
                BuildTypePrefrences.getInstance().preferences
                    .getBoolean("bMobiBuidType", BuildTypeUtil.isDebug)

            // The three branches do the same thing and differ only in the "b_type" they match,
            // ignoring case. They save the version and flavour changes unless
            // "has_verison_changes" already equals "v3". Any other b_type value skips the save.
            if (BuildTypePrefrences.getInstance().preferences
                    ?.getString("b_type", null)
                    .equals("google", ignoreCase = true) && !BuildTypePrefrences.getInstance().preferences
                    ?.getString("has_verison_changes", "")
                    .equals("v3", ignoreCase = true)
            ) {

                BuildTypePrefrences.getInstance().saveVersionChanges()
                BuildTypePrefrences.getInstance().saveFlavourConfig()

            } else if (BuildTypePrefrences.getInstance().preferences
                    ?.getString("b_type", null)
                    .equals("Samsung", ignoreCase = true) && !BuildTypePrefrences.getInstance().preferences
                    ?.getString("has_verison_changes", "")
                    .equals("v3", ignoreCase = true)
            ) {

                BuildTypePrefrences.getInstance().saveVersionChanges()
                BuildTypePrefrences.getInstance().saveFlavourConfig()
            } else if (BuildTypePrefrences.getInstance().preferences
                    ?.getString("b_type", null)
                    .equals("lava", ignoreCase = true) && !BuildTypePrefrences.getInstance().preferences
                    ?.getString("has_verison_changes", "")
                    .equals("v3", ignoreCase = true)
            ) {

                BuildTypePrefrences.getInstance().saveVersionChanges()
                BuildTypePrefrences.getInstance().saveFlavourConfig()
            }

        }

        val user = Storage.getInstance().user
        val userInfo = Storage.getInstance().userInfo
        val userStats = Storage.getInstance().userStats
        val dailyBonusConfig = Storage.getInstance().dailyBonusConfig

        // The stored code defaults to 0, so a first run also counts as a change. For example, a
        // stored 4040 differs from 4047, so the cached ad unit keys are removed in one apply and
        // 4047 is stored; on the next launch they match and nothing is cleared.
        val lastVersionCode: Int =
            BuildTypePrefrences.getInstance()
                .preferences?.getInt("preferences_LastSeenVersionCode", 0) ?: 0
        val currentVersionCode: Int = 4047
        if (lastVersionCode != currentVersionCode) {
            BuildTypePrefrences.getInstance().preferences
                ?.edit()
                ?.remove("preferences_AdaptiveBannerAdId")
                ?.remove("preferences_reward_AdId")
                ?.remove("preferences_BannerAdId_exit_Screen")
                ?.remove("interstitial_offline2")
                ?.remove("interstitial_offline4")
                ?.remove("preferences_NativeTriggeredAdTop")
                ?.remove("preferences_NativeTriggeredAdBottom")
                ?.remove("preferences_NativeAdDrawer")
                ?.remove("powerUpRewardInterstitialAdId")
                ?.remove("preferences_AppOpenAd")
                ?.remove("preferences_DailyBonusRewardAdId")
                ?.apply()
            BuildTypePrefrences.getInstance().preferences?.let { sharedPreferences ->
                PrefsWriter.putInt(sharedPreferences, "preferences_LastSeenVersionCode", currentVersionCode)
            }
        }
        // Values are mixed Long, Int, Boolean and String; all are turned into strings before they
        // are handed to Remote Config, so 15L and 15 both end up as "15".
        val remoteConfigDefault = HashMap<String, Any?>()
        remoteConfigDefault[ "internet_auto_check_delay" ] = 15L
        remoteConfigDefault[ "internet_check_socket" ] = BuildConfig.INTERNET_CHECK_HOST
        remoteConfigDefault[ "confVersion" ] = 1L
        remoteConfigDefault[ "active_rooms" ] = "1,2,3,4,5"
        remoteConfigDefault[ "rewardAdCoins" ] = 800L
        remoteConfigDefault[ "rewardAdCounts" ] = 10L
        remoteConfigDefault[ "fb_coins" ] = 40000L
        remoteConfigDefault[ "invite_coins" ] = 15000L
        remoteConfigDefault[ "user_p" ] = false
        remoteConfigDefault[ "b_mode_on" ] = false
        remoteConfigDefault[ "b_limited_on" ] = true
        remoteConfigDefault[ "gift_v" ] = true
        remoteConfigDefault[ "show_popup" ] = 15L
        remoteConfigDefault[ "b_list_size" ] = 25L
        remoteConfigDefault[ "pop_g" ] = ""
        remoteConfigDefault[ "b_mode_s_time" ] = ""
        remoteConfigDefault[ "b_mode_e_time" ] = ""
        remoteConfigDefault[ "what_new_v" ] = 1
        remoteConfigDefault[ "qb_rooms" ] = "7"
        remoteConfigDefault[ "mb_room" ] = "10,11,13,14,6"
        remoteConfigDefault[ "mb_room_l" ] = ""
        remoteConfigDefault[ "crosspromo" ] = ""
        remoteConfigDefault[ "h_ldb" ] = 1
        remoteConfigDefault[ "lu_ldb" ] = 4
        remoteConfigDefault[ "ftu_v" ] = 1
        remoteConfigDefault[ "tc_t" ] = 0
        remoteConfigDefault[ "a_status_n" ] = 1
        remoteConfigDefault[ "a_data" ] = ""
        // A JSON array of 14 tables, each with id, displayName, cost and currency: b1 to b3 cost 0
        // coins, and the rest rise in cash from 15 up to 1800.
        remoteConfigDefault[ "cb_tables" ] =
            "[\n" + "  {\n" + "    \"id\": \"b1\",\n" + "    \"displayName\": \"Red\",\n" + "    \"cost\": 0,\n" + "    \"currency\": \"coins\"\n" + "  },\n" + "  {\n" + "    \"id\": \"b2\",\n" + "    \"displayName\": \"Red\",\n" + "    \"cost\": 0,\n" + "    \"currency\": \"coins\"\n" + "  },\n" + "  {\n" + "    \"id\": \"b3\",\n" + "    \"displayName\": \"Red\",\n" + "    \"cost\": 0,\n" + "    \"currency\": \"coins\"\n" + "  },\n" + "  {\n" + "    \"id\": \"b9\",\n" + "    \"displayName\": \"Red\",\n" + "    \"cost\": 15,\n" + "    \"currency\": \"cash\"\n" + "  },\n" + "  {\n" + "    \"id\": \"b12\",\n" + "    \"displayName\": \"Red\",\n" + "    \"cost\": 25,\n" + "    \"currency\": \"cash\"\n" + "  },\n" + "  {\n" + "    \"id\": \"b11\",\n" + "    \"displayName\": \"Red\",\n" + "    \"cost\": 35,\n" + "    \"currency\": \"cash\"\n" + "  },\n" + "  {\n" + "    \"id\": \"b8\",\n" + "    \"displayName\": \"Red\",\n" + "    \"cost\": 60,\n" + "    \"currency\": \"cash\"\n" + "  },\n" + "  {\n" + "    \"id\": \"b4\",\n" + "    \"displayName\": \"Red\",\n" + "    \"cost\": 100,\n" + "    \"currency\": \"cash\"\n" + "  },\n" + "  {\n" + "    \"id\": \"b7\",\n" + "    \"displayName\": \"Red\",\n" + "    \"cost\": 150,\n" + "    \"currency\": \"cash\"\n" + "  },\n" + "  {\n" + "    \"id\": \"b14\",\n" + "    \"displayName\": \"Red\",\n" + "    \"cost\": 250,\n" + "    \"currency\": \"cash\"\n" + "  },\n" + "  {\n" + "    \"id\": \"b10\",\n" + "    \"displayName\": \"Red\",\n" + "    \"cost\": 400,\n" + "    \"currency\": \"cash\"\n" + "  },\n" + "  {\n" + "    \"id\": \"b13\",\n" + "    \"displayName\": \"Red\",\n" + "    \"cost\": 800,\n" + "    \"currency\": \"cash\"\n" + "  },\n" + "  {\n" + "    \"id\": \"b6\",\n" + "    \"displayName\": \"Red\",\n" + "    \"cost\": 1400,\n" + "    \"currency\": \"cash\"\n" + "  },\n" + "  {\n" + "    \"id\": \"b5\",\n" + "    \"displayName\": \"Red\",\n" + "    \"cost\": 1800,\n" + "    \"currency\": \"cash\"\n" + "  }\n" + "]"
        // A JSON object with time 120, four coin amounts from 1000 to 5500, and var 0.
        remoteConfigDefault[ "rw_tl_n" ] =
            "{\"time\":120,\"coins\":[1000, 2000, 3500, 5500],\"var\":0}"
        remoteConfigDefault[ "ftu_rv" ] = 5
        remoteConfigDefault[ "ftu_pv" ] = 1
        remoteConfigDefault[ "tableui" ] = "3"
        remoteConfigDefault[ "babt" ] = 1
        remoteConfigDefault[
                "agtc"
        ] = "{\"l\":2,\"t\":4}"
        remoteConfigDefault[ "sprv" ] =
            "[\"1_2\",\"1_3\",\"2_4\",\"1_5\"]"
        remoteConfigDefault[ "sprl" ] = 1
        remoteConfigDefault[ "mb_room_spc" ] = "4,5,10,11,6"
        remoteConfigDefault[ "goon_if" ] = 1
        remoteConfigDefault[ "goof_if" ] = 1
        remoteConfigDefault[ "h_if" ] = 1
        remoteConfigDefault[ "ad_b" ] = 0
        remoteConfigDefault[ "rm_ad_h" ] = 4

        remoteConfigDefault[ "xi_cred" ] = ""
        remoteConfigDefault[ "voice_chat_server" ] = "1"
        remoteConfigDefault[ "indigg_count_status" ] =
            "{\"join_popup\":5,\"indigg\":false,\"min_redeem\":387,\"dailyreward\":0,\"kgen_url\":\"https://kgen.io/gamer/k-store/\",\"bonus_amount\":30,\"home_button_text\":\"Win Amazing Vouchers!\",\"auto_join\":false}"
        remoteConfigDefault[ "floating_icn_data" ] = ""
        remoteConfigDefault[ "penalty" ] = -1
        remoteConfigDefault[ "ad_tm_ot" ] = 30
        remoteConfigDefault[ "ct_ofln" ] = 3
        remoteConfigDefault[ "stuck_dbd" ] = 32
        remoteConfigDefault[ "stuck_sk_dbd" ] = 7


        remoteConfigDefault[ "xps" ] = "10,7,4,1"
        remoteConfigDefault[
                "freecoins_shop"
        ] = 1
        remoteConfigDefault[
                "lg_nw_sc_lc"
        ] = 1
        remoteConfigDefault[
            "ofl9_rnd_delay"
        ] = 5
        remoteConfigDefault[ "zendesk_issue" ] =
            "[{\"in\":\"Problem while purchasing coins\", \"it\": \"purchase_error\"},{\"in\":\"My statistics got reset \", \"it\": \"stats_reset\"},{\"in\":\"Error in Facebook login\", \"it\": \"facebook_error\"},{\"in\":\"Abusive Players\", \"it\": \"abusive_players\"},{\"in\":\"Match was not fair\", \"it\": \"match_was_not_fair\"},{\"in\":\"Game Hangs\", \"it\": \"game_hangs\"},{\"in\":\"Touch did not work properly\", \"it\": \"touch_did_not_work_properly\"},{\"in\":\"Others\", \"it\": \"others\"}]"
        remoteConfigDefault[ "open_ad_freq" ] = 2
        remoteConfigDefault[ "replay_bet" ] = 0
        // Fifteen reward amounts, each kept as text with its leading plus sign.
        remoteConfigDefault[ "daily_rwd_coins" ] =
            "[\"+500\",\"+700\",\"+1000\",\"+1250\",\"+1500\",\"+1750\",\"+25000\",\"+5000\",\"+5500\",\"+6000\",\"+6500\",\"+7000\",\"+7500\",\"+8000\",\"+50000\"]"
        remoteConfigDefault[
                "owa"
        ] = "a1,a2,a3,a4,a5,a6,a7,a8,a9,a10,a11,a12,a13,a14,a16,a17,a18,a20"
        remoteConfigDefault[
                "spcl_g"
        ] = "{\"popular\":\"c6,c7,c8,c9\",\"premium\":\"c14,c15,c16,c17,c18,c19\"}"

        remoteConfigDefault[
            "ad_load_timeout"
        ] = 15

        remoteConfigDefault[ "off2on" ] = "{\"msg\":1,\"req_offg\":7,\"req_ong\":3,\"min_mv\":5,\"max_mv\":10,\"click_n\":2,\"prob\":50}"
        remoteConfigDefault[
                "off_logging"
        ] = 0
        remoteConfigDefault[
                "dau_logging"
        ] = 0
        remoteConfigDefault[
                "rt_config"
        ] = "{\"noOfRetries\":0,\"timeToCall\":15,\"nextClockInc\":0}"
        remoteConfigDefault[
                "min_supported_version"
        ] = ""
        remoteConfigDefault[
                "drw_ab"
        ] = 1
        remoteConfigDefault[
                "dv_config"
        ] = "{\"dailyvideo\":0,\"coins\":2500}"
        remoteConfigDefault[
          "btm_icon"
        ] = "{\"offline\":1,\"online\":1}"
        remoteConfigDefault[
          "rewardedlogs"
        ] = false

        // An object of ad unit IDs keyed by placement name, plus bannerRefreshSeconds, stored as
        // one JSON string like the other structured defaults.
        remoteConfigDefault[
            "google_ads_9716"
        ] = "{\"adp_game_bn\":\"ca-app-pub-0000000000000000/0000000000\",\"appOpenAdId\":\"ca-app-pub-0000000000000000/0000000000\",\"exit_rectangular\":\"ca-app-pub-0000000000000000/0000000000\",\"icon_ad1\":\"ca-app-pub-0000000000000000/0000000000\",\"icon_ad2\":\"ca-app-pub-0000000000000000/0000000000\",\"interstitial_offline2\":\"ca-app-pub-0000000000000000/0000000000\",\"interstitial_offline4\":\"ca-app-pub-0000000000000000/0000000000\",\"native_rectangular\":\"ca-app-pub-0000000000000000/0000000000\",\"rewarded\":\"ca-app-pub-0000000000000000/0000000000\",\"rewardedBonusWall\":\"ca-app-pub-0000000000000000/0000000000\",\"rewarded_interstitial_pw\":\"ca-app-pub-0000000000000000/0000000000\",\"bannerRefreshSeconds\":0}"
        if (this.applicationContext != null) {
            // getRemoteConfig creates and configures the instance on its first call and returns
            // null only if that failed, in which case no defaults are set.
            getRemoteConfig()?.let { remoteConfig ->
                val nonNullDefaults = HashMap<String, String>()
                // A ByteArray is decoded with the platform charset; every other value goes through
                // toString, so false becomes "false" and a null value would become the text
                // "null".
                for ((key, value) in remoteConfigDefault) {
                    if (value is ByteArray) {
                        nonNullDefaults[key] = String(value)
                        continue
                    }
                    nonNullDefaults[key] = value.toString()
                }
                val mAppResponse = remoteConfig.setDefaultsAsync(nonNullDefaults)
                // Listeners added with an activity are removed when that activity stops, so
                // SplashLoginCallback does not fire for a splash screen that has already gone.
                mAppResponse.addOnCompleteListener(this, SplashLoginCallback(this))
            }
        }

        // Force re-authentication when the last login happened on an older version
        val lastSeenCode = Storage.getInstance().getLastVersionForLogin()
        val currentCode = 4047
        // 1..<currentCode covers stored codes 1 to 4046: a stored 4040 sets needsReauth and stores
        // 4047. A stored 0 means no login version yet: it forces reauth only outside the first
        // session and stores 4047 either way. A stored 4047, or anything higher or negative,
        // leaves needsReauth false.
        if (lastSeenCode in 1..<currentCode) {
            needsReauth = true
            Storage.getInstance().setLastVersionForLogin(currentCode)
        } else if (lastSeenCode == 0) {
            if (Storage.getInstance().isFirstSession() == false) {
                needsReauth = true
            }
            Storage.getInstance().setLastVersionForLogin(currentCode)
        }

        // Only an existing Firebase user is checked. A Facebook-linked user clears needsReauth.
        // Any other user keeps it, and if the Android ID was not sent yet it is sent with the uid.
        if (needsReauth) {
            val currentUser = firebaseAuth.currentUser
            if (currentUser != null) {
                LogInUtil.getInstance()
                if (LogInUtil.isFacebookLogin(currentUser)){
                    needsReauth = false
                }else {
                    if (!Storage.getInstance().isAndroidIdSent()) {
                        viewModel.updateGuestIdentifier(
                            Utilities.getAndroidId(),
                            currentUser.uid,
                            object : ResponseCallback<AuthResponse> {
                                override fun onFailed(error: String?) {
                                }

                                override fun invoke(result: AuthResponse?) {
                                    try {
                                        // status == true also rejects a null status, so only a
                                        // confirmed success marks the ID as sent; any other result
                                        // leaves it unsent for a later launch to retry.
                                        if (result != null && result.status == true) {
                                            Storage.getInstance().setAndroidIdSent(true)
                                        }
                                    } catch (e: Exception) {
                                        // ignore
                                    }
                                }
                            })
                    }
                }

            }
        }
        // Check for google play services to be available
        if (CommonUtil.checkPlayServices(this)) {
            // The Facebook login status is queried when reauth is needed, or on a first session
            // with no stored user. Otherwise checkLoginAndProceed runs directly. Without Play
            // Services, logInCallback.onFailure takes the failure path at once.
            if (needsReauth || ((Storage.getInstance().isFirstSession())
                        && Storage.getInstance().getUser() == null)
            ) {
                // Inside these overrides this is the anonymous holder object, not the activity, so
                // each task gets the holder. The callbacks are posted to the UI thread: code 1
                // with the token, DiagnosticsTask code 1 on failure, and code 2 with the
                // exception.
                LoginManager.getInstance().retrieveLoginStatus(this, object : SplashActivityHolder(this), LoginStatusCallback {
                    override fun onCompleted(accessToken: AccessToken) {
                        runOnUiThread(MultiActionTask(1, this, accessToken))
                    }

                    override fun onFailure() {
                        runOnUiThread(DiagnosticsTask(this, 1))
                    }

                    override fun onError(exception: Exception) {
                        runOnUiThread(MultiActionTask(2, this, exception))
                    }
                })
            } else {
                checkLoginAndProceed()
            }
        } else logInCallback.onFailure()
        // The key is day of year and year joined by a dash, for example "45-" followed by the
        // year, so DAU is logged at most once per calendar day. The key is saved only inside
        // invoke, so a failed request leaves it unchanged and the next launch tries again.
        if (Storage.getInstance().isDAULoggingEnabled()) {

            val mCalendar = Calendar.getInstance()
            val objDAU = (mCalendar[Calendar.DAY_OF_YEAR]).toString() + '-' + (mCalendar[Calendar.YEAR])

            if (objDAU != Storage.getInstance().getDAULoggedTime()) viewModel.logDAU(object :
                ResponseCallback<ApiResponse<Unit>> {
                override fun onFailed(error: String?) {
                }

                override fun invoke(result: ApiResponse<Unit>?) {
                    Storage.getInstance().setDAULoggedTime(objDAU)
                }
            })
        }
        // getValidUserId signs out the reserved uids "1" and "2" as a side effect, so this check
        // can clear the login. The spin wheel status is fetched only while online and for any
        // other signed-in user.
        if (Utilities.isConnectedToInternet(this) && getValidUserId() !=null){
            val spinWheelRdb = DailySpinWheelRdb.getInstance()
            getValidUserId()
            spinWheelRdb.fetchStatus(null)
        }
    }

    /**
     * Created with the activity and used only after onCreate has looked up the views. titleParent
     * is 0 by 0 until its layout pass, and its size at this point is what startGlowAnimation uses
     * to place the glitter image. Any exception is logged and only skips the animation.
     */
    val imageLoadCallback = object : Utilities.GlideCallBack() {
        override fun onSuccess() {
            try {
                loadingBar.visibility = View.VISIBLE
                screenWidth = titleParent.width
                screenHeight = titleParent.height
                startGlowAnimation(this@SplashActivity)
            } catch (e: Exception) {
                e.printStackTrace()
                CommonUtil.logException(e)
            }
        }

        // A failed title load still shows the loading bar, but no glow animation starts.
        override fun onFailure() {
            loadingBar.visibility = View.VISIBLE
        }
    }

    /**
     * A signed-in user whose uid is "1" is signed out and logged in again. A Facebook-linked
     * account uses its Facebook session; any other account runs GuestRegisterTask on a new thread.
     * Both report to logInCallback.
     */
    fun checkLoginAndProceed() {
        if (FirebaseAuth.getInstance().currentUser != null && FirebaseAuth.getInstance().currentUser?.uid == "1"
        ) {
            LogInUtil.getInstance()
            if (LogInUtil.isFacebookLogin(FirebaseAuth.getInstance().currentUser)) {
                FirebaseAuth.getInstance().signOut()
                LogInUtil
                    .getInstance()
                    .loginWithFacebookSession(this, logInCallback,viewModel);
            } else {
                FirebaseAuth.getInstance().signOut()
                Thread(
                    GuestRegisterTask(
                        LogInUtil.getInstance(), viewModel, this, logInCallback
                    )
                ).start()

            }

            // timeoutTask is a single instance, so removing it first leaves only one pending
            // timeout, which fires 5000 ms after the latest call.
            uiHandler.removeCallbacks(timeoutTask)
            uiHandler.postDelayed(timeoutTask, 5000)
        } else {
            // Every other case, including no signed-in user, runs SplashTask 8 on the main thread
            // 3000 ms later, unless onDestroy clears it first.
            delayHandler.postDelayed(
                SplashTask(this, 8), 3000
            )
        }
    }

    @JvmField
    val logInCallback: AuthLogInCallback = object : SplashActivityHolder(this), AuthLogInCallback {
        override fun onFailure() {
            Utilities.logD("SplashActivity", "AuthLoginCallback:onFail")
            AnalyticsHelper.logAuth("failed")
            if (!navigated) {
                navigated = true
                runOnUiThread(SplashActivityRunner(this, 0))
            }
        }

        override fun onSuccess(user: User?) {
            Utilities.logD("SplashActivity", "AuthLoginCallback:onSuccess")
            AnalyticsHelper.logAuth("success")

            try {
                val mFirebaseAnalytics =
                    FirebaseAnalytics.getInstance(this@SplashActivity.applicationContext)

                // The ID is read from Storage at the moment of success, after the login flow has
                // stored it, and becomes the analytics user ID; an exception here is printed and
                // still lets navigation go ahead.
                val userID = Storage.getInstance().userID

                mFirebaseAnalytics.setUserId(userID)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (!navigated) {
                navigated = true
                runOnUiThread(SplashActivityRunner(this, 1))
            }
        }
    }

    /**
     * Returns the current user's uid, or null when no one is signed in. For the reserved uids "1"
     * and "2" it logs a forced sign-out, signs out, clears the stored user ID, login data and
     * shared preferences, and returns null.
     */
    fun getValidUserId(): String? {
        val instance = FirebaseAuth.getInstance()
        if (instance != null) {
            val currentUser = instance.currentUser
            if (currentUser != null) {
                val uid = currentUser.uid
                if (uid != null) {
                    if (uid == "1" || uid == "2") {
                        AnalyticsHelper.init(this)
                        AnalyticsHelper.logForceSignOut()
                        FirebaseAuth.getInstance().signOut()
                        Storage.getInstance().userID = null
                        Storage.clearLoginRelatedData()

                        SharedPrefUtils.clearPreferences(this)
                    } else {
                        return uid
                    }
                }
            }
        }
        return null
    }

    /**
     * Caches the singleton in remoteConfig and applies settings only on the first successful call,
     * with a minimum fetch interval of 3600 s, which is one hour. If that fails the exception is
     * logged and the field, possibly still null, is returned.
     */
    fun getRemoteConfig(): FirebaseRemoteConfig? {
        if (this.applicationContext != null) {
            try {
                if (remoteConfig == null) {
                    val config = FirebaseRemoteConfig.getInstance()
                    remoteConfig = config
                    val settings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build()
                    config.setConfigSettingsAsync(settings)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                CommonUtil.logException(e)
            }
        }
        return remoteConfig
    }

    /**
     * Created once with the activity, so removeCallbacks in checkLoginAndProceed matches the same
     * instance that was posted.
     */
    @JvmField
    val timeoutTask: SplashTask = SplashTask(this, 7)

    /**
     * Forwards the "type" extra only when it is non-null and non-empty. finish runs even when
     * MainActivity cannot be found, because the inner catch absorbs ActivityNotFoundException
     * before it.
     */
    fun openMainActivity() {
        try {
            try {
                val i = Intent(this, MainActivity::class.java)
                if (this.intent.getStringExtra("type") != null && "" != this.intent.getStringExtra(
                        "type"
                    )
                ) {
                    i.putExtra("type", this.intent.getStringExtra("type") as String?)
                }
                this.startActivity(i)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            this.finish()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    companion object {
        /**
         * Set in each onCreate, so it holds the FirebaseAnalytics instance of the most recently
         * created splash activity.
         */
        @JvmField
        var analytics: FirebaseAnalytics? = null

        /**
         * Stores its listener and animations in the activity's fields. The glow fades in and out
         * on glowImage; when it ends, a 200 dp glitter image is added to titleParent, made visible
         * while a one-second ValueAnimator over 0 to 2 drives ImageRotationListener, and hidden at
         * the animator's end.
         */
        @JvmStatic
        fun startGlowAnimation(activity: SplashActivity) {
            activity.glowAnimationListener = object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    val floatingImage = ImageView(activity.applicationContext)
                    // AlphaAnimation without fillAfter puts the view back to full opacity when it
                    // ends, so hiding glowImage here stops it from reappearing.
                    activity.glowImage.visibility = View.INVISIBLE
                    floatingImage.setImageResource(R.drawable.glitter)
                    val imgWidth =
                        Utilities.convertDpToPixel(200f, activity.applicationContext).toInt()
                    val imgHeight =
                        Utilities.convertDpToPixel(200f, activity.applicationContext).toInt()
                    floatingImage.setLayoutParams(ViewGroup.LayoutParams(imgWidth, imgHeight))
                    activity.titleParent.addView(floatingImage)
                    // This centres the image at 10% of the width and 42% of the height. For
                    // example, with a width of 1080 px and 200 dp at density 3, which is 600 px, x
                    // = 108 - 300 = -192, so the image starts partly off the left edge.
                    floatingImage.x = activity.screenWidth.toFloat() * 0.1f - imgWidth / 2f
                    floatingImage.y = activity.screenHeight.toFloat() * 0.42f - imgHeight / 2f
                    activity.glitterAnimator =
                        ValueAnimator.ofFloat(0f, 1f, 2f)
                    activity.glitterAnimator!!.addUpdateListener(
                        ImageRotationListener(
                            floatingImage
                        )
                    )
                    activity.glitterAnimator!!.duration = 1000
                    activity.glitterAnimator!!.start()
                    activity.glitterAnimator!!.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                            floatingImage.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            floatingImage.visibility = View.INVISIBLE
                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationRepeat(animator: Animator) {
                        }
                    })
                }

                override fun onAnimationStart(animation: Animation) {
                    activity.glowImage.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            }

            activity.glowAnimation = AlphaAnimation(0f, 1f)
            // Reversing once, the glow fades in and then out. After the
            // 600 ms offset plus 2 x 600 ms, onAnimationEnd fires about 1800 ms after start.
            activity.glowAnimation!!.setRepeatMode(Animation.REVERSE)
            activity.glowAnimation!!.setRepeatCount(1)
            activity.glowAnimation!!.setDuration(600)
            activity.glowAnimation!!.setStartOffset(600)
            // The listener is attached before startAnimation, so its onAnimationStart makes
            // glowImage visible as the fade begins.
            activity.glowAnimation!!.setAnimationListener(activity.glowAnimationListener)
            activity.glowImage.startAnimation(activity.glowAnimation)
        }
    }
}
