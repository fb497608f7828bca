/*
 * Dispatches one of eight UI actions by mode, and each action casts two untyped slots to the types
 * it expects. The main-activity modes show an invite dialog built from an intent, show a join-room
 * dialog, route notification extras through the push-message handler, or swap in the lobby
 * fragment. The splash modes handle a login token, a login failure, the end of a login, and a
 * signed-in user. Mode 1 posts mode 6 to the UI thread with the same token, so those two run in
 * that order.
 */
package com.nortalor.cyranix.views;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.utils.CommonActionHandler;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.views.dialogs.FriendRequestRecived;
import com.nortalor.cyranix.views.dialogs.JoinRoomDialogFromDynamicLink;
import com.nortalor.cyranix.views.main.LobbyFragment;
import com.facebook.AccessToken;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

public final class MultiActionTask implements Runnable {
    public final int mode;
    public final Object slot0, slot1;

    public MultiActionTask(int variant, Object slot0, Object slot1) {
        this.mode = variant;
        this.slot0 = slot0;
        this.slot1 = slot1;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object slot1 = this.slot1;
        Object slot0 = this.slot0;
        switch (mode) {
            case 0: {
                MainActivityHolder holder = (MainActivityHolder) slot0;
                Intent intent = (Intent) slot1;
                MainActivity activity = holder.activity;
                try {
                    // The dialog is shown only when the activity is neither finishing nor past
                    // saving its state, because a fragment commit after state save throws
                    // IllegalStateException; it is also shown only while the activity is not yet
                    // initialized.
                    if (!activity.isFinishing() && !activity.stateSaved) {
                        if (!activity.isInitialized) {
                            FriendRequestRecived friendRequestRecived = new FriendRequestRecived();
                            activity.friendRequestDialog = friendRequestRecived;
                            friendRequestRecived.isSpecialNotificationUI = true;
                            friendRequestRecived.acceptIntent = intent;
                            // Dialog fields come from intent extras under different keys:
                            // inviteCode from noOfRounds and roomName from entryFee, plus the
                            // avatar and sender name; a missing extra gives null.
                            friendRequestRecived.inviteCode = intent.getStringExtra("noOfRounds");
                            activity.friendRequestDialog.roomName = intent.getStringExtra("entryFee");
                            activity.friendRequestDialog.avatarUrl = intent.getStringExtra("sAvatar");
                            activity.friendRequestDialog.senderName = intent.getStringExtra("sName");
                            // MainActivityCallbackHandler in mode 18 receives the dialog's result.
                            activity.friendRequestDialog.callback = new MainActivityCallbackHandler(activity, 18);
                            SoundHandler.playPopupSound(activity);
                            activity.friendRequestDialog.show(activity.getSupportFragmentManager(), "friendRequestRecived");
                            // Any earlier delayed handler is cleared of all its callbacks first,
                            // so only the latest dialog's 5000 ms task stays pending.
                            Handler handler = activity.delayedHandler;
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                                activity.delayedHandler = null;
                            }
                            // new Handler() binds to the current thread's Looper, so this case
                            // must run on a thread that has one, such as the UI thread.
                            Handler handler2 = new Handler();
                            activity.delayedHandler = handler2;
                            // MainActivityTask mode 13 runs five seconds after the dialog is
                            // shown.
                            handler2.postDelayed(new MainActivityTask(activity, 13), 5000);
                        }
                    }
                } catch (Exception e) {
                    CommonUtil.logException(e);
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                SplashActivityHolder holder = (SplashActivityHolder) slot0;
                AccessToken accessToken = (AccessToken) slot1;
                SplashActivity activity = holder.activity;
                // Clears needsReauth before handing the same token to mode 6 on the UI thread.
                activity.needsReauth = false;
                activity.runOnUiThread(new MultiActionTask(6, activity, accessToken));
                return;
            }
            case 2: {
                SplashActivityHolder holder = (SplashActivityHolder) slot0;
                Exception facebookException = (Exception) slot1;
                facebookException.getMessage();
                SplashActivity activity = holder.activity;
                FirebaseAnalytics analytics = SplashActivity.analytics;
                // Handles a login failure with the same steps as DiagnosticsTask mode 1: a
                // SplashTask mode 2 on the UI thread and needsReauth left false.
                activity.runOnUiThread(new SplashTask(activity, 2));
                if (activity.needsReauth) {
                    activity.needsReauth = false;
                    return;
                }
                return;
            }
            case 3: {
                MainActivity activity = (MainActivity) slot0;
                androidx.fragment.app.DialogFragment dialog = (JoinRoomDialogFromDynamicLink) slot1;
                boolean canShowAds = MainActivity.canShowAds;
                // Uses the same finishing and state-saved guard as case 0, for the same reason.
                if (!activity.isFinishing() && !activity.stateSaved) {
                    dialog.show(activity.getSupportFragmentManager(), "joinRoomDialogFromDynamicLink");
                    return;
                }
                return;
            }
            case 4: {
                MainActivity activity = (MainActivity) slot0;
                android.os.Bundle extras = (android.os.Bundle) slot1;
                boolean canShowAds = MainActivity.canShowAds;
                activity.getClass();
                HashMap data = new HashMap();
                // The notification's extras (type, roomId, sName, sAvatar, entryFee ...) become a map,
                // so they take the same path as a push message payload.
                for (String key : extras.keySet()) {
                    // Bundle.getString returns null for a value that is not a String, so such keys
                    // map to null.
                    data.put(key, extras.getString(key));
                }
                CommonActionHandler.dispatchFcmMessage(activity, data);
                return;
            }
            case 5: {
                MainActivity activity = (MainActivity) slot0;
                LobbyFragment lobbyFragment = (LobbyFragment) slot1;
                boolean canShowAds = MainActivity.canShowAds;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.root_main_activity, lobbyFragment, "LobbyFragment");
                // commitAllowingStateLoss lets the replace go through even after state save, at
                // the cost of losing the transaction if the activity is restored.
                transaction.commitAllowingStateLoss();
                return;
            }
            case 6: {
                SplashActivity activity = (SplashActivity) slot0;
                AccessToken accessToken = (AccessToken) slot1;
                FirebaseAnalytics analytics = SplashActivity.analytics;
                // Marks the first session as over and the tutorial as done before the token
                // becomes current.
                Storage.getInstance().setFirstSession(false);
                Storage.getInstance().setTutorialDone(true);
                activity.wasStarted = true;
                // Makes the token the SDK's current access token for the calls that follow.
                AccessToken.setCurrentAccessToken(accessToken);
                try {
                    try {
                        // Each call has its own catch, so a failure is only logged.
                        View view = activity.loadingBar;
                        if (view != null) {
                            view.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e2) {
                        CommonUtil.logException(e2);
                    }
                    // The net result is a visible loading bar; if loadingBar is null, the outer
                    // catch logs the NullPointerException, and the profile fetch still runs.
                    activity.loadingBar.setVisibility(View.VISIBLE);
                } catch (Exception e3) {
                    CommonUtil.logException(e3);
                }
                LogInUtil.getInstance();
                // SplashLoginCallback is bound to this activity and receives the profile fetch
                // result.
                LogInUtil.fetchFbProfile(new SplashLoginCallback(activity));
                return;
            }
            default: {
                SplashActivity activity = (SplashActivity) slot0;
                FirebaseUser firebaseUser = (FirebaseUser) slot1;
                FirebaseAnalytics analytics = SplashActivity.analytics;
                // A null user clears the stored user id.
                if (firebaseUser != null) {
                    String uid = firebaseUser.getUid();
                    // For uids "1" and "2" nothing is shown or sent to Crashlytics, and a
                    // SplashTask mode 1 starts on a new background thread instead.
                    if (!"1".equals(uid) && !"2".equals(uid)) {
                        activity.userIdText.setText(activity.getString(R.string.user_id) + ": " + uid);
                        // Any other uid is shown in the user id label and attached to crash
                        // reports.
                        FirebaseCrashlytics.getInstance().setUserId(uid);
                        return;
                    }
                    new Thread(new SplashTask(activity, 1)).start();
                    return;
                }
                Storage.getInstance().setUserID(null);
                return;
            }
        }
    }
}
