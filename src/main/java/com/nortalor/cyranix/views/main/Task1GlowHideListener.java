/*
 * When its animation ends, removes task one's glow with GONE, hides the particle view with
 * INVISIBLE and stops it. Both views must be non-null, which fails once onStop has nulled
 * gravView1, and then nothing changes.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class Task1GlowHideListener implements Animation.AnimationListener {
    public final ArenaBattleFragment fragment;

    public Task1GlowHideListener(ArenaBattleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (fragment.getActivity() != null) {
            ImageView glowUp = fragment.task1GlowUp;
            if (glowUp != null && fragment.gravView1 != null) {
                glowUp.setVisibility(View.GONE);
                fragment.gravView1.setVisibility(View.INVISIBLE);
                fragment.gravView1.stop();
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
