/*
 * Makes the presenter bid automatically for the current bidder when run, skipping it once the
 * presenter's context is null.
 */
package com.nortalor.cyranix.presenter;

class AutoBidRunnable implements Runnable
{
    public final GamePresenter presenter;

    public AutoBidRunnable(final GamePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void run() {
        if (this.presenter.context != null) {
            this.presenter.autoBidCurrent();
        }
    }
}
