/*
 * Acts as an animator update listener in one of two modes fixed at construction. Mode 0 treats the
 * three extra objects as views and runs a staged flip: the base view fades in while turning, hands
 * off to the first two views, and these hand off to the third, which finally fades out. Any other
 * mode treats them as a start color list, a tint target and a target color. It computes a color
 * from the animated fraction and applies it to the tint target and, under field checks, to further
 * targets held by the app bar.
 */
package com.nortalor.cyranix.views.main;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.View;

import sdkcopy.com.google.android.material.appbar.AppBarLayout;

import java.util.AbstractCollection;
import java.util.ArrayList;

import searchbar.SearchBarListener;
import tint.TintTarget;

public final class ViewFlipTintListener implements ValueAnimator.AnimatorUpdateListener
{
	/**
	 * 0 selects the view flip and any other value the tint mode. The constructor arguments must
	 * match the chosen mode or the casts in onAnimationUpdate throw.
	 */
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
		if(this.mode == 0)
		{
			final View targetView1 = (View) this.firstView;
			final View targetView2 = (View) this.secondView;
			final View targetView3 = (View) this.thirdView;

			// Expects values from 0 to 4; each stage rescales its own unit range to 0..1 before
			// setting alpha and rotation.
			final float value = (float) valueAnimator.getAnimatedValue();

			// 0 to 1 : base view fades in while rotating
			if(value < 1.0f)
			{
				// For example, a value of 0.5 gives the base view alpha 0.5 and rotation 90.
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
				// At 1.5 the base view is at alpha 0.5 and 270 degrees, reaching 360 at 2, while
				// the first two views are at half alpha and 90 degrees.
				baseView.setRotation(180 + 180 * normalValue);

			}

			// 2 to 3 : third view fades in, first and second views fade out
			else if(value < 3.0f && value > 2.0f)
			{
				final float normalValue = value - 2.0f;

				targetView3.setAlpha(normalValue);
				targetView3.setRotation(180 * normalValue);

				targetView1.setAlpha(1 - normalValue);
				// The first two views turn back from 180 toward 0 as they fade, while the third
				// turns from 0 to 180.
				targetView1.setRotation(180 - 180 * normalValue);

				targetView2.setAlpha(1 - normalValue);
				targetView2.setRotation(180 - 180 * normalValue);

			}

			// 3 to 4 : third view fades out
			else if(value < 4.0f && value > 3.0f)
			{
				final float normalValue = value - 3.0f;

				targetView3.setAlpha(1 - normalValue);
				// The third view continues from 180 to 360 degrees as its alpha falls to 0.
				targetView3.setRotation(180 + 180 * normalValue);

			}

		}
		else
		{
			final AppBarLayout appBarLayout = (AppBarLayout) this.baseView;
			final ColorStateList startColorStateList = (ColorStateList) this.firstView;
			final TintTarget tintTarget = (TintTarget) this.secondView;
			final Integer targetTintColor = (Integer) this.thirdView;

			// In this mode the animated value is passed straight to c_2.r as its first argument.
			final float fraction = (float) valueAnimator.getAnimatedValue();

			final AbstractCollection backgroundCols = appBarLayout.s;
			final ArrayList entries = appBarLayout.r;

			// The same call shape is used again for each search bar: the fraction, a field of the
			// owner, then the default color of the start color list.
			final int currentAnimatedTint = com.bumptech.glide.c_2.r(fraction, appBarLayout.w, startColorStateList.getDefaultColor());
			tintTarget.setFillColor(ColorStateList.valueOf(currentAnimatedTint));

			// Applied only when both fields are set and y equals the target color passed in;
			// equals compares the boxed Integer by value.
			if(appBarLayout.x != null && appBarLayout.y != null && appBarLayout.y.equals(targetTintColor))
			{
				appBarLayout.x.setTint(currentAnimatedTint);
			}

			if(!entries.isEmpty())
			{
				// entries of this list are never instantiated, so any entry fails here
				final int size = entries.size();
				int i = 0;
				while(i < size)
				{
					final Object entry = entries.get(i);
					i++;
					if(entry != null)
					{
						throw new ClassCastException();
					}
					if(tintTarget.state.fillColor != null)
					{
						throw null;
					}
				}
			}

			// Each element is cast to SearchBarListener as the loop visits it; elements whose W
			// field is null are skipped.
			if(!backgroundCols.isEmpty())
			{
				for(final SearchBarListener searchBar : (AbstractCollection<SearchBarListener>) backgroundCols)
				{
					final ColorStateList checkStarColor = searchBar.searchBar.W;
					if(checkStarColor != null)
					{
						final int currentAnimatedTint2 = com.bumptech.glide.c_2.r(fraction, searchBar.searchBar.U, checkStarColor.getDefaultColor());
						searchBar.searchBar.l0.setFillColor(ColorStateList.valueOf(currentAnimatedTint2));
					}
				}
			}
		}
	}
}
