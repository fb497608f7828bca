/*
 * Hosts the whole game UI in one activity: full-screen fragments for splash, login, lobby, game,
 * tutorial, shop, arena and leaderboards are swapped into root_main_activity, dialogs are shown on
 * top, and the class answers the listener interfaces of the lobby, game, drawer, dialogs and the
 * offer wall SDK. Every login path ends in authLogInCallback, which clears per-account caches in
 * Storage, opens the wallet socket through connectGameServer, and starts tasks, the spin wheel,
 * the offer wall and the push token. Storage and the companion flags are state shared across the
 * process. Fragment commits are guarded by isFinishing and stateSaved; onSaveInstanceState sets
 * stateSaved, and onStart and onResume clear it.
 */
package com.nortalor.cyranix.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.nortalor.cyranix.MainViewModel
import com.nortalor.cyranix.R
import com.nortalor.cyranix.adapters.InGameNotificationAdapter
import com.nortalor.cyranix.adapters.InviteAdapter
import com.nortalor.cyranix.ads.RewardTimelineData
import com.nortalor.cyranix.contracts.ChallengeFriendsListener
import com.nortalor.cyranix.contracts.DrawerInteractionListener
import com.nortalor.cyranix.contracts.EditProfileDialogInteractionListener
import com.nortalor.cyranix.contracts.GameFragmentInteractionListener
import com.nortalor.cyranix.contracts.LobbyInteractionListener
import com.nortalor.cyranix.contracts.LoginInteractionListener
import com.nortalor.cyranix.contracts.SettingsDialogInteractionListener
import com.nortalor.cyranix.contracts.UserStatsDialogInteractionListener
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.inApp.InAppDialog
import com.nortalor.cyranix.rdb.contracts.AuthLogInCallback
import com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb
import com.nortalor.cyranix.rdb.dailytask.DailyTaskManager
import com.nortalor.cyranix.rdb.dbModel.User
import com.nortalor.cyranix.rdb.multiplayer.LocalMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.GameBuddyUtil
import com.nortalor.cyranix.utils.InAppUpdateUtil
import com.nortalor.cyranix.utils.LocationPermissionCallback
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.tables.TablesManager
import com.nortalor.cyranix.views.dialogs.BlitzModeTimeDialog
import com.nortalor.cyranix.views.dialogs.CustomFeedbackDialog
import com.nortalor.cyranix.views.dialogs.DailyRewardWallDialog
import com.nortalor.cyranix.views.dialogs.DailySpinWheelDialog
import com.nortalor.cyranix.views.dialogs.DialogChooseRoom
import com.nortalor.cyranix.views.dialogs.DoubleDailyRewardWallDialog
import com.nortalor.cyranix.views.dialogs.EditProfileDialog
import com.nortalor.cyranix.views.dialogs.FirstTimeLaunchDialog
import com.nortalor.cyranix.views.dialogs.FreeBonusDialog
import com.nortalor.cyranix.views.dialogs.FriendRequestRecived
import com.nortalor.cyranix.views.dialogs.FriendsAndBuddyListDialog
import com.nortalor.cyranix.views.dialogs.GetLostConisBack
import com.nortalor.cyranix.views.dialogs.InsufficientCoinsRewardDialog
import com.nortalor.cyranix.views.dialogs.InviteFriendsPopup
import com.nortalor.cyranix.views.dialogs.KingOfWeekNotificationDialog
import com.nortalor.cyranix.views.dialogs.NotificationDialog
import com.nortalor.cyranix.views.dialogs.PlayAsGuestPopup
import com.nortalor.cyranix.views.dialogs.PleaseWaitDialog
import com.nortalor.cyranix.views.dialogs.PowerUpByAdsDialog
import com.nortalor.cyranix.views.dialogs.RemoveAdsDialog
import com.nortalor.cyranix.views.dialogs.SettingsDialog
import com.nortalor.cyranix.views.dialogs.SuccessfulFbLoginDialog
import com.nortalor.cyranix.views.dialogs.SurpriseDialog
import com.nortalor.cyranix.views.dialogs.TwoButtonDialog
import com.nortalor.cyranix.views.dialogs.UserStatsDialog
import com.nortalor.cyranix.views.dialogs.WatchVideoForPowerUpDialog
import com.nortalor.cyranix.views.game.GameFragment
import com.nortalor.cyranix.views.holders.ReplayHolderInvoker
import com.nortalor.cyranix.views.main.LeftDrawerFragment
import com.nortalor.cyranix.views.main.RewardAdsFragment
import com.nortalor.cyranix.views.main.SplashFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garnetec.sdk.AddCoinsListener
import com.garnetec.sdk.CoinUpdateListener
import com.garnetec.sdk.CoinsClaimedCallback
import com.garnetec.sdk.EventLogger
import app.dispatch2.DeferredAction
import com.nortalor.cyranix.utils.listeners.OnFunction1
import com.garnetec.sdk.OfferWallSdk
import com.garnetec.sdk.Playable
import com.garnetec.sdk.RemainingTimeListener
import com.garnetec.sdk.RemainingTimeTrigger
import com.garnetec.sdk.ResumeEventRegistrar
import com.garnetec.sdk.ResumeListener
import com.garnetec.sdk.ShareStatusRegistrar
import com.garnetec.sdk.WatchVideoListener
import com.garnetec.sdk.WatchVideoTimeline
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.HashSet
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import android.app.Activity
import android.os.Bundle
import androidx.core.content.FileProvider
import com.nortalor.cyranix.ads.InitRewardedAds
import com.nortalor.cyranix.contracts.MainActivityCallBacks
import com.nortalor.cyranix.rdb.dbModel.UserStats
import com.nortalor.cyranix.rdb.util.FcmCallback
import com.nortalor.cyranix.utils.tables.TablesCallback
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.io.File
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.net.URL
import java.net.URLDecoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedList
import android.app.Dialog
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.nortalor.cyranix.ads.InitRewardedInterstitial
import com.nortalor.cyranix.contracts.Callback
import com.nortalor.cyranix.rdb.dailyspin.DailySpinStats
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.dialogs.DialogManager
import com.nortalor.cyranix.views.main.LobbyFragment
import com.garnetec.sdk.CoinsValueListener
import com.garnetec.sdk.ShareListener
import com.garnetec.sdk.WatchVideoData
import java.util.Objects
import billing.BillingCallbacks
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.google.android.gms.tasks.OnCompleteListener
import com.nortalor.cyranix.contracts.CallbackForShortLink
import com.nortalor.cyranix.models.MainServerConfig
import com.nortalor.cyranix.models.ShopData
import com.nortalor.cyranix.models.ShopItem
import com.nortalor.cyranix.models.WeeklyWinner
import com.nortalor.cyranix.views.game.models.Player
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoResponseCallback
import com.nortalor.cyranix.rdb.multiplayer.misc.Others
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus
import com.nortalor.cyranix.rdb.multiplayer.misc.Winners
import com.nortalor.cyranix.utils.tables.ProcessDialog
import com.nortalor.cyranix.views.game.GameFragmentCallbacks
import com.nortalor.cyranix.views.main.MainFragmentCallback
import java.util.Locale
import java.util.concurrent.TimeUnit
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.utils.CommonActionHandler
import com.nortalor.cyranix.views.dialogs.EarnedCoinsFromMultiPlayerDialog
import com.nortalor.cyranix.views.dialogs.JoinRoomDialogFromDynamicLink
import com.nortalor.cyranix.views.game.GameTutorial
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import java.util.ArrayList
import java.util.Arrays
import java.util.TimeZone
import org.json.JSONException
import com.nortalor.cyranix.ads.BswAdsBridge
import com.nortalor.cyranix.ads.InitGlobalBannerAd
import com.nortalor.cyranix.ads.InitInterstitial
import com.nortalor.cyranix.ads.InitNativeAd
import com.nortalor.cyranix.inApp.InAppShopFragment
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.dbModel.MultiPlayerStats
import com.nortalor.cyranix.rdb.dbModel.UserSubscription
import com.nortalor.cyranix.rdb.multiplayer.misc.ServerTimeSyncer
import com.nortalor.cyranix.utils.CountryReader
import com.nortalor.cyranix.utils.ExtraState
import com.nortalor.cyranix.utils.listeners.OnFunction2
import com.nortalor.cyranix.views.dialogs.LocalChallengeFragment
import app.cyranix.callbacks.CallbackDispatcher
import app.rewards.RewardClaimCallback
import androidx.fragment.app.FragmentTransaction
import com.nortalor.cyranix.contracts.SuccessCallback
import com.nortalor.cyranix.rdb.dbModel.UserNotificaitonData
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoBackend
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoResultTask
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoSocketClient
import com.nortalor.cyranix.rdb.util.GuestRegisterTask
import com.nortalor.cyranix.utils.RemoteConfig
import com.nortalor.cyranix.utils.logger.DynamicInfoData
import com.nortalor.cyranix.utils.logger.LoggerStorage
import com.nortalor.cyranix.utils.logger.StaticInfoData
import com.nortalor.cyranix.views.dialogs.ExitGameDialog
import com.nortalor.cyranix.views.main.GameModeSelectorFragment
import app.cyranix.callbacks.FunctionDispatcher
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseUser
import com.google.gson.JsonObject
import android.content.res.Resources
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.Pair
import android.widget.TextView
import com.nortalor.cyranix.data.prefrences.UserPreferences
import com.nortalor.cyranix.inApp.DeveloperOptionClickListener
import com.nortalor.cyranix.rdb.dbModel.DailySpinWheelConfig
import com.nortalor.cyranix.views.dialogs.DailySpinWheelAction
import com.nortalor.cyranix.views.dialogs.DialogActionTask
import com.nortalor.cyranix.views.dialogs.SpinWheelClickListener
import com.nortalor.cyranix.views.dialogs.SpinWheelRunnable
import com.nortalor.cyranix.views.dialogs.WheelHolder
import com.nortalor.cyranix.views.holders.ScoreboardHolder
import com.nortalor.cyranix.views.holders.SpinWheelLightHolder
import com.nortalor.cyranix.views.holders.SpinWheelReplayHolder
import com.nortalor.cyranix.contracts.FriendListCallback
import com.nortalor.cyranix.indigg.core.data.preferences.SharedPrefUtils
import com.nortalor.cyranix.models.ArenaData
import com.nortalor.cyranix.views.dialogs.BetSelectedDialog
import com.nortalor.cyranix.views.dialogs.TryNewTableDialog
import com.nortalor.cyranix.views.main.ArenaBattleFragment
import com.nortalor.cyranix.views.main.ArenaGameOverFragment
import com.nortalor.cyranix.views.main.DailyTaskFragment
import com.nortalor.cyranix.views.main.GameOverScreen
import com.nortalor.cyranix.views.main.KingsWeekFragment
import com.nortalor.cyranix.views.main.LeaderboardFragment
import com.facebook.internal.CallbackManagerImpl
import android.Manifest
import android.annotation.SuppressLint
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.view.ViewStub
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.AppCallbackHandler
import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.notification.NotificationUtils
import com.nortalor.cyranix.retrofit.MainViewModelFactory
import com.nortalor.cyranix.utils.AppUpdateAndInsetsListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.Executors
import android.media.AudioManager
import android.media.SoundPool
import android.os.HandlerThread
import android.view.KeyEvent
import com.nortalor.cyranix.utils.InGameNotification
import com.nortalor.cyranix.utils.media.SoundLoadRunnable
import com.nortalor.cyranix.views.dialogs.UserViaInvitedLink
import com.nortalor.cyranix.views.main.LoginFragment
import app.dispatch2.MiscTask
import com.nortalor.cyranix.rdb.multiplayer.GameStuckRetryTimerHandler
import com.nortalor.cyranix.rdb.multiplayer.misc.MovesTracker
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.AsyncTask
import android.util.DisplayMetrics
import android.util.Log
import androidx.core.view.GravityCompat
import com.nortalor.cyranix.rdb.serverUtils.ServerUtil
import com.nortalor.cyranix.utils.BuildTypeUtil
import com.google.android.play.core.install.InstallException
import billing.PurchaseListener
import java.io.FileOutputStream
import java.io.IOException

/**
 * The activity answers every listener interface itself, so the lobby, game and dialogs call
 * straight back into it. initOfferWall hands this same instance to the offer wall SDK for each of
 * its callback slots, so the SDK's coin, share, resume, timeline and video events all arrive at
 * members of this class.
 */
