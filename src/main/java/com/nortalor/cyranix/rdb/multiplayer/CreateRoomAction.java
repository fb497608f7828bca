package com.nortalor.cyranix.rdb.multiplayer;

import com.nortalor.cyranix.rdb.multiplayer.goserver.GoSocketClient;

import nn.a_2;

import ym.y_2;

/**
 * Sends a CREATE_ROOM message on the multiplayer's socket client. Of the request fields, only
 * maxPlayers is filled in; every text field is null.
 */
public final class CreateRoomAction implements a_2 {
    public final GoServerMultiplayer multiplayer;
    public final int maxPlayers;

    public CreateRoomAction(GoServerMultiplayer multiplayer, int maxPlayers) {
        this.multiplayer = multiplayer;
        this.maxPlayers = maxPlayers;
    }

    @Override
    public final Object invoke() {
        GoSocketClient.sendMessage(this.multiplayer.socketClient, "CREATE_ROOM", (String) null, (String) null, (String) null, (String) null, this.maxPlayers, (String) null, (String) null, (String) null, 478);
        return y_2.a;
    }
}
