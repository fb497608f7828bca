package com.nortalor.cyranix.views.game

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.Animation
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.nortalor.cyranix.R
import com.nortalor.cyranix.contracts.GameFragmentCallback
import com.nortalor.cyranix.contracts.NewGameViewCallback
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.dbModel.LobbyUsers
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.rdb.multiplayer.misc.ServerTimeSyncer
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.Constants
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.dialogs.ChatBlockDialog
import com.nortalor.cyranix.views.dialogs.CurrentGameStatsView
import com.nortalor.cyranix.views.dialogs.GameQuitDialog
import com.nortalor.cyranix.views.dialogs.GetLostConisBack
import com.nortalor.cyranix.views.dialogs.GiftDialog
import com.nortalor.cyranix.views.dialogs.MakeABidDialog
import com.nortalor.cyranix.views.dialogs.MultiplayerGameQuitDialog
import com.nortalor.cyranix.views.dialogs.MultiplayerTimeOutDialog
import com.nortalor.cyranix.views.dialogs.ResumeTheGame
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.views.game.models.PlayerCardInfo
import com.nortalor.cyranix.views.game.models.PlayerCardView
import com.nortalor.cyranix.views.game.utils.GameHelper
import com.google.firebase.auth.FirebaseAuth
import org.json.JSONObject
import reporting.CrashReporter