open class MainActivity : AppCompatActivity(),
    SplashFragment.ActivityCallBack,
    LoginInteractionListener,
    LobbyInteractionListener,
    GameFragmentInteractionListener,
    DrawerInteractionListener,
    EditProfileDialogInteractionListener,
    UserStatsDialogInteractionListener,
    SettingsDialogInteractionListener,
    ChallengeFriendsListener,
    AddCoinsListener,
    CoinUpdateListener,
    CoinsClaimedCallback,
    EventLogger,
    Playable,
    RemainingTimeTrigger,
    ResumeEventRegistrar,
    ShareStatusRegistrar,
    GetLostConisBack.CoinsUpdatedListener,
    WatchVideoListener,
    WatchVideoTimeline {
    /**
     * ServerUtil.updatePurchaseOnServer reports back through this interface. The
     * inAppServerCallback field implements it, and both purchase paths in UpdateListener pass that
     * field along, so restored, updated and failed purchases all reach the same handler.
     */
    interface InAppServerCallback {
        fun onPurchaseUpdated(purchase: Purchase?)
        fun onServerError(errorCode: Int)
        fun onPurchaseRestored(purchase: Purchase?)
    }

    /**
     * Handed to showFirstTimeLaunch, which wraps it in an FtuCallback so that the first-launch
     * dialog's next and skip actions reach whoever asked for the dialog.
     */
    interface CallbackTutDialog {
        fun onTutorialNext()
        fun onTutorialSkip()
    }

    /**
     * The companion's friendRequestCallback holds one of these. onCreate installs a
     * MainActivityHolder for the current activity and onDestroy clears it, and openProfile casts
     * it back to that holder to reach the live activity.
     */
    interface CallbackFriendRequestReceived {
        fun onFriendIntentReceived(data: Intent)
        fun onFriendRequestAccepted(senderId: String?, receiverId: String?)
        fun onBuddyInviteDeclined(eId: String?, senderId: String?, receiverId: String?)
        fun onBuddyInvited(eId: String?, senderId: String?, receiverId: String?)
    }

    companion object {
		@JvmField
		var isFirstOpen = true

		@JvmField
		var isInGame = false

		/**
		 * Set in onCreate and cleared in onDestroy. While it is null, openProfile finds no
		 * activity and returns without showing anything.
		 */
		@JvmField
		var friendRequestCallback: CallbackFriendRequestReceived? = null

		@JvmField
		var lastBackPressTime = 0L

		@JvmField
		var isAppVisible = false

		@JvmField
		var isFromNotification = false

		@JvmField
		var isOfferWallOpened = false

		@JvmField
		var isChallengeAccepted = false

		@JvmField
		var selectedGameMode = 1

		@JvmField
		var selectedTable = 1

		/**
		 * Created lazily by getLocalMultiplayer and torn down by releaseLocalMultiplayer. Because
		 * it is static, it survives activity recreation until it is released explicitly.
		 */
		@JvmField
		var localMultiplayer: LocalMultiplayer? = null

        /**
         * Backing value for currentBetAmount, which delegates here, so a write through either name
         * changes both.
         */
        @JvmField
        var lastCheckTime: Long = 0

        /**
         * Brings the comma-separated blacklist kept in Storage in line with the wanted mute state.
         * The change is posted to the server and written locally only when a server URL is
         * configured. When no change is needed, the id's queued entry is dropped from the pending
         * map.
         */
        fun setUserMuted(userId: String?, mute: Boolean) {
            try {
                // Only apply the change when the requested state differs from the local blacklist
                var needsChange = mute
                if (userId != null && !userId.isEmpty()) {
                    val blockedIds: MutableList<String?> = ArrayList()
                    val mutedIds = Storage.getInstance().blackListed
                    if (mutedIds != null && !mutedIds.isEmpty()) {
                        blockedIds.addAll(mutedIds.split(","))
                    }
                    // needsChange ends up true only when the wanted state differs from the list.
                    // Example: with blacklist "a,b", unmuting "b" gives true because b is listed;
                    // unmuting "c" stays false because c is not listed, and muting "c" stays true.
                    if (blockedIds.contains(userId)) needsChange = !mute
                }
                if (needsChange) {
                    // Without a server URL nothing is posted or written, and the early return
                    // below still happens. Any queued entry for this id therefore stays in
                    // muteTobeChanged for applyPendingMutes to try again.
                    if (GoRewards.hasServerUrl()) {
                        val muteObj = JSONObject()
                            .put("uid", userId)
                            .put("mute", mute)
                        GoRewards.post("/v1/friends/mute", muteObj) {}
                        val blackListed = StringBuilder()
                        val muted = Storage.getInstance().blackListed
                        if (muted != null) {
                            blackListed.append(muted)
                        }
                        if (mute) {
                            if (blackListed.isEmpty()) blackListed.append(userId) else blackListed.append(",").append(userId)
                        } else {
                            // Removing an id from the stored text: for "a,b" and id "b", the first
                            // replace drops ",b" and leaves "a". The builder is then emptied and
                            // refilled with the filtered text before it is saved.
                            val filtered = blackListed.toString().replace(",$userId", "").replace(userId!!, "")
                            blackListed.setLength(0)
                            blackListed.append(filtered)
                        }
                        Storage.getInstance().setBlackListed(blackListed.toString())
                    }
                    return
                }
                // Reached only when the local list already matches the request. The queued change
                // for this id, if any, is removed from the pending map and the map is saved back
                // as JSON.
                val jsonData = Storage.getInstance().muteTobeChanged
                val additionalData: Type = object : TypeToken<MutableMap<String?, Boolean?>?>() {}.getType()
                val changedMutes: MutableMap<String?, Boolean?> = HashMap()
                // A missing stored map starts empty. A malformed one throws JsonSyntaxException,
                // which the catch below logs without changing anything.
                if (jsonData != null) {
                    changedMutes.putAll(Gson().fromJson<MutableMap<String?, Boolean?>>(jsonData, additionalData))
                }
                changedMutes.remove(userId)
                Storage.getInstance().setMuteTobeChanged(Gson().toJson(changedMutes))
            } catch (e: JsonSyntaxException) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
        }

        /**
         * Replays every queued mute change through setUserMuted. The stored map is copied into a
         * local map first, so setUserMuted rewriting the stored map during the loop does not
         * disturb the iteration.
         */
        fun applyPendingMutes() {
            try {
                val jsonData = Storage.getInstance().muteTobeChanged
                val additionalData: Type = object : TypeToken<MutableMap<String?, Boolean?>?>() {}.getType()
                val changedMutes: MutableMap<String?, Boolean?> = HashMap()
                if (jsonData != null) {
                    changedMutes.putAll(Gson().fromJson<MutableMap<String?, Boolean?>>(jsonData, additionalData))
                }
                for (userId in changedMutes.keys) {
                    val mute: Boolean = changedMutes[userId]!!
                    setUserMuted(userId, mute)
                }
            } catch (e: JsonSyntaxException) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
        }

        /**
         * Shuts a local match down in a fixed order: stop play, close the connections, disconnect
         * and forget the game client, release the rest, then clear the static field so that
         * getLocalMultiplayer builds a fresh instance on its next call.
         */
        @JvmStatic
        fun releaseLocalMultiplayer() {
            val multiplayer = localMultiplayer
            if (multiplayer != null) {
                multiplayer.stop()
                localMultiplayer!!.closeConnections()
                val current = localMultiplayer!!
                val client = current.gameClient
                if (client != null) {
                    client.disconnect()
                    current.gameClient = null
                }
                localMultiplayer!!.release()
                localMultiplayer = null
            }
        }

        /**
         * Tells the server that the friend request from senderUid has been seen. The empty lambda
         * ignores the reply, and a JSON failure is logged with this method's tag instead of being
         * thrown.
         */
        fun markFriendRequestSeen(senderUid: String?) {
            try {
                val seenObj = JSONObject().put("sUid", senderUid)
                GoRewards.post("/v1/friends/seen", seenObj) {}
            } catch (e: Exception) {
                CommonUtil.logExceptionWithTags(e, listOf("seenFreiendRequest"))
                e.printStackTrace()
            }
        }

        // Looks up the mapped user id for the given id and hands it to the callback.
        @JvmStatic
        fun fetchUserId(pushId: String?, callBack: MainActivityCallBacks) {
            val fbUid = LogInUtil.getInstance().getFbMappedId(pushId)
            // A missing or empty mapping calls back with null instead of a map. Both outcomes call
            // back synchronously on the caller's thread, with the found id stored under the key
            // "uId".
            if (fbUid == null || fbUid.isEmpty()) {
                callBack.onPushDataReceived(null)
                return
            }
            val data = HashMap<String, Any?>()
            data["uId"] = fbUid
            callBack.onPushDataReceived(data)
        }

        // Hands a user's stats from the local friend cache to the callback.
        @JvmStatic
        fun fetchUserStats(pushId: String?, callBack: MainActivityCallBacks, allowStale: Boolean) {
            // Only the in-memory friend cache is consulted; a miss calls back with null at once
            // and nothing is requested from a server.
            val us = LogInUtil.getInstance().friendCache[pushId] as UserStats?
            if (us == null) {
                callBack.onPushDataReceived(null)
                return
            }
            // Both branches put the same cached stats under the key "Y", so allowStale does not
            // change what the caller receives. openProfile reads that same key.
            if (allowStale) {
                val data = HashMap<String, Any?>()
                data["Y"] = us
                callBack.onPushDataReceived(data)
            } else {
                val data = HashMap<String, Any?>()
                data["Y"] = us
                callBack.onPushDataReceived(data)
            }
        }

        /**
         * Answers whether the given HH:mm:ss time lies past the stored end of the limited window;
         * a null input or a missing end time means not limited. The start time only serves to spot
         * a window that wraps past midnight, in which case the end is moved one day later.
         * Example: end 14:00 and date 15:30 gives end minus current below zero, so true; 12:00
         * gives false.
         */
        @Throws(ParseException::class)
        @JvmStatic
        fun isBlitzModeLimitedAt(date: String?): Boolean {
            if (date == null || Storage.getInstance().blitzModeLimitedEndTime == null) return false // Not limiting if null
            val sdf: SimpleDateFormat = SimpleDateFormat("HH:mm:ss")
            val startTime = sdf.parse(Storage.getInstance().blitzModeLimitedStartTime)
            var endTime = sdf.parse(Storage.getInstance().blitzModeLimitedEndTime)
            if (endTime.time - startTime.time < 0) {
                val c: Calendar = Calendar.getInstance()
                c.setTime(endTime)
                c.add(Calendar.DAY_OF_YEAR, 1)
                endTime = c.getTime()
            }
            val currentTime = sdf.parse(date)
            return endTime.time - currentTime.time < 0
        }

        /**
         * Opens the system share sheet with the app name as subject and a sharing message. With a
         * file, the PNG goes out as a content URI from the app's FileProvider, with a read grant
         * for the receiving app; without one the type is message/rfc822. Any failure, such as a
         * file outside the provider's configured paths or a missing handler, is logged rather than
         * thrown.
         */
        fun shareApp(activity: MainActivity, file: File?) {
            try {
                if (activity.isFinishing) {
                    return
                }
                val share = Intent(Intent.ACTION_SEND)
                share.putExtra(Intent.EXTRA_SUBJECT, activity.resources.getString(R.string.app_name))
                share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.go_sharing_msg) + "\n https://play.google.com/store/apps/details?id=com.nortalor.cyranix")
                if (file != null) {
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.nortalor.cyranix.provider", file))
                    share.setType("image/png")
                } else share.setType("message/rfc822")
                activity.startActivity(share)
            } catch (e: Exception) {
                CommonUtil.logException(e)
            }
        }

        /**
         * Logs the coins credited by the daily bonus wall. The streak picks the configured entry:
         * streak 3 reads index 2, and an entry "+500" becomes 500, doubled to 1000 when the ad
         * claim was used. A streak outside the configured range logs nothing, while an entry that
         * fails to parse still logs 0.
         */
        @JvmStatic
        fun logDailyBonusAnalytics(setAdsClaim: Boolean) {
            val dailySpin = DailySpinWheelRdb.getInstance().stats
            if (dailySpin == null) return
            val pos: Int = dailySpin.streak - 1
            val dailyBonusConfig: Array<String>? = Storage.getInstance().dailyRewardCoins
            if (dailyBonusConfig != null && pos >= 0 && pos < dailyBonusConfig.size) {
                val multiplier: Int = if (setAdsClaim) 2 else 1
                var baseCoins: Long = 0
                try {
                    val raw = dailyBonusConfig[pos]
                    baseCoins = raw.replace("+", "").toLong()
                } catch (ignored: Exception) {
                }
                AnalyticsHelper.logEarnVirtualCurrency(baseCoins * multiplier, if (setAdsClaim) "Daily Bonus Wall (Double)" else "Daily Bonus Wall", if (setAdsClaim) "ads" else "free")
            }
        }

        // Parse query parameters from URL
        @Throws(UnsupportedEncodingException::class)
        fun parseQueryParams(url: URL): LinkedHashMap<String?, MutableList<String?>?> {
            val queryParams: LinkedHashMap<String?, MutableList<String?>?> = LinkedHashMap()
            val query = url.query
            if (query == null) return queryParams
            val pairs = query.split("&".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
            for (pair in pairs) {
                val idx = pair.indexOf("=")
                // idx > 0 treats a pair that starts with "=" like one without a separator, so "=x"
                // becomes the key "=x" with a null value.
                val key = if (idx > 0) URLDecoder.decode(pair.substring(0, idx), "UTF-8") else pair
                if (!queryParams.containsKey(key)) queryParams.put(key, LinkedList())
                val value = if (idx > 0 && pair.length > idx + 1) URLDecoder.decode(pair.substring(idx + 1), "UTF-8") else null
                queryParams.get(key)!!.add(value)
            }
            return queryParams
        }

        /**
         * Records a cloud_function analytics event with status "2" for the ftu coins return.
         * Nothing is logged until AnalyticsHelper holds its Firebase Analytics instance.
         */
        fun logFtuCoinsReturn() {
            val bundle = Bundle()
            bundle.putString("status", "2")
            bundle.putString("function", "ftuCoinsReturn")
            if (AnalyticsHelper.firebaseAnalytics != null) {
                AnalyticsHelper.logEventInternal("cloud_function", bundle)
                Utilities.logD("AnalyticsHelper", "cloud_function bundle  " + bundle)
            }
        }

        /**
         * Set in onCreate from the "offline" entry of the stored game screen icon config;
         * offlineScreenMode delegates here.
         */
        @JvmField
        var defaultScreenId: Int = 1

        // Set once a match fragment has been launched
        @JvmField
        var gameInProgress = false

        @JvmField
        var canShowAds = true

        @JvmField
        var isMatchStarted = false

        @JvmField
        var isJoiningMatch = false

        @JvmField
        var isRejoiningMatch = false

        @JvmField
        var lastTimeMillis: Long = 0L

        @JvmField
        var sessionFlag = false

        @JvmField
        var launchFlag = false

        @JvmField
        var resumeFlag = false

        @JvmField
        var syncFlag = false

        var debugEnabled: Boolean = false

        /**
         * Set in onCreate from the "online" entry of the same stored config; onlineScreenMode
         * delegates here.
         */
        var onlineScreenIcon: Int = 1

        @JvmField
        var isRunning = false

        var dialogShowing = false

        @JvmField
        var wasLaunched = false

        // Set when an active game reported by the server is taken up, so later reports are ignored.
        @JvmField
        var isResultHandled = false

        // A match-making push or lobby action asked for random play before the lobby was started.
        @JvmField var autoStartRandomPlay = false
        @JvmField var suppressLobbyDialogs = false
        // Set by the login for a new account; the first stats after it log the welcome coins.
        @JvmField var isBillingReady = false
        // The bet of the match being joined, under the name the game screens give it.
        var currentBetAmount by ::lastCheckTime
        /**
         * Property delegation to another property: reading or writing offlineScreenMode and
         * onlineScreenMode goes straight through to defaultScreenId and onlineScreenIcon, with no
         * copy kept.
         */
        var offlineScreenMode by ::defaultScreenId
        var onlineScreenMode by ::onlineScreenIcon

        /**
         * Another name for fetchUserId with identical behaviour, kept for callers that use this
         * name.
         */
        @JvmStatic
        fun fetchFbMappedId(pushId: String?, callBack: MainActivityCallBacks) = fetchUserId(pushId, callBack)

        // Shows another player's stats from the friend cache in the running activity.
        @JvmStatic
        fun openProfile(userId: String?) {
            // The activity is reached through friendRequestCallback, so after onDestroy clears
            // that field, or before onCreate sets it, the call does nothing.
            val activity = (friendRequestCallback as? MainActivityHolder)?.activity ?: return
            // fetchUserStats calls back synchronously, so the dialog is built within this same
            // call. It shows only for cached stats that carry multiplayer data and only while the
            // activity can still commit; isOtherPlayer marks it as another player's profile.
            fetchUserStats(userId, { data ->
                val stats = data?.get("Y") as UserStats?
                if (stats?.m != null && !activity.isFinishing && !activity.stateSaved) UserStatsDialog().apply {
                    user = User(); userStats = stats; listener = activity; isOtherPlayer = true; otherPlayerId = userId
                }.show(activity.supportFragmentManager, "userStatsDialog")
            }, true)
        }
    }

	var inviteRoomId: String? = null

	var inviteSenderId: String? = null

	var kingOfWeekDialog: KingOfWeekNotificationDialog? = null

	@JvmField
	var freeBonusDialog: FreeBonusDialog? = null

	/**
	 * Runs dismissKingOfWeekRunnable five seconds after the king of the week dialog appears.
	 * clearTransientState removes that pending run when the activity stops.
	 */
	var kingOfWeekHandler: Handler? = Handler(Looper.getMainLooper())

	var loaderView: View? = null

	@JvmField
	var rewardAdsFragment: RewardAdsFragment? = null

	@JvmField
	var activeTab: Int = 0

	/**
	 * Built once by showPowerUpByAdsDialog and reused afterwards, so the callbacks and product
	 * list of the first call stay attached; infoDialog delegates here.
	 */
	var powerUpByAdsDialog: PowerUpByAdsDialog? = null

	@JvmField
	var countDownTimer: CountDownTimer? = null

	var multiActionTask: MultiActionTask? = null

	@JvmField
	var insufficientCoinsDialog: InsufficientCoinsRewardDialog? = null

	@JvmField
	var chooseRoomDialog: DialogChooseRoom? = null

	var dailySpinWheelRdb: DailySpinWheelRdb? = null

	@JvmField
	var drawerLayout: DrawerLayout? = null

	@JvmField
	var refreshTimer: Timer? = null

	@JvmField
	var rootLayout: View? = null

	/**
	 * The task run by perSecondTimer. onStart schedules a CurrentHolderTask every 1000 ms only
	 * when no timer exists, and onStop cancels and clears both, so at most one timer runs per
	 * started period.
	 */
	@JvmField
	var perSecondTask: TimerTask? = null

	@JvmField
	var userStatsDialog: UserStatsDialog? = null

	var replayHolderInvoker: ReplayHolderInvoker? = null

	@JvmField
	var editProfileDialog: EditProfileDialog? = null

	@JvmField
	var settingsDialog: SettingsDialog? = null

	var progressView: View? = null

	var facebookCallbackManager: CallbackManagerImpl? = null

	@JvmField
	var dailyRewardWallDialog: DailyRewardWallDialog? = null

	@JvmField
	var blitzModeTimeDialog: BlitzModeTimeDialog? = null

	@JvmField
	var doubleDailyRewardWallDialog: DoubleDailyRewardWallDialog? = null

	/**
	 * Set by proceedWithSession. After a successful login it lets a visible login screen move on
	 * to the lobby, and after a failed one it shows the failure toast and goes back.
	 */
	@JvmField
	var isBusy = false

	var notificationRecyclerView: RecyclerView? = null

	@JvmField
	var fragmentContainer: FrameLayout? = null

	@JvmField
	var inGameNotificationAdapter: InGameNotificationAdapter? = null

	/**
	 * authLogInCallback retries the stored room link through duplicateInstanceList only while this
	 * is true.
	 */
	var billingReady = false

	var confirmDialog: TwoButtonDialog? = null

	/**
	 * pendingRoomId and lastRoomCode keep the last room link (room id and entry fee) that
	 * duplicateInstanceList received, so it can be retried once the user is signed in. createRoom
	 * also writes lastRoomCode with its trimmed third input.
	 */
	var pendingRoomId: String? = null

	var lastRoomCode: String? = null

	@JvmField
	var notificationDialog: NotificationDialog? = null

	var processedIds: HashSet<Any?>? = null

	/**
	 * The application context, set in onCreate. The offer wall calls dereference it with !!, so
	 * they depend on onCreate having run.
	 */
	@JvmField
	var context: Context? = null

	var friendRequests: HashMap<Any?, Any?>? = null

	@JvmField
	var friendRequestDialog: FriendRequestRecived? = null

	var executorService: ExecutorService? = null

    /**
     * Everything posted here is dropped by onDestroy's removeCallbacksAndMessages, including the
     * daily wall timeout, the deferred lobby commit, the deferred join dialog and the offer wall
     * resume task.
     */
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

	/**
	 * The daily reward wall resets this to false before it shows. While it is false and
	 * stats.videoWatched is set, showPendingDialog queues the bonus video dialog instead of the
	 * wall.
	 */
	var isAdLoaded = false

	@JvmField
	var playAsGuestPopup: PlayAsGuestPopup? = null

	var screenHeight: Int = 0

	/**
	 * The last target handed over by onUpdateCoins; it receives the formatted coin total.
	 */
	@JvmField
	var offerWallManager: CoinsValueListener? = null

	@JvmField
	var inAppDialog: InAppDialog? = null

	/**
	 * Set once the daily reward wall has been shown. While it is set, showPendingDialog refuses to
	 * show the wall again in this activity instance.
	 */
	var isRewardShown = false

	var referrerId: String? = null

	@JvmField
	var isStarted: Boolean = false

	@JvmField
	var surpriseDialog: SurpriseDialog? = null

	@JvmField
	var isAdShowing = false

	@JvmField
	var dailySpinWheelDialog: DailySpinWheelDialog? = null

	/**
	 * Set by showUpdateDialog when a game is active, so the update prompt can be raised later. It
	 * is kept across recreation through the saved instance state, and showAutoUpdateDialog
	 * delegates here.
	 */
	@JvmField
	var haveToShowAppBlockDialog = false

	var customFeedbackDialog: CustomFeedbackDialog? = null

	var splashView: View? = null

	var pleaseWaitDialog: PleaseWaitDialog? = null

	var watchVideoForPowerUpDialog: WatchVideoForPowerUpDialog? = null

	@JvmField
	var inviteFriendsPopup: InviteFriendsPopup? = null

	/**
	 * Updated by networkReceiver from the current connectivity and handed on to
	 * onConnectionChanged.
	 */
	var isConnected = false

	/**
	 * Set by trigger(). remainingTimeRunnable keeps rescheduling itself only while this is
	 * non-null.
	 */
	var remainingTimeListener: RemainingTimeListener? = null

	@JvmField
	var leftDrawerFragment: LeftDrawerFragment? = null

	var remainingTimeHandler: Handler? = null

	/**
	 * Parsed by trigger() from the stored timeline JSON and read by remainingTimeRunnable and
	 * getRewardTimerText. It stays null when the JSON is missing or malformed.
	 */
	var rewardTimeline: RewardTimelineData? = null

	/**
	 * Milliseconds between internet checks: networkReceiver sets it from the stored delay in
	 * seconds times 1000, so a stored 30 gives 30000.
	 */
	var internetCheckDelay = 0L

	/**
	 * Set through registerResumeEvent. While it is set, onResume posts MainActivityTask 6 one
	 * second after resuming.
	 */
	@JvmField
	var offerWallClient: ResumeListener? = null

	@JvmField
	var internetCheckHandler: Handler? = null

	@JvmField
	var friendsAndBuddyListDialog: FriendsAndBuddyListDialog? = null

	@JvmField
	var firebaseAuth: FirebaseAuth? = null

	/**
	 * True from onSaveInstanceState until onStart or onResume clears it. Fragment and dialog shows
	 * check it, because a FragmentManager commit after the state is saved throws
	 * IllegalStateException.
	 */
	@JvmField
	var stateSaved = false

	@JvmField
	var removeAdsDialog: RemoveAdsDialog? = null

	@JvmField
	var tablesManager: TablesManager? = null

	var bannerLayout: RelativeLayout? = null

	@JvmField
	var isInitialized = false

	var constraintLayout: ConstraintLayout? = null

	@JvmField
	var inAppUpdateUtil: InAppUpdateUtil? = null

	var backgroundImage: ImageView? = null

	var inviteStatusMap: HashMap<Any?, Any?>? = null

    /**
     * Assigned in onCreate from a ViewModelProvider; any member that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainViewModel: MainViewModel

	@JvmField
	var inviteAdapter: InviteAdapter? = null

	@JvmField
	var firstTimeLaunchDialog: FirstTimeLaunchDialog? = null

	var isAppPaused = false

	@JvmField
	var isGameStarted = false

	@JvmField
	var counter = 0

	var fragmentReference: WeakReference<*>? = null

	var isLoginInProgress = false

	var isLogoutInProgress = false

	@JvmField
	var isDialogShowing = false

    /**
     * The first onResume queues the AutoUpdateDialog with DialogManager and clears this; later
     * resumes compare the stored minimum version instead.
     */
    @JvmField var isFirstResume: Boolean = true

	var isSplashFinished = false

	var isBackPressedOnce = false

	val finishCheckRunnable = Runnable { isFinishing }

	var lastAdShownTime = 0L

	var lastRewardTime = 0L

	var lastSyncTime = 0L

	var pendingNotificationType: String? = null

	var pendingNotificationData: String? = null

	val uiHandler = Handler(Looper.getMainLooper())

	// Pushes the remaining reward timeline time to the offer wall once per second
	val remainingTimeRunnable: Runnable = object : Runnable {
		override fun run() {
			if (!isFinishing) {
				try {
					val timeline = rewardTimeline
					// The countdown is reported only after every timeline step has been claimed,
					// that is when the stored progress reaches the number of coin entries. Before
					// that the listener is told false with an empty text.
					if (timeline != null && timeline.coins != null
						&& Storage.getInstance().rewardTimelineProgress >= rewardTimeline!!.coins.size
					) {
						val text = getRewardTimerText()
						// getRewardTimerText returns an empty string once the countdown has run
						// out, after resetting the progress to 0, so the listener is then told
						// false.
						if (text.isNotEmpty()) {
							remainingTimeListener?.remainingTime(true, text)
						} else {
							remainingTimeListener?.remainingTime(false, text)
						}
					} else {
						remainingTimeListener?.remainingTime(false, "")
					}
					// While a listener is registered the runnable reposts itself every 1000 ms on
					// delayHandler, removing any queued copy first so that only one chain runs.
					// cancelPendingWork breaks the chain in onStop, and trigger starts it again.
					if (remainingTimeListener != null) {
						val handler = delayHandler
						if (handler != null) {
							handler.removeCallbacks(this)
							delayHandler!!.postDelayed(this, 1000L)
							return
						}
					}
					// No listener left: any queued copy is removed and the chain ends here.
					delayHandler!!.removeCallbacks(this)
				} catch (e: Exception) {
					CommonUtil.recordException(e)
					e.printStackTrace()
				}
			}
		}
	}

	/**
	 * Dismisses the king of the week dialog if it is showing. clearTransientState also runs it
	 * directly when the activity stops, so the notice is not left over a stopped activity.
	 */
	val dismissKingOfWeekRunnable = Runnable {
		if (!isFinishing) {
			val dialog = kingOfWeekDialog
			if (dialog != null && dialog.isShowing) {
				try {
					kingOfWeekDialog!!.dismiss()
				} catch (e: Exception) {
					CommonUtil.recordException(e)
					e.printStackTrace()
				}
			}
		}
	}

	// Shows the king of the week notification and hides it again after five seconds
	val kingOfWeekReceiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			val runnable = dismissKingOfWeekRunnable
			// The dialog is built once and reused; each broadcast only swaps in a new
			// KingOfWeekDialogListener carrying that broadcast's intent.
			if (kingOfWeekDialog == null) {
				val dialog = KingOfWeekNotificationDialog(
					this@MainActivity,
					R.style.SlidingFullScreenDialogIntpr1
				)
				dialog.setTitle(null)
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
				dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
				kingOfWeekDialog = dialog
			}
			val dialog = kingOfWeekDialog!!
			dialog.callback = KingOfWeekDialogListener(this@MainActivity, intent)
			// A broadcast that arrives while the dialog is already showing changes its callback
			// but does not restart the five-second dismissal.
			if (!dialog.isShowing) {
				kingOfWeekDialog!!.show()
				kingOfWeekHandler!!.removeCallbacks(runnable)
				kingOfWeekHandler!!.postDelayed(runnable, 5000L)
			}
		}
	}

	var lastClickTime = 0L

	var isRewardAdRequested = false

	var isTimerRunning = false

	var isSpinWheelShown = false

	var isDailyRewardShown = false

	var canShowAds = true

	var adsRemovedFlag = false

	@JvmField
	var locationPermissionCallback: LocationPermissionCallback? = null

	@JvmField
	var twoButtonDialog: TwoButtonDialog? = null

	/**
	 * The shared result of every login path: checkLogInState, startLogin, loginWithFacebook and
	 * the resumed session in onCreate. Success resets per-account state and starts the signed-in
	 * services; failure only closes the wait dialog, logs the outcome and, when isBusy is set,
	 * reports the failure to the user.
	 */
	@JvmField
	val authLogInCallback: AuthLogInCallback = object : AuthLogInCallback {
		override fun onSuccess(user: User?) {
			dismissPleaseWaitDialog()
			AnalyticsHelper.logAuth("success")

			if (!isFinishing) {
				// getValidUserId returns null, after signing out, for the uids it rejects; crash
				// reports and analytics are tagged only with an accepted uid.
				val uid = getValidUserId()

				if (uid != null) {
					FirebaseCrashlytics.getInstance().setUserId(uid)
					try {
						FirebaseAnalytics.getInstance(applicationContext).setUserId(uid)
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}

				// The cached stats are cleared before connectGameServer, whose fetchUserStats then
				// refills them from the server for this account. The stats node, the task list and
				// the spin state of the previous account are reset the same way.
				Storage.getInstance().setUserStats(null)
				connectGameServer()
				Storage.getInstance().savePlayerStatsNodeData(null)
				DailyTaskManager.getInstance().dataLiveData.value = null
				DailyTaskManager.getInstance().requestTasks(this@MainActivity, false)
				DailySpinWheelRdb.getInstance()
				DailySpinWheelRdb.reset()
				// These Storage values belong to the account that was signed in before, so they
				// start empty or at zero for the new one.
				Storage.getInstance().setVideoWatchedForFreeSpinCount(0)
				loadDailySpinWheel()
				Storage.getInstance().setFbFriendCount(0)
				Storage.getInstance().setRecentBuddies("")
				Storage.getInstance().setSurpriseBox("")
				Storage.getInstance().setSilentNotification("")
				/**
				 * fetch friends from db for newly login facebook user
				 */
				LogInUtil.getInstance()
				// A Facebook login also loads the Facebook friend list, which
				// MainActivityCallbackHandler kind 16 receives.
				if (LogInUtil.isFacebookLogin(currentUser)) {
					LogInUtil.getInstance().getFbFriendsOrFetch(
						MainActivityCallbackHandler(this@MainActivity, 16)
					)
				}

				LogInUtil.getInstance()
				// After a Facebook login, or whenever isBusy is set, the login screen, where it
				// shows, leaves for the lobby; elsewhere (Settings, the already-login dialog) the
				// screen stays.
				if (LogInUtil.isFacebookLogin(currentUser) || isBusy) {
					if (findLoginFragment()?.isVisible == true) continueAfterLogin()
				}

				// A room link that arrived before sign-in, stored by duplicateInstanceList, is
				// tried again now that the user is known.
				if (billingReady) {
					duplicateInstanceList(pendingRoomId, lastRoomCode)
				}

				//processing of refer coins is done in cloud_function.
				val cached_refUid: Boolean
				// A user record with a referrer in field i makes the server send the referral
				// notification with the configured invite coins. cached_refUid then tells the
				// Facebook success dialog that this was a referral login.
				if (user != null && user.i != null) {
					mainViewModel!!.sendReferralNotification(
						user.i,
						user.n,
						Storage.getInstance().inviteCoins,
						NoOpApiCallback()
					)
					cached_refUid = true
				} else {
					cached_refUid = false
				}
				initOfferWall()

				LogInUtil.getInstance()
				if (LogInUtil.isFacebookLogin(currentUser)) {
					getValidUserId()

					if (GoRewards.hasServerUrl()) {
						Storage.getInstance().setMapUser(false)
					}
					// The success dialog is shown only while the activity can still show windows
					// and has not saved its state.
					if (!isFinishing && !stateSaved) {
						val successfulFbLoginDialog = SuccessfulFbLoginDialog(
							this@MainActivity,
							R.style.SlidingFullScreenDialogIntpr
						)
						with(successfulFbLoginDialog)
						{
							setTitle(null)
							requestWindowFeature(Window.FEATURE_NO_TITLE)
							window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
							this.isReferralLogin = cached_refUid
							if (!isFinishing) show();
						}
					}
					// The invited user id stored from an invite link is no longer needed once the
					// Facebook login has completed.
					Storage.getInstance().setInvitedUserID(null)
					OfferWallSdk.setUserType(context!!, 1)
				}
				// Clearing the registered flag first makes fetchFcmToken below request a token for
				// the new account instead of skipping it.
				Storage.getInstance().setGcmIdRegistered(false)
				// The offer wall switches to the new uid, and coinsCallback keeps receiving its
				// coin updates.
				OfferWallSdk.switchUser(context!!, getValidUserId()!!, coinsCallback)

				fetchFcmToken()

				Storage.getInstance().setFetchMuteList(true)

				GameBuddyUtil.getInstance().inviteFriends(this@MainActivity)
			}
		}

		// A failed login closes the wait dialog and logs the result. Only when isBusy is set does
		// the user get the login_failed toast, followed by a back press that leaves the current
		// screen.
		override fun onFailure() {
			dismissPleaseWaitDialog()
			AnalyticsHelper.logAuth("failed")
			if (isBusy) {
				val toast = FontCache.CustomToast.getInstance()
				toast.message = resources.getString(R.string.login_failed)
				toast.show()

				this@MainActivity.onBackPressed()
			}
		}
	}

	/**
	 * Handler kind 7 for offer wall coin updates, passed to both OfferWallSdk.init and switchUser.
	 */
	@JvmField
	val coinsCallback = MainActivityCallbackHandler(this, 7)

	var isNotificationShown = false

	// Starts or stops the periodic internet check when connectivity changes
	val networkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			Utilities.log("HardAssetPS", "ln 1486 getting called, networkReceiver")
			// Broadcasts that come without extras or without a context are ignored entirely.
			if (intent != null && intent.extras != null && context != null) {
				isConnected = Utilities.isConnectedToInternet(context)
				onConnectionChanged(isConnected)
				// Online: a fresh main-thread handler and the stored delay are set,
				// stopInternetCheck is cleared, and one check is posted at once after removing any
				// queued one.
				if (isConnected) {
					internetCheckHandler = Handler(Looper.getMainLooper())
					internetCheckDelay = Storage.getInstance().internetCheckDelay * 1000L
					stopInternetCheck = false
					val handler = internetCheckHandler
					if (handler != null) {
						handler.removeCallbacks(internetCheckRunnable)
						internetCheckHandler!!.post(internetCheckRunnable)
						return
					}
				} else if (getGameFragment() == null || getGameFragment() != null
					&& (getGameFragment()!!.matchType == GameData.MatchType.MATCH_OFFLINE
							|| getGameFragment()!!.matchType == GameData.MatchType.MATCH_WIFI_CYRANIX)
				) {
					stopInternetCheck = true
					internetCheckHandler?.removeCallbacks(internetCheckRunnable)
				}
			}
		}
	}

	/**
	 * Answers ServerUtil's purchase calls. A restored or updated purchase is acknowledged through
	 * handlePurchase, and a server error shows an InAppDialog carrying the error code.
	 */
	val inAppServerCallback: InAppServerCallback = object : InAppServerCallback {
		override fun onPurchaseRestored(purchase: Purchase?) {
			dismissPleaseWaitDialog()
			connectGameServer()
			val fragment = getGameFragment()
			// A restored purchase is acted on only while the game screen is visible; otherwise
			// nothing beyond closing the wait dialog and connecting the game server happens.
			if (fragment != null && fragment.isVisible) {
				handlePurchase(purchase!!)
				fragment.updateCoinsView()
				fragment.setPurchaseInProgress(false)
			}
		}

		override fun onServerError(code: Int) {
			if (!isFinishing) {
				dismissPleaseWaitDialog()
				closeInAppDialog()
				val fragment = getGameFragment()
				if (fragment != null && fragment.isVisible) {
					fragment.setPurchaseInProgress(false)
					fragment.updateCoinsView()
				}
				val dialog = InAppDialog(this@MainActivity, code)
				inAppDialog = dialog
				dialog.callback = InAppDialogListener(this@MainActivity)
				dialog.show()
			}
		}

		// An updated purchase is always passed to handlePurchase, whatever screen is showing; only
		// the game's purchase lock depends on the game being visible.
		override fun onPurchaseUpdated(purchase: Purchase?) {
			dismissPleaseWaitDialog()
			handlePurchase(purchase!!)
			val fragment = getGameFragment()
			if (fragment != null && fragment.isVisible) {
				fragment.setPurchaseInProgress(false)
			}
		}

		// Dismisses and forgets the in-app dialog, then unlocks the game's purchase state and
		// refreshes its coin view when the game is visible.
		fun closeInAppDialog() {
			val dialog = inAppDialog
			if (dialog != null) {
				if (dialog.isShowing) {
					inAppDialog!!.dismiss()
				}
				inAppDialog = null
			}
			val fragment = getGameFragment()
			if (fragment != null && fragment.isVisible) {
				fragment.setPurchaseInProgress(false)
				fragment.updateCoinsView()
			}
		}
	}

	@JvmField
	var lastScreenName: String = ""

	/**
	 * registerForActivityResult has to run before the activity is started, so the launcher is set
	 * up as a field initializer. onCreate launches it for the notification permission, and handler
	 * kind 8 receives the answer.
	 */
	@JvmField
	val activityResultLauncher =
		registerForActivityResult(
			ActivityResultContracts.RequestPermission(),
			MainActivityCallbackHandler(this, 8)
		)

	/**
	 * True means no check is wanted; networkReceiver clears it when the device comes online.
	 * Volatile so that a value written on the main thread is seen by other threads at once.
	 */
	@Volatile
	var stopInternetCheck = true

	/**
	 * Each run hands one DiagnosticsTask kind 0 to the single-thread executor while checks are
	 * wanted and the activity is alive; this runnable posts no follow-up of its own. A shut-down
	 * executor is skipped, and a rejection between that check and execute is swallowed.
	 */
	@JvmField
	val internetCheckRunnable: Runnable = object : InternetCheckContext(this), Runnable {
		override fun run() {
			if (!stopInternetCheck && !isFinishing && !isDestroyed) {
				try {
					val executor = this@MainActivity.executor
					if (executor != null && !executor.isShutdown && !executor.isTerminated) {
						executor.execute(DiagnosticsTask(this, 0))
						return
					}
				} catch (e: RejectedExecutionException) {
					// the executor was shut down in the meantime
				} catch (e: Exception) {
					e.printStackTrace()
					CommonUtil.recordException(e)
				}
			}
		}
	}

    @JvmField
    var email: String? = null

    @JvmField
    var isGameRestoring = false

    @JvmField
    var adsClosed = false

    @JvmField
    var twoButtonDialog2: TwoButtonDialog? = null

    var dailyRewardPending = false

    /**
     * Sends a friend request through the view model and to the server. It returns silently when
     * the activity is finishing, no user is stored, or no valid signed-in uid exists. Missing
     * names and avatars are sent as empty strings.
     */
    override fun sendFriendRequest(user: User, uid: String) {
        if (isFinishing) return
        val myStorage = Storage.getInstance().user ?: return
        if (getValidUserId() == null) return
        mainViewModel.inviteAddFriend(arrayListOf(uid), NoOpApiCallback())

        // Send the request to the Go server via /v1/friends/request
        val toName = user.n
        val toAvatar = user.a
        val myName = myStorage.n
        val myAvatar = myStorage.a
        val auth = FirebaseAuth.getInstance()
        if (auth.currentUser == null) return
        val sendObj = JSONObject()
            .put("rUid", uid)
            .put("rName", toName ?: "")
            .put("rAv", toAvatar ?: "")
            .put("sName", myName ?: "")
            .put("sAv", myAvatar ?: "")
        GoRewards.post("/v1/friends/request", sendObj) {}
    }

    /**
     * Set in onStart and cleared in onStop. fcmCallback.getActivity reads it, so push UI only
     * reaches a started activity.
     */
    @JvmField
    var activityRef: WeakReference<Activity>? = null

    /**
     * Handed to TablesManager and SettingsDialog. A board change redraws the visible game's title;
     * dismissing the tables closes the settings dialog and the tables dialog and redraws the
     * board.
     */
    val titleCallback: TablesCallback = object : TablesCallback {
        override fun onBoardChanged() {
            val fragment = getGameFragment()
            if (fragment != null && fragment.isVisible && !isFinishing) {
                fragment.updateBoardTitle()
            }
        }

        override fun onTablesDismissed() {
            if (settingsDialog != null && settingsDialog!!.isVisible) {
                settingsDialog!!.dismiss()
            }
            if (TablesManager.currentDialog != null && TablesManager.currentDialog.isShowing) {
                TablesManager.currentDialog.dismiss()
            }
            refreshScreen()
        }
    }

    @JvmField
    var isFriendsListOpen = false

    @JvmField
    var levelNotifTimeLeft = 0

    var adMobLoaded = false

    /**
     * Taken from the launching intent's "otherNodeData" extra on a fresh start.
     */
    @JvmField
    var matchOthersJson: String? = null

    /**
     * Callback of RemoveAdsDialog: earning the reward plays a rewarded ad with
     * RemoveAdsAdCallback, and closing the dialog sets adsClosed, which skipRemoveAdsOffer
     * delegates to.
     */
    val removeAdsCallback: RemoveAdsDialog.CallBack = object : RemoveAdsRewardContext(this), RemoveAdsDialog.CallBack {
        override fun onRewardEarned() {
            InitRewardedAds.showRewardedAd(RemoveAdsAdCallback(this), RewardAndBuddyFunction(this))
        }

        override fun onClose() {
            adsClosed = true
        }
    }

    /**
     * These dialog handlers differ only in their kind: 1 for table names, 0 for back presses, and
     * 2 for the daily video claim that claimDailyVideoReward holds weakly.
     */
    val tableNamesCallback = MainActivityDialogHandler(this, 1)

    @JvmField
    val backPressCallback = MainActivityDialogHandler(this, 0)

    val dailyRewardCallback = MainActivityDialogHandler(this, 2)

    @Volatile
    @JvmField
    var isActive = true

    /**
     * Guards connectGameServer, so the wallet socket and its callbacks are set up once per
     * activity instance.
     */
    @JvmField
    var challengeShown = false

    /**
     * Reset to -1 whenever a daily reward wall dialog request is processed.
     */
    @JvmField
    var pendingDialogId = -1

    @JvmField
    var pendingCount = 0

    var handler: Handler? = null

    /**
     * The 12-second timeout posted by claimDailyWallReward; a new claim removes the previous one
     * first, so only one is pending.
     */
    @JvmField
    var pendingCallback: MainActivityTask? = null

    /**
     * Source of the multiplayer fields that mergeServerStats copies into the stats coming from the
     * server.
     */
    @JvmField
    var gameScreenIconConfig: JSONObject? = null

    /**
     * Installed weakly in LogInUtil by onResume and removed in onPause, so pushes reach it only
     * while the activity is resumed. Both handlers switch to the UI thread before they touch any
     * view.
     */
    val fcmCallback: FcmCallback = object : InviteContext(this), FcmCallback {
        override fun onFcmMessage(messageInfo: String, token: String) {
            runOnUiThread(CallbackTask(0, this, token, messageInfo))
        }

        // Null when no started activity is recorded in activityRef, which is the case between
        // onStop and the next onStart.
        override fun getActivity(): Activity? =
            if (activityRef == null) null else activityRef!!.get()

        // A push may leave out any field (a notification's intent carries no sId), so each may be null.
        override fun showNotification(serverId: String?, tableId: String?, senderXp: String?, messageType: String?, s: String?) {
            // GameInviteTask receives every field exactly as the push delivered it, any of which
            // may be null.
            runOnUiThread(GameInviteTask(this, messageType, serverId, tableId, senderXp, s))
        }
    }

    var adBackoffUntil: Long = 0

    init {
        ArrayList<Any>()
        ArrayList<Any>()
    }

    var notificationList: RecyclerView? = null

    /**
     * Loaded lazily from Storage by getBuddies; saveBuddy adds to it as well as to Storage once it
     * has been loaded.
     */
    @JvmField
    var buddySet: HashSet<String>? = null

    /**
     * Built once by showWatchVideoForPowerUpDialog with the first callback. onPause stops its
     * countdown and onResume restarts it.
     */
    @JvmField
    var watchVideoDialog: WatchVideoForPowerUpDialog? = null

    /**
     * onCreate sets it from internet connectivity at launch. The checks in showExitDialog,
     * onChallengeSent, onBackPressed2 and showPendingDialog treat false as offline.
     */
    @JvmField
    var isActivityVisible: Boolean = false

    var offerWallHelper: RemainingTimeListener? = null

    /**
     * Restored from the saved instance state; while it is true the daily reward wall is not
     * offered.
     */
    @JvmField
    var isFirstSession = false

    var isDialogShowing2: Boolean = false

    var isCoinsUpdating = false

    var bonusEnabled: Boolean = true

    val activityListener = MainActivityDialogHandler(this, 7)

    var pendingRunnable: MainActivityTask? = null

    var isPendingTaskScheduled: Boolean = false

    val activityCallback = MainActivityCallbackHandler(this, 1)

    /**
     * Called by DialogManager for each queued dialog, returning true only when a dialog actually
     * appeared. Only requests from the "LobbyFragment" source are handled, and apart from
     * AutoUpdateDialog they also need that fragment to be added.
     */
    fun showPendingDialog(data: DialogManager.DialogData, listener: DialogManager.OnDismissListener): Boolean {
        if (isFinishing) return false
        
        var showed = false
        val name = data.dialogName
        val source = data.source

        if ("LobbyFragment" == source) {
            val currentFragment = supportFragmentManager.findFragmentByTag("LobbyFragment")
            if (currentFragment is LobbyFragment && currentFragment.isAdded) {
                when (name) {
                    "AutoUpdateDialog" -> return checkAppVersionUpdate(listener)
                    "DailyBonusVideoDialog" -> {
                        // The bonus video offer needs a visible lobby, no game on screen, no
                        // existing offer and the online flag.
                        if (isFinishing || freeBonusDialog != null || isGameFragmentVisible() || !isActivityVisible) {
                            return false
                        }
                        val lobby = getLobbyFragment()
                        if (lobby == null || !lobby.isVisible) {
                            return false
                        }

                        val userStats: UserStats? = Storage.getInstance().getUserStats()
                        val dailyVideoConfig = Storage.getInstance().getDailyVideoConfig()
                        var videoEnabled = false
                        // The offer is switched on by a config JSON whose "dailyvideo" is 1.
                        // Matches are summed over the m, c and sc stats, so m.p 0 and c.p 2 give 2
                        // and pass; no stats or a malformed config count as disabled.
                        if (!TextUtils.isEmpty(dailyVideoConfig)) {
                            try {
                                val dailyVideo = JSONObject(dailyVideoConfig).optInt("dailyvideo")
                                // Offered only to players who have already played at least one match
                                videoEnabled = userStats != null &&
                                    (userStats.m?.p ?: 0) + (userStats.c?.p ?: 0) + (userStats.sc?.p ?: 0) > 0 &&
                                    dailyVideo == 1
                            } catch (e: Exception) {
                                e.printStackTrace()
                                CommonUtil.logException(e)
                                videoEnabled = false
                            }
                        }

                        if (videoEnabled) {
                            if (freeBonusDialog == null) {
                                freeBonusDialog = FreeBonusDialog(this)
                            }
                            if (!freeBonusDialog!!.isShowing) {
                                isDialogShowing2 = false
                                val dialog = freeBonusDialog!!
                                dialog.adHelper = RewardActionListener(this)
                                // DismissHandler kind 1 is told when the offer closes, and
                                // RewardActionListener plays the ad when the player accepts.
                                dialog.setOnDismissListener(DismissHandler(this, 1))
                                freeBonusDialog!!.show()
                                showed = true
                            }
                        }
                        return showed
                    }
                    "DailyRewardWallDialog" -> {
                        // Every early return below leaves the wall unshown and reports false, so
                        // the dialog queue is told nothing was displayed.
                        pendingDialogId = -1
                        if (isFinishing || isDestroyed) {
                             return false
                        }
                        
                        if (isRewardShown || isGameFragmentVisible()) {
                            return false
                        }

                        val game = getGameFragment()
                        val isGameStarted = game != null && game.isAdded && !isFinishing
                        if (isGameStarted) {
                            return false
                        }

                        if (stateSaved) {
                            return false
                        }

                        if (isFirstSession) {
                            return false
                        }

                        if (supportFragmentManager.isStateSaved) {
                            return false
                        }

                        if (!isActivityVisible) {
                            return false
                        }

                        val videoDialog: Dialog? = watchVideoDialog
                        val powerUpDialog: Dialog? = powerUpByAdsDialog
                        if ((videoDialog != null && videoDialog.isShowing) || (powerUpDialog != null && powerUpDialog.isShowing)) {
                            // Try again once the power-up dialogs are gone
                            Handler(Looper.getMainLooper()).postDelayed(MainActivityTask(this, 12), 1500L)
                            return false
                        }

                        if (dailyRewardWallDialog != null && dailyRewardWallDialog!!.isShowing || DailySpinWheelRdb.getInstance().stats == null) {
                             return false
                        }

                        // The wall is offered only when stats.rewardClaimed is false.
                        val canShowWall = DailySpinWheelRdb.getInstance().stats != null && !DailySpinWheelRdb.getInstance().stats!!.rewardClaimed
                        if (!canShowWall) {
                            val spinStats: DailySpinStats = DailySpinWheelRdb.getInstance().stats!!
                            // When the wall is not offered, stats.videoWatched is set and no ad is loaded,
                            // the bonus video dialog is queued in its place.
                            if (spinStats.videoWatched && !isAdLoaded) {
                                DialogManager.getInstance(this).addDialog(1, "DailyBonusVideoDialog")
                                return false
                            }
                        }
                        Objects.requireNonNull(DailySpinWheelRdb.getInstance().stats)

                        // Even when the wall can still be claimed, a watched video without a
                        // loaded ad queues the bonus video dialog instead of the wall.
                        if (canShowWall) {
                            if (DailySpinWheelRdb.getInstance().stats != null && DailySpinWheelRdb.getInstance().stats!!.videoWatched && !isAdLoaded) {
                                DialogManager.getInstance(this).addDialog(1, "DailyBonusVideoDialog")
                                return false
                            }

                            // Cleared so the next check sees no loaded ad until one is loaded
                            // again.
                            isAdLoaded = false
                            if (dailyRewardWallDialog == null) {
                                dailyRewardWallDialog = DailyRewardWallDialog()
                            }
                            if (!dailyRewardWallDialog!!.isShowing) {
                               // DialogActionListener kind 1 connects the wall's result to the
                               // dialog queue's listener; a wall that is already showing is left
                               // alone.
                               dailyRewardWallDialog!!.resultCallback = DialogActionListener(this, listener, 1)
                            } else {
                                return false
                            }
                            
                            if (isFinishing || isDestroyed || stateSaved) {
                                return false
                            }

                            val currentGame = getGameFragment()
                            if (currentGame != null && currentGame.isAdded && !isFinishing) {
                                return false
                            }
                            if (supportFragmentManager.isStateSaved) {
                                return false
                            }

                            val lobby = getLobbyFragment()
                            if (lobby == null || !lobby.isVisible) {
                                return false
                            }
                            val visibleGame = getGameFragment()
                            if (visibleGame != null && visibleGame.isVisible) {
                                 return false
                            }

                            // Marked pending before show() and cleared again if the show throws,
                            // so the flag stays set only for a wall that actually reached the
                            // screen.
                            dailyRewardPending = true
                            try {
                                dailyRewardWallDialog!!.show(supportFragmentManager, "DailyRewardWallDialog")
                            } catch (e: IllegalStateException) {
                                dailyRewardPending = false
                                 return false
                            } catch (e: Exception) {
                                 CommonUtil.logException(e)
                                dailyRewardPending = false
                                 return false
                            }
                            
                            // From here on showPendingDialog will not offer the wall again, and an
                            // analytics event records that the rewarded placement was available.
                            isRewardShown = true
                            AnalyticsHelper.logPlacementEvent("rewarded_available", "Daily Bonus Wall")
                            
                            val spinStats = DailySpinWheelRdb.getInstance().stats
                            // Queues the spin dialog behind the wall while stats.spinAvailable is true.
                            if (spinStats != null && spinStats.spinAvailable) {
                                DialogManager.getInstance(this).addDialog(2, "DailySpinDialog")
                            }
                            return true
                        }

                        if (DailySpinWheelRdb.getInstance().stats == null) {
                            val rdb = DailySpinWheelRdb.getInstance()
                            getValidUserId()
                            rdb.fetchStatus(null)
                        }
                        return false
                    }
                    "DailyDoubleRewardWallDialog" -> {
                        // The double reward wall is rebuilt on every request: an old instance is
                        // dismissed and replaced, so its dismiss callback always reports to the
                        // current listener.
                        if (isFinishing || stateSaved || context == null) return false
                        
                        pendingDialogId = -1
                        
                        if (doubleDailyRewardWallDialog != null) {
                            try { doubleDailyRewardWallDialog!!.dismiss() } catch (e: Exception) {}
                        }
                        doubleDailyRewardWallDialog = null
                        doubleDailyRewardWallDialog = DoubleDailyRewardWallDialog()
                        doubleDailyRewardWallDialog!!.dismissCallback = DialogActionListener(this, listener, 0)
                        
                        if (!isFinishing && !stateSaved) {
                            doubleDailyRewardWallDialog!!.show(supportFragmentManager, "DoubleDailyRewardWallDialog")
                            return true
                        } else {
                             return false
                        }
                    } 
                    "DailySpinDialog" -> {
                        // showExitDialog builds and shows the daily spin wheel view and returns
                        // whether that happened.
                        if (currentFragment.activity is MainActivity) {
                            return (currentFragment.activity as MainActivity).showExitDialog(currentFragment, listener)
                        }
                        return false
                    }
                    "LastMatchStatusDialog" -> {
                         // This entry is logged as an exception and reported as not shown.
                         try {
                             throw NullPointerException()
                         } catch (e: Exception) {
                              CommonUtil.logException(e)
                              return false
                         }
                    }
                }
                return false
            }
            // A lobby-source request while the lobby fragment is not attached can still raise the
            // update prompt.
            if ("AutoUpdateDialog" == name) {
                return checkAppVersionUpdate(listener)
            }
        }
        
        return false
    }

    /**
     * Compares the saved buddy count with the stored allowance: 10 buddies against an allowance of
     * 10 counts as reached. With no saved buddies the count is 0.
     */
    override fun isBuddyRequestLimitReached(showToast: Boolean): Boolean {
        val buddyLimit = getBuddies()?.size ?: 0
        val noOfRequestSentToBuddyAllowed = Storage.getInstance().getNoOfRequestSentToBuddy()

        if (buddyLimit >= noOfRequestSentToBuddyAllowed) {
            if (showToast) {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = getString(R.string.exceed_no_of_frns)
                toast.show()
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Always replaces any current wait dialog. The new one is added without a container, under the
     * tag that dismissPleaseWaitDialog looks up, with commitAllowingStateLoss; when the activity
     * is finishing or its state is saved it is created but not added.
     */
    override fun showPleaseWaitDialog(cancelable: Boolean) {
        dismissPleaseWaitDialog()
        pleaseWaitDialog = PleaseWaitDialog()
        pleaseWaitDialog!!.setCancelable(cancelable)
        if (isFinishing || stateSaved) {
            return
        }

        val transaction = supportFragmentManager.beginTransaction()
            .add(0, pleaseWaitDialog!!, "pleaseWaitDialog")

        transaction.commitAllowingStateLoss()
    }

    /**
     * True only for a game fragment that is on screen; isGameFragmentActive asks instead whether
     * the game is not paused.
     */
    fun isGameFragmentVisible(): Boolean {
        return getGameFragment() != null && getGameFragment()!!.isVisible && !isFinishing
    }

    /**
     * Preloads a rewarded interstitial, then shows the power-up video offer over a visible game.
     * The dialog is built once, so the callback from the first call is the one it keeps.
     */
    fun showWatchVideoForPowerUpDialog(callback: Callback?) {
        InitRewardedInterstitial.init(this)
        InitRewardedInterstitial.loadRewardedInterstitialAd(null, null)
        if (watchVideoDialog == null) {
            watchVideoDialog = WatchVideoForPowerUpDialog(this, WatchVideoCallback(this, callback))
        }
        if (!isFinishing && isGameFragmentVisible()) {
            watchVideoDialog!!.setCancelable(true)
            val dialog = watchVideoDialog!!
            if (!dialog.isShowing) {
                dialog.show()
                // The countdown begins one second after the dialog appears, in the same way
                // onResume restarts it.
                if (dialog.timeLeftInSec >= 0) {
                    dialog.handler.postDelayed(dialog.countdownRunnable, 1000)
                }
            }
        }
    }

    /**
     * Checks that the dialog fields are cleared rather than whether the dialogs are on screen;
     * only the first-launch dialog is checked for visibility.
     */
    fun noDialogsShowing(): Boolean {
        return (dailySpinWheelDialog == null && twoButtonDialog == null && dailyRewardWallDialog == null &&
            doubleDailyRewardWallDialog == null && !(firstTimeLaunchDialog != null && firstTimeLaunchDialog!!.isVisible))
    }

    // Function to open the privacy policy in a browser
    fun openPrivacyPolicy() {
        val privacyPolicyUrl = "https://studio.example/privacy-policy/"

        try {
            // Create the intent
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl))

            // Check if the intent can be resolved before triggering it
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                // Provide a fallback UI in case no suitable app handles the URL
                Toast.makeText(this, "No application available to open the link", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }

    /**
     * A game fragment that exists and is not paused counts as active even when it is hidden.
     */
    override fun isGameFragmentActive(): Boolean {
        val gameFragment = getGameFragment()
        return gameFragment != null && !gameFragment.isPaused
    }

    /**
     * Opens a game fragment under the tag "GF_move_", where getGameFragment finds it. The guest
     * popup is closed both through its field and by its tag, which also catches an instance the
     * field no longer points to.
     */
    override fun startMatchFragment(matchType: GameData.MatchType, totalRound: Int, totalPlayer: Int, botType: Int) {

        try {
            
            dismissPlayAsGuestPopup()
            try {
                val popup: Fragment? = supportFragmentManager.findFragmentByTag("playAsGuestPopup")
                if (popup is DialogFragment) {
                    popup.dismissAllowingStateLoss()
                }
            } catch (e: Exception) {
                CommonUtil.logException(e)
            }

            val gameFrag = supportFragmentManager.findFragmentByTag("GF_move_")
            gameFrag?.isVisible

            // With a game already on screen, only an offline match is replaced; an online match in
            // progress is left alone and the call does nothing.
            if (gameFrag != null &&
                gameFrag is GameFragment && gameFrag.isVisible) {

                if (gameFrag.matchType == GameData.MatchType.MATCH_OFFLINE) {

                    supportFragmentManager.beginTransaction().apply {
                        replace(
                            R.id.root_main_activity,
                            GameFragment.newInstance(
                                null,
                                matchType,
                                this@MainActivity,
                                null,
                                false,
                                totalRound,
                                totalPlayer,
                                botType
                            ),
                            "GF_move_"
                        )
                        commit()
                    }
                }

            } else if (!isFinishing && !stateSaved) {
                // gameInProgress is set only for a fresh game, not for the offline replacement
                // above.
                gameInProgress = true
                supportFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.root_main_activity,
                        GameFragment.newInstance(
                            null,
                            matchType,
                            this@MainActivity,
                            null,
                            false,
                            totalRound,
                            totalPlayer,
                            botType
                        ),
                        "GF_move_"
                    )
                    commit()
                }
            }
        } catch (e :Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }

    }

    /**
     * The buddy is saved to Storage and, when getBuddies has already loaded the set, to the
     * in-memory set as well.
     */
    override fun saveBuddy(name: String) {
        var savedBuddies = Storage.getInstance().getSavedBuddies()
        if (savedBuddies == null) savedBuddies = HashSet()
        savedBuddies.add(name)
        buddySet?.add(name)
        Storage.getInstance().setSavedBuddies(savedBuddies)
    }

    /**
     * The fragment is built once. Each call refreshes its timeline from Storage and adds it only
     * when neither this instance nor one found under its class-name tag is attached. It goes on
     * the back stack under the class name, so onBackPressed pops it.
     */
    fun showRewardAdsFragment() {
        if (rewardAdsFragment == null) {
            rewardAdsFragment = RewardAdsFragment()
            rewardAdsFragment!!.dismissCallback = RewardAdsDismissCallback(this)
            rewardAdsFragment!!.resumePending = false
        }

        val timelineJson = Storage.getInstance().getRewardTimelineData()
        if (timelineJson != null && timelineJson.isNotEmpty()) {
            try {
                val timeline = Gson().fromJson(timelineJson, RewardTimelineData::class.java)
                rewardAdsFragment!!.timelineData = timeline
                SoundHandler.playPopupSound(this)
            } catch (e: Exception) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
        }

        val f = supportFragmentManager.findFragmentByTag(RewardAdsFragment::class.java.name)
        if (!isFinishing && !stateSaved &&
            !rewardAdsFragment!!.isAdded &&
            !rewardAdsFragment!!.isVisible &&
            f !is RewardAdsFragment
        ) {
            try {
                supportFragmentManager.beginTransaction().apply {
                    addToBackStack(RewardAdsFragment::class.java.name)
                    add(R.id.root_main_activity, rewardAdsFragment!!, RewardAdsFragment::class.java.name)
                    commit()
                }
            } catch (e: Exception) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
        }
    }

    var dialogChooseRoom: DialogChooseRoom? = null

    /**
     * Created in onCreate with UpdateListener; clearSessionData ends its connection and drops it.
     */
    @JvmField
    var billingHelper: BillingManager? = null

    /**
     * Friend requests by sender id: showFriendRequest adds entries, respondToFriendRequest removes
     * them, and refreshNotifications drops the whole map. While it is null nothing is cached.
     */
    @JvmField
    var cachedFriends: HashMap<String?, UserNotificaitonData?>? = null

    var deepLinkData: String? = null

    /**
     * The daily task claim notice. onCreate hides it, and hideOverlay slides it out again.
     */
    @JvmField
    var overlayView: View? = null

    /**
     * Set by onLobbyReady; resumeMatch only rejoins a match after the lobby has resumed.
     */
    var isLobbyResumed = false

    @JvmField
    var isPermissionAsked = false

    var isFreeOfferTimerStarted = false

    var isDialogPending = false

    val finishingCheck = Runnable { isFinishing }

    /**
     * Match state JSON read by isMatchUnfinished and resumeMatch; resumeMatch clears both when it
     * starts the rejoin.
     */
    var playerStatusJson: String? = null

    var othersJson: String? = null

    @JvmField
    var lastActionTime = 0L

    val delayedAction = MainActivityTask(this, 0)

    val retryAction = MainActivityTask(this, 1)

    var timerTicks = 0

    val updateAction = MainActivityTask(this, 2)

    /**
     * Runs the callback at once when the permission is already granted. Otherwise a rationale
     * dialog is shown when the system asks for one, or the system prompt opens with request code
     * 5678, which onRequestPermissionsResult routes back to the stored callback.
     */
    fun requestLocationPermission(callback: LocationPermissionCallback) {
        locationPermissionCallback = callback
        if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            callback.onPermissionGranted()
            locationPermissionCallback = null
            return
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
            val rationaleCallback = LocationRationaleCallback(this)
            // The rationale appears only while twoButtonDialog2 is null; if one already exists the
            // call returns without prompting.
            if (twoButtonDialog2 == null) {
                twoButtonDialog2 = TwoButtonDialog(
                    this,
                    getString(R.string.alert),
                    getString(R.string.location_permission_message),
                    getString(R.string.yes),
                    getString(R.string.no),
                    true,
                    rationaleCallback
                )
                twoButtonDialog2!!.setOnDismissListener(DismissHandler(this, 0))
                twoButtonDialog2!!.show()
                return
            }
            return
        }
        ActivityCompat.requestPermissions(this, arrayOf("android.permission.ACCESS_FINE_LOCATION"), 5678)
    }

    // type 0: "HHHrs, MMMin, SSSec.", type 1: short form, otherwise "HH : MM"
    fun getRewardTimeText(type: Int): String {
        var time = ""
        if (!isFinishing) {
            val data = Storage.getInstance().rewardTimelineData
            if (!TextUtils.isEmpty(data)) {
                try {
                    val rewardTimeLineData = Gson().fromJson(data, RewardTimelineData::class.java)
                    if (rewardTimeLineData != null && rewardTimeLineData.coins != null) {
                        val timeBuilder = StringBuilder()
                        // Remaining seconds are the timeline length in minutes times 60 minus the
                        // seconds since rewardAgainTime. Example: 30 minutes with 605 seconds gone
                        // gives 1195, which is 0 h, 19 min, 55 s: type 0 yields "19Min, 55Sec.",
                        // type 1 gives "19mins", and any other type gives "00 : 19".
                        val time1 = System.currentTimeMillis() - Storage.getInstance().rewardAgainTime
                        val sinceWatched = TimeUnit.MILLISECONDS.toSeconds(time1)
                        val remaining = rewardTimeLineData.time * 60L - sinceWatched
                        val hours: Long = remaining / 3600
                        val minutes = remaining % 3600 / 60
                        val seconds = remaining % 60

                        if (type == 0) {
                            if (hours > 0) {
                                if (hours < 10) timeBuilder.append(0)
                                timeBuilder.append(hours)
                                timeBuilder.append("Hrs, ")
                            }
                            if (minutes > 0) {
                                if (minutes < 10) timeBuilder.append(0)
                                timeBuilder.append(minutes)
                                timeBuilder.append("Min, ")
                            }
                            if (seconds >= 0) {
                                if (seconds < 10) timeBuilder.append(0)
                                timeBuilder.append(seconds)
                                timeBuilder.append("Sec.")
                            }
                        } else if (type == 1) {
                            if (hours > -1 && minutes > -1) {
                                if (hours == 0L && minutes == 0L) {
                                    timeBuilder.append("1min")
                                } else if (hours == 0L) {
                                    // %2d pads to two characters, so 5 minutes reads " 5mins" with
                                    // a leading space.
                                    timeBuilder.append(String.format(Locale.ENGLISH, "%2dmins", minutes))
                                } else {
                                    timeBuilder.append(String.format(Locale.ENGLISH, "%2dh %2dm", hours, minutes))
                                }
                            }
                        } else {
                            if (hours > -1 && minutes > -1) {
                                timeBuilder.append(String.format(Locale.ENGLISH, "%02d : %02d", hours, minutes))
                            }
                        }

                        // Once the countdown has run out and every step has been claimed, progress
                        // starts over at 0 and the timeline is reported as "ACTIVE".
                        if (hours <= 0 && minutes <= 0 && seconds <= 0 && Storage.getInstance().rewardTimelineProgress >= rewardTimeLineData.coins.size) {
                            Storage.getInstance().setRewardTimelineProgress(0)
                            return "ACTIVE"
                        }

                        // An empty text, as type 1 gives for a negative remainder, is also
                        // reported as "ACTIVE"; missing or malformed data leaves the empty
                        // default.
                        time = if (timeBuilder.toString() != null && timeBuilder.toString().trim().isNotEmpty()) {
                            timeBuilder.toString()
                        } else {
                            "ACTIVE"
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    CommonUtil.logException(e)
                    e.printStackTrace()
                }
            }
        }
        return time
    }

    /**
     * Callers pass a coin amount here: handleCoinBalance and checkEntryCoins hand over the coins
     * needed, which showCoinsRewardDialog then compares with the balance.
     */
    fun setRewardStartTime(currentTime: Long) {
        if (isFinishing || stateSaved) return
        lastActionTime = currentTime
        // The flag is set before showCoinsRewardDialog() runs, so the restore code sees it.
        isGameRestoring = true
        showCoinsRewardDialog()
    }

    /**
     * Builds the invite deep link through Utilities with fixed title texts; the listener receives
     * the short link or the error.
     */
    override fun createInviteDeepLink(others: HashMap<String, Any>?, title: String, listener: CallbackForShortLink?) {
        if (!isFinishing) {
            Utilities.buildDeepLink(
                this,
                "Play CyraNix",
                "Invitation",
                "",
                others,
                title,
                packageName,
                listener
            )
        }
    }

    /**
     * Built once with the first call's callbacks and product list; later calls only show it again
     * when it is not already showing.
     */
    override fun showPowerUpByAdsDialog(
        gameFragmentCallbacks: GameFragmentCallbacks,
        skillsUsedCount: List<ProductDetails>
    ) {
        if (powerUpByAdsDialog == null) {
            powerUpByAdsDialog =
                PowerUpByAdsDialog(this, skillsUsedCount, PowerUpCallback(this, gameFragmentCallbacks))
        }
        if (!isFinishing) {
            powerUpByAdsDialog!!.setCancelable(true)
            if (powerUpByAdsDialog!!.isShowing.not()) {
                powerUpByAdsDialog!!.show()
            }
        }
    }

    /**
     * Acknowledges the purchase, then gives feedback. The subscription product stores its order id
     * and starts the see-cards power in a visible game; any other product shows a toast for each
     * matching coin or cash shop item.
     */
    fun handlePurchase(it: Purchase) {
        // Acknowledge the purchase, connecting the billing client first when needed
        val manager = billingHelper
        if (manager != null) {
            // When the billing client is not connected, the acknowledgement goes to
            // BillingCallbacks kind 0 and runs once the connection is set up.
            val acknowledgeTask = Runnable { manager.acknowledgePurchase(it) }
            if (manager.connected) {
                acknowledgeTask.run()
            } else {
                val billingClient: BillingClient? = manager.client
                billingClient?.startConnection(BillingCallbacks(0, manager, acknowledgeTask))
            }
        }

        if (it.products.contains("powerup.subs.2".lowercase())) {
            Storage.getInstance().setSubscriptionOrderId(it.orderId)
            val fragment: GameFragment? = this.getGameFragment()
            if (fragment != null && fragment.isVisible) {
                fragment.startSeeCards()
                fragment.setSecondaryViewVisible(false)
            }
            val toast =
                FontCache.CustomToast.getInstance()
            toast.message = getString(R.string.subscription_successful)
            toast.show()
        } else {
            if (it.products != null && mainViewModel.shopData.value != null) {
                if ((mainViewModel.shopData.value as Map<String?, ShopData?>)["COINS"] != null) {
                    val coins: List<ShopItem>? = ((mainViewModel.shopData.value as Map<String?, ShopData?>)["COINS"]!!).items
                    if (coins != null) {
                        for (s in coins) {
                            // Product ids are compared in lower case: a COINS item whose earnValue
                            // is "Coins_1000" matches a purchase of "coins_1000".
                            if (it.products.contains(s.earnValue.lowercase(Locale.getDefault()))) {
                                val toast = FontCache.CustomToast.getInstance()
                                toast.message = getString(R.string.coins_updated)
                                toast.show()
                            }
                        }
                    }
                }
                if ((mainViewModel.shopData.value as Map<String?, ShopData?>)["CASH"] != null) {
                    val cash: List<ShopItem>? = ((mainViewModel.shopData.value as Map<String?, ShopData?>)["CASH"]!!).items
                    if (cash != null) {
                        for (s in cash) {
                            if (it.products.contains(s.earnValue.lowercase(Locale.getDefault()))) {
                                val toast = FontCache.CustomToast.getInstance()
                                toast.message = getString(R.string.cash_updated)
                                toast.show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the coins of the first COINS shop item whose earnValue matches, ignoring case, using
     * that item's first quantity; an empty earnValue logs nothing.
     */
    fun trackPurchaseAnalytics(earnValue: String?) {
        if (!TextUtils.isEmpty(earnValue)) {
            val coins: List<ShopItem>? = ((mainViewModel.shopData.value as Map<String?, ShopData?>)["COINS"]!!).items
            if (coins == null || coins.size == 0) return
            for (s1 in coins) {
                if (s1.earnValue.equals(earnValue, ignoreCase = true)) {
                    AnalyticsHelper.logEarnVirtualCurrency(s1.itemQuantities[0].value.toLong(), "Purchase", "iap")
                    break
                }
            }
        }
    }

    /**
     * A surprise dialog that is already visible wins and the new surprise is dropped; otherwise
     * any old instance is replaced.
     */
    override fun showSurpriseDialog(surprise: JSONObject) {
        try {
            if (surpriseDialog != null && surpriseDialog!!.isVisible) return
            if (supportFragmentManager != null) {
                if (surpriseDialog != null) {
                    if (surpriseDialog!!.isVisible) surpriseDialog!!.dismiss()
                    surpriseDialog = null
                }
                surpriseDialog = SurpriseDialog(surprise)
                surpriseDialog!!.listener = FragmentCloseClickListener(this)
                surpriseDialog!!.show(supportFragmentManager, "SurpriseDialog")
                AnalyticsHelper.logPlacementEvent("rewarded_available", "Surprise Gift")
            }
        } catch (ex: Exception) {
            CommonUtil.logException(ex)
            ex.printStackTrace()
        }
    }

    /**
     * The analytics for the ftu return are logged before the server check, so they are recorded
     * even without a server URL. The claim reply goes to FtuReturnCallback through
     * GoResponseCallback kind 0.
     */
    fun claimFtuCoinsReturn(activity: MainActivity?) {
        if (FirebaseAuth.getInstance().currentUser == null) return
        try {
            logFtuCoinsReturn()
            if (!GoRewards.hasServerUrl()) return
            GoRewards.post(
                "/v1/rewards/ftu-return/claim",
                JSONObject(),
                GoResponseCallback(FtuReturnCallback(this, activity ?: this), 0)
            )
        } catch (e: Exception) {
            CommonUtil.reportException(e, listOf("ftuCoinsReturn"))
            e.printStackTrace()
        }
    }

    /**
     * Continues the sign-in that matches the login state from LogInUtil: state 4 logs in on the
     * main server with the stored config, 2 resumes the Facebook session, 3 finishes a Firebase
     * user, 7 needs nothing, and 1 or any other value starts a guest login. All results arrive at
     * authLogInCallback, and any process dialog is closed at the end.
     */
    fun checkLogInState() {
        if (FirebaseAuth.getInstance() != null) {
            LogInUtil.getInstance()
            val state = LogInUtil.getLoginState(FirebaseAuth.getInstance().currentUser)
            when (state) {
                4 -> {
                    setStatusSafely(false)
                    val config: MainServerConfig? = Storage.getInstance().userInfo
                    if (config != null) LogInUtil.getInstance()
                        .loginOnMainServer(mainViewModel, this, config, authLogInCallback)
                }
                1 -> startLogin()
                2 -> {
                    if (!CommonUtil.checkPlayServices(this)) {
                        authLogInCallback.onFailure()
                    } else {
                        setStatusSafely(false)
                        LogInUtil.getInstance()
                            .loginWithFacebookSession(this, authLogInCallback, mainViewModel)
                    }
                }
                3 -> {
                    setStatusSafely(false)
                    if (currentUser != null) LogInUtil.getInstance()
                        .onAuthSuccess(this, currentUser!!, authLogInCallback)
                }
                // state 7 needs no login step
                7 -> {}
                else -> startLogin()
            }
        }
        ProcessDialog.dismissDialog()
    }

    /**
     * Needs the stored local start and end of the limited window; a visible dialog blocks a second
     * one.
     */
    fun showBlitzModeTimeDialog(status: Boolean, c: Callback?) {
        if (isFinishing || stateSaved || Storage.getInstance().loacalBlitzModeLimtedStartTime == null || Storage.getInstance().loacalBlitzModeLimtedEndTime == null) {
            return
        }
        if (blitzModeTimeDialog == null || !blitzModeTimeDialog!!.isVisible) {
            blitzModeTimeDialog = BlitzModeTimeDialog()
            blitzModeTimeDialog!!.callback = c
            blitzModeTimeDialog!!.started = status
            blitzModeTimeDialog!!.show(supportFragmentManager, "blitzModeTimeDialog")
        }
    }

    /**
     * Each call starts a new thread for ApplyMutesRunnable; onPostResume calls it on every resume.
     */
    fun runInBackground() {
        Thread(ApplyMutesRunnable()).start()
    }

    /**
     * For login state 5 the avatar offered is the Facebook one, built as "fb_" plus the current
     * access token's user id; otherwise the text is empty.
     */
    fun showEditProfileDialog() {
        if (isFinishing || stateSaved) return
        if (editProfileDialog == null || !editProfileDialog!!.isVisible) {
            editProfileDialog = EditProfileDialog()
            LogInUtil.getInstance()
            val fbImage = if (LogInUtil.getLoginState(currentUser) == 5)
                "fb_" + AccessToken.getCurrentAccessToken()!!.userId
            else ""
            editProfileDialog!!.listener = this
            editProfileDialog!!.fbAvatar = fbImage
            SoundHandler.playPopupSound(this)
            editProfileDialog!!.show(supportFragmentManager, "editProfileDialog")
        }
    }

    /**
     * A match counts as unfinished when both stored JSON strings parse and their winners record
     * has no w1 entry yet.
     */
    fun isMatchUnfinished(): Boolean {
        if (playerStatusJson != null && othersJson != null) {
            val status = Gson().fromJson(playerStatusJson, PlayerStatus::class.java)
            val others = Gson().fromJson(othersJson, Others::class.java)
            if (status != null && others != null) {
                return others.w.w1 == null
            }
        }
        return false
    }

    // Rejoins the stored match when it has no winner yet
    fun resumeMatch(playerStatus: String?, others: String?) {
        // The parameters only gate the call: the JSON actually parsed is the one held in
        // playerStatusJson and othersJson.
        if (!isFinishing && playerStatus != null && others != null) {
            val status = Gson().fromJson(playerStatusJson, PlayerStatus::class.java)
            val matchOthers = Gson().fromJson(othersJson, Others::class.java)
            if (status == null || matchOthers == null) {
                dismissPleaseWaitDialog()
                return
            }
            val winners: Winners = matchOthers.w
            val hasWinner = winners.w1 != null
            val lValue = winners.l
            val bValue = winners.b
            val mode = matchOthers.m
            if (hasWinner) {
                dismissPleaseWaitDialog()
                return
            }
            // Rejoins at most once: a join or rejoin already under way, or a lobby that has not
            // resumed, goes straight to closing the wait dialog.
            if (!isJoiningMatch && !isRejoiningMatch && isLobbyResumed) {
                isRejoiningMatch = true
                // The stored values map onto startMatchFragment's arguments: mode picks the match
                // type (2 is a friends match, anything else random) and is also passed as the
                // round count, then b and l follow. Any negative value drops the rejoin and clears
                // the flag.
                if (mode >= 0 && bValue >= 0 && lValue >= 0) {
                    playerStatusJson = null
                    othersJson = null
                    startMatchFragment(
                        if (mode == 2) GameData.MatchType.MATCH_FRIENDS else GameData.MatchType.MATCH_RANDOM_PLAYERS,
                        mode,
                        bValue,
                        lValue
                    )
                    return
                }
                isRejoiningMatch = false
            }
        }
        dismissPleaseWaitDialog()
    }

    /**
     * Opens the NotificationDialog on tab 1 with the cached friend requests, under the
     * "userStatsDialog" tag; hasMore is set for Facebook users.
     */
    fun showUserStatsDialog() {
        if (isFinishing) return
        if (stateSaved) return
        if (notificationDialog == null || !notificationDialog!!.isVisible) {
            notificationDialog = NotificationDialog()
            LogInUtil.getInstance()
            val isFacebookUser = LogInUtil.isFacebookLogin(currentUser)
            notificationDialog!!.notificationData = cachedFriends
            notificationDialog!!.hasMore = isFacebookUser
            notificationDialog!!.initialTab = 1
            SoundHandler.playPopupSound(this@MainActivity)
            notificationDialog!!.show(supportFragmentManager, "userStatsDialog")
        }
    }

    /**
     * Loads the spin configuration and stats. Without a stored config and with a lobby present,
     * remote config is fetched and MainFragmentCallback handles the result. Missing stats are
     * fetched; otherwise a visible lobby redraws its spin entry.
     */
    fun loadDailySpinWheel() {
        if (Storage.getInstance().dailySpinWheelConfig == null) {
            val fragment: LobbyFragment? = getLobbyFragment()
            if (fragment != null) {
                try {
                    val configLoader: FirebaseRemoteConfig? = FirebaseRemoteConfig.getInstance()
                    if (configLoader != null) {
                        configLoader.fetch().addOnCompleteListener(MainFragmentCallback(configLoader) as OnCompleteListener<Void>)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    CommonUtil.logException(e)
                }
            }
        }
        if (DailySpinWheelRdb.getInstance().stats == null) {
            getValidUserId()
            DailySpinWheelRdb.getInstance().fetchStatus(null)
        } else {
            val fragment: LobbyFragment? = getLobbyFragment()
            if (fragment != null && fragment.isVisible) {
                fragment.updateDailySpinWheel()
            }
        }
    }

    var navigationHelper: MultiActionTask? = null

    @JvmField
    var replayHolder: ReplayHolderInvoker? = null

    @JvmField
    var dailySpinView: View? = null

    var facebookLoginManager: CallbackManagerImpl? = null

    var frameContainer: FrameLayout? = null

    var result = false

    var invitedFbId: String? = null

    @JvmField
    var inviteMap: HashMap<String, Any?>? = null

    var isRefreshPending = false

    var isRewardPending = false

    var isResumePending = false

    val callbackHandler = MainActivityCallbackHandler(this, 7)

    /**
     * Inside instance code this name resolves to the activity's isFriendsListOpen, not the
     * companion's dialogShowing, so claimDailyWallReward sets isFriendsListOpen.
     */
    var dialogShowing by this::isFriendsListOpen

    val dialogDismissListener = MainActivityDialogHandler(this, 1)

    /**
     * Toggles the tables sheet: a call while it is showing just closes it. A new TablesManager is
     * made on every call, while the inflated view is kept in progressView and detached from its
     * old parent before the new dialog takes it.
     */
    fun showTablesDialog() {
        closeDrawer()
        if (progressView == null) {
            progressView = LayoutInflater.from(this).inflate(R.layout.tables, null, false)
        }
        tablesManager = TablesManager(this, progressView, titleCallback)
        if (TablesManager.currentDialog != null && TablesManager.currentDialog!!.isShowing()) {
            TablesManager.currentDialog!!.dismiss()
            return
        }
        val tablesView = tablesManager!!.view
        if (tablesView == null) {
            return
        }
        if (tablesView.getParent() != null) {
            (tablesView.getParent() as ViewGroup).removeView(tablesView)
        }
        val context = tablesManager!!.context
        TablesManager.currentDialog = AlertDialog.Builder(context).setView(tablesView).create()
        // The sheet slides in from the top edge.
        TablesManager.currentDialog!!.getWindow()!!.setGravity(Gravity.TOP)
        TablesManager.currentDialog!!.getWindow()!!.setWindowAnimations(R.style.SlidingDialogAnimation)
        TablesManager.currentDialog!!.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the dialog undimmed.
        TablesManager.currentDialog!!.getWindow()!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The window is made not focusable before show() so that showing it does not bring back
        // the hidden system bars.
        TablesManager.currentDialog!!.getWindow()!!.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        TablesManager.currentDialog!!.show()
        // The fixed system UI flags go on the decor view after show(), while the window is still
        // not focusable; that flag is cleared right after, so the sheet can take focus.
        TablesManager.currentDialog!!.getWindow()!!.getDecorView().setSystemUiVisibility(4871)
        TablesManager.currentDialog!!.getWindow()!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        // Full width, height fitted to the content.
        TablesManager.currentDialog!!.getWindow()!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        SoundHandler.playPopupSound(context)
    }

    /**
     * Shows the coins a multiplayer match earned; MainActivityCallbackHandler kind 14 receives the
     * dialog's response.
     */
    fun showEarnedCoinsDialog(coinsEarned: Int) {
        if (!isFinishing() && !stateSaved) {
            val dialog = EarnedCoinsFromMultiPlayerDialog()
            val callback = MainActivityCallbackHandler(this, 14)
            dialog.totalCoins = coinsEarned
            dialog.responseCallback = callback
            dialog.hostActivity = this
            dialog.show(supportFragmentManager, "earnedCoinsFromMultiPlayerDialog")
            return
        }
        isFinishing()
    }

    /**
     * Every path that is not stopped ends in openLobby(false). A visible daily spin view stops the
     * move, and a first session is marked done on the way.
     */
    fun continueAfterLogin() {
        if (findViewById<ViewGroup>(R.id.root_main_activity) != null) {
            val view = dailySpinView
            if (view != null && view.getVisibility() == View.VISIBLE) {
                return
            }
        }
        val loginFragment: Fragment? = findLoginFragment()
        if (loginFragment != null && loginFragment.isVisible()) {
            openLobby(false)
            return
        }
        if (Storage.getInstance().isFirstSession()) {
            Storage.getInstance().setFirstSession(false)
            openLobby(false)
            return
        }
        openLobby(false)
    }

    /**
     * Without Play Services the login fails at once. A user not yet on Facebook goes through the
     * Facebook login with the public_profile and user_friends read permissions;
     * FacebookLoginCallback gets the outcome, which reaches callbackManager through
     * onActivityResult. A Facebook user goes straight on.
     */
    fun loginWithFacebook() {
        if (!CommonUtil.checkPlayServices(this)) {
            authLogInCallback.onFailure()
            return
        }
        LogInUtil.getInstance()
        if (!LogInUtil.isFacebookLogin(currentUser)) {
            LogInUtil.getInstance()
            Utilities.logI(
                "MainA_fb_login",
                "onFacebookLogInAction() : logInState = " + LogInUtil.getLoginState(currentUser)
            )
            val permissions: List<String> = Arrays.asList(
                "public_profile",
                "user_friends"
            )
            Arrays.toString(permissions.toTypedArray())
            LogInUtil.getInstance()
            LogInUtil.loginWithReadPermissions(
                this,
                callbackManager!!,
                permissions,
                FacebookLoginCallback(this)
            )
            return
        }
        continueAfterLogin()
    }

    /**
     * Requests a push token only while none is registered for this account. The listener is scoped
     * to the activity, and Play Services tasks remove such listeners when the activity stops, so a
     * token arriving later is not delivered here.
     */
    fun fetchFcmToken() {
        if (!Storage.getInstance().isGcmIdRegistered()) {
            val task: Task<String> = FirebaseMessaging.getInstance().token
            task.addOnSuccessListener(this, MainActivityCallbackHandler(this, 1))
        }
    }

    /**
     * Enough coins and a sender name start the challenge, with the sender name used as the room
     * id; too few coins open the insufficient-coins flow with the amount. Either way the invite
     * map is cleared afterwards.
     */
    fun handleCoinBalance(coins: Long, senderName: String?) {
        if (CommonUtil.hasEnoughCoins(coins) && senderName != null && !senderName.isEmpty()) {
            onChallengeSent(senderName, null)
        } else if (!CommonUtil.hasEnoughCoins(coins)) {
            setRewardStartTime(coins)
        }
        if (this.inviteMap != null) {
            this.inviteMap!!.clear()
            this.inviteMap = null
        }
    }

    /**
     * Replaces the current screen with the tutorial; the deck list is handed over as the
     * tutorial's players, and the played count starts at -1.
     */
    fun showGameTutorial(
        deck: ArrayList<*>?,
        matchType: GameData.MatchType,
        extra: JSONObject?
    ) {
        if (isFinishing()) {
            return
        }
        try {
            val fm: FragmentManager = supportFragmentManager
            val ft = fm.beginTransaction()
            val bundle = Bundle()
            val fragment = GameTutorial()
            fragment.setArguments(bundle)
            // -1 leaves the bet room and the room type unassigned when the tutorial starts.
            fragment.pendingBidSeconds = -1
            fragment.mainActivity = this
            fragment.setPlayers(deck as List<Player>?)
            fragment.matchType = matchType
            fragment.infoJson = extra
            fragment.unusedState = true
            fragment.playedCount = -1
            ft.replace(R.id.root_main_activity, fragment, "GameTutorial")
            ft.commit()
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.message
        }
    }

    /**
     * Compares the app's own version code 4047 with the stored minimum. Example: a minimum of
     * "4050" is higher, so the prompt shows, cancelable unless the hard-stop flag makes it case 2.
     * A minimum at or below 4047, or none, shows nothing and returns false.
     */
    fun checkAppVersionUpdate(listener: DialogManager.OnDismissListener): Boolean {
        var updateState = 0
        val appVersion: Long = 4047L
        val minSupportedVersion: String? = Storage.getInstance().getMinSupportedAppVersion()
        if (minSupportedVersion != null && !minSupportedVersion.isEmpty() && appVersion < minSupportedVersion.toLong()) {
            if (!Storage.getInstance().isHardAppStop()) {
                updateState = 1
            } else {
                updateState = 2
            }
        }
        return if (updateState < 2) {
            if (updateState == 1) showUpdateDialog(1, listener) else false
        } else {
            showUpdateDialog(2, listener)
        }
    }

    /**
     * Handles a launch or new intent in three ways: push extras with a "type", push extras
     * carrying a "data" JSON, and a deep link URI. The first two can act at once or be stored for
     * the lobby; the URI is examined after either.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        if (intent.hasExtra("type")) {
            val type = intent.getStringExtra("type")!!
            intent.getStringExtra("sName")
            intent.getStringExtra("sAvatar")
            val entryFee = intent.getStringExtra("entryFee")
            val roomId = intent.getStringExtra("roomId")
            val matchId = intent.getStringExtra("betId")
            val rounds = intent.getStringExtra("noOfRounds")
            // Type "1" or "fip" joins a room by id and fee; "6" creates a room from bet id, fee
            // and rounds, tagged "FCM".
            when (type) {
                "1", "fip" -> duplicateInstanceList(roomId, entryFee)
                "6" -> createRoom(matchId, entryFee, rounds, "FCM")
            }
            // An existing lobby gets the intent now; otherwise a non-empty type is kept, with the
            // intent's extras, in navigationHelper to act on later.
            if (getLobbyFragment() != null) {
                getLobbyFragment()!!.handleIntent(intent)
            } else if (!type.isEmpty()) {
                navigationHelper = MultiActionTask(4, this, intent.extras)
            }
        } else {
            val fcmData = intent.getStringExtra("data")
            if (getLobbyFragment() != null && getLobbyFragment()!!.isResumed()) {
                // The data JSON is dispatched now only when the lobby is resumed; otherwise it is
                // saved as the pending FCM action for later.
                if (fcmData != null) {
                    CommonActionHandler.dispatchFcmMessage(this, Gson().fromJson<Map<String, String>>(fcmData, object :
                        TypeToken<Map<String, String>>() {}.getType()))
                }
            } else {
                Storage.getInstance().setFCMAction(fcmData)
            }
        }
        try {
            val data = intent.data
            if (data != null) {
                try {
                    // The whole URI is decoded before parsing, so encoded separators inside it
                    // become real ones. Bet id plus rounds create a room, room fee plus room id
                    // join one, and uId plus fbId come from an invite link; a missing partner key
                    // throws and is logged.
                    val url = URL(URLDecoder.decode(data.toString(), "UTF-8"))
                    val params = parseQueryParams(url)
                    if (params.containsKey("noOfRounds") && params.containsKey("betId")) {
                        createRoom(
                            params["betId"]!![0],
                            params["roomFee"]!![0],
                            params["noOfRounds"]!![0],
                            "DYNAMICLINK"
                        )
                    } else if (params.containsKey("roomFee") && params.containsKey("roomId")) {
                        duplicateInstanceList(params["roomId"]!![0], params["roomFee"]!![0])
                    } else if (params.containsKey("uId") && params.containsKey("fbId")) {
                        onInviteLinkReceived(params["uId"]!![0], params["fbId"]!![0])
                    }
                } catch (e: Exception) {
                    CommonUtil.logException(e)
                    e.printStackTrace()
                }
            }
        } catch (e2: Exception) {
            CommonUtil.logException(e2)
            e2.printStackTrace()
        }
    }

    /**
     * Shows the wait dialog with value as its cancelable flag, logging rather than throwing when
     * that fails.
     */
    fun setStatusSafely(value: Boolean) {
        try {
            showPleaseWaitDialog(value)
        } catch (e: Exception) {
            CommonUtil.logException(e)
        }
    }

    /**
     * Offline, friends and Wi-Fi matches never need coins. For the others the room price comes
     * from RtmShared with -1 rounds counted as 1, and a short balance opens the insufficient-coins
     * flow and returns false.
     */
    fun checkEntryCoins(type: GameData.MatchType, betAmount: Int, rounds: Int): Boolean {
        if (type != GameData.MatchType.MATCH_OFFLINE && type != GameData.MatchType.MATCH_FRIENDS && type != GameData.MatchType.MATCH_WIFI_CYRANIX) {
            val requiredCoins = RtmShared.findRoomValue(
                if (rounds == -1) 1 else rounds,
                betAmount
            )
            if (!CommonUtil.hasEnoughCoins(requiredCoins)) {
                setRewardStartTime(requiredCoins.toLong())
                FontCache.CustomToast.getInstance()
                    .message = "Not Enough Coins"
                return false
            }
        }
        return true
    }

    /**
     * Stores the number format, then redraws the lobby's coin total without spaces while the lobby
     * is attached to a live activity.
     */
    fun updateCoinDisplay(numericFormat: Int) {
        if (isFinishing()) {
            return
        }
        Storage.getInstance().setNumericFormat(numericFormat)
        val lobbyFragment = getLobbyFragment()
        if (lobbyFragment != null && lobbyFragment.getContext() != null && lobbyFragment.getActivity() != null &&
                lobbyFragment.getActivity()!!.isFinishing().not() && lobbyFragment.coinsText != null) {
            val coins = Storage.getTotalCoins()
            lobbyFragment.coinsText!!.setText(
                Utilities.getCoinCountText(coins, 10000L)
                    .replace(" ", "")
            )
            if (lobbyFragment.coinsContainerView != null) {
                lobbyFragment.coinsContainerView!!.requestLayout()
            }
        }
    }

    /**
     * An offline match with "stmd" set, no entry amounts (-1 for both) and 5 as the deck.
     */
    fun startOfflineMatch(deck: ArrayList<*>?) {
        val offlineConfig = JSONObject()
        try {
            offlineConfig.put("stmd", true)
        } catch (e: JSONException) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
        startGameFragment(deck, GameData.MatchType.MATCH_OFFLINE, offlineConfig, -1, -1, 5)
    }

    /**
     * With a Firebase user and a stored user id, states 5 and 6 or a device without Play Services
     * stop here, and any other state resumes the login. Without a signed-in user, success starts a
     * guest login and failure opens the lobby.
     */
    fun proceedWithSession(success: Boolean) {
        isBusy = success
        if ((if (FirebaseAuth.getInstance() != null) FirebaseAuth.getInstance()
                .currentUser else null) != null && Storage.getInstance()
                .getUserID() != null
        ) {
            LogInUtil.getInstance()
            val logInState =
                LogInUtil.getLoginState(
                    if (FirebaseAuth.getInstance() != null) FirebaseAuth.getInstance()
                        .currentUser else null
                )
            if (!Utilities.isPlayServicesAvailable(this) || logInState == 6 || logInState == 5) {
                return
            }
            checkLogInState()
            return
        }
        if (success) {
            startLogin()
        } else {
            openLobby(false)
        }
    }

    /**
     * Every branch ends in syncLoggedInUser; the match type does not change what happens.
     */
    fun handleGameExit() {
        val gameFragment = getGameFragment()
        if (gameFragment != null) {
            if (gameFragment.matchType === GameData.MatchType.MATCH_OFFLINE) {
                syncLoggedInUser()
                return
            }
            syncLoggedInUser()
            return
        }
        syncLoggedInUser()
    }

    /**
     * Needs a Firebase user and a stored user; otherwise a toast shows and the login resumes. The
     * mode goes into the "how" field, while the fixed 3 and rounds fill the two positions that
     * checkEntryCoins checks, with betAmount last.
     */
    fun startRandomMatch(betAmount: Int, rounds: Int, matchMode: String?) {
        if (currentUser != null && Storage.getInstance().getUser() != null) {
            Storage.getInstance().savePlayerStatsNodeData(null)
            val matchConfig = JSONObject()
            try {
                matchConfig.put("how", matchMode)
            } catch (e: JSONException) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
            startGameFragment(
                null, GameData.MatchType.MATCH_RANDOM_PLAYERS, matchConfig, 3, rounds,
                betAmount
            )
            return
        }
        val toast = FontCache.CustomToast.getInstance()
        toast.message = "Not Signed In"
        toast.show()
        checkLogInState()
    }

    /**
     * Claims the daily wall reward. The wait dialog shows and a 12-second MainActivityTask
     * carrying rewardId is armed, replacing any earlier one. The dismiss listener is held through
     * a WeakReference so a pending reply does not keep it reachable; only the time zone and the
     * reward flag reach the server.
     */
    fun claimDailyWallReward(rewardId: String?, success: Boolean) {
        setStatusSafely(false)
        dialogShowing = true
        if (pendingCallback != null) {
            mainHandler.removeCallbacks(pendingCallback!!)
            pendingCallback = null
        }
        pendingCallback = MainActivityTask(this, rewardId)
        mainHandler.postDelayed(pendingCallback!!, 12000L)
        val listenerRef = WeakReference(dialogDismissListener)
        val currentVersion: Int = 4047
        val extras = HashMap<String, Any?>()
        try {
            // The first zone id sharing the device's raw offset stands for the time zone; an
            // offset without zone ids sends an empty tz.
            val timeZones = TimeZone.getAvailableIDs(TimeZone.getDefault().rawOffset)
            if (timeZones != null && timeZones.size > 0) {
                extras["tz"] = timeZones[0]
            }
            extras["v"] = currentVersion
            extras["rewarded"] = success
            extras["os"] = "a"
            extras["v"] = currentVersion
            extras["kToken"] = ""
        } catch (e: Exception) {
            CommonUtil.logException(e)
        }
        if (GoRewards.hasServerUrl()) {
            var tzId = extras["tz"] as String? ?: ""
            val requestJson = JSONObject()
                .put("tz", tzId)
                .put("rewarded", success)
                .put("v", 4047)
                .put("kToken", "")

            val callback =
                RewardClaimCallback(1, listenerRef)
            GoRewards.post(
                "/v1/rewards/daily-wall/claim",
                requestJson,
                GoResponseCallback(
                    callback,
                    2
                )
            )
        }
    }

    /**
     * Records a room link and offers the join dialog. result stays true while the user is not
     * signed in, marking the link as waiting; signed in, the dialog opens when there is no game or
     * only a visible offline one.
     */
    fun duplicateInstanceList(roomId: String?, entryFee: String?) {
        if (roomId != null && entryFee != null) {
            result = true
            pendingRoomId = roomId
            lastRoomCode = entryFee
            if (currentUser != null && Storage.getInstance().getUser() != null) {
                result = false
                Storage.getInstance().savePlayerStatsNodeData(null)
                // && binds tighter than ||, so this returns when finishing, or when the state is
                // saved and adsRemovedFlag is not set.
                if (isFinishing() || stateSaved && !adsRemovedFlag) {
                    return
                }
                try {
                    val gameFragment = getGameFragment()
                    if (gameFragment == null || (gameFragment.isVisible() &&
                            gameFragment.matchType === GameData.MatchType.MATCH_OFFLINE)
                    ) {
                        val dialog = JoinRoomDialogFromDynamicLink()
                        dialog.listener = MainActivityCallbackHandler(this, 15)
                        dialog.roomId = roomId
                        dialog.entryFee = entryFee
                        SoundHandler.playPopupSound(this)
                        // With the state already saved, the show is posted to the main handler
                        // through MultiActionTask 3 instead of running now.
                        if (stateSaved) {
                            mainHandler.post(MultiActionTask(3, this, dialog))
                        } else {
                            dialog.show(
                                supportFragmentManager,
                                "joinRoomDialogFromDynamicLink"
                            )
                        }
                        return
                    }
                    return
                } catch (e: Exception) {
                    CommonUtil.logException(e)
                    e.printStackTrace()
                    return
                }
            } else if (findLoginFragment() == null) {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = "Not Signed In."
                toast.show()
                checkLogInState()
            }
        }
    }

    var facebookHelper: CallbackManagerImpl? = null

    var customDailyRewardDialog: DoubleDailyRewardWallDialog? = null

    var isLoaded = false

    var offerWallDataClient: ResumeListener? = null

    var inviteSource: String? = null

    var mainView: View? = null

    @JvmField
    var isActivityDestroyed = false

    var isDailyVideoClaimRequested = false

    var isFirstFocus = true

    var isRestartPending = false

    @Volatile
    var isForeground = true

    /**
     * Dismisses the choose-room dialog when it is visible and forgets it; an IllegalStateException
     * from dismissing is logged.
     */
    fun dismissChallengeDialog() {
        if (!isFinishing && !isActivityDestroyed && dialogChooseRoom != null && dialogChooseRoom!!.isVisible) {
            try {
                dialogChooseRoom!!.dismiss()
            } catch (e: IllegalStateException) {
                CommonUtil.logException(e)
            }
            dialogChooseRoom = null
        }
    }

    /**
     * The result callback is removed before dismissal so the closing dialog delivers no further
     * result, then the field is cleared.
     */
    fun dismissDailyRewardWall() {
        isDialogShowing2 = false
        if (!isFinishing && !isActivityDestroyed) {
            val dialog = dailyRewardWallDialog
            if (dialog != null) {
                dialog.resultCallback = null
                if (dialog.isAdded) {
                    try {
                        dailyRewardWallDialog!!.dismiss()
                    } catch (e: IllegalStateException) {
                        CommonUtil.logException(e)
                    }
                }
                dailyRewardWallDialog = null
            }
        }
    }

    /**
     * The dialog is looked up by its tag rather than through the field, so an instance added
     * before recreation is dismissed as well.
     */
    fun dismissPleaseWaitDialog() {
        if (!isFinishing && !isActivityDestroyed) {
            try {
                if (!isFinishing && !isActivityDestroyed) {
                    pleaseWaitDialog = null
                    try {
                        val dialogFragment = supportFragmentManager.findFragmentByTag("pleaseWaitDialog")
                        if (dialogFragment != null) {
                            (dialogFragment as PleaseWaitDialog).dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    pleaseWaitDialog = null
                }
                if (pleaseWaitDialog != null) {
                    pleaseWaitDialog!!.dismiss()
                    pleaseWaitDialog = null
                }
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * The field is cleared in every case, even when the dialog was not showing or dismissing it
     * failed.
     */
    fun dismissFreeBonusDialog() {
        val dialog = freeBonusDialog
        if (dialog != null) {
            try {
                if (dialog.isShowing) {
                    freeBonusDialog!!.dismiss()
                }
            } catch (ignore: Exception) {
            }
        }
        freeBonusDialog = null
    }

    /**
     * Works only for a valid Facebook user. Saved buddies are returned directly when a listener
     * wants them; otherwise the friend list is requested from the server and
     * RewardAndBuddyFunction receives it. Every other case answers null.
     */
    fun fetchFriends(listener: Callback?) {
        if (getValidUserId() != null && LogInUtil.isFacebookLogin(currentUser)) {

            if (listener != null && getBuddies() != null) {
                listener.onResponse(getBuddies())
                return
            }

            if (GoRewards.hasServerUrl()) {
                val callback = RewardAndBuddyFunction(this, listener)
                GoRewards.request("GET", "/v1/friends/list", null, CallbackDispatcher(callback, 29))
            } else {
                if (listener != null) {
                    listener.onResponse(null)
                }
            }
        } else {
            if (listener != null) {
                listener.onResponse(null)
            }
        }
    }

    /**
     * Fetches the player's stats when a server URL is set and a user is stored;
     * StatsResponseHandler kind 0 handles the reply.
     */
    fun fetchUserStats() {
        if (!GoRewards.hasServerUrl()) {
            return
        }

        if (Storage.getInstance().getUser() == null) {
            return
        }
        GoRewards.request("GET", "/v1/me/stats", null, StatsResponseHandler(this, 0))
    }

    /**
     * Replaces whatever the info container holds with the given view.
     */
    open fun addInfolayout(v: View) {
        if (!isFinishing && fragmentContainer != null) {
            fragmentContainer!!.removeAllViews()
            fragmentContainer!!.addView(v)
        }
    }

    /**
     * Drops the process-wide helpers this activity used (analytics, fonts, toast, country reader,
     * friend cache, ad wrappers) so the next activity builds them fresh, and ends a ready billing
     * connection.
     */
    fun clearSessionData() {
        val startTime = System.currentTimeMillis()
        ServerTimeSyncer.getInstance().stopServerTimeSync()
        if (AnalyticsHelper.instance != null) {
            AnalyticsHelper.firebaseAnalytics = null
            AnalyticsHelper.instance = null
        }
        FontCache.getInstance()
        FontCache.instance = null
        ExtraState.extraItems?.also { it.clear() }
        ExtraState.extraItems = null
        FontCache.CustomToast.instance?.let {
            it.textView?.clear()
        }
        FontCache.CustomToast.instance = null
        CountryReader.instance = null
        LogInUtil.getInstance().friendCache.clear()
        InitInterstitial.clear()
        InitRewardedInterstitial.clear()
        InitRewardedAds.clear()
        InitGlobalBannerAd.clear()
        InitNativeAd.clear()
        val billing = billingHelper
        if (billing != null) {
            val client: BillingClient? = billing.client
            if (client != null && client.isReady) {
                client.endConnection()
                billing.client = null
            }
            billingHelper = null
        }
        val elapsed = System.currentTimeMillis() - startTime
    }

    fun popBackStack() {
        if (!isFinishing && supportFragmentManager != null && !isActivityDestroyed) {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Lazily creates the shared instance. The lock is this activity while the field is static, so
     * two activity instances do not exclude each other.
     */
    @Synchronized
    fun getLocalMultiplayer(): LocalMultiplayer {
        if (localMultiplayer == null) {
            localMultiplayer = LocalMultiplayer(this)
        }
        return localMultiplayer!!
    }

    /**
     * Saves the SKU and starts the subscription purchase only while the billing manager reports 0.
     * App-open ads are held back while the purchase flow is in front; onPurchaseHistoryLoaded ends
     * that.
     */
    fun launchSubscription(skuId: String) {
        Storage.getInstance().setSelectedSKUID(skuId)
        val billing = billingHelper
        // Only start a purchase once the billing connection reports state 0
        if (billing != null && billing.responseCode == 0) {
            BswAdsBridge.beginAppOpenSuppress()
            billingHelper!!.queryProductDetails(skuId, "subs")
        }
    }

    /**
     * Passes connectivity to whichever screen is up: the visible game's presenter, or the visible
     * lobby's animations and offline buttons. A visible local challenge screen is refreshed too,
     * and missing spin stats are fetched while the online flag is set.
     */
    fun onConnectionChanged(state: Boolean) {
        val gameFragment: GameFragment? = getGameFragment()
        if (gameFragment != null && gameFragment.isVisible && !isFinishing) {
            val imageView = findViewById<ImageView>(R.id.wifiIcon)
            imageView.visibility = View.GONE
            if (gameFragment.context != null) {
                val presenter: GamePresenter? = gameFragment.presenter
                if (presenter != null) {
                    presenter.setConnected(state)
                }
            }
        } else {
            val lobbyFragment: LobbyFragment? = getLobbyFragment()
            if (lobbyFragment != null && lobbyFragment.isVisible && !isFinishing) {
                ProcessDialog.dismissDialog()
                lobbyFragment.loadingProgressBar.visibility = View.GONE
                if (state) {
                    lobbyFragment.updateBlitzVisibility()
                    if (!lobbyFragment.tutorialRunning) {
                        lobbyFragment.refreshDailySpin()
                    }
                    if (lobbyFragment.blitzAnimationStarted) {
                        lobbyFragment.playBlitzModeAnimation()
                    } else {
                        lobbyFragment.startLobbyAnimations()
                    }
                } else {
                    lobbyFragment.setDailySpinAnimating(false)
                    lobbyFragment.playOfflineAnimation()
                    lobbyFragment.hideBlitzCountdown()
                }
                lobbyFragment.setOfflineModeButtons(state)
                lobbyFragment.resumeRefreshCallback.invoke()
            }
        }
        val dialog = supportFragmentManager.findFragmentByTag("LocalChallengeFragment") as? LocalChallengeFragment
        if (dialog != null && dialog.isVisible) {
            dialog.updateNetworkState()
        }
        if (isActivityVisible && DailySpinWheelRdb.getInstance().stats == null) {
            val rdb = DailySpinWheelRdb.getInstance()
            getValidUserId()
            rdb.fetchStatus(null)
        }
    }

    /**
     * Inputs are trimmed before use, so " 500 " becomes "500", and the second one is stored as
     * lastRoomCode. Not signed in means a toast and a login unless the login screen is up. Players
     * below the stored special room level get a locked message, and numbers that fail to parse are
     * logged.
     */
    fun createRoom(input4: String?, input3: String?, input2: String?, input1: String?) {
        if (input4 == null || input3 == null || input2 == null) {
            return
        }
        val betAmount = input4.trim { it <= ' ' }
        lastRoomCode = input3.trim { it <= ' ' }
        val noOfPlayers = input2.trim { it <= ' ' }
        if (currentUser == null || Storage.getInstance().getUser() == null) {
            if (findLoginFragment() == null) {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = "Not Signed In."
                toast.show()
                checkLogInState()
            }
            return
        }

        try {
            val playersCount = noOfPlayers.toInt()
            val amount = betAmount.toInt()
            val currentStats = Storage.getInstance().getUserStats().getM()
            if (currentStats != null && currentStats.getL() < Storage.getInstance().getSpecialRoomReqLevel()) {
                if (!isFinishing && applicationContext != null) {
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = getString(R.string.msg_vip_locked, Storage.getInstance().getSpecialRoomReqLevel())
                    toast.show()
                }
                return
            }
            startRandomMatch(playersCount, amount, input1)

        } catch (e: NumberFormatException) {
            e.printStackTrace()
            CommonUtil.logException(e)
        }
    }

    /**
     * Reads the stored recent buddies JSON into a set and hands it over; an empty store gives an
     * empty set, and no valid user hands over null.
     */
    fun fetchRecentBuddies(receiver: OnFunction2<Any?>) {
        if (getValidUserId() != null) {
            val collection = HashSet<String>()
            val recentBuddies = Storage.getInstance().getRecentBuddies()
            if (recentBuddies != null && !recentBuddies.isEmpty()) {
                val token = object : TypeToken<HashSet<String>>() {}
                collection.addAll(Gson().fromJson<Collection<String>>(recentBuddies, token.type))
            }
            receiver.invoke(collection)
            return
        }
        receiver.invoke(null)
    }

    /**
     * Opens the shop unless one is already visible. An existing shop fragment is brought back by
     * popping to its back stack entry, which stays because the flags are 0; otherwise a new one is
     * added under "ShopFragment".
     */
    override fun countingComplete() {
        if (!isFinishing && !isActivityDestroyed) {
            val manager = supportFragmentManager
            // Nothing to do while a shop fragment is already on screen
            for (frag in manager.fragments) {
                if (frag is InAppShopFragment && frag.isVisible) return
            }

            val existingShop = getShopFragment()
            if (existingShop != null) {
                manager.popBackStack("ShopFragment", 0)
            } else {
                val inAppShop = InAppShopFragment()
                val t = manager.beginTransaction()
                t.add(R.id.root_main_activity, inAppShop, "ShopFragment")
                t.addToBackStack("ShopFragment")
                t.commit()
            }
        }
    }

    /**
     * Closing the drawer also locks it closed, so it cannot be swiped open again until
     * openSideDrawer unlocks it.
     */
    fun closeDrawer() {
        if (drawerLayout != null) {
            val drawer = drawerLayout
            val gravity = androidx.core.view.GravityCompat.START
            if (drawer!!.isDrawerOpen(gravity)) {
                drawer.closeDrawer(gravity, true)

                drawerLayout!!.setDrawerLockMode(androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }
    }

    /**
     * Copies the multiplayer fields found under "m" in gameScreenIconConfig into the server stats:
     * subscription psb (s, e), es, cs and every key of tb. Example: {"m":{"es":5}} sets es to 5
     * and leaves the rest. Without the config or multiplayer stats nothing happens.
     */
    fun mergeServerStats(stats: UserStats) {
        val icon = gameScreenIconConfig ?: return
        val mp: MultiPlayerStats = stats.getM() ?: return
        val json = icon.optJSONObject("m") ?: return

        // Subscription (psb)
        val psbObj = json.optJSONObject("psb")
        if (psbObj != null) {
            val sub = UserSubscription()
            sub.setS(psbObj.optInt("s"))
            sub.setE(psbObj.optLong("e"))
            mp.setPsb(sub)
        }

        if (json.has("es")) {
            mp.setEs(json.optLong("es"))
        }

        if (json.has("cs")) {
            mp.setCs(json.optLong("cs"))
        }

        // Copy every key of "tb" into a map
        val tbObj = json.optJSONObject("tb")
        if (tbObj != null) {
            val map = HashMap<String, Any?>()
            val keys = tbObj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                map.put(key, tbObj.opt(key))
            }
            mp.setTb(map)
        }
    }

    /**
     * Sends at most one claim per activity instance, since nothing here resets the flag. Only the
     * time zone and reward flag go into the request, and the reply reaches the weakly held dialog
     * handler through CallbackDispatcher kind 27.
     */
    fun claimDailyVideoReward(rewarded: Boolean) {
        if (!isDailyVideoClaimRequested) {
            isDailyVideoClaimRequested = true
            val reference = WeakReference(dailyRewardCallback)
            val params = HashMap<String, Any>()
            try {
                val availableIDs = TimeZone.getAvailableIDs(TimeZone.getDefault().rawOffset)
                if (availableIDs != null && availableIDs.size > 0) {
                    params["tz"] = availableIDs[0]
                }
                if (rewarded) {
                    params["rewarded"] = true
                }
                params["os"] = "a"
                params["v"] = 4047
            } catch (e: Exception) {
                e.printStackTrace()
                CommonUtil.logException(e)
            }
            if (GoRewards.hasServerUrl()) {
                val timeZone = params["tz"] as String?
                val timeZoneId = timeZone ?: ""
                val rewardCallback = RewardClaimCallback(0, reference)
                val body = JSONObject().put("tz", timeZoneId).put("rewarded", rewarded)
                GoRewards.post("/v1/rewards/daily-video/claim", body, CallbackDispatcher(rewardCallback, 27))
            }
        }
    }

    /**
     * Acts once after setRewardStartTime, with lastActionTime holding the coins needed. A short
     * balance plus an unclaimed timeline step with coins opens the insufficient-coins dialog for
     * that step. Example: coins [100, 200, 500] with progress 1 offers 200. The stored amount is
     * cleared afterwards either way.
     */
    fun showCoinsRewardDialog() {
        if (isGameRestoring) {
            val actionTime = this.lastActionTime
            if (actionTime > 0L) {
                isGameRestoring = false

                if (!CommonUtil.hasEnoughCoins(actionTime)) {
                    val defaultFlag = InsufficientCoinsRewardDialog.DEFAULT_FLAG
                    val jsonString = Storage.getInstance().getRewardTimelineData()

                    if (jsonString != null && jsonString.length != 0) {
                        // The timeline must still have an unclaimed step
                        var hasNextStep: Boolean
                        try {
                            val timelineData = Gson().fromJson<RewardTimelineData>(
                                jsonString, RewardTimelineData::class.java
                            )
                            hasNextStep = timelineData != null && timelineData.coins != null && Storage.getInstance()
                                .getRewardTimelineProgress() < timelineData.coins.size
                        } catch (e: Exception) {
                            e.printStackTrace()
                            hasNextStep = false
                        }

                        if (hasNextStep) {
                            val jsonString2 = Storage.getInstance().getRewardTimelineData()
                            var coinsToGive: Long = 0
                            if (jsonString2 != null && jsonString2.length != 0) {
                                try {
                                    val row = Gson().fromJson<RewardTimelineData>(
                                        jsonString2, RewardTimelineData::class.java
                                    )
                                    if (row != null && row.coins != null) {
                                        val index =
                                            Storage.getInstance().getRewardTimelineProgress()
                                        if (index < row.coins.size) {
                                            coinsToGive = row.coins.get(index).toLong()
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    coinsToGive = 0
                                }
                            }

                            if (coinsToGive > 0 && !isFinishing && !isActivityDestroyed) {
                                if (insufficientCoinsDialog == null || !insufficientCoinsDialog!!.isShowing) {
                                    insufficientCoinsDialog =
                                        InsufficientCoinsRewardDialog(this, coinsToGive, MainActivityCallbackHandler(this, 0), MainActivityCallbackHandler(this, 5))
                                    insufficientCoinsDialog!!.show()
                                }
                            }
                        }
                    }
                }
                this.lastActionTime = 0L
            }
        }
    }

    @JvmField
    var executor: ExecutorService? = null

    @JvmField
    var delayedHandler: Handler? = null

    @JvmField
    var hasPendingAction = false

    @JvmField
    var currentUserId: String? = null

    @JvmField
    val mainActivityCallbackHandler: MainActivityCallbackHandler =
        MainActivityCallbackHandler(this, 7)

    /**
     * Dismisses and drops the update prompt while the activity is alive.
     */
    fun dismissUpdateDialog() {
        if (twoButtonDialog != null && !isFinishing) {
            if (twoButtonDialog!!.isShowing) twoButtonDialog!!.dismiss()
            twoButtonDialog = null
        }
    }

    /**
     * Registers a guest on a background thread with the wait dialog up; without Play Services the
     * login fails at once.
     */
    fun startLogin() {
        if (CommonUtil.checkPlayServices(this)) {
            setStatusSafely(false)
            Thread(GuestRegisterTask(LogInUtil.getInstance(), mainViewModel, this, authLogInCallback)).start()
        } else authLogInCallback.onFailure()
    }

    /**
     * Shows the Facebook invite popup only when none is visible, a valid uid exists and the access
     * token has a user id.
     */
    override fun onRefresh() {
        if (inviteFriendsPopup == null
            || !inviteFriendsPopup!!.isAdded || !inviteFriendsPopup!!.isVisible
        ) {
            if (inviteFriendsPopup != null && inviteFriendsPopup!!.isVisible
                && !isFinishing && !stateSaved) {
                inviteFriendsPopup!!.dismiss()
                inviteFriendsPopup = null
            }
            if (!isFinishing && !stateSaved) {
                val userId = getValidUserId()
                if (userId != null) {
                    val accessToken = AccessToken.getCurrentAccessToken()
                    if (accessToken?.userId != null) {
                        val popup = InviteFriendsPopup()
                        inviteFriendsPopup = popup
                        val facebookId = AccessToken.getCurrentAccessToken()?.userId
                        popup.userId = userId
                        popup.facebookId = facebookId
                        SoundHandler.playPopupSound(this)
                        inviteFriendsPopup!!.show(supportFragmentManager, "inviteFriendsPopup")
                    }
                }
            }
        }
    }

    fun dismissPlayAsGuestPopup() {
        if (isFinishing || stateSaved) return
        if (playAsGuestPopup != null && playAsGuestPopup!!.isVisible) {
            playAsGuestPopup!!.dismiss()
            playAsGuestPopup = null
        }
    }

    /**
     * Resets the reward mission once its stored start time has been reached; a start time of 0
     * means none. checkTime adds the wait dialog.
     */
    fun resetRewardMission(callback: SuccessCallback, checkTime: Boolean) {
        val taskStartTime = Storage.getInstance().taskStartedTime
        if (System.currentTimeMillis() >= taskStartTime && taskStartTime != 0L) {
            if (checkTime && !isFinishing) setStatusSafely(false)
            if (GoRewards.hasServerUrl()) {
                GoRewards.post("/v1/rewards/mission/reset", JSONObject(),
                    GoResponseCallback(MainActivityResultHandler(this, callback, 0), 12))
            }
        }
    }

    /**
     * Forgets the settings, profile and stats dialogs so the next request creates new ones.
     */
    override fun onChallengeDismissed() {
        this.settingsDialog = null
        this.editProfileDialog = null
        this.userStatsDialog = null
    }

    fun dismissSettingsDialog() {
        if (isFinishing || stateSaved) return
        if (settingsDialog != null && settingsDialog!!.isVisible)
            settingsDialog!!.dismiss()
    }

    /**
     * Sends a "Coins Purchased" event carrying the coin balance and the product bought; any
     * failure is logged.
     */
    fun sendCoinsPurchasedEvent(coins: String?) {
        try {
            val country = CommonUtil.getCountryCode(this)
            val headerObject = JsonObject()
            headerObject.addProperty("versionName", "9.7.32")
            val userObject = JsonObject()
            userObject.addProperty("uniqueId", 1)
            userObject.addProperty("type", Storage.getInstance().userID ?: "")
            headerObject.addProperty("callType", 0)
            headerObject.addProperty("callName", "event")
            val objectData = JsonObject()
            objectData.addProperty("eId", "Coins Purchased")
            objectData.addProperty("appNm", "CyraNix")
            val userStats = Storage.getInstance().getUserStats()
            if (userStats != null) {
                objectData.addProperty("property1", userStats.m!!.c.toString())
            }
            objectData.addProperty("property2", coins)
            objectData.addProperty("country", country ?: "")
            val finalObject = JsonObject()
            finalObject.add("header", headerObject)
            finalObject.add("user", userObject)
            finalObject.add("data", objectData)
            CommonUtil.sendLogToServer(finalObject.toString())
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }

    /**
     * Adds ExitGameDialog as a back stack screen in place of the current one.
     */
    fun dismissExitGameDialog() {
        if (!isFinishing && !stateSaved) {
            val exitGameDialog = ExitGameDialog()
            val attachFragment: FragmentTransaction? = supportFragmentManager.beginTransaction()
                attachFragment?.addToBackStack("ExitGameDialog")
                attachFragment?.replace(R.id.root_main_activity, exitGameDialog, "ExitGameDialog")
                attachFragment?.commit()
        }
    }

    /**
     * The uid is parsed as an int for the logger, so a non-numeric uid ends in the logged
     * NumberFormatException. Dynamic info is sent only when it has changed, logging is enabled
     * with 1, and no send is already in progress.
     */
    fun logDynamicInfo() {
        val userId = getValidUserId()
        if (userId != null)
        try {
            LoggerStorage.getInstance().setUID(userId.toInt())
            if (LoggerStorage.getInstance().getUID() > 0 && LoggerStorage.getInstance().isDynamicInfoStatusChanged) {
                LoggerStorage.getInstance().setLastActiveDate(System.currentTimeMillis())
                LoggerStorage.getInstance().setNoOfDaysToLastActiveLastActiveDate()
                val dynamicInfoData = DynamicInfoData()
                dynamicInfoData.setUid(LoggerStorage.getInstance().getUID())
                dynamicInfoData.setLevel(LoggerStorage.getInstance().getLevel())
                dynamicInfoData.setMultiplayer_games_played(LoggerStorage.getInstance().multiPlayerGamesPlayed)
                dynamicInfoData.setCoins(LoggerStorage.getInstance().getCoins())
                dynamicInfoData.setNo_of_days_to_last_active(LoggerStorage.getInstance().getNoOfDaysToLastActiveLastActiveDate())
                dynamicInfoData.setIs_purchaser(LoggerStorage.getInstance().purchaser)
                dynamicInfoData.setIs_logged_in(LoggerStorage.getInstance().loggedIn)
                dynamicInfoData.setIs_rewarded(LoggerStorage.getInstance().rewarded)
                dynamicInfoData.setIs_subscribed(LoggerStorage.getInstance().subscribed)
                dynamicInfoData.setLast_active_date(LoggerStorage.getInstance().lastActiveDate)
                dynamicInfoData.setNo_of_friends(LoggerStorage.getInstance().noOfFriends)
                dynamicInfoData.setNo_of_buddy(LoggerStorage.getInstance().noOfBuddy)
                dynamicInfoData.setDaily_streak(LoggerStorage.getInstance().dailyStreak)
                dynamicInfoData.setApp_versioncode(LoggerStorage.getInstance().getAppVersionCode())
                if (!LoggerStorage.getInstance().dynamicInfoLoggingInProgress &&
                    Storage.getInstance().staticDynamicLogging == 1
                ) {
                    LoggerStorage.getInstance().dynamicInfoLoggingInProgress = true
                    val loginDataObject = JsonObject()
                    loginDataObject.addProperty("infoType", "2")
                    loginDataObject.add("data", Gson().toJsonTree(dynamicInfoData))
                    mainViewModel.loggingCyraNix(loginDataObject, DynamicInfoCallback())
                }
            }
        } catch (e: NumberFormatException) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }

    /**
     * Continues to the Facebook login step after the login screen reports success.
     */
    override fun onLoginSuccess() {
        AccessToken.getCurrentAccessToken()
        loginWithFacebook()
    }

    fun refreshIfActive() {
        if (!isFinishing) loginWithFacebook()
    }

    /**
     * Joins Facebook friends and notified buddies into one list, keeping duplicates, and asks the
     * server to notify them.
     */
    fun notifyFriendsList(facebookFriends: ArrayList<String?>?, notifiedFriendsSet: HashSet<String>?) {
        val combinedFriends = ArrayList<String?>()
        if (facebookFriends != null && !facebookFriends.isEmpty())
            combinedFriends.addAll(facebookFriends)
        if (notifiedFriendsSet != null && !notifiedFriendsSet.isEmpty())
            combinedFriends.addAll(notifiedFriendsSet)
        mainViewModel.notifyFriends(combinedFriends as ArrayList<String>, NoOpApiCallback())
    }

    /**
     * With the online flag false this shows the no_internet toast.
     */
    override fun onBackPressed2() {
        if (!this.isActivityVisible) {
            val toast = FontCache.CustomToast.getInstance()
            toast.message = getString(R.string.no_internet)
            toast.show()
        }
    }

    /**
     * Caches a new request, shows it, and five seconds later runs MainActivityTask 13; a previous
     * timer is cancelled first so only one runs.
     */
    fun showFriendRequest(senderMobile: String?, senderName: String?, senderUrl: String?, alreadyFriend: Boolean) {
        try {
            if (isFinishing || stateSaved) return
            if (!alreadyFriend && senderMobile != null && senderName != null && cachedFriends != null)
                cachedFriends!![senderMobile] = UserNotificaitonData().apply {
                    a = senderUrl
                    n = senderName
                    t = "1"
                    s = "3"
                }
            friendRequestDialog = FriendRequestRecived()
            friendRequestDialog!!.avatarUrl = senderUrl
            friendRequestDialog!!.senderName = senderName
            friendRequestDialog!!.alreadyFriends = alreadyFriend
            friendRequestDialog!!.isInOnlineGame = isGameFragmentActive()
            friendRequestDialog!!.callback = FriendRequestResponseHandler(this, senderMobile)
            if (isFinishing || stateSaved) return
            SoundHandler.playPopupSound(this)
            friendRequestDialog!!.show(supportFragmentManager, "friendRequestRecived")
            if (delayedHandler != null) {
                delayedHandler!!.removeCallbacksAndMessages(null)
                delayedHandler = null
            }
            delayedHandler = Handler()
            delayedHandler!!.postDelayed(MainActivityTask(this, 13), 5000)
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }

    /**
     * Sends static user info when logging is enabled; the install date is left out for an updated
     * install. The logged status and in-progress flag are set before sending.
     */
    fun logStaticInfo() {
        if (Storage.getInstance().staticDynamicLogging != 1) return
        val staticInfoData = StaticInfoData()
        staticInfoData.setUid(LoggerStorage.getInstance().getUID())
        staticInfoData.setAge(Storage.getInstance().userAge)
        staticInfoData.setApp_versioncode(LoggerStorage.getInstance().getAppVersionCode())
        staticInfoData.setReferrer(LoggerStorage.getInstance().referrer)
        staticInfoData.setCountry(LoggerStorage.getInstance().country)
        staticInfoData.setOs(LoggerStorage.getInstance().os)
        if (LoggerStorage.getInstance().isUpdated) staticInfoData.setInstall_date(null)
        else staticInfoData.setInstall_date(LoggerStorage.getInstance().installDate)
        LoggerStorage.getInstance().setStaticInfoLoggedStatus(1)
        LoggerStorage.getInstance().staticInfoLoggingInProgress = true
        val staticInfoDataObject = JsonObject()
        staticInfoDataObject.addProperty("infoType", "1")
        staticInfoDataObject.add("data", Gson().toJsonTree(staticInfoData))
        mainViewModel.loggingCyraNix(staticInfoDataObject, StaticInfoCallback())
    }

    /**
     * Action 1 accepts: it is refused at the buddy limit, logged, told to the server and the view
     * model, and the sender saved as a buddy. Any other action is only sent to the server; the
     * cached request is dropped either way.
     */
    fun respondToFriendRequest(action: Int, senderId: String?) {
        try {
            if (senderId == null || senderId.isEmpty()) return
            if (action == 1 && isBuddyRequestLimitReached(true)) return
            if (action == 1) AnalyticsHelper.logCbb(1)
            if (cachedFriends != null) cachedFriends!!.remove(senderId)

            if (senderId.isNotEmpty()) {
                GoRewards.post("/v1/friends/respond",
                    JSONObject().put("sUid", senderId).put("s", action),
                    FunctionDispatcher(16))
            }

            if (action == 1) {
                mainViewModel.friendAccepted(ArrayList(listOf(senderId)), NoOpApiCallback())
                saveBuddy(senderId)
            }
        } catch (e: Exception) {
            CommonUtil.logException(e, listOf("friendRequestAcceptedAndRejected"))
            e.printStackTrace()
        }
    }

    fun syncLoggedInUser() {
        val firebaseUser = currentUser
        if (firebaseUser != null) {
            LogInUtil.getInstance()
            LogInUtil.isFacebookLogin(firebaseUser)
        }
    }

    /**
     * Lazily copies the saved buddies; it stays null until something has been saved.
     */
    fun getBuddies(): HashSet<String>? {
        if (buddySet == null) {
            val savedBuddies = Storage.getInstance().savedBuddies
            if (savedBuddies != null)
                buddySet = HashSet(savedBuddies)
        }
        return buddySet
    }

    /**
     * Connects the wallet socket and registers the coin and friend callbacks once per activity,
     * then makes sure the socket belongs to the current uid and refreshes the stats. A game
     * reported before the friend callback existed is handed to it right away.
     */
    fun connectGameServer() {
        if (Storage.getInstance().user != null) {
            if (!challengeShown) {
                val regServer = RemoteConfig.getServerUrl()
                if (regServer != null) {
                    challengeShown = true
                    GoBackend.walletEnabled = true
                    if (GoBackend.socketClient == null) {
                        val sc = GoSocketClient(regServer, GoBackend.walletListener, "wallet")
                        GoBackend.socketClient = sc
                        sc.start()
                    }
                    GoBackend.coinCallback = MainActivityCallbackHandler(this, 3)
                    GoBackend.addCoinListener(CoinCountListener(this))

                    val cb = MainActivityCallbackHandler(this, 4)
                    GoBackend.friendCallback = cb
                    // hand over a game that arrived before the callback was registered
                    val existingGame = GoBackend.activeGame
                    GoBackend.activeGame = null
                    if (existingGame != null) GoBackend.mainHandler.post(GoResultTask(0, cb, existingGame))
                }
            }
            // The wallet socket follows the current uid: one open for the account before this
            // login (a guest who logged into an existing Facebook account) is opened again.
            val wallet = GoBackend.socketClient
            // The uid is read from the socket request's query. An account switch leaves another
            // uid there, so the old socket is closed with code 1000 and replaced.
            val walletUid = wallet?.webSocket?.request()?.url?.queryParameter("uid")
            if (wallet != null && walletUid != null && walletUid != currentUser?.uid) {
                wallet.wantConnected.set(false)
                wallet.webSocket?.close(1000, "client_close")
                val sc = GoSocketClient(wallet.serverUrl, GoBackend.walletListener, "wallet")
                GoBackend.socketClient = sc
                sc.start()
            }
            fetchUserStats()
        }
    }

    /**
     * Preloads a rewarded interstitial and replaces the screen with the mode selector; an ad
     * failure is ignored.
     */
    override fun onPlayClicked() {
        if (isFinishing || stateSaved) return
        try {
            InitRewardedInterstitial.init(this)
            InitRewardedInterstitial.loadRewardedInterstitialAd(null, null)
        } catch (e: Exception) {
            // ad preloading failures do not block opening the mode selector
        }
        val transaction: FragmentTransaction? = supportFragmentManager.beginTransaction()
        val mBuilder = transaction?.replace(R.id.root_main_activity, GameModeSelectorFragment(), null)
        mBuilder?.commit()
    }

    /**
     * Null until onCreate sets firebaseAuth.
     */
    val currentUser: FirebaseUser?
        get() = if (firebaseAuth != null) firebaseAuth!!.currentUser else null

    /**
     * Asks for an update. During an active game it only sets haveToShowAppBlockDialog and returns
     * false. Case 2 makes the dialog not cancelable, and dismissOnClick stays false so a click
     * does not close it.
     */
    fun showUpdateDialog(updateCase: Int, onDismissListener: DialogManager.OnDismissListener?): Boolean {
        return try {
            if (isFinishing) false
            else if (isGameFragmentActive()) {
                haveToShowAppBlockDialog = true
                false
            } else {
                dismissUpdateDialog()
                twoButtonDialog = TwoButtonDialog(
                    this,
                    getString(R.string.updateAvailable),
                    getString(R.string.updateAvailableMessage),
                    getString(R.string.update),
                    getString(R.string.later),
                    updateCase != 2,
                    UpdateDialogCallback(this)
                )
                twoButtonDialog!!.dismissOnClick = false
                twoButtonDialog!!.setOnDismissListener(DismissHandler(onDismissListener, 2))
                return if (!this.isFinishing) {
                    twoButtonDialog!!.show()
                    true
                } else {
                    false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtil.logException(e)
            false
        }
    }

    var inviteRoomType: String? = null

    var currentScreen = 0

    var inviteCode: String? = null

    @JvmField
    var weakReference: WeakReference<*>? = null

    var isDrawerOpened = false

    var isLobbyShown = false

    var isSignOutPending = false

    var isTwoButtonDialogShown = false

    @Volatile
    var isInForeground = true

    /**
     * Builds the daily spin wheel once and shows it. It needs the online flag, spin stats and spin
     * config, or it shows a toast and returns false. The dialog and its inflated view are cached,
     * so later calls only reattach the view to the spin root.
     */
    override fun showExitDialog(fragment: LobbyFragment, listener: DialogManager.OnDismissListener?): Boolean {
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
        if (dailySpinWheelDialog == null) {
            val dialogCallback = SpinEventListener(this@MainActivity, fragment, listener)
            // 1 when a spin is available, otherwise 0.
            val spinFlag = if (stats.spinAvailable) 1 else 0
            LogInUtil.getInstance()
            val isFacebookUser = LogInUtil.isFacebookLogin(currentUser)
            dailySpinWheelDialog = DailySpinWheelDialog(
                this, spinFlag, storage, stats, isFacebookUser, dialogCallback
            )
        }
        if (dailySpinView == null) {
            // From here the view is inflated and every cell and image is wired to the dialog once;
            // dailySpinView keeps the result.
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
            // Cells are stored in reverse: index 0 is cell 5 and index 4 is cell 1. The right
            // column follows the same order.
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
            val activityRef = WeakReference(activity)
            val spinAction: DailySpinWheelAction = dialog.onResultReady
            dialog.replayHolder = SpinWheelReplayHolder(replayRoot, activityRef, spinAction)
            // The spin button starts disabled; SpinWheelClickListener kind 3 handles its clicks.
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
                Glide.with(baseActivity)
                    .load(R.drawable.tap_to_spin)
                    .into(tapToSpinImage)
            }
            Glide.with(baseActivity)
                .load(R.drawable.daily_spin_calendar).into(dialog.lightImageC)
            Glide.with(baseActivity)
                .load(R.drawable.daily_bonus_friends).into(dialog.lightImageD)
            Glide.with(baseActivity)
                .load(boxGlowRes).into(dialog.lightImageA)
            Glide.with(baseActivity)
                .load(boxGlowRes).into(dialog.lightImageB)
            if (dialog.spinLabel != null) {
                dialog.spinLabel.setText(
                    Utilities.getCoinCountText(
                        Storage.getTotalCoins(),
                        10000L
                    ).replace(" ", "")
                )
            }
            dialog.pulseView.setAlpha(0.0f)
            dialog.helperView.setAlpha(0.0f)
            dialog.scoreboard.root.animate().translationY(dialog.scoreboard.getScaledHeight())
                .setDuration(0L).start()

            // Mode 0 fills the streak and friend columns.
            if (dialog.mode == 0) {
                var streakBonus = config.streakValue
                val gson = Gson()
                gson.toJson(streakBonus)
                if (streakBonus == null) {
                    // Without configured streak values every day shows 0.
                    streakBonus = intArrayOf(0, 0, 0, 0, 0)
                }

                val dayFmt = resources.getString(R.string.day_number)
                // Label A shows day 5 and label E day 1, with the matching streak values in labels
                // F to J.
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
                // The active left cell is freeSpins modulo 5 in the reversed order: freeSpins 7
                // gives index 2, cell 3, whose coin label H is highlighted.
                if (freeSpins > -1) {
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
                // The friend count used is the larger of the Facebook friend count and the streak.
                if (totalFriendCount < streakCount) {
                    totalFriendCount = streakCount
                }

                var matchedIndex = -1 // which row to highlight by default
                if (friendBonus != null) {
                    var i = 0
                    // Configured entries overwrite the defaults in map order. matchedIndex ends at
                    // the last entry whose count fits: keys 1, 10 and 25 with 12 friends give
                    // index 1.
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
                            friendMilestones[i] = Pair(label, coinStr)
                            i++
                        }
                    }
                }
                // Index 4 goes to the first right caption (K) and index 0 to the fifth (O),
                // matching the reversed cells.
                val rw5 = friendMilestones[4]!!
                val rw4 = friendMilestones[3]!!
                val rw3 = friendMilestones[2]!!
                val rw2 = friendMilestones[1]!!
                val rw1 = friendMilestones[0]!!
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
                    // The highlight is capped at the fifth entry; index 1 highlights cell 4 and
                    // its coin label T.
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
                // Without a replay, the five right cells get a grey, mirrored copy on top at 0.9
                // alpha, and the friend image is darkened.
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
                            darkOverlay.setImageDrawable(constantState.newDrawable().mutate())
                        } else {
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
            inflatedView.post(SpinWheelRunnable(dialog, inflatedView, 1))
            coinP.setAlpha(0f)
            dailySpinView = inflatedView
        }

        // The cached view is removed and added again so it sits on top of the spin root, then made
        // visible.
        if (dailySpinView != null && getDailySpinRoot() != null) {
            getDailySpinRoot()!!.removeView(dailySpinView)
            getDailySpinRoot()!!.addView(dailySpinView)
            dailySpinView!!.setVisibility(View.VISIBLE)
        }

        // Background music pauses while the wheel is up.
        SoundHandler.pauseMusic()
        SoundHandler.playPopupSound(this)
        return true
    }

    @JvmField
    var callbackManager: CallbackManagerImpl? = null

    var isResumedFromBackground = false

    @Volatile
    var canShowPopups = true

    val activityAction = MainActivityTask(this, 0)

    /**
     * The uids "1" and "2" are rejected: the user is signed out, login data and preferences are
     * cleared, a forced sign-out is logged and null is returned. Asking for the uid can therefore
     * end the session.
     */
    fun getValidUserId(): String? {
        val auth = FirebaseAuth.getInstance()
        val currentUser = auth?.currentUser ?: return null
        val uid = currentUser.uid ?: return null
        val isInvalidUid = uid == "1" || uid == "2"

        if (isInvalidUid) {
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

    /**
     * Opens the arena when enabled. A level past the data is clamped to the last one with the task
     * index at its task count: with 5 levels and level 7, level 4 is used.
     */
    fun showArenaBattle(initialMessage: String?, isTriggeredByCurrentUser: Boolean) {
        if (!isFinishing && !stateSaved && !supportFragmentManager.isStateSaved) {
            if (Storage.getInstance().getArenaBattleIsOn() == 0 || Storage.getInstance().getUserStats() == null) {
                return
            }
            val userStats = Storage.getInstance().getUserStats()
            if (userStats.getM() == null) return

            var playableLevel = userStats.getM().getD()
            var playableTaskIndex = userStats.getM().getG()
            if (playableLevel > ArenaData.getInstance().size - 1) {
                playableLevel = ArenaData.getInstance().size - 1
                playableTaskIndex = ArenaData.getInstance()[playableLevel].getTasks().size
            }

            val totalTasksInLevel = ArenaData.getInstance()[playableLevel].getTasks().size
            val arenaDialog = ArenaBattleFragment()
            arenaDialog.limitedBlitzOn = isTriggeredByCurrentUser
            arenaDialog.fromScreen = initialMessage
            arenaDialog.currentMissionNo = playableLevel
            arenaDialog.currentTaskNo = playableTaskIndex
            arenaDialog.tasksInCurrentMission = totalTasksInLevel
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.root_main_activity, arenaDialog, "ArenaBattleFragment")
            transaction.commit()
        }
    }

    /**
     * Opens the leaderboard on the back stack with the current uid.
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
     * Shows the banner only when ads are not removed and it is not yet visible.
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
     * Forwards SDK events to analytics once it is ready.
     */
    override fun logEvent(eventName: String?, params: Bundle?) {
        if (eventName != null && params != null) {
            if (AnalyticsHelper.firebaseAnalytics != null) {
                AnalyticsHelper.logEventInternal(eventName, params)
                Utilities.logD("AnalyticsHelper", "$eventName bundle  $params")
            }
        }
    }

    /**
     * Starts a friends challenge using type as the room id; with the online flag false only a
     * toast shows.
     */
    override fun onChallengeSent(type: String?, uid: String?) {
        if (!isActivityVisible) {
            val toast = FontCache.CustomToast.getInstance()
            toast.message = this.getString(R.string.no_internet)
            toast.show()
            return
        }

        Storage.getInstance().savePlayerStatsNodeData(null)

        if (type != null && !type.isEmpty()) {
            val data = JSONObject()
            try {
                data.put("roomId", type)
                data.put("challenge_mode", true)
                data.put("challenge_action", 1)
                data.put("uId", uid)
                startGameFragment(null, GameData.MatchType.MATCH_FRIENDS, data, 2, -1, 5)

            } catch (e: JSONException) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
        }
    }

    /**
     * The game fragment is found by its tag only.
     */
    fun getGameFragment(): GameFragment? {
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
     * Creates a bet room for a friend challenge: the saved room is cleared, and challenge_action 0
     * with betRoomId starts the friends match.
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

            startGameFragment(null, GameData.MatchType.MATCH_FRIENDS, data, 2, roomId, 5)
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
        if (friendsAndBuddyListDialog == null || !friendsAndBuddyListDialog!!.isAdded || !friendsAndBuddyListDialog!!.isVisible) {

            try {

                if (!isFinishing && !stateSaved) {
                    friendsAndBuddyListDialog?.dismiss()
                    friendsAndBuddyListDialog = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (!isFinishing && !stateSaved && this.getValidUserId() != null) {
                if (friendsAndBuddyListDialog == null) {
                    friendsAndBuddyListDialog = FriendsAndBuddyListDialog()
                }
                friendsAndBuddyListDialog!!.friendsEnabled = friendsEnabled
                friendsAndBuddyListDialog!!.buddiesEnabled = buddiesEnabled
                friendsAndBuddyListDialog!!.friendListCallback = callback
                friendsAndBuddyListDialog!!.startOnCbFriends = AccessToken.getCurrentAccessToken()?.userId != null
                SoundHandler.playPopupSound(this)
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

    override fun onProfileClicked() {
        if (!isFinishing && !stateSaved && userStatsDialog?.isVisible != true) {
            val userStats = Storage.getInstance().getUserStats()
            if (userStats == null || userStats.getM() == null) return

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
            if (lobby != null && lobby.isVisible) {
                val dialog = TryNewTableDialog()
                dialog.responseCallback = MainActivityCallbackHandler(this, 13)
                dialog.show(supportFragmentManager, "tryNewTableDialog")
            }
        }
    }

    /**
     * Routes results by request code: 12113 marks a share successful when the result is -1, 6839
     * reports the update flow outcome by toast, 9001 passes to super again, and other codes go to
     * the Facebook callback manager. Code 1000 gets only the first super call.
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

    /**
     * Opens the shop while the activity can still commit.
     */
    override fun onAddCoinsClick() {
        if (!isFinishing && !stateSaved) {
            countingComplete()
        }
    }

    /**
     * The checks run in order and the first match consumes the press. Overlay screens are popped
     * first, then game over, the game, the tutorial and the daily spin. The lobby and login
     * screens ask before exiting, and anything else falls back to openLobby(false).
     */
    override fun onBackPressed() {
        supportFragmentManager.fragments

        val localChatFragment = supportFragmentManager.findFragmentByTag("LocalChallengeFragment") as? LocalChallengeFragment
        // Hiding the keyboard does not consume the press; the checks below still run.
        if (localChatFragment?.isAdded == true) {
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
            // Leaving the shop also gives a pending insufficient-coins offer its chance to show.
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
                // While spinning, waiting for a reward or already closing, the press is consumed
                // without closing.
                if (!dailySpinWheelDialog!!.isSpinning && !dailySpinWheelDialog!!.isRewardPending && !dailySpinWheelDialog!!.isClosing) {
                    dailySpinWheelDialog!!.closeWithAction(SpinWheelDismissAction(this))
                }
                return
            }
        }
        if (getLobbyFragment() != null && getLobbyFragment()!!.isVisible) {
            dismissExitGameDialog()
            return
        }
        if (findLoginFragment() != null && findLoginFragment()!!.isVisible) {
            dismissExitGameDialog()
            return
        }

        val splash = supportFragmentManager.findFragmentByTag("SplashFragment")
        if (splash != null && splash is SplashFragment && splash.isVisible) {
            popBackStack()
            return
        }

        openLobby(false)
    }

    /**
     * Offer wall coins are logged as free virtual currency.
     */
    override fun onCoinsClaimed(amount: Long) {
        AnalyticsHelper.logEarnVirtualCurrency(amount, "Offer Wall", "free")
    }

    @JvmField
    var dailySpinRdb: DailySpinWheelRdb? = null

    @JvmField
    var currentHolder: OnFunction1? = null

    var selectedPosition = 0

    var pendingText: String? = null

    @JvmField
    var matchData: String? = null

    var dismissHandler: Handler? = null

    var delayHandler: Handler? = null

    @JvmField
    var internetCheckDelayMs: Long = 0

    var mFbLoginManager: CallbackManagerImpl? = null

    var retryCount = 0

    @JvmField
    val pendingAction = MainActivityTask(this, 0)

    @JvmField
    var pendingData: JSONObject? = null

    var isStateSaved: Boolean = false

    /**
     * Builds the window, views and services, then picks the first screen. Permissions, billing,
     * remote config, banner, receivers and checks start here; after recreation the splash and game
     * fragments only get the activity back.
     */
    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()  // Enable edge-to-edge for system insets
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        currentHolder = null

        // Intent extras are read only on a fresh start; after recreation the saved first-session
        // flag is restored instead.
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                matchData = getIntent().getStringExtra("matchData")
                matchOthersJson = getIntent().getStringExtra("otherNodeData")
            }
        } else if (savedInstanceState.containsKey("isFirstSession")) {
            isFirstSession = savedInstanceState.getBoolean("isFirstSession")
        }


        context = applicationContext

        setContentView(R.layout.activity_main)

        val rootView = findViewById<View?>(R.id.activity_main_root)
        val insetViews = arrayOf<View?>(
            findViewById(R.id.activity_main_background),
            findViewById(R.id.activity_main_inset_host)
        )
        if (rootView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(
                rootView, AppUpdateAndInsetsListener(insetViews)
            )
            rootView.requestApplyInsets()
        }

        //Status bar color
        val win = getWindow()
        if (win != null && rootView != null) {
            val insetsController = WindowInsetsControllerCompat(win, rootView)

            insetsController.setAppearanceLightStatusBars(false)
            insetsController.setAppearanceLightNavigationBars(false)
        }

        // MainActivityTask 1 runs three seconds after launch.
        Handler(Looper.getMainLooper()).postDelayed(
            MainActivityTask(this, 1), 3000
        )

        // From Android 13 notifications need a runtime grant, which the launcher asks for when it
        // is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            if (permission != PackageManager.PERMISSION_GRANTED) {
                activityResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS, null)
            }
        }
        // Single-thread executor for the internet checks and MainActivityTask 14; onDestroy shuts
        // it down.
        executor = Executors.newSingleThreadExecutor()
        callbackManager = CallbackManagerImpl()

        mainViewModel = ViewModelProvider(this, MainViewModelFactory()).get(MainViewModel::class.java)
        if (this.getWindow() != null) this.getWindow()!!.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Check if the device is connected to the internet during app launch

        isActivityVisible = Utilities.isConnectedToInternet(getApplicationContext())


        // Initialize the delay handler
        delayHandler = Handler(Looper.getMainLooper())
        dismissHandler = Handler(Looper.getMainLooper())
        if (savedInstanceState != null) {
            levelNotifTimeLeft = savedInstanceState.getInt("levelNotifTimeLeft")
            haveToShowAppBlockDialog = savedInstanceState.getBoolean("haveToShowAppBlockDialog", false)
        }
        //Initializing the FirebaseAuth instance
        firebaseAuth = FirebaseAuth.getInstance()
        billingHelper = BillingManager(this, UpdateListener())

        // Shop config is requested at once, and ShopCallback fills it in.
        mainViewModel!!.getShopDataConfig(ShopCallback(this))

        try {
            if (FirebaseRemoteConfig.getInstance() != null) {
                val reader: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                // Remote config is fetched at most once an hour. activate() runs without waiting
                // for this fetch, so it applies values fetched earlier, and AppCallbackHandler
                // kind 28 follows.
                val settings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build()
                reader.setConfigSettingsAsync(settings)

                reader.fetch()

                val listener = AppCallbackHandler(28)
                reader.activate().addOnCompleteListener(listener as OnCompleteListener<Boolean>)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        fragmentContainer = findViewById<FrameLayout?>(R.id.animationParent)
        bannerLayout = findViewById<RelativeLayout?>(R.id.globalBannerAd)
        drawerLayout = findViewById<DrawerLayout?>(R.id.drawer_layout)
        constraintLayout = findViewById<ConstraintLayout?>(R.id.cl_subscribeViewParent)
        backgroundImage = findViewById<ImageView?>(R.id.sub_close)
        var subscriptionDays = findViewById<TextView?>(R.id.sub_days_msg)
        var subscriptionPrice = findViewById<TextView?>(R.id.subscription_introductory_pr)
        var subscriptionOld = findViewById<TextView?>(R.id.subscription_price)
        // The drawer starts locked closed until openSideDrawer unlocks it.
        drawerLayout!!.setScrimColor(getColor(R.color.black_35_alpha))
        drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        leftDrawerFragment =
            getSupportFragmentManager().findFragmentById(R.id.fragment_left_drawer) as LeftDrawerFragment?
        leftDrawerFragment?.mainActivity = this
        notificationList = findViewById<RecyclerView?>(R.id.inGameNotificationsRecyclerView)
        if (notificationList != null) {
            // The notification list uses reverse layout, and swipes go to
            // NotificationSwipeCallback.
            notificationList!!.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, true))
            inGameNotificationAdapter = InGameNotificationAdapter(this)
            inGameNotificationAdapter!!.host = MainActivityCallbackHandler(this, 9)
            notificationList!!.setAdapter(inGameNotificationAdapter)
            val swipeHandler: ItemTouchHelper =
                ItemTouchHelper(NotificationSwipeCallback(this))
            swipeHandler.attachToRecyclerView(notificationList)
        }


        try {
            if (FacebookSdk.isInitialized()) {
                AccessToken.refreshCurrentAccessTokenAsync()
            }
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }

        stateSaved = false

        if (savedInstanceState == null) {
            LogInUtil.getInstance()
            // Facebook users and offline launches both go through openLobby(false). Everyone
            // else gets either the stored first session or the login/main screen.
            if (!LogInUtil.isFacebookLogin(currentUser) && isActivityVisible) {
                if (Storage.getInstance().isFirstSession() && Storage.getInstance().getUserStats() != null) {
                    continueAfterLogin()
                    // The splash's login ran its own callback, so this activity's part of the
                    // signed-in session (game server, offer wall, push token) follows here.
                    if (currentUser != null) {
                        LogInUtil.getInstance().onAuthSuccess(this, currentUser!!, authLogInCallback)
                    }
                } else {
                    proceedAfterLoad()

                    if (currentUser != null) {
                        LogInUtil.getInstance()
                        // State 3 with a Firebase user also finishes that user's session through
                        // onAuthSuccess.
                        if (LogInUtil.getLoginState(currentUser) == 3) {
                            setStatusSafely(false)
                            if (currentUser != null) {
                                LogInUtil.getInstance()
                                    .onAuthSuccess(this, currentUser!!, authLogInCallback)
                            }
                        }
                    }
                }
            } else {
                openLobby(false)
            }
        } else {
            val splashFragment =
                getSupportFragmentManager().findFragmentByTag("SplashFragment") as? SplashFragment
            splashFragment?.activity = this

            val gameFragment = getGameFragment()
            if (gameFragment != null) gameFragment.mainActivity = this
        }

        // Fresh starts only: the uid becomes an analytics user property, and the days since the
        // saved date may log a retention event.
        if (savedInstanceState == null) {
            val userIdValue: String? = getValidUserId()
            if (userIdValue != null && !userIdValue.isEmpty()) {
                if (AnalyticsHelper.instance != null) {
                    val firebaseAnalytics = AnalyticsHelper.firebaseAnalytics
                    if (firebaseAnalytics != null && userIdValue != null) {
                        firebaseAnalytics.setUserProperty("userId", userIdValue)
                    }
                    Utilities.logD(
                        "AnalyticsHelper", "setUserProperty() + userId  : " + userIdValue
                    )
                }
            }
            if (Storage.getInstance().getSavedDateForLogs() != null) {
                val savedDate = Storage.getInstance().getSavedDateForLogs()
                val sdf: DateFormat = SimpleDateFormat("yyyy/MM/dd")
                var parsedDate: Date? = null
                try {
                    parsedDate = sdf.parse(savedDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    CommonUtil.logException(e)
                }

                val savedCalendar = Calendar.getInstance()
                savedCalendar.setTime(parsedDate)

                val currentCalendar = Calendar.getInstance()
                val diffInMillis = currentCalendar.getTimeInMillis() - savedCalendar.getTimeInMillis()

                // Integer division counts whole days. Exactly 1, 7, 15 or 30 logs "D1", "D7" and
                // so on, once each, because savedDayForLogs remembers the last; a missing saved
                // date is stored as today.
                val daysDiff = diffInMillis / (24 * 60 * 60 * 1000)
                if ((daysDiff == 1L || daysDiff == 7L || daysDiff == 15L || daysDiff == 30L)) {
                    if (Storage.getInstance().getSavedDayForLogs() != daysDiff) {
                        Storage.getInstance().setSavedDayForLogs(daysDiff)
                        val bundle = "D" + daysDiff
                        val bundleDynamic = Bundle()
                        if (AnalyticsHelper.instance != null) {
                            AnalyticsHelper.logEventInternal(bundle, bundleDynamic)

                            Utilities.logD(
                                "AnalyticsHelper", "$bundle bundle  $bundleDynamic"
                            )
                        }
                    }
                }
            } else {
                val savedDate =
                    Utilities.getDate(System.currentTimeMillis(), "yyyy/MM/dd")
                Storage.getInstance().setSavedDateForLogs(savedDate)
            }
        }

        // A Facebook user still waiting to be mapped is marked mapped when a server URL exists.
        if (Storage.getInstance().getMapUser()) {
            LogInUtil.getInstance()
            if (LogInUtil.isFacebookLogin(currentUser)) {
                getValidUserId()
                if (GoRewards.hasServerUrl()) {
                    Storage.getInstance().setMapUser(false)
                }
            }
        }
        if (savedInstanceState == null)
            handleIntent(intent)

        // Installs the holder that openProfile uses to find this activity, then loads friends
        // without a listener.
        friendRequestCallback = MainActivityHolder(this)
        fetchFriends(null)

        val auth = firebaseAuth
        if (auth != null) {
            val user = auth.currentUser
            if (user != null && user.uid != null) {
                fetchFcmToken()
            }
        }

        try {
            if (getIntent() != null && getIntent().getStringExtra("notif_type") == "king_of_week") {
                handleKingOfWeek(getIntent())
            }
            if (context != null) {
                val lastSavedDate = Storage.getInstance().getKingOfWeekAlarmData()
                val currentDate =
                    Utilities.getDate(System.currentTimeMillis(), "yyyy-MM-dd")
                // The alarm is scheduled again whenever the stored date differs from today.
                if (!currentDate.equals(lastSavedDate, ignoreCase = true)) {
                    NotificationUtils.scheduleKingOfWeekAlarm(context)
                }
            }
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }

        CyraNixApp.isInitialized = true
        // The king of the week receiver stays registered until onDestroy.
        registerReceiver(
            kingOfWeekReceiver,
            IntentFilter("IN_GAME_KING_OF_WEEK"), 0x00000004
        )
        dailySpinRdb = DailySpinWheelRdb.getInstance()
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post(MainActivityTask(this, 2))
        try {
            FirebaseMessaging.getInstance()
        } catch (ignored: Exception) {
        }

        Utilities.log("mAdHandlerPS", "========>loadGlobalAdaptiveBanner called")
        // With ads not removed the banner is created, attached and shown; otherwise its container
        // is hidden.
        if (!Storage.getInstance().isAdRemoved()) {
            InitGlobalBannerAd.init(this)
            if (bannerLayout != null) {
                InitGlobalBannerAd.attach(bannerLayout!!, this)
                if (bannerLayout != null) {
                    InitGlobalBannerAd.setBannerVisible(true)
                    bannerLayout!!.visibility = View.VISIBLE
                }
            }
        } else bannerLayout?.setVisibility(View.GONE)


        // The stub inflates once into the challenge invite list, reversed like the notification
        // list.
        val tableStub = findViewById<ViewStub?>(R.id.challenge_stub)
        if (tableStub != null) {
            val root = tableStub.inflate()
            val rv = root.findViewById<RecyclerView>(R.id.challengeList)
            rv.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, true))
            inviteAdapter = InviteAdapter(this)
            inviteAdapter!!.callback = InviteCallback(this)
            rv.setAdapter(inviteAdapter)
            val itemTouchHelper = ItemTouchHelper(InviteSwipeCallback(this))
            itemTouchHelper.attachToRecyclerView(rv)
        }


        DailyTaskManager.getInstance().requestTasks(this, false)
        overlayView =
            findViewById<View?>(R.id.dailyTaskClaimInAppParent)
        overlayView!!.setVisibility(View.GONE)
        val unlockedTaskLiveData =
            DailyTaskManager.getInstance().unlockedTaskLiveData
        // Unlocked daily tasks are observed for the activity's lifecycle by ActivityObserver kind
        // 0.
        unlockedTaskLiveData.observe(this, ActivityObserver(this, 0))

        val screenIconConfig = Storage.getInstance().getGameScreenIconConfig()
        // Offline and online screen ids come from the stored config; a malformed one is logged and
        // the defaults stay.
        if (!TextUtils.isEmpty(screenIconConfig)) {
            try {
                val jsonObject = JSONObject(screenIconConfig)
                defaultScreenId = jsonObject.getInt("offline")
                onlineScreenIcon = jsonObject.getInt("online")
            } catch (e: JSONException) {
                CommonUtil.logException(e)
            }
        }

        // Set up the periodic internet check
        if (isActivityVisible) {
            // When online at launch, the internet check starts immediately.
            internetCheckHandler = Handler(Looper.getMainLooper())
            internetCheckDelayMs = Storage.getInstance().getInternetCheckDelay() * 1000L
            isActive = false

            internetCheckHandler!!.removeCallbacks(internetCheckRunnable)
            internetCheckHandler!!.post(internetCheckRunnable)
        }
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.MODIFY_AUDIO_SETTINGS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 111 is answered in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(Manifest.permission.MODIFY_AUDIO_SETTINGS),
                111
            )
        }
        val handler = Handler(Looper.getMainLooper())
        // MainActivityTask 3 is posted to run after onCreate returns.
        handler.post(MainActivityTask(this, 3))
    }

    @JvmField var levelNotifTimer: CountDownTimer? = null

    @JvmField var perSecondTimer: Timer? = null

    @JvmField var appContext: Context? = null

    @JvmField var networkReceiverRegistered: Boolean = false

    @JvmField var roomIndex: Int = 0

    @JvmField var offerWallSession: ResumeListener? = null

    @JvmField var inviterName: String? = null

    @JvmField var launchedFromNewIntent: Boolean = false

    @JvmField var returningFromBackground: Boolean = false

    @JvmField var isReady: Boolean = false

    @JvmField var coinsValueTarget: CoinsValueListener? = null

    @JvmField var instanceStateSaved: Boolean = false

    @JvmField var isAppRunning: Boolean = false

    @JvmField var lastEventTime: Long = 0L

    @JvmField var isRestored: Boolean = false

    @JvmField val mainCallback = MainActivityCallbackHandler(this, 7)

    @JvmField var userSyncStarted: Boolean = false

    @Volatile @JvmField var isStopped: Boolean = true

    @JvmField val mainListener = MainActivityDialogHandler(this, 0)

    /**
     * Tears down in order: banner, internet check, executor, posted tasks, receiver, session data,
     * friend holder, offer wall, task manager, sounds, spin state, update listener and dialog
     * queue.
     */
    override fun onDestroy() {
        super.onDestroy()
        InitGlobalBannerAd.clear()
        isStopped = true
        val handler = this.internetCheckHandler
        if (handler != null) {
            handler.removeCallbacks(internetCheckRunnable)
        }
        val executor = this.executor
        if (executor != null && !executor.isShutdown) {
            executor.shutdown()
        }
        mainHandler.removeCallbacksAndMessages(null)
        unregisterReceiver(kingOfWeekReceiver)
        CyraNixApp.isInForeground = false
        isAppRunning = false
        clearSessionData()
        friendRequestCallback = null
        OfferWallSdk.dispose()
        // The task manager's singleton is cleared under its lock.
        synchronized(DailyTaskManager.lock) {
            if (DailyTaskManager.instance != null) {
                DailyTaskManager.instance = null
            }
        }
        try {
            SoundHandler.releaseSounds()
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
        replayHolder = null
        DailySpinWheelRdb.getInstance()
        DailySpinWheelRdb.clearAll()
        val updateUtil = this.inAppUpdateUtil
        if (updateUtil != null) {
            updateUtil.appUpdateManager.unregisterListener(updateUtil.installStateListener)
        }
        val manager = DialogManager.getInstance(this)
        manager.pendingDialogs.clear()
        val ref = manager.activityRef
        if (ref != null) {
            ref.clear()
        }
        // The next MainActivity of this process gets a manager of its own (getInstance keeps the first caller's).
        DialogManager.instance = null
    }

    /**
     * Key 24 raises and key 25 lowers the volume by one step, showing the UI; all other keys go to
     * super. Both keys are consumed even when adjusting fails.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        if (keyCode != 24) {
            if (keyCode != 25) {
                return super.onKeyDown(keyCode, event)
            }
            if (audioManager != null) {
                try {
                    // Lower the call stream while in communication mode, otherwise the music stream
                    if (audioManager.mode == 3) {
                        audioManager.adjustStreamVolume(0, -1, 1)
                        return true
                    }
                    audioManager.adjustStreamVolume(3, -1, 1)
                    return true
                } catch (e: SecurityException) {
                    e.message
                } catch (e: IllegalArgumentException) {
                    e.message
                }
            }
            return true
        }
        if (audioManager != null) {
            try {
                // Raise the call stream while in communication mode, otherwise the music stream
                if (audioManager.mode == 3) {
                    audioManager.adjustStreamVolume(0, 1, 1)
                    return true
                }
                audioManager.adjustStreamVolume(3, 1, 1)
                return true
            } catch (e: SecurityException) {
                e.message
            } catch (e: IllegalArgumentException) {
                e.message
            }
        }
        return true
    }

    /**
     * Marks the launch as coming from a new intent and handles it like the first one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        launchedFromNewIntent = true
        handleIntent(intent)
    }

    /**
     * Stops what ticks while paused: the push callback, banner, spin timers, video countdown, the
     * level notice timer and per-notification timers; onResume restarts them. MainActivityTask 4
     * runs on its own thread.
     */
    override fun onPause() {
        val currentFocus = currentFocus
        if (currentFocus != null) {
            currentFocus.clearFocus()
        }
        super.onPause()
        val util = LogInUtil.getInstance()
        val ref = util.fcmCallbackRef
        if (ref != null) {
            ref.clear()
            util.fcmCallbackRef = null
        }
        Thread(MainActivityTask(this, 4)).start()
        if (!Storage.getInstance().isAdRemoved()) {
            InitGlobalBannerAd.onActivityPause()
        }
        val spinDialog = this.dailySpinWheelDialog
        if (spinDialog != null) {
            spinDialog.stopTimers()
        }
        val videoDialog = this.watchVideoDialog
        if (videoDialog != null) {
            try {
                val timerHandler = videoDialog.handler
                timerHandler.removeCallbacks(videoDialog.countdownRunnable)
                timerHandler.removeCallbacksAndMessages(null)
            } catch (e: Exception) {
                // The dialog's countdown may already be torn down
            }
        }
        val timer = levelNotifTimer
        if (timer != null) {
            timer.cancel()
            levelNotifTimer = null
            // A notice timer that already ran out hides the overlay now; otherwise
            // levelNotifTimeLeft keeps the seconds left for onResume.
            if (levelNotifTimeLeft == 0) {
                hideOverlay()
            }
        }
        val adapter = inGameNotificationAdapter
        if (adapter != null) {
            for (item in adapter.notifications) {
                val notification = item as InGameNotification
                val notificationTimer = notification.timer
                if (notificationTimer != null) {
                    notificationTimer.cancel()
                    notification.timer = null
                }
            }
        }
    }

    /**
     * The sound loader thread is created again if it has died, sounds load on it, and pending
     * mutes are applied.
     */
    override fun onPostResume() {
        super.onPostResume()
        val pool: SoundPool = SoundHandler.getSoundPool()
        val loaderThread = SoundHandler.soundThread
        if (loaderThread == null || !loaderThread.isAlive) {
            val thread = HandlerThread("SoundLoaderDispatchThread", 10)
            SoundHandler.soundThread = thread
            thread.start()
            SoundHandler.soundHandler = Handler(thread.looper)
        }
        SoundHandler.soundHandler.post(SoundLoadRunnable(pool, this))
        runInBackground()
    }

    /**
     * Location (5678) reports granted only for exactly one result of 0, otherwise denied, and
     * clears the callback. Codes 111, 1006 and 8888 change nothing; other codes go to super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != 111) {
            if (requestCode == 1006) {
                grantResults[0]
                return
            }
            if (requestCode == 5678) {
                if (grantResults.size == 1 && grantResults[0] == 0) {
                    val callback = this.locationPermissionCallback
                    if (callback != null) {
                        callback.onPermissionGranted()
                        this.locationPermissionCallback = null
                        return
                    }
                    return
                }
                val callback = this.locationPermissionCallback
                if (callback != null) {
                    callback.onPermissionDenied()
                    this.locationPermissionCallback = null
                    return
                }
                return
            }
            if (requestCode != 8888) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                return
            }
            if (grantResults.isEmpty() || grantResults[0] != 0) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")
            }
        }
        if (requestCode == 111 && grantResults.isNotEmpty()) {
            grantResults[0]
        }
    }

    /**
     * Restarts the internet check that onStop removed.
     */
    override fun onRestart() {
        super.onRestart()
        isStopped = false
        val handler = this.internetCheckHandler
        if (handler != null) {
            handler.removeCallbacks(internetCheckRunnable)
            handler.post(internetCheckRunnable)
        }
        Utilities.log("mAdHandler", "MainActivity on restart")
    }

    /**
     * Marks the app foreground, allows app-open ads only outside a game, clears stateSaved,
     * refreshes stats and re-arms what onPause stopped.
     */
    override fun onResume() {
        super.onResume()
        CyraNixApp.isInForeground = true
        BswAdsBridge.setShowAppOpenAds(!isGameFragmentActive())
        stateSaved = false
        fetchUserStats()
        if (offerWallClient != null) {
            val task = MainActivityTask(this, 6)
            mainHandler.postDelayed(task, 1000L)
        }
        if (!Storage.getInstance().isAdRemoved()) {
            InitGlobalBannerAd.onActivityResume()
        }
        val util = LogInUtil.getInstance()
        val ref = util.fcmCallbackRef
        if (ref != null) {
            ref.clear()
            util.fcmCallbackRef = null
        }
        val callback = fcmCallback
        if (callback != null) {
            util.fcmCallbackRef = WeakReference(callback)
        }
        val videoDialog = this.watchVideoDialog
        if (videoDialog != null) {
            try {
                if (videoDialog.timeLeftInSec >= 0) {
                    videoDialog.handler.postDelayed(videoDialog.countdownRunnable, 1000L)
                }
            } catch (e: Exception) {
                // The dialog's countdown may already be torn down
            }
        }
        if (levelNotifTimeLeft > 0) {
            // The level notice resumes with the seconds left from onPause, so 4 gives a 4000 ms
            // timer.
            levelNotifTimer = LevelNotificationTimer(this, (levelNotifTimeLeft * 1000).toLong()).start()
        }
        val adapter = inGameNotificationAdapter
        if (adapter != null) {
            for (item in adapter.notifications) {
                adapter.startTimer(item as InGameNotification)
            }
        }
        // The first resume queues the update check; later ones start a login when the minimum
        // version equals this version.
        if (isFirstResume) {
            isFirstResume = false
            DialogManager.getInstance(this).addDialog(1, "AutoUpdateDialog")
        } else {
            val minSupportedAppVersion = Storage.getInstance().getMinSupportedAppVersion()
            // 4047 is compared against the app's own version code
            if (minSupportedAppVersion != null && !minSupportedAppVersion.isEmpty()
                && 4047L == minSupportedAppVersion.toLong()
            ) {
                startLogin()
            }
        }
    }

    /**
     * Marks the state saved and keeps the notice time, pending update prompt and first-session
     * flag for recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
        outState.putInt("levelNotifTimeLeft", levelNotifTimeLeft)
        outState.putBoolean("haveToShowAppBlockDialog", haveToShowAppBlockDialog)
        outState.putBoolean("isFirstSession", isFirstSession)
    }

    /**
     * Starts the per-second timer, session, spin loading and MainActivityTask 14, signs out state
     * 7, broadcasts online status at most every 36 seconds, resumes a stopped spin dialog and
     * registers the network receiver.
     */
    override fun onStart() {
        super.onStart()
        // Started, as onRestart marks it; onStop sets it again.
        isStopped = false
        LoggerStorage.getInstance().setDailyStreakDate()
        if (perSecondTimer == null) {
            perSecondTimer = Timer("PERSECOND TIMER")
            val task = CurrentHolderTask(this)
            perSecondTask = task
            perSecondTimer!!.schedule(task, 0L, 1000L)
        }
        CyraNixApp.isInForeground = true
        prepareSession()
        loadDailySpinWheel()
        val executor = this.executor
        if (executor != null && !executor.isShutdown && !executor.isTerminated) {
            try {
                executor.execute(MainActivityTask(this, 14))
            } catch (e: RejectedExecutionException) {
                // Executor is shutting down; skip the task
            }
        }
        LogInUtil.getInstance()
        // Login state 7 signs the user out and clears login data.
        if (LogInUtil.getLoginState(currentUser) == 7) {
            val auth = firebaseAuth
            if (auth != null) {
                auth.signOut()
                Storage.clearLoginRelatedData()
                logDynamicInfo()
            }
        }
        stateSaved = false
        handleGameExit()
        if (!userSyncStarted && currentUser != null) {
            userSyncStarted = true
            syncLoggedInUser()
        }
        LogInUtil.getInstance()
        if (LogInUtil.isSignedIn(currentUser)) {
            val lastOnlineBroadCast = Storage.getInstance().getLastOnlineBroadCast()
            val shouldBroadcast: Boolean
            // Example: a broadcast 20000 ms ago is within 36000 ms and skipped; an older one sends
            // again and stores the new time.
            if (lastOnlineBroadCast > 0L && Calendar.getInstance().timeInMillis - lastOnlineBroadCast <= 36000L) {
                shouldBroadcast = false
            } else {
                shouldBroadcast = true
            }
            if (shouldBroadcast) {
                Storage.getInstance().setLastOnlineBroadCast(Calendar.getInstance().timeInMillis)
            }
            if (shouldBroadcast) {
                LogInUtil.getInstance().getFbFriendsOrFetch(MainActivityCallbackHandler(this, 6))
                val buddies = getBuddies()
                if (buddies != null && !buddies.isEmpty()) {
                    notifyFriendsList(null, buddies)
                }
            }
        }
        if (returningFromBackground) {
            returningFromBackground = false
        }
        val spinDialog = this.dailySpinWheelDialog
        if (spinDialog != null) {
            val host = spinDialog.activity
            // A spin dialog stopped in state 1 and not spinning shows its ready state at 0 free
            // spins, otherwise refreshes.
            if (spinDialog.wasStopped && 1 == spinDialog.state && !spinDialog.isSpinning) {
                if (spinDialog.stats.freeSpins == 0) {
                    spinDialog.showSpinReady()
                } else {
                    spinDialog.refresh(true)
                }
            }
            if (!spinDialog.isInitialized) {
                spinDialog.initialize(host)
            }
            spinDialog.wasStopped = false
            SoundHandler.resumeSounds()
        }
        // The receiver is registered once per start, and onStop unregisters it.
        if (!networkReceiverRegistered) {
            val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            registerReceiver(networkReceiver, filter, 2)
            networkReceiverRegistered = true
        }
        activityRef = WeakReference(this)
    }

    /**
     * Undoes onStart: stops ticks, the internet check, the king notice, timers and the spin
     * dialog, unregisters the network receiver and drops activityRef. MiscTask 15 runs on a new
     * thread.
     */
    override fun onStop() {
        super.onStop()
        Utilities.log("mAdHandler", "MainActivity on stop")
        cancelPendingWork()
        isStopped = true
        val handler = this.internetCheckHandler
        if (handler != null) {
            handler.removeCallbacks(internetCheckRunnable)
        }
        CyraNixApp.isInForeground = false
        Utilities.setModeNormal(this)
        val task = MiscTask(15)
        Thread(task).start()
        clearTransientState()
        val pendingHandler = delayedHandler
        if (pendingHandler != null) {
            pendingHandler.removeCallbacksAndMessages(null)
            delayedHandler = null
        }
        val timer = perSecondTimer
        if (timer != null) {
            timer.cancel()
            perSecondTask!!.cancel()
            perSecondTimer = null
            perSecondTask = null
        }
        val spinDialog = this.dailySpinWheelDialog
        if (spinDialog != null) {
            spinDialog.stopTimers()
            spinDialog.wasStopped = true
        }
        if (networkReceiverRegistered) {
            try {
                unregisterReceiver(networkReceiver)
            } catch (e: IllegalArgumentException) {
                // Receiver was not registered
            }
            networkReceiverRegistered = false
        }
        val ref = this.activityRef
        if (ref != null) {
            ref.clear()
            this.activityRef = null
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Glide's memory cache is cleared for trim levels above 40.
        if (level > 40) {
            Glide.get(this).clearMemory()
        }
    }

    /**
     * The offer wall target gets the formatted coin total at once.
     */
    override fun onUpdateCoins(coinsTarget: CoinsValueListener?) {
        offerWallManager = coinsTarget
        if (coinsTarget != null) {
            coinsTarget.value(Utilities.getCoinCountText(Storage.getTotalCoins(), 10000L).replace(" ", ""))
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The fixed system UI flags are applied each time the window gains focus.
            window.decorView.systemUiVisibility = 5894
        }
    }

    /**
     * Starts a random match when signed in; otherwise a toast and a login.
     */
    override fun playRandomMatch(roomId: Int, variant: Int) {
        if (currentUser != null && Storage.getInstance().getUser() != null) {
            Storage.getInstance().savePlayerStatsNodeData(null)
            startGameFragment(null, GameData.MatchType.MATCH_RANDOM_PLAYERS, null, roomId, variant, 5)
            return
        }
        val toast = FontCache.CustomToast.getInstance()
        toast.message = "Not Signed In"
        toast.show()
        checkLogInState()
    }

    fun findLoginFragment(): LoginFragment? {
        val fragment = supportFragmentManager.findFragmentByTag("LoginFragment")
        if (fragment != null && fragment is LoginFragment) {
            return fragment
        }
        return null
    }

    fun onInviteLinkReceived(invitedUserId: String?, inviterName: String?) {
        if (invitedUserId != null && inviterName != null) {
            val token: AccessToken? = AccessToken.getCurrentAccessToken()
            // This proceeds only when there is no current token or the token has no user id. The
            // invited id is stored and inviterName kept even when the dialog below is skipped.
            if ((if (token != null) token.userId else null) == null) {
                Storage.getInstance().setInvitedUserID(invitedUserId)
                if (getValidUserId() != null) {
                    mainViewModel!!.updateGuestForReferredId(getValidUserId()!!, AuthResponseCallback())
                }
                this.inviterName = inviterName
                if (!isFinishing && !stateSaved) {
                    val link = UserViaInvitedLink()
                    link.inviteeId = this.inviterName
                    SoundHandler.playPopupSound(this)
                    link.show(supportFragmentManager, "userViaInvitedLink")
                }
            }
        }
    }

    override fun play() {
        SoundHandler.playTap(appContext)
    }

    /**
     * Login states 5 and 6 with a stored user id go on as a returning user; everyone else sees the
     * login screen or resumes a match.
     */
    override fun proceedAfterLoad() {
        if (!isFinishing) {
            LogInUtil.getInstance()
            val loginState = LogInUtil.getLoginState(currentUser)
            if ((loginState == 6 || loginState == 5) && Storage.getInstance().getUserID() != null) {
                Storage.getInstance().setFirstSession(false)
                continueAfterLogin()
                return
            }
            showLoginOrMainScreen()
        }
    }

    var resumeListener: ResumeListener? = null

    var cachedData: HashMap<*, *>? = null

    // Remaining time of the reward timeline, split for display
    var remainingSeconds: Long = 0

    var remainingMinutes: Long = 0

    var remainingHours: Long = 0

    var matchOthersJsonData: String? = null

    val deferredAction = DeferredAction(this, 7)

    var currentPosition = -1

    /**
     * Formats the remaining reward time as HH:MM:SS; 1195 seconds left gives "00:19:55". At zero
     * with every step claimed, progress resets to 0 and "" is returned; no timeline or an error
     * also gives "".
     */
    fun getRewardTimerText(): String {
        try {
            val timeline = rewardTimeline
            if (timeline != null && timeline.coins != null) {
                val builder = StringBuilder()
                val elapsed = System.currentTimeMillis() - Storage.getInstance().rewardAgainTime
                val elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsed)
                val remaining = rewardTimeline!!.time * 60 - elapsedSeconds
                remainingHours = remaining / 3600L
                val hours = remainingHours
                remainingMinutes = remaining % 3600L / 60L
                remainingSeconds = remaining % 60L
                if (hours < 10L) {
                    builder.append("0")
                }
                builder.append("$remainingHours:")
                if (remainingMinutes < 10L) {
                    builder.append("0")
                }
                builder.append("$remainingMinutes:")
                if (remainingSeconds < 10L) {
                    builder.append("0")
                }
                val result = builder.append("" + remainingSeconds)
                if (remainingHours <= 0L && remainingMinutes <= 0L && remainingSeconds <= 0L
                    && Storage.getInstance().rewardTimelineProgress >= rewardTimeline!!.coins.size
                ) {
                    Storage.getInstance().setRewardTimelineProgress(0)
                    return ""
                }
                return result.toString()
            }
            return ""
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Shows the guest popup unless one is visible; PlayAsGuestCallback gets the choice.
     */
    fun showPlayAsGuestPopup() {
        if (playAsGuestPopup == null || !playAsGuestPopup!!.isAdded || !playAsGuestPopup!!.isVisible) {
            dismissPlayAsGuestPopup()
            if (isFinishing || stateSaved) {
                return
            }
            playAsGuestPopup = PlayAsGuestPopup()
            playAsGuestPopup!!.callback = PlayAsGuestCallback(this)
            SoundHandler.playTap(this@MainActivity)
            if (isFinishing || stateSaved) {
                return
            }
            try {
                playAsGuestPopup!!.show(
                    supportFragmentManager, "playAsGuestPopup"
                )
            } catch (e: Exception) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Starts a match with no entry amounts (-1) and deck 5.
     */
    override fun startMatch(gameType: ArrayList<*>?, matchType: GameData.MatchType?) {
        startGameFragment(gameType, matchType, null, -1, -1, 5)
    }

    fun getShopFragment(): InAppShopFragment? {
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag("ShopFragment")
        return fragment as? InAppShopFragment
    }

    /**
     * Builds a support footer naming where the report came from and, in an online match, the
     * connection, stored stats, move log and board state. Any previous feedback dialog is
     * replaced.
     */
    fun showFeedbackDialog(hideFeedbackDialog: Boolean, fromSettings: Boolean) {
        val previousDialog: Dialog? = customFeedbackDialog
        if (previousDialog != null) {
            if (previousDialog.isShowing) {
                customFeedbackDialog!!.dismiss()
            }
            customFeedbackDialog = null
        }
        val gameFragment = getGameFragment()

        val infoText = "CyraNix | Feedback\n"

        val mainActivityInfoText = StringBuilder(infoText)

        if (gameFragment != null) {
            var infoText: StringBuilder
            try {
                infoText = StringBuilder()
                // A game with a multiplayer connection counts as online.
                if (gameFragment.realTimeMultiplayer != null) {
                    if (fromSettings) {
                        infoText.append("Online Match > Settings > Support\n")
                    } else {
                        infoText.append("Online Match > Report Issue\n")
                    }
                    infoText.append("Autobot Data: null\n")
                    infoText.append("Connected: ")
                        .append(gameFragment.realTimeMultiplayer!!.isConnected())
                    infoText.append("\n")

                    infoText.append("player Status ")
                        .append(Gson().toJson(Storage.getInstance().playerStatsNodeData)).append("\n")
                    infoText.append("No of times Re-trigger function called: 0\n")
                    infoText.append("Current timer for Re-trigger function: 0 sec\n")
                    GameStuckRetryTimerHandler.getInstance()
                    GameStuckRetryTimerHandler.getInstance()

                    infoText.append(MovesTracker.getInstance().dataForLog)
                    val presenter: GamePresenter? = gameFragment.gamePresenter
                    if ((presenter != null) && (presenter.getCardData() != null)) {
                        infoText.append("Card Data in Game Presenter: ")
                            .append(gameFragment.gamePresenter!!.getCardData()!!.size).append("\n")
                    }
                    if (gameFragment.gameLayout != null) {
                        infoText.append("UI Data: ").append(gameFragment.gameLayout!!.childCount).append("\n")
                    }
                    if (gameFragment.movesMade != null) {
                        infoText.append("Moves Made By Player: ").append(gameFragment.movesMade)
                            .append("\n")
                    }
                } else {
                    if (fromSettings) {
                        infoText.append("Offline Match > Settings > Support\n")
                    } else {
                        infoText.append("Offline Match > Report Issue\n")
                    }
                    infoText.append("realTimeMultiplayer = null\n")
                }
            } catch (e: Exception) {
                CommonUtil.logException(e)
                infoText = StringBuilder("Error: " + e.message)
            }
            mainActivityInfoText.append(infoText)
        } else if ((getLobbyFragment() != null) && fromSettings) {
            mainActivityInfoText.append("Home > Settings > Support")
        } else if ((getLobbyFragment() != null) && !fromSettings) {
            mainActivityInfoText.append("LobbyFragment != null && !fromSettings")
        } else if ((getLobbyFragment() == null) && (gameFragment == null)) {
            mainActivityInfoText.append("GameFragment and LobbyFragment = null")
        }
        customFeedbackDialog = CustomFeedbackDialog(this)
        customFeedbackDialog!!.messageFooter = mainActivityInfoText.toString()
        customFeedbackDialog!!.callback = CustomFeedbackCallback(this, gameFragment != null)
        if (!customFeedbackDialog!!.isShowing) {
            customFeedbackDialog!!.show()
        }
    }

    /**
     * Stores the offer wall's resume listener; onResume runs MainActivityTask 6 for it.
     */
    override fun registerResumeEvent(listener: ResumeListener?) {
        offerWallClient = listener
    }

    /**
     * Shares a generic deep link through the system chooser; the listener is told only about
     * failures.
     */
    override fun registerShareStatus(shareStatus: ShareListener?) {
        if (isFinishing) return

        createInviteDeepLink(
            HashMap<String, Any>(), "GenericShare", object : CallbackForShortLink {
                override fun onError(e: Exception?) {
                    if (!isFinishing) shareStatus?.shared(false, null)
                }

                override fun onLinkCreated(link: String?) {
                    if (isFinishing || link.isNullOrEmpty()) return
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, link)
                    startActivity(Intent.createChooser(intent, null))
                }
            })
    }

    /**
     * Clears the info container whatever view is passed.
     */
    fun removeInfolayout(view: View?) {
        if (isFinishing) return

        val group: ViewGroup? = fragmentContainer
        group?.removeAllViews()
    }

    /**
     * Opens the settings dialog with the tables callback.
     */
    override fun onShowRules() {
        if (isFinishing || stateSaved) {
            return
        }
        if (settingsDialog == null || !settingsDialog!!.isVisible) {
            settingsDialog = SettingsDialog()
            settingsDialog!!.mainActivity = this
            settingsDialog!!.titleCallback = this.titleCallback
            SoundHandler.playTap(this)
            settingsDialog!!.show(
                supportFragmentManager,
                "settingsDialog"
            )
        }
    }

    /**
     * Shows the first-launch dialog only when no game is added.
     */
    fun showFirstTimeLaunch(tutDialogCallback: CallbackTutDialog?) {
        try {
            val gameFragment: Fragment? = getGameFragment()
            if ((gameFragment == null || !gameFragment.isAdded) && !isFinishing && !stateSaved) {
                firstTimeLaunchDialog = FirstTimeLaunchDialog()
                firstTimeLaunchDialog!!.isCancelable = true
                if (tutDialogCallback != null) firstTimeLaunchDialog!!.callback = FtuCallback(this, tutDialogCallback)
                if (isFinishing || stateSaved) {
                    return
                }
                firstTimeLaunchDialog!!.show(
                    supportFragmentManager,
                    "firstTimeLaunchDialog"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Saves and redraws the lobby profile when it is visible.
     */
    override fun onSave() {
        if (isFinishing) return

        val f = getLobbyFragment()
        if (f != null && f.isVisible) {
            f.onSave()
            f.refreshProfile()
        }
    }

    /**
     * Central path into a match: checks coins, commits a new game fragment and closes any process
     * dialog on every exit. A visible offline game is replaced; any other visible game is kept.
     */
    fun startGameFragment(
        deckNumber: ArrayList<*>?,
        myMatchType: GameData.MatchType?,
        otherPlayers: JSONObject?,
        entry_coins: Int,
        castle_entry_coins: Int,
        deck: Int
    ) {

        if (isFinishing || stateSaved) {
            ProcessDialog.dismissDialog()
            return
        }

        try {
            val canContinue = checkEntryCoins(myMatchType!!, entry_coins, castle_entry_coins)
            if (!canContinue) {
                ProcessDialog.dismissDialog()
                if (myMatchType != GameData.MatchType.MATCH_WIFI_CYRANIX)
                    return
            }

            Storage.getInstance().savePlayerStatsNodeData(null)
            val playTutorial: Boolean
            // The flag is set before the fragment starts, so only the first game ever gets the
            // tutorial.
            if (!Storage.getInstance().tutorialDone) {
                Storage.getInstance().tutorialDone = true
                playTutorial = true
            } else {
                playTutorial = false
            }

            val tag = "GF_move_"
            val oldGf = supportFragmentManager.findFragmentByTag(tag)

            oldGf?.isVisible

            if (oldGf != null && oldGf is GameFragment && oldGf.isVisible) {
                if (oldGf.matchType == GameData.MatchType.MATCH_OFFLINE) {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.root_main_activity,
                            GameFragment.newInstance(
                                deckNumber as List<Player>?,
                                myMatchType,
                                this,
                                otherPlayers,
                                playTutorial,
                                entry_coins,
                                castle_entry_coins,
                                deck
                            ),
                            tag
                        )
                        .commit()
                }

                ProcessDialog.dismissDialog()
                return
            }
            if (!isFinishing && !stateSaved || adsRemovedFlag) {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.root_main_activity,
                        GameFragment.newInstance(
                            deckNumber as List<Player>?,
                            myMatchType,
                            this,
                            otherPlayers,
                            playTutorial,
                            entry_coins,
                            castle_entry_coins,
                            deck
                        ),
                        tag
                    )
                    .commit()
                ProcessDialog.dismissDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ProcessDialog.dismissDialog()
        }
    }

    /**
     * Stores the listener, loads the timeline and starts the per-second updates, removing any
     * running chain first.
     */
    override fun trigger(eventResponse: RemainingTimeListener?) {
        remainingTimeListener = eventResponse
        val timelineJson = Storage.getInstance().rewardTimelineData
        if ((timelineJson != null) && (timelineJson != "")) {
            try {
                rewardTimeline = Gson().fromJson(
                    timelineJson,
                    RewardTimelineData::class.java
                )
            } catch (e: JsonSyntaxException) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
        }
        val handler = delayHandler
        if (handler != null) {
            val runnable = remainingTimeRunnable
            handler.removeCallbacks(runnable)
            delayHandler!!.post(runnable)
        }
    }

    /**
     * Empty values leave the old fields. With a valid uid the profile is sent to the server,
     * stored, and the lobby refreshed.
     */
    override fun onProfileChanged(name: String, avatar: String?, favCard: String?) {
        val user: User? = Storage.getInstance().user
        if (user != null) {
            if (!name.isEmpty()) {
                user.setN(name)
            }
            if ((avatar != null) && !avatar.isEmpty()) {
                user.setA(avatar)
            }
            if ((favCard != null) && !favCard.isEmpty()) {
                user.setC(favCard)
            }
            if ((getValidUserId() == null) || getValidUserId()!!.isEmpty()) return
            val map: MutableMap<String, String?> =
                HashMap()
            map["a"] = user.a
            map["n"] = user.n
            map["c"] = user.c
            // The server's profile takes the new values, so other players see them in the next match.
            GoRewards.post("/v1/profile/ensure", JSONObject(map)) {}
            user.a
            user.n
            user.c
            Storage.getInstance().user = user
            onSave()
        }
    }

    /**
     * A list in the intent is shown when not empty; an empty list does nothing, and no list
     * fetches from the server.
     */
    fun handleKingOfWeek(intent: Intent) {
        val kingOfWeeks = intent.getSerializableExtra("kingOfWeeks") as ArrayList<WeeklyWinner>?
        if (kingOfWeeks != null) {
            if (kingOfWeeks.isNotEmpty()) {
                showKingsWeek(kingOfWeeks)
            }
            return
        }
        mainViewModel!!.getKingOfTheWeek(KingOfTheWeekCallback(this))
    }

    /**
     * Updates the lobby coin text if the view exists.
     */
    override fun updateCoinsText() {
        if (isFinishing) return

        val coinsText = findViewById<TextView?>(R.id.txt_coins_lobby)
        if (coinsText != null) coinsText.text = Utilities.getCoinCountText(
            Storage.getTotalCoins(),
            10000L
        ).replace(" ", "")
    }

    /**
     * Hides the banner when ads are still on and it is showing.
     */
    fun hideBanner() {
        if (isFinishing) return
        if (Storage.getInstance().isAdRemoved) return

        if ((bannerLayout == null) || (bannerLayout!!.visibility == View.GONE)) return

        bannerLayout?.visibility = View.GONE
        InitGlobalBannerAd.setBannerVisible(false)
    }

    /**
     * Adds the winners screen on top, on the back stack.
     */
    fun showKingsWeek(kingOfWeeks: List<WeeklyWinner>?) {
        if (isFinishing || stateSaved) {
            return
        }
        val fragment = KingsWeekFragment()
        fragment.mainActivity = this
        fragment.winners = kingOfWeeks
        fragment.showCoinImages = true
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.root_main_activity, fragment, "KingsWeekFragment")
        transaction.addToBackStack("KingsWeekFragment")
        transaction.commit()
    }

    /**
     * Slides the overlay out, then runs MainActivityTask 5.
     */
    fun hideOverlay() {
        if (isFinishing || stateSaved) return

        val view = overlayView
        if (view != null && view.visibility == View.VISIBLE) {
            CommonUtil.hideView(overlayView)
            overlayView!!.post(MainActivityTask(this, 5))
        }
    }

    /**
     * Shows the lobby, or rejoins an unfinished match first. The fragment is committed from a
     * MultiActionTask posted to the main handler, after this call returns. When the activity
     * cannot commit, a long toast shows the three flags.
     */
    fun openLobby(refreshOnOpen: Boolean) {
        try {
            resetState()
            if (!isFinishing && !stateSaved && !supportFragmentManager.isStateSaved) {
                // A finished match result waiting to be shown takes priority over the lobby
                if (isMatchUnfinished()) {
                    resumeMatch(matchData, matchOthersJsonData)
                    return
                }
                prepareLobby()
                val fragment = LobbyFragment()
                fragment.refreshOnOpen = refreshOnOpen
                mainHandler.post(MultiActionTask(5, this, fragment))
                return
            }
            Toast.makeText(
                this,
                "${!isFinishing} ${!stateSaved} ${!supportFragmentManager.isStateSaved}",
                Toast.LENGTH_LONG
            ).show()
        } catch (e: Exception) {
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }

    override fun watchTimeline() {
        showRewardAdsFragment()
    }

    override fun watchVideoEvent(type: Int, k0: WatchVideoData?) {
    }

    /**
     * Inserts the info entry at position 2 for online matches or when asked, keeping 5 entries,
     * and removes it otherwise, keeping 4. Each call adds another DrawerTouchListener.
     */
    fun setupDrawer(matchType: GameData.MatchType?, showInfo: Boolean) {
        val drawer = leftDrawerFragment ?: return

        // Online matches (or an explicit request) show the info entry in the drawer menu
        if (matchType != GameData.MatchType.MATCH_OFFLINE && matchType != GameData.MatchType.MATCH_WIFI_CYRANIX || showInfo) {
            drawer.enabled = true
            val titles = drawer.menuTitles
            if (titles != null && titles.size < 5) {
                drawer.menuTitles.add(2, drawer.getString(R.string.info_drawer_name))
            }
            val icons = drawer.menuIcons
            if (icons != null && icons.size < 5) {
                drawer.menuIcons.add(2, Integer.valueOf(R.drawable.info))
            }
            drawer.menuAdapter.notifyDataSetChanged()
        } else {
            drawer.enabled = false
            val titles = drawer.menuTitles
            if (titles != null && titles.size > 4) {
                drawer.menuTitles.removeAt(2)
            }
            val icons = drawer.menuIcons
            if (icons != null && icons.size > 4) {
                drawer.menuIcons.removeAt(2)
            }
            drawer.menuAdapter.notifyDataSetChanged()
        }
        drawerLayout = findViewById(R.id.drawer_layout)
        val layout = drawerLayout
        val drawerFragment = leftDrawerFragment!!
        rootLayout = drawerFragment.rootLayout
        drawerFragment.interactionListener = this
        layout!!.setDrawerLockMode(1)
        drawerLayout!!.addDrawerListener(DrawerTouchListener(this))
    }

    @JvmField
    var adContainer: RelativeLayout? = null

    @JvmField
    var facebookHandler: CallbackManagerImpl? = null

    @JvmField
    var currentState = 0

    @JvmField
    var isLoginSuppressed = false

    @JvmField
    val finishingCheckRunnable = Runnable { isFinishing }

    @JvmField
    var isHandled = false

    @Volatile
    @JvmField
    var isFirstRun = true

    @JvmField
    var isShown = false

    @JvmField
    var pendingJson: JSONObject? = null

    /**
     * Replaces the screen with the local challenge screen on the back stack.
     */
    fun showLocalChallengeFragment() {
        val fragment = LocalChallengeFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.root_main_activity, fragment, "LocalChallengeFragment")
            .addToBackStack(null)
            .commit()
    }

    /** The host's room screen closes as the Wi-Fi match it created starts, as a client's does on MATCH_CREATE. */
    fun onLocalMatchCreated() {
        popBackStack()
    }

    /**
     * Starts the offer wall with this activity in each callback slot, the uid when signed in or
     * null otherwise; a signed-in user also loads Facebook friends with handler kind 17.
     */
    fun initOfferWall() {
        val firebaseAuthUser = currentUser
        if (firebaseAuthUser != null) {
            val id = getValidUserId()
            OfferWallSdk.init(
                context, null, id, this, this, this, this,
                this, this, BuildTypeUtil.isDebug, this, this, this, this,
                Storage.getInstance().activeOfferWallAchievementsIds, coinsCallback
            )
            LogInUtil.getInstance().getFbFriendsOrFetch(
                MainActivityCallbackHandler(
                    this, 17
                )
            )
        } else {
            OfferWallSdk.init(
                context, null, null, this, this, this, this,
                this, this, BuildTypeUtil.isDebug, this, this, this, this,
                Storage.getInstance().activeOfferWallAchievementsIds, coinsCallback
            )
        }
    }

    /**
     * Resumes an unfinished match first; otherwise pops once and shows the login screen.
     */
    fun showLoginOrMainScreen() {
        if (!isFinishing && !isLoginSuppressed) {
            if (isMatchUnfinished()) {
                resumeMatch(matchData, matchOthersJson)
                return
            }
            popBackStack()
            supportFragmentManager.beginTransaction()
                .replace(R.id.root_main_activity, LoginFragment(), "LoginFragment")
                .commit()
        }
    }

    /**
     * The first call creates the update helper and waits for update info; later calls complete a
     * downloaded update and listen for install state.
     */
    fun checkForInAppUpdate() {
        val updateUtil = inAppUpdateUtil
        if (updateUtil == null) {
            val inAppUpdateUtilTemp = InAppUpdateUtil(this)
            inAppUpdateUtil = inAppUpdateUtilTemp
            inAppUpdateUtilTemp.updateInfoTask.addOnSuccessListener(AppUpdateAndInsetsListener(inAppUpdateUtilTemp))
            return
        }
        val appUpdateManager = updateUtil.appUpdateManager ?: return
        // Completes an already downloaded update
        appUpdateManager.completeUpdate()
        appUpdateManager.registerListener(updateUtil.installStateListener)
    }

    /**
     * Unlocks and opens the drawer; with ads removed the ad container is hidden.
     */
    fun openSideDrawer() {
        if (!isFinishing) {
            val layout = drawerLayout
            if (layout != null) {
                layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                layout.openDrawer(GravityCompat.START)
                if (Storage.getInstance().isAdRemoved) {
                    adContainer?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Captures the screen and shares it: onPreExecute draws the root view and share banner into a
     * bitmap on the UI thread, doInBackground writes and shares the PNG, and onPostExecute
     * finishes the process.
     */
    inner class ScreenShot(
        activity: MainActivity?,
        screenShotProcess: GameOverScreen.ScreenShotProcess?
    ) : AsyncTask<Void?, Void?, Void?>() {
        var screenshotBitmap: Bitmap? = null
        var targetView: View? = null
        @JvmField
        var screenshotFile: File? = null
        @JvmField
        var activityRef = WeakReference(
            activity
        )
        var addShareBanner = false
        val screenShotProcess: GameOverScreen.ScreenShotProcess?
        val isRootView = true

        override fun onPreExecute() {
            super.onPreExecute()
            screenShotProcess?.onShotSaved()
            if (isRootView) {
                targetView = findViewById(R.id.root_main_activity)
            } else {
                targetView = findViewById(R.id.game_p_layout)
                if (Storage.getInstance().currentBoardType == "b1") {
                    if (targetView != null) {
                        targetView!!.setBackgroundResource(0)
                        targetView!!.setBackgroundResource(R.drawable.game_bg)
                    }
                } else if (Storage.getInstance().currentBoardType == "b2") {
                    if (targetView != null) {
                        targetView!!.setBackgroundResource(0)
                        targetView!!.setBackgroundResource(R.drawable.game_bg_1)
                    }
                } else if (Storage.getInstance().currentBoardType == "b3") {
                    if (targetView != null) {
                        targetView!!.setBackgroundResource(0)
                        targetView!!.setBackgroundResource(R.drawable.b3)
                    }
                }
            }
            if (targetView != null) {
                val returnedBitmap =
                    Bitmap.createBitmap(targetView!!.width, targetView!!.height, Bitmap.Config.ARGB_8888)
                screenshotBitmap = returnedBitmap
                val canvas = Canvas(returnedBitmap)

                targetView!!.draw(canvas)
                if (addShareBanner) {
                    if (targetView!!.context != null && activityRef != null) {
                        val footer =
                            LayoutInflater.from(targetView!!.context).inflate(
                                R.layout.share_banner,
                                null
                            )

                        val activity = activityRef.get() as Activity
                        val outMetrics = DisplayMetrics()
                        activity.windowManager.defaultDisplay.getMetrics(outMetrics)

                        val imageWidth = outMetrics.widthPixels

                        val imageHeight =
                            targetView!!.context.resources.getDimension(R.dimen.dp85).toInt()

                        // The banner is laid out at screen width and dp85 height; on a 1080x1920
                        // canvas a 1080x255 banner lands at x 0, y 1665.
                        footer.measure(
                            View.MeasureSpec.makeMeasureSpec(imageWidth, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(imageHeight, View.MeasureSpec.EXACTLY)
                        )

                        footer.layout(0, 0, footer.measuredWidth, footer.measuredHeight)

                        val canvasState = canvas.save();
                        canvas.translate(
                            (canvas.width / 2 - footer.width /
                                    2).toFloat(), (canvas.height - footer.height).toFloat()
                        );

                        footer.draw(canvas);
                        canvas.restoreToCount(canvasState);
                    }
                }
            }
        }

        override fun doInBackground(vararg voids: Void?): Void? {
            screenShotProcess?.onShotCaptured()
            if (screenshotBitmap != null) {
                try {
                    // The PNG goes to the external cache as game.png and is made readable by
                    // everyone.
                    screenshotFile = File(externalCacheDir, "game.png")
                    val stream = FileOutputStream(screenshotFile)
                    screenshotBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.flush()
                    stream.close()
                    screenshotFile!!.setReadable((true), (false))
                    if (isRootView) {
                        shareApp(this@MainActivity, screenshotFile!!)
                    } else {
                        runOnUiThread(DiagnosticsTask(this, 2))
                    }
                } catch (ex: IOException) {
                    CommonUtil.logException(ex)
                    ex.printStackTrace()
                }
            }
            return null
        }


        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            if (!isRootView) targetView?.setBackgroundResource(
                0
            )
            screenShotProcess?.finish()
        }

        init {
            this.screenShotProcess = screenShotProcess
            this.addShareBanner = true
        }
    }

    inner class UpdateListener : PurchaseListener {
        override fun onPurchasesUpdated(purchases: MutableList<Purchase>) {
            var flag = false
            for (purchase in purchases) {
                // Purchases in state 1 or 2 are handled. The subscription is acknowledged; the one
                // already stored by order id is skipped, others clear the stored id and go to the
                // server.
                if (purchase.purchaseState == 1 || purchase.purchaseState == 2) {
                    purchase.originalJson
                    if (purchase.products.contains("powerup.subs.2")) {
                        billingHelper?.acknowledgePurchase(purchase)
                        if (purchase.orderId.equals(
                                Storage.getInstance().subscriptionOrderId,
                                ignoreCase = true
                            )
                        ) {
                            flag = true
                            continue
                        } else {
                            Storage.getInstance().subscriptionOrderId =
                                ""
                        }
                        flag = true
                    }
                    val callback = inAppServerCallback
                    purchase.toString()
                    if (firebaseAuth != null && firebaseAuth!!.currentUser != null && !isFinishing) {
                        setStatusSafely(false)
                        if (purchase.products.contains("powerup.subs.2")) {
                            ServerUtil.updatePurchaseOnServer(
                                this@MainActivity,
                                "subs",
                                purchase,
                                firebaseAuth,
                                callback
                            )
                        } else {
                            ServerUtil.updatePurchaseOnServer(
                                this@MainActivity,
                                "inapp",
                                purchase,
                                firebaseAuth,
                                callback
                            )
                        }
                    }
                }
            }
            // No subscription seen clears the stored order id.
            if (!flag) {
                Storage.getInstance().subscriptionOrderId =
                    ""
            }
        }

        /**
         * Ends the app-open suppression begun by launchSubscription, then sends each state-1
         * purchase to the server, logs it and unlocks purchase tasks.
         */
        override fun onPurchaseHistoryLoaded(purchases: ArrayList<*>) {
            BswAdsBridge.endAppOpenSuppress()
            Objects.toString(purchases)
            for (item in purchases) {
                val purchase = item as Purchase
                if (purchase.purchaseState == 1) {
                    val showAds = canShowAds
                    val productId = purchase.products[0] as String
                    try {
                        if ("powerup.subs.2".equals(productId, ignoreCase = true)) {
                            billingHelper?.acknowledgePurchase(purchase)
                        }
                        val gameFragment = getGameFragment()
                        if (gameFragment != null && gameFragment.isVisible) {
                            gameFragment.setSecondaryViewVisible(true)
                        } else {
                            setStatusSafely(false)
                        }
                        val purchaseType: String?
                        if (purchase.products.contains("powerup.subs.2")) {
                            purchaseType = "subs"
                            if (!LoggerStorage.getInstance().subscribed) {
                                LoggerStorage.getInstance().setDynamicInfoStatusChanged(true)
                            }
                            LoggerStorage.getInstance().subscribed = true
                        } else {
                            purchaseType = "inapp"
                        }

                        ServerUtil.updatePurchaseOnServer(
                            this@MainActivity,
                            purchaseType,
                            purchase,
                            firebaseAuth,
                            inAppServerCallback
                        )
                        sendCoinsPurchasedEvent(purchase.products[0] as String?)
                    } catch (ex: Exception) {
                        CommonUtil.logException(ex)
                        ex.printStackTrace()
                        Utilities.logI("BillingManager", ex.toString())
                    }
                    OfferWallSdk.setFirstPurchase(context!!, true)
                    if (!LoggerStorage.getInstance().purchaser) {
                        LoggerStorage.getInstance().setDynamicInfoStatusChanged(true)
                    }
                    LoggerStorage.getInstance().purchaser =
                        true
                    val productId2 = purchase.products[0] as String
                    try {
                        if (purchase.products.contains("powerup.subs.2")) {
                            val remainingTask =
                                DailyTaskManager.getInstance().purchaseTask
                            if (remainingTask != null) {
                                DailyTaskManager.getInstance().unlockTask(remainingTask, null)
                            }
                        }
                        val fillTask =
                            DailyTaskManager.getInstance().purchaseAnyTask
                        if (fillTask != null) {
                            DailyTaskManager.getInstance().unlockTask(fillTask, null)
                        }
                    } catch (ex2: Exception) {
                        ex2.printStackTrace()
                    }
                } else {
                    purchase.purchaseState
                }
            }
        }
    }

    // The guest choice of the login screen registers a guest.
    override fun onSignupRequested() {
        proceedWithSession(true)
    }

    override fun onCreateTable() {
        showTablesDialog()
    }

    // The lobby hands over the game mode and the bet room chosen for a random match.
    override fun onRoomSelected(maxPlayers: Int, level: Int) {
        // Callers hand in (mode, bet room); playRandomMatch's start takes the mode first, as startMatchFragment does.
        playRandomMatch(maxPlayers, level)
    }

    override fun onCoinsUpdated() {
        updateCoinsText()
    }

    // Back in the foreground, the wallet connection and the stats are brought up to date.
    fun prepareSession() {
        connectGameServer()
    }

    // Stopped, the offer wall's remaining-time ticks stop until it triggers them again.
    fun cancelPendingWork() {
        delayHandler?.removeCallbacks(remainingTimeRunnable)
    }

    // The five-second king of the week notice is not left over a stopped activity.
    fun clearTransientState() {
        kingOfWeekHandler?.removeCallbacks(dismissKingOfWeekRunnable)
        dismissKingOfWeekRunnable.run()
    }

    // Back in the lobby, the next active game reported by the server is handled again.
    fun resetState() {
        isResultHandled = false
    }

    // The lobby shows the banner that game screens hide.
    fun prepareLobby() {
        showBannerAd()
    }

    // A new table design is drawn on the game board at once.
    fun refreshScreen() {
        val fragment = getGameFragment()
        if (fragment != null && fragment.isVisible && !isFinishing) {
            fragment.updateBoardTitle()
        }
    }

    // Members under the names the lobby, the game screens, the dialogs and the ad wrappers call
    // them by; most hand on to the member above that does the job.
    @JvmField var isSplashShown = false
    /**
     * Delegated properties: reads and writes go straight to the named field.
     */
    var hasPendingDialog by this::isSplashShown
    var pendingDialogType by this::pendingCount
    fun showPendingDialog(coinsEarned: Int) = showEarnedCoinsDialog(coinsEarned)
    @JvmField var showBoardChangeHint = false
    var showAutoUpdateDialog by this::haveToShowAppBlockDialog
    var pendingLobbyAction by this::navigationHelper
    var spinTimerListener by this::currentHolder
    var skipRemoveAdsOffer by this::adsClosed
    var infoDialog by this::powerUpByAdsDialog
    val rewardDialog get() = customFeedbackDialog
    val auth get() = firebaseAuth
    val viewModel get() = mainViewModel
    var skipLobbyMusic = false
    var clicksBlocked = false
    @JvmField var retryAttempts = 0
    @JvmField var isNotificationOpen = false
    @JvmField var displayName: String? = null

    /**
     * The first visible DialogFragment in the fragment manager's order.
     */
    fun getActiveDialog(): Fragment? = supportFragmentManager.fragments.firstOrNull { it is DialogFragment && it.isVisible }
    fun onLobbyReady() { isLobbyResumed = true }
    fun completeAppUpdate() = checkForInAppUpdate()
    fun showWinDialog() = startMultiplayerGame()
    /**
     * Clicks the random play button of a resumed lobby, or leaves autoStartRandomPlay for the
     * lobby to act on.
     */
    fun startMultiplayerGame() {
        val lobby = getLobbyFragment()
        if (lobby != null && lobby.isResumed) lobby.randomPlayButton?.performClick() else autoStartRandomPlay = true
    }
    fun showLoginForInvite() = showPlayAsGuestPopup()
    fun onPlayAsGuest() = startLogin()
    fun openPrivateRoomInvite(friendsEnabled: Boolean, buddiesEnabled: Boolean, callback: FriendListCallback?) =
        showFriendList(friendsEnabled, buddiesEnabled, callback)
    fun refreshUserStats(listener: Callback?) = fetchFriends(listener)
    fun inviteFriends() = onRefresh()
    /**
     * With the cache dropped, showFriendRequest caches nothing until a new map is set.
     */
    fun refreshNotifications() { cachedFriends = null }
    fun openProfile() = showEditProfileDialog()
    fun openSubscription() = launchSubscription("powerup.subs.2")
    fun openLeaderboard() = onLogout()
    fun createBetRoom(betRoomId: Int, friendId: String?) = onChallengeError(betRoomId, friendId)
    fun sendRoomInvite(roomId: String?, friendId: String?) = onChallengeSent(roomId, friendId)
    fun joinSavedRoom(roomId: String?, friendId: String?) = onChallengeSent(roomId, friendId)
    fun showRoomMessage(roomId: String?, friendId: String?) = onChallengeSent(roomId, friendId)
    fun startGame(roomId: Int, variant: Int) = playRandomMatch(roomId, variant)
    fun onTimeoutDialogDismiss() = dismissPleaseWaitDialog()
    fun handleSecondDrawerItem() = onShowRules()
    fun handleFourthDrawerItem(hideFeedbackDialog: Boolean, fromSettings: Boolean) = showFeedbackDialog(hideFeedbackDialog, fromSettings)
    fun showRewardedVideo(callback: Callback?) = showWatchVideoForPowerUpDialog(callback)
    fun handlePowerUpResponse(productId: String?) { if (!productId.isNullOrEmpty()) launchSubscription(productId) }
    fun setMatchType(matchType: GameData.MatchType?, showInfo: Boolean) = setupDrawer(matchType, showInfo)
    fun onChildFragmentStarted() = hideBanner()
    fun onChildFragmentStopped() = showBannerAd()
    /**
     * When the game screen shows, the user is synced and the room chooser closed.
     */
    fun onGameScreenShown() { handleGameExit(); dismissChallengeDialog() }
    fun onGameExitRequested(refreshOnOpen: Boolean) = openLobby(refreshOnOpen)
    fun refreshUi() = refreshScreen()
    fun hideChatView() = closeDrawer()
    fun hideSideViews() = dismissSettingsDialog()
    /**
     * Never null: an empty set stands for no buddies.
     */
    fun getBuddyIds(): Set<String?> = getBuddies() ?: emptySet()
    fun isBuddyListFull(showToast: Boolean) = isBuddyRequestLimitReached(showToast)
    fun getMainFragment() = getLobbyFragment()
    fun showMainScreen(refreshOnOpen: Boolean) = openLobby(refreshOnOpen)
    fun showInsufficientCoins(coins: Long) = setRewardStartTime(coins)
    fun getLoginProvider() = currentUser
    fun getInAppShopFragment() = getShopFragment()
    fun updateUserStatsViews() { val f = getLobbyFragment(); if (f != null && f.isVisible) f.refreshProfile() }
    fun createShortLink(others: HashMap<String, Any?>?, title: String?, listener: CallbackForShortLink?) =
        createInviteDeepLink(others as HashMap<String, Any>?, title ?: "", listener)
    fun startMatchWithData(players: ArrayList<*>?, matchType: GameData.MatchType?, data: JSONObject?, entryCoins: Int, rounds: Int, deck: Int) =
        startGameFragment(players, matchType, data, entryCoins, rounds, deck)
    val lobbyFragment: LobbyFragment? @JvmName("lobbyFragmentOrNull") get() = getLobbyFragment()
    @JvmName("currentFirebaseUser") fun getCurrentUser() = currentUser
    val isAppShown get() = CyraNixApp.isInForeground
    fun showFreeBoost() = loginWithFacebook()
    fun showStats() = onProfileClicked()
    fun showSpecialOffer() = countingComplete()
    /**
     * Both flags are ignored.
     */
    fun openArena(fromPush: Boolean, showMessage: Boolean) { getLobbyFragment()?.openArena() }

    // Writes the shot to the shared cache file and offers it to other apps; runs off the UI thread.
    fun shareScreenshot(bitmap: Bitmap) {
        val file = File(externalCacheDir, "game.png")
        // use closes the stream even when compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.setReadable(true, false)
        shareApp(this, file)
    }

    /**
     * Counts down the daily task notice that MainActivityTask 0 slides in; the time left is kept
     * so onPause/onResume can carry it over, and the notice slides out when it runs out.
     */
    class LevelNotificationTimer(private val activity: MainActivity, millis: Long) : CountDownTimer(millis, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds, rounded down: 4500 ms left stores 4.
            activity.levelNotifTimeLeft = (millisUntilFinished / 1000L).toInt()
        }

        override fun onFinish() {
            activity.levelNotifTimeLeft = 0
            activity.hideOverlay()
        }
    }

    /** Once the daily task notice has slid in, its tick mark shows. */
    class AnimationCallbackHandler(private val activity: MainActivity) : CommonUtil.AnimationListener {
        override fun onFinished() {
            if (activity.isFinishing || activity.overlayView == null) return
            activity.overlayView!!.findViewById<View>(R.id.notification_tick).visibility = View.VISIBLE
        }
    }

    /**
     * The rewarded ad for the daily free bonus (RewardActionListener): an ad that cannot show is
     * handled like one that failed to load; the load-failure observer goes with the ad, and the offer closes.
     */
    class FreeBonusAdCallback(private val activity: MainActivity, private val observer: ActivityObserver) : FullScreenContentCallback() {
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            observer.onChanged(true)
        }

        override fun onAdDismissedFullScreenContent() {
            InitRewardedAds.adLoadingFailed.removeObserver(observer)
            activity.dismissFreeBonusDialog()
        }
    }

    /**
     * The rewarded ad of the daily bonus wall (DialogActionListener 1); see FreeBonusAdCallback. Once the ad is
     * closed after its reward was earned (StatsResponseHandler 3 sets isNotificationOpen), the day's reward is
     * claimed doubled, the way the wall's plain claim (DialogActionListener, action 4) goes.
     */
    class RewardWallAdCallback(private val activity: MainActivity, private val observer: ActivityObserver) : FullScreenContentCallback() {
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            observer.onChanged(true)
        }

        override fun onAdDismissedFullScreenContent() {
            InitRewardedAds.adLoadingFailed.removeObserver(observer)
            // The flag is cleared first, so a second dismissal cannot claim twice.
            if (activity.isNotificationOpen) {
                activity.isNotificationOpen = false
                logDailyBonusAnalytics(true)
                activity.dismissDailyRewardWall()
                activity.claimDailyWallReward("daily_reward_wall_claim", true)
            }
        }
    }

    /**
     * The rewarded ad of the double reward wall (DialogActionListener 0), which leaves the dialog
     * queue waiting while the ad shows: the queue moves on once the ad is closed.
     */
    class DoubleRewardWallAdCallback(
        private val activity: MainActivity,
        private val listener: DialogManager.OnDismissListener?,
        private val observer: ActivityObserver
    ) : FullScreenContentCallback() {
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            observer.onChanged(true)
        }

        override fun onAdDismissedFullScreenContent() {
            InitRewardedAds.adLoadingFailed.removeObserver(observer)
            listener?.onDismiss()
        }
    }
}
