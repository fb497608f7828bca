/*
 * Makes the automatic bid for the current seat, but skips it once the presenter has lost its
 * context.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.rdb.util.CommonUtil;

class SafeAutoBidRunnable implements Runnable
{
    public final GamePresenter presenter;

    public SafeAutoBidRunnable(final GamePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void run() {
        try {
            if (this.presenter.context != null) {
                this.presenter.autoBidCurrent();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            CommonUtil.logException(ex);
        }
    }
}
