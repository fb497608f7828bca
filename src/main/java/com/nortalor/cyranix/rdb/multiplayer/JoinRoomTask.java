/*
 * Sends a JOIN_ROOM message over the given server's socket client when invoked, with roomId as the
 * last argument and every other argument null, then returns Unit.
 */
package com.nortalor.cyranix.rdb.multiplayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JoinRoomTask implements Function0<Unit> {

    public final GoServerMultiplayer server;
    public final String roomId;

    public JoinRoomTask(GoServerMultiplayer server, String roomId) {
        this.server = server;
        this.roomId = roomId;
    }

    @Override
    public final Unit invoke() {
        this.server.socketClient.send("JOIN_ROOM", null, null, null, null, null, null, null, this.roomId);
        return Unit.INSTANCE;
    }
}
