package com.nortalor.cyranix.views

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.nortalor.cyranix.MainViewModel
import com.nortalor.cyranix.R
import com.nortalor.cyranix.adapters.InGameNotificationAdapter
import com.nortalor.cyranix.ads.InitGlobalBannerAd
import com.nortalor.cyranix.ads.RewardTimelineData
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
import com.nortalor.cyranix.inApp.InAppShopFragment
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.dbModel.User
import com.nortalor.cyranix.rdb.multiplayer.GameStuckRetryTimerHandler
import com.nortalor.cyranix.rdb.multiplayer.misc.MovesTracker
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.InAppUpdateUtil
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.utils.tables.ProcessDialog
import com.nortalor.cyranix.utils.tables.TablesManager
import com.nortalor.cyranix.views.dialogs.BlitzModeTimeDialog
import com.nortalor.cyranix.views.dialogs.CustomFeedbackDialog
import com.nortalor.cyranix.views.dialogs.DailySpinWheelDialog
import com.nortalor.cyranix.views.dialogs.EditProfileDialog
import com.nortalor.cyranix.views.dialogs.FirstTimeLaunchDialog
import com.nortalor.cyranix.views.dialogs.FriendsAndBuddyListDialog
import com.nortalor.cyranix.views.dialogs.GetLostConisBack
import com.nortalor.cyranix.views.dialogs.InsufficientCoinsRewardDialog
import com.nortalor.cyranix.views.dialogs.PlayAsGuestPopup
import com.nortalor.cyranix.views.dialogs.SettingsDialog
import com.nortalor.cyranix.views.dialogs.SurpriseDialog
import com.nortalor.cyranix.views.game.GameFragment
import com.nortalor.cyranix.views.main.KingsWeekFragment
import com.nortalor.cyranix.views.main.LeftDrawerFragment
import com.nortalor.cyranix.views.main.LobbyFragment
import com.nortalor.cyranix.views.main.SplashFragment
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.garnetec.sdk.g0_2
import com.garnetec.sdk.h0_2
import com.garnetec.sdk.i0_2
import com.garnetec.sdk.k0_2
import com.garnetec.sdk.l0_2
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.TimeUnit
import org.json.JSONObject


