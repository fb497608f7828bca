/*
 * Declares two single-method callback interfaces, one for the end of an animation and one for a
 * finish event.
 */
package com.nortalor.cyranix.views.game;

public class GameView {
    public interface AnimationCallback {
        void onAnimationEnd();
    }

    public interface OnFinishCallBack {
       void onFinish();
    }
}
