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
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.nortalor.cyranix.views.adapters.ChatMessagesAdapter
import com.nortalor.cyranix.databinding.LayoutSideChatBinding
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
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import com.nortalor.cyranix.ads.InitNativeAd
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.rdb.multiplayer.LocalMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds
import com.nortalor.cyranix.rdb.multiplayer.misc.LocalRoom
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.AnimationUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import android.content.ClipData
import android.content.ClipboardManager
import android.view.animation.AnimationUtils
import app.sort.MultiComparator
import com.nortalor.cyranix.ads.InitInterstitial
import com.nortalor.cyranix.contracts.DialogCancelListener
import com.nortalor.cyranix.models.BaseCard
import com.nortalor.cyranix.models.ChatMessage
import com.nortalor.cyranix.models.PlayerSeqCard
import com.nortalor.cyranix.utils.CardUtils
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.views.game.models.Card
import com.nortalor.cyranix.views.game.utils.GameHelper
import java.util.Collections
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.LayoutInflater
import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.rdb.dbModel.LocalStats
import com.nortalor.cyranix.rdb.dbModel.Users
import com.nortalor.cyranix.rdb.multiplayer.GoServerMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.misc.Winners
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.utils.RemoteConfig
import com.nortalor.cyranix.utils.ResourcesUtils
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.dialogs.MultiPlayerGameInfoSideView
import com.nortalor.cyranix.views.dialogs.SpadeGameInfoClickListener
import com.nortalor.cyranix.views.dialogs.SpadeGameInfoSideView
import com.nortalor.cyranix.inApp.DeveloperOptionClickListener
import com.nortalor.cyranix.voiceChat.utill.VoicePrefs
import prefs.PrefsWriter
import androidx.core.content.ContextCompat
import java.util.Locale
import java.util.concurrent.TimeUnit
import android.os.Looper
import android.text.TextUtils
import com.nortalor.cyranix.data.GameData.MatchType
import com.nortalor.cyranix.rdb.dbModel.BlitzModeStats
import com.nortalor.cyranix.rdb.dbModel.MultiPlayerStats
import com.nortalor.cyranix.rdb.dbModel.User
import com.nortalor.cyranix.views.dialogs.PopupTriggeredNativeAd
import com.nortalor.cyranix.views.game.models.Deal
import com.nortalor.cyranix.views.game.models.Player.PlayerPosition
import org.json.JSONException
import android.animation.PropertyValuesHolder
import android.app.Activity
import com.nortalor.cyranix.models.ChatMessageWithName
import com.nortalor.cyranix.rdb.multiplayer.misc.Round
import com.nortalor.cyranix.utils.CardDistribution
import com.nortalor.cyranix.utils.InvitedData
import com.nortalor.cyranix.rdb.dbModel.UserWithMPStatsBeforeGame
import com.nortalor.cyranix.rdb.multiplayer.GameStuckRetryTimerHandler
import com.nortalor.cyranix.rdb.multiplayer.misc.Bid
import com.nortalor.cyranix.views.game.models.PlayerCardInfo
import com.nortalor.cyranix.views.main.GameOverScreen
import com.nortalor.cyranix.views.widget.WheelView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nortalor.cyranix.rdb.multiplayer.misc.Room
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import com.nortalor.cyranix.rdb.multiplayer.misc.ServerTimeSyncer
import java.util.Objects
import com.nortalor.cyranix.utils.SpadeTeamScore
import com.nortalor.cyranix.views.main.GameOverTeamFragment
import java.util.HashSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewPropertyAnimator
import android.widget.CompoundButton
import com.nortalor.cyranix.rdb.dbModel.LobbyUsers
import com.nortalor.cyranix.utils.Constants
import com.google.firebase.auth.FirebaseAuth
import android.content.IntentFilter
import android.content.res.Configuration
import android.view.animation.BounceInterpolator
import com.nortalor.cyranix.utils.DrawableResources
import com.facebook.AccessToken
import com.nortalor.cyranix.ads.InitGlobalBannerAd
import com.nortalor.cyranix.data.GameData.MatchType.MATCH_FRIENDS
import com.nortalor.cyranix.data.GameData.MatchType.MATCH_OFFLINE
import com.nortalor.cyranix.data.GameData.MatchType.MATCH_RANDOM_PLAYERS
import com.nortalor.cyranix.data.GameData.MatchType.MATCH_WIFI_CYRANIX
import com.nortalor.cyranix.utils.OfflineGameScore
import android.animation.Animator.AnimatorListener
import android.view.MotionEvent
import android.view.animation.Animation.AnimationListener
import com.airbnb.lottie.LottieCompositionFactory
import com.nortalor.cyranix.rdb.dailytask.DailyTaskManager
import com.nortalor.cyranix.rdb.dbModel.DTTask
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import com.nortalor.cyranix.contracts.CallbackForShortLink
import com.garnetec.sdk.OfferWallSdk
import android.widget.CheckBox
import com.android.billingclient.api.ProductDetails
import android.graphics.drawable.ColorDrawable
import com.nortalor.cyranix.views.dialogs.AutoPlayDialog

/**
 * Holds the game screen state; the runnables and callbacks declared below reach back into these
 * fields through this@GameFragment, so they see whatever the fragment holds at the moment they
 * run.
 */
class GameFragment : Fragment(), GameFragmentCallback, GameViewLayer.GameLayerCallback,
    NewGameViewCallback, View.OnTouchListener, RtmShared.RealTimeEventsCallBack,
    PlayerCardView.RevealCards, View.OnClickListener {
    var topCards: ArrayList<Any?>? = null
    var playerList: List<Player>? = null
    var leaderboardUnlockDialog: LeaderboardUnlockDialog? = null
    var coinsText: TextView? = null
    var leftCards: ArrayList<Any?>? = null
    var currentPlayer: Player? = null
    @JvmField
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
    var chatMessages: ArrayList<Int>? = null
    var lastPlayerPosition: Player.PlayerPosition? = null
    var tableLayout: ViewGroup? = null
    var lastMove: Moves? = null
    @JvmField
    var playerNameText: TextView? = null
    var trickCount: Int = 0
    var bidView: View? = null
    var matchJson: JSONObject? = null
    var giftList: ArrayList<Any?>? = null
    @JvmField
    var bidSuccessListener: MakeABidDialog.OnBidSuccessListener? = null
    @JvmField
    var statusText: TextView? = null
    var botHandler: Handler? = null
    var enableChatDialog: EnableChatDialog? = null
    var hintLayout: RelativeLayout? = null
    var syncHandler: Handler? = null
    var bidText: TextView? = null
    var animHandler: Handler? = null
    var chatAdapter: ChatAdapter? = null
    @JvmField
    var tableRotation: Int = 0
    var hintText: TextView? = null
    var delayHandler: Handler? = null
    var fadeInAnimation: Animation? = null
    @JvmField
    var playerInfoLayout: ConstraintLayout? = null
    @JvmField
    var gameContainer: RelativeLayout? = null
    var cardHandler: Handler? = null
    var fadeOutAnimation: Animation? = null
    var gamePlayerBg: RelativeLayout? = null
    var infoText: TextView? = null
    var timerHandler: Handler? = null
    var chatIcon: ImageView? = null
    var emojiButton: View? = null
    @JvmField
    var overlayLayout: ConstraintLayout? = null
    var hintHandler: Handler? = null
    var isChatEnabled: Boolean = false
    @JvmField
    var bottomLayout: ConstraintLayout? = null
    var gameConstraintLayout: ConstraintLayout? = null
    var countdownHandler: Handler? = null
    @JvmField
    var isChatOpen: Boolean = false
    var chatMessageCount: Int = 0
    @JvmField
    var layoutInfoSide: ConstraintLayout? = null
    var isPendingFinish: Boolean = false
    var isEmojiPanelVisible: Boolean = false
    var isBidPhase: Boolean = false
    @JvmField
    var actionButton: ImageView? = null
    var loadingProgress: ProgressBar? = null
    var playerScores: HashMap<Any?, Any?>? = null
    @JvmField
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
    @JvmField
    var nativeAd: NativeAd? = null
    var bottomCardParentLayout: LinearLayout? = null
    var isLoadingAds: Boolean = false
    @JvmField
    var secondNativeAd: NativeAd? = null
    var scoreText: TextView? = null
    var gameSaved: Boolean = false
    var chatHandler: Handler? = null
    var roundText: TextView? = null
    var chatBadge: View? = null
    @JvmField
    var chatInput: EditText? = null
    var tricksText: TextView? = null
    @JvmField
    var chatHintText: TextView? = null
    var chatContainer: FrameLayout? = null
    var bidCountText: TextView? = null
    var gamesCount: Int = 0
    var chatPanel: View? = null
    var coinsRewardText: TextView? = null
    /**
     * -1 until a round is known.
     */
    /**
     * Both -1 and 0 count as no round yet when back is pressed in mode 3.
     */
    var currentRound = -1
    var chatRecycler: RecyclerView? = null
    var activeDialog: Dialog? = null
    var potText: TextView? = null
    /**
     * Keyed by player id; onPlayerSelected reads from here before it falls back to fetching users
     * from the network.
     */
    var cachedBids: HashMap<String?, UserWithMPStatsBeforeGame?>? = null
    var emojiRecycler: RecyclerView? = null
    var containerView: View? = null
    var playerCountText: TextView? = null
    var overlayView: View? = null
    var giftIcon: ImageView? = null
    @JvmField
    var rootView: View? = null
    var waitingText: TextView? = null
    var searchStarted: Boolean = false
    var closeChatIcon: ImageView? = null
    var currentTurn: Player.PlayerPosition? = null
    @JvmField
    var bottomPlayerView: View? = null
    var cachedRoomId: String? = null
    var giftHandler: Handler? = null
    var screenWidth: Int = 0
    var rightPlayerView: View? = null
    var handCards: ArrayList<Int>? = null
    var resumeDialog: ResumeTheGame? = null
    var pendingBidListener: MakeABidDialog.OnBidSuccessListener? = null
    var playersList: ArrayList<Int>? = null

    @JvmField
    var isBlindBid: Boolean = false
    var bidValue: Int = 0
    var rematchHandler: Handler? = null
    var screenHeight: Int = 0
    var topPlayerView: View? = null
    var isHostOfLocalWifiGame: Boolean = false
    var cardScale: Float = 0.0f
    var selectedFriendId: String? = null
    // Card Dimension
    var cardWidth: Int = 0
    var leftPlayerView: View? = null
    var isChatVisible: Boolean = false
    val pendingChatMessages = ArrayList<Any?>()
    var userId: String? = null
    var cardHeight: Int = 0
    @JvmField
    var gameLayer: GameViewLayer? = null
    var chatBlockDialog: ChatBlockDialog? = null
    var hintMessages: Array<String>? = null
    var cardSpacing: Int = 0
    @JvmField
    var presenter: GamePresenter? = null
    var playerBids: HashMap<Any?, Any?>? = null
    var random: Random? = null
    var bottomX: Int = 0
    var userPreferences: UserPreferences? = null
    var pendingIntent: Intent? = null
    @JvmField
    var isSpadeTeamMode: Boolean = false
    var bottomY: Int = 0
    var mainActivity: MainActivity? = null
    var shareIntent: Intent? = null
    var isBidDialogOpen: Boolean = false
    var winLottieView: LottieAnimationView? = null
    var topX: Int = 0
    // Multiplayer
    @JvmField
    var multiplayer: RdbMultiplayer? = null
    var floatingView: View? = null
    /**
     * Latched true after the first "sent a message" notice.
     */
    var hasSentMessageNotice: Boolean = false
    var loseLottieView: LottieAnimationView? = null
    var topY: Int = 0
    @JvmField
    var bidDialog: MakeABidDialog? = null
    var bidPanel: View? = null
    var leftX: Int = 0
    var quitDialog: GameQuitDialog? = null
    var giftContainer: FrameLayout? = null
    var powerUpLayout: LinearLayout? = null
    @JvmField
    var userStats: UserStats? = null
    var leftY: Int = 0
    @JvmField
    var multiplayerQuitDialog: MultiplayerGameQuitDialog? = null
    var timerText: TextView? = null
    var bidLayout: RelativeLayout? = null
    var rightX: Int = 0
    var scoreBoardDialog: ScoreBoardDialog? = null
    var countdownSeconds: Long = 0
    @JvmField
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
    @JvmField
    var cardsCountText: TextView? = null
    // Animation Views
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
    @JvmField
    var matchType: GameData.MatchType? = null
    var lostCoinsDialog: GetLostConisBack? = null
    var cardsOverlay: View? = null
    var animationListener: Animation.AnimationListener? = null
    var isViewReady: Boolean = false
    var isResuming: Boolean = false
    var isIdle: Boolean = false
    var isGameStarted: Boolean = false
    @JvmField
    var gameMode: Int = 0
    var gamePhase: Int = 0
    var gameData: GameData? = null
    var gameStartTime: Long = 0L
    var isAdLoaded: Boolean = false
    var retryCount: Int = 0
    @JvmField
    var isPendingInvite: Boolean = false
    /**
     * -1 means no room. The info panel checks for 0 or more before using it.
     */
    /**
     * Stays -1 until refreshPlayers copies the room's value from users.b.
     */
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
    var randomMoveNo: Int = 0
    var randomRoundNo = 0
    var isCurrentUserHost: Boolean = false
    var giftScore: Int = 0
    var cardList: ArrayList<Int>? = null
    var nextRoundVisible: Boolean = false
    @JvmField
    var reportText: String = ""
    var localGameId: Int = 0
    /**
     * Ranks from highest to lowest, thirteen entries: index 0 is "A" and index 12 is "2".
     */
    // Rank labels, from the highest rank to the lowest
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
                    if (giftView != null && (giftView.visibility == View.VISIBLE || giftView.visibility == View.INVISIBLE)) {
                        giftView.visibility = View.VISIBLE
                        val background = giftView.background
                        if (background != null) {
                            fragment.setPlayerAvatar(background, Player.PlayerPosition.PLAYER_BOTTOM)
                        }
                    }
                    hideImageView(giftView)
                }
            }
        }

    @JvmField
    val cloudFunctionCallback: RtmShared.CloudFunctionCallBack =
        object : RtmShared.CloudFunctionCallBack {
            override fun onComplete() {
                val fragment = this@GameFragment
                if (fragment.isAnimating2 && fragment.lottieView != null && fragment.activity != null) {
                    fragment.lottieView!!.postDelayed(GameFragmentEffectsRunnable(fragment, 0), 1000L)
                    fragment.lottieView!!.postDelayed(GameFragmentEffectsRunnable(fragment, 1), 3000L)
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
                    val messages = fragment.hintMessages!!
                    hintTextView.text = messages[fragment.random!!.nextInt(messages.size)]
                }
                fragment.hintHandler!!.postDelayed(fragment.randomTipRunnable, 3000L)
            }
        }

    val deferredAction = GameFragmentClickListener(this, 11)

    // Counts the opponent search down by one second per tick
    val searchRunnable: Runnable =
        object : Runnable {
            override fun run() {
                val fragment = this@GameFragment
                try {
                    if (fragment.activity != null) {
                        Utilities.logD("GF_move_", "searching . " + fragment.remainingTimeMillis)
                        if (fragment.remainingTimeMillis <= 19000L && !fragment.searchStarted) {
                            fragment.searchStarted = true
                            val rdbMultiplayer = fragment.multiplayer
                            if (rdbMultiplayer != null) {
                                rdbMultiplayer.currentMatch()
                            }
                        }
                        val timeLeft = fragment.remainingTimeMillis
                        if (timeLeft > 1L) {
                            fragment.remainingTimeMillis = timeLeft - 1000L
                            fragment.updateTimerText()
                            fragment.timeoutHandler!!.postDelayed(fragment.searchRunnable, 1000L)
                            return
                        }
                        fragment.onTimeout()
                        val handler = fragment.timeoutHandler
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null)
                            fragment.timeoutHandler = null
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
                            fragment.setPlayerAvatar(background, Player.PlayerPosition.PLAYER_RIGHT)
                        }
                    }
                    hideImageView(giftView)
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
                            fragment.setPlayerAvatar(background, Player.PlayerPosition.PLAYER_TOP)
                        }
                    }
                    hideImageView(giftView)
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
                            fragment.setPlayerAvatar(background, Player.PlayerPosition.PLAYER_LEFT)
                        }
                    }
                    hideImageView(giftView)
                }
            }
        }

    /**
     * Invites are sent only while the fragment is attached to an activity.
     */
    val friendListCallback: FriendListCallback =
        object : FriendListCallback {
            override fun onFriendListReceived(friendId: String?) {
                val fragment = this@GameFragment
                if (fragment.activity != null) {
                    fragment.inviteFriend(friendId)
                }
            }
        }

    val syncRunnable: Runnable =
        object : Runnable {
            override fun run() {
                val fragment = this@GameFragment
                val rdbMultiplayer = fragment.multiplayer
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
                    if (fragment.countdownHandler != null) {
                        if (fragment.countdownSeconds <= 0L) {
                            val minutes = fragment.countdownMinutes
                            if (minutes > 0L) {
                                fragment.countdownSeconds = 60L
                                fragment.countdownMinutes = minutes - 1L
                            } else {
                                val hours = fragment.countdownHours
                                if (hours > 0L) {
                                    fragment.countdownMinutes = 59L
                                    fragment.countdownSeconds = 60L
                                    fragment.countdownHours = hours - 1L
                                }
                            }
                        }
                        val seconds = fragment.countdownSeconds
                        if (seconds <= 0L) {
                            fragment.cancelPendingRunnable()
                            fragment.cardsCountText!!.visibility = View.GONE
                            fragment.isAnimating2 = true
                            fragment.stopLoadingAnimation()
                            fragment.postDelayedAction()
                            return
                        }
                        fragment.countdownSeconds = seconds - 1L
                        val text = fragment.cardsCountText
                        if (text != null) {
                            val hours = fragment.countdownHours
                            if (hours != 0L) {
                                text.text = String.format(
                                    "%2d:%02d:%02d", hours, fragment.countdownMinutes,
                                    fragment.countdownSeconds
                                )
                            } else {
                                text.text = String.format("%02d:%02d", fragment.countdownMinutes, fragment.countdownSeconds)
                            }
                        }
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
                this@GameFragment.awaitingCloudCallback = false
            }
        }

    val resetReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val fragment = this@GameFragment
                fragment.destroyAds()
                try {
                    val container: ViewGroup? = fragment.adContainer
                    if (container != null) {
                        container.removeAllViews()
                        fragment.adContainer!!.visibility = View.GONE
                    }
                    val layout: View? = fragment.adLayout
                    if (layout != null) {
                        layout.visibility = View.INVISIBLE
                        fragment.adLayout!!.setOnClickListener(null)
                    }
                    val parentRight: View? = fragment.adParentRight
                    if (parentRight != null) {
                        parentRight.visibility = View.INVISIBLE
                        fragment.adParentRight!!.setOnClickListener(null)
                    }
                } catch (e: Exception) {
                    CommonUtil.logException(e)
                    e.printStackTrace()
                }
            }
        }

    @JvmField
    val firstAdCallback: NativeAdsCallback =
        object : NativeAdsCallback {
            override fun onAdFailed(errorCode: Int) {}

            override fun onAdLoaded(ad: NativeAd?) {
                val currentGf = this@GameFragment
                currentGf.nativeAd = ad
                if (ad != null && currentGf.rootView != null && currentGf.activity != null) {
                    val parentLayout: View? =
                        currentGf.rootView!!.findViewById<RelativeLayout>(R.id.triggeredAdViewParent1)
                    if (parentLayout != null) {
                        val adImageView =
                            currentGf.rootView!!.findViewById<ImageView>(R.id.triggeredImageView1)
                        if (adImageView != null) {
                            if (currentGf.nativeAd!!.icon == null) {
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
                                val iconUri: Uri? = currentGf.nativeAd!!.icon.uri
                                Glide.with(context!!).asBitmap().load(iconUri)
                                    .into(PrimaryAdIconTarget(currentGf, adImageView, adImageView))
                                parentLayout.visibility = View.VISIBLE
                                adImageView.visibility = View.VISIBLE
                                adImageView.setOnClickListener(GameFragmentClickListener(currentGf, 24))
                                currentGf.scheduleAdRefresh()
                            }
                        }
                    }
                }
            }
        }

    @JvmField
    val rightNativeAdsCallback: NativeAdsCallback =
        object : NativeAdsCallback {
            override fun onAdFailed(errorCode: Int) {}

            override fun onAdLoaded(ad: NativeAd?) {
                val currentGf = this@GameFragment
                currentGf.secondNativeAd = ad
                if (ad != null && currentGf.rootView != null && currentGf.activity != null) {
                    val parentLayout: View? =
                        currentGf.rootView!!.findViewById<RelativeLayout>(R.id.triggeredAdViewParent2)
                    if (parentLayout != null) {
                        val adImageView =
                            currentGf.rootView!!.findViewById<ImageView>(R.id.triggeredImageView2)
                        if (currentGf.secondNativeAd!!.icon == null) {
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
                            val iconUri: Uri? = currentGf.secondNativeAd!!.icon.uri
                            Glide.with(context!!).asBitmap().load(iconUri)
                                .into(PrimaryAdIconTarget(currentGf, adImageView, adImageView))
                            parentLayout.visibility = View.VISIBLE
                            adImageView.visibility = View.VISIBLE
                            adImageView.setOnClickListener(GameFragmentClickListener(currentGf, 25))
                            currentGf.scheduleAdRefresh()
                        }
                    }
                }
            }
        }

    var cachedList: ArrayList<Any?>? = null
    @JvmField
    var players: List<Player>? = null
    var subtitleText: TextView? = null
    var backupList: ArrayList<Any?>? = null
    var checked: Boolean = false
    var lastPosition: Player.PlayerPosition? = null
    var lastBidValue: Int = 0
    var historyList: ArrayList<Any?>? = null
    var statusText3: TextView? = null
    var slideOutAnimation: Animation? = null
    var slideInAnimation: Animation? = null
    var timerHandler2: Handler? = null
    var isPendingUpdate: Boolean = false
    var progressBar: ProgressBar? = null
    var muteMap: HashMap<String?, Boolean?>? = null
    var isRunning: Boolean = false
    var isStarted: Boolean = false
    var isStopped: Boolean = false
    var isVisibleState: Boolean = false
    var isLoaded: Boolean = false
    var adHandler: Handler? = null
    var slidingContainer: FrameLayout? = null
    var gameNo: Int = 0
    var recyclerView: RecyclerView? = null
    var dataMap: HashMap<Any?, Any?>? = null
    var headerView: View? = null
    var isDirty: Boolean = false
    var bidPosition: Player.PlayerPosition? = null
    var currentText: String? = null
    var bidAmount2: Int = 0
    var resultList: ArrayList<Any?>? = null
    var isEnabled: Boolean = false
    var isActive: Boolean = false
    var extraList: ArrayList<Any?>? = null
    var count: Int = 0
    var offset: Int = 0
    var limit: Int = 0
    var footerView: View? = null
    var gameFinished: Boolean = false
    var step: Int = 0
    var level: Int = 0
    var startTime: Long = 0L
    var endTime: Long = 0L
    var workingList: ArrayList<Any?>? = null
    var initialized: Boolean = false
    var elapsedTime: Long = 0L
    var maxGames: Int = 5
    var selectedIndex: Int = -1
    var pendingText: String? = null
    var curRotation: Int = 0
    var isShowingInfo: Boolean = false
    var isHandled: Boolean = false
    var hasPendingBid: Boolean = false
    var isAdDisabled: Boolean = false

    // Loads any missing native ads and retries every minute until all are loaded
    val adRetryRunnable: Runnable = object : Runnable {
        override fun run() {
            if (activity != null && !Storage.getInstance().isAdRemoved()) {
                if (nativeAd == null && isScreenOrientationFixed()) {
                    InitNativeAd.loadGameNativeAdLeft(firstAdCallback)
                }
                if (secondNativeAd == null && isGameStartable()) {
                    InitNativeAd.loadGameNativeAdRight(rightNativeAdsCallback)
                }
                if (InitNativeAd.getGlobalNativeDrawer() == null) {
                    InitNativeAd.loadNativeDrawer(EmptyNativeAdsCallback())
                }
                if (adHandler != null && (nativeAd == null || secondNativeAd == null || InitNativeAd.getGlobalNativeDrawer() == null)) {
                    adHandler!!.postDelayed(this, 60000L)
                }
            }
        }
    }

    val refreshAdsRunnable: Runnable = object : Runnable {
        override fun run() {
            if (activity != null && !Storage.getInstance().isAdRemoved() && !isAdDisabled) {
                if (isScreenOrientationFixed() && isTriggeredAd1Visible()) {
                    nativeAd?.destroy()
                    nativeAd = null
                    InitNativeAd.loadGameNativeAdLeft(firstAdCallback)
                }
                if (isGameStartable() && isTriggeredAd2Visible()) {
                    secondNativeAd?.destroy()
                    secondNativeAd = null
                    InitNativeAd.loadGameNativeAdRight(rightNativeAdsCallback)
                }
                scheduleAdRefresh()
            }
        }
    }

    val enableChatCallback: EnableChatDialog.Callback = object : EnableChatDialog.Callback {
        override fun onConfirm() {
            val current = multiplayer
            if (current != null && current.getUserId() != null) {
                Storage.getInstance().setChatEnabledForMatchId(multiplayer!!.getUserId())
            }
            hideRoundTransition()
        }
    }

    // The side chat (adContainer2) slides out with animation and in with animation2.
    val containerAnimationListener: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {
            if (animation === this@GameFragment.animation) {
                if (activity != null && !isStateSaved) {
                    adContainer2?.visibility = View.GONE
                }
                return
            }
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationStart(animation: Animation?) {
            if (animation === this@GameFragment.animation) {
                adContainer2!!.visibility = View.INVISIBLE
                return
            }
            if (animation === animation2 && activity != null && !isStateSaved) {
                adContainer2?.visibility = View.VISIBLE
            }
        }
    }

    val firstGameTask = GameFragmentDelayedTask(this, 5)

    val secondGameTask = GameFragmentDelayedTask(this, 6)

    val localRoomCallback: LocalMultiplayer.LocalRoomCallback = object : LocalMultiplayer.LocalRoomCallback {
        override fun onRoomClosed() {
            endGameSession(false, true, false, false)
        }

        override fun onRoomJoined(room: LocalRoom?) {
        }

        override fun onRoomUpdated(room: LocalRoom) {
        }

        override fun onMatchStarting() {
        }
    }

    override fun onConnected() {
        gameSaved = true
        // A connection that arrives after the game finished resets the exit, saved and finished
        // flags, so gameSaved ends up false in that case.
        if (this.gameFinished) {
            this.exitRequested = false
            this.gameSaved = false
            this.gameFinished = false
            hideInfoPanel()
        }
    }

    override fun onPlayerTurnStarted(currentPlayer: Player.PlayerPosition?) {
        // Only the background of the seat whose turn started is cleared; the other seats keep
        // theirs.
        if (currentPlayer == Player.PlayerPosition.PLAYER_LEFT) {
            if (leftCardView != null) {
                leftCardView!!.setBackgroundResource(0)
            }
        } else if (currentPlayer == Player.PlayerPosition.PLAYER_RIGHT) {
            if (rightCardView != null) {
                rightCardView!!.setBackgroundResource(0)
            }
        } else if (currentPlayer == Player.PlayerPosition.PLAYER_TOP) {
            if (this.topCardView != null) {
                this.topCardView!!.setBackgroundResource(0)
            }
        } else if (currentPlayer == Player.PlayerPosition.PLAYER_BOTTOM) {
            if (this.bottomCardView != null) {
                this.bottomCardView!!.setBackgroundResource(0)
            }
        }
    }

    /**
     * Returns null when the game layer, the position or that seat's player view is missing.
     */
    fun getPlayerLayout(player: Player.PlayerPosition?): RelativeLayout? {
        if (gameLayer == null) return null
        when (player) {
            Player.PlayerPosition.PLAYER_LEFT -> {
                val leftView = gameLayer!!.leftCard ?: return null
                return leftView.avatarParent
            }
            Player.PlayerPosition.PLAYER_TOP -> {
                val topView = gameLayer!!.topCard ?: return null
                return topView.avatarParent
            }
            Player.PlayerPosition.PLAYER_RIGHT -> {
                val rightView = gameLayer!!.rightCard ?: return null
                return rightView.avatarParent
            }
            Player.PlayerPosition.PLAYER_BOTTOM -> {
                val bottomView = gameLayer!!.bottomCard ?: return null
                return bottomView.avatarParent
            }
            else -> {
                return null
            }
        }
    }

    fun showStatusViews() {
        // Mode 3 hides the hint area and shows neither the status text nor the timer.
        if (gameMode != 3) {
            if (statusText3 != null) {
                statusText3!!.visibility = View.VISIBLE
            }
            if (hintText != null) {
                hintText!!.visibility = View.VISIBLE
                // When hintText is set, this relies on hintLayout, hintMessages, random and
                // timerHandler2 also being set.
                hintLayout!!.visibility = View.VISIBLE
                hintText!!.text = hintMessages!![random!!.nextInt(hintMessages!!.size)]
                // Removing the pending tip task first keeps a single task in the queue when this
                // method runs more than once.
                timerHandler2!!.removeCallbacks(randomTipRunnable)
                timerHandler2!!.postDelayed(randomTipRunnable, 3000)
            }
            // The timer is not shown during a blind bid.
            if (timerText != null && !isBlindBid) {
                timerText!!.visibility = View.VISIBLE
            }
        } else {
            hintLayout!!.visibility = View.INVISIBLE
        }
    }

    override fun onDisconnected() {
        if (statusText3 != null && isAdded) {
            if (gameMode != 3) {
                statusText3!!.visibility = View.VISIBLE
                hintLayout?.visibility = View.VISIBLE
                statusText3!!.text = getString(R.string.match_found_starting)
            }
            // isBidPhase is set only when the status view exists and the fragment is added.
            isBidPhase = true
        }
    }

    override fun onCardsDealt(cardIds: CardIds?, playerStatus: PlayerStatus?) {
        if (statusText3 != null && isAdded) {
            if (gameMode != 3) {
                statusText3!!.text = getString(R.string.match_created)
            }
        }
        Utilities.logD("GF_move_", "matchCreated : CardIds$cardIds, playerstatus $playerStatus")
        // The match's status (its table id) is kept until endGameSession resets it; the game over reads it.
        Storage.getInstance().savePlayerStatsNodeData(playerStatus)
    }

    fun showBidDialog2(currentTrick: Int, bidSuccessListener: MakeABidDialog.OnBidSuccessListener?, position: Player.PlayerPosition?) {
        curRotation = 0
        // In offline matches a bid that cannot be shown now is stored as pending, together with
        // its position, value and listener, so it can be shown again later.
        if (isSafeToCommit()) {
            // Earlier bid dialogs and other dialogs are closed first so only one dialog is open at
            // a time.
            dismissBidDialog()
            dismissAllDialogs()
            try {
                isBidDialogOpen = true
                val dialog = MakeABidDialog()
                bidDialog = dialog
                dialog.apply {
                    playerPosition = position
                    if (currentTrick > 0) {
                        bid = currentTrick
                    }
                    this.bidSuccessListener = bidSuccessListener
                    useNewLayout = isSpadeTeamMode
                    // Team mode allows bids 0 to 13, with a step of 100/14 (about 7.14 percent);
                    // otherwise bids are 1 to 8, with a step of 100/8 = 12.5 percent.
                    minBid = if (isSpadeTeamMode) 0 else 1
                    maxBid = if (isSpadeTeamMode) 13 else 8
                    progressPerBid = 100f / (if (isSpadeTeamMode) 14 else 8)
                    gameFragmentRef = GameFragmentCallbacks(this@GameFragment, 11)
                    show(this@GameFragment.fragmentManager!!, "makeABidDialog")
                }
                if (matchType == GameData.MatchType.MATCH_OFFLINE) {
                    // A successful show clears any pending offline bid so it is not shown twice.
                    hasPendingBid = false
                }
            } catch (e: IllegalStateException) {
                if (matchType == GameData.MatchType.MATCH_OFFLINE) {
                    hasPendingBid = true
                    lastPosition = position
                    lastBidValue = currentTrick
                    pendingBidListener = bidSuccessListener
                }
                e.toString()
                e.printStackTrace()
                CommonUtil.logException(e)
            }
        } else if (matchType == GameData.MatchType.MATCH_OFFLINE) {
            hasPendingBid = true
            lastPosition = position
            lastBidValue = currentTrick
            pendingBidListener = bidSuccessListener
        }
        // The last requested bid is recorded on every path, whether or not the dialog appeared.
        this.bidPosition = position
        this.currentTrick = currentTrick
        this.bidSuccessListener = bidSuccessListener
    }

    fun slideInComputerView() {
        val statsView = bottomPlayerView
        // A view that is already shown is left as is; otherwise it slides down from one view
        // height above its place over 300 ms.
        if (statsView != null && !statsView.isShown) {
            statsView.setVisibility(View.VISIBLE)
            val height = statsView.getHeight().toFloat()
            AnimationUtil.translateView(statsView, 0f, 0f, -height, 0f, 300L, null)
        }
    }

    var roomId: String? = null
    /** The room id a friends match joins (GameFragmentCallableTask kind 0). */
    @JvmField
    var joinRoomData: String? = null
    var bidOverlay: FrameLayout? = null
    @JvmField
    var bottomCardsLayout: LinearLayout? = null
    var cardRecyclerView: RecyclerView? = null
    var powerUpText1: TextView? = null
    var powerUpText2: TextView? = null
    var powerUpText4: TextView? = null
    var powerUpText5: TextView? = null
    var powerUpText6: TextView? = null
    var powerUpText7: TextView? = null
    var powerUpText8: TextView? = null
    var statusText2: TextView? = null
    @JvmField
    var bidWinnerIndex = -1
    var bidAmount3 = 0
    var centerView: View? = null
    @JvmField
    var isAnimating3 = false
    var overlayView2: View? = null
    @JvmField
    var isPowerUpByAds = false

    /** The see-cards subscription's product details, as the billing query returned them. */
    @JvmField
    var productDetailsList: List<ProductDetails>? = emptyList()
    // Set when the table has to be rebuilt on the next move
    var isChatOpen2 = false
    var isCardOnTable = false
    var lastUpdateTime: Long = 0
    @JvmField
    var mainHandler: Handler? = null
    var centreY = 0
    var sortedChatMessages: ArrayList<*>? = null
    var bgShadowParent: ViewGroup? = null
    @JvmField
    var canSeeCards = false
    var timeoutHandler: Handler? = null
    var remainingTimeMillis: Long = 0
    var playerCards: List<Card>? = null

    /** Players this user has sent a friend request to during the match. */
    var requestedIds: ArrayList<String?>? = null
    var loadingBar: ProgressBar? = null
    @JvmField
    var responseCode = 0
    var cachedMatchId: String? = null
    @JvmField
    var lastStatus = -1

    /**
     * The menu button: friends matches always open the side drawer; other matches open it when a
     * presenter exists and again when gameMode is 3.
     */
    override fun returnToMainMenu() {
        if (context != null && isVisible) {
            val mainActivity: MainActivity? = mainActivity
            if (mainActivity != null) {
                if (matchType != GameData.MatchType.MATCH_FRIENDS) {
                    if (presenter != null) {
                        mainActivity.openSideDrawer()
                    }
                    if (gameMode == 3) {
                        this.mainActivity!!.openSideDrawer()
                        return
                    }
                } else {
                    mainActivity.openSideDrawer()
                }
            }
        }
    }

    fun showResumeDialogOrAd(callBack: DialogCancelListener?) {
        val gamePhase = gamePhase
        if (mainActivity != null) {
            // The resume dialog and interstitial appear only in phases 3 and 5 and only while ads
            // are not removed; in every other case the caller's listener is cancelled at once.
            if ((gamePhase == 3 || gamePhase == 5) && !Storage.getInstance().isAdRemoved()) {
                // The dialog is built once and reused; its callback is replaced on each show, so
                // it always reports to the latest caller.
                if (resumeDialog == null) {
                    val hostActivity: Context = getActivity()!!
                    val game = ResumeTheGame(hostActivity, 0)
                    game.title = hostActivity.getString(R.string.resume_the_game)
                    resumeDialog = game
                }
                if (resumeDialog != null && !resumeDialog!!.isShowing) {
                    resumeDialog!!.callback = GameFragmentCallbacks(callBack, 16)
                    resumeDialog!!.setCancelable(false)
                    resumeDialog!!.show()
                }
                // The interstitial is requested even when the resume dialog was already showing.
                InitInterstitial.showInterstitial()
                return
            }
            if (callBack != null) {
                callBack.onDialogCancelled()
                Utilities.logD("mAdHandler", "activityCallBack null")
            }
        }
    }

    override fun onTimeLeft(time: Long) {
        if (activity != null && isAdded) {
            // Timer updates are applied through runOnUiThread, and only while an activity is
            // attached.
            activity!!.runOnUiThread(GameDelayedAction(this, time, 0))
        }
    }

    override fun showPlayerBid(position: Player.PlayerPosition, bidValue: Int, show: Boolean, delay: Int) {
        // A bid shown while the fragment has no context, is not visible or has no main handler is
        // dropped, not queued.
        context ?: return
        if (isVisible) {
            val handler: Handler? = mainHandler
            if (handler != null) {
                handler.post(GameFragmentPlayerCardRunnable(
                    this,
                    position,
                    bidValue,
                    show,
                    delay
                ))
            }
        }
    }

    override fun onPlayerLeft(playerId: String) {
        Utilities.logI("GF_move_friends", "onRoomCreated(): room = $playerId")
    }

    /**
     * With no multiplayer session, copy and share receive an empty room id, not null.
     */
    // Named apart on the JVM from the getter of roomId (the pending invite's room).
    @JvmName("getMultiplayerRoomId")
    fun getRoomId(): String? {
        val multiplayer: RdbMultiplayer? = multiplayer
        if (multiplayer == null) {
            return ""
        }
        return multiplayer.getRoomId()
    }

    fun showJoiningRoom() {
        if (gameMode != 3) {
            if (loadingBar != null && activity != null) {
                loadingBar!!.visibility = View.VISIBLE
            }
            if (statusText3 != null && isAdded) {
                statusText3?.apply {
                    visibility = View.VISIBLE
                    hintLayout?.visibility = View.VISIBLE
                }
                hintText?.apply {
                    visibility = View.VISIBLE
                    // The random tip index runs from 0 to size - 1, so hintMessages must hold at
                    // least one entry, or nextInt(0) throws IllegalArgumentException.
                    text = hintMessages!![random!!.nextInt(hintMessages!!.size)]
                    // Removing the pending tip task before posting again keeps a single tip timer
                    // alive however often this runs; tips change every 3000 ms.
                    timerHandler2!!.removeCallbacks(randomTipRunnable)
                    timerHandler2!!.postDelayed(randomTipRunnable, 3000)
                }
                statusText3?.text = getString(R.string.joinging_u_to_p_room)
            }
        }
    }

    override fun onGameEnded() {
        view?.findViewById<LottieAnimationView>(R.id.spadeBreakLottieView)?.let {
            Utilities.getLottieAnimation(context, "spade_broken_anim.json", LottieLoadListener(this, it))
        }
    }

    override fun onGameStart() {
        Utilities.logD("GF_move_", "Match Completed")
        context ?: return
        if (!isVisible) return
        rootView?.let {
            bottomCardsLayout = it.findViewById(R.id.bottomCards)
            bottomCardsLayout?.removeAllViews()
        }
        if (statusText3 != null && isAdded) {
            statusText3!!.text = getString(R.string.match_completed)
        }
        presenter?.matchCompleted2()
        // Without a presenter the completed match is handled by closing the room.
        if (presenter == null) onRoomClosed()
    }

    fun handleViewClick(view: View) {
        // Clicks on views that are not fully visible are ignored.
        if (view.visibility != View.VISIBLE) return

        view.isEnabled = false
        view.isClickable = false
        // The view is disabled and made unclickable before the click is dispatched, so further
        // taps during the next 1000 ms never reach this method; the task posted for that delay is
        // handed the same view.
        view.postDelayed(ViewEnableOrAnimatorStartTask(view, 0), 1000)

        when (view.id) {
            R.id.fb_login_btn_parent -> {
                if (activity != null) {
                    AnalyticsHelper.logIpr()
                    (activity as MainActivity).showFriendList(true, true, friendListCallback)
                }
            }
            R.id.copy_hostDialog -> {
                context ?: return
                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                clipboard?.let {
                    val clip = ClipData.newPlainText("Room", getRoomId())
                    it.setPrimaryClip(clip)
                    FontCache.CustomToast.getInstance().run {
                        message = "Copied successfully on clip board."
                        show()
                    }
                }
            }
            R.id.whatsApp_hostDialog -> {
                if (context != null && isAdded && activity != null) {
                    AnalyticsHelper.logIpr()
                    shareRoomLink(getRoomId(), "WhatsApp", WhatsAppLinkCallback(this))
                }
            }
            R.id.share_hostDialog -> {
                // On top of the shared one-second lock, the share button also loses its click
                // listener; the view is passed to ShareButtonLinkCallback with the share request.
                view.isEnabled = false
                view.setOnClickListener(null)
                if (context != null && isAdded && activity != null) {
                    AnalyticsHelper.logIpr()
                    shareRoomLink(getRoomId(), "GenericShare", ShareButtonLinkCallback(this, view))
                }
            }
            R.id.startGame_hostDialog -> {
                AnalyticsHelper.logSpr()
                multiplayer?.onRematch()
            }
        }
    }

    override fun showLeaderboard() {
        if (activity != null && !(activity as MainActivity).isActivityVisible) {
            FontCache.CustomToast.getInstance().run {
                message = getString(R.string.no_internet)
                show()
            }
            return
        }
        if (Storage.getInstance().getUserStats() == null) {
            FontCache.CustomToast.getInstance().run {
                message = getString(R.string.user_not_created)
                show()
            }
            return
        }
        val levelLock = Storage.getInstance().getScoreBoardLevelUnlock()
        // The leaderboard unlocks when stats carry an m entry and either its level reaches the
        // unlock level or a game has started in the activity.
        val isUnlocked = Storage.getInstance().getUserStats()!!.m != null && activity != null &&
            (Storage.getInstance().getUserStats()!!.m!!.l >= levelLock ||
                (activity as MainActivity).isGameStarted)
        if (isUnlocked) {
            if (Storage.getInstance().getScoreBoardVisibility() == 1L) {
                if (activity != null) (activity as MainActivity).onLogout()
            } else {
                if (activity != null) {
                    FontCache.CustomToast.getInstance().run {
                        message = getString(R.string.lb_not_showing)
                        show()
                    }
                }
            }
        } else if (activity != null) {
            // Any quit dialog is dismissed before the unlock dialog, so the two never show at
            // once.
            dismissQuitDialog()
            leaderboardUnlockDialog = LeaderboardUnlockDialog(requireActivity(), levelLock.toInt(),
                GameFragmentCallbacks(this, 12))
            if (activity != null) {
                leaderboardUnlockDialog!!.show()
                leaderboardUnlockDialog!!.setCancelable(false)
                AnalyticsHelper.logPlacementEvent("rewarded_available", "Leaderboard Unlock")
            }
        }
    }

    override fun onBidPlaced(bid: Int) {
        if (matchType == GameData.MatchType.MATCH_OFFLINE) {
            // Only offline matches rebuild the power-up texts, and only when the phase is non-zero
            // and actually changes; a repeated bid value skips the rebuild.
            if (gamePhase != 0 && gamePhase != bid) {
                gamePhase = bid
                if (presenter?.gameData != null) {
                    val powerUpMap = presenter?.gameData?.powerUpCard
                    if (powerUpMap != null && powerUpMap.keys != null) {
                        powerUpText1?.text = ""
                        powerUpText2?.text = ""
                        bidText?.text = ""
                        powerUpText4?.text = ""
                        powerUpText5?.text = ""
                        powerUpText6?.text = ""
                        powerUpText7?.text = ""
                        powerUpText8?.text = ""
                        // The keys are copied into a list so the map can be read by index; entries
                        // that are not a Card or that have no baseCard are skipped.
                        val playerKeys = ArrayList<Any?>(powerUpMap.keys)
                        val playerSeq1: ArrayList<BaseCard> = ArrayList<BaseCard>()
                        val playerSeq2: ArrayList<BaseCard> = ArrayList<BaseCard>()
                        for (i in playerKeys.indices) {
                            val card = powerUpMap[playerKeys[i]] as Card?
                            val baseCard = card?.baseCard
                            if (card != null && baseCard != null) {
                                playerSeq1.add(baseCard)
                            }
                        }
                        val cardComparator = MultiComparator(14)
                        Collections.sort(playerSeq1, cardComparator)
                        Collections.sort(playerSeq2, cardComparator)
                        for (cardx in playerSeq1) {
                            appendTrickCard(cardx, true)
                        }
                        for (card in playerSeq2) {
                            appendTrickCard(card, false)
                        }
                    }
                }
            }
        }
        // The phase and presenter.bidIndex take the new value in every match type, after the
        // offline rebuild has compared against the old phase.
        gamePhase = bid
        presenter?.bidIndex = bid
        if (isVisible) {
            infoText?.visibility = View.VISIBLE
            // In gameMode 1 the VIP label replaces the round number; for any other mode, a value
            // above MAX_DEALS_IN_GAME leaves the previous label in place.
            if (gameMode == 1) {
                infoText?.text = getString(R.string.vip)
            } else if (bid <= GameData.MAX_DEALS_IN_GAME) {
                infoText?.text = getString(R.string.round, bid)
            }
        }
    }

    override fun onMoveReceived(move: Moves?) {
        Utilities.logD("GF_move_", " refreshCentreCards ")
        // Each move resets the centre slots to their base spots (top at (bidAmount3, 0), right at
        // (rightX, bottomY), left at (0, centreY)) and hides the bottom slot, then redraws every
        // card in the move, so a repeated move gives the same table.
        topCardView?.run {
            x = bidAmount3.toFloat()
            y = 0.toFloat()
            setImageResource(0)
        }
        rightCardView?.run {
            x = rightX.toFloat()
            y = bottomY.toFloat()
            setImageResource(0)
        }
        leftCardView?.run {
            x = 0.toFloat()
            y = centreY.toFloat()
            setImageResource(0)
        }
        bottomCardView?.run {
            setImageResource(0)
            visibility = View.GONE
        }
        if (players != null) {
            if (activity != null) {
                (activity as MainActivity).getValidUserId()
            }
            val playedCards = GameHelper.getPlayedCards(move)
            for (item in playedCards) {
                val seqCard = item as PlayerSeqCard
                // A played card whose player sequence matches no seated player is drawn in the
                // bottom slot.
                var position: Player.PlayerPosition = Player.PlayerPosition.PLAYER_BOTTOM
                for (player in players.orEmpty()) {
                    if (player.playerSeq == seqCard.playerSequence) {
                        position = player.playerPosition
                        break
                    }
                }
                addCardToTable(CardUtils.toCard(seqCard.baseCard), position)
            }
        }
    }

    fun hideTurnIndicators() {

        // Only indicators that are currently visible are touched; the detached animation is
        // cancelled as well as cleared. rootView must already be set.
        val myGreenDot = rootView!!.findViewById<ImageView>(R.id.glowForBottomPlayer)
        if (myGreenDot != null && myGreenDot.visibility == View.VISIBLE) {
            myGreenDot.clearAnimation()
            myGreenDot.visibility = View.INVISIBLE
            val anim = myGreenDot.animation
            myGreenDot.animation = null
            anim?.cancel()
        }
        val yourTurnTag = rootView!!.findViewById<TextView>(R.id.your_turn_tag)
        if (yourTurnTag != null && yourTurnTag.visibility == View.VISIBLE) {
            yourTurnTag.clearAnimation()
            yourTurnTag.visibility = View.INVISIBLE
            val anim = yourTurnTag.animation
            yourTurnTag.animation = null
            anim?.cancel()
        }

    }

    fun checkPlayerStatsNode() {
        if (Storage.getInstance().getPlayerStatsNodeData() == null) {
            // With a blind bid, a missing stats node does not end the session; the game starts
            // straight away.
            if (isBlindBid) {
                showStatusViews()
                startGame()
                return
            }
            gameLayer?.run {
                GameViewLayer.stopWheel(leftCard.avatarWheel)
                GameViewLayer.stopWheel(topCard.avatarWheel)
                GameViewLayer.stopWheel(rightCard.avatarWheel)
            }
            // Multiplayer is disconnected and cleared before the timeout dialog, so later
            // getRoomId() calls return an empty string.
            if (multiplayer != null) {
                multiplayer?.disconnect()
                multiplayer = null
            }
            hideStatusViews()
            // When isSafeToCommit() is false, the timeout dialog is not shown here and
            // isPendingFinish records that it is still owed.
            if (!isSafeToCommit()) {
                isPendingFinish = true
                return
            }
            // A timeout dialog that is already visible is not shown a second time.
            if (timeOutDialog == null || !timeOutDialog!!.isVisible) {
                dismissAllDialogs()
                timeOutDialog = MultiplayerTimeOutDialog().apply {
                    callback = GameFragmentCallbacks(this@GameFragment, 2)
                    setCancelable(false)
                }
                timeOutDialog!!.show(fragmentManager!!, "multiplayerTimeOutDialog")
            }
        }
    }

    override fun onPlayerPassed(playerPosition: Player.PlayerPosition) {
        // The bottom slot uses the scale-translate animation and raises its parent layout, while
        // the other slots raise themselves and scale in place.
        val scaleCenter = AnimationUtils.loadAnimation(activity, R.anim.scale_center)
        val scaleTranslate = AnimationUtils.loadAnimation(activity, R.anim.scale_translate)
        if (playerPosition == Player.PlayerPosition.PLAYER_LEFT) {
            leftCardView?.apply {
                setBackgroundResource(R.drawable.rect_blue_stroke)
                bringToFront()
                startAnimation(scaleCenter)
            }
        } else if (playerPosition == Player.PlayerPosition.PLAYER_RIGHT) {
            rightCardView?.apply {
                setBackgroundResource(R.drawable.rect_blue_stroke)
                bringToFront()
                startAnimation(scaleCenter)
            }
        } else if (playerPosition == Player.PlayerPosition.PLAYER_TOP) {
            topCardView?.apply {
                setBackgroundResource(R.drawable.rect_blue_stroke)
                bringToFront()
                startAnimation(scaleCenter)
            }
        } else if (playerPosition == Player.PlayerPosition.PLAYER_BOTTOM) {
            bottomCardView?.apply {
                setBackgroundResource(R.drawable.rect_blue_stroke)
                bottomCardParentLayout?.bringToFront()
                startAnimation(scaleTranslate)
            }
        }
    }

    override fun showTrickWinner(bid: Int, position: Player.PlayerPosition) {
        if (gameLayer != null && context != null) {
            Utilities.logD("GF_move_BidL", "showBidCallout() - bidValue = $bid")
            // Only bids that are valid for the current team mode get a callout.
            if (GamePresenter.isValidBid(bid, isSpadeTeamMode))
                gameLayer!!.setBidValue(bid, position)
        }
    }

    fun hideStatusViews() {
        statusText3?.apply {
            text = ""
            visibility = View.GONE
            hintText?.visibility = View.GONE
            hintLayout?.visibility = View.GONE
            timerHandler2?.removeCallbacks(randomTipRunnable)
        }
        if (loadingBar != null && activity != null) {
            loadingBar!!.visibility = View.GONE
        }
        timerText?.apply {
            text = ""
            visibility = View.GONE
        }
    }

    fun showPlayerMessage(position: Player.PlayerPosition, message: String) {
        if (gameLayer != null && context != null && presenter != null) {
            bidOverlay?.bringToFront()
            overlayView2?.bringToFront()
            gameLayer!!.showChatMessage(position, message)
            // The follow-up task for this position is posted 1800 ms after the message appears.
            mainHandler?.postDelayed(GameFragmentPositionTask(this, position, 0), 1800)
        }
    }

    override fun requestNextMove() {
        // Once a presenter exists, its matchData must be non-null here.
        if (presenter != null && presenter!!.gameData!!.isMatchStarted()) {
            presenter!!.showScoreBoard(null, false)
        }
    }

    override fun onChatMessage(message: ChatMessage, fromRemote: Boolean) {
        // Any failure while showing chat is logged and swallowed so one bad message cannot break
        // the game screen.
        try {
            activity ?: return
            chatAdapter ?: return
            if (matchType === GameData.MatchType.MATCH_FRIENDS) {
                showChatMessage(message, fromRemote)
            } else if (presenter != null) {
                if (multiplayer != null) {
                    message.s
                }
                showChatMessage(message, fromRemote)
            }
            // Remote messages in WiFi matches are kept in pendingChatMessages as well as shown;
            // the list is never replaced, only added to.
            if (fromRemote && matchType === GameData.MatchType.MATCH_WIFI_CYRANIX) {
                pendingChatMessages.add(message)
            }
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }

    var animation: Animation? = null
    var animation2: Animation? = null
    var bottomView: View? = null
    @JvmField
    var centerLayout: ConstraintLayout? = null
    var bidCount = 0
    var cardBack: ImageView? = null
    var isMultiPlayerMatch = false

    var frameLayer: FrameLayout? = null
    var freeTrialButton: TextView? = null
    var gamePlayedCount: Int = 0
    var maxDeals = 5
    var rightGiftHandler: Handler? = null
    var fourthHandler: Handler? = null
    @JvmField
    var cardsLayout: View? = null

    var bannerShown = false
    var adImageView1: ImageView? = null
    var adImageView2: ImageView? = null
    @JvmField
    var maxBids = 0
    var cardPositions: IntArray? = null
    override fun onBidRequested() {
        Utilities.logI("GF_move_friends", "onLeaveGame()")
    }
    override fun onCardPlayed(card: Card) {
    }

    fun hideInfoPanel() {
        if (this.bottomPlayerView != null && this.bottomPlayerView!!.isShown()) {
            val view = this.bottomPlayerView
            AnimationUtil.translateView(
                view,
                0f,
                0f,
                0f,
                -(view!!.getHeight()).toFloat(),
                150,
                null
            )
            this.bottomPlayerView!!.setVisibility(View.GONE)
        }
    }

    fun setSecondaryViewVisible(visible: Boolean) {
        if (visible) CommonUtil.show2(this.bottomView) else CommonUtil.hide(this.bottomView)
    }

    fun animateSideBar() {
        val width = layoutInfoSide!!.getWidth()
        // Animates the side panel's width from maxBids up to maxBids plus its current measured
        // width over 700 ms; with maxBids 0 and a 300 px panel that is 0 to 300.
        this.cardAnimator = ValueAnimator.ofInt(maxBids, maxBids + width)
        cardAnimator!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val animatedWidth = (animation.getAnimatedValue() as Int)
                val params = layoutInfoSide!!.getLayoutParams()
                params.width = animatedWidth
                layoutInfoSide!!.setLayoutParams(params)
            }
        })

        // At the end the panel is hidden and its width reset to the value measured before
        // animating, so the next run starts from the same base width instead of the grown one.
        cardAnimator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                layoutInfoSide!!.visibility = View.GONE
                val params = layoutInfoSide!!.getLayoutParams()
                params.width = width
                layoutInfoSide!!.setLayoutParams(params)
            }
        })

        cardAnimator!!.setDuration(700)
        cardAnimator!!.start()
    }

    fun showGameInfoSide() {
        val context = getContext()
        if (context != null) {
            // The side view is built once and kept in bidView; later calls only add it again. The
            // points and bags texts are fixed values.
            if (this.bidView == null) {
                val sideView:SpadeGameInfoSideView = SpadeGameInfoSideView(GameFragmentRefreshAction(
                    this))
                sideView.sideView = LayoutInflater.from(context).inflate(R.layout.dialog_info_game_side_spade_team, null, false)
                val pgb:View? = sideView.sideView!!.findViewById(R.id.fl_root_dialog_stats)
                if(pgb != null){
                    pgb.setOnClickListener(SpadeGameInfoClickListener(sideView, 0))
                }
                val pgb2:View? = sideView.sideView!!.findViewById(R.id.rl_root_dialog_stats2)
                if(pgb2 != null){
                    pgb2.setOnClickListener(DeveloperOptionClickListener(0))
                }
                val sbtn:View? = sideView.sideView!!.findViewById(R.id.btnInGameInfo)
                if (sbtn != null){
                    sbtn.setOnClickListener(SpadeGameInfoClickListener(sideView, 1))
                }
                val tvFinalPoins: TextView? = sideView.sideView!!.findViewById(R.id.tvFinalPoints)
                if(tvFinalPoins != null){
                    tvFinalPoins.setText("-250/100")
                }
                val tvBags = sideView.sideView!!.findViewById<TextView?>(R.id.tvBags)
                this.bidView = sideView.sideView
                if (tvBags != null) {
                    tvBags.setText("40 pts.")
                }
                val tvBagsCaption = sideView.sideView!!.findViewById<TextView?>(R.id.tvBagsCaption)
                if (tvBagsCaption != null) {
                    tvBagsCaption.setText("4")
                }
            }
            // The chat container is emptied before the info layout is added, so the two do not
            // show at once.
            if (this.chatContainer != null) {
                clearViewGroup(this.chatContainer!!)
            }
            val activity = getActivity()
            if (activity != null && activity is MainActivity && this.bidView != null) {
                (activity as MainActivity).addInfolayout(this.bidView!!)
            }
            SoundHandler.playPopupSound(context)
            if (this.bidView != null) {
                MultiPlayerGameInfoSideView.slideOutSideView(this.bidView!!)
            }
        }
    }

    override fun onGameInfoRequested() {
        if (GameHelper.isMultiPlayerMatch(matchType)) {
            // The panel needs a known room (betRoomId not the -1 default) with a positive room
            // value, and either game mode 3 or a live presenter.
            if (((this.gameMode == 3) || this.presenter != null) && betRoomId >= 0 && RtmShared.findRoomValue(betRoomId, this.gameMode) > 0) {
                val multiPlayerGameInfoSideView: MultiPlayerGameInfoSideView = MultiPlayerGameInfoSideView(
                    RtmShared.findRoomValue(betRoomId, this.gameMode), this.context, this.matchType, betRoomId, this.gameMode,
                    GameFragmentSideViewListener(this)
                )
                if (this.gameMode == 3) {
                    // Only mode 3 shows the round count, taken from maxDeals.
                    multiPlayerGameInfoSideView.roundNumber = this.maxDeals
                }
                this.bidView = multiPlayerGameInfoSideView.createView()
                if (this.chatContainer != null) {
                    clearViewGroup(this.chatContainer!!)
                }
                val activity = getActivity()
                if (activity != null && this.bidView != null) {
                    (activity as MainActivity).addInfolayout(this.bidView!!)
                }
                SoundHandler.playPopupSound(context)
                if (this.bidView != null) {
                    MultiPlayerGameInfoSideView.slideOutSideView(this.bidView!!)
                }
            }
            // Runs for every multiplayer match, even when the panel was not shown. The return
            // keeps the team-mode panel from ever opening in multiplayer.
            trackGameStartStats()
            return
        }
        if (this.isSpadeTeamMode) {
            showGameInfoSide()
        }
    }

    override fun onCardsUpdated(cards: CardIds?) {
        Utilities.logD("GF_move_", "(move) refreshAllCards CardsL: CardIds" + cards)
        // Cards are replaced only after the match has started and the local player is known, and
        // only at that player's position. The view is then told to reset its cards.
        if (cards != null && presenter != null) {
            if (presenter!!.gameData.isMatchStarted && currentPlayer != null) {
                val playerPosition = currentPlayer!!.playerPosition

                val currentBidCards = GameHelper.buildCardsList2(cards)
                val presenterData = presenter!!.gameData
                if (presenterData != null) {
                    presenterData.resetCards(playerPosition, currentBidCards)
                }
                initCards()
            }
        }
    }

    fun updateGameStats() {
        if (this.userStats != null) {
            var stats: LocalStats? = null
            // Team mode uses the sc record and classic mode the c record. A missing sc record is
            // created, but a missing c record skips the count, the save and the analytics below.
            if (this.isSpadeTeamMode) {
                stats = this.userStats!!.sc
            } else {
                stats = this.userStats!!.c
            }
            if (stats == null && this.isSpadeTeamMode) {
                stats = LocalStats()
            }
            if (stats != null) {
                val gamesPlayed = stats.p + 1
                Utilities.logD("GF_stats_", "games played = " + gamesPlayed)
                stats.p = gamesPlayed
                if (this.isSpadeTeamMode) {
                    this.userStats!!.sc = stats
                } else {
                    this.userStats!!.c = stats
                }
                // The incremented count is saved before the milestones are checked, so the totals
                // below already include this game.
                Storage.getInstance().setUserStats(this.userStats)

                val stats2 = this.userStats

                if (stats2 != null) {
                    val localStats = stats2.c
                    val singlePlayerStats = stats2.sc

                    // Milestones use the sum of both modes: c.p = 4 and sc.p = 1 gives 5 and fires
                    // UF_OFF5. Only exact totals of 1, 5 and 10 log an event.
                    val totalGames = when {
                        localStats != null && singlePlayerStats != null -> localStats.p + singlePlayerStats.p
                        localStats != null -> localStats.p
                        singlePlayerStats != null -> singlePlayerStats.p
                        else -> 0
                    }

                    // --- MILESTONE LOGGING ---
                    when (totalGames) {
                        1 -> AnalyticsHelper.logEventSafely("UF_OFF1")
                        // Fired on the very first game
                        5 -> AnalyticsHelper.logEventSafely("UF_OFF5")
                        // Fired on the fifth game
                        10 -> AnalyticsHelper.logEventSafely("UF_OFF10") // Fired on the tenth game
                    }
                    logGamesPlayedMilestone(stats2)
                }
                // Only the new games-played count is sent, under the key "p".
                val hashMap: HashMap<String, Any?> = HashMap<String, Any?>()
                hashMap.put("p", gamesPlayed)
                updateComputerStats(hashMap, this.isSpadeTeamMode)
            }
        }
    }

    fun layoutBottomCards(x1: Int, x2: Int, x3: Int, x4: Int) {
        if (this.gameLayer != null) {
            this.gameLayer!!.setTeamScores(x1, x2, x3, x4)
        }
        // Positions are stored even when no layer exists yet.
        this.cardPositions = intArrayOf(x1, x2, x3, x4)
    }

    override fun onPlayerSequence(msgId: String?, playerSequence: Player.PlayerSequence?) {
        val msgType = msgId
        Utilities.logD("GF_move_", "onChatReceived : msgId = $msgId")
        // Nothing is shown without a layer and a context; the player must also resolve from the
        // sequence.
        if (this.gameLayer == null || this.context == null) {
        } else if(this.presenter != null){
             val anchorPlayer = presenter!!.getPlayerBySeq(playerSequence)
            if(anchorPlayer != null){
                val playerPosition: Player.PlayerPosition? = anchorPlayer.getPlayerPosition()

                this.frameLayer!!.bringToFront()
                if (this.overlayView != null) {
                    this.overlayView!!.bringToFront()
                }
                // A message id whose last character is 'e' is shown as an emoji; anything else,
                // including a null or empty id, goes through the chat-text path and is looked up
                // as a resource key.
                if (msgType == null || msgType.isEmpty() || msgType.get(msgType.length - 1) != 'e') {
                    this.gameLayer!!.showChatMessage(
                        playerPosition,
                        ResourcesUtils.getMessageByKey(this.context, msgType)
                    )
                    if (this.mainHandler != null) {
                        // The same 1800 ms delay applies to text and emoji; only the int given to
                        // GameFragmentPositionTask differs (2 here, 3 for emoji).
                        this.mainHandler!!.postDelayed(
                            GameFragmentPositionTask(this, playerPosition, 2), 1800
                        )
                    }
                } else {
                    this.gameLayer!!.showEmojiOrMessage(this.context, playerPosition, msgType)
                    if (this.mainHandler != null) {
                        this.mainHandler!!.postDelayed(
                            GameFragmentPositionTask(this, playerPosition, 3), 1800
                        )
                    }
                }
            }
        }

    }

    /**
     * When this event arrives, the presenter places the bid automatically.
     */
    override fun onGameOver() {
        if (this.context != null && this.presenter != null) {
            Utilities.logD("GF_move_", "(move) turnTimeOver1")
            presenter!!.autoBid(GameFragmentCallbacks(this, 4))
        }
    }

    fun initCards() {
        if (this.context == null || this.activity == null || this.activity!!.isFinishing()) {
        } else {
            Utilities.logD("GF_move_", "refresh initCards")
            // In team mode the flag is true once the bottom player has bid (bid above -1), play
            // has started, or the cards were already shown; outside team mode it is always true.
            if (isSpadeTeamMode) {
                val player = if (this.presenter == null) null else presenter!!.getPlayerAt(
                    Player.PlayerPosition.PLAYER_BOTTOM
                )
                val hasBid = player != null && player!!.getCurrentBid() > -1
                val playStarted = (this.presenter != null && presenter!!.gameData.isPlayStarted)
                val cardsShown = this.presenter != null && this.presenter!!.getGameData() != null && presenter!!.getGameData().isBottomPlayerCardShowed
                createBottomCardViews(hasBid || playStarted || cardsShown)
                return
            }
            createBottomCardViews(true)
        }
    }

    override fun showBidDialog(
        number: Int,
        listener: MakeABidDialog.OnBidSuccessListener?,
        turnPlayer: Player.PlayerPosition?
    ) {
        if (this.getActivity() == null) {
            return
        }
        // In team mode, while the bottom player's cards are still hidden, a blind-bid confirmation
        // is shown instead of the normal bid dialog. Other dialogs are closed first so only one is
        // on screen.
        if (this.isSpadeTeamMode && this.presenter!!.getGameData() != null && !this.presenter!!.getGameData()
                .isBottomPlayerCardShowed()
        ) {
            hideStatsPanel()
            dismissAllDialogs()
            val bidCallback = GameFragmentBidCallback(number, listener, this, turnPlayer)
            dismissBlindBidDialog()
            // A DialogFragment shown after the state is saved throws IllegalStateException, so the
            // dialog is skipped in that case.
            if (this.getContext() == null || this.getFragmentManager() == null || this.isStateSaved()) {
                return
            }
            this.blindBidDialog = BlindBidConfirmDialog()
            blindBidDialog!!.callback = bidCallback
            blindBidDialog!!.show(this.getFragmentManager()!!, "BlindBidConfirmDialog")
        } else {
            showBidDialog2(number, listener, turnPlayer)
        }
    }

    override fun onUserStatus(users: Users?, playerStatus: PlayerStatus?) {
        if (playerStatus != null) {
            playerStatus.getW()
        }
        // Nothing is updated when the fragment is not attached.
        if (users == null || !isAdded()) {
            return
        }

        // Seats are counted only before the match starts. A seat counts when its id is non-empty,
        // and the search status is updated only if at least one seat is filled. refreshPlayers
        // runs in both cases.
        if (!isMatchInProgress()) {
            var playersCount = 0
            if (users.getI1() != null && !users.getI1().isEmpty()) {
                playersCount = 0 + 1
            }
            if (users.getI2() != null && !users.getI2().isEmpty()) {
                playersCount++
            }
            if (users.getI3() != null && !users.getI3().isEmpty()) {
                playersCount++
            }
            if (users.getI4() != null && !users.getI4().isEmpty()) {
                playersCount++
            }
            if (playersCount > 0) {
                updateSearchStatus(playersCount)
            }
        }
        refreshPlayers(users, playerStatus)
    }

    fun connectMultiplayer() {
        if (this.mainActivity != null && this.getActivity() != null) {
            val url: String? = RemoteConfig.getServerUrl()
            // With no server URL nothing connects and any earlier multiplayer instance is kept.
            if (null != url) {
                val goServerMultiplayer = GoServerMultiplayer(url, this.gameMode)
                // The callback is set before connecting, so events raised during the connection
                // reach this fragment.
                goServerMultiplayer.setEventsCallback(this)
                goServerMultiplayer.socketClient.start()
                this.multiplayer = goServerMultiplayer
            }
        }
    }

    fun animateTableLayouts() {
        // 1. Shrink the center layout
        centerLayout?.let { view ->
            AnimationUtil.scaleViewAnimated(
                view,
                1f, 0.1f,
                1f, 0.1f,
                0.5f, 300,
                CenterLayoutScaleCallback(this)
            )
        }

        // 2. Handle the overlay layout
        overlayLayout?.let { view ->
            if (!bannerShown) {
                view.visibility = View.VISIBLE
                AnimationUtil.translateView(
                    view, 0f, 0f,
                    -resources.getDimension(R.dimen.dp100), 0f,
                    300,
                    PanelAnimationListener(this)
                )
            }
        }
    }

    override fun onRoomClosed() {
        if (this.context != null) {
            // Hides the loading bar after ending the session, only while an activity is still
            // attached.
            endGameSession(false, true, false, false)
            if (this.loadingBar != null && this.getActivity() != null) {
                this.loadingBar!!.visibility = View.GONE
            }
        }
    }

    override fun updateRoundHistory(allRounds: ArrayList<Any?>?) {
        if (this.context != null) {
            Utilities.logD("GF_move_", "setGameStarted - updatePlayersLayer:" + allRounds!!.size)
            createAndShowLayer2("setGameStarted", allRounds)
            if (this.userPreferences != null) {
                // Stores the time of the last round update in epoch milliseconds.
                PrefsWriter.putLong(
                    this.userPreferences!!.preferences,
                    "last_played_time",
                    System.currentTimeMillis()
                )
            }
        }
    }

    fun getVoiceChatState(): Int {
        if (this.getActivity() != null) {
            val activity = requireActivity() as MainActivity
            // Returns 1 only when the RECORD_AUDIO permission is granted, the login is Facebook, voice
            // chat is enabled, and the stored voice_chat_server is "1". A missing value or missing
            // app context counts as "1". Every other case returns 0.
            if (ContextCompat.checkSelfPermission(
                    activity,
                    "android.permission.RECORD_AUDIO"
                ) == 0
            ) {
                LogInUtil.getInstance()
                if (LogInUtil.isFacebookUser((requireActivity() as MainActivity).currentUser)
                    && VoicePrefs.isVoiceChatEnabled()
                ) {
                    val appContext = CyraNixApp.appContext
                    if ("1" == (if (appContext != null) appContext.getSharedPreferences("cyranix_preferences", Context.MODE_PRIVATE)
                            .getString("voice_chat_server", "1") else "1")) {
                        return 1
                    }
                }
            }
        }
        return 0
    }

    fun showTurnOverlay(
        animationStyle: Int
    ) {
        // Style 0 animates for 2000 ms and style 1 for 1500 ms; any other value shows both
        // overlays at once without animating.
        if (animationStyle == 0) {
            startTutorialAnimation(overlayView, overlayView2, 2000)
        } else if (animationStyle == 1) {
            startTutorialAnimation(overlayView, overlayView2, 1500)
        } else {
            overlayView?.visibility = View.VISIBLE
            overlayView2?.visibility = View.VISIBLE
        }
    }

    override fun onRoundResult(
        number: Int,
        list: ArrayList<Any?>,
        flag: Boolean,
        winners: Winners?,
        text: String?
    ) {
        // Delegates with the final flag false.
        onRoundResultWithFlag(number, list, flag, winners, text, false)
    }

    override fun onReconnectState(isConnected: Boolean) {
        try {
            val rdbMultiplayer = this.multiplayer
            // After an exit request the session is neither resumed nor stopped, but the presenter
            // and the wifi icon are still updated.
            if (!this.exitRequested) {
                if (isConnected) {
                    // On reconnect during a started match the session restarts and the chat list
                    // is emptied.
                    if ((rdbMultiplayer != null) && this.presenter != null && this.presenter!!.gameData.isMatchStarted && Storage.getInstance()
                            .getPlayerStatsNodeData() != null
                    ) {
                        multiplayer!!.onStart()
                        if (this.chatAdapter != null) {
                            chatAdapter!!.messages.clear()
                            chatAdapter!!.notifyDataSetChanged()
                        }
                    }
                } else if ((rdbMultiplayer != null) && this.presenter != null && this.presenter!!.gameData.isMatchStarted && Storage.getInstance()
                        .getPlayerStatsNodeData() != null
                ) {
                    // On disconnect the saved and finished flags are reset before the computer
                    // view slides in and the session stops.
                    this.gameSaved = false
                    this.gameFinished = false
                    slideInComputerView()
                    multiplayer!!.onStop()
                }
            }
            Utilities.logD(
                "GF_move_friends",
                "updateNetworkConnection() : connected = " + isConnected.toString()
            )
            if (this.presenter != null) {
                presenter!!.setConnected(isConnected)
            }
            if (this.getActivity() != null) {
                val wifiIcon = (getActivity() as MainActivity)?.findViewById<ImageView>(R.id.wifiIcon)
                if (wifiIcon != null) {
                    // The background is cleared first so the old icon does not stay when the new
                    // one is set.
                    wifiIcon.setBackgroundResource(0)
                    if (isConnected) {
                        wifiIcon.setBackgroundResource(R.drawable.wifi)
                        return
                    }
                    wifiIcon.setBackgroundResource(R.drawable.wifi_notconnected)
                }
            }

        } catch (e: Exception) {
            com.nortalor.cyranix.rdb.util.CommonUtil.logException(e)
            e.printStackTrace()
        }
    }

    fun isMatchInProgress(): Boolean {
        Utilities.logD("GF_move_", "stateListener gamePresenter " + this.presenter)
        if (this.presenter != null) {
            Utilities.logD(
                "GF_move_",
                "stateListener gamePresenter isMatchStarted" + presenter!!.gameData.isMatchStarted
            )
        }
        // False whenever no presenter exists yet.
        return this.presenter != null && presenter!!.gameData.isMatchStarted
    }

    fun updateTimerText() {
        // The timer text is left untouched while a blind bid is pending.
        if (isBlindBid) {
            return
        }
        // Shows minutes within the hour and seconds within the minute, so hours are dropped:
        // 125000 ms gives "02:05", and 3725000 ms (1 h 2 min 5 s) also gives "02:05".
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        timerText!!.text =
            String.format(
                Locale.ENGLISH,
                "%02d:%02d", *arrayOf<Any?>(
                    TimeUnit.MILLISECONDS.toMinutes(remainingTimeMillis) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(
                            remainingTimeMillis
                        )
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(remainingTimeMillis) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            remainingTimeMillis
                        )
                    )
                )
            )
    }
    var cardsDealt = 0
    var isValidPlayer = false
    var olderPlayerScore = 0f
    @JvmField
    var pendingCards: ArrayList<String>? = null
    /**
     * Completed rounds replayed into player scores by initGamePresenter, then set to null.
     */
    var pendingMessages: ArrayList<Any?>? = null
    var chestHours: Long = 0
    var imagesCheck = 0
    var isSearchingOpponents = false
    @JvmField
    var isAnimating2 = false
    var baseChildCount: Int = 0
    var gameIntent: Intent? = null
    var isOverlayVisible = false
    var allPlayers: ArrayList<Any?>? = null
    @JvmField
    var uiHandler: Handler? = null
    var bidInProgress = false
    var animator: ValueAnimator? = null
    var adParent: RelativeLayout? = null
    var chestSeconds: Long = 0
    val nextRoundTask = GameFragmentDelayedTask(this, 6)

    fun isOnlineMatch(): Boolean {
        val matchType = matchType
        // A null match type counts as online. Only offline and tutorial matches return false, so
        // wifi matches count as online.
        return matchType == null || (matchType != MatchType.MATCH_OFFLINE && matchType != MatchType.MATCH_TUTORIAL)
    }

    fun showPopupNativeAd(
        nativeAd: NativeAd?,
        popupAdEvent: PopupTriggeredNativeAd.PopupAdEvent?,
    ) {
        try {
            if (activity == null) return
            val promptTriggeredNativeAd = PopupTriggeredNativeAd()
            promptTriggeredNativeAd.nativeAd = nativeAd
            promptTriggeredNativeAd.adEvent = popupAdEvent
            // fragmentManager!! throws when the fragment is detached. The catch below only prints
            // the exception.
            promptTriggeredNativeAd.show(fragmentManager!!, "popupTriggeredNativeAd")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dealCards(playerPosition: PlayerPosition, deal: Deal) {

        if (gameLayer == null || context == null) return
        // Only the bottom seat gets the blind-bid flag. Every other seat is dealt with show set to
        // false.
        var show = false
        if (playerPosition == PlayerPosition.PLAYER_BOTTOM) {
            val roundData = presenter?.gameData
            show = roundData != null && roundData.isBlindBid
        }
        gameLayer!!.updateDeal(context, playerPosition, deal, show)
    }

    fun isTriggeredAd1Visible(): Boolean {
        val root = rootView ?: return false
        val triggeredAdParent =
            root.findViewById<RelativeLayout>(R.id.triggeredAdViewParent1)
        val triggeredImageView =
            root.findViewById<ImageView>(R.id.triggeredImageView1)
        // Both the parent and its image must be visible. A view that isn't found counts as not
        // visible.
        return triggeredAdParent != null && triggeredAdParent.visibility == View.VISIBLE
                && triggeredImageView != null && triggeredImageView.visibility == View.VISIBLE
    }

    // Method to check if the triggeredAdParent2 is visible and the triggeredImageView2 is visible
    fun isTriggeredAd2Visible(): Boolean {
        val root = rootView ?: return false
        val triggeredAdParent2 =
            root.findViewById<RelativeLayout>(R.id.triggeredAdViewParent2)
        val triggeredImageView2 =
            root.findViewById<ImageView>(R.id.triggeredImageView2)
        return triggeredAdParent2 != null && triggeredAdParent2.visibility == View.VISIBLE
                && triggeredImageView2 != null && triggeredImageView2.visibility == View.VISIBLE
    }

    fun showCurrentGameStats(
        playerPositionType: PlayerPosition?,
        user: User?,
        st: List<*>?,
        player: Player?,
        playerIndex: Int,
        multiPlayerStats: MultiPlayerStats?,
        showInvite: Boolean,
        userId: String?,
        appVersion: String?,
        playType: Int,
    ) {
        if (!isSafeToCommit()) return
        dismissAllDialogs()
        var blackListed = false
        var blockTargetId: String? = null
        // Only other seats are looked up, so the bottom seat never gets a block target.
        if (multiplayer != null && multiplayer!!.users != null && player != null && player.playerPosition !== PlayerPosition.PLAYER_BOTTOM) {
            blockTargetId = multiplayer!!.users?.let { GameHelper.getPlayerUid(it, player.playerSeq) }
            if (blockTargetId != null && !blockTargetId.isEmpty()) {
                val blackListedList = ArrayList<String>()
                val blackListedStr = Storage.getInstance().blackListed
                if (blackListedStr != null && !blackListedStr.isEmpty()) {
                    // The stored blacklist is one comma-separated string of uids. dropLastWhile
                    // drops trailing empty pieces, so "a,b," gives [a, b].
                    blackListedList.addAll(
                        blackListedStr.split(",".toRegex()).dropLastWhile { it.isEmpty() })
                }
                blackListed = blackListedList.contains(blockTargetId)
                // A muteMap entry for this uid overrides the stored blacklist result, whether it
                // is true or false. muteMap must be non-null whenever a non-bottom seat with a uid
                // is shown.
                for (key in muteMap!!.keys) {
                    if (blockTargetId == key) {
                        blackListed = muteMap!![key]!!
                        break
                    }
                }
            }
        }
        // One dialog instance is reused. Every field below is reassigned before show, so values
        // from the previously shown player are overwritten.
        if (gameStatsView == null) gameStatsView = CurrentGameStatsView()

        gameStatsView!!.context = context
        gameStatsView!!.player = player
        gameStatsView!!.playerPosition = playerPositionType
        gameStatsView!!.user = user
        gameStatsView!!.statItems = st
        gameStatsView!!.multiPlayerStats = multiPlayerStats
        gameStatsView!!.listener = GameFragmentStatsListener(this, player)
        gameStatsView!!.playerIndex = playerIndex
        gameStatsView!!.showInvite = showInvite
        gameStatsView!!.userId = userId
        gameStatsView!!.blockTargetId = blockTargetId
        gameStatsView!!.chatEnabled = blackListed
        gameStatsView!!.appVersion = appVersion
        gameStatsView!!.playType = playType
        gameStatsView!!.matchType = matchType
        try {
            val parent = activity
            // Shows only when the dialog isn't added or visible and no fragment holds the tag, so
            // repeated taps can't stack two copies.
            if (parent != null && parent.supportFragmentManager != null && gameStatsView != null && !gameStatsView!!.isAdded && !gameStatsView!!.isVisible && parent.supportFragmentManager.findFragmentByTag(
                    "currentGameStatsDialog"
                ) == null
            ) {
                gameStatsView!!.show(parent.supportFragmentManager, "currentGameStatsDialog")
                SoundHandler.playPopupSound(context)
            }
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }

    override fun onRoundResultWithFlag(
        round: Int,
        messages: ArrayList<Any?>,
        newDeal: Boolean,
        winners: Winners?,
        state: String?,
        mode: Boolean,
    ) {
        // Messages are kept when the presenter isn't ready. Nothing in the block below runs
        // without a presenter.
        if (presenter == null) pendingMessages = messages
        if (this.context != null && this.presenter != null) {
            Utilities.logD(
                "GF_move_",
                "(move) onUpdateRound : Round : len = " + round + " : " + messages.size + " restoreOnly=" + mode
            )
            // A restore-only update leaves isCardOnTable as it was, because no new deal starts.
            if (!mode) {
                isCardOnTable = false
            }

            // Round 1 and empty message lists skip score handling. mode true only restores scores,
            // and false starts a new deal.
            if (round > 1 && messages.size > 0) {
                if (mode)
                    presenter!!.restoreRoundScores(messages as ArrayList<Round>)
                else presenter!!.startNewDeal(messages as ArrayList<Round>, newDeal)
            }
        }

        // Runs even when context or presenter is missing. Its exceptions are caught so the
        // spade-team layout below still runs.
        try {
            onBidPlaced(round)
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
        if (isSpadeTeamMode && round == 1) {
            try {
                layoutBottomCards(0, 0, 0, 0)
            } catch (e: Exception) {
                CommonUtil.logException(e)
            }
        }
    }

    fun startGame() {
        if (multiplayer == null) connectMultiplayer()
        // Zero or negative room ids become -1 before the room value lookup.
        if (betRoomId <= 0) betRoomId = -1
        MainActivity.lastCheckTime =
            (RtmShared.findRoomValue(betRoomId, gameMode)).toLong()
        isSearchingOpponents = false
        allFourPlayersJoined = false
        cachedBids = null
        val multiplayer = multiplayer
        if (multiplayer != null) {
            val roomValue = betRoomId
            val mode = gameMode
            getVoiceChatState()
            multiplayer.onScoreChange(roomValue, mode)
        }
        // Cleared so createAndShowLayer2 builds a fresh layer. The state call uses ?. in case no
        // layer was created.
        gameLayer = null
        createAndShowLayer2("Started", ArrayList<Any>())
        gameLayer?.setControlsVisibility(4, true)
        // isSearchingOpponents was just set to false, so this depends only on the server URL, mode
        // not being 3, and not being a blind bid.
        if (GoRewards.hasServerUrl() && gameMode != 3 && !isSearchingOpponents && !isBlindBid) {
            isSearchingOpponents = true
            // With a 35000 ms timeout the countdown starts at 35 s and the first tick comes after
            // 1000 ms.
            val timeout = 35000
            scheduleTimeout(timeout.toLong())
            if (statusText3 != null && isAdded) {
                showStatusViews()
                statusText3!!.text = getString(R.string.searching_for_opponents)
            }
        }
    }

    override fun onTurnTimeOver() {
        if (context == null || presenter == null) return
        Utilities.logD("GF_move_", "(move) turnTimeOver animateCard")
        presenter!!.autoPlayCurrentPlayer()
    }

    fun isOfflineMatch(): Boolean {
        // Unlike isOnlineMatch(), null is treated as offline here. Wifi and tutorial types return
        // false.
        return if (matchType != null) matchType == MatchType.MATCH_OFFLINE else true
    }

    fun startNextRoundTimer() {
        val context = context
        Utilities.logD("GF_", "starting next round timer for: $chatMessageCount")
        // Nothing is posted once chatMessageCount is 0 or less, or when there is no handler or
        // context.
        if (chatMessageCount <= 0 || mainHandler == null || context == null) return
        // Removing before reposting keeps at most one nextRoundTask pending on mainHandler.
        mainHandler!!.removeCallbacks(nextRoundTask)
        mainHandler!!.postDelayed(nextRoundTask, 1000)
        val scoreBoardDialog = scoreBoardDialog ?: return
        val secondsLeft = chatMessageCount
        val nextRoundText = scoreBoardDialog.nextRoundText
        if (nextRoundText != null && scoreBoardDialog.context != null) {
            if (secondsLeft <= 0) {
                nextRoundText.text = ""
                CommonUtil.hideView(nextRoundText)
                return
            }
            nextRoundText.text = scoreBoardDialog.getString(R.string.next_round_in, secondsLeft)
            nextRoundText.visibility = View.VISIBLE
        }
    }

    override fun onPlayerNameChanged(text: String?, uid: String?) {
        if (gameLayer == null)
            return
        if (context == null)
            return
        if (uid == null)
            return
        // bidOverlay must be non-null whenever gameLayer exists.
        bidOverlay!!.bringToFront()
        overlayView2?.bringToFront()
        val playerPosition: PlayerPosition? = when (uid) {
            gameLayer?.bottomCard?.info?.uId -> {
                gameLayer?.bottomCard?.info?.playerPosition
            }
            gameLayer?.leftCard?.info?.uId -> {
                gameLayer?.leftCard?.info?.playerPosition
            }
            gameLayer?.topCard?.info?.uId -> {
                gameLayer?.topCard?.info?.playerPosition
            }
            gameLayer?.rightCard?.info?.uId -> {
                gameLayer?.rightCard?.info?.playerPosition
            }
            else -> null
        }
        if (playerPosition != null) {
            bidOverlay!!.bringToFront()
            overlayView2?.bringToFront()
            gameLayer?.showEmojiOrMessage(context, playerPosition, text)
        }
        // Posted even when the uid matches no seat, in which case the task gets a null position.
        // It runs 1800 ms after the message is shown.
        mainHandler?.postDelayed(
            GameFragmentPositionTask(this, playerPosition, 4),
            1800
        )
    }

    fun scheduleTimeout(timeoutMs: Long) {
        // All callbacks of the old handler are dropped so only one countdown runs at a time.
        timeoutHandler?.let {
            it.removeCallbacksAndMessages(null)
            timeoutHandler = null
        }
        remainingTimeMillis = timeoutMs
        updateTimerText()
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one, such as the main thread.
        timeoutHandler = Handler()
        timeoutHandler!!.postDelayed(searchRunnable, 1000)
    }

    /**
     * Shows the new gift callout above the emoji button, at most twice per match.
     */
    override fun clearTable() {
        // Every check must pass, including a 50% random chance. Otherwise this method changes
        // nothing.
        if (context != null && gameLayer != null && Storage.getInstance().hasUserUsedNewGifts()
            && isOnlineMatch()
            && CommonUtil.randomChance(50)
            && presenter != null
            && !TextUtils.isEmpty(Storage.getInstance().lastPlayedMatchId)
            && emojiButton != null
        ) {
            val timeStringsJson = Storage.getInstance().newGiftCallOutData
            var callOutData: JSONObject? = null
            val isValidData: Boolean
            // No stored data means the callout hasn't been shown yet, so it is allowed.
            if (TextUtils.isEmpty(timeStringsJson)) {
                isValidData = true
            } else {
                var withinLimit: Boolean
                try {
                    callOutData = JSONObject(timeStringsJson)
                    val gameMatchId = callOutData.optString("matchKey")
                    var dialogShownCount = callOutData.optInt("count")
                    // Reset count for a new match
                    if (gameMatchId != Storage.getInstance().lastPlayedMatchId) {
                        callOutData.put("count", 0)
                        dialogShownCount = 0
                    }
                    // At most two callouts per match id. A stored count of 0 or 1 passes.
                    withinLimit = dialogShownCount < 2
                } catch (e: Exception) {
                    CommonUtil.logException(e)
                    // Stored data that can't be parsed blocks the callout.
                    withinLimit = false
                }
                isValidData = withinLimit
            }
            if (isValidData) {
                val gameLayer = gameLayer!!
                val context = context
                val emojiButton = emojiButton
                val callOutMsg = getString(R.string.show_you_are_happy)
                val cardsOverlay = cardsOverlay
                val giftCalloutText = giftCalloutText
                var newGiftShown = false
                // The layer is cleared only on this path.
                gameLayer.hideGiftCallout(context)
                if (context != null && cardsOverlay != null) {
                    // Set to GONE first so that the visibility check below passes for
                    // cardsOverlay.
                    cardsOverlay.visibility = View.GONE
                }
                if (context != null && cardsOverlay != null && giftCalloutText != null
                    && cardsOverlay.visibility != View.VISIBLE
                    && emojiButton != null && emojiButton.visibility == View.VISIBLE
                ) {
                    giftCalloutText.setText(callOutMsg)
                    // Kept invisible so it is measured before being positioned
                    cardsOverlay.visibility = View.INVISIBLE
                    cardsOverlay.post(GameAnimationRunnable(gameLayer, context, emojiButton, 0))
                    newGiftShown = true
                }
                // Increment the shown count for this match
                if (newGiftShown) {
                    val timeStringsUpdated = JSONObject()
                    try {
                        timeStringsUpdated.put(
                            "matchKey",
                            Storage.getInstance().lastPlayedMatchId
                        )
                        val count =
                            if (callOutData == null) 1 else 1 + callOutData.optInt("count")
                        timeStringsUpdated.put("count", count)
                        Storage.getInstance().newGiftCallOutData = timeStringsUpdated.toString()
                    } catch (e: JSONException) {
                        CommonUtil.logException(e)
                    }
                }
            }
        }
    }

    override fun onAnimationsFinished() {
        createBottomCardViews(true)
    }

    fun trackGameStartStats() {
        // Track Game Start Stats
        var blitzModeStats: BlitzModeStats? = null
        if (TextUtils.isEmpty(Storage.getInstance().lastPlayedMatchId) || Storage.getInstance().lastPlayedMatchId!!
                .equals(null, ignoreCase = true)
            || (TextUtils.isEmpty(Storage.getInstance().lastPlayedMatchId) && MainActivity.debugEnabled)
        ) {
            MainActivity.debugEnabled = false
            return
        }
        Storage.getInstance().lastPlayedMatchId = null
        val betAmount = RtmShared.findRoomValue(betRoomId, gameMode)
        if (betAmount > 0)
            AnalyticsHelper.logSpendVirtualCurrency(betAmount.toLong(), "Game Start")
        val userStats = Storage.getInstance().userStats
        if (userStats != null) {
            val multiPlayerStats = userStats.m
            if (multiPlayerStats != null) blitzModeStats = multiPlayerStats.q
            val totalPlayed: Int =
                if (multiPlayerStats != null && blitzModeStats != null) multiPlayerStats.p + blitzModeStats.p else multiPlayerStats?.p
                    ?: 0
            when (totalPlayed) {
                1 -> AnalyticsHelper.logEventSafely("UF_ON1")
                5 -> AnalyticsHelper.logEventSafely("UF_ON5")
                10 -> AnalyticsHelper.logEventSafely("UF_ON10")
            }
            logGamesPlayedMilestone(userStats)
        }
    }

    fun updateTreasureChestTimer() {
        // 0 means no chest timer is running, so the countdown text and animation are hidden.
        if (lastUpdateTime == 0L) {
            cardsCountText!!.visibility = View.GONE
            lottieView!!.visibility = View.GONE
            return
        }
        // Remaining time is the stored chest duration minus the time elapsed since lastUpdateTime.
        val initialTime = (System.currentTimeMillis() - lastUpdateTime)
        val remainingMillis = Storage.getInstance().treasureChestTime - initialTime
        if (remainingMillis > 0) {
            cancelPendingRunnable()
            // Splits the remainder into parts. 3,723,000 ms gives 1 h, 2 min and 3 s, with
            // countdownMinutes holding the minutes. % 24 drops whole days.
            countdownSeconds = remainingMillis / 1000 % 60
            countdownMinutes = remainingMillis / 1000 / 60 % 60
            countdownHours = remainingMillis / 1000 / 60 / 60 % 24
            // Removed before reposting so ticks aren't doubled. The 1 ms delay makes the first
            // tick almost immediate.
            countdownHandler!!.removeCallbacks(countdownRunnable)
            countdownHandler!!.postDelayed(countdownRunnable, 1)
        } else {
            cancelPendingRunnable()
            cardsCountText!!.visibility = View.GONE
            isAnimating2 = true
            stopLoadingAnimation()
            postDelayedAction()
        }
    }

    fun addCardToTable(card: Card?, playerPositionType: PlayerPosition?) {
        Utilities.logD("addCardToTableDirectly ", " playerPosition " + playerPositionType + " card " + card)
        val position = playerPositionType ?: return
        Utilities.logD("showHideSubscriptionOnCardChange ", "card no to be shown = $isCardOnTable")

        // For the first card on the table while cards can't be seen, online non-wifi matches click
        // the action button. GameFragmentDelayedTask 11 is then posted to run after 30 s.
        if (!canSeeCards && !isCardOnTable && !isPendingInvite) {
            val match = matchType
            if (match != MatchType.MATCH_OFFLINE && match != MatchType.MATCH_WIFI_CYRANIX) actionButton!!.performClick()
            val uiHandler = Handler(Looper.getMainLooper())
            uiHandler.postDelayed(GameFragmentDelayedTask(this, 11), 30000)
        }
        if (!isPendingInvite && !isCardOnTable && canSeeCards) {
            val match = matchType
            if (match != MatchType.MATCH_OFFLINE && match != MatchType.MATCH_WIFI_CYRANIX) actionButton!!.performClick()
        }
        // Set after the checks above, so those clicks happen only until isCardOnTable is reset by
        // a non-restore round update.
        isCardOnTable = true

        // Each other seat reuses one ImageView placed at stored coordinates. The image is cleared
        // first, so a null card leaves the slot blank.
        if (position === PlayerPosition.PLAYER_TOP) {
            topCardView!!.setX(cardsDealt.toFloat())
            topCardView!!.setY(bidAmount2.toFloat())
            topCardView!!.setImageResource(0)
            if (card != null) topCardView!!.setImageResource(card.resId)

        } else if (position === PlayerPosition.PLAYER_RIGHT) {
            rightCardView!!.setX(gamesCount.toFloat())
            rightCardView!!.setY(bottomY.toFloat())
            rightCardView!!.setImageResource(0)
            if (card != null) rightCardView!!.setImageResource(card.resId)

        } else if (position === PlayerPosition.PLAYER_LEFT) {
            leftCardView!!.setX(maxTricks.toFloat())
            leftCardView!!.setY(centreY.toFloat())
            leftCardView!!.setImageResource(0)
            if (card != null) leftCardView!!.setImageResource(card.resId)

        } else if (position === PlayerPosition.PLAYER_BOTTOM) {
            // The previous bottom card view is hidden, then the new card's view is looked up by
            // its tag among the views in rootView.
            bottomCardView?.visibility = View.GONE
            if (card != null) bottomCardView = rootView!!.findViewWithTag(card.baseCard.cardTag)
            val context = context
            if (bottomCardView == null && context != null) {
                // No view for this card in the hand, so a new one is added to the bottom card parent
                bottomCardView = ImageView(context)
                // A fallback view is sized cardWidth by cardHeight and scaled to 85%.
                val params = LinearLayout.LayoutParams(cardWidth, cardHeight)
                bottomCardView!!.setLayoutParams(params)
                if (card != null) bottomCardView!!.setImageResource(card.resId)
                bottomCardView!!.scaleX = 0.85f
                bottomCardView!!.scaleY = 0.85f
                val parentLayout = rootView!!.findViewById<LinearLayout>(R.id.bottomCardParent)
                parentLayout.addView(bottomCardView)
                parentLayout.bringToFront()
                parentLayout.visibility = View.VISIBLE
            }

            bottomCardView?.let {
                it.setX(cardsDealt.toFloat())
                it.setY(bidCount.toFloat())
            }
        }
    }

    var playersMatched = false
    var wasResumed = false
    @JvmField
    var adContainer2: FrameLayout? = null
    var chatFilterWords: List<*>? = null
    var roundEnded = false
    var bidRetries = 0
    fun exitGameScreen(fromEvent: Boolean, animated: Boolean) {
        if (activity != null && (animated || isVisible()) && isFragmentStateActive()) {
            fragmentManager!!.popBackStack()
            // Mode 3 never shows the lobby from here. Other modes show it only when MainActivity
            // has none, so a second lobby is not created.
            if (gameMode == 3) {
                if (activity != null) {
                    return
                }
            } else if ((activity as MainActivity).getLobbyFragment() == null) {
                (activity as MainActivity).openLobby(fromEvent)
            }
        }
    }

    fun resetLottieAnimation() {
        if (lottieView != null && lottieView!!.isAnimating) {
            lottieView!!.setProgress(0f)
            lottieView!!.playAnimation()
        }
    }

    override fun onPlayerJoined(public: String?) {
        val BID_TAG = "GF_move_BidL"
        Utilities.logD(BID_TAG, "(move) bidListener onUpdateBidPlayer $public")
        // Null or empty sequence strings, and updates while hidden or before the presenter exists,
        // are ignored.
        if (context != null && isVisible() && presenter != null && public != null && !public.isEmpty()) {
            presenter!!.updateCurrentTurn(GameHelper.parseSequence(public))
        }
    }

    fun showChatMessage(message: ChatMessage, showToast: Boolean) {
        try {
            val msg = ChatMessageWithName()
            msg.message = message.getM()
            msg.seq = message.getS()
            // Messages whose sequence maps to no player are dropped. An unknown sequence string
            // makes valueOf throw, which the catch below only logs.
            if (presenter != null && presenter!!.getPlayerBySeq(Player.PlayerSequence.valueOf(message.getS())) != null) {
                msg.name = presenter!!.getPlayerBySeq(Player.PlayerSequence.valueOf(message.getS())).getName()
                val adapter = chatAdapter!!
                val messages = adapter.messages
                if (messages != null) {
                    messages.add(msg)
                }
                adapter.notifyDataSetChanged()
                chatRecycler!!.scrollToPosition(chatAdapter!!.messages.size - 1)
                if (matchType !== GameData.MatchType.MATCH_FRIENDS && isChatEnabled && !bidInProgress && gameLayer != null && presenter!!.getPlayerBySeq(
                        Player.PlayerSequence.valueOf(message.getS())
                    ).getPlayerPosition() !== Player.PlayerPosition.PLAYER_BOTTOM
                ) {
                    if (adContainer2 != null && chatBadge != null && adContainer2!!.getVisibility() != View.VISIBLE) {
                        chatBadge!!.setVisibility(View.VISIBLE)
                    }
                }
                // In the condition below, && binds tighter than ||. Full text is shown in two
                // cases: a friends match with adContainer2 hidden, or a WiFi or chat-enabled match
                // outside bidding where adContainer2 is hidden or the match is WiFi.
                if (showToast && !message.getM().isEmpty()) {
                    // Show the text itself where chat is allowed, otherwise only a "sent a message" notice
                    if (matchType === GameData.MatchType.MATCH_FRIENDS && adContainer2 != null && adContainer2!!.getVisibility() != View.VISIBLE
                        || (matchType === GameData.MatchType.MATCH_WIFI_CYRANIX || multiplayer != null && multiplayer!!.getUserId() == Storage.getInstance().chatEnabledForMatchId) && !bidInProgress && (adContainer2!!.getVisibility() != View.VISIBLE || matchType === GameData.MatchType.MATCH_WIFI_CYRANIX)
                    ) {
                        if (context != null) {
                            val realMsg =
                                CommonUtil.filterObsceneWords(context, chatFilterWords, message.getM())
                            showPlayerMessage(
                                presenter!!.getPlayerBySeq(Player.PlayerSequence.valueOf(message.getS())).getPlayerPosition(),
                                realMsg
                            )
                            return
                        }
                    } else {
                        if (isChatEnabled && !bidInProgress && !hasSentMessageNotice) {
                            if (presenter!!.getPlayerBySeq(Player.PlayerSequence.valueOf(message.getS())).getPlayerPosition() !== Player.PlayerPosition.PLAYER_BOTTOM) {
                                // The flag is set here and not cleared in this method, so this
                                // notice appears once however many later messages fail the
                                // condition above.
                                hasSentMessageNotice = true
                                showPlayerMessage(
                                    presenter!!.getPlayerBySeq(Player.PlayerSequence.valueOf(message.getS())).getPlayerPosition(),
                                    msg.name + " " + getString(R.string.sentMessgae)
                                )
                            }
                        }
                        return
                    }
                }
            }
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }

    fun cancelPendingRunnable() {
        if (countdownHandler != null) {
            // Removes only countdownRunnable; other callbacks on this handler stay queued.
            countdownHandler!!.removeCallbacks(countdownRunnable)
        }
    }

    override fun onRoomReady() {
    }

    fun animateCardToX(cardView: View?, targetX: Int, preDelay: Int, duration: Int, degrees: Int) {
        // Spins from degrees to 360 and shrinks to 0.7 in a fixed 100 ms. The duration argument
        // goes to RotationEndListener, not this set; degrees 180 turns the card half a circle.
        val animX: ObjectAnimator = ObjectAnimator.ofFloat(cardView, "x", targetX.toFloat())
        val animR: ObjectAnimator = ObjectAnimator.ofFloat(cardView, "rotation", degrees.toFloat(), 360f)
        val animScaleX: ObjectAnimator = ObjectAnimator.ofFloat(cardView, "scaleX", 0.7f)
        val animScaleY: ObjectAnimator = ObjectAnimator.ofFloat(cardView, "scaleY", 0.7f)
        val animatorSet = AnimatorSet()
        animatorSet.setStartDelay(preDelay.toLong())
        animatorSet.playTogether(animX, animR, animScaleX, animScaleY)
        animatorSet.setDuration(100)
        animatorSet.addListener(RotationEndListener(this, cardView, duration))
        animatorSet.start()
    }

    fun showInviteAccepted(data: String?, inviteId: String?, opponentName: String?) {
        if (context == null || data == null || inviteId == null || opponentName == null) return
        InvitedData.switchToMatch(data)
        // Toast once per invite: only for an invited id not yet accepted. Recording it makes
        // repeat calls for that id silent.
        if (InvitedData.invitedUsers
                .contains(inviteId) && !InvitedData.pendingInvites.contains(
                inviteId
            )
        ) {
            if (!InvitedData.pendingInvites.contains(inviteId)) {
                InvitedData.pendingInvites.add(inviteId)
            }
            val toast = FontCache.CustomToast.getInstance()
            toast.message = getString(R.string.match_request_accepted, opponentName)
            toast.show()
        }
    }

    fun refreshUserStats() {
        if (activity != null) {
            (activity as MainActivity).fetchUserStats()
        }
    }

    override fun onMoveUpdate(moves: Moves?) {
        if (context != null && presenter != null) {
            // For a LocalMultiplayer, hand counts wait until match data has players; other
            // multiplayer types apply them at once.
            if (presenter!!.gameData.getPlayers() != null || multiplayer !is LocalMultiplayer) {
                val data = GameHelper.getSequenceMoveMap(moves)
                presenter!!.updateHandsMade(data)
                Utilities.logD("GF_move_", "(move) onMoveDataUpdate - playerSeqHands $data size ${data.size}")
            }
        }
    }

    fun animateCardToY(
        startY: Int, preDelay: Int, cardView: View?, duration: Int,
        container: CardDistribution?, startX: Int, degrees: Int
    ) {
        // Same as animateCardToX but on the y axis; startX and container go to the end listener.
        val animY: ObjectAnimator = ObjectAnimator.ofFloat(cardView, "y", startY.toFloat())
        val animR: ObjectAnimator = ObjectAnimator.ofFloat(cardView, "rotation", degrees.toFloat(), 360f)
        val animScaleX: ObjectAnimator = ObjectAnimator.ofFloat(cardView, "scaleX", 0.7f)
        val animScaleY: ObjectAnimator = ObjectAnimator.ofFloat(cardView, "scaleY", 0.7f)
        val animatorSet = AnimatorSet()
        animatorSet.setStartDelay(preDelay.toLong())
        animatorSet.playTogether(animY, animR, animScaleX, animScaleY)
        animatorSet.setDuration(100)
        animatorSet.addListener(
            RotatedCardEndListener(
                this, duration, container,
                cardView, startX
            )
        )
        animatorSet.start()
    }

    fun handleBackPress() {
        val context: Context? = this.context
        // Assumes the fragment's context is its host Activity. The whole handler is skipped once
        // that activity is finishing.
        if (context != null && !(context as Activity).isFinishing) {
            if (GoRewards.hasServerUrl()) {
                val type = matchType
                // With rewards active, this quit dialog takes priority over the matchmaking wait
                // toast below for a random or friends match not yet in progress.
                if ((type === GameData.MatchType.MATCH_RANDOM_PLAYERS || type === GameData.MatchType.MATCH_FRIENDS) && !isMatchInProgress()
                    && gameMode != 3
                ) {
                    showQuitDialog()
                    return
                }
            }
            val view: View? = loadingBar
            // Back is absorbed with a toast while the loader is visible and players are not yet
            // matched.
            if (view != null && view.visibility == View.VISIBLE && !playersMatched) {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = context.getString(R.string.please_wait_till_we_match_players)
                toast.show()
                return
            }
            val type = matchType
            if (type !== GameData.MatchType.MATCH_RANDOM_PLAYERS && type !== GameData.MatchType.MATCH_FRIENDS || !isMatchInProgress()) {
                if (gameMode == 3) {
                    if (!exitRequested) {
                        val round = currentRound
                        if (round != -1 && round != 0 || multiplayer == null) {
                            endGameSession(true, true, false, false)
                        } else {
                            if (activity != null) {
                                (activity as MainActivity).onGameExitRequested(false)
                            }
                            // Marks the first back press as handled. With currentRound -1 or 0 and
                            // a multiplayer, the first press asks the activity and a second press
                            // then reaches endGameSession.
                            currentRound = 1
                        }
                    }
                } else {
                    showQuitDialog()
                }
            } else if (isSafeToCommit()) {
                dismissAllDialogs()
                val penaltyForLeavingMatch = Storage.getInstance().penaltyForLeavingMatch
                // The dialog is built once and reused, so penalty and room value keep what they
                // were when it was first created.
                if (multiplayerQuitDialog == null && activity != null) {
                    val hostActivity = requireActivity()
                    val dialog = MultiplayerGameQuitDialog(hostActivity)
                    dialog.penaltyAmount = ""
                    dialog.roomValue = ""
                    dialog.hostActivity = hostActivity
                    dialog.dismissable = true
                    multiplayerQuitDialog = dialog
                    // Overwrites the empty placeholders set just above, before the listener is
                    // attached.
                    dialog.penaltyAmount = penaltyForLeavingMatch.toString()
                    multiplayerQuitDialog!!.roomValue = RtmShared.findRoomValue(betRoomId, gameMode).toString()
                    multiplayerQuitDialog!!.listener = QuitDialogListener(this, penaltyForLeavingMatch)
                }
                try {
                    val quitDialog: Dialog? = multiplayerQuitDialog
                    if (quitDialog != null && !quitDialog.isShowing) {
                        multiplayerQuitDialog!!.show()
                    }
                } catch (e: Exception) {
                    CommonUtil.logException(e)
                }
            }
            // Runs after every branch above that does not return, so the card container is hidden
            // even when a quit dialog is shown.
            if (activity != null) {
                val container: View? = cardContainer
                if (container != null && container.visibility == View.VISIBLE) {
                    cardContainer!!.visibility = View.GONE
                }
            }
        }
    }

    fun showToast(resId: Int, vararg args: Any?) {
        if (context != null) {
            try {
                val toast = FontCache.CustomToast.getInstance()
                // A bad resource id or format arguments are logged, not thrown. Nothing shows
                // while detached.
                toast.message = getString(resId, *args)
                toast.show()
                return
            } catch (e: Exception) {
                CommonUtil.logException(e)
                e.message
            }
        }
    }

    override fun showScoreboard(
        playersResult: HashMap<*, *>?,
        playerWon: Boolean
    ) {
        if (matchType === GameData.MatchType.MATCH_OFFLINE) {
            if (playerWon) {
                if (userStats != null) {
                    // Spade team games keep separate stats (getSc) from plain offline games
                    // (getC).
                    val sc: LocalStats? =
                        if (isSpadeTeamMode) userStats!!.getSc() else userStats!!.getC()
                    if (sc != null) {
                        // Example: w=4, s=2, bs=2 becomes w=5, s=3, bs=3. bs only rises here, it
                        // never falls.
                        val wins = sc.getW() + 1
                        sc.setW(wins)
                        sc.setS(sc.getS() + 1)
                        if (sc.getS() > sc.getBs()) {
                            sc.setBs(sc.getS())
                        }
                        Utilities.logD(
                            "GF_stats_",
                            (if (isSpadeTeamMode) "Spade Team Won" else "Offline Game Won") + " = " + wins + " : currStreak = " + sc.getS() + " : bestStreak = " + sc.getBs()
                        )
                        if (isSpadeTeamMode) {
                            userStats!!.setSc(sc)
                        } else {
                            userStats!!.setC(sc)
                        }
                        // Stored locally first, then updateComputerStats gets only the changed
                        // fields.
                        Storage.getInstance().setUserStats(userStats)
                        val map: HashMap<String, Any> = HashMap()
                        map["w"] = wins
                        map["s"] = sc.getS()
                        map["bs"] = sc.getBs()
                        updateComputerStats(map, isSpadeTeamMode)
                    }
                }
                if (activity != null) {
                    val userStats = Storage.getInstance().userStats
                    if (userStats != null && userStats.getC() != null) {
                        userStats.getC()
                    }
                }
                // Written once; later wins leave the flag true.
                if (activity != null && !Storage.getInstance().firstWinAchievementDone) {
                    Storage.getInstance().setFirstWinAchievementDone(true)
                }
            } else if (userStats != null) {
                val sc: LocalStats? =
                    if (isSpadeTeamMode) userStats!!.getSc() else userStats!!.getC()
                if (sc != null) {
                    // A loss resets only the current streak. Wins and best streak stay, so only
                    // "s" is pushed.
                    sc.setS(0)
                    Utilities.logD("GF_stats_", "currStreak = " + sc.getS())
                    if (isSpadeTeamMode) {
                        userStats!!.setSc(sc)
                    } else {
                        userStats!!.setC(sc)
                    }
                    Storage.getInstance().setUserStats(userStats)
                    val map: HashMap<String, Any> = HashMap()
                    map["s"] = sc.getS()
                    updateComputerStats(map, isSpadeTeamMode)
                }
            }
        }
        if (rootView != null) {
            val rl: View? = rootView!!.findViewById<RelativeLayout>(R.id.allCardsParent)
            if (rl != null) {
                rl.animate().alpha(0.0f).setDuration(600).start()
            }
        }
        if (isSafeToCommit()) {
            dismissAllDialogs()
            Utilities.logD("GF_move_", "showGameWinAnimation Round : currentPlayerWon = $playerWon")
            // playersResult must be non-null here, with PlayerPosition keys and PlayerResult
            // values.
            val positions = playersResult!!.keys
            if (!positions.isEmpty()) {
                for (position in positions as Set<Player.PlayerPosition>) {
                    val result = playersResult[position] as Player.PlayerResult?
                    Utilities.logD(
                        "GF_move_",
                        "GameWin - playerPosition = $position : result = $result"
                    )
                    if (result != null && result === Player.PlayerResult.WINNER) {
                        Utilities.logD("GF_move_", "Round : currentPlayerWon = $playerWon")
                        if (gameLayer != null) {
                            val group: ViewGroup? = gameLayer!!.getChatContainer(position)
                            if (group != null) {
                                AnimationUtil.startParticles(activity, group)
                                // Particles start at once; the follow-up runnable for the same
                                // group runs 500 ms later.
                                group.postDelayed(GameFragmentRunnable(this, group, 1), 500)
                            }
                        }
                    }
                }
            }
            // bgShadowParent must be non-null. This task runs 2000 ms out, after the 600 ms card
            // fade and the 500 ms winner follow-ups.
            bgShadowParent!!.postDelayed(GameFragmentDelayedTask(this, 10), 2000)
        }
        if (userPreferences != null) {
            // Recorded for every match type, not just offline.
            val currentTime: Long = System.currentTimeMillis()
            PrefsWriter.putLong(
                userPreferences!!.preferences,
                "last_played_time",
                currentTime
            )
        }
        if (context != null && UserPreferences.getInstance(context)
                .isSoundOn() == true
        ) {
            SoundHandler.playSound(SoundHandler.gameCompleteSound)
        }
    }

    fun updateCardMargins() {
        val cards: List<*>? = presenter!!.getBottomCards()
        if (cards != null) {
            for (i in cards.indices) {
                val card: View? = rootView!!.findViewWithTag<View>((cards[i] as Card).getBaseCard().getCardTag())
                // Cards overlap by 45% of their height; cardHeight 200 gives bottomMargin -90.
                val bottomMargin = (-(cardHeight.toFloat() * 0.45f)).toInt()
                if (card != null) {
                    // Assumes each card's parent is a LinearLayout. Cards whose tag finds no view
                    // are skipped.
                    val lp = card.getLayoutParams() as LinearLayout.LayoutParams
                    lp.bottomMargin = bottomMargin
                    // The hand's first card keeps no left overlap, as at the deal.
                    if ((card.parent as ViewGroup?)?.getChildAt(0) === card) lp.leftMargin = 0
                    card.setLayoutParams(lp)
                }
            }
        }
    }

    fun initGamePresenter(players: List<*>?, type: GameData.MatchType?, messages: ArrayList<*>?) {
        val gameData = GameData(players as List<Player>?, type, messages as List<Card>?)
        presenter = GamePresenter(context, gameData, this, this)
        // The mode goes onto both presenter and game data before onGameStart, so the start already
        // sees it.
        presenter!!.isSpadeGame = isSpadeTeamMode
        if (presenter!!.getGameData() != null) {
            presenter!!.getGameData().setSpadeTeamMode(isSpadeTeamMode)
        }
        if (isAutoStart) {
            presenter!!.isMultiplayer()
        }
        presenter!!.onGameStart()
        if (type === GameData.MatchType.MATCH_OFFLINE) {
            showTurnOverlay(0)
            if (isSpadeTeamMode) {
                showGameInfoSide()
            }
        }
        // Rebuild player scores from the rounds already played
        if (!isOfflineMatch() && pendingMessages != null) {
            // Works on a copy; pendingMessages is cleared afterwards so the replay happens once.
            val messages2 = ArrayList<Any?>(pendingMessages!!)
            val matchData = presenter!!.gameData
            // roundsPlayed counts every stored round, including ones that add no score for a
            // player.
            matchData.setRoundsPlayed(messages2.size)
            val players2 = matchData.getPlayers()
            if (players2 != null) {
                for (p in players2) {
                    val seq = p.getPlayerSeq()
                    // Reset first so replaying does not add onto existing totals. Rounds with no
                    // value for this seq add nothing; values 3.5 and -4.0 give -0.5.
                    p.resetScore()
                    for (i in messages2.indices) {
                        val roundValue: Float? = GameHelper.getRoundValue(messages2[i] as Round?, seq)
                        if (roundValue != null) {
                            p.addScore(roundValue)
                        }
                    }
                }
            }
            pendingMessages = null
        }
        if (gamePhase == 1) {
            isChatVisible = false
        }
    }

    fun animateImageToPosition(
        imageView: ImageView?,
        targetX: Int,
        targetY: Int,
        callback: GameView.AnimationCallback?,
        removeOnEnd: Boolean
    ) {
        // Stops any running animation on this view so the new one starts from where the view is
        // now.
        CommonUtil.cancelAnimation(imageView)
        val animX: ObjectAnimator = ObjectAnimator.ofFloat(imageView, "x", targetX.toFloat())
        val animY: ObjectAnimator = ObjectAnimator.ofFloat(imageView, "y", targetY.toFloat())
        val animR: ObjectAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 270f, 360f)
        val phX: PropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleX", 0.85f)
        val phY: PropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleY", 0.85f)
        val animScale: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(imageView, phX, phY)
        val animatorSet = AnimatorSet()
        // The 270 to 360 degree spin runs only when the view stays; with removeOnEnd it only moves
        // and shrinks to 0.85.
        if (!removeOnEnd) {
            animatorSet.playTogether(animX, animY, animR, animScale)
        } else {
            animatorSet.playTogether(animX, animY, animScale)
        }
        animatorSet.setDuration(250)
        animatorSet.addListener(AnimationCallbackListener(callback))
        // With the bottom player on autoplay, the start is deferred 10 ms by posting on the view.
        // A null view means nothing is posted.
        if (removeOnEnd && presenter!!.isAutoPlay(Player.PlayerPosition.PLAYER_BOTTOM)) {
            imageView?.postDelayed(ViewEnableOrAnimatorStartTask(animatorSet, 1), 10)
        } else {
            animatorSet.start()
        }
    }
    var uiWidth = 0f

    var minMarginFactor = 0

    var layoutMargin = 0
    var uxCamPaused = false
    var uXCamResumed = false
    var lastTimestamp = 0L
    var viewLocation: IntArray? = null
    var isAPIMessagesLoaded = false

    @Override
    override fun onCardsDealt(cardDistribution: CardDistribution?) {
        bidRetries = 0
        trackGameStartStats()
        if (bidDialog?.isVisible != true) {
            if (activity != null) {
                dismissAllDialogs()
                dismissBidDialog()

                var parent = rootView!!.findViewById<RelativeLayout>(R.id.cardDistributionAnimationParent)
                parent?.removeAllViews()
                val cards: MutableList<View> = ArrayList()
                var rotation = 10
                for (i in 1..24) {
                    val card = View(activity)
                    val layoutParams = RelativeLayout.LayoutParams((cardWidth * 0.8f).toInt(), (cardHeight * 0.8f).toInt())
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    card.tag = "" + i
                    card.layoutParams = layoutParams
                    card.rotation = rotation.toFloat()
                    // Flips the tilt between +10 and -10 each card (10, -10, 10...) so the stacked
                    // deck looks fanned.
                    rotation = if (rotation > 0) {
                        rotation - (10 * 2)
                    } else {
                        rotation + (10 * 2)
                    }

                    card.setBackgroundResource(R.drawable.player_card_bg)
                    parent?.addView(card)
                    cards.add(card)
                }

                val offsetH = bidAmount - cardWidth
                val rand = Random()

                var largeOffsetY = 0

                //let's animate the cards...
                var count = 0
                for (i in cards.indices.reversed()) {
                    val child = cards[i]
                    rotation = if (rotation > 0) {
                        rotation - (10 * 2)
                    } else {
                        rotation + (10 * 2)
                    }
                    var rotationR1 = (rand.nextInt(50) + 1)
                    // nextInt(1) always returns 0, so rotationR1 is always negated and ends up in
                    // -50..-1.
                    val chanceR = rand.nextInt(1)
                    if (chanceR == 0) {
                        rotationR1 *= -1
                    }
                    // Grows by 100 per card: 100 for the first card animated, 2400 for the 24th.
                    largeOffsetY += 100
                    when (count) {
                        // Resetting before the when keeps count in 0..3, so each card goes to one
                        // of four destinations in turn: 0, 1, 2, 3, 0, 1...
                        4 -> count = 0
                    }
                    when (count) {
                        0 -> {
                            animateCardToX(child, offsetH, largeOffsetY, rotationR1, rotation)

                        }
                        1 -> {
                            animateCardToY(0, largeOffsetY, child, i, null, rotationR1, rotation)
                        }
                        2 -> {
                            animateCardToX(child, 0, largeOffsetY, rotationR1, rotation)
                        }
                        3 -> {
                            if (i == 0) {
                                // Cards are animated from index 23 down to 0, so index 0 is the
                                // 24th card and count is 23 mod 4 = 3. Only that last card gets
                                // the CardDistribution, so it alone carries the dealt hands on to
                                // what follows the animation.
                                animateCardToY(screenHeight - cardHeight, largeOffsetY, child, i, cardDistribution, rotationR1, rotation)
                            } else {
                                animateCardToY(screenHeight - cardHeight, largeOffsetY, child, i, null, rotationR1, rotation)
                            }
                        }
                    }
                    count++
                }
            }
        }
    }

    fun updatePlayerCard(card: PlayerCardView?, wheelView: WheelView?, userInfo: PlayerCardInfo) {
        if (card != null) {
            val info = card.info
            if (wheelView != null) {
                GameViewLayer.stopWheel(wheelView)
            }
            info.uId = userInfo.uId
            info.playerName = userInfo.playerName
            info.country = userInfo.country
            info.avatar = userInfo.avatar

            //Stamp timestamp only when present.
            if (userInfo.timestamp != -1L) {
                info.timestamp = userInfo.timestamp
            }

            //Check for stats saved in cached bids.
            var data: UserWithMPStatsBeforeGame? = null
            if (cachedBids != null) {
                data = cachedBids!![userInfo.uId] as UserWithMPStatsBeforeGame?
            }

            //Use the saved stats for the timestamp and level when present.
            var level = 1
            // Cached stats, when present, override the timestamp set above; the level is at least
            // 1 even if the stats hold 0 or less.
            if (data != null && data.getMultiPlayerStats() != null) {
                info.timestamp = data.getMultiPlayerStats().getC()
                level = Math.max(1, data.getMultiPlayerStats().getL())
            }

            //Check and show the avatar and user name(s).
            val image = card.avatarImage
            image?.visibility = View.VISIBLE
            val text = card.nameText
            text?.visibility = View.VISIBLE
            card.bindPlayerInfo(context)
            card.setLevel(level)
        }
    }

    fun hideRoundTransition() {
        // isStateSaved is checked so views are not changed after the fragment's state is saved.
        if (activity != null && !isStateSaved && adContainer2 != null) {
            if (chatBadge != null && chatBadge!!.visibility == View.VISIBLE) {
                chatBadge!!.visibility = View.GONE
            }
            // The friends-match image is hidden only in friends matches; other modes leave it as
            // it is.
            if (matchType == MatchType.MATCH_FRIENDS) {
                if (adImageView1 != null && adImageView1!!.visibility == View.VISIBLE) {
                    adImageView1!!.visibility = View.GONE
                }
            }
            adContainer2!!.visibility = View.INVISIBLE
            adContainer2!!.startAnimation(animation2)
        }
    }

    /**
     * Switches auto play for the player at the given position.
     * @param position : Position of the player.
     * @param enabled : Whether auto play is turned on.
     * @param notifyServer : Whether the change is sent to the multiplayer session.
     */
    fun setAutoPlay(position: Player.PlayerPosition?, enabled: Boolean, notifyServer: Boolean) {
        if (context != null && isVisible) {
            gameLayer?.setAutoPlayVisible(position, enabled)
            if (enabled) {
                val preferences = userPreferences
                if (preferences != null) {
                    //Show the auto play hint only the first time.
                    if (preferences.preferences.getInt("auto_play_times", 0) < 1) {
                        showAutoPlayHint()
                        Utilities.logD("GF_move_", "autoPlay - Showing")
                    }
                    val prefs = userPreferences!!.preferences
                    prefs.edit().putInt("auto_play_times", prefs.getInt("auto_play_times", 0) + 1).apply()
                }
                gameLayer?.animateAutoPointer(position)
                // Turning auto play on is sent to the server only when GoRewards is enabled;
                // turning it off sends -1 whenever notifyServer is set.
                if (notifyServer) {
                    if (GoRewards.hasServerUrl()) {
                        val currentMultiplayer = multiplayer
                        if (currentMultiplayer != null) {
                            val player = currentPlayer
                            if (player != null) {
                                currentMultiplayer.updateAutoPlay(1, player.playerSeq.toString())
                                return
                            }
                        }
                    }
                }
            } else {
                // Only the off path goes through the presenter; the on path is handled by
                // gameLayer.onAutoPlayEnabled.
                presenter?.setAutoPlay(position, false)
                if (notifyServer) {
                    val currentMultiplayer = multiplayer
                    if (currentMultiplayer != null) {
                        val player = currentPlayer
                        if (player != null) {
                            currentMultiplayer.updateAutoPlay(-1, player.playerSeq.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * Explains auto play the first time it turns on.
     */
    fun showAutoPlayHint() {
        val context = context ?: return
        val dialog: Dialog = AutoPlayDialog(context, R.style.SlidingFullScreenDialogIntpr)
        // Feature 1 is Window.FEATURE_NO_TITLE; ColorDrawable(0) makes the window transparent.
        dialog.requestWindowFeature(1)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        if (activity != null && !dialog.isShowing) {
            dialog.show()
            SoundHandler.playPopupSound(context)
        }
    }

    override fun onAutoPlayToggled(position: Player.PlayerPosition?, enabled: Boolean) {
        setAutoPlay(position, enabled, true)
    }

    /**
     * Shows the game over screen when the game is finished, otherwise the scoreboard.
     * @param playerArrayList : List of all the players of the game.
     * @param currentDealsPlayed : Number of rounds played
     * @param gameOver : Determines that is game ended or not.
     * @param cancelListener : Callback listener for actions after board is closed.
     * @param isRoundUpdate : Whether this is a round update.
     * @param cachedWinnerData : Winner data passed to the game over screen.
     */
    @Override
    override fun showMessageDialog(playerArrayList: List<Player>?, currentDealsPlayed: Int, gameOver: Boolean, cancelListener: DialogCancelListener?, isRoundUpdate: Boolean, cachedWinnerData: String?) {

        hasLoadedGame = false

        //Checked and don't show results if Fragment is not in the state-active.
        if (isSafeToCommit()) {
            //Remove any active dialog.
            dismissAllDialogs()
            if (gameOver) {
                // Counts one more game played since the table UI change, only when the game is
                // over.
                val gamesCount = Storage.getInstance().noOfGamePlayedAfterTableChangeUI() + 1
                Storage.getInstance().setNoOfGamePlayedAfterTableChangeUI(gamesCount)

                //Get the Player status from Static variable.
                val playerStatus = Storage.getInstance().getPlayerStatsNodeData()
                // Player stats were read from Storage above; endGameSession clears them with
                // savePlayerStatsNodeData(null), so that read has to come before either call here.
                if (matchType == MatchType.MATCH_RANDOM_PLAYERS) {
                    refreshUserStats()
                    // Both branches end the session with gameLeft false, which calls
                    // multiplayer.startGame() and keeps the game screen; random-player matches
                    // refresh stats first.
                    endGameSession(false, false, false, false)
                } else {
                    endGameSession(false, false, false, false)
                }

                if (context != null && isVisible && isFragmentStateActive()) {
                    var view: View? = null
                    if (gameLayer != null) {
                        //Find the image of the winner.
                        playerArrayList!!.forEach { player ->
                            if (player.result == Player.PlayerResult.WINNER) {
                                if (player.playerPosition == Player.PlayerPosition.PLAYER_LEFT) {
                                    view = gameLayer!!.leftCard.avatarImage
                                } else if (player.playerPosition == Player.PlayerPosition.PLAYER_RIGHT) {
                                    view = gameLayer!!.rightCard.avatarImage
                                } else if (player.playerPosition == Player.PlayerPosition.PLAYER_BOTTOM) {
                                    view = gameLayer!!.bottomCard.avatarImage
                                } else if (player.playerPosition == Player.PlayerPosition.PLAYER_TOP) {
                                    view = gameLayer!!.topCard.avatarImage
                                }
                            }
                        }

                    }

                    //Find the location of the winner image on the screen.
                    val captainImageLoc = IntArray(2)
                    view?.getLocationInWindow(captainImageLoc)

                    if (matchType == MatchType.MATCH_FRIENDS) {
                        AnalyticsHelper.logOpr()
                    }

                    val winningScreen = GameOverScreen()
                    winningScreen.dealsPlayed = currentDealsPlayed
                    winningScreen.players = playerArrayList
                    winningScreen.gameFinished = true
                    winningScreen.matchType = matchType
                    winningScreen.gameMode = gameMode
                    winningScreen.totalWonCoins = totalWonCoins
                    winningScreen.betId = betRoomId
                    winningScreen.winnersMapForCoins = playerScores
                    winningScreen.roundsPerGame = maxDeals
                    winningScreen.scoreData = cachedWinnerData
                    winningScreen.playerStatus = playerStatus
                    winningScreen.isGameOverFromRejoin = false

                    //Force pause the GAME...
                    if (multiplayer != null && multiplayer is LocalMultiplayer) {
                        multiplayer!!.onPause()

                    }

                    if (matchJson != null) {
                        // Only the "ftu_streak" match flag turns on the winner reveal.
                        if (matchJson?.optBoolean("ftu_streak") == true) {
                            winningScreen.isWinnerReveal = true
                        }
                    }

                    val manager = fragmentManager!!
                    val transaction = manager.beginTransaction()
                    transaction.replace(R.id.root_main_activity, winningScreen, "GameOverScreen")
                    transaction.commit()
                }
                return
            } else {
                // The old scoreboard's listener is cleared before it is closed, so closing it
                // cannot start the next round; scoreBoardDialog is then nulled, so a fresh dialog
                // is always built below.
                try {
                    if (scoreBoardDialog != null) {
                        scoreBoardDialog!!.listener = null
                        scoreBoardDialog!!.dismissAllowingStateLoss()
                        scoreBoardDialog = null
                    }
                } catch (e: Exception) {
                    //Not App crashing.
                }

                try {
                    if (scoreBoardDialog == null) {
                        FirebaseCrashlytics.getInstance().log("ScoreBoard Dlg is null. Creating new dialog")
                        scoreBoardDialog = ScoreBoardDialog()
                    }
                    val dialog = scoreBoardDialog!!
                    val listener = object : ScoreBoardDialog.ScoreBoardListener {
                      override fun onClosed() {
                        //Don't start the game if offline match (the next-round timer's resume prompt does), or don't have callback.
                        var start1 = !isOfflineMatch()
                        if (multiplayer != null) {
                            start1 = isSafeToCommit() && (isOfflineMatch() || presenter?.gameData?.isPlayStarted != true || isRoundUpdate)
                        }
                        if (start1) {
                            cancelListener?.onDialogCancelled()
                        }
                      }

                      override fun onNextRound() {}
                    }
                    dialog.dealsPlayed = currentDealsPlayed
                    dialog.players = playerArrayList
                    dialog.gameOver = gameOver
                    dialog.listener = listener
                    if (!dialog.isVisible && !scoreBoardDialog!!.isAdded) {
                        FirebaseCrashlytics.getInstance().log("Scoreboard dlg is not added and not visible. showing it.")
                        if (fragmentManager != null) {
                            try {
                                // A leftover fragment under the same tag is removed synchronously
                                // with commitNow, so the new dialog is not shown next to a stale
                                // one. A failed removal is ignored and the dialog is still shown.
                                val frag = fragmentManager!!.findFragmentByTag("scoreBoardDialog")
                                if (frag != null) {
                                    fragmentManager!!.beginTransaction().remove(frag).commitNow()
                                }
                            } catch (ignore: Exception) {
                            }
                            scoreBoardDialog!!.show(fragmentManager!!, "scoreBoardDialog")
                            SoundHandler.playPopupSound(context)
                        }
                    }
                } catch (e: Exception) {
                    CommonUtil.logException(e)
                    FirebaseCrashlytics.getInstance().log("Not app crashing exception. GameFragment.showScoreboard()")
                }
            }
        } else {
            hasLoadedGame = true
        }
        Utilities.logD(TAG, "GameFinished: $gameOver, OfflineGame: ${isOfflineMatch()}" + "isRoundUpdate:" + isRoundUpdate)
        // Runs whether or not the scoreboard was shown: offline round updates always start the
        // next round after the delay from Storage, kept in chatMessageCount.
        if (!gameOver && isOfflineMatch() && isRoundUpdate) {
            chatMessageCount = Storage.getInstance().offlineNextRoundDelay
            startNextRoundTimer()
        }
    }

    fun isFragmentStateActive(): Boolean = fragmentManager != null && !fragmentManager!!.isStateSaved

    fun stopLoadingAnimation() {
        if (lottieView != null) {
            if (!lottieView!!.isAnimating) {
                lottieView!!.pauseAnimation()
            }
        }
    }

    @Override
    override fun showGiftDialog(position: Player.PlayerPosition?) {
        if (isSafeToCommit()) {
            if (gameLayer != null) {
                gameLayer!!.hideGiftCallout(context)
                if (context != null && cardsOverlay != null) {
                    cardsOverlay!!.visibility = View.GONE
                }
            }
            // A visible gift dialog blocks a second one, and the gift icon setting in Storage must
            // be on.
            if ((giftDialog == null || giftDialog?.isVisible != true) && presenter != null && multiplayer != null && Storage.getInstance().isGiftIconVisible()) {
                // A multiplayer that is not local gets a toast instead of the dialog; gifts are
                // free only in WIFI Cyranix matches.
                if (multiplayer != null && !multiplayer!!.isLocal && activity != null) {
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = getString(R.string.not_connected_to_network)
                    toast.show()
                } else {
                    dismissAllDialogs()
                    giftDialog = GiftDialog()
                    giftDialog?.isCancelable = true
                    giftDialog?.giftsFree = matchType == MatchType.MATCH_WIFI_CYRANIX
                    giftDialog?.giftListener = GameFragmentPlayerCallbacks(this, position)
                    giftDialog?.show(fragmentManager!!, "giftDialog")
                }
            }
        }
    }

    /**
     * function is used to set the bid of current player.
     * @param bid : Bid Model having the bids of all players.
     * @param seqNo : Sequence No of the player.
     */
    @Override
    override fun onBidPlaced(bid: Bid?, seqNo: String?) {
        Utilities.logD("GF_move_BidL", "onSetBid (move):$bid")
        if (context != null && isVisible && presenter != null) {
            if (bid != null) {
                if (seqNo != null && !seqNo.isEmpty()) {
                    val sequenceNo = GameHelper.parseSequence(seqNo)
                    val player = presenter!!.getPlayerBySeq(sequenceNo)
                    // Hands made are reset to 0 as soon as the player's bid arrives.
                    player.currentHandsMade = 0
                    val playerPosition = player.playerPosition
                    val bidCount = GameHelper.getBidForSequence(bid, seqNo)
                    // With no mainHandler the bid is not applied at all; when it is applied,
                    // PositionTask follows 1500 ms later.
                    if (mainHandler != null) {
                        if (presenter != null) {
                            presenter!!.onSetBid(playerPosition, bidCount, true)
                            mainHandler?.postDelayed(GameFragmentPositionTask(this@GameFragment, playerPosition, 1), 1500L)
                        }
                    }
                }
            }
        }
    }

    fun isScreenOrientationFixed(): Boolean =
        if (!isOfflineMatch() && matchType != MatchType.MATCH_WIFI_CYRANIX) {
            MainActivity.onlineScreenIcon == 1 || MainActivity.onlineScreenIcon == 3
        } else {
            MainActivity.defaultScreenId == 1 || MainActivity.defaultScreenId == 3
        }

    fun endGameSession(gameLeft: Boolean, transitToHome: Boolean, persistGame: Boolean, saveMatchResult: Boolean) {

        GameStuckRetryTimerHandler.getInstance()

        // Tutorial matches and a null match type log no leave event; online modes log it only
        // while a match is in progress.
        if (matchType != null && matchType != MatchType.MATCH_TUTORIAL) {
            if (matchType == MatchType.MATCH_OFFLINE) {
                //Log the game left event once per points total.
                var userStats = Storage.getInstance().userStats

                if (userStats != null) {
                    var oPts = 0
                    if (userStats.c != null) {
                        oPts = userStats.c.p
                    }
                    if (userStats.sc != null) {
                        oPts += userStats.sc.p
                    }
                    // Offline "UF_LE" is logged once per points total: with c.p = 120 and sc.p =
                    // 30 the total is 150, and it is not logged again until that total changes.
                    if (Storage.getInstance().lastGameLeftEventLoggedForOffline != oPts) {
                        Storage.getInstance().setLastGameLeftEventLoggedForOffline(oPts)
                        AnalyticsHelper.logEventSafely("UF_LE")
                    }
                }
            } else if (isMatchInProgress()) {
                AnalyticsHelper.logEventSafely("UF_LE")
            }
        }

        //Log the game left event.
        if (presenter != null && gameLeft) {
            presenter!!.logGameLeft()
        } else if (gameLeft) {
            AnalyticsHelper.logGameLeft3(-1, GameHelper.isMultiPlayerMatch(matchType))
        }

        //Release all the local resources.
        releaseResources()
        if (multiplayer != null) {
            // A friends match still waiting in its room (no table yet) leaves the room while its
            // connection is open: the reset below closes it.
            if (matchType == MatchType.MATCH_FRIENDS && multiplayer!!.userId == null) {
                multiplayer!!.runSafely(GameFragmentCallableTask(this, 0, 1))
            }

            // Leaving resets the session; any other end starts a new game on the same multiplayer
            // object.
            if (gameLeft) {
                multiplayer!!.onReset()
            } else {
                multiplayer!!.startGame()
            }

            //Reset the Player Status from Static Storage.
            Storage.getInstance().savePlayerStatsNodeData(null)
        }
        // Leaving the screen is the last step, after all logging and cleanup.
        if (transitToHome) {
            exitGameScreen(persistGame, saveMatchResult)
        }
    }

    /**
     * After the search started update the searching status.
     * @param count : Current number of players found.
     */
    fun updateSearchStatus(count: Int) {
        // Game mode 3 shows no search status.
        if (gameMode != 3) {
            if (statusText3 != null && isAdded) {
                statusText3!!.visibility = View.VISIBLE
                if (hintLayout != null) {
                    hintLayout!!.visibility = View.VISIBLE
                }
                // Four or more players found means the match is starting; 2 or 3 shows the count;
                // 0 or 1 still reads as searching.
                if (count >= 4) {
                    statusText3!!.text = getString(R.string.match_found_starting)
                } else if (count > 1) {
                    statusText3!!.text = getString(R.string.players_found, count)
                } else {
                    statusText3!!.text = getString(R.string.searching_for_opponents)
                }
            }
            // The spinner is hidden once at least one player is found.
            if (loadingBar != null && count > 0 && activity != null) {
                loadingBar!!.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the stats of the player at the given position, fetching them first when they are not cached.
     * @param sequence : Position of the player.
     * @param opponentUid : opponent ID.
     */
    @Override
    override fun onInviteUser(sequence: Player.PlayerPosition?, opponentUid: String?) {
        if (GameHelper.isMultiPlayerMatch(matchType) && opponentUid != null) {
            if (multiplayer != null && multiplayer!!.userId == null) {
                // Cached stats are used without fetching only when multiplayer has no userId. If
                // the entry exists but is null, or there is no activity, nothing is shown and
                // nothing is fetched.
                if (cachedBids != null && cachedBids!!.containsKey(opponentUid)) {
                    val userWithMPStatsBeforeGame: UserWithMPStatsBeforeGame? =
                            cachedBids!![opponentUid] as UserWithMPStatsBeforeGame?

                    //Fail Safe
                    if (userWithMPStatsBeforeGame != null) {

                        // Extra info is shown for every position except PLAYER_BOTTOM.
                        val infoText = sequence != Player.PlayerPosition.PLAYER_BOTTOM

                        if (activity != null) {
                            showCurrentGameStats(sequence, userWithMPStatsBeforeGame.getUser(), null, null, 0, userWithMPStatsBeforeGame.getMultiPlayerStats(), infoText, opponentUid, null, gameMode)
                            return
                        }
                    }
                    return
                }
            }
            // Stats not found in cachedBids are fetched, and PlayerStatsFetchedCallback receives
            // the position and uid.
            if (multiplayer != null) {
                multiplayer!!.fetchUsers(GameFetchUsersCallback(this, sequence, opponentUid))
            }
        }
    }

    var isTimeoutScheduled = false
    var powerUpText: TextView? = null
    override fun onRoundStart() {
        // Mode 3 never shows the searching text or the search timeout.
        if (statusText3 != null && isAdded && gameMode != 3) {
            showStatusViews()
            statusText3?.text = getString(R.string.searching_for_opponents)
        }

        // Schedule the search timeout only once
        if (GoRewards.hasServerUrl() && gameMode != 3 && !isTimeoutScheduled && !isBlindBid) {
            isTimeoutScheduled = true
            // Arms the 35000 ms (35 s) search timeout. Setting isTimeoutScheduled first means later
            // onRoundStart calls never schedule it again. Blind bids, mode 3 and a missing server
            // URL never schedule it at all.
            scheduleTimeout(35000L)
        }
    }

    fun isGameStartable(): Boolean {
        val screenIcon = MainActivity.onlineScreenIcon
        // Offline and Wi-Fi matches check MainActivity.defaultScreenId. All others check
        // onlineScreenIcon. In both cases only the values 1 and 2 allow a start.
        return if (isOfflineMatch() || matchType == GameData.MatchType.MATCH_WIFI_CYRANIX) {
            MainActivity.defaultScreenId == 1 || MainActivity.defaultScreenId == 2
        } else {
            screenIcon == 1 || screenIcon == 2
        }
    }

    fun showReconnectPrompt() {
        if (statusText3 != null && isAdded) {
            statusText3?.visibility = View.VISIBLE
            statusText3?.text = getString(R.string.reconnect_with_prev_match)
        }
    }

    override fun onRoomUpdated2(room: Room) {
        if (activity == null)
            return
        // Stored before the user check because the coin lookup below reads it.
        betRoomId = room.b
        // Returning here leaves betRoomId already updated from this room while nothing else
        // changes.
        val userId = (activity as MainActivity).getValidUserId() ?: return
        val players = ArrayList<PlayerCardInfo>()
        // An empty seat gets the "pr_add" placeholder and a click listener
        if (room.p1a != null && room.p1n != null && room.p1 == userId) {
            //user is player1
            val playerCardInfo = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_BOTTOM,
                "",
                null
            )
            if (room.p1a != null) {
                playerCardInfo.avatar = room.p1a
            }
            players.add(playerCardInfo)

            val playerCardInfo2 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_RIGHT,
                "",
                null
            )
            if (room.p2a != null) {
                playerCardInfo2.avatar = room.p2a
                // An occupied seat drops its click listener. An empty one gets the "pr_add"
                // placeholder and this fragment as listener, so only empty avatars react to taps.
                gameLayer?.rightCard?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo2.avatar = "pr_add"
                gameLayer?.rightCard?.avatarParent?.setOnClickListener(this)
            }
            if (room.p2n != null) {
                // The name is copied only when present. Otherwise it stays "" from the
                // constructor, even for an empty seat.
                playerCardInfo2.playerName = room.p2n
            }
            players.add(playerCardInfo2)

            val playerCardInfo3 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_TOP,
                "",
                null
            )
            if (room.p3a != null) {
                playerCardInfo3.avatar = room.p3a
                gameLayer?.topCard?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo3.avatar = "pr_add"
                gameLayer?.topCard?.avatarParent?.setOnClickListener(this)
            }
            if (room.p3n != null) {
                playerCardInfo3.playerName = room.p3n
            }
            players.add(playerCardInfo3)

            val playerCardInfo4 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_LEFT,
                "",
                null
            )
            if (room.p4a != null) {
                playerCardInfo4.avatar = room.p4a
                gameLayer?.leftCard?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo4.avatar = "pr_add"
                gameLayer?.leftCard?.avatarParent?.setOnClickListener(this)
            }
            if (room.p4n != null) {
                playerCardInfo4.playerName = room.p4n
            }
            players.add(playerCardInfo4)
        } else if (room.p2a != null && room.p2n != null && room.p2 == userId) {
            //user is player2
            val playerCardInfo = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_BOTTOM,
                "",
                null
            )
            if (room.p2a != null) {
                playerCardInfo.avatar = room.p2a
            }
            players.add(playerCardInfo)

            val playerCardInfo2 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_RIGHT,
                "",
                null
            )
            if (room.p3a != null) {
                playerCardInfo2.avatar = room.p3a
                gameLayer?.rightCard?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo2.avatar = "pr_add"
                gameLayer?.rightCard?.avatarParent?.setOnClickListener(this)
            }
            if (room.p3n != null) {
                playerCardInfo2.playerName = room.p3n
            }
            players.add(playerCardInfo2)

            val playerCardInfo3 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_TOP,
                "",
                null
            )
            if (room.p4a != null) {
                playerCardInfo3.avatar = room.p4a
                gameLayer?.topCard?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo3.avatar = "pr_add"
                gameLayer?.topCard?.avatarParent?.setOnClickListener(this)
            }
            if (room.p4n != null) {
                playerCardInfo3.playerName = room.p4n
            }
            players.add(playerCardInfo3)

            val playerCardInfo4 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_LEFT,
                "",
                null
            )
            if (room.p1a != null) {
                playerCardInfo4.avatar = room.p1a
                gameLayer?.leftCard?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo4.avatar = "pr_add"
                gameLayer?.leftCard?.avatarParent?.setOnClickListener(this)
            }
            if (room.p1n != null) {
                playerCardInfo4.playerName = room.p1n
            }
            players.add(playerCardInfo4)
        } else if (room.p3a != null && room.p3n != null && room.p3 == userId) {
            //user is player 3
            val playerCardInfo = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_BOTTOM,
                "",
                null
            )
            if (room.p3a != null) {
                playerCardInfo.avatar = room.p3a
            }
            players.add(playerCardInfo)

            val playerCardInfo2 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_RIGHT,
                "",
                null
            )
            if (room.p4a != null) {
                playerCardInfo2.avatar = room.p4a
                gameLayer?.rightCard?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo2.avatar = "pr_add"
                gameLayer?.rightCard?.avatarParent?.setOnClickListener(this)
            }
            if (room.p4n != null) {
                playerCardInfo2.playerName = room.p4n
            }
            players.add(playerCardInfo2)

            val playerCardInfo3 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_TOP,
                "",
                null
            )
            if (room.p1a != null) {
                playerCardInfo3.avatar = room.p1a
                gameLayer?.topCard?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo3.avatar = "pr_add"
                gameLayer?.topCard?.avatarParent?.setOnClickListener(this)
            }
            if (room.p1n != null) {
                playerCardInfo3.playerName = room.p1n
            }
            players.add(playerCardInfo3)

            val playerCardInfo4 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_LEFT,
                "",
                null
            )
            if (room.p2a != null) {
                playerCardInfo4.avatar = room.p2a
                gameLayer?.leftCard?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo4.avatar = "pr_add"
                gameLayer?.leftCard?.avatarParent?.setOnClickListener(this)
            }
            if (room.p2n != null) {
                playerCardInfo4.playerName = room.p2n
            }
            players.add(playerCardInfo4)
        } else if (room.p4a != null && room.p4n != null && room.p4 == userId) {
            //user is player 4
            val playerCardInfo = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_BOTTOM,
                "",
                null
            )
            if (room.p4a != null) {
                playerCardInfo.avatar = room.p4a
            }
            players.add(playerCardInfo)

            val playerCardInfo2 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_RIGHT,
                "",
                null
            )
            if (room.p1a != null) {
                playerCardInfo2.avatar = room.p1a
                gameLayer?.rightCard?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo2.avatar = "pr_add"
                gameLayer?.rightCard?.avatarParent?.setOnClickListener(this)
            }
            if (room.p1n != null) {
                playerCardInfo2.playerName = room.p1n
            }
            players.add(playerCardInfo2)

            val playerCardInfo3 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_TOP,
                "",
                null
            )
            if (room.p2a != null) {
                playerCardInfo3.avatar = room.p2a
                gameLayer?.topCard?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo3.avatar = "pr_add"
                gameLayer?.topCard?.avatarParent?.setOnClickListener(this)
            }
            if (room.p2n != null) {
                playerCardInfo3.playerName = room.p2n
            }
            players.add(playerCardInfo3)

            val playerCardInfo4 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_LEFT,
                "",
                null
            )
            if (room.p3a != null) {
                playerCardInfo4.avatar = room.p3a
                gameLayer?.leftCard?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo4.avatar = "pr_add"
                gameLayer?.leftCard?.avatarParent?.setOnClickListener(this)
            }
            if (room.p3n != null) {
                playerCardInfo4.playerName = room.p3n
            }
            players.add(playerCardInfo4)
        }

        // The coin check uses the betRoomId stored above. When coins are short, this records the
        // reward start time and ends the session, then returns. No host dialog, status change or
        // invite toast is shown for that update.
        val enoughcoins = CommonUtil.hasEnoughCoins(RtmShared.findRoomValue(betRoomId, gameMode))
        if (!enoughcoins) {
            if (activity != null)
                (activity as MainActivity).setRewardStartTime(RtmShared.findRoomValue(betRoomId, gameMode).toLong())
            endGameSession(true, true, true, false)
            return
        }

        Utilities.logI(
            "GF_move_friends",
            "onRoomUpdated(): playerCount = " + GameHelper.getPlayerCount(room)
        )
        Utilities.logD(
            "GF_move_friends",
            ("onRoomUpdated(): Players i,j,k,l = " + room.p1 + "," + room.p2 + "," + room.p3) + ((("," + room.p4)) + "")
        )

        hideStatusViews()
        // Any state other than 2 is treated as the waiting room. The cached room and match ids are
        // cleared and the timer stops, so each update in this state resets them.
        if (room.s != 2) {
            cachedRoomId = null
            cachedMatchId = null

            stopTimer()
            var isRoomFull = false
            if (multiplayer != null) {
                isRoomFull = multiplayer!!.isRoomFull(room)
            }

            val pc = GameHelper.getPlayerCount(room)
            var visible = false
            if (room.c != null) {
                // The dialog's last flag is true only when room.c equals one of the four seat ids.
                // A null room.c leaves it false.
                if (room.c == room.p1 || room.c == room.p2 || room.c == room.p3 || room.c == room.p4) {

                    visible = true
                }
            }

            // Dialog mode 2 needs both four or more players and isRoomFull. A multiplayer of null
            // keeps isRoomFull false, so this case always takes mode 1.
            if (pc >= 4 && isRoomFull) {
                showHostDialog(2, pc, isRoomFull, players, visible)
            } else {
                showHostDialog(1, pc, isRoomFull, players, visible)
            }

            emojiButton?.visibility = View.GONE
            bidPanel?.visibility = View.GONE
            gameLayer?.setControlsVisibility(View.GONE, true)
        } else if (room.s == 2) {
            val container = cardContainer
            // Only one view is removed per update, and only while the container has more children
            // than baseChildCount. Extra views beyond one stay until later updates.
            if (container != null && container.childCount > baseChildCount) {
                container.removeViewAt(container.childCount - 1)
            }

            emojiButton?.visibility = View.VISIBLE
            bidPanel?.visibility = View.VISIBLE
            gameLayer?.setControlsVisibility(View.VISIBLE, true)
            // The loading bar stays hidden in mode 3.
            if (gameMode != 3 && loadingBar != null && activity != null) {
                loadingBar?.visibility = View.VISIBLE
            }
            if (statusText3 != null && isAdded) {
                statusText3?.visibility = View.VISIBLE
                hintLayout?.visibility = View.VISIBLE
                if (hintText != null) {
                    hintText?.visibility = View.VISIBLE
                    // nextInt picks an index in [0, size). It throws IllegalArgumentException if
                    // hintMessages is empty.
                    hintText?.text = hintMessages!![random!!.nextInt(hintMessages!!.size)]
                    // Pending tip posts are removed before reposting, so repeated state-2 updates
                    // keep a single tip task 3 s out instead of stacking them.
                    timerHandler2!!.removeCallbacks(randomTipRunnable)
                    timerHandler2!!.postDelayed(randomTipRunnable, 3000)
                }

                // The prepare-table text is set only when statusText3 exists and the fragment is
                // added, after the tip is shown.
                statusText3?.text = getString(R.string.prepare_table)
            }

        }

        // This runs on every room update for every other occupied seat, so the same player can be
        // announced more than once. The name may be null when only the id is set.
        if (room.p1 != null && room.p1 != userId) {
            showInviteAccepted(getRoomId(), room.p1, room.p1n)
        }
        if (room.p2 != null && room.p2 != userId) {
            showInviteAccepted(getRoomId(), room.p2, room.p2n)
        }
        if (room.p3 != null && room.p3 != userId) {
            showInviteAccepted(getRoomId(), room.p3, room.p3n)
        }
        if (room.p4 != null && room.p4 != userId) {
            showInviteAccepted(getRoomId(), room.p4, room.p4n)
        }

    }

    /**
     * Returns true only when the manager is present, J() is false and the activity is present and
     * not finishing.
     */
    fun isSafeToCommit(): Boolean {
        // Is the Fragment attached to a manager?
        if (fragmentManager == null) return false

        // Committing is refused when J() reports true on the manager.
        if (fragmentManager!!.isStateSaved) return false

        // If the Activity is gone or finishing, we are done.
        if (activity == null || activity!!.isFinishing) return false

        return true
    }

    var cardList2: ArrayList<Player>? = null

    @JvmField
    var statusText4: TextView? = null
    var firstNativeAd: NativeAd? = null
    var currentTrick = 0
    var lastMessage: String? = null
    var memberAvatar = 0
    var firstTimestamp = 0L
    var secondTimestamp = 0L

    /**
     * Rebuilds the seat info from a room snapshot, then pushes the players into the presenter's
     * game data and the layer once game data exists.
     */
    fun refreshPlayers(users: Users, multiPlayerGameStatus: PlayerStatus?) {
        // Early exit for invalid data
        if (matchType == GameData.MatchType.MATCH_WIFI_CYRANIX &&
            users.i1 == null && users.i2 == null && users.i3 == null && users.i4 == null
        ) return
        betRoomId = users.b

        // Build the player list from the room users
        cardList2 = GameHelper.buildPlayers(context, multiPlayerGameStatus, users)

        // Update PlayerCardInfo list
        val playerInfoList = ArrayList<PlayerCardInfo>()
        // Seats i, j, k and l read slots s1..s4 and ids i1..i4. A player without a sequence gets a
        // null id and keeps its old coins and badge.
        for (current in cardList2!!) {
            val position = current.playerSeq
            val uuid: String? = when (position) {
                Player.PlayerSequence.i -> {
                    if (users.s1 != null && users.s1!!.m != null) {
                        current.noOfCoins = users.s1!!.m!!.c
                        current.badge = users.s1!!.m!!.d
                    }
                    users.i1
                }

                Player.PlayerSequence.j -> {
                    if (users.s2 != null && users.s2!!.m != null) {
                        current.noOfCoins = users.s2!!.m!!.c
                        current.badge = users.s2!!.m!!.d
                    }
                    users.i2
                }

                Player.PlayerSequence.k -> {
                    if (users.s3 != null && users.s3!!.m != null) {
                        current.noOfCoins = users.s3!!.m!!.c
                        current.badge = users.s3!!.m!!.d
                    }
                    users.i3
                }

                Player.PlayerSequence.l -> {
                    if (users.s4 != null && users.s4!!.m != null) {
                        current.noOfCoins = users.s4!!.m!!.c
                        current.badge = users.s4!!.m!!.d
                    }
                    users.i4
                }

                else -> null
            }

            // Copied after the slot branch so the coins and badge just read from s1..s4 reach the
            // card info.
            val cardInfo = PlayerCardInfo(
                current.playerPosition, current.name, uuid
            )
            cardInfo.avatar = (current.avatar)
            cardInfo.country = (current.country)
            cardInfo.timestamp = (current.noOfCoins)
            cardInfo.score = (current.badge)
            playerInfoList.add(cardInfo)
        }

        createAndShowLayer2("refreshPlayerInfo ", playerInfoList)

        // Update player states once game data is available
        if (presenter != null && presenter!!.gameData != null) {
            // Create updated players list from game data
            val updatedPlayers: List<Player> =
                presenter!!.gameData!!.players
            // Game data is updated before the layer so updatePlayers and refreshPlayerViews see
            // the new list, and views are refreshed only after updatePlayers.
            Utilities.logD(
                "GF_move_",
                "refreshPlayerInfo() - updatePlayers"
            )

            // Update players from the room users
            GameHelper.updatePlayerInfo(
                updatedPlayers,
                users,
                multiPlayerGameStatus
            )

            // Update the game data
            this.players = updatedPlayers
            if (presenter!!.gameData != null) {
                presenter!!.gameData!!.players = updatedPlayers
            }

            // Only call gameLayer methods if gameLayer exists
            if (gameLayer != null) {
                gameLayer!!.updatePlayers(context, updatedPlayers)
            }
            if (gameLayer != null) {
                gameLayer!!.refresh()
            }
        }

        // Update multiplayer stats display
        refreshMultiplayerStats(users)
    }

    /**
     * Splits a 1-based card index into a suit (13 per suit) and a rank within it. Examples: 1
     * gives suit 0, rank (1+0)%14-1 = 0. 14 gives suit 1, rank 15%14-1 = 0. 52 gives suit 3, rank
     * 55%14-1 = 12. Negative values return at once, and values of 53 or more get suit -1, which
     * matches no branch, so nothing is appended.
     */
    fun appendCardText(value: Int, isPowerUpCard: Boolean) {
        // Split the card index into its suit and its rank within the suit
        val suitAndRank: ArrayList<Int>? = if (value < 0) null else {
            val suit = when {
                value < 14 -> 0
                value < 27 -> 1
                value < 40 -> 2
                value < 53 -> 3
                else -> -1
            }
            arrayListOf(suit, (value + suit) % 14 - 1)
        }
        if (suitAndRank == null)
            return
        val pos = CardUtils.invertRank(suitAndRank[1])
        when (suitAndRank[0]) {
            // Normal cards go to powerUpText5..8 by suit, and power-up cards go to powerUpText1,
            // powerUpText2, bidText and powerUpText4.
            0 -> if (!isPowerUpCard) this.powerUpText5!!.append("${cardRankLabels[pos]} ") else this.powerUpText1!!.append(
                "${cardRankLabels[pos]} "
            )

            1 -> if (!isPowerUpCard) this.powerUpText6!!.append("${cardRankLabels[pos]} ") else this.powerUpText2!!.append(
                "${cardRankLabels[pos]} "
            )

            2 -> if (!isPowerUpCard) this.powerUpText7!!.append("${cardRankLabels[pos]} ") else this.bidText!!.append(
                "${cardRankLabels[pos]} "
            )
            3 -> if (!isPowerUpCard) this.powerUpText8!!.append("${cardRankLabels[pos]} ") else this.powerUpText4!!.append(
                "${cardRankLabels[pos]} "
            )
        }
    }

    override fun onPlayerSelected(
        playerPosition: Player.PlayerPosition?,
        playerId: String?,
    ) {
        // A player who is not valid only gets a toast, and only while attached to an activity,
        // because getString needs a context.
        if (!isValidPlayer) {
            if (activity != null) {
                val toast: FontCache.CustomToast = FontCache.CustomToast.getInstance()
                toast.message = getString(R.string.add_buddy_when_guest_msg)
                toast.show()
            }
            return
        }
        if (cachedBids != null && cachedBids!!.containsKey(playerId)) {
            val bid: UserWithMPStatsBeforeGame? = cachedBids!!.get(playerId)
            if (bid!!.user == null) return
            val areYouFriend: String? = checkBuddyRequest(playerPosition, bid.user!!.p, playerId)
            if (areYouFriend != null) {
                sendFriendRequest(bid.user!!.n, bid.user!!.c, bid.user!!.a, areYouFriend)
            }
        } else if (multiplayer != null && presenter != null && playerPosition != null) {
            multiplayer!!.fetchUsers(GameFragmentPlayerCallbacks(this@GameFragment, playerPosition))
        }
    }

    override fun animateCardPlay(
        card: Card?, position: Player.PlayerPosition?, callback: GameView.AnimationCallback?,
    ) {
        if (card != null && card.baseCard != null && position == Player.PlayerPosition.PLAYER_BOTTOM) {
            // Track the tags of the cards played by the bottom player
            if (presenter != null && presenter!!.bottomCards != null && presenter!!.bottomCards!!.size == 13) lastMessage =
                null
            // Tags are kept as a comma-separated list, and a tag already present is not added
            // twice.
            if (lastMessage != null) {
                if (!lastMessage!!.contains(card.baseCard.cardTag)) lastMessage =
                    lastMessage + card.baseCard.cardTag + ","
            } else lastMessage = card.baseCard.cardTag + ","
        }
        // If a card other than the dragged one is played, the dragged view snaps back to scale 1
        // and its saved spot. An origin of exactly 0,0 counts as "no drag", so such a view is not
        // restored.
        if (draggedView != null && originalX != 0f && originalY != 0f && !card!!.baseCard.cardTag.equals(
                draggedView!!.tag as String?, ignoreCase = true
            )
        ) {
            draggedView!!.scaleX = 1f
            draggedView!!.scaleY = 1f
            draggedView!!.x = originalX
            draggedView!!.y = originalY
            draggedView = null
            originalX = 0f
            originalY = 0f
        }

        Utilities.logD(
            "GF_move_",
            "animateCardToTable : card = " + ((if (card != null) card.baseCard.cardValue else null)) + " playerPosition " + position
        )
        // Offline only. All eight labels are cleared and rebuilt from the power-up map after the
        // played card is removed, so the text always matches the map.
        if (matchType == GameData.MatchType.MATCH_OFFLINE && presenter != null && presenter!!.gameData != null && card != null) {
            // Remove the played card from the power-up cards
            presenter!!.gameData!!.removePowerUpCard(card)
            val powerUpCardMap: Map<String, Card?>? =
                presenter!!.gameData!!.powerUpCard
            if (powerUpCardMap != null && powerUpCardMap.keys != null) {
                val keyList: List<String?> = ArrayList(powerUpCardMap.keys)
                var i = 0
                if (powerUpText1 != null) powerUpText1!!.text =
                    ""
                if (powerUpText2 != null) powerUpText2!!.text =
                    ""
                if (bidText != null) bidText!!.text =
                    ""
                if (powerUpText4 != null) powerUpText4!!.text =
                    ""
                if (powerUpText5 != null) powerUpText5!!.text =
                    ""
                if (powerUpText6 != null) powerUpText6!!.text =
                    ""
                if (powerUpText7 != null) powerUpText7!!.text =
                    ""
                if (powerUpText8 != null) powerUpText8!!.text = ""
                val removedFromUI: MutableList<BaseCard?> = ArrayList()
                val notRemovedFromUI: MutableList<BaseCard?> = ArrayList()
                while (i < keyList.size) {
                    if (presenter!!.gameData!!.powerUpCard!![keyList[i]]!!.isRemovedFromTable) {
                        removedFromUI.add(
                            presenter!!.gameData!!.powerUpCard!![keyList[i]]!!.baseCard
                        )
                    } else {
                        notRemovedFromUI.add(
                            presenter!!.gameData!!.powerUpCard!![keyList[i]]!!.baseCard
                        )
                    }
                    i++
                }
                // Both lists use the same comparator so the labels list cards in one order. Cards
                // still on the table are appended with true first, then removed ones with false.
                val comparator = MultiComparator(13)
                Collections.sort(notRemovedFromUI, comparator)
                Collections.sort(removedFromUI, comparator)
                for (tempBuffer in notRemovedFromUI) {
                    appendTrickCard(tempBuffer, true)
                }

                for (tempBuffer in removedFromUI) {
                    appendTrickCard(tempBuffer, false)
                }
            }
        }
        if (position == Player.PlayerPosition.PLAYER_RIGHT) {
            // The old image is cleared before the view jumps to its start spot, so the previous
            // card does not show at the new place.
            rightCardView!!.setImageResource(0) // Reset
            rightCardView!!.setX(rightX.toFloat())
            rightCardView!!.setY(bottomY.toFloat())
            rightCardView!!.setImageResource(card!!.getResId())
            rightCardView!!.bringToFront()
            animateImageToPosition(
                rightCardView!!,
                gamesCount,
                bottomY,
                callback,
                false
            )
        } else if (position == Player.PlayerPosition.PLAYER_LEFT) {
            leftCardView!!.setImageResource(0) // Reset
            leftCardView!!.setX(0F)
            leftCardView!!.setY(centreY.toFloat())
            leftCardView!!.setImageResource(card!!.getResId())
            leftCardView!!.bringToFront()
            animateImageToPosition(
                leftCardView!!,
                maxTricks,
                centreY,
                callback,
                false
            )
        } else if (position == Player.PlayerPosition.PLAYER_TOP) {
            topCardView!!.setImageResource(0)
            topCardView!!.setX(bidAmount3.toFloat())
            topCardView!!.setY(0F)
            topCardView!!.setImageResource(card!!.getResId())
            topCardView!!.bringToFront()
            animateImageToPosition(topCardView!!, cardsDealt, bidAmount2, callback, false)
        } else if (position == Player.PlayerPosition.PLAYER_BOTTOM) {
            // Any running animation is cancelled before bottomCardView is pointed at a new view,
            // or the old one would keep moving.
            if (bottomCardView != null) CommonUtil.cancelAnimation(bottomCardView)

            // The hand card is found by its tag, and its screen location is read before it is
            // removed from its parent. If no view has the tag, the points stay 0,0 and the flying
            // card starts from the corner.
            bottomCardView = rootView!!.findViewWithTag<ImageView?>(card!!.baseCard!!.cardTag)
            val bottomCardPoints = IntArray(2)
            if (bottomCardView != null) {
                bottomCardView!!.getLocationOnScreen(bottomCardPoints)
                val parent: ViewGroup? = bottomCardView!!.parent as ViewGroup?
                if (parent != null) {
                    parent.removeView(bottomCardView)
                }
            }
            Utilities.logD(
                "GF_move_",
                ("animateCardToTable : bottom_card = " + bottomCardView + " points " + bottomCardPoints[0] + "," + bottomCardPoints[1] +
                        " cardToMove.getResId() " + card.getResId())
            )

            // Set the final card to display
            bottomCardView = null
            // A new view stands in for the removed hand card. It is drawn at 1.5x at the old spot,
            // and bottomCardParent is emptied first so only one flying card is shown.
            bottomCardView = ImageView(this.context)
            bottomCardView!!.layoutParams = LinearLayout.LayoutParams(
                cardWidth,
                cardHeight
            )
            bottomCardView!!.setImageResource(card.getResId())
            bottomCardView!!.scaleX = 1.5f
            bottomCardView!!.scaleY = 1.5f
            bottomCardView!!.x = (bottomCardPoints[0]).toFloat()
            bottomCardView!!.y = (bottomCardPoints[1]).toFloat()
            bottomCardParentLayout =
                rootView!!.findViewById<LinearLayout>(R.id.bottomCardParent)
            bottomCardParentLayout!!.removeAllViews()
            bottomCardParentLayout!!.addView(bottomCardView)
            bottomCardParentLayout!!.bringToFront()
            bottomCardParentLayout!!.visibility = View.VISIBLE
            // Animate the card from its on-screen position to the table
            animateImageToPosition(bottomCardView!!, cardsDealt, bidCount, callback, true)
            // Runs after the hand card has left its parent, so the margins are worked out for the
            // smaller hand.
            updateCardMargins()
        }

        hideTurnIndicators()
    }

    fun refreshMultiplayerStats(user: Users?) {
        if (gameLayer == null || presenter == null || user == null) return
        try {
            // Fixed seat order. Seats with no player or no playerSeq are skipped, and an exception
            // stops the remaining seats after it is logged.
            val positions = arrayOf<Player.PlayerPosition?>(
                Player.PlayerPosition.PLAYER_LEFT,
                Player.PlayerPosition.PLAYER_TOP,
                Player.PlayerPosition.PLAYER_RIGHT,
                Player.PlayerPosition.PLAYER_BOTTOM
            )
            for (i in 0..3) {
                val position = positions[i]
                val player: Player? = presenter!!.getPlayerAt(position)
                if (player != null && player.playerSeq != null) {
                    val stats: MultiPlayerStats? =
                        GameHelper.getPlayerStats(user, player.playerSeq)
                    if (stats != null) gameLayer!!.setPlayerLevel(stats.l, position)
                }
            }
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }

    /**
     * Same suit split as appendCardText, but taken from the enum ordinals. A null card or a failed
     * lookup logs and appends nothing.
     */
    fun appendTrickCard(trickCard: BaseCard?, isPowerUpCard: Boolean) {
        var cardSuit: Int
        var pos: Int
        try {
            pos = CardUtils.invertRank(trickCard!!.cardValue.ordinal)
            cardSuit = trickCard.suitValue.ordinal
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
            return
        }

        // Here isPowerUpCard routes to powerUpText5..8, and the other cards go to powerUpText1,
        // powerUpText2, bidText and powerUpText4. Each append is guarded on its own, so a missing
        // view only drops that one label.
        when (cardSuit) {
            0 -> try {
                if (isPowerUpCard) this.powerUpText5!!.append("${cardRankLabels[pos]} ") else this.powerUpText1!!.append(
                    "${cardRankLabels[pos]} "
                )
            } catch (e: Exception) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }

            1 -> try {
                if (isPowerUpCard) this.powerUpText6!!.append("${cardRankLabels[pos]} ") else this.powerUpText2!!.append(
                    "${cardRankLabels[pos]} "
                )
            } catch (e: Exception) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }

            2 -> try {
                if (isPowerUpCard) this.powerUpText7!!.append("${cardRankLabels[pos]} ") else this.bidText!!.append(
                    "${cardRankLabels[pos]} "
                )
            } catch (e: Exception) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }

            3 -> try {
                if (isPowerUpCard) this.powerUpText8!!.append("${cardRankLabels[pos]} ") else this.powerUpText4!!.append(
                    "${cardRankLabels[pos]} "
                )
            } catch (e: Exception) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Ignored while detached or hidden, so no loading state is drawn on a screen that is not
        // showing.
        if (context == null || !this.isVisible) return
        setAutoPlay(Player.PlayerPosition.PLAYER_BOTTOM, isLoading, false)
    }

    override fun onBidUpdated(bid: Bid?) {
        Utilities.logD("GF_move_BidL", "(move) onUpdateBidAll")
        if (context == null || presenter == null) return

        // A null bid changes nothing. Otherwise the dialog closes first and the list shows 650 ms
        // later. With no mainHandler the list is never shown.
        if (bid != null) {
            Utilities.logD("GF_move_BidL", "(move) onUpdateBidAll++ bid: " + bid)

            // Build the bid player list
            val bidPlayersList = GameHelper.getBidList(bid)

            Utilities.logD(
                "GF_move_BidL",
                "(move) onUpdateBidAll bidPlayers - " + bidPlayersList.size
            )

            // Close dialog and delay updating bid list
            dismissBidDialog()
            if (mainHandler != null) {
                mainHandler!!.postDelayed(
                    GameFragmentRunnable(
                        this,
                        bidPlayersList,
                        2
                    ), 650
                )
            }
        }
    }

    fun applyBoardBackground() {
        // Check if the root view is available
        if (rootView == null) {
            return
        }

        // Get the background view
        val background =
            rootView!!.findViewById<View>(R.id.game_p_bg)
                ?: return

        // Get current board type from storage
        val currentBoardType: String? =
            Storage.getInstance().getCurrentBoardType()

        // Determine which drawable to use based on board type
        var drawableResource = -1

        // A null or unknown board type leaves the current background unchanged.
        when (currentBoardType) {
            "b1" -> drawableResource = R.drawable.game_bg
            "b2" -> drawableResource = R.drawable.game_bg_1
            "b3" -> drawableResource = R.drawable.b3
            "b4" -> drawableResource = R.drawable.b4
            "b5" -> drawableResource = R.drawable.b5
            "b6" -> drawableResource = R.drawable.b6
            "b7" -> drawableResource = R.drawable.b7
            "b8" -> drawableResource = R.drawable.b8
            "b9" -> drawableResource = R.drawable.b9
            "b10" -> drawableResource = R.drawable.b10
            "b11" -> drawableResource = R.drawable.b11
            "b12" -> drawableResource = R.drawable.b12
            "b13" -> drawableResource = R.drawable.b13
            "b14" -> drawableResource = R.drawable.b14
        }

        // Apply the background if we found a valid drawable
        if (drawableResource != -1) {
            // Clear existing background first
            background.setBackgroundResource(0)

            // Apply the new background
            background.setBackgroundResource(drawableResource)
        }
    }

    fun destroyAds() {
        try {
            // Cancel handlers
            if (adHandler != null) {
                // The refresh runnable is removed before the ads are released, so a pending
                // refresh does not run against them.
                adHandler!!.removeCallbacks(refreshAdsRunnable)
            }
            // Release the first native ad
            if (firstNativeAd != null) {
                firstNativeAd!!.destroy()
                // Nulled after the call so a second destroyAds skips this ad.
                firstNativeAd = null
            }

            // Release the second native ad
            if (secondNativeAd != null) {
                secondNativeAd!!.destroy()
                secondNativeAd = null
            }
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }

    var bidOrder: List<*>? = null
    var multiPlayer: RdbMultiplayer? = null
    var isAdViewVisible = false
    var canvas: View? = null
    var cardOffset = 0
    var turnCount = 0
    var scaleFactor = 0f
    /**
     * A null cardId is ignored. Before the match starts, or without a current player, the ids are
     * the initial deal. After that, they reset the current player's hand, but only when every id
     * is present. The bottom card row is then checked against the ids.
     */
    override fun onCardsChanged(cardId: CardIds?, playerstatus: PlayerStatus?, players: Users?, animate: Boolean, animationDelay: Long) {
        Utilities.logD("GF_move_", "(move) " + "onCardsChanged CardsL: CardIds" + cardId + ", playerstatus " + playerstatus + " : showCardsL = " + animate)
        if (cardId == null) return

        if (presenter != null) {
            Utilities.logD("GF_move_", "(move) " + "onCardsChanged CardsL: gamePresenter.isMatchStarted()" + presenter!!.gameData.isMatchStarted())
        }

        if (presenter == null || (!presenter!!.gameData.isMatchStarted()) || currentPlayer == null) {
            if (playerstatus != null) {
                onInitialState(cardId, playerstatus, players)

                // A delay of 1000 ms or more plays the deal animation. A shorter delay lays the
                // cards out directly.
                if (animationDelay >= 1000L) {
                    onCardsDealt(null)
                } else {
                    initCards()
                }

                // show the coins deducted for this match
                if (activity != null) {
                    // A negative betRoomId means no room value is known, so no deduction badge is
                    // shown.
                    val coinsReduced = if (betRoomId >= 0) RtmShared.findRoomValue(betRoomId, gameMode) else 0
                    if (coinsReduced > 0) {

                        var coins: TextView? = null
                        var coinDeductionParentView: RelativeLayout? = null
                        if (rootView != null) {
                            coins = rootView!!.findViewById(R.id.noOfCoinsDeducted)
                            coinDeductionParentView = rootView!!.findViewById(R.id.coinDesuctionParent)
                        }
                        if (coins != null && coinDeductionParentView != null) {

                            coins.text = "" + coinsReduced
                            val defaultHeight =
                                resources.getDimension(R.dimen.avatar_img_size).toInt()
                            coinDeductionParentView.visibility = View.VISIBLE
                            // The badge rises by twice the avatar size. With an avatar size of 40
                            // px it moves 80 px up.
                            val translateAnimation: Animation = TranslateAnimation(
                                0.0f,
                                0.0f, 0.0f, (-defaultHeight * 2).toFloat()
                            )

                            val fadeOutAnimation: Animation = AlphaAnimation(0.0f, 1.0f)

                            val animationSet = AnimationSet(true)
                            animationSet.addAnimation(translateAnimation)
                            animationSet.addAnimation(fadeOutAnimation)
                            // The badge waits 2500 ms, then animates for 1000 ms, so it ends about
                            // 3.5 s after start. fillAfter holds the end state until the listener
                            // hides it.
                            animationSet.startOffset = 2500
                            animationSet.duration = 1000
                            animationSet.fillAfter = true
                            coinDeductionParentView.startAnimation(animationSet)
                            animationSet.setAnimationListener(object :
                                Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation) {}
                                // Clearing the animation puts the badge back at its first position
                                // for the next deduction.
                                override fun onAnimationEnd(animation: Animation) {
                                    coins?.text = null
                                    coinDeductionParentView?.visibility = View.GONE
                                    coinDeductionParentView?.clearAnimation()
                                }

                                override fun onAnimationRepeat(animation: Animation){}
                            })
                        }
                    }
                }
                // Once the initial state arrives, the host retry is cancelled. Setting cardHandler
                // to null also makes a retry already running return without stopping the
                // multiplayer session.
                if (cardHandler != null) {
                    cardHandler!!.removeCallbacks(hostRetryRunnable)
                    cardHandler = null
                }
            }
        } else {
            if (GameHelper.hasAllCardIds(cardId)) {
                val player = currentPlayer!!.playerPosition

                val cardList: List<Card?> = GameHelper.buildCardsList2(cardId)
                //resetting player cards with card ids
                if (presenter != null) {
                    val gameData = presenter!!.getGameData()
                    gameData?.resetCards(currentPlayer!!.playerPosition, cardList)
                }
                if (animationDelay >= 1000L) {
                    val delayedAction = GameDelayedAction(
                        this@GameFragment,
                        animationDelay, 1
                    )
                    // Handler() binds to the looper of the calling thread. Action type 1 runs
                    // after 1000 ms.
                    Handler().postDelayed(delayedAction, 1000)
                } else {
                    if (animationDelay >= 1000L) {
                        onCardsDealt(null)
                    } else {
                        initCards()
                    }
                }
            }
        }

        if (bottomCardsLayout != null && currentPlayer != null) {
            val player = currentPlayer!!.playerPosition
            val cardList: List<Card?> = GameHelper.buildCardsList2(cardId)
            if (cardList.size == 13 && bottomCardsLayout!!.getChildCount() == 0) {
                // full hand arrived before any bottom card view was created
                lastMessage = null
                return
            }
            // If the number of cards differs from the number of bottom views, the whole row is
            // rebuilt instead of patched.
            if (cardList.size != bottomCardsLayout!!.getChildCount()) {
                createBottomCardViews(true)
                return
            }

            var index = 0
            // Cards and views are compared in order, with tags matched ignoring case. The first
            // mismatch rebuilds the whole row.
            while (index < bottomCardsLayout!!.getChildCount()) {
                if (!cardList[index]!!.getBaseCard().cardTag.equals(
                        bottomCardsLayout!!.getChildAt(
                            index
                        ).tag as String?, ignoreCase = true
                    )
                ) {
                    createBottomCardViews(true)
                    return
                }
                index++
            }

        }
    }

    /**
     * This stops the multiplayer session only while cardHandler is still set.
     */
    // Stops the multiplayer session while the card handler is still set
    val hostRetryRunnable = object : Runnable {
        override fun run() {
            if (multiPlayer == null) return
            if (cardHandler == null) return
            multiPlayer!!.onStop()
        }
    }

    /**
     * Every item must be a PlayerCardInfo, or the cast throws. The first time a uid is seen, a
     * user entry is built, and it is passed on only when mainActivity is set. A uid already cached
     * keeps its entry and is passed on whenever multiPlayer is set. A null list still leaves an
     * empty map in place.
     */
    fun cacheRoomUsers(list: ArrayList<*>?) {
        if (cachedBids == null) cachedBids = HashMap<String?, UserWithMPStatsBeforeGame?>()
        if (list != null) {
            for (item in list) {
                val info = item as PlayerCardInfo
                Objects.toString(cachedBids)
                if (!cachedBids!!.containsKey(info.uId)) {
                    val newUser = User()
                    newUser.setN(info.playerName)
                    newUser.setA(info.avatar)
                    newUser.setC(info.country)
                    newUser.setP(info.status)
                    val userWithMPStatsBeforeGame = UserWithMPStatsBeforeGame()
                    userWithMPStatsBeforeGame.setUser(newUser)
                    userWithMPStatsBeforeGame.setUid(info.uId)
                    cachedBids!!.put(info.uId, userWithMPStatsBeforeGame)
                    if (multiPlayer != null && mainActivity != null) multiPlayer!!.onRoomData(
                        info.uId,
                        cachedBids
                    )
                    continue
                }
                if (multiPlayer != null) multiPlayer!!.onRoomData(
                    info.uId,
                    cachedBids
                )
            }
        }
    }

    /**
     * roomId is always stored. If rounds is 0 or less, the global deal limit stays as it was,
     * although maxDeals still takes the value.
     */
    override fun onScoreUpdated(rounds: Int, roomId: Int) {
        betRoomId = roomId
        maxDeals = rounds
        if (rounds > 0) {
            GameData.MAX_DEALS_IN_GAME = maxDeals
        }
    }

    /**
     * isAdLoaded becomes true only while the synced time is before the end time of psb. This
     * method never sets it back to false. An es of 0 leaves it unchanged.
     */
    fun checkFreeSubscription() {
        val savedServerTime = ServerTimeSyncer.getInstance().getLocalTime(System.currentTimeMillis())
        if (userStats == null || userStats!!.m == null || userStats!!.m.getPsb() == null) {
            return
        }
        if (userStats!!.m.getEs() == 0L) {
            return
        }
        if (savedServerTime >= userStats!!.m.getPsb().e) {
            Utilities.logD(
                "FreeSubscription",
                " checkFreeCardSubscripiton freeSubscription = " + isAdLoaded.toString() + " currentTime = " + savedServerTime + " es = " + userStats!!.m.getPsb().e
            )
        } else {
            isAdLoaded = true
            Utilities.logD(
                "FreeSubscription",
                " checkFreeCardSubscripiton freeSubscription = " + isAdLoaded.toString() + " currentTime = " + savedServerTime + " es = " + userStats!!.m.getPsb().e
            )
        }
    }

    /**
     * All pending callbacks and messages are removed, not just cardRunnable. The handler is then
     * dropped so a later use must create a new one.
     */
    override fun stopTimer() {
        if (chatHandler != null) {
            chatHandler!!.removeCallbacks(cardRunnable)
            chatHandler!!.removeCallbacksAndMessages(null)
            chatHandler = null
        }
    }

    val cardRunnable = GameFragmentDelayedTask(this, 5)
    /**
     * Nothing is posted while isAnimating3 is set. Otherwise task 13 runs after 4000 ms on the
     * looper of the first caller.
     */
    fun postDelayedAction() {
        if (isAnimating3) {
            return
        }
        if (uiHandler == null) {
            uiHandler = Handler()
        }
        uiHandler!!.postDelayed(
            GameFragmentDelayedTask(this, 13), 4000
        )
    }

    override fun onErrorMessage(errorMessage: String?) {
        Utilities.logI(
            "GF_move_friends",
            "onRoomJoined() : room = $errorMessage"
        )

    }

    override fun animatePlayerTurn(
        animatePlayerTurnWithAnimatedPosition: Player.PlayerPosition,
        showBidDialog: GameView.AnimationCallback?
    ) {
        // Bottom turns are counted in a row. On the third one in a row the table is cleared and
        // the count starts again. A turn at any other seat resets the count, so bottom, left,
        // bottom never reaches 3.
        if (animatePlayerTurnWithAnimatedPosition == Player.PlayerPosition.PLAYER_BOTTOM) {
            bidRetries++
            if (bidRetries == 3) {
                bidRetries = 0
                clearTable()
            }
        } else {
            bidRetries = 0
        }
        var destX = 0
        var destY = 0

        // Left, right and top targets sit one card width or height past the table edge, so the
        // slide ends off screen.
        if (animatePlayerTurnWithAnimatedPosition == Player.PlayerPosition.PLAYER_LEFT) {
            destX = -cardWidth
            destY = centreY
        } else if (animatePlayerTurnWithAnimatedPosition == Player.PlayerPosition.PLAYER_RIGHT) {
            destX = rightX + cardWidth
            destY = bottomY
        } else if (animatePlayerTurnWithAnimatedPosition == Player.PlayerPosition.PLAYER_TOP) {
            destX = cardsDealt
            destY = -cardHeight
        } else if (animatePlayerTurnWithAnimatedPosition == Player.PlayerPosition.PLAYER_BOTTOM) {
            // screenHeight / 2 is integer division, so with a screen height of 1081 this adds 540.
            destX = cardsDealt
            destY = bidCount + screenHeight / 2 + cardHeight
        }

        // Any slide still running from the previous turn is cancelled before the four new
        // animators are built.
        CommonUtil.cancelAnimation(topCardView)
        CommonUtil.cancelAnimation(leftCardView)
        CommonUtil.cancelAnimation(rightCardView)
        CommonUtil.cancelAnimation(bottomCardView)

        val animSetTop = createPlayerSlideAnimator(topCardView, destX, destY)
        val animSetLeft = createPlayerSlideAnimator(leftCardView, destX, destY)
        val animSetRight = createPlayerSlideAnimator(rightCardView, destX, destY)
        val animSetBottom = createPlayerSlideAnimator(bottomCardView, destX, destY)

        // The turn callback is attached only to the right-hand animator. If that animator is null,
        // showBidDialog is not called from here.
        if (animSetRight != null) {
            animSetRight.addListener(AnimatorEndCallback(showBidDialog))
        }
        if (animSetTop != null) {
            animSetTop.start()
        }
        if (animSetBottom != null) {
            animSetBottom.start()
        }
        if (animSetLeft != null) {
            animSetLeft.start()
        }
        if (animSetRight != null) {
            animSetRight.start()
        }

        // This task is posted on the main looper after 1500 ms whether or not any animator
        // started.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            GameFragmentDelayedTask(this, 12), 1500
        )
    }

    override fun onTurnChanged() {
        Utilities.logD("GF_move_", "(move) bidListener onMakeBid " + context + "  " + isVisible + " " + presenter)
        // Bidding is skipped while the fragment is detached, hidden or has no presenter.
        if ((context == null) || (!isVisible) || presenter == null) {
            return
        }
        Utilities.logD("GF_move_", "(move) bidListener onMakeBid - gameView not null")
        dismissScoreBoard()
        dismissTeamScoreDialog()
        presenter?.makeBidCurrentUser(GameFragmentCallbacks(this, 8))
    }

    /**
     * This returns targetId only when the request comes from a seat other than bottom and the
     * guest flag is null or "1". The buddy limit must not be reached, and the target must not
     * already be a buddy, already requested here, or in pendingCards. Any other case shows a toast
     * and returns null. A bottom-seat request returns null with no toast.
     */
    fun checkBuddyRequest(
        mUserFrom: Player.PlayerPosition?,
        mGuestFlag: String?,
        targetId: String?
    ): String? {
        if (mUserFrom != Player.PlayerPosition.PLAYER_BOTTOM) {
            if (mGuestFlag == null || mGuestFlag == "1") {
                if (activity != null && (activity as MainActivity).isBuddyRequestLimitReached(false)) {
                    if (activity != null) {
                        val toast = FontCache.CustomToast.getInstance()
                        toast.message = getString(R.string.buddy_list_full)
                        toast.show()
                    }
                } else if (activity != null && (activity as MainActivity).getBuddies()?.contains(targetId) == true) {
                    if (activity != null) {
                        val toast = FontCache.CustomToast.getInstance()
                        toast.message = getString(R.string.already_in_buddy_list)
                        toast.show()
                    }
                } else if (requestedIds != null && targetId != null && (requestedIds!!.contains(targetId))) {
                    if (activity != null) {
                        val toast = FontCache.CustomToast.getInstance()
                        toast.message = getString(R.string.earlier_sent_request)
                        toast.show()
                    }
                } else if (pendingCards != null && pendingCards!!.contains(targetId)) {
                    if (activity != null) {
                        val toast = FontCache.CustomToast.getInstance()
                        toast.message = getString(R.string.already_in_fb_list)
                        toast.show()
                    }
                } else {
                    return targetId
                }
            } else {
                if (activity != null) {
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = getString(R.string.add_buddy_when_guest_msg)
                    toast.show()
                }
            }
        }

        return null
    }

    fun sendFriendRequest(
        mAccessToken: String?, mUserName: String?, mImageUrl: String?,
        targetId: String
    ) {
        if (context != null && isAdded) {
            val user = User(
                mAccessToken,
                mUserName
            )
            user.setA(mImageUrl)

            if (mainActivity != null) {
                mainActivity!!.sendFriendRequest(user, targetId)
            }

            if (requestedIds == null) {
                requestedIds = ArrayList<String?>()
            }
            // Recording targetId makes checkBuddyRequest refuse a second request to the same
            // player.
            requestedIds!!.add(targetId)
            if (activity != null) {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = getString(R.string.frn_req_sent)
                toast.show()
            }
            AnalyticsHelper.logCbb(0)
        }
    }

    override fun highlightPlayer(playerDefined: Player.PlayerPosition) {
        if (gameLayer == null || context == null) return
        Utilities.logD("GF_move_","(move) bidListener clearBidInView - $playerDefined")
        gameLayer!!.hideBidParent(playerDefined)
    }

    override fun clearPlayerBid(position: Player.PlayerPosition) {
        if (context == null || gameLayer == null) {
            return
        }
        // The gift callout needs all of these: the user has used new gifts, the match is online, a
        // 50% roll passes, a presenter exists and a last-played match id is stored.
        if (!Storage.getInstance().hasUserUsedNewGifts()) {
            return
        }
        if (!isOnlineMatch()) {
            return
        }

        if (!CommonUtil.randomChance(50)) {// 50%
            return
        }

        if (presenter == null) return

        if (TextUtils.isEmpty(Storage.getInstance().getLastPlayedMatchId())) {
            return
        }
        // show the gift callout at most twice per match
        val giftCall_ = Storage.getInstance().newGiftCallOutData
        var showCallOut = false
        var data: JSONObject? = null
        if (TextUtils.isEmpty(giftCall_)) {
            showCallOut = true
        } else {
            try {
                data = JSONObject(giftCall_)
                val oldMatchKey = data.optString("matchKey")
                val jCount = data.optInt("count")
                if (oldMatchKey != Storage.getInstance().lastPlayedMatchId) {
                    data.put("count", 0)
                    showCallOut = true
                } else if (jCount < 2) {
                    showCallOut = true
                }
            } catch (e: Exception) {
                CommonUtil.logException(e)
            }
        }

        if (showCallOut) {
            val message = getString(R.string.send_him_crappy_gift)
            // The count is saved only when the callout was really shown, so a refused callout
            // doesn't use up one of the two allowed per match.
            if (gameLayer!!.showGiftCallout(context, position, message, cardsOverlay)) {
                val dt = JSONObject()
                try {
                    dt.put("matchKey", Storage.getInstance().lastPlayedMatchId)
                    dt.put("count", if ((data != null)) data.optInt("count") + 1 else 1)
                    Storage.getInstance().newGiftCallOutData = dt.toString()
                } catch (e: JSONException) {
                    CommonUtil.logException(e)
                }
            }
        }
    }

    fun playFadeAnimation() {
        // Nothing starts once the state is saved, which keeps UI work away from a fragment that is
        // stopping.
        if (activity == null || isStateSaved || (adContainer2 == null)) {
            return
        }
        CommonUtil.hideKeyboard(activity)
        adContainer2!!.startAnimation(animation)
    }

    /**
     * Identity fields are cleared, and avatar, name and flag become INVISIBLE so they keep their
     * layout space. Coins become GONE.
     */
    fun resetPlayerCard(playerView: PlayerCardView?, wheelView: WheelView?) {
        if (playerView != null) {
            val playerCardInfo = playerView.info
            playerCardInfo.uId = null
            playerCardInfo.playerName = ""
            playerCardInfo.avatar = ""
            playerCardInfo.country = ""

            //Avatar
            val imageView = playerView.avatarImage
            if (imageView != null) {
                imageView.visibility = View.INVISIBLE
                imageView.setImageDrawable(null)
            }
            //Name
            val tv = playerView.nameText
            if ((tv != null)) {
                tv.visibility = View.INVISIBLE
                tv.text = ""
            }
            //Country
            val cgc = playerView.flagImage
            if ((cgc != null)) {
                cgc.visibility = View.INVISIBLE
                cgc.setImageDrawable(null)
            }

            //Coins
            val coins = playerView.coinsParent
            if ((coins != null)) {
                coins.visibility = View.GONE
            }

            playerView.setLevel(0)

            if (wheelView != null) {
                if (CyraNixApp.appContext != null) {
                    // The wheel is only rebuilt when it is hidden or has no adapter, so a wheel
                    // already spinning is not restarted.
                    if ((!(wheelView.visibility == View.VISIBLE)) || wheelView.viewAdapter == null) {
                        val rnd = ArrayList<Int>()
                        rnd.add(R.drawable.avatar_1)
                        rnd.add(R.drawable.avatar_6)
                        rnd.add(R.drawable.avatar_3)
                        rnd.add(R.drawable.avatar_7)
                        Collections.shuffle(rnd)
                        wheelView.viewAdapter = GameViewLayer.OpponentWheelAdapter(
                            CyraNixApp.appContext,
                            rnd
                        )
                        // The starting index is a random whole number from 0 to 9.
                        wheelView.currentItem = (10.0 * Math.random()).toInt()
                        wheelView.setCircularClipped(true)
                        wheelView.setVisibleItems(1)
                        wheelView.setCyclic(true)
                        wheelView.setInterpolator(LinearInterpolator())
                        wheelView.isEnabled = false
                        wheelView.visibility = View.VISIBLE
                        wheelView.post(WheelRefreshRunnable(wheelView))
                    }
                }
            }
        }
    }

    override fun onStateReset() {
        // Mode 3 never shows the loading bar or the starting text.
        if (gameMode != 3) {
            if (loadingBar != null && activity != null) {
                loadingBar!!.visibility = View.VISIBLE
            }
            if (statusText3 != null && isAdded) {
                statusText3!!.visibility = View.VISIBLE
                if (hintLayout != null) {
                    hintLayout!!.visibility = View.VISIBLE
                }
                statusText3!!.text = getString(R.string.default_match_starting)
            }
        }
    }

    override fun onTimeout() {
        if (statusText3 != null && isAdded) {
            statusText3!!.text = getString(R.string.match_failed)
        }
        if (loadingBar != null && activity != null) {
            loadingBar!!.visibility = View.GONE
        }
        Utilities.logD("GF_move_", "Match Failed")
    }

    var layerContainer: FrameLayout? = null
    var layerView: View? = null
    var overlayImage: ImageView? = null
    var isAnimating: Boolean = false
    var multiplayerButton: View? = null
    var playersButton: View? = null
    var turnIndex: Int = 0
    var labels: Array<String>? = null
    var goldCoinsToAdd = 0
    var statusImage: ImageView? = null
    var isLayerShown = false
    var teamScoreValues: IntArray? = null
    /**
     * Rebuilds the player layer only when none exists yet or the list has at least four entries. A
     * shorter list reuses the current layer and only refreshes the seats. allFourPlayersJoined is
     * set once four entries arrive and is never cleared here.
     */
    fun createAndShowLayer2(fromWhere: String?, list: ArrayList<*>) {
        if (activity != null) {
            Utilities.logD(
                "fromWhere createAndShowLayer2 ",
                " " + fromWhere + " size" + list.size + " allFourPlayerAppeared " + allFourPlayersJoined
            )
            val currentLayer = gameLayer
            var index = 0
            if (currentLayer == null || list.size >= 4) {
                if (list.size >= 4) {
                    allFourPlayersJoined = true
                }
                val layer = GameViewLayer(matchType, list as ArrayList<PlayerCardInfo>, this, this, isSpadeTeamMode)
                gameLayer = layer
                val layerContext = context
                layoutInflater
                activity!!.supportFragmentManager
                layerView = layer.inflateView(layerContext)
                val group: ViewGroup? = layerContainer
                if (group != null) {
                    // Clears the container first so it holds only the newly created layer view.
                    group.removeAllViews()
                    layerContainer!!.addView(layerView)
                }
                // Team totals are laid out only when exactly four values are stored; any other
                // size leaves the bottom cards unchanged.
                if (isSpadeTeamMode) {
                    val values = teamScoreValues
                    if (values != null && values.size == 4) {
                        layoutBottomCards(values[0], values[1], values[2], values[3])
                    }
                }
                // For online matches a non-null playersButton implies multiplayerButton is also
                // non-null, because both are dereferenced.
                if (isOnlineMatch() && playersButton != null) {
                    multiplayerButton!!.setOnClickListener(GameFragmentClickListener(this, 13))
                    playersButton!!.setOnClickListener(GameFragmentClickListener(this, 14))
                } else if (playersButton != null) {
                    multiplayerButton!!.visibility = View.GONE
                    playersButton!!.visibility = View.GONE
                }
                if (!Storage.getInstance().isAdRemoved()) {
                    activity
                }
            }
            // In mode 3 the buttons show only when more than one player is listed. The multiplayer
            // button also needs a current room.
            if (gameMode == 3 && list.size > 1) {
                playersButton?.visibility = View.VISIBLE
                val rdb = multiplayer
                if (rdb != null && rdb.getCurrentRoom() != null) {
                    multiplayerButton?.visibility = View.VISIBLE
                } else {
                    multiplayerButton?.visibility = View.GONE
                }
                multiplayerButton?.setOnClickListener(GameFragmentClickListener(this, 15))
                playersButton!!.setOnClickListener(GameFragmentClickListener(this, 16))
            } else if (gameMode == 3 && list.size <= 1) {
                playersButton?.visibility = View.GONE
                multiplayerButton?.visibility = View.GONE
            }
            // The size check always holds, so only a non-null layer gates this block.
            if (list.size >= 0 && gameLayer != null) {
                if (gameMode != 3) {
                    // Side seats with no entry in the list are reset. The bottom seat is never
                    // reset; it is filled from the local user's stored profile.
                    val positions = HashSet<Player.PlayerPosition>()
                    for (item in list) {
                        val info = item as PlayerCardInfo?
                        if (info != null) {
                            val position = info.playerPosition
                            if (position != null) {
                                positions.add(position)
                            }
                        }
                    }
                    if (!positions.contains(Player.PlayerPosition.PLAYER_LEFT)) {
                        val left = gameLayer!!.leftCard
                        resetPlayerCard(left, left?.avatarWheel)
                    }
                    if (!positions.contains(Player.PlayerPosition.PLAYER_TOP)) {
                        val top = gameLayer!!.topCard
                        resetPlayerCard(top, top?.avatarWheel)
                    }
                    if (!positions.contains(Player.PlayerPosition.PLAYER_RIGHT)) {
                        val right = gameLayer!!.rightCard
                        resetPlayerCard(right, right?.avatarWheel)
                    }
                    val layerRef = gameLayer
                    if (layerRef != null) {
                        val bottom = layerRef.bottomCard
                        if (bottom != null) {
                            val info = bottom.info
                            info.avatar = Storage.getUserAvatar()
                            info.playerName = Storage.getUserName()
                            info.country = Storage.getUserCountry()
                            info.uId = Storage.getInstance().getUserID()
                            bottom.avatarImage?.visibility = View.VISIBLE
                            bottom.rootView?.visibility = View.VISIBLE
                            bottom.bindPlayerInfo(context)
                            // The level is set only when both the stats and their M part are
                            // present.
                            if (Storage.getInstance().getUserStats() != null
                                && Storage.getInstance().getUserStats().getM() != null
                            ) {
                                bottom.setLevel(Storage.getInstance().getUserStats().getM().getL())
                            }
                        }
                    }
                } else if (list.isEmpty()) {
                    val avatarKey: String
                    if (activity != null) {
                        LogInUtil.getInstance()
                        LogInUtil.getInstance()
                        avatarKey = if (LogInUtil.isFacebookUser((activity as MainActivity).currentUser)) {
                            "pr_add"
                        } else {
                            "pr_wt"
                        }
                    } else {
                        avatarKey = "pr_wt"
                    }
                    Utilities.showCircularUserAvatar(activity, gameLayer!!.leftCard.avatarImage, avatarKey)
                    Utilities.showCircularUserAvatar(activity, gameLayer!!.topCard.avatarImage, avatarKey)
                    Utilities.showCircularUserAvatar(activity, gameLayer!!.rightCard.avatarImage, avatarKey)
                }
                val count = list.size
                // Null entries and entries without a position are skipped. An entry for
                // PLAYER_BOTTOM overwrites the stored-profile values set above. The bottom seat
                // has no wheel view, so null is passed.
                while (index < count) {
                    val item = list[index]
                    index++
                    val info = item as PlayerCardInfo?
                    if (info != null) {
                        val position = info.playerPosition ?: continue
                        when (position) {
                            Player.PlayerPosition.PLAYER_LEFT -> {
                                val left = gameLayer!!.leftCard
                                updatePlayerCard(left, left?.avatarWheel, info)
                            }
                            Player.PlayerPosition.PLAYER_TOP -> {
                                val top = gameLayer!!.topCard
                                updatePlayerCard(top, top?.avatarWheel, info)
                            }
                            Player.PlayerPosition.PLAYER_RIGHT -> {
                                val right = gameLayer!!.rightCard
                                updatePlayerCard(right, right?.avatarWheel, info)
                            }
                            Player.PlayerPosition.PLAYER_BOTTOM -> updatePlayerCard(gameLayer!!.bottomCard, null, info)
                            else -> {
                            }
                        }
                    }
                }
                // The gift and add-friend icons show at an online table once all four seats have their players (a
                // uid each); the search's lists hold only the players seated so far.
                if (isOnlineMatch() && list.count { !(it as PlayerCardInfo?)?.uId.isNullOrEmpty() } >= 4) gameLayer!!.showGiftIcons()
            }
        }
    }

    /**
     * gameFinished stays true only when no save is pending. When the game was already saved, all
     * three flags are cleared and the info panel is hidden.
     */
    override fun onWinnerAnnounced() {
        gameFinished = true
        if (gameSaved) {
            awaitingCloudCallback = false
            gameSaved = false
            gameFinished = false
            hideInfoPanel()
        }
    }

    override fun showTeamScoreDialog(
        teamRounds: List<*>?,
        noOfRounds: Int,
        isGameFinished: Boolean,
        listener: DialogCancelListener?,
        fromGameInfo: Boolean,
        scores: SpadeTeamScore?
    ) {
        // scores must not be null. Nothing is shown before the first deal is counted.
        if (scores!!.dealCount < 1) return

        // Any open team dialog is dismissed first. A failure there is ignored so the new result
        // still shows.
        try {
            dismissTeamScoreDialog()
        } catch (ignored: Exception) {
        }

        // The game counter is bumped and the session ended before the visibility check, so both
        // happen even when the game-over screen cannot be shown.
        if (isGameFinished) {
            Storage.getInstance()
                .setNoOfGamePlayedAfterTableChangeUI(Storage.getInstance().noOfGamePlayedAfterTableChangeUI() + 1)
            val uniqueTicket: PlayerStatus? = Storage.getInstance().playerStatsNodeData

            if (matchType == GameData.MatchType.MATCH_RANDOM_PLAYERS) {
                refreshUserStats()
            }
            endGameSession(false, false, false, false)

            // Without a context, while hidden, or once the fragment state is inactive, the
            // game-over screen is skipped.
            if (context == null || !isVisible || !isFragmentStateActive()) return

            if (matchType == GameData.MatchType.MATCH_FRIENDS) {
                AnalyticsHelper.logOpr()
            }

            val goFragment = GameOverTeamFragment().apply {
                playersList = teamRounds
                dealsPlayed = noOfRounds
                gameFinished = true
                matchType = this@GameFragment.matchType
                mode = this@GameFragment.gameMode
                this.totalWonCoins = this@GameFragment.totalWonCoins
                betId = this@GameFragment.betRoomId
                winnersMapForCoins = this@GameFragment.playerScores
                this.noOfRounds = this@GameFragment.maxDeals
                teamScore = scores
                playerStatus = uniqueTicket
                gameOverFromRejoin = false
            }

            // Replaces the root content, so the game screen is removed from that container.
            fragmentManager?.apply {
                beginTransaction().apply {
                    replace(R.id.root_main_activity, goFragment, "GameOverTeamFragment")
                    commit()
                }
            }
        } else {
            // The dialog is created and assigned even when it cannot be shown below.
            val callback = ScoreBoardCallback(this, fromGameInfo, listener)
            teamScoreDialog = ScoreboardTeamDialog()

            // The table's team score bar gets the totals and bags before the dialog opens.
            layoutBottomCards(scores.teamTotal, scores.teamBags, scores.opponentTotal, scores.opponentBags)

            // Showing a DialogFragment after state is saved throws IllegalStateException, so the
            // dialog is skipped then.
            if (fragmentManager != null && !fragmentManager!!.isStateSaved) {
                teamScoreDialog!!.apply {
                    this.teamRounds = teamRounds
                    this.listener = callback
                    this.scores = scores
                    show(this@GameFragment.fragmentManager!!, "ScoreboardTeamDialog")
                }
            }
        }
    }

    /**
     * Two sources are read. A saved Bundle only parses the game, and shouldRestore stays false.
     * Stored data also sets the global deal limit and modes, may offer a video dialog, and turns
     * on the team-mode resume event.
     */
    fun restoreGameState(savedInstanceState: Bundle?) {
        var gameJson: String? = null
        val shouldRestore: Boolean = if (savedInstanceState != null) {
            gameJson = savedInstanceState.getString("gameData")
            gameData = parseGameData(gameJson)
            false
        } else if (Storage.getInstance().getGameData() != null) {
            gameJson = Storage.getInstance().getGameData()
            gameData = parseGameData(gameJson)
            if (gameData == null) return
            // This is a shared static value, set before the presenter is built.
            GameData.MAX_DEALS_IN_GAME = gameData!!.getMaxDealsInGame()
            Storage.getInstance().getAnimDone()
            Storage.getInstance().setAnimDone(false)
            if (gameData != null) {
                this.isPowerUpByAds = gameData!!.isPower_up_by_ads()
                this.isSpadeTeamMode = gameData!!.isSpadeTeamMode()
            }
            // A round counts as ongoing when the bid number is 1, 2 or 3.
            val isGameOnRound =
                (gameData != null && gameData!!.getBidNumber() > 0 && gameData!!.getBidNumber() < 4)
            // The video offer needs all of these: no subscription order id (null or empty),
            // power-ups not already granted by ads, no ongoing round, and a connection.
            if ((((Storage.getInstance().getSubscriptionOrderId() == null)) || (Storage.getInstance()
                    .getSubscriptionOrderId() == "")) && !isPowerUpByAds && !isGameOnRound
            ) {
                if (Utilities.isConnectedToInternet(activity)) {
                    (activity as MainActivity?)!!.showWatchVideoForPowerUpDialog(
                        GameFragmentCallbacks(
                            this, 10
                        )
                    )
                }
            }
            true
        } else false
        // Parsing failed, so there is nothing to restore.
        if (gameData == null) return

        var allCards: MutableList<Card>? = null
        // If reading the cards throws, the whole restore stops before a presenter exists.
        try {
            allCards = gameData!!.getAllCards()
        } catch (e: java.lang.Exception) {
            return
        }
        if (allCards != null) {
            try {
                for (card in allCards) {
                    if (card != null && card.getBaseCard() != null && card.getBaseCard()
                            .getCardValue() != null
                    ) {
                        // Drawable ids are rebuilt from rank and suit, so a stored id is never
                        // reused.
                        card.setBitmapResourceId(0)
                        card.setBitmapResourceId(
                            CardUtils.getDrawableId(
                                CardUtils.toRank(card.getBaseCard().getCardValue().ordinal),
                                card.getBaseCard().getSuitValue()
                            )
                        )
                    }
                }
            } catch (npe: NullPointerException) {
                // The raw JSON is logged. Cards already updated keep their new ids, and the
                // restore continues.
                FirebaseCrashlytics.getInstance().log("GAME GSON: " + gameJson)
                CommonUtil.logException(npe)
            }
        }
        presenter = GamePresenter(context, gameData!!, this, this)

        presenter!!.isSpadeGame = gameData!!.isSpadeTeamMode

        if (isSpadeTeamMode && shouldRestore) {
            // The resumed deal number is one past the rounds played. For example, 2 rounds played
            // logs 3.
            val dNo = gameData!!.getRoundsPlayed() + 1
            if (AnalyticsHelper.instance != null) {
                val bundle = Bundle()
                bundle.putString("screen", "GameScreen")
                bundle.putInt("rno", dNo)
                bundle.putString("game_type", "spade_offline")
                AnalyticsHelper.logEventInternal("game_resume", bundle)
                Utilities.logD("AnalyticsHelper", "game_resume bundle  " + bundle)
            }
        }

        // Bidding restarts only when play has not started and no bids exist.
        if (presenter!!.gameData.isPlayStarted == false && presenter!!.hasBids() == false) presenter!!.gameData.startBid()
        presenter!!.publishPlayers(context)

        if (presenter != null && presenter!!.gameData.getPlayers() != null) {
            Utilities.logD("GF_move_", "(move) updateAllPlayersDeals - dealCompleted = false")
            // Each player gets a fresh, uncompleted Deal for the current round, carrying the
            // current bid and hands won. Team mode also passes the blind-bid flag, for the bottom
            // seat only.
            for (player in presenter!!.gameData.getPlayers()) {
                val deal: Deal = if (this.isSpadeTeamMode) Deal(
                    player.getCurrentBid(), this.isSpadeTeamMode,
                    presenter!!.getGameData().isBlindBid && player.getPlayerPosition() == PlayerPosition.PLAYER_BOTTOM
                )
                else Deal(player.getCurrentBid())
                deal.setHandsWon(player.getCurrentHandsMade())
                deal.setDealCompleted(false)
                deal.setDealNumber(presenter!!.getRoundNumber())
                presenter!!.addDeal(player.getPlayerPosition(), deal)
            }
        }

        initCards()

        // This block runs only for offline matches.
        if (matchType == GameData.MatchType.MATCH_OFFLINE && presenter!!.getGameData() != null) {
            showTurnOverlay(1)
            if (presenter != null && presenter!!.getGameData() != null) {
                isPowerUpByAds = presenter!!.getGameData().isPower_up_by_ads()
            }
            setupSeeCardsButton(false)

            if (presenter!!.getGameData().getPowerUpCard() != null && presenter!!.getGameData()
                    .getPowerUpCard().keys != null
            ) {

                val cardKeys: ArrayList<Any?> =
                    ArrayList(presenter!!.getGameData().getPowerUpCard().keys)

                // All eight power-up labels are blanked before the cards are re-added.
                val strEmptyCard1 = ""
                powerUpText1!!.setText(strEmptyCard1)
                powerUpText2!!.setText(strEmptyCard1)
                bidText!!.setText(strEmptyCard1)
                powerUpText4!!.setText(strEmptyCard1)
                powerUpText5!!.setText(strEmptyCard1)

                powerUpText6!!.setText(strEmptyCard1)
                powerUpText7!!.setText(strEmptyCard1)
                powerUpText8!!.setText(strEmptyCard1)

                val tableCards = ArrayList<BaseCard?>()
                val removedCards = ArrayList<BaseCard?>()
                for (i in cardKeys.indices) {
                    // Every value in the power-up map must be a non-null Card, or this throws.
                    if ((presenter!!.getGameData().getPowerUpCard()[cardKeys[i]] as Card?)!!
                            .isRemovedFromTable()
                    ) {
                        removedCards.add(
                            (presenter!!.getGameData().getPowerUpCard()[cardKeys[i]] as Card?)!!
                                .getBaseCard()
                        )
                    } else {
                        tableCards.add(
                            (presenter!!.getGameData().getPowerUpCard()[cardKeys[i]] as Card?)!!
                                .getBaseCard()
                        )
                    }
                }
                val cardsComparator = MultiComparator(15)

                // Null base cards are dropped before sorting so the comparator never receives
                // null.
                tableCards.removeAll(Collections.singleton(null))
                removedCards.removeAll(Collections.singleton(null))

                Collections.sort(tableCards, cardsComparator)
                Collections.sort(removedCards, cardsComparator)

                // Table cards are appended before removed ones. The flag marks which group a card
                // belongs to.
                for (baseCard in tableCards) {
                    appendTrickCard(baseCard as BaseCard, true)
                }
                for (baseCard in removedCards) {
                    appendTrickCard(baseCard as BaseCard, false)
                }
            }
        }

        // When play has started, the restore continues after 50 ms through delayHandler, which
        // must already be set. Otherwise a bid is awaited and requested at once.
        if (presenter!!.gameData.isPlayStarted != false)  {
            val runnableDelayedRestore = DelayedRestore(this)
            delayHandler!!.postDelayed(runnableDelayedRestore, 50)
        }
        else {
            presenter!!.awaitingBid = true
            presenter!!.makeBid()
        }

        Utilities.log("GamePS", "method restore GameState of GameFragment")
    }

    var itemList: List<*>? = null
    var cardAnimation: Animation? = null
    var iconImage: ImageView? = null
    var centreYSet = false
    var rootContainer: RelativeLayout? = null
    var timeoutStarted = false
    var dealStarted = false
    var lastEvent: String? = null
    var resumeGameDialog: ResumeTheGame? = null
    var viewWidth = 0
    var isRestored = false
    var playerInfoList: ArrayList<Any>? = null
    var playerMap: HashMap<Any, Any>? = null
    var viewHeight = 0
    var shareRequested = false
    var marginTop = 0
    var inviteIntent: Intent? = null
    var inviteRequested = false
    var marginBottom = 0
    var marginLeft = 0
    var constraintRoot: ConstraintLayout? = null
    var marginRight = 0
    var cards: ArrayList<Any>? = null
    var getLostCoinsBackDialog: GetLostConisBack? = null
    var savedGameData: GameData? = null
    var isExiting = false
    val pendingEvents = ArrayList<Any>()
    var eventsHandled = false

    fun createBottomCardViews(startAnimation: Boolean) {

        val distributionAnimParent: ViewGroup? = rootView!!.findViewById<RelativeLayout>(R.id.cardDistributionAnimationParent)
        distributionAnimParent?.removeAllViews()
        bottomCardsLayout = rootView!!.findViewById(R.id.bottomCards)
        bottomCardsLayout!!.removeAllViews()

        presenter?.let {
            Utilities.logD("GF_move_", "refresh createCardView size = " + it.getGameData().cardsListPlayerBottom.size)
            for (i in 0 until it.getGameData().cardsListPlayerBottom.size) {
                val card = ImageView(requireActivity())
                val lp = LinearLayout.LayoutParams(cardWidth, cardHeight)
                lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                // View ids come from Constants.cardResIds by hand position, so the hand can never hold
                // more cards than that array has entries.
                card.id = Constants.cardResIds[i]
                if (i == 0) {
                    // The first card gets a negative bottom margin of 45% of the card height, so
                    // the lower part of the hand sits below the layout edge. With cardHeight 150
                    // the margin is -67 (-67.49 truncated toward zero).
                    lp.setMargins(0, 0, 0, (-cardHeight * 0.44999998807907104).toInt())
                }
                if (i > 0) {
                    // Every later card also overlaps its left neighbour by 40% of the card width.
                    // With cardWidth 100 each card moves 40 px left, leaving 60 px of the card
                    // below it visible.
                    lp.setMargins((-cardWidth * 0.4f).toInt(), 0, 0, (-cardHeight * 0.44999998807907104).toInt())
                }
                try {

                    if (it.getGameData().cardsListPlayerBottom[i].baseCard != null
                        && it.getGameData().cardsListPlayerBottom[i].baseCard.cardTag != null) {
                        card.tag = it.getGameData().cardsListPlayerBottom[i].baseCard.cardTag
                    }
                } catch (ne: NullPointerException) {
                    FirebaseCrashlytics.getInstance().recordException(ne)
                    Utilities.log("Jordan", "GameFragment null point exec $ne")
                }
                card.layoutParams = lp
                // With startAnimation the face is shown at once and rotated into view below.
                // Otherwise the card back is shown, and animateFlipBottomCards later reveals it.
                if (startAnimation) {
                    card.setImageResource(it.getGameData().cardsListPlayerBottom[i].resId)
                } else {
                    card.setImageResource(R.drawable.player_card_bg)
                }

                card.setBackgroundResource(R.drawable.card_shadow)
                card.setPadding((.09f * cardWidth).toInt(), 0, 0, 0)
                Utilities.logD("GF_move_", "createCardView() : CurrPlayer = cardId = " + Constants.cardResIds[i])
                Utilities.logD("GF_move_", "createCardView() : cardWidth = $cardWidth cardHeight $cardHeight")
                // The view id is written back into the card model; the lookups further down and
                // other findViewById calls depend on this mapping.
                it.getGameData().cardsListPlayerBottom[i].cardId = Constants.cardResIds[i]
                card.setOnTouchListener(this)
                bottomCardsLayout!!.addView(card)
            }
        }

        // The hand stays hidden until GameAnimationRunnable runs. post() runs it after the views
        // have been laid out, so card positions are known by then.
        bottomCardsLayout!!.visibility = View.INVISIBLE

        bottomCardsLayout?.let {
            if (presenter != null && presenter!!.getGameData() != null && presenter!!.getGameData().cardsListPlayerBottom.size > 0) {
                val id = presenter!!.getGameData().cardsListPlayerBottom[0].cardId
                val targetView = rootView!!.findViewById<View>(id)

                targetView.post(GameAnimationRunnable(this, it, targetView, 1))

                if (startAnimation) {
                    for (i in 0 until presenter!!.getGameData().cardsListPlayerBottom.size) {
                        val cardId = presenter!!.getGameData().cardsListPlayerBottom[i].cardId
                        val card = rootView!!.findViewById<View>(cardId)

                        //set camera distance
                        val height = if (activity != null) {
                            val displayMetrics = DisplayMetrics()
                            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                            displayMetrics.heightPixels
                        } else {
                            0
                        }
                        // Camera distance is the screen height in pixels times the density. A
                        // larger distance flattens the perspective of the rotationY flip. When the
                        // fragment has no activity, the height falls back to 0.
                        val distance = height * resources.displayMetrics.density
                        card.cameraDistance = distance
                        val animation = ObjectAnimator.ofFloat(card, "rotationY", 180f, 0f)
                        // Flips are staggered 100 ms apart after a 50 ms lead. Card 0 starts at 50
                        // ms and card 3 at 350 ms. 100.toLong() binds before the multiply, so this
                        // is i * 100L.
                        animation.startDelay = 50 + i * 100.toLong()
                        animation.duration = 500
                        animation.start()
                    }
                }

            }
        }
    }

    fun animateFlipBottomCards(gameFragmentBidRunnable: GameFragmentBidRunnable?) {
        bottomCardsLayout = rootView!!.findViewById(R.id.bottomCards)

        val childCount = bottomCardsLayout!!.childCount

        for (i in 0 until childCount) {
            val child = bottomCardsLayout!!.getChildAt(i)

            // Only the final child gets lastAnimation set to true.
            val lastAnimation = i == childCount - 1

            if (child is ImageView) {

                // Child i is read against cardsListPlayerBottom[i]. This assumes the children
                // still match that list one to one, as createBottomCardViews built them.
                val resId = presenter!!.getGameData().cardsListPlayerBottom[i].resId

                child.rotationY = -180f

                val action = GameFragmentCardFlipAction(this, child, resId, lastAnimation, gameFragmentBidRunnable)
                // Each card turns from -180 to -90 degrees, where it is edge-on, in 250 ms, with
                // an 80 ms stagger per card. The rest is left to the listener's action, which
                // receives the face resId.
                val animation: ViewPropertyAnimator = child.animate().rotationY(-90f).setStartDelay((i * 80).toLong()).setDuration(250)
                animation.setListener(CardFlipListener(animation, action))
                animation.start()
            }
        }
    }

    override fun setPlayerActive(playerPosition: Player.PlayerPosition?, active: Boolean) {
        if (gameLayer != null && context != null && playerPosition != null) {
            val multiplayerMatch = GameHelper.isMultiPlayerMatch(matchType)

            gameLayer!!.setActivePlayer(playerPosition, active, multiplayerMatch)

            if (matchType == GameData.MatchType.MATCH_WIFI_CYRANIX && playerPosition != Player.PlayerPosition.PLAYER_BOTTOM) {
                hideTurnIndicators()

                updateCardMargins()
            }
        }
    }

    override fun onLobbyUsers(lobbyUsers: LobbyUsers) {
        try {
            // Returns early when detached or when a match is already running, so late lobby
            // updates cannot rebuild the table.
            if (context == null) return
            if (isMatchInProgress()) return

            Utilities.logD("GF_move_", "lobbyL - updateUsersConnected = $lobbyUsers")

            val firebaseAuth: FirebaseAuth? = mainActivity?.firebaseAuth
            // With no auth object the id is empty, which falls through to the stored user id
            // below.
            val myUserId: String? = if (firebaseAuth != null) firebaseAuth.uid else ""

            var currUserId = myUserId

            if (TextUtils.isEmpty(currUserId)) {
                currUserId = Storage.getInstance().userID
            }

            val serverTimeStamp: Long? = GameHelper.getCurrUserTimeStamp2(lobbyUsers, currUserId)

            Utilities.logD("GF_move_", "lobbyL - updateUsersConnected serverTimeStampCurrUser = $serverTimeStamp")

            // Repeated lobby updates schedule nothing while timeoutStarted is set or the current
            // user has no timestamp.
            if (serverTimeStamp != null && !timeoutStarted) {

                val serverTimeInLocal = ServerTimeSyncer.getInstance().convertServerTimestampToLocal(serverTimeStamp)

                val localTime = ServerTimeSyncer.getInstance().getLocalTime(System.currentTimeMillis())

                // With 35_000 as the base, a server time of 1_000 and a local time of 3_000 give
                // 35_000 + 1_000 - 3_000 = 33_000.
                val latency = 35_000 + serverTimeInLocal - localTime

                Utilities.logD("GF_move_", "lobbyL : serverTimeInLocal=" + serverTimeInLocal +
                        " : localTime=" + localTime +
                        " : latency=" + latency)

                // gameMode 3 never schedules this timeout.
                if (gameMode != 3) {
                    scheduleTimeout(latency)
                }
            }

            val playerList = GameHelper.buildLobbyPlayers(lobbyUsers, currUserId)

            val playerCount = playerList?.size ?: 0

            // Once all four players have joined, a shorter lobby list is ignored, so a partial
            // update cannot shrink the table.
            if (allFourPlayersJoined && playerCount < 4) {
                return
            }

            updateSearchStatus(playerCount)
            cacheRoomUsers(playerList)
            if (playerList != null && playerList.size > 0) {
                createAndShowLayer2("updateUsersConnected", playerList)
            }

            // In gameMode 3 all three other seats are first reset to a placeholder avatar with
            // flag, name and coins hidden. Seats with a present player are then filled back in by
            // the loop below.
            if (gameMode == 3) {

                if (gameLayer != null && !centreYSet) {
                    // centreYSet makes this arrangement happen only once per fragment, however
                    // many lobby updates arrive.
                    centreYSet = true
                    gameLayer!!.setControlsVisibility(4, false)
                }

                var center = "pr_wt"

                var isLobbyUserAI = true

                if (activity != null) {
                    LogInUtil.getInstance()
                    LogInUtil.getInstance()
                    if (LogInUtil.isFacebookUser((activity as MainActivity).currentUser)) {
                        center = "pr_add"
                        isLobbyUserAI = false
                    }
                }

                Utilities.showCircularUserAvatar(activity, gameLayer!!.leftCard.avatarImage, center)
                Utilities.showCircularUserAvatar(activity, gameLayer!!.topCard.avatarImage, center)
                Utilities.showCircularUserAvatar(activity, gameLayer!!.rightCard.avatarImage, center)

                gameLayer!!.leftCard.flagImage.visibility = View.INVISIBLE
                gameLayer!!.topCard.flagImage.visibility = View.INVISIBLE
                gameLayer!!.rightCard.flagImage.visibility = View.INVISIBLE

                gameLayer!!.leftCard.nameText.visibility = View.INVISIBLE
                gameLayer!!.topCard.nameText.visibility = View.INVISIBLE
                gameLayer!!.rightCard.nameText.visibility = View.INVISIBLE

                gameLayer!!.leftCard.coinsParent.visibility = View.INVISIBLE
                gameLayer!!.topCard.coinsParent.visibility = View.INVISIBLE
                gameLayer!!.rightCard.coinsParent.visibility = View.INVISIBLE

                // Invite labels and the fragment's own click handler are set up only when the
                // login check above turns isLobbyUserAI false.
                if (!isLobbyUserAI) {

                    gameLayer!!.leftCard.avatarParent.setOnClickListener(this)
                    gameLayer!!.topCard.avatarParent.setOnClickListener(this)
                    gameLayer!!.rightCard.avatarParent.setOnClickListener(this)

                    gameLayer!!.leftCard.bidText.visibility = View.VISIBLE
                    gameLayer!!.topCard.bidText.visibility = View.VISIBLE
                    gameLayer!!.rightCard.bidText.visibility = View.VISIBLE

                    gameLayer!!.leftCard.bidText.text = getString(R.string.invite)
                    gameLayer!!.topCard.bidText.text = getString(R.string.invite)
                    gameLayer!!.rightCard.bidText.text = getString(R.string.invite)
                }

                // A null playerList throws NullPointerException here, and the catch at the end of
                // this method logs it.
                for (obj in playerList!!) {
                    val playerCardInfo = obj as PlayerCardInfo

                    when (playerCardInfo.playerPosition) {

                        Player.PlayerPosition.PLAYER_LEFT -> {
                            if (gameLayer!!.leftCard != null) {
                                // The avatar and the per-player click listener are replaced only
                                // when the player has a non-empty country. The flag, name and
                                // coins are shown either way.
                                if (gameLayer!!.leftCard.avatarParent != null && playerCardInfo.country != null && playerCardInfo.country != "") {
                                    // Seat indices passed to the listener are 0 for left, 1 for
                                    // top and 2 for right.
                                    gameLayer!!.leftCard.avatarParent.setOnClickListener(GameFragmentCardClickListener(this, playerCardInfo, 0))
                                    Utilities.showCircularUserAvatar(activity, gameLayer!!.leftCard.avatarImage, playerCardInfo.country)
                                }
                                if (gameLayer!!.leftCard.flagImage != null) gameLayer!!.leftCard.flagImage.visibility = View.VISIBLE
                                if (gameLayer!!.leftCard.nameText != null) gameLayer!!.leftCard.nameText.visibility = View.VISIBLE
                                if (gameLayer!!.leftCard.coinsParent != null) gameLayer!!.leftCard.coinsParent.visibility = View.VISIBLE
                                if (gameLayer!!.leftCard.bidText != null) gameLayer!!.leftCard.bidText.visibility = View.INVISIBLE
                            }
                        }

                        Player.PlayerPosition.PLAYER_TOP -> {
                            if (gameLayer!!.topCard != null) {
                                if (gameLayer!!.topCard.avatarParent != null && playerCardInfo.country != null && playerCardInfo.country != "") {
                                    gameLayer!!.topCard.avatarParent.setOnClickListener(GameFragmentCardClickListener(this, playerCardInfo, 1))
                                    Utilities.showCircularUserAvatar(activity, gameLayer!!.topCard.avatarImage, playerCardInfo.country)
                                }
                                if (gameLayer!!.topCard.flagImage != null) gameLayer!!.topCard.flagImage.visibility = View.VISIBLE
                                if (gameLayer!!.topCard.nameText != null) gameLayer!!.topCard.nameText.visibility = View.VISIBLE
                                if (gameLayer!!.topCard.coinsParent != null) gameLayer!!.topCard.coinsParent.visibility = View.VISIBLE
                                if (gameLayer!!.topCard.bidText != null) gameLayer!!.topCard.bidText.visibility = View.INVISIBLE
                            }
                        }

                        Player.PlayerPosition.PLAYER_RIGHT -> {
                            if (gameLayer!!.rightCard != null) {
                                if (gameLayer!!.rightCard.avatarParent != null && playerCardInfo.country != null && playerCardInfo.country != "") {
                                    gameLayer!!.rightCard.avatarParent.setOnClickListener(GameFragmentCardClickListener(this, playerCardInfo, 2))
                                    Utilities.showCircularUserAvatar(activity, gameLayer!!.rightCard.avatarImage, playerCardInfo.country)
                                }
                                if (gameLayer!!.rightCard.flagImage != null) gameLayer!!.rightCard.flagImage.visibility = View.VISIBLE
                                if (gameLayer!!.rightCard.nameText != null) gameLayer!!.rightCard.nameText.visibility = View.VISIBLE
                                if (gameLayer!!.rightCard.coinsParent != null) gameLayer!!.rightCard.coinsParent.visibility = View.VISIBLE
                                if (gameLayer!!.rightCard.bidText != null) gameLayer!!.rightCard.bidText.visibility = View.INVISIBLE
                            }
                        }

                        else -> {
                        }
                    }
                }

                gameLayer?.startButton?.let {
                    // The listener is attached only when the button changes from hidden to
                    // visible, so it is not reset on every lobby update.
                    if (it.visibility != View.VISIBLE) {
                        it.visibility = View.VISIBLE
                        it.setOnClickListener(GameFragmentClickListener(this, 26))
                    }
                }

            }

        } catch (e: NullPointerException) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }

    }

    /**
     * A private room (MainActivity.onChallengeError / onChallengeSent): the match JSON's challenge_action 0 creates a
     * room with its bet room, 1 joins the room id it carries. A bet room id of 0 or less becomes 1.
     */
    fun startFriendsMatch() {
        if (multiplayer == null) connectMultiplayer()
        val json = matchJson ?: return
        val action = json.optInt("challenge_action")
        val room = json.optString("roomId")
        betRoomId = json.optInt("betRoomId")
        // The friend to invite once the room is there (showHostDialog).
        json.optString("uId").takeIf { it.isNotEmpty() }?.let { roomId = it }
        if (betRoomId <= 0) betRoomId = 1
        if (room.isNotEmpty()) multiplayer?.onMessage(room)
        if (action == 0) {
            showJoiningRoom()
            multiplayer?.onBidChange(betRoomId)
        } else if (action == 1 && room.isNotEmpty()) {
            joinRoomData = room
            multiplayer?.runSafely(GameFragmentCallableTask(this, 0, 0))
        }
    }

    fun startMultiplayerGame() {

        matchJson?.let {
            if (it.has("how")) {
                val how = it.optString("how")
                if (AnalyticsHelper.instance != null) {
                    val bundle = Bundle()
                    bundle.putString("how", how)
                    AnalyticsHelper.logEventInternal("sr_join", bundle)
                }
            }
        }

        // If connectMultiplayer leaves multiplayer null, the round update below is skipped, but
        // the layer is still rebuilt.
        if (multiplayer == null) {
            connectMultiplayer()
        }

        // Any room id that is zero or negative is normalised to -1 before it is sent.
        if (betRoomId <= 0) betRoomId = -1

        multiplayer?.let {
            // The flag is set before onRoundUpdate, so it is already true for anything the call
            // triggers.
            awaitingCloudCallback = true
            val roomId = betRoomId
            val deals = maxDeals
            getVoiceChatState()
            it.onRoundUpdate(roomId, deals)
        }

        // remove old
        gameLayer = null

        createAndShowLayer2("Started", ArrayList<Any>())

        gameLayer?.setControlsVisibility(4, true)

    }

    fun saveGameState() {
        val presenter = this.presenter
        // Only started, unfinished, non-multiplayer games are saved.
        if (presenter == null || !presenter.gameData.isMatchStarted() || presenter.isMultiplayer() || presenter.matchOver)
            return

        try {
            // The flags are set and the data serialized while holding the game data's monitor.
            // This only excludes code that locks the same object.
            synchronized(presenter.getGameData()) {

                val gameData = presenter.getGameData()
                gameData.setPower_up_by_ads(isPowerUpByAds)
                gameData.setMaxDealInGame(GameData.MAX_DEALS_IN_GAME)
                val value = gameData.toString()
                // An empty serialization is not stored, so the previous saved game stays in
                // Storage.
                if (value != null && !value.isEmpty()) {
                    Storage.getInstance().setGameData(value)
                }
            }
            // The animation flag is written outside the lock and even when the game data above was
            // not stored.
            Storage.getInstance().setAnimDone(presenter.awaitingBid)
        } catch (e: Exception) {
            // Saving is best effort: failures are logged and not rethrown.
            CommonUtil.logException(e)
        }
    }

    override fun startNewRound() {
        if (gameLayer != null && gameLayer!!.bottomCard != null) {
            val autoPlayCB: CompoundButton? = gameLayer!!.bottomCard.autoCheckBox
            if (autoPlayCB != null && autoPlayCB.isChecked) {
                // performClick runs the check box's click handling as well as unchecking it,
                // unlike setting isChecked directly.
                gameLayer!!.bottomCard.autoCheckBox.performClick()
            }
        }
    }

    override fun endGame() {
        Utilities.logD("GF_move_", "(move) dismissBidPopup")
        // The bid dialog is dismissed only while the fragment is attached and visible.
        if (context == null || !isVisible) return

        Utilities.logD("GF_move_", "(move) dismissBidPopup ++")

        dismissBidDialog()
    }

    fun dismissAllDialogs() {

        // While isLoadingAds is true, these dialogs stay open and their references are kept, so a
        // later call can still dismiss them.
        if (timeOutDialog != null && context != null && !isLoadingAds && isFragmentStateActive()) {
            timeOutDialog!!.dismiss()
            timeOutDialog = null
        }
        if (chatBlockDialog != null && context != null && !isLoadingAds && isFragmentStateActive()) {
            chatBlockDialog!!.dismiss()
            chatBlockDialog = null
        }
        if (quitDialog != null && activity != null && !isLoadingAds) {
            if (quitDialog!!.isShowing) {
                quitDialog!!.dismiss()
            }
            quitDialog = null
        }
        if (multiplayerQuitDialog != null && activity != null && !isLoadingAds) {
            if (multiplayerQuitDialog!!.isShowing) {
                multiplayerQuitDialog!!.dismiss()
            }
            multiplayerQuitDialog = null
        }

        dismissScoreBoard()

        dismissTeamScoreDialog()

        // Exceptions from dismissing the stats view are swallowed, so the rest of the dialogs are
        // still closed.
        try {
            if (gameStatsView != null && activity != null && isFragmentStateActive()) {
                gameStatsView!!.dismiss()
                gameStatsView = null
            }
        } catch (e: Exception) {
            // No need to handle this
        }

        openChatSide()

        if (mainActivity != null && context != null) {
            mainActivity!!.closeDrawer()
        }

        if (mainActivity != null && context != null) {

            mainActivity!!.dismissSettingsDialog()
        }
        if (giftDialog != null && context != null && !isLoadingAds && isFragmentStateActive()) {
            giftDialog!!.dismiss()
            giftDialog = null
        }

        if (adContainer2 != null && adContainer2!!.visibility == View.VISIBLE) {

            playFadeAnimation()
        }
        dismissBlindBidDialog()
        hideStatsPanel()
        if (activity != null && activity is MainActivity) {
            val host = activity as MainActivity?
            if (!host!!.isFinishing) {
                val powerUpsDialog: Dialog? = host.powerUpByAdsDialog
                if (powerUpsDialog != null && powerUpsDialog.isShowing) {
                    host.powerUpByAdsDialog!!.dismiss()
                    host.powerUpByAdsDialog = null
                }
            }

            val customFeedbackDialog: Dialog? = host.customFeedbackDialog
            if (customFeedbackDialog != null && customFeedbackDialog.isShowing) {
                host.customFeedbackDialog!!.dismiss()
            }
        }
        dismissQuitDialog()
    }
    var handler25: Handler? = null
    var isGameResumable = false
    var gameUsers: ArrayList<Any>? = null
    var showRoomId = false
    // The presenter as the gift flight and MainActivity read it.
    val gamePresenter: GamePresenter?
        get() = presenter
    var makeABidDialog: MakeABidDialog? = null
    @JvmField
    var autoPlayRoot: RelativeLayout? = null
    var tableCarpet: ImageView? = null
    var hasSignedOut = false
    val animSetArr = ArrayList<Any>()
    var glowSize = 0
    var bannerLoaded = false
    /**
     * Loads scale_tute, runs it once on anchorView after delayMillis, then restarts it on
     * scaleView every time it ends. userStats is read once at the call, so the loop only runs if
     * stats existed then. Does nothing when detached or when anchorView is null.
     */
    fun startTutorialAnimation(anchorView: View?, scaleView: View?, delayMillis: Long) {
        val userStats = Storage.getInstance().userStats
        if (activity == null || anchorView == null) return

        val scaleAnim = AnimationUtils.loadAnimation(activity, R.anim.scale_tute)
        scaleAnim.duration = 700
        scaleAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                scaleView?.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // The finished animation object is restarted on scaleView, so after the first run,
                // repeats play on scaleView rather than anchorView.
                if (scaleView != null && userStats != null) {
                    scaleView.startAnimation(animation)
                }
            }
        })
        anchorView.postDelayed(Runnable { anchorView.startAnimation(scaleAnim) }, delayMillis)
    }

    /**
     * Ignored when the fragment is detached or the game layer is not built.
     */
    override fun markPlayerPassed(position: PlayerPosition?) {
        if (gameLayer != null && context != null) {
            gameLayer!!.showDashBid(position)
        }
    }

    /**
     * Drops the event if any argument is null or either sequence does not map to a player.
     * isSpecialCode picks the path: false flies the gift from the sender's seat to the receiver's
     * avatar, and true bounces it between the two player layouts.
     */
    override fun onPlayerDetails(
        senderSeq: String?,
        receiverSeq: String?,
        emojiCode: String?
    ) {
        val gamePresenter = this.gamePresenter
        if (gamePresenter != null && rootView != null && senderSeq != null && receiverSeq != null && emojiCode != null) {
            val receiverPlayer = gamePresenter.getPlayerBySeq(GameHelper.parseSequence(receiverSeq))
            val senderPlayer = gamePresenter.getPlayerBySeq(GameHelper.parseSequence(senderSeq))
            if (receiverPlayer != null && senderPlayer != null) {
                val receiverPosition = receiverPlayer.playerPosition
                val senderPosition = senderPlayer.playerPosition
                val emojiText = CommonUtil.isSpecialCode(emojiCode)
                var senderGiftView: ImageView? = null

                if (receiverPosition == PlayerPosition.PLAYER_BOTTOM) {
                    senderGiftView = rootView!!.findViewById(R.id.bottomPlayerGift)
                    if (!emojiText) {
                        // Each receiver seat has its own handler and hide task. Removing the
                        // pending task before posting restarts the 3000 ms hide timer on repeated
                        // gifts, so hides don't stack.
                        if (timerHandler == null) timerHandler = Handler(Looper.getMainLooper())
                        timerHandler!!.removeCallbacks(bottomGiftRunnable)
                        timerHandler!!.postDelayed(bottomGiftRunnable, 3000)
                    }
                } else if (receiverPosition == PlayerPosition.PLAYER_RIGHT) {
                    senderGiftView = rootView!!.findViewById(R.id.rightPlayerGift)
                    if (!emojiText) {
                        if (rightGiftHandler == null) rightGiftHandler =
                            Handler(Looper.getMainLooper())
                        rightGiftHandler!!.removeCallbacks(rightGiftRunnable)
                        rightGiftHandler!!.postDelayed(rightGiftRunnable, 3000)
                    }
                } else if (receiverPosition == PlayerPosition.PLAYER_TOP) {
                    senderGiftView = rootView!!.findViewById(R.id.topPlayerGift)
                    if (!emojiText) {
                        if (animHandler == null) animHandler = Handler(Looper.getMainLooper())
                        animHandler!!.removeCallbacks(topGiftRunnable)
                        animHandler!!.postDelayed(topGiftRunnable, 3000)
                    }
                } else if (receiverPosition == PlayerPosition.PLAYER_LEFT) {
                    senderGiftView = rootView!!.findViewById(R.id.leftPlayerGift)
                    if (!emojiText) {
                        if (fourthHandler == null) fourthHandler =
                            Handler(Looper.getMainLooper())
                        fourthHandler!!.removeCallbacks(leftGiftRunnable)
                        fourthHandler!!.postDelayed(leftGiftRunnable, 3000)
                    }
                }

                // The hide task is already scheduled at this point, so it still runs even when the
                // gift is not shown.
                if (senderPosition == null || receiverPosition == null || senderGiftView == null) return

                if (!emojiText) {
                    if (rootView != null) {
                        val selectedEmoji: Drawable? =
                            DrawableResources.getDrawableByName(context, emojiCode)
                        if (selectedEmoji != null) {
                            SoundHandler.playEmojiSound(context)
                            senderGiftView.background = null
                            senderGiftView.background = selectedEmoji

                            // Start point of the gift: the sender's seat
                            val newMatrixForCenter: IntArray = if (senderPosition ==
                                PlayerPosition.PLAYER_BOTTOM
                            ) intArrayOf(bidAmount3, screenHeight) else if (senderPosition ==
                                PlayerPosition.PLAYER_RIGHT
                            ) intArrayOf(rightX, bottomY) else if (senderPosition ==
                                PlayerPosition.PLAYER_TOP
                            ) intArrayOf(bidAmount3, 0) else if (senderPosition ==
                                PlayerPosition.PLAYER_LEFT
                            ) {
                                intArrayOf(0, centreY)
                            } else intArrayOf(0, 0)

                            var targetX: Float
                            var targetY: Float
                            // Read lazily once. It stays 0 while detached, and then the targets
                            // use the avatar coordinates alone.
                            if (glowSize <= 0 && activity != null)
                                glowSize =
                                    resources.getDimension(R.dimen.player_img_glow_size).toInt()
                            // Stays 0 when the receiver's avatar has no positive x yet. The check
                            // below then hides the gift instead of animating it to the corner.
                            targetX = 0f

                            if (receiverPosition == PlayerPosition.PLAYER_BOTTOM) {
                                if (gameLayer != null &&
                                    gameLayer!!.bottomCard != null &&
                                    gameLayer!!.bottomCard.startX > 0f
                                ) targetX = gameLayer!!.bottomCard.startX + (glowSize * 0.35f)
                            } else if (receiverPosition == PlayerPosition.PLAYER_RIGHT) {
                                // The right seat pulls the target left by dp100. With avatarX 1700
                                // and glowSize 40, that gives 1700 + 12 - dp100.
                                if (gameLayer != null &&
                                    gameLayer!!.rightCard != null &&
                                    gameLayer!!.rightCard.startX > 0f
                                ) targetX = (gameLayer!!.rightCard.startX + (glowSize * 0.3f) -
                                        resources.getDimension(R.dimen.dp100))
                            } else if (receiverPosition == PlayerPosition.PLAYER_TOP) {
                                if (gameLayer != null &&
                                    gameLayer!!.topCard != null &&
                                    gameLayer!!.topCard.startX > 0f
                                ) targetX = gameLayer!!.topCard.startX + (glowSize * 0.35f)
                            } else if (receiverPosition == PlayerPosition.PLAYER_LEFT &&
                                gameLayer != null &&
                                gameLayer!!.topCard != null &&
                                gameLayer!!.leftCard.startX > 0f
                            ) targetX = gameLayer!!.leftCard.startX + (glowSize * 0.3f)

                            val userCoordsX = newMatrixForCenter[0].toFloat()
                            val userCoordsY = newMatrixForCenter[1].toFloat()
                            targetY = 0f
                            if (glowSize <= 0 && activity != null)
                                glowSize =
                                    resources.getDimension(R.dimen.player_img_glow_size).toInt()
                            if (receiverPosition == PlayerPosition.PLAYER_BOTTOM) {
                                if (gameLayer != null &&
                                    gameLayer!!.bottomCard != null &&
                                    gameLayer!!.bottomCard.startY > 0f
                                ) targetY = gameLayer!!.bottomCard.startY + (glowSize * 0.3f)
                            } else if (receiverPosition == PlayerPosition.PLAYER_RIGHT) {
                                if (gameLayer != null &&
                                    gameLayer!!.rightCard != null &&
                                    gameLayer!!.rightCard.startY > 0f
                                ) targetY = gameLayer!!.rightCard.startY + (glowSize * 0.3f)
                            } else if (receiverPosition == PlayerPosition.PLAYER_TOP) {
                                if (gameLayer != null &&
                                    gameLayer!!.topCard != null &&
                                    gameLayer!!.topCard.startY > 0f
                                ) targetY = gameLayer!!.topCard.startY + (glowSize * 0.3f)
                            } else if (receiverPosition == PlayerPosition.PLAYER_LEFT &&
                                gameLayer != null &&
                                gameLayer!!.topCard != null &&
                                gameLayer!!.leftCard.startY > 0f
                            ) targetY = gameLayer!!.leftCard.startY + (glowSize * 0.3f)

                            // Both targets must be positive. A 0 means the avatar position is
                            // unknown.
                            if (targetX > 0 && targetY > 0) {
                                hideImageView(senderGiftView)
                                senderGiftView.visibility = View.VISIBLE
                                // The start position must be set first, because single-value
                                // ofFloat animators take the view's current x and y as their
                                // start.
                                senderGiftView.x = userCoordsX
                                senderGiftView.y = userCoordsY

                                val moveX = ObjectAnimator.ofFloat(senderGiftView, "x", targetX)
                                val moveY = ObjectAnimator.ofFloat(senderGiftView, "y", targetY)
                                val scaleUp = ObjectAnimator.ofPropertyValuesHolder(
                                    senderGiftView,
                                    PropertyValuesHolder.ofFloat("scaleX", 2.5f),
                                    PropertyValuesHolder.ofFloat("scaleY", 2.5f)
                                )

                                val animatorSet = AnimatorSet()
                                // The set's duration applies to all three children: they move and
                                // scale to 2.5x together over 1000 ms.
                                animatorSet.duration = 1000
                                animatorSet.playTogether(moveX, moveY, scaleUp)
                                animatorSet.start()
                            } else {
                                senderGiftView.visibility = View.INVISIBLE
                            }
                        }
                    }
                } else if (context != null && rootView != null) {
                    val selectedEmoji2: Drawable? =
                        DrawableResources.getDrawableByName(context, emojiCode)
                    val senderLayoutParams = getPlayerLayout(senderPosition)
                    val receiverLayoutParams = getPlayerLayout(receiverPosition)

                    if (selectedEmoji2 != null && senderLayoutParams != null && receiverLayoutParams != null) {
                        // All four coordinates at zero means neither layout is positioned yet. The
                        // emoji is then put straight on the receiver's avatar instead of flying.
                        if (senderLayoutParams.x == 0f &&
                            senderLayoutParams.y == 0f &&
                            receiverLayoutParams.x == 0f &&
                            receiverLayoutParams.y == 0f
                        ) {
                            setPlayerAvatar(selectedEmoji2, receiverPosition)
                        } else {
                            senderGiftView.background = null
                            senderGiftView.background = selectedEmoji2
                            senderGiftView.visibility = View.VISIBLE

                            // Returns the x and y that centre the gift view on the sender's
                            // layout.
                            val startCoordinates =
                                CommonUtil.getCenteredPosition(senderGiftView, senderLayoutParams)
                            senderGiftView.x = startCoordinates[0].toFloat()
                            senderGiftView.y = startCoordinates[1].toFloat()
                            // The same gift view may still be at 2.5x from the flying path, so its
                            // scale is reset before the bounce.
                            senderGiftView.scaleX = 1.0f
                            senderGiftView.scaleY = 1.0f

                            CommonUtil.bounceImage(
                                senderGiftView, BounceInterpolator(),
                                GameFragmentCardFlyAction(
                                    this,
                                    receiverPosition,
                                    senderGiftView,
                                    receiverLayoutParams,
                                    startCoordinates,
                                    emojiCode
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Skipped once the state is saved or the fragment is inactive, and the dialog reference is
     * then kept. Clearing the callback first stops the dialog from reaching this fragment.
     * Exceptions are printed and swallowed.
     */
    fun dismissBlindBidDialog() {
        try {
            val blindBidDialog = this.blindBidDialog
            if (blindBidDialog != null && activity != null && !isStateSaved && isFragmentStateActive()) {
                blindBidDialog.callback = null
                blindBidDialog.dismiss()
                this.blindBidDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes any pending refresh first, so at most one is queued. It reposts every 30000 ms only
     * while ads are neither removed nor disabled and one of the two readiness checks passes.
     * Otherwise the refresh stays cancelled.
     */
    fun scheduleAdRefresh() {
        val handler = adHandler
        if (handler != null) {
            val runnable = refreshAdsRunnable
            handler.removeCallbacks(runnable)
            if (activity != null && !Storage.getInstance()
                    .isAdRemoved && !isAdDisabled
            ) {
                val isInterstitialReady =
                    isScreenOrientationFixed() && isTriggeredAd1Visible()
                val isRewardedReady =
                    isGameStartable() && isTriggeredAd2Visible()
                if (isInterstitialReady || isRewardedReady) {
                    adHandler!!.postDelayed(
                        runnable,
                        30000
                    )
                }
            }
        }
    }

    /**
     * The host must be MainActivity, because the casts throw otherwise. A non-visible activity
     * shows the no_internet toast and stops. Without a Facebook login, a share link is built; with
     * one, the friend list opens.
     */
    override fun onClick(view: View) {

        // Mode 3 shares an invite deep link built from the bet room and round count. Other modes
        // share the room link.
        if (gameMode == 3) {
            if (activity != null && !(activity as MainActivity).isActivityVisible) {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = getString(R.string.no_internet)
                toast.show()
                return
            }
            if (activity != null) {
                LogInUtil.getInstance()
                if (!LogInUtil.isFacebookUser((activity as MainActivity).currentUser)) {
                    if (context != null && isAdded && activity != null) {
                        val betId = betRoomId
                        val rounds = maxDeals
                        val params: HashMap<String, Any> = HashMap()
                        // betId is sent as a String, while noOfRounds stays an Int.
                        params["betId"] = betId.toString()
                        params["noOfRounds"] = rounds
                        // The room fee depends on both the bet id and the game mode.
                        params["roomFee"] = RtmShared.findRoomValue(betId, gameMode)
                        val mainActivity = this.mainActivity
                        if (mainActivity != null) {
                            mainActivity.createInviteDeepLink(
                                params,
                                "GenericShare",
                                ShareRoomIdCallback(this)
                            )
                            return
                        }
                    }
                    // A non-Facebook user whose fragment is not added, or whose mainActivity is
                    // null, gets neither a share nor the friend list.
                    return
                }
            }
            if (activity != null) {
                (activity as MainActivity).showFriendList(
                    true,
                    true,
                    SpecialMatchFriendCallback(this)
                )
                return
            }
        } else {
            if (activity != null && !(activity as MainActivity).isActivityVisible) {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = getString(R.string.no_internet)
                toast.show()
                return
            }
            if (activity != null) {
                LogInUtil.getInstance()
                if (!LogInUtil.isFacebookUser((activity as MainActivity).currentUser)) {
                    if (context != null && isAdded && activity != null) {
                        AnalyticsHelper.logIpr()
                        shareRoomLink(
                            getRoomId(),
                            "GenericShare",
                            ShareRoomLinkCallback(this)
                        )
                        return
                    }
                    return
                }
            }
            if (activity != null) {
                (activity as MainActivity).showFriendList(
                    true,
                    true,
                    friendListCallback
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userStats = Storage.getInstance().userStats
        // The mute changes not yet sent stay in storage; saveMuteState adds to them.
        muteMap = HashMap()
        Storage.getInstance().muteTobeChanged?.let { muteMap!!.putAll(Gson().fromJson<Map<String?, Boolean?>>(it, BooleanMapType().type)) }
        userPreferences = UserPreferences.getInstance(context)
        screenWidth = Utilities.getScreenWidth(activity)
        screenHeight = Utilities.getScreenheight(activity)
        // Keep the longer side as the width
        if (screenWidth < screenHeight) {
            val temp = screenWidth
            screenWidth = screenHeight
            screenHeight = temp
        }
        // Card size comes from the longer side. With 1920x1080, cardWidth is 1920 / 9 = 213 and
        // cardHeight is 213 * 1.4 = 298 after truncation.
        cardWidth = screenWidth / 9
        cardHeight = (cardWidth * 1.4f).toInt()
        val midPointY = screenHeight / 2
        val midPointX = screenWidth / 2
        // Left edge of a card centred on the screen: 960 - 106.5 = 853 for a 1920-wide screen. The
        // top and bottom seats reuse it as their gift start x.
        cardsDealt = (midPointX - cardWidth * 0.5f).toInt()
        // cardWidth * 1.4 is a Double here, so 960 - 298.2 truncates to 661.
        maxTricks = (midPointX - cardWidth * 1.4).toInt()
        // 960 + 85.2 truncates to 1045 for a 1920-wide screen.
        gamesCount = (midPointX + cardWidth * 0.4f).toInt()
        // With screenHeight 1080, midPointY is 540, so this is 540 - 59.6 = 480 before the bottom
        // offset below.
        bidCount = (midPointY - cardHeight * 0.2f).toInt()
        // 540 - 327.8 = 212 for a 1080-high screen, before the bottom offset below.
        bidAmount2 = (midPointY - cardHeight * 1.1f).toInt()
        bidAmount3 = cardsDealt
        rightX = screenWidth
        // 540 - 149 = 391 for a 1080-high screen. centreY starts equal to it, and both get the
        // same shift below.
        bottomY = (midPointY - cardHeight * 0.5f).toInt()
        centreY = bottomY

        val density = resources.displayMetrics.density
        val screenHeightPx: Int
        if (activity != null) {
            val metrics = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(metrics)
            screenHeightPx = metrics.heightPixels
        } else {
            screenHeightPx = 0
        }
        // heightPixels follows the current orientation, unlike screenHeight, which was swapped to
        // the shorter side. If activity is null, this is 0 and lands in the smallest bucket.
        val heightInDp = screenHeightPx / density // Screen height in dp
        var bottomOffsetPx = 0f
        // Buckets are inclusive at the top: exactly 400dp is small and exactly 720dp is medium.
        // For example, 1080px at density 2.75 is about 393dp, which is small.
        if (heightInDp <= 400f) {
            // Small screen (height <= 400dp)
            if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                bottomOffsetPx = 32f * density // 32dp for non-portrait
            } else {
                bottomOffsetPx = 50f * density // 50dp for portrait
            }
        } else if (heightInDp > 400f && heightInDp <= 720f) {
            // Medium screen (400 < height <= 720dp)
            bottomOffsetPx = 50f * density // 50dp for portrait & landscape
        } else if (heightInDp > 720f) {
            // Large screen (height > 720dp)
            bottomOffsetPx = 90f * density
        }
        // Truncated to whole pixels. 32dp at density 2.75 gives 88px, so each y value below moves
        // up by 79.2px, for example 480 - 79.2 = 400.
        val total = bottomOffsetPx.toInt()
        if (total > 0) {
            // Only these four y values are shifted. The x values and cardsDealt are left
            // unchanged.
            bidCount = (bidCount - total * 0.9).toInt()
            bidAmount2 = (bidAmount2 - total * 0.9).toInt()
            bottomY = (bottomY - total * 0.9).toInt()
            centreY = (centreY - total * 0.9).toInt()
        } else {
            // Fallback shift of 8% of the shorter side, for example 86.4px on a 1080 side.
            val des = screenHeight * 0.08
            bidCount = (bidCount - des).toInt()
            bidAmount2 = (bidAmount2 - des).toInt()
            bottomY = (bottomY - des).toInt()
            centreY = (centreY - des).toInt()
        }
        bidAmount = screenWidth
        // The density times the longer side in pixels, for example 2.75 * 1920 = 5280.
        cardScale = resources.displayMetrics.density * bidAmount
        // All handlers use the main looper, so the runnables they post can touch views directly.
        mainHandler = Handler(Looper.getMainLooper())
        timerHandler2 = Handler(Looper.getMainLooper())
        hintHandler = timerHandler2
        delayHandler = Handler(Looper.getMainLooper())
        handler25 = Handler(Looper.getMainLooper())
        countdownHandler = Handler(Looper.getMainLooper())
        hintMessages = resources.getStringArray(R.array.tips)
        random = Random()

        if (activity != null) {
            LogInUtil.getInstance()
            // Use isFacebookUser to check if the current user is logged in via Facebook
            if (LogInUtil.isFacebookUser((activity as MainActivity).currentUser)) {
                isValidPlayer = true
                // Check if the access token contains the "user_friends" permission
                val currentAccessToken = AccessToken.getCurrentAccessToken()
                if (currentAccessToken != null && currentAccessToken.permissions.contains("user_friends")) {
                    LogInUtil.getInstance().getFbFriendsOrFetch { }
                }
            }
        }
        if (activity != null) {
            // Registered on the host activity, not the fragment, so unregistering must use the
            // same activity context. RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from
            // within this app.
            val hostContext: Context = requireActivity()
            hostContext.registerReceiver(
                resetReceiver,
                IntentFilter("com.nortalor.cyranix.REMOVE_ADS"),
                Context.RECEIVER_NOT_EXPORTED
            )
        }
    }

    var lottieViewLeft: LottieAnimationView? = null
    var tipTextView: TextView? = null
    var infoShown = false
    var purchaseLoader: View? = null
    var cardIndex = 0
    var cardGap = 0
    var isBidPending = false
    val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool()

    val heartbeatRunnable = GameFragmentDelayedTask(this, 5)
    /**
     * Starts the match this fragment was created for. A recreated fragment reads its match type
     * back; an offline match resumes from the saved game when there is one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An offline match started by MainActivity.startOfflineMatch carries the team flag in its match JSON.
        isSpadeTeamMode = matchJson?.optBoolean(KEY_IS_TEAM_MODE, isSpadeTeamMode) ?: isSpadeTeamMode
        if (savedInstanceState != null) {
            matchType = MatchType.values()[savedInstanceState.getInt("matchType", MATCH_OFFLINE.ordinal)]
            isSpadeTeamMode = savedInstanceState.getBoolean(KEY_IS_TEAM_MODE, isSpadeTeamMode)
            randomMoveNo = savedInstanceState.getInt(KEY_RANDOM_MOVE_NO, randomMoveNo)
            randomRoundNo = savedInstanceState.getInt(KEY_RANDOM_ROUND_NO, randomRoundNo)
        }
        // The side menu lists its info row for online matches and the offline team game.
        (activity as? MainActivity)?.setMatchType(matchType, isSpadeTeamMode)
        when (matchType) {
            MATCH_OFFLINE -> {
                if (savedInstanceState?.containsKey("gameData") == true || Storage.getInstance().gameData != null) {
                    restoreGameState(savedInstanceState)
                } else {
                    // A new game counts as played; without given players the bottom seat plays against three bots.
                    updateGameStats()
                    initGamePresenter(players ?: GamePresenter.createPlayers(MATCH_OFFLINE), matchType, null)
                }
            }
            MATCH_RANDOM_PLAYERS -> if (savedInstanceState?.getString("matchKey") == null) startGame()
            MATCH_FRIENDS -> if (savedInstanceState?.getString("matchKey") == null && gameMode != 3) startFriendsMatch()
            MATCH_WIFI_CYRANIX -> {
                multiplayer = MainActivity.localMultiplayer
                // The screen takes the match's events before it enters the match, whose first events come at once.
                multiplayer?.setEventsCallback(this)
                multiplayer?.onScoreChange(betRoomId, gameMode)
            }
            else -> {}
        }
        // The power-up button: the see-cards panel offline and over Wi-Fi, the subscription offer online (once the
        // table has its match, which the offer needs).
        GameFragmentDelayedTask(this, 2).run()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_game, container, false)
        bottomPlayerView = rootView!!.findViewById(R.id.internetUnavailable)
        loadingBar = rootView!!.findViewById(R.id.progressbar)

        infoText = rootView!!.findViewById(R.id.round_no)

        adContainer = rootView!!.findViewById(R.id.adaptive_ad_container)
        animation = AnimationUtils.loadAnimation(activity, R.anim.trans_ltr)
        animation!!.setAnimationListener(containerAnimationListener)
        animation2 = AnimationUtils.loadAnimation(activity, R.anim.trans_rtl)
        animation2!!.setAnimationListener(containerAnimationListener)
        purchaseLoader = rootView!!.findViewById(R.id.purchaseLoaderParent)
        lottieViewLeft = rootView!!.findViewById(R.id.lottieViewLeft)
        loseLottieView = rootView!!.findViewById(R.id.lottieViewRight)
        // The Lottie views start hidden. Later lifecycle calls only touch them while they are
        // visible.
        setSecondaryViewVisible(false)
        if (lottieViewLeft != null) lottieViewLeft!!.visibility = View.GONE
        if (loseLottieView != null) loseLottieView!!.visibility = View.GONE

        // The ad container is sized to the banner's pixel size only when ads are not removed and
        // the host is MainActivity. Otherwise it keeps its layout size.
        if (!Storage.getInstance().isAdRemoved) {
            adContainer?.let {
                val params = it.layoutParams

                if (params != null) {
                    if (activity is MainActivity) {
                        val adWidth = InitGlobalBannerAd.bannerWidthPx(requireActivity())
                        val adHeight = InitGlobalBannerAd.bannerHeightPx(requireActivity())

                        params.width = adWidth
                        params.height = adHeight

                        it.layoutParams = params
                        it.requestLayout()
                    }
                }
            }
        }
        applyBoardBackground()
        topCardView = rootView!!.findViewById(R.id.top_card)
        rightCardView = rootView!!.findViewById(R.id.right_card)
        leftCardView = rootView!!.findViewById(R.id.left_card)

        // cardWidth and cardHeight default to 0, so they must be set before the view is created.
        // Otherwise these three slots get zero size.
        topCardView!!.layoutParams.width = cardWidth
        topCardView!!.layoutParams.height = cardHeight

        rightCardView!!.layoutParams.width = cardWidth
        rightCardView!!.layoutParams.height = cardHeight

        leftCardView!!.layoutParams.width = cardWidth
        leftCardView!!.layoutParams.height = cardHeight
        // The played-card slots are drawn at 85% of their layout size. Scaling does not change the
        // space they take in layout.
        val scale = 0.85f
        leftCardView!!.scaleX = scale
        leftCardView!!.scaleY = scale
        rightCardView!!.scaleX = scale
        rightCardView!!.scaleY = scale
        topCardView!!.scaleX = scale
        topCardView!!.scaleY = scale

        allCardsParent = rootView!!.findViewById(R.id.allCardsParent)
        allCardsParent!!.let {
            // cardScale is used as the camera distance for the 30° tilt about the X axis. A larger
            // distance gives a flatter perspective.
            it.cameraDistance = cardScale
            it.rotationX = 30f
            // This draws the card area above its sibling views.
            it.bringToFront()
        }
        // The host must be MainActivity here, because the cast throws for any other activity.
        if (activity != null) {
            (activity as MainActivity).handleGameExit()
            (activity as MainActivity).dismissChallengeDialog()
        }
        tipTextView = rootView!!.findViewById(R.id.textViewTips)
        hintText = tipTextView
        hintLayout = rootView!!.findViewById(R.id.middleStrip)
        layerContainer = rootView!!.findViewById(R.id.fl_layer_players)
        rootLayout = rootView
        bgShadowParent = rootView!!.findViewById(R.id.fl_parent_bg_shadow)
        // The seen-cards panel: played cards per suit (spades, hearts, clubs, diamonds), then the cards still in hands.
        powerUpText1 = rootView!!.findViewById(R.id.tvUsedSpades)
        powerUpText2 = rootView!!.findViewById(R.id.tvUsedHeart)
        bidText = rootView!!.findViewById(R.id.tvUsedClub)
        powerUpText4 = rootView!!.findViewById(R.id.tvUsedDiamond)
        powerUpText5 = rootView!!.findViewById(R.id.tvInGameSpades)
        powerUpText6 = rootView!!.findViewById(R.id.tvInGameHeart)
        powerUpText7 = rootView!!.findViewById(R.id.tvInGameClub)
        powerUpText8 = rootView!!.findViewById(R.id.tvInGameDiamond)
        actionButton = rootView!!.findViewById(R.id.subscription_powerup)
        cardsCountText = rootView!!.findViewById(R.id.tc_timer)
        lottieView = rootView!!.findViewById(R.id.tc_img)
        lottieView!!.setOnClickListener(GameFragmentClickListener(this, 9))
        emojiIcon = rootView!!.findViewById(R.id.img_btn_emoji)
        chatButton = rootView!!.findViewById(R.id.img_btn_chat)
        // The chat button opens the table chat, the emoji button the emoji side panel, shown in chatContainer.
        multiplayerButton = chatButton
        playersButton = emojiIcon
        chatContainer = rootView!!.findViewById(R.id.chat_emoji_parent)
        // The emoji and chat bubbles show on the players' layer.
        frameLayer = layerContainer
        chatBadge = rootView!!.findViewById(R.id.chat_badge)
        // The side chat the chat button slides in: the default messages (the keys ResourcesUtils.getMessageByKey reads),
        // the match's messages and the text field with its send button.
        val sideChat = LayoutSideChatBinding.inflate(inflater, rootView as ViewGroup, true)
        adContainer2 = sideChat.chatParent
        adContainer2!!.visibility = View.GONE
        chatInput = sideChat.etUserMessage
        chatRecycler = sideChat.rvChatCustomMessages
        chatAdapter = ChatAdapter(activity, ArrayList<Any>())
        chatRecycler!!.layoutManager = LinearLayoutManager(context)
        chatRecycler!!.adapter = chatAdapter
        sideChat.rvChatDefaultMessages.layoutManager = LinearLayoutManager(context)
        sideChat.rvChatDefaultMessages.adapter = ChatMessagesAdapter(Array(10) { (it + 1).toString() }, GameFragmentCallbacks(this, 0))
        sideChat.btnChatSend.setOnClickListener(GameFragmentClickListener(this, 6))
        sideChat.ivClose.setOnClickListener(GameFragmentClickListener(this, 7))
        sideChat.switchChatToggle.setOnClickListener(GameFragmentClickListener(this, 8))
        // The power-up panel: the seen-cards panel, the subscription offer, its slide-down banner and buttons.
        bottomLayout = rootView!!.findViewById(R.id.subscription_parent)
        centerLayout = rootView!!.findViewById(R.id.cl_unsubscribed)
        canSeeCardsLayout = rootView!!.findViewById(R.id.subscription_powerup_parent)
        overlayLayout = rootView!!.findViewById(R.id.subscription_background)
        chatHintText = rootView!!.findViewById(R.id.sub_trial_txt) // the banner's offer: its trial line, then its price line
        playerNameText = rootView!!.findViewById(R.id.sub_price_txt)
        freeTrialButton = rootView!!.findViewById(R.id.subscribe_btn)
        bidText2 = rootView!!.findViewById(R.id.sub_days_msg)
        statusText = rootView!!.findViewById(R.id.subscription_days)
        cardBack = actionButton
        statusText3 = rootView!!.findViewById(R.id.tv_info_game)
        statusText2 = rootView!!.findViewById(R.id.no_turn) // shakes in when a card is touched out of turn
        messageText = rootView!!.findViewById(R.id.tv_timer)
        timerText = messageText
        Utilities.log("matchTypeGF", "match t $matchType")
        val Div = rootView!!.findViewById<View>(R.id.changeTableGameFrag)
        if (matchType == GameData.MatchType.MATCH_TUTORIAL) {
            Div.visibility = View.GONE
        } else {
            Div.setOnClickListener(
                GameFragmentClickListener(
                    this,
                    17
                )
            )
            Div.visibility = View.VISIBLE
        }

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()

        if (activity != null) {
            (activity as MainActivity).isInitialized = false
        }

        // Shutdown any pending background tasks
        if (!backgroundExecutor.isShutdown) {
            // No new tasks are accepted. Running tasks get up to 5 seconds, and this blocks the
            // calling thread for that long, before they are interrupted.
            backgroundExecutor.shutdown()
            try {
                if (!backgroundExecutor.awaitTermination(5, TimeUnit.SECONDS)) {
                    backgroundExecutor.shutdownNow()
                }
            } catch (e: InterruptedException) {
                // If the wait itself is interrupted, the tasks are forced down and the interrupt
                // flag is restored for callers.
                backgroundExecutor.shutdownNow()
                Thread.currentThread().interrupt()
            }
        }

        try {
            if (scoreBoardDialog != null) {
                // The scoreboard is dismissed only if it is attached or showing. The reference is
                // dropped either way, and errors are ignored so the rest of teardown runs.
                if (scoreBoardDialog!!.isAdded || scoreBoardDialog!!.isVisible) {
                    scoreBoardDialog!!.dismiss()
                }
                scoreBoardDialog = null
            }
        } catch (e: Exception) {
        }
        // resetReceiver must still be registered with this activity, because unregisterReceiver
        // throws if it is not.
        activity?.unregisterReceiver(resetReceiver)
        exitRequested = false
        gameSaved = false
        gameFinished = false
        hideInfoPanel()
        if (overlayLayout != null && context != null) {
            if (bannerShown) {
                overlayLayout!!.visibility = View.GONE
                bannerShown = false
            }
        }

        mainActivity = null

        releaseResources()
        try {
            activity?.window?.decorView?.setOnSystemUiVisibilityChangeListener(null)
        } catch (e: Exception) {
        }
        // Nulling the shared slots keeps the companion array from holding drawables after this
        // fragment is destroyed. Any failure is ignored so teardown continues.
        try {
            for (i in cardDrawables.indices) {
                cardDrawables.set(
                    i,
                    null
                )
            }
        } catch (e: Exception) {
        }
        destroyAds()
    }

    override fun onPause() {
        super.onPause()
        GameStuckRetryTimerHandler.getInstance()
        Thread(GameFragmentDelayedTask(this, 7)).start()
        cancelPendingRunnable()
        if (uiHandler != null) {
            uiHandler!!.removeCallbacks(null)
            uiHandler = null
        }

        resetLottieAnimation()
        shakeAnimation?.cancel()
        if (animationListener2 != null) {
            animationListener2 = null
        }
        stopTimer()
        if (activity != null) {
            SoundHandler.pauseMusic()
        }
        // onStart restarts the server time sync only after a pause has set this flag.
        isAdDisabled = true
    }

    override fun onResume() {
        super.onResume()
        userStats = Storage.getInstance().userStats

        // While automatic time is off, the rest of onResume is skipped and only the dialog is
        // shown. A later resume, after the setting is turned on, dismisses it.
        if (!Utilities.isTimeAutomatic(requireContext())) {
            activeDialog = Utilities.showTimeAutoDialog(requireContext(), 1)
            return
        } else {
            activeDialog?.dismiss()
        }

        // The treasure chest timer is not updated for offline or local Wi-Fi matches.
        if (matchType != MATCH_OFFLINE && matchType != MATCH_WIFI_CYRANIX) {
            updateTreasureChestTimer()
        }
        // Stored game data is cleared for matches that are not multiplayer.
        if (!GameHelper.isMultiPlayerMatch(matchType)) {
            Storage.getInstance().setGameData(null)
        }

        // The restore after a pause runs 300 ms later and only once, because isPaused is cleared
        // right away. Offline matches skip it.
        if (isPaused && matchType != MATCH_OFFLINE) {
            Handler().postDelayed(
                GameFragmentDelayedTask(
                    this,
                    4
                ), 300
            )
            isPaused = false
        }

        overlayView?.let { view ->
            view.findViewById<View>(R.id.share_hostDialog)?.apply {
                if (!isEnabled) {
                    isEnabled = true
                    setOnClickListener(
                        GameFragmentClickListener(
                            this@GameFragment,
                            10
                        )
                    )
                }
            }
        }

        // The timer is stopped before the 45 000 ms (45 s) delayed task is scheduled. This happens
        // only when both the room id and the match id are cached.
        if (cachedRoomId != null && cachedMatchId != null) {
            stopTimer()
            chatHandler = Handler(Looper.getMainLooper())
            chatHandler!!.postDelayed(heartbeatRunnable, 45000)
        }

        if (matchType == MATCH_WIFI_CYRANIX && multiplayer is LocalMultiplayer) {
            (multiplayer as LocalMultiplayer).restoreSnapshot()
        }
        // Every queued item must be a ChatMessage, because each one is cast when replayed.
        if (pendingChatMessages.size > 0 && matchType == MATCH_WIFI_CYRANIX) {
            for (i in 0 until pendingChatMessages.size) {
                onChatMessage(pendingChatMessages[i] as ChatMessage, false)
            }
        }
        // This is set to true when state is saved and back to false on each resume.
        presenter?.statsRecorded = false
        if (activity != null) {
            SoundHandler.pauseMusic()
        }
    }

    override fun onSaveInstanceState(outstate: Bundle) {
        // This flag is set here and in onStop and consumed in onStart. It tells onStart that the
        // fragment is coming back from a stop, so it can restart multiplayer or show pending
        // dialogs, and then it is cleared.
        isLoadingAds = true
        presenter?.statsRecorded = true
        if (outstate != null) {
            if (matchType != null) {
                // The match type is stored by enum ordinal, so reordering or inserting MatchType
                // constants changes which type a saved bundle restores to.
                outstate.putInt("matchType", matchType!!.ordinal)
            }
            outstate.putBoolean("infoShown", infoShown)
            // Random and friends matches save only the match key and room values. Offline and
            // other types save the full game data as JSON instead.
            if (matchType == MATCH_RANDOM_PLAYERS) {
                if (multiplayer != null) {
                    outstate.putString("matchKey", multiplayer!!.getUserId())
                } else {
                    outstate.putString("matchKey", null)
                }
                // The key names differ from the field names. Restoring must read the same keys
                // that are written here.
                outstate.putInt("nofRoundsInSpecialRoom", maxDeals)
                outstate.putInt("mode", gameMode)
                outstate.putInt("betRoomId", betRoomId)
                outstate.putInt("totalWonCoins", totalWonCoins)
                outstate.putLong("startTreaserTime", lastUpdateTime)
                outstate.putBoolean("treaserTimerSet", isAnimating)
                outstate.putBoolean("isValidPlayer", isValidPlayer)
                outstate.putInt("responseCode", responseCode)
                if (matchJson != null) {
                    outstate.putString("infoJson", matchJson.toString())
                }
            } else if (matchType == MATCH_FRIENDS) {
                if (multiplayer != null) {
                    outstate.putString("matchKey", multiplayer!!.getUserId())
                } else {
                    outstate.putString("matchKey", null)
                }
                outstate.putInt("betRoomId", betRoomId)
                outstate.putBoolean("isValidPlayer", isValidPlayer)
                if (matchJson != null) {
                    outstate.putString("infoJson", matchJson.toString())
                }
                outstate.putLong("startTreaserTime", lastUpdateTime)
                outstate.putBoolean("treaserTimerSet", isAnimating)
                outstate.putInt("responseCode", responseCode)
            } else if (matchType == MATCH_OFFLINE) {
                if (presenter != null) {
                    val gameData = presenter!!.getGameData()
                    outstate.putString("gameData", Gson().toJson(gameData))
                }
                if (matchJson != null) {
                    outstate.putString("infoJson", matchJson.toString())
                }
                // The team flag is written only when it is true. A missing key reads as false from
                // a Bundle.
                if (isSpadeTeamMode) {
                    outstate.putBoolean(KEY_IS_TEAM_MODE, true)
                }
            } else {
                if (presenter != null) {
                    val gameData = presenter!!.getGameData()
                    Utilities.logD(
                        "GF_move_",
                        "bottomCards Size" + gameData.getCardsListPlayerBottom().size
                    )
                    outstate.putString("gameData", Gson().toJson(gameData))
                }
            }
        }
        // These values are saved for every match type, and cardPositions may be null.
        outstate.putIntArray(KEY_GAME_CARD_POSITIONS, cardPositions)
        outstate.putString(KEY_LAST_MSG_TXT, lastMessage)
        outstate.putInt(KEY_BIDDING_RETRY_TIMES, bidRetries)
        outstate.putBoolean(CHAT_NOTIFICATION_VISIBLE, isChatVisible)
        outstate.putInt(KEY_RANDOM_MOVE_NO, randomMoveNo)
        outstate.putInt(KEY_RANDOM_ROUND_NO, randomRoundNo)
        if (multiplayer != null && matchType == MATCH_WIFI_CYRANIX) {
            // The host flag is refreshed from the session at save time, not kept from earlier.
            isHostOfLocalWifiGame = multiplayer!!.isReady()
            outstate.putBoolean("isHostOfLocalWifiGame", isHostOfLocalWifiGame)
        }
        super.onSaveInstanceState(outstate)
    }

    override fun onStart() {
        super.onStart()
        if (activity is MainActivity) {
            if (isAdDisabled) {
                isAdDisabled =
                    false
                ServerTimeSyncer.getInstance().stopServerTimeSync()
                ServerTimeSyncer.getInstance().startServerTimeSync()
            }
        }

        if (activity != null) {
            (activity as MainActivity).dismissDailyRewardWall()
        }
        if (multiplayer != null) {
            // The session is restarted only when returning from a stop or save.
            if (isLoadingAds) {
                multiplayer!!.onStart()
            }
            if (exitRequested) {
                gameSaved = false
                gameFinished = false
                slideInComputerView()
            }
            // The local callbacks are reattached on every start, because onStop clears the room
            // callback and event listener.
            if (multiplayer is LocalMultiplayer) {
                (multiplayer as LocalMultiplayer).callback = this
                multiplayer!!.setLocalRoomCallback(localRoomCallback)
                multiplayer!!.onCancel()
            }
        }

        Objects.toString(multiplayer)

        // A pending offline scoreboard is shown once, and only after a stop, then the flag is
        // cleared.
        if (matchType == MATCH_OFFLINE && isLoadingAds && hasLoadedGame) {
            if (presenter != null) {
                hasLoadedGame = false
                presenter!!.showScoreBoard(presenter!!.getCancelListener(), false)
            }
        }
        // This pairs with the reset in onStop, which discards the gameMode 3 session when
        // exitRequested is false.
        if (!exitRequested && isLoadingAds && gameMode == 3) {
            startMultiplayerGame()
        }
        // Both flags are cleared before the stats check, so it runs once per pending finish.
        if (isPendingFinish) {
            if (isLoadingAds) {
                isLoadingAds = false
                isPendingFinish = false
                checkPlayerStatsNode()
            }
        }

        // This is cleared on every start, so the next onStart only reacts to a stop or save that
        // happened after this one.
        isLoadingAds = false

        // Removing the task before posting leaves at most one tip task queued. Both timerHandler2
        // and tipTextView must be set by now.
        if (tipTextView!!.visibility == View.VISIBLE) {
            timerHandler2!!.removeCallbacks(randomTipRunnable)
            timerHandler2!!.postDelayed(randomTipRunnable, 3000)
        }
        // The bid dialog is recreated with the saved amount, listener and seat.
        if (hasPendingBid && lastPosition != null && pendingBidListener != null) {
            dismissBidDialog()
            showBidDialog2(lastBidValue, pendingBidListener!!, lastPosition!!)
        }

        // The retry task is removed before it is posted, so only one is pending. 60 000 ms is one
        // minute.
        if (adHandler != null) {
            adHandler!!.removeCallbacks(adRetryRunnable)
            adHandler!!.postDelayed(adRetryRunnable, 60000)
            scheduleAdRefresh()
        }

        if (chatAdapter != null) {
            chatAdapter!!.messages.clear()
            chatAdapter!!.notifyDataSetChanged()
        }

        if (lottieViewLeft != null && lottieViewLeft!!.visibility == View.VISIBLE)
            lottieViewLeft!!.pauseAnimation()
        if (loseLottieView != null && loseLottieView!!.visibility == View.VISIBLE)
            loseLottieView!!.pauseAnimation()
    }

    override fun onStop() {
        super.onStop()
        isLoadingAds = true
        bidSuccessListener = null
        timerHandler2!!.removeCallbacks(randomTipRunnable)
        if (multiplayer != null) {
            multiplayer!!.onStop()
        }
        // Removing the retry runnable and nulling the handler makes any later run of
        // hostRetryRunnable do nothing.
        if (cardHandler != null) {
            cardHandler!!.removeCallbacks(hostRetryRunnable)
            cardHandler = null // release reference on class level
        }
        // A started match keeps its multiplayer session through a stop. exitRequested then makes
        // onStart slide in the computer view instead of starting a new game.
        if (multiplayer != null && presenter != null && presenter!!.gameData.isMatchStarted) {
            exitRequested = true
        }
        // If no match has started, a gameMode 3 session is reset and dropped. onStart then calls
        // startMultiplayerGame again for that mode.
        if (!exitRequested && multiplayer != null && gameMode == 3) {
            multiplayer!!.onReset()
            multiplayer = null
        }

        // Cancelling the animator and dropping its listeners stops frame updates from reaching
        // views after the fragment stops.
        if (cardAnimator != null) {
            cardAnimator!!.cancel()
            cardAnimator!!.removeAllUpdateListeners()
        }

        if (adHandler != null) {
            adHandler!!.removeCallbacks(adRetryRunnable)
            adHandler!!.removeCallbacks(refreshAdsRunnable)
        }
        if (overlayLayout != null && context != null) {
            if (bannerShown) {
                overlayLayout!!.visibility = View.GONE
                bannerShown = false
            }
        }
        OfflineGameScore

        // This clears the local callbacks, which onStart reattaches.
        if (multiplayer is LocalMultiplayer) {
            (multiplayer as LocalMultiplayer).roomCallback = null
            multiplayer!!.setEventsCallback(null)
        }
        if (lottieViewLeft != null && lottieViewLeft!!.visibility == View.VISIBLE)
            lottieViewLeft!!.playAnimation()
        if (loseLottieView != null && loseLottieView!!.visibility == View.VISIBLE)
            loseLottieView!!.playAnimation()
    }

    var newCard = 0
    var animationListener2: Animation.AnimationListener? = null

    var playableCards: ArrayList<*>? = null
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_CANCEL -> return false
        }
        // Only a player whose turn it is can drag. Even then, nothing proceeds unless actionDown
        // is true, and ACTION_UP clears it.
        if (presenter != null && presenter!!.canCurrentPlayerPlay()) {

            if (!actionDown) {
                return false
            }
        } else {
            if (statusText2!!.visibility != View.VISIBLE) {
                // Slides the status text in from one full width of itself to the left. REVERSE
                // with repeatCount 1 plays forward then back, 2 × 600 = 1200 ms in all.
                shakeAnimation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    -1F,
                    Animation.RELATIVE_TO_SELF,
                    0F,
                    Animation.RELATIVE_TO_SELF,
                    0F,
                    Animation.RELATIVE_TO_SELF,
                    0F
                )
                shakeAnimation!!.duration = 600
                shakeAnimation!!.repeatMode = Animation.REVERSE
                shakeAnimation!!.repeatCount = 1
                statusText2!!.startAnimation(shakeAnimation)
                animationListener2 = ShakeAnimationListener(this)
                shakeAnimation!!.setAnimationListener(animationListener2)
                return false
            }
            // Out of turn the touch is never consumed, whether or not the shake ran.
            return false
        }
        var tempCard : Card?
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (playableCards == null) {
                    Utilities.logD("GF_move_", "ACTION_DOWN = currentPlayableCard null")
                    // Fetched once per gesture and reused until ACTION_UP clears it.
                    playableCards = presenter!!.getPlayableCards()
                }
                Utilities.logD("GF_move_", "CurrPlayer currentPlayableCard = " + if (playableCards != null) playableCards!!.size else null
                )
                var cPlayable = false
                if (playableCards != null) {
                    for (i in playableCards!!.indices) {
                        Utilities.logD("GF_move_", "CurrPlayer = id = " + (playableCards!![i] as Card).cardId + " : v.getId() =" + view.id)
                        Utilities.logD("GF_move_", "CurrPlayer getBaseCard= getTag = " + (playableCards!![i] as Card).baseCard!!.cardTag + " : v.getTag() ="+ view.tag)
                        // Cards are matched by tag, ignoring case. The view's tag must be a String
                        // or null, or the cast throws.
                        if ((playableCards!![i] as Card).baseCard!!.cardTag
                                .equals(view.tag as String?, ignoreCase = true)){
                            cPlayable = true
                            break
                        }
                    }
                    Utilities.logD("GF_move_", "CurrPlayer cPlayable = $cPlayable")
                    if (!cPlayable) {
                        // Wiggle the card to show it cannot be played now
                        val animator = ObjectAnimator.ofFloat(
                            view,
                            "rotation",
                            -5f,
                            5f
                        )
                        // repeatCount 4 gives five 100 ms swings, 500 ms in all. It ends at +5°,
                        // which RotateAnimatorListener resets.
                        animator.duration = 100
                        animator.repeatCount = 4
                        animator.repeatMode = ObjectAnimator.REVERSE
                        animator.start()
                        animator.addListener(RotateAnimatorListener(view))
                    } else {
                        // A playable card is enlarged 1.5×, and its start position is kept in
                        // originalX and originalY.
                        view.scaleX = 1.5f
                        view.scaleY = 1.5f
                        draggedView = view
                        originalX = view.x
                        originalY = view.y
                    }
                    if (!actionDown)
                        return false
                    return cPlayable
                }
                // Reached only when the presenter returned no playable list; the touch is still
                // consumed.
                return true
            }

            MotionEvent.ACTION_UP -> {
                actionDown = false
                tempCard = null
                // The card to play is found by tag in the bottom player's hand. If no tag matches,
                // nothing is played.
                for (card in presenter!!.gameData!!.cardsListPlayerBottom)
                {
                    if((card as Card).baseCard!!.cardTag
                        .equals(view.tag as String?, ignoreCase = true)){
                        tempCard = card
                        break
                    }
                }
                Utilities.logD("GF_move_", "CurrPlayer cardToPlay = $tempCard")
                if (tempCard != null) {
                    presenter!!.onCardTouched2(tempCard)
                }
                playableCards = null
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val x = event.rawX.toInt()
                // Shifted up by cardHeight so the card sits above the finger instead of under it.
                val y = (event.rawY - cardHeight).toInt()
                view.x = x.toFloat()
                view.y = y.toFloat()
                return true
            }
        }
        return false
    }

    /**
     * Puts the rotation back to 0 when the wiggle ends, so the card is not left tilted.
     */
    class RotateAnimatorListener(view: View?) :
        AnimatorListener {
        private val mView: View
        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {
            mView.rotation = 0f
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}

        init {
            mView = view!!
        }
    }

    /**
     * isAllow is false while the shake is starting or repeating and true once it has ended.
     */
    class ShakeAnimationListener(fragment: GameFragment) :
        AnimationListener {
        private var mAllow = true
        private val fragment: GameFragment
        override fun onAnimationStart(animation: Animation) {
            mAllow = false
        }

        override fun onAnimationEnd(animation: Animation) {
            mAllow = true
        }

        override fun onAnimationRepeat(animation: Animation) {
            mAllow = false
        }

        val isAllow: Boolean
            get() = mAllow

        init {
            this.fragment = fragment
        }
    }

    var headerText: TextView? = null
    var hostRetryHandler: Handler? = null
    var messageText: TextView? = null
    var badgeImage: ImageView? = null
    var isRejoining = false
    var layerInitialized = false
    var currentCardsShown = false
    var dialog: Dialog? = null
    var rootLayout: View? = null
    var isBidPlaced = false
    var emojiIcon: View? = null
    var chatButton: View? = null
    var inviteCount = 0
    var inviteHandler: Handler? = null
    var statsPanelView: View? = null
    var invitedFriendId: String? = null
    var isScoreBoardShown = false
    var invitedFriendName: String? = null
    var chatPanelView: View? = null
    var gameQuitDialog: GameQuitDialog? = null
    var animationContainer: FrameLayout? = null
    var multiplayerGameQuitDialog: MultiplayerGameQuitDialog? = null
    var topBarLayout: RelativeLayout? = null
    var cardMargin = 0
    var matchStartTime = 0L
    var bottomBarLayout: RelativeLayout? = null
    var turnStartTime = 0L
    var lastMoveTime = 0L
    @JvmField
    var bidText2: TextView? = null
    var backgroundImage: ImageView? = null
    var canSeeCardsLayout: View? = null
    var hasShownTutorial = false
    var isQuitting = false

    override fun onInviteCleared() {
        // The pending-invite flag is cleared before the ad dialog is shown.
        isPendingInvite = false
        showAdDialog()
    }

    /**
     * Offers the see-cards power-up for watching an ad.
     */
    // MainActivity reaches the screen under these names.
    val realTimeMultiplayer: RdbMultiplayer?
        get() = multiplayer
    val gameLayout: ViewGroup?
        get() = layerContainer
    val movesMade: Moves?
        get() = currentMoves

    fun handleExitRequest() = handleBackPress()

    fun startSeeCards() = startPowerUp()

    // A new table design or coin balance is drawn at once.
    fun updateBoardTitle() = applyBoardBackground()

    fun updateCoinsView() {
        gameLayer?.refresh()
    }

    fun setPurchaseInProgress(inProgress: Boolean) {
        purchaseLoader?.visibility = if (inProgress) View.VISIBLE else View.GONE
    }

    fun showAdDialog() {
        if (activity != null) {
            (activity as MainActivity).showPowerUpByAdsDialog(GameFragmentCallbacks(this, 6), productDetailsList ?: emptyList())
        }
    }

    override fun onRetry() {
        // getString throws if the fragment is detached, which is why isAdded is checked first.
        if (statusText3 != null && isAdded) {
            statusText3!!.text = getString(R.string.bidding_started)
        }
        Utilities.logD("GF_move_BidL", "Bid Started")
    }

    fun openChatSide() {
        cardAnchorView?.let { rightMost ->
            if (context != null) {
                ChatSideView.hideWithListener(rightMost,
                    object : PanelAnimationListener() {
                        override fun onAnimationEnd(animation: Animation?) {
                        }
                    }
                )
            }
        }
    }

    fun sendMove(GoCallback: String?) {
        if (context == null) return
        if (multiplayer != null) {
            // Mode 3 outside of a running match takes the other channel and skips the daily tasks
            if (gameMode == 3 && !isMatchInProgress()) {
                multiplayer!!.sendDirectMessage(GoCallback)
                return
            }
            multiplayer!!.sendMessage(GoCallback)

            // The send task is unlocked on every message sent. The chat task is unlocked only when
            // GoRewards has a server URL.
            val sendTask: DTTask? = DailyTaskManager.getInstance().sendTask
            if (sendTask != null)
                DailyTaskManager.getInstance().unlockTask(sendTask, null)

            if (GoRewards.hasServerUrl()) {
                val chatTask: DTTask? = DailyTaskManager.getInstance().chatTask
                if (chatTask != null)
                    DailyTaskManager.getInstance().unlockTask(chatTask, null)
            }
        }
    }

    override fun onPrepareTable() {
        // Cancels every pending timeout callback and drops the handler before the table is
        // prepared.
        val handler = timeoutHandler
        if (handler != null) {
            handler.removeCallbacksAndMessages(null)
            timeoutHandler = null
        }
        // getString needs the fragment to be attached, so the text and the avatar wheels are
        // touched only while it is added.
        if (statusText3 != null && isAdded) {
            statusText3!!.text = getString(R.string.prepare_table)
            val gl = gameLayer
            if (gl != null) {
                GameViewLayer.stopWheel(gl.leftCard!!.avatarWheel)
                GameViewLayer.stopWheel(gameLayer!!.topCard!!.avatarWheel)
                GameViewLayer.stopWheel(gameLayer!!.rightCard!!.avatarWheel)
            }
        }
        val view = messageText
        if (view != null) {
            view.text = ""
            messageText!!.visibility = View.GONE
        }
        // One retry is scheduled 8 s out, and only while no presenter exists. Because a non-null
        // hostRetryHandler blocks a second schedule, repeated calls never stack retries.
        if (presenter == null && hostRetryHandler == null) {
            val retryHandler = Handler(Looper.getMainLooper())
            hostRetryHandler = retryHandler
            retryHandler.postDelayed(hostRetryRunnable, 8000L)
        }
    }

    fun hideStatsPanel() {
        if (bidView != null && context != null) {
            val panel = bidView!!
            // Once slid out, the panel leaves the screen, as the tutorial's SideViewAnimationEndListener removes its own.
            val listener = object : PanelAnimationListener() {
                override fun onAnimationEnd(animation: Animation?) {
                    (activity as? MainActivity)?.removeInfolayout(panel)
                }
            }
            val view = panel.findViewById<View>(R.id.rl_root_dialog_stats3)
            val width = if (view != null)
                view.context.resources.getDimension(R.dimen.dialog_stats_side_w) else 0.0f
            if (view != null) {
                // Slides the panel left by its own side width over 150 ms. When the root view is
                // missing, nothing animates.
                AnimationUtil.translateView(view, 0.0f, -width, 0.0f, 0.0f, 150L, listener)
            }
        }
    }

    fun inviteFriend(friendId: String?) {
        if (activity != null && Utilities.isNotEmptyOrNull(friendId)) {
            val details = LogInUtil.getInstance().getCachedUserInfo(friendId)
            var friendName: String? = ""
            // The name comes from the friend details first. Otherwise it comes from the
            // recent-buddies JSON, an id-to-array map whose index 1 holds the name. Any parse
            // error is swallowed and leaves the name empty.
            try {
                if (details != null && details.isNotEmpty()) {
                    friendName = details[0]
                } else {
                    val recentBuddies = Storage.getInstance().getRecentBuddies()
                    if (recentBuddies != null && recentBuddies.isNotEmpty()) {
                        val type: Type = object : TypeToken<LinkedHashMap<String, Array<String>>>() {}.type
                        val map = LinkedHashMap<String, Array<String>>()
                        map.putAll(Gson().fromJson<Map<String, Array<String>>>(recentBuddies, type))
                        val buddy = map[friendId]
                        if (buddy != null && buddy.size > 1) {
                            friendName = buddy[1]
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
            val stats = LogInUtil.getInstance().friendCache[friendId]
            val entryFee = RtmShared.findRoomValue(betRoomId, gameMode)
            if (entryFee > 0 && stats != null && stats.m != null && stats.m.c < entryFee) {
                showToast(R.string.frn_not_enough_coins, friendName)
                return
            }
            (activity as MainActivity).mainViewModel
                .inviteForMatch(ArrayList(Collections.singletonList(friendId!!)), getRoomId() ?: "", entryFee.toString(),
                    InviteFriendCallback(this, friendId))
            showStatusViews()
            val handler = Handler(Looper.getMainLooper())
            chatHandler = handler
            cachedRoomId = friendId
            cachedMatchId = friendName
            // cardRunnable fires 45 s after the invite unless chatHandler is cleared first.
            handler.postDelayed(cardRunnable, 45000L)
        }
    }

    override fun showCurrentPlayerCard() {
        if (activity != null) {
            currentCardsShown = true
            actionDown = true
            // The hand is loaded lazily from the presenter the first time it is needed.
            if (playerCards == null && presenter != null) {
                Utilities.logD("GF_move_", "ACTION_DOWN = showCurrentPlayerCard null")
                playerCards = presenter!!.getBottomCards()
            }
            val cards = playerCards
            if (cards != null) {
                if ((cards.size == 13 || playerCards!!.size == 12) && multiplayer != null) {
                    val moves = currentMoves
                    if (moves != null
                        && (moves.i != null || currentMoves!!.j != null || currentMoves!!.k != null || currentMoves!!.l != null)
                    ) {
                        val cardsList: List<Card>? = presenter!!.getGameData().table.cardsList
                        Objects.toString(currentMoves)
                        multiplayer!!.getUserId()
                        multiplayer!!.getUserId()
                        if (cardsList != null) {
                            for (card in cardsList) {
                                card.baseCard.cardTag
                            }
                        }
                        for (card in playerCards!!) {
                            card.baseCard.cardTag
                        }
                        GameHelper.getPlayedCards(currentMoves).size
                    }
                }
                // Each hand card's bottom margin is set to minus a fifth of the card height. For
                // example, a cardHeight of 200 gives -40. Views are found by card tag, and their
                // parent must use LinearLayout params.
                for (i in 0 until playerCards!!.size) {
                    val view = rootLayout!!.findViewWithTag<View>(playerCards!![i].baseCard.cardTag)
                    val margin = (-cardHeight * 0.2f).toInt()
                    if (view != null) {
                        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                        layoutParams.bottomMargin = margin
                        view.layoutParams = layoutParams
                    }
                }
            }
            val glow = rootLayout!!.findViewById<ImageView>(R.id.glowForBottomPlayer)
            // The glow is used only in offline matches. It fades from 0 to 1 over 800 ms and
            // reverses indefinitely until it is cleared.
            if (glow != null && matchType == GameData.MatchType.MATCH_OFFLINE) {
                glow.visibility = View.VISIBLE
                val animation: Animation = AlphaAnimation(0.0f, 1.0f)
                animation.duration = 800L
                animation.repeatMode = Animation.REVERSE
                animation.repeatCount = Animation.INFINITE
                glow.startAnimation(animation)
            }
            val turnTag: View? = rootLayout!!.findViewById<TextView>(R.id.your_turn_tag)
            if (turnTag != null) {
                turnTag.visibility = View.VISIBLE
                // The turn tag pulses faster than the glow, at 250 ms per fade, and it also
                // repeats indefinitely.
                val animation: Animation = AlphaAnimation(0.0f, 1.0f)
                animation.duration = 250L
                animation.repeatMode = Animation.REVERSE
                animation.repeatCount = Animation.INFINITE
                turnTag.startAnimation(animation)
            }
            val presenter = this.presenter
            // The turn sound plays only when the table holds no cards and sound is enabled.
            if (presenter != null && !presenter.gameData.tableHasCards()) {
                val context = context
                if (context != null && UserPreferences.getInstance(context).isSoundOn()) {
                    SoundHandler.playSound(SoundHandler.makeHandSound)
                }
            }
        }
    }

    fun stopTurnTimer() {
        Utilities.logD("GF_timer_", "_turn stopTimer")
        val presenter = this.presenter
        if (presenter != null) {
            // Pausing also zeroes the tick count, so a resumed timer starts from 0 rather than
            // continuing.
            presenter.timerPaused = true
            presenter.turnSecondsLeft = 0
            Utilities.logD("GF_timer_", "stopTimer - GamePresenter - timerPaused true")
        }
    }

    fun resetState() {
    }

    fun setPlayerAvatar(bitmap: Drawable?, position: Player.PlayerPosition) {
        if (context != null && gameLayer != null) {
            try {
                // The slot is chosen by the position's ordinal into a four-entry shared array. An
                // index outside it is swallowed, and the gift animation still runs.
                cardDrawables[position.ordinal] = bitmap
            } catch (ignored: Exception) {
            }
            when (position) {
                Player.PlayerPosition.PLAYER_LEFT -> gameLayer!!.leftCard?.animateGift(bitmap)
                Player.PlayerPosition.PLAYER_TOP -> gameLayer!!.topCard?.animateGift(bitmap)
                Player.PlayerPosition.PLAYER_RIGHT -> gameLayer!!.rightCard?.animateGift(bitmap)
                Player.PlayerPosition.PLAYER_BOTTOM -> gameLayer!!.bottomCard?.animateGift(bitmap)
                else -> {
                }
            }
        }
    }

    override fun onInitialState(cardIds: CardIds?, playerStatus: PlayerStatus?, users: Users?) {
        Utilities.log("GamePS", "match started of GameFragment.java")
        awaitingCloudCallback = false

        // The treasure chest is considered only when the stored chest time is non-zero, gameMode
        // is not 1 and the match is not WiFi. It is then hidden if the stored bonus flag equals
        // this user's id followed by "true".
        if (Storage.getInstance().getTreasureChestTime().toLong() != 0L && gameMode != 1
            && matchType != GameData.MatchType.MATCH_WIFI_CYRANIX
        ) {
            val multiplayer = this.multiplayer
            if (multiplayer != null && multiplayer.getUserId() != null
                && Storage.getInstance().getTreasureBonusUpdate() == this.multiplayer!!.getUserId() + "true"
            ) {
                cardsCountText!!.visibility = View.GONE
                lottieView!!.visibility = View.GONE
            } else {
                context?.let { it1 ->
                    LottieCompositionFactory.fromAsset(it1, "Treasurechest_jumping.json").addListener(GameFragmentAppCheckCallbacks(this, true))
                }

                // lastUpdateTime is stamped only on the first start, so a repeated initial-state
                // event does not reset the animation timing.
                if (!isAnimating) {
                    lastUpdateTime = System.currentTimeMillis()
                    isAnimating = true
                }

                lottieView!!.visibility = View.VISIBLE
            }
        } else {
            cardsCountText!!.visibility = View.GONE
            lottieView!!.visibility = View.GONE
        }

        if (infoText != null) {
            Utilities.log("GamePS", "inside if of matchStarted")
            infoText!!.visibility = View.VISIBLE
        }

        if (GameHelper.isMultiPlayerMatch(matchType)) {
            showTurnOverlay(2)
            emojiIcon!!.visibility = View.VISIBLE
            chatButton!!.visibility = View.VISIBLE
        }
        if (statusText3 != null && isAdded) {
            statusText3!!.text = getString(R.string.match_started)
        }
        Utilities.logD(
            "GF_move_",
            "Match Started cardIds :" + cardIds + "playerStatus :" + playerStatus
        )
        dismissBidDialog()
        dismissAllDialogs()
        if (loadingBar != null && activity != null) loadingBar!!.visibility = View.GONE
        // The table is built only while the fragment is visible, except in WiFi matches, which
        // build even when hidden.
        if (mainActivity != null && cardIds != null && playerStatus != null && context != null
            && (isVisible || matchType == GameData.MatchType.MATCH_WIFI_CYRANIX)
        ) {
            // Pending timeouts are cancelled and the handler is dropped, so nothing queued for the
            // previous state fires after the match starts.
            val handler = timeoutHandler
            var currentPlayer: Player? = null
            if (handler != null) {
                handler.removeCallbacksAndMessages(null)
                timeoutHandler = null
            }
            hideStatusViews()
            players = GameHelper.buildPlayers(requireContext(), playerStatus, users)
            // The current player is the one whose playerSeq, as a string, equals playerStatus.w.
            val winner = playerStatus.w
            for (p in players!!) {
                if (p.playerSeq.toString() == winner) {
                    currentPlayer = p
                    break
                }
            }
            this.currentPlayer = currentPlayer
            Utilities.logD(
                "GF_move_", "current player CardsL (move): " + GameHelper.getPlayerSequence(
                    playerStatus
                ) + " : " + this.currentPlayer!!.playerSeq
            )
            this.currentPlayer!!.playerPosition
            val cardsList = GameHelper.buildCardsList2(cardIds)
            val presenter = this.presenter
            // The previous presenter is released before a new one is created, so two presenters
            // never run for the same table.
            if (presenter != null) presenter.release()
            initGamePresenter(players, matchType, cardsList)
            val handler1 = mainHandler
            handler1?.post(GameFragmentDelayedTask(this, 14))
            val gl = gameLayer
            if (gl != null) {
                // The first call passes false and every later call passes true, so the layer can
                // tell a fresh setup from a repeat.
                gl.setControlsVisibility(0, layerInitialized)
                layerInitialized = true
                gameLayer!!.refresh()
            }
        }
    }

    fun dismissQuitDialog() {
        if (activity != null && leaderboardUnlockDialog != null) {
            leaderboardUnlockDialog?.dismiss()
            // The reference is cleared so a second call does nothing.
            leaderboardUnlockDialog = null
        }
    }

    fun updateSubscriptionView() {
        // The device clock is passed through ServerTimeSyncer so the comparisons against m.psb.e
        // use the same time base as the server values.
        val serverTime = ServerTimeSyncer.getInstance().getLocalTime(System.currentTimeMillis())
        val stats = userStats

        if ((stats != null && stats.m.psb != null && userStats!!.m.psb.s == 1
                    && serverTime <= userStats!!.m.psb.e) || isAdLoaded
        ) {
            overlayLayout!!.visibility = View.GONE
            canSeeCardsLayout!!.visibility = View.VISIBLE
            statusText!!.visibility = View.GONE
            centerLayout!!.visibility = View.GONE
            bottomLayout!!.visibility = View.VISIBLE
            canSeeCards = true
            // Both branches clear isPendingInvite, so any refresh of this view ends a pending
            // invite.
            isPendingInvite = false
            AnimationUtil.scaleViewAnimated(
                bottomLayout!!,
                0.1f,
                1f,
                0.1f,
                1f,
                0f,
                300L,
                object : PanelAnimationListener() {
                    override fun onAnimationEnd(animation: Animation?) {
                        try {
                            cardBack!!.animation = null
                            bottomLayout!!.animation = null
                        } catch (ignored: Exception) {
                        }
                    }
                }
            )
            SoundHandler.playSeeCards(activity)
            actionButton!!.setOnClickListener(GameFragmentClickListener(this, 0))
        } else {
            canSeeCards = false
            bottomLayout!!.visibility = View.GONE
            isPendingInvite = false
            centerLayout!!.visibility = View.GONE
            val stats1 = userStats
            // Because m.psb.e must be 0 here, the server-time check passes for any non-negative
            // time. So the free offer depends only on m.psb.e being 0 and on there being a
            // multiplayer session or an offline match.
            if (stats1 != null && stats1.m.psb != null && userStats!!.m.psb.e == 0L
                && serverTime >= userStats!!.m.psb.e
                && (multiplayer != null || matchType == GameData.MatchType.MATCH_OFFLINE)
            ) {
                canSeeCardsLayout!!.visibility = View.VISIBLE
                // Offering the free trial resets isAdLoaded, so an earlier ad no longer unlocks
                // the cards on the next refresh.
                isAdLoaded = false
                freeTrialButton!!.text = resources.getString(R.string.free).uppercase(Locale.getDefault())
                bidText2!!.text = resources.getString(R.string.subscribe_days_free)
                freeTrialButton!!.setOnClickListener(GameFragmentClickListener(this, 12))
            } else {
                statusText!!.visibility = View.GONE
                freeTrialButton!!.setOnClickListener(GameFragmentClickListener(this, 18))
                if (cardBack != null) {
                    cardBack!!.setOnClickListener(GameFragmentClickListener(this, 22))
                }
                if (overlayLayout != null) {
                    overlayLayout!!.setOnClickListener(GameFragmentClickListener(this, 23))
                }
            }
            actionButton!!.setOnClickListener(GameFragmentClickListener(this, 2))
            Utilities.logD("BillingManager", "getSubscriptionOrderId = " + Storage.getInstance().getSubscriptionOrderId())
            val skuList = ArrayList<String>()
            skuList.add("powerup.subs.2")
            // Both casts require the host context to be MainActivity; any other host throws
            // ClassCastException.
            if ((context as MainActivity).billingHelper != null) {
                (context as MainActivity).billingHelper!!
                    .queryProductDetailsList("subs", skuList, GameFragmentCallbacks(this, 5))
            }
        }
    }

    var isInfoVisible: Boolean = false
    var isBidDialogOpen2: Boolean = false
    var gameHandler: Handler? = null
    override fun showSubscribedCards(
        cardIds: CardIds?,
        ik: String
    ) {
        // Continue only when cardsLayout is absent or visible; a layout that exists but is hidden
        // or gone skips the whole update.
        if (cardsLayout == null || cardsLayout?.visibility == View.VISIBLE) {
        } else {
            return
        }
        Utilities.logD("showSubscribedCards", "cardIds = "+ cardIds?.toString())
        val subs: ArrayList<Int> = ArrayList()
        // Fields e through q are read in that order and nulls are skipped, so subs can hold fewer
        // than thirteen ids, or none when cardIds is null.
        cardIds?.let { ci ->
            ci.e?.let { subs.add(it) }
            ci.f?.let { subs.add(it) }
            ci.g?.let { subs.add(it) }
            ci.h?.let { subs.add(it) }
            ci.i?.let { subs.add(it) }
            ci.j?.let { subs.add(it) }
            ci.k?.let { subs.add(it) }
            ci.l?.let { subs.add(it) }
            ci.m?.let { subs.add(it) }
            ci.n?.let { subs.add(it) }
            ci.o?.let { subs.add(it) }
            ci.p?.let { subs.add(it) }
            ci.q?.let { subs.add(it) }
        }
        val subscribed: ArrayList<Int> = ArrayList()
        val list: ArrayList<Int> = ArrayList()
        // The four lists are replaced and then read together under the fragment's monitor, so two
        // calls cannot interleave between the swap and the split.
        synchronized(this) {
            // ik picks which one list is replaced; any other key replaces nothing but still
            // recomputes the split from the current lists.
            if (ik.equals("i", ignoreCase = true)) playersList = subs
            if (ik.equals("j", ignoreCase = true)) cardList = subs
            if (ik.equals("k", ignoreCase = true)) handCards = subs
            if (ik.equals("l", ignoreCase = true)) chatMessages = subs
            // Split all 52 cards into those held in any subscribed list and the rest
            for (i in 52 downTo 1) {
                // Counting down from 52 leaves both lists in descending id order, and each id
                // lands in exactly one of them. With playersList = [3, 10] and the rest empty,
                // subscribed = [10, 3] and list holds the other 50 ids.
                if (playersList?.contains(i) == true ||
                    cardList?.contains(i) == true ||
                    handCards?.contains(i) == true ||
                    chatMessages?.contains(i) == true
                ) {
                    subscribed.add(i)
                } else {
                    list.add(i)
                }
            }
            // Entries are counted per list, so an id present in two lists counts twice; zero means
            // all four are null or empty.
            var sum = playersList?.size ?: 0
            sum += cardList?.size ?: 0
            sum += handCards?.size ?: 0
            sum += chatMessages?.size ?: 0
            Utilities.logD("showSubscribedCards1", "showSubscription "+ sum)
            if (sum == 0) {
                // Only when nothing is subscribed, cards may be seen, an invite is pending and the
                // match is not offline is the action button clicked.
                if (canSeeCards && isPendingInvite && matchType != GameData.MatchType.MATCH_OFFLINE) {
                    actionButton!!.performClick()
                }
            }
        }
        Utilities.logD("showSubscribedCards", "showSubscription "+ isBidDialogOpen + " key =" + ik+" cards " + subs)

        Utilities.logD("showSubscribedCards", "key =" + ik+" cards " + playersList)
        Utilities.logD("showSubscribedCards", "key =" + ik+" cards " + cardList)
        Utilities.logD("showSubscribedCards", "key =" + ik+" cards " + handCards)
        Utilities.logD("showSubscribedCards", "key =" + ik+" cards " + chatMessages)
        // All eight texts are cleared first so appendCardText rebuilds them; ids outside the lists
        // go in with true, then subscribed ids with false.
        if (activity != null) {
            powerUpText1!!.text = ""
            powerUpText2!!.text = ""
            bidText!!.text = ""
            powerUpText4!!.text = ""
            powerUpText5!!.text = ""
            powerUpText6!!.text = ""
            powerUpText7!!.text = ""
            powerUpText8!!.text = ""

            for (card in list) {
                appendCardText(card, true)
            }
            for (card in subscribed) {
                appendCardText(card, false)
            }
        }
    }

    /**
     * The listener is dropped on every call, even when the dialog cannot be dismissed yet.
     */
    fun dismissBidDialog() {
        bidSuccessListener = null
        try {
            // With saved state or an inactive fragment the dialog is kept and isPaused is set to
            // true instead; exceptions are logged, not rethrown.
            if (bidDialog != null && activity != null && !isStateSaved() && isFragmentStateActive()) {
                bidDialog!!.dismiss()
                bidDialog = null
                isPaused = false
            } else {
                isPaused = true
            }
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }

    fun setupSeeCardsButton(autoClick: Boolean) {
        Utilities.logD( "FreeSubscriptionOffline", " on setupPowerUp .")
        if (activity != null) {
            if (statusText != null) {
                statusText!!.visibility = View.VISIBLE
                statusText!!.text = getString(R.string.see_cards)
            }
        }

        actionButton!!.setOnClickListener(GameFragmentClickListener(this, 1))
        // autoClick runs the new listener at once, after it has been attached.
        if(autoClick){
            actionButton?.performClick()
        }
    }

    override fun onRoundFinished() {
        // A detached fragment or a released presenter ends the round update with no effect.
        if (context == null || presenter == null) {
            return
        }
        Utilities.logD("GF_move_", "bidListener - startNextRound()")
        presenter?.notifyPlayersRefresh()
        hideStatusViews()
        hideTurnIndicators()
        if (activity != null && matchType == GameData.MatchType.MATCH_WIFI_CYRANIX) {
            if (gameContainer != null && gameContainer!!.visibility == View.VISIBLE) {
                gameContainer!!.visibility = View.GONE
            }
        }
    }

    fun dismissScoreBoard() {
        if (scoreBoardDialog == null || context == null) {
            return
        }
        // In every path the reference is cleared. When ads are loading or the fragment is
        // inactive, R0 is called with true; when J() is true, the dialog is dropped without R0.
        if (!isLoadingAds && isFragmentStateActive()) {
            if (fragmentManager != null && !fragmentManager!!.isStateSaved) {
                scoreBoardDialog!!.dismiss()
                scoreBoardDialog = null
            } else {
                scoreBoardDialog = null
            }
            return
        }
        scoreBoardDialog!!.dismissAllowingStateLoss()
        scoreBoardDialog = null
    }

    fun setupPowerUpViews() {
        // The three views stay invisible until repositioned and shown elsewhere.
        gameContainer!!.visibility = View.INVISIBLE
        autoPlayRoot!!.visibility = View.INVISIBLE
        statusText4!!.visibility = View.INVISIBLE
        if (gameLayer != null) {
            val cardView = gameLayer!!.bottomCard
            if (cardView != null) {
                val finalView = cardView.autoPlayLayout
                if (finalView != null) {
                    val screenLocation = IntArray(2)
                    // Posting with a 10 ms delay reads the location after the pending layout pass;
                    // activity and context are checked again because the fragment may detach
                    // during the wait.
                    finalView.postDelayed(Runnable {
                        if (activity != null && context != null) {
                            finalView.getLocationOnScreen(screenLocation)
                            autoPlayRoot!!.x = screenLocation[0].toFloat()
                            autoPlayRoot!!.y = screenLocation[1].toFloat()
                        }
                    }, 10)
                }
            }
        }
        gameContainer!!.setOnClickListener(GameFragmentClickListener(this, 19))
        autoPlayRoot!!.setOnClickListener(GameFragmentClickListener(this, 20))
        statusText4!!.setOnClickListener(GameFragmentClickListener(this, 21))
    }

    fun dismissTeamScoreDialog() {
        // The reference is cleared on every path, whether or not Q0 ran.
        if (teamScoreDialog != null && context != null && !isLoadingAds && isFragmentStateActive()) {
            if (fragmentManager != null && !fragmentManager!!.isStateSaved) {
                try {
                    teamScoreDialog!!.dismiss()
                } catch (e: IllegalStateException) {
                    // dismissing after the state was saved is ignored
                }
            }
            teamScoreDialog = null
        } else {
            teamScoreDialog = null
        }
    }

    fun startPowerUp() {
        // Offline and wifi matches auto-click the see-cards button; all other match types use the
        // subscription view.
        val matchType = matchType
        if (matchType == GameData.MatchType.MATCH_OFFLINE || matchType == GameData.MatchType.MATCH_WIFI_CYRANIX) {
            setupSeeCardsButton(true)
        } else {
            updateSubscriptionView()
        }
    }

    override fun isRoundOver(): Boolean {
        // Returns false while detached; otherwise the host MainActivity's isActivityVisible. The
        // cast assumes the host is MainActivity.
        if (activity != null) {
            return (activity as MainActivity).isActivityVisible
        }
        return false
    }

    override fun resetRound() {
        // Nothing happens unless the fragment is attached, visible and its activity is not
        // finishing.
        if (context == null || !isVisible || activity == null || requireActivity().isFinishing) {
            return
        }
        // Resources are released before leaving the screen, and the exit runs only when
        // mainActivity is set.
        releaseResources()
        if (mainActivity != null) {
            exitGameScreen(false, false)
        }
    }

    fun animatePanelOut() {
        if (overlayLayout == null || context == null || !bannerShown) {
            return
        }
        // getDimension returns pixels; at density 2.0, dp100 is 200 px, so the panel moves up 200
        // px over 150 ms.
        val panelShift = resources.getDimension(R.dimen.dp100)
        AnimationUtil.translateView(
            overlayLayout,
            0f,
            0f,
            0f,
            -panelShift,
            150L,
            PanelAnimationListener(this)
        )
    }

    fun showEnableChatDialog() {
        // One dialog is created and reused; the callback is reassigned on every call and show is
        // skipped while it is already showing.
        if (enableChatDialog == null) {
            val fragmentActivity = activity
            val dialog = EnableChatDialog(fragmentActivity)
            dialog.activity = fragmentActivity
            enableChatDialog = dialog
        }
        enableChatDialog!!.callback = enableChatCallback
        if (!enableChatDialog!!.isShowing) {
            enableChatDialog!!.show()
        }
    }

    override fun onScoresLoaded(
        playerResult: HashMap<Any?, Any?>,
        scores: HashMap<Any?, Any?>
    ) {
        if (presenter != null) {
            @Suppress("UNCHECKED_CAST")
            val mapByPosition = presenter!!.mapByPosition(playerResult as HashMap<Player.PlayerSequence, Player.PlayerResult>)
            // totalWonCoins is assigned below, so once a positive amount is stored, a later call
            // no longer runs the first-win branch.
            if (totalWonCoins <= 0 && mapByPosition.containsKey(Player.PlayerPosition.PLAYER_BOTTOM) && mapByPosition[Player.PlayerPosition.PLAYER_BOTTOM] == Player.PlayerResult.WINNER) {
                if (activity != null && !Storage.getInstance().firstWinAchievementDone) {
                    Storage.getInstance().firstWinAchievementDone = true
                }
                // Only gameMode 1 and 0 record a flag; other modes record none.
                if (gameMode == 1) {
                    OfferWallSdk.setBlitzMode(activity!!, true)
                } else if (gameMode == 0) {
                    OfferWallSdk.setFirstMultiplayerWin(activity!!, true)
                }
            }
            @Suppress("UNCHECKED_CAST")
            val scoresByPosition = presenter!!.mapIntByPosition(scores as HashMap<Player.PlayerSequence, Int>)
            if (scoresByPosition.containsKey(Player.PlayerPosition.PLAYER_BOTTOM)) {
                // The cast assumes the bottom player's entry is an Int.
                totalWonCoins = scoresByPosition[Player.PlayerPosition.PLAYER_BOTTOM] as Int
            }
            playerScores = scores
            presenter!!.showWinners(mapByPosition, scoresByPosition)
            if (matchType != GameData.MatchType.MATCH_OFFLINE) {
                AnalyticsHelper.logGameOver()
            }
        }
    }

    override fun onServerTime(timeRemaining: Long) {
        Utilities.logD("GF_timer_", "setTimer - timeRem = $timeRemaining")
        presenter?.setTimer(timeRemaining)
    }

    fun releaseResources() {
        if (presenter != null) {
            presenter!!.release()
            presenter = null
        }
        if (activity != null && bidView != null) {
            (activity as MainActivity).removeInfolayout(bidView)
        }
        if (chatContainer != null) {
            clearViewGroup(chatContainer!!)
        }
        if (mainHandler != null) {
            // removeCallbacksAndMessages(null) drops every pending task on mainHandler; each gift
            // handler below removes only its own task.
            mainHandler!!.removeCallbacksAndMessages(null)
            mainHandler = null
        }
        if (userPreferences != null) {
            val currentTimeMillis = System.currentTimeMillis()
            userPreferences!!.preferences.edit().putLong("last_played_time", currentTimeMillis).apply()
        }
        dismissAllDialogs()
        dismissBidDialog()
        if (timerHandler != null) {
            timerHandler!!.removeCallbacks(bottomGiftRunnable)
            timerHandler = null
        }
        if (rightGiftHandler != null) {
            rightGiftHandler!!.removeCallbacks(rightGiftRunnable)
            rightGiftHandler = null
        }
        if (animHandler != null) {
            animHandler!!.removeCallbacks(topGiftRunnable)
            animHandler = null
        }
        if (fourthHandler != null) {
            fourthHandler!!.removeCallbacks(leftGiftRunnable)
            fourthHandler = null
        }
        // These shared invite collections are emptied for the whole app, not just this fragment.
        InvitedData.invitedUsers.clear()
        InvitedData.pendingInvites.clear()
    }

    fun showChatSide() {
        if (gameLayer != null) {
            gameLayer!!.hideGiftCallout(context)
            if (context != null && cardsOverlay != null) {
                cardsOverlay!!.visibility = View.GONE
            }
        }
        if (isSafeToCommit()) {
            dismissAllDialogs()
            // && binds tighter than ||, so gameMode 3 opens the panel even without a presenter or
            // a started match.
            if (presenter != null && presenter!!.gameData.isMatchStarted || gameMode == 3) {
                if (chatSideView == null) {
                    // The side view is reused, but its panel view is rebuilt on each call;
                    // clearing the container first keeps a single panel inside it.
                    chatSideView = ChatSideView(context, ChatEmojiListener(this))
                }
                cardAnchorView = chatSideView!!.createView()
                clearViewGroup(chatContainer!!)
                chatContainer!!.addView(cardAnchorView)
                // Layout is requested on the next frame, after the panel has been added.
                chatContainer!!.post(Runnable { chatContainer?.requestLayout() })
                chatSideView!!.showPanel(cardAnchorView!!)
            }
        }
    }

    override fun onGameCancelled() {
        if (context != null) {
            dismissAllDialogs()
            presenter?.showBottomCards()
        }
    }

    fun shareRoomLink(
        roomId: String?,
        title: String,
        callbackForShortLink: CallbackForShortLink
    ) {
        val fromArray = HashMap<String, Any?>()
        fromArray["roomId"] = roomId
        fromArray.put(
            "roomFee",
            RtmShared.findRoomValue(multiplayer!!.maxPlayers, gameMode)
        )
        // Without mainActivity no link is created and the callback is not passed on.
        @Suppress("UNCHECKED_CAST")
        mainActivity?.createInviteDeepLink(fromArray as HashMap<String, Any>, title, callbackForShortLink)
    }

    fun showQuitDialog() {
        if (isSafeToCommit()) {
            dismissAllDialogs()
            // The dialog and its quit listener are created once and reused; failures while showing
            // are logged.
            if (quitDialog == null && activity != null) {
                quitDialog = GameQuitDialog(requireActivity())
                quitDialog!!.quitListener = QuitListener(this)
            }
            try {
                if (activity != null && quitDialog != null && !quitDialog!!.isShowing) {
                    quitDialog!!.show()
                }
            } catch (ex: Exception) {
                CommonUtil.logException(ex)
            }
        }
    }

    override fun playCard(card: Card?, isAuto: Boolean) {
        if (context == null || card == null) {
            return
        }
        // The id comes from card.baseCard; a null card or a detached fragment sends nothing.
        val cardId = CardUtils.toCardId(card.baseCard)
        if (multiplayer != null && activity != null && currentPlayer != null) {
            // Without a seat sequence the move is dropped silently.
            if (currentPlayer!!.playerSeq == null) {
                return
            }
            currentPlayer!!.playerSeq.toString()
            multiplayer!!.onMoveSent(cardId, lastMove, isAuto)
        }
    }
    var lastEventTime = 0L
    var isActionPending = false
    /**
     * Runs only while the fragment is attached and visible and move, presenter and currentPlayer
     * are all set; otherwise the move is only stored in lastMove. The early return for the
     * player's own zone seat skips that store as well.
     */
    override fun onMoveWithSeat(move: Moves?, playerSequence: String) {
        Utilities.logD("GF_move_", "onMoveChanged $move")

        if (context != null && isVisible && move != null && presenter != null && currentPlayer != null) {
            currentMoves = move
            val moveHead = move.c
            // A negative c clears the play-started flag; zero or more sets it.
            if (moveHead >= 0) {
                presenter!!.setPlayStarted(true)
            } else if (moveHead < 0) presenter!!.setPlayStarted(false)
            val currUserMove = move.u
            Utilities.logD("GF_move_", "onMove currUser = $currUserMove")
            if (currUserMove != null) {
                presenter!!.updateCurrentTurn(GameHelper.parseSequence(currUserMove))
            }
            val playedCards = GameHelper.getPlayedCards(move)
            val moveHead2 = move.c
            // initCards runs only when c is between 0 and 47 inclusive and bottomCards has no
            // children.
            if (rootView != null && moveHead2 >= 0 && moveHead2 < 48) {
                bottomCardsLayout = rootView!!.findViewById(R.id.bottomCards)
                if (bottomCardsLayout!!.childCount <= 0) {
                    initCards()
                }
            }
            if (move.z != null) {
                if (players != null && !GameHelper.isWithoutCards(move)) {
                    val playedCards2 = GameHelper.getCardsFromMoves(move)
                    val psSeq = GameHelper.parseSequence(move.z)
                    for (psc in playedCards2) {
                        // The card of the player in the zone is played through the presenter
                        if (psSeq == psc!!.playerSequence) continue

                        // Get relative PlayerPosition from given PS
                        var pp = Player.PlayerPosition.PLAYER_BOTTOM
                        // Falls back to PLAYER_BOTTOM when no player has that sequence.
                        for (player in players!!) {
                            if (player.playerSeq == psc.playerSequence) {
                                pp = player.playerPosition
                                break
                            }
                        }
                        addCardToTable(psc.baseCard?.let { CardUtils.toCard(it) }, pp)
                    }
                }
            }
            // Only applies to a move without cards once c is at least 2.
            if (GameHelper.isWithoutCards(move) && moveHead2 >= 2) {
                val lc = move.lc
                if (lc != null) {
                    // Last card is stored as "<sequence>_<cardId>"
                    val lcSplit = lc.split("_").toTypedArray()
                    // An lc without "_" or with a non-numeric id throws here.
                    val ps = GameHelper.parseSequence(lcSplit[0])
                    var pp: Player.PlayerPosition? = null
                    for (player in players!!) {
                        if (player.playerSeq == ps) {
                            pp = player.playerPosition
                            break
                        }
                    }
                    // The bottom player's own last card is never added to the table this way.
                    if (pp != null && pp != Player.PlayerPosition.PLAYER_BOTTOM) {
                        val card = CardUtils.toCard(CardUtils.fromCardId(lcSplit[1].toInt()))
                        addCardToTable(card, pp)
                    }
                }
            }
            var isDone = false
            if (currUserMove != null && currUserMove == currentPlayer!!.playerSeq.toString()) {
                Utilities.logD("GF_move_", "onMove CurrentPlayer")

                // Work out which of the bottom player's cards may be played on this trick
                val leadSuit = if (playedCards.size > 0) playedCards[0]!!.baseCard!!.suitValue else null
                val cardsListPlayerBottom = presenter!!.gameData.cardsListPlayerBottom
                val filteredCards = ArrayList<Card>()
                // Filtering works on a copy, so gameData's list of bottom cards is never changed
                // here.
                filteredCards.addAll(cardsListPlayerBottom)
                var candidateCards: ArrayList<Card> = filteredCards
                var highCardOfOtherSuit: Card? = null
                val cards_card = ArrayList<Card>()
                // Only cards whose seat the presenter can resolve take part in the suit checks.
                for (psc in playedCards) {
                    val ps = presenter!!.getPositionBySeq(psc!!.playerSequence)
                    val newCard = CardUtils.toCard(psc.baseCard)
                    if (ps != null) {
                        cards_card.add(newCard)
                    }
                }
                if (cards_card.size != 0) {
                    val filteredPlayableCards =
                        CardUtils.filterCardsBySuit(filteredCards, leadSuit)
                    if (filteredPlayableCards.size > 0) {
                        val highCardOfCurrSuit = CardUtils.getHighestCardOfSuit(
                            cards_card,
                            leadSuit
                        )
                        highCardOfOtherSuit =
                            highCardOfCurrSuit
                                ?: if (cards_card.size > 0) cards_card[0] else null
                        val highPlayableCard = CardUtils.getHigherCardsOfSuit(
                            filteredPlayableCards,
                            highCardOfOtherSuit
                        )
                        // Once the lead has been trumped, any card of the lead suit may be played
                        var trumpOnTable = false
                        if (leadSuit !== BaseCard.CardSuit.SPADES) {
                            // The loop starts at index 1 to skip the lead card, because only a
                            // later spade counts as trumping.
                            for (i in 1 until cards_card.size) {
                                if (cards_card[i].baseCard.suitValue === BaseCard.CardSuit.SPADES) {
                                    trumpOnTable = true
                                    break
                                }
                            }
                        }
                        // Suit rules for the bottom player when holding the lead suit. If a spade
                        // is on a non-spade lead, or no held card beats the highest lead-suit card
                        // on the table, any lead-suit card may be played. Otherwise only the
                        // higher ones may. Example: table H10, HQ and hand H5, HK, S3 gives only
                        // HK. Table H10, S2 and the same hand gives H5 and HK.
                        candidateCards =
                            if (trumpOnTable || highPlayableCard.size == 0) {
                                filteredPlayableCards
                            } else {
                                highPlayableCard
                            }
                    } else {
                        // No card of the lead suit: a higher trump must be played if there is one
                        val playableTrumpCards =
                            CardUtils.filterCardsBySuit(filteredCards, BaseCard.CardSuit.SPADES)
                        if (playableTrumpCards.size > 0) {
                            highCardOfOtherSuit = CardUtils.getHighestCardOfSuit(
                                cards_card,
                                BaseCard.CardSuit.SPADES
                            )
                            // With no spade on the table any spade may be played. If spades are on
                            // the table and none in hand beats the highest, candidateCards stays
                            // the whole hand, as it does when the hand has no spades.
                            if (highCardOfOtherSuit == null) {
                                candidateCards = playableTrumpCards
                            } else {
                                val highPlayableTrumpCard = CardUtils.getHigherCardsOfSuit(
                                    playableTrumpCards,
                                    highCardOfOtherSuit
                                )
                                if (highPlayableTrumpCard.size > 0) {
                                    candidateCards = highPlayableTrumpCard
                                }
                            }
                        }
                    }
                }
                // playableCards is set before playCard runs so the presenter sees this turn's
                // choices.
                playableCards = candidateCards
                // When both u and z are set, the card is played at once with callback 7. isDone
                // then stops the table cards from being reset further down.
                if (move.u != null && move.z != null) {
                    // move.u belongs to the next player, so the card is taken from the zone's player
                    val ps = GameHelper.parseSequence(move.z)
                    val cardId = GameHelper.getMoveCardValue(move, ps)
                    val card = CardUtils.fromCardId(cardId)
                    if (card != null) {
                        presenter?.playCard(card, ps, playedCards, GameFragmentCallbacks(this, 7))
                        hideStatusViews()
                        isDone = true
                    }
                } else {
                    presenter!!.onMoveCurrentPlayer()
                    // When c is 0 the turn is announced at once. For a larger c the announcement
                    // waits: isChatOpen2 is set, and it runs at the end only after the table cards
                    // have been synced.
                    if (moveHead2 == 0) {
                        presenter!!.informPlayersTurn(" onMoveChanged_1 ")
                    } else if (moveHead2 >= 0) {
                        isChatOpen2 = true
                    }
                }
            } else if (move.z != null) {
                Utilities.logD("GF_move_", "onMove OtherPlayer")
                val ps = GameHelper.parseSequence(move.z)
                // Returning here also skips the lastMove assignment at the end, so lastMove keeps
                // the previous move.
                if (ps == null || ps == currentPlayer!!.playerSeq) return
                Utilities.logD("GF_move_", "onMove OtherPlayer ++")

                // move.u belongs to the next player, so the card is taken from the zone's player
                val cardId = GameHelper.getMoveCardValue(move, ps)
                val card = CardUtils.fromCardId(cardId)
                if (card != null && presenter != null) {
                    presenter!!.playCard(card, ps, playedCards, null)
                    isDone = true
                }
            }

            // This runs when the move carries no cards. w must be set and parse to a sequence, or
            // ps!! throws before onWinnerDecided is called.
            if (GameHelper.isWithoutCards(move)) {
                Utilities.logD("GF_move_", "onMove Win")
                var ps: Player.PlayerSequence? = null
                if (move.w != null) ps = GameHelper.parseSequence(move.w)
                ps!!.name
                presenter!!.onWinnerDecided(ps, WinnerCallback(this))
                Utilities.logD("GF_move_", "Winner PS (move)= $ps")
            } else {
                if (!isDone) {
                    // The table is rebuilt from playedCards only when this move played no card and
                    // the presenter reports the table differs.
                    if (!presenter!!.alreadyAllCardsOnTable(playedCards)) {
                        Utilities.logD("GF_move_", "(move) Not AllCardsOnTable - addAllCards")
                        presenter?.setTableCards(playedCards, null)
                    }
                    if (isChatOpen2 && presenter != null) {
                        presenter!!.informPlayersTurn(" onMoveChanged_rebuild ")
                        isChatOpen2 = false
                    }
                }
            }
        }
        lastMove = move
    }

    /**
     * Shows the waiting dialog for a private match. The overlay is inflated and added to game_p_bg
     * only once; later calls reuse it and only update its contents and listeners.
     */
    fun showHostDialog(
        winnerBtnFlag: Int,
        numPlayers: Int,
        isCreator: Boolean,
        playerCardInfos: ArrayList<PlayerCardInfo>,
        privateMatchInitiated: Boolean
    ) {
        // rootView must be set before this is called.
        cardContainer = rootView!!.findViewById(R.id.game_p_bg)
        if (context == null || cardContainer == null) return
        if (isCreator) {
            AnalyticsHelper.logCpr()
        } else {
            AnalyticsHelper.logJpr()
        }
        // The invite is sent once, and roomId is cleared so later calls don't send it again.
        if (isCreator && roomId != null) {
            inviteFriend(roomId!!)
            roomId = null
        }
        if (overlayView == null) {
            overlayView =
                (requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.dialog_host,
                    null
                )
            // baseChildCount holds the container's child count from before the overlay was added
            // on top.
            baseChildCount = cardContainer!!.childCount
            cardContainer!!.addView(overlayView, cardContainer!!.childCount)
            gameConstraintLayout = overlayView!!.findViewById(R.id.join_popup)
            gameConstraintLayout!!.visibility = View.GONE
        }
        val finalView = overlayView
        val roomid = finalView!!.findViewById<TextView>(R.id.roomId_hostDialog)
        val startGame = finalView.findViewById<TextView>(R.id.startGame_hostDialog)
        roomid.text = getRoomId()
        if (!isCreator) {
            val desc_tv = finalView.findViewById<TextView>(R.id.desc_hostDialog)
            if (privateMatchInitiated) {
                desc_tv.text = getString(R.string.waiting_for_private_match_start)
            } else {
                desc_tv.text = getString(R.string.creator_left_match)
            }
            finalView.findViewById<View>(R.id.fillwith_bots_p).visibility = View.GONE
        } else {
            (finalView.findViewById<View>(R.id.sharing_parent)).visibility = View.VISIBLE
            (finalView.findViewById<View>(R.id.copy_hostDialog)).visibility = View.VISIBLE
            (finalView.findViewById<View>(R.id.customFontTextView)).visibility = View.VISIBLE

            finalView.findViewById<View>(R.id.fillwith_bots_p).visibility = View.VISIBLE
        }
        createAndShowLayer2("setGameStarted", playerCardInfos)

        // Empty seats ("pr_add") open the invite flow when tapped
        if (gameLayer != null) {
            // A seat that is not "pr_add" has its listener cleared, so a filled seat stops opening
            // the invite flow.
            for (card_info in playerCardInfos) {
                when (card_info.playerPosition!!) {
                    Player.PlayerPosition.PLAYER_LEFT -> {
                        val gameLeftView = gameLayer!!.leftCard
                        if (gameLeftView != null && gameLeftView.avatarParent != null) {
                            if (card_info.avatar == "pr_add") {
                                gameLeftView.avatarParent.setOnClickListener(this)
                            } else {
                                gameLeftView.avatarParent.setOnClickListener(null)
                            }
                        }
                    }

                    Player.PlayerPosition.PLAYER_TOP -> {
                        val gameTopView = gameLayer!!.topCard
                        if (gameTopView != null && gameTopView.avatarParent != null) {
                            if (card_info.avatar == "pr_add") {
                                gameTopView.avatarParent.setOnClickListener(this)
                            } else{
                                gameTopView.avatarParent.setOnClickListener(null)

                            }
                        }
                    }

                    Player.PlayerPosition.PLAYER_RIGHT -> {
                        val gameRightView = gameLayer!!.rightCard
                        if (gameRightView != null && gameRightView.avatarParent != null) {
                            if (card_info.avatar == "pr_add") {
                                gameRightView.avatarParent.setOnClickListener(this)
                            } else{
                                gameRightView.avatarParent.setOnClickListener(null)

                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        // Posted 100 ms later on the top avatar, and only when that avatar and the overlay exist.
        if (gameLayer != null && gameLayer!!.topCard != null && gameLayer!!.topCard.avatarParent != null && overlayView != null) gameLayer!!.topCard.avatarParent.postDelayed(
            PostDelayedRunnable(
                this
            ), 100
        )
        // One GameActionHandler instance handles every button in this dialog.
        val startClick = deferredAction
        if (startGame != null) {
            val fillbots = finalView.findViewById<CheckBox>(R.id.fill_with_bots_cb)
            fillbots.setOnCheckedChangeListener(
                FillBotsListener(
                    this,
                    numPlayers,
                    startGame
                )
            )
            // The start button shows when fill-with-bots is checked and there are at least 2
            // players; otherwise only when winnerBtnFlag is 2.
            val startBtnNum = if (fillbots.isChecked && numPlayers >= 2) 2 else winnerBtnFlag
            if (startBtnNum == 2) {
                startGame.visibility = View.VISIBLE
                finalView.findViewById<View>(R.id.startGameParent).visibility = View.VISIBLE
                val shineParent = finalView.findViewById<View>(R.id.emphasisParent)
                val shineView = finalView.findViewById<View>(R.id.emphasisShine)
                AnimationUtil.startEmphasis(
                    finalView.findViewById(R.id.startGameParent),
                    shineParent,
                    shineView
                )
            } else {
                finalView.findViewById<View>(R.id.startGameParent).visibility = View.GONE
                startGame.visibility = View.GONE
            }
            startGame.setOnClickListener(startClick)
        }
        (finalView.findViewById<View>(R.id.copy_hostDialog)).setOnClickListener(startClick)
        (finalView.findViewById<View>(R.id.whatsApp_hostDialog)).setOnClickListener(startClick)
        (finalView.findViewById<View>(R.id.share_hostDialog)).setOnClickListener(startClick)
        // The login button is wired only for a valid player and hidden for anyone else.
        if (isValidPlayer) {
            (finalView.findViewById<View>(R.id.fb_login_btn_parent)).setOnClickListener(startClick)
        } else {
            (finalView.findViewById<View>(R.id.fb_login_btn_parent)).visibility = View.GONE
        }
        (finalView.findViewById<View>(R.id.copy_hostDialog)).setOnClickListener(startClick)
    }

    interface CallBackPS

    companion object {
        // This array lives in the companion, so it is shared by every instance, and avatars
        // stored by one fragment instance remain visible to later instances.
        @JvmField
        val cardDrawables = arrayOf<Drawable?>(null, null, null, null)

        @JvmStatic
        fun parseGameData(input: String?): GameData? {
            // Null or empty input gives null without calling Gson; malformed JSON is logged and
            // also gives null.
            if (input == null || input.isEmpty()) return null

            try {
                return Gson().fromJson(input, GameData::class.java)
            } catch (e: JsonSyntaxException) {
                FirebaseCrashlytics.getInstance().log("GAME GSON: $input")
                CommonUtil.logException(e)
                return null
            }
        }

        @JvmStatic
        fun shareRoomId(frag: GameFragment, roomName: String?, roomId: String?) {
            if (frag.activity != null) {
                // FLAG_ACTIVITY_NEW_TASK is set on the share intent before the chooser wraps it.
                frag.shareIntent = Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                frag.shareIntent!!.setAction(Intent.ACTION_SEND)
                frag.shareIntent!!.putExtra(Intent.EXTRA_SUBJECT, frag.resources.getString(R.string.room_id_sharing_title))
                // The format string receives the room id first and the room name second.
                frag.shareIntent!!.putExtra(
                    Intent.EXTRA_TEXT, frag.getString(
                        R.string.room_id_sharing_msg,
                        roomId,
                        roomName
                    )
                )
                frag.shareIntent!!.setType("text/plain")

                frag.startActivity(
                    Intent.createChooser(
                        frag.shareIntent,
                        frag.resources.getText(R.string.share)
                    )
                )
            }
        }

        @JvmStatic
        fun checkLostCoinsReward(frag: GameFragment) {
            if (frag.context == null) {
                return
            }

            if (frag.matchType != GameData.MatchType.MATCH_OFFLINE) {
                if (frag.presenter != null && frag.presenter!!.getGameData() != null) {
                    AnalyticsHelper.logGameLeftRound(frag.gameNo)
                } else {
                    AnalyticsHelper.logGameLeftRound(-1)
                }
            }
            frag.saveGameState()
            if (frag.matchType == GameData.MatchType.MATCH_RANDOM_PLAYERS && frag.gameMode != 1) {
                if (frag.presenter != null && frag.presenter!!.gameData.isMatchStarted()) {
                    var isQualified: Boolean
                    if (Storage.getInstance() != null
                        && Storage.getInstance().getUserStats() != null
                        && Storage.getInstance().getUserStats().getM() != null
                    ) {
                        // Players whose multiplayer count from getP() is exactly 1 always qualify,
                        // without the random draw.
                        if (Storage.getInstance().getUserStats().getM().getP() != 1) {
                            // Get lost coins probability from remote config (with fallback)
                            var probability = 100
                            var remoteProbability: Int
                            // An unreadable or non-numeric remote value falls back to 100, which
                            // means every eligible loss qualifies.
                            try {
                                remoteProbability = FirebaseRemoteConfig.getInstance().getString("getlostCoinsProb").toInt()
                            } catch (e: Exception) {
                                e.message
                                remoteProbability = 100
                            }
                            // A remote value of 0 is treated like a missing one and keeps the
                            // default of 100, so the dialog cannot be switched off through this
                            // setting.
                            if (remoteProbability != 0) {
                                probability = remoteProbability
                            }

                            // Calculate if user should see the dialog
                            isQualified = probability > 0 && (Math.random() * 100.0).toInt() + 1 <= probability
                        } else {
                            isQualified = true
                        }
                    } else {
                        // Without stored multiplayer stats the player does not qualify here, but
                        // the stored lost-coins flag below can still turn this to true.
                        isQualified = false
                    }

                    // The stored flag only ever turns a failed check into a pass; it never blocks
                    // a player who already qualified.
                    if (!isQualified && Storage.getInstance().getLostCoinsBack()) {
                        isQualified = true
                    } else {
                        Storage.getInstance().getLostCoinsBack()
                    }

                    if (isQualified) {
                        // The dialog is built once and reused, so later losses only show it again
                        // when it is not already on screen.
                        if (frag.lostCoinsDialog == null) {
                            val activity = frag.activity
                            val dialog = GetLostConisBack(activity)
                            dialog.activity = activity
                            frag.lostCoinsDialog = dialog
                        }

                        // Show dialog if it's not already showing
                        if (frag.lostCoinsDialog != null && !frag.lostCoinsDialog!!.isShowing) {
                            frag.lostCoinsDialog!!.setCancelable(false)
                            frag.lostCoinsDialog!!.show()
                            AnalyticsHelper.logPlacementEvent("rewarded_available", "First Game Lose")
                        }
                    }
                } else {
                    (if (frag.presenter != null)
                        frag.presenter!!.gameData.isMatchStarted()
                    else
                        "null").toString()
                }
            }
            // The session is ended on every path once the context check passes, whether or not the
            // dialog is shown.
            frag.endGameSession(true, true, false, false)
        }

        @JvmStatic
        fun saveMuteState(frag: GameFragment, targetPlayerId: String?, muteStatus: Boolean) {
            // muteMap must be non-null here; the whole map is written to storage on each call, and
            // a later status for the same id replaces the earlier one.
            frag.muteMap!!.put(targetPlayerId, muteStatus)
            Storage.getInstance().setMuteTobeChanged(Gson().toJson(frag.muteMap))
        }

        @JvmStatic
        fun logGamesPlayedMilestone(userStats: UserStats?) {
            if (userStats == null) return
            val local = userStats.getC()
            val single = userStats.getSc()
            val multi = userStats.getM()
            val callCaps = multi?.getQ()

            // Missing stat groups count as 0; for example local 3 + single 1 + multi 1 + getQ() 0
            // = 5, which logs UF_G5.
            val totalGames = (local?.getP() ?: 0) +
                    (single?.getP() ?: 0) +
                    (multi?.getP() ?: 0) +
                    (callCaps?.getP() ?: 0)

            // Milestones are logged only when the total is exactly 1, 5, 10 or 20; other totals
            // log nothing.
            when (totalGames) {
                1 -> AnalyticsHelper.logEvent("UF_G1")
                5 -> AnalyticsHelper.logEvent("UF_G5")
                10 -> AnalyticsHelper.logEvent("UF_G10")
                20 -> AnalyticsHelper.logEvent("UF_G20")
            }
        }

        @JvmStatic
        fun showChatBlockDialog(activity: GameFragment, reason: String?) {
            try {
                // Returns without changes when the fragment has no context or cannot commit a
                // dialog; any error while showing is logged, not thrown.
                if (activity.context == null || !activity.isSafeToCommit()) {
                    return
                }

                // Dismiss any open dialogs first
                activity.dismissAllDialogs()

                // Create and show new dialog
                val dialog = ChatBlockDialog()
                activity.chatBlockDialog = dialog
                dialog.listener = ChatBlockQuitListener(activity, reason)
                dialog.show(activity.parentFragmentManager, "chatBlockDialog")
            } catch (e: Exception) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun newInstance(
            players: List<Player>?, matchType: GameData.MatchType?, activity: MainActivity?
            , matchJson: JSONObject?
            , hasSentMessageNotice: Boolean, gameMode: Int, bettingRoomId: Int, numberOfGames: Int
        ): GameFragment {
            val args = Bundle()
            val fragment = GameFragment()
            fragment.betRoomId = bettingRoomId
            fragment.mainActivity = activity
            fragment.players = players
            fragment.matchType = matchType
            fragment.matchJson = matchJson
            fragment.hasSentMessageNotice = hasSentMessageNotice
            fragment.arguments = args
            fragment.gameMode = gameMode
            fragment.maxGames = numberOfGames
            return fragment
        }

        @JvmStatic
        fun updateComputerStats(stats: HashMap<String, *>?, isInvitee: Boolean) {
            Utilities.logD("GF_stats_", "updateComputerStats = $stats")
            // Invitees never update local stats; the stats argument is only logged.
            if (isInvitee) {
                return
            }
            // Get local stats from storage
            val storedStats = Storage.getInstance().getUserStats()
            val localStats = if (storedStats != null) storedStats.getC() else null

            // Without stored local stats nothing is sent.
            if (localStats != null) {
                // Extract values from local stats
                val matchesPlayed = localStats.getP()
                val matchWon = localStats.getW()
                val roundsWon = localStats.getS()
                val bestScore = localStats.getBs()
                GoRewards.syncStats(0, 0L, matchesPlayed, matchWon, roundsWon, bestScore)
            }
        }

        @JvmStatic
        fun hideImageView(imageView: ImageView?) {
            if (imageView != null) {
                imageView.visibility = View.INVISIBLE
                imageView.animation = null
            }
        }

        @JvmStatic
        fun clearViewGroup(viewGroup: ViewGroup?) {
            // Null check at the start
            if (viewGroup == null) return

            // Clear focus if any child is focused
            val focusedChild = viewGroup.findFocus()
            focusedChild?.clearFocus()

            // Remove all views
            viewGroup.removeAllViews()
        }

        @JvmStatic
        fun createPlayerSlideAnimator(view: View?, x: Int, y: Int): AnimatorSet? {
            if (view != null) {
                // X and Y are absolute positions on screen; both move together over 250 ms, and a
                // null view gives null.
                val animationX = ObjectAnimator.ofFloat(view, View.X.getName(), x.toFloat())
                val animationY = ObjectAnimator.ofFloat(view, View.Y.getName(), y.toFloat())
                return AnimatorSet().apply {
                    playTogether(animationX, animationY)
                    setDuration(250)
                }
            }
            return null
        }
        private const val TAG = "GF_"
        /**
         * These key strings must stay the same. Changing one makes previously saved bundles lose
         * that value.
         */
        const val KEY_IS_TEAM_MODE = "stmd"
        const val KEY_GAME_CARD_POSITIONS = "spade_tm_sc"
        const val CHAT_NOTIFICATION_VISIBLE = "oo_noti_shown"
        const val KEY_LAST_MSG_TXT = "movesMadeByPlayerForLogging"
        const val KEY_BIDDING_RETRY_TIMES = "bottomPlayerHandStreak"
        const val KEY_RANDOM_ROUND_NO = "oo_randomRoundNo"
        const val KEY_RANDOM_MOVE_NO = "oo_randomMoveNo"
    }
}
