/*
 * Wraps a callback so that invoke runs it only when enabled was true at construction and the
 * callback is non-null; otherwise the call does nothing.
 */
package com.nortalor.cyranix.views.game;

import com.nortalor.cyranix.utils.listeners.OnFunction1;

public final class ConditionalInvoker implements OnFunction1 {
    public final boolean enabled;
    public final OnFunction1 callback;

    public ConditionalInvoker(boolean enabled, OnFunction1 callback) {
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final void invoke() {
        if (!enabled || callback == null) return;
        callback.invoke();
    }
}
