/*
 * Click action for the free-bonus dialog: kind 0 closes it, and any other kind starts a rewarded
 * flow through adHelper, or closes the dialog when no helper is set.
 */
package com.nortalor.cyranix.views.dialogs;

import com.nortalor.cyranix.utils.listeners.OnFunction1;
import com.nortalor.cyranix.views.RewardActionListener;

public final class FreeBonusAction implements OnFunction1 {
    public final FreeBonusDialog dialog;
    public final int kind;

    public FreeBonusAction(FreeBonusDialog freeBonusDialog, int i) {
        this.kind = i;
        this.dialog = freeBonusDialog;
    }

    public final void invoke() {
        FreeBonusDialog freeBonusDialog = this.dialog;
        switch (this.kind) {
            case 0:
                freeBonusDialog.dismiss();
                return;
            default:
                RewardActionListener rewardActionListener = freeBonusDialog.adHelper;
                // With a helper, the watch button is disabled and the loading state set right
                // after invoke(0), so that button cannot start the flow again while the ad loads.
                if (rewardActionListener != null) {
                    rewardActionListener.invoke(0);
                    freeBonusDialog.binding.setWatchVideoButtonEnabled(false);
                    freeBonusDialog.binding.setAdLoading(true);
                    return;
                }
                freeBonusDialog.dismiss();
                return;
        }
    }
}
