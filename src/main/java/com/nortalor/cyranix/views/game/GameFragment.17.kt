package com.nortalor.cyranix.views.game

import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.nortalor.cyranix.R
import com.nortalor.cyranix.contracts.CallbackForShortLink
import com.nortalor.cyranix.contracts.GameFragmentCallback
import com.nortalor.cyranix.contracts.NewGameViewCallback
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.data.prefrences.UserPreferences
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.AnimationUtil
import com.nortalor.cyranix.utils.CardUtils
import com.nortalor.cyranix.utils.InvitedData
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.dialogs.BlindBidConfirmDialog
import com.nortalor.cyranix.views.dialogs.ChatSideView
import com.nortalor.cyranix.views.dialogs.EnableChatDialog
import com.nortalor.cyranix.views.dialogs.GameQuitDialog
import com.nortalor.cyranix.views.dialogs.GiftDialog
import com.nortalor.cyranix.views.dialogs.MakeABidDialog
import com.nortalor.cyranix.views.dialogs.ScoreBoardDialog
import com.nortalor.cyranix.views.dialogs.ScoreboardTeamDialog
import com.nortalor.cyranix.views.game.models.Card
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.views.game.models.PlayerCardView
import com.garnetec.sdk.u_2

class GameFragment : Fragment(), GameFragmentCallback,
    GameViewLayer2.GameLayer2Callback, NewGameViewCallback, View.OnTouchListener,
    RtmShared.RealTimeEventsCallBack, PlayerCardView.RevealCards, View.OnClickListener {

    var cardList: ArrayList<Int>? = null
    var statusText: TextView? = null
    var handCards: ArrayList<Int>? = null
    var currentPlayer: Player? = null
    var chatMessages: ArrayList<Int>? = null
    var isBidDialogOpen: Boolean = false
    var canSeeCards: Boolean = false
    var lastMove: Moves? = null
    var playerList: List<Card>? = null
    var cardsCountText: TextView? = null
    var mainHandler: Handler? = null
    var enableChatDialog: EnableChatDialog? = null
    var timerHandler: Handler? = null
    var rightGiftHandler: Handler? = null
    var animHandler: Handler? = null
    var fourthHandler: Handler? = null
    var overlayLayout: ConstraintLayout? = null
    var isLoadingAds: Boolean = false
    var powerUpText1: TextView? = null
    var powerUpText2: TextView? = null
    var cardsOverlay: View? = null
    var bidText: TextView? = null
    var powerUpText4: TextView? = null
    var powerUpText5: TextView? = null
    var gameMode: Int = 0
    var powerUpText6: TextView? = null
    var powerUpText7: TextView? = null
    var powerUpText8: TextView? = null
    var isInfoVisible: Boolean = false
    var chatIcon: ImageView? = null
    var roomId: String? = null
    var bidSuccessListener: MakeABidDialog.OnBidSuccessListener? = null
    var bidView: View? = null
    var isBidDialogOpen2: Boolean = false
    var cardHeight: Int = 0
    var cardAnchorView: View? = null
    var hasPowerUps: Boolean = false
    var gameLayer: GameViewLayer2? = null
    var bidAmount: Int = 0
    var presenter: GamePresenter? = null
    var playerScores: HashMap<Any?, Any?>? = null
    var userPreferences: UserPreferences? = null
    var mainActivity: MainActivity? = null
    var multiplayer: RdbMultiplayer? = null
    var overlayView: View? = null
    var roundIndex: Int = 0
    var bidDialog: MakeABidDialog? = null
    var quitDialog: GameQuitDialog? = null
    var chatContainer: FrameLayout? = null
    var bottomY: Int = 0
    var gameContainer: RelativeLayout? = null
    var scoreBoardDialog: ScoreBoardDialog? = null
    var autoPlayRoot: RelativeLayout? = null
    var teamScoreDialog: ScoreboardTeamDialog? = null
    var statusText4: TextView? = null
    var bidAmount2: Int = 0
    var lastUpdateTime: Long = 0
    var actionButton: ImageView? = null
    var chatSideView: ChatSideView? = null
    var playerNameText: TextView? = null
    var chatHintText: TextView? = null
    var rightCardView: ImageView? = null
    var giftDialog: GiftDialog? = null
    var isAnimating: Boolean = false
    var statusText2: TextView? = null
    var bottomCardView: ImageView? = null
    var blindBidDialog: BlindBidConfirmDialog? = null
    var gameHandler: Handler? = null
    var bidText2: TextView? = null
    var isBlindBid: Boolean = false
    var isAnimating2: Boolean = false
    var overlayView2: View? = null
    var playersList: ArrayList<Int>? = null
    var matchType: GameData.MatchType? = null
    var cardsLayout: View? = null
    var isPaused: Boolean = false
    var isPendingInvite: Boolean = false
    var bannerShown: Boolean = false
    var totalWonCoins: Int = 0
    var gameData: GameData? = null
    var startTime: Long = 0L
    var isChatOpen: Boolean = false
    var cardPositions: IntArray? = null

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
                bidDialog!!.Q0()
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

        actionButton!!.setOnClickListener(GameClickListener(this, actionButton, statusText))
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
            if (fragmentManager != null && !fragmentManager!!.J()) {
                scoreBoardDialog!!.R0(false, false)
                scoreBoardDialog = null
            } else {
                scoreBoardDialog = null
            }
            return
        }
        scoreBoardDialog!!.R0(true, false)
        scoreBoardDialog = null
    }

    fun setupPowerUpViews() {
        // The three views stay invisible until repositioned and shown elsewhere.
        gameContainer!!.visibility = View.INVISIBLE
        autoPlayRoot!!.visibility = View.INVISIBLE
        statusText4!!.visibility = View.INVISIBLE
        if (gameLayer != null) {
            val cardView = gameLayer!!.playerCardView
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
        gameContainer!!.setOnClickListener(GameClickListener(this, gameContainer, statusText4))
        autoPlayRoot!!.setOnClickListener(GameClickListener(this, autoPlayRoot, statusText4))
        statusText4!!.setOnClickListener(GameClickListener(this, statusText4, statusText4))
    }

    fun dismissTeamScoreDialog() {
        // The reference is cleared on every path, whether or not Q0 ran.
        if (teamScoreDialog != null && context != null && !isLoadingAds && isFragmentStateActive()) {
            if (fragmentManager != null && !fragmentManager!!.J()) {
                try {
                    teamScoreDialog!!.Q0()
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
        val i = resources.getDimension(R.dimen.dp100)
        AnimationUtil.translateView(
            overlayLayout,
            0f,
            0f,
            0f,
            -i,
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
            val mapByPosition = presenter!!.mapByPosition(playerResult)
            // totalWonCoins is assigned below, so once a positive amount is stored, a later call
            // no longer runs the first-win branch.
            if (totalWonCoins <= 0 && mapByPosition.containsKey(Player.PlayerPosition.PLAYER_BOTTOM) && mapByPosition[Player.PlayerPosition.PLAYER_BOTTOM] == Player.PlayerResult.WINNER) {
                if (activity != null && !Storage.getInstance().firstWinAchievementDone) {
                    Storage.getInstance().firstWinAchievementDone = true
                }
                // Only gameMode 1 and 0 record a flag; other modes record none.
                if (gameMode == 1) {
                    u_2.setBlitzMode(activity, true)
                } else if (gameMode == 0) {
                    u_2.setFirstMultiplayerWin(activity, true)
                }
            }
            val scoresByPosition = presenter!!.mapIntByPosition(scores)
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
            timerHandler!!.removeCallbacks(bottomGiftTask)
            timerHandler = null
        }
        if (rightGiftHandler != null) {
            rightGiftHandler!!.removeCallbacks(rightGiftTask)
            rightGiftHandler = null
        }
        if (animHandler != null) {
            animHandler!!.removeCallbacks(topGiftTask)
            animHandler = null
        }
        if (fourthHandler != null) {
            fourthHandler!!.removeCallbacks(leftGiftTask)
            fourthHandler = null
        }
        // These shared invite collections are emptied for the whole app, not just this fragment.
        InvitedData.invitedPlayers.clear()
        InvitedData.invitedRooms.clear()
    }

    fun showChatSide() {
        if (gameLayer != null) {
            gameLayer!!.prepareForChat(context)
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
                    chatSideView = ChatSideView(context, ChatEventListener(this))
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
        str: String,
        str2: String,
        callbackForShortLink: CallbackForShortLink
    ) {
        val fromArray = HashMap<String, Any?>()
        fromArray["roomId"] = str
        fromArray.put(
            "roomFee",
            RtmShared.findRoomValue(multiplayer!!.maxPlayers, gameMode)
        )
        // Without mainActivity no link is created and the callback is not passed on.
        mainActivity?.createInviteDeepLink(fromArray, str2, callbackForShortLink)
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
}
