/*
 * Deferred step run after the bottom cards flip face up: it opens the second bid dialog for the
 * stored seat, bid value and listener, unless the fragment has lost its context by then.
 */
package com.nortalor.cyranix.views.game;

import com.nortalor.cyranix.utils.listeners.OnFunction1;
import com.nortalor.cyranix.views.dialogs.MakeABidDialog;
import com.nortalor.cyranix.views.game.models.Player;

public final class GameFragmentBidRunnable implements OnFunction1 {
    public final GameFragment fragment;
    public final Player.PlayerPosition position;
    public final int bidValue;
    public final MakeABidDialog.OnBidSuccessListener listener;

    public GameFragmentBidRunnable(int i, MakeABidDialog.OnBidSuccessListener onBidSuccessListener, GameFragment gameFragment, Player.PlayerPosition playerPosition) {
        this.fragment = gameFragment;
        this.position = playerPosition;
        this.bidValue = i;
        this.listener = onBidSuccessListener;
    }

    @Override
    public final void invoke() {
        GameFragment gameFragment = this.fragment;
        // The flip animation may finish after the fragment is detached, so this check keeps the
        // dialog from opening on a dead fragment.
        if (gameFragment.getContext() != null) {
            gameFragment.showBidDialog2(this.bidValue, this.listener, this.position);
        }
    }
}
