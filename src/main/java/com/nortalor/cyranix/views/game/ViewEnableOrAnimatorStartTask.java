/*
 * Posted task whose target is a View for kind 0, which it makes enabled and clickable again, or an
 * AnimatorSet for any other kind, which it starts; a target of the other type throws
 * ClassCastException.
 */
package com.nortalor.cyranix.views.game;

import android.animation.AnimatorSet;
import android.view.View;

public final class ViewEnableOrAnimatorStartTask implements Runnable {
    public final int kind;
    public final Object target;

    public ViewEnableOrAnimatorStartTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                View view = (View) this.target;
                view.setEnabled(true);
                view.setClickable(true);
                return;
            default:
                ((AnimatorSet) this.target).start();
                return;
        }
    }
}
