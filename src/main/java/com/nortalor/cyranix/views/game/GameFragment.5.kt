package com.nortalor.cyranix.views.game

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.nortalor.cyranix.R
import com.nortalor.cyranix.contracts.GameFragmentCallback
import com.nortalor.cyranix.contracts.NewGameViewCallback
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.GameData.MatchType
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.dbModel.BlitzModeStats
import com.nortalor.cyranix.rdb.dbModel.MultiPlayerStats
import com.nortalor.cyranix.rdb.dbModel.User
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.misc.Winners
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.dialogs.CurrentGameStatsView
import com.nortalor.cyranix.views.dialogs.GetLostConisBack
import com.nortalor.cyranix.views.dialogs.MakeABidDialog
import com.nortalor.cyranix.views.dialogs.PopupTriggeredNativeAd
import com.nortalor.cyranix.views.dialogs.ScoreBoardDialog
import com.nortalor.cyranix.views.game.models.Card
import com.nortalor.cyranix.views.game.models.Deal
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.views.game.models.Player.PlayerPosition
import com.nortalor.cyranix.views.game.models.PlayerCardView
import com.nortalor.cyranix.views.game.utils.GameHelper
import com.google.android.gms.ads.nativead.NativeAd
import org.json.JSONException
import org.json.JSONObject
import tasks.MainRunnablePositions

