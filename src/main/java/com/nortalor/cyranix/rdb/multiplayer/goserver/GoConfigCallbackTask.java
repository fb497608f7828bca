package com.nortalor.cyranix.rdb.multiplayer.goserver;

import callbacks.VoidCallback;

// Delivers a null result to the callback.
public final class GoConfigCallbackTask implements Runnable {

    public final int type;

    public final VoidCallback callback;

    public GoConfigCallbackTask(VoidCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int type = this.type;
        VoidCallback callback = this.callback;
        // Every branch invokes the callback with null. Type 0 first reads GoConfig.INSTANCE, which
        // initialises GoConfig if it has not been loaded yet.
        switch (type) {
            case 0: {
                GoConfig handle = GoConfig.INSTANCE;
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
