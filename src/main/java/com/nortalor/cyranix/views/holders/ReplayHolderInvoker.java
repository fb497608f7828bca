/*
 * Adapts a no-argument callback so that invoking it posts a DispatchRunnable with code 8 for the
 * replay holder onto its root view's queue, running that work later on the view's thread.
 */
package com.nortalor.cyranix.views.holders;

import com.nortalor.cyranix.indigg.view.fragments.DispatchRunnable;
import com.nortalor.cyranix.utils.listeners.OnFunction1;

public final class ReplayHolderInvoker implements OnFunction1 {

    public final SpinWheelReplayHolder holder;

    public ReplayHolderInvoker(SpinWheelReplayHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void invoke() {
        holder.root.post(new DispatchRunnable(holder, 8));
    }
}
