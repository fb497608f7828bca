package com.nortalor.cyranix.views.game

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.sort.MultiComparator
import com.nortalor.cyranix.R
import com.nortalor.cyranix.contracts.DialogCancelListener
import com.nortalor.cyranix.contracts.GameFragmentCallback
import com.nortalor.cyranix.contracts.NewGameViewCallback
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.data.prefrences.UserPreferences
import com.nortalor.cyranix.models.BaseCard
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.CardUtils
import com.nortalor.cyranix.utils.SpadeTeamScore
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.dialogs.ScoreboardTeamDialog
import com.nortalor.cyranix.views.game.models.Card
import com.nortalor.cyranix.views.game.models.Deal
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.views.game.models.PlayerCardInfo
import com.nortalor.cyranix.views.game.models.PlayerCardView
import com.nortalor.cyranix.views.game.utils.GameHelper
import com.nortalor.cyranix.views.main.GameOverTeamFragment
import crash.CrashReporter
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Random

// This file holds part of the GameFragment class: it builds the player card layer, restores a
// saved game, shows the team score result and handles the end of the game. Members used here
// but declared with the rest of the class:
//   fun parseGameData(s1: String?): GameData?
//   fun hideInfoPanel()
//   fun layoutBottomCards(i: Int, i1: Int, i2: Int, i3: Int)
//   fun initCards()
//   fun showTurnOverlay(i: Int)
//   fun refreshUserStats()
//   fun updatePlayerCard(view: PlayerCardView?, view1: WheelView?, info: PlayerCardInfo)
//   fun isFragmentStateActive(): Boolean
//   fun endGameSession(z: Boolean, z1: Boolean, z2: Boolean, z3: Boolean)
//   fun appendTrickCard(card: BaseCard, z: Boolean)
//   fun resetPlayerCard(view: PlayerCardView?, view1: WheelView?)
//   fun setupSeeCardsButton(z: Boolean)
//   fun dismissTeamScoreDialog()
open class GameFragment : Fragment(), GameFragmentCallback, GameViewLayer2.GameLayer2Callback, NewGameViewCallback,
    View.OnTouchListener, RtmShared.RealTimeEventsCallBack, PlayerCardView.RevealCards, View.OnClickListener {
    var isPaused: Boolean = false
    var layerContainer: FrameLayout? = null
    var layerView: View? = null
    var playerCards: ArrayList<Any?>? = null
    var cardsDealt: Int = 0
    var animation: Animation? = null
    var overlayImage: ImageView? = null
    var allFourPlayersJoined: Boolean = false
    var powerUpText1: TextView? = null
    var uiHandler: Handler? = null
    var powerUpText2: TextView? = null
    var bidText: TextView? = null
    var powerUpText4: TextView? = null
    var baseChildCount = 0
    var powerUpText5: TextView? = null
    var gameMode: Int = 0
    var powerUpText6: TextView? = null
    var recyclerView: RecyclerView? = null
    var powerUpText7: TextView? = null
    var powerUpText8: TextView? = null
    var isAnimating: Boolean = false
    var multiplayerButton: View? = null
    var roomId: String? = null
    var delayHandler: Handler? = null
    var playersButton: View? = null
    var pendingCards: ArrayList<Any?>? = null
    var hasPowerUps: Boolean = false
    var turnIndex: Int = 0
    var isChatOpen = false
    var cardList: ArrayList<Any?>? = null
    var gameLayer: GameViewLayer2? = null
    var labels: Array<String>? = null
    var presenter: GamePresenter? = null
    var playerScores: HashMap<Any?, Any?>? = null
    var random: Random? = null
    var gamePhase = 0
    var userPreferences: UserPreferences? = null
    var awaitingCloudCallback = false
    var gameSaved: Boolean = false
    var multiplayer: RdbMultiplayer? = null
    var gameFinished: Boolean = false
    var goldCoinsToAdd = 0
    var teamScoreDialog: ScoreboardTeamDialog? = null
    var statusText: TextView? = null
    var statusImage: ImageView? = null
    var matchType: GameData.MatchType? = null
    var exitRequested = false
    var betRoomId = -1
    var totalWonCoins = 0
    var gameData: GameData? = null
    var isLayerShown = false
    var maxDeals: Int = 5
    var isPowerUpByAds: Boolean = false
    var isSpadeTeamMode = false
    var teamScoreValues: IntArray? = null
    var bidAmount = 0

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
                val layer = GameViewLayer2(matchType, list, this, this, isSpadeTeamMode)
                gameLayer = layer
                val layerContext = context
                layoutInflater
                activity!!.A()
                layerView = layer.createView(layerContext)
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
                if (GameHelper.isOnlineMatch(matchType) && playersButton != null) {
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
                            val position = info.position
                            if (position != null) {
                                positions.add(position)
                            }
                        }
                    }
                    if (!positions.contains(Player.PlayerPosition.PLAYER_LEFT)) {
                        val left = gameLayer!!.leftCard
                        resetPlayerCard(left, left?.wheelView)
                    }
                    if (!positions.contains(Player.PlayerPosition.PLAYER_TOP)) {
                        val top = gameLayer!!.topCard
                        resetPlayerCard(top, top?.wheelView)
                    }
                    if (!positions.contains(Player.PlayerPosition.PLAYER_RIGHT)) {
                        val right = gameLayer!!.rightCard
                        resetPlayerCard(right, right?.wheelView)
                    }
                    val layerRef = gameLayer
                    if (layerRef != null) {
                        val bottom = layerRef.bottomCard
                        if (bottom != null) {
                            val info = bottom.cardInfo
                            info.avatar = Storage.getUserAvatar()
                            info.name = Storage.getUserName()
                            info.country = Storage.getUserCountry()
                            info.userId = Storage.getInstance().getUserID()
                            bottom.avatarImage?.visibility = View.VISIBLE
                            bottom.detailsView?.visibility = View.VISIBLE
                            bottom.bindProfile(context)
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
                        avatarKey = if (LogInUtil.isSignedIn((activity as MainActivity).getSignInAccount())) {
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
                        val position = info.position ?: continue
                        when (position) {
                            Player.PlayerPosition.PLAYER_LEFT -> {
                                val left = gameLayer!!.leftCard
                                updatePlayerCard(left, left?.wheelView, info)
                            }
                            Player.PlayerPosition.PLAYER_TOP -> {
                                val top = gameLayer!!.topCard
                                updatePlayerCard(top, top?.wheelView, info)
                            }
                            Player.PlayerPosition.PLAYER_RIGHT -> {
                                val right = gameLayer!!.rightCard
                                updatePlayerCard(right, right?.wheelView, info)
                            }
                            Player.PlayerPosition.PLAYER_BOTTOM -> updatePlayerCard(gameLayer!!.bottomCard, null, info)
                            else -> {
                            }
                        }
                    }
                }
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

            // Bottom cards get the team totals before the dialog opens.
            layoutBottomCards(scores.teamBids, scores.teamTricks, scores.teamBonus, scores.teamOverTricks)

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
                CrashReporter.getInstance().log("GAME GSON: " + gameJson)
                CommonUtil.logException(npe)
            }
        }
        presenter = GamePresenter(context, gameData!!, this, this)

        presenter!!.isSpadeGame = gameData!!.isSpadeTeamMode

        if (isSpadeTeamMode && shouldRestore) {
            // The resumed deal number is one past the rounds played. For example, 2 rounds played
            // logs 3.
            val dNo = gameData!!.getRoundsPlayed() + 1
            if (AnalyticsHelper.analytics != null) {
                val bundle = Bundle()
                bundle.putString("screen", "GameScreen")
                bundle.putInt("rno", dNo)
                bundle.putString("game_type", "spade_offline")
                AnalyticsHelper.logEvent("game_resume", bundle)
                Utilities.logD("AnalyticsHelper", "game_resume bundle  " + bundle)
            }
        }

        // Bidding restarts only when play has not started and no bids exist.
        if (presenter!!.gameState.isPlayStarted == false && presenter!!.hasBids() == false) presenter!!.gameState.startBid()
        presenter!!.publishPlayers(context)

        if (presenter != null && presenter!!.gameState.getPlayers() != null) {
            Utilities.logD("GF_move_", "(move) updateAllPlayersDeals - dealCompleted = false")
            // Each player gets a fresh, uncompleted Deal for the current round, carrying the
            // current bid and hands won. Team mode also passes the blind-bid flag.
            for (player in presenter!!.gameState.getPlayers()) {
                val deal: Deal = if (this.isSpadeTeamMode) Deal(
                    player.getCurrentBid(), this.isSpadeTeamMode, presenter!!.getGameData().isBlindBid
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
        if (presenter!!.gameState.isPlayStarted != false)  {
            val runnableDelayedRestore = DelayedRestore(this)
            delayHandler!!.postDelayed(runnableDelayedRestore, 50)
        }
        else {
            presenter!!.awaitingBid = true
            presenter!!.makeBid()
        }

        Utilities.log("GamePS", "method restore GameState of GameFragment")
    }

}
