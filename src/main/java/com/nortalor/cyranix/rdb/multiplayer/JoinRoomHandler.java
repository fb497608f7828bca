/*
 * Completes joining a room when invoked with a GameClient or null. A null client posts
 * MultiplayerAction kind 3 on the UI and stops. Otherwise the client and its socket handler both
 * report to the multiplayer's clientListener, a thread is started for the socket handler, the room
 * is rebuilt from the discovery JSON, the state becomes MATCH_JOINED, and MultiplayerAction kind 4
 * is posted, which hands the room to the room callback.
 */
package com.nortalor.cyranix.rdb.multiplayer;

import com.nortalor.cyranix.discovery.GameRoom;
import com.nortalor.cyranix.gameserver.GameClient;
import com.nortalor.cyranix.gameserver.SocketHandler;
import com.nortalor.cyranix.rdb.multiplayer.misc.LocalRoom;
import com.google.gson.Gson;

import app.dispatch2.DeferredAction;

import kotlin.jvm.functions.Function1;

public final class JoinRoomHandler implements Function1 {
    public final LocalMultiplayer multiplayer;
    public final GameRoom room;

    public JoinRoomHandler(LocalMultiplayer multiplayer, GameRoom gameRoom) {
        this.multiplayer = multiplayer;
        this.room = gameRoom;
    }

    @Override
    public final Object invoke(Object value) {
        LocalRoom localRoom;
        GameClient gameClient = (GameClient) value;
        LocalMultiplayer localMultiplayer = this.multiplayer;
        if (gameClient == null) {
            localMultiplayer.runOnUi(new MultiplayerAction(localMultiplayer, 3));
            return null;
        }
        localMultiplayer.gameClient = gameClient;
        SocketHandler socketHandler = gameClient.socketHandler;
        if (socketHandler != null) {
            socketHandler.listener = localMultiplayer.clientListener;
        }
        gameClient.listener = localMultiplayer.clientListener;
        if (socketHandler != null) {
            // The listener is set before the thread is created and started; a missing socket
            // handler skips both steps.
            socketHandler.thread = new Thread(new DeferredAction(socketHandler, 27));
            Thread thread = socketHandler.thread;
            if (thread != null) {
                thread.start();
            }
        }
        GameRoom gameRoom = this.room;
        if (gameRoom != null) {
            String roomJson = gameRoom.discoveryData.data;
            // Malformed room JSON leaves the room null instead of failing the join, and a null
            // GameRoom does the same.
            try {
                localRoom = (LocalRoom) new Gson().fromJson(roomJson, LocalRoom.class);
            } catch (Exception e) {
                localRoom = null;
            }
        } else {
            localRoom = null;
        }
        localMultiplayer.room = localRoom;
        localMultiplayer.state = LocalMultiplayer.State.MATCH_JOINED;
        // The constructor that takes a GameClient selects kind 4.
        localMultiplayer.runOnUi(new MultiplayerAction(localMultiplayer, gameClient));
        return null;
    }
}
