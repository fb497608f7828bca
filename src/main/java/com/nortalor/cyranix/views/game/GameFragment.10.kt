package com.nortalor.cyranix.views.game

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.R
import com.nortalor.cyranix.contracts.GameFragmentCallback
import com.nortalor.cyranix.contracts.NewGameViewCallback
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.dbModel.User
import com.nortalor.cyranix.rdb.dbModel.UserStats
import com.nortalor.cyranix.rdb.dbModel.UserWithMPStatsBeforeGame
import com.nortalor.cyranix.rdb.dbModel.Users
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus
import com.nortalor.cyranix.rdb.multiplayer.misc.ServerTimeSyncer
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.dialogs.ChatBlockDialog
import com.nortalor.cyranix.views.dialogs.GetLostConisBack
import com.nortalor.cyranix.views.dialogs.MakeABidDialog
import com.nortalor.cyranix.views.dialogs.ResumeTheGame
import com.nortalor.cyranix.views.game.models.Card
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.views.game.models.PlayerCardInfo
import com.nortalor.cyranix.views.game.models.PlayerCardView
import com.nortalor.cyranix.views.game.utils.GameHelper
import com.nortalor.cyranix.views.widget.WheelView
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import org.json.JSONException
import org.json.JSONObject

class GameFragment : Fragment(), View.OnClickListener, View.OnTouchListener, GameFragmentCallback,
    GameViewLayer2.GameLayer2Callback, PlayerCardView.RevealCards, RtmShared.RealTimeEventsCallBack,
    NewGameViewCallback {

    var rootView: View? = null

    var pendingIntent: Intent? = null
    var hasPowerUps = false
    var isPaused = false
    var bidInProgress = false
    var roomId: String? = null
    var hintLayout: RelativeLayout? = null
    var validPlayer = false

    var cachedBids: HashMap<String?, UserWithMPStatsBeforeGame?>? = null
    var bidOrder: List<*>? = null
    var multiPlayer: RdbMultiplayer? = null
    var resumeDialog: ResumeTheGame? = null
    var lostCoinsDialog: GetLostConisBack? = null
    var mainActivity: MainActivity? = null
    var powerUpText: TextView? = null
    var overlayView: View? = null
    var userStats: UserStats? = null
    var isChatOpen = false
    var chatBlockDialog: ChatBlockDialog? = null
    var animation: Animation? = null
    var bannerShown = false
    var isAdViewVisible = false
    var canvas: View? = null
    var adContainer2: FrameLayout? = null
    var bottomCardsLayout: LinearLayout? = null
    var hintMessages: Array<String>? = null
    var cardsOverlay: View? = null
    var statusText: TextView? = null
    var loadingBar: ProgressBar? = null
    var gameLayer: GameViewLayer2? = null
    var presenter: GamePresenter? = null
    var gameMode = 0

    var hasLoadedGame = false
    var bidSuccessListener: MakeABidDialog.OnBidSuccessListener? = null

    var topCardView: ImageView? = null
    var leftCardView: ImageView? = null
    var rightCardView: ImageView? = null
    var bottomCardView: ImageView? = null
    var roundIndex = 0
    var cardWidth = 0
    var cardHeight = 0
    var cardsDealt = 0
    var bidCount = 0
    var centreY = 0
    var rightX = 0
    var bottomY = 0
    var cardOffset = 0
    var turnCount = 0
    var scaleFactor = 0f
    var startTime = 0L
    var lastUpdateTime = 0L

    var betRoomId = -1
    var pendingCards: ArrayList<String?>? = null

    /**
     * A null cardId is ignored. Before the match starts, or without a current player, the ids are
     * the initial deal. After that, they reset the current player's hand, but only when every id
     * is present. The bottom card row is then checked against the ids.
     */
    override fun onCardsChanged(cardId: CardIds?, playerstatus: PlayerStatus?, players: Users?, animate: Boolean, animationDelay: Long) {
        Utilities.logD("GF_move_", "(move) " + "onCardsChanged CardsL: CardIds" + cardId + ", playerstatus " + playerstatus + " : showCardsL = " + animate)
        if (cardId == null) return

        if (presenter != null) {
            Utilities.logD("GF_move_", "(move) " + "onCardsChanged CardsL: gamePresenter.isMatchStarted()" + presenter!!.gameData.isMatchStarted())
        }

        if (presenter == null || (!presenter!!.gameData.isMatchStarted()) || currentPlayer == null) {
            if (playerstatus != null) {
                onInitialState(cardId, playerstatus, players)

                // A delay of 1000 ms or more plays the deal animation. A shorter delay lays the
                // cards out directly.
                if (animationDelay >= 1000L) {
                    onCardsDealt(null)
                } else {
                    initCards()
                }

                // show the coins deducted for this match
                if (activity != null) {
                    // A negative betRoomId means no room value is known, so no deduction badge is
                    // shown.
                    val coinsReduced = if (betRoomId >= 0) RtmShared.findRoomValue(betRoomId, gameMode) else 0
                    if (coinsReduced > 0) {

                        var coins: TextView? = null
                        var coinDeductionParentView: RelativeLayout? = null
                        if (rootView != null) {
                            coins = rootView!!.findViewById(R.id.noOfCoinsDeducted)
                            coinDeductionParentView = rootView!!.findViewById(R.id.coinDesuctionParent)
                        }
                        if (coins != null && coinDeductionParentView != null) {

                            coins.text = "" + coinsReduced
                            val defaultHeight =
                                resources.getDimension(R.dimen.avatar_img_size).toInt()
                            coinDeductionParentView.visibility = View.VISIBLE
                            // The badge rises by twice the avatar size. With an avatar size of 40
                            // px it moves 80 px up.
                            val translateAnimation: Animation = TranslateAnimation(
                                0.0f,
                                0.0f, 0.0f, (-defaultHeight * 2).toFloat()
                            )

                            val fadeOutAnimation: Animation = AlphaAnimation(0.0f, 1.0f)

                            val animationSet = AnimationSet(true)
                            animationSet.addAnimation(translateAnimation)
                            animationSet.addAnimation(fadeOutAnimation)
                            // The badge waits 2500 ms, then animates for 1000 ms, so it ends about
                            // 3.5 s after start. fillAfter holds the end state until the listener
                            // hides it.
                            animationSet.startOffset = 2500
                            animationSet.duration = 1000
                            animationSet.fillAfter = true
                            coinDeductionParentView.startAnimation(animationSet)
                            animationSet.setAnimationListener(object :
                                Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation) {}
                                // Clearing the animation puts the badge back at its first position
                                // for the next deduction.
                                override fun onAnimationEnd(animation: Animation) {
                                    coins?.text = null
                                    coinDeductionParentView?.visibility = View.GONE
                                    coinDeductionParentView?.clearAnimation()
                                }

                                override fun onAnimationRepeat(animation: Animation){}
                            })
                        }
                    }
                }
                // Once the initial state arrives, the host retry is cancelled. Setting cardHandler
                // to null also makes a retry already running return without stopping the
                // multiplayer session.
                if (cardHandler != null) {
                    cardHandler!!.removeCallbacks(hostRetryRunnable)
                    cardHandler = null
                }
            }
        } else {
            if (GameHelper.hasAllCardIds(cardId)) {
                val player = currentPlayer!!.playerPosition

                val cardList: List<Card?> = GameHelper.buildCardsList2(cardId)
                //resetting player cards with card ids
                if (presenter != null) {
                    val gameData = presenter!!.getCurrentGameData()
                    gameData?.resetCards(currentPlayer!!.playerPosition, cardList)
                }
                if (animationDelay >= 1000L) {
                    val delayedAction = GameDelayedAction(
                        this@GameFragment,
                        animationDelay, 1
                    )
                    // Handler() binds to the looper of the calling thread. Action type 1 runs
                    // after 1000 ms.
                    Handler().postDelayed(delayedAction, 1000)
                } else {
                    if (animationDelay >= 1000L) {
                        onCardsDealt(null)
                    } else {
                        initCards()
                    }
                }
            }
        }


        if (bottomCardsLayout != null && currentPlayer != null) {
            val player = currentPlayer!!.playerPosition
            val cardList: List<Card?> = GameHelper.buildCardsList2(cardId)
            if (cardList.size == 13 && bottomCardsLayout!!.getChildCount() == 0) {
                // full hand arrived before any bottom card view was created
                lastMessage = null
                return
            }
            // If the number of cards differs from the number of bottom views, the whole row is
            // rebuilt instead of patched.
            if (cardList.size != bottomCardsLayout!!.getChildCount()) {
                createBottomCardViews(true)
                return
            }


            var index = 0
            // Cards and views are compared in order, with tags matched ignoring case. The first
            // mismatch rebuilds the whole row.
            while (index < bottomCardsLayout!!.getChildCount()) {
                if (!cardList[index]!!.getBaseCard().cardTag.equals(
                        bottomCardsLayout!!.getChildAt(
                            index
                        ).tag as String?, ignoreCase = true
                    )
                ) {
                    createBottomCardViews(true)
                    return
                }
                index++
            }

        }
    }

    var lastMessage: String? = null

    var cardHandler: Handler? = null
    /**
     * This stops the multiplayer session only while cardHandler is still set.
     */
    val hostRetryRunnable = object : Runnable {
        override fun run() {
            if (multiPlayer == null) return
            if (cardHandler == null) return
            multiPlayer!!.onStop()
        }
    }

    /**
     * Every item must be a PlayerCardInfo, or the cast throws. The first time a uid is seen, a
     * user entry is built, and it is passed on only when mainActivity is set. A uid already cached
     * keeps its entry and is passed on whenever multiPlayer is set. A null list still leaves an
     * empty map in place.
     */
    fun cacheRoomUsers(list: ArrayList<*>?) {
        if (cachedBids == null) cachedBids = HashMap<String?, UserWithMPStatsBeforeGame?>()
        if (list != null) {
            for (item in list) {
                val info = item as PlayerCardInfo
                Objects.toString(cachedBids)
                if (!cachedBids!!.containsKey(info.uid)) {
                    val newUser = User()
                    newUser.setN(info.name)
                    newUser.setA(info.avatar)
                    newUser.setC(info.country)
                    newUser.setP(info.platform)
                    val userWithMPStatsBeforeGame = UserWithMPStatsBeforeGame()
                    userWithMPStatsBeforeGame.setUser(newUser)
                    userWithMPStatsBeforeGame.setUid(info.uid)
                    cachedBids!!.put(info.uid, userWithMPStatsBeforeGame)
                    if (multiPlayer != null && mainActivity != null) multiPlayer!!.onRoomData(
                        info.uid,
                        cachedBids
                    )
                    continue
                }
                if (multiPlayer != null) multiPlayer!!.onRoomData(
                    info.uid,
                    cachedBids
                )
            }
        }
    }

    var currentPlayer: Player? = null

    var maxDeals = 5
    /**
     * roomId is always stored. If rounds is 0 or less, the global deal limit stays as it was,
     * although maxDeals still takes the value.
     */
    override fun onScoreUpdated(rounds: Int, roomId: Int) {
        betRoomId = roomId
        maxDeals = rounds
        if (rounds > 0) {
            GameData.MAX_DEALS_IN_GAME = maxDeals
        }
    }

    var isAdLoaded = false
    /**
     * isAdLoaded becomes true only while the synced time is before the end time of psb. This
     * method never sets it back to false. An es of 0 leaves it unchanged.
     */
    fun checkFreeSubscription() {
        val savedServerTime = ServerTimeSyncer.getInstance().getLocalTime(System.currentTimeMillis())
        if (userStats == null || userStats!!.multiPlayerStats == null || userStats!!.multiPlayerStats.getPsb() == null) {
            return
        }
        if (userStats!!.multiPlayerStats.getEs() == 0L) {
            return
        }
        if (savedServerTime >= userStats!!.multiPlayerStats.getPsb().e) {
            Utilities.logD(
                "FreeSubscription",
                " checkFreeCardSubscripiton freeSubscription = " + isAdLoaded.toString() + " currentTime = " + savedServerTime + " es = " + userStats!!.multiPlayerStats.getPsb().e
            )
        } else {
            isAdLoaded = true
            Utilities.logD(
                "FreeSubscription",
                " checkFreeCardSubscripiton freeSubscription = " + isAdLoaded.toString() + " currentTime = " + savedServerTime + " es = " + userStats!!.multiPlayerStats.getPsb().e
            )
        }
    }

    /**
     * All pending callbacks and messages are removed, not just cardRunnable. The handler is then
     * dropped so a later use must create a new one.
     */
    fun stopTimer() {
        if (chatHandler != null) {
            chatHandler!!.removeCallbacks(cardRunnable)
            chatHandler!!.removeCallbacksAndMessages(null)
            chatHandler = null
        }
    }

    val cardRunnable = GameFragmentDelayedTask(this, 5)
    var uiHandler: Handler? = null
    /**
     * Nothing is posted while isAnimating3 is set. Otherwise task 13 runs after 4000 ms on the
     * looper of the first caller.
     */
    fun postDelayedAction() {
        if (isAnimating3) {
            return
        }
        if (uiHandler == null) {
            uiHandler = Handler()
        }
        uiHandler!!.postDelayed(
            GameFragmentDelayedTask(this, 13), 4000
        )
    }


    var isAnimating3 = false
    override fun onErrorMessage(errorMessage: String?) {
        Utilities.logI(
            "GF_move_friends",
            "onRoomJoined() : room = $errorMessage"
        )

    }


    var chatHandler: Handler? = null
    var bidRetries = 0

    override fun animatePlayerTurn(
        animatePlayerTurnWithAnimatedPosition: Player.PlayerPosition,
        showBidDialog: GameView.AnimationCallback?
    ) {
        // Bottom turns are counted in a row. On the third one in a row the table is cleared and
        // the count starts again. A turn at any other seat resets the count, so bottom, left,
        // bottom never reaches 3.
        if (animatePlayerTurnWithAnimatedPosition == Player.PlayerPosition.PLAYER_BOTTOM) {
            bidRetries++
            if (bidRetries == 3) {
                bidRetries = 0
                clearTable()
            }
        } else {
            bidRetries = 0
        }
        var destX = 0
        var destY = 0

        // Left, right and top targets sit one card width or height past the table edge, so the
        // slide ends off screen.
        if (animatePlayerTurnWithAnimatedPosition == Player.PlayerPosition.PLAYER_LEFT) {
            destX = -cardWidth
            destY = centreY
        } else if (animatePlayerTurnWithAnimatedPosition == Player.PlayerPosition.PLAYER_RIGHT) {
            destX = rightX + cardWidth
            destY = bottomY
        } else if (animatePlayerTurnWithAnimatedPosition == Player.PlayerPosition.PLAYER_TOP) {
            destX = cardsDealt
            destY = -cardHeight
        } else if (animatePlayerTurnWithAnimatedPosition == Player.PlayerPosition.PLAYER_BOTTOM) {
            // roundIndex / 2 is integer division, so with roundIndex 5 this adds 2.
            destX = cardsDealt
            destY = bidCount + roundIndex / 2 + cardHeight
        }

        // Any slide still running from the previous turn is cancelled before the four new
        // animators are built.
        CommonUtil.cancelAnimation(topCardView)
        CommonUtil.cancelAnimation(leftCardView)
        CommonUtil.cancelAnimation(rightCardView)
        CommonUtil.cancelAnimation(bottomCardView)

        val animSetTop = createPlayerSlideAnimator(topCardView, destX, destY)
        val animSetLeft = createPlayerSlideAnimator(leftCardView, destX, destY)
        val animSetRight = createPlayerSlideAnimator(rightCardView, destX, destY)
        val animSetBottom = createPlayerSlideAnimator(bottomCardView, destX, destY)

        // The turn callback is attached only to the right-hand animator. If that animator is null,
        // showBidDialog is not called from here.
        if (animSetRight != null) {
            animSetRight.addListener(AnimatorEndCallback(showBidDialog))
        }
        if (animSetTop != null) {
            animSetTop.start()
        }
        if (animSetBottom != null) {
            animSetBottom.start()
        }
        if (animSetLeft != null) {
            animSetLeft.start()
        }
        if (animSetRight != null) {
            animSetRight.start()
        }

        // This task is posted on the main looper after 1500 ms whether or not any animator
        // started.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            GameFragmentDelayedTask(this, 12), 1500
        )
    }


    override fun onTurnChanged() {
        Utilities.logD("GF_move_", "(move) bidListener onMakeBid " + context + "  " + isVisible + " " + presenter)
        // Bidding is skipped while the fragment is detached, hidden or has no presenter.
        if ((context == null) || (!isVisible) || presenter == null) {
            return
        }
        Utilities.logD("GF_move_", "(move) bidListener onMakeBid - gameView not null")
        dismissScoreBoard()
        dismissTeamScoreDialog()
        presenter?.makeBidCurrentUser(GameFragmentCallbacks(this, 8))
    }


    /**
     * This returns targetId only when the request comes from a seat other than bottom and the
     * guest flag is null or "1". The buddy limit must not be reached, and the target must not
     * already be a buddy, already requested here, or in pendingCards. Any other case shows a toast
     * and returns null. A bottom-seat request returns null with no toast.
     */
    fun checkBuddyRequest(
        mUserFrom: Player.PlayerPosition,
        mGuestFlag: String?,
        targetId: String?
    ): String? {
        if (mUserFrom != Player.PlayerPosition.PLAYER_BOTTOM) {
            if (mGuestFlag == null || mGuestFlag == "1") {
                if (activity != null && (activity as MainActivity).isBuddyRequestLimitReached(false)) {
                    if (activity != null) {
                        val toast = FontCache.CustomToast.getInstance()
                        toast.message = getString(R.string.buddy_list_full)
                        toast.show()
                    }
                } else if (activity != null && (activity as MainActivity).getBuddies()?.contains(targetId) == true) {
                    if (activity != null) {
                        val toast = FontCache.CustomToast.getInstance()
                        toast.message = getString(R.string.already_in_buddy_list)
                        toast.show()
                    }
                } else if (playerCards != null && targetId != null && (playerCards!!.contains(targetId))) {
                    if (activity != null) {
                        val toast = FontCache.CustomToast.getInstance()
                        toast.message = getString(R.string.earlier_sent_request)
                        toast.show()
                    }
                } else if (pendingCards != null && pendingCards!!.contains(targetId)) {
                    if (activity != null) {
                        val toast = FontCache.CustomToast.getInstance()
                        toast.message = getString(R.string.already_in_fb_list)
                        toast.show()
                    }
                } else {
                    return targetId
                }
            } else {
                if (activity != null) {
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = getString(R.string.add_buddy_when_guest_msg)
                    toast.show()
                }
            }
        }

        return null
    }

    var playerCards: ArrayList<String?>? = null
    fun sendFriendRequest(
        mAccessToken: String?, mUserName: String?, mImageUrl: String?,
        targetId: String?
    ) {
        if (context != null && isAdded) {
            val user = User(
                mAccessToken,
                mUserName
            )
            user.setA(mImageUrl)

            if (mainActivity != null) {
                mainActivity!!.sendFriendRequest(user, targetId)
            }

            if (playerCards == null) {
                playerCards = ArrayList<String?>()
            }
            // Recording targetId makes checkBuddyRequest refuse a second request to the same
            // player.
            playerCards!!.add(targetId)
            if (activity != null) {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = getString(R.string.frn_req_sent)
                toast.show()
            }
            AnalyticsHelper.logCbb(0)
        }
    }


    override fun highlightPlayer(playerDefined: Player.PlayerPosition) {
        if (gameLayer == null || context == null) return
        Utilities.logD("GF_move_","(move) bidListener clearBidInView - $playerDefined")
        gameLayer!!.clearBidInView(playerDefined)
    }

    override fun clearPlayerBid(position: Player.PlayerPosition) {
        if (context == null || gameLayer == null) {
            return
        }
        // The gift callout needs all of these: the user has used new gifts, the match is online, a
        // 50% roll passes, a presenter exists and a last-played match id is stored.
        if (!Storage.getInstance().hasUserUsedNewGifts()) {
            return
        }
        if (!isOnlineMatch()) {
            return
        }


        if (!CommonUtil.randomChance(50)) {// 50%
            return
        }


        if (presenter == null) return

        if (TextUtils.isEmpty(Storage.getInstance().getLastPlayedMatchId())) {
            return
        }
        // show the gift callout at most twice per match
        val giftCall_ = Storage.getInstance().newGiftCallOutData
        var showCallOut = false
        var data: JSONObject? = null
        if (TextUtils.isEmpty(giftCall_)) {
            showCallOut = true
        } else {
            try {
                data = JSONObject(giftCall_)
                val oldMatchKey = data.optString("matchKey")
                val jCount = data.optInt("count")
                if (oldMatchKey != Storage.getInstance().lastPlayedMatchId) {
                    data.put("count", 0)
                    showCallOut = true
                } else if (jCount < 2) {
                    showCallOut = true
                }
            } catch (e: Exception) {
                CommonUtil.logException(e)
            }
        }

        if (showCallOut) {
            val message = getString(R.string.send_him_crappy_gift)
            // The count is saved only when the callout was really shown, so a refused callout
            // doesn't use up one of the two allowed per match.
            if (gameLayer!!.showGiftCallout(context, position, message, cardsOverlay)) {
                val dt = JSONObject()
                try {
                    dt.put("matchKey", Storage.getInstance().lastPlayedMatchId)
                    dt.put("count", if ((data != null)) data.optInt("count") + 1 else 1)
                    Storage.getInstance().newGiftCallOutData = dt.toString()
                } catch (e: JSONException) {
                    CommonUtil.logException(e)
                }
            }
        }
    }

    fun playFadeAnimation() {
        // Nothing starts once the state is saved, which keeps UI work away from a fragment that is
        // stopping.
        if (activity == null || isStateSaved || (adContainer2 == null)) {
            return
        }
        CommonUtil.hideKeyboard(activity)
        adContainer2!!.startAnimation(animation)
    }


    /**
     * Identity fields are cleared, and avatar, name and flag become INVISIBLE so they keep their
     * layout space. Coins become GONE.
     */
    fun resetPlayerCard(playerView: PlayerCardView?, wheelView: WheelView?) {
        if (playerView != null) {
            val playerCardInfo = playerView.info
            playerCardInfo.uid = null
            playerCardInfo.name = ""
            playerCardInfo.avatar = ""
            playerCardInfo.country = ""

            //Avatar
            val imageView = playerView.avatarImage
            if (imageView != null) {
                imageView.visibility = View.INVISIBLE
                imageView.setImageDrawable(null)
            }
            //Name
            val tv = playerView.nameText
            if ((tv != null)) {
                tv.visibility = View.INVISIBLE
                tv.text = ""
            }
            //Country
            val cgc = playerView.flagImage
            if ((cgc != null)) {
                cgc.visibility = View.INVISIBLE
                cgc.setImageDrawable(null)
            }

            //Coins
            val coins = playerView.coinsParent
            if ((coins != null)) {
                coins.visibility = View.GONE
            }

            playerView.setLevel(0)

            if (wheelView != null) {
                if (CyraNixApp.appContext != null) {
                    // The wheel is only rebuilt when it is hidden or has no adapter, so a wheel
                    // already spinning is not restarted.
                    if ((!(wheelView.visibility == View.VISIBLE)) || wheelView.viewAdapter == null) {
                        val rnd = ArrayList<Int>()
                        rnd.add(R.drawable.avatar_1)
                        rnd.add(R.drawable.avatar_6)
                        rnd.add(R.drawable.avatar_3)
                        rnd.add(R.drawable.avatar_7)
                        Collections.shuffle(rnd)
                        wheelView.viewAdapter = GameViewLayer2.OpponentWheelAdapter(
                            CyraNixApp.appContext,
                            rnd
                        )
                        // The starting index is a random whole number from 0 to 9.
                        wheelView.currentItem = (10.0 * Math.random()).toInt()
                        wheelView.setCircularClipped(true)
                        wheelView.setVisibleItems(1)
                        wheelView.setCyclic(true)
                        wheelView.setInterpolator(LinearInterpolator())
                        wheelView.isEnabled = false
                        wheelView.visibility = View.VISIBLE
                        wheelView.post(WheelSpinRunnable(wheelView))
                    }
                }
            }
        }
    }



    override fun onStateReset() {
        // Mode 3 never shows the loading bar or the starting text.
        if (gameMode != 3) {
            if (loadingBar != null && activity != null) {
                loadingBar!!.visibility = View.VISIBLE
            }
            if (statusText != null && isAdded) {
                statusText!!.visibility = View.VISIBLE
                if (hintLayout != null) {
                    hintLayout!!.visibility = View.VISIBLE
                }
                statusText!!.text = getString(R.string.default_match_starting)
            }
        }
    }

    override fun onTimeout() {
        if (statusText != null && isAdded) {
            statusText!!.text = getString(R.string.match_failed)
        }
        if (loadingBar != null && activity != null) {
            loadingBar!!.visibility = View.GONE
        }
        Utilities.logD("GF_move_", "Match Failed")
    }

}
