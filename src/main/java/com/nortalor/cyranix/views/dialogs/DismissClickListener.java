/*
 * Forwards a tap on the multiplayer game info side view to that view's event listener as a
 * dismiss. Both switch branches do the same thing, so the id passed at construction does not
 * change the outcome.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    /** Identifies which view this listener is attached to; every case dismisses. */
    public final int actionId;
    public final MultiPlayerGameInfoSideView view;

    public DismissClickListener(MultiPlayerGameInfoSideView multiPlayerGameInfoSideView, int i) {
        this.actionId = i;
        this.view = multiPlayerGameInfoSideView;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (this.actionId) {
            case 0:
                MultiPlayerGameInfoSideView.EventListener eventListener = this.view.listener;
                // With no listener set, the tap is ignored and nothing is closed.
                if (eventListener != null) {
                    eventListener.onDismiss();
                    return;
                }
                return;
            default:
                MultiPlayerGameInfoSideView.EventListener eventListener2 = this.view.listener;
                if (eventListener2 != null) {
                    eventListener2.onDismiss();
                    return;
                }
                return;
        }
    }
}
