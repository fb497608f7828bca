package com.nortalor.cyranix.views.main;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

/**
 * Listener for the arena coins scale-in. It reveals the coin views and then chains the pedestal,
 * badge and name scale-in.
 */
class ArenaGameOverFragment$2 implements Animation.AnimationListener {
    public final ArenaGameOverFragment fragment;

    public ArenaGameOverFragment$2(ArenaGameOverFragment fragment) {
        this.fragment = fragment;
    }

    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * The views are made visible as the scale starts at 0, so they never show at full size before
     * animating.
     */
    public void onAnimationStart(Animation animation) {
        if (this.fragment.getActivity() != null) {
            this.fragment.arenaCoinsImage.setVisibility(View.VISIBLE);
            this.fragment.coinsBunchParent.setVisibility(View.VISIBLE);
            this.fragment.arenaCoinCountText.setVisibility(View.VISIBLE);
        }
    }

    public void onAnimationEnd(Animation animation) {
        // The pivot types 1 are Animation.RELATIVE_TO_SELF, so each view scales about its own
        // centre, like the first step. Every start is skipped once the fragment is detached.
        Animation animation1 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        animation1.setFillAfter(true);
        animation1.setDuration(500);
        animation1.setInterpolator(new OvershootInterpolator());
        animation1.setAnimationListener(new ArenaGameOverFragment$3(this.fragment));
        if (this.fragment.getActivity() != null && this.fragment.pedestalImage != null) {
            this.fragment.pedestalImage.startAnimation(animation1);
        }
        if (this.fragment.getActivity() != null && this.fragment.arenaBadgeImage != null) {
            this.fragment.arenaBadgeImage.startAnimation(animation1);
        }
        if (this.fragment.getActivity() != null && this.fragment.badgeNameText != null) {
            this.fragment.badgeNameText.startAnimation(animation1);
        }
    }
}
