/*
 * A Runnable that performs one action on a GoSocketClient, chosen by type: it either reopens the
 * socket or tells the client's listener about a close, a reconnect or a change in connection
 * state.
 */
package com.nortalor.cyranix.rdb.multiplayer.goserver;

public final class SocketActionTask implements Runnable {
    public final int type;

    public final GoSocketClient client;

    public SocketActionTask(GoSocketClient client, int type) {
        this.type = type;
        this.client = client;
    }

    @Override
    public final void run() {
        // Type 0 closes with the reason not_authenticated, 1 reports a reconnection, 2 reopens the
        // socket, 3 reports connected, and 4 or any other value reports disconnected.
        switch (type) {
            case 0:
                client.listener.onClosed("not_authenticated");
                return;
            case 1:
                client.listener.onReconnected();
                return;
            case 2:
                client.openSocket();
                return;
            case 3:
                client.listener.onConnectionChanged(true);
                return;
            case 4:
                client.listener.onConnectionChanged(false);
                return;
            default:
                client.listener.onConnectionChanged(false);
                return;
        }
    }
}
