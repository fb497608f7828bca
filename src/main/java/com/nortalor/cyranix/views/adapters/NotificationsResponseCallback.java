/*
 * Applies a notification lookup result to the pager's notifications adapter. Only a non-null
 * HashMap is used, and only while the pager has a context and an adapter; any other response
 * leaves the views unchanged. The map replaces the adapter's data, its keys become the row order,
 * and both empty-state views are updated before the list is refreshed.
 */
package com.nortalor.cyranix.views.adapters;

import android.view.View;
import android.widget.TextView;

import com.nortalor.cyranix.contracts.Callback;

import java.util.ArrayList;
import java.util.HashMap;

public final class NotificationsResponseCallback implements Callback {
    public final NoificaitonsPagerAdapter pagerAdapter;
    public final TextView emptyView;

    public NotificationsResponseCallback(NoificaitonsPagerAdapter pagerAdapter, TextView emptyView){
        this.pagerAdapter = pagerAdapter;
        this.emptyView = emptyView;
    }
    @Override
    public void onResponse(Object o) {
        NoificaitonsPagerAdapter pagerAdapter2 = pagerAdapter;
        if (pagerAdapter2.context != null) {
            NotificaitonsAdapter nAdaptor = pagerAdapter2.notificationsAdapter;

            if (nAdaptor != null && o != null) {
                if (o instanceof HashMap) {
                    HashMap result = (HashMap) o;
                    // An empty map shows the empty view; a map with one entry or more hides it.
                    if(result.size()>0){
                        emptyView.setVisibility(View.INVISIBLE);
                    }else{
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    nAdaptor.notificationMap = result;
                    // Keys are copied in HashMap iteration order, which is unspecified, so rows
                    // follow that order rather than any sort.
                    nAdaptor.notificationKeys = new ArrayList<>(result.keySet());
                    if(nAdaptor.notificationSize!=null){
                        int totalNotificationsRecieved = nAdaptor.notificationKeys.size();
                         // When notificationSize is set, it must be a NotificationSizeListener.
                         // Its text view follows the same empty or non-empty rule as emptyView.
                         NotificationSizeListener notificationSize = (NotificationSizeListener) nAdaptor.notificationSize;
                                View noNotificationText = notificationSize.noNotificationText;
                                if(totalNotificationsRecieved > 0){
                                    noNotificationText.setVisibility(View.INVISIBLE);
                                }else{
                                    noNotificationText.setVisibility(View.VISIBLE);
                                }
                    }
                    nAdaptor.notifyDataSetChanged();
                }
            }
        }
    }
}
