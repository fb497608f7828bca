/*
 * Static helpers for view animations: particle bursts, scaling, shaking, spinning, translating and
 * a looping "emphasis" effect. startEmphasisAnimation waits 1500 ms, then scales the bubble up
 * and, as the scale-up ends, sweeps the scroll layout across and shakes the bubble. When the shake
 * ends it scales the bubble back down and starts over, unless the bubble's isScrollAnimRunning tag
 * is false. The animationsEnabled switch is checked before each step, and lastViewWidth is shared
 * state that the parent measurement writes and the sweep reads. EmphasisAnimation keeps the views
 * and state for a task-based variant that EmphasisAnimationRunnable and EmphasisScaleUpListener
 * drive.
 */
package com.nortalor.cyranix.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.FragmentActivity;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.util.CommonUtil;

public class AnimationUtil {

	/**
	 * Stays -1 until the parent is measured, and is reset to -1 before each restart of the
	 * emphasis loop.
	 */
	public static int lastViewWidth = -1;

	/**
	 * Global switch. Clearing it stops a running emphasis loop at its next step rather than at
	 * once.
	 */
	public static boolean animationsEnabled = true;

	/**
	 * Bursts 60 particles from each of three drawables into parent. A null activity does nothing.
	 */
	public static void startParticles(FragmentActivity activity, ViewGroup parent) {
		if (activity != null) {

			ParticleSystem ps1 = new ParticleSystem(activity, R.drawable.particle_img_1);
			ps1.setScaleRange(0.7f, 1.35f);
			ps1.setSpeed(0.55f);
			ps1.enableRotation();
			ps1.setFadeOut(300, new AccelerateInterpolator());
			ps1.oneShot(60, parent);


			ParticleSystem ps2 = new ParticleSystem(activity, R.drawable.partical_img_2);
			ps2.setScaleRange(0.2f, 1.0f);
			ps2.setSpeed(0.55f);
			ps2.enableRotation();
			ps2.setFadeOut(300, new AccelerateInterpolator());
			ps2.oneShot(60, parent);

			ParticleSystem ps3 = new ParticleSystem(activity, R.drawable.partical_img_3);
			ps3.setScaleRange(0.2f, 1.0f);
			ps3.setSpeed(0.55f);
			ps3.enableRotation();
			ps3.setFadeOut(300, new AccelerateInterpolator());
			ps3.oneShot(60, parent);
		}
	}
	
	/**
	 * The second argument is the end X scale and Y stays at 1, so only the width changes, around
	 * the centre. For example, 0 and 1 grow the width from nothing to full. fillAfter keeps the
	 * end scale.
	 */
	public static void scaleView(View view, float fromX, float fromY) {
		Animation scale = new ScaleAnimation(fromX, fromY, 1f, 1f,
		        Animation.RELATIVE_TO_SELF, 0.5f,
		        Animation.RELATIVE_TO_SELF, 0.5f);
		if(view == null)
			return;

		scale.setDuration(300);
		scale.setFillAfter(true);
		view.startAnimation(scale);
	}
	
	/**
	 * By parameter position, X scales from fromX to fromY and Y scales from toX to toY. The pivot
	 * is the left edge, at pY of the height.
	 */
	public static void scaleViewAnimated(View view, float fromX, float fromY,
			float toX, float toY, float pY, long duration,
			Animation.AnimationListener animationListener) {
		Animation scale = new ScaleAnimation(fromX, fromY, toX, toY,
		        Animation.RELATIVE_TO_SELF, 0f,
		        Animation.RELATIVE_TO_SELF, pY);
		if(view == null)
			return;
		scale.setDuration(duration);

		if(animationListener != null)
			scale.setAnimationListener(animationListener);
		view.startAnimation(scale);
	}
	
