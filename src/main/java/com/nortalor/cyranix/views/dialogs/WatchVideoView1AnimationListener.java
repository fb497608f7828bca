/*
 * When the animation it listens to ends, fills the dialog's watchVideoView1 bar from 0 to 100 over
 * 1000 ms, slowing toward the end. Once the fill is done it calls refreshUnlockButtons, which
 * highlights the button that matches the current retryAttempts.
 */
package com.nortalor.cyranix.views.dialogs;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

class WatchVideoView1AnimationListener implements Animator.AnimatorListener {
    public final LeaderboardUnlockDialog dialog;

    public WatchVideoView1AnimationListener (LeaderboardUnlockDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // ObjectAnimator drives the bar's progress through ProgressBar.setProgress, which it finds
        // from the property name "progress".
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(dialog.watchVideoView1, "progress", 0, 100 );
        progressAnimator.setDuration( 1000 );
        progressAnimator.setInterpolator( new DecelerateInterpolator() );

        Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The highlight is recomputed only after the fill has finished.
                dialog.refreshUnlockButtons();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };

        progressAnimator.addListener( animatorListener );
        progressAnimator.start();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
