/*
 * Drives a three-phase text effect from an animator whose value runs from 0 to 3. The text fades
 * in, then shrinks to 75 percent, then fades out while moving up from yPositions[1] by
 * slideDistance.
 */
package com.nortalor.cyranix.views.main;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextFadeSlideListener implements ValueAnimator.AnimatorUpdateListener
{
	public final float slideDistance;
	public final TextView textView;
	public final int[] yPositions;

	public TextFadeSlideListener(final TextView textView, final int[] yPositions, final float slideDistance)
	{
		this.textView = textView;
		this.yPositions = yPositions;
		this.slideDistance = slideDistance;
	}


	@Override
	public final void onAnimationUpdate(final ValueAnimator valueAnimator)
	{

		final float progress = (float) valueAnimator.getAnimatedValue();

		// Phase 1: 0 → 1 — Fade In
		if(progress <= 1f)
		{
			this.textView.setAlpha(progress);
		}

		// Phase 2: 1 → 2 — Shrink
		else if(progress <= 2f)
		{
			final float scale = 1f - ((progress - 1f) * 0.25f); // 1.0 → 0.75
			this.textView.setScaleX(scale);
			this.textView.setScaleY(scale);
		}

		// Phase 3: 2 → 3 — Fade Out + Slide
		else
		{
			final float percent = progress - 2f;
			this.textView.setAlpha(1f - percent);
			// Only index 1 of yPositions is read. For example, at progress 2.5 with a distance of
			// 40, the text sits 20 px above that position at alpha 0.5.
			this.textView.setY(this.yPositions[1] - (this.slideDistance * percent));
		}

	}
}
