/*
 * Reacts to the rewarded-ad loading-failure flag. When the flag turns true, it hides the
 * fragment's progress view and sets the watch button state. It shows a retry toast only if a load
 * was in progress. It then resets the flag to false and detaches whichever observer the shared
 * reference holds.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;

import androidx.lifecycle.Observer;

import com.nortalor.cyranix.ads.InitRewardedAds;
import com.nortalor.cyranix.utils.FontCache;

import java.util.concurrent.atomic.AtomicReference;

public final class AdLoadingObserver implements Observer
{
	public final RewardAdsFragment fragment;
	public final AtomicReference observerRef;

	public AdLoadingObserver(final RewardAdsFragment fragment, AtomicReference observer)
	{
		this.fragment = fragment;
		this.observerRef = observer;
	}


	@Override
	public final void onChanged(final Object adFailed_p)
	{
		final AtomicReference observerRef = this.observerRef;
		// Values other than TRUE, including null and false, fall through with no effect. That
		// includes the false written back by the reset below.
		final Boolean adFailed = (Boolean) adFailed_p;

		if(Boolean.TRUE.equals(adFailed))
		{
			final View view = this.fragment.progressView;
			if(view != null)
			{
				view.setVisibility(View.GONE);
			}

			this.fragment.setWatchButtonState(1);

			// The toast only appears when adLoading was set, so a failure reported while no load
			// was requested only updates the progress view and button.
			if(this.fragment.adLoading && this.fragment.getActivity() != null)
			{
				this.fragment.getActivity();
				final FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
				toast.message = "Loadong ad failed, try again";
				toast.show();
			}

			this.fragment.adLoading = false;

			final InitRewardedAds initRewardedAds = InitRewardedAds.INSTANCE;
			initRewardedAds.getAdLoadingFailed().setValue(false);

			try
			{
				// The reference may be empty, in which case nothing is removed. Any exception from
				// the cast or the removal is swallowed.
				final Observer observer = (Observer) observerRef.get();

				if(observer != null)
				{
					initRewardedAds.getAdLoadingFailed().removeObserver(observer);
				}

			}
			catch(final Exception e)
			{
				// ignored
			}
		}

	}
}
