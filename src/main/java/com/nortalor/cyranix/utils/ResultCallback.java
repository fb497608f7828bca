package com.nortalor.cyranix.utils;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

import com.nortalor.cyranix.utils.listeners.OnFunction2;

/**
 * Callback that hands a successful result to the function, or a failure to Utilities,
 * depending on the `kind` code.
 */
public final class ResultCallback implements LottieListener {
    public final int kind;
    public final OnFunction2 function;

    public ResultCallback(OnFunction2 func, int i) {
        this.function = func;
        this.kind = i;
    }

    @Override
    public final void onResult(Object result) {
        // kind 0 expects an h_2 result, and any other kind treats the result as a Throwable. A
        // mismatch throws ClassCastException.
        switch (this.kind) {
            // success result
            case 0:
                function.invoke((LottieComposition) result);
                break;
            // Throwable failure
            default:
                Utilities.notifyLottieFailure(function, (Throwable) result);
                break;
        }
    }
}
