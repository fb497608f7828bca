package com.nortalor.cyranix.rdb.multiplayer;

import com.nortalor.cyranix.rdb.multiplayer.goserver.GoSocketClient;

import nn.a_2;
import ym.y_2;

/**
 * Sends one JOIN_ROOM message on the server's socket client, carrying the room id given at
 * construction.
 */
public final class JoinRoomTask implements a_2 {

    public final GoServerMultiplayer server;
    public final String roomId;

    public JoinRoomTask(GoServerMultiplayer server, String roomId) {
        this.server = server;
        this.roomId = roomId;
    }

    @Override
    public final Object invoke() {
        GoSocketClient.sendMessage(this.server.socketClient, "JOIN_ROOM", null, null, null, null, null, null, null, this.roomId, 254);
        return y_2.a;
    }
}
