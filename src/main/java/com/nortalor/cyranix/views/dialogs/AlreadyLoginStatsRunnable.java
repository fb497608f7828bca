/*
 * Runnable that marks one stats view of an AlreadyLoginDialog through CommonUtil.postViewState
 * with true. Variant 0 targets tvGuestStats, and any other value targets tvFbStats.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.util.CommonUtil;

public final class AlreadyLoginStatsRunnable implements Runnable {
    public final int variantIndex;
    public final AlreadyLoginDialog dialog;

    public AlreadyLoginStatsRunnable(int i, AlreadyLoginDialog dialogParam) {
        this.variantIndex = i;
        this.dialog = dialogParam;
    }

    @Override
    public final void run() {
        final int i = this.variantIndex;
        final Dialog dialog = this.dialog;
        // Only 0 is matched, so 1, -1 or 5 all reach the default branch and the tvFbStats view.
        switch (i) {
            case 0:
                int initialTab = AlreadyLoginDialog.INITIAL_TAB;
                CommonUtil.postViewState(dialog.findViewById(R.id.tvGuestStats), true);
                break;
            default:
                initialTab = AlreadyLoginDialog.INITIAL_TAB;
                CommonUtil.postViewState(dialog.findViewById(R.id.tvFbStats), true);
                break;
        }
    }
}
