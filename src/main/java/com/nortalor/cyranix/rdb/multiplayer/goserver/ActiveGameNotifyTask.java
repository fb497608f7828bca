/*
 * A Runnable that captures a listener with round, table and change-card values and, when run,
 * passes those three values to the listener's onActiveGameChanged callback, so the notification
 * can be queued and delivered later.
 */
package com.nortalor.cyranix.rdb.multiplayer.goserver;

public final class ActiveGameNotifyTask implements Runnable {
    public final GoBackend.ActiveGameListener listener;

    public final int roundId;

    public final int tableId;

    public final int changeCard;

    public ActiveGameNotifyTask(GoBackend.ActiveGameListener listener, String gameId, int roundId, int tableId,
            int changeCard) {
        this.listener = listener;
        this.roundId = roundId;
        this.tableId = tableId;
        this.changeCard = changeCard;
    }

    @Override
    public final void run() {
        GoBackend backend = GoBackend.INSTANCE;
        // The listener gets the values in the order round, table, change card, exactly as they
        // were captured by the constructor.
        listener.onActiveGameChanged(roundId, tableId, changeCard);
    }
}
