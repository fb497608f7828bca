/*
 * Tab click handler that moves the stats pager to page 1 and highlights tab 1.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class StatsBlitzTabListener implements View.OnClickListener {
    public final AlreadyLoginStatsDialog dialog;
    public final ViewPager pager;

    public StatsBlitzTabListener(AlreadyLoginStatsDialog dialog, ViewPager pager) {
        this.dialog = dialog;
        this.pager = pager;
    }

    @Override
    public final void onClick(View view) {
        // Clicking the tab that is already showing does nothing; otherwise the tab is highlighted
        // before the animated page change starts.
        if (pager.getCurrentItem() != 1) {
            AlreadyLoginStatsDialog.selectTab(dialog, 1);
            pager.setCurrentItem(1, true);
        }
    }
}
