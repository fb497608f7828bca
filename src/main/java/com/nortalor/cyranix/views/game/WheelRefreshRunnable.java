/*
 * Runnable that, while the app context is set and the wheel is visible, reselects the wheel's
 * current item and starts a scroll with arguments 400 and 60000.
 */
package com.nortalor.cyranix.views.game;

import android.view.View;

import com.nortalor.cyranix.CyraNixApp;
import com.nortalor.cyranix.views.widget.WheelView;

class WheelRefreshRunnable implements Runnable {
    public final WheelView wheel;

    public WheelRefreshRunnable(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void run() {
        if (CyraNixApp.appContext != null) {
            if (wheel.getVisibility() == View.VISIBLE) {
                wheel.selectItem(wheel.getCurrentItem());
                wheel.scroll(400, 60000);
            }
        }
    }
}
