/*
 * Turns button codes from the two reward wall dialogs into actions on MainActivity. Kind 0 serves
 * the double reward wall and any other kind serves the daily reward wall. Code 0 means watch an
 * ad. If the activity is visible, it marks a pending dialog, observes the ad load-failure flag
 * with a new ActivityObserver, sets up rewarded ads if needed and shows one, passing that observer
 * to the ad callback. Codes 1 and 3 close the wall and, if nothing is pending, call the dismiss
 * listener. The daily wall also takes code 4, a claim without an ad.
 */
package com.nortalor.cyranix.views;

import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.ads.InitRewardedAds;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.utils.listeners.OnFunction2;
import com.nortalor.cyranix.views.dialogs.DialogManager;

/** Handles button actions of the double reward wall (kind 0) and the daily reward wall (other kinds). */
public final class DialogActionListener implements OnFunction2 {
    public final DialogManager.OnDismissListener listener;
    public final MainActivity activity;

    /**
     * The dismiss listener is handed to the double wall ad callback and called when a wall closes
     * with no pending dialog.
     */
    public DialogActionListener(MainActivity mainActivity, DialogManager.OnDismissListener onDismissListener, int i) {
        kind = i;
        activity = mainActivity;
        listener = onDismissListener;
    }

    public final int kind;

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                // obj must be an Integer: another type throws ClassCastException, and null throws
                // NullPointerException on unboxing.
                int intValue = ((Integer) obj).intValue();
                MainActivity mainActivity = activity;
                mainActivity.getClass();
                if (intValue == 0) {
                    // Only a visible activity starts an ad; otherwise the wall is closed and a
                    // default toast is shown.
                    if (mainActivity.isActivityVisible) {
                        // Setting 0 marks a pending action, so a later close with code 1 or 3 does
                        // not call the dismiss listener.
                        mainActivity.pendingDialogId = 0;
                        // A kind 2 observer handles load failures for the double wall; the same
                        // instance goes to the ad callback.
                        ActivityObserver observer = new ActivityObserver(mainActivity, 2);
                        InitRewardedAds initRewardedAds = InitRewardedAds.INSTANCE;
                        initRewardedAds.getAdLoadingFailed().observe(mainActivity, observer);
                        // Setup errors are swallowed so that showRewardedAd is still attempted.
                        try {
                            initRewardedAds.initIfNeeded(mainActivity);
                        } catch (Exception unused2) {
                        }
                        InitRewardedAds.INSTANCE.showRewardedAd(new MainActivity.DoubleRewardWallAdCallback(mainActivity, this.listener, observer), new StatsResponseHandler(mainActivity, 2));
                        return;
                    }
                    // Any exception from dismiss is swallowed, so the reference below is still
                    // cleared.
                    DialogFragment dialogFragment = mainActivity.doubleDailyRewardWallDialog;
                    if (dialogFragment != null) {
                        try {
                            dialogFragment.dismiss();
                        } catch (Exception unused3) {
                        }
                    }
                    mainActivity.doubleDailyRewardWallDialog = null;
                    Utilities.DefaultToast.show();
                    return;
                } else if (intValue == 1 || intValue == 3) {
                    DialogFragment dialogFragment2 = mainActivity.doubleDailyRewardWallDialog;
                    if (dialogFragment2 != null) {
                        try {
                            dialogFragment2.dismiss();
                        } catch (Exception unused4) {
                        }
                    }
                    mainActivity.doubleDailyRewardWallDialog = null;
                    // Only exactly -1 counts as nothing pending here, while the daily wall below
                    // accepts any negative value.
                    if (mainActivity.pendingDialogId == -1) {
                        this.listener.onDismiss();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                int intValue2 = ((Integer) obj).intValue();
                MainActivity mainActivity2 = activity;
                mainActivity2.getClass();
                if (intValue2 == 0) {
                    if (mainActivity2.isActivityVisible) {
                        mainActivity2.pendingDialogId = 0;
                        // A kind 3 observer handles load failures for the daily wall.
                        ActivityObserver observer2 = new ActivityObserver(mainActivity2, 3);
                        InitRewardedAds initRewardedAds2 = InitRewardedAds.INSTANCE;
                        initRewardedAds2.getAdLoadingFailed().observe(mainActivity2, observer2);
                        try {
                            initRewardedAds2.initIfNeeded(mainActivity2);
                        } catch (Exception unused6) {
                        }
                        InitRewardedAds.INSTANCE.showRewardedAd(new MainActivity.RewardWallAdCallback(mainActivity2, observer2), new StatsResponseHandler(mainActivity2, 3));
                        return;
                    }
                    mainActivity2.dismissDailyRewardWall();
                    Utilities.DefaultToast.show();
                    return;
                } else if (intValue2 == 1 || intValue2 == 3) {
                    mainActivity2.dismissDailyRewardWall();
                    if (mainActivity2.pendingDialogId < 0) {
                        this.listener.onDismiss();
                        return;
                    }
                    return;
                } else if (intValue2 != 4) {
                    return;
                } else {
                    if (mainActivity2.isActivityVisible) {
                        // Marks the claim as pending with 4 before the wall closes, so the close
                        // does not trigger the dismiss listener.
                        mainActivity2.pendingDialogId = 4;
                        MainActivity.logDailyBonusAnalytics(false);
                        mainActivity2.dismissDailyRewardWall();
                        // The wall is already closed when the claim starts; false is passed both
                        // to the analytics log and to the claim.
                        mainActivity2.claimDailyWallReward("daily_reward_wall_claim", false);
                        return;
                    }
                    mainActivity2.dismissDailyRewardWall();
                    Utilities.DefaultToast.show();
                    return;
                }
        }
    }
}
