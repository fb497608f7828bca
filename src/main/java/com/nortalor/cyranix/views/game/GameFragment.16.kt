package com.nortalor.cyranix.views.game

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import anim.LottieAnimationLoader
import com.airbnb.lottie.LottieAnimationView
import com.nortalor.cyranix.R
import com.nortalor.cyranix.contracts.GameFragmentCallback
import com.nortalor.cyranix.contracts.NewGameViewCallback
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.data.prefrences.UserPreferences
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.dailytask.DailyTaskManager
import com.nortalor.cyranix.rdb.dbModel.DTTask
import com.nortalor.cyranix.rdb.dbModel.UserStats
import com.nortalor.cyranix.rdb.dbModel.Users
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus
import com.nortalor.cyranix.rdb.multiplayer.misc.ServerTimeSyncer
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.utils.AnimationUtil
import com.nortalor.cyranix.utils.CardUtils
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.dialogs.ChatSideView
import com.nortalor.cyranix.views.dialogs.GameQuitDialog
import com.nortalor.cyranix.views.dialogs.LeaderboardUnlockDialog
import com.nortalor.cyranix.views.dialogs.MakeABidDialog
import com.nortalor.cyranix.views.dialogs.MultiplayerGameQuitDialog
import com.nortalor.cyranix.views.dialogs.ScoreBoardDialog
import com.nortalor.cyranix.views.game.models.Card
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.views.game.models.PlayerCardView
import com.nortalor.cyranix.views.game.utils.GameHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Collections
import java.util.Locale
import java.util.Objects

