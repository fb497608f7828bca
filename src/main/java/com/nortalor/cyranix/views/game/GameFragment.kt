package com.nortalor.cyranix.views.game

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.nortalor.cyranix.R
import com.nortalor.cyranix.ads.NativeAdsCallback
import com.nortalor.cyranix.contracts.FriendListCallback
import com.nortalor.cyranix.contracts.GameFragmentCallback
import com.nortalor.cyranix.contracts.NewGameViewCallback
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.UserPreferences
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.dbModel.UserStats
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.adapters.ChatAdapter
import com.nortalor.cyranix.views.dialogs.BlindBidConfirmDialog
import com.nortalor.cyranix.views.dialogs.ChatBlockDialog
import com.nortalor.cyranix.views.dialogs.ChatSideView
import com.nortalor.cyranix.views.dialogs.CurrentGameStatsView
import com.nortalor.cyranix.views.dialogs.EnableChatDialog
import com.nortalor.cyranix.views.dialogs.GameQuitDialog
import com.nortalor.cyranix.views.dialogs.GetLostConisBack
import com.nortalor.cyranix.views.dialogs.GiftDialog
import com.nortalor.cyranix.views.dialogs.LeaderboardUnlockDialog
import com.nortalor.cyranix.views.dialogs.MakeABidDialog
import com.nortalor.cyranix.views.dialogs.MultiplayerGameQuitDialog
import com.nortalor.cyranix.views.dialogs.MultiplayerTimeOutDialog
import com.nortalor.cyranix.views.dialogs.ResumeTheGame
import com.nortalor.cyranix.views.dialogs.ScoreBoardDialog
import com.nortalor.cyranix.views.dialogs.ScoreboardTeamDialog
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.views.game.models.PlayerCardView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.gms.ads.nativead.NativeAd
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.Random
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Holds the game screen state; the runnables and callbacks declared below reach back into these
 * fields through this@GameFragment, so they see whatever the fragment holds at the moment they
 * run.
 */
