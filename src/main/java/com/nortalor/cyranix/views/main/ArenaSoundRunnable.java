/*
 * Plays the coin sound, then runs an 800 ms 0-to-1 animator whose CoinCountUpdateListener gets the
 * old balance and the gain. It posts FragmentRunnable action 2 after 1800 ms, and does nothing
 * once the fragment has left its activity.
 */
package com.nortalor.cyranix.views.main;

import android.animation.ValueAnimator;
import android.os.Handler;

import com.nortalor.cyranix.utils.media.SoundHandler;

public final class ArenaSoundRunnable implements Runnable {
    public final ArenaGameOverFragment fragment;
    public final long startTime;
    public final long endTime;

    public ArenaSoundRunnable(ArenaGameOverFragment fragment, long startTime, long endTime) {
        this.fragment = fragment;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            SoundHandler.playCoinSound(this.fragment.getActivity());
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            long start = this.startTime;
            // This is the gain over the animation, for example 1750 − 1500 = 250.
            long diff = this.endTime - start;
            valueAnimator.setDuration(800L);
            valueAnimator.addUpdateListener(new CoinCountUpdateListener(this.fragment, start, diff));
            valueAnimator.start();
            new Handler().postDelayed(new FragmentRunnable(this.fragment, 2), 1800L);
        }
    }
}
