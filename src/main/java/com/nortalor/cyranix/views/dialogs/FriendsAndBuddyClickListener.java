package com.nortalor.cyranix.views.dialogs;

import android.view.View;

/**
 * Action 0 selects tab 1, action 1 selects tab 2 and action 2 selects tab 0. Any other action
 * calls dismiss(), only when a fragment manager exists and its isStateSaved() is false.
 */
public final class FriendsAndBuddyClickListener implements View.OnClickListener {
    public final int action;
    public final FriendsAndBuddyListDialog dialog;

    public FriendsAndBuddyClickListener(FriendsAndBuddyListDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.dialog.selectTab(1);
                break;
            case 1:
                this.dialog.selectTab(2);
                break;
            case 2:
                this.dialog.selectTab(0);
                break;
            default:
                FriendsAndBuddyListDialog dialog = this.dialog;
                if (dialog.getFragmentManager() != null && !dialog.getFragmentManager().isStateSaved()) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
