/*
 * Holds the game screen's refresh action, which is fixed at construction, and a side view that is
 * not assigned here.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import com.nortalor.cyranix.views.game.GameFragmentRefreshAction;

public class SpadeGameInfoSideView {


    public final GameFragmentRefreshAction gameScreen;
    public View sideView;

    public SpadeGameInfoSideView(GameFragmentRefreshAction context) {
        gameScreen = context;

    }
}
