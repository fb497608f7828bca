/*
 * Wraps a Function1 callback and an integer type so the callback can be scheduled as a Runnable.
 * The type only decides whether GoRewards.INSTANCE is read before the callback is invoked.
 */
package com.nortalor.cyranix.rdb.multiplayer.goserver;

import kotlin.jvm.functions.Function1;

// Delivers a null result to the callback.
public final class GoRewardsCallbackTask implements Runnable {

    public final int type;

    public final Function1 callback;

    public GoRewardsCallbackTask(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int type = this.type;
        Function1 callback = this.callback;
        // Types 0 and 1 both read GoRewards.INSTANCE first, which initializes that class if
        // needed; any other type invokes the callback directly. The callback receives the same
        // argument in all three branches.
        switch (type) {
            case 0: {
                GoRewards handle = GoRewards.INSTANCE;
                callback.invoke(null);
                return;
            }
            case 1: {
                GoRewards handle = GoRewards.INSTANCE;
                callback.invoke(null);
                return;
            }
            default: {
                callback.invoke(null);
                return;
            }
        }
    }
}
