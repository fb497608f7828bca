package com.nortalor.cyranix.rdb.multiplayer;

import com.nortalor.cyranix.rdb.multiplayer.goserver.GoSocketClient;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

import nn.a_2;
import ym.y_2;

/**
 * kind 0 and 1 send JOIN_MATCH and need owner to be a GoServerMultiplayer. Any other kind needs
 * owner to be an Http2Connection, or the cast throws.
 */
public final class SocketCallTask implements a_2 {

    public final int kind;
    public final Object owner;
    public final int firstArg;
    public final int secondArg;

    public SocketCallTask(int firstArg, int secondArg, int kind, Object o) {
        this.kind = kind;
        this.owner = o;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Passes 3 ahead of the two arguments. kind 1 passes the arguments one slot
                // earlier instead.
                GoSocketClient.sendMessage(((GoServerMultiplayer)this.owner).socketClient, "JOIN_MATCH", null, null, null, 3, this.firstArg, this.secondArg, null, null, 398);
                break;
            case 1:
                GoSocketClient.sendMessage(((GoServerMultiplayer)this.owner).socketClient, "JOIN_MATCH", null, null, null, this.firstArg, this.secondArg, null, null, null, 462);
                break;
            default:
                Http2Connection connection = (Http2Connection)owner;
                int payload1 = firstArg;
                int payload2 = secondArg;

                try {
                    connection.x.k(true, payload1, payload2);
                } catch (IOException e) {
                    ErrorCode code = ErrorCode.PROTOCOL_ERROR;
                    connection.b(code, code, e);
                }

        }

        return y_2.a;
    }
}
