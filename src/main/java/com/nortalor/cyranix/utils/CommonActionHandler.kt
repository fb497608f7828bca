/*
 * Routes incoming FCM data payloads, keyed by their "type" field, either to in-app handlers or to
 * system notifications. dispatchFcmMessage picks a branch. For room invites and friend events it
 * prefers a callback registered by the running UI; with no callback it posts a notification, using
 * buildMainActivityIntent to copy chosen payload fields into the tap intent. Navigation types act
 * only when the given context is a MainActivity, and most of them also need
 * MainActivity.isResultHandled to be false. Action holds long numeric codes and short aliases that
 * share branches, and Key names the payload fields.
 */
package com.nortalor.cyranix.utils

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.rdb.util.FcmCallback
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.views.MainActivity
import com.garnetec.sdk.OfferWallSdk
import androidx.core.app.NotificationCompat

object CommonActionHandler {

    /**
     * Copies only the listed keys from the payload into extras on an intent for MainActivity. A
     * key absent from data still gets an extra, holding null; for example, keys sId and sName with
     * data {sId=7} give extras sId="7" and sName=null.
     */
    @JvmStatic
    fun buildMainActivityIntent(context: Context, data: Map<String, String?>, vararg extrasKeys: String): Intent {
        val intent = Intent(context, MainActivity::class.java)
        for (key: String in extrasKeys) {
            intent.putExtra(key, data[key])
        }
        return intent
    }

