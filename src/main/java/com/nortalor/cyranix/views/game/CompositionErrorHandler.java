/*
 * Handles the result of loading a Lottie animation composition according to a mode. Mode 0 ignores
 * every failure. Any other mode only logs network-type errors and rethrows every other failure as
 * an IllegalStateException.
 */
package com.nortalor.cyranix.views.game;

import android.graphics.Matrix;

import com.airbnb.lottie.LottieAnimationView;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionErrorHandler implements f6.x_2 {
    /**
     * 0 ignores failures; any other value applies the network check below.
     */
    public final int mode;

    public CompositionErrorHandler(int i) {
        this.mode = i;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.mode;
        // The result must be a Throwable, or the cast throws.
        Throwable th = (Throwable) obj;
        switch (i) {
            case 0:
                return;
            default:
                CompositionErrorHandler defaultListener = LottieAnimationView.n;
                Matrix matrix = s6.k.a;
                // Network failures are only logged; any other failure is a parse error.
                if (!(th instanceof SocketException) && !(th instanceof ClosedChannelException) && !(th instanceof InterruptedIOException) && !(th instanceof ProtocolException) && !(th instanceof SSLException) && !(th instanceof UnknownHostException) && !(th instanceof UnknownServiceException)) {
                    // For example, an UnknownHostException is logged and the method returns, while
                    // a plain IOException matches none of the types and is thrown wrapped.
                    throw new IllegalStateException("Unable to parse composition", th);
                }
                s6.c_2.c("Unable to load composition.", th);
                return;
        }
    }
}
