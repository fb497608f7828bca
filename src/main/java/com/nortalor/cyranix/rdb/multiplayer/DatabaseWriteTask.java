/*
 * Writes a string into one of two LocalDatabase holders of a LocalMultiplayer when run, as a
 * Runnable that can be posted to another thread.
 */
package com.nortalor.cyranix.rdb.multiplayer;

public final class DatabaseWriteTask implements Runnable {
    public final int kind;
    public final LocalMultiplayer multiplayer;
    public final String value;

    public DatabaseWriteTask(LocalMultiplayer multiplayer, String value, int kind) {
        this.kind = kind;
        this.multiplayer = multiplayer;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kind 0 sets the room holder; every other kind, for example 1, sets the result holder.
        switch (this.kind) {
            case 0:
                this.multiplayer.database.roomHolder.setValue(this.value);
                return;
            default:
                this.multiplayer.database.resultHolder.setValue(this.value);
                return;
        }
    }
}
