/*
 * Opens the cross-promotion chosen by LobbyRunnable. Actions 0 and 2 open the store page for the
 * entry's getP package, and 1 or any other action opens its getCu URL.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;

import com.nortalor.cyranix.models.Crosspromo;

public final class CrossPromoClickListener implements View.OnClickListener {
    public final int action;
    public final LobbyFragment fragment;
    public final Crosspromo[] crossPromos;
    /**
     * Index of the shown entry in crossPromos. LobbyRunnable picks action 0 or 2 when the package
     * is set and not installed, and 1 or 3 when it falls back to the URL.
     */
    public final int i;

    public CrossPromoClickListener(LobbyFragment fragment, Crosspromo[] crossPromos, int i, int action) {
        this.action = action;
        this.fragment = fragment;
        this.crossPromos = crossPromos;
        this.i = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.openStore(this.fragment.getContext(), this.crossPromos[this.i].getP());
                break;
            case 1:
                this.fragment.openUrl(this.crossPromos[this.i].getCu());
                break;
            case 2:
                this.fragment.openStore(this.fragment.getContext(), this.crossPromos[this.i].getP());
                break;
            default:
                this.fragment.openUrl(this.crossPromos[this.i].getCu());
                break;
        }
    }
}