	public static void shakeView(View view) {
		if(view == null)
			return;
		Animation rotate = new RotateAnimation(0, 3,
				Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
		// Reversing, four repeats give five 150 ms sweeps (750 ms) between 0 and 3
		// degrees.
		rotate.setRepeatCount(4);
		rotate.setRepeatMode(Animation.REVERSE);
		rotate.setDuration(150);
		rotate.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {}
		});
		view.startAnimation(rotate);
	}

	/**
	 * fromX and fromY are the start and end angles in degrees. One sweep takes 16 s at a linear
	 * rate and repeats 100 times.
	 */
	public static void spinView(final View view, float fromX, float fromY) {
		if(view == null)
			return;
		Animation rotate = new RotateAnimation(fromX, fromY,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		rotate.setInterpolator(new LinearInterpolator());
		rotate.setDuration(2000 * 8);
		rotate.setRepeatCount(100);

		view.setAnimation(rotate);
	}
	
	/**
	 * Uses a default peak scale of 1.2.
	 */
	public static void startEmphasis(final View mBubble, final View parentView,
			final View mScrollLayout) {
		startEmphasisAnimation(mBubble, parentView, mScrollLayout, 1.2f);
	}

	public static void startEmphasisAnimation(final View mBubble, final View parentView,
			final View mScrollLayout, final float emphasisTimes) {

		if (mBubble == null || !animationsEnabled)
			return;

		// Measures the parent after 10 ms, well before the 1500 ms step that reads the width.
		if (parentView != null)
			parentView.postDelayed(new Runnable() {
				@Override
				public void run() {
					lastViewWidth = parentView.getWidth();
				}
			}, 10);

		mBubble.clearAnimation();

		final View scaleBubble = mBubble;
		final View translateBubble = mScrollLayout;
		// Every cycle, the first one included, begins with this 1.5 s pause.
		scaleBubble.postDelayed(new Runnable() {
			@Override
			public void run() {
				// animationsEnabled is checked again because it may have changed during the delay.
				if (scaleBubble == null || !animationsEnabled)
					return;
				scaleBubble
						.animate()
						.scaleX(emphasisTimes)
						.scaleY(emphasisTimes)
						.setDuration(500)
						.setInterpolator(
								new OvershootInterpolator())
						.setListener(
								new Animator.AnimatorListener() {
									@Override
									public void onAnimationStart(
											Animator animation) {}

									@Override
									public void onAnimationRepeat(
											Animator animation) {}

									@Override
									public void onAnimationEnd(
											Animator animation) {
										if (translateBubble != null && animationsEnabled) {
											translateBubble.setVisibility(View.VISIBLE);
											// Jumps to -width at once, then slides to +width over
											// 2 s. For example, a width of 400 sweeps from -400 to
											// 400. If the parent was null, the value is still -1,
											// so it moves from 1 to -1.
											translateBubble
													.animate()
													.translationX(-lastViewWidth)
													.setDuration(0)
													.start();
											translateBubble
													.animate()
													.translationX(lastViewWidth)
													.setDuration(2000)
													.start();
										}
										if (scaleBubble != null && animationsEnabled) {
											// Gives the same 750 ms shake as shakeView.
											Animation rotate = new RotateAnimation(
													0, 3,
													Animation.RELATIVE_TO_SELF,
													.5f,
													Animation.RELATIVE_TO_SELF,
													.5f);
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
													if (scaleBubble != null && animationsEnabled) {
														scaleBubble
																.animate()
																.scaleX(1)
																.scaleY(1)
																.setDuration(500)
																.setInterpolator(
																		new OvershootInterpolator())
																.setListener(
																		new Animator.AnimatorListener() {
																			@Override
																			public void onAnimationStart(Animator animation) {}

																			@Override
																			public void onAnimationRepeat(Animator animation) {}

																			@Override
																			public void onAnimationEnd(Animator animation) {
																				// A missing or true tag restarts the loop with the
																				// width reset. A false tag ends it here.
																				Boolean isScrollingAnimationRunning = (Boolean) scaleBubble.getTag(R.id.isScrollAnimRunning);
																				if (isScrollingAnimationRunning == null) {
																					lastViewWidth = -1;
																					startEmphasisAnimation(mBubble, parentView, mScrollLayout, emphasisTimes);
																				} else if(isScrollingAnimationRunning) {
																					lastViewWidth = -1;
																					startEmphasisAnimation(mBubble, parentView, mScrollLayout, emphasisTimes);
																				}
																			}

																			@Override
																			public void onAnimationCancel(Animator animator) { }
																		}).start();
													}
												}
											});
											scaleBubble.startAnimation(rotate);
										}
									}

									@Override
									public void onAnimationCancel(Animator animation) {}
								}).start();
			}}, 1500);
	}

	/**
	 * start3 sets running and starts the first cycle. stop clears running and puts the views back
	 * to their resting state.
	 */
	public static class EmphasisAnimation {
		public final View scalingView;    //Scale up and back down
		public final View rotatingView;
		public final View fadingView;     //Fades in and out, and moves left and the right

		/**
		 * Added to baseTranslation to set where the shine sweep ends. EmphasisScaleUpListener sets
		 * it to -1 before every cycle after the first.
		 */
		public int cycleOffset = 0;      //Used to set the end position of the translation animation
		public float baseTranslation = 0; //Used to set the start position of the translation animation
		public boolean running = false;  //Stop animation when false
		/**
		 * Holds the current shine sweep. It is replaced each cycle, and stop cancels it.
		 */
		public AnimatorSet animatorSet;

		/**
		 * @param scalingView this view should scale up and down
		 * @param fadingView this view should fade in and out and flash from left to right
		 */
		public EmphasisAnimation(View scalingView,
		                  View rotatingView,
		                  View fadingView) {
			this.scalingView = scalingView;
			this.rotatingView = rotatingView;
			this.fadingView = fadingView;
		}
		
		/**
		 * Missing views are reported to CommonUtil as an IllegalArgumentException that is never
		 * thrown, and nothing starts.
		 */
		public final void start3 () {
			if (scalingView == null || rotatingView == null || fadingView == null) {
				try {
					throw new IllegalArgumentException("Required Non-null emphasis views to start animation");
				} catch (Exception e) {
					CommonUtil.logException(e);
				}
				return;
			}

			running = true;
			cycleEmphasis();
		}

		/**
		 * Posts the tasks tagged 1 and 2 now, and the task tagged 0 after 1500 ms. When running is
		 * false, nothing is posted.
		 */
		public final void cycleEmphasis() {
			if (scalingView == null || !running)
				return;

			scalingView.clearAnimation();

			final Runnable rotateTask = new EmphasisAnimationRunnable(this, 1);
			rotatingView.post(rotateTask);

			final Runnable fadeTask = new EmphasisAnimationRunnable(this, 2);
			fadingView.post(fadeTask);

			final Runnable emphasisTask = new EmphasisAnimationRunnable(this, 0);
			scalingView.postDelayed(emphasisTask, 1500);
		}

		/**
		 * running is cleared first so that pending tasks and listeners, which check it, stop. Like
		 * start3, this needs non-null views.
		 */
		public final void stop() {
			running = false;
			if (animatorSet != null) {
				animatorSet.cancel();
				animatorSet = null;
			}
			Utilities.clearAnimation(scalingView);
			Utilities.clearAnimation(rotatingView);
			Utilities.clearAnimation(fadingView);
			// A zero duration and no listener put the scale and rotation back at once, without
			// setting off any cycle listener.
			scalingView.animate().scaleX(1).scaleY(1).rotation(0).setDuration(0).setListener(null).start();
			fadingView.setVisibility(View.INVISIBLE);
		}
	}

	public static class AccelDecelInterpolator extends AccelerateDecelerateInterpolator {
		@Override public final float getInterpolation(float x) {
			// Same cosine shape as the parent. x=0 gives 0, x=0.5 gives 0.5
			// and x=1 gives 1.
			return (float) (Math.cos(((x + 1) * Math.PI)) / 2.0f) + 0.5f;
		}
	}

	/**
	 * TranslateAnimation offsets are in pixels. fillAfter is left off, so the view snaps back when
	 * the animation ends.
	 */
	public static void translateView(final View view, float fromX, float toX,
			float fromY, float toY,long duration,
			Animation.AnimationListener animationListener) {
		if (view == null)
			return;
		Animation translate = new TranslateAnimation(fromX, toX, fromY, toY);
		translate.setDuration(duration);


		if (animationListener != null)
			translate.setAnimationListener(animationListener);
		view.startAnimation(translate);
	}

}
