/*
 * Tab click handler that moves the stats pager to page 2 and highlights tab 2.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class StatsComputerTabListener implements View.OnClickListener {
    public final AlreadyLoginStatsDialog dialog;
    public final ViewPager pager;

    public StatsComputerTabListener(AlreadyLoginStatsDialog dialog, ViewPager pager) {
        this.dialog = dialog;
        this.pager = pager;
    }

    @Override
    public final void onClick(View view) {
        // Clicking the tab that is already showing does nothing; otherwise the tab is highlighted
        // before the animated page change starts.
        if (pager.getCurrentItem() != 2) {
            AlreadyLoginStatsDialog.selectTab(dialog, 2);
            pager.setCurrentItem(2, true);
        }
    }
}
