/*
 * Tab click listener for the user stats dialog: kinds 0 to 2 map to pages 0 to 2 and any other
 * kind to page 3. A click marks the tab selected and smooth-scrolls the ViewPager to that page,
 * unless the page is already current.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class UserStatsTabClickListener implements android.view.View.OnClickListener {
    public final UserStatsDialog dialog;
    public final int kind;
    public final ViewPager pager;

    /**
     * kind is the page index, so a kind of 5 still opens page 3 through the default branch.
     */
    public UserStatsTabClickListener(UserStatsDialog userStatsDialog, ViewPager viewPager, int i) {
        this.kind = i;
        this.dialog = userStatsDialog;
        this.pager = viewPager;
    }

    public final void onClick(View view) {
        UserStatsDialog userStatsDialog;
        ViewPager viewPager;
        switch (this.kind) {
            case 0:
                userStatsDialog = this.dialog;
                userStatsDialog.getClass();
                viewPager = this.pager;
                // Clicking the current tab does nothing; with page 1 showing, a kind 1 click
                // returns at once while a kind 2 click selects tab 2 and scrolls from page 1 to 2.
                if (viewPager.getCurrentItem() != 0) {
                    userStatsDialog.selectTab(0);
                    // selectTab runs before setCurrentItem, so the tab state changes before the
                    // pager starts its animated scroll.
                    viewPager.setCurrentItem(0, true);
                    return;
                }
                return;
            case 1:
                userStatsDialog = this.dialog;
                userStatsDialog.getClass();
                viewPager = this.pager;
                if (viewPager.getCurrentItem() != 1) {
                    userStatsDialog.selectTab(1);
                    viewPager.setCurrentItem(1, true);
                    return;
                }
                return;
            case 2:
                userStatsDialog = this.dialog;
                userStatsDialog.getClass();
                viewPager = this.pager;
                if (viewPager.getCurrentItem() != 2) {
                    userStatsDialog.selectTab(2);
                    viewPager.setCurrentItem(2, true);
                    return;
                }
                return;
            default:
                userStatsDialog = this.dialog;
                userStatsDialog.getClass();
                viewPager = this.pager;
                if (viewPager.getCurrentItem() != 3) {
                    userStatsDialog.selectTab(3);
                    viewPager.setCurrentItem(3, true);
                    return;
                }
                return;
        }
    }
}
