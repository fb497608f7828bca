package com.nortalor.cyranix.views;

import com.nortalor.cyranix.contracts.SuccessCallback;


import kotlin.Unit;

/**
 * Forwards a result code to a {@link SuccessCallback}.
 * A 200 code passes the second argument as the value; any other code reports failure.
 */
public final class SuccessResultHandler implements TripleCallback {
    
    /** Callback to invoke on success/failure */
    public final SuccessCallback callback;

    /**
     * Creates handler with callback.
     * 
     * @param callback Callback to invoke
     */
    public SuccessResultHandler(SuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        // The arguments must be Integer or the casts throw. A null response throws on unboxing,
        // while a null value is passed on as the string "null".
        Integer response = (Integer) arg0;
        Integer value = (Integer) arg1;
        Integer extra = (Integer) arg2;

        // Handle based on response code
        if (response == 200) {
            // 200 = Success with value
            this.callback.onSuccess(String.valueOf(value));
        } else {
            // Any other code
            this.callback.onDone();
        }

        return Unit.INSTANCE;
    }
}
