package com.nortalor.cyranix.views.game

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.nortalor.cyranix.R
import com.nortalor.cyranix.contracts.GameFragmentCallback
import com.nortalor.cyranix.contracts.NewGameViewCallback
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.data.prefrences.UserPreferences
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.dbModel.UserStats
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.DrawableResources
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.dialogs.BlindBidConfirmDialog
import com.nortalor.cyranix.views.dialogs.LeaderboardUnlockDialog
import com.nortalor.cyranix.views.dialogs.MakeABidDialog
import com.nortalor.cyranix.views.dialogs.ResumeTheGame
import com.nortalor.cyranix.views.game.models.Player.PlayerPosition
import com.nortalor.cyranix.views.game.models.PlayerCardView
import com.nortalor.cyranix.views.game.utils.GameHelper
import com.facebook.AccessToken
import java.util.ArrayList
import java.util.HashMap
import java.util.Random

class GameFragment : Fragment(), GameFragmentCallback, GameViewLayer2.GameLayer2Callback, NewGameViewCallback,
    View.OnTouchListener,
    RtmShared.RealTimeEventsCallBack, PlayerCardView.RevealCards, View.OnClickListener {
    var leaderboardUnlockDialog: LeaderboardUnlockDialog? = null
    var mainHandler: Handler? = null
    var timerHandler: Handler? = null
    var rightGiftHandler: Handler? = null
    var animHandler: Handler? = null
    var fourthHandler: Handler? = null
    var timerHandler2: Handler? = null
    var handler25: Handler? = null
    var gameFinished = false
    var muteMap: HashMap<String, Boolean>? = null
    var adHandler: Handler? = null
    var gameMode = 0
    var cachedBids: HashMap<String, String>? = null
    var rootView: View? = null
    var isGameResumable = false
    var roomId: String? = null
    var delayHandler: Handler? = null
    var gameUsers: ArrayList<Any>? = null
    var resumeGameDialog: ResumeTheGame? = null
    var isValidPlayer = false
    var bidAmount = 0
    var screenWidth = 0
    var cardScale = 0f
    var screenHeight = 0
    var showRoomId = false
    var cardWidth = 0
    var gameLayer: GameViewLayer2? = null
    var hintMessages: Array<String>? = null
    var cardHeight = 0
    var gamePresenter: GamePresenter? = null
    var random: Random? = null
    var cardsDealt = 0
    var userPreferences: UserPreferences? = null
    var bidCount = 0
    var mainActivity: MainActivity? = null
    var gamesCount = 0
    var gameStarted = false
    var maxTricks = 0
    var makeABidDialog: MakeABidDialog? = null
    var gameConstraintLayout: ConstraintLayout? = null
    var bidAmount2 = 0
    var userStats: UserStats? = null
    var bidAmount3 = 0
    var centreY = 0
    var autoPlayRoot: RelativeLayout? = null
    var rightX = 0
    var bottomY = 0
    var tableCarpet: ImageView? = null
    var blindBidDialog: BlindBidConfirmDialog? = null
    var hasSignedOut = false
    var betRoomId = -1
    var gameData: GameData? = null
    var maxDeals = 5
    var isPowerUpByAds = false
    val animSetArr = ArrayList<Any>()
    var glowSize = 0
    var bannerLoaded = false
    var isAdDisabled = false

    /**
     * Loads scale_tute, runs it once on anchorView after delayMillis, then restarts it on
     * scaleView every time it ends. userStats is read once at the call, so the loop only runs if
     * stats existed then. Does nothing when detached or when anchorView is null.
     */
    fun startTutorialAnimation(anchorView: View?, scaleView: View?, delayMillis: Long) {
        val userStats = Storage.getInstance().userStats
        if (activity == null || anchorView == null) return

        val scaleAnim = AnimationUtils.loadAnimation(activity, R.anim.scale_tute)
        scaleAnim.duration = 700
        scaleAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                scaleView?.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // The finished animation object is restarted on scaleView, so after the first run,
                // repeats play on scaleView rather than anchorView.
                if (scaleView != null && userStats != null) {
                    scaleView.startAnimation(animation)
                }
            }
        })
        anchorView.postDelayed(Runnable { anchorView.startAnimation(scaleAnim) }, delayMillis)
    }

    /**
     * Ignored when the fragment is detached or the game layer is not built.
     */
    override fun markPlayerPassed(position: PlayerPosition?) {
        if (gameLayer != null && context != null) {
            gameLayer!!.markPlayerPassed(position)
        }
    }

    /**
     * Drops the event if any argument is null or either sequence does not map to a player.
     * isSpecialCode picks the path: false flies the gift from the sender's seat to the receiver's
     * avatar, and true bounces it between the two player layouts.
     */
    override fun onPlayerDetails(
        senderSeq: String?,
        receiverSeq: String?,
        emojiCode: String?
    ) {
        val gamePresenter = this.gamePresenter
        if (gamePresenter != null && rootView != null && senderSeq != null && receiverSeq != null && emojiCode != null) {
            val receiverPlayer = gamePresenter.getPlayerBySeq(GameHelper.parseSequence(receiverSeq))
            val senderPlayer = gamePresenter.getPlayerBySeq(GameHelper.parseSequence(senderSeq))
            if (receiverPlayer != null && senderPlayer != null) {
                val receiverPosition = receiverPlayer.playerPosition
                val senderPosition = senderPlayer.playerPosition
                val emojiText = CommonUtil.isSpecialCode(emojiCode)
                var senderGiftView: ImageView? = null

                if (receiverPosition == PlayerPosition.PLAYER_BOTTOM) {
                    senderGiftView = rootView!!.findViewById(R.id.bottomPlayerGift)
                    if (!emojiText) {
                        // Each receiver seat has its own handler and hide task. Removing the
                        // pending task before posting restarts the 3000 ms hide timer on repeated
                        // gifts, so hides don't stack.
                        if (timerHandler == null) timerHandler = Handler(Looper.getMainLooper())
                        timerHandler!!.removeCallbacks(bottomGiftTask)
                        timerHandler!!.postDelayed(bottomGiftTask, 3000)
                    }
                } else if (receiverPosition == PlayerPosition.PLAYER_RIGHT) {
                    senderGiftView = rootView!!.findViewById(R.id.rightPlayerGift)
                    if (!emojiText) {
                        if (rightGiftHandler == null) rightGiftHandler =
                            Handler(Looper.getMainLooper())
                        rightGiftHandler!!.removeCallbacks(rightGiftTask)
                        rightGiftHandler!!.postDelayed(rightGiftTask, 3000)
                    }
                } else if (receiverPosition == PlayerPosition.PLAYER_TOP) {
                    senderGiftView = rootView!!.findViewById(R.id.topPlayerGift)
                    if (!emojiText) {
                        if (animHandler == null) animHandler = Handler(Looper.getMainLooper())
                        animHandler!!.removeCallbacks(topGiftTask)
                        animHandler!!.postDelayed(topGiftTask, 3000)
                    }
                } else if (receiverPosition == PlayerPosition.PLAYER_LEFT) {
                    senderGiftView = rootView!!.findViewById(R.id.leftPlayerGift)
                    if (!emojiText) {
                        if (fourthHandler == null) fourthHandler =
                            Handler(Looper.getMainLooper())
                        fourthHandler!!.removeCallbacks(leftGiftTask)
                        fourthHandler!!.postDelayed(leftGiftTask, 3000)
                    }
                }

                // The hide task is already scheduled at this point, so it still runs even when the
                // gift is not shown.
                if (senderPosition == null || receiverPosition == null || senderGiftView == null) return

                if (!emojiText) {
                    if (rootView != null) {
                        val selectedEmoji: Drawable? =
                            DrawableResources.getEmojiDrawable(context, emojiCode)
                        if (selectedEmoji != null) {
                            SoundHandler.playEmojiSound(context)
                            senderGiftView.background = null
                            senderGiftView.background = selectedEmoji

                            // Start point of the gift: the sender's seat
                            val newMatrixForCenter: IntArray = if (senderPosition ==
                                PlayerPosition.PLAYER_BOTTOM
                            ) intArrayOf(bidAmount3, screenHeight) else if (senderPosition ==
                                PlayerPosition.PLAYER_RIGHT
                            ) intArrayOf(rightX, bottomY) else if (senderPosition ==
                                PlayerPosition.PLAYER_TOP
                            ) intArrayOf(bidAmount3, 0) else if (senderPosition ==
                                PlayerPosition.PLAYER_LEFT
                            ) {
                                intArrayOf(0, centreY)
                            } else intArrayOf(0, 0)

                            var targetX: Float
                            var targetY: Float
                            // Read lazily once. It stays 0 while detached, and then the targets
                            // use the avatar coordinates alone.
                            if (glowSize <= 0 && activity != null)
                                glowSize =
                                    resources.getDimension(R.dimen.player_img_glow_size).toInt()
                            // Stays 0 when the receiver's avatar has no positive x yet. The check
                            // below then hides the gift instead of animating it to the corner.
                            targetX = 0f

                            if (receiverPosition == PlayerPosition.PLAYER_BOTTOM) {
                                if (gameLayer != null &&
                                    gameLayer!!.bottomPlayerView != null &&
                                    gameLayer!!.bottomPlayerView.avatarX > 0f
                                ) targetX = gameLayer!!.bottomPlayerView.avatarX + (glowSize * 0.35f)
                            } else if (receiverPosition == PlayerPosition.PLAYER_RIGHT) {
                                // The right seat pulls the target left by dp100. With avatarX 1700
                                // and glowSize 40, that gives 1700 + 12 - dp100.
                                if (gameLayer != null &&
                                    gameLayer!!.rightPlayerView != null &&
                                    gameLayer!!.rightPlayerView.avatarX > 0f
                                ) targetX = (gameLayer!!.rightPlayerView.avatarX + (glowSize * 0.3f) -
                                        resources.getDimension(R.dimen.dp100))
                            } else if (receiverPosition == PlayerPosition.PLAYER_TOP) {
                                if (gameLayer != null &&
                                    gameLayer!!.topPlayerView != null &&
                                    gameLayer!!.topPlayerView.avatarX > 0f
                                ) targetX = gameLayer!!.topPlayerView.avatarX + (glowSize * 0.35f)
                            } else if (receiverPosition == PlayerPosition.PLAYER_LEFT &&
                                gameLayer != null &&
                                gameLayer!!.topPlayerView != null &&
                                gameLayer!!.leftPlayerView.avatarX > 0f
                            ) targetX = gameLayer!!.leftPlayerView.avatarX + (glowSize * 0.3f)

                            val userCoordsX = newMatrixForCenter[0].toFloat()
                            val userCoordsY = newMatrixForCenter[1].toFloat()
                            targetY = 0f
                            if (glowSize <= 0 && activity != null)
                                glowSize =
                                    resources.getDimension(R.dimen.player_img_glow_size).toInt()
                            if (receiverPosition == PlayerPosition.PLAYER_BOTTOM) {
                                if (gameLayer != null &&
                                    gameLayer!!.bottomPlayerView != null &&
                                    gameLayer!!.bottomPlayerView.avatarY > 0f
                                ) targetY = gameLayer!!.bottomPlayerView.avatarY + (glowSize * 0.3f)
                            } else if (receiverPosition == PlayerPosition.PLAYER_RIGHT) {
                                if (gameLayer != null &&
                                    gameLayer!!.rightPlayerView != null &&
                                    gameLayer!!.rightPlayerView.avatarY > 0f
                                ) targetY = gameLayer!!.rightPlayerView.avatarY + (glowSize * 0.3f)
                            } else if (receiverPosition == PlayerPosition.PLAYER_TOP) {
                                if (gameLayer != null &&
                                    gameLayer!!.topPlayerView != null &&
                                    gameLayer!!.topPlayerView.avatarY > 0f
                                ) targetY = gameLayer!!.topPlayerView.avatarY + (glowSize * 0.3f)
                            } else if (receiverPosition == PlayerPosition.PLAYER_LEFT &&
                                gameLayer != null &&
                                gameLayer!!.topPlayerView != null &&
                                gameLayer!!.leftPlayerView.avatarY > 0f
                            ) targetY = gameLayer!!.leftPlayerView.avatarY + (glowSize * 0.3f)

                            // Both targets must be positive. A 0 means the avatar position is
                            // unknown.
                            if (targetX > 0 && targetY > 0) {
                                hideImageView(senderGiftView)
                                senderGiftView.visibility = View.VISIBLE
                                // The start position must be set first, because single-value
                                // ofFloat animators take the view's current x and y as their
                                // start.
                                senderGiftView.x = userCoordsX
                                senderGiftView.y = userCoordsY

                                val moveX = ObjectAnimator.ofFloat(senderGiftView, "x", targetX)
                                val moveY = ObjectAnimator.ofFloat(senderGiftView, "y", targetY)
                                val scaleUp = ObjectAnimator.ofPropertyValuesHolder(
                                    senderGiftView,
                                    PropertyValuesHolder.ofFloat("scaleX", 2.5f),
                                    PropertyValuesHolder.ofFloat("scaleY", 2.5f)
                                )

                                val animatorSet = AnimatorSet()
                                // The set's duration applies to all three children: they move and
                                // scale to 2.5x together over 1000 ms.
                                animatorSet.duration = 1000
                                animatorSet.playTogether(moveX, moveY, scaleUp)
                                animatorSet.start()
                            } else {
                                senderGiftView.visibility = View.INVISIBLE
                            }
                        }
                    }
                } else if (context != null && rootView != null) {
                    val selectedEmoji2: Drawable? =
                        DrawableResources.getEmojiDrawable(context, emojiCode)
                    val senderLayoutParams = getPlayerLayout(senderPosition)
                    val receiverLayoutParams = getPlayerLayout(receiverPosition)

                    if (selectedEmoji2 != null && senderLayoutParams != null && receiverLayoutParams != null) {
                        // All four coordinates at zero means neither layout is positioned yet. The
                        // emoji is then put straight on the receiver's avatar instead of flying.
                        if (senderLayoutParams.x == 0f &&
                            senderLayoutParams.y == 0f &&
                            receiverLayoutParams.x == 0f &&
                            receiverLayoutParams.y == 0f
                        ) {
                            setPlayerAvatar(selectedEmoji2, receiverPosition)
                        } else {
                            senderGiftView.background = null
                            senderGiftView.background = selectedEmoji2
                            senderGiftView.visibility = View.VISIBLE

                            // Returns the x and y that centre the gift view on the sender's
                            // layout.
                            val startCoordinates =
                                CommonUtil.getCenteredPosition(senderGiftView, senderLayoutParams)
                            senderGiftView.x = startCoordinates[0].toFloat()
                            senderGiftView.y = startCoordinates[1].toFloat()
                            // The same gift view may still be at 2.5x from the flying path, so its
                            // scale is reset before the bounce.
                            senderGiftView.scaleX = 1.0f
                            senderGiftView.scaleY = 1.0f

                            CommonUtil.bounceImage(
                                senderGiftView, BounceInterpolator(),
                                GameFragmentCardFlyAction(
                                    this,
                                    receiverPosition,
                                    senderGiftView,
                                    receiverLayoutParams,
                                    startCoordinates,
                                    emojiCode
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Skipped once the state is saved or the fragment is inactive, and the dialog reference is
     * then kept. Clearing the callback first stops the dialog from reaching this fragment.
     * Exceptions are printed and swallowed.
     */
    fun dismissBlindBidDialog() {
        try {
            val blindBidDialog = this.blindBidDialog
            if (blindBidDialog != null && activity != null && !isStateSaved && isFragmentStateActive()) {
                blindBidDialog.callback = null
                blindBidDialog.R0(false, false)
                this.blindBidDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes any pending refresh first, so at most one is queued. It reposts every 30000 ms only
     * while ads are neither removed nor disabled and one of the two readiness checks passes.
     * Otherwise the refresh stays cancelled.
     */
    fun scheduleAdRefresh() {
        val handler = adHandler
        if (handler != null) {
            val runnable = refreshAdsRunnable
            handler.removeCallbacks(runnable)
            if (activity != null && !Storage.getInstance()
                    .isAdRemoved && !isAdDisabled
            ) {
                val isInterstitialReady =
                    isScreenOrientationFixed() && isTriggeredAd1Visible()
                val isRewardedReady =
                    isGameStartable() && isTriggeredAd2Visible()
                if (isInterstitialReady || isRewardedReady) {
                    adHandler!!.postDelayed(
                        runnable,
                        30000
                    )
                }
            }
        }
    }

    /**
     * The host must be MainActivity, because the casts throw otherwise. A non-visible activity
     * shows the no_internet toast and stops. Without a Facebook login, a share link is built; with
     * one, the friend list opens.
     */
    override fun onClick(view: View) {

        // Mode 3 shares an invite deep link built from the bet room and round count. Other modes
        // share the room link.
        if (gameMode == 3) {
            if (activity != null && !(activity as MainActivity).isActivityVisible) {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = getString(R.string.no_internet)
                toast.show()
                return
            }
            if (activity != null) {
                LogInUtil.getInstance()
                if (!LogInUtil.isFacebookLogin((activity as MainActivity).currentUser)) {
                    if (context != null && isAdded && activity != null) {
                        val betId = betRoomId
                        val rounds = maxDeals
                        val params: HashMap<String, Any> = HashMap()
                        // betId is sent as a String, while noOfRounds stays an Int.
                        params["betId"] = betId.toString()
                        params["noOfRounds"] = rounds
                        // The room fee depends on both the bet id and the game mode.
                        params["roomFee"] = RtmShared.findRoomValue(betId, gameMode)
                        val mainActivity = this.mainActivity
                        if (mainActivity != null) {
                            mainActivity.createInviteDeepLink(
                                params,
                                "GenericShare"
                            ) { null }
                            return
                        }
                    }
                    // A non-Facebook user whose fragment is not added, or whose mainActivity is
                    // null, gets neither a share nor the friend list.
                    return
                }
            }
            if (activity != null) {
                (activity as MainActivity).showFriendList(
                    true,
                    true
                ) { null }
                return
            }
        } else {
            if (activity != null && !(activity as MainActivity).isActivityVisible) {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = getString(R.string.no_internet)
                toast.show()
                return
            }
            if (activity != null) {
                LogInUtil.getInstance()
                if (!LogInUtil.isFacebookLogin((activity as MainActivity).currentUser)) {
                    if (context != null && isAdded && activity != null) {
                        AnalyticsHelper.logIpr()
                        shareRoomLink(
                            getShareDescription(),
                            "GenericShare"
                        ) { null }
                        return
                    }
                    return
                }
            }
            if (activity != null) {
                (activity as MainActivity).showFriendList(
                    true,
                    true
                ) { null }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userStats = Storage.getInstance().userStats
        userPreferences = UserPreferences.getInstance(context)
        screenWidth = Utilities.getScreenWidth(activity)
        screenHeight = Utilities.getScreenheight(activity)
        // Keep the longer side as the width
        if (screenWidth < screenHeight) {
            val temp = screenWidth
            screenWidth = screenHeight
            screenHeight = temp
        }
        // Card size comes from the longer side. With 1920x1080, cardWidth is 1920 / 9 = 213 and
        // cardHeight is 213 * 1.4 = 298 after truncation.
        cardWidth = screenWidth / 9
        cardHeight = (cardWidth * 1.4f).toInt()
        val midPointY = screenHeight / 2
        val midPointX = screenWidth / 2
        // Left edge of a card centred on the screen: 960 - 106.5 = 853 for a 1920-wide screen. The
        // top and bottom seats reuse it as their gift start x.
        cardsDealt = (midPointX - cardWidth * 0.5f).toInt()
        // cardWidth * 1.4 is a Double here, so 960 - 298.2 truncates to 661.
        maxTricks = (midPointX - cardWidth * 1.4).toInt()
        // 960 + 85.2 truncates to 1045 for a 1920-wide screen.
        gamesCount = (midPointX + cardWidth * 0.4f).toInt()
        // With screenHeight 1080, midPointY is 540, so this is 540 - 59.6 = 480 before the bottom
        // offset below.
        bidCount = (midPointY - cardHeight * 0.2f).toInt()
        // 540 - 327.8 = 212 for a 1080-high screen, before the bottom offset below.
        bidAmount2 = (midPointY - cardHeight * 1.1f).toInt()
        bidAmount3 = cardsDealt
        rightX = screenWidth
        // 540 - 149 = 391 for a 1080-high screen. centreY starts equal to it, and both get the
        // same shift below.
        bottomY = (midPointY - cardHeight * 0.5f).toInt()
        centreY = bottomY

        val density = resources.displayMetrics.density
        val screenHeightPx: Int
        if (activity != null) {
            val metrics = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(metrics)
            screenHeightPx = metrics.heightPixels
        } else {
            screenHeightPx = 0
        }
        // heightPixels follows the current orientation, unlike screenHeight, which was swapped to
        // the shorter side. If activity is null, this is 0 and lands in the smallest bucket.
        val heightInDp = screenHeightPx / density // Screen height in dp
        var bottomOffsetPx = 0f
        // Buckets are inclusive at the top: exactly 400dp is small and exactly 720dp is medium.
        // For example, 1080px at density 2.75 is about 393dp, which is small.
        if (heightInDp <= 400f) {
            // Small screen (height <= 400dp)
            if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                bottomOffsetPx = 32f * density // 32dp for non-portrait
            } else {
                bottomOffsetPx = 50f * density // 50dp for portrait
            }
        } else if (heightInDp > 400f && heightInDp <= 720f) {
            // Medium screen (400 < height <= 720dp)
            bottomOffsetPx = 50f * density // 50dp for portrait & landscape
        } else if (heightInDp > 720f) {
            // Large screen (height > 720dp)
            bottomOffsetPx = 90f * density
        }
        // Truncated to whole pixels. 32dp at density 2.75 gives 88px, so each y value below moves
        // up by 79.2px, for example 480 - 79.2 = 400.
        val total = bottomOffsetPx.toInt()
        if (total > 0) {
            // Only these four y values are shifted. The x values and cardsDealt are left
            // unchanged.
            bidCount = (bidCount - total * 0.9).toInt()
            bidAmount2 = (bidAmount2 - total * 0.9).toInt()
            bottomY = (bottomY - total * 0.9).toInt()
            centreY = (centreY - total * 0.9).toInt()
        } else {
            // Fallback shift of 8% of the shorter side, for example 86.4px on a 1080 side.
            val des = screenHeight * 0.08
            bidCount = (bidCount - des).toInt()
            bidAmount2 = (bidAmount2 - des).toInt()
            bottomY = (bottomY - des).toInt()
            centreY = (centreY - des).toInt()
        }
        bidAmount = screenWidth
        // The density times the longer side in pixels, for example 2.75 * 1920 = 5280.
        cardScale = resources.displayMetrics.density * bidAmount
        // All handlers use the main looper, so the runnables they post can touch views directly.
        mainHandler = Handler(Looper.getMainLooper())
        timerHandler2 = Handler(Looper.getMainLooper())
        delayHandler = Handler(Looper.getMainLooper())
        handler25 = Handler(Looper.getMainLooper())
        hintMessages = resources.getStringArray(R.array.tips)
        random = Random()

        if (activity != null) {
            LogInUtil.getInstance()
            // Use isFacebookLogin to check if the current user is logged in via Facebook
            if (LogInUtil.isFacebookLogin((activity as MainActivity).currentUser)) {
                isValidPlayer = true
                // Check if the access token contains the "user_friends" permission
                val currentAccessToken = AccessToken.getCurrentAccessToken()
                if (currentAccessToken != null && currentAccessToken.permissions.contains("user_friends")) {
                    LogInUtil.getInstance().fbFriendsOrFetch { }
                }
            }
        }
        if (activity != null) {
            // Registered on the host activity, not the fragment, so unregistering must use the
            // same activity context. RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from
            // within this app.
            val hostContext: Context = requireActivity()
            hostContext.registerReceiver(
                resetReceiver,
                IntentFilter("com.example.cyranix.REMOVE_ADS"),
                Context.RECEIVER_NOT_EXPORTED
            )
        }
    }



}
