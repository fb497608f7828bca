package com.nortalor.cyranix.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.nortalor.cyranix.MainViewModel
import com.nortalor.cyranix.R
import com.nortalor.cyranix.ads.InitRewardedAds
import com.nortalor.cyranix.contracts.ChallengeFriendsListener
import com.nortalor.cyranix.contracts.DrawerInteractionListener
import com.nortalor.cyranix.contracts.EditProfileDialogInteractionListener
import com.nortalor.cyranix.contracts.GameFragmentInteractionListener
import com.nortalor.cyranix.contracts.LobbyInteractionListener
import com.nortalor.cyranix.contracts.LoginInteractionListener
import com.nortalor.cyranix.contracts.MainActivityCallBacks
import com.nortalor.cyranix.contracts.SettingsDialogInteractionListener
import com.nortalor.cyranix.contracts.UserStatsDialogInteractionListener
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.inApp.InAppDialog
import com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb
import com.nortalor.cyranix.rdb.dbModel.User
import com.nortalor.cyranix.rdb.dbModel.UserStats
import com.nortalor.cyranix.rdb.multiplayer.LocalMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.FcmCallback
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.LocationPermissionCallback
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.tables.TablesCallback
import com.nortalor.cyranix.utils.tables.TablesManager
import com.nortalor.cyranix.views.dialogs.BlitzModeTimeDialog
import com.nortalor.cyranix.views.dialogs.DailySpinWheelDialog
import com.nortalor.cyranix.views.dialogs.FirstTimeLaunchDialog
import com.nortalor.cyranix.views.dialogs.FreeBonusDialog
import com.nortalor.cyranix.views.dialogs.FriendsAndBuddyListDialog
import com.nortalor.cyranix.views.dialogs.GetLostConisBack
import com.nortalor.cyranix.views.dialogs.RemoveAdsDialog
import com.nortalor.cyranix.views.dialogs.SettingsDialog
import com.nortalor.cyranix.views.dialogs.SurpriseDialog
import com.nortalor.cyranix.views.dialogs.TwoButtonDialog
import com.nortalor.cyranix.views.main.LeftDrawerFragment
import com.nortalor.cyranix.views.main.RewardAdsFragment
import com.nortalor.cyranix.views.main.SplashFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.garnetec.sdk.AddCoinsListener
import com.garnetec.sdk.CoinUpdateListener
import com.garnetec.sdk.CoinsClaimedCallback
import com.garnetec.sdk.EventLogger
import com.garnetec.sdk.Playable
import com.garnetec.sdk.RemainingTimeTrigger
import com.garnetec.sdk.ResumeEventRegistrar
import com.garnetec.sdk.ShareStatusRegistrar
import com.garnetec.sdk.WatchVideoListener
import com.garnetec.sdk.WatchVideoTimeline
import org.json.JSONObject
import java.io.File
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.net.URL
import java.net.URLDecoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedList

class MainActivity : AppCompatActivity(), SplashFragment.ActivityCallBack, LoginInteractionListener, LobbyInteractionListener, GameFragmentInteractionListener, DrawerInteractionListener, EditProfileDialogInteractionListener, UserStatsDialogInteractionListener, SettingsDialogInteractionListener, ChallengeFriendsListener, WatchVideoListener, ResumeEventRegistrar, Playable, ShareStatusRegistrar, EventLogger, WatchVideoTimeline, CoinUpdateListener, RemainingTimeTrigger, GetLostConisBack.CoinsUpdatedListener, AddCoinsListener, CoinsClaimedCallback {
    lateinit var mainViewModel: MainViewModel

    var rewardAdsFragment: RewardAdsFragment? = null

    var surpriseDialog: SurpriseDialog? = null

    var inAppDialog: InAppDialog? = null
    val coinsCallback = MainActivityActivityListener(this, 7)
    var email: String? = null
    var isGameRestoring = false
    var adsClosed = false
    var twoButtonDialog2: TwoButtonDialog? = null
    var settingsDialog: SettingsDialog? = null
    var leftDrawerFragment: LeftDrawerFragment? = null
    var dailySpinWheelDialog: DailySpinWheelDialog? = null
    var firstTimeLaunchDialog: FirstTimeLaunchDialog? = null
    var dailyRewardPending = false
    var freeBonusDialog: FreeBonusDialog? = null
    var blitzModeTimeDialog: BlitzModeTimeDialog? = null

    var removeAdsDialog: RemoveAdsDialog? = null
    var friendsAndBuddyListDialog: FriendsAndBuddyListDialog? = null

