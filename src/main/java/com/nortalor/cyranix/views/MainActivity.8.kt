package com.nortalor.cyranix.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.nortalor.cyranix.MainViewModel
import com.nortalor.cyranix.R
import com.nortalor.cyranix.contracts.ChallengeFriendsListener
import com.nortalor.cyranix.contracts.DrawerInteractionListener
import com.nortalor.cyranix.contracts.EditProfileDialogInteractionListener
import com.nortalor.cyranix.contracts.GameFragmentInteractionListener
import com.nortalor.cyranix.contracts.LobbyInteractionListener
import com.nortalor.cyranix.contracts.LoginInteractionListener
import com.nortalor.cyranix.contracts.SettingsDialogInteractionListener
import com.nortalor.cyranix.contracts.UserStatsDialogInteractionListener
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.data.prefrences.UserPreferences
import com.nortalor.cyranix.inApp.DeveloperOptionClickListener
import com.nortalor.cyranix.inApp.InAppDialog
import com.nortalor.cyranix.rdb.dailyspin.DailySpinStats
import com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb
import com.nortalor.cyranix.rdb.dbModel.DailySpinWheelConfig
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.dialogs.BlitzModeTimeDialog
import com.nortalor.cyranix.views.dialogs.DailySpinWheelAction
import com.nortalor.cyranix.views.dialogs.DailySpinWheelDialog
import com.nortalor.cyranix.views.dialogs.DialogActionTask
import com.nortalor.cyranix.views.dialogs.DialogChooseRoom
import com.nortalor.cyranix.views.dialogs.DialogManager
import com.nortalor.cyranix.views.dialogs.EditProfileDialog
import com.nortalor.cyranix.views.dialogs.FreeBonusDialog
import com.nortalor.cyranix.views.dialogs.FriendRequestRecived
import com.nortalor.cyranix.views.dialogs.GetLostConisBack
import com.nortalor.cyranix.views.dialogs.NotificationDialog
import com.nortalor.cyranix.views.dialogs.PlayAsGuestPopup
import com.nortalor.cyranix.views.dialogs.SettingsDialog
import com.nortalor.cyranix.views.dialogs.SpinWheelClickListener
import com.nortalor.cyranix.views.dialogs.SpinWheelRunnable
import com.nortalor.cyranix.views.dialogs.TwoButtonDialog
import com.nortalor.cyranix.views.dialogs.UserStatsDialog
import com.nortalor.cyranix.views.dialogs.WheelHolder
import com.nortalor.cyranix.views.holders.ScoreboardHolder
import com.nortalor.cyranix.views.holders.SpinWheelLightHolder
import com.nortalor.cyranix.views.holders.SpinWheelReplayHolder
import com.nortalor.cyranix.views.main.LeftDrawerFragment
import com.nortalor.cyranix.views.main.LobbyFragment
import com.nortalor.cyranix.views.main.SplashFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.garnetec.sdk.AddCoinsListener
import com.garnetec.sdk.CoinUpdateListener
import com.garnetec.sdk.CoinsClaimedCallback
import com.garnetec.sdk.EventLogger
import com.garnetec.sdk.NameNode
import com.garnetec.sdk.Playable
import com.garnetec.sdk.RemainingTimeTrigger
import com.garnetec.sdk.ResumeEventRegistrar
import com.garnetec.sdk.ShareStatusRegistrar
import com.garnetec.sdk.WatchVideoTimeline
import components.ActivityComponent
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ExecutorService

