package com.nortalor.cyranix.views

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.nortalor.cyranix.R
import com.nortalor.cyranix.adapters.InGameNotificationAdapter
import com.nortalor.cyranix.ads.InitGlobalBannerAd
import com.nortalor.cyranix.contracts.ChallengeFriendsListener
import com.nortalor.cyranix.contracts.DrawerInteractionListener
import com.nortalor.cyranix.contracts.EditProfileDialogInteractionListener
import com.nortalor.cyranix.contracts.FriendListCallback
import com.nortalor.cyranix.contracts.GameFragmentInteractionListener
import com.nortalor.cyranix.contracts.LobbyInteractionListener
import com.nortalor.cyranix.contracts.LoginInteractionListener
import com.nortalor.cyranix.contracts.SettingsDialogInteractionListener
import com.nortalor.cyranix.contracts.UserStatsDialogInteractionListener
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.inApp.InAppShopFragment
import com.nortalor.cyranix.indigg.core.data.preferences.SharedPrefUtils
import com.nortalor.cyranix.models.ArenaData
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.LocationPermissionCallback
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.dialogs.BetSelectedDialog
import com.nortalor.cyranix.views.dialogs.CustomFeedbackDialog
import com.nortalor.cyranix.views.dialogs.DailyRewardWallDialog
import com.nortalor.cyranix.views.dialogs.DailySpinWheelDialog
import com.nortalor.cyranix.views.dialogs.FriendRequestRecived
import com.nortalor.cyranix.views.dialogs.FriendsAndBuddyListDialog
import com.nortalor.cyranix.views.dialogs.GetLostConisBack
import com.nortalor.cyranix.views.dialogs.InviteFriendsPopup
import com.nortalor.cyranix.views.dialogs.LocalChallengeFragment
import com.nortalor.cyranix.views.dialogs.SurpriseDialog
import com.nortalor.cyranix.views.dialogs.TryNewTableDialog
import com.nortalor.cyranix.views.dialogs.UserStatsDialog
import com.nortalor.cyranix.views.dialogs.WatchVideoForPowerUpDialog
import com.nortalor.cyranix.views.game.GameFragment
import com.nortalor.cyranix.views.game.GameTutorial
import com.nortalor.cyranix.views.main.ArenaBattleFragment
import com.nortalor.cyranix.views.main.ArenaGameOverFragment
import com.nortalor.cyranix.views.main.DailyTaskFragment
import com.nortalor.cyranix.views.main.GameModeSelectorFragment
import com.nortalor.cyranix.views.main.GameOverScreen
import com.nortalor.cyranix.views.main.KingsWeekFragment
import com.nortalor.cyranix.views.main.LeaderboardFragment
import com.nortalor.cyranix.views.main.LeftDrawerFragment
import com.nortalor.cyranix.views.main.LobbyFragment
import com.nortalor.cyranix.views.main.RewardAdsFragment
import com.nortalor.cyranix.views.main.SplashFragment
import com.facebook.AccessToken
import com.facebook.internal.CallbackManagerImpl
import com.google.firebase.auth.FirebaseAuth
import com.garnetec.sdk.AddCoinsListener
import com.garnetec.sdk.CoinUpdateListener
import com.garnetec.sdk.CoinsClaimedCallback
import com.garnetec.sdk.EventLogger
import com.garnetec.sdk.NameNode
import com.garnetec.sdk.OfferWallSdk
import com.garnetec.sdk.Playable
import com.garnetec.sdk.RemainingTimeListener
import com.garnetec.sdk.RemainingTimeTrigger
import com.garnetec.sdk.ResumeEventRegistrar
import com.garnetec.sdk.ShareStatusRegistrar
import com.garnetec.sdk.WatchVideoTimeline
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

