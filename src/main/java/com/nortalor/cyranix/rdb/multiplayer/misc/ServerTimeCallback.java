/*
 * Carries the request start time to ServerTimeSyncer so that a fetched server time can be turned
 * into a clock offset.
 */
package com.nortalor.cyranix.rdb.multiplayer.misc;

import kotlin.jvm.functions.Function1;

/** Passes the fetched server time back to the syncer. */
public final class ServerTimeCallback implements Function1 {
    public final ServerTimeSyncer syncer;
    public final long requestedAt;

    public ServerTimeCallback(ServerTimeSyncer receiver, long received) {
        syncer      = receiver;
        requestedAt = received;
    }

    @Override
    public final Object invoke(Object servertime) {
        // A non-Long argument throws ClassCastException; null passes the cast and leaves the
        // offset unchanged.
        return ServerTimeSyncer.applyServerTime(syncer, requestedAt, (Long) servertime);
    }
}