class GameFragment : Fragment(), GameFragmentCallback, GameViewLayer2.GameLayer2Callback,
    NewGameViewCallback, View.OnTouchListener, RtmShared.RealTimeEventsCallBack, PlayerCardView.RevealCards,
    View.OnClickListener {

    var awaitingCloudCallback = false
    var itemList: List<*>? = null
    var matchJson: JSONObject? = null
    var cardAnimation: Animation? = null
    var iconImage: ImageView? = null
    var pendingUpdate = false
    var centreYSet = false
    var isLoadingAds = false
    var rootContainer: RelativeLayout? = null
    var allFourPlayersJoined = false
    var bottomCardsLayout: LinearLayout? = null
    var timeoutStarted = false
    var adContainer2: FrameLayout? = null
    var gameMode = 0
    var recyclerView: RecyclerView? = null
    var rootView: View? = null
    var dealStarted = false
    var lastEvent: String? = null
    var cardList: ArrayList<Any>? = null
    var resumeGameDialog: ResumeTheGame? = null
    var bidSuccessListener: MakeABidDialog.OnBidSuccessListener? = null
    var viewWidth = 0
    var isRestored = false
    var playerInfoList: ArrayList<Any>? = null
    var cardWidth = 0
    var gameLayer: GameViewLayer2? = null
    var chatBlockDialog: ChatBlockDialog? = null
    var cardHeight = 0
    var presenter: GamePresenter? = null
    var playerMap: HashMap<Any, Any>? = null
    var viewHeight = 0
    var shareIntent: Intent? = null
    var shareRequested = false
    var marginTop = 0
    var mainActivity: MainActivity? = null
    var inviteIntent: Intent? = null
    var inviteRequested = false
    var marginBottom = 0
    var multiplayer: RdbMultiplayer? = null
    var overlayView: View? = null
    var marginLeft = 0
    var constraintRoot: ConstraintLayout? = null
    var quitDialog: GameQuitDialog? = null
    var chatContainer: FrameLayout? = null
    var multiplayerQuitDialog: MultiplayerGameQuitDialog? = null
    var statusText: TextView? = null
    var marginRight = 0
    var startTime: Long = 0
    var timerText: TextView? = null
    var cardSpacing = 0
    var gameStatsView: CurrentGameStatsView? = null
    var endTime: Long = 0
    var timeOutDialog: MultiplayerTimeOutDialog? = null
    var giftDialog: GiftDialog? = null
    var cards: ArrayList<Any>? = null
    var matchType: GameData.MatchType? = null
    var getLostCoinsBackDialog: GetLostConisBack? = null
    var betRoomId = -1
    var retryCount = 0
    var savedGameData: GameData? = null
    var elapsedTime = 0L
    var isExiting = false
    var maxDeals = 5
    var isPowerUpByAds = false
    val pendingEvents = ArrayList<Any>()
    var eventsHandled = false

    fun createBottomCardViews(startAnimation: Boolean) {

        val distributionAnimParent: ViewGroup? = rootView!!.findViewById<RelativeLayout>(R.id.cardDistributionAnimationParent)
        distributionAnimParent?.removeAllViews()
        bottomCardsLayout = rootView!!.findViewById(R.id.bottomCards)
        bottomCardsLayout!!.removeAllViews()

        presenter?.let {
            Utilities.logD("GF_move_", "refresh createCardView size = " + it.getGameData().cardsListPlayerBottom.size)
            for (i in 0 until it.getGameData().cardsListPlayerBottom.size) {
                val card = ImageView(requireActivity())
                val lp = LinearLayout.LayoutParams(cardWidth, cardHeight)
                lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                // View ids come from Constants.ids by hand position, so the hand can never hold
                // more cards than that array has entries.
                card.id = Constants.ids[i]
                if (i == 0) {
                    // The first card gets a negative bottom margin of 45% of the card height, so
                    // the lower part of the hand sits below the layout edge. With cardHeight 150
                    // the margin is -67 (-67.49 truncated toward zero).
                    lp.setMargins(0, 0, 0, (-cardHeight * 0.44999998807907104).toInt())
                }
                if (i > 0) {
                    // Every later card also overlaps its left neighbour by 40% of the card width.
                    // With cardWidth 100 each card moves 40 px left, leaving 60 px of the card
                    // below it visible.
                    lp.setMargins((-cardWidth * 0.4f).toInt(), 0, 0, (-cardHeight * 0.44999998807907104).toInt())
                }
                try {

                    if (it.getGameData().cardsListPlayerBottom[i].baseCard != null
                        && it.getGameData().cardsListPlayerBottom[i].baseCard.cardTag != null) {
                        card.tag = it.getGameData().cardsListPlayerBottom[i].baseCard.cardTag
                    }
                } catch (ne: NullPointerException) {
                    CrashReporter.getInstance().recordException(ne)
                    Utilities.log("Jordan", "GameFragment null point exec $ne")
                }
                card.layoutParams = lp
                // With startAnimation the face is shown at once and rotated into view below.
                // Otherwise the card back is shown, and animateFlipBottomCards later reveals it.
                if (startAnimation) {
                    card.setImageResource(it.getGameData().cardsListPlayerBottom[i].resId)
                } else {
                    card.setImageResource(R.drawable.player_card_bg)
                }

                card.setBackgroundResource(R.drawable.card_shadow)
                card.setPadding((.09f * cardWidth).toInt(), 0, 0, 0)
                Utilities.logD("GF_move_", "createCardView() : CurrPlayer = cardId = " + Constants.ids[i])
                Utilities.logD("GF_move_", "createCardView() : cardWidth = $cardWidth cardHeight $cardHeight")
                // The view id is written back into the card model; the lookups further down and
                // other findViewById calls depend on this mapping.
                it.getGameData().cardsListPlayerBottom[i].cardId = Constants.ids[i]
                card.setOnTouchListener(this)
                bottomCardsLayout!!.addView(card)
            }
        }

        // The hand stays hidden until GameAnimationRunnable runs. post() runs it after the views
        // have been laid out, so card positions are known by then.
        bottomCardsLayout!!.visibility = View.INVISIBLE

        bottomCardsLayout?.let {
            if (presenter != null && presenter!!.getGameData() != null && presenter!!.getGameData().cardsListPlayerBottom.size > 0) {
                val id = presenter!!.getGameData().cardsListPlayerBottom[0].cardId
                val targetView = rootView!!.findViewById<View>(id)

                targetView.post(GameAnimationRunnable(this, it, targetView, 1))

                if (startAnimation) {
                    for (i in 0 until presenter!!.getGameData().cardsListPlayerBottom.size) {
                        val cardId = presenter!!.getGameData().cardsListPlayerBottom[i].cardId
                        val card = rootView!!.findViewById<View>(cardId)

                        //set camera distance
                        val height = if (activity != null) {
                            val displayMetrics = DisplayMetrics()
                            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                            displayMetrics.heightPixels
                        } else {
                            0
                        }
                        // Camera distance is the screen height in pixels times the density. A
                        // larger distance flattens the perspective of the rotationY flip. When the
                        // fragment has no activity, the height falls back to 0.
                        val distance = height * resources.displayMetrics.density
                        card.cameraDistance = distance
                        val animation = ObjectAnimator.ofFloat(card, "rotationY", 180f, 0f)
                        // Flips are staggered 100 ms apart after a 50 ms lead. Card 0 starts at 50
                        // ms and card 3 at 350 ms. 100.toLong() binds before the multiply, so this
                        // is i * 100L.
                        animation.startDelay = 50 + i * 100.toLong()
                        animation.duration = 500
                        animation.start()
                    }
                }

            }
        }
    }

    fun animateFlipBottomCards(gameFragmentBidRunnable: GameFragmentBidRunnable?) {
        bottomCardsLayout = rootView!!.findViewById(R.id.bottomCards)

        val childCount = bottomCardsLayout!!.childCount

        for (i in 0 until childCount) {
            val child = bottomCardsLayout!!.getChildAt(i)

            // Only the final child gets lastAnimation set to true.
            val lastAnimation = i == childCount - 1

            if (child is ImageView) {

                // Child i is read against cardsListPlayerBottom[i]. This assumes the children
                // still match that list one to one, as createBottomCardViews built them.
                val resId = presenter!!.getGameData().cardsListPlayerBottom[i].resId

                child.rotationY = -180f

                val action = GameFragmentCardFlipAction(this, child, resId, lastAnimation, gameFragmentBidRunnable)
                // Each card turns from -180 to -90 degrees, where it is edge-on, in 250 ms, with
                // an 80 ms stagger per card. The rest is left to the listener's action, which
                // receives the face resId.
                val animation: ViewPropertyAnimator = child.animate().rotationY(-90f).setStartDelay((i * 80).toLong()).setDuration(250)
                animation.setListener(CardFlipListener(animation, action))
                animation.start()
            }
        }
    }

    override fun setPlayerActive(playerPosition: Player.PlayerPosition?, active: Boolean) {
        if (gameLayer != null && context != null && playerPosition != null) {
            val multiplayerMatch = GameHelper.isMultiPlayerMatch(matchType)

            gameLayer!!.updatePlayerTurn(playerPosition, multiplayerMatch, active)

            if (matchType == GameData.MatchType.MATCH_WIFI_CYRANIX && playerPosition != Player.PlayerPosition.PLAYER_BOTTOM) {
                hideTurnIndicators()

                updateCardMargins()
            }
        }
    }

    override fun onLobbyUsers(lobbyUsers: LobbyUsers) {
        try {
            // Returns early when detached or when a match is already running, so late lobby
            // updates cannot rebuild the table.
            if (context == null) return
            if (isMatchInProgress()) return

            Utilities.logD("GF_move_", "lobbyL - updateUsersConnected = $lobbyUsers")

            val firebaseAuth: FirebaseAuth? = mainActivity?.firebaseAuth
            // With no auth object the id is empty, which falls through to the stored user id
            // below.
            val myUserId: String? = if (firebaseAuth != null) firebaseAuth.d() else ""

            var currUserId = myUserId

            if (TextUtils.isEmpty(currUserId)) {
                currUserId = Storage.getInstance().userID
            }

            val serverTimeStamp: Long? = GameHelper.getCurrUserTimeStamp2(lobbyUsers, currUserId)

            Utilities.logD("GF_move_", "lobbyL - updateUsersConnected serverTimeStampCurrUser = $serverTimeStamp")

            // Repeated lobby updates schedule nothing while timeoutStarted is set or the current
            // user has no timestamp.
            if (serverTimeStamp != null && !timeoutStarted) {

                val serverTimeInLocal = ServerTimeSyncer.getInstance().convertServerTimestampToLocal(serverTimeStamp)

                val localTime = ServerTimeSyncer.getInstance().getLocalTime(System.currentTimeMillis())

                // With 35_000 as the base, a server time of 1_000 and a local time of 3_000 give
                // 35_000 + 1_000 - 3_000 = 33_000.
                val latency = 35_000 + serverTimeInLocal - localTime

                Utilities.logD("GF_move_", "lobbyL : serverTimeInLocal=" + serverTimeInLocal +
                        " : localTime=" + localTime +
                        " : latency=" + latency)

                // gameMode 3 never schedules this timeout.
                if (gameMode != 3) {
                    scheduleTimeout(latency)
                }
            }

            val playerList = GameHelper.buildLobbyPlayers(lobbyUsers, currUserId)

            val playerCount = playerList?.size ?: 0

            // Once all four players have joined, a shorter lobby list is ignored, so a partial
            // update cannot shrink the table.
            if (allFourPlayersJoined && playerCount < 4) {
                return
            }

            updateSearchStatus(playerCount)
            addPlayers(playerList)
            if (playerList != null && playerList.size > 0) {
                createAndShowLayer2("updateUsersConnected", playerList)
            }

            // In gameMode 3 all three other seats are first reset to a placeholder avatar with
            // flag, name and coins hidden. Seats with a present player are then filled back in by
            // the loop below.
            if (gameMode == 3) {

                if (gameLayer != null && !centreYSet) {
                    // centreYSet makes this arrangement happen only once per fragment, however
                    // many lobby updates arrive.
                    centreYSet = true
                    gameLayer!!.arrangePlayers(4, false)
                }

                var center = "pr_wt"

                var isLobbyUserAI = true

                if (activity != null) {
                    LogInUtil.getInstance()
                    LogInUtil.getInstance()
                    if (LogInUtil.isFacebookLogin((activity as MainActivity).getCurrentUser())) {
                        center = "pr_add"
                        isLobbyUserAI = false
                    }
                }

                Utilities.showCircularUserAvatar(activity, gameLayer!!.leftPlayerView.avatarImage, center)
                Utilities.showCircularUserAvatar(activity, gameLayer!!.topPlayerView.avatarImage, center)
                Utilities.showCircularUserAvatar(activity, gameLayer!!.rightPlayerView.avatarImage, center)

                gameLayer!!.leftPlayerView.flagImage.visibility = View.INVISIBLE
                gameLayer!!.topPlayerView.flagImage.visibility = View.INVISIBLE
                gameLayer!!.rightPlayerView.flagImage.visibility = View.INVISIBLE

                gameLayer!!.leftPlayerView.nameText.visibility = View.INVISIBLE
                gameLayer!!.topPlayerView.nameText.visibility = View.INVISIBLE
                gameLayer!!.rightPlayerView.nameText.visibility = View.INVISIBLE

                gameLayer!!.leftPlayerView.coinsParent.visibility = View.INVISIBLE
                gameLayer!!.topPlayerView.coinsParent.visibility = View.INVISIBLE
                gameLayer!!.rightPlayerView.coinsParent.visibility = View.INVISIBLE

                // Invite labels and the fragment's own click handler are set up only when the
                // login check above turns isLobbyUserAI false.
                if (!isLobbyUserAI) {

                    gameLayer!!.leftPlayerView.avatarParent.setOnClickListener(this)
                    gameLayer!!.topPlayerView.avatarParent.setOnClickListener(this)
                    gameLayer!!.rightPlayerView.avatarParent.setOnClickListener(this)

                    gameLayer!!.leftPlayerView.bidText.visibility = View.VISIBLE
                    gameLayer!!.topPlayerView.bidText.visibility = View.VISIBLE
                    gameLayer!!.rightPlayerView.bidText.visibility = View.VISIBLE

                    gameLayer!!.leftPlayerView.bidText.text = getString(R.string.invite)
                    gameLayer!!.topPlayerView.bidText.text = getString(R.string.invite)
                    gameLayer!!.rightPlayerView.bidText.text = getString(R.string.invite)
                }

                // A null playerList throws NullPointerException here, and the catch at the end of
                // this method logs it.
                for (obj in playerList!!) {
                    val playerCardInfo = obj as PlayerCardInfo

                    when (playerCardInfo.playerPosition) {

                        Player.PlayerPosition.PLAYER_LEFT -> {
                            if (gameLayer!!.leftPlayerView != null) {
                                // The avatar and the per-player click listener are replaced only
                                // when the player has a non-empty country. The flag, name and
                                // coins are shown either way.
                                if (gameLayer!!.leftPlayerView.avatarParent != null && playerCardInfo.country != null && playerCardInfo.country != "") {
                                    // Seat indices passed to the listener are 0 for left, 1 for
                                    // top and 2 for right.
                                    gameLayer!!.leftPlayerView.avatarParent.setOnClickListener(GameFragmentCardClickListener(this, playerCardInfo, 0))
                                    Utilities.showCircularUserAvatar(activity, gameLayer!!.leftPlayerView.avatarImage, playerCardInfo.country)
                                }
                                if (gameLayer!!.leftPlayerView.flagImage != null) gameLayer!!.leftPlayerView.flagImage.visibility = View.VISIBLE
                                if (gameLayer!!.leftPlayerView.nameText != null) gameLayer!!.leftPlayerView.nameText.visibility = View.VISIBLE
                                if (gameLayer!!.leftPlayerView.coinsParent != null) gameLayer!!.leftPlayerView.coinsParent.visibility = View.VISIBLE
                                if (gameLayer!!.leftPlayerView.bidText != null) gameLayer!!.leftPlayerView.bidText.visibility = View.INVISIBLE
                            }
                        }

                        Player.PlayerPosition.PLAYER_TOP -> {
                            if (gameLayer!!.topPlayerView != null) {
                                if (gameLayer!!.topPlayerView.avatarParent != null && playerCardInfo.country != null && playerCardInfo.country != "") {
                                    gameLayer!!.topPlayerView.avatarParent.setOnClickListener(GameFragmentCardClickListener(this, playerCardInfo, 1))
                                    Utilities.showCircularUserAvatar(activity, gameLayer!!.topPlayerView.avatarImage, playerCardInfo.country)
                                }
                                if (gameLayer!!.topPlayerView.flagImage != null) gameLayer!!.topPlayerView.flagImage.visibility = View.VISIBLE
                                if (gameLayer!!.topPlayerView.nameText != null) gameLayer!!.topPlayerView.nameText.visibility = View.VISIBLE
                                if (gameLayer!!.topPlayerView.coinsParent != null) gameLayer!!.topPlayerView.coinsParent.visibility = View.VISIBLE
                                if (gameLayer!!.topPlayerView.bidText != null) gameLayer!!.topPlayerView.bidText.visibility = View.INVISIBLE
                            }
                        }

                        Player.PlayerPosition.PLAYER_RIGHT -> {
                            if (gameLayer!!.rightPlayerView != null) {
                                if (gameLayer!!.rightPlayerView.avatarParent != null && playerCardInfo.country != null && playerCardInfo.country != "") {
                                    gameLayer!!.rightPlayerView.avatarParent.setOnClickListener(GameFragmentCardClickListener(this, playerCardInfo, 2))
                                    Utilities.showCircularUserAvatar(activity, gameLayer!!.rightPlayerView.avatarImage, playerCardInfo.country)
                                }
                                if (gameLayer!!.rightPlayerView.flagImage != null) gameLayer!!.rightPlayerView.flagImage.visibility = View.VISIBLE
                                if (gameLayer!!.rightPlayerView.nameText != null) gameLayer!!.rightPlayerView.nameText.visibility = View.VISIBLE
                                if (gameLayer!!.rightPlayerView.coinsParent != null) gameLayer!!.rightPlayerView.coinsParent.visibility = View.VISIBLE
                                if (gameLayer!!.rightPlayerView.bidText != null) gameLayer!!.rightPlayerView.bidText.visibility = View.INVISIBLE
                            }
                        }

                        else -> {
                        }
                    }
                }

                gameLayer?.startButton?.let {
                    // The listener is attached only when the button changes from hidden to
                    // visible, so it is not reset on every lobby update.
                    if (it.visibility != View.VISIBLE) {
                        it.visibility = View.VISIBLE
                        it.setOnClickListener(GameClickListener2(this, 26))
                    }
                }

            }

        } catch (e: NullPointerException) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }

    }

    fun startMultiplayerGame() {

        matchJson?.let {
            if (it.has("how")) {
                val how = it.optString("how")
                if (AnalyticsHelper.analytics != null) {
                    val bundle = Bundle()
                    bundle.putString("how", how)
                    AnalyticsHelper.logEvent("sr_join", bundle)
                }
            }
        }

        // If connectMultiplayer leaves multiplayer null, the round update below is skipped, but
        // the layer is still rebuilt.
        if (multiplayer == null) {
            connectMultiplayer()
        }

        // Any room id that is zero or negative is normalised to -1 before it is sent.
        if (betRoomId <= 0) betRoomId = -1

        multiplayer?.let {
            // The flag is set before onRoundUpdate, so it is already true for anything the call
            // triggers.
            awaitingCloudCallback = true
            val roomId = betRoomId
            val deals = maxDeals
            getVoiceChatState()
            it.onRoundUpdate(roomId, deals)
        }

        // remove old
        gameLayer = null

        createAndShowLayer2("Started", ArrayList())

        gameLayer?.arrangePlayers(4, true)

    }

    fun saveGameState() {
        val presenter = this.presenter
        // Only started, unfinished, non-multiplayer games are saved.
        if (presenter == null || !presenter.matchData.isMatchStarted() || presenter.isMultiplayer() || presenter.isGameFinished())
            return

        try {
            // The flags are set and the data serialized while holding the game data's monitor.
            // This only excludes code that locks the same object.
            synchronized(presenter.getGameData()) {

                val gameData = presenter.getGameData()
                gameData.setPower_up_by_ads(isPowerUpByAds)
                gameData.setMaxDealInGame(GameData.MAX_DEALS_IN_GAME)
                val value = gameData.toString()
                // An empty serialization is not stored, so the previous saved game stays in
                // Storage.
                if (value != null && !value.isEmpty()) {
                    Storage.getInstance().setGameData(value)
                }
            }
            // The animation flag is written outside the lock and even when the game data above was
            // not stored.
            Storage.getInstance().setAnimDone(presenter.isAwaitingBid)
        } catch (e: Exception) {
            // Saving is best effort: failures are logged and not rethrown.
            CommonUtil.logException(e)
        }
    }

    override fun startNewRound() {
        if (gameLayer != null && gameLayer!!.bottomPlayerView != null) {
            val autoPlayCB: CompoundButton? = gameLayer!!.bottomPlayerView.autoCheckBox
            if (autoPlayCB != null && autoPlayCB.isChecked) {
                // performClick runs the check box's click handling as well as unchecking it,
                // unlike setting isChecked directly.
                gameLayer!!.bottomPlayerView.autoCheckBox.performClick()
            }
        }
    }

    override fun endGame() {
        Utilities.logD("GF_move_", "(move) dismissBidPopup")
        // The bid dialog is dismissed only while the fragment is attached and visible.
        if (context == null || !isVisible) return

        Utilities.logD("GF_move_", "(move) dismissBidPopup ++")

        dismissBidDialog()
    }

    fun dismissAllDialogs() {

        // While isLoadingAds is true, these dialogs stay open and their references are kept, so a
        // later call can still dismiss them.
        if (timeOutDialog != null && context != null && !isLoadingAds && isFragmentStateActive()) {
            timeOutDialog!!.R0(false, false)
            timeOutDialog = null
        }
        if (chatBlockDialog != null && context != null && !isLoadingAds && isFragmentStateActive()) {
            chatBlockDialog!!.R0(false, false)
            chatBlockDialog = null
        }
        if (quitDialog != null && activity != null && !isLoadingAds) {
            if (quitDialog!!.isShowing) {
                quitDialog!!.dismiss()
            }
            quitDialog = null
        }
        if (multiplayerQuitDialog != null && activity != null && !isLoadingAds) {
            if (multiplayerQuitDialog!!.isShowing) {
                multiplayerQuitDialog!!.dismiss()
            }
            multiplayerQuitDialog = null
        }

        dismissScoreBoard()

        dismissTeamScoreDialog()

        // Exceptions from dismissing the stats view are swallowed, so the rest of the dialogs are
        // still closed.
        try {
            if (gameStatsView != null && activity != null && isFragmentStateActive()) {
                gameStatsView!!.R0(false, false)
                gameStatsView = null
            }
        } catch (e: Exception) {
            // No need to handle this
        }

        openChatSide()

        if (mainActivity != null && context != null) {
            mainActivity!!.closeDrawer()
        }

        if (mainActivity != null && context != null) {

            mainActivity!!.dismissSettingsDialog()
        }
        if (giftDialog != null && context != null && !isLoadingAds && isFragmentStateActive()) {
            giftDialog!!.R0(false, false)
            giftDialog = null
        }

        if (adContainer2 != null && adContainer2!!.visibility == View.VISIBLE) {

            playFadeAnimation()
        }
        dismissBlindBidDialog()
        hideStatsDialog()
        if (activity != null && activity is MainActivity) {
            val host = activity as MainActivity?
            if (!host!!.isFinishing) {
                val powerUpsDialog: Dialog? = host.powerUpByAdsDialog
                if (powerUpsDialog != null && powerUpsDialog.isShowing) {
                    host.powerUpByAdsDialog!!.dismiss()
                    host.powerUpByAdsDialog = null
                }
            }

            val customFeedbackDialog: Dialog? = host.customFeedbackDialog
            if (customFeedbackDialog != null && customFeedbackDialog.isShowing) {
                host.customFeedbackDialog!!.dismiss()
            }
        }
        dismissQuitDialog()
    }
}
