/*
 * Starts an animation that has already been configured on one view of ArenaBattleFragment; case 2
 * of ArenaAnimationTask posts it with a delay. Mode 0 targets task1Ripple3, mode 1 task2Ripple2,
 * and any other value tutorialPointer.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;
import android.view.animation.Animation;

// Starts a prepared animation on one of the arena views; mode selects the view.
public final class DelayedAnimationStarter implements Runnable {
    public final ArenaBattleFragment fragment;
    public final Animation animation;
    public final int mode;

    public DelayedAnimationStarter(ArenaBattleFragment fragment, Animation animation, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.animation = animation;
    }

    @Override
    public final void run() {
        // The activity and the view are checked when the runnable runs, since either can change
        // during the delay; if a check fails, the animation is not started.
        switch (mode) {
            case 0:
                if (fragment.getActivity() != null && fragment.task1Ripple3 != null) {
                    fragment.task1Ripple3.startAnimation(animation);
                }
                break;
            case 1:
                if (fragment.getActivity() != null && fragment.task2Ripple2 != null) {
                    fragment.task2Ripple2.startAnimation(animation);
                }
                break;
            default:
                if (fragment.getActivity() != null && fragment.tutorialPointer != null) {
                    fragment.tutorialPointer.startAnimation(animation);
                }
                break;
        }
    }
}
