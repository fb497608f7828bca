/*
 * Runnable that MainActivity posts to run one UI or setup step, chosen by kind. The steps include:
 * sliding the overlay notification in and out; starting all four ad holders; logging static and
 * dynamic user info; preloading reward images; resuming the offer wall client; refreshing the
 * lobby; queuing reward wall dialogs with DialogManager; failing an open friends list request;
 * closing the friend request dialog; and, for any kind outside 0 to 13, posting a stats task. Many
 * steps first check isFinishing, since a posted task can run after the activity starts finishing.
 */
package com.nortalor.cyranix.views;

import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nortalor.cyranix.ads.InitInterstitial;
import com.nortalor.cyranix.ads.InitNativeAd;
import com.nortalor.cyranix.ads.InitRewardedAds;
import com.nortalor.cyranix.ads.InitRewardedInterstitial;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.utils.logger.LoggerStorage;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.views.dialogs.DialogManager;
import com.nortalor.cyranix.views.main.LobbyFragment;
import com.garnetec.sdk.ResumeListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** Runs one of several MainActivity tasks, selected by kind. */
public final class MainActivityTask implements Runnable {
    /**
     * Values 0 to 13 pick a case in run; any other value runs the default stats step.
     */
    public final int kind;
    public final MainActivity activity;

    // Always runs task 9; the string is not used.
    public MainActivityTask(MainActivity mainActivity, String str) {
        this.kind = 9;
        this.activity = mainActivity;
    }

