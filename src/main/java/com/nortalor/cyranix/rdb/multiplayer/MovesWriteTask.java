/*
 * Posts a Moves object into a LocalDatabase's move holder when run: kind 0 posts the given
 * instance itself, and any other kind posts a copy.
 */
package com.nortalor.cyranix.rdb.multiplayer;

import com.nortalor.cyranix.rdb.multiplayer.misc.Moves;

public final class MovesWriteTask implements Runnable {
    public final int kind;
    public final LocalDatabase database;
    public final Moves moves;

    public MovesWriteTask(LocalDatabase database, Moves moves, int kind) {
        this.kind = kind;
        this.database = database;
        this.moves = moves;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LocalDatabase localDatabase = this.database;
                Moves currentMoves = this.moves;
                // The same object reaches observers, so changes made to it afterwards are also
                // seen through the holder.
                localDatabase.moveHolder.setValue(currentMoves);
                return;
            default:
                // posts a copy so later changes to the source do not leak into the holder
                this.database.moveHolder.setValue(this.moves.makeCopy());
                return;
        }
    }
}
