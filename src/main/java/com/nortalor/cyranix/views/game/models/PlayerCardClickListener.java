/*
 * Forwards a click on a player card to the card view's listener, with the kind fixed at
 * construction picking the callback: 0 reports the player as named, 1 as long-pressed, and any
 * other value sets the avatar. Every callback takes the position from cardView.info, and the
 * naming and avatar callbacks also pass info.uId.
 */
package com.nortalor.cyranix.views.game.models;

import android.view.View;

public final class PlayerCardClickListener implements View.OnClickListener {
    public final PlayerCardView cardView;

    public final int kind;

    public PlayerCardClickListener(PlayerCardView playerCardView, int i) {
        this.kind = i;
        this.cardView = playerCardView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.cardView.listener.onPlayerNamed(this.cardView.info.playerPosition, this.cardView.info.uId);
                return;
            case 1:
                this.cardView.listener.onPlayerLongPressed(this.cardView.info.playerPosition);
                return;
            default:
                this.cardView.listener.onPlayerAvatarSet(this.cardView.info.playerPosition, this.cardView.info.uId);
                return;
        }
    }
}
