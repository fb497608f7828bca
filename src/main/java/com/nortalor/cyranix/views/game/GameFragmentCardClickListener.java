/*
 * Click handler on an opponent's seat card that invites that player, passing the card's uId to
 * onInviteUser together with the seat chosen by kind.
 */
package com.nortalor.cyranix.views.game;

import android.view.View;

import com.nortalor.cyranix.views.game.models.Player;
import com.nortalor.cyranix.views.game.models.PlayerCardInfo;

public final class GameFragmentCardClickListener implements View.OnClickListener {
    public final int kind;
    public final GameFragment fragment;
    public final PlayerCardInfo info;

    /**
     * kind picks the seat: 0 is the left player, 1 the top player, and every other value,
     * negatives included, the right player, so one listener type serves all three seats.
     */
    public GameFragmentCardClickListener(GameFragment gameFragment, PlayerCardInfo playerCardInfo, int i) {
        this.kind = i;
        this.fragment = gameFragment;
        this.info = playerCardInfo;
    }

    @Override
    public final void onClick(View view) {
        GameFragment gameFragment = this.fragment;
        switch (this.kind) {
            case 0:
                PlayerCardInfo playerCardInfo = this.info;
                gameFragment.onInviteUser(Player.PlayerPosition.PLAYER_LEFT, playerCardInfo.uId);
                return;
            case 1:
                PlayerCardInfo playerCardInfo2 = this.info;
                gameFragment.onInviteUser(Player.PlayerPosition.PLAYER_TOP, playerCardInfo2.uId);
                return;
            default:
                PlayerCardInfo playerCardInfo3 = this.info;
                gameFragment.onInviteUser(Player.PlayerPosition.PLAYER_RIGHT, playerCardInfo3.uId);
                return;
        }
    }
}
