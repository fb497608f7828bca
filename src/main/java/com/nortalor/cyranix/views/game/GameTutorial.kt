/*
 * Runs the card-game screen as a Fragment for offline, random-player, friends and tutorial
 * matches, and lays step-by-step tutorial hints over the table. GamePresenter drives play through
 * the GameFragmentCallback methods, and GoServerMultiplayer delivers server events through the
 * RealTimeEventsCallBack methods. Both paths end up moving the four trick-card ImageViews, the
 * bottom hand built by createCardViews, and the per-seat player layer held in layer2. onCreate
 * must run first, because it derives every card size and table coordinate from the landscape
 * screen size; onViewCreated then branches on matchType to restore a saved game, start a
 * presenter, or open a server session. Several Handlers carry delayed work, and stateSaved with
 * canShowDialogs keeps dialog transactions away from a saved fragment state, while deferred
 * actions such as timeOutPending and dismissedFlag are replayed in onStart.
 */
package com.nortalor.cyranix.views.game

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.nortalor.cyranix.MainViewModel
import com.nortalor.cyranix.R
import com.nortalor.cyranix.contracts.Callback
import com.nortalor.cyranix.contracts.CallbackForShortLink
import com.nortalor.cyranix.contracts.DialogCancelListener
import com.nortalor.cyranix.contracts.FriendListCallback
import com.nortalor.cyranix.contracts.GameFragmentCallback
import com.nortalor.cyranix.contracts.NewGameViewCallback
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.data.prefrences.UserPreferences
import com.nortalor.cyranix.models.BaseCard
import com.nortalor.cyranix.models.ChatMessage
import com.nortalor.cyranix.models.PlayerSeqCard
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.dbModel.LobbyUsers
import com.nortalor.cyranix.rdb.dbModel.LocalStats
import com.nortalor.cyranix.rdb.dbModel.MultiPlayerStats
import com.nortalor.cyranix.rdb.dbModel.User
import com.nortalor.cyranix.rdb.dbModel.UserStats
import com.nortalor.cyranix.rdb.dbModel.UserWithMPStatsBeforeGame
import com.nortalor.cyranix.rdb.dbModel.Users
import com.nortalor.cyranix.rdb.multiplayer.GoServerMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.misc.Bid
import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus
import com.nortalor.cyranix.rdb.multiplayer.misc.Room
import com.nortalor.cyranix.rdb.multiplayer.misc.ServerTimeSyncer
import com.nortalor.cyranix.rdb.multiplayer.misc.Winners
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.AnimationUtil
import com.nortalor.cyranix.utils.CardDistribution
import com.nortalor.cyranix.utils.CardUtils
import com.nortalor.cyranix.utils.Constants
import com.nortalor.cyranix.utils.DrawableResources
import com.nortalor.cyranix.utils.ExtraState
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.RemoteConfig
import com.nortalor.cyranix.utils.SpadeTeamScore
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.dialogs.AutoPlayDialog
import com.nortalor.cyranix.views.dialogs.ChatSideView
import com.nortalor.cyranix.views.dialogs.GiftDialog
import com.nortalor.cyranix.views.dialogs.HostDialog
import com.nortalor.cyranix.views.dialogs.MakeABidDialog
import com.nortalor.cyranix.views.dialogs.MultiPlayerGameInfoSideView
import com.nortalor.cyranix.views.dialogs.MultiplayerTimeOutDialog
import com.nortalor.cyranix.views.dialogs.PlayWithSmartBotsDialog
import com.nortalor.cyranix.views.dialogs.ScoreBoardDialog
import com.nortalor.cyranix.views.dialogs.TutorialQuitDialog
import com.nortalor.cyranix.views.game.models.Card
import com.nortalor.cyranix.views.game.models.Deal
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.views.game.models.PlayerCardInfo
import com.nortalor.cyranix.views.game.models.PlayerCardView
import com.nortalor.cyranix.views.game.utils.GameHelper
import com.nortalor.cyranix.views.main.GameOverScreen
import com.facebook.AccessToken
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.nortalor.cyranix.rdb.multiplayer.misc.Round
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Implements several callback interfaces so that the one instance can be handed to GamePresenter,
 * GameViewLayer, GoServerMultiplayer and each hand card's touch listener. matchType should be set
 * before the view is created, because onViewCreated reads it to choose a start-up path unless a
 * saved bundle supplies it.
 */