open class GameFragment : Fragment(), GameFragmentCallback,
    GameViewLayer2.GameLayer2Callback, NewGameViewCallback, View.OnTouchListener,
    RtmShared.RealTimeEventsCallBack, PlayerCardView.RevealCards, View.OnClickListener {
    var countdownHandler: Handler? = null
    var isBlindBid = false
    var canSeeCards = false
    var gamesCount = 0
    var cardsDealt = 0
    var bidCount = 0
    var bottomY = 0
    var maxTricks = 0
    var centreY = 0
    var bidAmount2 = 0
    var secondNativeAd: NativeAd? = null
    var isPendingInvite = false
    var isValidPlayer = false
    var gameMode = 0
    var betRoomId = -1
    var allFourPlayersJoined = false
    var lottieView: LottieAnimationView? = null
    var statusText: TextView? = null
    var statusText2: TextView? = null
    var statusText3: TextView? = null
    var olderPlayerScore = 0f
    var adParentRight: RelativeLayout? = null
    var emojiButton: View? = null
    var overlayLayout: ConstraintLayout? = null
    var pendingCards: ArrayList<Any?>? = null
    var cardHeight = 0
    var cardWidth = 0
    var pendingMessages: ArrayList<Any?>? = null
    var cardBack: ImageView? = null
    var allCardsParent: RelativeLayout? = null
    var adContainer: LinearLayout? = null
    var multiplayer: RdbMultiplayer? = null
    var muteMap: HashMap<String, Boolean>? = null
    var rootView: View? = null
    var chestHours: Long = 0
    var startTime: Long = 0
    var imagesCheck = 0
    var giftCalloutText: TextView? = null
    var cardsOverlay: View? = null
    var hasSentMessageNotice = false
    var maxBids = 0
    var cachedBids: HashMap<*, *>? = null
    var matchType: MatchType? = null
    var currentRound = -1
    var isSearchingOpponents = false
    var animation2: Animation? = null
    var layoutInfoSide: ConstraintLayout? = null
    var isAnimating2 = false
    var adImageView1: ImageView? = null
    var isBidPhase = false
    var roomId: String? = null
    var isSpadeTeamMode: Boolean = false
    var presenter: GamePresenter? = null
    var gameLayer: GameViewLayer2? = null
    var topCardView: ImageView? = null
    var rightCardView: ImageView? = null
    var leftCardView: ImageView? = null
    var bottomCardView: ImageView? = null
    var playerScores: HashMap<*, *>? = null
    var actionButton: ImageView? = null
    var isCardOnTable: Boolean = false
    var cardsCountText: TextView? = null
    var lastUpdateTime: Long = 0
    var bidOverlay: FrameLayout? = null
    var baseChildCount: Int = 0
    var isPaused = false
    var gameIntent: Intent? = null
    var gameStatsView: CurrentGameStatsView? = null
    var scoreBoardDialog: ScoreBoardDialog? = null
    var bannerShown: Boolean = false
    var bidSuccessListener: MakeABidDialog.OnBidSuccessListener? = null
    var randomMoveNo: Int = 0
    var hasPowerUps: Boolean = false
    var isOverlayVisible = false
    var isChatOpen: Boolean = false
    var isChatOpen2: Boolean = false
    var lostCoinsDialog: GetLostConisBack? = null
    var chatMessageCount: Int = 0
    var gameData: GameData? = null
    var allPlayers: ArrayList<Any?>? = null
    var uiHandler: Handler? = null
    var overlayView: View? = null
    var overlayView2: View? = null
    var bidInProgress = false
    var animator: ValueAnimator? = null
    var bidAmount: Int = 0
    var playersList: ArrayList<Any?>? = null
    var adParent: RelativeLayout? = null
    var remainingTimeMillis: Long = 0L
    var timeoutHandler: Handler? = null
    var mainHandler: Handler? = null
    var chatHandler: Handler? = null
    var chestSeconds: Long = 0
    val nextRoundTask = GameFragmentRunnable(this, 6)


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
        gameLayer!!.dealCards(context, playerPosition, deal, show)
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
                    presenter!!.restoreRoundScores(messages)
                else presenter!!.startNewDeal(messages, newDeal)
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
        gameLayer?.setState(4, true)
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
        // Unlike isOnlineMatch, null is treated as offline here. Wifi and tutorial types return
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
            gameLayer?.bottomPlayer?.info?.uid -> {
                gameLayer?.bottomPlayer?.info?.playerPosition
            }
            gameLayer?.leftPlayer?.info?.uid -> {
                gameLayer?.leftPlayer?.info?.playerPosition
            }
            gameLayer?.topPlayer?.info?.uid -> {
                gameLayer?.topPlayer?.info?.playerPosition
            }
            gameLayer?.rightPlayer?.info?.uid -> {
                gameLayer?.rightPlayer?.info?.playerPosition
            }
            else -> null
        }
        if (playerPosition != null) {
            bidOverlay!!.bringToFront()
            overlayView2?.bringToFront()
            gameLayer?.showPlayerMessage(context, playerPosition, text)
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
        timeoutHandler!!.postDelayed(countdownTask, 1000)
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
                gameLayer.clearLayer(context)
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
                    cardsOverlay.post(MainRunnablePositions(gameLayer, context, emojiButton, cardsOverlay, 19))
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
        if (TextUtils.isEmpty(null) || Storage.getInstance().lastPlayedMatchId!!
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
            val multiPlayerStats = userStats.multiPlayerStats
            if (multiPlayerStats != null) blitzModeStats = multiPlayerStats.blitzModeStats
            val totalPlayed: Int =
                if (multiPlayerStats != null && blitzModeStats != null) multiPlayerStats.played + blitzModeStats.played else multiPlayerStats?.played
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
            // startTime holding the minutes. % 24 drops whole days.
            chestSeconds = remainingMillis / 1000 % 60
            startTime = remainingMillis / 1000 / 60 % 60
            chestHours = remainingMillis / 1000 / 60 / 60 % 24
            // Removed before reposting so ticks aren't doubled. The 1 ms delay makes the first
            // tick almost immediate.
            countdownHandler!!.removeCallbacks(timerTask)
            countdownHandler!!.postDelayed(timerTask, 1)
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
        // the action button. GameFragmentRunnable 11 is then posted to run after 30 s.
        if (!canSeeCards && !isCardOnTable && !isPendingInvite) {
            val match = matchType
            if (match != MatchType.MATCH_OFFLINE && match != MatchType.MATCH_WIFI_CYRANIX) actionButton!!.performClick()
            val uiHandler = Handler(Looper.getMainLooper())
            uiHandler.postDelayed(GameFragmentRunnable(this, 11), 30000)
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
            topCardView!!.setY(gamesCount.toFloat())
            topCardView!!.setImageResource(0)
            if (card != null) topCardView!!.setImageResource(card.resId)

        } else if (position === PlayerPosition.PLAYER_RIGHT) {
            rightCardView!!.setX(maxTricks.toFloat())
            rightCardView!!.setY(bottomY.toFloat())
            rightCardView!!.setImageResource(0)
            if (card != null) rightCardView!!.setImageResource(card.resId)

        } else if (position === PlayerPosition.PLAYER_LEFT) {
            leftCardView!!.setX(bidAmount2.toFloat())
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

}
