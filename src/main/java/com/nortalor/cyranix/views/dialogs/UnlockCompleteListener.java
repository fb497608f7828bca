/*
 * Finishes the unlock: when the animation it listens to ends without being cancelled, it calls the
 * dialog's unlock callback, if one is set, and then dismisses the dialog.
 */
package com.nortalor.cyranix.views.dialogs;

import android.animation.Animator;

class UnlockCompleteListener implements Animator.AnimatorListener {


    public final LeaderboardUnlockDialog dialog;

    /**
     * onAnimationEnd also fires after a cancel, so this flag stops a cancelled run from unlocking;
     * onAnimationStart resets it so the listener can be reused.
     */
    private boolean cancelled;

    public UnlockCompleteListener(LeaderboardUnlockDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.cancelled = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (this.cancelled) {
            return;
        }
        if (this.dialog.unlockCallback != null) {
            this.dialog.unlockCallback.onUnlocked();
        }
        // The dialog is dismissed only after the callback has returned.
        this.dialog.dismiss();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