class GameTutorial : Fragment(), GameFragmentCallback, GameViewLayer.GameLayerCallback, NewGameViewCallback,
    View.OnTouchListener, RtmShared.RealTimeEventsCallBack, PlayerCardView.RevealCards {

    /**
     * Root view returned by layer2.inflateView; it is swapped into playersLayerContainer each time
     * createAndShowLayer2 builds a new layer.
     */
    var layer2View: View? = null
    var ftuStreak = false
    var roundText: TextView? = null
    /**
     * Last hand card view that onCardPlayed matched and gave the highlight stroke.
     */
    var highlightedCardView: View? = null
    var tutorialTextB: TextView? = null
    /**
     * True while the score board is up. In tutorial mode it is saved, so that a restored fragment
     * can remove the stale score board fragment before starting over.
     */
    var scoreBoardShowing = false
    var tipsText: TextView? = null
    /**
     * Set once showBidDialog has shown the bid dialog. In tutorial mode it is saved, so that
     * onViewCreated can remove a leftover makeABidDialog fragment.
     */
    var makeABidDialogShowing = false
    var middleStrip: RelativeLayout? = null
    var unusedState = false
    var timeoutText: TextView? = null
    var sideView: View? = null
    /**
     * Screen width used as the base for cameraDistance.
     */
    var cameraBaseWidth = 0
    var layer2: GameViewLayer? = null
    /**
     * density times cameraBaseWidth, for example 3.0 × 1800 = 5400 px. onCreateView applies it to
     * allCardsParent, which is tilted 30 degrees about X, so a larger value gives a flatter
     * perspective.
     */
    var cameraDistance = 0f
    var presenter: GamePresenter? = null
    /**
     * UIDs that a friend request went to from this screen, appended by addFriendRequest;
     * checkBuddyAllowed refuses a second request to any of them.
     */
    var sentRequests: ArrayList<String>? = null
    var preferences: UserPreferences? = null
    /**
     * Loaded from R.array.tips in onCreate. It must not be empty, because every tip pick uses
     * Random.nextInt(size), which throws on zero.
     */
    var tips: Array<String>? = null
    var mainActivity: MainActivity? = null
    var random: Random? = null
    /**
     * Server session. It stays null unless initMultiplayer finds mainActivity, an activity and a
     * server URL; onSearchTimeOut sets it back to null after ending the search.
     */
    var multiplayer: GoServerMultiplayer? = null
    var tutorialLayout: LinearLayout? = null
    var makeABidDialog: MakeABidDialog? = null
    var tutorialHintText: TextView? = null
    var quitDialog: TutorialQuitDialog? = null
    /**
     * Tutorial OK button. The okButtonPulse runnable animates it, and enableNextButton makes the
     * next button click it.
     */
    @JvmField
    var tutorialOkButton: ImageView? = null
    var hostDialog: HostDialog? = null
    var bottomCardParent: LinearLayout? = null
    var scoreBoard: ScoreBoardDialog? = null
    var tutorialAnimation: Animation? = null
    var timeOutDialog: MultiplayerTimeOutDialog? = null
    /**
     * Tutorial next button. Each hint step either gives it an action through setNextButtonListener
     * or greys it out through disableNextButton.
     */
    @JvmField
    var nextButton: TextView? = null
    var giftDialog: GiftDialog? = null
    var rankRoot: ConstraintLayout? = null
    var skipSearchTimer = false
    var gameBg: RelativeLayout? = null
    /**
     * Chooses the start-up path in onViewCreated and is saved by its ordinal, so
     * onSaveInstanceState needs it non-null.
     */
    var matchType: GameData.MatchType? = null
    var rankArrow: ImageView? = null
    /**
     * Seat list for the match. setPlayers, onUserStatus, onInitialState and the tutorial restore
     * also refresh playersJson, so the two stay in step for saving.
     */
    var players: List<Player>? = null
        private set
    var rankParent: ConstraintLayout? = null
    /**
     * Gson form of players. It is written under playerList in tutorial mode and parsed back in
     * onViewCreated.
     */
    var playersJson: String? = null
    /**
     * Current target translation of rankRoot: 0 while the rank panel is open, or the panel's width
     * once it has slid away. animateRankPanel toggles between the two.
     */
    var rankOffset = 0
    /**
     * The seat whose playerSeq matches the user's seat from PlayerStatus.w. It decides which moves
     * are the user's own in onMoveWithSeat and which hand onCardsUpdated and onCardsChanged reset.
     */
    var playerForUser: Player? = null
    var rankExpanded = false
    /**
     * Milliseconds left in the match search. onLobbyUsers seeds it from the lobby timestamp, and
     * searchTimerRunnable lowers it by 1000 on each tick.
     */
    var searchTimeLeft = 0L
    /**
     * Animator of the latest rank panel slide, kept so that onStop can cancel it.
     */
    var rankAnimator: ValueAnimator? = null
    /**
     * Drives searchTimerRunnable. onLobbyUsers recreates it, and the timeout, onPrepareTable and
     * onInitialState clear it and set it to null.
     */
    var timerHandler: Handler? = null
    /**
     * Moves from the previous onMoveWithSeat call. playCard sends them back with the user's card,
     * and onMoveWithSeat uses them to tell a first turn from a follow-up.
     */
    var lastMoves: Moves? = null
    /**
     * Launch data for friends and tutorial matches. The keys read are challenge_action, roomId,
     * betRoomId, uId and ftu_streak, and its string form is saved in the bundle.
     */
    var infoJson: JSONObject? = null
    /**
     * Main-thread handler for the delayed bid and chat highlights and for the hand build in
     * onInitialState. It is null after releaseAll, which stops those follow-ups.
     */
    var bidHandler: Handler? = null
    var bottomGiftHandler: Handler? = null
    var rootView: View? = null
    var rightGiftHandler: Handler? = null
    /**
     * Longer screen side in pixels. onCreate swaps the two readings so that the layout maths can
     * assume landscape.
     */
    var screenWidth = 0
    var topGiftHandler: Handler? = null
    /**
     * Shorter screen side in pixels; the deal animation and the gift start point for the bottom
     * seat use it as the bottom edge.
     */
    var screenHeight = 0
    var leftGiftHandler: Handler? = null
    /**
     * One ninth of screenWidth, and cardHeight is 1.4 times it; every card view and table
     * coordinate is scaled from these two values.
     */
    var cardWidth = 0
    /**
     * Runs tipsRunnable. resetTable and onStop remove the runnable, and onStart reposts it while
     * tips are visible.
     */
    var tipsHandler: Handler? = null
    var cardHeight = 0
    var gameResumed = false
    /**
     * Created by onPrepareTable only while no presenter exists; it is dropped once cards arrive or
     * the fragment stops.
     */
    var startRetryHandler: Handler? = null
    /**
     * x that centres one card horizontally; the top and bottom trick slots use it.
     */
    var centerX = 0
    var progressBarMMaking: ProgressBar? = null
    /**
     * y of the user's trick slot: the vertical centre minus 0.2 card heights, then lifted in
     * onCreate.
     */
    var bottomY = 0
    /**
     * True while the user may drag a card. It is set when the turn is shown and cleared on
     * ACTION_UP, so one turn plays one card.
     */
    var bottomTurn = false
    var rightX = 0
    /**
     * True from onSaveInstanceState or onStop until the next onStart; the dismiss helpers skip
     * dialog transactions while it is set.
     */
    var stateSaved = false
    var leftX = 0
    var allFourPlayerAppeared = false
    var topY = 0
    /**
     * Set by onConnected. While it is false and the progress bar is up, showQuitDialog shows a
     * wait toast instead of the quit dialog.
     */
    var connected = false
    var topX = 0
    /**
     * Records a search timeout that arrived while dialogs could not be shown; onStart replays
     * onSearchTimeOut once the state is restored.
     */
    var timeOutPending = false
    var leftY = 0
    /**
     * Start x for the right seat's incoming card. It equals screenWidth, so that card slides in
     * from the right edge.
     */
    var rightStartX = 0
    var rightY = 0
    /**
     * Match mode index, saved under mode. It is paired with pendingBidSeconds in every
     * RtmShared.findRoomValue lookup, and onBidPlaced and onScoresLoaded compare it with 0 and 1.
     */
    var playedCount = 0
    /**
     * Fixed view for the top seat's trick card; the left and right ones below are fixed too, while
     * the bottom one is replaced per trick.
     */
    var tableCardTopView: ImageView? = null
    /**
     * Lobby users keyed by uid. onLobbyUsers fills it, adding each uid only once, and it is read
     * when a player avatar is tapped.
     */
    var userMap: HashMap<String?, UserWithMPStatsBeforeGame>? = null
    var tableCardLeftView: ImageView? = null
    var tableCardRightView: ImageView? = null
    var searchAlmostOver = false
    var tableCardBottomView: ImageView? = null
    /**
     * Friend to invite once the user's room exists, taken from the uId in infoJson. showHostDialog
     * sends the invite once and then clears this field.
     */
    var inviteUid: String? = null
    /**
     * Cards the presenter allows on the user's turn, refreshed at turn start, on touch and after a
     * card is played.
     */
    var currentPlayable: List<Card>? = null
    /**
     * Facebook friend ids; checkBuddyAllowed refuses a buddy request to any uid in this list.
     */
    var fbFriendIds: ArrayList<String>? = null
    /**
     * Schedules okButtonPulse for the tutorial hints.
     */
    var hintHandler: Handler? = null
    /**
     * True for Facebook users. Buddy requests require it, and it is passed to the host dialog.
     */
    var userLoggedIn = false
    var mainViewContainer: FrameLayout? = null
    /**
     * Set when showMessageDialog could not show the score board; onStart of an offline match shows
     * the board again and clears the flag.
     */
    var dismissedFlag = false
    var playersLayerContainer: FrameLayout? = null
    var pendingTurn = false
    var bgShadowParent: ViewGroup? = null
    var smartBotsDialog: PlayWithSmartBotsDialog? = null
    /**
     * Suit symbols that are put into the tutorial strings before HTML rendering.
     */
    val spadeSymbol = "\u2660"
    val heartSymbol = "\u2665"
    val clubSymbol = "\u2663"
    /**
     * Bet room id, saved under betRoomId, where -1 means none. It feeds RtmShared.findRoomValue,
     * whose result serves as the room fee in coin checks, invites and analytics.
     */
    var pendingBidSeconds = -1
    /**
     * Coins for the bottom seat from the last onScoresLoaded, saved under totalWonCoins. While it
     * is 0 or below, a win by the bottom seat also sets the first-win flags.
     */
    var winnerCoins = 0
    /**
     * GameData that restoreGame parsed from the bundle or from Storage.
     */
    var restoredGameData: GameData? = null
    /**
     * Pixel size of the avatar glow, read the first time a gift flies; the gift's target point is
     * offset by 30 or 35 percent of it.
     */
    var giftGlowSize = 0

    // Pulses the tutorial OK button
    val okButtonPulse = Runnable {
        // Only one pulse runs at a time: any animation already on the button is cancelled before
        // the new endless scale cycle starts.
        val view: View = tutorialOkButton!!
        if (view.animation != null) {
            view.animation.cancel()
        }
        // Scales between 100 and 85 percent around the view centre. REVERSE with INFINITE repeats
        // gives a 1.6 s cycle that runs until another animation replaces it.
        val animation: Animation = ScaleAnimation(1.0f, 0.85f, 1.0f, 0.85f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 800L
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        animation.fillAfter = false
        view.startAnimation(animation)
    }

    // Shows a random tip every 3 seconds
    val tipsRunnable: Runnable = object : Runnable {
        // Reposts itself, so the loop runs until tipsHandler.removeCallbacks is called. It keeps
        // reposting even when tipsText is null.
        override fun run() {
            val view = tipsText
            if (view != null) {
                val ss = tips!!
                view.text = ss[random!!.nextInt(ss.size)]
            }
            tipsHandler!!.postDelayed(this, 3000L)
        }
    }

    init {
        GameOverScreen()
    }

    // Counts down the match making time
    val searchTimerRunnable: Runnable = object : Runnable {
        // Each tick takes 1000 ms off and reposts; once 1 ms or less remains, it fires
        // onSearchTimeOut and drops the handler. Starting from 3000, the text shows 00:02, 00:01
        // and 00:00, and the tick after 00:00 times out, one second after that text appears.
        override fun run() {
            try {
                // Ticks that arrive after the fragment is detached do nothing and do not repost,
                // which ends the loop.
                if (activity != null) {
                    Utilities.logD("GameTutorial", "searching . $searchTimeLeft")
                    val timeLeft = searchTimeLeft
                    if (timeLeft <= 19000L && !searchAlmostOver) {
                        searchAlmostOver = true
                    }
                    if (timeLeft > 1L) {
                        searchTimeLeft = timeLeft - 1000L
                        updateSearchTimer()
                        timerHandler!!.postDelayed(this, 1000L)
                        return
                    }
                    onSearchTimeOut()
                    val handler = timerHandler
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null)
                        timerHandler = null
                    }
                }
            } catch (e: NullPointerException) {
                // Null dereferences during the countdown are logged instead of being rethrown on
                // the handler thread.
                e.printStackTrace()
                CommonUtil.logException(e)
            }
        }
    }

    /**
     * Posted through bottomGiftHandler 3 s after a gift reaches the bottom seat. The three
     * runnables below do the same for the other seats.
     */
    val hideBottomGift = Runnable {
        val root = rootView
        if (root != null) {
            hideView(root.findViewById(R.id.bottomPlayerGift))
        }
    }

    val hideRightGift = Runnable {
        val root = rootView
        if (root != null) {
            hideView(root.findViewById(R.id.rightPlayerGift))
        }
    }

    val hideTopGift = Runnable {
        val root = rootView
        if (root != null) {
            hideView(root.findViewById(R.id.topPlayerGift))
        }
    }

    val hideLeftGift = Runnable {
        val root = rootView
        if (root != null) {
            hideView(root.findViewById(R.id.leftPlayerGift))
        }
    }

    /**
     * Invites the friend it is given into the current room and confirms with a toast; it does
     * nothing once the fragment is detached.
     */
    val inviteCallback: FriendListCallback = object : FriendListCallback {
        override fun onFriendListReceived(friendId: String?) {
            if (activity != null) {
                inviteForMatch(friendId)
                context
                val toast = FontCache.CustomToast.getInstance()
                toast.message = getString(R.string.sent)
                toast.show()
            }
        }
    }

    /**
     * Posted 8 s after onPrepareTable when no presenter exists yet. It calls onPause on the
     * session unless the retry handler was dropped first, as onCardsChanged and onStop do.
     */
    val startRetryRunnable = Runnable {
        val currentMultiplayer = multiplayer
        if (currentMultiplayer != null && startRetryHandler != null) {
            currentMultiplayer.onPause()
        }
    }

    fun onOpponentLeft() {}

    /**
     * The back key always asks for the quit dialog, and showQuitDialog refuses while matchmaking
     * is still connecting.
     */
    fun handleBackPress() = showQuitDialog()

    // The tutorial table has no gift callouts, power-up ads, leaderboard button or auto-play reset
    // between rounds, so these game-screen events change nothing here.
    override fun clearTable() {}

    override fun startNewRound() {}

    override fun onInviteCleared() {}

    override fun showLeaderboard() {}

    /**
     * Clears the blue stroke that onPlayerPassed put on that seat's trick card.
     */
    override fun onPlayerTurnStarted(position: Player.PlayerPosition) {
        if (position == Player.PlayerPosition.PLAYER_LEFT) {
            tableCardLeftView?.setBackgroundResource(0)
        } else if (position == Player.PlayerPosition.PLAYER_RIGHT) {
            tableCardRightView?.setBackgroundResource(0)
        } else if (position == Player.PlayerPosition.PLAYER_TOP) {
            tableCardTopView?.setBackgroundResource(0)
        } else if (position == Player.PlayerPosition.PLAYER_BOTTOM) {
            tableCardBottomView?.setBackgroundResource(0)
        }
    }

    /**
     * Keeps playersJson in step with players, so onSaveInstanceState writes the current seats.
     */
    fun setPlayers(list: List<Player>?) {
        players = list
        playersJson = Gson().toJson(players, object : TypeToken<List<Player>>() {}.type)
    }

    /**
     * connected is set only while the info view exists and the fragment is attached, so a late
     * callback leaves it false.
     */
    override fun onConnected() {
        if (tutorialTextB != null && isAdded) {
            tutorialTextB!!.text = getString(R.string.connected_to_server)
            connected = true
        }
    }

    /**
     * Shows the match-created message; the card ids and status are only logged here.
     */
    override fun onCardsDealt(ids: CardIds?, status: PlayerStatus?) {
        if (tutorialTextB != null && isAdded) {
            tutorialTextB!!.text = getString(R.string.match_created)
        }
        Utilities.logD("GameTutorial", "matchCreated : CardIds$ids, playerstatus $status")
    }

    override fun onPlayerLeft(playerId: String?) {
        Utilities.logI("GF_move_friends", "onRoomCreated(): room = $playerId")
    }

    /**
     * Opens the activity's side drawer instead of leaving the screen, and only while a presenter
     * exists.
     */
    override fun returnToMainMenu() {
        if (context != null && isVisible) {
            val activity = mainActivity
            if (activity != null && presenter != null) {
                activity.openSideDrawer()
            }
        }
    }

    /**
     * The glow pulses on an 800 ms cycle and the turn tag on a 250 ms cycle, both until
     * animateCardPlay cancels them.
     */
    fun showYourTurn() {
        val view = rootView!!.findViewById<ImageView>(R.id.glowForBottomPlayer)
        view.visibility = View.VISIBLE
        val animation: Animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 800L
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = Animation.INFINITE
        view.startAnimation(animation)
        val view1: View? = rootView!!.findViewById<TextView>(R.id.your_turn_tag)
        if (view1 != null) {
            view1.visibility = View.VISIBLE
            val animation1: Animation = AlphaAnimation(0.0f, 1.0f)
            animation1.duration = 250L
            animation1.repeatMode = Animation.REVERSE
            animation1.repeatCount = Animation.INFINITE
            view1.startAnimation(animation1)
        }
        val gamePresenter = presenter
        // The hand sound plays only when the table has no cards, that is, when the user leads the
        // trick.
        if (gamePresenter != null && !gamePresenter.gameData.tableHasCards()) {
            val ctx: Context? = context
            if (ctx != null && UserPreferences.getInstance(ctx).isSoundOn()) {
                SoundHandler.playSound(SoundHandler.makeHandSound)
            }
        }
    }

    /**
     * Passes the seat's elapsed and total turn time to the progress ring on layer2; this runs only
     * while the fragment is visible.
     */
    override fun showPlayerBid(position: Player.PlayerPosition, time: Int, isMyTurn: Boolean, turnTime: Int) {
        if (context != null && isVisible) {
            Utilities.logD("GF_other_", "updateTimeTaken - player : time = $position : $time turnTime $turnTime")
            layer2!!.updateTurnProgress(position, time, isMyTurn, turnTime)
        }
    }

    /**
     * Creates the room dialog once and updates it on later calls. onRoomUpdated2 sends state 1
     * while the room fills and state 2 once four players are in with isCreator set. The creator's
     * first call also sends the invite held in inviteUid and clears it, so it goes out only once.
     */
    fun showHostDialog(state: Int, playerCount: Int, isCreator: Boolean) {
        Utilities.logD(
            "GF_move_friends",
            "onRoomUpdated(): showHostDialog  state $state playerCount $playerCount mCreator $isCreator"
        )
        if (context != null && isAdded && canShowDialogs()) {
            val fragment: Fragment? = hostDialog
            if (fragment == null) {
                if (isCreator) {
                    AnalyticsHelper.logCpr()
                } else {
                    AnalyticsHelper.logJpr()
                }
                if (isCreator) {
                    val uid = inviteUid
                    if (uid != null) {
                        inviteForMatch(uid)
                        inviteUid = null
                    }
                }
                hostDialog = HostDialog()
                hostDialog!!.setRoomStatus(state)
                val dialog = hostDialog!!
                dialog.fbLoginEnabled = userLoggedIn
                dialog.playerCount = playerCount
                val currentMultiplayer = multiplayer
                dialog.roomId = if (currentMultiplayer == null) "" else currentMultiplayer.roomId
                dialog.isCreator = isCreator
                dialog.updateViewsForRole()
                RtmShared.findRoomValue(pendingBidSeconds, playedCount)
                val dialog2 = hostDialog!!
                dialog2.callback = HostDialogListener(this)
                // Not cancelable, so a back press or an outside tap cannot close it; only its
                // callback or dismissHostDialog can.
                dialog2.isCancelable = false
                try {
                    if (canShowDialogs()) {
                        hostDialog!!.show(fragmentManager!!, "hostDialog")
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    CommonUtil.logException(e)
                    return
                }
            } else {
                // A visible dialog is updated in place. A hidden one is dismissed, and because
                // dismissHostDialog sets the field to null, the recursive call takes the create
                // branch.
                if (fragment.isVisible) {
                    val dialog = hostDialog!!
                    dialog.isCreator = isCreator
                    dialog.updateViewsForRole()
                    hostDialog!!.setRoomStatus(state)
                    hostDialog!!.playerCount = playerCount
                    return
                }
                dismissHostDialog()
                showHostDialog(state, playerCount, isCreator)
            }
        }
    }

    override fun onRoomClosed() {}

    /**
     * Clears the hand and lets the presenter finish the match; without a presenter the screen is
     * left instead.
     */
    override fun onGameStart() {
        Utilities.logD("GameTutorial", "Match Completed")
        if (context != null && isVisible) {
            val root = rootView
            if (root != null) {
                root.findViewById<LinearLayout>(R.id.bottomCards).removeAllViews()
            }
            if (tutorialTextB != null && isAdded) {
                tutorialTextB!!.text = getString(R.string.match_completed)
            }
            presenter?.matchCompleted2()
            if (presenter == null) {
                leaveGame()
            }
        }
    }

    /**
     * Shows the waiting strip with a random tip and restarts the 3 s tip rotation. The countdown
     * text stays hidden when skipSearchTimer is set.
     */
    fun showSearching() {
        tutorialTextB?.visibility = View.VISIBLE
        val view1: View? = tipsText
        if (view1 != null) {
            view1.visibility = View.VISIBLE
            middleStrip!!.visibility = View.VISIBLE
            val ss = tips!!
            tipsText!!.text = ss[random!!.nextInt(ss.size)]
            val runnable = tipsRunnable
            tipsHandler!!.removeCallbacks(runnable)
            tipsHandler!!.postDelayed(runnable, 3000L)
        }
        val view2: View? = timeoutText
        if (view2 != null && !skipSearchTimer) {
            view2.visibility = View.VISIBLE
        }
    }

    /**
     * Stores round - 1 as the rounds already played, so round 3 gives roundsPlayed 2 and a label
     * reading round 3. Mode 1 shows the vip text instead of a number.
     */
    override fun onBidPlaced(round: Int) {
        val gamePresenter = presenter
        if (gamePresenter != null) {
            gamePresenter.gameData.roundsPlayed = round - 1
        }
        if (isVisible) {
            roundText!!.visibility = View.VISIBLE
            if (playedCount == 1) {
                roundText!!.text = getString(R.string.vip)
                return
            }
            roundText!!.text = getString(R.string.round, Integer.valueOf(round))
        }
    }

    /**
     * Puts the three opponent cards back at their entry points (top at y 0, right at rightStartX,
     * left at x 0) and hides the bottom card. It then lays every card listed in moves straight
     * into its owner's slot.
     */
    override fun onMoveReceived(moves: Moves?) {
        Utilities.logD("GameTutorial", " refreshCentreCards ")
        tableCardTopView!!.x = topX.toFloat()
        tableCardTopView!!.y = 0f
        tableCardTopView!!.setImageResource(0)
        tableCardRightView!!.x = rightStartX.toFloat()
        tableCardRightView!!.y = rightY.toFloat()
        tableCardRightView!!.setImageResource(0)
        tableCardLeftView!!.x = 0f
        tableCardLeftView!!.y = leftY.toFloat()
        tableCardLeftView!!.setImageResource(0)
        val bottomCard = tableCardBottomView
        if (bottomCard != null) {
            bottomCard.setImageResource(0)
            tableCardBottomView!!.visibility = View.GONE
        }
        if (players != null) {
            val list = GameHelper.getPlayedCards(moves)
            for (card: PlayerSeqCard in list) {
                // A card whose sequence matches no player falls back to the bottom slot.
                var position = Player.PlayerPosition.PLAYER_BOTTOM
                for (player in players!!) {
                    if (player.playerSeq == card.playerSequence) {
                        position = player.playerPosition
                        break
                    }
                }
                addCardToTableDirectly(CardUtils.toCard(card.baseCard), position)
            }
        }
    }

    /**
     * The same waiting strip as showSearching, plus the progress bar and a joining message; the
     * friends start-up path uses it before joining or creating a room.
     */
    fun showJoiningRoom() {
        progressBarMMaking?.visibility = View.VISIBLE
        if (tutorialTextB != null && isAdded) {
            tutorialTextB!!.visibility = View.VISIBLE
            middleStrip!!.visibility = View.VISIBLE
            val view: View? = tipsText
            if (view != null) {
                view.visibility = View.VISIBLE
                val ss = tips!!
                tipsText!!.text = ss[random!!.nextInt(ss.size)]
                val runnable = tipsRunnable
                tipsHandler!!.removeCallbacks(runnable)
                tipsHandler!!.postDelayed(runnable, 3000L)
            }
            tutorialTextB!!.text = getString(R.string.joinging_u_to_p_room)
        }
    }

    /**
     * Marks the seat's trick card with a blue stroke and a scale pulse. The bottom card also
     * slides over 500 ms to x = centerX - cardWidth / 2.5 and y = bottomY - cardHeight / 2; with
     * centerX 800, cardWidth 200 and cardHeight 280, that is x 720 and y bottomY - 140.
     */
    override fun onPlayerPassed(position: Player.PlayerPosition) {
        val animation = AnimationUtils.loadAnimation(activity, R.anim.scale_center)
        if (position == Player.PlayerPosition.PLAYER_LEFT) {
            val leftCard = tableCardLeftView
            if (leftCard != null) {
                leftCard.setBackgroundResource(R.drawable.rect_blue_stroke)
                tableCardLeftView!!.bringToFront()
                tableCardLeftView!!.startAnimation(animation)
            }
        } else if (position == Player.PlayerPosition.PLAYER_RIGHT) {
            val rightCard = tableCardRightView
            if (rightCard != null) {
                rightCard.setBackgroundResource(R.drawable.rect_blue_stroke)
                tableCardRightView!!.bringToFront()
                tableCardRightView!!.startAnimation(animation)
            }
        } else if (position == Player.PlayerPosition.PLAYER_TOP) {
            val topCard = tableCardTopView
            if (topCard != null) {
                topCard.setBackgroundResource(R.drawable.rect_blue_stroke)
                tableCardTopView!!.bringToFront()
                tableCardTopView!!.startAnimation(animation)
            }
        } else if (position == Player.PlayerPosition.PLAYER_BOTTOM) {
            val bottomCard = tableCardBottomView
            if (bottomCard != null) {
                bottomCard.setBackgroundResource(R.drawable.rect_blue_stroke)
                bottomCardParent!!.bringToFront()
                tableCardBottomView!!.startAnimation(animation)
                val cardX = (centerX - cardWidth / 2.5f).toInt()
                val cardY = bottomY - cardHeight / 2
                val animator = ObjectAnimator.ofFloat(tableCardBottomView, "x", cardX.toFloat())
                val animator1 = ObjectAnimator.ofFloat(tableCardBottomView, "y", cardY.toFloat())
                val set = AnimatorSet()
                set.playTogether(animator, animator1)
                set.duration = 500L
                set.start()
            }
        }
    }

    /**
     * Shows the number on the seat's bid badge only when GamePresenter.isValidBid accepts it;
     * other values are ignored.
     */
    override fun showTrickWinner(bidValue: Int, position: Player.PlayerPosition) {
        if (layer2 != null && context != null) {
            Utilities.logD("GF_move_BidL", "showBidCallout() - bidValue = $bidValue")
            if (GamePresenter.isValidBid(bidValue, false)) {
                layer2!!.setBidValue(bidValue, position)
            }
        }
    }

    /**
     * Formats searchTimeLeft as mm:ss, with minutes and seconds each taken modulo the next unit,
     * so 95000 ms gives 01:35. Locale.ENGLISH keeps ASCII digits whatever the device language is.
     */
    fun updateSearchTimer() {
        if (skipSearchTimer) {
            return
        }
        val timeLeft = searchTimeLeft
        val locale = Locale.ENGLISH
        val unit = TimeUnit.MILLISECONDS
        val minutes = unit.toMinutes(timeLeft) - TimeUnit.HOURS.toMinutes(unit.toHours(timeLeft))
        val seconds = unit.toSeconds(timeLeft) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(timeLeft))
        timeoutText!!.text = String.format(locale, "%02d:%02d", minutes, seconds)
    }

    /**
     * Opens the score board only once the match has started; earlier calls do nothing.
     */
    override fun requestNextMove() {
        val gamePresenter = presenter
        if (gamePresenter != null && gamePresenter.gameData.isMatchStarted) {
            presenter!!.showScoreBoard(null, false)
            scoreBoardShowing = true
        }
    }

    override fun onChatMessage(message: ChatMessage?, z: Boolean) {}

    /**
     * This is the card-tip pattern that the other show…CardTip methods share. It shows the overlay
     * with HTML text, restarts the OK pulse after 2 s, scales the panel in and then greys out the
     * next button. It hands the caller a DismissStatus that scales the panel out again.
     * back.onShown runs at once, not after the scale-in ends, so the caller decides when the tip
     * closes.
     */
    fun showThirdCardTip(back: TutDismissCallBack) {
        if (activity != null) {
            val string = getString(R.string.tutorial_msg_10, clubSymbol)
            setHtmlText(tutorialHintText, string)
            tutorialLayout!!.visibility = View.VISIBLE
            tutorialLayout!!.bringToFront()
            val runnable = okButtonPulse
            // removeCallbacks first, so that a pulse queued by an earlier tip is not left pending
            // alongside this one.
            hintHandler!!.removeCallbacks(runnable)
            if (tutorialOkButton!!.animation != null) {
                tutorialOkButton!!.animation.cancel()
            }
            hintHandler!!.postDelayed(runnable, 2000L)
            // hideWithScale leaves the panel at scale 0, so showWithScale must run on every show
            // to bring it back.
            showWithScale(tutorialLayout!!, TutCallBack { disableNextButton(this) })
            back.onShown(DismissStatus { hideWithScale(this, tutorialLayout!!, TutCallBack { }) })
        }
    }

    override fun onBidRequested() {
        Utilities.logI("GF_move_friends", "onLeaveGame()")
    }

    /**
     * Raises every playable card by setting its bottom margin to -20 percent of cardHeight instead
     * of the resting -40 percent; with cardHeight 280 that is -56 instead of -112, so each card
     * rises 56 px. When a card is given only that card gets the stroke, and a null card strokes
     * every playable one. The stroke is drawn only while trumpCardIndex is below 10.
     */
    override fun onCardPlayed(card: Card?) {
        if (activity != null) {
            bottomTurn = true
            currentPlayable = presenter!!.getPlayableCards()
            for (i in currentPlayable!!.indices) {
                val view = rootView!!.findViewWithTag<View>(currentPlayable!![i].baseCard.cardTag)
                if ((card == null || card.baseCard.cardTag
                        .equals(currentPlayable!![i].baseCard.cardTag, ignoreCase = true)) && view != null
                ) {
                    if (presenter!!.trumpCardIndex < 10) {
                        view.setPadding(0, 0, 0, 0)
                        view.setBackgroundResource(R.drawable.game_tut_card_stroke)
                    }
                    highlightedCardView = view
                }
                if (view != null) {
                    val raisedMargin = (-cardHeight * 0.2f).toInt()
                    val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                    layoutParams.bottomMargin = raisedMargin
                    view.layoutParams = layoutParams
                }
            }
            showYourTurn()
        }
    }

    /**
     * This is the hand-tip pattern that the other show…HandTip methods, showBidIntro,
     * showBidTutorial and showPlayIntro share. After the scale-in ends the next button is enabled,
     * and a tap greys it, scales the panel out and only then calls back, so the game resumes once
     * the hint has gone.
     */
    fun showThirdHandTip(back: TutCallBack) {
        if (activity != null) {
            tutorialHintText!!.text = getString(R.string.tutorial_msg_11)
            tutorialLayout!!.visibility = View.VISIBLE
            tutorialLayout!!.bringToFront()
            val runnable = okButtonPulse
            hintHandler!!.removeCallbacks(runnable)
            if (tutorialOkButton!!.animation != null) {
                tutorialOkButton!!.animation.cancel()
            }
            hintHandler!!.postDelayed(runnable, 2000L)
            showWithScale(tutorialLayout!!, TutCallBack {
                setNextButtonListener { disableNextButton(this); hideWithScale(this, tutorialLayout!!, back) }
            })
        }
    }

    /**
     * Applies only to multiplayer matches whose bet room has a positive value. It builds the info
     * side panel, swaps it into mainViewContainer and slides it out; logGameStart runs for any
     * multiplayer match.
     */
    override fun onGameInfoRequested() {
        if (GameHelper.isMultiPlayerMatch(matchType)) {
            if (presenter != null) {
                val betRoom = pendingBidSeconds
                if (betRoom >= 0 && RtmShared.findRoomValue(betRoom, playedCount) > 0) {
                    sideView = MultiPlayerGameInfoSideView(
                        RtmShared.findRoomValue(pendingBidSeconds, playedCount), context, matchType,
                        pendingBidSeconds, playedCount
                    ) { }.createView()
                    if (sideView != null) {
                        mainViewContainer!!.removeAllViews()
                        mainViewContainer!!.addView(sideView)
                    }
                    SoundHandler.playPopupSound(context)
                    MultiPlayerGameInfoSideView.slideOutSideView(sideView!!)
                }
            }
            logGameStart()
        }
    }

    /**
     * Replaces the user's hand in GameData with the server card ids and rebuilds the hand views
     * through onAnimationsFinished. It is ignored before the match starts or while the user's seat
     * is unknown.
     */
    override fun onCardsUpdated(ids: CardIds?) {
        Utilities.logD("GameTutorial", "(move) refreshAllCards CardsL: CardIds$ids")
        if (ids != null) {
            val gamePresenter = presenter
            if (gamePresenter != null && gamePresenter.gameData.isMatchStarted) {
                val player = playerForUser
                if (player != null) {
                    player.playerPosition
                    val list = GameHelper.buildCardsList2(ids)
                    val presenter1 = presenter!!
                    val playerPosition1 = playerForUser!!.playerPosition
                    val data: GameData? = presenter1.gameData
                    data?.resetCards(playerPosition1, list)
                    onAnimationsFinished()
                }
            }
        }
    }

    /**
     * Same dismiss flow as showThirdCardTip, with the club symbol put into the HTML text.
     */
    fun showFourthCardTip(back: TutDismissCallBack) {
        if (activity != null) {
            val string = getString(R.string.tutorial_msg_12, clubSymbol)
            setHtmlText(tutorialHintText, string)
            tutorialLayout!!.visibility = View.VISIBLE
            tutorialLayout!!.bringToFront()
            val runnable = okButtonPulse
            hintHandler!!.removeCallbacks(runnable)
            if (tutorialOkButton!!.animation != null) {
                tutorialOkButton!!.animation.cancel()
            }
            hintHandler!!.postDelayed(runnable, 2000L)
            showWithScale(tutorialLayout!!, TutCallBack { disableNextButton(this) })
            back.onShown(DismissStatus { hideWithScale(this, tutorialLayout!!, TutCallBack { }) })
        }
    }

    /**
     * Shows the chat emoji or message at the sender's seat and marks that seat active 1.8 s later.
     */
    override fun onPlayerSequence(msgId: String?, sequence: Player.PlayerSequence?) {
        Utilities.logD("GameTutorial", "onChatReceived : msgId = $msgId")
        if (layer2 != null && context != null) {
            val gamePresenter = presenter
            if (gamePresenter != null) {
                val player = gamePresenter.getPlayerBySeq(sequence)
                if (player != null) {
                    val playerPosition = player.playerPosition
                    layer2!!.showEmojiOrMessage(context, playerPosition, msgId)
                    bidHandler?.postDelayed({ setPlayerActive(playerPosition, true) }, 1800L)
                }
            }
        }
    }

    /**
     * Lets the presenter place the user's bid automatically; the callback's result is ignored.
     */
    override fun onGameOver() {
        if (context != null && presenter != null) {
            Utilities.logD("GameTutorial", "(move) turnTimeOver2")
            presenter!!.autoBid { _, _ -> }
        }
    }

    /**
     * Same dismiss flow as showThirdCardTip, with the spade symbol.
     */
    fun showFifthCardTip(back: TutDismissCallBack) {
        if (activity != null) {
            val string = getString(R.string.tutorial_msg_13, spadeSymbol)
            setHtmlText(tutorialHintText, string)
            tutorialLayout!!.visibility = View.VISIBLE
            tutorialLayout!!.bringToFront()
            val runnable = okButtonPulse
            hintHandler!!.removeCallbacks(runnable)
            if (tutorialOkButton!!.animation != null) {
                tutorialOkButton!!.animation.cancel()
            }
            hintHandler!!.postDelayed(runnable, 2000L)
            showWithScale(tutorialLayout!!, TutCallBack { disableNextButton(this) })
            back.onShown(DismissStatus { hideWithScale(this, tutorialLayout!!, TutCallBack { }) })
        }
    }

    /**
     * Any earlier bid dialog and other overlays are dismissed first, so only one bid dialog is
     * open. A maxBid of 0 or less keeps the dialog's own limit, and an IllegalStateException from
     * show is logged instead of rethrown.
     */
    override fun showBidDialog(
        maxBid: Int,
        listener: MakeABidDialog.OnBidSuccessListener?,
        position: Player.PlayerPosition?
    ) {
        if (canShowDialogs()) {
            dismissBidDialog()
            dismissDialogs()
            try {
                val dialog = MakeABidDialog()
                makeABidDialog = dialog
                dialog.playerPosition = position
                if (maxBid > 0) {
                    dialog.maxBid = maxBid
                }
                dialog.bidSuccessListener = listener
                dialog.matchType = matchType
                dialog.show(fragmentManager!!, "makeABidDialog")
                makeABidDialogShowing = true
            } catch (e: IllegalStateException) {
                CommonUtil.logException(e)
                e.toString()
                e.printStackTrace()
            }
        }
    }

    /**
     * users.b becomes the bet room id. The seat layer is rebuilt from the users list, then the
     * server data is copied into the presenter's players, playersJson is refreshed, and level
     * badges are updated.
     */
    override fun onUserStatus(users: Users?, status: PlayerStatus?) {
        if (users != null && isAdded) {
            pendingBidSeconds = users.b
            val list = GameHelper.buildPlayers(context, status, users)
            val list1 = ArrayList<PlayerCardInfo>()
            for (player in list) {
                val info = PlayerCardInfo(player.playerPosition, player.name, null)
                info.avatar = player.avatar
                info.country = player.country
                list1.add(info)
            }
            createAndShowLayer2("refreshPlayerInfo ", list1)
            val gamePresenter = presenter
            if (gamePresenter != null && gamePresenter.getGameData() != null) {
                val players = presenter!!.getGameData().players
                Utilities.logD("GameTutorial", "refreshPlayerInfo() - updatePlayers")
                GameHelper.updatePlayerInfo(players, users, status)
                this.players = players
                if (players != null) {
                    playersJson = Gson().toJson(this.players, object : TypeToken<List<Player>>() {}.type)
                }
                val data: GameData? = presenter!!.gameData
                data?.setPlayers(players)
                layer2?.updatePlayers(context, players)
                layer2?.refresh()
            }
            updatePlayerLevels(users)
        }
    }

    /**
     * Same next-button flow as showThirdHandTip.
     */
    fun showFifthHandTip(back: TutCallBack) {
        if (activity != null) {
            tutorialHintText!!.text = getString(R.string.tutorial_msg_14)
            tutorialLayout!!.visibility = View.VISIBLE
            tutorialLayout!!.bringToFront()
            val runnable = okButtonPulse
            hintHandler!!.removeCallbacks(runnable)
            if (tutorialOkButton!!.animation != null) {
                tutorialOkButton!!.animation.cancel()
            }
            hintHandler!!.postDelayed(runnable, 2000L)
            showWithScale(tutorialLayout!!, TutCallBack {
                setNextButtonListener { disableNextButton(this); hideWithScale(this, tutorialLayout!!, back) }
            })
        }
    }

    /**
     * quitGame(false) leaves without logging a game-left event.
     */
    fun leaveGame() {
        if (context != null) {
            quitGame(false)
            progressBarMMaking?.visibility = View.GONE
        }
    }

    /**
     * The list is cast without a check, so callers must pass PlayerCardInfo items. This also
     * stamps last_played_time.
     */
    override fun updateRoundHistory(list: ArrayList<Any?>?) {
        if (context != null) {
            Utilities.logD("GameTutorial", "setGameStarted - updatePlayersLayer:" + list!!.size)
            @Suppress("UNCHECKED_CAST")
            createAndShowLayer2("setGameStarted", list as ArrayList<PlayerCardInfo>)
            val userPrefs = preferences
            if (userPrefs != null) {
                val currentTimeMillis = System.currentTimeMillis()
                userPrefs.preferences.edit().putLong("last_played_time", currentTimeMillis).apply()
            }
        }
    }

    /**
     * Same dismiss flow as showThirdCardTip, with the heart symbol.
     */
    fun showSixthCardTip(back: TutDismissCallBack) {
        if (activity != null) {
            val string = getString(R.string.tutorial_msg_15, heartSymbol)
            setHtmlText(tutorialHintText, string)
            tutorialLayout!!.visibility = View.VISIBLE
            tutorialLayout!!.bringToFront()
            val runnable = okButtonPulse
            hintHandler!!.removeCallbacks(runnable)
            if (tutorialOkButton!!.animation != null) {
                tutorialOkButton!!.animation.cancel()
            }
            hintHandler!!.postDelayed(runnable, 2000L)
            showWithScale(tutorialLayout!!, TutCallBack { disableNextButton(this) })
            back.onShown(DismissStatus { hideWithScale(this, tutorialLayout!!, TutCallBack { }) })
        }
    }

    /**
     * A new deal starts only from round 2 on and only when round data is present; the round label
     * is updated either way.
     */
    override fun onRoundResult(round: Int, list: ArrayList<Any?>, z: Boolean, winners: Winners?, s: String?) {
        if (context != null && presenter != null) {
            Utilities.logD("GameTutorial", "(move) onUpdateRound : Round : len = $round : ${list.size}")
            if (round > 1 && list.size > 0) {
                @Suppress("UNCHECKED_CAST")
                presenter!!.startNewDeal(list as ArrayList<Round>, z)
            }
            onBidPlaced(round)
        }
    }

    /**
     * Passes the connection state to the presenter; a lost connection gets no further handling
     * here.
     */
    override fun onReconnectState(isConnected: Boolean) {
        Utilities.logD("GF_move_friends", "updateNetworkConnection() : connected = $isConnected")
        presenter?.setConnected(isConnected)
        try {
            if (!isConnected && context != null) {
                isAdded
                return
            }
        } catch (e: Exception) {
            CommonUtil.logException(e)
        }
    }

    /**
     * Same dismiss flow as showThirdCardTip, with the spade symbol.
     */
    fun showEighthCardTip(back: TutDismissCallBack) {
        if (activity != null) {
            val string = getString(R.string.tutorial_msg_16, spadeSymbol)
            setHtmlText(tutorialHintText, string)
            tutorialLayout!!.visibility = View.VISIBLE
            tutorialLayout!!.bringToFront()
            val runnable = okButtonPulse
            hintHandler!!.removeCallbacks(runnable)
            if (tutorialOkButton!!.animation != null) {
                tutorialOkButton!!.animation.cancel()
            }
            hintHandler!!.postDelayed(runnable, 2000L)
            showWithScale(tutorialLayout!!, TutCallBack { disableNextButton(this) })
            back.onShown(DismissStatus { hideWithScale(this, tutorialLayout!!, TutCallBack { }) })
        }
    }

    fun showEighthHandTip(back: TutCallBack) {
        if (activity != null) {
            tutorialHintText!!.text = getString(R.string.tutorial_msg_17)
            tutorialLayout!!.visibility = View.VISIBLE
            tutorialLayout!!.bringToFront()
            val runnable = okButtonPulse
            hintHandler!!.removeCallbacks(runnable)
            if (tutorialOkButton!!.animation != null) {
                tutorialOkButton!!.animation.cancel()
            }
            hintHandler!!.postDelayed(runnable, 2000L)
            showWithScale(tutorialLayout!!, TutCallBack {
                setNextButtonListener { disableNextButton(this); hideWithScale(this, tutorialLayout!!, back) }
            })
        }
    }

    /**
     * Passes the seat's deal to layer2 for display.
     */
    override fun dealCards(position: Player.PlayerPosition, deal: Deal) {
        if (layer2 != null && context != null) {
            layer2!!.updateDeal(context, position, deal, false)
        }
    }

    /**
     * Same dismiss flow as showThirdCardTip, with plain text.
     */
    fun showEleventhCardTip(back: TutDismissCallBack) {
        if (activity != null) {
            tutorialHintText!!.text = getString(R.string.tutorial_msg_18)
            tutorialLayout!!.visibility = View.VISIBLE
            tutorialLayout!!.bringToFront()
            val runnable = okButtonPulse
            hintHandler!!.removeCallbacks(runnable)
            if (tutorialOkButton!!.animation != null) {
                tutorialOkButton!!.animation.cancel()
            }
            hintHandler!!.postDelayed(runnable, 2000L)
            showWithScale(tutorialLayout!!, TutCallBack { disableNextButton(this) })
            back.onShown(DismissStatus { hideWithScale(this, tutorialLayout!!, TutCallBack { }) })
        }
    }

    /**
     * Same next-button flow as showThirdHandTip.
     */
    fun showBidIntro(back: TutCallBack) {
        if (activity != null) {
            tutorialHintText!!.text = getString(R.string.tutorial_msg_2)
            tutorialLayout!!.visibility = View.VISIBLE
            tutorialLayout!!.bringToFront()
            val runnable = okButtonPulse
            hintHandler!!.removeCallbacks(runnable)
            if (tutorialOkButton!!.animation != null) {
                tutorialOkButton!!.animation.cancel()
            }
            hintHandler!!.postDelayed(runnable, 2000L)
            showWithScale(tutorialLayout!!, TutCallBack {
                setNextButtonListener { disableNextButton(this); hideWithScale(this, tutorialLayout!!, back) }
            })
        }
    }

    /**
     * When turn time runs out, the presenter plays a card for the current player.
     */
    override fun onTurnTimeOver() {
        if (context != null && presenter != null) {
            Utilities.logD("GameTutorial", "(move) turnTimeOver animateCard")
            presenter!!.autoPlayCurrentPlayer()
        }
    }

    fun showBidTutorial(back: TutCallBack) {
        if (activity != null) {
            tutorialHintText!!.text = getString(R.string.tutorial_msg_3)
            tutorialLayout!!.visibility = View.VISIBLE
            tutorialLayout!!.bringToFront()
            val runnable = okButtonPulse
            hintHandler!!.removeCallbacks(runnable)
            if (tutorialOkButton!!.animation != null) {
                tutorialOkButton!!.animation.cancel()
            }
            hintHandler!!.postDelayed(runnable, 2000L)
            showWithScale(tutorialLayout!!, TutCallBack {
                setNextButtonListener { disableNextButton(this); hideWithScale(this, tutorialLayout!!, back) }
            })
        }
    }

    override fun onPlayerNameChanged(s: String?, s1: String?) {}

    fun showPlayIntro(back: TutCallBack) {
        if (activity != null) {
            tutorialHintText!!.text = getString(R.string.tutorial_msg_5)
            tutorialLayout!!.visibility = View.VISIBLE
            tutorialLayout!!.bringToFront()
            val runnable = okButtonPulse
            hintHandler!!.removeCallbacks(runnable)
            if (tutorialOkButton!!.animation != null) {
                tutorialOkButton!!.animation.cancel()
            }
            hintHandler!!.postDelayed(runnable, 2000L)
            showWithScale(tutorialLayout!!, TutCallBack {
                setNextButtonListener { disableNextButton(this); hideWithScale(this, tutorialLayout!!, back) }
            })
        }
    }

    override fun onRoomReady() {}

    /**
     * Same dismiss flow as showThirdCardTip, with the heart symbol.
     */
    fun showFirstCardTip(back: TutDismissCallBack) {
        if (activity != null) {
            val string = getString(R.string.tutorial_msg_6, heartSymbol)
            setHtmlText(tutorialHintText, string)
            tutorialLayout!!.visibility = View.VISIBLE
            tutorialLayout!!.bringToFront()
            val runnable = okButtonPulse
            hintHandler!!.removeCallbacks(runnable)
            if (tutorialOkButton!!.animation != null) {
                tutorialOkButton!!.animation.cancel()
            }
            hintHandler!!.postDelayed(runnable, 2000L)
            showWithScale(tutorialLayout!!, TutCallBack { disableNextButton(this) })
            back.onShown(DismissStatus { hideWithScale(this, tutorialLayout!!, TutCallBack { }) })
        }
    }

    /**
     * Rebuilds the hand views from GameData once the presenter's animations finish.
     */
    override fun onAnimationsFinished() {
        createCardViews(false)
    }

    /**
     * Places a card in its seat slot without animation, to redraw a trick from server state.
     * Opponent slots reuse their fixed views, and a null card just clears the image. The bottom
     * slot hides its previous card, then reuses the hand view carrying the card's tag if one
     * exists, or else adds a fresh 85 percent ImageView to bottomCardParent.
     */
    fun addCardToTableDirectly(card: Card?, position: Player.PlayerPosition?) {
        Utilities.logD("addCardToTableDirectly ", " playerPosition $position card $card")
        if (position != null) {
            if (position == Player.PlayerPosition.PLAYER_TOP) {
                tableCardTopView!!.x = centerX.toFloat()
                tableCardTopView!!.y = topY.toFloat()
                tableCardTopView!!.setImageResource(0)
                if (card != null) {
                    tableCardTopView!!.setImageResource(card.resId)
                }
            } else if (position == Player.PlayerPosition.PLAYER_RIGHT) {
                tableCardRightView!!.x = rightX.toFloat()
                tableCardRightView!!.y = rightY.toFloat()
                tableCardRightView!!.setImageResource(0)
                if (card != null) {
                    tableCardRightView!!.setImageResource(card.resId)
                }
            } else if (position == Player.PlayerPosition.PLAYER_LEFT) {
                tableCardLeftView!!.x = leftX.toFloat()
                tableCardLeftView!!.y = leftY.toFloat()
                tableCardLeftView!!.setImageResource(0)
                if (card != null) {
                    tableCardLeftView!!.setImageResource(card.resId)
                }
            } else if (position == Player.PlayerPosition.PLAYER_BOTTOM) {
                tableCardBottomView?.visibility = View.GONE
                if (card != null) {
                    // findViewWithTag searches the whole tree, so a card still in the hand is
                    // moved to the slot, not copied.
                    tableCardBottomView = rootView!!.findViewWithTag(card.baseCard.cardTag)
                }
                if (tableCardBottomView == null && context != null) {
                    tableCardBottomView = ImageView(context)
                    tableCardBottomView!!.layoutParams = LinearLayout.LayoutParams(cardWidth, cardHeight)
                    if (card != null) {
                        tableCardBottomView!!.setImageResource(card.resId)
                    }
                    tableCardBottomView!!.scaleX = 0.85f
                    tableCardBottomView!!.scaleY = 0.85f
                    val layout = rootView!!.findViewById<LinearLayout>(R.id.bottomCardParent)
                    layout.addView(tableCardBottomView)
                    layout.bringToFront()
                    layout.visibility = View.VISIBLE
                }
                val bottomCard: View? = tableCardBottomView
                if (bottomCard != null) {
                    bottomCard.x = centerX.toFloat()
                    tableCardBottomView!!.y = bottomY.toFloat()
                }
            }
        }
    }

    fun showFirstHandTip(back: TutCallBack) {
        if (activity != null) {
            tutorialHintText!!.text = getString(R.string.tutorial_msg_7)
            tutorialLayout!!.visibility = View.VISIBLE
            tutorialLayout!!.bringToFront()
            val runnable = okButtonPulse
            hintHandler!!.removeCallbacks(runnable)
            if (tutorialOkButton!!.animation != null) {
                tutorialOkButton!!.animation.cancel()
            }
            hintHandler!!.postDelayed(runnable, 2000L)
            showWithScale(tutorialLayout!!, TutCallBack {
                setNextButtonListener { disableNextButton(this); hideWithScale(this, tutorialLayout!!, back) }
            })
        }
    }

    /**
     * Parses the seat string and moves the turn to that sequence; a null or empty string is
     * ignored.
     */
    override fun onPlayerJoined(seat: String?) {
        Utilities.logD("GF_move_BidL", "(move) bidListener onUpdateBidPlayer $seat")
        if (context != null && isVisible && presenter != null && seat != null && seat.isNotEmpty()) {
            presenter!!.updateCurrentTurn(GameHelper.parseSequence(seat))
        }
    }

    /**
     * Flies a deal placeholder along x to the target edge in 100 ms, turning from its tilt to 360
     * degrees and shrinking to 70 percent, then hides it.
     */
    fun dealCardHorizontally(view: View, x: Int, delay: Int, offset: Int, rotation: Int) {
        val animator = ObjectAnimator.ofFloat(view, "x", x.toFloat())
        val animator1 = ObjectAnimator.ofFloat(view, "rotation", rotation.toFloat(), 360.0f)
        val animator2 = ObjectAnimator.ofFloat(view, "scaleX", 0.7f)
        val animator3 = ObjectAnimator.ofFloat(view, "scaleY", 0.7f)
        val set = AnimatorSet()
        set.startDelay = delay.toLong()
        set.playTogether(animator, animator1, animator2, animator3)
        set.duration = 100
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.INVISIBLE
            }
        })
        set.start()
    }

    /**
     * Same dismiss flow as showThirdCardTip, with plain text.
     */
    fun showSecondCardTip(back: TutDismissCallBack) {
        if (activity != null) {
            tutorialHintText!!.text = getString(R.string.tutorial_msg_8)
            tutorialLayout!!.visibility = View.VISIBLE
            tutorialLayout!!.bringToFront()
            val runnable = okButtonPulse
            hintHandler!!.removeCallbacks(runnable)
            if (tutorialOkButton!!.animation != null) {
                tutorialOkButton!!.animation.cancel()
            }
            hintHandler!!.postDelayed(runnable, 2000L)
            showWithScale(tutorialLayout!!, TutCallBack { disableNextButton(this) })
            back.onShown(DismissStatus { hideWithScale(this, tutorialLayout!!, TutCallBack { }) })
        }
    }

    /**
     * Works like dealCardHorizontally but along y, and also attaches CardDealAnimatorListener with
     * the card index and the distribution.
     */
    fun dealCardVertically(
        y: Int,
        delay: Int,
        view: View,
        index: Int,
        distribution: CardDistribution?,
        offset: Int,
        rotation: Int
    ) {
        val animator = ObjectAnimator.ofFloat(view, "y", y.toFloat())
        val animator1 = ObjectAnimator.ofFloat(view, "rotation", rotation.toFloat(), 360.0f)
        val animator2 = ObjectAnimator.ofFloat(view, "scaleX", 0.7f)
        val animator3 = ObjectAnimator.ofFloat(view, "scaleY", 0.7f)
        val set = AnimatorSet()
        set.startDelay = delay.toLong()
        set.playTogether(animator, animator1, animator2, animator3)
        set.duration = 100
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.INVISIBLE
            }
        })
        // The last card dealt (index 0) finishes the distribution and lays out the player's hand.
        set.addListener(CardDealAnimatorListener(this, index, distribution, view, rotation))
        set.start()
    }

    fun showSecondHandTip(back: TutCallBack) {
        if (activity != null) {
            tutorialHintText!!.text = getString(R.string.tutorial_msg_9)
            tutorialLayout!!.visibility = View.VISIBLE
            tutorialLayout!!.bringToFront()
            val runnable = okButtonPulse
            hintHandler!!.removeCallbacks(runnable)
            if (tutorialOkButton!!.animation != null) {
                tutorialOkButton!!.animation.cancel()
            }
            hintHandler!!.postDelayed(runnable, 2000L)
            showWithScale(tutorialLayout!!, TutCallBack {
                setNextButtonListener { disableNextButton(this); hideWithScale(this, tutorialLayout!!, back) }
            })
        }
    }

    /**
     * Passes each seat's tricks-won count from the server to the presenter.
     */
    override fun onMoveUpdate(moves: Moves?) {
        if (context != null && presenter != null) {
            val map = GameHelper.getSequenceMoveMap(moves)
            presenter!!.updateHandsMade(map)
            Utilities.logD("GF_move_", "(move) onMoveDataUpdate - playerSeqHands $map size ${map.keys.size}")
            GameHelper.isWithoutCards(moves)
        }
    }

    /**
     * False when there is no fragment manager or its state is saved, because dialog transactions
     * after that point throw IllegalStateException.
     */
    fun canUseDataInDialogs(): Boolean {
        return fragmentManager != null && !fragmentManager!!.isStateSaved
    }

    /**
     * Last tutorial step: the next button now quits the tutorial without logging a game-left
     * event.
     */
    fun showFinalTip() {
        setNextButtonListener { quitGame(false) }
    }

    /**
     * For offline games it first updates the stored stats. A win adds one to w and to the streak
     * s, and raises bs once s passes it; a loss resets s. With w 4, s 2 and bs 3, a win gives w 5,
     * s 3, bs 3, and the next win gives s 4 and bs 4. It then fades the table, plays particles on
     * each winning seat, queues the final tip after 2 s, stamps last_played_time and plays the end
     * sound.
     */
    override fun showScoreboard(map: HashMap<Any?, Any?>?, z: Boolean) {
        if (matchType == GameData.MatchType.MATCH_OFFLINE) {
            if (z) {
                val userStats: UserStats? = Storage.getInstance().userStats
                if (userStats != null) {
                    val localStats = userStats.c
                    val gamesWon = localStats.w + 1
                    localStats.w = gamesWon
                    localStats.s = localStats.s + 1
                    if (localStats.s > localStats.bs) {
                        localStats.bs = localStats.s
                    }
                    Utilities.logD("GF_stats_", "games Won = $gamesWon : currStreak = ${localStats.s} : bestStreak = ${localStats.bs}")
                    userStats.c = localStats
                    Storage.getInstance().userStats = userStats
                    val map1 = HashMap<String, Int>()
                    map1["w"] = gamesWon
                    map1["s"] = localStats.s
                    map1["bs"] = localStats.bs
                    updateComputerStats(map1)
                }
                if (activity != null && !Storage.getInstance().firstWinAchievementDone) {
                    Storage.getInstance().firstWinAchievementDone = true
                }
            } else {
                val userStats: UserStats? = Storage.getInstance().userStats
                if (userStats != null) {
                    val localStats = userStats.c
                    localStats.s = 0
                    Utilities.logD("GF_stats_", "currStreak = " + localStats.s)
                    userStats.c = localStats
                    Storage.getInstance().userStats = userStats
                    val map1 = HashMap<String, Int>()
                    map1["s"] = localStats.s
                    updateComputerStats(map1)
                }
            }
        }
        val root = rootView
        if (root != null) {
            val view: View? = root.findViewById<RelativeLayout>(R.id.allCardsParent)
            view?.animate()?.alpha(0.0f)?.setDuration(600L)?.start()
        }
        if (canShowDialogs()) {
            dismissDialogs()
            Utilities.logD("GameTutorial", "showGameWinAnimation Round : currentPlayerWon = $z")
            // map must be non-null whenever dialogs can be shown. Its keys are seat positions and
            // its values are player results.
            val set = map!!.keys
            if (!set.isEmpty()) {
                for (position in set) {
                    val result = map[position]
                    Utilities.logD("GameTutorial", "GameWin - playerPosition = $position : result = $result")
                    if (result != null && result == Player.PlayerResult.WINNER) {
                        Utilities.logD("GameTutorial", "Round : currentPlayerWon = $z")
                        val layer = layer2
                        if (layer != null) {
                            val group = layer.getChatContainer(position as Player.PlayerPosition)
                            if (group != null) {
                                AnimationUtil.startParticles(activity, group)
                                group.postDelayed({ group.clearAnimation() }, 500L)
                            }
                        }
                    }
                }
            }
            bgShadowParent!!.postDelayed({ showFinalTip() }, 2000L)
        }
        val userPrefs = preferences
        if (userPrefs != null) {
            val currentTimeMillis = System.currentTimeMillis()
            userPrefs.preferences.edit().putLong("last_played_time", currentTimeMillis).apply()
        }
        val ctx: Context? = context
        if (ctx != null && UserPreferences.getInstance(ctx).isSoundOn()) {
            SoundHandler.playSound(SoundHandler.gameCompleteSound)
        }
    }

    /**
     * Also requires an attached activity that is not finishing, on top of what canUseDataInDialogs
     * checks.
     */
    fun canShowDialogs(): Boolean {
        return fragmentManager != null && !fragmentManager!!.isStateSaved && activity != null && !activity!!.isFinishing
    }

    /**
     * Deal animation. 24 face-down placeholders are stacked in the centre with alternating 10
     * degree tilts, then dealt from last to first in 100 ms steps, cycling through the right edge,
     * top, left edge and bottom. Index 23 goes right, and index 0, the 24th card dealt at 2400 ms,
     * lands at the bottom, so only it carries the distribution. The animation is skipped while the
     * bid dialog is visible.
     */
    override fun onCardsDealt(distribution: CardDistribution?) {
        logGameStart()
        val fragment: Fragment? = makeABidDialog
        if ((fragment == null || !fragment.isVisible) && activity != null) {
            dismissDialogs()
            dismissBidDialog()
            dismissHostDialog()
            val group: ViewGroup? = rootView!!.findViewById<RelativeLayout>(R.id.cardDistributionAnimationParent)
            group?.removeAllViews()
            val list = ArrayList<View>()
            var rotation = 10
            for (cardNumber in 1..24) {
                val view = View(activity)
                val params = RelativeLayout.LayoutParams((cardWidth * 0.8f).toInt(), (cardHeight * 0.8f).toInt())
                params.addRule(RelativeLayout.CENTER_IN_PARENT)
                view.tag = "" + cardNumber
                view.layoutParams = params
                view.rotation = rotation.toFloat()
                rotation = if (rotation > 0) -10 else 10
                view.setBackgroundResource(R.drawable.player_card_bg)
                group?.addView(view)
                list.add(view)
            }
            val dealRandom = Random()
            var index = list.size - 1
            var dealRotation = 10
            var delay = 0
            var side = 0
            while (index >= 0) {
                val view = list[index]
                dealRotation = if (dealRotation > 0) -10 else 10
                var offset = dealRandom.nextInt(50) + 1
                if (dealRandom.nextInt(1) == 0) {
                    offset = -offset
                }
                delay += 100
                if (side == 4) {
                    side = 0
                }
                if (side == 0) {
                    dealCardHorizontally(view, screenWidth - cardWidth, delay, offset, dealRotation)
                } else if (side == 1) {
                    dealCardVertically(0, delay, view, index, null, offset, dealRotation)
                } else if (side == 2) {
                    dealCardHorizontally(view, 0, delay, offset, dealRotation)
                } else if (side == 3) {
                    if (index == 0) {
                        dealCardVertically(screenHeight - cardHeight, delay, view, index, distribution, offset, dealRotation)
                    } else {
                        dealCardVertically(screenHeight - cardHeight, delay, view, index, null, offset, dealRotation)
                    }
                }
                side++
                index--
            }
        }
    }

    /**
     * Creates the session if needed and turns a zero or negative bet room into -1. It passes bet
     * room and mode to the session's onScoreChange, then shows a fresh, empty seat layer with its
     * controls hidden until players arrive.
     */
    fun startMatchMaking() {
        if (multiplayer == null) {
            initMultiplayer()
        }
        if (pendingBidSeconds <= 0) {
            pendingBidSeconds = -1
        }
        multiplayer?.onScoreChange(pendingBidSeconds, playedCount)
        layer2 = null
        createAndShowLayer2("Started", ArrayList())
        layer2?.setControlsVisibility(View.INVISIBLE, true)
    }

    /**
     * A toggle from the seat layer is the user's own, so the server is told about it.
     */
    override fun onAutoPlayToggled(position: Player.PlayerPosition, enabled: Boolean) {
        updateAutoPlay(position, enabled, true)
    }

    /**
     * On game over it raises rankOfCards by one, up to 5; onViewCreated shows the card-rank panel
     * only while the value is below 4. The score board instance is reused, and any stale fragment
     * under its tag is removed first. When dialogs cannot be shown, dismissedFlag lets onStart try
     * again.
     */
    override fun showMessageDialog(
        deals: List<Player>?,
        maxDeals: Int,
        isGameOver: Boolean,
        listener: DialogCancelListener?,
        z: Boolean,
        s1: String?
    ) {
        if (isGameOver && Storage.getInstance().rankOfCards < 5) {
            Storage.getInstance().rankOfCards = Storage.getInstance().rankOfCards + 1
        }
        dismissedFlag = false
        if (canShowDialogs()) {
            dismissDialogs()
            if (scoreBoard == null) {
                scoreBoard = ScoreBoardDialog()
            }
            if (isGameOver) {
                scoreBoard!!.isCancelable = false
                scoreBoard!!.tutorialShown = true
            }
            val dialog = scoreBoard!!
            val cancelListener = object : ScoreBoardDialog.ScoreBoardListener {
                override fun onClosed() {
                    scoreBoardShowing = false
                    listener?.onDialogCancelled()
                }

                // After game over the tutorial board's OK button closes it through here.
                override fun onNextRound() = onClosed()
            }
            dialog.dealsPlayed = maxDeals
            dialog.players = deals
            dialog.gameOver = isGameOver
            dialog.listener = cancelListener
            try {
                FirebaseCrashlytics.getInstance().log("Showing scoreBoardDialog from GameTutorial")
                if (!scoreBoard!!.isVisible && !scoreBoard!!.isAdded) {
                    try {
                        // commitNow removes the old fragment before show adds the new one under
                        // the same tag.
                        val fragment = fragmentManager!!.findFragmentByTag("scoreBoardDialog")
                        if (fragment != null) {
                            fragmentManager!!.beginTransaction().remove(fragment).commitNow()
                        }
                    } catch (e: Exception) {
                    }
                    scoreBoardShowing = true
                    scoreBoard!!.show(fragmentManager!!, "scoreBoardDialog")
                    SoundHandler.playPopupSound(context)
                }
            } catch (e: Exception) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
            return
        }
        dismissedFlag = true
    }

    /**
     * Returns uid when a buddy request may go out, or null after showing the reason. The user's
     * own seat returns null without a toast. Otherwise the checks run in this order: opponent not
     * logged in (a status other than 1), buddy list full, already a buddy, request already sent,
     * already a Facebook friend.
     */
    fun checkBuddyAllowed(position: Player.PlayerPosition?, status: String?, uid: String?): String? {
        if (position != Player.PlayerPosition.PLAYER_BOTTOM) {
            if (status != null && status != "1") {
                context
                val toast = FontCache.CustomToast.getInstance()
                toast.message = getString(R.string.opponnet_not_logged_in)
                toast.show()
            } else if (activity != null && (activity as MainActivity).isBuddyRequestLimitReached(false)) {
                context
                val toast = FontCache.CustomToast.getInstance()
                toast.message = getString(R.string.buddy_list_full)
                toast.show()
            } else if (activity != null && (activity as MainActivity).getBuddies() != null
                && (activity as MainActivity).getBuddies()!!.contains(uid)
            ) {
                context
                val toast = FontCache.CustomToast.getInstance()
                toast.message = getString(R.string.already_in_buddy_list)
                toast.show()
            } else {
                val list = sentRequests
                if (list != null && uid != null && list.contains(uid)) {
                    context
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = getString(R.string.earlier_sent_request)
                    toast.show()
                } else {
                    val friends = fbFriendIds
                    if (friends == null || !friends.contains(uid)) {
                        return uid
                    }
                    context
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = getString(R.string.already_in_fb_list)
                    toast.show()
                }
            }
        }
        return null
    }

    /**
     * Opens the gift picker for a seat only when the gift icon is enabled, a session exists and
     * the picker is not already visible. If the session reports isLocal false, a not-connected
     * toast appears instead.
     */
    override fun showGiftDialog(position: Player.PlayerPosition) {
        if (canShowDialogs()) {
            val fragment: Fragment? = giftDialog
            if ((fragment == null || !fragment.isVisible) && presenter != null && multiplayer != null
                && Storage.getInstance().isGiftIconVisible
            ) {
                if (!multiplayer!!.isLocal) {
                    activity
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = getString(R.string.not_connected_to_network)
                    toast.show()
                    return
                }
                dismissDialogs()
                giftDialog = GiftDialog()
                giftDialog!!.isCancelable = true
                val dialog = giftDialog!!
                dialog.giftListener = GiftSelectionListener(this, position)
                dialog.show(fragmentManager!!, "giftDialog")
            }
        }
    }

    /**
     * Resets the seat's tricks made, applies its bid from the server and marks the seat active 1.5
     * s later. After releaseAll nothing is applied, because bidHandler is then null.
     */
    override fun onBidPlaced(bid: Bid?, seat: String?) {
        Utilities.logD("GF_move_BidL", "onSetBid (move):$bid")
        if (context != null && isVisible && presenter != null && bid != null && seat != null && seat.isNotEmpty()) {
            val sequence = GameHelper.parseSequence(seat)
            val player = presenter!!.getPlayerBySeq(sequence)
            player.currentHandsMade = 0
            val playerPosition = player.playerPosition
            val bidCount = GameHelper.getBidForSequence(bid, seat)
            if (bidHandler != null) {
                val gamePresenter = presenter
                if (gamePresenter != null) {
                    gamePresenter.onSetBid(playerPosition, bidCount, true)
                    bidHandler!!.postDelayed({ setPlayerActive(playerPosition, true) }, 1500L)
                }
            }
        }
    }

    /**
     * Builds a new GameViewLayer when none exists or when the list holds all four players, swaps
     * its view into playersLayerContainer and enlarges the top avatar to 80 dp. With fewer than
     * four entries it fills the existing seats instead: each listed opponent's avatar wheel stops
     * and the seat gets its name and avatar. An empty list only sets the bottom avatar from
     * Storage.
     */
    fun createAndShowLayer2(fromWhere: String, list: ArrayList<PlayerCardInfo>) {
        if (activity != null) {
            Utilities.logD(
                "fromWhere createAndShowLayer2 ",
                " $fromWhere size${list.size} allFourPlayerAppeared $allFourPlayerAppeared"
            )
            val layer = layer2
            if (layer == null || list.size >= 4) {
                if (list.size >= 4) {
                    allFourPlayerAppeared = true
                }
                val layer1 = GameViewLayer(matchType, list, this, this, false)
                layer2 = layer1
                val ctx: Context? = context
                layoutInflater
                activity!!.supportFragmentManager
                layer2View = layer1.inflateView(ctx)
                try {
                    val layerForResize = layer2
                    if (layerForResize != null) {
                        val top = layerForResize.topCard
                        if (top != null) {
                            val view = top.avatarImage
                            if (view != null) {
                                val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
                                layoutParams.height = resources.getDimension(R.dimen.dp80).toInt()
                                layoutParams.width = resources.getDimension(R.dimen.dp80).toInt()
                                layer2!!.topCard.avatarImage.layoutParams = layoutParams
                                layer2!!.topCard.avatarImage.setPadding(0, 0, 0, 0)
                            }
                        }
                    }
                } catch (e: Resources.NotFoundException) {
                    CommonUtil.logException(e)
                    e.printStackTrace()
                }
                if (layer2View != null) {
                    val container = playersLayerContainer
                    if (container != null) {
                        container.removeAllViews()
                        playersLayerContainer!!.addView(layer2View)
                    }
                }
            }
            if (list.size >= 0 && list.size < 4 && layer2 != null) {
                if (list.size == 0) {
                    layer2!!.leftCard.avatarImage
                    context
                    layer2!!.topCard.avatarImage
                    context
                    layer2!!.rightCard.avatarImage
                    context
                    layer2!!.bottomCard.info.avatar = Storage.getUserAvatar()
                }
                for (info in list) {
                    when (info.playerPosition) {
                        Player.PlayerPosition.PLAYER_LEFT -> {
                            GameViewLayer.stopWheel(layer2!!.leftCard.avatarWheel)
                            val cardView = layer2!!.leftCard
                            val cardInfo = cardView.info
                            cardInfo.uId = info.uId
                            cardInfo.playerName = info.playerName
                            cardInfo.avatar = info.avatar
                            cardView.bindPlayerInfo(context)
                        }
                        Player.PlayerPosition.PLAYER_TOP -> {
                            GameViewLayer.stopWheel(layer2!!.topCard.avatarWheel)
                            val cardView = layer2!!.topCard
                            val cardInfo = cardView.info
                            cardInfo.uId = info.uId
                            cardInfo.playerName = info.playerName
                            cardInfo.avatar = info.avatar
                            cardView.bindPlayerInfo(context)
                        }
                        Player.PlayerPosition.PLAYER_RIGHT -> {
                            GameViewLayer.stopWheel(layer2!!.rightCard.avatarWheel)
                            val cardView = layer2!!.rightCard
                            val cardInfo = cardView.info
                            cardInfo.uId = info.uId
                            cardInfo.playerName = info.playerName
                            cardInfo.avatar = info.avatar
                            cardView.bindPlayerInfo(context)
                        }
                        Player.PlayerPosition.PLAYER_BOTTOM -> {
                            val cardView = layer2!!.bottomCard
                            val cardInfo = cardView.info
                            cardInfo.uId = info.uId
                            cardInfo.playerName = info.playerName
                            cardInfo.avatar = info.avatar
                            cardView.bindPlayerInfo(context)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows or hides the seat's auto-play marker. Turning it on shows the explanation dialog only
     * the first time, counted by auto_play_times, which grows on every enable; turning it off
     * tells the presenter. When notifyServer is set, the server gets 1 or -1 with the user's
     * sequence.
     */
    fun updateAutoPlay(position: Player.PlayerPosition, enabled: Boolean, notifyServer: Boolean) {
        if (context != null && isVisible) {
            layer2?.setAutoPlayVisible(position, enabled)
            Utilities.logD("GameTutorial", "autoPlay autoBot = $enabled : updateServer = $notifyServer")
            if (enabled) {
                val userPrefs = preferences
                if (userPrefs != null) {
                    if (userPrefs.preferences.getInt("auto_play_times", 0) < 1) {
                        val dialog: Dialog = AutoPlayDialog(context, R.style.SlidingFullScreenDialogIntpr)
                        dialog.setTitle(null)
                        // ColorDrawable(0) makes the window
                        // background transparent.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        val window: Window? = dialog.window
                        window?.setBackgroundDrawable(ColorDrawable(0))
                        dialog.setOnDismissListener(DialogInterface.OnDismissListener { })
                        if (activity != null && !dialog.isShowing) {
                            dialog.show()
                            SoundHandler.playPopupSound(context)
                        }
                        Utilities.logD("GameTutorial", "autoPlay - Showing")
                    }
                    val prefs: SharedPreferences = preferences!!.preferences
                    prefs.edit().putInt("auto_play_times", prefs.getInt("auto_play_times", 0) + 1).apply()
                }
                val layer1 = layer2
                if (layer1 != null) {
                    layer1.animateAutoPointer(position)
                }
            } else {
                presenter?.setAutoPlay(position, false)
            }
            // Only player changes go to the server. Server-driven calls pass notifyServer as false.
            if (notifyServer) {
                val currentMultiplayer = multiplayer
                if (currentMultiplayer != null) {
                    val player = playerForUser
                    if (player != null) {
                        if (enabled) {
                            currentMultiplayer.updateAutoPlay(1, player.playerSeq.toString())
                            return
                        }
                        currentMultiplayer.updateAutoPlay(-1, player.playerSeq.toString())
                    }
                }
            }
        }
    }

    /**
     * In a multiplayer match, when the session has no user id, a known lobby user stops the call
     * here; any other case asks the session to fetch users.
     */
    override fun onInviteUser(position: Player.PlayerPosition?, userId: String?) {
        if (GameHelper.isMultiPlayerMatch(matchType)) {
            val currentMultiplayer = multiplayer
            if (currentMultiplayer != null && currentMultiplayer.getUserId() == null) {
                val map = userMap
                if (map != null && map.containsKey(userId)) {
                    val game = userMap!![userId]
                    if (game != null) {
                        game.user
                        game.multiPlayerStats
                        return
                    }
                    return
                }
            }
            multiplayer?.fetchUsers { }
        }
    }

    /**
     * Shows the waiting-for-players message.
     */
    override fun onRoundStart() {
        if (tutorialTextB != null && isAdded) {
            tutorialTextB!!.text = getString(R.string.waiting_for_players)
        }
    }

    /**
     * Rebuilds the bottom hand from the presenter's cardsListPlayerBottom and clears any deal
     * placeholders. Each card gets an id from Constants.cardResIds by index, so the hand must not be
     * larger than that array.
     */
    fun createCardViews(z: Boolean) {
        // Deal placeholders and the old hand are cleared first, so a rebuild never leaves
        // duplicate views.
        val group: ViewGroup? = rootView!!.findViewById<RelativeLayout>(R.id.cardDistributionAnimationParent)
        group?.removeAllViews()
        val layout = rootView!!.findViewById<LinearLayout>(R.id.bottomCards)
        layout.removeAllViews()
        if (presenter != null) {
            Utilities.logD(
                "GameTutorial",
                "refresh createCardView size = " + presenter!!.getGameData().cardsListPlayerBottom.size
            )
            var i = 0
            while (i < presenter!!.getGameData().cardsListPlayerBottom.size) {
                val view = ImageView(activity)
                val params = LinearLayout.LayoutParams(cardWidth, cardHeight)
                // 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, which pins each card to the
                // bottom centre of the row.
                params.gravity = 81
                val ids = Constants.cardResIds
                view.id = ids[i]
                if (i == 0) {
                    params.setMargins(0, 0, 0, (-cardHeight * 0.4000000059604645).toInt())
                }
                if (i > 0) {
                    // Each card after the first overlaps the previous one by 40 percent of
                    // cardWidth, and every card sinks 40 percent of cardHeight below the row; with
                    // cardWidth 200 and cardHeight 280, that is -80 and -112 px.
                    params.setMargins((-cardWidth * 0.4f).toInt(), 0, 0, (-cardHeight * 0.4000000059604645).toInt())
                }
                val card = presenter!!.getGameData().cardsListPlayerBottom[i]
                view.tag = card.baseCard.cardTag
                view.layoutParams = params
                view.setImageResource(card.resId)
                view.setBackgroundResource(R.drawable.card_shadow)
                view.setPadding((cardWidth * 0.09f).toInt(), 0, 0, 0)
                Utilities.logD("GameTutorial", "createCardView() : CurrPlayer = cardId = " + ids[i])
                Utilities.logD("GameTutorial", "createCardView() : cardWidth = $cardWidth cardHeight $cardHeight")
                // The card keeps its view id, so later code can find this view by id as well as by
                // tag.
                card.cardId = ids[i]
                view.setOnTouchListener(this)
                layout.addView(view)
                i++
            }
        }
        // The row becomes visible in a post on the first card view, after that view has been laid
        // out.
        layout.visibility = View.INVISIBLE
        val gamePresenter = presenter
        if (gamePresenter != null && gamePresenter.getGameData() != null
            && presenter!!.getGameData().cardsListPlayerBottom.size > 0
        ) {
            val view = rootView!!.findViewById<View>(presenter!!.getGameData().cardsListPlayerBottom[0].cardId)
            view.post { layout.visibility = View.VISIBLE }
            var i = 0
            while (i < presenter!!.getGameData().cardsListPlayerBottom.size) {
                val view1 = rootView!!.findViewById<View>(presenter!!.getGameData().cardsListPlayerBottom[i].cardId)
                val heightPixels: Int
                if (activity != null) {
                    val metrics = DisplayMetrics()
                    activity!!.windowManager.defaultDisplay.getMetrics(metrics)
                    heightPixels = metrics.heightPixels
                } else {
                    heightPixels = 0
                }
                // Camera distance is density times display height, which softens the perspective
                // of the Y flip.
                view1.cameraDistance = resources.displayMetrics.density * heightPixels
                val animator = ObjectAnimator.ofFloat(view1, "rotationY", 180.0f, 0.0f)
                // Each card turns about Y from 180 to 0 degrees over 500 ms, staggered by 100 ms;
                // with 8 cards the last one starts at 750 ms and ends at 1250 ms.
                animator.startDelay = (i * 100 + 50).toLong()
                animator.duration = 500L
                animator.start()
                i++
            }
        }
    }

    /**
     * Handles a room update. Without enough coins for the bet room, it passes the room value to
     * setRewardStartTime and quits with a game-left log. Otherwise it stores the value in
     * MainActivity.lastCheckTime and clears the table. While the status is not 2 it shows the host
     * dialog; status 2 closes that dialog and shows the preparing-table strip.
     */
    override fun onRoomUpdated2(room: Room) {
        if (activity != null) {
            pendingBidSeconds = room.b
            if (!CommonUtil.hasEnoughCoins(RtmShared.findRoomValue(pendingBidSeconds, playedCount))) {
                if (activity != null) {
                    (activity as MainActivity).setRewardStartTime(RtmShared.findRoomValue(pendingBidSeconds, playedCount).toLong())
                }
                quitGame(true)
                return
            }
            val betRoom = pendingBidSeconds
            MainActivity.lastCheckTime = RtmShared.findRoomValue(betRoom, playedCount).toLong()
            Utilities.logI("GF_move_friends", "onRoomUpdated(): playerCount = " + GameHelper.getPlayerCount(room))
            Utilities.logD(
                "GF_move_friends",
                "onRoomUpdated(): Players i,j,k,l = " + room.p1 + "," + room.p2 + "," + room.p3 + "," + room.p4
            )
            resetTable()
            val status = room.s
            var isCreator = false
            if (status != 2) {
                val currentMultiplayer = multiplayer
                if (currentMultiplayer != null) {
                    // isCreator takes the session's isRoomFull result for this room.
                    isCreator = currentMultiplayer.isRoomFull(room)
                }
                val playerCount = GameHelper.getPlayerCount(room)
                if (playerCount >= 4 && isCreator) {
                    showHostDialog(2, playerCount, isCreator)
                    return
                }
                showHostDialog(1, playerCount, isCreator)
                return
            }
            if (room.s == 2) {
                dismissHostDialog()
                progressBarMMaking?.visibility = View.VISIBLE
                if (tutorialTextB != null && isAdded) {
                    tutorialTextB!!.visibility = View.VISIBLE
                    middleStrip!!.visibility = View.VISIBLE
                    val view: View? = tipsText
                    if (view != null) {
                        view.visibility = View.VISIBLE
                        val ss = tips!!
                        tipsText!!.text = ss[random!!.nextInt(ss.size)]
                        val runnable = tipsRunnable
                        tipsHandler!!.removeCallbacks(runnable)
                        tipsHandler!!.postDelayed(runnable, 3000L)
                    }
                    tutorialTextB!!.text = getString(R.string.prepare_table)
                }
            }
        }
    }

    /**
     * Closes every overlay this screen may own, plus the activity's drawer, settings, weekly and
     * bonus dialogs. Fragment dialogs are dismissed only while no state is saved, and the stats
     * side panel is hidden and slid left by its own width over 150 ms.
     */
    fun dismissDialogs() {
        if (quitDialog != null && context != null && !stateSaved && canUseDataInDialogs()) {
            quitDialog!!.dismiss()
            quitDialog = null
        }
        dismissScoreBoard()
        if (sideView != null && context != null) {
            ChatSideView.hideWithListener(sideView, PanelAnimationListener())
        }
        if (mainActivity != null && context != null) {
            mainActivity!!.closeDrawer()
        }
        if (mainActivity != null && context != null) {
            mainActivity!!.dismissSettingsDialog()
        }
        if (giftDialog != null && context != null && !stateSaved && canUseDataInDialogs()) {
            giftDialog!!.dismiss()
            giftDialog = null
        }
        if (sideView != null && context != null) {
            val view = sideView!!
            val view1 = view.findViewById<View>(R.id.rl_root_dialog_stats3)
            val panelWidth = if (view1 != null) view1.context.resources.getDimension(R.dimen.dialog_stats_side_w) else 0.0f
            if (view1 != null) {
                AnimationUtil.translateView(view1, 0.0f, -panelWidth, 0.0f, 0.0f, 150L, null)
            }
        }
        if (activity != null && activity is MainActivity) {
            val act = activity as MainActivity
            if (!act.isFinishing) {
                val dialog = act.kingOfWeekDialog
                if (dialog != null && dialog.isShowing) {
                    act.kingOfWeekDialog!!.dismiss()
                    act.kingOfWeekDialog = null
                }
            }
            val act1 = activity as MainActivity
            val rewardDialog = act1.freeBonusDialog
            if (rewardDialog != null && rewardDialog.isShowing) {
                act1.freeBonusDialog!!.dismiss()
            }
        }
    }

    /**
     * Tapping a player tries to send a buddy request. The user must be a Facebook user, and the
     * target must be a known lobby user who passes checkBuddyAllowed; an unknown user triggers a
     * fetch instead.
     */
    override fun onPlayerSelected(position: Player.PlayerPosition?, userId: String?) {
        if (!userLoggedIn) {
            context
            val toast = FontCache.CustomToast.getInstance()
            toast.message = getString(R.string.me_not_logged_in_fb)
            toast.show()
            return
        }
        val map = userMap
        if (map != null && map.containsKey(userId)) {
            val game = userMap!![userId]!!
            val s1 = checkBuddyAllowed(position, game.user.p, userId)
            if (s1 != null) {
                val user = game.user
                addFriendRequest(user.n, user.c, user.a, s1)
                return
            }
        } else {
            val currentMultiplayer = multiplayer
            if (currentMultiplayer != null && presenter != null && position != null) {
                currentMultiplayer.fetchUsers { }
            }
        }
    }

    /**
     * Moves a played card to its trick slot. An opponent card starts at its entry point and flies
     * in with a turn. The user's card is taken out of the hand: its screen location is read, the
     * hand view is removed, and a new copy at 1.5 scale flies from that spot to the centre without
     * turning. Afterwards the remaining playable cards drop back to the resting margin, and the
     * turn glow and tag stop.
     */
    override fun animateCardPlay(
        card: Card?,
        position: Player.PlayerPosition?,
        callback: GameView.AnimationCallback?
    ) {
        Utilities.logD(
            "GameTutorial",
            StringBuilder("animateCardToTable : card = ")
                .append(if (card != null) card.baseCard.cardValue else null).append(" playerPosition ")
                .append(position).toString()
        )
        var i = 0
        if (position == Player.PlayerPosition.PLAYER_RIGHT) {
            tableCardRightView!!.setImageResource(0)
            tableCardRightView!!.x = rightStartX.toFloat()
            tableCardRightView!!.y = rightY.toFloat()
            tableCardRightView!!.setImageResource(card!!.resId)
            tableCardRightView!!.bringToFront()
            animateCardTo(tableCardRightView!!, rightX, rightY, callback, false)
        } else if (position == Player.PlayerPosition.PLAYER_LEFT) {
            tableCardLeftView!!.setImageResource(0)
            tableCardLeftView!!.x = 0f
            tableCardLeftView!!.y = leftY.toFloat()
            tableCardLeftView!!.setImageResource(card!!.resId)
            tableCardLeftView!!.bringToFront()
            animateCardTo(tableCardLeftView!!, leftX, leftY, callback, false)
        } else if (position == Player.PlayerPosition.PLAYER_TOP) {
            tableCardTopView!!.setImageResource(0)
            tableCardTopView!!.x = topX.toFloat()
            tableCardTopView!!.y = 0f
            tableCardTopView!!.setImageResource(card!!.resId)
            tableCardTopView!!.bringToFront()
            // The top card travels from y 0 down to topY at centerX.
            animateCardTo(tableCardTopView!!, centerX, topY, callback, false)
        } else if (position == Player.PlayerPosition.PLAYER_BOTTOM) {
            val view = rootView!!.findViewWithTag<ImageView>(card!!.baseCard.cardTag)
            tableCardBottomView = view
            val location = IntArray(2)
            if (view != null) {
                view.getLocationOnScreen(location)
                val parent = tableCardBottomView!!.parent as ViewGroup?
                parent?.removeView(tableCardBottomView)
            }
            Utilities.logD(
                "GameTutorial",
                "animateCardToTable : bottom_card = " + tableCardBottomView + " points " + location[0] + "," + location[1]
                        + " cardToMove.getResId() " + card.resId
            )
            tableCardBottomView = null
            tableCardBottomView = ImageView(context)
            tableCardBottomView!!.layoutParams = LinearLayout.LayoutParams(cardWidth, cardHeight)
            tableCardBottomView!!.setImageResource(card.resId)
            tableCardBottomView!!.scaleX = 1.5f
            tableCardBottomView!!.scaleY = 1.5f
            tableCardBottomView!!.x = location[0].toFloat()
            tableCardBottomView!!.y = location[1].toFloat()
            val layout: LinearLayout? = rootView!!.findViewById(R.id.bottomCardParent)
            bottomCardParent = layout
            layout?.removeAllViews()
            bottomCardParent!!.addView(tableCardBottomView)
            bottomCardParent!!.bringToFront()
            bottomCardParent!!.visibility = View.VISIBLE
            animateCardTo(tableCardBottomView!!, centerX, bottomY, callback, true)
            // Playable cards return to full opacity and to the resting margin of -40 percent of
            // cardHeight, undoing the lift from the turn start.
            currentPlayable = presenter!!.getPlayableCards()
            if (currentPlayable != null) {
                while (i < currentPlayable!!.size) {
                    val view1 = rootView!!.findViewWithTag<View>(currentPlayable!![i].baseCard.cardTag)
                    if (view1 != null) {
                        view1.alpha = 1.0f
                    }
                    val restingMargin = (-cardHeight * 0.4f).toInt()
                    if (view1 != null) {
                        val layoutParams = view1.layoutParams as LinearLayout.LayoutParams
                        layoutParams.bottomMargin = restingMargin
                        view1.layoutParams = layoutParams
                    }
                    i++
                }
            }
        }
        val view = rootView!!.findViewById<ImageView>(R.id.glowForBottomPlayer)
        view.visibility = View.INVISIBLE
        val animation = view.animation
        view.animation = null
        animation?.cancel()
        val view1: View? = rootView!!.findViewById<TextView>(R.id.your_turn_tag)
        if (view1 != null) {
            view1.visibility = View.INVISIBLE
            val animation1 = view1.animation
            view1.animation = null
            animation1?.cancel()
        }
    }

    /**
     * Exceptions from dismiss are logged, and the field is cleared only when dismiss succeeds.
     */
    fun dismissHostDialog() {
        try {
            if (hostDialog != null && context != null && canUseDataInDialogs()) {
                hostDialog!!.dismiss()
                hostDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtil.logException(e)
        }
    }

    /**
     * Loading state turns the user's auto-play marker on or off locally; the server is not told.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (context != null && isVisible) {
            updateAutoPlay(Player.PlayerPosition.PLAYER_BOTTOM, isLoading, false)
        }
    }

    /**
     * Restores every seat's bid from the server snapshot.
     */
    override fun onBidUpdated(bid: Bid?) {
        Utilities.logD("GF_move_BidL", "(move) onUpdateBidAll")
        if (context != null && presenter != null && bid != null) {
            Utilities.logD("GF_move_BidL", "(move) onUpdateBidAll++ bid: $bid")
            val list = GameHelper.getBidList(bid)
            Utilities.logD("GF_move_BidL", "(move) onUpdateBidAll bidPlayers - " + list.size)
            presenter!!.restoreBids(list)
        }
    }

    /**
     * Skipped while the fragment state is saved, like the other dismiss helpers.
     */
    fun dismissBidDialog() {
        if (makeABidDialog != null && context != null && !stateSaved && canUseDataInDialogs()) {
            makeABidDialog!!.dismiss()
            makeABidDialog = null
        }
    }

    /**
     * Server hand update. During a started match with every card id present, it replaces the
     * user's hand and then either runs the deal animation or rebuilds the hand at once; with ids
     * missing it does nothing. Before the match starts and with a status, it sets up the match
     * through onInitialState, deals or rebuilds the same way, animates the fee deduction and
     * cancels the start retry.
     */
    override fun onCardsChanged(ids: CardIds?, status: PlayerStatus?, users: Users?, z: Boolean, l: Long) {
        Utilities.logD(
            "GameTutorial",
            "(move) onCardsChanged CardsL: CardIds$ids, playerstatus $status : showCardsL = $z"
        )
        if (ids != null) {
            if (presenter != null) {
                Utilities.logD(
                    "GameTutorial",
                    "(move) onCardsChanged CardsL: gamePresenter.isMatchStarted()" + presenter!!.gameData.isMatchStarted
                )
            }
            val gamePresenter = presenter
            if (gamePresenter != null && gamePresenter.gameData.isMatchStarted && playerForUser != null) {
                if (GameHelper.hasAllCardIds(ids)) {
                    playerForUser!!.playerPosition
                    val list = GameHelper.buildCardsList2(ids)
                    if (presenter!!.getGameData() != null) {
                        presenter!!.getGameData().resetCards(playerForUser!!.playerPosition, list)
                    }
                    // l works as a threshold: 1000 or more gives the animated deal after 1 s, and
                    // smaller values give the instant rebuild.
                    if (l >= 1000L) {
                        Handler().postDelayed({ onCardsDealt(null as CardDistribution?) }, 1000L)
                        return
                    }
                    if (l >= 1000L) {
                        onCardsDealt(null as CardDistribution?)
                        return
                    }
                    Utilities.logD("GameTutorial", "refresh initCards")
                    createCardViews(true)
                    return
                }
            } else if (status != null) {
                onInitialState(ids, status, users)
                if (l >= 1000L) {
                    onCardsDealt(null as CardDistribution?)
                } else {
                    Utilities.logD("GameTutorial", "refresh initCards")
                    createCardViews(true)
                }
                if (activity != null) {
                    val betRoom = pendingBidSeconds
                    val amount: Int = if (betRoom >= 0) {
                        RtmShared.findRoomValue(betRoom, playedCount)
                    } else {
                        0
                    }
                    // The fee badge waits 2.5 s, then over 1 s rises by two avatar sizes while
                    // fading in, and is removed at the end; fillAfter holds its end state until
                    // then.
                    if (amount > 0) {
                        val root = rootView
                        val view: TextView?
                        val view1: View?
                        if (root != null) {
                            view = root.findViewById(R.id.noOfCoinsDeducted)
                            view1 = rootView!!.findViewById<RelativeLayout>(R.id.coinDesuctionParent)
                        } else {
                            view = null
                            view1 = null
                        }
                        if (view != null && view1 != null) {
                            view.text = "" + amount
                            val avatarSize = resources.getDimension(R.dimen.avatar_img_size).toInt()
                            view1.visibility = View.VISIBLE
                            val animation = TranslateAnimation(0.0f, 0.0f, 0.0f, (-avatarSize * 2).toFloat())
                            val animation1 = AlphaAnimation(0.0f, 1.0f)
                            val set = AnimationSet(true)
                            set.addAnimation(animation)
                            set.addAnimation(animation1)
                            set.startOffset = 2500L
                            set.duration = 1000L
                            set.fillAfter = true
                            view1.startAnimation(set)
                            set.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation) {}

                                override fun onAnimationEnd(animation: Animation) {
                                    view1.visibility = View.GONE
                                }

                                override fun onAnimationRepeat(animation: Animation) {}
                            })
                        }
                    }
                }
                // Cards have arrived, so the pending start retry is no longer needed.
                val retryHandler = startRetryHandler
                if (retryHandler != null) {
                    retryHandler.removeCallbacks(startRetryRunnable)
                    startRetryHandler = null
                }
            }
        }
    }

    /**
     * Overrides the global deal count only for positive values.
     */
    override fun onScoreUpdated(maxDeals: Int, i1: Int) {
        if (maxDeals > 0) {
            GameData.MAX_DEALS_IN_GAME = maxDeals
        }
    }

    /**
     * Dismissed only while the fragment state is not saved, like the other dialogs.
     */
    fun dismissScoreBoard() {
        if (scoreBoard != null && context != null && !stateSaved && canUseDataInDialogs() && fragmentManager != null
            && !fragmentManager!!.isStateSaved
        ) {
            scoreBoard!!.dismiss()
            scoreBoard = null
        }
    }

    /**
     * Only logs the message.
     */
    override fun onErrorMessage(errorMessage: String?) {
        Utilities.logI("GF_move_friends", "onRoomJoined() : room = $errorMessage")
    }

    /**
     * Makes the next button a second trigger for the OK button, so a tap runs whatever click
     * listener the OK button holds.
     */
    fun enableNextButton() {
        nextButton!!.visibility = View.VISIBLE
        nextButton!!.alpha = 1.0f
        nextButton!!.isEnabled = true
        nextButton!!.setOnClickListener { tutorialOkButton!!.performClick() }
    }

    /**
     * Sweeps all four trick cards together off the screen edge on the winner's side. Left goes to
     * x = -cardWidth, right to x = rightStartX + cardWidth, top to y = -cardHeight, and bottom to
     * y = cardHeight + screenHeight / 2 + bottomY. Only the right card's set reports the end, so
     * the callback fires only if that view exists.
     */
    override fun animatePlayerTurn(position: Player.PlayerPosition, callback: GameView.AnimationCallback?) {
        var x = 0
        val y: Int
        if (position == Player.PlayerPosition.PLAYER_LEFT) {
            x = 0 - cardWidth
            y = leftY
        } else if (position == Player.PlayerPosition.PLAYER_RIGHT) {
            x = rightStartX + cardWidth
            y = rightY
        } else if (position == Player.PlayerPosition.PLAYER_TOP) {
            x = centerX
            y = 0 - cardHeight
        } else if (position == Player.PlayerPosition.PLAYER_BOTTOM) {
            x = centerX
            y = cardHeight + screenHeight / 2 + bottomY
        } else {
            y = 0
        }
        val set = animateToPos(tableCardTopView, x, y)
        val set1 = animateToPos(tableCardLeftView, x, y)
        val set2 = animateToPos(tableCardRightView, x, y)
        val set3 = animateToPos(tableCardBottomView, x, y)
        set2?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                callback?.onAnimationEnd()
            }
        })
        set?.start()
        set3?.start()
        set1?.start()
        set2?.start()
    }

    /**
     * When the user must bid, closes the score board and starts the presenter's bid flow; the
     * callback's result is ignored.
     */
    override fun onTurnChanged() {
        Utilities.logD("GameTutorial", "(move) bidListener onMakeBid " + context + "  " + isVisible + " " + presenter)
        if (context != null && isVisible && presenter != null) {
            Utilities.logD("GameTutorial", "(move) bidListener onMakeBid - gameView not null")
            dismissScoreBoard()
            presenter!!.makeBidCurrentUser { _, _ -> }
        }
    }

    /**
     * Enables the next button with the action for the current step; disableNextButton undoes this.
     */
    fun setNextButtonListener(listener: View.OnClickListener) {
        nextButton!!.visibility = View.VISIBLE
        nextButton!!.alpha = 1.0f
        nextButton!!.isEnabled = true
        nextButton!!.setOnClickListener(listener)
    }

    /**
     * Hides the seat's bid badge on layer2.
     */
    override fun highlightPlayer(position: Player.PlayerPosition) {
        if (layer2 != null && context != null) {
            Utilities.logD("GameTutorial", "(move) bidListener clearBidInView - $position")
            layer2!!.hideBidParent(position)
        }
    }

    override fun clearPlayerBid(position: Player.PlayerPosition?) {}

    /**
     * Releases the presenter, clears the main container, stops the bid and gift handlers, stamps
     * last_played_time and closes dialogs. The search timer, tips and hint handlers are left as
     * they are.
     */
    fun releaseAll() {
        val gamePresenter = presenter
        if (gamePresenter != null) {
            gamePresenter.release()
            presenter = null
        }
        mainViewContainer?.removeAllViews()
        val handler = bidHandler
        if (handler != null) {
            handler.removeCallbacksAndMessages(null)
            bidHandler = null
        }
        val userPrefs = preferences
        if (userPrefs != null) {
            val currentTimeMillis = System.currentTimeMillis()
            userPrefs.preferences.edit().putLong("last_played_time", currentTimeMillis).apply()
        }
        dismissDialogs()
        dismissBidDialog()
        dismissHostDialog()
        val bottomHandler = bottomGiftHandler
        if (bottomHandler != null) {
            bottomHandler.removeCallbacks(hideBottomGift)
            bottomGiftHandler = null
        }
        val rightHandler = rightGiftHandler
        if (rightHandler != null) {
            rightHandler.removeCallbacks(hideRightGift)
            rightGiftHandler = null
        }
        val topHandler = topGiftHandler
        if (topHandler != null) {
            topHandler.removeCallbacks(hideTopGift)
            topGiftHandler = null
        }
        val leftHandler = leftGiftHandler
        if (leftHandler != null) {
            leftHandler.removeCallbacks(hideLeftGift)
            leftGiftHandler = null
        }
    }

    /**
     * Search failed: shows the failure message and hides the progress bar.
     */
    override fun onTimeout() {
        if (tutorialTextB != null && isAdded) {
            tutorialTextB!!.text = getString(R.string.match_failed)
        }
        progressBarMMaking?.visibility = View.GONE
        Utilities.logD("GameTutorial", "Match Failed")
    }

    /**
     * Shows the progress bar again.
     */
    override fun onStateReset() {
        progressBarMMaking?.visibility = View.VISIBLE
    }

    override fun showTeamScoreDialog(
        list: List<*>?,
        maxDeals: Int,
        z: Boolean,
        listener: DialogCancelListener?,
        z1: Boolean,
        score: SpadeTeamScore?
    ) {
    }

    override fun onWinnerAnnounced() {}

    /**
     * Highlights or clears a seat on layer2 and tells it whether this is a multiplayer match.
     */
    override fun setPlayerActive(position: Player.PlayerPosition?, active: Boolean) {
        if (layer2 != null && context != null && position != null) {
            val isMultiplayer = GameHelper.isMultiPlayerMatch(matchType)
            layer2!!.setActivePlayer(position, active, isMultiplayer)
        }
    }

    /**
     * Updates the lobby. When a timestamp for the user is found, the search countdown restarts at
     * 35 s after that moment: joined 5 s ago gives 35000 - 5000 = 30000 ms, shown as 00:30. Each
     * new lobby uid is added to userMap once and passed to the session, and any non-empty list
     * refreshes the seat layer.
     */
    override fun onLobbyUsers(users: LobbyUsers) {
        if (context != null) {
            Utilities.logD("GameTutorial", "lobbyL - updateUsersConnected = " + users.toString())
            val auth: FirebaseAuth? = mainActivity?.firebaseAuth
            val uid: String? = if (auth != null) auth.uid else ""
            val userTimestamp = GameHelper.getCurrUserTimeStamp2(users, uid)
            Utilities.logD("GameTutorial", "lobbyL - updateUsersConnected serverTimeStampCurrUser = $userTimestamp")
            if (userTimestamp != null) {
                val convertServerTimestampToLocal = ServerTimeSyncer.getInstance().convertServerTimestampToLocal(userTimestamp)
                val localTime = ServerTimeSyncer.getInstance().getLocalTime(System.currentTimeMillis())
                val timeLeft = convertServerTimestampToLocal - localTime + 35000L
                Utilities.logD(
                    "GameTutorial",
                    "lobbyL : serverTimeInLocal=$convertServerTimestampToLocal : localTime=$localTime : latency=$timeLeft"
                )
                val handler = timerHandler
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null)
                    timerHandler = null
                }
                searchTimeLeft = timeLeft
                updateSearchTimer()
                timerHandler = Handler()
                timerHandler!!.postDelayed(searchTimerRunnable, 1000L)
            }
            val list = GameHelper.buildLobbyPlayers(users, uid)
            if (userMap == null) {
                userMap = HashMap()
            }
            if (list != null) {
                for (info in list) {
                    Objects.toString(userMap)
                    if (!userMap!!.containsKey(info.uId)) {
                        val user = User()
                        user.n = info.playerName
                        user.a = info.avatar
                        user.c = info.country
                        user.p = info.status
                        val game = UserWithMPStatsBeforeGame()
                        game.user = user
                        game.uid = info.uId
                        userMap!![info.uId] = game
                        val currentMultiplayer = multiplayer
                        if (currentMultiplayer != null && mainActivity != null) {
                            currentMultiplayer.onRoomData(info.uId, userMap)
                        }
                    }
                }
            }
            if (list != null && list.size > 0) {
                createAndShowLayer2("updateUsersConnected", list)
            }
        }
    }

    /**
     * Hides the waiting strip, tips, progress bar and countdown and stops the tip loop. The tips
     * views and tipsHandler must exist whenever tutorialTextB does.
     */
    fun resetTable() {
        val view = tutorialTextB
        if (view != null) {
            view.text = ""
            tutorialTextB!!.visibility = View.GONE
            tipsText!!.visibility = View.GONE
            middleStrip!!.visibility = View.GONE
            tipsHandler!!.removeCallbacks(tipsRunnable)
        }
        progressBarMMaking?.visibility = View.GONE
        val view1 = timeoutText
        if (view1 != null) {
            view1.text = ""
            timeoutText!!.visibility = View.GONE
        }
    }

    override fun onDisconnected() {}

    /**
     * Closes a bid dialog that is still open when the game ends.
     */
    override fun endGame() {
        Utilities.logD("GameTutorial", "(move) dismissBidPopup")
        if (context != null && isVisible) {
            Utilities.logD("GameTutorial", "(move) dismissBidPopup ++")
            dismissBidDialog()
        }
    }

    /**
     * Slides the rank panel from rankOffset to 0 or its own width, toggling, over 700 ms. The arrow turns 180
     * degrees at the end.
     */
    fun animateRankPanel() {
        val view: View? = rankParent
        if (view != null && rankArrow != null && rankRoot != null) {
            val width = view.width
            val start = rankOffset
            // end is captured by the listener, so onAnimationEnd stores this slide's target even
            // if rankOffset changed in the meantime.
            val end = if (start == 0) width else 0
            rankAnimator = ValueAnimator.ofInt(start, end)
            rankAnimator!!.addUpdateListener { animator ->
                rankRoot!!.translationX = (animator.animatedValue as Int).toFloat()
            }
            rankAnimator!!.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    rankOffset = end
                    rankArrow!!.rotation = rankArrow!!.rotation + 180f
                }
            })
            rankAnimator!!.duration = 700L
            rankAnimator!!.start()
        }
    }

    /**
     * Shows a dash instead of a bid for the seat.
     */
    override fun markPlayerPassed(position: Player.PlayerPosition) {
        if (layer2 != null && context != null) {
            layer2!!.showDashBid(position)
        }
    }

    /**
     * Animates a gift from sender to receiver. The receiver's seat picks the gift view and
     * schedules its hiding after 3 s, and a repeat gift restarts that timer. The sender sets the
     * start point: bottom from (topX, screenHeight), right from (rightStartX, rightY), top from
     * (topX, 0) and left from (0, leftY). The target is the receiver's avatar gift point plus part
     * of the glow size, or 0 when that point is unknown, and the view grows to 2.5 times over 1 s.
     */
    override fun onPlayerDetails(senderSeq: String?, receiverSeq: String?, giftId: String?) {
        val gamePresenter = presenter
        if (gamePresenter != null && rootView != null) {
            val receiverPosition: Player.PlayerPosition?
            val senderPosition: Player.PlayerPosition?
            if (senderSeq != null && receiverSeq != null && giftId != null) {
                receiverPosition = gamePresenter.getPlayerBySeq(GameHelper.parseSequence(receiverSeq)).playerPosition
                senderPosition = presenter!!.getPlayerBySeq(GameHelper.parseSequence(senderSeq)).playerPosition
            } else {
                senderPosition = null
                receiverPosition = null
            }
            val view: View?
            if (receiverPosition != null && receiverPosition == Player.PlayerPosition.PLAYER_BOTTOM) {
                view = rootView!!.findViewById<ImageView>(R.id.bottomPlayerGift)
                if (bottomGiftHandler == null) {
                    bottomGiftHandler = Handler()
                }
                bottomGiftHandler!!.removeCallbacks(hideBottomGift)
                bottomGiftHandler!!.postDelayed(hideBottomGift, 3000L)
            } else if (receiverPosition != null && receiverPosition == Player.PlayerPosition.PLAYER_RIGHT) {
                view = rootView!!.findViewById<ImageView>(R.id.rightPlayerGift)
                if (rightGiftHandler == null) {
                    rightGiftHandler = Handler()
                }
                rightGiftHandler!!.removeCallbacks(hideRightGift)
                rightGiftHandler!!.postDelayed(hideRightGift, 3000L)
            } else if (receiverPosition != null && receiverPosition == Player.PlayerPosition.PLAYER_TOP) {
                view = rootView!!.findViewById<ImageView>(R.id.topPlayerGift)
                if (topGiftHandler == null) {
                    topGiftHandler = Handler()
                }
                topGiftHandler!!.removeCallbacks(hideTopGift)
                topGiftHandler!!.postDelayed(hideTopGift, 3000L)
            } else if (receiverPosition != null && receiverPosition == Player.PlayerPosition.PLAYER_LEFT) {
                view = rootView!!.findViewById<ImageView>(R.id.leftPlayerGift)
                if (leftGiftHandler == null) {
                    leftGiftHandler = Handler()
                }
                leftGiftHandler!!.removeCallbacks(hideLeftGift)
                leftGiftHandler!!.postDelayed(hideLeftGift, 3000L)
            } else {
                view = null
            }
            if (senderPosition != null && view != null && rootView != null && giftId != null) {
                val drawable: Drawable? = DrawableResources.getDrawableByName(context, giftId)
                if (drawable != null) {
                    view.background = null
                    view.background = drawable
                    senderPosition.toString()
                    Objects.toString(receiverPosition)
                    val position = Player.PlayerPosition.PLAYER_BOTTOM
                    val startX: Int = if (senderPosition == position) {
                        topX
                    } else if (senderPosition == Player.PlayerPosition.PLAYER_RIGHT) {
                        rightStartX
                    } else if (senderPosition == Player.PlayerPosition.PLAYER_TOP) {
                        topX
                    } else {
                        senderPosition == Player.PlayerPosition.PLAYER_LEFT
                        0
                    }
                    val fromX = startX.toFloat()
                    if (giftGlowSize <= 0 && activity != null) {
                        giftGlowSize = resources.getDimension(R.dimen.player_img_glow_size).toInt()
                    }
                    // Target x of the gift, next to the receiving player's avatar
                    var toY = 0.0f
                    val toX: Float
                    if (receiverPosition == null || receiverPosition != position) {
                        if (receiverPosition != null && receiverPosition == Player.PlayerPosition.PLAYER_RIGHT) {
                            val cardView = layer2?.rightPlayer
                            toX = if (cardView != null && cardView.giftX > 0.0f) {
                                // Example: giftGlowSize 60 and giftX 900 give a target x of 918.
                                giftGlowSize * 0.3f + cardView.giftX
                            } else {
                                0.0f
                            }
                        } else if (receiverPosition != null && receiverPosition == Player.PlayerPosition.PLAYER_TOP) {
                            val cardView = layer2?.topPlayer
                            toX = if (cardView != null && cardView.giftX > 0.0f) {
                                giftGlowSize * 0.35f + cardView.giftX
                            } else {
                                0.0f
                            }
                        } else if (receiverPosition != null && receiverPosition == Player.PlayerPosition.PLAYER_LEFT) {
                            val layer = layer2
                            toX = if (layer != null && layer.topPlayer != null && layer.leftPlayer.giftX > 0.0f) {
                                giftGlowSize * 0.3f + layer.leftPlayer.giftX
                            } else {
                                0.0f
                            }
                        } else {
                            toX = 0.0f
                        }
                    } else {
                        val cardView = layer2?.bottomPlayer
                        toX = if (cardView != null && cardView.giftX > 0.0f) {
                            giftGlowSize * 0.35f + cardView.giftX
                        } else {
                            0.0f
                        }
                    }
                    val fromY: Float = if (senderPosition == position) {
                        screenHeight.toFloat()
                    } else if (senderPosition == Player.PlayerPosition.PLAYER_RIGHT) {
                        rightY.toFloat()
                    } else if (senderPosition == Player.PlayerPosition.PLAYER_TOP
                        || senderPosition != Player.PlayerPosition.PLAYER_LEFT
                    ) {
                        0f
                    } else {
                        leftY.toFloat()
                    }
                    if (giftGlowSize <= 0 && activity != null) {
                        giftGlowSize = resources.getDimension(R.dimen.player_img_glow_size).toInt()
                    }
                    // Target y of the gift
                    if (receiverPosition != null && receiverPosition == position) {
                        val cardView = layer2?.bottomPlayer
                        if (cardView != null && cardView.giftY > 0.0f) {
                            toY = giftGlowSize * 0.3f + cardView.giftY
                        }
                    } else if (receiverPosition != null && receiverPosition == Player.PlayerPosition.PLAYER_RIGHT) {
                        val cardView = layer2?.rightPlayer
                        if (cardView != null && cardView.giftY > 0.0f) {
                            toY = giftGlowSize * 0.3f + cardView.giftY
                        }
                    } else if (receiverPosition != null && receiverPosition == Player.PlayerPosition.PLAYER_TOP) {
                        val cardView = layer2?.topPlayer
                        if (cardView != null && cardView.giftY > 0.0f) {
                            toY = giftGlowSize * 0.3f + cardView.giftY
                        }
                    } else if (receiverPosition != null && receiverPosition == Player.PlayerPosition.PLAYER_LEFT) {
                        val layer = layer2
                        if (layer != null && layer.topPlayer != null && layer.leftPlayer.giftY > 0.0f) {
                            toY = giftGlowSize * 0.3f + layer.leftPlayer.giftY
                        }
                    }
                    hideView(view)
                    view.visibility = View.VISIBLE
                    view.x = fromX
                    view.y = fromY
                    val animator = ObjectAnimator.ofFloat(view, "x", toX)
                    val animator1 = ObjectAnimator.ofFloat(view, "y", toY)
                    val animator2 = ObjectAnimator.ofPropertyValuesHolder(
                        view,
                        PropertyValuesHolder.ofFloat("scaleX", 2.5f), PropertyValuesHolder.ofFloat("scaleY", 2.5f)
                    )
                    val set = AnimatorSet()
                    set.duration = 1000L
                    set.playTogether(animator, animator1, animator2)
                    set.start()
                }
            }
        }
    }

    /**
     * Derives all screen geometry once per instance, before any view exists, and creates the
     * handlers and tutorial resources.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        preferences = UserPreferences.getInstance(context)
        Objects.toString(bundle)
        screenWidth = Utilities.getScreenWidth(activity)
        val screenheight = Utilities.getScreenheight(activity)
        screenHeight = screenheight
        val reportedWidth = screenWidth
        // If the screen was measured in portrait the two sides are swapped, so screenWidth is the
        // longer one.
        if (reportedWidth < screenheight) {
            screenWidth = screenheight
            screenHeight = reportedWidth
        }
        // Card size and table positions are derived from the landscape screen size
        val width = screenWidth
        val cardW = width / 9
        cardWidth = cardW
        val cardWidthF = cardW.toFloat()
        cardHeight = (1.4f * cardWidthF).toInt()
        val cardH = cardHeight
        val halfWidth = width / 2
        val halfWidthF = halfWidth.toFloat()
        // With a 1800 × 1080 landscape screen: cardWidth 200, cardHeight 280, centerX 800, leftX
        // 620 and rightX 980, and before the lift bottomY 484, topY 232, rightY and leftY 400.
        centerX = (halfWidthF - cardWidthF * 0.5f).toInt()
        leftX = (halfWidth - cardW * 1.4).toInt()
        rightX = (cardWidthF * 0.4f + halfWidthF).toInt()
        val halfHeightF = (screenHeight / 2).toFloat()
        val cardHeightF = cardH.toFloat()
        bottomY = (halfHeightF - 0.2f * cardHeightF).toInt()
        topY = (halfHeightF - 1.1f * cardHeightF).toInt()
        topX = centerX
        rightStartX = width
        rightY = (halfHeightF - cardHeightF * 0.5f).toInt()
        leftY = rightY
        val density = resources.displayMetrics.density
        val heightPixels: Int
        if (activity != null) {
            val metrics = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(metrics)
            heightPixels = metrics.heightPixels
        } else {
            heightPixels = 0
        }
        val heightDp = heightPixels / density
        val liftF: Float
        // Picks how far to lift the table rows from the screen height in dp. Up to 400 dp it uses
        // 32 dp, or 50 dp when orientation is 1 (portrait). Above 400 dp and up to 720 dp it uses
        // 50 dp, and above 720 dp it uses 90 dp. The 0.0f result is reached only when heightDp is not a
        // number.
        if (heightDp <= 400.0f) {
            liftF = if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                density * 32.0f
            } else {
                density * 50.0f
            }
        } else if (!(heightDp > 400.0f) || !(heightDp <= 720.0f)) {
            liftF = if (heightDp > 720.0f) {
                density * 90.0f
            } else {
                0.0f
            }
        } else {
            liftF = density * 50.0f
        }
        val lift = liftF.toInt()
        // An offset that truncates to zero falls back to 8% of the screen height. Otherwise 90% of
        // the offset is used. Example: 1080 px at density 3 is 360 dp, landscape, so 96 px. shift =
        // 86.4 and bottomY goes from 480 to 393, topY from 212 to 125, rightY and leftY from 391
        // to 304.
        if (lift <= 0) {
            val d = bottomY.toDouble()
            val shift = screenHeight * 0.08
            bottomY = (d - shift).toInt()
            topY = (topY - shift).toInt()
            rightY = (rightY - shift).toInt()
            leftY = (leftY - shift).toInt()
        } else {
            val d = bottomY.toDouble()
            val shift = lift * 0.9
            bottomY = (d - shift).toInt()
            topY = (topY - shift).toInt()
            rightY = (rightY - shift).toInt()
            leftY = (leftY - shift).toInt()
        }
        cameraBaseWidth = screenWidth
        cameraDistance = resources.displayMetrics.density * cameraBaseWidth
        // The handlers are created here on the main thread, before any view code posts to them.
        hintHandler = Handler()
        bidHandler = Handler()
        tipsHandler = Handler()
        // Entrance animation for the first tutorial hint, starting after 1.5 s and lasting 500 ms.
        tutorialAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_tute)
        tutorialAnimation!!.startOffset = 1500L
        tutorialAnimation!!.duration = 500L
        tips = resources.getStringArray(R.array.tips)
        random = Random()
        if (activity != null) {
            LogInUtil.getInstance()
            // Facebook users count as logged in for buddy features; friends are fetched only when
            // the token holds the user_friends permission.
            if (LogInUtil.isFacebookUser((activity as MainActivity).currentUser)) {
                userLoggedIn = true
                val token = AccessToken.getCurrentAccessToken()
                if (token != null && token.permissions.contains("user_friends")) {
                    LogInUtil.getInstance().getFbFriendsOrFetch { }
                }
            }
        }
        // Logs tutorial_begin on each onCreate while analytics is available.
        if (AnalyticsHelper.firebaseAnalytics != null) {
            val bundle1 = Bundle()
            AnalyticsHelper.logEventInternal("tutorial_begin", bundle1)
            Utilities.logD("AnalyticsHelper", "tutorial_begin Bundle $bundle1")
        }
    }

    /**
     * Inflates the game layout and applies the stored board background (b1, b2 or b3; other values
     * keep the layout's own). It sizes the three opponent trick cards to one card at 85 percent
     * scale and tilts allCardsParent 30 degrees about X using cameraDistance. It needs cardWidth
     * and cardHeight from onCreate.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        Objects.toString(rootView)
        rootView = inflater.inflate(R.layout.fragment_game, group, false)
        mainViewContainer = rootView!!.findViewById(R.id.fl_main_view)
        progressBarMMaking = rootView!!.findViewById(R.id.progressbar)
        roundText = rootView!!.findViewById(R.id.round_no)
        nextButton = rootView!!.findViewById(R.id.nextButton)
        val root = rootView
        val view: View?
        if (root != null) {
            view = root.findViewById(R.id.game_p_layout)
        } else {
            view = null
        }
        if (Storage.getInstance().currentBoardType == "b1") {
            if (view != null) {
                view.setBackgroundResource(0)
                view.setBackgroundResource(R.drawable.game_bg)
            }
        } else if (Storage.getInstance().currentBoardType == "b2") {
            if (view != null) {
                view.setBackgroundResource(0)
                view.setBackgroundResource(R.drawable.game_bg_1)
            }
        } else if (Storage.getInstance().currentBoardType == "b3" && view != null) {
            view.setBackgroundResource(0)
            view.setBackgroundResource(R.drawable.b3)
        }
        tableCardTopView = rootView!!.findViewById(R.id.top_card)
        tableCardRightView = rootView!!.findViewById(R.id.right_card)
        tableCardLeftView = rootView!!.findViewById(R.id.left_card)
        tableCardTopView!!.layoutParams.width = cardWidth
        tableCardTopView!!.layoutParams.height = cardHeight
        tableCardRightView!!.layoutParams.width = cardWidth
        tableCardRightView!!.layoutParams.height = cardHeight
        tableCardLeftView!!.layoutParams.width = cardWidth
        tableCardLeftView!!.layoutParams.height = cardHeight
        tableCardLeftView!!.scaleX = 0.85f
        tableCardLeftView!!.scaleY = 0.85f
        tableCardRightView!!.scaleX = 0.85f
        tableCardRightView!!.scaleY = 0.85f
        tableCardTopView!!.scaleX = 0.85f
        tableCardTopView!!.scaleY = 0.85f
        val view1: View = rootView!!.findViewById<RelativeLayout>(R.id.allCardsParent)
        view1.cameraDistance = cameraDistance
        view1.rotationX = 30.0f
        view1.bringToFront()
        // The main container is brought above the tilted table, so side panels draw on top of it.
        mainViewContainer!!.bringToFront()
        if (activity != null) {
            (activity as MainActivity).handleGameExit()
        }
        return rootView
    }

    /**
     * Drops the activity reference before releaseAll, so the activity parts that mainActivity
     * guards are skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainActivity = null
        releaseAll()
    }

    /**
     * For non-multiplayer matches, the stored game snapshot is cleared on resume, after
     * onViewCreated has read it.
     */
    override fun onResume() {
        super.onResume()
        if (!GameHelper.isMultiPlayerMatch(matchType)) {
            Storage.getInstance().gameData = null
        }
    }

    /**
     * Saves what each match type needs to restart. The tutorial adds players, infoJson and the
     * dialog flags. Random players save the session key, mode, bet room and coins, and friends
     * save the key, bet room and infoJson. Every other type, the tutorial included, saves the full
     * GameData as JSON.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        stateSaved = true
        if (matchType == GameData.MatchType.MATCH_TUTORIAL) {
            if (players != null) {
                val playerList = playersJson
                if (playerList != null) {
                    bundle.putString("playerList", playerList)
                }
            }
            val json = infoJson
            if (json != null) {
                bundle.putString("infoJson", json.toString())
            }
            bundle.putBoolean("isScoreBoardShowing", scoreBoardShowing)
            bundle.putBoolean("makeABidDialogShowing", makeABidDialogShowing)
        }
        // matchType must be set by now. Its ordinal is read back through values() in
        // onViewCreated, so a saved value only means the same thing while the enum keeps its
        // order.
        bundle.putInt("matchType", matchType!!.ordinal)
        val type = matchType
        if (type == GameData.MatchType.MATCH_RANDOM_PLAYERS) {
            val currentMultiplayer = multiplayer
            if (currentMultiplayer != null) {
                bundle.putString("matchKey", currentMultiplayer.getUserId())
            } else {
                bundle.putString("matchKey", null)
            }
            bundle.putInt("mode", playedCount)
            bundle.putInt("betRoomId", pendingBidSeconds)
            bundle.putInt("totalWonCoins", winnerCoins)
        } else if (type == GameData.MatchType.MATCH_FRIENDS) {
            val currentMultiplayer = multiplayer
            if (currentMultiplayer != null) {
                bundle.putString("matchKey", currentMultiplayer.getUserId())
            } else {
                bundle.putString("matchKey", null)
            }
            bundle.putInt("betRoomId", pendingBidSeconds)
            val json = infoJson
            if (json != null) {
                bundle.putString("infoJson", json.toString())
            }
        } else {
            val gamePresenter = presenter
            if (gamePresenter != null) {
                val data = gamePresenter.getGameData()
                Utilities.logD("GameTutorial", "bottomCards Size" + data.cardsListPlayerBottom.size)
                bundle.putString("gameData", Gson().toJson(data))
            }
        }
        super.onSaveInstanceState(bundle)
    }

    /**
     * Coming back from a saved state resumes the session, shows a pending offline score board
     * again, replays a deferred search timeout and restarts the tip loop if tips are showing.
     * stateSaved is cleared before the timeout replay, so its dialog can be shown.
     */
    override fun onStart() {
        super.onStart()
        val currentMultiplayer = multiplayer
        if (currentMultiplayer != null && stateSaved) {
            currentMultiplayer.onResume()
        }
        Objects.toString(multiplayer)
        if (matchType == GameData.MatchType.MATCH_OFFLINE && stateSaved && dismissedFlag) {
            val gamePresenter = presenter
            if (gamePresenter != null) {
                dismissedFlag = false
                gamePresenter.showScoreBoard(gamePresenter.getCancelListener(), false)
            }
        }
        if (timeOutPending && stateSaved) {
            stateSaved = false
            timeOutPending = false
            onSearchTimeOut()
        }
        stateSaved = false
        if (tipsText!!.visibility == View.VISIBLE) {
            val runnable = tipsRunnable
            tipsHandler!!.removeCallbacks(runnable)
            tipsHandler!!.postDelayed(runnable, 3000L)
        }
    }

    /**
     * Marks the state as saved, stops the tips, pauses the session, drops the start retry and
     * cancels the rank slide.
     */
    override fun onStop() {
        super.onStop()
        stateSaved = true
        tipsHandler!!.removeCallbacks(tipsRunnable)
        multiplayer?.onPause()
        val retryHandler = startRetryHandler
        if (retryHandler != null) {
            retryHandler.removeCallbacks(startRetryRunnable)
            startRetryHandler = null
        }
        val animator = rankAnimator
        if (animator != null) {
            animator.cancel()
            rankAnimator!!.removeAllUpdateListeners()
        }
    }

    /**
     * Drag-to-play for hand cards, active only on the user's turn. ACTION_DOWN checks the card: it
     * shakes a refused card or enlarges an accepted one to 1.5. ACTION_MOVE keeps the card one
     * card height above the finger, and ACTION_UP clears the turn flag and passes the touched card
     * to the presenter. Other actions are ignored.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val gamePresenter = presenter
        var i = 0
        if (gamePresenter != null && gamePresenter.canCurrentPlayerPlay() && bottomTurn) {
            val action = event.action
            var card: Card? = null
            var foundCard: Any? = null
            var accepted = true
            // When DOWN returns false, the rest of that gesture is not delivered to this listener,
            // so MOVE and UP follow only an accepted DOWN.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action != MotionEvent.ACTION_MOVE) {
                        return false
                    }
                    val dragX = event.rawX.toInt()
                    // Uses raw screen coordinates shifted up by one cardHeight, so the finger does
                    // not cover the card.
                    val dragY = (event.rawY - cardHeight).toInt()
                    view.x = dragX.toFloat()
                    view.y = dragY.toFloat()
                    return true
                }
                // bottomTurn goes false before the presenter runs, so a second tap in the same
                // turn cannot play another card.
                bottomTurn = false
                while (i < presenter!!.getGameData().cardsListPlayerBottom.size) {
                    if (presenter!!.getGameData().cardsListPlayerBottom[i].baseCard.cardTag
                            .equals(view.tag as String?, ignoreCase = true)
                    ) {
                        card = presenter!!.getGameData().cardsListPlayerBottom[i]
                        foundCard = card
                        break
                    }
                    i++
                }
                Utilities.logD("GameTutorial", "CurrPlayer cardToPlay = $foundCard")
                if (foundCard != null) {
                    presenter!!.onCardTouched2(card)
                    return true
                }
                return accepted
            }
            currentPlayable = presenter!!.getPlayableCards()
            val builder = StringBuilder("CurrPlayer currentPlayableCard = ")
            val playableCards = currentPlayable
            Utilities.logD("GameTutorial", builder.append(if (playableCards != null) Integer.valueOf(playableCards.size) else foundCard).toString())
            if (currentPlayable != null) {
                var index = 0
                var isPlayable: Boolean
                while (true) {
                    if (index >= currentPlayable!!.size) {
                        isPlayable = false
                        break
                    }
                    Utilities.logD(
                        "GameTutorial",
                        "CurrPlayer = id = " + currentPlayable!![index].cardId + " : v.getId() =" + view.id
                    )
                    Utilities.logD(
                        "GameTutorial",
                        "CurrPlayer getBaseCard= getTag = " + currentPlayable!![index].baseCard.cardTag
                                + " : v.getTag() =" + view.tag
                    )
                    if (currentPlayable!![index].baseCard.cardTag.equals(view.tag as String?, ignoreCase = true)) {
                        isPlayable = true
                        break
                    }
                    index++
                }
                // In a restricted tutorial step only the card the presenter names for this step is
                // accepted, whether or not other cards are isPlayable. Without a named card, normal
                // playability decides.
                if (presenter!!.isTutorial()) {
                    val presenter1 = presenter!!
                    val tutorialCard = presenter1.getTutorialCard(presenter1.trumpCardIndex, presenter1.gameData.playerWithCurrentTurn)
                    if (tutorialCard != null) {
                        if (!tutorialCard.baseCard.cardTag.equals(view.tag as String?, ignoreCase = true)) {
                            accepted = false
                        }
                    } else {
                        accepted = isPlayable
                    }
                } else {
                    accepted = isPlayable
                }
                Utilities.logD("GameTutorial", "CurrPlayer cPlayable = $accepted")
                if (!accepted) {
                    // A refused card shakes between -5 and 5 degrees, 100 ms per swing for five
                    // swings, then settles at 0.
                    val animator = ObjectAnimator.ofFloat(view, "rotation", -5.0f, 5.0f)
                    animator.duration = 100L
                    animator.repeatCount = 4
                    animator.repeatMode = ValueAnimator.REVERSE
                    animator.start()
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            view.rotation = 0f
                        }
                    })
                } else {
                    view.scaleX = 1.5f
                    view.scaleY = 1.5f
                }
                if (!bottomTurn) {
                    return false
                }
                return accepted
            }
            return accepted
        }
        return false
    }

    /**
     * Start-up for each match type, followed by setup shared by all. Offline play restores from
     * the bundle or Storage when it can, falling back to a new game on any error, and otherwise
     * counts a game and starts fresh. Random players start the search unless a saved session key
     * exists. Friends follow infoJson's challenge_action, and the tutorial runs one deal with the
     * given players and opens the first hint.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        playersLayerContainer = view.findViewById(R.id.fl_layer_players)
        bgShadowParent = view.findViewById(R.id.fl_parent_bg_shadow)
        tutorialTextB = view.findViewById(R.id.tv_info_game)
        middleStrip = view.findViewById(R.id.middleStrip)
        tipsText = view.findViewById(R.id.textViewTips)
        timeoutText = view.findViewById(R.id.tv_timer)
        tutorialLayout = view.findViewById(R.id.tutorialLayoutParent)
        tutorialHintText = view.findViewById(R.id.tutorialTextHint)
        tutorialOkButton = view.findViewById(R.id.tutorialBtnOk)
        if (bundle != null) {
            matchType = GameData.MatchType.values()[bundle.getInt("matchType")]
            Objects.toString(matchType)
        }
        val type = matchType
        if (type != null) {
            when (type) {
                GameData.MatchType.MATCH_OFFLINE -> {
                    // The offline path runs when players or a bundle exists.
                    if (!(players == null && bundle == null)) {
                        GameData.MAX_DEALS_IN_GAME = 5
                        resetTable()
                        // && binds tighter than ||, so a snapshot in Storage alone also triggers a
                        // restore.
                        if (bundle != null && bundle.containsKey("gameData") || Storage.getInstance().gameData != null) {
                            try {
                                restoreGame(bundle)
                                Storage.getInstance().gameData = null
                            } catch (e: Exception) {
                                CommonUtil.logException(e)
                                e.printStackTrace()
                                startPresenter(players, matchType, null)
                            }
                        } else {
                            incrementGamesPlayed()
                            startPresenter(players, matchType, null)
                        }
                    }
                }
                GameData.MatchType.MATCH_RANDOM_PLAYERS -> {
                    showSearching()
                    initMultiplayer()
                    if (bundle != null) {
                        playedCount = bundle.getInt("mode", 0)
                        pendingBidSeconds = bundle.getInt("betRoomId", -1)
                    }
                    // A saved session key with a live session skips a new search and only reloads
                    // winnerCoins.
                    if (bundle != null && bundle.getString("matchKey") != null && multiplayer != null) {
                        winnerCoins = bundle.getInt("totalWonCoins", 0)
                    } else {
                        startMatchMaking()
                    }
                }
                GameData.MatchType.MATCH_FRIENDS -> {
                    initMultiplayer()
                    if (bundle != null) {
                        val string = bundle.getString("infoJson")
                        if (string != null) {
                            try {
                                infoJson = JSONObject(string)
                            } catch (e: JSONException) {
                                CommonUtil.logException(e)
                                e.printStackTrace()
                            }
                        }
                        pendingBidSeconds = bundle.getInt("betRoomId", -1)
                    }
                    if (bundle != null && bundle.getString("matchKey") != null && multiplayer != null) {
                        winnerCoins = bundle.getInt("totalWonCoins", 0)
                    } else {
                        val json = infoJson
                        if (json != null) {
                            val challengeAction = json.optInt("challenge_action")
                            val roomId = infoJson!!.optString("roomId")
                            pendingBidSeconds = infoJson!!.optInt("betRoomId")
                            inviteUid = infoJson!!.optString("uId").takeIf { it.isNotEmpty() }
                            // A bet room id of 0 or less becomes 1 here, while startMatchMaking
                            // uses -1 for the same case.
                            if (pendingBidSeconds <= 0) {
                                pendingBidSeconds = 1
                            }
                            if (roomId != null && roomId.isNotEmpty()) {
                                Utilities.logD("GF_move_friends", "onFriendsMode - Room Id = $roomId")
                                multiplayer!!.onMessage(roomId)
                            }
                            // challenge_action 0 shows the joining strip and calls onRoundUpdate
                            // with the bet room and deal count. 1 joins the session's roomId when
                            // it is set, and other values do nothing.
                            if (challengeAction == 0) {
                                showJoiningRoom()
                                multiplayer!!.onRoundUpdate(pendingBidSeconds, GameData.MAX_DEALS_IN_GAME)
                            } else if (challengeAction == 1) {
                                val currentRoomId = multiplayer!!.roomId
                                if (currentRoomId != null && currentRoomId.isNotEmpty()) {
                                    showJoiningRoom()
                                    multiplayer!!.joinRoom(currentRoomId)
                                }
                            }
                        }
                    }
                }
                GameData.MatchType.MATCH_TUTORIAL -> {
                    if (bundle != null && bundle.containsKey("playerList")) {
                        val string = bundle.getString("playerList")
                        players = Gson().fromJson<List<Player>>(string, object : TypeToken<List<Player>>() {}.type)
                        if (players != null) {
                            playersJson = Gson().toJson(players, object : TypeToken<List<Player>>() {}.type)
                        }
                    }
                    if (players != null) {
                        GameData.MAX_DEALS_IN_GAME = 1
                        resetTable()
                        if (bundle == null) {
                            val json = infoJson
                            ftuStreak = if (json != null) {
                                json.optBoolean("ftu_streak")
                            } else {
                                false
                            }
                        } else {
                            val string = bundle.getString("infoJson")
                            try {
                                if (string != null) {
                                    infoJson = JSONObject(string)
                                    ftuStreak = infoJson!!.optBoolean("ftu_streak")
                                } else {
                                    ftuStreak = false
                                }
                            } catch (e: JSONException) {
                                CommonUtil.logException(e)
                                e.printStackTrace()
                                ftuStreak = false
                            }
                            // Old score board and bid dialog fragments that came back with the
                            // saved state are removed, so the new presenter starts without them.
                            try {
                                if (bundle.getBoolean("isScoreBoardShowing")) {
                                    val fm: FragmentManager = fragmentManager!!
                                    val fragment = fm.findFragmentByTag("scoreBoardDialog")
                                    if (fragment != null) {
                                        fm.beginTransaction().remove(fragment).commit()
                                    }
                                }
                                if (bundle.getBoolean("makeABidDialogShowing")) {
                                    val fm: FragmentManager = fragmentManager!!
                                    val fragment = fm.findFragmentByTag("makeABidDialog")
                                    if (fragment != null) {
                                        fm.beginTransaction().remove(fragment).commit()
                                    }
                                }
                            } catch (e: Exception) {
                                CommonUtil.logException(e)
                                e.printStackTrace()
                            }
                        }
                        startPresenter(players, matchType, null)
                        tutorialHintText!!.text = getString(R.string.tutorial_msg_1)
                        tutorialHintText!!.visibility = View.VISIBLE
                        tutorialLayout!!.visibility = View.VISIBLE
                        tutorialLayout!!.bringToFront()
                        tutorialLayout!!.startAnimation(tutorialAnimation)
                        val runnable = okButtonPulse
                        hintHandler!!.removeCallbacks(runnable)
                        if (tutorialOkButton!!.animation != null) {
                            tutorialOkButton!!.animation.cancel()
                        }
                        // The next button forwards to the OK button, so both buttons run
                        // TutorialHideClickListener.
                        enableNextButton()
                        tutorialOkButton!!.setOnClickListener(TutorialHideClickListener(this))
                        hintHandler!!.postDelayed(runnable, 2000L)
                    }
                }
                else -> {
                }
            }
        }
        // A fresh open, as opposed to a restore, adds GameScreen to the shared ExtraState list.
        if (bundle == null && !gameResumed) {
            if (ExtraState.extraItems == null) {
                ExtraState.extraItems = ArrayList<Any?>()
            }
            ExtraState.extraItems.add("GameScreen")
        }
        try {
            rootView!!.findViewById<View>(R.id.img_btn_menu).visibility = View.GONE
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
        rankRoot = view.findViewById(R.id.rank_root)
        rankParent = view.findViewById(R.id.rank_parent)
        rankArrow = view.findViewById(R.id.arrow)
        gameBg = view.findViewById(R.id.game_p_bg)
        // The card-rank panel shows while rankOfCards is below 4, and showMessageDialog raises
        // that count once per finished game. The panel slides away by itself after 3.5 s, and the
        // arrow toggles it.
        if (Storage.getInstance().rankOfCards < 4) {
            rankArrow!!.setOnClickListener { animateRankPanel() }
            Handler().post { rankRoot!!.visibility = View.VISIBLE }
            Handler().postDelayed({ animateRankPanel() }, 3500L)
        } else {
            rankRoot!!.visibility = View.GONE
        }
    }

    override fun onGameEnded() {}

    /**
     * Shows the bidding-started message.
     */
    override fun onRetry() {
        if (tutorialTextB != null && isAdded) {
            tutorialTextB!!.text = getString(R.string.bidding_started)
        }
        Utilities.logD("GF_move_BidL", "Bid Started")
    }

    /**
     * Creates the server session with the current mode, registers this fragment for its events and
     * starts its socket. Without mainActivity, an activity or a server URL, multiplayer stays as
     * it was.
     */
    fun initMultiplayer() {
        if (mainActivity != null && activity != null) {
            val serverUrl = RemoteConfig.getServerUrl()
            if (serverUrl != null) {
                val goServer = GoServerMultiplayer(serverUrl, playedCount)
                goServer.setEventsCallback(this)
                goServer.socketClient.start()
                multiplayer = goServer
            }
        }
    }

    /**
     * The table is being prepared: the search countdown and avatar wheels stop and the timer text
     * is cleared. When no presenter exists, startRetryRunnable is scheduled once, 8 s later.
     */
    override fun onPrepareTable() {
        val handler = timerHandler
        if (handler != null) {
            handler.removeCallbacksAndMessages(null)
            timerHandler = null
        }
        if (tutorialTextB != null && isAdded) {
            tutorialTextB!!.text = getString(R.string.prepare_table)
            val layer = layer2
            if (layer != null) {
                GameViewLayer.stopWheel(layer.leftCard.avatarWheel)
                GameViewLayer.stopWheel(layer2!!.topCard.avatarWheel)
                GameViewLayer.stopWheel(layer2!!.rightCard.avatarWheel)
            }
        }
        val view = timeoutText
        if (view != null) {
            view.text = ""
            timeoutText!!.visibility = View.GONE
        }
        if (presenter == null && startRetryHandler == null) {
            startRetryHandler = Handler()
            startRetryHandler!!.postDelayed(startRetryRunnable, 8000L)
        }
    }

    /**
     * Logs the room value as currency spent once per stored match id, then clears the id so later
     * calls skip it.
     */
    fun logGameStart() {
        if (!TextUtils.isEmpty(Storage.getInstance().lastPlayedMatchId) && !Storage.getInstance().lastPlayedMatchId.equals(null, ignoreCase = true)) {
            Storage.getInstance().lastPlayedMatchId = null
            val amount = RtmShared.findRoomValue(pendingBidSeconds, playedCount)
            if (amount > 0) {
                AnalyticsHelper.logSpendVirtualCurrency(amount.toLong(), "Game Start")
            }
        }
    }

    /**
     * Works like onCardPlayed without the stroke: it raises every playable card and shows the turn
     * cues.
     */
    override fun showCurrentPlayerCard() {
        if (activity != null) {
            bottomTurn = true
            currentPlayable = presenter!!.getPlayableCards()
            for (i in currentPlayable!!.indices) {
                val view = rootView!!.findViewWithTag<View>(currentPlayable!![i].baseCard.cardTag)
                val raisedMargin = (-cardHeight * 0.2f).toInt()
                if (view != null) {
                    val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                    layoutParams.bottomMargin = raisedMargin
                    view.layoutParams = layoutParams
                }
            }
            showYourTurn()
        }
    }

    /**
     * Pauses the presenter's turn timer and sets the seconds left to zero.
     */
    override fun stopTimer() {
        Utilities.logD("GF_timer_", "_turn stopTimer")
        val gamePresenter = presenter
        if (gamePresenter != null) {
            gamePresenter.timerPaused = true
            gamePresenter.turnSecondsLeft = 0
            Utilities.logD("GF_timer_", "stopTimer - GamePresenter - timerPaused true")
        }
    }

    /**
     * Pops this fragment and opens the lobby if the activity has none; nothing happens when the
     * fragment is not visible or its state is saved.
     */
    fun exitToMainScreen() {
        if (activity != null && isVisible && canUseDataInDialogs()) {
            fragmentManager!!.popBackStack()
            if ((activity as MainActivity).getLobbyFragment() == null) {
                (activity as MainActivity).openLobby(false)
            }
        }
    }

    /**
     * First full server state. It builds the seats, finds the user's seat from status.w, swaps in
     * a fresh presenter holding the user's cards and posts the hand build through bidHandler.
     * status.w must match one of the built players.
     */
    override fun onInitialState(ids: CardIds?, status: PlayerStatus?, users: Users?) {
        if (tutorialTextB != null && isAdded) {
            tutorialTextB!!.text = getString(R.string.match_started)
        }
        Utilities.logD("GameTutorial", "Match Started cardIds :" + ids + "playerStatus :" + status)
        dismissBidDialog()
        dismissDialogs()
        progressBarMMaking?.visibility = View.GONE
        if (mainActivity != null && ids != null && status != null && context != null && isVisible) {
            val handler = timerHandler
            var player: Player? = null
            if (handler != null) {
                handler.removeCallbacksAndMessages(null)
                timerHandler = null
            }
            resetTable()
            players = GameHelper.buildPlayers(context, status, users)
            playersJson = Gson().toJson(players, object : TypeToken<List<Player>>() {}.type)
            val mySeat = status.w
            for (player1 in players!!) {
                if (player1.playerSeq.toString() == mySeat) {
                    player = player1
                    break
                }
            }
            playerForUser = player
            Utilities.logD(
                "GameTutorial",
                "current player CardsL (move): " + GameHelper.getPlayerSequence(status) + " : " + playerForUser!!.playerSeq
            )
            playerForUser!!.playerPosition
            val list = GameHelper.buildCardsList2(ids)
            presenter?.release()
            startPresenter(players, matchType, list)
            bidHandler?.post { createCardViews(true) }
            val layer = layer2
            if (layer != null) {
                layer.setControlsVisibility(View.VISIBLE, true)
                layer2!!.refresh()
            }
        }
    }

    /**
     * The search ran out. With skipSearchTimer set it simply searches again. Otherwise the avatar
     * wheels stop, startGame is called on the session and the session is dropped, the table is
     * cleared and the timeout dialog opens, whose callback offers smart bots. If dialogs cannot be
     * shown now, timeOutPending defers this to onStart.
     */
    fun onSearchTimeOut() {
        if (skipSearchTimer) {
            showSearching()
            startMatchMaking()
            return
        }
        val layer = layer2
        if (layer != null) {
            GameViewLayer.stopWheel(layer.leftCard.avatarWheel)
            GameViewLayer.stopWheel(layer2!!.topCard.avatarWheel)
            GameViewLayer.stopWheel(layer2!!.rightCard.avatarWheel)
        }
        val currentMultiplayer = multiplayer
        if (currentMultiplayer != null) {
            currentMultiplayer.startGame()
            multiplayer = null
        }
        resetTable()
        if (!canShowDialogs()) {
            timeOutPending = true
            return
        }
        val fragment: Fragment? = timeOutDialog
        if (fragment != null && fragment.isVisible) {
            return
        }
        dismissDialogs()
        val dialog = MultiplayerTimeOutDialog()
        timeOutDialog = dialog
        dialog.callback = Callback { showSmartBotsDialog(this) }
        dialog.isCancelable = false
        timeOutDialog!!.show(fragmentManager!!, "multiplayerTimeOutDialog")
    }

    override fun showSubscribedCards(ids: CardIds?, s: String?) {}

    /**
     * Refuses with a wait toast while matchmaking shows progress and is not yet connected;
     * otherwise it closes other overlays and shows the quit dialog.
     */
    fun showQuitDialog() {
        val progress = progressBarMMaking
        if (progress != null && progress.visibility == View.VISIBLE && !connected) {
            context
            val toast = FontCache.CustomToast.getInstance()
            toast.message = context!!.getString(R.string.please_wait_till_we_match_players)
            toast.show()
            return
        }
        if (canShowDialogs()) {
            dismissDialogs()
            val dialog = TutorialQuitDialog()
            quitDialog = dialog
            dialog.quitListener = TutorialQuitListener(this)
            try {
                if (!dialog.isAdded && !quitDialog!!.isVisible) {
                    quitDialog!!.show(fragmentManager!!, "gameQuitDialog")
                    return
                }
            } catch (e: Exception) {
                CommonUtil.logException(e)
                return
            }
        }
    }

    /**
     * At round end, refreshes the players on the presenter and clears the waiting strip.
     */
    override fun onRoundFinished() {
        if (context != null && presenter != null) {
            Utilities.logD("GameTutorial", "bidListener - startNextRound()")
            presenter!!.notifyPlayersRefresh()
            resetTable()
        }
    }

    /**
     * Builds GameData from the given seats and optional hand, registers this fragment as the
     * presenter's tutorial host, then starts the game.
     */
    fun startPresenter(list: List<Player>?, type: GameData.MatchType?, list1: ArrayList<Card>?) {
        presenter = GamePresenter(context, GameData(list, type, list1), this, this)
        val gamePresenter = presenter!!
        if (gameResumed) {
            gamePresenter.gameData.isPlayStarted
        }
        val presenter1 = presenter!!
        presenter1.tutorial = this
        presenter1.onGameStart()
    }

    /**
     * When z is true a game-left event is logged, through the presenter when one exists.
     * Everything is then released and startGame is called on the session. In friends mode a
     * session without a user id is also cancelled, and the screen returns to the lobby.
     */
    fun quitGame(z: Boolean) {
        Utilities.logD("GameTutorial", "QuitGame $z")
        val gamePresenter = presenter
        if (gamePresenter != null && z) {
            gamePresenter.logGameLeft()
        } else if (z) {
            AnalyticsHelper.logGameLeft3(-1, GameHelper.isMultiPlayerMatch(matchType))
        }
        releaseAll()
        val currentMultiplayer = multiplayer
        if (currentMultiplayer != null) {
            if (z) {
                currentMultiplayer.startGame()
            } else {
                currentMultiplayer.startGame()
            }
            if (matchType == GameData.MatchType.MATCH_FRIENDS) {
                val multiplayer1 = multiplayer!!
                if (multiplayer1.getUserId() == null) {
                    multiplayer1.onCancel()
                }
            }
        }
        exitToMainScreen()
    }

    /**
     * Returns whether the hosting MainActivity reports itself visible.
     */
    override fun isRoundOver(): Boolean {
        return activity != null && (activity as MainActivity).isActivityVisible
    }

    /**
     * Releases everything and, while the activity reference is set, returns to the lobby.
     */
    override fun resetRound() {
        if (context != null && isVisible && activity != null && !activity!!.isFinishing) {
            releaseAll()
            if (mainActivity != null) {
                exitToMainScreen()
            }
        }
    }

    /**
     * Sets the level badge for all four seats from server stats. Seats without stats keep their
     * badge, and any exception stops the remaining seats.
     */
    fun updatePlayerLevels(users: Users?) {
        if (layer2 != null && presenter != null && users != null) {
            val positions = arrayOf(
                Player.PlayerPosition.PLAYER_LEFT, Player.PlayerPosition.PLAYER_TOP,
                Player.PlayerPosition.PLAYER_RIGHT, Player.PlayerPosition.PLAYER_BOTTOM
            )
            var i = 0
            while (i < 4) {
                try {
                    val position = positions[i]
                    val player = presenter!!.getPlayerAt(position)
                    if (player != null && player.playerSeq != null) {
                        val stats: MultiPlayerStats? = GameHelper.getPlayerStats(users, player.playerSeq)
                        if (stats != null) {
                            layer2!!.setPlayerLevel(stats.l, position)
                        }
                    }
                    i++
                } catch (e: Exception) {
                    e.printStackTrace()
                    CommonUtil.logException(e)
                    return
                }
            }
        }
    }

    /**
     * Maps the server results by sequence to seats and passes winners and coin amounts to the
     * presenter. If the bottom seat won and no coins were recorded yet, the first-win flag is set,
     * along with a flag in an external SDK for mode 1 or 0. winnerCoins then takes the bottom
     * seat's amount.
     */
    override fun onScoresLoaded(map: HashMap<Any?, Any?>, map1: HashMap<Any?, Any?>) {
        Utilities.logD("GameTutorial", "Round Show Winners")
        val gamePresenter = presenter
        if (gamePresenter != null) {
            @Suppress("UNCHECKED_CAST")
            val map2: HashMap<Player.PlayerPosition, Player.PlayerResult> = gamePresenter.mapByPosition(map as HashMap<Player.PlayerSequence, Player.PlayerResult>)
            if (winnerCoins <= 0) {
                val position = Player.PlayerPosition.PLAYER_BOTTOM
                if (map2.containsKey(position) && map2[position] == Player.PlayerResult.WINNER) {
                    if (activity != null && !Storage.getInstance().firstWinAchievementDone) {
                        Storage.getInstance().firstWinAchievementDone = true
                    }
                    val mode = playedCount
                    if (mode == 1) {
                        com.garnetec.sdk.OfferWallSdk.setBlitzMode(activity!!, true)
                    } else if (mode == 0) {
                        com.garnetec.sdk.OfferWallSdk.setFirstMultiplayerWin(activity!!, true)
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            val map3: HashMap<Player.PlayerPosition, Int> = presenter!!.mapIntByPosition(map1 as HashMap<Player.PlayerSequence, Int>)
            val position = Player.PlayerPosition.PLAYER_BOTTOM
            if (map3.containsKey(position)) {
                winnerCoins = map3[position] as Int
            }
            presenter!!.showWinners(map2, map3)
            if (matchType != GameData.MatchType.MATCH_OFFLINE) {
                AnalyticsHelper.logGameOver()
            }
        }
    }

    /**
     * Passes the server's remaining turn time to the presenter's timer.
     */
    override fun onServerTime(timeRemaining: Long) {
        Utilities.logD("GF_timer_", "setTimer - timeRem = $timeRemaining")
        presenter?.setTimer(timeRemaining)
    }

    /**
     * Sends the request through the activity, remembers the uid in sentRequests so
     * checkBuddyAllowed blocks repeats, and confirms with a toast.
     */
    fun addFriendRequest(s: String?, s1: String?, s2: String?, s3: String) {
        if (context != null && isAdded) {
            val user = User(s, s1)
            user.a = s2
            mainActivity?.sendFriendRequest(user, s3)
            if (sentRequests == null) {
                sentRequests = ArrayList()
            }
            sentRequests!!.add(s3)
            context
            val toast = FontCache.CustomToast.getInstance()
            toast.message = getString(R.string.frn_req_sent)
            toast.show()
            AnalyticsHelper.logCbb(0)
        }
    }

    /**
     * Closes the overlays and lets the presenter resume play.
     */
    override fun onGameCancelled() {
        if (context != null) {
            dismissDialogs()
            presenter?.startPlay()
        }
    }

    /**
     * Restores an offline game from the bundle, or else from Storage. A missing or unparsable
     * snapshot makes restoredGameData!! throw, and onViewCreated catches that and starts a new
     * game. Card drawables are recomputed from rank and suit instead of using the saved ids. The
     * presenter, deals and hand are then rebuilt, and bidding or play resumes.
     */
    fun restoreGame(bundle: Bundle?) {
        if (bundle != null) {
            restoredGameData = parseGameData(bundle.getString("gameData"))
        } else if (Storage.getInstance().gameData != null) {
            restoredGameData = parseGameData(Storage.getInstance().gameData)
            Storage.getInstance().animDone
            Storage.getInstance().animDone = false
        }
        val allCards: List<Card>? = restoredGameData!!.allCards
        if (allCards != null) {
            for (card in allCards) {
                card.setBitmapResourceId(0)
                card.setBitmapResourceId(
                    CardUtils.getDrawableId(
                        CardUtils.toRank(card.baseCard.cardValue.ordinal),
                        card.baseCard.suitValue
                    )
                )
            }
        }
        val data = restoredGameData!!
        presenter = GamePresenter(context, data, this, this)
        if (!data.isPlayStarted && !presenter!!.hasBids()) {
            // A game saved before any bid restarts its bidding round.
            presenter!!.gameData.startBid()
        }
        presenter!!.publishPlayers(context)
        if (presenter != null) {
            Utilities.logD("GameTutorial", "(move) updateAllPlayersDeals - dealCompleted = false")
            // Each seat gets an open deal for the current round, with its saved bid and tricks
            // won.
            for (player in presenter!!.gameData.players) {
                val deal = Deal(player.currentBid)
                deal.setHandsWon(player.currentHandsMade)
                deal.setDealCompleted(false)
                deal.setDealNumber(presenter!!.getRoundNumber())
                presenter!!.addDeal(player.playerPosition, deal)
            }
        }
        Utilities.logD("GameTutorial", "refresh initCards")
        createCardViews(true)
        if (!presenter!!.gameData.isPlayStarted) {
            val gamePresenter = presenter!!
            gamePresenter.awaitingBid = true
            gamePresenter.makeBid()
            return
        }
        // Play resumes 50 ms later, after the hand views have been added.
        mainViewContainer!!.postDelayed({ presenter?.startPlay() }, 50L)
    }

    /**
     * Sends the card's id and the last known moves to the server and marks auto-played cards as
     * such.
     */
    override fun playCard(card: Card?, isAuto: Boolean) {
        if (context != null && card != null) {
            val cardId = CardUtils.toCardId(card.baseCard)
            val currentMultiplayer = multiplayer
            if (currentMultiplayer != null) {
                playerForUser!!.playerSeq.toString()
                currentMultiplayer.onMoveSent(cardId, lastMoves, isAuto)
            }
        }
    }

    /**
     * Main server move handler. c below 0 means play has not started, u is the seat to move and z
     * is the seat that just played. The hand is rebuilt when it is missing while c is between 0
     * and 47.
     */
    override fun onMoveWithSeat(moves: Moves?, s: String?) {
        Utilities.logD("GameTutorial", "onMoveChanged $moves")
        if (context != null && isVisible && moves != null && presenter != null && playerForUser != null) {
            if (moves.c >= 0) {
                presenter!!.setPlayStarted(true)
            } else if (moves.c < 0) {
                presenter!!.setPlayStarted(false)
            }
            val currentSeat = moves.u
            Utilities.logD("GameTutorial", "onMove currUser = $currentSeat")
            if (currentSeat != null) {
                presenter!!.updateCurrentTurn(GameHelper.parseSequence(currentSeat))
            }
            val list = GameHelper.getPlayedCards(moves)
            val moveCount = moves.c
            val root = rootView
            if (root != null && moveCount >= 0 && moveCount < 48
                && root.findViewById<LinearLayout>(R.id.bottomCards).childCount <= 0
            ) {
                Utilities.logD("GameTutorial", "refresh initCards")
                createCardViews(true)
            }
            // Cards already on the table are drawn directly, except z's card, which the presenter
            // animates below.
            if (moves.z != null && players != null && !GameHelper.isWithoutCards(moves)) {
                val list1 = GameHelper.getCardsFromMoves(moves)
                val sequence = GameHelper.parseSequence(moves.z)
                for (card: PlayerSeqCard in list1) {
                    if (sequence == card.playerSequence) {
                        continue
                    }
                    var position = Player.PlayerPosition.PLAYER_BOTTOM
                    for (player in players!!) {
                        if (player.playerSeq == card.playerSequence) {
                            position = player.playerPosition
                            break
                        }
                    }
                    addCardToTableDirectly(if (card.baseCard != null) CardUtils.toCard(card.baseCard) else null, position)
                }
            }
            // Right after a trick is cleared, with c at 2 or more, lc names the last card: the
            // text before the first underscore is a seat and the text after it is a numeric card
            // id. That card is redrawn unless it belongs to the user.
            if (GameHelper.isWithoutCards(moves) && moveCount >= 2) {
                val lc = moves.lc
                if (lc != null) {
                    val ss = lc.split("_")
                    val sequence = GameHelper.parseSequence(ss[0])
                    var playerPosition: Player.PlayerPosition? = null
                    for (player in players!!) {
                        if (player.playerSeq == sequence) {
                            playerPosition = player.playerPosition
                            break
                        }
                    }
                    if (playerPosition != null && playerPosition != Player.PlayerPosition.PLAYER_BOTTOM) {
                        val card = CardUtils.toCard(CardUtils.fromCardId(ss[1].toInt()))
                        playerPosition.toString()
                        addCardToTableDirectly(card, playerPosition)
                    }
                }
            }
            // i records whether a card animation was handed to the presenter. On the user's turn,
            // a first move or a move without a mover starts the turn (c 0 also announces it);
            // otherwise z's card is animated.
            val i: Int
            if (currentSeat != null && currentSeat == playerForUser!!.playerSeq.toString()) {
                Utilities.logD("GameTutorial", "onMove CurrentPlayer")
                val moves1 = lastMoves
                if (moves1 == null || moves1.u == null || moves.z == null) {
                    presenter!!.onMoveCurrentPlayer()
                    if (moveCount == 0) {
                        presenter!!.informPlayersTurn(" onMoveChanged_1 ")
                    } else if (moveCount >= 0) {
                        pendingTurn = true
                    }
                    i = 0
                } else {
                    val sequence = GameHelper.parseSequence(moves.z)
                    val card: BaseCard? = CardUtils.fromCardId(GameHelper.getMoveCardValue(moves, sequence))
                    if (card == null) {
                        i = 0
                    } else {
                        presenter?.playCard(card, sequence, list) { }
                        resetTable()
                        i = 1
                    }
                }
            } else if (moves.z == null) {
                i = 0
            } else {
                Utilities.logD("GameTutorial", "onMove OtherPlayer")
                val sequence = GameHelper.parseSequence(moves.z)
                // A move made by the user is already on the table, so the handler returns here and
                // lastMoves keeps its older value.
                if (sequence == null || sequence == playerForUser!!.playerSeq) {
                    return
                }
                Utilities.logD("GameTutorial", "onMove OtherPlayer ++")
                val card: BaseCard? = CardUtils.fromCardId(GameHelper.getMoveCardValue(moves, sequence))
                if (card == null) {
                    i = 0
                } else {
                    val gamePresenter = presenter
                    if (gamePresenter == null) {
                        i = 0
                    } else {
                        gamePresenter.playCard(card, sequence, list, null)
                        i = 1
                    }
                }
            }
            // An empty trick means the trick was won, so the winner's sequence from w goes to the
            // presenter. Without an animation and with cards missing, the table is synced instead.
            if (GameHelper.isWithoutCards(moves)) {
                Utilities.logD("GameTutorial", "onMove Win")
                val sequence: Player.PlayerSequence? = if (moves.w != null) {
                    GameHelper.parseSequence(moves.w)
                } else {
                    null
                }
                presenter!!.onWinnerDecided(sequence) { }
                Utilities.logD("GameTutorial", "Winner PS (move)= $sequence")
            } else if (i == 0 && !presenter!!.alreadyAllCardsOnTable(list)) {
                Utilities.logD("GameTutorial", "(move) Not AllCardsOnTable - addAllCards")
                presenter?.setTableCards(list, null)
            }
        }
        lastMoves = moves
    }

    /**
     * Sends a match invite for the friend to the current room with the room value, through the
     * view model; ChallengeSentCallback receives the result.
     */
    fun inviteForMatch(friendId: String?) {
        if (activity != null && friendId != null && (activity as MainActivity).currentUser != null) {
            val viewModel: MainViewModel = (activity as MainActivity).mainViewModel
            val list = ArrayList(Collections.singletonList(friendId))
            val currentMultiplayer = multiplayer
            viewModel.inviteForMatch(
                list, if (currentMultiplayer == null) "" else currentMultiplayer.getRoomId() ?: "",
                RtmShared.findRoomValue(pendingBidSeconds, playedCount).toString(),
                ChallengeSentCallback(this, friendId)
            )
        }
    }

    /**
     * Called once a tutorial step's animation or tap has finished.
     */
    fun interface TutCallBack {
        fun onDone()
    }

    /**
     * Receives a DismissStatus as soon as a card tip is on screen, so the game decides when to
     * close the tip.
     */
    fun interface TutDismissCallBack {
        fun onShown(status: DismissStatus)
    }

    /**
     * Closes the open card tip.
     */
    fun interface DismissStatus {
        fun dismiss()
    }

    companion object {

        /**
         * Renders the tutorial strings as legacy HTML so that markup and suit symbols display; a
         * null view is skipped.
         */
        @JvmStatic
        fun setHtmlText(view: TextView?, html: String) {
            if (view != null) {
                view.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            }
        }

        /**
         * Greys the next button to 50 percent and removes its action until setNextButtonListener
         * or enableNextButton runs.
         */
        @JvmStatic
        fun disableNextButton(tutorial: GameTutorial) {
            tutorial.nextButton!!.alpha = 0.5f
            tutorial.nextButton!!.isEnabled = false
            tutorial.nextButton!!.setOnClickListener(null)
        }

        /**
         * Builds an invite deep link carrying the room id and the room value; title must be
         * non-null.
         */
        @JvmStatic
        fun shareRoomLink(tutorial: GameTutorial, roomId: String?, title: String?, link: CallbackForShortLink?) {
            val map = HashMap<String, Any>()
            map["roomId"] = roomId ?: ""
            map["roomFee"] = RtmShared.findRoomValue(tutorial.pendingBidSeconds, tutorial.playedCount)
            val activity = tutorial.mainActivity
            activity?.createInviteDeepLink(map, title!!, link)
        }

        /**
         * Scales the view to 0 over 300 ms, then calls back; the view stays at scale 0 until
         * showWithScale runs.
         */
        @JvmStatic
        fun hideWithScale(tutorial: GameTutorial, view: View, back: TutCallBack?) {
            view.animate().scaleY(0.0f).scaleX(0.0f).setDuration(300L).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    back?.onDone()
                }
            })
        }

        /**
         * Reuses one dialog per fragment and shows it on the activity's fragment manager only
         * while attached, with no saved state and not already added; its callback is
         * TutorialCompleteCallback.
         */
        @JvmStatic
        fun showSmartBotsDialog(tutorial: GameTutorial) {
            try {
                if (tutorial.smartBotsDialog == null) {
                    tutorial.smartBotsDialog = PlayWithSmartBotsDialog()
                }
                if (tutorial.activity != null && !tutorial.stateSaved) {
                    val dialog = tutorial.smartBotsDialog
                    if (dialog != null && !dialog.isAdded && !tutorial.smartBotsDialog!!.isVisible) {
                        val dialog1 = tutorial.smartBotsDialog!!
                        dialog1.callback = TutorialCompleteCallback(tutorial)
                        dialog1.isCancelable = false
                        tutorial.smartBotsDialog!!.show(
                            tutorial.activity!!.supportFragmentManager,
                            PlayWithSmartBotsDialog::class.java.name
                        )
                    }
                }
            } catch (e: Exception) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
        }

        /**
         * Scales the view back to full size over 300 ms, then calls back.
         */
        @JvmStatic
        fun showWithScale(view: View, back: TutCallBack?) {
            view.animate().scaleY(1.0f).scaleX(1.0f).setDuration(300L).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    back?.onDone()
                }
            })
        }

        /**
         * Hides the view while keeping its layout space and drops any attached view Animation.
         */
        @JvmStatic
        fun hideView(view: View?) {
            if (view != null) {
                view.visibility = View.INVISIBLE
                view.animation = null
            }
        }

        /**
         * Moves a card to (x, y) in 250 ms while shrinking it to 85 percent; unless noRotation is
         * set, it also turns from 270 to 360 degrees.
         */
        @JvmStatic
        fun animateCardTo(view: ImageView, x: Int, y: Int, callback: GameView.AnimationCallback?, noRotation: Boolean) {
            val animator = ObjectAnimator.ofFloat(view, "x", x.toFloat())
            val animator1 = ObjectAnimator.ofFloat(view, "y", y.toFloat())
            val animator2 = ObjectAnimator.ofFloat(view, "rotation", 270.0f, 360.0f)
            val animator3 = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("scaleX", 0.85f), PropertyValuesHolder.ofFloat("scaleY", 0.85f)
            )
            val set = AnimatorSet()
            if (!noRotation) {
                set.playTogether(animator, animator1, animator2, animator3)
            } else {
                set.playTogether(animator, animator1, animator3)
            }
            set.duration = 250L
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    callback?.onAnimationEnd()
                }
            })
            set.start()
        }

        /**
         * When the rewards server is configured, syncs the full stored LocalStats; map is only
         * logged.
         */
        @JvmStatic
        fun updateComputerStats(map: HashMap<String, Int>) {
            Utilities.logD("GF_stats_", "updateComputerStats = $map")
            if (GoRewards.hasServerUrl()) {
                val userStats: UserStats? = Storage.getInstance().userStats
                val stats: LocalStats? = userStats?.c
                if (stats != null) {
                    GoRewards.syncStats(0, 0L, stats.p, stats.w, stats.s, stats.bs)
                }
            }
        }

        /**
         * Builds a 250 ms move to (x, y) without starting it, or returns null for a null view, so
         * callers can attach listeners before start.
         */
        @JvmStatic
        fun animateToPos(view: View?, x: Int, y: Int): AnimatorSet? {
            if (view != null) {
                val animator = ObjectAnimator.ofFloat(view, "x", x.toFloat())
                val animator1 = ObjectAnimator.ofFloat(view, "y", y.toFloat())
                val set = AnimatorSet()
                set.playTogether(animator, animator1)
                set.duration = 250L
                return set
            }
            return null
        }

        /**
         * Null, empty or malformed JSON gives null, and malformed input is logged.
         */
        @JvmStatic
        fun parseGameData(json: String?): GameData? {
            if (json != null && json.isNotEmpty()) {
                try {
                    return Gson().fromJson(json, GameData::class.java)
                } catch (e: JsonSyntaxException) {
                    CommonUtil.logException(e)
                    e.printStackTrace()
                    return null
                }
            }
            return null
        }

        /**
         * Adds one to the stored games played and syncs the stats.
         */
        @JvmStatic
        fun incrementGamesPlayed() {
            val userStats: UserStats? = Storage.getInstance().userStats
            if (userStats != null) {
                val localStats = userStats.c
                val gamesPlayed = localStats.p + 1
                Utilities.logD("GF_stats_", "games played = $gamesPlayed")
                localStats.p = gamesPlayed
                userStats.c = localStats
                Storage.getInstance().userStats = userStats
                val map = HashMap<String, Int>()
                map["p"] = gamesPlayed
                updateComputerStats(map)
            }
        }
    }
}