    override fun sendFriendRequest(user: User, uid: String) {
        if (isFinishing) return
        val myStorage = Storage.getInstance().user ?: return
        // Any early return here sends nothing at all.
        if (getValidUserId() == null) return
        // The view-model invite goes out before the sign-in check, so without a signed-in user
        // only this invite is sent.
        mainViewModel.inviteAddFriend(arrayListOf(uid), InviteRequestListener())

        // Send the request to the Go server via /v1/friends/request
        val toName = user.n
        val toAvatar = user.a
        val myName = myStorage.n
        val myAvatar = myStorage.a
        val auth = FirebaseAuth.getInstance()
        if (auth.currentUser == null) return
        // Missing names or avatars are sent as empty strings, never null.
        val sendObj = JSONObject()
            .put("rUid", uid)
            .put("rName", toName ?: "")
            .put("rAv", toAvatar ?: "")
            .put("sName", myName ?: "")
            .put("sAv", myAvatar ?: "")
        GoRewards.post("/v1/friends/request", sendObj) {}
    }

    var activityRef: WeakReference<Activity>? = null
    val titleCallback: TablesCallback = object : TablesCallback {
        override fun onBoardChanged() {
            val fragment = getGameFragment()
            // The board title is updated only while the game fragment is on screen and the
            // activity is not finishing.
            if (fragment != null && fragment.isVisible && !isFinishing) {
                fragment.updateBoardTitle()
            }
        }

        override fun onTablesDismissed() {
            // Open dialogs are closed before refreshScreen so the refresh is not drawn beneath
            // them.
            if (settingsDialog != null && settingsDialog!!.isVisible) {
                settingsDialog!!.R0(false, false)
            }
            if (TablesManager.currentDialog != null && TablesManager.currentDialog.isShowing) {
                TablesManager.currentDialog.dismiss()
            }
            refreshScreen()
        }
    }
    var isFriendsListOpen = false
    var levelNotifTimeLeft = 0
    var adMobLoaded = false
    var lastScreenName: String? = ""
    var matchOthersJson: String? = null

    val removeAdsCallback: RemoveAdsDialog.CallBack = object : RemoveAdsDialog.CallBack {
        override fun onRewardEarned() {
            InitRewardedAds.showRewardedAd(RemoveAdsRewardContext.OuterActivityListener(this), RewardAndBuddyFunction(this))
        }

        override fun onClose() {
            adsClosed = true
        }
    }
    val tableNamesCallback = MainActivityDialogHandler(this, 1)
    val backPressCallback = MainActivityDialogHandler(this, 0)
    val dailyRewardCallback = MainActivityDialogHandler(this, 2)

    /**
     * Read from more than one thread, so writes must be visible without locking.
     */
    @Volatile
    var isActive = true
    var challengeShown = false
    var pendingDialogId = -1
    var pendingCount = 0
    var locationPermissionCallback: LocationPermissionCallback? = null

    var handler: Handler? = null

    var pendingCallback: MainActivityTask? = null
    var gameScreenIconConfig: JSONObject? = null

    val fcmCallback: FcmCallback = object : FcmCallback {
        override fun onFcmMessage(messageInfo: String, token: String) {
            // Posted to the main thread whichever thread delivers the message, since the task
            // touches UI.
            runOnUiThread(CallbackTask(0, this, token, messageInfo))
        }

        override val activity: Activity?
            get() = if (activityRef == null) null else activityRef!!.get()

        override fun showNotification(serverId: String, tableId: String, senderXp: String, messageType: String, s: String) {
            runOnUiThread(GameInviteTask(this, messageType, serverId, tableId, senderXp, s))
        }
    }

    var adBackoffUntil: Long = 0

    init {
        ArrayList<Any>()
        ArrayList<Any>()
    }

