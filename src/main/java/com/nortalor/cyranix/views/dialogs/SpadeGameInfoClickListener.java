/*
 * Click listener for SpadeGameInfoSideView that calls the side view's gameScreen callback; kind 0
 * and any other kind do the same.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

public final class SpadeGameInfoClickListener implements android.view.View.OnClickListener {
    public final SpadeGameInfoSideView view;
    public final int kind;

    public SpadeGameInfoClickListener(SpadeGameInfoSideView spadeGameInfoSideView, int i) {
        this.kind = i;
        this.view = spadeGameInfoSideView;
    }

    /**
     * The clicked View parameter shadows the view field, so this.view is used to reach the side
     * view.
     */
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.view.gameScreen.invoke();
                return;
            default:
                this.view.gameScreen.invoke();
                return;
        }
    }
}
