/*
 * Sets task two's callout to GONE when its animation ends. This is skipped if the fragment has no
 * activity or the callout field is null; start and repeat are ignored.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;
import android.view.animation.Animation;

class Task2CalloutHideListener implements Animation.AnimationListener {
    public final ArenaBattleFragment fragment;

    public Task2CalloutHideListener(ArenaBattleFragment fragment) {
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
