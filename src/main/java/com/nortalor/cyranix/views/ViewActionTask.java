/*
 * Runs one of three view actions on the main activity from four untyped slots whose types depend
 * on the mode. Modes 0 and 1 pass three strings to showFriendRequest and differ only in the final
 * boolean. Any other mode animates the first view using x positions taken from the other two.
 */
package com.nortalor.cyranix.views;

import android.view.View;

import com.nortalor.cyranix.rdb.util.CommonUtil;

public final class ViewActionTask implements Runnable {
    public final int mode;
    public final Object slot0, slot1, slot2, slot3;

    public ViewActionTask(Object slot0, Object slot1, Object slot2, Object slot3, int variant) {
        this.mode = variant;
        this.slot0 = slot0;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object slot3 = this.slot3;
        Object slot2 = this.slot2;
        Object slot1 = this.slot1;
        Object slot0 = this.slot0;
        switch (mode) {
            case 0:
                ((MainActivityHolder) slot0).activity.showFriendRequest((String) slot1, (String) slot2, (String) slot3, false);
                return;
            case 1:
                ((MainActivityHolder) slot0).activity.showFriendRequest((String) slot1, (String) slot2, (String) slot3, true);
                return;
            default:
                MainActivity activity = (MainActivity) slot0;
                View view0 = (View) slot1;
                View view1 = (View) slot2;
                View view2 = (View) slot3;
                boolean canShowAds = MainActivity.canShowAds;
                // The animation is skipped when the activity is finishing.
                if (!activity.isFinishing()) {
                    // The second value is view2's x minus view0's width, for example 300 minus 100
                    // gives 200; ViewAnimationEndListener gets the activity and view0 for the
                    // animation's end.
                    CommonUtil.animateX(view0, view1.getX(), view2.getX() - view0.getWidth(), new ViewAnimationEndListener(activity, view0));
                }
                return;
        }
    }
}
