/*
 * Pager listener for UserStatsDialog that acts only on page selection; its scroll callbacks are
 * empty.
 */
package com.nortalor.cyranix.views.dialogs;

import androidx.viewpager.widget.ViewPager;

import com.nortalor.cyranix.utils.Utilities;

/**
 * Passes the selected page position on to the stats dialog.
 */
class UserStatsPageChangeListener implements ViewPager.OnPageChangeListener {

    public final UserStatsDialog dialog;

    public UserStatsPageChangeListener(UserStatsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Logs under the same tag as the AlreadyLoginStatsDialog pager listener, then passes the
        // raw position to the dialog unchanged.
        Utilities.logD("MainA_stats", "onPageSelected - " + position);
        dialog.onStatsPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
