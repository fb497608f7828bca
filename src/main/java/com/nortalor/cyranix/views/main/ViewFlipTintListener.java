package com.nortalor.cyranix.views.main;

import android.animation.ValueAnimator;
import android.view.View;




/**
 * Drives the lobby coin shine in mode 0: the four views fade and turn in turn as the animated
 * value runs from 0 to 4. The views must be Views, or the casts throw on the first frame.
 */
public final class ViewFlipTintListener implements ValueAnimator.AnimatorUpdateListener
{
	public final int mode;
	public final View baseView;
	public final Object firstView;
	public final Object secondView;
	public final Object thirdView;

	public ViewFlipTintListener(final View baseView, final Object firstView, final Object secondView, final Object thirdView, final int mode)
	{
		this.mode = mode;
		this.baseView = baseView;
		this.firstView = firstView;
		this.secondView = secondView;
		this.thirdView = thirdView;
	}


	@Override
	public final void onAnimationUpdate(final ValueAnimator valueAnimator)
	{
		// Mode 0 treats all four fields as views and steps through four one-unit phases of an
		// animated value that runs from 0 to 4.
		if(this.mode == 0)
		{
			final View targetView1 = (View) this.firstView;
			final View targetView2 = (View) this.secondView;
			final View targetView3 = (View) this.thirdView;

			final float value = (float) valueAnimator.getAnimatedValue();

			// 0 to 1 : base view fades in while rotating
			if(value < 1.0f)
			{
				final float normalValue = value;

				baseView.setAlpha(normalValue);
				baseView.setRotation(180 * normalValue);

			}

			// 1 to 2 : first and second views fade in, base view fades out
			else if(value < 2.0f && value > 1.0f)
			{
				final float normalValue = value - 1.0f;

				targetView1.setAlpha(normalValue);
				targetView1.setRotation(180 * normalValue);

				targetView2.setAlpha(normalValue);
				targetView2.setRotation(180 * normalValue);

				baseView.setAlpha(1 - normalValue);
				// Continues the turn from 180 degrees. For example, value 1.5 gives alpha 0.5 and
				// rotation 270, ending near 360 as value nears 2.
				baseView.setRotation(180 + 180 * normalValue);

			}

			// 2 to 3 : third view fades in, first and second views fade out
			else if(value < 3.0f && value > 2.0f)
			{
				final float normalValue = value - 2.0f;

				targetView3.setAlpha(normalValue);
				targetView3.setRotation(180 * normalValue);

				targetView1.setAlpha(1 - normalValue);
				// These views turn back from 180 towards 0 while fading out.
				targetView1.setRotation(180 - 180 * normalValue);

				targetView2.setAlpha(1 - normalValue);
				targetView2.setRotation(180 - 180 * normalValue);

			}

			// 3 to 4 : third view fades out
			else if(value < 4.0f && value > 3.0f)
			{
				final float normalValue = value - 3.0f;

				targetView3.setAlpha(1 - normalValue);
				targetView3.setRotation(180 + 180 * normalValue);

			}

		}
	}
}