    @JvmStatic
    fun dispatchFcmMessage(context: Context, data: Map<String, String>) {
        // A missing or unrecognised type matches no branch, so the message is dropped without any
        // effect.
        when (data[Key.TYPE]) {
            Action.JOIN_ROOM, Action.FIP -> {
                val roomId = data[Key.ROOM_ID]
                val sName = data[Key.S_NAME]
                val sAvatar = data[Key.S_AVATAR]
                val entryFee = data[Key.ENTRY_FEE]
                val sId = data[Key.S_ID]
                // The callback is whatever LogInUtil's contextRef currently refers to; when
                // nothing is registered this is null and the notification path runs instead. A
                // referent that is not an FcmCallback makes this cast throw.
                val callback = LogInUtil.getInstance().contextRef?.get() as FcmCallback?
                if (callback != null) {
                    callback.showNotification(roomId, sName, sAvatar, entryFee, sId)
                } else {
                    // The arguments are passed in the order sName, entryFee, roomId, so the
                    // placeholders in join_room_from_fcm_msg must follow that order.
                    val msg = context.getString(R.string.join_room_from_fcm_msg, sName, entryFee, roomId)
                    val title = context.getString(R.string.app_name)
                    // TYPE is copied along with the sender and room fields, so MainActivity can
                    // read which kind of message the tap came from.
                    val intent = buildMainActivityIntent(context, data, Key.TYPE, Key.S_ID, Key.S_NAME, Key.S_AVATAR, Key.ENTRY_FEE, Key.ROOM_ID)
                    showNotification(context, intent, msg, title, null)
                }
            }
            Action.FRIEND_REQUEST, Action.FRR -> {
                val sName = data[Key.S_NAME]
                val sAvatar = data[Key.S_AVATAR]
                val sId = data[Key.S_ID]
                // MainActivity.friendRequestCallback is a shared static; while it is set, the
                // event goes straight to it and no notification is posted.
                val friendRequestCallback = MainActivity.friendRequestCallback
                if (friendRequestCallback != null) {
                    friendRequestCallback.onBuddyInviteDeclined(sId, sName, sAvatar)
                } else {
                    val msg = context.getString(R.string.friend_request_recieved_msg, data[Key.S_NAME])
                    val title = context.getString(R.string.app_name)
                    val intent = buildMainActivityIntent(context, data, Key.S_ID, Key.S_NAME, Key.S_AVATAR)
                    showNotification(context, intent, msg, title, null)
                    // These two steps run only on the notification path, so the stored
                    // notification flag is set only when the UI callback was absent.
                    checkDeviceModel()
                    Storage.getInstance().setNotificationReceived(true)
                }
            }
            Action.FRIEND_REQUEST_ACCEPTED, Action.FRA -> {
                val sName = data[Key.S_NAME]
                val sAvatar = data[Key.S_AVATAR]
                val sId = data[Key.S_ID]
                val friendRequestCallback = MainActivity.friendRequestCallback
                if (friendRequestCallback != null) {
                    friendRequestCallback.onBuddyInviteDeclined(sId, sName, sAvatar)
                } else {
                    val msg = context.getString(R.string.friend_request_acceted_msg, data[Key.S_NAME])
                    val title = context.getString(R.string.app_name)
                    val intent = buildMainActivityIntent(context, data, Key.S_ID, Key.S_NAME, Key.S_AVATAR)
                    showNotification(context, intent, msg, title, null)
                    checkDeviceModel()
                    Storage.getInstance().setNotificationReceived(true)
                }
            }
            Action.FRIEND_ONLINE, Action.FON -> {
                val sName = data[Key.S_NAME]
                val sAvatar = data[Key.S_AVATAR]
                val sId = data[Key.S_ID]
                val friendRequestCallback = MainActivity.friendRequestCallback
                if (friendRequestCallback != null) {
                    friendRequestCallback.onBuddyInviteDeclined(sId, sName, sAvatar)
                } else {
                    val msg = context.getString(R.string.frn_online_noti_msg, sName)
                    val title = context.getString(R.string.app_name)
                    val intent = buildMainActivityIntent(context, data, Key.S_ID, Key.S_NAME, Key.S_AVATAR)
                    // This branch does not post the notification itself. The avatar URL is fetched
                    // first, and the prepared intent, message and title travel in
                    // ScreenshotShareCallback so that the download result can be used with them.
                    DownloadImageTask(context).apply {
                        callback = ScreenshotShareCallback(context, intent, msg, title)
                    }.execute(sAvatar)
                }
            }
            Action.FRIEND_JOINED, Action.FJC -> {
                // fcm when invited friend joined
                val sName = data[Key.S_NAME]
                val iCoins = data[Key.I_COINS]
                // The offer-wall SDK is told about the join through the application context, which
                // outlives the passed context.
                OfferWallSdk.setInvitedFriendJoin(context.applicationContext, true)
                val msg = context.getString(R.string.invited_frn_appear_noit_msg, iCoins)
                val title = context.getString(R.string.invited_frn_appear_noit_title, sName)
                // Unlike the other notifications, this intent carries no payload extras.
                val intent = Intent(context, MainActivity::class.java)
                showNotification(context, intent, msg, title, null)
                // The analytics amount comes from the stored invite coins, not from the i_coins
                // payload field used in the message, and it is logged only when that amount is
                // positive.
                if (Storage.getInstance().getInviteCoins() > 0) {
                    AnalyticsHelper.logEarnVirtualCurrency(Storage.getInstance().getInviteCoins().toLong(), "Referral", "free")
                }
            }
            Action.URL, Action.URL_LINK -> {
                // The literal "url" is the payload field that holds the link, and the whole value
                // is handed to Utilities.launchUri.
                val url = data["url"]
                Utilities.launchUri(context, url)
            }
            Action.FREE_BOOST, Action.FBL -> {
                // When the context is not MainActivity, the activity exposed by the registered
                // FcmCallback is used, and nothing happens unless that activity is a MainActivity.
                if (context is MainActivity) {
                    context.showFreeBoost()
                } else {
                    // fall back to the activity held by the registered FCM callback
                    val callback = LogInUtil.getInstance().contextRef?.get() as FcmCallback?
                    val activity: Activity? = callback?.getActivity()
                    if (activity is MainActivity) {
                        activity.showFreeBoost()
                    }
                }
            }
            // Like the other branches here that test only the context type, this one does not
            // consult MainActivity.isResultHandled.
            Action.GO_TO_MATCH_MAKING, Action.WN -> {
                if (context is MainActivity) {
                    context.startMultiplayerGame()
                }
            }
            Action.GO_TO_AREANA, Action.AM -> {
                // Lobby navigation runs only while MainActivity.isResultHandled is false. A null
                // lobbyFragment makes the safe call skip the action quietly.
                if (context is MainActivity && !MainActivity.isResultHandled) {
                    context.openArena(false, false)
                }
            }
            Action.GO_TO_STORE, Action.OS -> {
                if (context is MainActivity && !MainActivity.isResultHandled) {
                    context.lobbyFragment?.openStore()
                }
            }
            Action.GO_TO_SINGLE, Action.GO -> {
                if (context is MainActivity && !MainActivity.isResultHandled) {
                    context.lobbyFragment?.onSinglePlayerClick()
                }
            }
            Action.GO_TO_LEADER_BOARD, Action.GA -> {
                if (context is MainActivity && !MainActivity.isResultHandled) {
                    context.lobbyFragment?.openLeaderboard()
                }
            }
            Action.GO_TO_SHOW_RED, Action.GP -> {
                if (context is MainActivity && !MainActivity.isResultHandled) {
                    context.lobbyFragment?.showPrivateRoomDialog()
                }
            }
            Action.GO_TO_BLITZ_MODE, Action.GV -> {
                if (context is MainActivity && !MainActivity.isResultHandled) {
                    context.lobbyFragment?.onBlitzModeClicked()
                }
            }
            Action.GO_TO_KING_OF_THE_WEEK, Action.FC -> {
                if (context is MainActivity && !MainActivity.isResultHandled) {
                    context.lobbyFragment?.checkKingOfTheWeek()
                }
            }
            Action.OPEN_KING_OF_THE_WEEK, Action.KW -> {
                if (context is MainActivity) {
                    context.lobbyFragment?.openKingOfTheWeek()
                }
            }
            Action.SHOW_LEADER_BOARD_DIALOG, Action.LB -> {
                if (context is MainActivity) {
                    context.lobbyFragment?.showLeaderboardDialog()
                }
            }
            Action.GO_TO_FRIEND_LIST, Action.SHOW_FRIEND_LIST, Action.FP, Action.IF -> {
                if (context is MainActivity) {
                    context.showFriendList(false, false, null)
                }
            }
            Action.GO_TO_STATS, Action.ST -> {
                if (context is MainActivity) {
                    context.showStats()
                }
            }

            // This uses the same guard as the other lobby actions: the context must be
            // MainActivity, and no result may be marked as handled.
            Action.GO_TO_SURPRISE_BOX, Action.SB -> {
                if (context is MainActivity && !MainActivity.isResultHandled) {
                    context.lobbyFragment?.showSurpriseBox()
                }
            }
            Action.GO_TO_CLASIC_ROOM, Action.GLM -> {
                if (context is MainActivity && !MainActivity.isResultHandled) {
                    // The fixed argument 0 is passed unchanged to startMultiplayerMatch.
                    context.lobbyFragment?.startMultiplayerMatch(0)
                }
            }
            Action.GO_TO_SPECIAL_ROOM, Action.GSR -> {
                if (context is MainActivity && !MainActivity.isResultHandled) {
                    // Elvis binds tighter than <, so a missing stats object or level counts as 0.
                    // With a required level of 5, a level of null or 3 shows the locked toast,
                    // while 5 or 7 starts the special room.
                    if (Storage.getInstance().getUserStats()?.m?.l ?: 0 < Storage.getInstance().getSpecialRoomReqLevel()) {
                        FontCache.CustomToast.getInstance().apply {
                            message = context.getString(R.string.msg_vip_locked, Storage.getInstance().getSpecialRoomReqLevel())
                        }.show()
                    } else {
                        context.lobbyFragment?.startSpecialRoom()
                    }
                }
            }
            Action.SHOW_SPECIAL_OFFER -> {
                if (context is MainActivity && !MainActivity.isResultHandled) {
                    context.showSpecialOffer()
                }
            }
        }
    }


