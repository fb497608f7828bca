/*
 * Handles a tap that dismisses the lobby's cross-promotion panel. It stores the current time and
 * the index of the promo being closed in the Storage singleton. It then shrinks the fragment's
 * crossPromoLayout to nothing and hands the end of that animation to a CrossPromoHideListener.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;

import com.nortalor.cyranix.data.prefrences.Storage;

public final class CrossPromoCloseListener implements View.OnClickListener {
    public final int action;
    public final LobbyFragment fragment;
    public final int promoIndex;

    public CrossPromoCloseListener(LobbyFragment fragment, int promoIndex, int action) {
        this.action = action;
        this.fragment = fragment;
        this.promoIndex = promoIndex;
    }

    @Override
    public final void onClick(View v) {
        // Every action value, including unlisted ones, runs the same three steps, so the action
        // given to the constructor does not change what a tap does.
        switch (this.action) {
            case 0:
                // Wall-clock milliseconds since the epoch are stored next to the closed promo
                // index.
                Storage.getInstance().setLastCrossPromoTime(System.currentTimeMillis());
                Storage.getInstance().setLastCrossPromoClosed(this.promoIndex);
                // Scales X and Y together from the current size down to 0 over 300 ms, and the
                // listener is attached before start so it sees the animation end.
                this.fragment.crossPromoLayout.animate().scaleY(0.0F).scaleX(0.0F).setDuration(300).setListener(new CrossPromoHideListener(this.fragment)).start();
                break;
            case 1:
                Storage.getInstance().setLastCrossPromoTime(System.currentTimeMillis());
                Storage.getInstance().setLastCrossPromoClosed(this.promoIndex);
                this.fragment.crossPromoLayout.animate().scaleY(0.0F).scaleX(0.0F).setDuration(300).setListener(new CrossPromoHideListener(this.fragment)).start();
                break;
            case 2:
                Storage.getInstance().setLastCrossPromoTime(System.currentTimeMillis());
                Storage.getInstance().setLastCrossPromoClosed(this.promoIndex);
                this.fragment.crossPromoLayout.animate().scaleY(0.0F).scaleX(0.0F).setDuration(300).setListener(new CrossPromoHideListener(this.fragment)).start();
                break;
            default:
                Storage.getInstance().setLastCrossPromoTime(System.currentTimeMillis());
                Storage.getInstance().setLastCrossPromoClosed(this.promoIndex);
                this.fragment.crossPromoLayout.animate().scaleY(0.0F).scaleX(0.0F).setDuration(300).setListener(new CrossPromoHideListener(this.fragment)).start();
        }

    }
}
