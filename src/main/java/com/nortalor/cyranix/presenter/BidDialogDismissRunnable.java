/*
 * Ends the game through the presenter's game fragment when run and logs it under the bid-popup
 * dismissal tag; nothing happens if no fragment is set.
 */
package com.nortalor.cyranix.presenter;

import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.contracts.GameFragmentCallback;
import com.nortalor.cyranix.utils.Utilities;

class BidDialogDismissRunnable implements Runnable
{
    public final GamePresenter presenter;

    public BidDialogDismissRunnable(final GamePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void run() {
        final Fragment fragment = this.presenter.gameFragment;
        // The fragment is cast to GameFragmentCallback, so any fragment stored there must
        // implement it.
        if (fragment != null) {
            ((GameFragmentCallback)fragment).endGame();
            Utilities.logD("GF_move_", "(move) dismissBidPopup1");
        }
    }
}
