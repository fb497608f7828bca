/*
 * Makes the tutorial pointer visible when its animation starts. It checks neither attachment nor
 * null, so tutorialPointer must already be bound by onViewCreated.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;
import android.view.animation.Animation;

class TutorialPointerShowListener implements Animation.AnimationListener {
    public final ArenaBattleFragment fragment;

    public TutorialPointerShowListener(ArenaBattleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {}

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {
        fragment.tutorialPointer.setVisibility(View.VISIBLE);
    }
}
