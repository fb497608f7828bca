package com.nortalor.cyranix.views.game

import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.sort.MultiComparator
import com.airbnb.lottie.LottieAnimationView
import com.nortalor.cyranix.R
import com.nortalor.cyranix.ads.InitInterstitial
import com.nortalor.cyranix.contracts.DialogCancelListener
import com.nortalor.cyranix.contracts.FriendListCallback
import com.nortalor.cyranix.contracts.GameFragmentCallback
import com.nortalor.cyranix.contracts.NewGameViewCallback
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.models.BaseCard
import com.nortalor.cyranix.models.ChatMessage
import com.nortalor.cyranix.models.PlayerSeqCard
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.CardUtils
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.adapters.ChatAdapter
import com.nortalor.cyranix.views.dialogs.LeaderboardUnlockDialog
import com.nortalor.cyranix.views.dialogs.MultiplayerTimeOutDialog
import com.nortalor.cyranix.views.dialogs.ResumeTheGame
import com.nortalor.cyranix.views.game.models.Card
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.views.game.models.PlayerCardView
import com.nortalor.cyranix.views.game.utils.GameHelper
import org.json.JSONObject
import java.util.ArrayList
import java.util.Collections
import java.util.Random

/**
 * Game screen fragment that receives layer, real-time, reveal, touch and click callbacks; these
 * can arrive while the fragment is detached or hidden, so most handlers first check context,
 * activity, isAdded or isVisible.
 */
open class GameFragment : Fragment(), GameFragmentCallback, GameViewLayer2.GameLayer2Callback,
    NewGameViewCallback, View.OnTouchListener, RtmShared.RealTimeEventsCallBack,
    PlayerCardView.RevealCards, View.OnClickListener {

    var roomId: String? = null
    var random: Random? = null
    var hintMessages: Array<String>? = null
    var matchType: GameData.MatchType? = null
    var isSpadeTeamMode = false
    var topCardView: ImageView? = null
    var rightCardView: ImageView? = null
    var leftCardView: ImageView? = null
    var bottomCardView: ImageView? = null
    var bidOverlay: FrameLayout? = null
    var bottomCardsLayout: LinearLayout? = null
    var cardRecyclerView: RecyclerView? = null
    var cardAnimator: ValueAnimator? = null
    var gameLayer: GameViewLayer2? = null
    var playerList: List<Player>? = null
    var presenter: GamePresenter? = null
    var multiplayer: RdbMultiplayer? = null
    var hasPowerUps = false
    var gameMode = 0
    var timerHandler2: Handler? = null
    var isPendingFinish = false
    var delayHandler: Handler? = null
    var leaderboardUnlockDialog: LeaderboardUnlockDialog? = null
    var isBidDialogOpen = false
    var matchJson: JSONObject? = null
    var bidText: TextView? = null
    var powerUpText1: TextView? = null
    var powerUpText2: TextView? = null
    var powerUpText4: TextView? = null
    var powerUpText5: TextView? = null
    var powerUpText6: TextView? = null
    var powerUpText7: TextView? = null
    var powerUpText8: TextView? = null
    var infoText: TextView? = null
    var statusText2: TextView? = null
    var statusText3: TextView? = null
    var hintText: TextView? = null
    var hintLayout: RelativeLayout? = null
    var timerText: TextView? = null
    var bidWinnerIndex = -1
    var startTime: Long = 0
    var lastBidValue = 0
    var bidAmount2 = 0
    var bidAmount3 = 0
    var gamePhase = 0
    var rootView: View? = null
    var mainActivity: MainActivity? = null
    var centerView: View? = null
    var bottomCardParentLayout: LinearLayout? = null
    var players: List<Player>? = null
    var isAnimating3 = false
    var overlayView2: View? = null
    var overlayView: View? = null
    var isPowerUpByAds = false
    var isChatOpen2 = false
    var isCardOnTable = false
    var lastUpdateTime: Long = 0
    var mainHandler: Handler? = null
    var bottomY = 0
    var rightX = 0
    var centreY = 0
    var lastMove: Moves? = null
    var sortedChatMessages: ArrayList<*>? = null
    var resumeDialog: ResumeTheGame? = null
    var bgShadowParent: ViewGroup? = null
    var canSeeCards = false
    var lastPosition: Player.PlayerPosition? = null
    var timeoutHandler: Handler? = null
    var timeOutDialog: MultiplayerTimeOutDialog? = null
    var remainingTimeMillis: Long = 0
    var hasPendingBid: Boolean = false
    var chatAdapter: ChatAdapter? = null
    val pendingChatMessages: ArrayList<ChatMessage> = ArrayList()
    var playerCards: ArrayList<*>? = null
    var statusText: TextView? = null
    var loadingBar: ProgressBar? = null
    var responseCode = 0
    var isBlindBid = false
    var isBidPhase = false
    var cachedMatchId: String? = null
    var currentMoves: Moves? = null
    var lastStatus = -1

    /**
     * Friends matches always refresh the main screen; other matches refresh when a presenter
     * exists and again when gameMode is 3.
     */
    override fun returnToMainMenu() {
        if (context != null && isVisible) {
            val mainActivity: MainActivity? = mainActivity
            if (mainActivity != null) {
                if (matchType != GameData.MatchType.MATCH_FRIENDS) {
                    if (presenter != null) {
                        mainActivity.refreshMainScreen()
                    }
                    if (gameMode == 3) {
                        this.mainActivity!!.refreshMainScreen()
                        return
                    }
                } else {
                    mainActivity.refreshMainScreen()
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
                    game.message = hostActivity.getString(R.string.resume_the_game)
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
                    timerHandler2!!.removeCallbacks(randomTipTask)
                    timerHandler2!!.postDelayed(randomTipTask, 3000)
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

    /**
     * Invites are sent only while the fragment is attached to an activity.
     */
    val friendListCallback = FriendListCallback { friendList ->
        if (activity != null) {
            sendInvite(friendList)
        }
    }

    fun showLeaderboard() {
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
                AnalyticsHelper.logEvent("rewarded_available", "Leaderboard Unlock")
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
                GameViewLayer2.emojiRight(leftPlayer.emojiView)
                GameViewLayer2.emojiRight(topPlayer.emojiView)
                GameViewLayer2.emojiRight(rightPlayer.emojiView)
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
                gameLayer!!.showBidCallout(bid, position)
        }
    }

    fun hideStatusViews() {
        statusText3?.apply {
            text = ""
            visibility = View.GONE
            hintText?.visibility = View.GONE
            hintLayout?.visibility = View.GONE
            timerHandler2?.removeCallbacks(randomTipTask)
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
            gameLayer!!.showMessage(position, message)
            // The follow-up task for this position is posted 1800 ms after the message appears.
            mainHandler?.postDelayed(GameFragmentPositionTask(this, position, 0), 1800)
        }
    }

    override fun requestNextMove() {
        // Once a presenter exists, its matchData must be non-null here.
        if (presenter != null && presenter!!.matchData!!.isMatchStarted()) {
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

}
