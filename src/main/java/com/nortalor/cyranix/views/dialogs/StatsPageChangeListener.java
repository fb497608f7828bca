/*
 * Keeps the stats dialog's highlighted tab in step with the pager: each selected page is logged
 * and passed to selectTab, while scroll callbacks are ignored.
 */
package com.nortalor.cyranix.views.dialogs;

import androidx.viewpager.widget.ViewPager;

import com.nortalor.cyranix.utils.Utilities;

class StatsPageChangeListener implements ViewPager.OnPageChangeListener {
    public final AlreadyLoginStatsDialog dialog;

    public StatsPageChangeListener(AlreadyLoginStatsDialog statsDialog) {
        dialog = statsDialog;
    }

    @Override
    public final void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public final void onPageSelected(int i) {
        Utilities.logD("MainA_stats", new StringBuilder("onPageSelected - ").append(i).toString());
        // Page index equals tab index, so pages 0, 1 and 2 highlight the same tabs that the
        // multiplayer, blitz and computer tab listeners select.
        AlreadyLoginStatsDialog.selectTab(dialog, i);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
