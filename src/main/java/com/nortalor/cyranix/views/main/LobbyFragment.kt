/*
 * Drives the game's lobby screen: it binds the header, a scrolling strip of play-mode tiles
 * inflated from a ViewStub and a floating promo icon, and routes taps through onClick or a touch
 * listener to match, shop, offer-wall, leaderboard, arena and blitz flows that mostly hand off to
 * the host MainActivity. Blitz and arena countdowns are Runnables that re-post themselves each
 * second while their Handler field is non-null. Most shared state sits in the Storage singleton.
 * onCreate registers receivers and the view model, onCreateView and onViewCreated bind views,
 * onStart and onResume start timers and listeners, and onPause, onStop and onDestroy undo them.
 */
package com.nortalor.cyranix.views.main

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.R
import com.nortalor.cyranix.ads.InitInterstitial
import com.nortalor.cyranix.ads.RewardTimelineData
import com.nortalor.cyranix.contracts.LobbyInteractionListener
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.BuildTypePrefrences
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.fcm.ArenaNotificationAlarmReceiver
import com.nortalor.cyranix.fcm.NotificationAlarmReceiver
import com.nortalor.cyranix.indigg.core.NetworkStatus
import com.nortalor.cyranix.indigg.view.dialogs.TournamentInfoRewardsPopup
import com.nortalor.cyranix.indigg.view.dialogs.TournamentInfoRulesPopup
import com.nortalor.cyranix.indigg.view.dialogs.TournamentLobbyKcashCheckPopup
import com.nortalor.cyranix.indigg.view.dialogs.TournamentStartKcashPopup
import com.nortalor.cyranix.indigg.view.dialogs.ValidateOtpPopup
import com.nortalor.cyranix.indigg.view.fragments.IndiggHomeFragment
import com.nortalor.cyranix.indigg.vm.IndiggVm
import com.nortalor.cyranix.models.ArenaData
import com.nortalor.cyranix.models.KeyIntValue
import com.nortalor.cyranix.models.KeyListValue
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.dailyspin.DailySpinStats
import com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb
import com.nortalor.cyranix.rdb.dailytask.DailyTaskManager
import com.nortalor.cyranix.rdb.dbModel.BetRoom
import com.nortalor.cyranix.rdb.dbModel.DailyBonusConfig
import com.nortalor.cyranix.rdb.dbModel.UserStats
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoBackend
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoResponseCallback
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.AnimationUtil
import com.nortalor.cyranix.utils.BuildTypeUtil
import com.nortalor.cyranix.utils.CommonActionHandler
import com.nortalor.cyranix.utils.Extensions
import com.nortalor.cyranix.utils.ExtraState
import com.nortalor.cyranix.utils.FloatingIconData
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.GameBuddyUtil
import com.nortalor.cyranix.utils.InAppUpdateUtil
import com.nortalor.cyranix.utils.AppUpdateAndInsetsListener
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.listeners.OnFunction1
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.utils.tables.ProcessDialog
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.MainActivityCallbackHandler
import com.nortalor.cyranix.views.ProcessCallback
import com.nortalor.cyranix.views.dialogs.BetSelectedDialogForQuickAndRandomRoom
import com.nortalor.cyranix.views.dialogs.DialogChooseRoom
import com.nortalor.cyranix.views.dialogs.DialogManager
import com.nortalor.cyranix.views.dialogs.GetLostConisBack
import com.nortalor.cyranix.views.dialogs.LeaderboardUnlockDialog
import com.nortalor.cyranix.views.dialogs.PrivateRoomDialog
import com.nortalor.cyranix.views.dialogs.PromotionDialog
import com.nortalor.cyranix.views.dialogs.ResumedPausedGamePopup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garnetec.sdk.FragmentOfferWall
import com.garnetec.sdk.CoinCountFormatter
import com.garnetec.sdk.OfferWallSdk
import handlers.MissionClaimHandler
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the View.OnClickListener for most lobby buttons. startMultiplayerMatch also hands it to
 * DialogChooseRoom as that dialog's openCloseListener and lowCoinsListener. Through open() and
 * close() it pauses the lobby's animations and then restores them.
 */
