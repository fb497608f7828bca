/*
 * Handles Firebase Cloud Messaging pushes and refreshed registration tokens. onMessageReceived
 * first checks the notification_on preference, then dispatches data messages on their type value,
 * where each handled type has a numeric and a short text code; most cases hand the event to an
 * in-app callback when one is registered and otherwise post a system notification through
 * showNotification, whose tap intent comes from buildRoomIntent, buildSpecialRoomIntent or a plain
 * activity intent. Messages with only a notification part get their own high-priority notification
 * on a separate channel. onNewToken queues FcmTokenWorker through WorkManager to upload the new
 * token.
 */
package com.nortalor.cyranix.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.data.prefrences.UserPreferences
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.FcmCallback
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.retrofit.FcmTokenWorker
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.DownloadImageTask
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.SplashActivity
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garnetec.sdk.OfferWallPrefs

/**
 * Declared open, but both overrides are final, so a subclass cannot change message or token
 * handling.
 */
open class CyranixFirebaseMessagingService : FirebaseMessagingService() {

    final override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Defaults to true, so devices that never stored the preference still get notifications;
        // when false, every incoming message is dropped without further work.
        var notificationOn = UserPreferences.getInstance(this).preferences.getBoolean("notification_on", true)
        Utilities.logI("firebase_msg_fcm", "From: " + remoteMessage.from + " : notificationOn = " + notificationOn);
        if (notificationOn) {
            // A non-empty data map sends the message only through the type switch; any
            // notification part it also carries is ignored here.
            if (remoteMessage.data.isNotEmpty()) {
                remoteMessage.data.toString()
                val data = remoteMessage.data
                // A message without a type entry falls through the let and produces nothing.
                val type = data["type"]
                type?.let {
                    when (it) {
                        // Room join invite
                        "1", "fip" -> {
                            val roomId = data["roomId"]
                            val name = data["sName"]
                            val pic = data["sAvatar"]
                            val entry = data["entryFee"]
                            val buddyId = data["sId"]
                            val cbRef = LogInUtil.getInstance().contextRef
                            // cb is null when LogInUtil has no contextRef or its get() returns
                            // null; either way the invite becomes a system notification instead of
                            // an in-app one.
                            val cb = if(cbRef == null) null else cbRef.get() as FcmCallback?
                            if (cb != null) {
                                cb.showNotification(
                                    roomId,
                                    name,
                                    pic,
                                    entry,
                                    buddyId
                                )
                            } else {
                                // Arguments go in as name, entry and roomId in that order; a
                                // missing field is passed as null and String formatting prints it
                                // as "null".
                                val msg = getString(
                                    R.string.join_room_from_fcm_msg,
                                    name, entry, roomId
                                )
                                val title = getString(R.string.app_name);
                                // Tapping opens MainActivity carrying type, sName, sAvatar, roomId
                                // and entryFee from buildRoomIntent.
                                showNotification(
                                    buildRoomIntent(data),
                                    msg,
                                    title,
                                    null
                                );
                            }
                        }
                        // Friend request received
                        "2", "frr" -> {
                            // Exceptions in this case are caught and passed to
                            // CommonUtil.logException rather than leaving onMessageReceived.
                            try {
                                val name = data["sName"]
                                val pic = data["sAvatar"]
                                val buddyId = data["sId"]
                                // When MainActivity.friendRequestCallback is set, the event goes
                                // to it only; the system notification, the logDeviceModel call and
                                // the notification flag all belong to the fallback path.
                                val fcb = MainActivity.friendRequestCallback
                                if (fcb != null) {
                                    fcb.onBuddyInviteDeclined(
                                        buddyId,
                                        name,
                                        pic
                                    )
                                } else {
                                    // Only sName fills the text; buildRoomIntent still adds roomId
                                    // and entryFee extras, which are null when the payload lacks
                                    // them.
                                    val msg = getString(
                                        R.string.friend_request_recieved_msg,
                                        data["sName"]
                                    )
                                    val title = getString(R.string.app_name)
                                    showNotification(
                                        buildRoomIntent(data),
                                        msg,
                                        title,
                                        null
                                    );
                                    logDeviceModel();
                                    Storage.getInstance().setNotificationReceived(true);
                                }
                            } catch (e: Exception) {
                                CommonUtil.logException(e);
                            }
                        }
                        // Friend request accepted
                        "3", "fra" -> {
                            try {
                                val name = data["sName"]
                                val pic = data["sAvatar"]
                                val buddyId = data["sId"]
                                val fcb = MainActivity.friendRequestCallback
                                // Unlike the received case, the fallback here sets the
                                // notification flag before building the message, so the flag stays
                                // set even if getString or showNotification then throws.
                                if (fcb != null) {
                                    fcb.onFriendRequestAccepted(
                                        buddyId,
                                        name
                                    )
                                } else {
                                    logDeviceModel();
                                    Storage.getInstance().setNotificationReceived(true);
                                    val msg = getString(
                                        R.string.friend_request_acceted_msg,
                                        data["sName"]
                                    )
                                    val title = getString(R.string.app_name);
                                    showNotification(
                                        buildRoomIntent(data),
                                        msg,
                                        title,
                                        null
                                    );
                                }
                            } catch (e: Exception) {
                                CommonUtil.logException(e);
                            }
                        }
                        // Friend is online
                        "4", "fon" -> {
                            try {
                                val name = data["sName"]
                                val pic = data["sAvatar"]
                                val buddyId = data["sId"]
                                val fcb = MainActivity.friendRequestCallback
                                // Handled in-app only when a callback exists and CyraNixApp is
                                // initialized. Otherwise the avatar is downloaded first.
                                if (fcb != null && CyraNixApp.isInitialized) {
                                    fcb.onBuddyInvited(
                                        buddyId,
                                        name,
                                        pic
                                    )
                                } else {
                                    val msg = getString(
                                        R.string.frn_online_noti_msg,
                                        data["sName"]
                                    )
                                    val title = getString(R.string.app_name)
                                    // The avatar named by sAvatar is fetched with the application
                                    // context; FirebaseImageCallback gets a HashMap copy of the
                                    // payload along with the prepared msg and title, so it holds
                                    // its own data after onMessageReceived returns.
                                    val downloader = DownloadImageTask(
                                        getApplicationContext()
                                    )
                                    downloader.callback = FirebaseImageCallback(this, HashMap(data), msg, title)
                                    // Runs even when sAvatar is absent, in which case null is
                                    // passed to execute.
                                    downloader.execute(pic)
                                }
                            } catch (e: Exception) {
                                CommonUtil.logException(e);
                            }
                        }
                        // Invited friend joined
                        "5", "fjc" -> {
                            try {
                                val name = data["sName"]
                                val coins = data["i_coins"]
                                // The invited-friend flag is stored first, so it stays set even if
                                // building or showing the notification fails.
                                OfferWallPrefs.setInvitedFriendJoin(applicationContext, true);
                                // i_coins fills the message and sName the title, each passed as
                                // null when missing.
                                val msg =
                                    getString(R.string.invited_frn_appear_noit_msg, coins);
                                val title =
                                    getString(R.string.invited_frn_appear_noit_title, name);
                                showNotification(Intent(
                                    this,
                                    MainActivity::class.java
                                ), msg, title, null);
                                // Analytics uses the stored inviteCoins, not the payload's
                                // i_coins, and only when above zero; a stored 50 logs 50 as
                                // Referral with free.
                                if (Storage.getInstance().inviteCoins > 0) {
                                    AnalyticsHelper.logEarnVirtualCurrency(Storage.getInstance().inviteCoins.toLong(), "Referral", "free");
                                }
                            } catch (e: Exception) {
                                CommonUtil.logException(e);
                            }
                        }
                        // Special room invite
                        "6", "fis" -> {
                            try {
                                // Arguments are sName, entryFee and noOfRounds, in that order.
                                val msg = getString(
                                    R.string.special_room_invite_fcm_msg,
                                    data["sName"], data["entryFee"], data["noOfRounds"]
                                );
                                val title = getString(R.string.app_name);
                                val cb = MainActivity.friendRequestCallback
                                // Both paths use buildSpecialRoomIntent, so the in-app callback
                                // receives the same betId, entryFee and noOfRounds extras the
                                // notification would carry.
                                if (cb != null && CyraNixApp.isInitialized) {
                                    cb.onFriendIntentReceived(buildSpecialRoomIntent(data));
                                } else {
                                    showNotification(buildSpecialRoomIntent(data), msg, title, null);
                                }
                            } catch (e: Exception) {
                                CommonUtil.logException(e);
                            }
                        }
                        // Silent notification
                        "7", "sd" -> {
                            logDeviceModel();
                            // Nothing is shown; the whole payload, type included, is stored as one
                            // JSON string, and this case has no try block, so a failure here
                            // propagates out of onMessageReceived.
                            Storage.getInstance().setSilentNotification(Gson().toJson(data))
                        }
                        // Surprise box
                        "8", "sb" -> {
                            try {
                                logDeviceModel();
                                // Stored before display, so the payload is kept even if the
                                // notification fails; title and msg from the payload override the
                                // default strings only when present.
                                Storage.getInstance().setSurpriseBox(Gson().toJson(data));
                                var title = data["title"] ?: getString(R.string.notification_title_surprise)
                                val message = data["msg"] ?: getString(R.string.notification_message_surprise);
                                val intent = Intent(this, MainActivity::class.java);
                                // Only type is forwarded; the tapped notification opens
                                // MainActivity without the other payload fields.
                                intent.putExtra("type", data["type"]);
                                showNotification(intent, message, title, null);
                            } catch (e: Exception) {
                                CommonUtil.logException(e);
                            }

                        }
                        // Challenge rejected
                        "10", "cr" -> {
                            try {
                                val name = data["sName"]
                                val pic = data["sAvatar"]
                                val buddyId = data["sId"]
                                val cbRef = LogInUtil.getInstance().contextRef
                                // Same callback lookup as the invite case; here the callback
                                // receives only buddyId and name.
                                val cb = if(cbRef == null) null else cbRef.get() as FcmCallback?
                                if (cb != null) {
                                    cb.onFcmMessage(buddyId, name)
                                } else {
                                    val msg = getString(
                                        R.string.frn_rejected_challenge,
                                        data["sName"]
                                    )
                                    val title = getString(R.string.app_name)
                                    showNotification(
                                        buildRoomIntent(data),
                                        msg,
                                        title,
                                        null
                                    );
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                CommonUtil.logException(e);
                            }
                        }
                        // Link to open in a viewer
                        "11", "url" -> {
                            try {
                                val title = getString(R.string.app_name)
                                val message = data["msg"]
                                val url = data["url"]
                                // The notification opens whatever app handles ACTION_VIEW for url;
                                // failures in this case are printed but, unlike most cases, not
                                // sent to CommonUtil.logException.
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.setData(Uri.parse(url))
                                showNotification(intent, message, title, null)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        else -> {
                            val title = getString(R.string.app_name);
                            val message = data["msg"];
                            // Reached for any other type. An empty msg sends the whole payload as
                            // a JSON data extra to MainActivity in a new task; any other msg, a
                            // missing one included, opens SplashActivity with only the type extra.
                            if (message != null && message.isEmpty()) {
                                val intent = Intent(this, MainActivity::class.java);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The anonymous TypeToken subclass keeps the Map<String, String>
                                // type at runtime so Gson serializes with it.
                                val toReturn = object : TypeToken<Map<String, String>>() {}
                                intent.putExtra("data", (Gson().toJson(data, toReturn.type)));
                                showNotification(intent, message, title, null);
                            } else {
                                try {
                                    val intent = Intent(this, SplashActivity::class.java);
                                    intent.putExtra("type", type);
                                    showNotification(intent, message, title, null);
                                } catch (e: Exception) {
                                    e.printStackTrace();
                                    CommonUtil.logException(e);
                                }
                            }
                        }
                    }
                };
            } else if (remoteMessage.notification != null) {
                // Reached only when the data map is empty and a notification part exists; this
                // path builds its own notification instead of calling showNotification.
                val dataJson = remoteMessage.notification!!.body

                val customNotification = remoteMessage.notification!!
                // CLEAR_TOP closes activities above an existing MainActivity in its task rather
                // than stacking another copy on them.
                val intent = Intent(this, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }

                val pendingIntent = PendingIntent.getActivity(
                    this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val soundUri: Uri = Uri.parse("android.resource://" + packageName + "/2131886131")

                // Cast as nullable, so each later call through ?. is simply skipped if the service
                // is not returned.
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

                // ✅ Ensure channel with custom sound
                val channelId = "default_channel"
                val channelName = "General Notifications"
                // Sound, vibration and importance are fixed when the "default_channel" id is first
                // created; later calls with the same id leave an existing channel's sound and
                // importance unchanged.
                val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH).apply {
                    setSound(soundUri, null) // Set custom sound here
                    enableVibration(true)
                }
                notificationManager?.createNotificationChannel(channel)

                // ✅ Build the notification
                val builder = NotificationCompat.Builder(this, "default_channel").apply {
                    setSmallIcon(R.mipmap.notification_icon)
                    setContentTitle(customNotification.title)
                    setContentText(customNotification.body)
                    setAutoCancel(true)
                    setSound(soundUri)
                    setContentIntent(pendingIntent)
                    // high priority
                    priority = NotificationCompat.PRIORITY_HIGH
                }

                // ✅ Show the notification
                notificationManager?.notify(System.currentTimeMillis().toInt(), builder.build())
            }
        }
    }

    /**
     * An empty token or no signed-in Firebase user returns early, so nothing is queued and the
     * registered flag is left as it was.
     */
    final override fun onNewToken(s:String) {
        if (s.isEmpty())
            return;
        if (FirebaseAuth.getInstance().currentUser == null) return;

        // The flag is cleared before queuing; WorkManager runs FcmTokenWorker, with the token
        // under the fcm_token key, only once a network connection is available, so an offline
        // device uploads later.
        Storage.getInstance().setGcmIdRegistered(false);
        val requestBuilder = OneTimeWorkRequestBuilder<FcmTokenWorker>()
            .setInputData(workDataOf("fcm_token" to s))
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workRequest = requestBuilder.setConstraints(constraints).build()

        WorkManager.getInstance(this).enqueue(workRequest)
    }

    /**
     * Keys absent from data are still put, as null String extras, so getStringExtra on them
     * returns null; this intent serves the invite, friend and rejected-challenge notifications
     * alike.
     */
    fun buildRoomIntent(data:Map<String, String?>): Intent {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("type", data["type"]);
        intent.putExtra("sName", data["sName"]);
        intent.putExtra("sAvatar", data["sAvatar"]);
        intent.putExtra("roomId", data["roomId"])
        intent.putExtra("entryFee", data["entryFee"])
        return intent;
    }

    /**
     * Like buildRoomIntent, but carries betId and noOfRounds in place of roomId.
     */
    fun buildSpecialRoomIntent(data:Map<String, String?>): Intent {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("type", data["type"]);
        intent.putExtra("sName", data["sName"]);
        intent.putExtra("sAvatar", data["sAvatar"]);
        intent.putExtra("betId", data["betId"])
        intent.putExtra("entryFee", data["entryFee"])
        intent.putExtra("noOfRounds", data["noOfRounds"])
        return intent;
    }

    /**
     * bitmap, when not null, becomes the large icon; every call in this class passes null.
     */
    fun showNotification(intent: Intent?, msg: String?, title: String?, bitmap: Bitmap?) {
        // Request code 0 is shared; FLAG_UPDATE_CURRENT gives a matching PendingIntent (intents that
        // differ only in extras match) this notification's extras, as the payload path does.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val soundUri: Uri =
            Uri.parse("android.resource://" + getPackageName() + "/2131886131")
        val builder = NotificationCompat.Builder(
            getApplicationContext(),
            "default"
        )
        builder.setSmallIcon(R.mipmap.notification_icon)
        builder.setContentTitle(title)
        builder.setContentText(msg)
        // BigTextStyle lets a message longer than one line expand in full.
        val style = NotificationCompat.BigTextStyle()
        style.bigText(msg)
        builder.setStyle(style)
        builder.setAutoCancel(true)
        builder.setSound(soundUri)
        builder.setContentIntent(pendingIntent)

        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        }

        // Get a NotificationManager object.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // Created on each call under id "default" with default importance; re-creating an existing
        // channel does not change its importance.
        val mChannel = NotificationChannel("default", "Channel name", importance)
        mChannel.description = "Channel description"
        notificationManager.createNotificationChannel(mChannel)

        // Issue the notification
        notificationManager.notify(defaultNotificationId, builder.build())

    }

    companion object {
        /**
         * Every showNotification call posts under this fixed id, so each new notification replaces
         * the previous one from that method.
         */
        const val defaultNotificationId  = 0

        @JvmStatic
        fun logDeviceModel() {
            var list: MutableList<String> = ArrayList<String>();

            list.add("j2lte");
            list.add("j2xlteins");
            list.add("j23g");
            list.add("itel_it1508C");
            list.add("grandprimevelte");
            list.add("fortuna3g");

            val model: String = Build.MODEL;
        }
    }
}
