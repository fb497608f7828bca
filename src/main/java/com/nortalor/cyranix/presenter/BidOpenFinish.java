/*
 * Runs when the tutorial's bid-open resolve animation ends: it marks the bid-open step done and
 * finishes the hand, but only if the presenter still has a context.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameView;

class BidOpenFinish implements GameView.AnimationCallback
{
    public final BidOpenTip outer;

    public BidOpenFinish(final BidOpenTip outer) {
        this.outer = outer;
    }
    
    @Override
    public final void onAnimationEnd() {
        if (this.outer.outer.presenter.context != null) {
            this.outer.outer.presenter.bidOpen = true;
            this.outer.outer.presenter.finishHand();
        }
    }
}
