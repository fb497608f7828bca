/*
 * Runs one of three socket calls chosen by kind. Kinds 0 and 1 send JOIN_MATCH through a
 * GoServerMultiplayer's socket client. Any other kind writes an HTTP/2 ping on an OkHttp
 * connection. owner must be the matching type for its kind, or the cast throws.
 */
package com.nortalor.cyranix.rdb.multiplayer;

import okhttp3.internal.http2.Http2Connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SocketCallTask implements Function0<Unit> {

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
    public final Unit invoke() {
        switch (this.kind) {
            // Kind 0 puts 3 in the fifth argument and shifts firstArg and secondArg one place
            // right of where kind 1 puts them.
            case 0:
                ((GoServerMultiplayer) this.owner).socketClient.send("JOIN_MATCH", null, null, null, 3, this.firstArg, this.secondArg, null, null);
                break;
            case 1:
                ((GoServerMultiplayer) this.owner).socketClient.send("JOIN_MATCH", null, null, null, this.firstArg, this.secondArg, null, null, null);
                break;
            default:
                // A ping reply; a write failure fails the connection inside writePing.
                ((Http2Connection) owner).writePing(true, firstArg, secondArg);

        }

        return Unit.INSTANCE;
    }
}
