/*
 * Ends the tutorial's listener-attach step, which shows no tip: after the resolve animation it
 * sets listenerAttached so HandResolveRunnable skips the step next time, then finishes the hand.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameView;

class ListenerAttachFinish implements GameView.AnimationCallback
{
    public final HandResolveRunnable outer;

    public ListenerAttachFinish(final HandResolveRunnable outer) {
        this.outer = outer;
    }
    
    @Override
    public final void onAnimationEnd() {
        if (this.outer.presenter.context != null) {
            this.outer.presenter.listenerAttached = true;
            this.outer.presenter.finishHand();
        }
    }
}
