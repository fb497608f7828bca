/*
 * Wraps a Function1 callback and an integer type so the callback can be handed to an executor or
 * handler as a Runnable. Both branches of run end by invoking the callback once.
 */
package com.nortalor.cyranix.rdb.multiplayer.goserver;

import kotlin.jvm.functions.Function1;

// Delivers a null result to the callback.
public final class GoConfigCallbackTask implements Runnable {

    public final int type;

    public final Function1 callback;

    public GoConfigCallbackTask(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int type = this.type;
        Function1 callback = this.callback;
        // Type 0 first reads GoConfig.INSTANCE, which initializes that class if it has not been
        // initialized yet. Every other type goes straight to the callback.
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