    public MainActivityTask(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
        case 0:
            MainActivity mainActivity = this.activity;
            if (!mainActivity.isFinishing()) {
                // Slides the overlay from one full height above its place down to 0 with a slight
                // overshoot; AnimationCallbackHandler receives the animation end.
                CommonUtil.translateView(mainActivity.overlayView, (float) (-mainActivity.overlayView.getHeight()), 0.0f, new OvershootInterpolator(0.8f), new MainActivity.AnimationCallbackHandler(mainActivity));
                mainActivity.overlayView.setVisibility(View.VISIBLE);
                // The notification lasts 6 seconds: the timer gets 6 * 1000 = 6000 ms.
                mainActivity.levelNotifTimeLeft = 6;
                mainActivity.countDownTimer = new MainActivity.LevelNotificationTimer(mainActivity, (long) (mainActivity.levelNotifTimeLeft * 1000)).start();
                // The toast sound plays only when the user's sound setting is on.
                if (UserPreferences.getInstance(mainActivity).isSoundOn()) {
                    SoundHandler.playSound(SoundHandler.toastSound);
                    return;
                }
                return;
            }
            return;
        case 1:
            MainActivity mainActivity2 = this.activity;
            if (!mainActivity2.isFinishing()) {
                // The four ad holders start in order; an exception stops the rest and is logged,
                // not rethrown.
                try {
                    InitRewardedAds.INSTANCE.init(mainActivity2);
                    InitInterstitial.INSTANCE.init(mainActivity2);
                    InitNativeAd.INSTANCE.init(mainActivity2);
                    InitRewardedInterstitial.INSTANCE.init(mainActivity2);
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                    CommonUtil.logException(e);
                    return;
                }
            } else {
                return;
            }
        case 2:
            MainActivity mainActivity3 = this.activity;
            DailySpinWheelRdb dailySpinRdb = mainActivity3.dailySpinRdb;
            mainActivity3.getValidUserId();
            dailySpinRdb.fetchStatus(null);
            // With logged status 1, a UID above 0 and no logging in progress, static info is
            // logged again straight away.
            if (LoggerStorage.getInstance().getStaticInfoLoggedStatus() == 1 && !LoggerStorage.getInstance().staticInfoLoggingInProgress && LoggerStorage.getInstance().getUID() > 0) {
                mainActivity3.logStaticInfo();
            } else if (LoggerStorage.getInstance().getStaticInfoLoggedStatus() == 0 && LoggerStorage.getInstance().getUID() == 0 && !LoggerStorage.getInstance().staticInfoLoggingInProgress && mainActivity3.getValidUserId() != null) {
                try {
                    // A non-numeric user id throws NumberFormatException, which is logged, and
                    // static info is not logged on this run.
                    int parseInt = Integer.parseInt(mainActivity3.getValidUserId());
                    LoggerStorage.getInstance().setUID(parseInt);
                    LoggerStorage.getInstance().setOs("a");
                    LoggerStorage.getInstance().setUpdated(true);
                    LogInUtil.getInstance();
                    if (mainActivity3.getCurrentUser() != null) {
                        LogInUtil.getInstance();
                        // Logged-in is set only when the current user signed in with Facebook.
                        if (LogInUtil.isFacebookLogin(mainActivity3.getCurrentUser())) {
                            LoggerStorage.getInstance().setLoggedIn(true);
                        }
                    }
                    mainActivity3.logStaticInfo();
                } catch (NumberFormatException e2) {
                    CommonUtil.logException(e2);
                    e2.printStackTrace();
                }
            }
            // Today's date as yyyy-MM-dd; if it differs from the last active date, dynamic info is
            // marked as changed.
            String format = new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(System.currentTimeMillis()));
            if (!format.equals(LoggerStorage.getInstance().getLastActiveDate())) {
                LoggerStorage.getInstance().setDynamicInfoStatusChanged(true);
            }
            String installDate = LoggerStorage.getInstance().getInstallDate();
            if (installDate != null) {
                Calendar instance = Calendar.getInstance();
                Calendar instance2 = Calendar.getInstance();
                instance2.setTimeInMillis(instance.getTimeInMillis());
                // installDate must be yyyy-MM-dd; fewer parts or non-numeric parts throw here
                // uncaught. The month is 1-based in the string but 0-based in Calendar, hence the
                // minus 1.
                String[] split = String.format(installDate).split("-");
                instance2.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
                // Both calendars keep the same time of day, so the difference rounds to whole days.
                // For example, an install ten days ago gives 10. If it differs from the stored
                // count, dynamic info is marked changed.
                if (Math.round((instance.getTime().getTime() - instance2.getTime().getTime()) / (double) TimeUnit.DAYS.toMillis(1)) != LoggerStorage.getInstance().getNoOfDaysToLastActiveLastActiveDate()) {
                    LoggerStorage.getInstance().setDynamicInfoStatusChanged(true);
                }
            }
            // Dynamic info is logged on every run of this step, whether or not it was marked
            // changed.
            mainActivity3.logDynamicInfo();
            return;
        case 3:
            Context applicationContext = this.activity.getApplicationContext();
            if (applicationContext != null) {
                Context applicationContext2 = applicationContext.getApplicationContext();
                // Preloads the coin and cash images into the image cache.
                try {
                    RequestManager requestManager = Glide.with(applicationContext2);
                    // ALL keeps both the downloaded data and the decoded image in the disk cache.
                    DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
                    requestManager.load("https://assets.example/imgs/v1/40k_coins.png").diskCacheStrategy(cacheStrategy).preload();
                    requestManager.load("https://assets.example/imgs/v1/150k_coins.png").diskCacheStrategy(cacheStrategy).preload();
                    requestManager.load("https://assets.example/imgs/v1/300k_coins.png").diskCacheStrategy(cacheStrategy).preload();
                    requestManager.load("https://assets.example/imgs/v1/450k_coins.png").diskCacheStrategy(cacheStrategy).preload();
                    requestManager.load("https://assets.example/imgs/v1/650k_coins.png").diskCacheStrategy(cacheStrategy).preload();
                    requestManager.load("https://assets.example/imgs/v1/5000k_coins.png").diskCacheStrategy(cacheStrategy).preload();
                    requestManager.load("https://cdn.example/imgs/v1/cash/1500_cash.png").diskCacheStrategy(cacheStrategy).preload();
                    requestManager.load("https://cdn.example/imgs/v1/cash/500_cash.png").diskCacheStrategy(cacheStrategy).preload();
                    requestManager.load("https://cdn.example/imgs/v1/cash/100_cash.png").diskCacheStrategy(cacheStrategy).preload();
                    requestManager.load("https://cdn.example/imgs/v1/cash/50_cash.png").diskCacheStrategy(cacheStrategy).preload();
                    return;
                } catch (Exception e3) {
                    CommonUtil.logException(e3);
                    return;
                }
            } else {
                return;
            }
        case 4:
            this.activity.getClass();
            return;
        case 5:
            MainActivity mainActivity4 = this.activity;
            if (!mainActivity4.isFinishing() && !mainActivity4.stateSaved) {
                // Slides the overlay back up by its own height at a linear rate, handing the
                // animation end to callback handler kind 12.
                CommonUtil.translateView(mainActivity4.overlayView, 0.0f, (float) (-mainActivity4.overlayView.getHeight()), new LinearInterpolator(), new MainActivityCallbackHandler(mainActivity4, 12));
                return;
            }
            return;
        case 6:
            ResumeListener resumeListener = this.activity.offerWallClient;
            // The offer wall client is told once and then dropped, so a second run does nothing.
            if (resumeListener != null) {
                resumeListener.resumed();
                MainActivity mainActivity5 = this.activity;
                mainActivity5.offerWallClient = null;
                return;
            }
            return;
        case 7:
            MainActivity mainActivity6 = this.activity;
            mainActivity6.getClass();
            try {
                // The lobby refreshes only if it exists and is visible, but the
                // resume-from-settings flag is set either way.
                if (!mainActivity6.isFinishing()) {
                    LobbyFragment lobbyFragment = mainActivity6.getLobbyFragment();
                    if (lobbyFragment != null && lobbyFragment.isVisible()) {
                        lobbyFragment.updateUserInfo();
                    }
                }
                LobbyFragment.isResumeFromSettings = true;
                Utilities.log("FreeCoinsPS", "Info updated from interface method");
                return;
            } catch (Exception e4) {
                Utilities.log("FreeCoinsPS", "Info updated from interface method ERROR : " + e4);
                return;
            }
        case 8:
            MainActivity mainActivity7 = this.activity;
            if (!mainActivity7.isFinishing()) {
                // Queues the daily reward wall under id 1, then fires the manager's dismiss
                // listener directly.
                DialogManager.getInstance(mainActivity7).addDialog(1, "DailyRewardWallDialog");
                DialogManager.getInstance(mainActivity7).dismissListener.onDismiss();
                return;
            }
            return;
        case 9:
            // Acts only while the friends list request is open: it clears the pending callback,
            // closes the wait dialog, shows a claim-failed toast and fires the dismiss listener.
            // Resetting the flag first means a second run does nothing.
            if (this.activity.isFriendsListOpen) {
                this.activity.isFriendsListOpen = false;
                this.activity.pendingCallback = null;
                this.activity.dismissPleaseWaitDialog();
                FontCache.CustomToast.getInstance().showMessage(this.activity.getString(R.string.claim_failed));
                DialogManager.getInstance(this.activity).dismissListener.onDismiss();
                return;
            }
            return;
        case 10:
            MainActivity mainActivity8 = this.activity;
            if (!mainActivity8.isFinishing()) {
                // Same as kind 8, but for the double reward wall.
                DialogManager.getInstance(mainActivity8).addDialog(1, "DailyDoubleRewardWallDialog");
                DialogManager.getInstance(mainActivity8).dismissListener.onDismiss();
                return;
            }
            return;
        case 11:
            MainActivity mainActivity9 = this.activity;
            if (!mainActivity9.isFinishing()) {
                DialogManager.getInstance(mainActivity9).dismissListener.onDismiss();
                return;
            }
            return;
        case 12:
            MainActivity mainActivity10 = this.activity;
            mainActivity10.getClass();
            // Queues the daily wall under id 3, with no isFinishing check and without firing the
            // dismiss listener.
            DialogManager.getInstance(mainActivity10).addDialog(3, "DailyRewardWallDialog");
            return;
        case 13:
            MainActivity mainActivity11 = this.activity;
            if (!mainActivity11.isFinishing() && !mainActivity11.stateSaved) {
                Fragment fragment = mainActivity11.friendRequestDialog;
                // Only a visible friend request dialog is dismissed; an exception from dismiss is
                // logged.
                if (fragment != null && fragment.isVisible()) {
                    try {
                        mainActivity11.friendRequestDialog.dismiss();
                        return;
                    } catch (Exception e5) {
                        CommonUtil.logException(e5);
                        e5.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        default:
            try {
                MainActivity mainActivity12 = this.activity;
                // Posts a CallbackTask of kind 2 with the stored user stats and configured levels
                // to the main handler; any exception while reading storage is logged.
                mainActivity12.mainHandler.post(new CallbackTask(2, mainActivity12, Storage.getInstance().getUserStats(), Storage.getInstance().getAppConfig().getLevels()));
                return;
            } catch (Exception e6) {
                CommonUtil.logException(e6);
                return;
            }
        }
    }
}
