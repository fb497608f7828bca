package com.nortalor.cyranix.views.game

import android.app.Dialog
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.nortalor.cyranix.R
import com.nortalor.cyranix.contracts.DialogCancelListener
import com.nortalor.cyranix.contracts.GameFragmentCallback
import com.nortalor.cyranix.contracts.NewGameViewCallback
import com.nortalor.cyranix.data.GameData.MatchType
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.data.prefrences.UserPreferences
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.dbModel.UserWithMPStatsBeforeGame
import com.nortalor.cyranix.rdb.multiplayer.GameStuckRetryTimerHandler
import com.nortalor.cyranix.rdb.multiplayer.LocalMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.misc.Bid
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.CardDistribution
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.dialogs.GiftDialog
import com.nortalor.cyranix.views.dialogs.MakeABidDialog
import com.nortalor.cyranix.views.dialogs.ScoreBoardDialog
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.views.game.models.PlayerCardInfo
import com.nortalor.cyranix.views.game.models.PlayerCardView
import com.nortalor.cyranix.views.game.utils.GameHelper
import com.nortalor.cyranix.views.main.GameOverScreen
import com.nortalor.cyranix.views.widget.WheelView
import java.util.ArrayList
import java.util.HashMap
import java.util.Random
import org.json.JSONObject
import reporting.CrashReporter

/**
 * Game table screen: receives presenter, layer, dialog and real-time multiplayer callbacks and
 * drives dealing, bids, auto play, the scoreboard and the end of the game.
 */
open class GameFragment : Fragment(), GameFragmentCallback, GameViewLayer2.GameLayer2Callback, NewGameViewCallback, View.OnTouchListener, RtmShared.RealTimeEventsCallBack, PlayerCardView.RevealCards, View.OnClickListener {

    var uiHandler: Handler? = null
    var adHandler: Handler? = null
    var adLayout: RelativeLayout? = null
    var adImageView1: ImageView? = null
    var adContainer2: FrameLayout? = null

    var loadingBar: ProgressBar? = null
    var statusText3: TextView? = null

    var hintLayout: RelativeLayout? = null
    var nextRoundText: TextView? = null
    var cardsCountText: TextView? = null
    var rootView: View? = null
    var lottieView: LottieAnimationView? = null
    var cardRecyclerView: RecyclerView? = null
    var gameLayer: GameViewLayer2? = null
    var presenter: GamePresenter? = null
    var scoreBoardDialog: ScoreBoardDialog? = null
    var bidDialog: MakeABidDialog? = null
    var giftDialog: GiftDialog? = null

    var activeDialog: Dialog? = null
    var matchJson: JSONObject? = null
    var currentPlayer: Player? = null
    var cachedBids: HashMap<Any?, Any?>? = null
    var playerScores: HashMap<Any?, Any?>? = null
    var playersList: ArrayList<Player>? = null
    var playerCards: ArrayList<*>? = null
    var cachedMatchId: String? = null
    var roomId: String? = null

    var uiWidth = 0f

    var gameMode = 0
    var bidValue = 0
    var roundIndex = 0
    var minMarginFactor = 0

    // Card Dimension
    var cardWidth = 0
    var cardHeight = 0
    var bottomPlayerView: View? = null
    var gamePhase = 0
    var gamesCount = 0
    var layoutMargin = 0
    var cardsOverlay: View? = null
    var totalWonCoins = 0
    var randomRoundNo = 0
    var randomMoveNo = 0
    var maxDeals = 5
    var betRoomId = -1
    var matchType: MatchType? = null
    var mainHandler: Handler? = null
    var powerUpText6: TextView? = null
    var isChatEnabled = false
    var isChatVisible = false
    var isChatOpen = false
    var hasPowerUps = false
    var uxCamPaused = false
    var uXCamResumed = false
    var isPaused = false
    var lastTimestamp = 0L
    var viewLocation: IntArray? = null
    var chatBadge: View? = null
    var chatMessageCount = 0
    var powerUpText4: TextView? = null
    var animation2: Animation? = null

