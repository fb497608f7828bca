/*
 * Keeps task one's first ripple view visible only while its animation runs: VISIBLE at start, GONE
 * at the end. Each callback checks that the fragment is attached and that the view field is still
 * set.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;
import android.view.animation.Animation;

class Task1Ripple1Listener implements Animation.AnimationListener {
    public final ArenaBattleFragment fragment;

    public Task1Ripple1Listener(ArenaBattleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (fragment.getActivity() != null) {
            View ripple = fragment.task1Ripple1;
            if (ripple != null) {
                ripple.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {
        if (fragment.getActivity() != null) {
            View ripple = fragment.task1Ripple1;
            if (ripple != null) {
                ripple.setVisibility(View.VISIBLE);
            }
        }
    }
}
