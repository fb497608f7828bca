/*
 * Marks the given seat as active on the game fragment with the flag always true, where
 * PlayerActiveRunnable passes hasBids instead.
 */
package com.nortalor.cyranix.presenter;

import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.contracts.GameFragmentCallback;
import com.nortalor.cyranix.views.game.models.Player;

class PlayerTurnRunnable implements Runnable
{
    public final GamePresenter presenter;
    public final Player.PlayerPosition position;

    public PlayerTurnRunnable(final GamePresenter presenter, final Player.PlayerPosition position) {
        this.presenter = presenter;
        this.position = position;
    }
    
    @Override
    public final void run() {
        // The fragment is read once into a local, so the null check and the cast act on the same
        // reference. Without an attached fragment the update is dropped.
        final Fragment fragment = this.presenter.gameFragment;
        if (fragment != null) {
            final GameFragmentCallback gameFragmentCallback = (GameFragmentCallback)fragment;
            final Player.PlayerPosition position = this.position;
            gameFragmentCallback.setPlayerActive(position, true);
        }
    }
}
