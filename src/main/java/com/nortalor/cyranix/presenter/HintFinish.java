/*
 * After the tutorial's eighth-hand hint animation, sets hintShown, the last tutorial step
 * HandResolveRunnable checks, and finishes the hand while a context remains.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameView;

class HintFinish implements GameView.AnimationCallback
{
    public final HintTip outer;

    public HintFinish(final HintTip outer) {
        this.outer = outer;
    }
    
    @Override
    public final void onAnimationEnd() {
        if (this.outer.outer.presenter.context != null) {
            this.outer.outer.presenter.hintShown = true;
            this.outer.outer.presenter.finishHand();
        }
    }
}
