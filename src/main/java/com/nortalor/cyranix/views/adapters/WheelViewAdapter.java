package com.nortalor.cyranix.views.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Wheel base adapter
 */
public interface WheelViewAdapter {

    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemCount();

    /**
     * Gets a view item
     *
     * @param index The item index
     * @param cachedView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the item view
     */
    View getItemView(int index, View cachedView, LinearLayout parent);

    /**
     * Gets an empty item view.
     * @param cachedView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the empty item view
     */
    View getEmptyView(View cachedView, LinearLayout parent);

    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     *
     * @param observer the Object that gets notified when the data set changes.
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this
     * adapter via {@link #registerDataSetObserver}.
     *
     * @param observer the Object to unregister.
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
