/*
 * Removes task two's callout with GONE once the watched animation finishes, provided the fragment
 * is attached and the callout field is set. Task2CalloutHideListener behaves exactly the same.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;
import android.view.animation.Animation;

class Task2CalloutGoneListener implements Animation.AnimationListener {
    public final ArenaBattleFragment fragment;

    public Task2CalloutGoneListener(ArenaBattleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (fragment.getActivity() != null) {
            View callout = fragment.task2Callout;
            if (callout != null) {
                callout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
