/*
 * Starts the given animation on task one's second ripple view when the runnable runs. Attachment
 * and the view field are checked at run time, so a run after detach does nothing.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;
import android.view.animation.Animation;

class Task1Ripple2StartTask implements Runnable {
    public final ArenaBattleFragment fragment;
    public final Animation animation;

    public Task1Ripple2StartTask(ArenaBattleFragment fragment, Animation animation) {
        this.fragment = fragment;
        this.animation = animation;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() != null) {
            View ripple = fragment.task1Ripple2;
            if (ripple != null) {
                ripple.startAnimation(animation);
            }
        }
    }
}