    companion object {
        @JvmField
        var lastCheckTime: Long = 0

        fun setUserMuted(userId: String?, mute: Boolean) {
            // needsChange is true only when the requested state differs from the local list:
            // muting an unlisted id or unmuting a listed one. Muting a listed id, or unmuting an
            // unlisted one, needs nothing.
            try {
                // Only apply the change when the requested state differs from the local blacklist
                var needsChange = mute
                if (userId != null && !userId.isEmpty()) {
                    val blockedIds: MutableList<String?> = ArrayList()
                    val mutedIds = Storage.getInstance().blackListed
                    if (mutedIds != null && !mutedIds.isEmpty()) {
                        blockedIds.addAll(mutedIds.split(","))
                    }
                    if (blockedIds.contains(userId)) needsChange = !mute
                }
                if (needsChange) {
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
                            // An empty list takes the id with no separator, so the stored list
                            // never starts with a comma.
                            if (blackListed.isEmpty()) blackListed.append(userId) else blackListed.append(",").append(userId)
                        } else {
                            // Drops the id together with its leading comma first, then any bare
                            // occurrence. For example, unmuting "b" in "a,b" gives "a".
                            val filtered = blackListed.toString().replace(",$userId", "").replace(userId!!, "")
                            blackListed.setLength(0)
                            blackListed.append(filtered)
                        }
                        Storage.getInstance().setBlackListed(blackListed.toString())
                    }
                    // A change that is sent returns here without touching the pending map, so that
                    // entry stays pending. With no server URL nothing is sent and the entry also
                    // stays.
                    return
                }
                val jsonData = Storage.getInstance().muteTobeChanged
                val additionalData: Type = object : TypeToken<MutableMap<String?, Boolean?>?>() {}.getType()
                val changedMutes: MutableMap<String?, Boolean?> = HashMap()
                if (jsonData != null) {
                    changedMutes.putAll(Gson().fromJson<MutableMap<String?, Boolean?>>(jsonData, additionalData))
                }
                // Local state already matches the request, so the pending entry for this id is no
                // longer needed and is dropped.
                changedMutes.remove(userId)
                Storage.getInstance().setMuteTobeChanged(Gson().toJson(changedMutes))
            } catch (e: JsonSyntaxException) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
        }

        /**
         * Replays each stored id-to-mute entry through setUserMuted. Entries that already match
         * the local list are removed from storage; the rest stay.
         */
        fun applyPendingMutes() {
            try {
                val jsonData = Storage.getInstance().muteTobeChanged
                val additionalData: Type = object : TypeToken<MutableMap<String?, Boolean?>?>() {}.getType()
                val changedMutes: MutableMap<String?, Boolean?> = HashMap()
                if (jsonData != null) {
                    changedMutes.putAll(Gson().fromJson<MutableMap<String?, Boolean?>>(jsonData, additionalData))
                }
                // The loop walks a local copy of the map, so setUserMuted rewriting the stored map
                // does not disturb it.
                for (userId in changedMutes.keys) {
                    val mute: Boolean = changedMutes[userId]!!
                    setUserMuted(userId, mute)
                }
            } catch (e: JsonSyntaxException) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
        }

        @JvmField
        var localMultiplayer: LocalMultiplayer? = null

        fun releaseLocalMultiplayer() {
            // Teardown order is stop, close connections, disconnect the client, then release. The
            // static field is cleared last, so a second call finds null and does nothing.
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
        fun fetchUserId(pushId: String?, callBack: MainActivityCallBacks) {
            val fbUid = LogInUtil.getInstance().getFbMappedId(pushId)
            // Both a missing and an empty mapping report null to the callback.
            if (fbUid == null || fbUid.isEmpty()) {
                callBack.onPushDataReceived(null)
                return
            }
            val data: MutableMap<String, Any?> = HashMap()
            data["uId"] = fbUid
            callBack.onPushDataReceived(data)
        }

        // Hands a user's stats from the local friend cache to the callback.
        fun fetchUserStats(pushId: String?, callBack: MainActivityCallBacks, allowStale: Boolean) {
            val us = LogInUtil.getInstance().friendCache[pushId] as UserStats?
            if (us == null) {
                callBack.onPushDataReceived(null)
                return
            }
            if (allowStale) {
                val data: MutableMap<String, Any?> = HashMap()
                data["Y"] = us
                callBack.onPushDataReceived(data)
            } else {
                val data: MutableMap<String, Any?> = HashMap()
                data["Y"] = us
                callBack.onPushDataReceived(data)
            }
        }

        @Throws(ParseException::class)
        fun isBlitzModeLimitedAt(date: String?): Boolean {
            // A null date or a null end time means no limit. A malformed time string throws
            // ParseException to the caller.
            if (date == null || Storage.getInstance().blitzModeLimitedEndTime == null) return false // Not limiting if null
            val sdf: SimpleDateFormat = SimpleDateFormat("HH:mm:ss")
            val startTime = sdf.parse(Storage.getInstance().blitzModeLimitedStartTime)
            var endTime = sdf.parse(Storage.getInstance().blitzModeLimitedEndTime)
            // When end is earlier than start, the window crosses midnight, so end moves to the
            // next day. For example, 22:00:00 to 02:00:00 ends at 02:00:00 on day two.
            if (endTime.time - startTime.time < 0) {
                val c: Calendar = Calendar.getInstance()
                c.setTime(endTime)
                c.add(Calendar.DAY_OF_YEAR, 1)
                endTime = c.getTime()
            }
            val currentTime = sdf.parse(date)
            // True only when the given time is past the end. The start time is used only to detect
            // a midnight wrap and is never compared with the given time. For example, with
            // 10:00:00 to 12:00:00, "13:00:00" gives true.
            return endTime.time - currentTime.time < 0
        }

        fun shareApp(activity: MainActivity, file: File?) {
            try {
                if (activity.isFinishing) {
                    return
                }
                val share = Intent(Intent.ACTION_SEND)
                share.putExtra(Intent.EXTRA_SUBJECT, activity.resources.getString(R.string.app_name))
                share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.go_sharing_msg) + "\n https://play.google.com/store/apps/details?id=com.nortalor.cyranix")
                if (file != null) {
                    // The read grant lets the receiving app open the content URI. getUriForFile
                    // rejects files outside the provider's configured paths, and that error is
                    // logged below.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.nortalor.cyranix.provider", file))
                    share.setType("image/png")
                } else share.setType("message/rfc822")
                activity.startActivity(share)
            } catch (e: Exception) {
                CommonUtil.logException(e)
            }
        }

        fun logDailyBonusAnalytics(setAdsClaim: Boolean) {
            val dailySpin = DailySpinWheelRdb.getInstance().stats
            if (dailySpin == null) return
            // day is 1-based, so day 1 reads the first config entry. Any day outside the config's
            // range logs nothing.
            val pos: Int = dailySpin.day - 1
            val dailyBonusConfig: Array<String>? = Storage.getInstance().dailyRewardCoins
            if (dailyBonusConfig != null && pos >= 0 && pos < dailyBonusConfig.size) {
                // An ad claim doubles the logged amount. For example, "+50" logs 100.
                val multiplier: Int = if (setAdsClaim) 2 else 1
                var baseCoins: Long = 0
                try {
                    val raw = dailyBonusConfig[pos]
                    // Entries look like "+100". An entry that fails to parse is logged as 0 coins
                    // rather than aborting.
                    baseCoins = raw.replace("+", "").toLong()
                } catch (ignored: Exception) {
                }
                AnalyticsHelper.logEarnVirtualCurrency(baseCoins * multiplier, if (setAdsClaim) "Daily Bonus Wall (Double)" else "Daily Bonus Wall", if (setAdsClaim) "ads" else "free")
            }
        }

        // Parse query parameters from URL
        @Throws(UnsupportedEncodingException::class)
        fun parseQueryParams(url: URL): LinkedHashMap<String?, MutableList<String?>?> {
            // LinkedHashMap keeps keys in order of first appearance, and repeated keys collect all
            // their values in order.
            val queryParams: LinkedHashMap<String?, MutableList<String?>?> = LinkedHashMap()
            val query = url.query
            if (query == null) return queryParams
            // Pairs split on "&" with no trimming. For example, "a=1&a=2&b" gives {a=[1, 2],
            // b=[null]}.
            val pairs = query.split("&".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
            for (pair in pairs) {
                val idx = pair.indexOf("=")
                // Without "=" after the first character, the whole pair is the key and is not
                // URL-decoded, so "=x" becomes key "=x".
                val key = if (idx > 0) URLDecoder.decode(pair.substring(0, idx), "UTF-8") else pair
                if (!queryParams.containsKey(key)) queryParams.put(key, LinkedList())
                // "a=" or a bare key stores null, not an empty string, so callers must check each
                // value.
                val value = if (idx > 0 && pair.length > idx + 1) URLDecoder.decode(pair.substring(idx + 1), "UTF-8") else null
                queryParams.get(key)!!.add(value)
            }
            return queryParams
        }

        fun logFtuCoinsReturn() {
            val bundle = Bundle()
            bundle.putString("status", "2")
            bundle.putString("function", "ftuCoinsReturn")
            // Nothing is logged until analytics has been initialised.
            if (AnalyticsHelper.analytics != null) {
                AnalyticsHelper.logEventInternal("cloud_function", bundle)
                Utilities.logD("AnalyticsHelper", "cloud_function bundle  " + bundle)
            }
        }
    }
}
