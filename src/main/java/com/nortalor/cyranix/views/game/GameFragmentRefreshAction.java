/*
 * Deferred callback that only hides the fragment's stats panel when invoked; it holds nothing but
 * the fragment.
 */
package com.nortalor.cyranix.views.game;

import com.nortalor.cyranix.utils.listeners.OnFunction1;

public final class GameFragmentRefreshAction implements OnFunction1 {
    public final GameFragment fragment;

    public GameFragmentRefreshAction(GameFragment gameFragment) {
        this.fragment = gameFragment;
    }

    @Override
    public final void invoke() {
        this.fragment.hideStatsPanel();
    }
}
