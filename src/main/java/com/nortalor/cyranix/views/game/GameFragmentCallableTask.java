/*
 * Runs one of two room actions on the fragment's multiplayer object when called. Kind 0 shows the
 * joining state and joins the room in joinRoomData. Any other kind shows the same state and
 * reports the player leaving the current room. Both return null.
 */
package com.nortalor.cyranix.views.game;

import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer;

import java.util.concurrent.Callable;

public final class GameFragmentCallableTask implements Callable {
    public final int kind;
    public final GameFragment fragment;

    public GameFragmentCallableTask(GameFragment gameFragment, int i, int kind) {
        this.kind = kind;
        this.fragment = gameFragment;
    }

    @Override
    public final Object call() {
        GameFragment gameFragment = this.fragment;
        switch (this.kind) {
            case 0:
                if (gameFragment.multiplayer != null) {
                    gameFragment.showJoiningRoom();
                    gameFragment.multiplayer.joinRoom(gameFragment.joinRoomData);
                }
                return null;
            default:
                RdbMultiplayer rdbMultiplayer = gameFragment.multiplayer;
                // Leaving needs a multiplayer object and a non-empty room id; without them nothing
                // is shown or sent.
                if (rdbMultiplayer == null || rdbMultiplayer.getRoomId() == null || gameFragment.multiplayer.getRoomId().isEmpty()) {
                    return null;
                }
                gameFragment.showJoiningRoom();
                gameFragment.multiplayer.onPlayerLeft(gameFragment.multiplayer.getRoomId());
                return null;
        }
    }
}
