/*
 * After its animation ends, it sets trumpAllowed and calls finishHand, but only while the
 * presenter still has a context.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameView;

class TrumpAllowFinish implements GameView.AnimationCallback
{
    public final HandResolveRunnable outer;

    public TrumpAllowFinish(final HandResolveRunnable outer) {
        this.outer = outer;
    }
    
    @Override
    public final void onAnimationEnd() {
        if (this.outer.presenter.context != null) {
            // The flag is set before finishHand, so that call already sees trumps as allowed.
            this.outer.presenter.trumpAllowed = true;
            this.outer.presenter.finishHand();
        }
    }
}
