/*
 * Wheel adapter that renders each item as text in a TextView, taking the text from the subclass's
 * getItemText.
 */
package com.nortalor.cyranix.views.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {
    public abstract CharSequence getItemText(int index);

    @Override
    public final View getItemView(int index, View convertView, LinearLayout parent) {
        CharSequence charSequence;
        // Out-of-range indexes yield no view at all; for example, index 5 with a count of 5
        // returns null.
        if (index < 0 || index >= getItemCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = new TextView(parent.getContext());
        }
        TextView textView = null;
        try {
            if (convertView instanceof TextView) {
                textView = (TextView) convertView;
            }
        } catch (ClassCastException e) {
            throw new IllegalStateException("AbstractWheelAdapter requires the resource ID to be a TextView", e);
        }
        // A recycled view that is not a TextView is returned as given, without its text set.
        if (textView != null) {
            CharSequence itemText = getItemText(index);
            if (itemText == null) {
                charSequence = "";
            } else {
                charSequence = itemText;
            }
            textView.setText(charSequence);
        }
        return convertView;
    }

    @Override
    public final View getEmptyView(View convertView, LinearLayout parent) {
        // Unlike the base class, this returns the given view as the empty view.
        return convertView == null ? null : convertView;
    }
}
