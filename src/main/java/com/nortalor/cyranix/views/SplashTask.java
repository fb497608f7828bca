/*
 * Runs one splash-screen step chosen by the integer id given at construction, so one Runnable type
 * can be posted for analytics setup, forced sign-out, guest registration, country loading,
 * player-status checks or navigation. Many steps work through fields of the held SplashActivity,
 * such as its UI handler, timeout task and navigated flag. Ids outside 0 to 7 open the main
 * activity.
 */
package com.nortalor.cyranix.views;

import android.os.Handler;

import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.indigg.core.data.preferences.SharedPrefUtils;
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus;
import com.nortalor.cyranix.rdb.util.GuestRegisterTask;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.utils.CountryReader;
import com.nortalor.cyranix.utils.Utilities;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;

public final class SplashTask implements Runnable {
    public final int taskId;
    public final SplashActivity activity;

    public SplashTask(SplashActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                AnalyticsHelper.init(activity.getApplicationContext());
                break;
            case 1:
                AnalyticsHelper.init(activity);
                AnalyticsHelper.logForceSignOut();
                // Analytics logs the forced sign-out before the Firebase session and the local
                // login data are cleared.
                FirebaseAuth.getInstance().signOut();
                Storage.getInstance().setUserID(null);
                Storage.clearLoginRelatedData();
                SharedPrefUtils.Companion.clearPreferences(activity);
                break;
            case 2:
                SplashTask timeoutTask = activity.timeoutTask;
                Handler uiHandler = activity.uiHandler;
                // A guest is registered, on its own thread, only in a first session with no stored
                // user; otherwise the activity checks the existing login.
                if (Storage.getInstance().isFirstSession() && Storage.getInstance().getUser() == null) {
                    new Thread(new GuestRegisterTask(LogInUtil.getInstance(), //on background thread
                            activity.viewModel, activity, activity.logInCallback)).start();
                    // Removing first leaves a single pending timeout, which runs 5000 ms later.
                    uiHandler.removeCallbacks(timeoutTask);
                    uiHandler.postDelayed(timeoutTask, 5000);
                } else {
                    activity.checkLoginAndProceed();
                }
                break;
            case 3:
                activity.openMainActivity();
                break;
            case 4:
                CountryReader.getInstance().loadCountries(activity);
                break;
            case 5:
                // Case 5 goes on only with a valid id, a connection and stored player status that
                // has an id.
                String gameId = activity.getValidUserId();
                if (gameId != null) {
                    if (Utilities.isConnectedToInternet(activity)) {
                        PlayerStatus playerStatus = Storage.getInstance().getPlayerStatsNodeData();
                        if (playerStatus != null && playerStatus.getId() != null) {
                            new Gson().toJson(playerStatus, PlayerStatus.class);
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
                break;
            case 6:
                FirebaseUser firebaseUser = activity.firebaseAuth.getCurrentUser();
                // The user is read here and passed to a task with id 7 that runs on the UI thread.
                activity.runOnUiThread(new MultiActionTask(7, activity, firebaseUser));
                break;
            case 7:
                // The flag lets this case open the main activity at most once.
                if (!activity.navigated) {
                    activity.navigated = true;
                    activity.openMainActivity();
                }
                break;
            default:
                activity.openMainActivity();
                break;
        }
    }
}
