/*
 * Lazily created, process-wide single instance with no state of its own.
 */
package com.nortalor.cyranix.rdb.multiplayer;

public class GameStuckRetryTimerHandler {

    public static volatile GameStuckRetryTimerHandler instance;

    /**
     * Double-checked locking: the volatile field together with the second null check inside the
     * lock means concurrent first callers still get one instance.
     */
    public static GameStuckRetryTimerHandler getInstance() {
        if (instance == null) {
            synchronized (GameStuckRetryTimerHandler.class) {
                if (instance == null)
                    instance = new GameStuckRetryTimerHandler();
            }
        }
        return instance;
    }

}
