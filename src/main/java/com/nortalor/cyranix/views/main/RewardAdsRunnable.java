/*
 * Runs one reward-ads step on the fragment, picked by action. The steps point at the claim button,
 * widen the progress area to the screen, advance or complete the reward timeline, stamp the reward
 * time, or hide the claim button's parent. Timeline steps write progress and time into Storage,
 * schedule the fragment's timer tick and clear rewardPending. They do nothing when the fragment is
 * detached or has no progress bar.
 */
package com.nortalor.cyranix.views.main;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.nortalor.cyranix.data.prefrences.Storage;

public final class RewardAdsRunnable implements Runnable {
    public final int action;
    public final RewardAdsFragment fragment;

    public RewardAdsRunnable(RewardAdsFragment rewardAdsFragment, int action) {
        this.action = action;
        this.fragment = rewardAdsFragment;
    }

    @Override
    public final void run() {
        int width;
        switch (this.action) {
            case 0:
                this.fragment.showPointerAt(this.fragment.getClaimButton());
                return;
            case 1:
                if (this.fragment.getActivity() != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    // Reads the default display's pixel metrics so the progress parent can be
                    // given the full screen width in pixels.
                    this.fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    width = metrics.widthPixels;
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.fragment.getProgressParent().getLayoutParams();
                    params.width = width;
                    this.fragment.getProgressParent().setLayoutParams(params);
                    return;
                }
                return;
            case 2:
                if (this.fragment.getActivity() != null && this.fragment.getProgressBar() != null) {
                    this.fragment.animateProgress(false);
                    // Moves the stored timeline progress one step forward and records now, in
                    // milliseconds since the epoch, as the last reward time.
                    Storage.getInstance().setRewardTimelineProgress(Storage.getInstance().getRewardTimelineProgress() + 1);
                    Storage.getInstance().setRewardAgainTime(System.currentTimeMillis());
                    this.fragment.scheduleTimerTick();
                    // rewardPending is cleared only after storage and the timer have been updated.
                    this.fragment.rewardPending = false;
                    return;
                }
                return;
            case 3:
                if (this.fragment.getActivity() != null && this.fragment.getProgressBar() != null) {
                    this.fragment.animateProgress(false);
                    // Jumps progress to the number of coin entries, the end of the timeline. With
                    // a five-entry coins array, the stored progress becomes 5 however far it had
                    // reached.
                    Storage.getInstance().setRewardTimelineProgress(this.fragment.timelineData.getCoins().length);
                    Storage.getInstance().setRewardAgainTime(System.currentTimeMillis());
                    this.fragment.scheduleTimerTick();
                    this.fragment.rewardPending = false;
                    return;
                }
                return;
            case 4:
                if (this.fragment.getActivity() != null) {
                    // Records the time only; progress and the timer tick are left as they are.
                    Storage.getInstance().setRewardAgainTime(System.currentTimeMillis());
                    return;
                }
                return;
            default:
                if (this.fragment.getContext() != null) {
                    RewardAdsFragment rewardAdsFragment = this.fragment;
                    if (rewardAdsFragment.getClaimButtonParent() != null) {
                        // INVISIBLE rather than GONE keeps the claim area's space in the layout,
                        // so nearby views do not shift.
                        rewardAdsFragment.getClaimButtonParent().setVisibility(View.INVISIBLE);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
