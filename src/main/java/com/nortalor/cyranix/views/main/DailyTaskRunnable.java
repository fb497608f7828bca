/*
 * Runs one of three deferred steps on DailyTaskFragment, chosen by action. Action 0 schedules
 * action 2 on the main thread after 100 ms while the right-side panel is still fully transparent.
 * Action 1 sets firstLoad, and any other value fades that panel in over 400 ms.
 */
package com.nortalor.cyranix.views.main;

import android.os.Handler;
import android.os.Looper;

import com.nortalor.cyranix.rdb.util.CommonUtil;

public final class DailyTaskRunnable implements Runnable {
    public final int action;
    public final DailyTaskFragment fragment;

    public DailyTaskRunnable(DailyTaskFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // A null context means the fragment is not attached, so nothing is scheduled.
                if (this.fragment.getContext() != null && fragment.binding.rightSideParent.getAlpha() == 0.0f) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DailyTaskRunnable(fragment, 2), 100);
                }

                break;
            case 1:
                fragment.firstLoad = true;
                break;
            default:
                if (this.fragment.getContext() != null) {
                    CommonUtil.fadeIn(fragment.binding.rightSideParent, 400, null);
                }
        }
    }
}
