/*
 * Three-way callback for MainActivity, chosen by the int type given at construction. Type 0
 * receives a DefaultDialog and a button code and handles logout confirmation: it signs out of
 * Facebook and Firebase, clears the stored user and restarts login. Type 1 receives a result code
 * and a Boolean and finishes a daily bonus claim, and any other type does the same for a daily
 * video claim. On their success paths both claim paths animate coins, play a sound and post a
 * MainActivityTask on mainHandler. Otherwise they toast the reason and fire DialogManager's
 * dismiss listener.
 */
package com.nortalor.cyranix.views;

import android.app.AlertDialog;
import android.os.Handler;
import android.text.TextUtils;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.utils.AnimatorLibrary;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.utils.listeners.OnFunction3;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.views.dialogs.DefaultDialog;
import com.nortalor.cyranix.views.dialogs.DialogManager;
import com.facebook.login.LoginManager;

import org.json.JSONObject;

/**
 * Callbacks of {@link MainActivity} for the logout confirmation dialog and for the
 * daily bonus and daily video claim results.
 */
public final class MainActivityDialogHandler implements OnFunction3 {
    public final int type;
    public final MainActivity activity;

    public MainActivityDialogHandler(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void invoke(Object arg0, Object arg1) {
        switch (this.type) {
            case 0: {
                DefaultDialog dialog = (DefaultDialog) arg0;
                Integer type = (Integer) arg1;
                // Button codes: 0 and BUTTON_NEGATIVE only close the dialog, and BUTTON_POSITIVE
                // confirms. Any other code leaves the dialog open and does nothing.
                if (type == 0) {
                    dialog.dismiss();
                } else if (type == AlertDialog.BUTTON_POSITIVE) {
                    dialog.dismiss();
                    // Once the activity is finishing, nothing is done after the dialog closes.
                    if (activity.isFinishing()) {
                        return;
                    }
                    // When isActivityVisible is false, the user gets the no_internet toast instead
                    // of being logged out.
                    if (activity.isActivityVisible) {
                        // Logout runs only when LogInUtil reports login state 5 for the current
                        // user. Any other state just closes the dialog.
                        if (LogInUtil.getInstance
                                ().getLoginState(activity.getCurrentUser()) == 5) {
                            LogInUtil.getInstance();
                            LoginManager.getInstance().logOut();
                            try {
                                // The stored user and stats are cleared only when a Firebase auth
                                // object exists, but startLogin runs either way. An exception in
                                // any step is logged and skips the remaining steps.
                                if (activity.firebaseAuth != null) {
                                    activity.firebaseAuth.signOut();
                                    Storage.getInstance().setUserStats(null);
                                    Storage.getInstance().setUser(null);

                                }
                                activity.startLogin();
                            } catch (Exception e) {
                                CommonUtil.logException(e);
                                e.printStackTrace();
                            }
                        }
                    } else {
                        FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                        toast.message = activity.getString(R.string.no_internet);
                        toast.show();
                    }
                } else if (type == AlertDialog.BUTTON_NEGATIVE) {
                    dialog.dismiss();
                }
                break;
            }
            case 1: {
                Integer response = (Integer) arg0;
                Boolean isVungleAd = (Boolean) arg1;
                Handler mainHandler = activity.mainHandler;


                // The result is handled only while isFriendsListOpen is true. The flag is cleared
                // at once, so a repeat call returns here until something sets it again.
                if (activity.isFriendsListOpen != true)
                    return;

                activity.isFriendsListOpen = false;
                // The pending runnable is removed from mainHandler and the please-wait dialog is
                // closed before the outcome is shown, so the runnable no longer runs.
                if (activity.pendingCallback != null) {
                    mainHandler.removeCallbacks(activity.pendingCallback);
                    activity.pendingCallback = null;
                }
                activity.dismissPleaseWaitDialog();

                // Code 0 plays the claim animation, 1 toasts alreadyClaimed and any other code
                // toasts claim_failed. When fragmentContainer is null, code 0 shows nothing and
                // drops straight to the dismiss listener.
                if (response == 0) {
                    if (activity.fragmentContainer != null) {

                        // The animation lasts 2000 ms across the container's current width.
                        // Android reports a width of 0 before layout.
                        AnimatorLibrary.startCoinAnimation(activity.fragmentContainer, 2000,
                                activity.fragmentContainer.getWidth());
                        if (activity.context != null)
                            if (UserPreferences.getInstance
                                    (activity.context).isSoundOn()) {
                                SoundHandler.playSound(SoundHandler.dailyBonusClaimSound);
                            }
                        // Marks the daily spin stats as claimed locally. Any exception is
                        // swallowed, so the follow-up task is still scheduled.
                        try {
                            if (DailySpinWheelRdb.getInstance().stats != null)
                                DailySpinWheelRdb.getInstance().stats.rewardClaimed = true;
                        } catch (Exception e) {
                            e.toString();
                        }

                        // The follow-up is MainActivityTask type 11 when the Boolean argument is
                        // true and type 10 otherwise, posted 1200 ms later. The return skips the
                        // dismiss listener on this path.
                        if (isVungleAd) {
                            mainHandler.postDelayed(new MainActivityTask
                                    (activity, 11), 1200);
                        } else {
                            mainHandler.postDelayed(new MainActivityTask
                                    (activity, 10), 1200);
                        }
                        return;
                    }
                } else if (response == 1)
                    FontCache.CustomToast.getInstance().showMessage
                            (activity.getString(R.string.alreadyClaimed));
                else
                    FontCache.CustomToast.getInstance().showMessage
                            (activity.getString(R.string.claim_failed));
                // Reached for non-zero codes and for code 0 without a fragmentContainer.
                DialogManager.getInstance(activity).dismissListener.onDismiss();
                break;
            }
            default: {
                Integer response = (Integer) arg0;
                Boolean isVungleAd = (Boolean) arg1;
                // The please-wait dialog, isDialogShowing and videoWatched are reset before the
                // result is checked. If DailySpinWheelRdb has no stats, the exception is ignored
                // and isDialogShowing stays false.
                activity.dismissPleaseWaitDialog();
                try {
                    activity.isDialogShowing = false;
                    DailySpinWheelRdb.getInstance().stats.videoWatched = false;
                } catch (Exception ignored) {
                }
                // Only code 0 with a fragmentContainer and a true Boolean takes the reward path.
                // Code 0 with a false flag or no container shows no toast and falls through to the
                // wall dialog steps.
                if (response == 0) {
                    if (activity.fragmentContainer != null)
                        if (isVungleAd) {
                            // The analytics amount is the coins field of the stored daily video
                            // config JSON. Empty config, a parse error or a missing field leave 0,
                            // and 0 logs nothing; coins 500 logs 500.
                            long coins = 0;
                            String ad = Storage.getInstance().getDailyVideoConfig();
                            if (!TextUtils.isEmpty(ad)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(ad);
                                    coins = jsonObject.optInt("coins");
                                } catch (Exception e) {
                                    CommonUtil.logException(e);
                                    coins = 0;
                                }
                            }
                            if (coins > 0)
                                AnalyticsHelper.logEarnVirtualCurrency
                                        (coins, "Daily Video", "ads");
                            AnimatorLibrary.startCoinAnimation(activity.fragmentContainer, 2000,
                                    activity.fragmentContainer.getWidth());
                            if (activity.context != null)
                                if (UserPreferences.getInstance
                                        (activity.context).isSoundOn()) {
                                    SoundHandler.playSound(SoundHandler.dailyBonusClaimSound);
                                }
                            // MainActivityTask type 8 is posted 2000 ms later, the same length as
                            // the animation. The return skips re-adding the reward wall dialog.
                            activity.mainHandler.postDelayed(new MainActivityTask
                                    (activity, 8), 2000);
                            return;
                        }
                } else if (response == 1)
                    FontCache.CustomToast.getInstance().showMessage
                            (activity.getString(R.string.alreadyClaimed));
                else
                    FontCache.CustomToast.getInstance().showMessage
                            (activity.getString(R.string.claim_failed));
                // On every other outcome, unless the activity is finishing, DailyRewardWallDialog
                // is added to DialogManager with 1 and its dismiss listener is fired.
                if (!activity.isFinishing()) {
                    DialogManager.getInstance(activity).addDialog(1, "DailyRewardWallDialog");
                    DialogManager.getInstance(activity).dismissListener.onDismiss();
                }
                break;
            }
        }
    }
}
