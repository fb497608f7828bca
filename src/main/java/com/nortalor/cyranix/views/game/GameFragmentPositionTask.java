/*
 * After every hiding kind, bottomCardsLayout and then allCardsParent are raised to the front, so
 * within a shared parent allCardsParent ends up topmost. Kind 1 raises nothing and checks more
 * strictly: it needs a context, a visible fragment and a game layer.
 */
package com.nortalor.cyranix.views.game;

import android.view.View;

import com.nortalor.cyranix.views.game.models.Player;

/**
 * Posted to clear what a seat showed for a while. Kind 0 and kind 2 hide the chat text, 1 brings the
 * bid text back after a bid callout, and 3 or any other value hides the emoji or message bubble.
 */
public final class GameFragmentPositionTask implements Runnable {
    public final int kind;
    public final GameFragment fragment;
    public final Player.PlayerPosition position;

    public GameFragmentPositionTask(GameFragment gameFragment, Player.PlayerPosition playerPosition, int i) {
        this.kind = i;
        this.fragment = gameFragment;
        this.position = playerPosition;
    }

    @Override
    public final void run() {
        GameFragment gameFragment = this.fragment;
        final Player.PlayerPosition playerPosition = this.position;
        switch (this.kind) {
            case 0:
                // Without a game layer nothing is hidden and no view is raised.
                GameViewLayer gameViewLayer2 = gameFragment.gameLayer;
                if (gameViewLayer2 != null) {
                    gameViewLayer2.hideChatText(playerPosition);
                    View view = gameFragment.bottomCardsLayout;
                    if (view != null) {
                        // bottomCardsLayout is raised first so that allCardsParent, raised second,
                        // ends up above it when both share a parent.
                        view.bringToFront();
                    }
                    View view2 = gameFragment.allCardsParent;
                    if (view2 != null) {
                        view2.bringToFront();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // A bid callout can end after the fragment is hidden or detached, so the bid text
                // is restored only while the fragment is visible and has a context and a layer.
                if (gameFragment.getContext() == null || !gameFragment.isVisible() || gameFragment.gameLayer == null) {
                    return;
                }
                gameFragment.gameLayer.showBidTextFor(playerPosition);
                return;
            // Kind 2 does exactly what kind 0 does.
            case 2:
                GameViewLayer gameViewLayer22 = gameFragment.gameLayer;
                if (gameViewLayer22 != null) {
                    gameViewLayer22.hideChatText(playerPosition);
                    View view3 = gameFragment.bottomCardsLayout;
                    if (view3 != null) {
                        view3.bringToFront();
                    }
                    View view4 = gameFragment.allCardsParent;
                    if (view4 != null) {
                        view4.bringToFront();
                        return;
                    }
                    return;
                }
                return;
            // Kind 3 and the default both hide the bid parent; only the default also requires a
            // non-null position.
            case 3:
                GameViewLayer gameViewLayer23 = gameFragment.gameLayer;
                if (gameViewLayer23 != null) {
                    gameViewLayer23.hideBidParent(playerPosition);
                    View view5 = gameFragment.bottomCardsLayout;
                    if (view5 != null) {
                        view5.bringToFront();
                    }
                    View view6 = gameFragment.allCardsParent;
                    if (view6 != null) {
                        view6.bringToFront();
                        return;
                    }
                    return;
                }
                return;
            default:
                GameViewLayer gameViewLayer24 = gameFragment.gameLayer;
                // A null position returns before hideBidParent, so nothing is raised either; kind
                // 3 passes a null position straight through.
                if (gameViewLayer24 == null || playerPosition == null) {
                    return;
                }
                gameViewLayer24.hideBidParent(playerPosition);
                View view7 = gameFragment.bottomCardsLayout;
                if (view7 != null) {
                    view7.bringToFront();
                }
                View view8 = gameFragment.allCardsParent;
                if (view8 != null) {
                    view8.bringToFront();
                    return;
                }
                return;
        }
    }
}
