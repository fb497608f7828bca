package com.nortalor.cyranix.presenter;

/**
 * Auto-bids for the current bidder while the context is still set.
 */
class GamePresenter$18$1$2 implements Runnable
{
    public final GamePresenter$18$1 outer;

    public GamePresenter$18$1$2(final GamePresenter$18$1 outer) {
        this.outer = outer;
    }
    
    @Override
    public final void run() {
        if (this.outer.outer.presenter.context != null) {
            this.outer.outer.presenter.autoBidCurrent();
        }
    }
}
