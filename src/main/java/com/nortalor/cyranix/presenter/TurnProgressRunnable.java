/*
 * Updates a seat's bid display on the game fragment. It passes the seat, a progress value, the
 * seconds and whether the presenter has bids to showPlayerBid, and it drops the update when no
 * fragment is attached.
 */
package com.nortalor.cyranix.presenter;

import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.contracts.GameFragmentCallback;
import com.nortalor.cyranix.views.game.models.Player;

class TurnProgressRunnable implements Runnable
{
    public final GamePresenter presenter;
    public final Player.PlayerPosition position;
    public final int progress;
    public final int seconds;

    public TurnProgressRunnable(final GamePresenter presenter, final Player.PlayerPosition position, final int progress, final int seconds) {
        this.presenter = presenter;
        this.position = position;
        this.progress = progress;
        this.seconds = seconds;
    }
    
    @Override
    public final void run() {
        // The fragment is read once into a local, so the null check and the cast use the same
        // reference.
        final Fragment fragment = this.presenter.gameFragment;
        if (fragment != null) {
            final GameFragmentCallback gameFragmentCallback = (GameFragmentCallback)fragment;
            final Player.PlayerPosition position = this.position;
            final int progress = this.progress;
            final int seconds = this.seconds;
            final GamePresenter presenter = this.presenter;
            // The argument order differs from the field order: seat, progress, hasBids, then
            // seconds. Swapping progress and seconds would still compile, because both are ints.
            gameFragmentCallback.showPlayerBid(position, progress, presenter.hasBids(), seconds);
        }
    }
}