class MainActivity : AppCompatActivity(), SplashFragment.ActivityCallBack, LoginInteractionListener, LobbyInteractionListener, GameFragmentInteractionListener,
    DrawerInteractionListener, EditProfileDialogInteractionListener, UserStatsDialogInteractionListener, SettingsDialogInteractionListener, ChallengeFriendsListener, NameNode,
    ResumeEventRegistrar, Playable, ShareStatusRegistrar, EventLogger, CoinUpdateListener, WatchVideoTimeline, RemainingTimeTrigger, GetLostConisBack.CoinsUpdatedListener, AddCoinsListener,
    CoinsClaimedCallback {

    var dailySpinView: View? = null
    var leftDrawerFragment: LeftDrawerFragment? = null

    /**
     * Kept alongside supportFragmentManager.isStateSaved to block fragment transactions after the
     * state is saved.
     */
    var stateSaved = false
    var isActivityVisible: Boolean = false
    var callbackManager: CallbackManagerImpl? = null
    var customFeedbackDialog: CustomFeedbackDialog? = null
    var inviteFriendsPopup: InviteFriendsPopup? = null
    var dailySpinWheelDialog: DailySpinWheelDialog? = null
    var surpriseDialog: SurpriseDialog? = null
    var dailyRewardWallDialog: DailyRewardWallDialog? = null
    var userStatsDialog: UserStatsDialog? = null
    var offerWallManager: RemainingTimeListener? = null
    var locationPermissionCallback: LocationPermissionCallback? = null
    var adsRemovedFlag: Boolean = false
    var progressView: View? = null
    var bannerLayout: RelativeLayout? = null
    var hasPendingAction = false
    var lastScreenName = ""
    var activityRef: WeakReference<*>? = null
    var friendRequestDialog: FriendRequestRecived? = null
    var isInitialized = false
    var friendsAndBuddyListDialog: FriendsAndBuddyListDialog? = null
    var isFirstSession = false
    var watchVideoDialog: WatchVideoForPowerUpDialog? = null
    var inGameNotificationAdapter: InGameNotificationAdapter? = null
    var isDialogShowing = false
    var isResumedFromBackground = false

    @Volatile
    var canShowPopups = true
    val callbackHandler = MainActivityCallbackHandler(this, 7)
    val activityAction = MainActivityAction(this, 0)

    /**
     * Returns the signed-in Firebase uid, or null when no user is signed in or the uid is rejected
     * below.
     */
    fun getValidUserId(): String? {
        val auth = FirebaseAuth.getInstance()
        val currentUser = auth?.currentUser ?: return null
        val uid = currentUser.uid ?: return null
        // Uids equal to "1" or "2" are rejected. Such a session is signed out and its stored login
        // data and preferences are wiped, so calling this getter can end the current session.
        val isInvalidUid = uid == "1" || uid == "2"

        if (isInvalidUid) {
            // Initialised here so the forced sign-out event is logged before the session data is
            // cleared.
            AnalyticsHelper.init(this)
            AnalyticsHelper.logForceSignOut()

            // Sign out and clear all session data and preferences
            FirebaseAuth.getInstance().signOut()
            Storage.getInstance().setUserID(null)
            Storage.clearLoginRelatedData()
            SharedPrefUtils.clearPreferences(this)
            return null
        }

        return uid
    }

    fun showArenaBattle(initialMessage: String?, isTriggeredByCurrentUser: Boolean) {
        // Fragment commits after the state is saved throw IllegalStateException, so both the local
        // flag and the manager's own flag are checked.
        if (!isFinishing && !stateSaved && !supportFragmentManager.isStateSaved) {
            // Nothing is shown while the arena flag is 0 or the user's stats are not loaded yet.
            if (Storage.getInstance().getArenaBattleIsOn() == 0 || Storage.getInstance().getUserStats() == null) {
                return
            }
            val userStats = Storage.getInstance().getUserStats()
            if (userStats.getMultiPlayerStats() == null) return

            var playableLevel = userStats.getMultiPlayerStats().getArenaLevel()
            var playableTaskIndex = userStats.getMultiPlayerStats().getArenaTaskIndex()
            // A stored level past the last arena level is clamped to the last one. Its task index
            // is set to that level's task count, so the level shows as complete. Example: with 3
            // levels, stored level 5 becomes level 2, and with 4 tasks there, taskIndex =
            // totalTasks = 4.
            if (playableLevel > ArenaData.getInstance().size - 1) {
                playableLevel = ArenaData.getInstance().size - 1
                playableTaskIndex = ArenaData.getInstance()[playableLevel].getTasks().size
            }

            val totalTasksInLevel = ArenaData.getInstance()[playableLevel].getTasks().size
            val arenaDialog = ArenaBattleFragment()
            arenaDialog.isTriggeredByCurrentUser = isTriggeredByCurrentUser
            arenaDialog.initialMessage = initialMessage
            arenaDialog.arenaLevel = playableLevel
            arenaDialog.taskIndex = playableTaskIndex
            arenaDialog.totalTasks = totalTasksInLevel
            val transaction = supportFragmentManager.beginTransaction()
            // Replaced without addToBackStack, so back cannot return to the replaced fragment
            // through the back stack.
            transaction.replace(R.id.root_main_activity, arenaDialog, "ArenaBattleFragment")
            transaction.commit()
        }
    }

    /**
     * Pushes a LeaderboardFragment onto the back stack for the current user. The user id may be
     * null, and fetching it may sign the user out.
     */
    override fun onLogout() {
        if (!isFinishing) {
            val leaderboardFragment = LeaderboardFragment()
            leaderboardFragment.userId = this.getValidUserId()
            try {
                if (!isFinishing && !stateSaved) {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.addToBackStack("leaderboardFragment")
                    transaction.replace(R.id.root_main_activity, leaderboardFragment, "leaderboardFragment")
                    transaction.commit()
                }
            } catch (e1: Exception) {
                CommonUtil.logException(e1)
            }

        }
    }

    fun getDailySpinRoot(): ViewGroup? {
        return findViewById(R.id.root_daily_spin)
    }

    /**
     * Acts only when ads are not removed and the banner is hidden, so setBannerVisible is not
     * repeated for a banner that is already shown.
     */
    fun showBannerAd() {
        if (!isFinishing && !Storage.getInstance().isAdRemoved()) {
            val banner: View? = bannerLayout
            if (banner != null && banner.visibility != View.VISIBLE) {
                bannerLayout?.visibility = View.VISIBLE
                InitGlobalBannerAd.setBannerVisible(true)
            }
        }
    }

    /**
     * Events with a null name or null params, or sent before analytics exists, are dropped
     * silently.
     */
    override fun logEvent(eventName: String?, params: Bundle?) {
        if (eventName != null && params != null) {
            if (AnalyticsHelper.analytics != null) {
                AnalyticsHelper.logEventInternal(eventName, params)
                Utilities.logD("AnalyticsHelper", "$eventName bundle  $params")
            }
        }
    }

    /**
     * When the activity is not visible the challenge is not launched and a no-internet toast is
     * shown instead.
     */
    override fun onChallengeSent(type: String?, uid: String?) {
        if (!isActivityVisible) {
            val toast = FontCache.CustomToast.getInstance()
            toast.message = this.getString(R.string.no_internet)
            toast.show()
            return
        }

        // Cached player stats node data is cleared before every challenge launch.
        Storage.getInstance().savePlayerStatsNodeData(null)

        // A null or empty room id sends nothing. The room is carried in the JSON as roomId, with
        // challenge_action 1, and -1 is passed as the room argument.
        if (type != null && !type.isEmpty()) {
            val data = JSONObject()
            try {
                data.put("roomId", type)
                data.put("challenge_mode", true)
                data.put("challenge_action", 1)
                data.put("uId", uid)
                launchMatch(null, GameData.MatchType.MATCH_FRIENDS, data, 2, -1, 5)

            } catch (e: JSONException) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
        }
    }

    fun getGameFragment(): GameFragment? {
        // This tag must match the one used when the game fragment is added, or this returns null.
        val fragmentByTag = supportFragmentManager.findFragmentByTag("GF_move_")
        if (fragmentByTag != null && fragmentByTag is GameFragment) {
            return fragmentByTag
        }
        return null
    }

    fun showBetSelectedDialog(roomName: String?) {
        if (!isFinishing) {
            val dialog = BetSelectedDialog()
            dialog.mainActivity = this
            dialog.roomName = roomName
            SoundHandler.playPopupSound(this)
            dialog.show(supportFragmentManager, "betSelectedDialog")
        }
    }

    /**
     * A failed challenge clears the saved room and resets its fee to -1. The match is then
     * relaunched with challenge_action 0, and the room id is passed both in the JSON and as an
     * argument.
     */
    override fun onChallengeError(roomId: Int, uId: String?) {
        Storage.getInstance().savePlayerStatsNodeData(null)
        Storage.getInstance().setSavedRoom(null)
        Storage.getInstance().setSavedRoomFee(-1L)
        val data = JSONObject()
        try {
            data.put("challenge_mode", true)
            data.put("challenge_action", 0)
            data.put("betRoomId", roomId)
            data.put("uId", uId)

            launchMatch(null, GameData.MatchType.MATCH_FRIENDS, data, 2, roomId, 5)
        } catch (e: JSONException) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }

    fun getGameTutorial(): GameTutorial? {
        val tutFrag = supportFragmentManager.findFragmentByTag("GameTutorial")
        if (tutFrag != null && tutFrag is GameTutorial) {
            return tutFrag
        }
        return null
    }

    fun getLobbyFragment(): LobbyFragment? {
        val fragmentByTag = supportFragmentManager.findFragmentByTag("LobbyFragment")
        return if (fragmentByTag != null && fragmentByTag is LobbyFragment) {
            fragmentByTag
        } else null
    }

    fun showFriendList(friendsEnabled: Boolean, buddiesEnabled: Boolean, callback: FriendListCallback?) {
        // Runs only when no friend list dialog is currently shown. A stale, hidden instance is
        // dismissed and dropped first, so a fresh dialog gets the new flags and callback.
        if (friendsAndBuddyListDialog == null || !friendsAndBuddyListDialog!!.isAdded || !friendsAndBuddyListDialog!!.isVisible) {

            try {

                if (!isFinishing && !stateSaved) {
                    friendsAndBuddyListDialog?.dismiss()
                    friendsAndBuddyListDialog = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Requires a valid user id, and that check may itself sign the user out.
            if (!isFinishing && !stateSaved && this.getValidUserId() != null) {
                if (friendsAndBuddyListDialog == null) {
                    friendsAndBuddyListDialog = FriendsAndBuddyListDialog()
                }
                friendsAndBuddyListDialog!!.friendsEnabled = friendsEnabled
                friendsAndBuddyListDialog!!.buddiesEnabled = buddiesEnabled
                friendsAndBuddyListDialog!!.friendListCallback = callback
                friendsAndBuddyListDialog!!.startOnCbFriends = AccessToken.getCurrentAccessToken()?.i != null
                SoundHandler.playPopupSound(this)
                // If a dialog with this tag is still in the fragment manager, it is dismissed and
                // nothing new is shown on this call.
                if (!friendsAndBuddyListDialog!!.isAdded && supportFragmentManager != null) {
                    val prev = supportFragmentManager.findFragmentByTag("friendListFragmentDialog") as FriendsAndBuddyListDialog?
                    if (prev == null) {
                        friendsAndBuddyListDialog!!.show(supportFragmentManager, "friendListFragmentDialog")
                    } else {
                        prev.dismiss()
                    }
                }
            }
        }
    }

    /**
     * A new dialog is built on each call. It is skipped while one is visible or when multiplayer
     * stats are missing.
     */
    override fun onProfileClicked() {
        if (!isFinishing && !stateSaved && userStatsDialog?.isVisible != true) {
            val userStats = Storage.getInstance().getUserStats()
            if (userStats == null || userStats.getMultiPlayerStats() == null) return

            userStatsDialog = UserStatsDialog()
            userStatsDialog?.user = Storage.getInstance().getUser()
            userStatsDialog?.listener = this
            userStatsDialog?.userStats = userStats
            userStatsDialog?.isOtherPlayer = false
            userStatsDialog?.otherPlayerId = ""
            SoundHandler.playPopupSound(this)
            userStatsDialog?.show(supportFragmentManager, "userStatsDialog")
        }
    }

    fun showTryNewTable() {
        if (!isFinishing && !stateSaved) {
            val lobby = getLobbyFragment()
            // The table suggestion is offered only while the lobby is visible.
            if (lobby != null && lobby.isVisible) {
                val dialog = TryNewTableDialog()
                dialog.responseCallback = MainActivityCallbackHandler(this, 13)
                dialog.show(supportFragmentManager, "tryNewTableDialog")
            }
        }
    }

    /**
     * Request codes 1000 and 9001 are handled only by super. 6839 is the app update flow, where -1
     * is RESULT_OK, 0 is RESULT_CANCELED and 1 is RESULT_FIRST_USER. 12113 records whether the
     * offer wall share returned RESULT_OK. Every other code goes to the Facebook callback manager.
     */
    override fun onActivityResult(requestCode: Int, responseCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, responseCode, data)
        if (requestCode != 1000) {
            if (requestCode != 6839) {
                if (requestCode != 9001) {
                    if (requestCode == 12113) {
                        OfferWallSdk.shareSuccess = responseCode == -1
                    } else {
                        callbackManager?.onActivityResult(requestCode, responseCode, data)
                    }
                } else {
                    super.onActivityResult(requestCode, responseCode, data)
                }
            // Result of the app update flow
            } else if (responseCode == -1) {
                Toast.makeText(this, "downloading update", Toast.LENGTH_SHORT).show()
            } else if (responseCode == 0) {
                Toast.makeText(this, "update cancelled", Toast.LENGTH_SHORT).show()
            } else if (responseCode == 1) {
                Toast.makeText(this, "sorry, update failed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onAddCoinsClick() {
        if (!isFinishing && !stateSaved) {
            showAddCoins()
        }
    }

    /**
     * The checks run in order and the first match consumes the press. Overlay screens are popped
     * first, then game over, the game, the tutorial and the daily spin. The lobby and login
     * screens ask before exiting, and anything else falls back to navigateHome(false).
     */
    override fun onBackPressed() {
        supportFragmentManager.fragments

        val localChatFragment = supportFragmentManager.findFragmentByTag("LocalChallengeFragment") as? LocalChallengeFragment
        if (localChatFragment?.isAdded == true) {
            // The keyboard is hidden but the press still goes on to the checks below.
            CommonUtil.hideKeyboard(this)
        }

        val gameFragment = getGameFragment()

        val dt = supportFragmentManager.findFragmentByTag("DailyTaskFragment")
        if (dt != null && dt is DailyTaskFragment) {
            popBackStack()
            return
        }
        val kw = supportFragmentManager.findFragmentByTag("KingsWeekFragment")
        if (kw != null && kw is KingsWeekFragment) {
            popBackStack()
            return
        }
        val af = supportFragmentManager.findFragmentByTag("ArenaGameOverFragment")
        if (af != null && af is ArenaGameOverFragment) {
            popBackStack()
            return
        }
        val lb = supportFragmentManager.findFragmentByTag("leaderboardFragment")
        if (lb != null && lb is LeaderboardFragment) {
            popBackStack()
            return
        }

        val rewardFragment = supportFragmentManager.findFragmentByTag(RewardAdsFragment::class.java.name)
        if (rewardFragment != null && rewardFragment is RewardAdsFragment) {
            popBackStack()
            return
        }

        // Handle ShopFragment (InAppShopFragment)
        val shopFragment = supportFragmentManager.findFragmentByTag("ShopFragment")
        if (shopFragment != null && shopFragment is InAppShopFragment) {
            // The coin reward dialog is shown before the shop is popped.
            showCoinsRewardDialog()
            popBackStack()
            return
        }
        supportFragmentManager.findFragmentByTag("FragmentOfferWall")

        if (supportFragmentManager.findFragmentByTag("GameModeSelectorFragment") is GameModeSelectorFragment) {
            popBackStack()
            return
        }
        val gameOverFragment = supportFragmentManager.findFragmentByTag("GameOverScreen")
        if (gameOverFragment != null && gameOverFragment is GameOverScreen) {
            gameOverFragment.returnToMatchScreen()
            return
        }
        // A running game is never popped directly; it handles its own exit request.
        if (gameFragment != null && gameFragment.isVisible) {
            gameFragment.handleExitRequest()
            return
        }

        if (getGameTutorial() != null && getGameTutorial()!!.isVisible) {
            getGameTutorial()!!.handleBackPress()
            return
        }
        getDailySpinRoot()

        if (getDailySpinRoot() != null && dailySpinView != null) {
            if (dailySpinView!!.visibility == View.VISIBLE) {
                // This relies on dailySpinWheelDialog being set whenever dailySpinView is visible.
                // The press is consumed even when the wheel is spinning, has a reward pending or
                // is already closing, so back cannot skip a spin.
                if (!dailySpinWheelDialog!!.isSpinning && !dailySpinWheelDialog!!.isRewardPending && !dailySpinWheelDialog!!.isClosing) {
                    dailySpinWheelDialog!!.closeWithAction(SpinWheelDismissAction(this))
                }
                return
            }
        }
        if (getLobbyFragment() != null && getLobbyFragment()!!.isVisible) {
            showExitGameDialog()
            return
        }
        if (getLoginFragment() != null && getLoginFragment()!!.isVisible) {
            showExitGameDialog()
            return
        }

        val splash = supportFragmentManager.findFragmentByTag("SplashFragment")
        if (splash != null && splash is SplashFragment && splash.isVisible) {
            popBackStack()
            return
        }

        navigateHome(false)
    }

    /**
     * Only logs the earned amount; coins are not credited here.
     */
    override fun onCoinsClaimed(amount: Long) {
        AnalyticsHelper.logEarnVirtualCurrency(amount, "Offer Wall", "free")
    }
}
