package com.nortalor.cyranix.views.main;

import android.view.View;
import android.view.animation.Animation;

class ArenaGameOverFragment$4 implements Animation.AnimationListener {
    public final ArenaGameOverFragment fragment;

    public ArenaGameOverFragment$4(ArenaGameOverFragment fragment) {
        this.fragment = fragment;
    }

    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * The collect button stays INVISIBLE until its slide-up begins, so it cannot appear ahead of
     * the rest of the sequence.
     */
    public void onAnimationStart(Animation animation) {
        if (this.fragment.getActivity() != null) {
            this.fragment.collectButton.setVisibility(View.VISIBLE);
        }
    }

    public void onAnimationEnd(Animation animation) {
    }
}
