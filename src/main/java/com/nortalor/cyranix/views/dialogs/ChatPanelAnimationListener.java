/*
 * Animation listener whose only effect is on the shared static MainActivity.canShowAds flag: when
 * the flag is true at start or end it is set to false, and repeats are ignored.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.animation.Animation;

import com.nortalor.cyranix.views.MainActivity;

class ChatPanelAnimationListener implements Animation.AnimationListener {

    private void initView() {

        if (MainActivity.canShowAds) {
            MainActivity.canShowAds = false;
        }
    }

    private void initView2() {

        if (MainActivity.canShowAds) {
            MainActivity.canShowAds = false;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

        // Both helpers clear a true flag, so the branch taken does not change the outcome.
        if (MainActivity.canShowAds) {
            initView();
        } else {
            initView2();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (MainActivity.canShowAds) {
            MainActivity.canShowAds = false;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
