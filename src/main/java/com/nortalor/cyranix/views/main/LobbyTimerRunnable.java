/*
 * Updates the lobby's daily-task marker from a done count and a total. Once done reaches the
 * total, it shows the tick icon and hides the count. Otherwise it shows how many tasks remain.
 */
package com.nortalor.cyranix.views.main;

import com.nortalor.cyranix.rdb.util.CommonUtil;

public final class LobbyTimerRunnable implements Runnable {
    public final LobbyFragment fragment;
    public final int current;
    public final int total;

    public LobbyTimerRunnable(LobbyFragment fragment, int current, int total) {
        this.fragment = fragment;
        this.current = current;
        this.total = total;
    }

    @Override
    public final void run() {
        int current = this.current;
        int total = this.total;

        if (current >= total) {
            CommonUtil.show2(fragment.dailyTaskTickIcon);
            CommonUtil.hide(fragment.dailyTaskCountText);
        } else {
            CommonUtil.hide(fragment.dailyTaskTickIcon);
            CommonUtil.show2(fragment.dailyTaskCountText);
            if (fragment.dailyTaskCountText != null) {
                // Example: current 2 of total 5 shows 3.
                fragment.dailyTaskCountText.setText(String.valueOf(total - current));
            }
        }

    }
}
