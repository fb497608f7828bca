/*
 * Runs the held LeaderboardUnlockDialog's animateScaleUp with the stored view and visible flag
 * when executed. View and flag are fixed at construction, so the animation can be posted to run
 * later.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

public final class LeaderboardVisibilityRunnable implements Runnable {
    public final LeaderboardUnlockDialog callback;
    public final View view;
    public final boolean visible;

    public LeaderboardVisibilityRunnable(LeaderboardUnlockDialog leaderboardUnlockDialogCallback, View view, boolean z) {
        this.callback = leaderboardUnlockDialogCallback;
        this.view = view;
        this.visible = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LeaderboardUnlockDialog leaderboardUnlockDialog = this.callback;
        int i = LeaderboardUnlockDialog.initialState;
        leaderboardUnlockDialog.animateScaleUp(this.view, this.visible);
    }
}
