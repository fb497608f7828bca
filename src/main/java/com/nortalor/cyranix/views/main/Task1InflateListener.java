/*
 * Continues task one's reveal after its grow animation, the same way the inline listener in
 * revealTask2 does for task two. The caller builds the three animations, and they are only started
 * here: the pulse on task1Parent, one fade on both the particle view and the glow, and the shrink
 * on the callout, followed by the level-open sound.
 */
package com.nortalor.cyranix.views.main;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.nortalor.cyranix.utils.media.SoundHandler;

class Task1InflateListener implements Animation.AnimationListener {
    public final ArenaBattleFragment fragment;
    public final ScaleAnimation pulseAnimation;
    public final AlphaAnimation fadeAnimation;
    public final ScaleAnimation shrinkAnimation;

    public Task1InflateListener(ArenaBattleFragment fragment, ScaleAnimation pulseAnim, AlphaAnimation fadeAnim, ScaleAnimation shrinkAnim) {
        this.fragment = fragment;
        this.pulseAnimation = pulseAnim;
        this.fadeAnimation = fadeAnim;
        this.shrinkAnimation = shrinkAnim;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // All five views must be present. If one is missing, such as gravView1 after onStop, none
        // of the animations or the sound runs.
        if (this.fragment.getActivity() == null || this.fragment.task1Parent == null || this.fragment.task1GlowUp == null || this.fragment.gravView1 == null || this.fragment.task1Callout == null) {
            return;
        }
        this.fragment.task1Parent.startAnimation(this.pulseAnimation);
        this.fragment.gravView1.startAnimation(this.fadeAnimation);
        this.fragment.task1GlowUp.startAnimation(this.fadeAnimation);
        this.fragment.task1Callout.startAnimation(this.shrinkAnimation);
        SoundHandler.playBattleLevelOpen(this.fragment.getActivity());
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
