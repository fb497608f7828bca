/*
 * Handles the splash screen's login flow: push data about an existing session, the user's answer
 * in the already-logged-in dialog, and completion of a task that triggers a remote config fetch.
 * Login either shows that dialog or calls loginWithFacebookSession with the splash activity's
 * login callback and view model, marking an express login when wasStarted is set. The dialog's
 * answers come back to a fresh instance of this class through onResult.
 */
package com.nortalor.cyranix.views;

import android.view.View;
import android.view.WindowManager;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.contracts.MainActivityCallBacks;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.dialogs.AlreadyLoginDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SplashLoginCallback implements MainActivityCallBacks, AlreadyLoginDialog.Callback, OnCompleteListener<Void> {
    /**
     * Static, so every instance shares this one worker, and fetch completions are handled one at a
     * time in the order they arrive.
     */
    private static final ExecutorService REMOTE_CONFIG_EXECUTOR = Executors.newSingleThreadExecutor();

    public final SplashActivity activity;

    public SplashLoginCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPushDataReceived(HashMap data) {
        if (data != null) {
            // A session is open somewhere else and has logged in on server. show a dialog to login again
            try {
                // Hiding the loading bar is guarded on its own, so a failure there is logged and
                // the dialog still appears.
                if (activity.loadingBar != null)
                    activity.loadingBar.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                CommonUtil.logException(e);
            }

            AlreadyLoginDialog loginDialog = new AlreadyLoginDialog(activity, data);
            loginDialog.callback = new SplashLoginCallback(activity);
            // The dialog is shown only on a live activity; a BadTokenException from a window that
            // is already gone is logged instead of propagating.
            if (!(activity.isFinishing() || activity.isDestroyed())) {
                try {
                    loginDialog.show();
                } catch (WindowManager.BadTokenException exception) {
                    CommonUtil.logException(exception);
                }
            }
        } else {
            // Without push data, login starts at once, and wasStarted first flags it as an express
            // login.
            if (this.activity.wasStarted) {
                Storage.getInstance().setIsExpressLogin(true);
            }

            LogInUtil.getInstance().loginWithFacebookSession(activity.getBaseContext(), this.activity.logInCallback, this.activity.viewModel);
        }
    }

    /**
     * The completed task's outcome is not checked, so the fetch is started on every completion.
     */
    @Override
    public void onComplete(Task<Void> task) {
        SplashActivity activity = this.activity;
        try {
            FirebaseRemoteConfig remoteConfig = this.activity.remoteConfig;
            if (remoteConfig != null) {
                // Each completion uses one shared single-thread executor, so RemoteConfigHandler
                // runs off the main thread. With no remote config, nothing is scheduled.
                remoteConfig.fetchAndActivate().addOnCompleteListener(REMOTE_CONFIG_EXECUTOR, new RemoteConfigHandler(activity, remoteConfig));
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logException(e);
        }
    }

    /**
     * For yes, a live internet connection is required; without one, the dialog stays open, a
     * no-internet toast is shown and false is returned. True means the choice was acted on.
     */
    @Override
    public boolean onResult(int requestCode, final AlreadyLoginDialog dialog) {
        boolean result = false;
        final SplashActivity activity = this.activity;
        if (requestCode == 1) { // User chose login as yes
            if (Utilities.isConnectedToInternet(activity)) {
                dialog.dismiss();

                Utilities.logI("###-Splash", "onFacebookLogIn() : onSuccess()");

                if (activity.getBaseContext() != null) {
                    // Session data and the daily spin instance are cleared before the new login,
                    // so it starts from an empty state.
                    Storage.clearLoginRelatedData();
                    DailySpinWheelRdb.getInstance().clearInstance();

                    if (activity.wasStarted) {
                        Storage.getInstance().setIsExpressLogin(true);
                    }

                    LogInUtil.getInstance().loginWithFacebookSession(activity.getBaseContext(), activity.logInCallback, activity.viewModel);

                    AnalyticsHelper.logFbLogin();
                    result = true;
                }
            } else {
                FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                toast.message = activity.getString(R.string.no_internet);
                toast.show();
                result = false;
            }
        } else { // User chose login as no
            dialog.dismiss();

            result = true;

            // For no, the dialog is closed and the rest is handed to SplashTask mode 3 on the UI
            // thread, with true returned.
            activity.runOnUiThread(new SplashTask(activity, 3));
        }

        return result;
    }
}
