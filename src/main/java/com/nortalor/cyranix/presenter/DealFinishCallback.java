/*
 * Ends the hand once the resolve animation that HandResolveRunnable starts for a match that is not
 * offline finishes, unless the presenter's context is gone.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameView;

class DealFinishCallback implements GameView.AnimationCallback
{
    public final HandResolveRunnable outer;

    public DealFinishCallback(final HandResolveRunnable outer) {
        this.outer = outer;
    }
    
    @Override
    public final void onAnimationEnd() {
        if (this.outer.presenter.context != null) {
            this.outer.presenter.finishHand();
        }
    }
}