class MainActivity : AppCompatActivity(),
    SplashFragment.ActivityCallBack, LoginInteractionListener,
    LobbyInteractionListener, GameFragmentInteractionListener, DrawerInteractionListener,
    EditProfileDialogInteractionListener,
    UserStatsDialogInteractionListener, SettingsDialogInteractionListener,
    ChallengeFriendsListener, NameNode, ResumeEventRegistrar, Playable,
    ShareStatusRegistrar, EventLogger, CoinUpdateListener, WatchVideoTimeline,
    RemainingTimeTrigger, GetLostConisBack.CoinsUpdatedListener, AddCoinsListener,
    CoinsClaimedCallback {
    var pendingRoomId: String? = null
    var lastRoomCode: String? = null
    var freeBonusDialog: FreeBonusDialog? = null
    var activeTab = 0
    var billingHelper: BillingManager? = null
    var chooseRoomDialog: DialogChooseRoom? = null
    var drawerLayout: DrawerLayout? = null
    var rootLayout: RelativeLayout? = null
    var userStatsDialog: UserStatsDialog? = null
    var editProfileDialog: EditProfileDialog? = null
    var settingsDialog: SettingsDialog? = null
    var dailySpinView: View? = null
    var facebookLoginManager: com.facebook.internal.j_2? = null
    var blitzModeTimeDialog: BlitzModeTimeDialog? = null
    var isPermissionAsked: Boolean = false
    var fragmentContainer: FrameLayout? = null
    var activityComponent: ActivityComponent? = null
    var isFirstSession: Boolean = false
    var inviteSenderId: String? = null
    var inviteRoomType: String? = null
    var notificationDialog: NotificationDialog? = null
    var buddySet: HashSet<String>? = null
    var context: Context? = null
    var cachedFriends: HashMap<String, String>? = null
    var friendRequestDialog: FriendRequestRecived? = null
    var executorService: ExecutorService? = null
    var playAsGuestPopup: PlayAsGuestPopup? = null
    var currentScreen = 0
    var inAppDialog: InAppDialog? = null
    var inviteCode: String? = null
    var dailySpinWheelDialog: DailySpinWheelDialog? = null
    var isAdLoaded: Boolean = false
    var progressView: View? = null
    var isActivityVisible: Boolean = false
    var leftDrawerFragment: LeftDrawerFragment? = null
    var firebaseAuth: FirebaseAuth? = null
    var billingReady = false
    var bannerLayout: RelativeLayout? = null
    var constraintLayout: ConstraintLayout? = null
    var backgroundImage: ImageView? = null
    lateinit var mainViewModel: MainViewModel
    var weakReference: WeakReference<*>? = null
    var isBusy = false
    var isLoginInProgress = false
    var isGameStarted = false
    var isDrawerOpened = false
    var isLobbyShown = false
    var isSignOutPending = false
    val finishingCheck = Runnable { isFinishing }
    var twoButtonDialog: TwoButtonDialog? = null
    var isTwoButtonDialogShown = false
    /**
     * The field is volatile, so a write on one thread is seen by reads on other threads.
     */
    @Volatile
    var isInForeground = true

    /**
     * This shows the daily spin wheel on top of the lobby and returns true once it is attached. It
     * returns false after a toast when the activity is not visible, or when spin stats or the spin
     * wheel config are missing. Stats are checked before config, and both failures show the same
     * toast.
     */
    override fun showExitDialog(fragment: LobbyFragment, listener: DialogManager.OnDismissListener): Boolean {
        if (!isActivityVisible) {
            val toast = FontCache.CustomToast.getInstance()
            toast.message = getString(R.string.bonus_claim_no_internet)
            toast.show()
            return false
        }
        val storage: DailySpinWheelConfig? =
            com.nortalor.cyranix.data.prefrences.Storage.getInstance().dailySpinWheelConfig
        val stats: DailySpinStats? = DailySpinWheelRdb.getInstance().stats
        if (stats == null) {
            val toast = FontCache.CustomToast.getInstance()
            toast.message = getString(R.string.something_wrong)
            toast.show()
            return false
        }
        if (storage == null) {
            val toast = FontCache.CustomToast.getInstance()
            toast.message = getString(R.string.something_wrong)
            toast.show()
            return false
        }
        // The dialog is built only on the first successful call. Later calls reuse it with the
        // stats, config and login state captured at that time.
        if (dailySpinWheelDialog == null) {
            val dialogCallback = SpinWheelCloseAction(this@MainActivity, fragment, listener)
            // The dialog takes spin availability as 1 or 0, not as a boolean.
            val spinFlag = if (stats.spinAvailable) 1 else 0
            LogInUtil.getInstance()
            val isFacebookUser = LogInUtil.isFacebookLogin(currentUser)
            dailySpinWheelDialog = DailySpinWheelDialog(
                this, spinFlag, storage, stats, isFacebookUser, dialogCallback
            )
        }
        // The view is inflated and filled only once and then cached in dailySpinView. Every later
        // call skips this block and only reattaches the cached view below.
        if (dailySpinView == null) {
            fragment.open()
            val dialog: DailySpinWheelDialog = dailySpinWheelDialog!!
            val activity: MainActivity = dialog.activity
            val inflatedView = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_daily_spin_wheel_view, null, false)
            dialog.wheelContainer = inflatedView.findViewById<ViewGroup>(R.id.rootDailySpinWheelLayout)
            inflatedView.setOnClickListener(DeveloperOptionClickListener(0))
            dialog.spinButton = inflatedView.findViewById<View>(R.id.tvSpin)
            dialog.wheelImage = inflatedView.findViewById<ImageView>(R.id.ivSpinner)
            dialog.arrowImage = inflatedView.findViewById<ImageView>(R.id.ivSpinProgress)
            dialog.glowImage = inflatedView.findViewById<ImageView>(R.id.ivTitle)
            dialog.pulseView = inflatedView.findViewById<View>(R.id.containerTapToSpin)
            dialog.helperView = inflatedView.findViewById<View>(R.id.containerSpinWheelMain)
            dialog.autoSpinView = inflatedView.findViewById<View>(R.id.cancel_button)

            dialog.rewardLabelA = inflatedView.findViewById(R.id.tvLeftCell1Caption)
            dialog.rewardLabelB = inflatedView.findViewById(R.id.tvLeftCell2Caption)
            dialog.rewardLabelC = inflatedView.findViewById(R.id.tvLeftCell3Caption)
            dialog.rewardLabelD = inflatedView.findViewById(R.id.tvLeftCell4Caption)
            dialog.rewardLabelE = inflatedView.findViewById(R.id.tvLeftCell5Caption)
            dialog.rewardLabelF = inflatedView.findViewById(R.id.tvLeftCell1Coin)
            dialog.rewardLabelG = inflatedView.findViewById(R.id.tvLeftCell2Coin)
            dialog.rewardLabelH = inflatedView.findViewById(R.id.tvLeftCell3Coin)
            dialog.rewardLabelI = inflatedView.findViewById(R.id.tvLeftCell4Coin)
            dialog.rewardLabelJ = inflatedView.findViewById(R.id.tvLeftCell5Coin)

            dialog.rewardLabelK = inflatedView.findViewById(R.id.tvRightCell1Caption)
            dialog.rewardLabelL = inflatedView.findViewById(R.id.tvRightCell2Caption)
            dialog.rewardLabelM = inflatedView.findViewById(R.id.tvRightCell3Caption)
            dialog.rewardLabelN = inflatedView.findViewById(R.id.tvRightCell4Caption)
            dialog.rewardLabelO = inflatedView.findViewById(R.id.tvRightCell5Caption)
            dialog.rewardLabelP = inflatedView.findViewById(R.id.tvRightCell1Coin)
            dialog.rewardLabelQ = inflatedView.findViewById(R.id.tvRightCell2Coin)
            dialog.rewardLabelS = inflatedView.findViewById(R.id.tvRightCell3Coin)
            dialog.rewardLabelT = inflatedView.findViewById(R.id.tvRightCell4Coin)
            dialog.rewardLabelU = inflatedView.findViewById(R.id.tvRightCell5Coin)

            val layoutLight = inflatedView.findViewById<View>(R.id.layoutLight)
            dialog.wheelBackground = inflatedView.findViewById<View>(R.id.layoutWheel)
            dialog.lightImageA = inflatedView.findViewById<ImageView>(R.id.ivBoxGlowLeft)
            dialog.lightImageB = inflatedView.findViewById<ImageView>(R.id.ivBoxGlowRight)
            dialog.spinOverlay = inflatedView.findViewById<View>(R.id.ivRewardHighlighter)
            dialog.spinLabelView = inflatedView.findViewById<View>(R.id.parentForCompleteWheel)
            dialog.lightImageD = inflatedView.findViewById<ImageView>(R.id.ivFriend)
            dialog.lightImageC = inflatedView.findViewById<ImageView>(R.id.ivCalendar)
            dialog.spinLabel = inflatedView.findViewById<TextView>(R.id.tvTotalCoins)

            val coinP = inflatedView.findViewById<View>(R.id.coin_p)
            // This array is filled in reverse, so index n holds leftCell(5-n). Index 0 is
            // leftCell5, which sits next to rewardLabelJ (tvLeftCell5Coin) showing the day 1
            // value, so a highlight index counts upward from day 1.
            val leftCellViews = arrayOfNulls<View>(5)
            leftCellViews[0] = inflatedView.findViewById(R.id.leftCell5)
            leftCellViews[1] = inflatedView.findViewById(R.id.leftCell4)
            leftCellViews[2] = inflatedView.findViewById(R.id.leftCell3)
            leftCellViews[3] = inflatedView.findViewById(R.id.leftCell2)
            leftCellViews[4] = inflatedView.findViewById(R.id.leftCell1)
            dialog.leftRewardViews = leftCellViews

            val rightCellViews = arrayOfNulls<View>(5)
            rightCellViews[0] = inflatedView.findViewById(R.id.rightCell5)
            rightCellViews[1] = inflatedView.findViewById(R.id.rightCell4)
            rightCellViews[2] = inflatedView.findViewById(R.id.rightCell3)
            rightCellViews[3] = inflatedView.findViewById(R.id.rightCell2)
            rightCellViews[4] = inflatedView.findViewById(R.id.rightCell1)
            dialog.rightRewardViews = rightCellViews

            dialog.bottomRewardViews =
                arrayOf(dialog.lightImageD, dialog.lightImageC, dialog.spinButton, dialog.spinLabel)
            val scoreboardRoot = inflatedView.findViewById<View>(R.id.layoutScoreboard)
            dialog.scoreboard = ScoreboardHolder(scoreboardRoot)
            dialog.wheel = WheelHolder(dialog.wheelBackground)
            dialog.lightHolder = SpinWheelLightHolder(layoutLight as FrameLayout?)
            val replayRoot = dialog.wheelContainer.findViewById<View>(R.id.layoutReplay)
            // The replay holder reaches the activity only through a weak reference, so holding the
            // replay holder does not keep the activity alive on its own.
            val activityRef = WeakReference(activity)
            val spinAction: DailySpinWheelAction = dialog.onResultReady
            dialog.replayHolder = SpinWheelReplayHolder(replayRoot, activityRef, spinAction)
            // The spin button starts disabled. Its click listener is attached now but cannot fire
            // until the button is enabled.
            dialog.spinButton.setEnabled(false)
            dialog.spinButton.setOnClickListener(SpinWheelClickListener(dialog, 3))
            dialog.wheel.showResult(dialog.wheelValues)
            val stats2 = dialog.stats
            val config = dialog.config
            val boxGlowRes = R.drawable.box_glow
            val resources: Resources = dialog.wheelContainer.resources
            val tapToSpinImage =
                dialog.wheelContainer.findViewById<ImageView>(R.id.ivTapToSpin)
            val baseActivity: MainActivity = activity
            if (tapToSpinImage != null) {
                com.bumptech.glide.b_2.b(baseActivity).c(baseActivity)
                    .k(R.drawable.tap_to_spin)
                    .E(tapToSpinImage)
            }
            com.bumptech.glide.b_2.b(baseActivity).c(baseActivity)
                .k(R.drawable.daily_spin_calendar).E(dialog.lightImageC)
            com.bumptech.glide.b_2.b(baseActivity).c(baseActivity)
                .k(R.drawable.daily_bonus_friends).E(dialog.lightImageD)
            com.bumptech.glide.b_2.b(baseActivity).c(baseActivity)
                .k(boxGlowRes).E(dialog.lightImageA)
            com.bumptech.glide.b_2.b(baseActivity).c(baseActivity)
                .k(boxGlowRes).E(dialog.lightImageB)
            if (dialog.spinLabel != null) {
                // Spaces are stripped from the formatted coin text. The same formatting with the
                // 10000 argument is used for every coin label in the columns.
                dialog.spinLabel.setText(
                    Utilities.getCoinCountText(
                        Storage.getTotalCoins(),
                        10000L
                    ).replace(" ", "")
                )
            }
            // The pulse and helper views start fully transparent.
            dialog.pulseView.setAlpha(0.0f)
            dialog.helperView.setAlpha(0.0f)
            // A zero duration moves the scoreboard down by its scaled height at once, with no
            // visible animation.
            dialog.scoreboard.root.animate().translationY(dialog.scoreboard.getScaledHeight())
                .setDuration(0L).start()

            // The day and friend reward columns are filled only in mode 0. In other modes they
            // keep their layout text.
            if (dialog.mode == 0) {
                var streakBonus = config.streakValue
                val gson = Gson()
                gson.toJson(streakBonus)
                // A missing streak config falls back to five zeros. A non-null array needs at
                // least five entries, or streakBonus[4] throws.
                if (streakBonus == null) {
                    streakBonus = intArrayOf(0, 0, 0, 0, 0)
                }

                val dayFmt = resources.getString(R.string.day_number)
                val c5 = String.format(dayFmt, 5); val v5 = streakBonus[4].toString()
                val streakPair1 = Pair(c5, v5)

                val c4 = String.format(dayFmt, 4); val v4 = streakBonus[3].toString()
                val streakPair2 = Pair(c4, v4)

                val c3 = String.format(dayFmt, 3); val v3 = streakBonus[2].toString()
                val streakPair3 = Pair(c3, v3)

                val c2 = String.format(dayFmt, 2); val v2 = streakBonus[1].toString()
                val streakPair4 = Pair(c2, v2)

                val c1 = String.format(dayFmt, 1); val v1 = streakBonus[0].toString()
                val streakPair5 = Pair(c1, v1)

                // Captions A to E (tvLeftCell1 to tvLeftCell5) receive days 5 down to 1. Values F
                // to J follow the same order.
                dialog.rewardLabelA.setText(streakPair1.first)
                dialog.rewardLabelB.setText(streakPair2.first)
                dialog.rewardLabelC.setText(streakPair3.first)
                dialog.rewardLabelD.setText(streakPair4.first)
                dialog.rewardLabelE.setText(streakPair5.first)

                dialog.rewardLabelF.setText(Utilities.getCoinCountText(streakPair1.second, 10000L).replace(" ", ""))
                dialog.rewardLabelG.setText(Utilities.getCoinCountText(streakPair2.second, 10000L).replace(" ", ""))
                dialog.rewardLabelH.setText(Utilities.getCoinCountText(streakPair3.second, 10000L).replace(" ", ""))
                dialog.rewardLabelI.setText(Utilities.getCoinCountText(streakPair4.second, 10000L).replace(" ", ""))
                dialog.rewardLabelJ.setText(Utilities.getCoinCountText(streakPair5.second, 10000L).replace(" ", ""))

                val freeSpins = stats2.freeSpins
                if (freeSpins > -1) {
                    // The highlight cycles every five free spins. For example, freeSpins = 7 gives
                    // idx 2, which lights leftCell3 with box3_active and recolours rewardLabelH,
                    // the day 3 value. Any negative count is excluded by the check above, so the
                    // modulo never sees a negative number.
                    val idx = freeSpins % 5
                    val ids = intArrayOf(
                        R.drawable.box1_active,
                        R.drawable.box2_active,
                        R.drawable.box3_active,
                        R.drawable.box4_active,
                        R.drawable.box5_active
                    )
                    val cell = dialog.leftRewardViews[idx]
                    cell.setBackgroundResource(ids[idx])
                    cell.post(SpinWheelRunnable(dialog, cell, 0))
                    if (idx == 0) {
                        dialog.rewardLabelJ.setTextColor(
                            dialog.wheelContainer.getResources().getColor(
                                R.color.active_daily_bonus_cell_value, null
                            )
                        )
                    } else if (idx == 1) {
                        dialog.rewardLabelI.setTextColor(
                            dialog.wheelContainer.getResources().getColor(
                                R.color.active_daily_bonus_cell_value, null
                            )
                        )
                    } else if (idx == 2) {
                        dialog.rewardLabelH.setTextColor(
                            dialog.wheelContainer.getResources().getColor(
                                R.color.active_daily_bonus_cell_value, null
                            )
                        )
                    } else if (idx == 3) {
                        dialog.rewardLabelG.setTextColor(
                            dialog.wheelContainer.getResources().getColor(
                                R.color.active_daily_bonus_cell_value, null
                            )
                        )
                    } else {
                        dialog.rewardLabelF.setTextColor(
                            dialog.wheelContainer.getResources().getColor(
                                R.color.active_daily_bonus_cell_value, null
                            )
                        )
                    }
                }
                val friendBonus: Map<String, Int>? = config.friendBonusMap
                // These defaults stay in any row that the config map does not overwrite. A null
                // map leaves all five rows at their defaults.
                val defaultFriend = arrayOfNulls<Pair<String, String>>(5)

                // right column default captions/values
                defaultFriend[4] = Pair("100 Friends", "2500")
                defaultFriend[3] = Pair("50 Friends", "1500")
                defaultFriend[2] = Pair("25 Friends", "1000")
                defaultFriend[1] = Pair("10 Friends", "500")
                defaultFriend[0] = Pair("1 Friends", "100")

                val friendMilestones: Array<Pair<String, String>?> = defaultFriend
                var totalFriendCount = Storage.getInstance().getFbFriendCount()
                val streakCount = stats2.streak
                // The count used for matching is the larger of the stored friend count and the
                // current streak.
                if (totalFriendCount < streakCount) {
                    totalFriendCount = streakCount
                }

                var matchedIndex = -1 // which row to highlight by default
                if (friendBonus != null) {
                    var i = 0
                    // Each key whose integer value is at or below totalFriendCount moves
                    // matchedIndex to its row, so the last such key in the map's iteration order
                    // wins. A key that is not a number is still written as a row but never
                    // matched. With keys "1", "10", "25" in that order and a total of 12,
                    // matchedIndex is 1, rows 0 to 2 are overwritten, and rows 3 and 4 keep the 50
                    // and 100 defaults.
                    for (friendStr in friendBonus.keys) {
                        try {
                            val countInt = friendStr.toInt()
                            if (countInt <= totalFriendCount) {
                                matchedIndex = i
                            }
                        } catch (ignored: Exception) {
                        }
                        val coinValue = friendBonus[friendStr]
                        if (coinValue != null) {
                            val label = String.format(resources.getString(R.string.number_friend), friendStr)
                            val coinStr = coinValue.toString()
                            // The map may hold at most five entries with non-null values, because
                            // a sixth would write past index 4 of friendMilestones. Entries with a
                            // null value are skipped and take no row.
                            friendMilestones[i] = Pair(label, coinStr)
                            i++
                        }
                    }
                }
                val rw5 = friendMilestones[4]!!
                val rw4 = friendMilestones[3]!!
                val rw3 = friendMilestones[2]!!
                val rw2 = friendMilestones[1]!!
                val rw1 = friendMilestones[0]!!
                // The right column is reversed in the same way as the left. Caption K
                // (tvRightCell1Caption) shows row 4, and caption O shows row 0. Index n of
                // rightRewardViews and rewardToggles is cell (5-n), so clamped 0 recolours
                // rewardLabelU, which holds row 0's value.
                dialog.rewardLabelK.setText(rw5.first)
                dialog.rewardLabelL.setText(rw4.first)
                dialog.rewardLabelM.setText(rw3.first)
                dialog.rewardLabelN.setText(rw2.first)
                dialog.rewardLabelO.setText(rw1.first)

                // set formatted coin value text
                dialog.rewardLabelP.setText(Utilities.getCoinCountText(rw5.second, 10000L).replace(" ", ""))
                dialog.rewardLabelQ.setText(Utilities.getCoinCountText(rw4.second, 10000L).replace(" ", ""))
                dialog.rewardLabelS.setText(Utilities.getCoinCountText(rw3.second, 10000L).replace(" ", ""))
                dialog.rewardLabelT.setText(Utilities.getCoinCountText(rw2.second, 10000L).replace(" ", ""))
                dialog.rewardLabelU.setText(Utilities.getCoinCountText(rw1.second, 10000L).replace(" ", ""))

                if (matchedIndex > -1) {
                    // The clamp keeps the index within the five right-hand cells and drawables.
                    val clamped = Math.min(4, matchedIndex)
                    val ids = intArrayOf(
                        R.drawable.box1_active,
                        R.drawable.box2_active,
                        R.drawable.box3_active,
                        R.drawable.box4_active,
                        R.drawable.box5_active
                    )
                    val cell = dialog.rightRewardViews[clamped] as ViewGroup
                    val rewardToggles = arrayOf(
                        dialog.wheelContainer.findViewById<ImageView>(R.id.ivRightCell5),
                        dialog.wheelContainer.findViewById<ImageView>(R.id.ivRightCell4),
                        dialog.wheelContainer.findViewById<ImageView>(R.id.ivRightCell3),
                        dialog.wheelContainer.findViewById<ImageView>(R.id.ivRightCell2),
                        dialog.wheelContainer.findViewById<ImageView>(R.id.ivRightCell1)
                    )
                    rewardToggles[clamped].setImageResource(ids[clamped])
                    cell.post(DialogActionTask(4, dialog, cell))
                    if (clamped == 0) {
                        dialog.rewardLabelU.setTextColor(
                            dialog.wheelContainer.getResources().getColor(
                                R.color.active_daily_bonus_cell_value, null
                            )
                        )
                    } else if (clamped == 1) {
                        dialog.rewardLabelT.setTextColor(
                            dialog.wheelContainer.getResources().getColor(
                                R.color.active_daily_bonus_cell_value, null
                            )
                        )
                    } else if (clamped == 2) {
                        dialog.rewardLabelS.setTextColor(
                            dialog.wheelContainer.getResources().getColor(
                                R.color.active_daily_bonus_cell_value, null
                            )
                        )
                    } else if (clamped == 3) {
                        dialog.rewardLabelQ.setTextColor(
                            dialog.wheelContainer.getResources().getColor(
                                R.color.active_daily_bonus_cell_value, null
                            )
                        )
                    } else {
                        dialog.rewardLabelP.setTextColor(
                            dialog.wheelContainer.getResources().getColor(
                                R.color.active_daily_bonus_cell_value, null
                            )
                        )
                    }
                }
                // When replay is off, each right cell image gets a sibling copy laid on top of it.
                // The copy is grayscale, mirrored horizontally by scaleX -1, and drawn at 0.9
                // alpha. It shares the original's LayoutParams instance so it lands in the same
                // slot. The block runs only while dailySpinView is being built, so the overlays
                // are added once per cached view.
                if ( dialog.canReplay == false) {
                    val originalCells = arrayOf(
                        dialog.wheelContainer.findViewById<ImageView>(R.id.ivRightCell1),
                        dialog.wheelContainer.findViewById<ImageView>(R.id.ivRightCell2),
                        dialog.wheelContainer.findViewById<ImageView>(R.id.ivRightCell3),
                        dialog.wheelContainer.findViewById<ImageView>(R.id.ivRightCell4),
                        dialog.wheelContainer.findViewById<ImageView>(R.id.ivRightCell5)
                    )
                    val totalCells = 5
                    for (i in 0 until totalCells) {
                        val originalCell = originalCells[i]

                        val ctx = originalCell.getContext()
                        val darkOverlay = ImageView(ctx)

                        // 1) Clone the original drawable (mutate to avoid shared state)
                        val constantState: Drawable.ConstantState? = originalCell.getDrawable().getConstantState()
                        if (constantState != null) {
                            // The drawable is mutated so the grayscale filter and mirroring apply
                            // only to the copy and not to the original cell's drawable.
                            darkOverlay.setImageDrawable(constantState.newDrawable().mutate())
                        } else {
                            // When there is no constant state to clone from, the overlay falls
                            // back to a plain translucent black fill.
                            darkOverlay.setBackgroundColor(Color.argb(200, 0, 0, 0))
                        }

                        // 2) Make it grayscale
                        val m = ColorMatrix()
                        m.setSaturation(0f)
                        darkOverlay.setColorFilter(ColorMatrixColorFilter(m))

                        // 3) Match dimensions & position
                        val lp: ViewGroup.LayoutParams = originalCell.getLayoutParams()
                        darkOverlay.setLayoutParams(lp)
                        darkOverlay.setScaleX(-1f)
                        // 4) Add on top
                        val parent = originalCell.getParent() as ViewGroup
                        parent.addView(darkOverlay)
                        darkOverlay.bringToFront()
                        darkOverlay.setAlpha(0.9f)
                    }
                    // With DST_IN, the image keeps its own colour and is multiplied by the filter
                    // colour's alpha. An alpha of 200 leaves the friend icon at about 200/255, or
                    // 78%, of its opacity.
                    dialog.lightImageD.setColorFilter(
                        Color.argb(200, 0, 0, 0),
                        PorterDuff.Mode.DST_IN)
                }
            }
            if (dialog.autoSpinView != null) {
                dialog.autoSpinView.setOnClickListener(SpinWheelClickListener(dialog, 0))
            }
            if (UserPreferences.getInstance(baseActivity).isSoundOn) {
                SoundHandler.playSound(SoundHandler.whooshPopupSound)
            }
            // This is posted so it runs once the inflated view is attached to a window, which
            // happens after it is added to the root below.
            inflatedView.post(SpinWheelRunnable(dialog, inflatedView, 1))
            // The coin_p view starts hidden.
            coinP.setAlpha(0f)
            dailySpinView = inflatedView
        }

        // Removing the view before adding it lets repeat calls re-add the same cached view without
        // addView failing on a view that already has a parent. It also moves the view to the top
        // of the root's children.
        if (dailySpinView != null && getDailySpinRoot() != null) {
            getDailySpinRoot()!!.removeView(dailySpinView)
            getDailySpinRoot()!!.addView(dailySpinView)
            dailySpinView!!.setVisibility(View.VISIBLE)
        }

        // Music is paused and the popup sound plays on every call, including calls that only
        // reattach the cached view.
        SoundHandler.pauseMusic()
        SoundHandler.playPopupSound(this)
        return true
    }

}
