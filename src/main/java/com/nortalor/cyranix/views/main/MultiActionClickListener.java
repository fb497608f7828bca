/*
 * Dispatches each click to one of five handlers chosen by action. Each handler casts the target to
 * its expected type and acts on it or its host: checking for an in-app update, going back, closing
 * the drawer, running the reward-ads dismiss callback, or disabling the button and dismissing the
 * dialog. Only the reward-ads handler catches exceptions, printing and logging them through
 * CommonUtil.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.views.MainActivity;

/**
 * The type of target depends on action: 0 expects LobbyFragment, 1 KingsWeekFragment, 2
 * LeftDrawerFragment, 3 RewardAdsFragment, and any other value SpadeVsCyranixDialog. A mismatch
 * throws on click.
 */
public final class MultiActionClickListener implements View.OnClickListener
{
	public final int action;
	public final Object target;


	public MultiActionClickListener(Object target, final int action)
	{
		this.action = action;
		this.target = target;
	}


	@Override
	public final void onClick(final View v)
	{
		switch(this.action)
		{
			case 0:
				this.handleClick0(v);
				break;

			case 1:
				this.handleClick1(v);
				break;

			case 2:
				this.handleClick2(v);
				break;

			case 3:
				this.handleClick3(v);
				break;

			default:
				this.handleClick4(v);
				break;
		}

	}

	private void handleClick0(final View v)
	{
		final Fragment fragment = (LobbyFragment) this.target;

		// Hosts other than MainActivity are ignored without error.
		if(fragment.getActivity() != null && fragment.getActivity() instanceof MainActivity)
		{
			((MainActivity) fragment.getActivity()).checkForInAppUpdate();
		}

	}

	private void handleClick1(final View v)
	{
		final Fragment fragment = (KingsWeekFragment) this.target;

		if(fragment.getActivity() != null)
		{
			fragment.getActivity().onBackPressed();
		}

	}

	private void handleClick2(final View v)
	{
		// Uses the drawer's stored mainActivity field rather than getActivity; a null field skips
		// the close.
		final MainActivity activity = ((LeftDrawerFragment) this.target).mainActivity;

		if(activity != null)
		{
			activity.closeDrawer();
		}

	}

	private void handleClick3(final View v)
	{
		final RewardAdsFragment fragment = (RewardAdsFragment) this.target;

		try
		{
			// The callback runs before the host cast, so it still fires when that cast fails.
			final RewardAdsFragment.RewardedAdsDialogCallback callback = fragment.dismissCallback;

			if(callback != null)
			{
				callback.onDismiss();
			}

			// fails when the host is missing or is not a MainActivity
			final MainActivity activity = (MainActivity) fragment.getActivity();
			activity.getClass();

		}
		catch(final Exception e)
		{
			// The exception is both printed and passed to CommonUtil.logException; nothing is
			// rethrown to the click dispatcher.
			e.printStackTrace();
			CommonUtil.logException(e);
		}

	}

	private void handleClick4(final View v)
	{
		final SpadeVsCyranixDialog dialog = (SpadeVsCyranixDialog) this.target;
		// Disabled before dismissing, so further taps on this button are ignored while the dialog
		// closes.
		v.setEnabled(false);
		dialog.dismiss();
	}
}
