/*
 * A String ArrayAdapter built with a null context and resource id 0; neither its drop-down nor its
 * main view method returns a view.
 */
package com.nortalor.cyranix.views.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public class DOBAdapter extends ArrayAdapter<String> {

    protected DOBAdapter() {
        super(null, 0);
    }

    @Override
    public View getDropDownView(int position, View cachedView, ViewGroup parent) {
        // Always throws a NullPointerException.
        throw null;
    }

    @Override
    public View getView(int position, View cachedView, ViewGroup parent) {
        // Always throws a NullPointerException.
        throw null;
    }
}
