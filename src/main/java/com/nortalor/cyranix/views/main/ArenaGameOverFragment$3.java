package com.nortalor.cyranix.views.main;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import com.nortalor.cyranix.R;

class ArenaGameOverFragment$3 implements Animation.AnimationListener {
    public final ArenaGameOverFragment fragment;

    public ArenaGameOverFragment$3(ArenaGameOverFragment fragment) {
        this.fragment = fragment;
    }

    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * The pedestal, badge and badge name become visible only as their scale starts at 0.
     */
    public void onAnimationStart(Animation animation) {
        if (this.fragment.getActivity() != null) {
            this.fragment.pedestalImage.setVisibility(View.VISIBLE);
            this.fragment.arenaBadgeImage.setVisibility(View.VISIBLE);
            this.fragment.badgeNameText.setVisibility(View.VISIBLE);
        }
    }

    public void onAnimationEnd(Animation animation) {
        // Final step: the collect button slides up from R.anim.translate_bottom_to_top. This
        // overrides that resource's duration to 500 ms, adds an overshoot, and keeps the end
        // position.
        Animation slideUpAnimation = AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.translate_bottom_to_top);
        slideUpAnimation.setDuration(500);
        slideUpAnimation.setFillAfter(true);
        slideUpAnimation.setInterpolator(new OvershootInterpolator());
        slideUpAnimation.setAnimationListener(new ArenaGameOverFragment$4(this.fragment));
        if (this.fragment.getActivity() != null) {
            this.fragment.collectButton.startAnimation(slideUpAnimation);
        }
    }
}
