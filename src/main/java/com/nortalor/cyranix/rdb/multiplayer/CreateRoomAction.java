/*
 * Sends a CREATE_ROOM request carrying maxPlayers through the multiplayer's socket client when
 * invoked as a Kotlin no-argument function, then returns Unit.
 */
package com.nortalor.cyranix.rdb.multiplayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class CreateRoomAction implements Function0<Unit> {
    public final GoServerMultiplayer multiplayer;
    public final int maxPlayers;

    public CreateRoomAction(GoServerMultiplayer multiplayer, int maxPlayers) {
        this.multiplayer = multiplayer;
        this.maxPlayers = maxPlayers;
    }

    @Override
    public final Unit invoke() {
        // Only the request name and maxPlayers are filled in; every other argument of send is
        // null.
        this.multiplayer.socketClient.send("CREATE_ROOM", null, null, null, null, this.maxPlayers, null, null, null);
        return Unit.INSTANCE;
    }
}
