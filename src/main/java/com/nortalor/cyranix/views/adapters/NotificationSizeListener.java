package com.nortalor.cyranix.views.adapters;

import android.widget.TextView;

/**
 * Notification size callback for the notifications adapter, holding the
 * "no notifications" text view of the page.
 */
class NotificationSizeListener implements NotificaitonsAdapter.NotificationSize {
    /**
     * The pager passes in the page's own empty-state view, so changes made through this field show
     * on that page.
     */
    public final TextView noNotificationText;

    /**
     * @param noNotificationText the "no notifications" text view of the page
     */
    public NotificationSizeListener(TextView noNotificationText) {
        this.noNotificationText = noNotificationText;
    }
}
