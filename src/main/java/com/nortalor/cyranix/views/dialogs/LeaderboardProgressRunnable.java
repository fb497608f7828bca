/*
 * Fills one of LeaderboardUnlockDialog's progress bars when run, with the bar picked by type. Each
 * branch returns without animating when the dialog has no hostActivity or the chosen bar is null.
 * The animation then belongs to the listener attached to it, which sees the fill finish.
 */
package com.nortalor.cyranix.views.dialogs;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * Type 0 animates unlockVideoProgress, 1 animates watchVideo1Progress, and others
 * watchVideo2Progress. Each goes 0 to 100 over 1000 ms, slowing down, and its
 * listener follows the animation.
 */
public final class LeaderboardProgressRunnable implements Runnable {
    public final int type;
    public final LeaderboardUnlockDialog dialog;

    public LeaderboardProgressRunnable(LeaderboardUnlockDialog leaderboardUnlockDialog, int i) {
        this.type = i;
        this.dialog = leaderboardUnlockDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                LeaderboardUnlockDialog leaderboardUnlockDialog = this.dialog;
                if (leaderboardUnlockDialog.hostActivity != null) {
                    ProgressBar unlockVideoProgress = leaderboardUnlockDialog.unlockVideoProgress;
                    if (unlockVideoProgress != null) {
                        // ObjectAnimator drives the ProgressBar's "progress" property through
                        // setProgress on each frame, stepping integer values from 0 up to 100.
                        ObjectAnimator ofInt = ObjectAnimator.ofInt(unlockVideoProgress, "progress", 0, 100);
                        ofInt.setDuration(1000L);
                        ofInt.setInterpolator(new DecelerateInterpolator());
                        // The listener is attached before start(), so it receives the start and
                        // end events of this run.
                        ofInt.addListener(new UnlockCompleteListener(leaderboardUnlockDialog));
                        ofInt.start();
                    }
                }
                return;
            case 1:
                LeaderboardUnlockDialog leaderboardUnlockDialog2 = this.dialog;
                if (leaderboardUnlockDialog2.hostActivity != null && leaderboardUnlockDialog2.watchVideo1Progress != null) {
                    // The bar is made determinate first so it shows the animated values rather
                    // than its looping indeterminate animation.
                    leaderboardUnlockDialog2.watchVideo1Progress.setIndeterminate(false);
                    ObjectAnimator ofInt2 = ObjectAnimator.ofInt(leaderboardUnlockDialog2.watchVideo1Progress, "progress", 0, 100);
                    ofInt2.setDuration(1000L);
                    ofInt2.addListener(new WatchVideoView1AnimationListener(leaderboardUnlockDialog2));
                    ofInt2.setInterpolator(new DecelerateInterpolator());
                    ofInt2.start();
                    return;
                }
                return;
            default:
                LeaderboardUnlockDialog leaderboardUnlockDialog3 = this.dialog;
                if (leaderboardUnlockDialog3.hostActivity != null && leaderboardUnlockDialog3.watchVideo2Progress != null) {
                    // Same as the second bar: switch off indeterminate mode, then animate 0 to 100
                    // with its own listener.
                    leaderboardUnlockDialog3.watchVideo2Progress.setIndeterminate(false);
                    ObjectAnimator ofInt3 = ObjectAnimator.ofInt(leaderboardUnlockDialog3.watchVideo2Progress, "progress", 0, 100);
                    ofInt3.setDuration(1000L);
                    ofInt3.addListener(new WatchVideoView2AnimationListener(leaderboardUnlockDialog3));
                    ofInt3.setInterpolator(new DecelerateInterpolator());
                    ofInt3.start();
                    return;
                }
                return;
        }
    }
}
