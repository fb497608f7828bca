/*
 * When its animation ends, hides task two's glow with GONE and the particle view with INVISIBLE,
 * then stops the particle view. Nothing happens if the fragment is detached or either view is
 * null, as gravView2 is after onStop.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class Task2GlowHideListener implements Animation.AnimationListener {
    public final ArenaBattleFragment fragment;

    public Task2GlowHideListener(ArenaBattleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (fragment.getActivity() != null) {
            ImageView glowUp = fragment.task2GlowUp;
            if (glowUp != null && fragment.gravView2 != null) {
                glowUp.setVisibility(View.GONE);
                fragment.gravView2.setVisibility(View.INVISIBLE);
                fragment.gravView2.stop();
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
