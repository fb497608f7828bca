package com.nortalor.cyranix.views.game

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.R
import com.nortalor.cyranix.contracts.GameFragmentCallback
import com.nortalor.cyranix.contracts.NewGameViewCallback
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.data.prefrences.UserPreferences
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.dbModel.LocalStats
import com.nortalor.cyranix.rdb.dbModel.UserStats
import com.nortalor.cyranix.rdb.dbModel.Users
import com.nortalor.cyranix.rdb.multiplayer.GoServerMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus
import com.nortalor.cyranix.rdb.multiplayer.misc.Winners
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.AnimationUtil
import com.nortalor.cyranix.utils.RemoteConfig
import com.nortalor.cyranix.utils.ResourcesUtils
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.adapters.ChatAdapter
import com.nortalor.cyranix.views.dialogs.BlindBidConfirmDialog
import com.nortalor.cyranix.views.dialogs.CurrentGameStatsView
import com.nortalor.cyranix.views.dialogs.EnableChatDialog
import com.nortalor.cyranix.views.dialogs.GetLostConisBack
import com.nortalor.cyranix.views.dialogs.MakeABidDialog
import com.nortalor.cyranix.views.dialogs.MultiPlayerGameInfoSideView
import com.nortalor.cyranix.views.dialogs.SpadeGameInfoClickListener
import com.nortalor.cyranix.views.dialogs.SpadeGameInfoSideView
import com.nortalor.cyranix.views.game.models.Card
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.views.game.models.PlayerCardView
import com.nortalor.cyranix.views.game.utils.GameHelper
import com.nortalor.cyranix.inApp.DeveloperOptionClickListener
import com.nortalor.cyranix.voiceChat.utill.VoicePrefs
import prefs.PrefsWriter
import m0.b_2
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

open class GameFragment : Fragment(),
    GameFragmentCallback, GameViewLayer2.GameLayer2Callback,
    NewGameViewCallback, View.OnTouchListener,
    RtmShared.RealTimeEventsCallBack, PlayerCardView.RevealCards, View.OnClickListener {

    var infoText: TextView? = null
    var hintText: TextView? = null
    var animation: Animation? = null
    var animation2: Animation? = null
    var bottomPlayerView: View? = null
    var bottomView: View? = null
    var overlayView: View? = null
    var overlayView2: View? = null
    var centerLayout: ConstraintLayout? = null
    var hintLayout: RelativeLayout? = null
    var statusText3: TextView? = null
    var timerText: TextView? = null
    var bidView: View? = null

    var gameMode = 0
    /**
     * -1 means no room. The info panel checks for 0 or more before using it.
     */
    var betRoomId = -1
    var gameData: GameData? = null
    var currentPlayer: Player? = null
    var presenter: GamePresenter? = null

    var cardRecyclerView: RecyclerView? = null

    var multiplayer: RdbMultiplayer? = null

    var bidCount = 0
    var roomId: String? = null
    var gameStatsView: CurrentGameStatsView? = null

    var userStats: UserStats? = null
    var gamePlayerBg: RelativeLayout? = null
    var chatContainer: FrameLayout? = null
    var gameConstraintLayout: ConstraintLayout? = null
    var cardBack: ImageView? = null
    var isMultiPlayerMatch = false


    var overlayLayout: ConstraintLayout? = null
    var layoutInfoSide: ConstraintLayout? = null

    var mainActivity: MainActivity? = null
    var lottieView: LottieAnimationView? = null
    var frameLayer: FrameLayout? = null
    var freeTrialButton: TextView? = null
    var enableChatDialog: EnableChatDialog? = null
    var chatAdapter: ChatAdapter? = null
    var chatRecycler: RecyclerView? = null
    var gamePlayedCount: Int = 0
    var pendingBidListener: MakeABidDialog.OnBidSuccessListener? = null

    /**
     * -1 until a round is known.
     */
    var currentRound = -1
    var randomRoundNo = 0
    var maxDeals = 5
    var hasPowerUps = false

    var gameSaved = false
    var gameFinished = false
    var userPreferences: UserPreferences? = null

    var playersList: ArrayList<Any?>? = null

    var hasLoadedGame = false
    var exitRequested = false
    var lostCoinsDialog: GetLostConisBack? = null
    var pendingIntent: Intent? = null

    var blindBidDialog: BlindBidConfirmDialog? = null
    var roundIndex: Int = 0
    var isSpadeTeamMode = false
    var isBlindBid = false
    var mainHandler: Handler? = null
    var timerHandler: Handler? = null
    var timerHandler2: Handler? = null
    var animHandler: Handler? = null
    var rightGiftHandler: Handler? = null
    var fourthHandler: Handler? = null
    var remainingTimeMillis: Long = 0
    var loadingBar: ProgressBar? = null
    var cardContainer: RelativeLayout? = null
    var cardsLayout: View? = null

    var matchType: GameData.MatchType? = null

    var startTime: Long = 0
    var bannerShown = false
    val pendingChatMessages = ArrayList<Any?>()
    var gameLayer: GameViewLayer2? = null
    var adImageView1: ImageView? = null
    var playerScores: HashMap<Any?, Any?>? = null
    var isChatEnabled = false
    var adImageView2: ImageView? = null
    var bottomLayout: ConstraintLayout? = null
    var maxBids = 0
    var cardPositions: IntArray? = null
    var cardAnimator: ValueAnimator? = null
    var gamesCount: Int = 0
    var cardList: ArrayList<Any?>? = null
    var playerCards: ArrayList<Any?>? = null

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
                (activity as MainActivity).addInfolayout(this.bidView)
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
                    GameFragmentLeaveRoom(this)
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
                    (activity as MainActivity).addInfolayout(this.bidView)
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
                (presenter!!.view as NewGameViewCallback).onCardsReset()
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
            this.gameLayer!!.updateCardPositions(x1, x2, x3, x4)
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
                    this.gameLayer!!.showEmoji(this.context, playerPosition, msgType)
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
                val z = player != null && player!!.getCurrentBid() > -1
                val z1 = (this.presenter != null && presenter!!.gameData.isPlayStarted)
                val z2 = this.presenter != null && this.presenter!!.getGameData() != null && presenter!!.getGameData().isBottomPlayerCardShowed
                createBottomCardViews(z || z1 || z2)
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
            hideStatsDialog()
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
                goServerMultiplayer.socketClient.connect()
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
                    OverlaySlideCallback(this)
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
            // Returns 1 only when b_2.a gives 0 for RECORD_AUDIO, the login is Facebook, voice
            // chat is enabled, and the stored voice_chat_server is "1". A missing value or missing
            // app context counts as "1". Every other case returns 0.
            if (b_2.a(
                    activity,
                    "android.permission.RECORD_AUDIO"
                ) == 0
            ) {
                LogInUtil.getInstance()
                if (LogInUtil.isFacebookLogin((requireActivity() as MainActivity).getLoginProvider())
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
            overlayView!!.visibility = View.VISIBLE
            overlayView2!!.visibility = View.VISIBLE
        }
    }

    override fun onRoundResult(
        number: Int,
        list: ArrayList<Any?>?,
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
}
