package com.nortalor.cyranix.views.game

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.nortalor.cyranix.R
import com.nortalor.cyranix.contracts.GameFragmentCallback
import com.nortalor.cyranix.contracts.NewGameViewCallback
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.models.BaseCard
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.AnimationUtil
import com.nortalor.cyranix.utils.CardUtils
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.game.models.Card
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.views.game.models.PlayerCardInfo
import com.nortalor.cyranix.views.game.models.PlayerCardView
import com.nortalor.cyranix.views.game.utils.GameHelper
import java.util.ArrayList
import java.util.HashMap

/**
 * Draws the table from real-time moves, works out which cards the bottom player may play, and
 * hosts the private-match waiting dialog.
 */
class GameFragment : Fragment(), GameFragmentCallback, GameViewLayer2.GameLayer2Callback,
    NewGameViewCallback, View.OnTouchListener, RtmShared.RealTimeEventsCallBack,
    PlayerCardView.RevealCards, View.OnClickListener {
    var gameData: GameData? = null
    var players: List<Player>? = null
    var cardsLayout: View? = null
    var gameLayer: GameViewLayer2? = null
    var playerScores: HashMap<*, *>? = null
    var gameContainer: RelativeLayout? = null
    var bottomCardsLayout: LinearLayout? = null
    var statusText2: TextView? = null
    var currentPlayer: Player? = null
    var isValidPlayer = false
    var playableCards: ArrayList<Card>? = null
    var bidAmount2 = 0
    // Set when the table has to be rebuilt on the next move
    var isChatOpen2 = false
    var roundIndex = 0
    var matchType: GameData.MatchType? = null
    var cardContainer: RelativeLayout? = null
    var animation: Animation? = null
    var lastMove: Moves? = null
    var currentMoves: Moves? = null
    var playerCards: ArrayList<Card>? = null
    var overlayView: View? = null
    var gameConstraintLayout: ConstraintLayout? = null
    var baseChildCount = 0
    var presenter: GamePresenter? = null
    var isBidPhase = false
    var rootView: View? = null
    var hasPowerUps = false
    @JvmField
    var roomId: String? = null
    var pendingCards: ArrayList<Card>? = null
    var lastEventTime = 0L
    var isActionPending = false
    val deferredAction = GameActionHandler(this, 11)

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
                        presenter?.playCard(card, ps, playedCards, GameActionCallback(this, 7))
                        hideStatusViews()
                        isDone = true
                    }
                } else {
                    presenter!!.onPlayerTurn()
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
            sendInvite(roomId!!)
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
                        val gameLeftView = gameLayer!!.leftPlayerView
                        if (gameLeftView != null && gameLeftView.avatarParent != null) {
                            if (card_info.country == "pr_add") {
                                gameLeftView.avatarParent.setOnClickListener(this)
                            } else {
                                gameLeftView.avatarParent.setOnClickListener(null)
                            }
                        }
                    }

                    Player.PlayerPosition.PLAYER_TOP -> {
                        val gameTopView = gameLayer!!.topPlayerView
                        if (gameTopView != null && gameTopView.avatarParent != null) {
                            if (card_info.country == "pr_add") {
                                gameTopView.avatarParent.setOnClickListener(this)
                            } else{
                                gameTopView.avatarParent.setOnClickListener(null)

                            }
                        }
                    }

                    Player.PlayerPosition.PLAYER_RIGHT -> {
                        val gameRightView = gameLayer!!.rightPlayerView
                        if (gameRightView != null && gameRightView.avatarParent != null) {
                            if (card_info.country == "pr_add") {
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
        if (gameLayer != null && gameLayer!!.topPlayerView != null && gameLayer!!.topPlayerView.avatarParent != null && overlayView != null) gameLayer!!.topPlayerView.avatarParent.postDelayed(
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
}
