/*
 * Base wheel adapter that keeps a list of data-set observers and supplies no empty view by
 * default.
 */
package com.nortalor.cyranix.views.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;

public abstract class AbstractWheelAdapter implements WheelViewAdapter {
    public LinkedList observers;

    @Override
    public View getEmptyView(View convertView, LinearLayout parent) {
        return null;
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        // The list is created on first registration, and the same observer added twice is held
        // twice.
        if (this.observers == null) {
            this.observers = new LinkedList();
        }
        this.observers.add(observer);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        LinkedList linkedList = this.observers;
        // Unregistering before any registration does nothing.
        if (linkedList != null) {
            linkedList.remove(observer);
        }
    }
}