open class MainActivity : AppCompatActivity(),
    SplashFragment.ActivityCallBack,
    LoginInteractionListener, LobbyInteractionListener, GameFragmentInteractionListener,
    DrawerInteractionListener, EditProfileDialogInteractionListener, UserStatsDialogInteractionListener,
    SettingsDialogInteractionListener, ChallengeFriendsListener,
    l0_2, h0_2, com.garnetec.sdk.n_2, com.garnetec.sdk.p_2, com.garnetec.sdk.i_2, com.garnetec.sdk.w_2
    ,
    com.garnetec.sdk.h_2, com.garnetec.sdk.g_2, GetLostConisBack.CoinsUpdatedListener,
    com.garnetec.sdk.v_2, com.garnetec.sdk.d_2 {

    var overlayView: View? = null
    var insufficientCoinsDialog: InsufficientCoinsRewardDialog? = null

    // Left Drawer
    var drawerLayout: DrawerLayout? = null
    var rootLayout: RelativeLayout? = null
    var editProfileDialog: EditProfileDialog? = null
    var settingsDialog: SettingsDialog? = null
    var blitzModeTimeDialog: BlitzModeTimeDialog? = null
    var fragmentContainer: FrameLayout? = null
    var inGameNotificationAdapter: InGameNotificationAdapter? = null
    var buddySet: HashSet<*>? = null
    var playAsGuestPopup: PlayAsGuestPopup? = null
    var resumeListener: g0_2? = null
    var surpriseDialog: SurpriseDialog? = null
    var adsRemovedFlag = false
    var dailySpinWheelDialog: DailySpinWheelDialog? = null
    var customFeedbackDialog: CustomFeedbackDialog? = null
    var offerWallHelper: com.garnetec.sdk.f_2? = null
    var leftDrawerFragment: LeftDrawerFragment? = null
    var delayHandler: Handler? = null
    var rewardTimeline: RewardTimelineData? = null
    var internetCheckDelayMs: Long = 0
    var offerWallManager: com.garnetec.sdk.x_2? = null
    var internetCheckHandler: Handler? = null
    var friendsAndBuddyListDialog: FriendsAndBuddyListDialog? = null
    var stateSaved = false
    var tablesManager: TablesManager? = null
    var bannerLayout: RelativeLayout? = null
    var isInitialized = false
    var inAppUpdateUtil: InAppUpdateUtil? = null
    var cachedData: HashMap<*, *>? = null
    var mainViewModel: MainViewModel? = null
    var firstTimeLaunchDialog: FirstTimeLaunchDialog? = null
    var activityRef: WeakReference<*>? = null
    var isFirstSession = false
    var isDialogShowing = false

    val finishCheckRunnable: Runnable = Runnable {
        isFinishing
    }

    // Remaining time of the reward timeline, split for display
    var remainingSeconds: Long = 0
    var remainingMinutes: Long = 0
    var remainingHours: Long = 0

    var matchData: String? = null
    var matchOthersJsonData: String? = null

    val mainHandler = Handler(Looper.getMainLooper())
    val deferredAction = DeferredAction(this, 7)

    @Volatile
    var isActive = true
    val eventListener = ActivityEventListener(this, 0)
    var currentPosition = -1

    interface CallbackTutDialog {
        fun onAccept()
        fun onDecline()
    }

    // Formats the time left on the reward timeline as HH:MM:SS, where rewardTimeline.time is in
    // minutes and the clock runs from Storage.rewardAgainTime. For example, time = 90 with 600 s
    // elapsed leaves 5400 - 600 = 4800 s, which prints "01:20:00". An empty string means there is
    // no timeline, no coin list, a parse or read failure, or a finished and reset timeline.
    fun getRewardTimerText(): String {
        try {
            val timeline = rewardTimeline
            if (timeline != null && timeline.coins != null) {
                val builder = StringBuilder()
                val elapsed = System.currentTimeMillis() - Storage.getInstance().rewardAgainTime
                val elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsed)
                // Minutes are converted to seconds so they can be compared with the elapsed
                // seconds. The hour, minute and second parts are also kept in fields for other
                // readers.
                val remaining = rewardTimeline!!.time * 60 - elapsedSeconds
                remainingHours = remaining / 3600L
                val hours = remainingHours
                remainingMinutes = remaining % 3600L / 60L
                remainingSeconds = remaining % 60L
                // Each part is padded to two digits, so 5 hours, 3 minutes and 7 seconds prints as
                // "05:03:07".
                if (hours < 10L) {
                    builder.append("0")
                }
                builder.append("$remainingHours:")
                if (remainingMinutes < 10L) {
                    builder.append("0")
                }
                builder.append("$remainingMinutes:")
                if (remainingSeconds < 10L) {
                    builder.append("0")
                }
                val result = builder.append("" + remainingSeconds)
                // The timeline restarts only when the countdown has run out and every coin step
                // has been claimed. Progress then goes back to 0 and no timer text is shown.
                if (remainingHours <= 0L && remainingMinutes <= 0L && remainingSeconds <= 0L
                    && Storage.getInstance().rewardTimelineProgress >= rewardTimeline!!.coins.size
                ) {
                    Storage.getInstance().setRewardTimelineProgress(0)
                    return ""
                }
                return result.toString()
            }
            return ""
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
            return ""
        }
    }

    // A new popup is built only when none is currently added and visible, so repeated calls do not
    // stack popups. A stale instance is dismissed first.
    fun showPlayAsGuestPopup() {
        if (playAsGuestPopup == null || !playAsGuestPopup!!.isAdded || !playAsGuestPopup!!.isVisible) {
            dismissPlayAsGuestPopup()
            // Fragment dialogs cannot be shown once the state is saved or the activity is
            // finishing. This check is repeated right before showing.
            if (isFinishing || stateSaved) {
                return
            }
            playAsGuestPopup = PlayAsGuestPopup()
            playAsGuestPopup!!.fromLobby = false
            playAsGuestPopup!!.selectionListener = object : PlayAsGuestPopup.IntSelectionInterface {
                override fun onSelected(action: Int?) {
                    // Actions 1 and 2 both go to social sign-in, and action 3 continues as a
                    // guest.
                    if (action == 1 || action == 2) {
                        loadSocialSignIn()
                    }

                    // Play Again As Guest
                    else if (action == 3) {
                        SoundHandler.playClickSound(this@MainActivity)
                        loadGuest()
                    }
                }
            }
            SoundHandler.playClickSound(this@MainActivity)
            if (isFinishing || stateSaved) {
                return
            }
            try {
                playAsGuestPopup!!.V0(
                    supportFragmentManager, "playAsGuestPopup"
                )
            } catch (e: Exception) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
        }
    }

    // A plain match has no other players and no entry or castle fee (-1 each), and uses deck 5.
    override fun startMatch(gameType: ArrayList<*>?, matchType: GameData.MatchType?) {
        startGameFragment(gameType, matchType, null, -1, -1, 5)
    }

    fun getShopFragment(): InAppShopFragment? {
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag("ShopFragment")
        // Returns null when nothing is tagged "ShopFragment" or the tagged fragment is of another
        // type.
        return fragment as? InAppShopFragment
    }

    // Builds a diagnostic report for the feedback dialog. Any dialog already open is dismissed and
    // replaced, so only one exists at a time.
    fun showFeedbackDialog(hideFeedbackDialog: Boolean, fromSettings: Boolean) {
        val previousDialog: Dialog? = customFeedbackDialog
        if (previousDialog != null) {
            if (previousDialog.isShowing) {
                customFeedbackDialog!!.dismiss()
            }
            customFeedbackDialog = null
        }
        val gameFragment = getGameFragment()

        val infoText = "CyraNix | Feedback\n"

        val mainActivityInfoText = StringBuilder(infoText)

        if (gameFragment != null) {
            var infoText: StringBuilder
            try {
                infoText = StringBuilder()
                // A non-null realTimeMultiplayer marks an online match. Only online matches add
                // connection, stats, move and UI details.
                if (gameFragment.realTimeMultiplayer != null) {
                    if (fromSettings) {
                        infoText.append("Online Match > Settings > Support\n")
                    } else {
                        infoText.append("Online Match > Report Issue\n")
                    }
                    infoText.append("Autobot Data: null\n")
                    infoText.append("Connected: ")
                        .append(gameFragment.realTimeMultiplayer!!.isConnected())
                    infoText.append("\n")

                    infoText.append("player Status ")
                        .append(Gson().toJson(Storage.getInstance().playerStatsNodeData)).append("\n")
                    infoText.append("No of times Re-trigger function called: 0\n")
                    infoText.append("Current timer for Re-trigger function: 0 sec\n")
                    GameStuckRetryTimerHandler.getInstance()
                    GameStuckRetryTimerHandler.getInstance()

                    infoText.append(MovesTracker.getInstance().dataForLog)
                    val presenter: GamePresenter? = gameFragment.gamePresenter
                    if ((presenter != null) && (presenter.getCardData() != null)) {
                        infoText.append("Card Data in Game Presenter: ")
                            .append(gameFragment.gamePresenter!!.getCardData()!!.size).append("\n")
                    }
                    if (gameFragment.gameLayout != null) {
                        infoText.append("UI Data: ").append(gameFragment.gameLayout!!.childCount).append("\n")
                    }
                    if (gameFragment.movesMade != null) {
                        infoText.append("Moves Made By Player: ").append(gameFragment.movesMade)
                            .append("\n")
                    }
                } else {
                    if (fromSettings) {
                        infoText.append("Offline Match > Settings > Support\n")
                    } else {
                        infoText.append("Offline Match > Report Issue\n")
                    }
                    infoText.append("realTimeMultiplayer = null\n")
                }
            } catch (e: Exception) {
                CommonUtil.logException(e)
                // If collecting details fails, the partial game info is replaced by the error
                // message. The report header stays.
                infoText = StringBuilder("Error: " + e.message)
            }
            mainActivityInfoText.append(infoText)
        } else if ((getLobbyFragment() != null) && fromSettings) {
            mainActivityInfoText.append("Home > Settings > Support")
        } else if ((getLobbyFragment() != null) && !fromSettings) {
            mainActivityInfoText.append("LobbyFragment != null && !fromSettings")
        } else if ((getLobbyFragment() == null) && (gameFragment == null)) {
            mainActivityInfoText.append("GameFragment and LobbyFragment = null")
        }
        customFeedbackDialog = CustomFeedbackDialog(this)
        customFeedbackDialog!!.feedbackText = mainActivityInfoText.toString()
        customFeedbackDialog!!.callback = object : CustomFeedbackDialog.FeedbackCallback {
            override fun onSubmit(fromCustomDialog: Boolean) {
                if (fromCustomDialog) {
                    Toast.makeText(
                        this@MainActivity,
                        "Feedback Submitted",
                        Toast.LENGTH_LONG
                    ).show()
                }
                // The reference is cleared on both submit and cancel, so the next call always
                // creates a fresh dialog.
                customFeedbackDialog = null
            }

            override fun onCancel(fromCustomDialog: Boolean) {
                if (fromCustomDialog) {
                    Toast.makeText(this@MainActivity, "Feedback Cancelled", Toast.LENGTH_LONG)
                        .show()
                    // The cancel time is saved when the user cancels inside the custom dialog, or
                    // when the caller asked for the dialog to be hidden.
                    Storage.getInstance().cancelFeedBackDialog = System.currentTimeMillis()
                } else {
                    if (hideFeedbackDialog) {
                        Toast.makeText(this@MainActivity, "Feedback Cancelled", Toast.LENGTH_LONG)
                            .show()
                        Storage.getInstance().cancelFeedBackDialog = System.currentTimeMillis()
                    }
                }
                customFeedbackDialog = null
            }
        }
        if (!customFeedbackDialog!!.isShowing) {
            customFeedbackDialog!!.show()
        }
    }

    override fun registerResumeEvent(listener: g0_2) {
        resumeListener = listener
    }

    override fun registerShareStatus(shareStatus: i0_2) {
        if (isFinishing) return

        generateShortLink(
            HashMap<Any?, Any?>(), "GenericShare", object : CallbackForShortLink {
                override fun onLinkGenerated(link: String?) {
                    // The link arrives through a callback, so the activity may be finishing by
                    // then. An empty or null link shares nothing.
                    if (isFinishing || link.isNullOrEmpty()) return
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, link)
                    startActivity(Intent.createChooser(intent, null))
                }
            })
    }

    // Clears every child of fragmentContainer. Nothing happens when the container is null.
    fun removeInfolayout(view: View?) {
        if (isFinishing) return

        val group: ViewGroup? = fragmentContainer
        group?.removeAllViews()
    }

    override fun onShowRules() {
        if (isFinishing || stateSaved) {
            return
        }
        // Opens a new settings dialog only when none is visible, so repeated taps do not open
        // duplicates.
        if (settingsDialog == null || !settingsDialog!!.isVisible) {
            settingsDialog = SettingsDialog()
            settingsDialog!!.listener = this
            settingsDialog!!.tablesCallback = this.tablesCallback
            SoundHandler.playClickSound(this)
            settingsDialog!!.V0(
                supportFragmentManager,
                "settingsDialog"
            )
        }
    }

    // Shown only when no game fragment is attached. Action 0 closes the dialog and marks the first
    // launch as done, 2 opens the lobby, 10 declines the tutorial and 11 accepts it.
    fun showFirstTimeLaunch(tutDialogCallback: CallbackTutDialog?) {
        try {
            val gameFragment: Fragment? = getGameFragment()
            if ((gameFragment == null || !gameFragment.isAdded) && !isFinishing && !stateSaved) {
                firstTimeLaunchDialog = FirstTimeLaunchDialog()
                firstTimeLaunchDialog!!.T0(true)
                firstTimeLaunchDialog!!.selectionListener = FirstTimeLaunchDialog.IntSelectionInterface { action ->
                    if (action == 0) {
                        firstTimeLaunchDialog!!.dismiss()
                        Storage.getInstance().setIsFirstTimeLaunch(false)
                    } else if (action == 2) {
                        openLobby(true)
                    } else if (action == 10) {
                        tutDialogCallback?.onDecline()
                    } else if (action == 11) {
                        tutDialogCallback?.onAccept()
                    }
                }
                if (isFinishing || stateSaved) {
                    return
                }
                firstTimeLaunchDialog!!.V0(
                    supportFragmentManager,
                    "firstTimeLaunchDialog"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSave() {
        if (isFinishing) return

        // The lobby is saved and refreshed only while it is visible.
        val f = getLobbyFragment()
        if (f != null && f.isVisible) {
            f.onSave()
            f.refreshProfile()
        }
    }

    fun startGameFragment(
        deckNumber: ArrayList<*>?,
        myMatchType: GameData.MatchType?,
        otherPlayers: JSONObject?,
        entry_coins: Int,
        castle_entry_coins: Int,
        deck: Int
    ) {

        // Every exit path from this method dismisses ProcessDialog, so the progress indicator
        // never stays up.
        if (isFinishing || stateSaved) {
            ProcessDialog.dismiss()
            return
        }

        try {
            // When the entry coins check fails, the start is abandoned. WiFi matches are the
            // exception and continue regardless.
            val canContinue = checkEntryCoins(myMatchType, entry_coins, castle_entry_coins)
            if (!canContinue) {
                ProcessDialog.dismiss()
                if (myMatchType != GameData.MatchType.MATCH_WIFI_CYRANIX)
                    return
            }

            // Stats left over from a previous match are cleared before a new game fragment is
            // created.
            Storage.getInstance().savePlayerStatsNodeData(null)
            val playTutorial: Boolean
            // The tutorial flag is set before the fragment is committed, so the tutorial is
            // offered on the first start only, even if this start later fails.
            if (!Storage.getInstance().tutorialDone) {
                Storage.getInstance().tutorialDone = true
                playTutorial = true
            } else {
                playTutorial = false
            }

            // The game fragment is always registered under this tag so a running match can be
            // found again.
            val tag = "GF_move_"
            val oldGf = supportFragmentManager.findFragmentByTag(tag)

            oldGf?.isVisible

            // While a game is visible, only an offline match is replaced by the new one. Any other
            // running match is left in place and the request is dropped.
            if (oldGf != null && oldGf is GameFragment && oldGf.isVisible) {
                if (oldGf.matchType == GameData.MatchType.MATCH_OFFLINE) {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.root_main_activity,
                            GameFragment.newInstance(
                                deckNumber,
                                myMatchType,
                                this,
                                otherPlayers,
                                playTutorial,
                                entry_coins,
                                castle_entry_coins,
                                deck
                            ),
                            tag
                        )
                        .commit()
                }

                ProcessDialog.dismiss()
                return
            }
            if (!isFinishing && !stateSaved || adsRemovedFlag) {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.root_main_activity,
                        GameFragment.newInstance(
                            deckNumber,
                            myMatchType,
                            this,
                            otherPlayers,
                            playTutorial,
                            entry_coins,
                            castle_entry_coins,
                            deck
                        ),
                        tag
                    )
                    .commit()
                ProcessDialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ProcessDialog.dismiss()
        }
    }

    override fun trigger(eventResponse: com.garnetec.sdk.f_2) {
        offerWallHelper = eventResponse
        val timelineJson = Storage.getInstance().rewardTimelineData
        // Empty or missing timeline JSON leaves rewardTimeline unchanged. Malformed JSON is logged
        // and the previous timeline is kept too.
        if ((timelineJson != null) && (timelineJson != "")) {
            try {
                rewardTimeline = Gson().fromJson(
                    timelineJson,
                    RewardTimelineData::class.java
                )
            } catch (e: JsonSyntaxException) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
        }
        val handler = delayHandler
        if (handler != null) {
            val runnable = rewardTimerRunnable
            // Removing the runnable before posting it leaves exactly one pending timer update,
            // however often this is triggered.
            handler.removeCallbacks(runnable)
            delayHandler!!.post(runnable)
        }
    }

    override fun onProfileChanged(name: String, avatar: String?, favCard: String?) {
        val user: User? = Storage.getInstance().user
        if (user != null) {
            // Empty or null values keep the current name, avatar and card.
            if (!name.isEmpty()) {
                user.setN(name)
            }
            if ((avatar != null) && !avatar.isEmpty()) {
                user.setA(avatar)
            }
            if ((favCard != null) && !favCard.isEmpty()) {
                user.setC(favCard)
            }
            // Without a valid user id, the changes stay on the in-memory user and are neither
            // stored nor pushed to the lobby.
            if ((getValidUserId() == null) || getValidUserId()!!.isEmpty()) return
            val map: MutableMap<String, String?> =
                HashMap()
            map["a"] = user.a
            map["n"] = user.n
            map["c"] = user.c
            user.a
            user.n
            user.c
            Storage.getInstance().user = user
            onSave()
        }
    }

    fun handleKingOfWeek(intent: Intent) {
        // A list passed in the intent takes precedence. An empty passed list shows nothing and
        // skips the fetch, and the view model is asked only when the extra is absent.
        val kingOfWeeks = intent.getSerializableExtra("kingOfWeeks") as ArrayList<*>?
        if (kingOfWeeks != null) {
            if (kingOfWeeks.isNotEmpty()) {
                showKingsWeek(kingOfWeeks)
            }
            return
        }
        mainViewModel!!.getKingOfTheWeek { weeks ->
            if (weeks != null && weeks.isNotEmpty()) {
                showKingsWeek(weeks)
            }
        }
    }

    override fun updateCoinsText() {
        if (isFinishing) return

        val coinsText = findViewById<TextView?>(R.id.txt_coins_lobby)
        // Spaces are stripped from the formatted coin count so it fits the lobby label.
        if (coinsText != null) coinsText.text = Utilities.getCoinCountText(
            Storage.getTotalCoins(),
            10000L
        ).replace(" ", "")
    }

    fun hideBanner() {
        if (isFinishing) return
        // With ads removed, the banner is never toggled here. An already hidden banner is left
        // alone, so the global visibility flag is updated only on a real change.
        if (Storage.getInstance().isAdRemoved) return

        if ((bannerLayout == null) || (bannerLayout!!.visibility == View.GONE)) return

        bannerLayout?.visibility = View.GONE
        InitGlobalBannerAd.INSTANCE.setBannerVisible(false)
    }

    fun showKingsWeek(kingOfWeeks: List<*>?) {
        if (isFinishing || stateSaved) {
            return
        }
        // The fragment is added on top of the current screen and put on the back stack, so Back
        // returns to what was showing before.
        val fragment = KingsWeekFragment()
        fragment.listener = this
        fragment.kingOfWeeks = kingOfWeeks
        fragment.openedFromMain = true
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.root_main_activity, fragment, "KingsWeekFragment")
        transaction.addToBackStack("KingsWeekFragment")
        transaction.commit()
    }

    fun hideOverlay() {
        if (isFinishing || stateSaved) return

        val view = overlayView
        // The follow-up action is posted to the overlay view, so it runs after the hide has been
        // applied rather than within this call.
        if (view != null && view.visibility == View.VISIBLE) {
            CommonUtil.hideView(overlayView)
            overlayView!!.post(OverlayAction(this, 5))
        }
    }

    fun openLobby(refreshOnOpen: Boolean) {
        try {
            // The state is reset even when the lobby cannot be opened.
            resetState()
            if (!isFinishing && !stateSaved && !supportFragmentManager.J()) {
                // A finished match result waiting to be shown takes priority over the lobby
                if (hasPendingMatchResult()) {
                    resumeMatchResult(matchData, matchOthersJsonData)
                    return
                }
                prepareLobby()
                val fragment = LobbyFragment()
                fragment.refreshOnOpen = refreshOnOpen
                // The lobby transaction is posted to the main looper, so it runs after the current
                // message finishes.
                mainHandler.post(FragmentAction(5, this, fragment))
                return
            }
            // Shows which of the three conditions blocked opening the lobby.
            Toast.makeText(
                this,
                "${!isFinishing} ${!stateSaved} ${!supportFragmentManager.J()}",
                Toast.LENGTH_LONG
            ).show()
        } catch (e: Exception) {
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }

    override fun watchTimeline() {
        showTimelineReward()
    }

    override fun watchVideoEvent(type: Int, k0: k0_2) {
    }

    // Index 2 of the drawer menu holds the info entry. The menu has 4 items without it and 5 with
    // it.
    fun setupDrawer(matchType: GameData.MatchType?, showInfo: Boolean) {
        val drawer = leftDrawerFragment ?: return

        // Online matches (or an explicit request) show the info entry in the drawer menu
        if (matchType != GameData.MatchType.MATCH_OFFLINE && matchType != GameData.MatchType.MATCH_WIFI_CYRANIX || showInfo) {
            drawer.isInfoVisible = true
            val titles = drawer.menuTitles
            // The size checks make inserting and removing idempotent. Four titles become five on
            // the first call, and a second call sees five and adds nothing.
            if (titles != null && titles.size < 5) {
                drawer.menuTitles.add(2, drawer.getString(R.string.info_drawer_name))
            }
            val icons = drawer.menuIcons
            if (icons != null && icons.size < 5) {
                drawer.menuIcons.add(2, Integer.valueOf(R.drawable.info))
            }
            drawer.menuAdapter.notifyDataSetChanged()
        } else {
            drawer.isInfoVisible = false
            val titles = drawer.menuTitles
            if (titles != null && titles.size > 4) {
                drawer.menuTitles.removeAt(2)
            }
            val icons = drawer.menuIcons
            if (icons != null && icons.size > 4) {
                drawer.menuIcons.removeAt(2)
            }
            drawer.menuAdapter.notifyDataSetChanged()
        }
        drawerLayout = findViewById(R.id.drawer_layout)
        val layout = drawerLayout
        val drawerFragment = leftDrawerFragment!!
        rootLayout = drawerFragment.rootLayout
        drawerFragment.interactionListener = this
        // Lock mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, so the drawer cannot be opened by
        // swiping.
        layout!!.setDrawerLockMode(1)
        drawerLayout!!.a(object : DrawerLayout.SimpleDrawerListener() {})
    }
}
