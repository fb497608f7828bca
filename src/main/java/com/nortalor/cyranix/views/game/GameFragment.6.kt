package com.nortalor.cyranix.views.game

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.nortalor.cyranix.R
import com.nortalor.cyranix.contracts.GameFragmentCallback
import com.nortalor.cyranix.contracts.NewGameViewCallback
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.data.prefrences.UserPreferences
import com.nortalor.cyranix.models.ChatMessage
import com.nortalor.cyranix.models.ChatMessageWithName
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.dbModel.LocalStats
import com.nortalor.cyranix.rdb.dbModel.UserStats
import com.nortalor.cyranix.rdb.multiplayer.LocalMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves
import com.nortalor.cyranix.rdb.multiplayer.misc.Round
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.AnimationUtil
import com.nortalor.cyranix.utils.CardDistribution
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.InvitedData
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.adapters.ChatAdapter
import com.nortalor.cyranix.views.dialogs.MultiplayerGameQuitDialog
import com.nortalor.cyranix.views.game.models.Card
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.views.game.models.PlayerCardView
import com.nortalor.cyranix.views.game.utils.GameHelper
import com.google.android.gms.ads.nativead.NativeAd
import prefs.PrefsWriter

/**
 * Game screen fragment. It receives presenter, game layer, new-game and real-time multiplayer
 * callbacks, as well as touches and clicks.
 */
open class GameFragment : Fragment(), GameFragmentCallback, GameViewLayer2.GameLayer2Callback,
    NewGameViewCallback, View.OnTouchListener,
    RtmShared.RealTimeEventsCallBack, PlayerCardView.RevealCards, View.OnClickListener {

    var lottieView: LottieAnimationView? = null
    var exitRequested = false
    var bgShadowParent: ViewGroup? = null
    var totalWonCoins = 0
    var gameContainer: RelativeLayout? = null
    var chatAdapter: ChatAdapter? = null
    var adImageView2: ImageView? = null
    var isChatEnabled = false
    var countdownHandler: Handler? = null
    var bidInProgress = false
    var isAutoStart = false
    /**
     * Latched true after the first "sent a message" notice.
     */
    var hasSentMessageNotice = false
    var loadingBar: ProgressBar? = null
    var bidText: TextView? = null
    var playersMatched = false
    var nativeAd: NativeAd? = null
    var bottomCardsLayout: LinearLayout? = null
    var wasResumed = false
    var secondNativeAd: NativeAd? = null
    var powerUpText1: TextView? = null
    var isBidPhase = false
    var adHandler: Handler? = null
    var powerUpText2: TextView? = null
    var bottomView: View? = null
    var chatInput: EditText? = null
    var nextRoundText: TextView? = null
    var giftCalloutText: TextView? = null
    var adContainer2: FrameLayout? = null
    var gamePhase = 0
    var chatBadge: View? = null
    var gameMode = 0
    var chatRecycler: RecyclerView? = null
    var bidPanel: View? = null
    var rootView: View? = null
    var isChatOpen2 = false
    var roomId: String? = null
    var pendingCards: ArrayList<*>? = null
    var chatFilterWords: List<*>? = null
    var cardWidth = 0
    var roundEnded = false
    var gameLayer: GameViewLayer2? = null
    var cardHeight = 0
    var presenter: GamePresenter? = null
    var playerScores: HashMap<*, *>? = null
    var userPreferences: UserPreferences? = null
    var pendingIntent: Intent? = null
    var awaitingCloudCallback = false
    var bidCount = 0
    var multiplayer: RdbMultiplayer? = null
    var cardsOverlay: View? = null
    var userStats: UserStats? = null
    var multiplayerQuitDialog: MultiplayerGameQuitDialog? = null
    var cardContainer: RelativeLayout? = null
    var startTime: Long = 0
    var overlayView: View? = null
    var matchType: GameData.MatchType? = null
    var betRoomId = -1
    var randomRoundNo = 0
    /**
     * Both -1 and 0 count as no round yet when back is pressed in mode 3.
     */
    var currentRound = -1
    var isSpadeTeamMode = false
    var cardPositions: IntArray? = null
    var roundIndex = 0
    var isChatVisible = false
    var bidRetries = 0
    /**
     * Completed rounds replayed into player scores by initGamePresenter, then set to null.
     */
    var pendingMessages: ArrayList<*>? = null

    fun exitGameScreen(fromEvent: Boolean, animated: Boolean) {
        if (activity != null && (animated || isVisible()) && isFragmentStateActive()) {
            fragmentManager!!.M()
            // Mode 3 never shows the lobby from here. Other modes show it only when MainActivity
            // has none, so a second lobby is not created.
            if (gameMode == 3) {
                if (activity != null) {
                    return
                }
            } else if ((activity as MainActivity).getLobbyFragment() == null) {
                (activity as MainActivity).showLobbyScreen(fromEvent)
            }
        }
    }

    fun resetLottieAnimation() {
        if (lottieView != null && lottieView!!.e.j()) {
            lottieView!!.setProgress(0f)
            lottieView!!.g()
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
            // Removes only timerTask; other callbacks on this handler stay queued.
            countdownHandler!!.removeCallbacks(timerTask)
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
        InvitedData.getInstance(data)
        // Toast once per invite: only for an invited id not yet accepted. Recording it makes
        // repeat calls for that id silent.
        if (InvitedData.invitedIds
                .contains(inviteId) && !InvitedData.acceptedIds.contains(
                inviteId
            )
        ) {
            if (!InvitedData.acceptedIds.contains(inviteId)) {
                InvitedData.acceptedIds.add(inviteId)
            }
            val toast = FontCache.CustomToast.getInstance()
            toast.message = getString(R.string.match_request_accepted, opponentName)
            toast.show()
        }
    }

    fun refreshUserStats() {
        if (activity != null) {
            val stats = Storage.getInstance().userStats
            if (stats != null && stats.getM() != null) {
                stats.getM()
            }
        }
    }

    override fun onMoveUpdate(moves: Moves?) {
        if (context != null && presenter != null) {
            // For a LocalMultiplayer, hand counts wait until match data has players; other
            // multiplayer types apply them at once.
            if (presenter!!.matchData.getPlayers() != null || multiplayer !is LocalMultiplayer) {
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
            if (GoRewards.isActive()) {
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
                    dialog.isActive = true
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

    override fun showGameWinAnimation(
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
                            val group: ViewGroup? = gameLayer!!.getPlayerGroup(position)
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
            bgShadowParent!!.postDelayed(FragmentTaskRunnable(this, 10), 2000)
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
                    card.setLayoutParams(lp)
                }
            }
        }
    }

    fun initGamePresenter(players: List<*>?, type: GameData.MatchType?, messages: ArrayList<*>?) {
        val gameData = GameData(players, type, messages)
        presenter = GamePresenter(context, gameData, this, this)
        // The mode goes onto both presenter and game data before onGameStart, so the start already
        // sees it.
        presenter!!.spadeGame = isSpadeTeamMode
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
            val matchData = presenter!!.matchData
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
}
