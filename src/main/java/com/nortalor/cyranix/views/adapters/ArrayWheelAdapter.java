/*
 * Text wheel adapter in which getItemCount always throws NullPointerException, and getItemText
 * throws for any non-negative index.
 */
package com.nortalor.cyranix.views.adapters;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final CharSequence getItemText(int index) {
        if (index >= 0) {
            throw null;
        }
        return null;
    }
}
