/*
 * Reacts to value changes that MainActivity observes, picking the reaction by the kind fixed at
 * construction. Kind 0 takes a daily task. If the task is unlocked and unclaimed, it fills the
 * overlay notification text and posts MainActivityTask kind 0 to slide the overlay in. Kinds 1, 2
 * and any other take a Boolean ad load-failure flag. Each tells its own open reward dialog that
 * the ad failed, then resets the shared flag to false. That reset notifies observers again with
 * false, which these kinds ignore.
 */
package com.nortalor.cyranix.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.nortalor.cyranix.CyraNixApp;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ads.InitRewardedAds;
import com.nortalor.cyranix.databinding.LayoutDoubleRewardWallBinding;
import com.nortalor.cyranix.rdb.dailytask.DailyTaskManager;
import com.nortalor.cyranix.rdb.dbModel.DTTask;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.views.dialogs.DoubleDailyRewardWallDialog;

/** Observes daily task updates and rewarded ad load failures; the reaction is selected by kind. */
public final class ActivityObserver implements Observer {
    public final MainActivity activity;

    /**
     * The kind picks the branch in onChanged: 0 for task updates, 1 for the free bonus dialog, 2
     * for the double reward wall, and any other value for the daily reward wall.
     */
    public ActivityObserver(MainActivity mainActivity, int i) {
        kind = i;
        activity = mainActivity;
    }

    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment;
        switch (this.kind) {
            case 0:
                DTTask dailyTaskToUpdate = (DTTask) obj;
                // Only a task that is unlocked (1) and not yet claimed (0) gets a notification; a
                // null task or any other values are ignored.
                if (dailyTaskToUpdate != null && dailyTaskToUpdate.unlocked == 1L && dailyTaskToUpdate.claimed == 0L) {
                    String msg = DailyTaskManager.getTaskDescription(activity, dailyTaskToUpdate);
                    // Skips when the activity is finishing, the overlay is absent, or the
                    // description is null or empty.
                    if (!activity.isFinishing() && activity.overlayView != null && !TextUtils.isEmpty((CharSequence) msg)) {
                        ((TextView) activity.overlayView.findViewById(R.id.notification_text)).setText(msg);
                        // The overlay is kept invisible while its text changes. The slide-in is
                        // posted to the view's queue, so it reads getHeight() later, as its start
                        // offset.
                        activity.overlayView.setVisibility(View.INVISIBLE);
                        activity.overlayView.post(new MainActivityTask(activity, 0));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Boolean isLoadingFailed = (Boolean) obj;
                MainActivity mainActivity = activity;
                mainActivity.getClass();
                // Boolean.TRUE.equals treats a null value like false.
                if (Boolean.TRUE.equals(isLoadingFailed)) {
                    Dialog dialog = mainActivity.freeBonusDialog;
                    if (dialog != null && dialog.isShowing()) {
                        activity.freeBonusDialog.onAdLoadFailed();
                    }
                    // The flag is cleared whether or not the dialog was showing.
                    InitRewardedAds.INSTANCE.getAdLoadingFailed().setValue(false);
                }
                return;
            case 2:
                Boolean isLoadingFailed2 = (Boolean) obj;
                MainActivity mainActivity2 = activity;
                mainActivity2.getClass();
                if (Boolean.TRUE.equals(isLoadingFailed2)) {
                    fragment = mainActivity2.doubleDailyRewardWallDialog;
                    // Either visible or resumed counts as showing the wall.
                    if (fragment != null && (fragment.isVisible() || fragment.isResumed())) {
                        DoubleDailyRewardWallDialog dialog2 = mainActivity2.doubleDailyRewardWallDialog;
                        LayoutDoubleRewardWallBinding layoutDoubleRewardWallBinding = dialog2.binding;
                        // With no binding the UI steps are skipped, but the flag is still cleared
                        // below.
                        if (layoutDoubleRewardWallBinding != null) {
                            // Ends the loading state, shows the ad-not-available toast and
                            // re-enables the watch button so the user can try again.
                            layoutDoubleRewardWallBinding.setAdLoading(false);
                            Context context = CyraNixApp.appContext;
                            FontCache.CustomToast.getInstance().showMessage(dialog2.getString(R.string.ad_not_available));
                            dialog2.binding.setWatchVideoButtonEnabled(true);
                        }
                    }
                    InitRewardedAds.INSTANCE.getAdLoadingFailed().setValue(false);
                }
                return;
            default:
                Boolean isLoadingFailed3 = (Boolean) obj;
                MainActivity mainActivity3 = activity;
                mainActivity3.getClass();
                // Explicit null check plus booleanValue, with the same effect as
                // Boolean.TRUE.equals in the other kinds.
                if (isLoadingFailed3 != null && isLoadingFailed3.booleanValue()) {
                    Fragment fragment2 = mainActivity3.dailyRewardWallDialog;
                    // Unlike kind 2, only a resumed dialog is told about the failure.
                    if (fragment2 != null && fragment2.isResumed()) {
                        mainActivity3.dailyRewardWallDialog.onAdLoadFailed();
                    }
                    InitRewardedAds.INSTANCE.getAdLoadingFailed().setValue(false);
                    return;
                }
                return;
        }
    }
}
