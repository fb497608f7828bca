/*
 * Routes clicks on the daily-task screen. Action 0 pops the back stack, 1 and 2 claim those
 * groups, and any other value claims group 3.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class DailyTaskClickListener implements View.OnClickListener
{
	public final int action;

	public final DailyTaskFragment fragment;


	public DailyTaskClickListener(final DailyTaskFragment fragment, final int action)
	{
		this.action = action;
		this.fragment = fragment;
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
				this.fragment.claimGroup(1);
				break;

			case 2:
				this.fragment.claimGroup(2);
				break;

			default:
				this.fragment.claimGroup(3);
				break;
		}

	}

	private void handleClick0(final View v)
	{
		final FragmentActivity activity = this.fragment.getActivity();
		final FragmentManager fragmentManager = this.fragment.getFragmentManager();

		if(activity != null && fragmentManager != null)
		{
			// Popping after the state is saved would throw, so the click is silently ignored then.
			if(!fragmentManager.isStateSaved())
			{
				fragmentManager.popBackStack();
			}

		}
	}
}