class GameFragment : Fragment(), GameFragmentCallback, GameViewLayer2.GameLayer2Callback,
    NewGameViewCallback, View.OnTouchListener, RtmShared.RealTimeEventsCallBack,
    PlayerCardView.RevealCards, View.OnClickListener {
    var topCards: ArrayList<Any?>? = null
    var playerList: List<Any?>? = null
    var leaderboardUnlockDialog: LeaderboardUnlockDialog? = null
    var coinsText: TextView? = null
    var leftCards: ArrayList<Any?>? = null
    var currentPlayer: Player? = null
    var lottieView: LottieAnimationView? = null
    var tableCards: ArrayList<Any?>? = null
    /**
     * Milliseconds; searchRunnable removes 1000 per one-second tick and compares against 19000.
     */
    var searchTimeLeft: Long = 0
    var awaitingCloudCallback: Boolean = false
    var isDealing: Boolean = false
    var isGameOver: Boolean = false
    var searchHandler: Handler? = null
    var roundNumber: Int = 0
    var cardsContainer: FrameLayout? = null
    var currentMoves: Moves? = null
    var chatMessages: List<Any?>? = null
    var lastPlayerPosition: Player.PlayerPosition? = null
    var tableLayout: ViewGroup? = null
    var lastMove: Moves? = null
    var playerNameText: TextView? = null
    var trickCount: Int = 0
    var bidView: View? = null
    var matchJson: JSONObject? = null
    var giftList: ArrayList<Any?>? = null
    var bidSuccessListener: MakeABidDialog.OnBidSuccessListener? = null
    var statusText: TextView? = null
    var botHandler: Handler? = null
    var enableChatDialog: EnableChatDialog? = null
    var hintLayout: RelativeLayout? = null
    var syncHandler: Handler? = null
    var bidText: TextView? = null
    var animHandler: Handler? = null
    var chatAdapter: ChatAdapter? = null
    var tableRotation: Int = 0
    var hintText: TextView? = null
    var delayHandler: Handler? = null
    var fadeInAnimation: Animation? = null
    var playerInfoLayout: ConstraintLayout? = null
    var gameContainer: RelativeLayout? = null
    var cardHandler: Handler? = null
    var fadeOutAnimation: Animation? = null
    var gamePlayerBg: RelativeLayout? = null
    var infoText: TextView? = null
    var timerHandler: Handler? = null
    var chatIcon: ImageView? = null
    var emojiButton: ImageView? = null
    var overlayLayout: ConstraintLayout? = null
    var hintHandler: Handler? = null
    var isChatEnabled: Boolean = false
    var bottomLayout: ConstraintLayout? = null
    var gameConstraintLayout: ConstraintLayout? = null
    var countdownHandler: Handler? = null
    var isChatOpen: Boolean = false
    var chatMessageCount: Int = 0
    var layoutInfoSide: ConstraintLayout? = null
    var isPendingFinish: Boolean = false
    var isEmojiPanelVisible: Boolean = false
    var isBidPhase: Boolean = false
    var actionButton: ImageView? = null
    var loadingProgress: ProgressBar? = null
    var playerScores: HashMap<Any?, Any?>? = null
    var cardAnimator: ValueAnimator? = null
    var actionDown: Boolean = false
    var isAutoStart: Boolean = false
    var nextRoundText: TextView? = null
    var adLayout: RelativeLayout? = null
    var exitRequested: Boolean = false
    var adParentRight: RelativeLayout? = null
    var isPaused: Boolean = false
    var adContainer: LinearLayout? = null
    var cardContainer: RelativeLayout? = null
    var hasLoadedGame: Boolean = false
    var nativeAd: NativeAd? = null
    var bottomCardParentLayout: LinearLayout? = null
    var isLoadingAds: Boolean = false
    var secondNativeAd: NativeAd? = null
    var scoreText: TextView? = null
    var gameSaved: Boolean = false
    var chatHandler: Handler? = null
    var roundText: TextView? = null
    var chatBadge: View? = null
    var chatInput: EditText? = null
    var tricksText: TextView? = null
    var chatHintText: TextView? = null
    var chatContainer: FrameLayout? = null
    var bidCountText: TextView? = null
    var gamesCount: Int = 0
    var chatPanel: View? = null
    var coinsRewardText: TextView? = null
    var currentRound: Int = 0
    var chatRecycler: RecyclerView? = null
    var activeDialog: Dialog? = null
    var potText: TextView? = null
    var cachedBids: HashMap<Any?, Any?>? = null
    var emojiRecycler: RecyclerView? = null
    var containerView: View? = null
    var playerCountText: TextView? = null
    var overlayView: View? = null
    var giftIcon: ImageView? = null
    var rootView: View? = null
    var waitingText: TextView? = null
    var searchStarted: Boolean = false
    var closeChatIcon: ImageView? = null
    var currentTurn: Player.PlayerPosition? = null
    var bottomPlayerView: View? = null
    var cachedRoomId: String? = null
    var giftHandler: Handler? = null
    var screenWidth: Int = 0
    var rightPlayerView: View? = null
    var handCards: ArrayList<Any?>? = null
    var resumeDialog: ResumeTheGame? = null
    var pendingBidListener: MakeABidDialog.OnBidSuccessListener? = null
    var playersList: List<Any?>? = null
    var isBlindBid: Boolean = false
    var bidValue: Int = 0
    var rematchHandler: Handler? = null
    var screenHeight: Int = 0
    var topPlayerView: View? = null
    var isHostOfLocalWifiGame: Boolean = false
    var cardScale: Float = 0.0f
    var selectedFriendId: String? = null
    var cardWidth: Int = 0
    var leftPlayerView: View? = null
    var isChatVisible: Boolean = false
    var pendingChatMessages: ArrayList<Any?>? = null
    var userId: String? = null
    var cardHeight: Int = 0
    var gameLayer: GameViewLayer2? = null
    var chatBlockDialog: ChatBlockDialog? = null
    var hintMessages: Array<String>? = null
    var cardSpacing: Int = 0
    var presenter: GamePresenter? = null
    var playerBids: HashMap<Any?, Any?>? = null
    var random: Random? = null
    var bottomX: Int = 0
    var userPreferences: UserPreferences? = null
    var pendingIntent: Intent? = null
    var isSpadeTeamMode: Boolean = false
    var bottomY: Int = 0
    var mainActivity: MainActivity? = null
    var shareIntent: Intent? = null
    var isBidDialogOpen: Boolean = false
    var winLottieView: LottieAnimationView? = null
    var topX: Int = 0
    var multiplayer: RdbMultiplayer? = null
    var floatingView: View? = null
    var hasSentMessageNotice: Boolean = false
    var loseLottieView: LottieAnimationView? = null
    var topY: Int = 0
    var bidDialog: MakeABidDialog? = null
    var bidPanel: ConstraintLayout? = null
    var leftX: Int = 0
    var quitDialog: GameQuitDialog? = null
    var giftContainer: FrameLayout? = null
    var powerUpLayout: LinearLayout? = null
    var userStats: UserStats? = null
    var leftY: Int = 0
    var multiplayerQuitDialog: MultiplayerGameQuitDialog? = null
    var timerText: TextView? = null
    var bidLayout: RelativeLayout? = null
    var rightX: Int = 0
    var scoreBoardDialog: ScoreBoardDialog? = null
    var countdownSeconds: Long = 0
    var allCardsParent: RelativeLayout? = null
    var rightY: Int = 0
    var teamScoreDialog: ScoreboardTeamDialog? = null
    var countdownMinutes: Long = 0
    var giftCalloutText: TextView? = null
    var centerX: Int = 0
    var gameStatsView: CurrentGameStatsView? = null
    var countdownHours: Long = 0
    var chestIcon: ImageView? = null
    var bottomCardView: ImageView? = null
    var chatSideView: ChatSideView? = null
    var countdownText: TextView? = null
    var rightCardView: ImageView? = null
    var timeOutDialog: MultiplayerTimeOutDialog? = null
    var rewardText: TextView? = null
    var topCardView: ImageView? = null
    var giftDialog: GiftDialog? = null
    var timerFinished: Boolean = false
    var cardsCountText: TextView? = null
    var leftCardView: ImageView? = null
    var blindBidDialog: BlindBidConfirmDialog? = null
    var startGiftHandler: Handler? = null
    var playerRankText: TextView? = null
    var bottomCards: ArrayList<Any?>? = null
    var isSpectator: Boolean = false
    var allFourPlayersJoined: Boolean = false
    var cardAnchorView: View? = null
    var shakeAnimation: TranslateAnimation? = null
    var rightCards: ArrayList<Any?>? = null
    var matchType: GameData.MatchType? = null
    var lostCoinsDialog: GetLostConisBack? = null
    var cardsOverlay: View? = null
    var animationListener: Animation.AnimationListener? = null
    var isViewReady: Boolean = false
    var isResuming: Boolean = false
    var isIdle: Boolean = false
    var isGameStarted: Boolean = false
    var gameMode: Int = -1
    var gamePhase: Int = 0
    var gameData: GameData? = null
    var gameStartTime: Long = 0L
    var isAdLoaded: Boolean = false
    var retryCount: Int = 5
    var isPendingInvite: Boolean = false
    var betRoomId: Int = -1
    var hasPowerUps: Boolean = false
    var slotPositions: IntArray? = null
    var pendingMessage: String? = null
    var totalWonCoins: Int = 0
    var isRtmLoaded: Boolean = false
    var bidAmount: Int = 0
    var maxTricks: Int = 0
    val pendingPlayers = ArrayList<Any?>()
    var isWinner: Boolean = false
    var roundIndex: Int = 0
    var isAutoBidEnabled: Boolean = false
    var randomMoveNo: Int = -1
    var randomRoundNo: Int = -1
    var isCurrentUserHost: Boolean = false
    var giftScore: Int = 0
    var cardList: ArrayList<Any?>? = null
    var nextRoundVisible: Boolean = false
    var reportText: String = ""
    var localGameId: Int = 0
    /**
     * Ranks from highest to lowest, thirteen entries: index 0 is "A" and index 12 is "2".
     */
    val cardRankLabels = arrayOf(
        "A", "K", "Q", "J", "10",
        "9", "8", "7", "6", "5",
        "4", "3", "2"
    )
    /**
     * Cached pool: threads are created on demand and idle ones reused, so submitted tasks do not
     * queue behind each other.
     */
    val executor: ExecutorService = Executors.newCachedThreadPool()

    val bottomGiftRunnable: Runnable =
        object : Runnable {
            override fun run() {
                val fragment = this@GameFragment
                val root = fragment.rootView
                if (root != null) {
                    val giftView = root.findViewById<ImageView>(R.id.bottomPlayerGift)
                    // A GONE gift view is left gone; only a VISIBLE or INVISIBLE one is shown and
                    // animated.
                    if (giftView != null && (giftView.visibility == View.VISIBLE || giftView.visibility == View.INVISIBLE)) {
                        giftView.visibility = View.VISIBLE
                        val background = giftView.background
                        // Without a background drawable there is no animation, but the view has
                        // still been made visible.
                        if (background != null) {
                            fragment.playGiftAnimation(background, Player.PlayerPosition.PLAYER_BOTTOM)
                        }
                    }
                    // Runs whenever a root view exists, also when the view was GONE or not found,
                    // so resetGiftView can receive null.
                    resetGiftView(giftView)
                }
            }
        }

    val cloudFunctionCallback: RtmShared.CloudFunctionCallBack =
        object : RtmShared.CloudFunctionCallBack {
            override fun onComplete() {
                val fragment = this@GameFragment
                // Effects play only once the countdown has set timerFinished; a completion that
                // arrives earlier is dropped, not queued.
                if (fragment.timerFinished && fragment.lottieView != null && fragment.activity != null) {
                    // Effect 0 fires after one second and effect 1 after three, so they run two
                    // seconds apart; both receive this callback object, not the fragment.
                    fragment.lottieView!!.postDelayed(GameFragmentEffectsRunnable(this, 0), 1000L)
                    fragment.lottieView!!.postDelayed(GameFragmentEffectsRunnable(this, 1), 3000L)
                }
            }
        }

    // Shows a random hint every three seconds
    val randomTipRunnable: Runnable =
        object : Runnable {
            override fun run() {
                val fragment = this@GameFragment
                val hintTextView = fragment.hintText
                if (hintTextView != null) {
                    // hintMessages and random must be set before the first run, and hintMessages
                    // must be non-empty, because nextInt(0) throws.
                    val messages = fragment.hintMessages!!
                    hintTextView.text = messages[fragment.random!!.nextInt(messages.size)]
                }
                // Reschedules even when hintText is null, so the loop ends only when its callbacks
                // are removed from hintHandler.
                fragment.hintHandler!!.postDelayed(fragment.randomTipRunnable, 3000L)
            }
        }

    val deferredAction = GameClickListener2(this, 11)

    // Counts the opponent search down by one second per tick
    val searchRunnable: Runnable =
        object : Runnable {
            override fun run() {
                val fragment = this@GameFragment
                try {
                    // Once the fragment is detached the tick does nothing and posts no further
                    // tick, so the search stops silently.
                    if (fragment.activity != null) {
                        Utilities.logD("GF_move_", "searching . " + fragment.searchTimeLeft)
                        // currentMatch fires a single time, on the first tick at or below 19
                        // seconds left; searchStarted stops later ticks from repeating it.
                        if (fragment.searchTimeLeft <= 19000L && !fragment.searchStarted) {
                            fragment.searchStarted = true
                            val rdbMultiplayer = fragment.multiplayer
                            if (rdbMultiplayer != null) {
                                rdbMultiplayer.currentMatch()
                            }
                        }
                        val timeLeft = fragment.searchTimeLeft
                        // Example: from 30000 the ticks go 29000, 28000, down to 0, and the tick
                        // that reads 0 times out. A value that is not a multiple of 1000, like
                        // 500, drops to -500 and times out one tick later.
                        if (timeLeft > 1L) {
                            fragment.searchTimeLeft = timeLeft - 1000L
                            fragment.updateSearchTimer()
                            fragment.searchHandler!!.postDelayed(fragment.searchRunnable, 1000L)
                            return
                        }
                        fragment.onSearchTimeout()
                        val handler = fragment.searchHandler
                        if (handler != null) {
                            // Drops every pending message on this handler, not only this runnable,
                            // before the handler is released.
                            handler.removeCallbacksAndMessages(null)
                            fragment.searchHandler = null
                        }
                    }
                } catch (e: NullPointerException) {
                    CommonUtil.logException(e)
                    e.printStackTrace()
                }
            }
        }

    var draggedView: View? = null
    var originalX: Float = 0.0f
    var originalY: Float = 0.0f

    /**
     * Same rules as bottomGiftRunnable, applied to the right player's gift view.
     */
    val rightGiftRunnable: Runnable =
        object : Runnable {
            override fun run() {
                val fragment = this@GameFragment
                val root = fragment.rootView
                if (root != null) {
                    val giftView = root.findViewById<ImageView>(R.id.rightPlayerGift)
                    if (giftView != null && (giftView.visibility == View.VISIBLE || giftView.visibility == View.INVISIBLE)) {
                        giftView.visibility = View.VISIBLE
                        val background = giftView.background
                        if (background != null) {
                            fragment.playGiftAnimation(background, Player.PlayerPosition.PLAYER_RIGHT)
                        }
                    }
                    resetGiftView(giftView)
                }
            }
        }

    /**
     * Same rules as bottomGiftRunnable, applied to the top player's gift view.
     */
    val topGiftRunnable: Runnable =
        object : Runnable {
            override fun run() {
                val fragment = this@GameFragment
                val root = fragment.rootView
                if (root != null) {
                    val giftView = root.findViewById<ImageView>(R.id.topPlayerGift)
                    if (giftView != null && (giftView.visibility == View.VISIBLE || giftView.visibility == View.INVISIBLE)) {
                        giftView.visibility = View.VISIBLE
                        val background = giftView.background
                        if (background != null) {
                            fragment.playGiftAnimation(background, Player.PlayerPosition.PLAYER_TOP)
                        }
                    }
                    resetGiftView(giftView)
                }
            }
        }

    /**
     * Same rules as bottomGiftRunnable, applied to the left player's gift view.
     */
    val leftGiftRunnable: Runnable =
        object : Runnable {
            override fun run() {
                val fragment = this@GameFragment
                val root = fragment.rootView
                if (root != null) {
                    val giftView = root.findViewById<ImageView>(R.id.leftPlayerGift)
                    if (giftView != null && (giftView.visibility == View.VISIBLE || giftView.visibility == View.INVISIBLE)) {
                        giftView.visibility = View.VISIBLE
                        val background = giftView.background
                        if (background != null) {
                            fragment.playGiftAnimation(background, Player.PlayerPosition.PLAYER_LEFT)
                        }
                    }
                    resetGiftView(giftView)
                }
            }
        }

    val friendListCallback: FriendListCallback =
        object : FriendListCallback {
            override fun onFriendSelected(friendId: String?) {
                val fragment = this@GameFragment
                // Selections that arrive after the fragment has detached are ignored.
                if (fragment.activity != null) {
                    fragment.handleFriendSelected(friendId)
                }
            }
        }

    val syncRunnable: Runnable =
        object : Runnable {
            override fun run() {
                val fragment = this@GameFragment
                val rdbMultiplayer = fragment.multiplayer
                // Runs once per post and does not reschedule itself; nulling syncHandler turns
                // later runs into no-ops.
                if (rdbMultiplayer != null && fragment.syncHandler != null) {
                    rdbMultiplayer.syncPresence()
                }
            }
        }

    // Ticks the hours:minutes:seconds countdown once per second
    val countdownRunnable: Runnable =
        object : Runnable {
            override fun run() {
                val fragment = this@GameFragment
                try {
                    // A null countdownHandler makes the tick a no-op and ends the chain.
                    if (fragment.countdownHandler != null) {
                        if (fragment.countdownSeconds <= 0L) {
                            val minutes = fragment.countdownMinutes
                            if (minutes > 0L) {
                                // Seconds reset to 60, not 59, because the same tick subtracts one
                                // before display. Example: minutes 1, seconds 0 becomes minutes 0,
                                // seconds 60, and the decrement below shows 00:59.
                                fragment.countdownSeconds = 60L
                                fragment.countdownMinutes = minutes - 1L
                            } else {
                                val hours = fragment.countdownHours
                                if (hours > 0L) {
                                    // Example: 1:00:00 rolls to hours 0, minutes 59, seconds 60
                                    // and then shows 59:59 in the short format, since hours is now
                                    // zero.
                                    fragment.countdownMinutes = 59L
                                    fragment.countdownSeconds = 60L
                                    fragment.countdownHours = hours - 1L
                                }
                            }
                        }
                        val seconds = fragment.countdownSeconds
                        // Still zero after the rollover means hours, minutes and seconds are all
                        // spent.
                        if (seconds <= 0L) {
                            fragment.stopCountdownTimer()
                            fragment.countdownText!!.visibility = View.GONE
                            // timerFinished is set before onTimerFinished runs, so anything it
                            // triggers, and cloudFunctionCallback, already see the timer as done.
                            fragment.timerFinished = true
                            fragment.onTimerFinished()
                            fragment.updateTimerViews()
                            return
                        }
                        fragment.countdownSeconds = seconds - 1L
                        val text = fragment.countdownText
                        if (text != null) {
                            val hours = fragment.countdownHours
                            if (hours != 0L) {
                                // %2d pads hours with a space, not a zero: 1 h 5 m 9 s shows as "
                                // 1:05:09".
                                text.text = String.format(
                                    "%2d:%02d:%02d", hours, fragment.countdownMinutes,
                                    fragment.countdownSeconds
                                )
                            } else {
                                text.text = String.format("%02d:%02d", fragment.countdownMinutes, fragment.countdownSeconds)
                            }
                        }
                        // Removing first keeps a single pending tick even if the runnable was
                        // started twice.
                        fragment.countdownHandler!!.removeCallbacks(fragment.countdownRunnable)
                        fragment.countdownHandler!!.postDelayed(fragment.countdownRunnable, 1000L)
                    }
                } catch (e: Exception) {
                    CommonUtil.logException(e)
                    e.printStackTrace()
                }
            }
        }

    val cloudResponseCallback: RtmShared.CloudFunctionCallBack =
        object : RtmShared.CloudFunctionCallBack {
            override fun onComplete() {
                // Clears the wait flag on any completion; no result is read.
                this@GameFragment.awaitingCloudCallback = false
            }
        }

    val resetReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val p0 = this@GameFragment
                // Ads are destroyed before their containers are emptied and hidden.
                p0.destroyAds()
                try {
                    // adContainer goes GONE and gives up its space, while adLayout and
                    // adParentRight go INVISIBLE and keep theirs.
                    val container: ViewGroup? = p0.adContainer
                    if (container != null) {
                        container.removeAllViews()
                        p0.adContainer!!.visibility = View.GONE
                    }
                    val layout: View? = p0.adLayout
                    if (layout != null) {
                        layout.visibility = View.INVISIBLE
                        p0.adLayout!!.setOnClickListener(null)
                    }
                    val parentRight: View? = p0.adParentRight
                    if (parentRight != null) {
                        parentRight.visibility = View.INVISIBLE
                        p0.adParentRight!!.setOnClickListener(null)
                    }
                } catch (e: Exception) {
                    CommonUtil.logException(e)
                    e.printStackTrace()
                }
            }
        }

    val firstAdCallback: NativeAdsCallback =
        object : NativeAdsCallback {
            // A failed load changes nothing, so any ad view already on screen stays as it was.
            override fun onAdFailed(errorCode: Int) {}

            override fun onAdLoaded(ad: NativeAd?) {
                val currentGf = this@GameFragment
                // Stored before the null check, so a null load clears the previous ad reference.
                currentGf.nativeAd = ad
                if (ad != null && currentGf.rootView != null && currentGf.activity != null) {
                    val parentLayout: View? =
                        currentGf.rootView!!.findViewById<RelativeLayout>(R.id.triggeredAdViewParent1)
                    if (parentLayout != null) {
                        val adImageView =
                            currentGf.rootView!!.findViewById<ImageView>(R.id.triggeredImageView1)
                        if (adImageView != null) {
                            // When this check fails the slot is hidden and no refresh is
                            // scheduled.
                            if (currentGf.nativeAd!!.e() == null) {
                                parentLayout.visibility = View.INVISIBLE
                                adImageView.visibility = View.INVISIBLE
                                val rootView = currentGf.rootView
                                if (rootView != null) {
                                    val parent: View? =
                                        rootView.findViewById<RelativeLayout>(R.id.triggeredAdViewParent1)
                                    if (parent != null) {
                                        parent.visibility = View.INVISIBLE
                                        return
                                    }
                                }
                            } else {
                                val context: FragmentActivity? = currentGf.activity
                                val requestBuilder = Glide.b(context).e(context).e()
                                val iconUri: Uri? = currentGf.nativeAd!!.e().c
                                val loaded = requestBuilder.K(iconUri)
                                val request = (if (iconUri != null && "android.resource" == iconUri.scheme)
                                    requestBuilder.B(loaded) else loaded).b() as RequestBuilder<Drawable>
                                request.F(
                                    PrimaryAdIconTarget(currentGf, adImageView, adImageView),
                                    null,
                                    request,
                                    m8.f_2.a
                                )
                                // The slot becomes visible right after the image request is
                                // issued; every successful load schedules another refresh.
                                parentLayout.visibility = View.VISIBLE
                                adImageView.visibility = View.VISIBLE
                                adImageView.setOnClickListener(GameClickListener2(currentGf, 24))
                                currentGf.scheduleAdRefresh()
                            }
                        }
                    }
                }
            }
        }

    val rightNativeAdsCallback: NativeAdsCallback =
        object : NativeAdsCallback {
            override fun onAdFailed(errorCode: Int) {}

            override fun onAdLoaded(ad: NativeAd?) {
                val currentGf = this@GameFragment
                // Mirrors firstAdCallback for the second slot, with its own parent, image view,
                // icon target and click action 25.
                currentGf.secondNativeAd = ad
                if (ad != null && currentGf.rootView != null && currentGf.activity != null) {
                    val parentLayout: View? =
                        currentGf.rootView!!.findViewById<RelativeLayout>(R.id.triggeredAdViewParent2)
                    if (parentLayout != null) {
                        val adImageView =
                            currentGf.rootView!!.findViewById<ImageView>(R.id.triggeredImageView2)
                        if (currentGf.secondNativeAd!!.e() == null) {
                            parentLayout.visibility = View.INVISIBLE
                            adImageView.visibility = View.INVISIBLE
                            val rootView = currentGf.rootView
                            if (rootView != null) {
                                val parent: View? =
                                    rootView.findViewById<RelativeLayout>(R.id.triggeredAdViewParent2)
                                if (parent != null) {
                                    parent.visibility = View.INVISIBLE
                                    return
                                }
                            }
                        } else {
                            val context: FragmentActivity? = currentGf.activity
                            val requestBuilder = Glide.b(context).e(context).e()
                            val iconUri: Uri? = currentGf.secondNativeAd!!.e().c
                            val loaded = requestBuilder.K(iconUri)
                            val request = (if (iconUri != null && "android.resource" == iconUri.scheme)
                                requestBuilder.B(loaded) else loaded).b() as RequestBuilder<Drawable>
                            request.F(
                                SecondaryAdIconTarget(currentGf, adImageView, adImageView),
                                null,
                                request,
                                m8.f_2.a
                            )
                            parentLayout.visibility = View.VISIBLE
                            adImageView.visibility = View.VISIBLE
                            adImageView.setOnClickListener(GameClickListener2(currentGf, 25))
                            currentGf.scheduleAdRefresh()
                        }
                    }
                }
            }
        }

    companion object {
        @JvmField
        val cardDrawables = arrayOf<Drawable?>(null, null, null, null)
    }
}
