/*
 * Packages a ServerTimeCallback as a Runnable so it can be scheduled. The type only decides
 * whether GoRewards.INSTANCE is touched before the callback runs.
 */
package com.nortalor.cyranix.rdb.multiplayer.goserver;

import com.nortalor.cyranix.rdb.multiplayer.misc.ServerTimeCallback;

// Delivers a null result to the callback.
public final class RewardsCallbackTask implements Runnable {

    public final int type;

    public final ServerTimeCallback callback;

    public RewardsCallbackTask(ServerTimeCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int type = this.type;
        ServerTimeCallback callback = this.callback;
        // Type 0 reads GoRewards.INSTANCE first. Every type ends with the same callback call, so
        // the callback sees the same result whatever the type.
        switch (type) {
            case 0: {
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
