/*
 * Runs when an EmphasisAnimation's scale-up ends. It shakes the scaling view, and when the shake
 * ends it scales the view back down and starts the fading view's shine sweep at the same time. The
 * end of the scale-down starts the next cycle. Each step checks owner.running, so stop() halts the
 * chain at the next step.
 */
package com.nortalor.cyranix.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;

class EmphasisScaleUpListener extends AnimatorListenerAdapter {
	public final AnimationUtil.EmphasisAnimation emphasis;

	public EmphasisScaleUpListener(AnimationUtil.EmphasisAnimation emphasis) {
		this.emphasis = emphasis;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);

		// The owner is captured once so the nested listeners share its fields.
		final AnimationUtil.EmphasisAnimation owner = this.emphasis;
		View scalingView = owner.scalingView;
		if (scalingView != null && owner.running) {
			Animation rotate = new RotateAnimation(0, 3,
					Animation.RELATIVE_TO_SELF, .5f,
					Animation.RELATIVE_TO_SELF, .5f);

			rotate.setRepeatCount(4);
			rotate.setRepeatMode(Animation.REVERSE);
			rotate.setDuration(150);
			rotate.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) { }
				@Override
				public void onAnimationRepeat(Animation animation) { }
				@Override
				public void onAnimationEnd(Animation animation) {
					if (owner.scalingView != null && owner.running) {
						owner.scalingView.animate()
								.scaleX(1)
								.scaleY(1)
								.setDuration(500)
								.setInterpolator(new OvershootInterpolator())
								.setListener(new Animator.AnimatorListener() {
									@Override
									public void onAnimationEnd(Animator animation) {
										// From the second cycle on, the sweep ends one pixel
										// short. For example, with baseTranslation at 300, the
										// first sweep runs from -300 to 300 and later sweeps from
										// -300 to 299.
										owner.cycleOffset = -1;
										owner.cycleEmphasis();
									}

									@Override
									public void onAnimationStart(Animator animation) {

									}

									@Override
									public void onAnimationCancel(Animator animation) {

									}

									@Override
									public void onAnimationRepeat(Animator animation) {

									}
								}).start();
					}

					View fadingView = owner.fadingView;
					if (fadingView != null && owner.running) {
						fadingView.setVisibility(View.VISIBLE);
						// Over the 2000 ms set, the shine fades in, holds at 0.65 and fades out,
						// each part taking about a third of the time.
						ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(fadingView, "alpha", 0, 0.65f, 0.65f, 0);

						ObjectAnimator translationLeftAnim = ObjectAnimator.ofFloat(fadingView, "translationX",
								-owner.baseTranslation, owner.cycleOffset + owner.baseTranslation);

						// Any earlier sweep is cancelled so two sets never animate fadingView at
						// once.
						if (owner.animatorSet != null) {
							owner.animatorSet.cancel();
						}

						owner.animatorSet = new AnimatorSet();
						owner.animatorSet.setDuration(2000);
						owner.animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
						owner.animatorSet.playTogether(alphaAnim, translationLeftAnim);
						owner.animatorSet.start();
					}
				}
			});
			scalingView.startAnimation(rotate);
		}
	}
}
