/*
 * After the first tutorial hand's resolve animation, marks the deal-start step done so
 * HandResolveRunnable moves past that tip, then finishes the hand if a context remains.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameView;

class DealStartFinish implements GameView.AnimationCallback
{
    public final DealStartTip outer;

    public DealStartFinish(final DealStartTip outer) {
        this.outer = outer;
    }
    
    @Override
    public final void onAnimationEnd() {
        if (this.outer.outer.presenter.context != null) {
            this.outer.outer.presenter.dealStarted = true;
            this.outer.outer.presenter.finishHand();
        }
    }
}
