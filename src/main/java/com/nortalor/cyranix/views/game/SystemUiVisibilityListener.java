/*
 * Rebuilds the card views when the system UI returns to full screen with hidden navigation while
 * the game container is showing.
 */
package com.nortalor.cyranix.views.game;

import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final GameFragment fragment;

    public SystemUiVisibilityListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visible) {
        // The flags must equal exactly fullscreen plus hide-navigation; any extra flag set skips
        // the rebuild.
        if (visible == (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)) {
            if (fragment.gameContainer.getVisibility() == View.VISIBLE) {
                fragment.setupCardsViews();
            }
        }
    }
}
