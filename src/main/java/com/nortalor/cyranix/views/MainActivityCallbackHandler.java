/*
 * Handles the main screen's callbacks from many sources and forwards each one into MainActivity:
 * login dialog choices, backend friend and active-game events, push data, notification token and
 * permission results, SDK data changes and generic responses. One class serves several roles. The
 * mode passed at construction picks which branch of onPushDataReceived and onResponse runs, and
 * the other callbacks ignore it. Several handlers first check that the activity is not finishing
 * and has not saved its state. Shared state lives on the activity, such as the static
 * isResultHandled flag and the cached friend list.
 */
package com.nortalor.cyranix.views;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentTransaction;

import app.callbacks.AppCallbackHandler;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.adapters.InGameNotificationAdapter;
import com.nortalor.cyranix.ads.RewardTimelineData;
import com.nortalor.cyranix.contracts.Callback;
import com.nortalor.cyranix.contracts.MainActivityCallBacks;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.rdb.contracts.AuthLogInCallback;
import com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb;
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoBackend;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.utils.ExtraState;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.utils.OnDismissListener;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.utils.logger.LoggerStorage;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.views.dialogs.AlreadyLoginDialog;
import com.nortalor.cyranix.views.dialogs.InsufficientCoinsRewardDialog;
import com.nortalor.cyranix.views.game.GameFragment;
import com.nortalor.cyranix.views.main.RewardAdsFragment;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class MainActivityCallbackHandler implements InsufficientCoinsRewardDialog.OnWatchVideoClickListener, OnSuccessListener, AlreadyLoginDialog.Callback, GoBackend.FriendEventListener, GoBackend.ActiveGameListener, InsufficientCoinsRewardDialog.OnCloseListener, MainActivityCallBacks, com.garnetec.sdk.DataChangeListener, ActivityResultCallback<Boolean>, InGameNotificationAdapter.InGameNotificationAdapterCallBack, OnDismissListener, CommonUtil.AnimationListener, Callback {
    /**
     * Selects the branch in onPushDataReceived (6, 11, 16, else default) and in onResponse (13,
     * 14, 15, else default); onResult and the other listeners do not read it.
     */
    public final int mode;
    public final MainActivity activity;

    public MainActivityCallbackHandler(MainActivity activity, int key) {
        this.mode = key;
        this.activity = activity;
    }

    /**
     * Returns true when the choice was acted on. For yes, that is only once the login flow has
     * been started. For no, it is always true, after dismissing the dialog and any open settings
     * dialog.
     */
    @Override
    public boolean onResult(int requestCode, final AlreadyLoginDialog dialog) {
        boolean result = false;

        final MainActivity activity = this.activity;
        if (requestCode == 1) { // User chose login as yes
            // When the activity is not visible, the dialog stays open, a no-internet toast is
            // shown and false is returned.
            if (activity.isActivityVisible) {
                dialog.dismiss();

                Utilities.logI("MainA_fb_login", "onFacebookLogIn() : onSuccess()");

                if (activity.getBaseContext() != null) {
                    // Login data and the daily spin instance are cleared before the new login
                    // starts, so it begins from an empty session state.
                    Storage.clearLoginRelatedData();
                    DailySpinWheelRdb.getInstance().clearInstance();

                    AuthLogInCallback cb = activity.authLogInCallback;
                    // Without Play services, no login is attempted and the shared auth callback is
                    // told it failed; the analytics event and the true result follow either way.
                    if (CommonUtil.checkPlayServices(activity)) {
                        activity.setStatusSafely(false);

                        LogInUtil.getInstance().loginWithFacebookSession(activity, cb, activity.mainViewModel);

                    } else {
                        cb.onFailure();
                    }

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

            if (activity.settingsDialog != null)
                activity.dismissSettingsDialog();
        }

        return result;
    }

    /**
     * Called when the notification animation completes; does nothing once the activity is
     * finishing or has saved its state.
     */
    @Override
    public void onFinished() {
        final MainActivity activity = this.activity;
        if (activity.isFinishing() || activity.stateSaved) return;

        View tick = activity.overlayView.findViewById(R.id.notification_tick);
        // Both animations are cancelled before the views are hidden, so neither keeps running on a
        // gone view.
        CommonUtil.cancelAnimation(tick);
        CommonUtil.cancelAnimation(activity.overlayView);

        tick.setVisibility(View.GONE);
        activity.overlayView.setVisibility(View.GONE);
    }

    @Override
    public void onActiveGameChanged(int state, int tableId, int seatId) {
        MainActivity activity = this.activity;

        try {
            // Ignored while a result is already being handled or a game or tutorial is on screen,
            // so one active-game notice starts at most one match.
            if (activity.isFinishing() || activity.stateSaved || MainActivity.isResultHandled || activity.getGameFragment() != null || activity.getGameTutorial() != null) {
                return;
            }

            GameData.MatchType friendsType;
            // State 2 maps to a friends match, and every other state, such as 1 or 3, maps to
            // random players; state, table and seat pass through unchanged.
            if (state == 2) {
                friendsType = GameData.MatchType.MATCH_FRIENDS;
            } else {
                friendsType = GameData.MatchType.MATCH_RANDOM_PLAYERS;
            }

            // The static flag is set before the fragment starts, so a repeat notice arriving
            // meanwhile hits the guard above and returns.
            MainActivity.isResultHandled = true;
            activity.startMatchFragment(friendsType, state, tableId, seatId);
        } catch (Exception e) {
            // Any failure while starting the match is logged and not rethrown.
            CommonUtil.logException(e);
        }
    }

    /**
     * FRIEND_REQUEST shows an incoming request built from the uid, name and avatar fields, and
     * FRIEND_ACCEPTED saves the new buddy by uid. Both first drop the cached friend list; other
     * event types are ignored.
     */
    @Override
    public void onFriendEvent(String eventType, JSONObject data) {
        MainActivity activity = this.activity;
        try {
            if ("FRIEND_REQUEST".equals(eventType)) {
                activity.cachedFriends = null;
                activity.showFriendRequest(data.optString("uid"), data.optString("name"), data.optString("avatar"), false);
            } else if ("FRIEND_ACCEPTED".equals(eventType)) {
                activity.cachedFriends = null;
                activity.saveBuddy(data.optString("uid"));
            }
        } catch (Exception e) {
            CommonUtil.logException(e);
        }

    }

    /**
     * runOnUiThread runs the task at once when already on the UI thread and posts it otherwise, so
     * MainActivityTask mode 7 always runs on the UI thread.
     */
    @Override
    public void dataChanged() {
        this.activity.runOnUiThread(new MainActivityTask(activity, 7));
    }

    /**
     * Sets up the {@link MainActivity#rewardAdsFragment} object and displays the
     * {@link RewardAdsFragment}
     */
    public void showRewardAds() {
        MainActivity activity = this.activity;
        // The fragment is created once and reused on later calls; its dismiss callback and
        // resumePending are set only at creation.
        if (activity.rewardAdsFragment == null) {
            activity.rewardAdsFragment = new RewardAdsFragment();
            activity.rewardAdsFragment.dismissCallback = new RewardAdsDismissCallback(activity);
            activity.rewardAdsFragment.resumePending = true;
        }

        // Timeline data is stored as JSON. A parse failure is logged and leaves any earlier
        // timelineData on the reused fragment, and the popup sound plays only after a successful
        // parse.
        String sTimelineData = Storage.getInstance().getRewardTimelineData();
        if (sTimelineData != null && !sTimelineData.isEmpty()) {
            try {
                Gson gson = new Gson();
                RewardTimelineData timelineData = gson.fromJson(sTimelineData, RewardTimelineData.class);

                activity.rewardAdsFragment.timelineData = timelineData;
                SoundHandler.playPopupSound(activity);
            } catch (Exception e) {
                CommonUtil.logException(e);
                e.printStackTrace();
            }
        }

        // A fragment already registered under the class-name tag means the panel is showing, so
        // nothing is added.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(RewardAdsFragment.class.getName());
        if (f != null && f instanceof RewardAdsFragment) {
            // already shown
        } else if (!(activity.isFinishing() || activity.stateSaved || activity.rewardAdsFragment.isAdded() || activity.rewardAdsFragment.isVisible())) {
            try {
                FragmentTransaction r = activity.getSupportFragmentManager().beginTransaction();
                // Adding to the back stack under the same name lets a back press remove the
                // fragment.
                r.addToBackStack(RewardAdsFragment.class.getName());
                r.add(activity.rewardAdsFragment, RewardAdsFragment.class.getName());
                r.commit();
            } catch (Exception e) {
                CommonUtil.logException(e);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPushDataReceived(final HashMap receivedData) {
        MainActivity activity = this.activity;

        switch (mode) {
            case 6: {
                if (activity.getBaseContext() != null && !activity.isFinishing() && receivedData != null) {
                    // Friend ids arrive under "fbf" as a String array; any other type stored there
                    // would fail this cast.
                    String[] friends = (String[]) receivedData.get("fbf");
                    if (friends != null && activity.firebaseAuth != null) {
                        LoggerStorage logStorage = LoggerStorage.getInstance();
                        // A change in friend count flags the dynamic info as changed before the
                        // new count is stored; an equal count leaves the flag as it was.
                        if (logStorage.getNoOfFriends() != friends.length) {
                            logStorage.setDynamicInfoStatusChanged(true);
                        }
                        logStorage.setNoOfFriends(friends.length);
                        DailySpinWheelRdb.getInstance();
                        String userId = activity.getValidUserId();
                        if (userId != null) {
                            Storage.getInstance().setFbFriendCount(friends.length);
                        }
                    }

                    if (friends != null) {
                        // Each per-friend lookup gets its own UserIdCollector but shares this
                        // one-element counter, the buddies list and the full friends array, so
                        // results can be tallied across all lookups; an empty array starts none.
                        int[] successCount = new int[]{0};

                        ArrayList buddies = new ArrayList();
                        for (String friend : friends) {
                            MainActivity.fetchUserId(friend, new UserIdCollector(activity, successCount, buddies, friends));
                        }
                    }
                }
            }
            break;
            case 11: {
                // With data, any timeout dialog is dismissed and an already-logged-in dialog is
                // shown; without data, loginWithFacebookSession is called at once.
                if (receivedData != null) {
                    activity.onTimeoutDialogDismiss();
                    AlreadyLoginDialog loginDialog = new AlreadyLoginDialog(activity, receivedData);
                    // Mode 2 matters only to the switch methods; the dialog's answer arrives in
                    // onResult, which does not read it.
                    loginDialog.callback = new MainActivityCallbackHandler(activity, 2);
                    if (!(activity.isFinishing())) {
                        loginDialog.show();
                    }
                } else {

                    LogInUtil.getInstance().loginWithFacebookSession(activity.getBaseContext(), activity.authLogInCallback, activity.mainViewModel);
                }
            }
            break;
            case 16: {

                // The friend count is stored first, and then one lookup per friend starts, each
                // with its own AppCallbackHandler built with 29; no results are gathered here.
                if (activity.getBaseContext() != null && !activity.isFinishing() && receivedData != null) {
                    String[] friends = (String[]) receivedData.get("fbf");
                    if (friends != null) {
                        Storage.getInstance().setFbFriendCount(friends.length);
                        LoggerStorage logStorage = LoggerStorage.getInstance();
                        if (logStorage.getNoOfFriends() != friends.length) {
                            logStorage.setDynamicInfoStatusChanged(true);
                        }
                        logStorage.setNoOfFriends(friends.length);

                        if (activity.firebaseAuth != null) {
                            DailySpinWheelRdb.getInstance();
                            String userId = activity.getValidUserId();
                            if (userId != null) {
                                Storage.getInstance().setFbFriendCount(friends.length);
                            }
                        }

                        for (String friend : friends) {
                            MainActivity.fetchUserId(friend, new AppCallbackHandler(29));
                        }
                    }
                }
            }
            break;
            default: {
                // Any other mode passes only the friend count to the offer wall SDK.
                if (receivedData != null) {
                    String[] friends = (String[]) receivedData.get("fbf");
                    if (friends != null)
                        com.garnetec.sdk.OfferWallSdk.setFBFriends(activity.context, friends.length);
                }
            }
            break;
        }

    }

    /**
     * Receives the messaging token as a String. A null or empty token is ignored; otherwise the
     * registered flag is cleared before the token is sent through the view model.
     */
    @Override
    public void onSuccess(Object data) {
        String token = (String) data;

        MainActivity activity = this.activity;
        if (token != null && !token.isEmpty()) {
            Storage.getInstance().setGcmIdRegistered(false);
            activity.mainViewModel.updateFCMToken(token, new GcmRegistrationCallback());
        }
    }

    /**
     * The Boolean result is not read; each call stores notification_on as true.
     */
    @Override
    public void onActivityResult(Boolean data) {
        UserPreferences userInfo = UserPreferences.getInstance(activity);
        prefs.PrefsWriter.putBoolean(userInfo.preferences, "notification_on", true);
    }

    @Override
    public void onResponse(Object data) {
        MainActivity activity = this.activity;

        switch (mode) {
            case 13: {
                activity.onShowRules();
            }
            break;
            case 14: {
                // Shows the try-new-table prompt only while the activity is live and its state is
                // not saved; otherwise nothing happens.
                if (!activity.isFinishing() && !activity.stateSaved) activity.showTryNewTable();
                else if (activity.isFinishing()) {

                }
            }
            break;
            case 15: {

                // The challenge dialog stays open if the activity is finishing or saved; otherwise
                // it is closed, and a String payload is shown as a room message.
                if (activity.isFinishing() || activity.stateSaved) {
                    return;
                }

                activity.dismissChallengeDialog();

                if (data != null && data instanceof String) {

                    GameFragment gameFragment = activity.getGameFragment();
                    // A visible offline game is saved and ended before the message appears, with
                    // the shared extra items list cleared ahead of the save.
                    if (gameFragment != null && gameFragment.isVisible() && gameFragment.matchType == GameData.MatchType.MATCH_OFFLINE) {

                        ArrayList offlineList = ExtraState.extraItems;
                        if (offlineList != null) {
                            offlineList.clear();
                        }

                        gameFragment.saveGameState();
                        gameFragment.endGameSession(true, false, false, false);
                    }

                    activity.showRoomMessage((String) data, null);
                }
            }
            break;
            default: {

                if (data != null) {
                    // Any other mode treats a non-null payload as an Intent; a different type
                    // would throw ClassCastException here.
                    activity.handleIntent((Intent) data);
                }
            }
            break;
        }
    }
}
