/*
 * Plays a loaded Lottie composition in the given view at 0.75 speed, then schedules
 * GameFragmentDelayedTask code 8 on the fragment's main handler 700 ms later.
 */
package com.nortalor.cyranix.views.game;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.nortalor.cyranix.utils.listeners.OnFunction2;

public final class LottieLoadListener implements OnFunction2 {
    public final GameFragment fragment;
    public final LottieAnimationView animationView;

    public LottieLoadListener(GameFragment fragment, LottieAnimationView animationView) {
        this.fragment = fragment;
        this.animationView = animationView;
    }

    @Override
    public final void invoke(Object composition) {
        LottieComposition lottieComposition = (LottieComposition) composition;

        // Nothing happens if the fragment has lost its context or loading produced no composition.
        if (fragment.getContext() == null) return;
        if (lottieComposition == null) return;

        LottieAnimationView lottieView = animationView;

        lottieView.setVisibility(View.VISIBLE);
        lottieView.setComposition(lottieComposition);
        lottieView.setSpeed(0.75f);
        lottieView.addAnimatorListener(new LottieViewAnimatorListener(lottieView));
        // LottieViewAnimatorListener is attached before playback resumes, so it observes the whole
        // run; the delayed task is skipped when mainHandler is null.
        lottieView.resumeAnimation();

        if (fragment.mainHandler == null) return;
        fragment.mainHandler.postDelayed(new GameFragmentDelayedTask(fragment, 8), 700);
    }
}