    @JvmStatic
    fun checkDeviceModel() {
        val devicesToNotifyFrnReqInInternal = ArrayList<String>()
        devicesToNotifyFrnReqInInternal.add("j2lte")
        devicesToNotifyFrnReqInInternal.add("j2xlteins")
        devicesToNotifyFrnReqInInternal.add("j23g")
        devicesToNotifyFrnReqInInternal.add("itel_it1508C")
        devicesToNotifyFrnReqInInternal.add("grandprimevelte")
        devicesToNotifyFrnReqInInternal.add("fortuna3g")
        val model = Build.MODEL
    }


    /**
     * Show the notification
     *
     * @param context Context used to build and post the notification
     * @param message The message we want to show in notification
     */
    @JvmStatic
    fun showNotification(context: Context, intent: Intent, message: String, title: String, icon: Bitmap?) {
        // Request code 0 is shared by every notification, so FLAG_UPDATE_CURRENT hands on this one's
        // extras. FLAG_IMMUTABLE states the mutability that Android 12+ targets must declare.
        val contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // The sound URI is built from this app's package name plus a fixed resource id under the
        // android.resource scheme.
        val soundUri = Uri.parse("android.resource://" + context.packageName + "/2131886131")
        // The channel id "default" must match the id of the channel created below, or the
        // notification is not tied to that channel.
        val builder = NotificationCompat.Builder(context.applicationContext, "default")
        builder.setSmallIcon(R.mipmap.notification_icon)
        builder.setContentTitle(title)
        builder.setContentText(message)
        val style = NotificationCompat.BigTextStyle()
        style.bigText(message)
        builder.setStyle(style)
        builder.setAutoCancel(true)
        builder.setSound(soundUri)
        builder.setContentIntent(contentIntent)
        // The large icon is set only when one is supplied; every direct call in dispatchFcmMessage
        // passes null.
        if (icon != null) builder.setLargeIcon(icon)


        // The channel is registered on every call. Android treats re-creating an existing channel
        // id as a no-op apart from name and description updates, so repeated calls are harmless.
        val notificationManager: NotificationManager? = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        val channel = NotificationChannel("default", "Channel name", NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = "Channel description"
        notificationManager?.createNotificationChannel(channel)

        // Notification id 0 is reused, so a new notification replaces any earlier one from this
        // method that is still showing.
        notificationManager?.notify(0, builder.build())
    }

    /**
     * Values of the "type" field of an FCM message
     */
    object Action {
        /**
         * The type field is matched against these values as exact strings, so "1" matches
         * JOIN_ROOM, but "01" or an integer-formatted variant would match nothing.
         */
        const val JOIN_ROOM = "1"
        const val FRIEND_REQUEST = "2"
        const val FRIEND_REQUEST_ACCEPTED = "3"
        const val FRIEND_ONLINE = "4"
        const val FRIEND_JOINED = "5"
        const val GO_TO_SURPRISE_BOX = "8"

        const val URL = "11"
        const val FREE_BOOST = "12"
        const val GO_TO_MATCH_MAKING = "14"
        const val GO_TO_CLASIC_ROOM = "15"
        const val GO_TO_SINGLE = "16"
        const val GO_TO_SPECIAL_ROOM  = "17"
        const val GO_TO_BLITZ_MODE  = "18"
        const val GO_TO_SHOW_RED = "19"
        const val GO_TO_LEADER_BOARD = "20"
        const val GO_TO_KING_OF_THE_WEEK = "21"
        const val GO_TO_AREANA = "22"
        const val GO_TO_FRIEND_LIST  = "23"
        const val SHOW_FRIEND_LIST = "24"
        const val GO_TO_STATS = "25"
        const val GO_TO_STORE = "26"
        const val OPEN_KING_OF_THE_WEEK = "28"
        const val SHOW_LEADER_BOARD_DIALOG = "29"
        const val SHOW_SPECIAL_OFFER = "30"

        // --------------------- Shortened Versions of the FCMs-----------------
        const val FIP = "fip"
        /**
         * Each alias shares a branch with its long code in dispatchFcmMessage, so sending either
         * form gives the same behaviour.
         */
        const val FRR = "frr"
        const val FRA = "fra"
        const val FON = "fon"
        const val FJC = "fjc"
        const val SB = "sb"
        /**
         * This value equals the payload field name that the URL branch reads for the link.
         */
        const val URL_LINK = "url"
        const val FBL = "fbl"
        const val WN = "wn"
        const val GLM = "glm"
        const val GO = "go"
        const val GSR = "gsr"
        const val GV = "gv"
        const val GP = "gp"
        const val GA = "ga"
        const val FC = "fc"
        const val AM = "am"
        const val FP = "fp"
        const val IF = "if"
        const val ST = "st"
        const val OS = "os"
        const val KW = "kw"
        const val LB = "lb"
    }

    /**
     * The constants live in a companion object, so callers reach them as Key.TYPE without creating
     * any instance.
     */
    interface Key {
        companion object {
            const val TYPE = "type"
            const val ROOM_ID = "roomId"
            const val S_NAME = "sName"
            const val S_AVATAR = "sAvatar"
            const val ENTRY_FEE = "entryFee"
            const val S_ID = "sId"
            const val I_COINS = "i_coins"
        }
    }

}
