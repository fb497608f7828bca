/*
 * Runs one of three deferred UI jobs chosen by kind: 0 refreshes the lobby daily spin, 1 writes
 * the spin countdown text, and any other kind pops the arena game-over fragment.
 */
package com.nortalor.cyranix.views.main;

import com.nortalor.cyranix.utils.Utilities;

/**
 * owner must be LobbyFragment for kinds 0 and 1 and ArenaGameOverFragment for any other kind.
 */
public final class FragmentRunnable implements Runnable
{
	public final int kind;
	public final Object owner;


	public FragmentRunnable(final Object owner, final int kind)
	{
		this.kind = kind;
		this.owner = owner;
	}


	@Override
	public final void run()
	{
		switch(this.kind)
		{
			case 0:
				((LobbyFragment) this.owner).refreshDailySpin();
				break;

			case 1:
				this.handleRun1();
				break;

			default:
				this.handleRun2();
				break;
		}

	}

	private void handleRun1()
	{
		final LobbyFragment fragment = ((LobbyFragment) this.owner);
		// The tick count is read when the job runs rather than when it is created, so each post
		// shows the value current at that moment.
		fragment.nextSpinTimerText.setText(Utilities.getTimeInString(fragment.spinTimerTicks));
	}

	private void handleRun2()
	{
		final ArenaGameOverFragment fragment = (ArenaGameOverFragment) this.owner;

		// Skipped when the fragment has no activity or is no longer added.
		if(fragment.getActivity() != null)
		{
			if(fragment.isAdded())
			{
				fragment.popFragmentSafely();
			}

		}
	}
}
