/*
 * One OnDismissListener class serves several dialogs, and the int type given at construction picks
 * both the behaviour and how target is cast. Types 0 and 1 expect a MainActivity, and every other
 * type expects a DialogManager.OnDismissListener or null.
 */
package com.nortalor.cyranix.views;

import android.content.DialogInterface;

import com.nortalor.cyranix.views.dialogs.DialogManager;

/**
 * Dismiss listeners for dialogs shown by {@link MainActivity}.
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object target;

    public DismissHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.type) {
            case 0: {
                // Clear the dialog reference
                ((MainActivity) this.target).twoButtonDialog2 = null;

                return;
            }
            case 1: {
                final MainActivity mainActivity = (MainActivity) this.target;
                // Type 1 claims the daily video reward with false unless a permission prompt was
                // raised. It then resets the flag so the next dismissal is judged afresh, and
                // closes the free bonus dialog.
                if (!mainActivity.isPermissionAsked) {
                    mainActivity.claimDailyVideoReward(false);
                }
                mainActivity.isPermissionAsked = false;
                mainActivity.dismissFreeBonusDialog();
                break;
            }
            default: {
                DialogManager.OnDismissListener listener = (DialogManager.OnDismissListener) this.target;
                if (listener != null) {
                    listener.onDismiss();
                }
                return;
            }
        }
    }
}