class LobbyFragment : Fragment(), View.OnClickListener, DialogChooseRoom.DialogOpenClose,
    DialogChooseRoom.LowCoinsListener {
    /**
     * blitzHours, blitzMinutes and blitzSeconds hold the blitz countdown. computeBlitzCountdown
     * fills them from a time difference, and blitzCountdown lowers them by one second per tick.
     */
    var blitzMinutes: Long = 0L
    /**
     * Task count that updateArenaStatus reads from the stored stats. A value of 1, 2, or 3 and
     * above lights the first, second and third task markers in turn.
     */
    var arenaTaskCount: Int = 0
    /**
     * Handler that carries the blitz tick. It is null whenever no blitz countdown is running,
     * which is the state that onStop and hideBlitzCountdown leave behind.
     */
    var blitzTimerHandler: Handler? = null
    /**
     * Created on the first getConfigLoader call that finds the fragment attached, with a one-hour
     * minimum fetch interval, and reused after that.
     */
    var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Becomes true when the blitz countdown reaches zero. openBlitzMode passes it to
     * showBlitzModeTimeDialog, and openArena passes it to showArenaBattle.
     */
    @JvmField
    var blitzLive: Boolean = false
    /**
     * arenaDays, arenaHours, arenaMinutes and arenaSeconds split the time left until the stored
     * task start time, as startArenaTimer computes it. Only the last three tick down.
     */
    var arenaSeconds: Long = 0L
    /**
     * Blitz start and end times that convertBlitzTimes converts to the device zone in hh:mm aa
     * form. They are also saved in Storage, where showBlitzTimes reads them back.
     */
    var blitzLocalStartTime: String? = null
    /**
     * Hidden by every refreshDailySpin call.
     */
    var nextSpinTimerContainer: View? = null
    var arenaHours: Long = 0L
    var blitzLocalEndTime: String? = null
    /**
     * spinTimerListener posts FragmentRunnable instances onto this view's queue, so the view must
     * be bound before that listener runs.
     */
    @JvmField
    var nextSpinTimerText: TextView? = null
    var arenaDays: Long = 0L
    /**
     * openBlitzMode treats null as server time not yet known. In that case it calls
     * updateBlitzVisibility instead of opening the blitz dialog.
     */
    var istTime: String? = null
    @JvmField
    var freeSpinFrontCoin: ImageView? = null
    var arenaMinutes: Long = 0L
    @JvmField
    var modesScrollView: HorizontalScrollView? = null
    @JvmField
    var freeSpinBackCoin: ImageView? = null
    /**
     * Non-null only while the arena countdown runs. startArenaTimer creates it for a span under
     * one day; the tick itself, onStop and the next startArenaTimer call clear it.
     */
    var arenaTimerHandler: Handler? = null
    var modesContainer: LinearLayout? = null
    var gemIcon: ImageView? = null
    var randomPlayParent: LinearLayout? = null
    var freeCoinsParent: ConstraintLayout? = null
    var friendsPlayParent: LinearLayout? = null
    var gemName: TextView? = null
    var blitzParent: LinearLayout? = null
    @JvmField
    var floatingIconParent: View? = null
    var offlinePlayParent: LinearLayout? = null
    var floatingIcon: ImageView? = null
    var specialRoomParent: LinearLayout? = null
    var floatingIconText: TextView? = null
    var wifiOfflineParent: LinearLayout? = null
    var floatingIconStrip: ImageView? = null
    /**
     * The host activity's fragment manager, captured in onCreate. openFreeCoins swaps the offer
     * wall into root_main_activity through it.
     */
    var activityFragmentManager: FragmentManager? = null
    var floatingIconProgress: ProgressBar? = null
    @JvmField
    var gson: Gson? = null
    var playOfflineParent: View? = null
    var centerButtonsParent: View? = null
    @JvmField
    var onlineCountText: TextView? = null
    @JvmField
    var onlineFriendIndicator: View? = null
    @JvmField
    var vipImage: ImageView? = null
    @JvmField
    var blitzMessageText: TextView? = null
    /**
     * touchDownX, touchDownY and touchDownTime are set on ACTION_DOWN by
     * floatingIconTouchListener. Later events read them to tell a tap from a drag.
     */
    var touchDownX: Float = 0f
    @JvmField
    var specialRoomDesc: TextView? = null
    var touchDownY: Float = 0f
    /**
     * Holds only the most recent animation built by startFloatAnimation. Each call replaces it, so
     * it does not track every floating layout.
     */
    var floatAnimation: TranslateAnimation? = null
    var touchDownTime: Long = 0L
    var randomPlayButton: LinearLayout? = null
    var watchAndEarnBadge: TextView? = null
    var blitzModeParent: LinearLayout? = null
    var watchAndEarnTimer: TextView? = null
    /**
     * The mode tile that currently has the emphasis animation, set by startLobbyAnimations,
     * playBlitzModeAnimation or playOfflineAnimation. open() and close() act on it.
     */
    var animatingLayout: RelativeLayout? = null
    @JvmField
    var coinsContainerView: View? = null
    var blitzBlinkHandler: Handler? = null
    /**
     * Float duration in milliseconds that open() gives animatingLayout when emphasis is paused. It
     * is 700 after startLobbyAnimations and 1000 after the blitz and offline variants.
     */
    var animatingDuration: Int = 0
    var limitedSaleText: TextView? = null
    var listener: LobbyInteractionListener? = null
    @JvmField
    var dailyTaskCountText: TextView? = null
    var playerAvatar: ImageView? = null
    var indiggWalletText: TextView? = null
    @JvmField
    var crossPromoCard: ImageView? = null
    var tournamentLiveStatus: TextView? = null
    @JvmField
    var crossPromoClose: FrameLayout? = null
    var lay1: RelativeLayout? = null
    var kgenChallenge: LinearLayout? = null
    var userNameText: TextView? = null
    var layKgen: RelativeLayout? = null
    @JvmField
    var dailyTaskTickIcon: ImageView? = null
    @JvmField
    var userLevelText: TextView? = null
    var earnKcashButton: LinearLayout? = null
    @JvmField
    var levelProgress: ProgressBar? = null
    var lay2: RelativeLayout? = null
    /**
     * Bound in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     * While it is visible, onClick ignores further daily-task taps.
     */
    lateinit var loadingProgressBar: ProgressBar
    @JvmField
    var crossPromoLayout: ConstraintLayout? = null
    var lay3: RelativeLayout? = null
    @JvmField
    var parentOfAll: ConstraintLayout? = null
    @JvmField
    var coinsText: TextView? = null
    var lay3Child: RelativeLayout? = null
    /**
     * offerWallBadgeIndex and offerWallBadgeParams are recorded in onViewCreated: the badge's
     * child index within parentOfAll, and its layout params.
     */
    @JvmField
    var offerWallBadgeIndex: Int = 0
    @JvmField
    var offerWallBadge: TextView? = null
    @JvmField
    var lay4: RelativeLayout? = null
    @JvmField
    var offerWallBadgeParams: ViewGroup.LayoutParams? = null
    @JvmField
    var spinsText: TextView? = null
    var lay5: RelativeLayout? = null
    @JvmField
    var indiggIconContainer: ConstraintLayout? = null
    var dailyBonusAnimation: LottieAnimationView? = null
    @JvmField
    var lay6: RelativeLayout? = null
    @JvmField
    var indiggProgressBar: ProgressBar? = null
    var watchAndEarnAnimation: LottieAnimationView? = null
    var privateRoomDialog: PrivateRoomDialog? = null
    @JvmField
    var indiggViewModel: IndiggVm? = null
    @JvmField
    var inviteFriendsButton: ImageView? = null
    var leaderboardUnlockDialog: LeaderboardUnlockDialog? = null
    var validateOtpPopup: ValidateOtpPopup? = null
    var blitzTimerText: TextView? = null
    @JvmField
    var arenaTimerText: TextView? = null
    var tournamentStartPopup: TournamentStartKcashPopup? = null
    var randomPlayerText: TextView? = null
    /**
     * Without stored stats, openLeaderboard asks MainActivity.checkLogInState only on the first
     * tap. Later taps in that state only show the user-not-created toast.
     */
    var userCreationRequested: Boolean = false
    var tournamentRewardsPopup: TournamentInfoRewardsPopup? = null
    var blitzMessage: TextView? = null
    var watchAndEarnParent: ConstraintLayout? = null
    var tournamentRulesPopup: TournamentInfoRulesPopup? = null
    var privateRoomText: TextView? = null
    var refreshHandler: Handler? = null
    var tournamentKcashCheckPopup: TournamentLobbyKcashCheckPopup? = null
    /**
     * Compared with the VIP unlock level from BuildTypePrefrences to gate blitz mode and the
     * visibility of the blitz timer text.
     */
    @JvmField
    var userLevel: Int = 0
    var promotionDialog: PromotionDialog? = null
    @JvmField
    var rootView: View? = null
    var arenaOverImage: ImageView? = null
    var resumeGamePopup: ResumedPausedGamePopup? = null
    /**
     * currentArena and currentArenaTasks are read from the stored stats in onViewCreated. Their
     * only use is deciding whether arenaOverImage shows.
     */
    var currentArena: Int = 0
    var blitzEndTimeIst: String? = null
    var currentArenaTasks: Int = 0
    var blitzStartTimeIst: String? = null
    /**
     * The running coin-shine animator. setDailySpinAnimating removes its listeners and cancels it
     * before starting a new one, and also when the spin is not available.
     */
    var coinShineAnimator: ValueAnimator? = null
    var blitzHours: Long = 0L
    @JvmField
    var specialRoomImage: ImageView? = null
    var blitzSeconds: Long = 0L
    var arenaLevel: Int = 0
    /**
     * Starts true. While it is true, each onResume posts LobbyRunnable code 8 on the main looper;
     * openStore sets it true again.
     */
    var refreshOnOpen: Boolean = true
    /**
     * Cleared in onViewCreated and openFreeCoins. onResume runs its settings refresh only while
     * this is false and isResumeFromSettings is set.
     */
    var userRefreshed: Boolean = false
    @JvmField
    var scrolled: Boolean = false
    /**
     * When this is true at view creation, onViewCreated opens the offer wall at the end of its
     * setup.
     */
    var openFreeCoinsOnStart: Boolean = false
    /**
     * Set in onCreate when the first-launch tutorial is shown. While it is true, the mode
     * animations and the daily bonus animation are not started.
     */
    @JvmField
    var tutorialRunning: Boolean = false
    /**
     * Set on every playBlitzModeAnimation call, even when the animation itself is skipped by that
     * method's checks.
     */
    var blitzAnimationStarted: Boolean = false
    /**
     * Restored from and written to the saved state under the key ageGateShowing. When it is true
     * on creation, onCreate does not start the tutorial.
     */
    var ageGateShowing: Boolean = false
    /**
     * Set by the random-play tap and cleared by startRandomPlay, showResumeGamePopup and the
     * offline tile. While it is true, taps on the shop and free-coin buttons do nothing.
     */
    var gameStarting: Boolean = false
    /**
     * Reset to none by setupFloatingIcon, which may then set fbl, sl or iau. onUpdateAvailable
     * shows the icon only when this holds iau or 27.
     */
    var floatingIconAction: String = "none"
    @JvmField
    var cachedFlag: Boolean? = null
    /**
     * Ticks left for spinTimerListener. Each invoke decrements it, and the listener detaches once
     * it drops below zero.
     */
    @JvmField
    var spinTimerTicks: Int = 0
    @JvmField
    var specialRoomVisible: Boolean = false
    @JvmField
    var isCrossPromoCheckRunning: Boolean = false
    var isResumeCheckPending: Boolean = false

    /**
     * Counts spinTimerTicks down on each invoke and posts FragmentRunnable code 1 onto the spin
     * timer text. Once the count drops below zero it posts code 0 instead and unregisters itself
     * from MainActivity. Starting with ticks at 2, three invokes post 1, 1 and then 0, and the
     * third one detaches.
     */
    val spinTimerListener: OnFunction1 = object : OnFunction1 {
        override fun invoke() {
            val fragment = this@LobbyFragment
            fragment.spinTimerTicks--
            if (fragment.spinTimerTicks < 0) {
                if (fragment.activity != null) {
                    val activity = fragment.activity as MainActivity
                    // Clears the activity's slot only if that slot still holds this very listener,
                    // so a different listener stored there is left in place.
                    if (fragment.spinTimerListener === activity.spinTimerListener) {
                        activity.spinTimerListener = null
                    }
                }
                fragment.nextSpinTimerText!!.post(FragmentRunnable(fragment, 0))
                return
            }
            fragment.nextSpinTimerText!!.post(FragmentRunnable(fragment, 1))
        }
    }

    /**
     * LobbyCallback code 0. onResume registers it with GameBuddyUtil and runs it once.
     */
    val resumeRefreshCallback: LobbyCallback = LobbyCallback(this, 0)

    // A short tap opens the configured action, a long drag moves the icon
    val floatingIconTouchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            if (view.visibility != View.VISIBLE) {
                return false
            }
            // Masks the action to its low byte, so pointer-index bits on multi-touch events do not
            // change which branch runs.
            val action = event.action and 0xff
            val fragment = this@LobbyFragment
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    // A move counts only after the finger has been down for more than 300 ms.
                    // Earlier moves are consumed without moving the icon.
                    if (action == MotionEvent.ACTION_MOVE && System.currentTimeMillis() - fragment.touchDownTime > 300L) {
                        val rawX = event.rawX
                        val rawY = event.rawY
                        // Centres the icon under the finger by subtracting half its width and
                        // height from the raw screen position.
                        view.x = rawX - view.width / 2.0f
                        view.y = rawY - view.height / 2.0f
                        return true
                    }
                } else {
                    val rawX = event.rawX
                    val rawY = event.rawY
                    val dx = Math.abs(fragment.touchDownX - rawX)
                    val dy = Math.abs(fragment.touchDownY - rawY)
                    // A tap needs the finger lifted within 300 ms of ACTION_DOWN and moved less
                    // than 10 px on both axes. A press at (100, 200) lifted at (105, 207) after
                    // 200 ms counts as a tap; a 12 px horizontal slide does not. A slow release
                    // counts as neither.
                    if (System.currentTimeMillis() - fragment.touchDownTime <= 300L) {
                        val slop = 10f
                        if (dx < slop && dy < slop) {
                            val iconParent = fragment.floatingIconParent
                            if (iconParent != null) {
                                iconParent.isEnabled = false
                            }
                            // The action comes from the stored JSON, read again on every tap. An
                            // empty or missing value hides the icon, and a status other than 1
                            // makes the tap do nothing further.
                            val floatingIconData = Storage.getInstance().getFloatingIconData()
                            if (floatingIconData != null && !floatingIconData.isEmpty()) {
                                val data = Gson().fromJson(floatingIconData, FloatingIconData::class.java)
                                if (data.status == 1) {
                                    if (data.extras == null) {
                                        data.extras = HashMap()
                                    }
                                    // Handlers further on read the type from the extras, so it is
                                    // copied in when the stored config leaves it out.
                                    if (!data.extras!!.containsKey("type")) {
                                        data.extras!!.put("type", data.action)
                                    }
                                    val mainActivity = fragment.activity as MainActivity?
                                    if (fragment.isAdded || mainActivity != null) {
                                        // actionType 0 hands the whole config to MainUiRunnable
                                        // code 6 on the icon's queue. Any other actionType
                                        // switches on the action string, where each numeric code
                                        // and its short name take the same branch.
                                        if (data.actionType == 0) {
                                            val parent = fragment.floatingIconParent
                                            if (parent != null) {
                                                parent.isEnabled = false
                                                fragment.floatingIconParent!!.post(
                                                    MainUiRunnable(6, fragment, data)
                                                )
                                            }
                                        } else {
                                            // Actions missing from this list fall to the empty
                                            // else branch. They only get the delayed LobbyRunnable
                                            // post at the end.
                                            when (data.action) {
                                                "11", "url" -> {
                                                    fragment.floatingIconParent!!.isEnabled = false
                                                    fragment.floatingIconParent!!.post(MainUiRunnable(6, fragment, data))
                                                }
                                                "12", "fbl" -> {
                                                    if (fragment.activity != null) {
                                                        mainActivity!!.loginWithFacebook()
                                                    }
                                                }
                                                "13", "os", "sl" -> fragment.openShop()
                                                "14", "wn" -> {
                                                    // Offline shows the no-internet toast. Online logs
                                                    // the notification click first and then opens the
                                                    // win dialog.
                                                    if (!fragment.isOnline()) {
                                                        val toast = FontCache.CustomToast.getInstance()
                                                        toast.message = fragment.getString(R.string.no_internet)
                                                        toast.show()
                                                    } else if (fragment.activity != null) {
                                                        logNotificationClick()
                                                        (fragment.activity as MainActivity).showWinDialog()
                                                    }
                                                }
                                                "15", "glm" -> {
                                                    if (mainActivity != null) {
                                                        fragment.startMultiplayerMatch(0)
                                                    }
                                                }
                                                "16", "go" -> {
                                                    // A saved game in Storage leads to the resume popup;
                                                    // otherwise a fresh offline match starts.
                                                    if (Storage.getInstance().getGameData() != null) {
                                                        fragment.showResumeGamePopup()
                                                    } else {
                                                        fragment.startOfflineGame()
                                                    }
                                                }
                                                "18", "gv" -> fragment.openBlitzMode()
                                                "19", "gp" -> fragment.openPrivateRoom()
                                                "20", "ga" -> fragment.openArena()
                                                "21", "fc" -> fragment.openFreeCoins()
                                                "22", "am" -> mainActivity!!.openSideDrawer()
                                                "23", "fp" -> fragment.invitePrivateRoom()
                                                "24", "if" -> fragment.inviteFriends()
                                                "25", "st" -> {
                                                    val interactionListener = fragment.listener
                                                    interactionListener?.onShowRules()
                                                }
                                                "27", "iau" -> {
                                                    // When the activity has no InAppUpdateUtil, the
                                                    // install status is taken as -1, which leads to the
                                                    // start-update branch below.
                                                    val updateUtil = mainActivity!!.inAppUpdateUtil
                                                    val installStatus: Int
                                                    if (updateUtil == null) {
                                                        installStatus = -1
                                                    } else {
                                                        installStatus = updateUtil.installStatus
                                                    }
                                                    // Statuses -1, 6, 5 and 0 start or request an
                                                    // update. Status 2 only shows the in-progress toast.
                                                    // Status 11 shows that toast and calls
                                                    // completeAppUpdate. Any other value reports no
                                                    // update and hides the icon.
                                                    if (installStatus != -1 && installStatus != 6 && installStatus != 5 && installStatus != 0) {
                                                        if (installStatus == 2) {
                                                            val toast = FontCache.CustomToast.getInstance()
                                                            toast.message = fragment.getString(R.string.inapp_install_progress)
                                                            toast.show()
                                                        } else if (installStatus == 11) {
                                                            val toast = FontCache.CustomToast.getInstance()
                                                            toast.message = fragment.getString(R.string.inapp_install_progress)
                                                            toast.show()
                                                            mainActivity.completeAppUpdate()
                                                        } else {
                                                            val toast = FontCache.CustomToast.getInstance()
                                                            toast.message = fragment.getString(R.string.inapp_install_no_update)
                                                            toast.show()
                                                            fragment.hideFloatingIcon()
                                                        }
                                                    } else {
                                                        // With no util yet, one is created, stored on the
                                                        // activity and given an AppUpdateAndInsetsListener
                                                        // on its update-info task. Otherwise a flexible
                                                        // update flow starts with request code 3457, but
                                                        // only when both the manager and the update info are
                                                        // present. Either way the in-progress toast follows
                                                        // and the icon hides.
                                                        if (updateUtil == null) {
                                                            val util = InAppUpdateUtil(mainActivity)
                                                            mainActivity.inAppUpdateUtil = util
                                                            val successListener = AppUpdateAndInsetsListener(util)
                                                            util.updateInfoTask.addOnSuccessListener(successListener)
                                                        } else {
                                                            val appUpdateInfo = updateUtil.appUpdateInfo
                                                            try {
                                                                if (updateUtil.appUpdateManager != null) {
                                                                    if (appUpdateInfo != null) {
                                                                        updateUtil.appUpdateManager.startUpdateFlowForResult(
                                                                            appUpdateInfo, AppUpdateType.FLEXIBLE, mainActivity, 3457
                                                                        )
                                                                    }
                                                                }
                                                            } catch (e: IntentSender.SendIntentException) {
                                                                e.printStackTrace()
                                                                CommonUtil.logException(e)
                                                            }
                                                        }
                                                        val toast = FontCache.CustomToast.getInstance()
                                                        toast.message = fragment.getString(R.string.inapp_install_progress)
                                                        toast.show()
                                                        fragment.hideFloatingIcon()
                                                    }
                                                }
                                                "28", "kw" -> {
                                                    // Shows the icon's progress bar and returns early,
                                                    // so this action skips the delayed post at the end
                                                    // of the branch.
                                                    val progress = fragment.floatingIconProgress
                                                    if (progress != null) {
                                                        progress.visibility = View.VISIBLE
                                                    }
                                                    fragment.openKingOfTheWeek()
                                                    return true
                                                }
                                                "29", "lb" -> fragment.openLeaderboard()
                                                else -> {
                                                }
                                            }
                                            // Every other handled action ends here by posting
                                            // LobbyRunnable code 9 onto the icon 500 ms later.
                                            fragment.floatingIconParent!!.postDelayed(LobbyRunnable(fragment, 9), 500L)
                                        }
                                    }
                                }
                            } else {
                                fragment.hideFloatingIcon()
                            }
                        }
                    }
                }
                return true
            }
            // ACTION_DOWN only records where and when the press began. Returning true keeps the
            // later MOVE and UP events coming to this listener.
            fragment.touchDownX = event.rawX
            fragment.touchDownY = event.rawY
            fragment.touchDownTime = System.currentTimeMillis()
            return true
        }
    }

    @JvmField
    val dailySpinListener: LobbyCallback = LobbyCallback(this, 1)
    val goBackendListener: LobbyCoinListener = LobbyCoinListener(this)

    /**
     * Counts the blitz window down once a second. When seconds reach 0 it borrows from minutes,
     * then from hours, refilling seconds to 60 so the same tick shows 59: 1:00:00 becomes 00:59:59
     * and 0:01:00 becomes 00:00:59. When nothing is left to borrow, blitzLive is set, the
     * countdown is hidden and startBlitzLive runs.
     */
    val blitzCountdown: Runnable = object : Runnable {
        override fun run() {
            val fragment = this@LobbyFragment
            try {
                if (fragment.blitzTimerHandler != null) {
                    if (fragment.blitzSeconds <= 0L) {
                        val minutes = fragment.blitzMinutes
                        if (minutes > 0L) {
                            fragment.blitzSeconds = 60L
                            fragment.blitzMinutes = minutes - 1L
                        } else {
                            val hours = fragment.blitzHours
                            if (hours > 0L) {
                                fragment.blitzMinutes = 59L
                                fragment.blitzSeconds = 60L
                                fragment.blitzHours = hours - 1L
                            }
                        }
                    }
                    val seconds = fragment.blitzSeconds
                    // Reached only when hours, minutes and seconds are all used up. The tick does
                    // not re-post after this point.
                    if (seconds <= 0L) {
                        fragment.blitzLive = true
                        fragment.hideBlitzCountdown()
                        fragment.startBlitzLive()
                        return
                    }
                    fragment.blitzSeconds = seconds - 1L
                    val timerText = fragment.blitzTimerText
                    if (timerText != null) {
                        // Shows the remaining time as HH:MM:SS with two digits each, for example
                        // 00:04:07.
                        timerText.text = String.format(
                            "%02d:%02d:%02d", fragment.blitzHours, fragment.blitzMinutes,
                            fragment.blitzSeconds
                        )
                    }
                    // Each tick re-posts itself only while blitzTimerHandler is set.
                    // hideBlitzCountdown removes a tick already queued and nulls that field.
                    fragment.blitzTimerHandler!!.postDelayed(fragment.blitzCountdown, 1000L)
                }
            } catch (e: Exception) {
                // An exception before the re-post ends the countdown chain; the exception is only
                // logged.
                e.printStackTrace()
                CommonUtil.logException(e)
            }
        }
    }

    /**
     * Flashes the blitz timer text every 2 s by flipping its enabled state and using that state as
     * the colour flag: enabled is white, disabled is red. It re-posts itself on blitzBlinkHandler
     * until onDestroy removes it. If the text view is null, the !! throws, the error is logged and
     * the blinking stops.
     */
    val blitzBlink: Runnable = object : Runnable {
        override fun run() {
            val fragment = this@LobbyFragment
            try {
                val timerText = fragment.blitzTimerText!!
                timerText.isEnabled = !timerText.isEnabled
                if (fragment.blitzTimerText!!.isEnabled) {
                    fragment.blitzTimerText!!.setTextColor(fragment.requireActivity().getColor(R.color.white))
                } else {
                    fragment.blitzTimerText!!.setTextColor(Color.parseColor("#FC2F1F"))
                }
                fragment.blitzBlinkHandler!!.postDelayed(fragment.blitzBlink, 2000L)
            } catch (e: Exception) {
                CommonUtil.logException(e)
            }
        }
    }

    /**
     * Arena counterpart of blitzCountdown, using the same borrow rule: minutes refill seconds to
     * 60, and hours refill minutes to 59. It needs arenaTimerHandler to be set, and does nothing
     * once that field is null.
     */
    val arenaCountdown: Runnable = object : Runnable {
        override fun run() {
            val fragment = this@LobbyFragment
            val runnable = fragment.arenaCountdown
            try {
                val handler = fragment.arenaTimerHandler
                if (handler != null) {
                    if (fragment.arenaSeconds <= 0L) {
                        val minutes = fragment.arenaMinutes
                        if (minutes > 0L) {
                            fragment.arenaSeconds = 60L
                            fragment.arenaMinutes = minutes - 1L
                        } else {
                            val hours = fragment.arenaHours
                            if (hours > 0L) {
                                fragment.arenaMinutes = 59L
                                fragment.arenaSeconds = 60L
                                fragment.arenaHours = hours - 1L
                            }
                        }
                    }
                    val seconds = fragment.arenaSeconds
                    // At zero the tick removes itself, clears arenaTimerHandler, hides the text
                    // and asks MainActivity.fetchUserStats for fresh stats.
                    if (seconds <= 0L) {
                        handler.removeCallbacks(runnable)
                        fragment.arenaTimerHandler = null
                        val timerText = fragment.arenaTimerText
                        if (timerText != null) {
                            timerText.visibility = View.GONE
                        }
                        if (fragment.activity != null) {
                            (fragment.activity as MainActivity).fetchUserStats()
                            return
                        }
                    } else {
                        fragment.arenaSeconds = seconds - 1L
                        val timerText = fragment.arenaTimerText
                        if (timerText != null) {
                            // With hours left the text reads like " 5h 07m 09s". Under an hour it
                            // drops the hours, as in "07m 09s", and under a minute the minutes
                            // show as 00.
                            val hours = fragment.arenaHours
                            if (hours != 0L) {
                                timerText.text = String.format(
                                    "%2dh %02dm %02ds", hours,
                                    fragment.arenaMinutes, fragment.arenaSeconds
                                )
                            } else {
                                val minutes = fragment.arenaMinutes
                                if (minutes != 0L) {
                                    timerText.text = String.format("%02dm %02ds", minutes, fragment.arenaSeconds)
                                } else {
                                    timerText.text = String.format("%02dm %02ds", 0, fragment.arenaSeconds)
                                }
                            }
                        }
                        fragment.arenaTimerHandler!!.postDelayed(runnable, 1000L)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CommonUtil.logException(e)
            }
        }
    }

    /**
     * Runs updateWatchAndEarn every 15 s. Removing pending copies before re-posting keeps at most
     * one copy queued on refreshHandler.
     */
    val refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            val fragment = this@LobbyFragment
            fragment.updateWatchAndEarn()
            val handler = fragment.refreshHandler
            if (handler != null) {
                handler.removeCallbacks(fragment.refreshRunnable)
                fragment.refreshHandler!!.postDelayed(fragment.refreshRunnable, 15000L)
            }
        }
    }

    val inAppUpdateListener: InAppUpdateUtil.InAppUpdateListener = object : InAppUpdateUtil.InAppUpdateListener {
        // Offers a restart through an indefinite snackbar, but only while the fragment still has
        // both a view and an activity. The snackbar action is MultiActionClickListener code 0.
        override fun onUpdateDownloaded() {
            if (this@LobbyFragment.view != null && this@LobbyFragment.activity != null) {
                val view = this@LobbyFragment.requireView()
                val message = this@LobbyFragment.getString(R.string.inapp_install_downloaded)
                val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
                val actionText = this@LobbyFragment.getString(R.string.restart)
                snackbar.setAction(actionText, MultiActionClickListener(this@LobbyFragment, 0))
                val color = this@LobbyFragment.resources.getColor(R.color.white)
                snackbar.setActionTextColor(color)
                snackbar.show()
            }
        }

        // Only an icon whose recorded action is the in-app update action becomes visible and
        // tappable here.
        override fun onUpdateAvailable() {
            val fragment = this@LobbyFragment
            if ("iau" == fragment.floatingIconAction || "27" == fragment.floatingIconAction) {
                fragment.floatingIconParent!!.visibility = View.VISIBLE
                fragment.floatingIconParent!!.isEnabled = true
            }
        }
    }

    /**
     * Registered for BADGE_RECEIVER in onCreate and unregistered in onDestroy.
     */
    val badgeReceiver: BroadcastReceiver = BadgeReceiver()
    @JvmField
    var offerWallBadgeChecked: Boolean = false

    /** IndiGG home's "play more" (local broadcast "From-Home-Open-Live-Matches") starts a random match. */
    private val liveMatchesReceiver: BroadcastReceiver
    /** IndiGG home closed (local broadcast "TAG-INDIGG-HOME-CLOSED"): the lobby's IndiGG icon works again. */
    private val indiggHomeClosedReceiver: BroadcastReceiver
    /** Starts the IndiGG session when the network is up; no broadcast in the app is sent to it. */
    private val indiggSessionReceiver: BroadcastReceiver

    /**
     * The receivers are built together with the fragment but registered only in onCreate. Their
     * callbacks use views and the view model with !!, so they rely on those fields being set when
     * a broadcast arrives.
     */
    init {
        liveMatchesReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                this@LobbyFragment.startRandomPlay()
            }
        }
        indiggHomeClosedReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val fragment = this@LobbyFragment
                fragment.indiggIconContainer!!.isEnabled = true
                fragment.indiggProgressBar!!.visibility = View.GONE
                fragment.indiggViewModel!!.onRewardsOnResumePopUpDisplayed = false
                fragment.observeTournament()
            }
        }
        indiggSessionReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val fragment = this@LobbyFragment
                val userId = (fragment.activity as MainActivity).getValidUserId()
                val displayMetrics: DisplayMetrics = context.resources.displayMetrics
                // The session request needs a network and a view model; observeTournament runs
                // either way.
                if (NetworkStatus.isNetworkAvailable(context) && fragment.indiggViewModel != null) {
                    // A missing or empty user id is passed as an empty string, so
                    // SessionIdCallback always gets a non-null id.
                    val id = if (userId == null || userId.isEmpty()) "" else userId
                    Utilities.getAdvertisingId(
                        CyraNixApp.appContext,
                        SessionIdCallback(fragment, displayMetrics, id)
                    )
                }
                fragment.observeTournament()
            }
        }
    }

    companion object {
        @JvmField
        var isResumeFromSettings: Boolean = false

        /**
         * Posts the visibility change onto the view's own queue, so it can be called from any
         * thread. action must be View.VISIBLE, INVISIBLE or GONE; a null view is ignored.
         */
        @JvmStatic
        fun postViewAction(action: Int, view: View?) {
            view?.post { view.visibility = action }
        }

        /**
         * Does nothing without an activity, or while the current rewards popup is visible.
         * Otherwise any old popup is dismissed and a fresh one is shown, whose OpenRulesCallback
         * carries the tournament id.
         */
        @JvmStatic
        fun showTournamentRewards(fragment: LobbyFragment, tournamentId: String?) {
            val activity: FragmentActivity? = fragment.activity
            if (activity != null && !isDialogShowing(fragment.tournamentRewardsPopup)) {
                val popup = fragment.tournamentRewardsPopup
                popup?.dismiss()
                val rewardsPopup = TournamentInfoRewardsPopup()
                fragment.tournamentRewardsPopup = rewardsPopup
                rewardsPopup.callBack = OpenRulesCallback(fragment, tournamentId)
                SoundHandler.playPopupSound(activity)
                fragment.tournamentRewardsPopup!!.show(
                    fragment.activity!!.supportFragmentManager,
                    "TournamentInfoRewardsPopup"
                )
            }
        }

        /**
         * Logs event n_c with n=new only when Storage reports a received notification and
         * analytics is initialised. The stored notification flag is left unchanged.
         */
        @JvmStatic
        fun logNotificationClick() {
            if (Storage.getInstance().isNotificationReceived() && AnalyticsHelper.firebaseAnalytics != null) {
                val bundle = Bundle()
                bundle.putString("n", "new")
                AnalyticsHelper.logEventInternal("n_c", bundle)
                Utilities.logD("AnalyticsHelper", "n_c bundle  $bundle")
            }
        }

        /**
         * Returns the current time shifted by the given amounts, each of which may be negative.
         * Called at 10:00 with (1, 2, 30, 0), it yields 12:30 on the next day.
         */
        @JvmStatic
        fun offsetCalendar(days: Int, hours: Int, minutes: Int, seconds: Int): Calendar {
            SimpleDateFormat("HH:mm:ss")
            val date = Date()
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.DAY_OF_YEAR, days)
            calendar.add(Calendar.HOUR, hours)
            calendar.add(Calendar.MINUTE, minutes)
            calendar.add(Calendar.SECOND, seconds)
            return calendar
        }

        /**
         * True only when the dialog fragment exists and Fragment.isVisible holds, which requires
         * it to be added, not hidden and to have an attached, visible view.
         */
        @JvmStatic
        fun isDialogShowing(dialog: DialogFragment?): Boolean {
            return dialog != null && dialog.isVisible
        }
    }

    /**
     * Adds the home fragment over root_main_activity instead of replacing the lobby, and puts the
     * transaction on the back stack, so back returns to the lobby. The tournament id travels in
     * the arguments bundle.
     */
    fun showIndiggHome(tournamentId: String?, openedFromLobby: Boolean) {
        indiggProgressBar!!.visibility = View.GONE
        val manager = requireActivity().supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.addToBackStack("IndiggHomeFragment")
        val fragment = IndiggHomeFragment()
        val bundle = Bundle()
        bundle.putString("tournamentId", tournamentId)
        fragment.arguments = bundle
        fragment.openedFromLobby = openedFromLobby
        transaction.add(R.id.root_main_activity, fragment, "IndiggHomeFragment")
        transaction.commit()
    }

    /**
     * Offline shows a toast, and nothing happens without a listener. With stored stats, the board
     * opens when getM().getL() reaches the scoreboard unlock level or a game has started, and the
     * visibility flag is 1. Any other flag value shows lb_not_showing, and a user below the unlock
     * level gets the unlock dialog.
     */
    fun openLeaderboard() {
        if (activity != null && !isOnline()) {
            val toast = FontCache.CustomToast.getInstance()
            toast.message = getString(R.string.no_internet)
            toast.show()
            return
        }
        if (listener != null) {
            if (Storage.getInstance().getUserStats() != null) {
                val unlockLevel = Storage.getInstance().getScoreBoardLevelUnlock()
                if (Storage.getInstance().getUserStats().getM() != null && activity != null
                    && (Storage.getInstance().getUserStats().getM().getL() >= unlockLevel
                            || (activity as MainActivity).isGameStarted)
                ) {
                    if (Storage.getInstance().getScoreBoardVisibility().toLong() == 1L) {
                        Storage.getInstance().setChampionsClicked(true)
                        // Marks champions as clicked and hands control to the listener through
                        // onLogout.
                        listener!!.onLogout()
                        return
                    }
                    if (activity != null) {
                        val toast = FontCache.CustomToast.getInstance()
                        toast.message = getString(R.string.lb_not_showing)
                        toast.show()
                        return
                    }
                } else if (activity != null) {
                    showLeaderboardUnlock(unlockLevel.toInt())
                    return
                }
            } else {
                // Without stats, the first call asks the activity to check login state. Once
                // userCreationRequested is set, later calls only show a toast.
                if (!userCreationRequested) {
                    userCreationRequested = true
                    (activity as MainActivity).checkLogInState()
                    return
                }
                val toast = FontCache.CustomToast.getInstance()
                toast.message = getString(R.string.user_not_created)
                toast.show()
            }
        }
    }

    /**
     * Replaces any existing unlock dialog with a new non-cancelable one for the given level, wired
     * to LobbyCallbacks code 2, and logs a rewarded_available placement event.
     */
    fun showLeaderboardUnlock(level: Int) {
        if (activity != null) {
            val dialog: Dialog? = leaderboardUnlockDialog
            if (dialog != null) {
                dialog.dismiss()
                leaderboardUnlockDialog = null
            }
        }
        if (activity != null) {
            leaderboardUnlockDialog = LeaderboardUnlockDialog(activity!!, level, LobbyCallbacks(this, 2))
            if (activity != null) {
                leaderboardUnlockDialog!!.show()
                leaderboardUnlockDialog!!.setCancelable(false)
                AnalyticsHelper.logPlacementEvent("rewarded_available", "Leaderboard Unlock")
            }
        }
    }

    /**
     * Offline shows a toast. Otherwise it refreshes the user's stats and profile in the background
     * with LobbyCallbacks codes 0 and 1, then swaps in the offer wall without adding the
     * transaction to the back stack.
     */
    fun openFreeCoins() {
        if (activity != null && !isOnline()) {
            val toast = FontCache.CustomToast.getInstance()
            toast.message = getString(R.string.no_internet)
            toast.show()
            return
        }
        userRefreshed = false
        if (activity != null) {
            (activity as MainActivity).refreshUserStats(LobbyCallbacks(this, 0))
        }
        LogInUtil.getInstance().refreshUser(LobbyCallbacks(this, 1))
        // The offer wall formats coin counts with the stored numeric format, so that format is set
        // before the wall is built.
        CoinCountFormatter.numericFormat = Storage.getInstance().getNumericFormat()
        val offerWall = FragmentOfferWall()
        // The wall opens only when OfferWallSdk has a user id. A failed transaction is logged and
        // ends the method; a missing id leads to a login check and the user-not-created toast.
        if (OfferWallSdk.userId != null) {
            try {
                val manager = activityFragmentManager!!
                val transaction = manager.beginTransaction()
                transaction.replace(R.id.root_main_activity, offerWall, "FragmentOfferWall")
                transaction.commit()
                return
            } catch (e: Exception) {
                CommonUtil.logException(e)
                return
            }
        }
        (activity as MainActivity).checkLogInState()
        Toast.makeText(context, getString(R.string.user_not_created), Toast.LENGTH_SHORT).show()
    }

    /**
     * Switches the blitz timer text to the live label, starts blinking it 2 s later and replays
     * the blitz tile animation. The text is made visible only for users at or above the VIP unlock
     * level. Needs both blitzTimerText and an activity.
     */
    fun startBlitzLive() {
        if (blitzTimerText != null && activity != null) {
            if (userLevel >= BuildTypePrefrences.getInstance().getVipUnlockLevel()) {
                blitzTimerText!!.visibility = View.VISIBLE
            }
            blitzTimerText!!.text = getString(R.string.live)
            blitzBlinkHandler!!.postDelayed(blitzBlink, 2000L)
            playBlitzModeAnimation()
        }
    }

    /**
     * First dismisses the process dialog and clears gameStarting. It then shows a non-cancelable
     * resume popup wired to LobbyCallbacks code 4.
     */
    fun showResumeGamePopup() {
        ProcessDialog.dismissDialog()
        gameStarting = false
        val popup: Fragment? = resumeGamePopup
        // Showing is skipped when a popup is already visible, there is no fragment manager, or the
        // manager's state is saved, since committing after that point throws.
        if ((popup == null || !popup.isVisible) && fragmentManager != null && !fragmentManager!!.isStateSaved) {
            val newPopup = ResumedPausedGamePopup()
            resumeGamePopup = newPopup
            newPopup.pauseListener = LobbyCallbacks(this, 4)
            newPopup.isCancelable = false
            resumeGamePopup!!.show(fragmentManager!!, "resumedPausedGamePopup")
        }
    }

    /**
     * Replaces any promotion on screen and wires its button and dismiss listeners back to the
     * lobby. Errors anywhere in the method are logged.
     */
    fun showPromotion(json: JSONObject) {
        try {
            if (context != null && fragmentManager != null) {
                dismissPromotion()
                val dialog = PromotionDialog(json)
                promotionDialog = dialog
                dialog.promotionListener = LobbyActionClickListener(this, json)
                dialog.dismissListener = LobbyClickListener(this, 2)
                dialog.show(fragmentManager!!, "PromotionDialog")
                // Writes back into the same JSON the date shown (yyyy-MM-dd) and a show count ts
                // raised by one before saving it. A missing ts counts as 0, so the first show
                // stores 1 and a stored 2 becomes 3.
                val calendar = Calendar.getInstance()
                json.put(
                    "lastShownDate",
                    SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
                )
                json.put("ts", json.optInt("ts", 0) + 1)
                Storage.getInstance().setSilentNotification(json.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtil.logException(e)
        }
    }

    /**
     * Needs connectivity and a stored user. Without a user it shows a toast, logs, and asks
     * MainActivity to check login; otherwise it calls countingComplete on the host.
     */
    fun openShop() {
        if (!isOnline()) {
            val toast = FontCache.CustomToast.getInstance()
            toast.message = getString(R.string.no_internet)
            toast.show()
            return
        }
        if (activity != null && Storage.getInstance().getUser() == null) {
            val toast = FontCache.CustomToast.getInstance()
            toast.message = "Not Signed In"
            toast.show()
            Utilities.logD("LobbyFragment_stats_", "startMultiPlayerGame")
            (activity as MainActivity).checkLogInState()
            return
        }
        (activity as MainActivity?)?.countingComplete()
    }

    /**
     * Runs only while arena battles are on. It first stops any running tick, then compares the
     * stored task start time with now: 0 hides the timer, a past time hides it and refetches
     * stats, and a future time shows a ticking countdown or a days-left label.
     */
    fun startArenaTimer() {
        if (Storage.getInstance().getArenaBattleIsOn() != 0) {
            val handler = arenaTimerHandler
            val runnable = arenaCountdown
            handler?.removeCallbacks(runnable)
            arenaTimerHandler = null
            val taskStartedTime = Storage.getInstance().getTaskStartedTime()
            if (taskStartedTime == 0L) {
                val timerText = arenaTimerText
                if (timerText != null) {
                    timerText.visibility = View.GONE
                    return
                }
            } else if (System.currentTimeMillis() > taskStartedTime) {
                val timerText = arenaTimerText
                if (timerText != null) {
                    timerText.visibility = View.GONE
                }
                if (activity != null) {
                    (activity as MainActivity).fetchUserStats()
                    return
                }
            } else {
                val timerText = arenaTimerText
                if (timerText != null) {
                    timerText.visibility = View.VISIBLE
                }
                // Example: 90,061,000 ms left splits into 1 day, 1 h, 1 min and 1 s. With a whole
                // day or more left, no ticking starts and the label shows arenaDays + 1, here 02.
                val remaining = taskStartedTime - System.currentTimeMillis()
                arenaSeconds = remaining / 1000L % 60L
                arenaMinutes = remaining / 60000L % 60L
                arenaHours = remaining / 3600000L % 24L
                arenaDays = remaining / 86400000L
                // Under one day, the countdown starts on a new Handler bound to the calling
                // thread's looper. The first tick runs after 1 s, and until then the text keeps
                // its old content.
                if (arenaDays == 0L) {
                    val newHandler = Handler()
                    arenaTimerHandler = newHandler
                    newHandler.postDelayed(runnable, 1000L)
                    return
                }
                try {
                    val daysText = arenaTimerText
                    if (daysText != null) {
                        daysText.text = String.format(
                            "%02d " + getString(R.string.days_left),
                            arenaDays + 1L
                        )
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    CommonUtil.logException(e)
                }
            }
        }
    }

    /**
     * Also run by the live-matches receiver. It clears gameStarting and the process dialog before
     * starting a random multiplayer match with mode 0.
     */
    fun startRandomPlay() {
        gameStarting = false
        ProcessDialog.dismissDialog()
        SoundHandler.playTap(context)
        startMultiplayerMatch(0)
    }

    /**
     * Spins the new badge one full turn every 20 s around its centre, forever, after clearing any
     * earlier animation. Nothing happens if the badge view is missing.
     */
    fun rotateNewBadge() {
        val badge = rootView!!.findViewById<View>(R.id.img_new_badge)
        if (badge != null) {
            val animation: Animation = RotateAnimation(
                0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            animation.repeatCount = Animation.INFINITE
            animation.repeatMode = Animation.RESTART
            animation.duration = 20000L
            animation.interpolator = LinearInterpolator()
            Utilities.clearAnimation(badge)
            badge.startAnimation(animation)
        }
    }

    /**
     * Skipped during the tutorial or before the mode strip is bound. It resets all tiles to full
     * opacity and floats five of them with their own periods. lay4 and lay6 start 4 s later
     * through LobbyRunnable codes 11 and 12, and lay1 gets the emphasis with a 700 ms float that
     * open() later uses.
     */
    fun startLobbyAnimations() {
        if (modesScrollView != null && !tutorialRunning) {
            clearModeAnimations()
            lay1?.alpha = 1.0f
            layKgen?.alpha = 1.0f
            randomPlayerText?.alpha = 1.0f
            lay2?.alpha = 1.0f
            privateRoomText?.alpha = 1.0f
            lay3Child?.alpha = 1.0f
            blitzMessage?.alpha = 1.0f
            lay5?.alpha = 1.0f
            startFloatAnimation(lay1!!, 1000)
            startFloatAnimation(layKgen!!, 900)
            startFloatAnimation(lay2!!, 700)
            startFloatAnimation(lay3!!, 1000)
            startFloatAnimation(lay5!!, 1000)
            lay4!!.postDelayed(LobbyRunnable(this, 11), 4000L)
            lay6!!.postDelayed(LobbyRunnable(this, 12), 4000L)
            // The isScrollAnimRunning tag marks lay1 as animating; clearModeAnimations sets it
            // back to false.
            lay1!!.setTag(R.id.isScrollAnimRunning, java.lang.Boolean.TRUE)
            val layout = lay1!!
            animatingLayout = layout
            animatingDuration = 700
            AnimationUtil.animationsEnabled = true
            AnimationUtil.startEmphasis(layout, null, null)
        }
    }

    /**
     * Rewinds to the first frame as well as pausing, so the idle icon shows frame 0 rather than
     * wherever playback stopped.
     */
    fun stopWatchAndEarnAnimation() {
        val animation = watchAndEarnAnimation
        if (animation != null && animation.isAnimating) {
            watchAndEarnAnimation!!.progress = 0.0f
            watchAndEarnAnimation!!.pauseAnimation()
        }
    }

    /**
     * Stops the floating and emphasis animations on the mode tiles. It marks lay1, lay4 and lay6
     * as no longer animating through their isScrollAnimRunning tags.
     */
    fun clearModeAnimations() {
        val first = lay1
        if (first != null) {
            first.clearAnimation()
            lay1!!.setTag(R.id.isScrollAnimRunning, java.lang.Boolean.FALSE)
        }
        lay2?.let { }
        layKgen?.clearAnimation()
        lay2?.clearAnimation()
        lay3?.clearAnimation()
        lay5?.clearAnimation()
        val fourth = lay4
        if (fourth != null) {
            fourth.setTag(R.id.isScrollAnimRunning, java.lang.Boolean.FALSE)
            lay4!!.clearAnimation()
        }
        val sixth = lay6
        if (sixth != null) {
            sixth.setTag(R.id.isScrollAnimRunning, java.lang.Boolean.FALSE)
            lay6!!.clearAnimation()
        }
    }

    /**
     * Runs when the room chooser closes. It re-enables emphasis on animatingLayout and replays the
     * daily bonus animation when the configured date differs from the last claimed date and no
     * tutorial runs. It also refreshes the spin wheel and sets background music back to full
     * volume (10 / 10 = 1.0).
     */
    override fun close() {
        val layout = animatingLayout
        if (layout != null) {
            AnimationUtil.animationsEnabled = true
            AnimationUtil.startEmphasis(layout, null, null)
        }
        val dailyBonusConfig: DailyBonusConfig? = Storage.getInstance().getDailyBonusConfig()
        if (dailyBonusConfig != null) {
            val dailyBonusClaimedDate = Storage.getInstance().getDailyBonusClaimedDate()
            if (!dailyBonusConfig.getDate().equals(dailyBonusClaimedDate) && !dailyBonusAnimation!!.isAnimating && !tutorialRunning) {
                val animation = dailyBonusAnimation
                if (animation != null && !animation.isAnimating) {
                    dailyBonusAnimation!!.playAnimation()
                }
            }
        }
        refreshDailySpin()
        try {
            val player: MediaPlayer? = SoundHandler.backgroundPlayer
            if (player != null) {
                val volume = 10 / 10.0f
                player.setVolume(volume, volume)
            }
        } catch (e: Exception) {
            CommonUtil.logException(e)
        }
    }

    /**
     * Stops the blitz tick and hides its text. Clearing the handler also stops a tick that is
     * running right now from re-posting itself.
     */
    fun hideBlitzCountdown() {
        val handler = blitzTimerHandler
        handler?.removeCallbacks(blitzCountdown)
        blitzTimerHandler = null
        val timerText = blitzTimerText
        if (timerText != null) {
            timerText.visibility = View.GONE
        }
    }

    /**
     * With arena battles off, only the achievements button shows. With them on, the stored stats
     * decide between the mission prompt and the status panel, and the mission prompt shows when
     * there are no stats.
     */
    fun updateArenaStatus() {
        if (Storage.getInstance().getArenaBattleIsOn() != 0) {
            if (activity != null && Storage.getInstance().getUserStats() != null) {
                val userStats: UserStats = Storage.getInstance().getUserStats()
                if (userStats.getM() != null) {
                    arenaLevel = userStats.getM().getD()
                    arenaTaskCount = userStats.getM().getG()
                    val tasks = arenaTaskCount
                    val level = arenaLevel
                    // The mission prompt shows when arenaLevel is negative, or when it is 0 with
                    // no tasks. Level 0 with 0 tasks shows the prompt; level 0 with 2 tasks shows
                    // the status panel with two markers lit.
                    if (level < 1 && (level != 0 || tasks < 1)) {
                        rootView!!.findViewById<View>(R.id.arena_status).visibility = View.GONE
                        rootView!!.findViewById<View>(R.id.arena_mission).visibility = View.VISIBLE
                        rootView!!.findViewById<View>(R.id.arena_mission).setOnClickListener(this)
                    } else {
                        rootView!!.findViewById<View>(R.id.arena_status).visibility = View.VISIBLE
                        rootView!!.findViewById<View>(R.id.arena_mission).visibility = View.GONE
                        rootView!!.findViewById<View>(R.id.first_active).visibility = View.INVISIBLE
                        rootView!!.findViewById<View>(R.id.second_active).visibility = View.INVISIBLE
                        rootView!!.findViewById<View>(R.id.third_active).visibility = View.INVISIBLE
                        // The markers are hidden first and then lit cumulatively, so a count of 5
                        // lights all three and 0 lights none.
                        if (arenaTaskCount >= 1) {
                            rootView!!.findViewById<View>(R.id.first_active).visibility = View.VISIBLE
                        }
                        if (arenaTaskCount >= 2) {
                            rootView!!.findViewById<View>(R.id.second_active).visibility = View.VISIBLE
                        }
                        if (arenaTaskCount >= 3) {
                            rootView!!.findViewById<View>(R.id.third_active).visibility = View.VISIBLE
                        }
                        // A level within ArenaData shows that entry's name and badge. It prefers
                        // the locally stored badge from loadIfExist and otherwise loads the badge
                        // string when that string is non-empty.
                        if (ArenaData.getInstance() != null && arenaLevel < ArenaData.getInstance().size) {
                            if (ArenaData.getInstance()[arenaLevel] != null && ArenaData.getInstance()[arenaLevel].getName() != null) {
                                gemName!!.text = ArenaData.getInstance()[arenaLevel].getName()
                            }
                            if (ArenaData.getBadgeExist(ArenaData.getInstance()[arenaLevel].getBadge())) {
                                Utilities.loadImage(
                                    activity,
                                    ArenaData.loadIfExist(ArenaData.getInstance()[arenaLevel].getBadge()), gemIcon
                                )
                            } else if (ArenaData.getInstance()[arenaLevel].getBadge() != null
                                && ArenaData.getInstance()[arenaLevel].getBadge().length > 0
                            ) {
                                Utilities.loadImage(activity, ArenaData.getInstance()[arenaLevel].getBadge(), gemIcon)
                            }
                        } else if (ArenaData.getInstance() != null && arenaLevel >= ArenaData.getInstance().size) {
                            // A level past the end of ArenaData shows the last entry's badge and
                            // all three markers. The name text is left as it was.
                            try {
                                if (ArenaData.getBadgeExist(
                                        ArenaData.getInstance()[ArenaData.getInstance().size - 1].getBadge()
                                    )
                                ) {
                                    Utilities.loadImage(
                                        activity,
                                        ArenaData.loadIfExist(
                                            ArenaData.getInstance()[ArenaData.getInstance().size - 1].getBadge()
                                        ), gemIcon
                                    )
                                } else if (ArenaData.getInstance()[ArenaData.getInstance().size - 1].getBadge() != null
                                    && ArenaData.getInstance()[ArenaData.getInstance().size - 1].getBadge().length > 0
                                ) {
                                    Utilities.loadImage(
                                        activity,
                                        ArenaData.getInstance()[ArenaData.getInstance().size - 1].getBadge(), gemIcon
                                    )
                                }
                                rootView!!.findViewById<View>(R.id.first_active).visibility = View.VISIBLE
                                rootView!!.findViewById<View>(R.id.second_active).visibility = View.VISIBLE
                                rootView!!.findViewById<View>(R.id.third_active).visibility = View.VISIBLE
                            } catch (e: Exception) {
                                e.printStackTrace()
                                CommonUtil.logException(e)
                            }
                        }
                        rootView!!.findViewById<View>(R.id.arena_status).setOnClickListener(this)
                    }
                }
            } else {
                rootView!!.findViewById<View>(R.id.arena_mission).visibility = View.VISIBLE
                rootView!!.findViewById<View>(R.id.arena_mission).setOnClickListener(this)
            }
            // In every arena-on case the achievements button becomes INVISIBLE, so it still takes
            // up its layout space.
            rootView!!.findViewById<View>(R.id.achievements).visibility = View.INVISIBLE
            return
        }
        // Arena off: achievements become visible, and both arena views are set to GONE so they
        // take no space.
        rootView!!.findViewById<View>(R.id.achievements).visibility = View.VISIBLE
        rootView!!.findViewById<View>(R.id.arena_mission).visibility = View.GONE
        rootView!!.findViewById<View>(R.id.arena_status).visibility = View.GONE
    }

    /**
     * Moves the blitz tile to the front of the strip and floats the tiles. Requires an activity,
     * the strip, no tutorial and isOnline(); any exception is logged.
     */
    fun playBlitzModeAnimation() {
        try {
            // Set before the checks, so it reads true after any call, including one that animates
            // nothing.
            blitzAnimationStarted = true
            if (activity != null && modesScrollView != null && !tutorialRunning && isOnline()) {
                clearModeAnimations()
                // Removing the tile and re-adding it at index 0 moves it to the left end of the
                // horizontal strip.
                val blitzLayout = modesContainer!!.findViewById<LinearLayout>(R.id.blitzModeParent)
                modesContainer!!.removeView(blitzLayout)
                modesContainer!!.addView(blitzLayout, 0)
                lay1?.alpha = 1.0f
                layKgen?.alpha = 1.0f
                randomPlayerText?.alpha = 1.0f
                lay2?.alpha = 1.0f
                privateRoomText?.alpha = 1.0f
                lay3Child?.alpha = 1.0f
                blitzMessage?.alpha = 1.0f
                lay5?.alpha = 1.0f
                // Compared with startLobbyAnimations, lay1 and lay2 swap their float periods here:
                // lay1 uses 700 ms and lay2 1000 ms.
                startFloatAnimation(lay1!!, 700)
                startFloatAnimation(layKgen!!, 900)
                startFloatAnimation(lay2!!, 1000)
                startFloatAnimation(lay3!!, 1000)
                startFloatAnimation(lay5!!, 1000)
                // Here lay4 and lay6 start through LobbyRunnable codes 5 and 6 instead, and lay1's
                // emphasis float uses 1000 ms.
                lay4!!.postDelayed(LobbyRunnable(this, 5), 4000L)
                lay6!!.postDelayed(LobbyRunnable(this, 6), 4000L)
                lay1!!.setTag(R.id.isScrollAnimRunning, java.lang.Boolean.TRUE)
                val layout = lay1!!
                animatingLayout = layout
                animatingDuration = 1000
                AnimationUtil.animationsEnabled = true
                AnimationUtil.startEmphasis(layout, null, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtil.logException(e)
        }
    }

    /**
     * Hides the next-spin timer and sets the wheel animation from the first value of
     * DailySpinWheelRdb.getSpinStatus(). That value must be a Boolean, or the cast throws.
     */
    fun refreshDailySpin() {
        nextSpinTimerContainer!!.visibility = View.GONE
        setDailySpinAnimating(DailySpinWheelRdb.getSpinStatus().first as Boolean)
    }

    /**
     * Offline counterpart of the tile animations: the offline and Wi-Fi offline tiles move to
     * positions 0 and 1. lay4 gets the emphasis, lay6 floats, and the new badge spins.
     */
    fun playOfflineAnimation() {
        try {
            if (modesScrollView != null && !tutorialRunning) {
                clearModeAnimations()
                val offlineLayout = modesContainer!!.findViewById<LinearLayout>(R.id.parent_offline_play)
                modesContainer!!.removeView(offlineLayout)
                modesContainer!!.addView(offlineLayout, 0)
                val wifiLayout = modesContainer!!.findViewById<LinearLayout>(R.id.parent_wifi_offline_play)
                modesContainer!!.removeView(wifiLayout)
                modesContainer!!.addView(wifiLayout, 1)
                // The online tiles drop to 70% opacity, marking them as unavailable without hiding
                // them.
                lay1?.alpha = 0.7f
                layKgen?.alpha = 0.7f
                randomPlayerText?.alpha = 0.7f
                lay2?.alpha = 0.7f
                privateRoomText?.alpha = 0.7f
                lay3Child?.alpha = 0.7f
                blitzMessage?.alpha = 0.7f
                lay5?.alpha = 0.7f
                lay4!!.setTag(R.id.isScrollAnimRunning, java.lang.Boolean.TRUE)
                val layout = lay4!!
                animatingLayout = layout
                animatingDuration = 1000
                AnimationUtil.animationsEnabled = true
                AnimationUtil.startEmphasis(layout, null, null)
                startFloatAnimation(lay6!!, 1000)
                rotateNewBadge()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtil.logException(e)
        }
    }

    /**
     * Online hides the offline button and enables the centre buttons and kgenChallenge. Offline
     * does the reverse. indiggIconContainer is hidden in both cases.
     */
    fun setOfflineModeButtons(online: Boolean) {
        if (online) {
            val offline = playOfflineParent
            if (offline != null) {
                offline.visibility = View.GONE
                playOfflineParent!!.isEnabled = false
            }
            val center = centerButtonsParent
            if (center != null) {
                center.visibility = View.VISIBLE
                centerButtonsParent!!.isEnabled = true
            }
            val kgen = kgenChallenge
            if (kgen != null) {
                kgen.isEnabled = true
            }
            val indigg = indiggIconContainer
            if (indigg != null) {
                indigg.visibility = View.GONE
                return
            }
        } else {
            val offline = playOfflineParent
            if (offline != null) {
                offline.visibility = View.VISIBLE
                playOfflineParent!!.isEnabled = true
            }
            val center = centerButtonsParent
            if (center != null) {
                center.visibility = View.INVISIBLE
                centerButtonsParent!!.isEnabled = false
            }
            val kgen = kgenChallenge
            if (kgen != null) {
                kgen.isEnabled = false
            }
            val indigg = indiggIconContainer
            if (indigg != null) {
                indigg.visibility = View.GONE
            }
        }
    }

    /**
     * Asks the activity to fetch stats only when none are stored and an activity is present.
     */
    fun ensureUserStats() {
        if (activity != null && Storage.getInstance().getUserStats() == null) {
            (activity as MainActivity).fetchUserStats()
        }
    }

    /**
     * With cached stats the listener runs at once. Otherwise the wheel shows the local status now,
     * and fetchStatus calls the same listener later.
     */
    fun updateDailySpinWheel() {
        val stats: DailySpinStats? = DailySpinWheelRdb.getInstance().stats
        val callback = dailySpinListener
        if (stats != null) {
            callback.invoke()
            return
        }
        refreshDailySpin()
        DailySpinWheelRdb.getInstance().fetchStatus(callback)
    }

    /**
     * Only a type extra of 8, while the fragment is attached and visible, shows the surprise box.
     */
    fun handleIntent(intent: Intent?) {
        if (activity != null && intent != null && intent.hasExtra("type")
            && "8" == intent.getStringExtra("type") && isVisible
        ) {
            showSurpriseBox()
        }
    }

    /**
     * Sets the watch-and-earn tile from connectivity and the reward timeline. Offline hides the
     * timer and leaves the badge unchanged. Online without timeline data hides the tile and clears
     * the badge.
     */
    fun updateWatchAndEarn() {
        if (activity != null) {
            val rewardTimelineData = Storage.getInstance().getRewardTimelineData()
            if (!isOnline()) {
                LottieCompositionFactory.fromAsset(context, "watch_and_earn.json").addListener(WatchAndEarnCompositionListener(this, true))
                val timer = watchAndEarnTimer
                if (timer != null) {
                    timer.visibility = View.INVISIBLE
                    return
                }
            } else if (rewardTimelineData != null && !rewardTimelineData.isEmpty()) {
                val status = (activity as MainActivity).getRewardTimeText(1)
                val data = Gson().fromJson(rewardTimelineData, RewardTimelineData::class.java)
                // Coins left equals the number of timeline coins minus the stored progress: 5
                // coins with progress 3 gives a badge of 2. A null coin list counts as 0.
                val remaining = (if (data != null && data.getCoins() != null) data.getCoins().size else 0) -
                        Storage.getInstance().getRewardTimelineProgress()
                // A status other than ACTIVE is shown as timer text only when it is non-empty and
                // contains no '-'; otherwise the timer is hidden.
                if (status == null || status != "ACTIVE") {
                    LottieCompositionFactory.fromAsset(context, "watch_and_earn.json").addListener(WatchAndEarnCompositionListener(this, true))
                    if (Utilities.isNotEmptyOrNull(status) && !status!!.contains("-")) {
                        val timer = watchAndEarnTimer
                        if (timer != null) {
                            timer.visibility = View.VISIBLE
                            watchAndEarnTimer!!.text = status
                        }
                    } else {
                        val timer = watchAndEarnTimer
                        if (timer != null) {
                            timer.visibility = View.INVISIBLE
                        }
                    }
                    updateWatchAndEarnBadge(remaining)
                    return
                }
                // ACTIVE updates the badge, plays the animation if it is idle, and hides the timer
                // text.
                updateWatchAndEarnBadge(remaining)
                LottieCompositionFactory.fromAsset(context, "watch_and_earn.json").addListener(WatchAndEarnCompositionListener(this, false))
                val animation = watchAndEarnAnimation
                if (animation != null && !animation.isAnimating) {
                    watchAndEarnAnimation!!.playAnimation()
                }
                val timer = watchAndEarnTimer
                if (timer != null) {
                    timer.visibility = View.INVISIBLE
                    return
                }
            } else {
                val parent = watchAndEarnParent
                if (parent != null) {
                    parent.visibility = View.GONE
                }
                val animation = watchAndEarnAnimation
                if (animation != null) {
                    animation.visibility = View.GONE
                }
                val timer = watchAndEarnTimer
                if (timer != null) {
                    timer.visibility = View.INVISIBLE
                }
                updateWatchAndEarnBadge(0)
            }
        }
    }

    /**
     * Moves the dialog queue on once the daily spin state is known, so dialogs queued while the
     * lobby loaded are shown.
     */
    fun continueLobbyFlow() {
        if (activity is MainActivity) {
            DialogManager.getInstance(activity).showNextDialog()
        }
    }

    /**
     * Dismisses the promotion only if it is visible, but forgets the reference either way.
     */
    fun dismissPromotion() {
        val dialog: Fragment? = promotionDialog
        if (dialog != null) {
            if (dialog.isVisible) {
                promotionDialog!!.dismiss()
            }
            promotionDialog = null
        }
    }

    /**
     * Bobs the layout from 10 px below its place up to its place and back, forever, with the given
     * half-period in milliseconds. The new animation overwrites floatAnimation and keeps its end
     * position.
     */
    fun startFloatAnimation(layout: RelativeLayout, duration: Int) {
        val animation = TranslateAnimation(0.0f, 0.0f, 10.0f, 0.0f)
        floatAnimation = animation
        animation.duration = duration.toLong()
        floatAnimation!!.fillAfter = true
        floatAnimation!!.repeatMode = Animation.REVERSE
        floatAnimation!!.repeatCount = Animation.INFINITE
        layout.clearAnimation()
        layout.startAnimation(floatAnimation)
    }

    // Blitz times arrive in IST and are shown in the device's time zone
    @Throws(ParseException::class)
    fun convertBlitzTimes() {
        // Both IST fields must hold HH:mm:ss text, or parse throws ParseException to the caller.
        // Each time is read in Asia/Kolkata and printed in the device zone, so 20:00:00 IST on a
        // device set to UTC gives 02:30 PM.
        val format: DateFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
        val start = format.parse(blitzStartTimeIst)
        val end = format.parse(blitzEndTimeIst)
        // The same zone as the device default, looked up again by its id.
        val timeZone = TimeZone.getTimeZone(Calendar.getInstance().timeZone.id)
        val localFormat: DateFormat = SimpleDateFormat("hh:mm aa")
        localFormat.timeZone = timeZone
        blitzLocalStartTime = localFormat.format(start)
        blitzLocalEndTime = localFormat.format(end)
        Storage.getInstance().setLoacalBlitzModeLimtedStartTime(blitzLocalStartTime)
        Storage.getInstance().setLoacalBlitzModeLimtedEndTime(blitzLocalEndTime)
        // The local start time goes to NotificationAlarmReceiver.scheduleDailyNotification. Then
        // LobbyRunnable code 15 runs on the UI thread, so activity must be present.
        NotificationAlarmReceiver.scheduleDailyNotification(context, blitzLocalStartTime, true)
        activity!!.runOnUiThread(LobbyRunnable(this, 15))
    }

    /**
     * Offline users below the VIP level get the timer text hidden. Everyone else goes to the
     * blitz-mode checks below.
     */
    fun updateBlitzVisibility() {
        if (activity != null && !isOnline() && userLevel < BuildTypePrefrences.getInstance().getVipUnlockLevel()) {
            val timerText = blitzTimerText
            if (timerText != null) {
                timerText.visibility = View.GONE
                return
            }
        } else {
            // The IST time request is made only when the limited blitz mode is on and the full
            // blitz mode is off. With any other combination the text is hidden.
            if (Storage.getInstance().isShowLimitedBlitzModeOn() && !Storage.getInstance().isShowBlitzModeOn()
                && activity != null
            ) {
                (activity as MainActivity).mainViewModel.getISTTime(BlitzTimeCallback(this))
                return
            }
            val timerText = blitzTimerText
            if (timerText != null) {
                timerText.visibility = View.GONE
            }
        }
    }

    /**
     * Returns null when no config exists yet and the fragment is detached. Creation errors are
     * logged and also leave it null.
     */
    fun getConfigLoader(): FirebaseRemoteConfig? {
        if (activity != null) {
            try {
                try {
                    if (remoteConfig == null) {
                        remoteConfig = FirebaseRemoteConfig.getInstance()
                        // The one-hour minimum fetch interval lets fetches within an hour of the
                        // last one be served from the cache.
                        val settings = FirebaseRemoteConfigSettings.Builder()
                            .setMinimumFetchIntervalInSeconds(3600L)
                            .build()
                        val config = remoteConfig!!
                        config.setConfigSettingsAsync(settings)
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                    CommonUtil.logException(e)
                }
            } catch (e: Exception) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
        }
        return remoteConfig
    }

    /**
     * Fills the blitz fields with end minus start, both in HH:mm:ss. Returns true when that span
     * is zero or negative, and false when it is positive or either string is empty.
     */
    @Throws(ParseException::class)
    fun computeBlitzCountdown(start: String?, end: String?, checkOvernight: Boolean): Boolean {
        if (Utilities.isNotEmptyOrNull(start) && Utilities.isNotEmptyOrNull(end)) {
            val format: DateFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
            val window: Long
            // With checkOvernight, a stored IST window whose end is before its start moves the end
            // one day forward. For a 22:00 to 02:00 window, start 23:30:00 and end 02:00:00 give 2
            // h 30 min.
            if (checkOvernight) {
                val windowStart = format.parse(blitzStartTimeIst)
                window = format.parse(blitzEndTimeIst).time - windowStart.time
            } else {
                window = 0L
            }
            val startDate = format.parse(start)
            var endDate = format.parse(end)
            // The blitz window ends after midnight
            if (checkOvernight && window < 0L) {
                val calendar = Calendar.getInstance()
                calendar.time = endDate
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                endDate = calendar.time
            }
            // The parts are taken modulo a day, so a span of 25 h shows as 1 h 0 min 0 s.
            val remaining = endDate.time - startDate.time
            blitzSeconds = remaining / 1000L % 60L
            blitzMinutes = remaining / 60000L % 60L
            blitzHours = remaining / 3600000L % 24L
            if (remaining <= 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Disables the icon at once. A visible icon then fades and shrinks to nothing over 500 ms
     * before LobbyRunnable code 10 runs; a non-visible icon is only disabled.
     */
    fun hideFloatingIcon() {
        val iconParent = floatingIconParent
        if (iconParent != null) {
            iconParent.isEnabled = false
            Utilities.clearAnimation(floatingIconParent)
            if (floatingIconParent!!.visibility == View.VISIBLE) {
                floatingIconParent!!.animate().alpha(0.0f).scaleY(0.0f).scaleX(0.0f)
                    .withEndAction(LobbyRunnable(this, 10)).setDuration(500L)
                    .start()
            }
        }
    }

    /**
     * Must run while attached, since requireActivity throws otherwise. It requests details only
     * when there is a network and a non-empty active tournament id.
     */
    fun observeTournament() {
        val activity = requireActivity()
        if (NetworkStatus.isNetworkAvailable(activity) && Storage.getInstance().getActiveTournamentId() != "") {
            indiggViewModel!!.getActiveTournamentDetails(Storage.getInstance().getActiveTournamentId())
        }
        // Removes this fragment's earlier observers before observing again, so repeated calls keep
        // only one FragmentDataObserver on the details.
        indiggViewModel!!.activeTournamentDetails.removeObservers(this)
        indiggViewModel!!.activeTournamentDetails.observe(this, FragmentDataObserver(this, 0))
    }

    /**
     * Tries the store app's market URI first, and falls back to the web store page for the same
     * package when no app handles it. Other errors are logged.
     */
    fun openStore(context: Context, packageName: String) {
        try {
            // refreshOnOpen is set so the lobby refreshes when the user returns from the store.
            refreshOnOpen = true
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }

    /**
     * Offline shows a toast. A signed-out user is sent to showLoginForInvite when a listener is
     * attached; a signed-in user, or a call without an activity, goes to listener.onRefresh.
     */
    fun inviteFriends() {
        if (!isOnline()) {
            val toast = FontCache.CustomToast.getInstance()
            toast.message = getString(R.string.no_internet)
            toast.show()
            return
        }
        if (activity != null) {
            LogInUtil.getInstance()
            if (!LogInUtil.isSignedIn((activity as MainActivity).currentUser)) {
                if (listener != null) {
                    (activity as MainActivity).showLoginForInvite()
                    return
                }
                return
            }
        }
        val interactionListener = listener
        interactionListener?.onRefresh()
    }

    /**
     * Offline shows a toast. Otherwise the activity opens the private room invite with both flags
     * false and no extra data.
     */
    fun invitePrivateRoom() {
        if (!isOnline()) {
            val toast = FontCache.CustomToast.getInstance()
            toast.message = getString(R.string.no_internet)
            toast.show()
            return
        }
        if (activity != null) {
            (activity as MainActivity).openPrivateRoomInvite(false, false, null)
        }
    }

    /**
     * Returns the host's isActivityVisible flag, or false when detached or when the host is not a
     * MainActivity. Most online checks in this class read this value.
     */
    fun isOnline(): Boolean {
        try {
            if (activity != null) {
                return (activity as MainActivity).isActivityVisible
            }
        } catch (e: ClassCastException) {
        }
        return false
    }

    /**
     * Uses the same level test as openLeaderboard. Users who pass it get the king-of-the-week
     * request through the view model. Others get the unlock dialog, and the floating icon's
     * progress is hidden and the icon enabled again.
     */
    fun openKingOfTheWeek() {
        val unlockLevel = Storage.getInstance().getScoreBoardLevelUnlock()
        if (Storage.getInstance().getUserStats() != null && Storage.getInstance().getUserStats().getM() != null && activity != null
            && (Storage.getInstance().getUserStats().getM().getL() >= unlockLevel || (activity as MainActivity).isGameStarted)
        ) {
            if (activity != null) {
                (activity as MainActivity).mainViewModel.getKingOfTheWeek(KingOfTheWeekCallback(this))
                return
            }
        } else {
            if (activity != null) {
                showLeaderboardUnlock(unlockLevel.toInt())
            }
            val progress = floatingIconProgress
            if (progress != null) {
                progress.visibility = View.INVISIBLE
            }
            val iconParent = floatingIconParent
            if (iconParent != null) {
                iconParent.isEnabled = true
            }
        }
    }

    /**
     * Opens the URL in a new task; only a missing handler is caught.
     */
    fun openUrl(url: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Below the VIP level it shows a toast naming the level needed. Otherwise, with either blitz
     * mode on, it goes on to the time and server checks below.
     */
    fun openBlitzMode() {
        if (userLevel < BuildTypePrefrences.getInstance().getVipUnlockLevel()) {
            if (activity != null) {
                Toast.makeText(
                    activity,
                    getString(R.string.msg_vip_locked, BuildTypePrefrences.getInstance().getVipUnlockLevel()),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        } else if (Storage.getInstance().isShowBlitzModeOn() || Storage.getInstance().isShowLimitedBlitzModeOn()) {
            // Automatic time must be on; otherwise the time settings dialog opens and the tap ends
            // there.
            if (!Utilities.isTimeAutomatic(requireContext())) {
                Utilities.showTimeAutoDialog(requireContext(), 0)
                return
            }
            // Records the first blitz tap; later taps leave the flag as it is.
            if (!Storage.getInstance().isblitzModeButtonClicked()) {
                Storage.getInstance().setblitzModeButtonClicked(true)
            }
            // Before server time is known, the loader is shown and updateBlitzVisibility fetches it, and
            // this tap ends there.
            if (Storage.getInstance().isShowLimitedBlitzModeOn() && istTime == null) {
                if (activity != null) {
                    (activity as MainActivity).showPleaseWaitDialog(true)
                }
                updateBlitzVisibility()
                return
            }
            // Only the limited mode opens the time dialog here, passing blitzLive and
            // LobbyCallbacks code 7.
            if (Storage.getInstance().isShowLimitedBlitzModeOn() && activity != null) {
                (activity as MainActivity).showBlitzModeTimeDialog(blitzLive, LobbyCallbacks(this, 7))
            }
        }
    }

    /**
     * The listener is taken from the host only when the host implements LobbyInteractionListener.
     * Otherwise it stays null, and the null checks below skip listener calls.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LobbyInteractionListener) {
            listener = context
            return
        }
        Utilities.logD("LobbyFragment", "must implement OnFragmentInteractionListener")
    }

    /**
     * Ignores taps while detached or hidden, or while MainActivity blocks clicks. A host that is
     * not a MainActivity never blocks them.
     */
    override fun onClick(view: View?) {
        if (view != null && context != null && isVisible
            && (activity !is MainActivity || !(activity as MainActivity).clicksBlocked)
        ) {
            // Each accepted tap disables its view and posts ViewEnableRunnable for it 1 s later,
            // before dispatching by view id.
            view.isEnabled = false
            view.isClickable = false
            view.postDelayed(ViewEnableRunnable(3, view), 1000L)
            when (view.id) {
                R.id.achievements -> {
                    if (activity != null && !isOnline()) {
                        val toast = FontCache.CustomToast.getInstance()
                        toast.message = getString(R.string.no_internet)
                        toast.show()
                        return
                    }
                    // Achievements are the offer wall's entries, so the button opens the offer wall.
                    openFreeCoins()
                }
                R.id.arena_mission, R.id.arena_status -> {
                    openArena()
                    return
                }
                R.id.blitzModeParent -> {
                    openBlitzMode()
                    return
                }
                // Ignored while the loader shows. Without task data it observes the result, shows
                // the loader and requests tasks. With data it slides DailyTaskFragment over the
                // main container and puts it on the back stack.
                R.id.btn_daily_task -> {
                    val progress = loadingProgressBar
                    if (progress != null && progress.visibility == View.VISIBLE || activity == null) {
                        return
                    }
                    if (!(activity as MainActivity).isActivityVisible) {
                        val toast = FontCache.CustomToast.getInstance()
                        toast.message = getString(R.string.no_internet)
                        toast.show()
                        return
                    }
                    if (DailyTaskManager.getInstance().dataLiveData.value == null) {
                        DailyTaskManager.getInstance().resultLiveData.observe(this, FragmentDataObserver(this, 2))
                        if (activity != null) {
                            loadingProgressBar!!.visibility = View.VISIBLE
                            DailyTaskManager.getInstance().requestTasks(context, false)
                            return
                        }
                        return
                    }
                    val manager = activity!!.supportFragmentManager
                    val fragment = DailyTaskFragment()
                    try {
                        if (activity != null && isAdded) {
                            val transaction = manager.beginTransaction()
                            transaction.setCustomAnimations(
                                R.anim.daily_task_fragment_enter,
                                R.anim.daily_task_fragment_exit, 0, 0
                            )
                            transaction.addToBackStack("DailyTaskFragment")
                            transaction.replace(R.id.root_main_activity, fragment, "DailyTaskFragment")
                            transaction.commit()
                            return
                        }
                    } catch (e: Exception) {
                        CommonUtil.logException(e)
                        return
                    }
                }
                R.id.btn_invite_friends -> {
                    inviteFriends()
                    return
                }
                R.id.btn_invite_friends_for_private_room -> {
                    invitePrivateRoom()
                    return
                }
                R.id.btn_settings -> {
                    val interactionListener = listener
                    if (interactionListener != null) {
                        interactionListener.onShowRules()
                        return
                    }
                }
                // While a game is starting, the shop and free-coin buttons do nothing.
                R.id.buy_coins_parent -> {
                    if (!gameStarting) {
                        openShop()
                        return
                    }
                }
                R.id.dailyBonusView -> {
                    listener!!.showExitDialog(this, null)
                    return
                }
                R.id.fl_parent_img_avatar -> {
                    val interactionListener = listener
                    if (interactionListener != null) {
                        interactionListener.onProfileClicked()
                        return
                    }
                }
                R.id.free_coins_parent -> {
                    if (!gameStarting) {
                        openFreeCoins()
                        return
                    }
                }
                // Shows the process dialog, then starts random play only if no start is pending. A
                // second tap while gameStarting is true leaves the first start running.
                R.id.kgenChallenge, R.id.randomPlayBtnParent -> {
                    if (isOnline()) {
                        ProcessDialog.showDialog(requireActivity())
                        if (!gameStarting) {
                            gameStarting = true
                            startRandomPlay()
                            return
                        }
                        return
                    }
                    Utilities.toast(requireActivity(), getString(R.string.lb_no_internet))
                    return
                }
                R.id.leader_board -> {
                    openLeaderboard()
                    return
                }
                R.id.parent_coins -> {
                    if (!gameStarting) {
                        openShop()
                        return
                    }
                }
                R.id.parent_friends_play -> {
                    SoundHandler.playTap(context)
                    openPrivateRoom()
                    return
                }
                // Shows the process dialog, which startOfflineGame or showResumeGamePopup later
                // dismisses. It then resumes a saved game or starts a new one.
                R.id.parent_offline_play -> {
                    gameStarting = false
                    ProcessDialog.showDialog(requireActivity())
                    isOnline()
                    SoundHandler.playTap(context)
                    if (Storage.getInstance().getGameData() != null) {
                        showResumeGamePopup()
                        return
                    }
                    startOfflineGame()
                    return
                }
                R.id.parent_wifi_offline_play -> {
                    if (activity is MainActivity && !activity!!.isFinishing) {
                        (activity as MainActivity).showLocalChallengeFragment()
                        return
                    }
                }
                R.id.playOfflineGameParent -> {
                    if (activity != null) {
                        if (Storage.getInstance().getGameData() != null) {
                            showResumeGamePopup()
                            return
                        }
                        startOfflineGame()
                        return
                    }
                }
                // Offline stops the animation and shows a toast. ACTIVE opens the reward ads; any
                // other non-empty status is shown as the wait time; null or empty means no ad is
                // available.
                R.id.watchAndEarn -> {
                    if (activity != null) {
                        val status = (activity as MainActivity).getRewardTimeText(0)
                        if (!isOnline()) {
                            stopWatchAndEarnAnimation()
                            val toast = FontCache.CustomToast.getInstance()
                            toast.message = getString(R.string.no_internet)
                            toast.show()
                            return
                        }
                        if (status != null && status == "ACTIVE") {
                            (activity as MainActivity).showRewardAdsFragment()
                            val animation = watchAndEarnAnimation
                            if (animation != null && !animation.isAnimating) {
                                watchAndEarnAnimation!!.playAnimation()
                                return
                            }
                            return
                        }
                        if (status != null && !status.isEmpty()) {
                            stopWatchAndEarnAnimation()
                            val toast = FontCache.CustomToast.getInstance()
                            toast.message = getString(R.string.wait_for, status)
                            toast.show()
                            return
                        }
                        stopWatchAndEarnAnimation()
                        val toast = FontCache.CustomToast.getInstance()
                        toast.message = getString(R.string.ad_not_available)
                        toast.show()
                        return
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Registers the badge receiver and the two local receivers and builds the view model. On a
     * first launch without an age gate it starts the tutorial and stores it as done at once, so it
     * is shown only once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val indigg = indiggIconContainer
        if (indigg != null) {
            indigg.visibility = View.GONE
        }
        val kgen = kgenChallenge
        if (kgen != null) {
            kgen.visibility = View.GONE
        }
        if (savedInstanceState == null) {
            AnalyticsHelper.logPlacementEvent("homeScreen", "landing")
        }
        activityFragmentManager = activity!!.supportFragmentManager
        gson = Gson()
        refreshHandler = Handler()
        if (savedInstanceState != null) {
            ageGateShowing = savedInstanceState.getBoolean("ageGateShowing", false)
        }
        if (!ageGateShowing && !Storage.getInstance().getTutorialDone() && activity != null) {
            tutorialRunning = true
            Storage.getInstance().setTutorialDone(true)
            if (activity != null) {
                (activity as MainActivity).showFirstTimeLaunch(TutorialCallback(this))
            }
        }
        blitzBlinkHandler = Handler()
        if (activity != null) {
            val hostContext: Context = activity!!
            // RECEIVER_NOT_EXPORTED limits BADGE_RECEIVER to broadcasts sent from inside the app.
            // onDestroy unregisters all three receivers.
            val filter = IntentFilter("BADGE_RECEIVER")
            hostContext.registerReceiver(badgeReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            val local = LocalBroadcastManager.getInstance(hostContext)
            local.registerReceiver(liveMatchesReceiver, IntentFilter("From-Home-Open-Live-Matches"))
            local.registerReceiver(indiggHomeClosedReceiver, IntentFilter("TAG-INDIGG-HOME-CLOSED"))
        }
        // The view model is scoped to this fragment, so it lives as long as the fragment does.
        indiggViewModel = ViewModelProvider(this, AndroidViewModelFactory.getInstance(requireActivity().application))[IndiggVm::class.java]
    }

    /**
     * Only inflates the layout and binds the header views. The mode strip is inflated later, in
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_lobby, container, false)
        freeCoinsParent = view.findViewById(R.id.free_coins_parent)
        gemIcon = view.findViewById(R.id.gem_icon)
        gemName = view.findViewById(R.id.gem_name)
        arenaOverImage = view.findViewById(R.id.arenaOver)
        nextSpinTimerContainer = view.findViewById(R.id.containerNextSpinTimer)
        nextSpinTimerText = view.findViewById(R.id.txtNextSpinTimer)
        freeSpinBackCoin = view.findViewById(R.id.ivFreeSpinBackCoin)
        freeSpinFrontCoin = view.findViewById(R.id.ivFreeSpinFrontCoin)
        floatingIconParent = view.findViewById(R.id.floatingIconParent)
        floatingIcon = view.findViewById(R.id.ivFloatingIcon)
        floatingIconText = view.findViewById(R.id.tvFloatingIcon)
        floatingIconStrip = view.findViewById(R.id.ivFloatingIconStrip)
        floatingIconProgress = view.findViewById(R.id.floatingIconProgressbar)
        playOfflineParent = view.findViewById(R.id.playOfflineGameParent)
        centerButtonsParent = view.findViewById(R.id.centerTitleButtonsParent)
        watchAndEarnBadge = view.findViewById(R.id.watchAndEarnBadge)
        watchAndEarnTimer = view.findViewById(R.id.tvWatchAndEarnTimer)
        dailyTaskCountText = view.findViewById(R.id.tvDailyTaskCount)
        dailyTaskTickIcon = view.findViewById(R.id.ivDailyTaskTick)
        limitedSaleText = view.findViewById(R.id.ivLimitedSale)
        loadingProgressBar = view.findViewById(R.id.dailyTaskBtnProgressBar)
        onlineCountText = view.findViewById(R.id.tvOnlineCount)
        onlineFriendIndicator = view.findViewById(R.id.onlineFriendIndicator)
        dailyBonusAnimation = view.findViewById(R.id.d_coins)
        watchAndEarnParent = view.findViewById(R.id.watchAndEarnParent)
        watchAndEarnAnimation = view.findViewById(R.id.watchAndEarn)
        userLevelText = view.findViewById(R.id.tv_user_level_lobby)
        levelProgress = view.findViewById(R.id.progress_bar_level_xp_lobby)
        coinsText = view.findViewById(R.id.txt_coins_lobby)
        spinsText = view.findViewById(R.id.txt_spins_lobby)
        offerWallBadge = view.findViewById(R.id.offerWallBadge)
        parentOfAll = view.findViewById(R.id.parentOfAll)
        inviteFriendsButton = view.findViewById(R.id.btn_invite_friends)
        userNameText = view.findViewById(R.id.txt_user_name)
        playerAvatar = view.findViewById(R.id.img_player_profile)
        coinsContainerView = view.findViewById(R.id.parent_coins)
        return view
    }

    /**
     * Unregisters what onCreate registered and dismisses a showing unlock dialog. It also stops
     * the refresh and blink runnables and the spin animations, and detaches the update listener
     * from the activity's InAppUpdateUtil.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Receivers are unregistered only when the activity is present, which matches onCreate
        // registering them only in that case.
        if (activity != null) {
            activity!!.unregisterReceiver(badgeReceiver)
            LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(liveMatchesReceiver)
            LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(indiggHomeClosedReceiver)
        }
        try {
            if (activity != null) {
                val dialog: Dialog? = leaderboardUnlockDialog
                if (dialog != null && dialog.isShowing) {
                    leaderboardUnlockDialog!!.dismiss()
                }
            }
            val handler = refreshHandler
            handler?.removeCallbacks(refreshRunnable)
            blitzBlinkHandler!!.removeCallbacks(blitzBlink)
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtil.logException(e)
        }
        try {
            setDailySpinAnimating(false)
        } catch (e: Exception) {
        }
        if (activity is MainActivity) {
            val updateUtil = (activity as MainActivity).inAppUpdateUtil
            if (updateUtil != null) {
                updateUtil.listener = null
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Undoes onResume's coin listener and refresh, pauses music, and drops the GameBuddyUtil
     * reference.
     */
    override fun onPause() {
        super.onPause()
        val backendListener = goBackendListener
        val listeners = GoBackend.coinListeners
        // The removal holds the coinListeners list's own monitor while it changes the list.
        synchronized(listeners) {
            listeners.remove(backendListener)
        }
        val handler = refreshHandler
        handler?.removeCallbacks(refreshRunnable)
        if (activity != null) {
            SoundHandler.pauseMusic()
        }
        val util = GameBuddyUtil.getInstance()
        val reference: Reference<*>? = util.activityRef
        if (reference != null) {
            reference.clear()
            util.activityRef = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered here and removed in onPause, so coin updates reach the lobby only while it is
        // resumed.
        GoBackend.addCoinListener(goBackendListener)
        refreshHandler?.removeCallbacks(refreshRunnable)
        refreshHandler?.postDelayed(refreshRunnable, 15000L)
        // tournamentLiveStatus is bound in onViewCreated, so this line needs the view to exist.
        tournamentLiveStatus!!.visibility = View.GONE
        if (refreshOnOpen) {
            Handler(Looper.getMainLooper()).post(LobbyRunnable(this, 8))
        }
        // isResumeFromSettings is static, so a request made before this instance existed is still
        // seen here.
        if (!userRefreshed && isResumeFromSettings) {
            // After returning from settings, LobbyRunnable code 3 runs 350 ms later. User stats
            // and profile are refreshed with LobbyCallbacks codes 5 and 6.
            Handler(Looper.getMainLooper()).postDelayed(LobbyRunnable(this, 3), 350L)
            if (activity != null) {
                (activity as MainActivity).refreshUserStats(LobbyCallbacks(this, 5))
            }
            LogInUtil.getInstance().refreshUser(LobbyCallbacks(this, 6))
        }
        if (activity != null) {
            val mainActivity = activity as MainActivity
            val loader = mainActivity.loaderView
            // Music starts unless a dialog is active while the loader shows. skipLobbyMusic
            // suppresses one start and is then cleared.
            if (mainActivity.getActiveDialog() == null || loader == null || loader.visibility != View.VISIBLE) {
                if (!(activity as MainActivity).skipLobbyMusic) {
                    SoundHandler.startBackgroundMusic(activity)
                } else {
                    (activity as MainActivity).skipLobbyMusic = false
                }
            }
        }
        if (context != null) {
            // Re-applies the online or offline button set on every resume.
            setOfflineModeButtons(isOnline())
        }
        val root = rootView
        if (root != null) {
            // The leaderboard lock icon uses the same unlock test as openLeaderboard.
            val lock = root.findViewById<View>(R.id.leader_board_lock_img)
            if (lock != null) {
                val unlockLevel = Storage.getInstance().getScoreBoardLevelUnlock()
                if (Storage.getInstance().getUserStats() != null && Storage.getInstance().getUserStats().getM() != null
                    && activity != null && (Storage.getInstance().getUserStats().getM().getL() >= unlockLevel
                            || (activity as MainActivity).isGameStarted)
                ) {
                    lock.visibility = View.GONE
                } else {
                    lock.visibility = View.VISIBLE
                }
            }
        }
        val util = GameBuddyUtil.getInstance()
        val reference: Reference<*>? = util.activityRef
        if (reference != null) {
            reference.clear()
            util.activityRef = null
        }
        val buddy = resumeRefreshCallback
        if (buddy != null) {
            // Only a weak reference is handed over; the field resumeRefreshCallback keeps the object
            // alive. Invoking it once brings the view up to date without waiting for a change.
            util.activityRef = WeakReference(buddy)
            buddy.invoke()
        }
        if (Storage.getInstance().getFCMAction() != null) {
            val fcmAction = Storage.getInstance().getFCMAction()
            // The stored FCM action is cleared before dispatch, so it is handled at most once.
            Storage.getInstance().setFCMAction(null)
            if (fcmAction != null) {
                // A TypeToken keeps the map's generic type for Gson.
                val token: TypeToken<*> = StringMapTypeToken()
                val map: Map<String, Any>? = Gson().fromJson(fcmAction, token.type)
                if (activity != null) {
                    CommonActionHandler.dispatchFcmMessage(activity!!, map as Map<String, String>)
                }
            }
        }
        val currentActivity: FragmentActivity? = activity
        if (currentActivity is MainActivity) {
            // The auto-update dialog is queued once, and the flag is reset so it is not queued
            // again.
            if (currentActivity.showAutoUpdateDialog) {
                currentActivity.showAutoUpdateDialog = false
                DialogManager.getInstance(currentActivity).addDialog(1, "AutoUpdateDialog")
            }
        }
        // When the feature flag is on, the session observer is replaced and a session is requested
        // with the advertising id if the network is up. A missing user id is logged as
        // kcashapi_N_UID and sent empty. When the flag is off, both entry points are hidden.
        if (Storage.getInstance().getIndiGGActiveInactive()) {
            indiggViewModel!!.sessionLiveData.removeObservers(this)
            indiggViewModel!!.sessionLiveData.observe(this, FragmentDataObserver(this, 1))
            val hostContext: Context = requireActivity()
            var userId = (hostContext as MainActivity).getValidUserId()
            val displayMetrics: DisplayMetrics = hostContext.resources.displayMetrics
            if (NetworkStatus.isNetworkAvailable(hostContext) && indiggViewModel != null) {
                if (userId == null || userId.isEmpty()) {
                    AnalyticsHelper.logEventSafely("kcashapi_N_UID")
                    userId = ""
                }
                Utilities.getAdvertisingId(
                    CyraNixApp.appContext,
                    SessionIdCallback(this, displayMetrics, userId)
                )
            }
            observeTournament()
            if (indiggViewModel != null) {
                val kgen = kgenChallenge
                if (kgen != null) {
                    kgen.visibility = View.GONE
                }
                indiggViewModel!!.onRewardsOnResumePopUpDisplayed = false
                return
            }
        } else {
            val kgen = kgenChallenge
            if (kgen != null) {
                kgen.visibility = View.GONE
            }
            val indigg = indiggIconContainer
            if (indigg != null) {
                indigg.visibility = View.GONE
            }
        }
    }

    /**
     * Only ageGateShowing is saved; onCreate reads it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("ageGateShowing", ageGateShowing)
    }

    /**
     * Fetches the blitz state, restarts the 15 s refresh and the arena timer, and updates the spin
     * wheel.
     */
    override fun onStart() {
        super.onStart()
        updateBlitzVisibility()
        // autoStartRandomPlay is a one-shot flag. performClick goes through onClick and its
        // guards, then the flag is cleared.
        if (MainActivity.autoStartRandomPlay) {
            randomPlayButton!!.performClick()
            MainActivity.autoStartRandomPlay = false
        }
        val handler = refreshHandler
        if (handler != null) {
            val runnable = refreshRunnable
            handler.removeCallbacks(runnable)
            refreshHandler!!.postDelayed(runnable, 15000L)
        }
        // Pairs with onStop, which stops the arena tick and clears the spin cache.
        startArenaTimer()
        updateDailySpinWheel()
    }

    /**
     * Stops the refresh, blitz and arena ticks that onStart and the countdown logic started.
     */
    override fun onStop() {
        super.onStop()
        val handler = refreshHandler
        handler?.removeCallbacks(refreshRunnable)
        hideBlitzCountdown()
        val arenaHandler = arenaTimerHandler
        arenaHandler?.removeCallbacks(arenaCountdown)
        arenaTimerHandler = null
        // Cached spin stats are released when the lobby stops, so updateDailySpinWheel fetches them again
        // on the next start.
        DailySpinWheelRdb.clearAll()
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        // The mode strip lives in a ViewStub inflated here, and all of its views are found through
        // the returned view.
        val scroll = (root.findViewById<View>(R.id.scroll_stub) as ViewStub).inflate()
        rootView = root
        crossPromoLayout = scroll.findViewById(R.id.parent_crosspromo)
        crossPromoCard = scroll.findViewById(R.id.card_crosspromo)
        crossPromoClose = scroll.findViewById(R.id.btn_crosspromo_close)
        scroll.findViewById<View>(R.id.parent_offline_play).setOnClickListener(this)
        scroll.findViewById<View>(R.id.parent_friends_play).setOnClickListener(this)
        blitzModeParent = scroll.findViewById(R.id.blitzModeParent)
        randomPlayerText = scroll.findViewById(R.id.txt_random_player)
        blitzMessage = scroll.findViewById(R.id.blitzMode_msg_txt)
        specialRoomDesc = scroll.findViewById(R.id.txt_special_room_desc)
        privateRoomText = scroll.findViewById(R.id.txt_private_room)
        blitzModeParent!!.setOnClickListener(this)
        randomPlayButton = scroll.findViewById(R.id.randomPlayBtnParent)
        randomPlayButton!!.setOnClickListener(this)
        val multiplayerImage = scroll.findViewById<ImageView>(R.id.img_multiplayer)
        val privateImage = scroll.findViewById<ImageView>(R.id.img_private)
        blitzMessageText = scroll.findViewById(R.id.blitzMode_msg_txt)
        vipImage = scroll.findViewById(R.id.img_vip)
        val offlineImage = scroll.findViewById<ImageView>(R.id.img_offline)
        val offlineWifiImage = scroll.findViewById<ImageView>(R.id.img_offline_wifi)
        val kgenImage = scroll.findViewById<ImageView>(R.id.kgenImage)
        specialRoomImage = scroll.findViewById(R.id.img_special_room)
        Utilities.loadImage(requireActivity(), R.drawable.ic_multiplayer, multiplayerImage)
        Utilities.loadImage(requireActivity(), R.drawable.kgen_event_home_icon, kgenImage)
        Utilities.loadImage(requireActivity(), R.drawable.ic_private, privateImage)
        Utilities.loadImage(requireActivity(), R.drawable.ic_vip, vipImage)
        Utilities.loadImage(requireActivity(), R.drawable.ic_offline, offlineImage)
        Utilities.loadImage(requireActivity(), R.drawable.ic_specialroom, specialRoomImage)
        Utilities.loadImage(requireActivity(), R.drawable.ic_offline_wifi, offlineWifiImage)
        scroll.findViewById<TextView>(R.id.kgenCouponWorth).text = Storage.getInstance().getKGenHomeButton()
        scroll.findViewById<TextView>(R.id.entryFee)
        scroll.findViewById<TextView>(R.id.liveStatus)
        earnKcashButton = scroll.findViewById(R.id.btnEarnKCashId)
        lay1 = scroll.findViewById(R.id.lay1)
        layKgen = scroll.findViewById(R.id.layKgen)
        lay2 = scroll.findViewById(R.id.lay2)
        lay3 = scroll.findViewById(R.id.lay3)
        lay4 = scroll.findViewById(R.id.lay4)
        lay5 = scroll.findViewById(R.id.lay5)
        lay6 = scroll.findViewById(R.id.lay6)
        lay3Child = scroll.findViewById(R.id.lay3_child)
        modesScrollView = scroll.findViewById(R.id.horizontal_scroll_view)
        // LobbyRunnable code 0 is queued on the strip, so it runs after the strip is attached.
        modesScrollView!!.post(LobbyRunnable(this, 0))
        modesContainer = scroll.findViewById(R.id.horizontal_scroll_view_child)
        randomPlayParent = modesContainer!!.findViewById(R.id.randomPlayBtnParent)
        friendsPlayParent = modesContainer!!.findViewById(R.id.parent_friends_play)
        blitzParent = modesContainer!!.findViewById(R.id.blitzModeParent)
        offlinePlayParent = modesContainer!!.findViewById(R.id.parent_offline_play)
        wifiOfflineParent = modesContainer!!.findViewById(R.id.parent_wifi_offline_play)
        wifiOfflineParent!!.setOnClickListener(this)
        specialRoomParent = modesContainer!!.findViewById(R.id.parent_special_room)
        specialRoomParent!!.setOnClickListener(this)
        modesContainer!!.indexOfChild(randomPlayParent)
        modesContainer!!.indexOfChild(friendsPlayParent)
        modesContainer!!.indexOfChild(blitzParent)
        modesContainer!!.indexOfChild(offlinePlayParent)
        modesContainer!!.indexOfChild(specialRoomParent)
        modesContainer!!.indexOfChild(wifiOfflineParent)
        root.findViewById<View>(R.id.btn_reward_video).setOnClickListener(this)
        coinsContainerView!!.setOnClickListener(this)
        val specialRoom = specialRoomParent
        if (specialRoom != null) {
            specialRoom.visibility = View.GONE
        } else if (Storage.getInstance().getSpecialRoomReqLevel() < 0) {
            val hiddenRoom = specialRoomParent
            if (hiddenRoom != null) {
                hiddenRoom.visibility = View.GONE
            }
        }
        // With in-app purchases off, the buy button is hidden instead of wired to a listener.
        if (!BuildTypeUtil.isIapDisabled) {
            root.findViewById<View>(R.id.buy_coins_parent).setOnClickListener(this)
        } else {
            root.findViewById<View>(R.id.buy_coins_parent).visibility = View.GONE
        }
        inviteFriendsButton!!.setOnClickListener(this)
        Utilities.loadImage(context, R.drawable.invite_friends_card, inviteFriendsButton, 0)
        blitzTimerText = scroll.findViewById(R.id.remaing_time_to_start_blitz_mode)
        root.findViewById<View>(R.id.leader_board).setOnClickListener(this)
        root.findViewById<View>(R.id.achievements).setOnClickListener(this)
        root.findViewById<View>(R.id.btn_invite_friends_for_private_room).setOnClickListener(this)
        root.findViewById<View>(R.id.btn_daily_task).setOnClickListener(this)
        offerWallBadgeParams = offerWallBadge!!.layoutParams
        offerWallBadgeIndex = parentOfAll!!.indexOfChild(offerWallBadge)
        userRefreshed = false
        // A repeat count of -1 makes the Lottie animation repeat forever.
        watchAndEarnAnimation!!.repeatCount = -1
        watchAndEarnAnimation!!.enableMergePathsForKitKatAndAbove(true)
        watchAndEarnAnimation!!.setOnClickListener(this)
        onlineCountText!!.visibility = View.GONE
        onlineFriendIndicator!!.visibility = View.GONE
        root.findViewById<View>(R.id.btn_settings).setOnClickListener(this)
        root.findViewById<View>(R.id.dailyBonusView).setOnClickListener(this)
        playOfflineParent!!.setOnClickListener(this)
        val avatarParent = root.findViewById<View>(R.id.fl_parent_img_avatar)
        loadingProgressBar!!.visibility = View.GONE
        rotateNewBadge()
        // On a fresh creation only, LobbyScreen is pushed onto the shared screen list that the
        // interstitial check below reads.
        if (savedInstanceState == null) {
            if (ExtraState.extraItems == null) {
                ExtraState.extraItems = ArrayList<Any?>()
            }
            ExtraState.extraItems.add("LobbyScreen")
        }
        avatarParent?.setOnClickListener(this)
        CommonUtil.animateBadge(limitedSaleText)
        updateUserInfo()
        logNotificationClick()
        try {
            // A pending board-change hint posts LobbyRunnable code 1 after 10 ms, but only after
            // at least 2 games and before any board change; the hint flag is cleared either way.
            // Otherwise a pending dialog is shown once and its fields are reset.
            if (activity != null && (activity as MainActivity).showBoardChangeHint) {
                val hint = LobbyRunnable(this, 1)
                if (Storage.getInstance().noOfGamePlayedAfterTableChangeUI() >= 2
                    && !Storage.getInstance().getIsCurrentBoardTypeChangedOnce()
                ) {
                    Handler().postDelayed(hint, 10L)
                }
                if (activity != null) {
                    (activity as MainActivity).showBoardChangeHint = false
                }
            } else if (activity != null && (activity as MainActivity).hasPendingDialog) {
                (activity as MainActivity).showPendingDialog((activity as MainActivity).pendingDialogType)
                (activity as MainActivity).hasPendingDialog = false
                (activity as MainActivity).pendingDialogType = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtil.logException(e)
        }
        // An automatic random-play start suppresses the interstitial below.
        if (MainActivity.autoStartRandomPlay) {
            DialogChooseRoom.skipInterstitial = true
        }
        if (ExtraState.extraItems == null) {
            ExtraState.extraItems = ArrayList<Any?>()
        }
        // An interstitial is shown when returning from a game or from matchmaking
        run {
            // The interstitial check looks at the second entry from the top of the screen stack. It needs at least two entries, and that entry must be "GameScreen" or
            // "MatchMakingScreen".
            if (ExtraState.extraItems.size <= 1
                || (ExtraState.extraItems[ExtraState.extraItems.size - 2] as String) != "GameScreen"
            ) {
                if (ExtraState.extraItems == null) {
                    ExtraState.extraItems = ArrayList<Any?>()
                }
                if (ExtraState.extraItems.size <= 1
                    || (ExtraState.extraItems[ExtraState.extraItems.size - 2] as String) != "MatchMakingScreen"
                ) {
                    return@run
                }
            }
            // The ad shows only outside the lost-coins reward flow, with no room chooser open, no
            // skip requested, and a home-screen ad frequency other than -1.
            if (!GetLostConisBack.rewardFlowActive && !DialogChooseRoom.isOpen && !DialogChooseRoom.skipInterstitial
                && Storage.getInstance().getHomeScreenIntAdFreq() != -1L
            ) {
                InitInterstitial.showInterstitial()
            }
        }
        // Tells the host the lobby is ready, before queueing LobbyRunnable code 2 on the UI
        // thread.
        if (activity != null) {
            (activity as MainActivity).onLobbyReady()
        }
        activity!!.runOnUiThread(LobbyRunnable(this, 2))
        // The floating button's listener gets one-element arrays, whose single slots it can write.
        val touchX = intArrayOf(0)
        val touchY = intArrayOf(0)
        root.findViewById<View>(R.id.floating_button_p)
            .setOnTouchListener(FloatingButtonTouchListener(this, touchX, touchY))
        root.findViewById<View>(R.id.floating_button_p).setOnClickListener(LobbyClickListener(this, 0))
        freeCoinsParent!!.setOnClickListener(this)
        // All of the floating icon's gestures go through floatingIconTouchListener.
        floatingIconParent!!.setOnTouchListener(floatingIconTouchListener)
        // Online lobbies animate the online tiles and offline ones the offline tiles; neither runs
        // during the tutorial.
        if (activity != null && isOnline()) {
            if (!tutorialRunning) {
                startLobbyAnimations()
            }
        } else if (!tutorialRunning) {
            playOfflineAnimation()
        }
        if (openFreeCoinsOnStart) {
            openFreeCoins()
        }
        updateArenaStatus()
        // With arena battles on, a daily reminder alarm is scheduled if none is pending.
        // FLAG_NO_CREATE returns null when no matching broadcast intent exists yet.
        if (Storage.getInstance().getArenaBattleIsOn() != 0) {
            if (!Storage.getInstance().getLoggeOnceInaLifeTime()) {
                Storage.getInstance().setLoggeOnceInaLifeTime(true)
            }
            val hostContext = context
            if (hostContext != null) {
                val intent = Intent(hostContext, ArenaNotificationAlarmReceiver::class.java)
                intent.action = "ArenaNotificationAlarmReceiver"
                // Schedule the daily arena reminder only when none is pending yet
                if (PendingIntent.getBroadcast(
                        hostContext, 0, intent,
                        PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
                    ) == null
                ) {
                    val calendar = Calendar.getInstance()
                    // From 17:00 on, the alarm moves to the next day. At 18:30 it is set for
                    // 17:00:00 tomorrow, and at 09:00 for 17:00:00 today; milliseconds are kept
                    // from the current time.
                    if (17 <= Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
                        calendar.add(Calendar.DAY_OF_YEAR, 1)
                    }
                    calendar.set(Calendar.HOUR_OF_DAY, 17)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    try {
                        val alarmIntent = Intent(hostContext, ArenaNotificationAlarmReceiver::class.java)
                        alarmIntent.action = "ArenaNotificationAlarmReceiver"
                        // AlarmManager.set with RTC fires once and does not wake the device.
                        val broadcast = PendingIntent.getBroadcast(hostContext, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE)
                        (hostContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
                            .set(AlarmManager.RTC, calendar.timeInMillis, broadcast)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CommonUtil.logException(e)
                    }
                }
            }
        }
        updateWatchAndEarn()
        // The arena-over image shows when the current arena is the last one and its task count is
        // reached, or when the index lies beyond the list. With 5 arenas, index 4 with 3 of 3
        // tasks shows it.
        val userStats: UserStats? = Storage.getInstance().getUserStats()
        if (userStats != null && userStats.getM() != null) {
            currentArena = userStats.getM().getD()
            currentArenaTasks = userStats.getM().getG()
            if (Storage.getInstance().getArenaBattleIsOn() != 0) {
                if (currentArena < ArenaData.getInstance().size) {
                    if (currentArena >= ArenaData.getInstance().size - 1
                        && currentArenaTasks >= ArenaData.getInstance()[currentArena].getTasks().size
                    ) {
                        arenaOverImage!!.visibility = View.VISIBLE
                    } else {
                        arenaOverImage!!.visibility = View.GONE
                    }
                } else {
                    arenaOverImage!!.visibility = View.VISIBLE
                }
            }
        }
        // A mission claim that failed earlier is posted again on every view creation while the
        // flag stays set.
        if (Storage.getInstance().getArenaCompletedFailedRequest()) {
            val claimHandler = MissionClaimHandler(2)
            GoRewards.post(
                "/v1/rewards/mission/claim", JSONObject(),
                GoResponseCallback(claimHandler as Any, 11)
            )
        }
        Storage.getInstance().getDailyBonusConfig()
        Storage.getInstance().getDailyBonusClaimedDate()
        // With a valid user id, LobbyCallbacks code 3 gets null when the stored player status has
        // an id, and no_reconnect otherwise.
        val reconnectCallback = LobbyCallbacks(this, 3)
        if (activity != null && (activity as MainActivity).getValidUserId() != null) {
            val playerStatsNodeData: PlayerStatus? = Storage.getInstance().getPlayerStatsNodeData()
            if (playerStatsNodeData != null) {
                if (playerStatsNodeData.id != null) {
                    reconnectCallback.onResponse(null)
                } else {
                    reconnectCallback.onResponse("no_reconnect")
                }
            } else {
                reconnectCallback.onResponse("no_reconnect")
            }
        }
        // Builds the floating icon from stored JSON. No data, or a status other than 1, hides the
        // icon; a parse error is only logged.
        val floatingIconData = Storage.getInstance().getFloatingIconData()
        if (floatingIconData != null && !floatingIconData.isEmpty()) {
            if (context != null) {
                try {
                    val data = Gson().fromJson(floatingIconData, FloatingIconData::class.java)
                    if (data.status == 1) {
                        // A relative URL names a drawable resource, which is set and configured at
                        // once.
                        if (data.isRelativeUrl()) {
                            val iconView = floatingIcon
                            val hostContext = context!!
                            var identifier: Int
                            if (data.isRelativeUrl()) {
                                try {
                                    // getIdentifier gives 0 when no drawable has that name, and
                                    // the catch also falls back to 0.
                                    identifier = hostContext.resources
                                        .getIdentifier(data.imageUrl, "drawable", hostContext.packageName)
                                } catch (e: Exception) {
                                    identifier = 0
                                }
                            } else {
                                identifier = 0
                            }
                            iconView!!.setImageResource(identifier)
                            setupFloatingIcon(data)
                        } else {
                            // Remote images go through Glide, with IconLoadListener given this
                            // config.
                            Glide.with(this).load(data.imageUrl)
                                .listener(IconLoadListener(this, data))
                                .into(DrawableImageViewTarget(floatingIcon!!))
                        }
                        // A non-empty title shows together with its strip. Without one, the shop
                        // action keeps the text view visible with empty text, and any other action
                        // hides both.
                        val title = data.title
                        if (title != null && !title.isEmpty()) {
                            val text = data.title
                            floatingIconText!!.text = text
                            floatingIconText!!.visibility = View.VISIBLE
                            floatingIconStrip!!.visibility = View.VISIBLE
                        } else if (!data.action.equals("sl") && "13" != data.action) {
                            floatingIconText!!.visibility = View.INVISIBLE
                            floatingIconStrip!!.visibility = View.INVISIBLE
                        } else {
                            floatingIconText!!.text = ""
                            floatingIconStrip!!.visibility = View.INVISIBLE
                        }
                    } else {
                        hideFloatingIcon()
                    }
                } catch (e: Exception) {
                    CommonUtil.logException(e)
                    e.message
                }
            }
        } else {
            hideFloatingIcon()
        }
        if (activity != null) {
            handleIntent(activity!!.intent)
        }
        if (this.view != null) {
            try {
                val achievementsIcon: View = requireView().findViewById<ImageView>(R.id.ach_icon)
                try {
                    // Falls back to a plain drawable if the state drawable fails to apply.
                    achievementsIcon.setBackgroundResource(R.drawable.drawable_state_btn_achivements)
                } catch (e: Exception) {
                    achievementsIcon.setBackgroundResource(R.drawable.achievements)
                }
            } catch (e: Exception) {
            }
            // LobbyRunnable code 4 runs 1.5 s after setup.
            requireView().postDelayed(LobbyRunnable(this, 4), 1500L)
        }
        val coins = coinsContainerView
        if (coins != null && coinsText != null) {
            coins.post(MainUiRunnable(5, this, coins))
        }
        // Observed with the view's lifecycle, so the observer is removed when the view is
        // destroyed.
        DailyTaskManager.getInstance().dataLiveData.observe(viewLifecycleOwner, FragmentDataObserver(this, 3))
        // These views are bound and hidden only here; onResume later decides whether to show them.
        indiggProgressBar = root.findViewById(R.id.progress_indigg)
        indiggProgressBar!!.visibility = View.GONE
        indiggIconContainer = root.findViewById(R.id.indigg_icon_container_id)
        indiggWalletText = root.findViewById(R.id.indigg_wallet_id)
        tournamentLiveStatus = root.findViewById(R.id.tournamentLiveStatus)
        kgenChallenge = scroll.findViewById(R.id.kgenChallenge)
        scroll.findViewById<LinearLayout>(R.id.liveLayout)
        kgenChallenge!!.setOnClickListener(this)
        scroll.findViewById<TextView>(R.id.timer)
        indiggIconContainer!!.setOnClickListener(LobbyClickListener(this, 1))
        val indigg = indiggIconContainer
        if (indigg != null) {
            indigg.visibility = View.GONE
        }
        val kgen = kgenChallenge
        if (kgen != null) {
            kgen.visibility = View.GONE
        }
        // A lobby action queued by the activity runs once and is then cleared.
        if (activity != null && (activity as MainActivity).pendingLobbyAction != null) {
            (activity as MainActivity).pendingLobbyAction!!.run()
            (activity as MainActivity).pendingLobbyAction = null
        }
    }

    /**
     * Runs when the room chooser opens. It stops emphasis on animatingLayout and leaves it
     * floating at animatingDuration. It also stops the spin animations and rewinds a playing daily
     * bonus animation.
     */
    override fun open() {
        val layout = animatingLayout
        if (layout != null) {
            AnimationUtil.animationsEnabled = false
            layout.clearAnimation()
            startFloatAnimation(animatingLayout!!, animatingDuration)
        }
        setDailySpinAnimating(false)
        val animation = dailyBonusAnimation
        if (animation != null && animation.isAnimating) {
            dailyBonusAnimation!!.progress = 0.0f
            dailyBonusAnimation!!.pauseAnimation()
        }
    }

    /**
     * Needs automatic time and connectivity. Without the private bet list, config is fetched with
     * PrivateRoomConfigCallback behind a wait dialog.
     */
    fun openPrivateRoom() {
        if (!Utilities.isTimeAutomatic(requireContext())) {
            Utilities.showTimeAutoDialog(requireContext(), 0)
            return
        }
        if (!isOnline()) {
            Utilities.toast(context, R.string.no_internet)
            return
        }
        // With the list loaded, a stored user is required; without one, a toast shows and login is
        // checked.
        if (Storage.getInstance().getAppConfig().betRoomPrivateModesList != null) {
            if (activity != null) {
                if (Storage.getInstance().getUser() == null) {
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = "Not Signed In."
                    toast.show()
                    Utilities.logD("LobbyFragment_stats_", "startMultiPlayerGame")
                    (activity as MainActivity).checkLogInState()
                    return
                }
                val dialog: Fragment? = privateRoomDialog
                if (dialog == null || !dialog.isVisible) {
                    SoundHandler.playPopupSound(activity)
                    ensureUserStats()
                    // The dialog is shown only when the manager's state is not saved and the
                    // activity is not finishing.
                    if (fragmentManager != null && !fragmentManager!!.isStateSaved && activity != null
                        && !activity!!.isFinishing
                    ) {
                        // A previous instance is dismissed and dropped, so a new
                        // PrivateRoomDialog, with the activity as listener and host, is built each
                        // time.
                        val existing: DialogFragment? = privateRoomDialog
                        if (existing != null) {
                            existing.dismiss()
                            privateRoomDialog = null
                        }
                        if (privateRoomDialog == null) {
                            val newDialog = PrivateRoomDialog()
                            privateRoomDialog = newDialog
                            val roomListener = activity as MainActivity
                            val hostActivity: FragmentActivity? = activity
                            newDialog.listener = roomListener
                            newDialog.host = hostActivity
                        }
                        try {
                            if (activity != null && !privateRoomDialog!!.isAdded && !privateRoomDialog!!.isVisible) {
                                privateRoomDialog!!.show(fragmentManager!!, "gameQuitDialog")
                                return
                            }
                        } catch (e: Exception) {
                            CommonUtil.logException(e)
                            return
                        }
                    }
                }
            }
        } else if (activity != null) {
            (activity as MainActivity).showPleaseWaitDialog(true)
            (activity as MainActivity).mainViewModel.getConfig(PrivateRoomConfigCallback(this))
        }
    }

    /**
     * startRandomPlay calls this with mode 0. Mode 1 reads the blitz bet, and mode 2 reads the
     * private list. It checks automatic time, connectivity and a stored user, and without the bet
     * list it fetches config with StartMatchCallback.
     */
    fun startMultiplayerMatch(mode: Int) {
        if (isAdded && activity != null && requireContext() != null) {
            val timeAutomatic = Utilities.isTimeAutomatic(requireContext())
            if (!timeAutomatic) {
                Utilities.showTimeAutoDialog(requireContext(), 0)
                return
            }
            if (!isOnline()) {
                if (activity != null) {
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = getString(R.string.no_internet)
                    toast.show()
                    return
                }
            } else {
                if (activity != null && Storage.getInstance().getUser() == null) {
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = "Not Signed In"
                    toast.show()
                    Utilities.logD("LobbyFragment_stats_", "startMultiPlayerGame")
                    (activity as MainActivity).checkLogInState()
                    return
                }
                ensureUserStats()
                if (mode == 1 && listener != null) {
                    // The stored blitz bet must be numeric text, or parseInt throws
                    // NumberFormatException.
                    val bet = Integer.parseInt(Storage.getInstance().getBlitzModeBetRooms())
                    listener!!.onRoomSelected(mode, bet)
                    return
                }
                if (Storage.getInstance().getAppConfig().betRoomsList != null) {
                    // A value of 1 picks the DialogChooseRoom layout; any other value picks
                    // BetSelectedDialogForQuickAndRandomRoom.
                    val betSelectionAbTestVal = Storage.getInstance().getBetSelecetionAbTestVal()
                    var list: List<KeyIntValue>? = null
                    if (betSelectionAbTestVal == 1) {
                        val mainActivity = activity as MainActivity
                        // Nothing is shown while the activity is finishing or has saved state, or
                        // when a chooser is already visible.
                        if (!mainActivity.isFinishing && !mainActivity.stateSaved) {
                            val chooser: Fragment? = mainActivity.chooseRoomDialog
                            if (chooser == null || !chooser.isVisible) {
                                val randomMultiplayerBetRooms: String?
                                if (mode == 0 && Storage.getInstance().getAppConfig().betRoomsList != null) {
                                    list = Storage.getInstance().getAppConfig().betRoomsList
                                    randomMultiplayerBetRooms = Storage.getInstance().getRandomMultiplayerBetRooms()
                                } else if (mode == 2
                                    && Storage.getInstance().getAppConfig().betRoomPrivateModesList != null
                                ) {
                                    list = Storage.getInstance().getAppConfig().betRoomPrivateModesList
                                    randomMultiplayerBetRooms = null
                                } else {
                                    randomMultiplayerBetRooms = null
                                }
                                // Only mode 0 gets a room-id list. Mode 2, other modes, and an
                                // empty list go to onRoomSelected(mode, -1).
                                if (list != null && randomMultiplayerBetRooms != null
                                    && !randomMultiplayerBetRooms.isEmpty()
                                ) {
                                    val rooms = ArrayList<BetRoom>()
                                    // Room ids come from a comma list with trailing empty pieces
                                    // dropped, so "100,500," gives 100 and 500.
                                    val ids = randomMultiplayerBetRooms.split(",").dropLastWhile { it.isEmpty() }
                                    val randomDistributionList: List<KeyListValue>? = Storage.getInstance().getAppConfig()
                                        .randomDistributionList
                                    if (randomDistributionList != null) {
                                        for (id in ids) {
                                            // Ids with no distribution entry (key -1) are skipped.
                                            // A parse error is logged and ends the method without
                                            // a dialog.
                                            if (Extensions.findKeyListValue(Integer.parseInt(id), randomDistributionList).key != -1) {
                                                try {
                                                    val value: List<Double> = Extensions.findKeyListValue(
                                                        Integer.parseInt(id),
                                                        randomDistributionList
                                                    ).value
                                                    val room = BetRoom()
                                                    room.setW(Integer.parseInt(id))
                                                    room.setE(Extensions.findKeyIntValue(Integer.parseInt(id), list).value)
                                                    // setWu gets the bet-list value × 4 × the first
                                                    // distribution value: 500 × 4 × 0.45 = 900.
                                                    room.setWu(
                                                        (Extensions.findKeyIntValue(Integer.parseInt(id), list).value
                                                                * 4 * value[0]).toInt()
                                                    )
                                                    rooms.add(room)
                                                } catch (e: Exception) {
                                                    CommonUtil.logException(e)
                                                    e.printStackTrace()
                                                    return
                                                }
                                            }
                                        }
                                        // If no id produced a room, onRoomSelected(mode, -1) runs
                                        // instead of a dialog.
                                        if (rooms.isEmpty()) {
                                            mainActivity.onRoomSelected(mode, -1)
                                        } else {
                                            val room = DialogChooseRoom()
                                            mainActivity.chooseRoomDialog = room
                                            room.rooms = rooms
                                            val adapter = room.adapter
                                            adapter?.notifyDataSetChanged()
                                            val chooseRoom = mainActivity.chooseRoomDialog!!
                                            // The chooser reports open, close and low-coin events
                                            // to the lobby. Choices go to ProcessCallback, and
                                            // dismissal to MainActivityCallbackHandler code 10.
                                            chooseRoom.openCloseListener = this
                                            chooseRoom.onRoomSelected = ProcessCallback(mainActivity, mode, 1)
                                            chooseRoom.onDismissAction = MainActivityCallbackHandler(mainActivity, 10)
                                            chooseRoom.lowCoinsListener = this
                                            SoundHandler.playPopupSound(mainActivity)
                                            mainActivity.chooseRoomDialog!!.show(
                                                mainActivity.supportFragmentManager,
                                                "betSelectedDialogForQuickAndRandomRoom"
                                            )
                                        }
                                    }
                                } else {
                                    mainActivity.onRoomSelected(mode, -1)
                                }
                            }
                        }
                    } else {
                        val mainActivity = activity as MainActivity
                        if (!mainActivity.isFinishing && !mainActivity.stateSaved) {
                            val randomMultiplayerBetRooms: String?
                            if (mode == 0 && Storage.getInstance().getAppConfig().betRoomsList != null) {
                                list = Storage.getInstance().getAppConfig().betRoomsList
                                randomMultiplayerBetRooms = Storage.getInstance().getRandomMultiplayerBetRooms()
                            } else if (mode == 2
                                && Storage.getInstance().getAppConfig().betRoomPrivateModesList != null
                            ) {
                                list = Storage.getInstance().getAppConfig().betRoomPrivateModesList
                                randomMultiplayerBetRooms = null
                            } else {
                                randomMultiplayerBetRooms = null
                            }
                            if (list != null && randomMultiplayerBetRooms != null
                                && !randomMultiplayerBetRooms.isEmpty()
                            ) {
                                // This variant pairs each id with its value from the bet list and
                                // offers the pairs in BetSelectedDialogForQuickAndRandomRoom. Show
                                // errors are logged.
                                val bets = ArrayList<KeyIntValue>()
                                val ids = randomMultiplayerBetRooms.split(",").dropLastWhile { it.isEmpty() }
                                for (id in ids) {
                                    bets.add(
                                        KeyIntValue(
                                            Integer.parseInt(id),
                                            Extensions.findKeyIntValue(Integer.parseInt(id), list).value
                                        )
                                    )
                                }
                                if (bets.size == 0) {
                                    mainActivity.onRoomSelected(mode, -1)
                                } else {
                                    val room = BetSelectedDialogForQuickAndRandomRoom()
                                    room.bets = bets
                                    room.listener = ProcessCallback(mainActivity, mode, 0)
                                    SoundHandler.playPopupSound(mainActivity)
                                    if (!mainActivity.isFinishing && !mainActivity.stateSaved) {
                                        try {
                                            room.show(mainActivity.supportFragmentManager, "betSelectedDialogForQuickAndRandomRoom")
                                        } catch (e: Exception) {
                                            CommonUtil.logException(e)
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            } else {
                                mainActivity.onRoomSelected(mode, -1)
                            }
                        }
                    }
                } else if (activity != null) {
                    (activity as MainActivity).showPleaseWaitDialog(true)
                    (activity as MainActivity).mainViewModel.getConfig(StartMatchCallback(this, mode))
                }
            }
        }
    }

    /**
     * Dismisses the process dialog and, given a listener, resumes the saved offline game or asks
     * the listener to start a new one.
     */
    fun startOfflineGame() {
        ProcessDialog.dismissDialog()
        if (listener != null) {
            val type = GameData.MatchType.MATCH_OFFLINE
            if (Storage.getInstance().getGameData() != null) {
                listener!!.startMatch(GamePresenter.restoreGameData(type), type)
                return
            }
            listener!!.onPlayClicked()
        }
    }

    /**
     * Offline shows a toast. When specialBetRooms is not loaded, it shows a wait dialog and
     * fetches config with SpecialRoomConfigCallback.
     */
    fun openSpecialRoom() {
        if (!isOnline()) {
            val toast = FontCache.CustomToast.getInstance()
            toast.message = getString(R.string.no_internet)
            toast.show()
            return
        }
        ensureUserStats()
        if (Storage.getInstance().getAppConfig().specialBetRooms != null) {
            return
        }
        if (activity != null) {
            (activity as MainActivity).showPleaseWaitDialog(true)
            (activity as MainActivity).mainViewModel.getConfig(SpecialRoomConfigCallback(this))
        }
    }

    /**
     * Sets the name and avatar from Storage, then runs LobbyRunnable code 14 on a new background
     * thread.
     */
    fun updateUserInfo() {
        val nameText = userNameText
        if (nameText != null) {
            nameText.text = Storage.getUserName()
        }
        Utilities.logD(
            "LobbyFragment_fb_login",
            "UserName = " + Storage.getUserName() + " : userAvatar = " + Storage.getUserAvatar()
        )
        Utilities.showCircularUserAvatar(context, playerAvatar, Storage.getUserAvatar())
        Thread(LobbyRunnable(this, 14)).start()
    }

    /**
     * The shine views are set transparent first in both cases. If the wheel view is absent,
     * nothing else happens.
     */
    fun setDailySpinAnimating(spinAvailable: Boolean) {
        val wheel = rootView!!.findViewById<View>(R.id.ivDailyWheelSmall)
        val shine1 = rootView!!.findViewById<View>(R.id.ivCoinShine1)
        val shine2 = rootView!!.findViewById<View>(R.id.ivCoinShine2)
        val shine3 = rootView!!.findViewById<View>(R.id.ivCoinShine3)
        val shine4 = rootView!!.findViewById<View>(R.id.ivCoinShine4)
        if (shine1 != null && shine2 != null && shine3 != null) {
            shine1.alpha = 0.0f
            shine2.alpha = 0.0f
            shine3.alpha = 0.0f
        }
        if (wheel != null) {
            // spinAvailable rocks the wheel ±30° around its centre over 3 s, after a 2.5 s offset,
            // reversing forever.
            if (spinAvailable) {
                if (wheel.animation != null) {
                    wheel.animation.cancel()
                }
                // An Animator stored in the first shine's tag is cancelled before the new shine
                // starts.
                if (shine1 != null && shine1.tag is Animator) {
                    (shine1.tag as Animator).cancel()
                }
                val animation: Animation = RotateAnimation(
                    -30.0f, 30.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                animation.repeatMode = Animation.REVERSE
                animation.repeatCount = Animation.INFINITE
                animation.duration = 3000L
                animation.startOffset = 2500L
                wheel.startAnimation(animation)
                animation.interpolator = AccelerateDecelerateInterpolator()
                if (shine1 != null && shine2 != null && shine3 != null) {
                    val animator = coinShineAnimator
                    if (animator != null) {
                        animator.removeAllUpdateListeners()
                        coinShineAnimator!!.removeAllListeners()
                        coinShineAnimator!!.cancel()
                    }
                    // Any previous shine animator loses its listeners and is cancelled, so only
                    // one animator drives the shine views. The new one runs 0 to 3.5 over 10 s and
                    // restarts forever.
                    val shineAnimator = ValueAnimator.ofFloat(0.0f, 3.5f)
                    coinShineAnimator = shineAnimator
                    shineAnimator.addUpdateListener(ViewFlipTintListener(shine1, shine2, shine4, shine3, 0))
                    coinShineAnimator!!.duration = 10000L
                    coinShineAnimator!!.repeatCount = ValueAnimator.INFINITE
                    coinShineAnimator!!.repeatMode = ValueAnimator.RESTART
                    coinShineAnimator!!.start()
                }
                // Both free-spin coins share one scale animation, which widens them from 1.0 to
                // 1.2 and back every 2 s.
                if (freeSpinBackCoin != null && freeSpinFrontCoin != null) {
                    ValueAnimator.ofFloat(0.0f, 2.0f).addUpdateListener(LobbyAnimationListener(this, 1))
                    val scale: Animation = ScaleAnimation(
                        1.0f, 1.2f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    scale.duration = 2000L
                    scale.repeatCount = Animation.INFINITE
                    scale.repeatMode = Animation.REVERSE
                    freeSpinFrontCoin!!.startAnimation(scale)
                    freeSpinBackCoin!!.startAnimation(scale)
                    // The front coin's tag holds the scale animation, so the stop branch can
                    // cancel it.
                    freeSpinFrontCoin!!.tag = scale
                    return
                }
            } else {
                // Stopping cancels the wheel animation, the coin scale from the front coin's tag,
                // and the shine animator, which is then dropped.
                val animation = wheel.animation
                if (animation != null) {
                    animation.cancel()
                    wheel.clearAnimation()
                }
                val frontCoin = freeSpinFrontCoin
                if (frontCoin != null && frontCoin.tag != null) {
                    (freeSpinFrontCoin!!.tag as Animation).cancel()
                    Utilities.clearAnimation(freeSpinBackCoin)
                    Utilities.clearAnimation(freeSpinFrontCoin)
                }
                val animator = coinShineAnimator
                if (animator != null) {
                    animator.removeAllUpdateListeners()
                    coinShineAnimator!!.removeAllListeners()
                    coinShineAnimator!!.cancel()
                    coinShineAnimator = null
                }
            }
        }
    }

    /**
     * "BADGE_RECEIVER" is broadcast when the notification dialog clears its badge flags; the lobby
     * then counts its offer-wall badge again.
     */
    inner class BadgeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            runBackgroundSync()
        }
    }

    /** A saved profile edit and a profile refresh both redraw the header from the stored user. */
    fun onSave() = updateUserInfo()

    fun refreshProfile() = updateUserInfo()

    /** CommonActionHandler opens the lobby's screens under these names, as the lobby buttons do. */
    fun openStore() = openShop()

    /**
     * Routes through onClick with the offline tile, so that method's guards apply. Without a view,
     * onClick gets null and does nothing.
     */
    fun onSinglePlayerClick() = onClick(view?.findViewById(R.id.parent_offline_play))

    fun showPrivateRoomDialog() = openPrivateRoom()

    fun onBlitzModeClicked() = openBlitzMode()

    fun checkKingOfTheWeek() = openKingOfTheWeek()

    fun showLeaderboardDialog() = openLeaderboard()

    fun startSpecialRoom() = openSpecialRoom()

    /**
     * Each call starts a new thread that runs LobbyRunnable code 13.
     */
    fun runBackgroundSync() {
        Thread(LobbyRunnable(this, 13)).start()
    }

    /**
     * Needs a valid user id and stored surprise-box JSON. Malformed JSON is logged, and no dialog
     * shows.
     */
    fun showSurpriseBox() {
        if (activity != null) {
            val mainActivity = activity as MainActivity
            if (mainActivity.getValidUserId() != null) {
                val surpriseBox = Storage.getInstance().getSurpriseBox()
                if (Utilities.isNotEmptyOrNull(surpriseBox)) {
                    try {
                        val json = JSONObject(surpriseBox)
                        json.toString()
                        mainActivity.showSurpriseDialog(json)
                        return
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        CommonUtil.logException(e)
                        return
                    }
                }
            }
        }
    }

    /**
     * Shows the stored local blitz start and end times, or hides the label when either one is
     * missing.
     */
    fun showBlitzTimes() {
        val root = rootView
        if (root != null) {
            val timesText = root.findViewById<TextView>(R.id.startEndTime)
            if (Storage.getInstance().getLoacalBlitzModeLimtedStartTime() != null
                && Storage.getInstance().getLoacalBlitzModeLimtedEndTime() != null
            ) {
                timesText.visibility = View.VISIBLE
                timesText.text = getString(
                    R.string.start_end_time,
                    Storage.getInstance().getLoacalBlitzModeLimtedStartTime(),
                    Storage.getInstance().getLoacalBlitzModeLimtedEndTime()
                )
                return
            }
            timesText.visibility = View.GONE
        }
    }

    /**
     * Offline shows a toast. With stored stats the arena opens from Home with blitzLive; otherwise
     * login is checked.
     */
    fun openArena() {
        if (!isOnline()) {
            val toast = FontCache.CustomToast.getInstance()
            toast.message = getString(R.string.no_internet)
            toast.show()
            return
        }
        if (activity != null) {
            if (Storage.getInstance().getUserStats() != null) {
                (activity as MainActivity).showArenaBattle("Home", blitzLive)
                return
            }
            (activity as MainActivity).checkLogInState()
        }
    }

    /**
     * Counts below 1 hide the badge, so 0 and -2 are both hidden, while 3 shows "3".
     */
    fun updateWatchAndEarnBadge(count: Int) {
        if (count < 1) {
            val badge = watchAndEarnBadge
            if (badge != null) {
                badge.visibility = View.INVISIBLE
                return
            }
        } else {
            val badge = watchAndEarnBadge
            if (badge != null) {
                badge.text = count.toString()
                watchAndEarnBadge!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Decides whether the configured floating icon shows; actionType 0 always shows it. Without a
     * MainActivity host, only the progress reset and the action reset happen.
     */
    fun setupFloatingIcon(data: FloatingIconData) {
        val progress = floatingIconProgress
        if (progress != null) {
            progress.visibility = View.INVISIBLE
        }
        floatingIconAction = "none"
        val mainActivity = activity as MainActivity?
        if (mainActivity != null) {
            if (data.actionType != 0) {
                when (data.action) {
                    "11", "14", "15", "16", "17", "19", "21", "22", "23", "24", "25", "26", "28", "29",
                    "am", "fc", "fp", "go", "gp", "gv", "if", "kw", "lb", "os", "st", "wn", "glm", "gsr", "url" -> {
                    }
                    "12", "fbl" -> {
                        // When getLoginState returns 5 the icon is hidden; any other state keeps
                        // it and records fbl.
                        LogInUtil.getInstance()
                        if (LogInUtil.getLoginState(mainActivity.currentUser) != 5) {
                            floatingIconAction = "fbl"
                        } else {
                            hideFloatingIcon()
                            return
                        }
                    }
                    "13", "sl" -> {
                        // The shop action records sl but always hides the icon.
                        floatingIconAction = "sl"
                        hideFloatingIcon()
                        return
                    }
                    "ga" -> {
                        // ga is hidden while arena battles are off, and shown otherwise.
                        if (Storage.getInstance().getArenaBattleIsOn() == 0) {
                            hideFloatingIcon()
                            return
                        }
                    }
                    "iau" -> {
                        // The icon stays hidden here; the update check's result decides whether
                        // onUpdateAvailable shows it.
                        floatingIconAction = "iau"
                        val hostActivity = activity as MainActivity?
                        if (hostActivity == null) {
                            hideFloatingIcon()
                            return
                        }
                        val updateUtil = hostActivity.inAppUpdateUtil
                        val updateListener = inAppUpdateListener
                        if (updateUtil == null) {
                            if (updateListener != null) {
                                hostActivity.inAppUpdateUtil = InAppUpdateUtil(hostActivity)
                                hostActivity.inAppUpdateUtil!!.listener = updateListener
                            }
                        } else {
                            hostActivity.inAppUpdateUtil!!.listener = updateListener
                        }
                        if (hostActivity.inAppUpdateUtil == null) {
                            hostActivity.inAppUpdateUtil = InAppUpdateUtil(hostActivity)
                        }
                        val currentUtil = hostActivity.inAppUpdateUtil!!
                        currentUtil.updateInfoTask.addOnSuccessListener(AppUpdateAndInsetsListener(currentUtil))
                        hideFloatingIcon()
                        return
                    }
                    else -> {
                        // Unlisted actions, numeric or named, hide the icon.
                        hideFloatingIcon()
                        return
                    }
                }
            }
            // Reached for actionType 0 and for actions that were not hidden above; the icon
            // becomes visible and tappable.
            val iconParent = floatingIconParent
            if (iconParent != null) {
                iconParent.visibility = View.VISIBLE
                floatingIconParent!!.isEnabled = true
            }
        }
    }
}
