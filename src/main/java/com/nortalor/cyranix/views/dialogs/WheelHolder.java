/*
 * Holds the 16 number labels and the highlighter of a spin wheel, plus the texts behind them.
 * numberTexts starts as placeholders. showResult overwrites it with outcome values, points the
 * highlighter at the largest one and redraws every label. WheelHolderAnimationListener later reads
 * one entry of numberTexts as the spin result.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;
import android.widget.TextView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.Utilities;

public class WheelHolder {
    public final TextView[] numberViews;
    public final String[] numberTexts = new String[16];
    public final View highlighter;
    public final View root;

    public WheelHolder(View root) {
        this.root = root;
        this.numberViews = new TextView[]{
                root.findViewById(R.id.tvSpinNumber1),
                root.findViewById(R.id.tvSpinNumber2),
                root.findViewById(R.id.tvSpinNumber3),
                root.findViewById(R.id.tvSpinNumber4),
                root.findViewById(R.id.tvSpinNumber5),
                root.findViewById(R.id.tvSpinNumber6),
                root.findViewById(R.id.tvSpinNumber7),
                root.findViewById(R.id.tvSpinNumber8),
                root.findViewById(R.id.tvSpinNumber9),
                root.findViewById(R.id.tvSpinNumber10),
                root.findViewById(R.id.tvSpinNumber11),
                root.findViewById(R.id.tvSpinNumber12),
                root.findViewById(R.id.tvSpinNumber13),
                root.findViewById(R.id.tvSpinNumber14),
                root.findViewById(R.id.tvSpinNumber15),
                root.findViewById(R.id.tvSpinNumber16)
        };
        for (int i=0; i<16; i++) {
            // Each placeholder is the zero-padded slot index with a non-breaking space on each
            // side, so slot 7 becomes 0007.
            numberTexts[i] = String.format("\u00A0%04d\u00A0", Integer.valueOf(i));
        }
        this.highlighter = this.root.findViewById(R.id.highestNumHighlighter);
    }

    public final void showResult(int[] outcomes) {
        // Copies at most 16 values. Extra outcomes are ignored, and slots beyond a shorter array
        // keep their earlier text.
        for (int i=0; outcomes != null && i<numberTexts.length && i<outcomes.length; i++) {
            numberTexts[i] = String.valueOf(outcomes[i]);
        }
        int maxIndex = -1;
        if (outcomes != null && outcomes.length != 0) {
            maxIndex = 0;
            int maxValue = outcomes[0];
            // The strict > keeps the first index on ties. A null or empty array, or a first value
            // of 0 or less, leaves maxIndex at -1 and hides the highlighter.
            if (maxValue > 0) {
                for (int i = 1; i < outcomes.length; i++) {
                    int item = outcomes[i];
                    if (item > maxValue) {
                        maxValue = item;
                        maxIndex = i;
                    }
                }
            } else {
                maxIndex = -1;
            }
        }
        final View highlight = this.highlighter;
        if (maxIndex == -1) {
            highlight.setVisibility(View.GONE);
        } else {
            highlight.setVisibility(View.VISIBLE);
            int outcomesLen = outcomes.length;
            // The angle uses the array length, not the 16 labels: with 16 outcomes and the maximum
            // at index 4, it is 4 * 22.5 = 90 degrees.
            highlight.setRotation((float) maxIndex * (360f / (float) outcomesLen));
        }
        for (int i=0; i<numberViews.length; i++) {
            String numberText = numberTexts[i];
            final TextView coinsTextView = numberViews[i];
            coinsTextView.setText(" " + Utilities.getCoinCountText(numberText, 10_000L).replace(" ", "") + " ");
        }
    }
}
