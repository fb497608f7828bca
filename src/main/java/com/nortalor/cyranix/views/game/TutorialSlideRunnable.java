/*
 * Slides a GameTutorial pointer one container width to the right of its current spot, shows it,
 * and clicks the tutorial's target view. Mode 0 does only that. Any other mode also points the
 * next button at a GameClickListener in mode 4, which clicks the OK button while next is enabled,
 * and gives the container an InAppClickListener. Both modes first require an attached tutorial
 * whose state is not saved and whose pointer and target views both exist.
 */
package com.nortalor.cyranix.views.game;

import android.view.View;

import com.nortalor.cyranix.inApp.InAppClickListener;

public final class TutorialSlideRunnable implements Runnable {
    public final int mode;
    public final GameTutorial tutorial;

    public TutorialSlideRunnable(GameTutorial gameTutorial, int i) {
        this.mode = i;
        this.tutorial = gameTutorial;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                GameTutorial gameTutorial = this.tutorial;
                // The run is skipped for a detached tutorial, after the state has been saved, or
                // when either view is missing.
                if (gameTutorial.getActivity() == null || gameTutorial.isStateSaved() || gameTutorial.pointerView == null || gameTutorial.targetView == null) {
                    return;
                }
                View containerView = gameTutorial.containerView;
                // When containerView is null, nothing happens, not even the click.
                if (containerView != null) {
                    int width = containerView.getWidth();
                    // The current x is truncated to an int and stored in pointerStartX before the
                    // pointer moves. For example, x 40.7 in a 1080-wide container stores 40 and
                    // places the pointer at 1120.
                    int startX = gameTutorial.pointerStartX = (int) gameTutorial.pointerView.getX();
                    gameTutorial.pointerView.setX(startX + width);
                    // 0 is View.VISIBLE.
                    gameTutorial.pointerView.setVisibility(0);
                    gameTutorial.targetView.performClick();
                    return;
                }
                return;
            default:
                GameTutorial gameTutorial2 = this.tutorial;
                if (gameTutorial2.getActivity() == null || gameTutorial2.isStateSaved() || gameTutorial2.pointerView == null || gameTutorial2.targetView == null) {
                    return;
                }
                View containerView2 = gameTutorial2.containerView;
                if (containerView2 != null) {
                    int width = containerView2.getWidth();
                    int startX = gameTutorial2.pointerStartX = (int) gameTutorial2.pointerView.getX();
                    gameTutorial2.pointerView.setX(startX + width);
                    gameTutorial2.pointerView.setVisibility(0);
                    gameTutorial2.targetView.performClick();
                    View nextButton = gameTutorial2.nextButton;
                    if (nextButton != null) {
                        // Mode 4 falls into the default branch of GameClickListener, which clicks
                        // tutorialOkButton only while nextButton is enabled.
                        nextButton.setOnClickListener(new GameClickListener(gameTutorial2, 4));
                    }
                    View container = gameTutorial2.containerView;
                    if (container != null) {
                        // The container gets its listener only after the target click has been
                        // performed.
                        container.setOnClickListener(new InAppClickListener(0));
                    }
                    return;
                }
                return;
        }
    }
}
