/*
 * Handles two buttons of the login screen. Action 0 opens the play-as-guest popup. Any other
 * action reports login success through the fragment's listener when the host MainActivity is
 * visible, and shows a no-internet toast otherwise.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.dialogs.PlayAsGuestPopup;

public final class LoginClickListener implements View.OnClickListener
{
	public final int action;

	public final LoginFragment fragment;

	public LoginClickListener(final LoginFragment fragment, final int action)
	{
		this.action = action;
		this.fragment = fragment;
	}


	@Override
	public final void onClick(final View targetView)
	{
		if(this.action == 0)
		{
			final LoginFragment fragment = this.fragment;

			// No popup opens while a game fragment exists or once MainActivity.isResultHandled is
			// set.
			if(fragment.getActivity() instanceof MainActivity && (((MainActivity) fragment.getActivity()).getGameFragment() != null || MainActivity.isResultHandled))
			{
				return;
			}

			// A new popup is created only when none is showing, so repeated taps don't stack
			// popups.
			if(fragment.guestPopup == null || !fragment.guestPopup.isVisible())
			{
				if(fragment.isVisible() && fragment.getFragmentManager() != null)
				{
					// Showing a dialog after the state is saved would throw, so the tap is dropped
					// instead.
					if(!fragment.getFragmentManager().isStateSaved())
					{
						fragment.guestPopup = new PlayAsGuestPopup();
						// The callback is attached before show, so it is already in place when the
						// popup appears.
						fragment.guestPopup.callback = new LoginFragment.GuestPopupCallback(fragment);
						SoundHandler.playPopupSound(fragment.getActivity());
						fragment.guestPopup.show(fragment.getFragmentManager(), "playAsGuestPopup");
					}

				}

			}

		}
		else
		{
			// login listener

			final LoginFragment fragment = this.fragment;

			if(fragment.getActivity() == null)
			{
				return;
			}

			// Defaults to false, so a host that is not MainActivity takes the toast path.
			boolean mainActivityVisible = false;
			if(fragment.getActivity() != null)
			{
				try
				{
					mainActivityVisible = ((MainActivity) fragment.getActivity()).isActivityVisible;
				}
				catch(final ClassCastException e)
				{
					// Current activity is not MainActivity
				}

			}

			// With a null listener, a visible MainActivity produces neither a login action nor a
			// toast.
			if(mainActivityVisible)
			{
				if(fragment.listener != null)
				{

					fragment.listener.onLoginSuccess();
				}

			}
			else if(fragment.getActivity() != null)
			{
				fragment.getActivity();
				final FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
				toast.message = fragment.getString(R.string.no_internet);
				toast.show();
			}

		}

	}
}
