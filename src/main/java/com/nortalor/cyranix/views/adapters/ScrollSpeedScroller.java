/*
 * Smooth scroller timed like CenterSpeedScroller: each pixel takes adapter.scrollSpeed /
 * densityDpi milliseconds in float division, e.g. 300 / 320 = 0.9375 ms at 320 dpi.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

class ScrollSpeedScroller extends LinearSmoothScroller {

public final MultiplayerBetAmountAdapter adapter;
public ScrollSpeedScroller(MultiplayerBetAmountAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
        }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return (float) adapter.scrollSpeed / displayMetrics.densityDpi;
    }
}
