package com.nortalor.cyranix.views.game

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.nortalor.cyranix.R
import com.nortalor.cyranix.ads.InitNativeAd
import com.nortalor.cyranix.contracts.GameFragmentCallback
import com.nortalor.cyranix.contracts.NewGameViewCallback
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.dbModel.UserStats
import com.nortalor.cyranix.rdb.multiplayer.LocalMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds
import com.nortalor.cyranix.rdb.multiplayer.misc.LocalRoom
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.AnimationUtil
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.dialogs.ChatBlockDialog
import com.nortalor.cyranix.views.dialogs.EnableChatDialog
import com.nortalor.cyranix.views.dialogs.GetLostConisBack
import com.nortalor.cyranix.views.dialogs.LeaderboardUnlockDialog
import com.nortalor.cyranix.views.dialogs.MakeABidDialog
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.views.game.models.PlayerCardView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONObject
import java.util.HashMap
import java.util.Random

class GameFragment : Fragment(), GameFragmentCallback, GameViewLayer2.GameLayer2Callback,
    NewGameViewCallback, View.OnTouchListener, RtmShared.RealTimeEventsCallBack, PlayerCardView.RevealCards,
    View.OnClickListener {

    var cachedList: ArrayList<Any?>? = null
    var players: List<Player>? = null
    var leaderboardUnlockDialog: LeaderboardUnlockDialog? = null
    var subtitleText: TextView? = null
    var backupList: ArrayList<Any?>? = null
    var currentPlayer: Player? = null
    var lottieView: LottieAnimationView? = null
    var checked: Boolean = false
    var isBidDialogOpen: Boolean = false
    var lastPosition: Player.PlayerPosition? = null
    var lastBidValue: Int = 0
    var matchJson: JSONObject? = null
    var historyList: ArrayList<Any?>? = null
    var pendingBidListener: MakeABidDialog.OnBidSuccessListener? = null
    var statusText3: TextView? = null
    var hintText: TextView? = null
    var slideOutAnimation: Animation? = null
    var hintLayout: RelativeLayout? = null
    var slideInAnimation: Animation? = null
    var timerText: TextView? = null
    var timerHandler2: Handler? = null
    var hasSentMessageNotice: Boolean = false
    var isPendingUpdate: Boolean = false
    var progressBar: ProgressBar? = null
    var muteMap: HashMap<String?, Boolean>? = null
    var isRunning: Boolean = false
    var isStarted: Boolean = false
    var isStopped: Boolean = false
    var isVisibleState: Boolean = false
    var isBidPhase: Boolean = false
    var nativeAd: NativeAd? = null
    var isLoaded: Boolean = false
    var secondNativeAd: NativeAd? = null
    var adHandler: Handler? = null
    var slidingContainer: FrameLayout? = null
    var gameNo: Int = 0
    var gameMode: Int = 0
    var recyclerView: RecyclerView? = null
    var activeDialog: Dialog? = null
    var dataMap: HashMap<Any?, Any?>? = null
    var bottomPlayerView: View? = null
    var overlayView: View? = null
    var headerView: View? = null
    var isDirty: Boolean = false
    var bidPosition: Player.PlayerPosition? = null
    var currentText: String? = null
    var bidAmount2: Int = 0
    var resultList: ArrayList<Any?>? = null
    var bidSuccessListener: MakeABidDialog.OnBidSuccessListener? = null
    var isEnabled: Boolean = false
    var isActive: Boolean = false
    var extraList: ArrayList<Any?>? = null
    var gameLayer: GameViewLayer2? = null
    var chatBlockDialog: ChatBlockDialog? = null
    var hintMessages: Array<String>? = null
    var count: Int = 0
    var presenter: GamePresenter? = null
    var random: Random? = null
    var exitRequested: Boolean = false
    var offset: Int = 0
    var mainActivity: MainActivity? = null
    var shareIntent: Intent? = null
    var gameSaved: Boolean = false
    var limit: Int = 0
    var multiplayer: RdbMultiplayer? = null
    var footerView: View? = null
    var gameFinished: Boolean = false
    var bidDialog: MakeABidDialog? = null
    var step: Int = 0
    var level: Int = 0
    var startTime: Long = 0L
    var endTime: Long = 0L
    var topCardView: ImageView? = null
    var leftCardView: ImageView? = null
    var rightCardView: ImageView? = null
    var bottomCardView: ImageView? = null
    var isBlindBid: Boolean = false
    var workingList: ArrayList<Any?>? = null
    var matchType: GameData.MatchType? = null
    var lostCoinsDialog: GetLostConisBack? = null
    var initialized: Boolean = false
    var betRoomId: Int = -1
    var gameData: GameData? = null
    var elapsedTime: Long = 0L
    var maxGames: Int = 5
    var selectedIndex: Int = -1
    var isSpadeTeamMode: Boolean = false
    var pendingText: String? = null
    var curRotation: Int = 0
    var isShowingInfo: Boolean = false
    var retryCount: Int = 0
    var isHandled: Boolean = false
    var hasPendingBid: Boolean = false
    var isAdDisabled: Boolean = false

    // Loads any missing native ads and retries every minute until all are loaded
    val adRetryRunnable: Runnable = object : Runnable {
        override fun run() {
            // When the fragment is detached or ads are removed, nothing is loaded and nothing is
            // reposted, so the retry loop ends.
            if (activity != null && !Storage.getInstance().isAdRemoved()) {
                if (nativeAd == null && isScreenOrientationFixed()) {
                    InitNativeAd.loadGameNativeAdLeft(firstAdCallback)
                }
                if (secondNativeAd == null && isGameStartable()) {
                    InitNativeAd.loadGameNativeAdRight(rightNativeAdsCallback)
                }
                if (InitNativeAd.getGlobalNativeDrawer() == null) {
                    InitNativeAd.loadNativeDrawer(object : InitNativeAd.NativeDrawerCallBack {
                        override fun onAdLoaded(ad: NativeAd) {
                        }
                    })
                }
                // Reposts itself every 60 s only while at least one of the two game ads or the
                // drawer ad is still missing; the chain stops once all three are loaded or the
                // handler is null.
                if (adHandler != null && (nativeAd == null || secondNativeAd == null || InitNativeAd.getGlobalNativeDrawer() == null)) {
                    adHandler!!.postDelayed(this, 60000L)
                }
            }
        }
    }

    val refreshAdsRunnable: Runnable = object : Runnable {
        override fun run() {
            if (activity != null && !Storage.getInstance().isAdRemoved() && !isAdDisabled) {
                if (isScreenOrientationFixed() && isTriggeredAd1Visible()) {
                    nativeAd?.a()
                    // The field is cleared before the new request so the retry logic sees this
                    // slot as empty until the new ad arrives.
                    nativeAd = null
                    InitNativeAd.loadGameNativeAdLeft(firstAdCallback)
                }
                if (isGameStartable() && isTriggeredAd2Visible()) {
                    secondNativeAd?.a()
                    secondNativeAd = null
                    InitNativeAd.loadGameNativeAdRight(rightNativeAdsCallback)
                }
                // The next refresh is scheduled only inside the guard, so detaching, removing ads
                // or setting isAdDisabled stops the refresh cycle.
                scheduleAdRefresh()
            }
        }
    }

    val enableChatCallback: EnableChatDialog.Callback = object : EnableChatDialog.Callback {
        override fun onChatEnabled() {
            val current = multiplayer
            // The chat setting is saved only when a match id is known, but the round transition is
            // hidden in every case.
            if (current != null && current.getMatchId() != null) {
                Storage.getInstance().setChatEnabledForMatchId(multiplayer!!.getMatchId())
            }
            hideRoundTransition()
        }
    }

    val containerAnimationListener: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {
            if (animation === slideOutAnimation) {
                // The view is changed only while the fragment is attached and its state is not
                // saved.
                if (activity != null && !isStateSaved) {
                    slidingContainer?.visibility = View.GONE
                }
                return
            }
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationStart(animation: Animation?) {
            // On slide-out the container becomes INVISIBLE at the start, keeping its space while
            // the animation runs; it is set to GONE only at the end.
            if (animation === slideOutAnimation) {
                slidingContainer!!.visibility = View.INVISIBLE
                return
            }
            if (animation === slideInAnimation && activity != null && !isStateSaved) {
                slidingContainer?.visibility = View.VISIBLE
            }
        }
    }

    val firstGameTask = GameFragmentTask(this, 5)

    val secondGameTask = GameFragmentTask(this, 6)

    val localRoomCallback: LocalMultiplayer.LocalRoomCallback = object : LocalMultiplayer.LocalRoomCallback {
        // Only closing the room is handled; joining, filling and leaving have no effect here.
        override fun onRoomClosed() {
            endGameSession(false, true, false, false)
        }

        override fun onRoomJoined(room: LocalRoom?) {
        }

        override fun onRoomFull(room: LocalRoom?) {
        }

        override fun onRoomLeft() {
        }
    }

    override fun onConnected() {
        gameSaved = true
        // A connection that arrives after the game finished resets the exit, saved and finished
        // flags, so gameSaved ends up false in that case.
        if (this.gameFinished) {
            this.exitRequested = false
            this.gameSaved = false
            this.gameFinished = false
            hideInfoPanel()
        }
    }

    override fun onPlayerTurnStarted(currentPlayer: Player.PlayerPosition?) {
        // Only the background of the seat whose turn started is cleared; the other seats keep
        // theirs.
        if (currentPlayer == Player.PlayerPosition.PLAYER_LEFT) {
            if (leftCardView != null) {
                leftCardView!!.setBackgroundResource(0)
            }
        } else if (currentPlayer == Player.PlayerPosition.PLAYER_RIGHT) {
            if (rightCardView != null) {
                rightCardView!!.setBackgroundResource(0)
            }
        } else if (currentPlayer == Player.PlayerPosition.PLAYER_TOP) {
            if (this.topCardView != null) {
                this.topCardView!!.setBackgroundResource(0)
            }
        } else if (currentPlayer == Player.PlayerPosition.PLAYER_BOTTOM) {
            if (this.bottomCardView != null) {
                this.bottomCardView!!.setBackgroundResource(0)
            }
        }
    }

    /**
     * Returns null when the game layer, the position or that seat's player view is missing.
     */
    fun getPlayerLayout(player: Player.PlayerPosition?): RelativeLayout? {
        if (gameLayer == null) return null
        when (player) {
            Player.PlayerPosition.PLAYER_LEFT -> {
                val leftView = gameLayer!!.leftPlayerView ?: return null
                return leftView.avatarParent
            }
            Player.PlayerPosition.PLAYER_TOP -> {
                val topView = gameLayer!!.topPlayerView ?: return null
                return topView.avatarParent
            }
            Player.PlayerPosition.PLAYER_RIGHT -> {
                val rightView = gameLayer!!.rightPlayerView ?: return null
                return rightView.avatarParent
            }
            Player.PlayerPosition.PLAYER_BOTTOM -> {
                val bottomView = gameLayer!!.bottomPlayerView ?: return null
                return bottomView.avatarParent
            }
            else -> {
                return null
            }
        }
    }

    fun showStatusViews() {
        // Mode 3 hides the hint area and shows neither the status text nor the timer.
        if (gameMode != 3) {
            if (statusText3 != null) {
                statusText3!!.visibility = View.VISIBLE
            }
            if (hintText != null) {
                hintText!!.visibility = View.VISIBLE
                // When hintText is set, this relies on hintLayout, hintMessages, random and
                // timerHandler2 also being set.
                hintLayout!!.visibility = View.VISIBLE
                hintText!!.text = hintMessages!![random!!.nextInt(hintMessages!!.size)]
                // Removing the pending tip task first keeps a single task in the queue when this
                // method runs more than once.
                timerHandler2!!.removeCallbacks(randomTipTask)
                timerHandler2!!.postDelayed(randomTipTask, 3000)
            }
            // The timer is not shown during a blind bid.
            if (timerText != null && !isBlindBid) {
                timerText!!.visibility = View.VISIBLE
            }
        } else {
            hintLayout!!.visibility = View.INVISIBLE
        }
    }

    override fun onDisconnected() {
        if (statusText3 != null && isAdded) {
            if (gameMode != 3) {
                statusText3!!.visibility = View.VISIBLE
                hintLayout?.visibility = View.VISIBLE
                statusText3!!.text = getString(R.string.match_found_starting)
            }
            // isBidPhase is set only when the status view exists and the fragment is added.
            isBidPhase = true
        }
    }

    override fun onCardsDealt(cardIds: CardIds?, playerStatus: PlayerStatus?) {
        if (statusText3 != null && isAdded) {
            if (gameMode != 3) {
                statusText3!!.text = getString(R.string.match_created)
            }
        }
        Utilities.logD("GF_move_", "matchCreated : CardIds$cardIds, playerstatus $playerStatus")
    }

    fun showBidDialog2(currentTrick: Int, bidSuccessListener: MakeABidDialog.OnBidSuccessListener?, position: Player.PlayerPosition?) {
        curRotation = 0
        // In offline matches a bid that cannot be shown now is stored as pending, together with
        // its position, value and listener, so it can be shown again later.
        if (isSafeToCommit()) {
            // Earlier bid dialogs and other dialogs are closed first so only one dialog is open at
            // a time.
            dismissBidDialog()
            dismissAllDialogs()
            try {
                isBidDialogOpen = true
                val dialog = MakeABidDialog()
                bidDialog = dialog
                dialog.apply {
                    playerPosition = position
                    if (currentTrick > 0) {
                        bid = currentTrick
                    }
                    this.bidSuccessListener = bidSuccessListener
                    useNewLayout = isSpadeTeamMode
                    // Team mode allows bids 0 to 13, with a step of 100/14 (about 7.14 percent);
                    // otherwise bids are 1 to 8, with a step of 100/8 = 12.5 percent.
                    minBid = if (isSpadeTeamMode) 0 else 1
                    maxBid = if (isSpadeTeamMode) 13 else 8
                    progressPerBid = 100f / (if (isSpadeTeamMode) 14 else 8)
                    gameFragmentRef = GameFragmentHandler(this@GameFragment, 11)
                    showDialog(this@GameFragment.fragmentManager, "makeABidDialog")
                }
                if (matchType == GameData.MatchType.MATCH_OFFLINE) {
                    // A successful show clears any pending offline bid so it is not shown twice.
                    hasPendingBid = false
                }
            } catch (e: IllegalStateException) {
                if (matchType == GameData.MatchType.MATCH_OFFLINE) {
                    hasPendingBid = true
                    lastPosition = position
                    lastBidValue = currentTrick
                    pendingBidListener = bidSuccessListener
                }
                e.toString()
                e.printStackTrace()
                CommonUtil.logException(e)
            }
        } else if (matchType == GameData.MatchType.MATCH_OFFLINE) {
            hasPendingBid = true
            lastPosition = position
            lastBidValue = currentTrick
            pendingBidListener = bidSuccessListener
        }
        // The last requested bid is recorded on every path, whether or not the dialog appeared.
        this.bidPosition = position
        this.bidAmount2 = currentTrick
        this.bidSuccessListener = bidSuccessListener
    }

    fun slideInComputerView() {
        val statsView = bottomPlayerView
        // A view that is already shown is left as is; otherwise it slides down from one view
        // height above its place over 300 ms.
        if (statsView != null && !statsView.isShown) {
            statsView.setVisibility(View.VISIBLE)
            val height = statsView.getHeight().toFloat()
            AnimationUtil.translateView(statsView, 0f, 0f, -height, 0f, 300L, null)
        }
    }

    companion object {

        @JvmStatic
        fun parseGameData(input: String?): GameData? {
            // Null or empty input gives null without calling Gson; malformed JSON is logged and
            // also gives null.
            if (input == null || input.isEmpty()) return null

            try {
                return Gson().fromJson(input, GameData::class.java)
            } catch (e: JsonSyntaxException) {
                pg.c_2.a().b("GAME GSON: $input")
                CommonUtil.logException(e)
                return null
            }
        }

        @JvmStatic
        fun shareRoomId(frag: GameFragment, roomName: String?, roomId: String?) {
            if (frag.activity != null) {
                // FLAG_ACTIVITY_NEW_TASK is set on the share intent before the chooser wraps it.
                frag.shareIntent = Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                frag.shareIntent!!.setAction(Intent.ACTION_SEND)
                frag.shareIntent!!.putExtra(Intent.EXTRA_SUBJECT, frag.resources.getString(R.string.room_id_sharing_title))
                // The format string receives the room id first and the room name second.
                frag.shareIntent!!.putExtra(
                    Intent.EXTRA_TEXT, frag.getString(
                        R.string.room_id_sharing_msg,
                        roomId,
                        roomName
                    )
                )
                frag.shareIntent!!.setType("text/plain")


                frag.startActivity(
                    Intent.createChooser(
                        frag.shareIntent,
                        frag.resources.getText(R.string.share)
                    )
                )
            }
        }

        @JvmStatic
        fun checkLostCoinsReward(frag: GameFragment) {
            if (frag.context == null) {
                return
            }

            if (frag.matchType != GameData.MatchType.MATCH_OFFLINE) {
                if (frag.presenter != null && frag.presenter!!.getGameData() != null) {
                    AnalyticsHelper.logGameEnd(frag.gameNo)
                } else {
                    AnalyticsHelper.logGameEnd(-1)
                }
            }
            frag.saveGameState()
            if (frag.matchType == GameData.MatchType.MATCH_RANDOM_PLAYERS && frag.gameMode != 1) {
                if (frag.presenter != null && frag.presenter!!.matchState.isMatchStarted()) {
                    var isQualified: Boolean
                    if (Storage.getInstance() != null
                        && Storage.getInstance().getUserStats() != null
                        && Storage.getInstance().getUserStats().getM() != null
                    ) {
                        // Players whose multiplayer count from getP() is exactly 1 always qualify,
                        // without the random draw.
                        if (Storage.getInstance().getUserStats().getM().getP() != 1) {
                            // Get lost coins probability from remote config (with fallback)
                            var probability = 100
                            var remoteProbability: Int
                            // An unreadable or non-numeric remote value falls back to 100, which
                            // means every eligible loss qualifies.
                            try {
                                remoteProbability = wi.b_2.c().d("getlostCoinsProb").toInt()
                            } catch (e: Exception) {
                                e.message
                                remoteProbability = 100
                            }
                            // A remote value of 0 is treated like a missing one and keeps the
                            // default of 100, so the dialog cannot be switched off through this
                            // setting.
                            if (remoteProbability != 0) {
                                probability = remoteProbability
                            }

                            // Calculate if user should see the dialog
                            isQualified = probability > 0 && (Math.random() * 100.0).toInt() + 1 <= probability
                        } else {
                            isQualified = true
                        }
                    } else {
                        // Without stored multiplayer stats the player does not qualify here, but
                        // the stored lost-coins flag below can still turn this to true.
                        isQualified = false
                    }

                    // The stored flag only ever turns a failed check into a pass; it never blocks
                    // a player who already qualified.
                    if (!isQualified && Storage.getInstance().getLostCoinsBack()) {
                        isQualified = true
                    } else {
                        Storage.getInstance().getLostCoinsBack()
                    }

                    if (isQualified) {
                        // The dialog is built once and reused, so later losses only show it again
                        // when it is not already on screen.
                        if (frag.lostCoinsDialog == null) {
                            val activity = frag.activity
                            val dialog = GetLostConisBack(activity)
                            dialog.hostActivity = activity
                            frag.lostCoinsDialog = dialog
                        }

                        // Show dialog if it's not already showing
                        if (frag.lostCoinsDialog != null && !frag.lostCoinsDialog!!.isShowing) {
                            frag.lostCoinsDialog!!.setCancelable(false)
                            frag.lostCoinsDialog!!.show()
                            AnalyticsHelper.logEvent("rewarded_available", "First Game Lose")
                        }
                    }
                } else {
                    (if (frag.presenter != null)
                        frag.presenter!!.matchState.isMatchStarted()
                    else
                        "null").toString()
                }
            }
            // The session is ended on every path once the context check passes, whether or not the
            // dialog is shown.
            frag.endGameSession(true, true, false, false)
        }

        @JvmStatic
        fun saveMuteState(frag: GameFragment, targetPlayerId: String?, muteStatus: Boolean) {
            // muteMap must be non-null here; the whole map is written to storage on each call, and
            // a later status for the same id replaces the earlier one.
            frag.muteMap!!.put(targetPlayerId, muteStatus)
            Storage.getInstance().setMuteTobeChanged(Gson().toJson(frag.muteMap))
        }

        @JvmStatic
        fun logGamesPlayedMilestone(userStats: UserStats?) {
            if (userStats == null) return
            val local = userStats.getC()
            val single = userStats.getSc()
            val multi = userStats.getM()
            val callCaps = multi?.getQ()

            // Missing stat groups count as 0; for example local 3 + single 1 + multi 1 + getQ() 0
            // = 5, which logs UF_G5.
            val totalGames = (local?.getP() ?: 0) +
                    (single?.getP() ?: 0) +
                    (multi?.getP() ?: 0) +
                    (callCaps?.getP() ?: 0)

            // Milestones are logged only when the total is exactly 1, 5, 10 or 20; other totals
            // log nothing.
            when (totalGames) {
                1 -> AnalyticsHelper.logFunnelStep("UF_G1")
                5 -> AnalyticsHelper.logFunnelStep("UF_G5")
                10 -> AnalyticsHelper.logFunnelStep("UF_G10")
                20 -> AnalyticsHelper.logFunnelStep("UF_G20")
            }
        }

        @JvmStatic
        fun showChatBlockDialog(activity: GameFragment, reason: String?) {
            try {
                // Returns without changes when the fragment has no context or cannot commit a
                // dialog; any error while showing is logged, not thrown.
                if (activity.context == null || !activity.isSafeToCommit()) {
                    return
                }

                // Dismiss any open dialogs first
                activity.dismissAllDialogs()

                // Create and show new dialog
                val dialog = ChatBlockDialog()
                activity.chatBlockDialog = dialog
                dialog.listener = ChatBlockDialogListener(activity, reason)
                dialog.showDialog(activity.fragmentManager, "chatBlockDialog")
            } catch (e: Exception) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun newInstance(
            players: List<Player>?, matchType: GameData.MatchType?, activity: MainActivity?
            , matchJson: JSONObject?
            , hasSentMessageNotice: Boolean, gameMode: Int, bettingRoomId: Int, numberOfGames: Int
        ): GameFragment {
            val args = Bundle()
            val fragment = GameFragment()
            fragment.betRoomId = bettingRoomId
            fragment.mainActivity = activity
            fragment.players = players
            fragment.matchType = matchType
            fragment.matchJson = matchJson
            fragment.hasSentMessageNotice = hasSentMessageNotice
            fragment.arguments = args
            fragment.gameMode = gameMode
            fragment.maxGames = numberOfGames
            return fragment
        }

        @JvmStatic
        fun updateComputerStats(stats: HashMap<String?, Player?>?, isInvitee: Boolean) {
            Utilities.logD("GF_stats_", "updateComputerStats = $stats")
            // Invitees never update local stats; the stats argument is only logged.
            if (isInvitee) {
                return
            }
            // Get local stats from storage
            val storedStats = Storage.getInstance().getUserStats()
            val localStats = if (storedStats != null) storedStats.getC() else null

            // Without stored local stats nothing is sent.
            if (localStats != null) {
                // Extract values from local stats
                val matchesPlayed = localStats.getP()
                val matchWon = localStats.getW()
                val roundsWon = localStats.getS()
                val bestScore = localStats.getBs()
                GoRewards.updateLocalStats(0, 0L, matchesPlayed, matchWon, roundsWon, bestScore)
            }
        }

        @JvmStatic
        fun hideImageView(imageView: ImageView?) {
            if (imageView != null) {
                imageView.visibility = View.INVISIBLE
                imageView.animation = null
            }
        }

        @JvmStatic
        fun clearViewGroup(viewGroup: ViewGroup?) {
            // Null check at the start
            if (viewGroup == null) return

            // Clear focus if any child is focused
            val focusedChild = viewGroup.findFocus()
            focusedChild?.clearFocus()

            // Remove all views
            viewGroup.removeAllViews()
        }

        @JvmStatic
        fun createPlayerSlideAnimator(view: View?, x: Int, y: Int): AnimatorSet? {
            if (view != null) {
                // X and Y are absolute positions on screen; both move together over 250 ms, and a
                // null view gives null.
                val animationX = ObjectAnimator.ofFloat(view, View.X.getName(), x.toFloat())
                val animationY = ObjectAnimator.ofFloat(view, View.Y.getName(), y.toFloat())
                return AnimatorSet().apply {
                    playTogether(animationX, animationY)
                    setDuration(250)
                }
            }
            return null
        }
    }
}
