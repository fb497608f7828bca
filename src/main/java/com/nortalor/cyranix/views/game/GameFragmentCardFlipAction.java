/*
 * Swaps the card's image to resourceId and animates its Y rotation back to 0 over 250 ms; the
 * animator's listener is a CardFlipListener that holds a ConditionalInvoker built from flag and
 * callback.
 */
package com.nortalor.cyranix.views.game;

import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import com.nortalor.cyranix.utils.listeners.OnFunction1;

public final class GameFragmentCardFlipAction implements OnFunction1 {
    public final ImageView imageView;
    public final int resourceId;
    public final boolean flag;
    public final OnFunction1 callback;

    public GameFragmentCardFlipAction(GameFragment gameFragment, ImageView imageView, int i, boolean z, OnFunction1 onFunction1) {
        this.imageView = imageView;
        this.resourceId = i;
        this.flag = z;
        this.callback = onFunction1;
    }

    @Override
    public final void invoke() {
        ImageView imageView = this.imageView;
        imageView.setImageResource(this.resourceId);
        ConditionalInvoker conditionalInvoker = new ConditionalInvoker(this.flag, this.callback);
        // view.animate() returns the same animator for a view each time, so the start delay is
        // reset to 0 to keep any earlier setting from carrying over.
        ViewPropertyAnimator duration = imageView.animate().rotationY(0.0f).setStartDelay(0).setDuration(250);
        duration.setListener(new CardFlipListener(duration, conditionalInvoker));
        duration.start();
    }
}
