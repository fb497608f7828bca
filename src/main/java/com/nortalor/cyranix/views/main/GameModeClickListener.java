/*
 * Each listener is fixed to one action for the game-mode selector. Actions 0 and 1 consume the
 * fragment's viewCreated flag, so a match starts at most once until something sets the flag again.
 * Action 2 clears the flag and goes back. The dialog action disables its button for 500 ms to
 * absorb repeated taps.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;

import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.presenter.GamePresenter;
import com.nortalor.cyranix.views.MainActivity;

/**
 * Actions 0 and 1 start offline matches, 2 goes back, and every other value opens
 * SpadeVsCyranixDialog.
 */
public final class GameModeClickListener implements View.OnClickListener
{
	public final int action;
	public final GameModeSelectorFragment fragment;

	public GameModeClickListener(final GameModeSelectorFragment fragment, final int action)
	{
		this.action = action;
		this.fragment = fragment;
	}


	@Override
	public final void onClick(final View view)
	{
		switch(this.action)
		{
			case 0:

				// Clearing viewCreated before starting blocks a second tap from starting another
				// match. The flag stays cleared even when the activity is null and nothing starts.
				if(this.fragment.viewCreated)
				{
					this.fragment.viewCreated = false;
					final MainActivity ma = (MainActivity) this.fragment.getActivity();

					if(ma != null)
					{
						ma.startOfflineMatch(GamePresenter.createPlayers(GameData.MatchType.MATCH_OFFLINE));
					}

				}

				break;

			case 1:

				if(this.fragment.viewCreated)
				{
					this.fragment.viewCreated = false;
					final MainActivity ma2 = (MainActivity) this.fragment.getActivity();
					if(ma2 != null)
					{
						final GameData.MatchType matchType = GameData.MatchType.MATCH_OFFLINE;
						// Unlike action 0, this goes through startGameFragment, passing null, then
						// -1 twice, then 5 after the players and match type.
						ma2.startGameFragment(GamePresenter.createPlayers(matchType), matchType, null, -1, -1, 5);
					}
				}

				break;

			case 2:
				// Cleared unconditionally, so a start button tapped during the back navigation
				// does nothing.
				this.fragment.viewCreated = false;
				final MainActivity ma3 = (MainActivity) this.fragment.getActivity();
				if(ma3 != null)
				{
					ma3.onBackPressed();
				}
				break;

			default:
				// Showing the dialog needs a fragment manager, a context and an added fragment;
				// otherwise the click does nothing and the view stays enabled.
				if(this.fragment.getFragmentManager() != null && this.fragment.getContext() != null)
				{
					if(this.fragment.isAdded())
					{
						view.setEnabled(false);
						final SpadeVsCyranixDialog dialog = new SpadeVsCyranixDialog();
						dialog.show(this.fragment.getFragmentManager(), "SpadeVsCyranixDialog");
						// ViewEnableRunnable kind 1 re-enables the button 500 ms later.
						view.postDelayed(new ViewEnableRunnable(1, view), 500);
					}

				}
				break;
		}

	}
}
