package com.nortalor.cyranix.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.AsyncTask
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.android.billingclient.api.Purchase
import com.nortalor.cyranix.R
import com.nortalor.cyranix.adapters.InGameNotificationAdapter
import com.nortalor.cyranix.adapters.InviteAdapter
import com.nortalor.cyranix.ads.BswAdsBridge
import com.nortalor.cyranix.contracts.ChallengeFriendsListener
import com.nortalor.cyranix.contracts.DrawerInteractionListener
import com.nortalor.cyranix.contracts.EditProfileDialogInteractionListener
import com.nortalor.cyranix.contracts.GameFragmentInteractionListener
import com.nortalor.cyranix.contracts.LobbyInteractionListener
import com.nortalor.cyranix.contracts.LoginInteractionListener
import com.nortalor.cyranix.contracts.SettingsDialogInteractionListener
import com.nortalor.cyranix.contracts.UserStatsDialogInteractionListener
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.inApp.InAppDialog
import com.nortalor.cyranix.rdb.dailytask.DailyTaskManager
import com.nortalor.cyranix.rdb.serverUtils.ServerUtil
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.utils.AppUpdateAndInsetsListener
import com.nortalor.cyranix.utils.BuildTypeUtil
import com.nortalor.cyranix.utils.InAppUpdateUtil
import com.nortalor.cyranix.utils.LocationPermissionCallback
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.logger.LoggerStorage
import com.nortalor.cyranix.views.dialogs.FirstTimeLaunchDialog
import com.nortalor.cyranix.views.dialogs.FriendsAndBuddyListDialog
import com.nortalor.cyranix.views.dialogs.GetLostConisBack
import com.nortalor.cyranix.views.dialogs.InsufficientCoinsRewardDialog
import com.nortalor.cyranix.views.dialogs.LocalChallengeFragment
import com.nortalor.cyranix.views.dialogs.SettingsDialog
import com.nortalor.cyranix.views.dialogs.SurpriseDialog
import com.nortalor.cyranix.views.main.GameOverScreen
import com.nortalor.cyranix.views.main.LeftDrawerFragment
import com.nortalor.cyranix.views.main.LoginFragment
import com.nortalor.cyranix.views.main.SplashFragment
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallException
import com.google.firebase.auth.FirebaseAuth
import com.garnetec.sdk.AddCoinsListener
import com.garnetec.sdk.CoinUpdateListener
import com.garnetec.sdk.CoinsClaimedCallback
import com.garnetec.sdk.EventLogger
import com.garnetec.sdk.OfferWallSdk
import com.garnetec.sdk.Playable
import com.garnetec.sdk.RemainingTimeTrigger
import com.garnetec.sdk.ResumeEventRegistrar
import com.garnetec.sdk.ShareStatusRegistrar
import com.garnetec.sdk.WatchVideoListener
import com.garnetec.sdk.WatchVideoTimeline
import billing.BillingManager
import billing.PurchaseListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Objects
import org.json.JSONObject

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

    companion object {
        /**
         * Shared by all activity instances, because it lives in the companion object.
         */
        @JvmField
        var canShowAds = true

        @JvmField
        var wasLaunched = false
    }

    @JvmField
    var pendingAction: String? = null

    @JvmField
    var drawerLayout: DrawerLayout? = null

    @JvmField
    var adContainer: RelativeLayout? = null

    @JvmField
    var settingsDialog: SettingsDialog? = null

    @JvmField
    var facebookHandler: com.facebook.internal.j_2? = null

    @JvmField
    var inGameNotificationAdapter: InGameNotificationAdapter? = null

    @JvmField
    var billingHelper: BillingManager? = null

    @JvmField
    var context: Context? = null

    @JvmField
    var currentState = 0

    @JvmField
    var inAppDialog: InAppDialog? = null

    @JvmField
    var pendingData: String? = null

    @JvmField
    var surpriseDialog: SurpriseDialog? = null

    @JvmField
    var insufficientCoinsDialog: InsufficientCoinsRewardDialog? = null

    @JvmField
    var isInitialized = false

    @JvmField
    var leftDrawerFragment: LeftDrawerFragment? = null

    @JvmField
    var friendsAndBuddyListDialog: FriendsAndBuddyListDialog? = null

    @JvmField
    var firebaseAuth: FirebaseAuth? = null

    @JvmField
    var isLoginSuppressed = false

    @JvmField
    var inAppUpdateUtil: InAppUpdateUtil? = null

    @JvmField
    var inviteAdapter: InviteAdapter? = null

    @JvmField
    var firstTimeLaunchDialog: FirstTimeLaunchDialog? = null

    @JvmField
    var weakReference: WeakReference<*>? = null

    @JvmField
    var isStarted = false

    @JvmField
    val finishingCheckRunnable = Runnable { isFinishing }

    @JvmField
    var matchData: String? = null

    @JvmField
    var matchOthersJson: String? = null

    @JvmField
    var locationPermissionCallback: LocationPermissionCallback? = null

    @JvmField
    val coinsCallback = MainActivityCallbackHandler(this, 7)

    @JvmField
    var isHandled = false

    /**
     * Volatile so a write from one thread is seen by the others.
     */
    @Volatile
    @JvmField
    var isFirstRun = true

    @JvmField
    var isShown = false

    @JvmField
    var pendingJson: JSONObject? = null

    fun showLocalChallengeFragment() {
        val fragment = LocalChallengeFragment()
        // Added to the back stack so Back returns to the previous screen.
        supportFragmentManager.beginTransaction()
            .replace(R.id.root_main_activity, fragment, "LocalChallengeFragment")
            .addToBackStack(null)
            .commit()
    }

    /**
     * With a signed-in user, the offer wall gets that user's id and the friend list is fetched.
     * Otherwise it is initialised with a null id.
     */
    fun initOfferWall() {
        val firebaseAuthUser = getCurrentUser()
        if (firebaseAuthUser != null) {
            val id = getValidUserId()
            OfferWallSdk.init(
                context, null, id, this, this, this, this,
                this, this, BuildTypeUtil.buildType, this, this, this, this,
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
                this, this, BuildTypeUtil.buildType, this, this, this, this,
                Storage.getInstance().activeOfferWallAchievementsIds, coinsCallback
            )
        }
    }

    fun showLoginOrMainScreen() {
        if (!isFinishing && !isLoginSuppressed) {
            // A match without a winner resumes its result screen instead of showing login.
            if (hasNoWinner()) {
                resumeMatchResult(matchData, matchOthersJson)
                return
            }
            // The back stack is cleared first so login is not stacked above earlier screens.
            popBackStack()
            supportFragmentManager.beginTransaction()
                .replace(R.id.root_main_activity, LoginFragment(), "LoginFragment")
                .commit()
        }
    }

    /**
     * The first call only creates the update helper and listens for update info, then returns.
     * Later calls run the completion path.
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
        val updateService = appUpdateManager.a
        val packageName = appUpdateManager.c.packageName
        val serviceConnection = updateService.a
        // With no service connection, the request ends in an InstallException task instead of
        // being posted.
        if (serviceConnection == null) {
            val logger = df.j_2.e
            val args = arrayOf<Any>(-9)
            if (Log.isLoggable("PlayCore", 6)) {
                ef.k.e(logger.a, "onError(%d)", args)
            }
            Tasks.forException<Void>(InstallException(-9))
        } else {
            df.j_2.e.d("completeUpdate(%s)", packageName)
            val source = TaskCompletionSource<Void>()
            val completeRequest = df.f_2(updateService, source, source, packageName, 1)
            val postedRequest = df.f_2(serviceConnection, source, source, completeRequest, 2)
            serviceConnection.a().post(postedRequest)
            source.task
        }
        // The install state listener is registered on both paths.
        appUpdateManager.a(updateUtil.installStateListener)
    }

    fun openSideDrawer() {
        if (!isFinishing) {
            val layout = drawerLayout
            if (layout != null) {
                // Unlocked so the user can also drag the open drawer.
                layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                layout.openDrawer(GravityCompat.START)
                // With ads removed, the ad container is hidden while the drawer is open.
                if (Storage.getInstance().isAdRemoved) {
                    adContainer?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Captures the main screen into a PNG and shares it. The view is drawn into a bitmap in
     * onPreExecute, on the UI thread, because views may only be drawn there. Compressing and
     * writing the file happens in doInBackground, off the UI thread.
     */
    inner class ScreenShot(
        activity: MainActivity?,
        screenShotProcess: GameOverScreen.ScreenShotProcess?
    ) : AsyncTask<Void?, Void?, Void?>() {
        var screenshotBitmap: Bitmap? = null
        var targetView: View? = null
        var screenshotFile: File? = null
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
                // createBitmap throws if the width or height is zero, so the view must already be
                // laid out.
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

                        // The footer is inflated with no parent, so it has no layout params.
                        // EXACTLY forces it to the display width and dp85 tall. Without measure
                        // and layout it has zero size and draws nothing.
                        footer.measure(
                            View.MeasureSpec.makeMeasureSpec(imageWidth, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(imageHeight, View.MeasureSpec.EXACTLY)
                        )

                        footer.layout(0, 0, footer.measuredWidth, footer.measuredHeight)

                        // Anchors the footer bottom-centre on the shot. Example: a 1080x1920
                        // canvas with a 1080-wide footer that is 255 px tall (dp85 at density 3)
                        // gives a translate of (0, 1665).
                        val canvasState = canvas.save();
                        canvas.translate(
                            (canvas.width / 2 - footer.width /
                                    2).toFloat(), (canvas.height - footer.height).toFloat()
                        );

                        footer.draw(canvas);
                        // Undoes the translate so later drawing on this canvas starts from the
                        // origin again.
                        canvas.restoreToCount(canvasState);
                    }
                }
            }
        }

        override fun doInBackground(vararg voids: Void?): Void? {
            screenShotProcess?.onShotCaptured()
            if (screenshotBitmap != null) {
                try {
                    // The file name is fixed, so each shot overwrites the previous one in the
                    // external cache dir.
                    screenshotFile = File(externalCacheDir, "game.png")
                    val stream = FileOutputStream(screenshotFile)
                    screenshotBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.flush()
                    stream.close()
                    // Readable by all users, not only the owner, so the app receiving the share
                    // can open the file.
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
            // Clears the background that onPreExecute set on the non-root path, so the board look
            // applies only to the captured image.
            if (!isRootView) targetView?.setBackgroundResource(
                0
            )
            screenShotProcess?.finish()
        }

        init {
            this.screenShotProcess = screenShotProcess
            // Every instance draws the share banner, whatever the constructor arguments.
            this.addShareBanner = true
        }
    }

    /**
     * Receives billing results. purchaseState 1 is PURCHASED and 2 is PENDING in Play Billing.
     * Only those states are handled here.
     */
    inner class UpdateListener : PurchaseListener {
        override fun onPurchasesUpdated(purchases: MutableList<Purchase>) {
            // True once any "powerup.subs.2" purchase is seen in this batch. If none is seen, the
            // stored subscription order id is cleared after the loop.
            var flag = false
            for (purchase in purchases) {
                if (purchase.purchaseState == 1 || purchase.purchaseState == 2) {
                    purchase.originalJson
                    if (purchase.products.contains("powerup.subs.2")) {
                        billingHelper?.acknowledgePurchase(purchase)
                        // If this order id is already stored, it is acknowledged but not sent to
                        // the server again. continue skips the server update below.
                        if (purchase.orderId.equals(
                                Storage.getInstance().subscriptionOrderId,
                                ignoreCase = true
                            )
                        ) {
                            flag = true
                            continue
                        } else {
                            // A different subscription order replaces the stored one: the id is
                            // cleared here and the purchase goes on to the server update.
                            Storage.getInstance().subscriptionOrderId =
                                ""
                        }
                        flag = true
                    }
                    val callback = inAppServerCallback
                    purchase.toString()
                    // Purchases reach the server only while a user is signed in and the activity
                    // is not finishing. Otherwise they are not sent from here.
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
            if (!flag) {
                Storage.getInstance().subscriptionOrderId =
                    ""
            }
        }

        /**
         * Replays the purchase history. Only PURCHASED (state 1) items are processed. Each one is
         * re-sent to the server and marks the user as a purchaser.
         */
        override fun onPurchaseHistoryLoaded(purchases: ArrayList<*>) {
            // Called before the list is checked, so it also runs when the history is empty.
            BswAdsBridge.endAppOpenSuppress()
            Objects.toString(purchases)
            for (item in purchases) {
                val purchase = item as Purchase
                if (purchase.purchaseState == 1) {
                    val showAds = canShowAds
                    // The first product id stands for the whole purchase.
                    val productId = purchase.products[0] as String
                    try {
                        if ("powerup.subs.2".equals(productId, ignoreCase = true)) {
                            billingHelper?.acknowledgePurchase(purchase)
                        }
                        val gameFragment = getGameFragment()
                        // When the game screen is visible, its secondary view is shown. Otherwise
                        // the status is updated instead.
                        if (gameFragment != null && gameFragment.isVisible) {
                            gameFragment.setSecondaryViewVisible(true)
                        } else {
                            setStatusSafely(false)
                        }
                        val purchaseType: String?
                        if (purchase.products.contains("powerup.subs.2")) {
                            purchaseType = "subs"
                            // The changed flag is raised only on the first false-to-true switch,
                            // so replaying history does not re-flag it.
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
                    // Runs for every purchased item, not only the first one.
                    OfferWallSdk.setFirstPurchase(context, true)
                    if (!LoggerStorage.getInstance().purchaser) {
                        LoggerStorage.getInstance().setDynamicInfoStatusChanged(true)
                    }
                    LoggerStorage.getInstance().purchaser =
                        true
                    val productId2 = purchase.products[0] as String
                    try {
                        // A subscription unlocks the purchase task. Any purchase also unlocks the
                        // purchase-any task. Errors are swallowed so the loop continues with the
                        // next item.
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

    /**
     * Reports the result of sending a purchase to the server.
     */
    interface InAppServerCallback {
        fun onPurchaseUpdated(purchase: Purchase?)
        fun onServerError(errorCode: Int)
        fun onPurchaseRestored(purchase: Purchase?)
    }

    interface CallbackTutDialog {
        fun onTutorialNext()
        fun onTutorialSkip()
    }

    interface CallbackFriendRequestReceived {
        fun onFriendIntentReceived(data: Intent)
        fun onFriendRequestAccepted(senderId: String, receiverId: String)
        fun onBuddyInviteDeclined(eId: String, senderId: String, receiverId: String)
        fun onBuddyInvited(eId: String, senderId: String, receiverId: String)
    }
}
