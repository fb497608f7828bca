/*
 * Supplies a wheel with exactly one item, whose text is "0"; any other index returns null.
 */
package com.nortalor.cyranix.views.adapters;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
	
	@Override
	public final int getItemCount() {
		return 1;
	}

	@Override
	public final CharSequence getItemText(int index) {
		if (index >= 0 && index < 1) {
			return Integer.toString(index);
		}	
		
		return null;
	}
}
