/*
 * Runnable that hides the owner layer's gift callout when run, and does nothing if it was given a
 * null context.
 */
package com.nortalor.cyranix.views.game;

import android.content.Context;

class HideGiftCalloutRunnable implements Runnable {
    public final Context context;
    public final GameViewLayer owner;

    public HideGiftCalloutRunnable(GameViewLayer gameViewLayer2, Context context) {
        this.owner = gameViewLayer2;
        this.context = context;
    }

    @Override
    public void run() {
        if (context != null) {
            owner.hideGiftCallout(context);
        }
    }
}