    // Multiplayer
    var multiplayer: RdbMultiplayer? = null
    var userPreferences: UserPreferences? = null
    var bidRetries = 0
    var overlayView: View? = null
    var hasLoadedGame = false
    var isAPIMessagesLoaded = false

    @Override
    override fun cardsDealt(cardDistribution: CardDistribution?) {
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

                val offsetH = bidValue - cardWidth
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
                                animateCardToY(roundIndex - cardHeight, largeOffsetY, child, i, cardDistribution, rotationR1, rotation)
                            } else {
                                animateCardToY(roundIndex - cardHeight, largeOffsetY, child, i, null, rotationR1, rotation)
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
                GameViewLayer2.emojiRight(wheelView)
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
            gameLayer?.showAutoPlayState(position, enabled)
            if (enabled) {
                val preferences = userPreferences
                if (preferences != null) {
                    //Show the auto play hint only the first time.
                    if (preferences.prefs.getInt("auto_play_times", 0) < 1) {
                        showAutoPlayHint()
                        Utilities.logD("GF_move_", "autoPlay - Showing")
                    }
                    val prefs = userPreferences!!.prefs
                    prefs.edit().putInt("auto_play_times", prefs.getInt("auto_play_times", 0) + 1).apply()
                }
                gameLayer?.onAutoPlayEnabled(position)
                // Turning auto play on is sent to the server only when GoRewards is enabled;
                // turning it off sends -1 whenever notifyServer is set.
                if (notifyServer) {
                    if (GoRewards.isEnabled()) {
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

    @Override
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
        if (isSafeToCommit) {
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

                if (context != null && isVisible && isFragmentStateActive) {
                    var view: View? = null
                    if (gameLayer != null) {
                        //Find the image of the winner.
                        playerArrayList!!.forEach { player ->
                            if (player.result == Player.PlayerResult.WINNER) {
                                if (player.playerPosition == Player.PlayerPosition.PLAYER_LEFT) {
                                    view = gameLayer!!.playerLeft.imCaptainCard
                                } else if (player.playerPosition == Player.PlayerPosition.PLAYER_RIGHT) {
                                    view = gameLayer!!.playerRight.imCaptainCard
                                } else if (player.playerPosition == Player.PlayerPosition.PLAYER_BOTTOM) {
                                    view = gameLayer!!.playerBottom.imCaptainCard
                                } else if (player.playerPosition == Player.PlayerPosition.PLAYER_TOP) {
                                    view = gameLayer!!.playerTop.imCaptainCard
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
                    winningScreen.cachedWinnerData = cachedWinnerData
                    winningScreen.playerStatus = playerStatus
                    winningScreen.gameOverFromRejoin = false

                    //Force pause the GAME...
                    if (multiplayer != null && multiplayer is LocalMultiplayer) {
                        multiplayer!!.onPause()

                    }

                    if (matchJson != null) {
                        // Only the "ftu_streak" match flag turns on the winner reveal.
                        if (matchJson?.optBoolean("ftu_streak") == true) {
                            winningScreen.winnerReveal = true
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
                        scoreBoardDialog!!.scoreBoardListener = null
                        scoreBoardDialog!!.R0(true, false)
                        scoreBoardDialog = null
                    }
                } catch (e: Exception) {
                    //Not App crashing.
                }

                try {
                    if (scoreBoardDialog == null) {
                        CrashReporter.getInstance().log("ScoreBoard Dlg is null. Creating new dialog")
                        scoreBoardDialog = ScoreBoardDialog()
                    }
                    val dialog = scoreBoardDialog!!
                    val listener = NewGameViewCallback.ScoreBoardListener { isBoardOpened: Boolean? ->
                        //Don't start the game if offline match, or don't have callback.
                        var start1 = true
                        if (multiplayer != null) {
                            start1 = isSafeToCommit && (isOfflineMatch || presenter?.isGameRunning != true || isRoundUpdate)
                        }
                        if (start1) {
                            cancelListener?.start()
                        }
                    }
                    dialog.dealsPlayed = currentDealsPlayed
                    dialog.players = playerArrayList
                    dialog.gameOver = gameOver
                    dialog.scoreBoardListener = listener
                    if (!dialog.isVisible && !scoreBoardDialog!!.isAdded) {
                        CrashReporter.getInstance().log("Scoreboard dlg is not added and not visible. showing it.")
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
                            scoreBoardDialog!!.V0(fragmentManager, "scoreBoardDialog")
                            SoundHandler.playPopupSound(context)
                        }
                    }
                } catch (e: Exception) {
                    CommonUtil.logException(e)
                    CrashReporter.getInstance().log("Not app crashing exception. GameFragment.showScoreboard()")
                }
            }
        } else {
            hasLoadedGame = true
        }
        Utilities.logD(TAG, "GameFinished: $gameOver, OfflineGame: $isOfflineMatch" + "isRoundUpdate:" + isRoundUpdate)
        // Runs whether or not the scoreboard was shown: offline round updates always start the
        // next round after the delay from Storage, kept in chatMessageCount.
        if (!gameOver && isOfflineMatch && isRoundUpdate) {
            chatMessageCount = Storage.getInstance().offlineNextRoundDelay
            startNextRoundTimer()
        }
        hasLoadedGame = false
    }

    val isFragmentStateActive: Boolean
        get() = fragmentManager != null && !fragmentManager!!.J()

    fun stopLoadingAnimation() {
        if (lottieView != null) {
            if (!lottieView!!.e.j()) {
                lottieView!!.h()
            }
        }
    }

    @Override
    override fun showGiftDialog(position: Player.PlayerPosition?) {
        if (isSafeToCommit) {
            if (gameLayer != null) {
                gameLayer!!.hideOverlays(context)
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
                    giftDialog?.T0(true)
                    giftDialog?.giftsFree = matchType == MatchType.MATCH_WIFI_CYRANIX
                    giftDialog?.giftListener = GiftClickListener(this, position)
                    giftDialog?.V0(fragmentManager, "giftDialog")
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
                            presenter!!.setBid(playerPosition, bidCount, true)
                            mainHandler?.postDelayed(PositionTask(this@GameFragment, playerPosition, 1), 1500L)
                        }
                    }
                }
            }
        }
    }


    val isScreenOrientationFixed: Boolean
        get() = if (!isOfflineMatch && matchType != MatchType.MATCH_WIFI_CYRANIX) {
            MainActivity.onlineScreenMode == 1 || MainActivity.onlineScreenMode == 3
        } else {
            MainActivity.offlineScreenMode == 1 || MainActivity.offlineScreenMode == 3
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
            } else if (isMatchInProgress) {
                AnalyticsHelper.logEventSafely("UF_LE")
            }
        }

        //Log the game left event.
        if (presenter != null && gameLeft) {
            presenter!!.logGameLeft2()
        } else if (gameLeft) {
            AnalyticsHelper.logGameLeft3(-1, GameHelper.isMultiPlayerMatch(matchType))
        }

        //Release all the local resources.
        releaseResources()
        if (multiplayer != null) {

            // Leaving resets the session; any other end starts a new game on the same multiplayer
            // object.
            if (gameLeft) {
                multiplayer!!.onReset()
            } else {
                multiplayer!!.startGame()
            }

            //Reset the Player Status from Static Storage.
            Storage.getInstance().savePlayerStatsNodeData(null)
            // A friends match whose multiplayer has no userId is resumed after the reset.
            if (matchType == MatchType.MATCH_FRIENDS && multiplayer!!.userId == null) {
                multiplayer!!.onResume()
            }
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
                multiplayer!!.fetchUsers(PlayerStatsFetchedCallback(this, sequence, opponentUid))
            }
        }
    }

    companion object {
        private const val TAG = "GF_"
    }
}
