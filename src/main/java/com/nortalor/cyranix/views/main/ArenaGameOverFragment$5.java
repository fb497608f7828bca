package com.nortalor.cyranix.views.main;

import android.animation.Animator;
import android.view.View;

/**
 * Hides the coin 1 clone when its animator ends or is cancelled, so the clone never stays visible
 * after the movement stops.
 */
class ArenaGameOverFragment$5 implements Animator.AnimatorListener {
    public final ArenaGameOverFragment fragment;

    public ArenaGameOverFragment$5(ArenaGameOverFragment fragment) {
        this.fragment = fragment;
    }

    public void onAnimationStart(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        this.fragment.coin1CloneImage.setVisibility(View.GONE);
    }

    public void onAnimationCancel(Animator animator) {
        this.fragment.coin1CloneImage.setVisibility(View.GONE);
    }

    public void onAnimationRepeat(Animator animator) {
    }
}
