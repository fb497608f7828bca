/*
 * Tab click handler that moves the stats pager to page 0 and highlights tab 0.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class StatsMultiplayerTabListener implements View.OnClickListener {
    public final AlreadyLoginStatsDialog dialog;
    public final ViewPager pager;

    public StatsMultiplayerTabListener(AlreadyLoginStatsDialog dialog, ViewPager pager) {
        this.dialog = dialog;
        this.pager = pager;
    }

    @Override
    public final void onClick(View view) {
        // Clicking the tab that is already showing does nothing; otherwise the tab is highlighted
        // before the animated page change starts.
        if (pager.getCurrentItem() != 0) {
            AlreadyLoginStatsDialog.selectTab(dialog, 0);
            pager.setCurrentItem(0, true);
        }
    }
}
