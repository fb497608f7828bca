/*
 * Takes coin-count changes from GoBackend and writes them to the lobby's coin label, formatted
 * with 10000 and with spaces removed, then asks the coin container to lay out again.
 */
package com.nortalor.cyranix.views.main;

import com.nortalor.cyranix.rdb.multiplayer.goserver.GoBackend;
import com.nortalor.cyranix.utils.Utilities;

public final class LobbyCoinListener implements GoBackend.CoinListener {
    public final LobbyFragment fragment;

    public LobbyCoinListener(LobbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCoinsChanged(long coins) {
        // Both views are null-checked, so a change that arrives while the label is absent is
        // dropped.
        if (this.fragment.coinsText != null) {
            this.fragment.coinsText.setText(Utilities.getCoinCountText(coins, 10000).replace(" ", ""));
            if (this.fragment.coinsContainerView != null) {
                this.fragment.coinsContainerView.requestLayout();
            }
        }

    }
}
