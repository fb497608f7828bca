package com.nortalor.cyranix.views.game

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.nortalor.cyranix.R
import com.nortalor.cyranix.ads.InitGlobalBannerAd
import com.nortalor.cyranix.contracts.GameFragmentCallback
import com.nortalor.cyranix.contracts.NewGameViewCallback
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.GameData.MatchType.MATCH_FRIENDS
import com.nortalor.cyranix.data.GameData.MatchType.MATCH_OFFLINE
import com.nortalor.cyranix.data.GameData.MatchType.MATCH_RANDOM_PLAYERS
import com.nortalor.cyranix.data.GameData.MatchType.MATCH_WIFI_CYRANIX
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.models.ChatMessage
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.dbModel.UserStats
import com.nortalor.cyranix.rdb.multiplayer.GameStuckRetryTimerHandler
import com.nortalor.cyranix.rdb.multiplayer.LocalMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.rdb.multiplayer.misc.LocalRoom
import com.nortalor.cyranix.rdb.multiplayer.misc.ServerTimeSyncer
import com.nortalor.cyranix.utils.OfflineGameScore
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.adapters.ChatAdapter
import com.nortalor.cyranix.views.dialogs.MakeABidDialog
import com.nortalor.cyranix.views.dialogs.ScoreBoardDialog
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.views.game.models.PlayerCardView
import com.nortalor.cyranix.views.game.utils.GameHelper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import org.json.JSONObject
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class GameFragment : Fragment(),
    GameFragmentCallback,
    GameViewLayer2.GameLayer2Callback,
    NewGameViewCallback,
    View.OnTouchListener,
    RtmShared.RealTimeEventsCallBack,
    PlayerCardView.RevealCards,
    View.OnClickListener {
    var uiHandler: Handler? = null
    var shareIntent: Intent? = null
    var presenter: GamePresenter? = null
    var lottieView: LottieAnimationView? = null
    var loseLottieView: LottieAnimationView? = null
    var lottieViewLeft: LottieAnimationView? = null
    var chatAdapter: ChatAdapter? = null
    var animation: Animation? = null
    var animation2: Animation? = null
    var responseCode = 0
    var lastPosition: Player.PlayerPosition? = null
    var bidAmount = 0
    var matchJson: JSONObject? = null
    var cardList: ArrayList<*>? = null
    var pendingBidListener: MakeABidDialog.OnBidSuccessListener? = null
    var infoText: TextView? = null
    var cardHandler: Handler? = null
    var tipTextView: TextView? = null
    var timerHandler2: Handler? = null
    var overlayLayout: ConstraintLayout? = null
    var loadingBar: ProgressBar? = null
    var cardAnimator: ValueAnimator? = null
    var infoShown = false
    var isLoadingAds = false
    var adContainer: LinearLayout? = null
    var allCardsParent: RelativeLayout? = null
    var nativeAd: NativeAd? = null
    var isPendingFinish = false
    var secondNativeAd: NativeAd? = null
    var adHandler: Handler? = null
    var gameMode = 0
    var bottomPlayerView: View? = null
    var purchaseLoader: View? = null
    var rootView: View? = null
    var playerList: ArrayList<*>? = null
    var bidSuccessListener: MakeABidDialog.OnBidSuccessListener? = null
    var isValidPlayer = false
    var cardIndex = 0
    var chatHandler: Handler? = null
    var hasPendingBid = false
    var cardScale = 0f
    var cachedRoomId: String? = null
    var cardGap = 0
    var cachedMatchId: String? = null
    var cardWidth = 0
    var cardHeight = 0
    var exitRequested = false
    var gameSaved = false
    var multiplayer: RdbMultiplayer? = null
    var overlayView: View? = null
    var gameFinished = false
    var cardOffset = 0
    var userStats: UserStats? = null
    var scoreBoardDialog: ScoreBoardDialog? = null
    var startTime = 0L
    var topCardView: ImageView? = null
    var leftCardView: ImageView? = null
    var rightCardView: ImageView? = null
    var shakeAnimation: TranslateAnimation? = null
    var matchType: GameData.MatchType? = null
    var isPaused = false
    var bannerShown = false
    var betRoomId = -1
    var totalWonCoins = 0
    var lastUpdateTime = 0L
    var isAnimating = false
    var maxDeals = 5
    var isSpadeTeamMode = false
    var cardPositions: IntArray? = null
    var lastMessage: String? = null
    var bidRetries = 0
    var isChatVisible = false
    var randomMoveNo = 0
    var randomRoundNo = 0
    val pendingChatMessages = ArrayList<Any?>()
    var isHostOfLocalWifiGame = false
    var isDealing = false
    var isBidPending = false
    var isAdDisabled = false
    val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool()

    // Stops the multiplayer session while the card handler is still set
    val hostRetryRunnable = Runnable {
        // onStop removes this runnable and nulls cardHandler, so a copy that was already
        // dispatched does nothing once the fragment has stopped.
        if (multiplayer != null && cardHandler != null) {
            multiplayer!!.onStop()
        }
    }
    val heartbeatRunnable = GameFragmentRunnable(this, 5)
    val localRoomCallback: LocalMultiplayer.LocalRoomCallback =
        object : LocalMultiplayer.LocalRoomCallback {
            // Losing the local room connection ends the game. Other room events are ignored here.
            override fun onDisconnected() {
                exitGame(false, true, false, false)
            }

            override fun onRoomUpdated(room: LocalRoom) {}

            override fun onRoomCreated(room: LocalRoom) {}

            override fun onConnected() {}
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_game, container, false)
        bottomPlayerView = rootView!!.findViewById(R.id.internetUnavailable)
        loadingBar = rootView!!.findViewById(R.id.progressbar)

        infoText = rootView!!.findViewById(R.id.round_no)

        adContainer = rootView!!.findViewById(R.id.adaptive_ad_container)
        animation = AnimationUtils.loadAnimation(activity, R.anim.trans_ltr)
        animation!!.setAnimationListener(animationListener)
        animation2 = AnimationUtils.loadAnimation(activity, R.anim.trans_rtl)
        animation2!!.setAnimationListener(animationListener)
        purchaseLoader = rootView!!.findViewById(R.id.purchaseLoaderParent)
        lottieViewLeft = rootView!!.findViewById(R.id.lottieViewLeft)
        loseLottieView = rootView!!.findViewById(R.id.lottieViewRight)
        // The Lottie views start hidden. Later lifecycle calls only touch them while they are
        // visible.
        setSecondaryViewVisible(false)
        if (lottieViewLeft != null) lottieViewLeft!!.visibility = View.GONE
        if (loseLottieView != null) loseLottieView!!.visibility = View.GONE


        // The ad container is sized to the banner's pixel size only when ads are not removed and
        // the host is MainActivity. Otherwise it keeps its layout size.
        if (!Storage.getInstance().isAdRemoved) {
            adContainer?.let {
                val params = it.layoutParams

                if (params != null) {
                    if (activity is MainActivity) {
                        val adWidth = InitGlobalBannerAd.bannerWidthPx(requireActivity())
                        val adHeight = InitGlobalBannerAd.bannerHeightPx(requireActivity())

                        params.width = adWidth
                        params.height = adHeight

                        it.layoutParams = params
                        it.requestLayout()
                    }
                }
            }
        }
        applyBoardBackground()
        topCardView = rootView!!.findViewById(R.id.top_card)
        rightCardView = rootView!!.findViewById(R.id.right_card)
        leftCardView = rootView!!.findViewById(R.id.left_card)

        // cardWidth and cardHeight default to 0, so they must be set before the view is created.
        // Otherwise these three slots get zero size.
        topCardView!!.layoutParams.width = cardWidth
        topCardView!!.layoutParams.height = cardHeight

        rightCardView!!.layoutParams.width = cardWidth
        rightCardView!!.layoutParams.height = cardHeight

        leftCardView!!.layoutParams.width = cardWidth
        leftCardView!!.layoutParams.height = cardHeight
        // The played-card slots are drawn at 85% of their layout size. Scaling does not change the
        // space they take in layout.
        val k = 0.85f
        leftCardView!!.scaleX = k
        leftCardView!!.scaleY = k
        rightCardView!!.scaleX = k
        rightCardView!!.scaleY = k
        topCardView!!.scaleX = k
        topCardView!!.scaleY = k


        allCardsParent = rootView!!.findViewById(R.id.allCardsParent)
        allCardsParent!!.let {
            // cardScale is used as the camera distance for the 30° tilt about the X axis. A larger
            // distance gives a flatter perspective.
            it.cameraDistance = cardScale
            it.rotationX = 30f
            // This draws the card area above its sibling views.
            it.bringToFront()
        }
        // The host must be MainActivity here, because the cast throws for any other activity.
        if (activity != null) {
            (activity as MainActivity).handleGameExit()
            (activity as MainActivity).dismissChallengeDialog()
        }
        Utilities.log("matchTypeGF", "match t $matchType")
        val Div = rootView!!.findViewById<View>(R.id.changeTableGameFrag)
        if (matchType == GameData.MatchType.MATCH_TUTORIAL) {
            Div.visibility = View.GONE
        } else {
            Div.setOnClickListener(
                GameClickListener2(
                    this,
                    17
                )
            )
            Div.visibility = View.VISIBLE
        }

        return rootView
    }

    var activeDialog: Dialog? = null
    override fun onDestroy() {
        super.onDestroy()

        if (activity != null) {
            (activity as MainActivity).isInitialized = false
        }

        // Shutdown any pending background tasks
        if (!backgroundExecutor.isShutdown) {
            // No new tasks are accepted. Running tasks get up to 5 seconds, and this blocks the
            // calling thread for that long, before they are interrupted.
            backgroundExecutor.shutdown()
            try {
                if (!backgroundExecutor.awaitTermination(5, TimeUnit.SECONDS)) {
                    backgroundExecutor.shutdownNow()
                }
            } catch (e: InterruptedException) {
                // If the wait itself is interrupted, the tasks are forced down and the interrupt
                // flag is restored for callers.
                backgroundExecutor.shutdownNow()
                Thread.currentThread().interrupt()
            }
        }

        try {
            if (scoreBoardDialog != null) {
                // The scoreboard is dismissed only if it is attached or showing. The reference is
                // dropped either way, and errors are ignored so the rest of teardown runs.
                if (scoreBoardDialog!!.isAdded || scoreBoardDialog!!.isVisible) {
                    scoreBoardDialog!!.R0(false, false)
                }
                scoreBoardDialog = null
            }
        } catch (e: Exception) {
        }
        // resetReceiver must still be registered with this activity, because unregisterReceiver
        // throws if it is not.
        activity?.unregisterReceiver(resetReceiver)
        exitRequested = false
        gameSaved = false
        gameFinished = false
        hideInfoPanel()
        if (overlayLayout != null && context != null) {
            if (bannerShown) {
                overlayLayout!!.visibility = View.GONE
                bannerShown = false
            }
        }

        mainActivity = null


        releaseResources()
        try {
            activity?.window?.decorView?.setOnSystemUiVisibilityChangeListener(null)
        } catch (e: Exception) {
        }
        // Nulling the shared slots keeps the companion array from holding drawables after this
        // fragment is destroyed. Any failure is ignored so teardown continues.
        try {
            for (i in cardDrawables.indices) {
                cardDrawables.set(
                    i,
                    null
                )
            }
        } catch (e: Exception) {
        }
        destroyAds()
    }

    override fun onPause() {
        super.onPause()
        GameStuckRetryTimerHandler.getInstance()
        Thread(GameFragmentRunnable(this, 7)).start()
        cancelPendingRunnable()
        if (uiHandler != null) {
            uiHandler!!.removeCallbacks(null)
            uiHandler = null
        }

        resetLottieAnimation()
        shakeAnimation?.cancel()
        if (animationListener2 != null) {
            animationListener2 = null
        }
        stopTimer()
        if (activity != null) {
            SoundHandler.pauseMusic()
        }
        // onStart restarts the server time sync only after a pause has set this flag.
        isAdDisabled = true
    }


    override fun onResume() {
        super.onResume()
        userStats = Storage.getInstance().userStats


        // While automatic time is off, the rest of onResume is skipped and only the dialog is
        // shown. A later resume, after the setting is turned on, dismisses it.
        if (!Utilities.isTimeAutomatic(requireContext())) {
            activeDialog = Utilities.showTimeAutoDialog(requireContext(), 1)
            return
        } else {
            activeDialog?.dismiss()
        }


        // The treasure chest timer is not updated for offline or local Wi-Fi matches.
        if (matchType != MATCH_OFFLINE && matchType != MATCH_WIFI_CYRANIX) {
            updateTreasureChestTimer()
        }
        // Stored game data is cleared for matches that are not multiplayer.
        if (!GameHelper.isMultiPlayerMatch(matchType)) {
            Storage.getInstance().setGameData(null)
        }

        // The restore after a pause runs 300 ms later and only once, because isPaused is cleared
        // right away. Offline matches skip it.
        if (isPaused && matchType != MATCH_OFFLINE) {
            Handler().postDelayed(
                GameFragmentRunnable(
                    this,
                    4
                ), 300
            )
            isPaused = false
        }

        overlayView?.let { view ->
            view.findViewById<View>(R.id.share_hostDialog)?.apply {
                if (!isEnabled) {
                    isEnabled = true
                    setOnClickListener(
                        GameClickListener2(
                            this@GameFragment,
                            10
                        )
                    )
                }
            }
        }

        // The timer is stopped before the 45 000 ms (45 s) delayed task is scheduled. This happens
        // only when both the room id and the match id are cached.
        if (cachedRoomId != null && cachedMatchId != null) {
            stopTimer()
            chatHandler = Handler(Looper.getMainLooper())
            chatHandler!!.postDelayed(heartbeatRunnable, 45000)
        }

        if (matchType == MATCH_WIFI_CYRANIX && multiplayer is LocalMultiplayer) {
            (multiplayer as LocalMultiplayer).restoreSnapshot()
        }
        // Every queued item must be a ChatMessage, because each one is cast when replayed.
        if (pendingChatMessages.size > 0 && matchType == MATCH_WIFI_CYRANIX) {
            for (i in 0 until pendingChatMessages.size) {
                onChatMessage(pendingChatMessages[i] as ChatMessage, false)
            }
        }
        // This is set to true when state is saved and back to false on each resume.
        presenter?.statsRecorded = false
        if (activity != null) {
            SoundHandler.pauseMusic()
        }
    }

    override fun onSaveInstanceState(outstate: Bundle) {
        // This flag is set here and in onStop and consumed in onStart. It tells onStart that the
        // fragment is coming back from a stop, so it can restart multiplayer or show pending
        // dialogs, and then it is cleared.
        isLoadingAds = true
        presenter?.statsRecorded = true
        if (outstate != null) {
            if (matchType != null) {
                // The match type is stored by enum ordinal, so reordering or inserting MatchType
                // constants changes which type a saved bundle restores to.
                outstate.putInt("matchType", matchType!!.ordinal)
            }
            outstate.putBoolean("infoShown", infoShown)
            // Random and friends matches save only the match key and room values. Offline and
            // other types save the full game data as JSON instead.
            if (matchType == MATCH_RANDOM_PLAYERS) {
                if (multiplayer != null) {
                    outstate.putString("matchKey", multiplayer!!.getUserId())
                } else {
                    outstate.putString("matchKey", null)
                }
                // The key names differ from the field names. Restoring must read the same keys
                // that are written here.
                outstate.putInt("nofRoundsInSpecialRoom", maxDeals)
                outstate.putInt("mode", gameMode)
                outstate.putInt("betRoomId", betRoomId)
                outstate.putInt("totalWonCoins", totalWonCoins)
                outstate.putLong("startTreaserTime", lastUpdateTime)
                outstate.putBoolean("treaserTimerSet", isAnimating)
                outstate.putBoolean("isValidPlayer", isValidPlayer)
                outstate.putInt("responseCode", responseCode)
                if (matchJson != null) {
                    outstate.putString("infoJson", matchJson.toString())
                }
            } else if (matchType == MATCH_FRIENDS) {
                if (multiplayer != null) {
                    outstate.putString("matchKey", multiplayer!!.getUserId())
                } else {
                    outstate.putString("matchKey", null)
                }
                outstate.putInt("betRoomId", betRoomId)
                outstate.putBoolean("isValidPlayer", isValidPlayer)
                if (matchJson != null) {
                    outstate.putString("infoJson", matchJson.toString())
                }
                outstate.putLong("startTreaserTime", lastUpdateTime)
                outstate.putBoolean("treaserTimerSet", isAnimating)
                outstate.putInt("responseCode", responseCode)
            } else if (matchType == MATCH_OFFLINE) {
                if (presenter != null) {
                    val gameData = presenter!!.getGameData()
                    outstate.putString("gameData", Gson().toJson(gameData))
                }
                if (matchJson != null) {
                    outstate.putString("infoJson", matchJson.toString())
                }
                // The team flag is written only when it is true. A missing key reads as false from
                // a Bundle.
                if (isSpadeTeamMode) {
                    outstate.putBoolean(KEY_IS_TEAM_MODE, true)
                }
            } else {
                if (presenter != null) {
                    val gameData = presenter!!.getGameData()
                    Utilities.logD(
                        "GF_move_",
                        "bottomCards Size" + gameData.getCardsListPlayerBottom().size
                    )
                    outstate.putString("gameData", Gson().toJson(gameData))
                }
            }
        }
        // These values are saved for every match type, and cardPositions may be null.
        outstate.putIntArray(KEY_GAME_CARD_POSITIONS, cardPositions)
        outstate.putString(KEY_LAST_MSG_TXT, lastMessage)
        outstate.putInt(KEY_BIDDING_RETRY_TIMES, bidRetries)
        outstate.putBoolean(CHAT_NOTIFICATION_VISIBLE, isChatVisible)
        outstate.putInt(KEY_RANDOM_MOVE_NO, randomMoveNo)
        outstate.putInt(KEY_RANDOM_ROUND_NO, randomRoundNo)
        if (multiplayer != null && matchType == MATCH_WIFI_CYRANIX) {
            // The host flag is refreshed from the session at save time, not kept from earlier.
            isHostOfLocalWifiGame = multiplayer!!.isReady()
            outstate.putBoolean("isHostOfLocalWifiGame", isHostOfLocalWifiGame)
        }
        super.onSaveInstanceState(outstate)
    }

    override fun onStart() {
        super.onStart()
        if (activity is MainActivity) {
            if (isAdDisabled) {
                isAdDisabled =
                    false
                ServerTimeSyncer.getInstance().stopServerTimeSync()
                ServerTimeSyncer.getInstance().startServerTimeSync()
            }
        }

        if (activity != null) {
            (activity as MainActivity).dismissDailyRewardWall()
        }
        if (multiplayer != null) {
            // The session is restarted only when returning from a stop or save.
            if (isLoadingAds) {
                multiplayer!!.onStart()
            }
            if (exitRequested) {
                gameSaved = false
                gameFinished = false
                slideInComputerView()
            }
            // The local callbacks are reattached on every start, because onStop clears the room
            // callback and event listener.
            if (multiplayer is LocalMultiplayer) {
                (multiplayer as LocalMultiplayer).callback = this
                multiplayer!!.setLocalRoomCallback(localRoomCallback)
                multiplayer!!.onCancel()
            }
        }

        Objects.toString(multiplayer)


        // A pending offline scoreboard is shown once, and only after a stop, then the flag is
        // cleared.
        if (matchType == MATCH_OFFLINE && isLoadingAds && hasPendingBid) {
            if (presenter != null) {
                hasPendingBid = false
                presenter!!.showScoreBoard(presenter!!.getCancelListener(), false)
            }
        }
        // This pairs with the reset in onStop, which discards the gameMode 3 session when
        // exitRequested is false.
        if (!exitRequested && isLoadingAds && gameMode == 3) {
            startMultiplayerGame()
        }
        // Both flags are cleared before the stats check, so it runs once per pending finish.
        if (isPendingFinish) {
            if (isLoadingAds) {
                isLoadingAds = false
                isPendingFinish = false
                checkPlayerStatsNode()
            }
        }

        // This is cleared on every start, so the next onStart only reacts to a stop or save that
        // happened after this one.
        isLoadingAds = false


        // Removing the task before posting leaves at most one tip task queued. Both timerHandler2
        // and tipTextView must be set by now.
        if (tipTextView!!.visibility == View.VISIBLE) {
            timerHandler2!!.removeCallbacks(randomTipTask)
            timerHandler2!!.postDelayed(randomTipTask, 3000)
        }
        // The bid dialog is recreated with the saved amount, listener and seat.
        if (isBidPending && lastPosition != null && pendingBidListener != null) {
            dismissBidDialog()
            showBidDialog2(bidAmount, pendingBidListener!!, lastPosition!!)
        }


        // The retry task is removed before it is posted, so only one is pending. 60 000 ms is one
        // minute.
        if (adHandler != null) {
            adHandler!!.removeCallbacks(adRetryRunnable)
            adHandler!!.postDelayed(adRetryRunnable, 60000)
            scheduleAdRefresh()
        }


        if (chatAdapter != null) {
            chatAdapter!!.messages.clear()
            chatAdapter!!.notifyDataSetChanged()
        }

        if (lottieViewLeft != null && lottieViewLeft!!.visibility == View.VISIBLE)
            lottieViewLeft!!.h()
        if (loseLottieView != null && loseLottieView!!.visibility == View.VISIBLE)
            loseLottieView!!.h()
    }

    override fun onStop() {
        super.onStop()
        isLoadingAds = true
        bidSuccessListener = null
        timerHandler2!!.removeCallbacks(randomTipTask)
        if (multiplayer != null) {
            multiplayer!!.onStop()
        }
        // Removing the retry runnable and nulling the handler makes any later run of
        // hostRetryRunnable do nothing.
        if (cardHandler != null) {
            cardHandler!!.removeCallbacks(hostRetryRunnable)
            cardHandler = null // release reference on class level
        }
        // A started match keeps its multiplayer session through a stop. exitRequested then makes
        // onStart slide in the computer view instead of starting a new game.
        if (multiplayer != null && presenter != null && presenter!!.matchData.isMatchStarted) {
            exitRequested = true
        }
        // If no match has started, a gameMode 3 session is reset and dropped. onStart then calls
        // startMultiplayerGame again for that mode.
        if (!exitRequested && multiplayer != null && gameMode == 3) {
            multiplayer!!.onReset()
            multiplayer = null
        }

        // Cancelling the animator and dropping its listeners stops frame updates from reaching
        // views after the fragment stops.
        if (cardAnimator != null) {
            cardAnimator!!.cancel()
            cardAnimator!!.removeAllUpdateListeners()
        }

        if (adHandler != null) {
            adHandler!!.removeCallbacks(adRetryRunnable)
            adHandler!!.removeCallbacks(refreshAdsRunnable)
        }
        if (overlayLayout != null && context != null) {
            if (bannerShown) {
                overlayLayout!!.visibility = View.GONE
                bannerShown = false
            }
        }
        OfflineGameScore

        // This clears the local callbacks, which onStart reattaches.
        if (multiplayer is LocalMultiplayer) {
            (multiplayer as LocalMultiplayer).roomCallback = null
            multiplayer!!.setEventListener(null)
        }
        if (lottieViewLeft != null && lottieViewLeft!!.visibility == View.VISIBLE)
            lottieViewLeft!!.g()
        if (loseLottieView != null && loseLottieView!!.visibility == View.VISIBLE)
            loseLottieView!!.g()
    }

    var mainActivity: MainActivity? = null


    companion object {
        /**
         * These key strings must stay the same. Changing one makes previously saved bundles lose
         * that value.
         */
        const val KEY_IS_TEAM_MODE = "stmd"
        const val KEY_GAME_CARD_POSITIONS = "spade_tm_sc"
        const val CHAT_NOTIFICATION_VISIBLE = "oo_noti_shown"
        const val KEY_LAST_MSG_TXT = "movesMadeByPlayerForLogging"
        const val KEY_BIDDING_RETRY_TIMES = "bottomPlayerHandStreak"
        const val KEY_RANDOM_ROUND_NO = "oo_randomRoundNo"
        const val KEY_RANDOM_MOVE_NO = "oo_randomMoveNo"
        /**
         * This array lives in the companion, so it is shared by every instance and outlives any
         * single fragment.
         */
        val cardDrawables = arrayOfNulls<Drawable>(4)
    }

    var newCard = 0
    var animationListener2: Animation.AnimationListener? = null

}
