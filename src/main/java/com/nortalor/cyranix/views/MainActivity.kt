package com.nortalor.cyranix.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.v0_2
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
import com.garnetec.sdk.OfferWallManager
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

class MainActivity : AppCompatActivity(), SplashFragment.ActivityCallBack,
	LoginInteractionListener, LobbyInteractionListener, GameFragmentInteractionListener,
	DrawerInteractionListener, EditProfileDialogInteractionListener,
	UserStatsDialogInteractionListener, SettingsDialogInteractionListener,
	ChallengeFriendsListener, ShareStatusRegistrar, WatchVideoListener, Playable,
	ResumeEventRegistrar, EventLogger, WatchVideoTimeline, RemainingTimeTrigger,
	CoinUpdateListener, GetLostConisBack.CoinsUpdatedListener, AddCoinsListener,
	CoinsClaimedCallback {

	interface InAppServerCallback {
		fun onPurchaseVerified(purchase: Purchase)

		fun onPurchaseFailed(code: Int)

		fun onPurchaseUpdated(purchase: Purchase)
	}

	interface CallbackFriendRequestReceived {
		fun onRequestSent(first: String?, second: String?)

		fun onRequestIntent(intent: Intent?)

		fun onRequestAccepted(first: String?, second: String?, third: String?)

		fun onRequestDeclined(first: String?, second: String?, third: String?)
	}

	companion object {
		@JvmField
		var isFirstOpen = true
		@JvmField
		var isInGame = false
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
		@JvmField
		var localMultiplayer: LocalMultiplayer? = null
	}

	var inviteRoomId: String? = null
	var inviteSenderId: String? = null
	var kingOfWeekDialog: KingOfWeekNotificationDialog? = null
	var freeBonusDialog: FreeBonusDialog? = null
	var kingOfWeekHandler: Handler? = null
	var loaderView: View? = null
	var rewardAdsFragment: RewardAdsFragment? = null
	var activeTab: Int = 0
	var powerUpByAdsDialog: PowerUpByAdsDialog? = null
	var countDownTimer: CountDownTimer? = null
	var multiActionTask: MultiActionTask? = null
	var insufficientCoinsDialog: InsufficientCoinsRewardDialog? = null
	var chooseRoomDialog: DialogChooseRoom? = null
	var dailySpinWheelRdb: DailySpinWheelRdb? = null
	var drawerLayout: DrawerLayout? = null
	var refreshTimer: Timer? = null
	var rootLayout: RelativeLayout? = null
	var perSecondTask: TimerTask? = null
	var userStatsDialog: UserStatsDialog? = null
	var replayHolderInvoker: ReplayHolderInvoker? = null
	var editProfileDialog: EditProfileDialog? = null
	var settingsDialog: SettingsDialog? = null
	var progressView: View? = null
	var facebookCallbackManager: com.facebook.internal.j_2? = null
	var dailyRewardWallDialog: DailyRewardWallDialog? = null
	var blitzModeTimeDialog: BlitzModeTimeDialog? = null
	var doubleDailyRewardWallDialog: DoubleDailyRewardWallDialog? = null
	var isBusy = false
	var notificationRecyclerView: RecyclerView? = null
	var fragmentContainer: FrameLayout? = null
	var inGameNotificationAdapter: InGameNotificationAdapter? = null
	var serviceClient: n7.d_2? = null
	var billingReady = false
	var confirmDialog: TwoButtonDialog? = null
	var pendingRoomId: String? = null
	var lastRoomCode: String? = null
	var notificationDialog: NotificationDialog? = null
	var processedIds: HashSet<Any?>? = null
	var context: Context? = null
	var friendRequests: HashMap<Any?, Any?>? = null
	var friendRequestDialog: FriendRequestRecived? = null
	var executorService: ExecutorService? = null
	var mainHandler: Handler? = null
	var isAdLoaded = false
	var playAsGuestPopup: PlayAsGuestPopup? = null
	var screenHeight: Int = 0
	var offerWallManager: OfferWallManager? = null
	var inAppDialog: InAppDialog? = null
	var isRewardShown = false
	var referrerId: String? = null
	var isStarted: Boolean = false
	var surpriseDialog: SurpriseDialog? = null
	var isAdShowing = false
	var dailySpinWheelDialog: DailySpinWheelDialog? = null
	var haveToShowAppBlockDialog = false
	var customFeedbackDialog: CustomFeedbackDialog? = null
	var splashView: View? = null
	var pleaseWaitDialog: PleaseWaitDialog? = null
	var watchVideoForPowerUpDialog: WatchVideoForPowerUpDialog? = null
	var inviteFriendsPopup: InviteFriendsPopup? = null
	var isConnected = false
	var remainingTimeListener: RemainingTimeListener? = null
	var leftDrawerFragment: LeftDrawerFragment? = null
	var remainingTimeHandler: Handler? = null
	var rewardTimeline: RewardTimelineData? = null
	var internetCheckDelay = 0L
	var offerWallClient: ResumeListener? = null
	var internetCheckHandler: Handler? = null
	var friendsAndBuddyListDialog: FriendsAndBuddyListDialog? = null
	var firebaseAuth: FirebaseAuth? = null
	var stateSaved = false
	var removeAdsDialog: RemoveAdsDialog? = null
	var tablesManager: TablesManager? = null
	var bannerLayout: RelativeLayout? = null
	var isInitialized = false
	var constraintLayout: ConstraintLayout? = null
	var inAppUpdateUtil: InAppUpdateUtil? = null
	var backgroundImage: ImageView? = null
	var inviteStatusMap: HashMap<Any?, Any?>? = null
	var mainViewModel: MainViewModel? = null
	var inviteAdapter: InviteAdapter? = null
	var firstTimeLaunchDialog: FirstTimeLaunchDialog? = null
	var isAppPaused = false
	var isGameStarted = false
	var counter = 0
	var fragmentReference: WeakReference<*>? = null
	var isLoginInProgress = false
	var isLogoutInProgress = false
	var isDialogShowing = false
	var isFirstResume = false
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
					// Remaining time is reported only once the stored timeline progress has
					// reached the number of coin steps. With three entries in coins, a progress of
					// 3 or more shows the countdown, and anything lower sends false with an empty
					// text.
					if (timeline != null && timeline.coins != null
						&& Storage.getInstance().rewardTimelineProgress >= rewardTimeline!!.coins.size
					) {
						val text = getRemainingTimeText()
						// An empty text is still passed on, but with false, so the listener is
						// told not to show it.
						if (text.isNotEmpty()) {
							remainingTimeListener?.remainingTime(true, text)
						} else {
							remainingTimeListener?.remainingTime(false, text)
						}
					} else {
						remainingTimeListener?.remainingTime(false, "")
					}
					// The loop continues only while both a listener and a handler exist. Otherwise
					// the pending callbacks are cleared and the ticking stops until something
					// posts the runnable again.
					if (remainingTimeListener != null) {
						val handler = remainingTimeHandler
						if (handler != null) {
							// Removing before posting keeps at most one pending copy of this
							// runnable, so calling it again from elsewhere does not multiply the
							// one-second ticks.
							handler.removeCallbacks(this)
							remainingTimeHandler!!.postDelayed(this, 1000L)
							return
						}
					}
					remainingTimeHandler!!.removeCallbacks(this)
				} catch (e: Exception) {
					CommonUtil.recordException(e)
					e.printStackTrace()
				}
			}
		}
	}

	/**
	 * Dismissal is guarded because the dialog may already be closed. Any exception from dismiss is
	 * recorded rather than thrown.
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
			// The dialog is built once and reused for later broadcasts. Only its listener changes,
			// carrying the latest intent.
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
			dialog.listener = KingOfWeekDialogListener(this, intent)
			// A dialog that is already showing only gets the new listener, and its five-second
			// dismissal is not restarted.
			if (!dialog.isShowing) {
				kingOfWeekDialog!!.show()
				// The earlier dismissal is removed first, so the dialog stays up for the full 5000
				// ms from this show. kingOfWeekHandler must be set before this broadcast arrives.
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
	var locationPermissionCallback: LocationPermissionCallback? = null
	var twoButtonDialog: TwoButtonDialog? = null

	val authLogInCallback: AuthLogInCallback = object : AuthLogInCallback {
		override fun onSuccess(user: User?) {
			dismissPleaseWaitDialog()
			AnalyticsHelper.logAuth("success")

			// Apart from dismissing the wait dialog and logging, nothing runs if the activity is
			// finishing.
			if (!isFinishing) {
				val uid = getValidUserId()

				if (uid != null) {
					// The user id is attached to crash and analytics reports only when
					// getValidUserId returns one. A failure setting the analytics id does not stop
					// the rest of the login.
					FirebaseCrashlytics.getInstance().setUserId(uid)
					try {
						FirebaseAnalytics.getInstance(applicationContext).setUserId(uid)
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}

				// Per-user cached data is reset here, before new data is requested, so values from
				// the previous account are not shown for the one just signed in.
				Storage.getInstance().setUserStats(null)
				connectGameServer()
				Storage.getInstance().savePlayerStatsNodeData(null)
				DailyTaskManager.getInstance().dataLiveData.value = null
				DailyTaskManager.getInstance().requestTasks(this@MainActivity, false)
				DailySpinWheelRdb.getInstance()
				DailySpinWheelRdb.clearSpinUsageIfNewDay()
				Storage.getInstance().setVideoWatchedForFreeSpinCount(0)
				refreshDailySpinWheel()
				Storage.getInstance().setFbFriendCount(0)
				Storage.getInstance().setRecentBuddies("")
				Storage.getInstance().setSurpriseBox("")
				Storage.getInstance().setSilentNotification("")
				/**
				 * fetch friends from db for newly login facebook user
				 */
				LogInUtil.getInstance()
				if (LogInUtil.isFacebookLogin(getCurrentUser())) {
					LogInUtil.getInstance().getFbFriendsOrFetch(
						MainActivityCallbackHandler(this@MainActivity, 16)
					)
				}

				LogInUtil.getInstance()
				// Leaves the current screen after a Facebook login, or whenever isBusy is set.
				if (LogInUtil.isFacebookLogin(getCurrentUser()) || isBusy) {
					handleBackPressed()
				}

				if (billingReady) {
					joinRoomFromLink(pendingRoomId, lastRoomCode)
				}

				//processing of refer coins is done in cloud_function.
				val cached_refUid: Boolean
				// cached_refUid is true only when the user has an i value. It is passed to the
				// success dialog as isReferralLogin.
				if (user != null && user.i != null) {
					mainViewModel!!.sendReferralNotification(
						user.i,
						user.n,
						Storage.getInstance().inviteCoins,
						ReferralNotificationCallback()
					)
					cached_refUid = true
				} else {
					cached_refUid = false
				}
				initOfferWall()

				LogInUtil.getInstance()
				if (LogInUtil.isFacebookLogin(getCurrentUser())) {
					getValidUserId()

					if (GoRewards.hasServerUrl()) {
						Storage.getInstance().setMapUser(false)
					}
					// The success dialog is skipped once state has been saved or the activity is
					// finishing.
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
					Storage.getInstance().setInvitedUserID(null)
					OfferWallSdk.setUserType(context, 1)
				}
				// Reset before fetchFcmToken() below, so the registration flag does not carry over
				// from the previous user.
				Storage.getInstance().setGcmIdRegistered(false)
				OfferWallSdk.switchUser(context, getValidUserId(), coinsCallback)

				fetchFcmToken()

				Storage.getInstance().setFetchMuteList(true)

				GameBuddyUtil.getInstance().inviteFriends(this@MainActivity)
			}
		}

		override fun onFailure() {
			dismissPleaseWaitDialog()
			AnalyticsHelper.logAuth("failed")
			// The failure toast and the back navigation happen only while isBusy is set. Otherwise
			// a failure just dismisses the wait dialog and logs.
			if (isBusy) {
				val toast = FontCache.CustomToast.getInstance()
				toast.message = resources.getString(R.string.login_failed)
				toast.show()

				this@MainActivity.handleBackPressed()
			}
		}
	}

	/**
	 * One instance, passed to OfferWallSdk.switchUser on every successful login.
	 */
	val coinsCallback = MainActivityCallbackHandler(this, 7)

	var isNotificationShown = false

	// Starts or stops the periodic internet check when connectivity changes
	val networkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			Utilities.log("HardAssetPS", "ln 1486 getting called, networkReceiver")
			// Broadcasts without extras or a context are ignored and leave the check state
			// unchanged.
			if (intent != null && intent.extras != null && context != null) {
				isConnected = Utilities.isConnectedToInternet(context)
				onConnectionChanged(isConnected)
				if (isConnected) {
					internetCheckHandler = Handler(Looper.getMainLooper())
					// The stored delay is in seconds, so 30 becomes 30000 ms.
					internetCheckDelay = Storage.getInstance().internetCheckDelay * 1000L
					// Cleared before posting, because internetCheckRunnable does nothing while
					// stopInternetCheck is true.
					stopInternetCheck = false
					val handler = internetCheckHandler
					if (handler != null) {
						// Removing first keeps a single pending check on this handler.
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

	val inAppServerCallback: InAppServerCallback = object : InAppServerCallback {
		override fun onPurchaseVerified(purchase: Purchase) {
			dismissPleaseWaitDialog()
			connectGameServer()
			val fragment = getGameFragment()
			if (fragment != null && fragment.isVisible) {
				handlePurchase(purchase)
				fragment.updateCoinsView()
				fragment.setPurchaseInProgress(false)
			}
		}

		override fun onPurchaseFailed(code: Int) {
			if (!isFinishing) {
				dismissPleaseWaitDialog()
				closeInAppDialog()
				val fragment = getGameFragment()
				if (fragment != null && fragment.isVisible) {
					fragment.setPurchaseInProgress(false)
					fragment.updateCoinsView()
				}
				// A new InAppDialog takes the reference after closeInAppDialog has dismissed and
				// cleared the old one, so only one is tracked at a time.
				val dialog = InAppDialog(this@MainActivity, code)
				inAppDialog = dialog
				dialog.listener = InAppDialogListener(this)
				dialog.show()
			}
		}

		override fun onPurchaseUpdated(purchase: Purchase) {
			dismissPleaseWaitDialog()
			// The purchase is handled here regardless of the game fragment's visibility. Only the
			// in-progress flag depends on it.
			handlePurchase(purchase)
			val fragment = getGameFragment()
			if (fragment != null && fragment.isVisible) {
				fragment.setPurchaseInProgress(false)
			}
		}

		// Clears the reference even when the dialog is no longer showing, so a later failure
		// always builds a fresh one.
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

	var lastScreenName: String = ""

	/**
	 * Registered in a property initializer, so it happens during construction, before the activity
	 * is started, as the Activity Result API requires.
	 */
	val activityResultLauncher =
		registerForActivityResult(
			v0_2(3),
			MainActivityCallbackHandler(this, 8)
		)

	@Volatile
	var stopInternetCheck = true

	/**
	 * Each run hands one InternetCheckTask to the executor. It does nothing once checks are
	 * stopped or the activity is finishing or destroyed.
	 */
	val internetCheckRunnable: Runnable = object : Runnable {
		override fun run() {
			if (!stopInternetCheck && !isFinishing && !isDestroyed) {
				try {
					val executor = executorService
					// These checks narrow the window, but the executor can still shut down before
					// execute runs, which the RejectedExecutionException branch absorbs.
					if (executor != null && !executor.isShutdown && !executor.isTerminated) {
						executor.execute(InternetCheckTask(this, 0))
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
}
