/*
 * Reports a login failure: every mode, including mode 2 set by the message constructor, ends in
 * callback.onFailure, so the callback must be non-null.
 */
package com.nortalor.cyranix.rdb.util;

import com.nortalor.cyranix.rdb.contracts.AuthLogInCallback;

public final class CallbackTask implements Runnable {

    public final AuthLogInCallback callback;
    public final int mode;

    public CallbackTask(AuthLogInCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    public CallbackTask(String message, AuthLogInCallback callback) {
        this.mode = 2;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The three branches are identical, so the chosen mode does not change the outcome.
        switch (mode) {
            case 0:
                callback.onFailure();
                break;
            case 1:
                callback.onFailure();
                break;
            default:
                callback.onFailure();
                break;
        }
    }
}