open class GameFragment : Fragment(), GameFragmentCallback, GameViewLayer2.GameLayer2Callback,
    NewGameViewCallback, View.OnTouchListener, RtmShared.RealTimeEventsCallBack, PlayerCardView.RevealCards, View.OnClickListener {
    var players: List<Player>? = null
    var leaderboardUnlockDialog: LeaderboardUnlockDialog? = null
    var statusText: TextView? = null
    var currentPlayer: Player? = null
    var lottieView: LottieAnimationView? = null
    var awaitingCloudCallback = false
    var canSeeCards = false
    var timeoutHandler: Handler? = null
    var currentMoves: Moves? = null
    var headerText: TextView? = null
    var infoText: TextView? = null
    var mainHandler: Handler? = null
    var hostRetryHandler: Handler? = null
    var statusText3: TextView? = null
    var messageText: TextView? = null
    var badgeImage: ImageView? = null
    var bottomLayout: ConstraintLayout? = null
    var isRejoining = false
    var centerLayout: ConstraintLayout? = null
    var overlayLayout: ConstraintLayout? = null
    var cardBack: ImageView? = null
    var loadingBar: ProgressBar? = null
    var layerInitialized = false
    var currentCardsShown = false
    var chatInput: EditText? = null
    var scoreText: TextView? = null
    var gameMode = 0
    var dialog: Dialog? = null
    var rootLayout: View? = null
    var isBidPlaced = false
    var emojiIcon: View? = null
    var roomId: String? = null
    var chatButton: View? = null
    var pendingCards: ArrayList<Any>? = null
    var bidSuccessListener: MakeABidDialog.OnBidSuccessListener? = null
    var inviteCount = 0
    var inviteHandler: Handler? = null
    var statsPanelView: View? = null
    var invitedFriendId: String? = null
    var cardWidth = 0
    var cardAnchorView: View? = null
    var isScoreBoardShown = false
    var invitedFriendName: String? = null
    var gameLayer: GameViewLayer2? = null
    var cardHeight = 0
    var presenter: GamePresenter? = null
    var playerMap: HashMap<Any, Any>? = null
    var mainActivity: MainActivity? = null
    var multiplayer: RdbMultiplayer? = null
    var chatPanelView: View? = null
    var screenWidth = 0
    var screenHeight = 0
    var gameQuitDialog: GameQuitDialog? = null
    var animationContainer: FrameLayout? = null
    var playerInfoLayout: LinearLayout? = null
    var userStats: UserStats? = null
    var multiplayerGameQuitDialog: MultiplayerGameQuitDialog? = null
    var freeTrialButton: TextView? = null
    var topBarLayout: RelativeLayout? = null
    var cardMargin = 0
    var scoreBoardDialog: ScoreBoardDialog? = null
    var matchStartTime = 0L
    var bottomBarLayout: RelativeLayout? = null
    var cardSpacing = 0
    var turnStartTime = 0L
    var coinsText: TextView? = null
    var lastMoveTime = 0L
    var actionButton: ImageView? = null
    var cardsCountText: TextView? = null
    var bidText2: TextView? = null
    var backgroundImage: ImageView? = null
    var playerCards: ArrayList<Card>? = null
    var isChatOpen = false
    var matchType: GameData.MatchType? = null
    var canSeeCardsLayout: View? = null
    var isExiting = false
    var isPendingInvite = false
    var betRoomId = -1
    var gameData: GameData? = null
    var lastUpdateTime = 0L
    var isAnimating = false
    var hasShownTutorial = false
    var isAdLoaded = false
    var isQuitting = false

    val hostRetryRunnable = Runnable {
        val multiplayer = this.multiplayer
        // The retry runs only if both the session and the retry handler are still set when the 8 s
        // delay ends.
        if (multiplayer != null && hostRetryHandler != null) {
            multiplayer.retryConnection()
        }
    }

    val cardRunnable = GameFragmentRunnable(this, 5)

    companion object {
        // This array lives in the companion, so avatars stored by one fragment instance remain
        // visible to later instances.
        @JvmField
        val cardDrawables: Array<Drawable?> = arrayOfNulls(4)
    }

    override fun onInviteCleared() {
        // The pending-invite flag is cleared before the ad dialog is shown.
        isPendingInvite = false
        showAdDialog()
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
                GameViewLayer2.stopWheel(gl.leftPlayerCard!!.avatarWheel)
                GameViewLayer2.stopWheel(gameLayer!!.topPlayerCard!!.avatarWheel)
                GameViewLayer2.stopWheel(gameLayer!!.rightPlayerCard!!.avatarWheel)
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
        if (statsPanelView != null && context != null) {
            val panel = statsPanelView!!
            val listener = object : PanelAnimationListener() {
                override fun onAnimationEnd(animation: Animation?) {
                }
            }
            val view = panel.findViewById<View>(R.id.rl_root_dialog_stats3)
            val width = if (view != null)
                view.context.resources.getDimension(R.dimen.dialog_stats_side_w) else 0.0f
            if (view != null) {
                // Slides the panel left by its own side width over 150 ms. When the root view is
                // missing, nothing animates.
                AnimationUtil.translateViewAnimated(view, 0.0f, -width, 0.0f, 0.0f, 150L, listener)
            }
        }
    }

    fun inviteFriend(friendId: String?) {
        if (activity != null && Utilities.isNotEmptyOrNull(friendId)) {
            val details = LogInUtil.getInstance().getFriendDetails(friendId)
            var friendName = ""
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
            val stats = LogInUtil.getInstance().friendStats[friendId] as UserStats?
            val entryFee = RtmShared.getEntryFee(betRoomId, gameMode)
            if (entryFee > 0 && stats != null && stats.m != null && stats.m.c < entryFee) {
                showMessage(R.string.frn_not_enough_coins, friendName)
                return
            }
            (activity as MainActivity).multiplayerHelper
                .inviteForMatch(ArrayList(Collections.singletonList(friendId)), inviteMatchType(), entryFee.toString(),
                    object : InviteCallback {
                    })
            showInvitingView()
            val handler = Handler(Looper.getMainLooper())
            inviteHandler = handler
            invitedFriendId = friendId
            invitedFriendName = friendName
            // cardRunnable fires 45 s after the invite unless inviteHandler is cleared first.
            handler.postDelayed(cardRunnable, 45000L)
        }
    }

    override fun showCurrentPlayerCard() {
        if (activity != null) {
            currentCardsShown = true
            // The hand is loaded lazily from the presenter the first time it is needed.
            if (playerCards == null && presenter != null) {
                Utilities.logD("GF_move_", "ACTION_DOWN = showCurrentPlayerCard null")
                playerCards = presenter!!.getPlayerCards()
            }
            val cards = playerCards
            if (cards != null) {
                if ((cards.size == 13 || playerCards!!.size == 12) && multiplayer != null) {
                    val moves = currentMoves
                    if (moves != null
                        && (moves.i != null || currentMoves!!.j != null || currentMoves!!.k != null || currentMoves!!.l != null)
                    ) {
                        val cardsList: List<Card>? = presenter!!.getMatchData().table.cardsList
                        Objects.toString(currentMoves)
                        multiplayer!!.getMatchId()
                        multiplayer!!.getUserId()
                        if (cardsList != null) {
                            for (card in cardsList) {
                                CardUtils.getCardName(card.baseCard)
                            }
                        }
                        for (card in playerCards!!) {
                            CardUtils.getCardName(card.baseCard)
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
            if (presenter != null && !presenter.gameState.tableHasCards()) {
                val context = context
                if (context != null && UserPreferences.getInstance(context).isSoundEnabled()) {
                    SoundHandler.play(SoundHandler.yourTurnSound)
                }
            }
        }
    }

    override fun stopTimer() {
        Utilities.logD("GF_timer_", "_turn stopTimer")
        val presenter = this.presenter
        if (presenter != null) {
            // Pausing also zeroes the tick count, so a resumed timer starts from 0 rather than
            // continuing.
            presenter.timerPaused = true
            presenter.timerTicks = 0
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
                Player.PlayerPosition.PLAYER_LEFT -> gameLayer!!.leftPlayerCard?.animateGift(bitmap)
                Player.PlayerPosition.PLAYER_TOP -> gameLayer!!.topPlayerCard?.animateGift(bitmap)
                Player.PlayerPosition.PLAYER_RIGHT -> gameLayer!!.rightPlayerCard?.animateGift(bitmap)
                Player.PlayerPosition.PLAYER_BOTTOM -> gameLayer!!.bottomPlayerCard?.animateGift(bitmap)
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
                    LottieAnimationLoader.load(it1, "Treasurechest_jumping.json", LottieLoadCallback(this, true))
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
            playTurnAnimation(2)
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
            val cardsList = GameHelper.buildCardsList(cardIds)
            val presenter = this.presenter
            // The previous presenter is released before a new one is created, so two presenters
            // never run for the same table.
            if (presenter != null) presenter.release()
            initGamePresenter(players, matchType, cardsList)
            val handler1 = mainHandler
            handler1?.post(GameFragmentRunnable(this, 14))
            val gl = gameLayer
            if (gl != null) {
                // The first call passes false and every later call passes true, so the layer can
                // tell a fresh setup from a repeat.
                gl.setupCards(0, layerInitialized)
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
            actionButton!!.setOnClickListener(GameClickListener2(this, 0))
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
                freeTrialButton!!.setOnClickListener(GameClickListener2(this, 12))
            } else {
                statusText!!.visibility = View.GONE
                freeTrialButton!!.setOnClickListener(GameClickListener2(this, 18))
                if (cardBack != null) {
                    cardBack!!.setOnClickListener(GameClickListener2(this, 22))
                }
                if (overlayLayout != null) {
                    overlayLayout!!.setOnClickListener(GameClickListener2(this, 23))
                }
            }
            actionButton!!.setOnClickListener(GameClickListener2(this, 2))
            Utilities.logD("BillingManager", "getSubscriptionOrderId = " + Storage.getInstance().getSubscriptionOrderId())
            val skuList = ArrayList<String>()
            skuList.add("powerup.subs.2")
            // Both casts require the host context to be MainActivity; any other host throws
            // ClassCastException.
            if ((context as MainActivity).billingHelper != null) {
                (context as MainActivity).billingHelper
                    .queryPurchases("subs", skuList, GameFragmentCallbacks(this, 5))
            }
        }
    }

}
