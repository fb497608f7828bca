/*
 * Shows task one's glow and particle view when its animation starts, so a fade-in begins on
 * visible views. It needs the fragment attached and both views bound; otherwise it leaves them as
 * they are.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class Task1GlowShowListener implements Animation.AnimationListener {
    public final ArenaBattleFragment fragment;

    public Task1GlowShowListener(ArenaBattleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {}

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {
        if (fragment.getActivity() != null) {
            ImageView glowUp = fragment.task1GlowUp;
            if (glowUp != null && fragment.gravView1 != null) {
                glowUp.setVisibility(View.VISIBLE);
                fragment.gravView1.setVisibility(View.VISIBLE);
            }
        }
    }
}
