/*
 * Makes task one's callout visible as soon as its animation starts, so a hidden callout appears
 * with the first frame. It is skipped when the fragment is detached or the callout is null.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;
import android.view.animation.Animation;

class Task1CalloutShowListener implements Animation.AnimationListener {
    public final ArenaBattleFragment fragment;

    public Task1CalloutShowListener(ArenaBattleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {}

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {
        if (fragment.getActivity() != null) {
            View callout = fragment.task1Callout;
            if (callout != null) {
                callout.setVisibility(View.VISIBLE);
            }
        }
    }
}
