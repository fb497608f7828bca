package com.nortalor.cyranix.views.adapters;

import android.view.View;

import com.nortalor.cyranix.views.dialogs.NotificationDialog;

/**
 * A click listener for the login button on a view pager page. It uses the
 * {@link com.nortalor.cyranix.views.dialogs.NotificationDialog.RequestActions} of the
 * owning {@link NoificaitonsPagerAdapter}.
 */
class CloseAndRefreshClickListener implements View.OnClickListener {
    public final NoificaitonsPagerAdapter owner;

    /**
     * @param owner to get the {@link com.nortalor.cyranix.views.dialogs.NotificationDialog.RequestActions}
     *              instance from
     */
    public CloseAndRefreshClickListener(NoificaitonsPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // requestActions comes from the pager constructor, which does not reject null. Without it,
        // the click does nothing.
        NotificationDialog.RequestActions requestActions = owner.requestActions;
        if (requestActions != null) {
            requestActions.closeAndRefresh();
        }
    }
}
